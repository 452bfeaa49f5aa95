/*
 * Makes a directory entry a java.security.Principal that also exposes a DN and a password, with
 * one-slot attribute tables describing userPassword as a single String.
 */
package org.bradetia.directory.schema;

import java.security.Principal;

public interface X500PrincipalEntry extends Principal {

    public final String USER_PASSWORD = "UserPassword";

    public final String[] attributeNames = {
            USER_PASSWORD
    };

    public final Class[] attributeTypes = {
            String.class
    };
    public final Class[] collectionTypes = {
            null
    };
    public final int[] colDepth = {
            0
    };

    @Override
    String getName();

    String getDN();

    byte[] getUserPassword();
}
