package org.bradetia.directory.auth;

import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import javax.security.auth.Subject;

import org.junit.Test;

/**
 * LdapLoginModule as JAAS drives it: initialize, then the phase the test names.
 */
public class LdapLoginModuleTest {

    @Test
    public void logoutWithoutALoginEnds() throws Exception {
        LdapLoginModule module = new LdapLoginModule();
        module.initialize(new Subject(), callbacks -> { }, new HashMap<>(), new HashMap<>());
        assertTrue(module.logout());
    }
}
