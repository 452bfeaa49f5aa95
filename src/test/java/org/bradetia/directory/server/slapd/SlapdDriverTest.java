package org.bradetia.directory.server.slapd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.bradetia.directory.Refusal;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The directory server: SlapdDriver's configuration meets the code's expiry check (its settings
 * store, util.StackedHashMap, refuses to be made after 2019), so the driver is tested up to that
 * check; the LDAP schema of the directory's own classes, shipped with the main code, is tested on
 * a slapd started for the test.
 */
public class SlapdDriverTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void driverConfigurationIsRefusedByTheExpiryCheck() {
        Throwable refused = null;
        try {
            new SlapdDriver(new ISSlapdConfiguration());
        } catch (Throwable t) {
            refused = t;
        }
        Refusal.assertRefused("the slapd configuration", refused);
    }

    @Test
    public void shippedSchemaHoldsTheDirectorysEntries() throws Exception {
        TestSlapd slapd = TestSlapd.start(tmp.getRoot());
        try {
            DirContext ctx = slapd.connect(1);
            BasicAttributes project = new BasicAttributes(true);
            BasicAttribute oc = new BasicAttribute("objectClass");
            oc.add("top");
            oc.add("tgisProject");
            project.put(oc);
            project.put("cn", "P1");
            project.put("tgisRCID", "abc-123");
            ctx.createSubcontext("cn=P1", project).close();

            BasicAttributes account = new BasicAttributes(true);
            BasicAttribute aoc = new BasicAttribute("objectClass");
            aoc.add("top");
            aoc.add("inetOrgPerson");
            aoc.add("tgisAccount");
            account.put(aoc);
            account.put("cn", "tgnonymous");
            account.put("sn", "anon");
            account.put("tgisEnabled", "TRUE");
            ctx.createSubcontext("cn=tgnonymous", account).close();

            SearchControls sc = new SearchControls();
            sc.setSearchScope(SearchControls.SUBTREE_SCOPE);
            List<String> found = new ArrayList<>();
            for (NamingEnumeration<SearchResult> e = ctx.search("", "(tgisRCID=abc*)", sc); e.hasMore(); ) {
                found.add(e.next().getNameInNamespace());
            }
            assertEquals("[cn=P1,dc=test]", found.toString());
            Attributes read = ctx.getAttributes("cn=tgnonymous");
            assertTrue(read.get("objectClass").contains("tgisAccount"));
            assertEquals("TRUE", read.get("tgisEnabled").get());
            ctx.close();
        } finally {
            slapd.stop();
        }
    }
}
