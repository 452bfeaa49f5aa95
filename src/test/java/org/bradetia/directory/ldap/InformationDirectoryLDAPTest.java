package org.bradetia.directory.ldap;

import static org.junit.Assert.assertEquals;

import java.net.URI;

import org.bradetia.directory.Refusal;
import org.bradetia.directory.server.slapd.TestSlapd;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The LDAP directory through its own API, against a slapd started for the test. Opening it meets
 * the code's expiry check (InformationDirectory's construction) and its licence check (TgPk), so
 * the test asserts that the connection is refused and that the server is left unchanged.
 */
public class InformationDirectoryLDAPTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void connectionIsRefusedAndServerUnchanged() throws Exception {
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
            Refusal.assertRefused("the LDAP directory", refused);
            assertEquals(before, slapd.countEntries());
        } finally {
            slapd.stop();
        }
    }
}
