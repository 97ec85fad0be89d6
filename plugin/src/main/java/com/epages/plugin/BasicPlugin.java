package com.epages.plugin;

import com.google.inject.Module;

/**
 * A module found by ServiceLoader through META-INF/services/com.epages.plugin.BasicPlugin; basic
 * plugins are initialized before all other plugins.
 */
public interface BasicPlugin extends Module {
}
