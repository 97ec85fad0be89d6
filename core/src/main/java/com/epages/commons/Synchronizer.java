/*
 * Marker interface; it declares no methods to implement.
 */
package com.epages.commons;

public interface Synchronizer {
}
