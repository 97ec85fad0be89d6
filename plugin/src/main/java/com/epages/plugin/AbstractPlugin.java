package com.epages.plugin;

import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;

import java.lang.annotation.Annotation;
import java.util.Set;

import org.apache.commons.configuration.Configuration;
import org.glassfish.hk2.utilities.Binder;
import org.springframework.core.convert.converter.Converter;

/**
 * For any new functionality module extend this class and add your detail impl to
 * <code>configure</code>. Please have a look at the provided helper methods,
 * especially those with "bind" prefix. See AbstractBasicPlugin for modules
 * to initialize as basic plugins.
 */
public abstract class AbstractPlugin extends AbstractModule implements Plugin {

	/**
	 * Shared by all modules; Multibinder sets are keyed by type plus annotation, so every call
	 * reaches the same set.
	 */
	private static final TypeLiteral<Converter<?, ?>> CONVERTER_TYPE_LITERAL = new TypeLiteral<Converter<?, ?>>(){};
	/**
	 * Must stay equal to the name AbstractBasicPlugin uses, or the two would fill separate sets.
	 */
	private static final Annotation DEFAULT_CONFIG_ANNOTATION = Names.named("default");

	/**
	 * Key for injecting the set filled by bindToJaxRs(Class); its type and annotation must match
	 * the Multibinder below exactly.
	 */
	public static final Key<Set<Class<?>>> JAX_RS_RESOURCE_CLASSES_KEY = Key.get(new TypeLiteral<Set<Class<?>>>(){}, ClassRegistration.class);

	protected void bindToJaxRs(final Class<?> classToRegister) {
		// Multibinder merges additions from every module into one set.
		final Multibinder<Class<?>> classBinder = Multibinder.newSetBinder(binder(), new TypeLiteral<Class<?>>(){}, ClassRegistration.class);
		classBinder.addBinding().toInstance(classToRegister);
	}

	protected void bindToDataConverter(final Converter<?, ?> converter) {
		final Multibinder<Converter<?, ?>> converterBinder = Multibinder.newSetBinder(binder(), CONVERTER_TYPE_LITERAL);
		converterBinder.addBinding().toInstance(converter);
	}

    /**
     * Unannotated Set<Object>; it holds the Binder instances added by bindToJaxRs(Binder).
     */
    public static final Key<Set<Object>> HK2_BINDERS_KEY = Key.get(new TypeLiteral<Set<Object>>(){});

    /**
     * Use this method to modify the HK2 dependency injection context of jax-rs
     *
     * @see org.glassfish.hk2.utilities.Binder
     *
     * @param binder
     */
	protected void bindToJaxRs(final Binder binder) {
        // Elements are typed as Object, so anything any module adds to an unannotated Set<Object>
        // ends up in this set too.
        final Multibinder<Object> binderRegistration = Multibinder.newSetBinder(binder(), new TypeLiteral<Object>(){});
        binderRegistration.addBinding().toInstance(binder);
	}

	/* TODO: maybe we dont want such a type default type config */
	private final void bindToDefaultConfig(Provider<? extends Configuration> configProvider) {
        final Multibinder<Configuration> configBinder = Multibinder.newSetBinder(binder(), Configuration.class, DEFAULT_CONFIG_ANNOTATION);
    	configBinder.addBinding().toProvider(configProvider);
	}

	protected void bindToDefaultConfig(final String filePath){
		bindToDefaultConfig(new EPJConfigProvider(filePath));
	}

}
