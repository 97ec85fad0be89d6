/*
 * Source of the complete set of units for one store.
 */
package com.epages.quantity;

public interface UnitsDao {

    Units getUnits();
}
