package com.epages.quantity;

import com.epages.commons.guid.GUID;

public interface UnitService {

    /**
     * The unit of the current store with the given guid.
     */
    Unit get(GUID guid);
}
