/*
 * Tags a module class with a feature key that FeatureServiceImpl checks against configuration.
 */
package com.epages.plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Feature {

	String value();

	String[] dependencies() default {};
}
