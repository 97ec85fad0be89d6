/*
 * Uses Java's ServiceLoader to instantiate every implementation of a given module type. The search
 * goes through a class loader built from the plugin folder's jars, and the instances come back as
 * a mutable list in discovery order.
 */
package com.epages.plugin;

import com.epages.plugin.ext.PluginJarFinder;
import com.google.inject.Module;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class BasePluginSelector {

    private static final Logger log = LoggerFactory.getLogger(PluginServiceLoaderFactory.class);

    private BasePluginSelector() {
        // The constructor throws, so even reflective instantiation fails and the class stays a
        // static holder.
        throw new AssertionError("No " + getClass().getName() + " instances for you!");
    }

    public static List<Module> getModules(Class<? extends Module> pluginClass) {
        // Each call creates a new PluginJarFinder, which means the plugin folder is rescanned on
        // every call.
        ServiceLoader<? extends Module> plugins = ServiceLoader.load(pluginClass, new PluginJarFinder().getClassLoader());
        return createList(plugins.iterator());
    }

    private static List<Module> createList(Iterator<? extends Module> iterator) {
        LinkedList<Module> modules = new LinkedList<>();
        while (iterator.hasNext()) {
            // ServiceLoader instantiates each provider lazily, when next is called here.
            Module module = iterator.next();
            modules.add(module);
            log.info("selected {}", module.toString());
        }
        return modules;
    }

}
