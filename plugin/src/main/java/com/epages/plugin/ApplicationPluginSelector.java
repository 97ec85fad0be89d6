/*
 * Collects every module registered through service loading as a BasicPlugin or a Plugin, then
 * drops the ones the feature service reports as disabled. Basic plugins come first in the result
 * and regular plugins follow. Filtering removes entries in place, so surviving modules keep their
 * discovery order.
 */
package com.epages.plugin;

import com.google.inject.Module;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApplicationPluginSelector implements PluginSelector {

	private static final Logger log = LoggerFactory.getLogger(ApplicationPluginSelector.class);

	private final FeatureService featureService;

	public ApplicationPluginSelector(FeatureService featureService) {
		this.featureService = featureService;
	}

	@Override
	public List<Module> getModules() {
        List<Module> modules = getAllModules();
        return filterOutDisabledFeatures(modules);
	}

    private List<Module> filterOutDisabledFeatures(List<Module> modules) {
        // Removal goes through the iterator because calling modules.remove inside the loop would
        // throw ConcurrentModificationException; it relies on getAllModules returning a mutable
        // list.
        Iterator<Module> iterator = modules.iterator();
        while (iterator.hasNext()) {
            Module mod = iterator.next();
            if (!featureService.isEnabled(mod.getClass())) {
                log.info("{} is disabled", mod.toString());
                iterator.remove();
            }
        }
        return modules;
    }

    private List<Module> getAllModules() {
		// BasePluginSelector returns a LinkedList, so addAll can append the regular plugins after
		// the basic ones.
		List<Module> modules = BasePluginSelector.getModules(BasicPlugin.class);
		modules.addAll(BasePluginSelector.getModules(Plugin.class));
		return modules;
	}

}
