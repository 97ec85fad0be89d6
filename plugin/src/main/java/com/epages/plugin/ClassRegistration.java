/*
 * Guice binding annotation that qualifies the set of resource classes registered through
 * AbstractPlugin.bindToJaxRs(Class).
 */
package com.epages.plugin;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation @Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD }) @Retention(RetentionPolicy.RUNTIME)
public @interface ClassRegistration {
}
