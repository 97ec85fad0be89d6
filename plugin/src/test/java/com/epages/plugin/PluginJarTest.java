/*
 * Checks that a plugin listed only in a jar's service file is loaded once the plugin folder
 * property points at that jar's folder. The jar is written at run time with a service entry naming
 * TestPlugins$FromJar. Its name, sub.JAR, makes the test expect the folder scan to accept an
 * upper-case suffix.
 */
package com.epages.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.epages.plugin.ext.PluginProperties;
import com.google.inject.Module;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Test;

public class PluginJarTest {

	@Test
	public void pluginInJarOfPluginFolderIsLoaded() throws IOException {
		// The class must not be found before the property is set, so the later success can only
		// come from the jar.
		assertFalse(containsJarPlugin());
		Path folder = Files.createTempDirectory("plugins");
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(folder.resolve("sub.JAR").toFile()))) {
			jar.putNextEntry(new ZipEntry("META-INF/services/com.epages.plugin.Plugin"));
			jar.write("com.epages.plugin.TestPlugins$FromJar\n".getBytes(StandardCharsets.UTF_8));
		}
		System.setProperty(PluginProperties.PLUGIN_FOLDER_PROPERTY, folder.toString());
		try {
			assertTrue(containsJarPlugin());
		} finally {
			System.clearProperty(PluginProperties.PLUGIN_FOLDER_PROPERTY);
		}
	}

	private static boolean containsJarPlugin() {
		for (Module module : BasePluginSelector.getModules(Plugin.class)) {
			if (module instanceof TestPlugins.FromJar) {
				return true;
			}
		}
		return false;
	}
}
