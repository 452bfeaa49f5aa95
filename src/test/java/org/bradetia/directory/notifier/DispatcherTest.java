package org.bradetia.directory.notifier;

import org.bradetia.directory.Refusal;
import org.junit.Test;

/**
 * The event notifier's main meets the code's expiry check first; the test runs up to it and
 * asserts that the dispatcher is refused.
 */
public class DispatcherTest {

    @Test
    public void dispatcherIsRefusedByTheExpiryCheck() {
        Throwable refused = null;
        try {
            Dispatcher.main(new String[] {"-i", "ldap://127.0.0.1:1/dc=test"});
        } catch (Throwable t) {
            refused = t;
        }
        Refusal.assertRefused("the dispatcher", refused);
    }
}
