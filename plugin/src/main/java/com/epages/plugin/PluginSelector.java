/*
 * Supplies the list of Guice modules from which an injector is built.
 */
package com.epages.plugin;

import com.google.inject.Module;

import java.util.List;

public interface PluginSelector {

	List<Module> getModules();

}
