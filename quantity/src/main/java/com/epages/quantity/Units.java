package com.epages.quantity;

import com.epages.commons.guid.GUID;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The units of a store by guid.
 */
public final class Units {

    private final Map<GUID, Unit> units = new HashMap<>();

    private Units() {
    }

    /**
     * Rows of one guid, one per language, become one unit carrying all their names.
     */
    public static Units create(String store, List<Unit> rows) {
        Units result = new Units();
        for (Unit row : rows) {
            result.units.merge(row.getGuid(), row, (unit, other) -> {
                unit.names.putAll(other.names);
                return unit;
            });
        }
        return result;
    }

    public Unit getUnit(GUID guid) {
        return units.get(guid);
    }
}
