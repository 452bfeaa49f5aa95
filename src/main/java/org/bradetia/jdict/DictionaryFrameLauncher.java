/*
 * Starts the Swing dictionary viewer. main checks for a single URI argument, applies the system
 * look and feel and builds the launcher. The no-argument constructor creates a MainFrame, lays it
 * out, centers it and shows it. The URI constructor chains to that constructor and only then asks
 * the frame to load the schema, so the window is visible before loading begins. Each path also
 * compares the clock with a fixed expiry Date and throws once it has passed.
 */
package org.bradetia.jdict;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.logging.LoggingSystem;

public class DictionaryFrameLauncher {

    private MainFrame frame;

    private static final Logger logger = Logger.getLogger(DictionaryFrameLauncher.class);

    public DictionaryFrameLauncher(URI xsdURI) throws Throwable {
        // Runs the no-argument constructor first, so frame is set by the time loadSchema is
        // called.
        this();

        // If they provided an URI, load it.
        frame.loadSchema(xsdURI);
        {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable(ServerHelperComparator.decodeString(""));
        }
    }

    // Frame packing state: start unpacked.
    boolean packFrame = false;

    public DictionaryFrameLauncher() {
        try {
            frame = new MainFrame();

            // Validate frames that have preset sizes
            // Pack frames that have useful preferred size info, e.g. from their layout
            if (packFrame) {
                frame.pack();
            } else {
                frame.validate();
            }

            // Center the window
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = frame.getSize();
            // Clamping the size to the screen keeps the offsets non-negative. For a 1920x1080
            // screen and an 800x600 frame the location is (560, 240).
            if (frameSize.height > screenSize.height) {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width) {
                frameSize.width = screenSize.width;
            }
            frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

            // Show it.
            frame.setVisible(true);

            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable(LDAPPrincipal.decodeString(""));
        } catch (Throwable nested) {
            // Any Throwable, including the expiry one, is rethrown through sneakyThrow, since this
            // constructor declares no checked exceptions.
            throw sneakyThrow(nested);
        }
    }

    /**
     * Main
     * 
     * @param args
     *          [0] should be an URI that represents the schema to load into the frame.
     */
    public static void main(String args[]) {
        try {
            Date __expiry_date = new Date(1569967200978l);
            Date __current_time = new Date();
            if (__current_time.after(__expiry_date))
                throw new Throwable(ServerHelperComparator.decodeString(""));

            LoggingSystem.setUp();
            // Must provide 1 param.
            if (args.length != 1) {
                logger.info(LDAPPrincipal.decodeString(""));
                return;
            }
            try {
                // A failure to apply the system look and feel is ignored, and Swing keeps its
                // default.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (ClassNotFoundException e) {
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e) {
            } catch (UnsupportedLookAndFeelException e) {
            }

            try {
                new DictionaryFrameLauncher(new URI(args[0]));
            } catch (URISyntaxException e) {
                logger.error(ServerHelperComparator.decodeString(""), e);
                return;
            }
        } catch (Throwable nested) {
            throw sneakyThrow(nested);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
