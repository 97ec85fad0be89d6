/*
 * Finds jar files under the plugin folder, searching subdirectories recursively, and builds a
 * class loader over them. The folder is named by a system property and defaults to "plugins"
 * relative to the working directory. When the folder is missing or unreadable, a warning is logged
 * and the thread context class loader is used instead.
 */
package com.epages.plugin.ext;

import static com.epages.plugin.ext.PluginProperties.PLUGIN_FOLDER_PROPERTY;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PluginJarFinder {

	private static final Logger log = LoggerFactory.getLogger(PluginJarFinder.class);

	private static final String DEFAULT_FOLDER_NAME = "plugins";

	/**
	 * Resolved once per instance, so a later change to the property affects only new instances.
	 */
	private final Path path = Paths.get(System.getProperty(PLUGIN_FOLDER_PROPERTY, DEFAULT_FOLDER_NAME));

	private static List<URL> findInDirectory(Path dir) throws IOException {
		log.debug("searching plugins in {}", dir);
		List<URL> paths = new ArrayList<>();
		try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
			for (Path file : files) {
				if (file.toFile().isDirectory()) {
					paths.addAll(findInDirectory(file));
				} else if (file.getFileName().toString().toLowerCase().endsWith(".jar")) {
					log.info("Found {} in plugin folder {}", file.getFileName(), dir.toAbsolutePath().toString());
					paths.add(file.toUri().toURL());
				}
			}
		}
		return paths;
	}

	public URL[] find() {
		// An IOException anywhere in the recursion, including in a subdirectory, aborts the whole
		// search and yields no jars.
		try {
			return findInDirectory(path).toArray(new URL[0]);
		} catch (final NoSuchFileException e) {
			log.warn("Cannot open plugin directory: ./{} ({})", e.getMessage(), e.getClass().getCanonicalName());
			return new URL[0];
		} catch (final IOException e) {
			log.warn("Cannot open plugin directory", e);
			return new URL[0];
		}
	}

	public ClassLoader getClassLoader() {
		URL[] pluginDirs = find();
		if (pluginDirs.length > 0) {
			// The context loader is the parent, so plugin classes can resolve application classes;
			// a new URLClassLoader is created on each call.
			return new URLClassLoader(pluginDirs, Thread.currentThread().getContextClassLoader());
		}
		return Thread.currentThread().getContextClassLoader();
	}

}
