/*
 * Holds the system property name that sets the folder PluginJarFinder scans.
 */
package com.epages.plugin.ext;

public final class PluginProperties {

	public static final String PLUGIN_FOLDER_PROPERTY = "com.epages.plugin.folder";

	private PluginProperties(){
		throw new AssertionError("No " + getClass().getName() + " instances for you!");
	}
}
