/*
 * Holds the role name strings checked by RolesAllowed on the resources; the private constructor
 * prevents instances.
 */
package com.epages.rest.api;

public final class Role {

    private Role() {

    }

    public static final String ADMIN = "admin";

    public static final String SF = "sf";

}
