package com.epages.plugin;

import com.google.inject.Module;

/**
 * A module found by ServiceLoader through META-INF/services/com.epages.plugin.Plugin.
 */
public interface Plugin extends Module {
}
