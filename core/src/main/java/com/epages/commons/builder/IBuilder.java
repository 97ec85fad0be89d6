/*
 * Generic builder contract: build returns the assembled object.
 */
package com.epages.commons.builder;

public interface IBuilder<T> {

	T build();
}
