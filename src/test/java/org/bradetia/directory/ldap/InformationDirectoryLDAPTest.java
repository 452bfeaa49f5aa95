package org.bradetia.directory.ldap;

import static org.junit.Assert.assertEquals;

import java.net.URI;

import org.bradetia.directory.Refusal;
import org.bradetia.directory.server.slapd.TestSlapd;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The LDAP directory through its own API, against a slapd started for the test. Opening it stops in
 * InformationDirectory's class initialiser (a system property with a hidden name), ahead of its
 * expiry checks and its licence check (TgPk), so the test asserts that it stops there and that the
 * server is left unchanged.
 */
public class InformationDirectoryLDAPTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void connectionStopsAndServerIsUnchanged() throws Exception {
        TestSlapd slapd = TestSlapd.start(tmp.getRoot());
        try {
            int before = slapd.countEntries();
            Throwable refused = null;
            try {
                new InformationDirectoryLDAP("ldaptest", new URI(slapd.uri()),
                        TestSlapd.ADMIN, TestSlapd.PASSWORD.toCharArray());
            } catch (Throwable t) {
                refused = t;
            }
            Refusal.assertDirectoryInitialiserStops("the LDAP directory", refused);
            assertEquals(before, slapd.countEntries());
        } finally {
            slapd.stop();
        }
    }
}
