package org.bradetia.directory.ldap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.URI;
import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.bradetia.directory.Refusal;
import org.bradetia.directory.ldap.schema.AccountJNDIBased;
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

    @Test
    public void equalPasswordsGetDifferentDigestsThatSlapdStillVerifies() throws Exception {
        byte[] first = AccountJNDIBased.digestPwd("a password");
        byte[] second = AccountJNDIBased.digestPwd("a password");
        assertFalse("the same password gave the same stored value twice", Arrays.equals(first, second));

        TestSlapd slapd = TestSlapd.start(tmp.getRoot());
        try {
            DirContext ctx = slapd.connect(1);
            BasicAttributes user = new BasicAttributes(true);
            BasicAttribute oc = new BasicAttribute("objectClass");
            oc.add("top");
            oc.add("person");
            user.put(oc);
            user.put("cn", "user");
            user.put("sn", "user");
            user.put("userPassword", first);
            ctx.createSubcontext("cn=user", user).close();
            ctx.close();

            Hashtable<String, String> env = new Hashtable<>();
            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
            env.put(Context.PROVIDER_URL, slapd.uri());
            env.put(Context.SECURITY_PRINCIPAL, "cn=user," + TestSlapd.SUFFIX);
            env.put(Context.SECURITY_CREDENTIALS, "a password");
            new InitialDirContext(env).close();
        } finally {
            slapd.stop();
        }
    }
}
