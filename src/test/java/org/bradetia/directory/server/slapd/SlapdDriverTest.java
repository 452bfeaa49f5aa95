package org.bradetia.directory.server.slapd;

import org.bradetia.directory.Refusal;
import org.junit.Test;

/**
 * The directory server: SlapdDriver's configuration meets the code's expiry check (its settings
 * store, util.StackedHashMap, refuses to be made after 2019), so the driver is tested up to that
 * check.
 */
public class SlapdDriverTest {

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
}
