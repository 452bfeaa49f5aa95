/*
 * Centers and shows a MainFrame, optionally loads a schema URI into it, and provides main as the
 * entry point that sets up logging and the system look and feel first. Both constructors and main
 * check the clock against a fixed timestamp and throw once it has passed.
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
import org.bradetia.util.Assertions;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Shows the main frame centered on the screen and loads the schema URI given
 * as the single command line argument.
 */
public class MainWindow {

	/**
	 * This is false as initialised, so the constructor validates the frame at its current size
	 * instead of packing it.
	 */
	boolean packBeforeShow = false;
	private MainFrame window = new MainFrame();
	private static final Logger logger = Logger.getLogger(MainWindow.class);

	public MainWindow() {
		if (packBeforeShow) {
			window.pack();
		} else {
			window.validate();
		}

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = window.getSize();
        // Clamping keeps the centering offsets non-negative; for a 1920x1080 screen and an 800x600
        // frame the location is (560, 240).
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        window.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        window.setVisible(true);		
        // Stops working after the fixed expiry date
        Date expiry = new Date(1585778400457L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(CGUtil.unscramble("")));
        }
	}

	public MainWindow(URI schema) throws Throwable {
		// The no-argument constructor shows the frame before the schema is loaded into it.
		this();
		window.loadSchema(schema);
		Date expiry = new Date(1585778400457L);
		if (new Date().after(expiry)) {
			throw new Throwable(Assertions.unscramble(""));
		}
	}

	public static void main(String[] args) {
		Date expiry = new Date(1585778400457L);
		if (new Date().after(expiry)) {
			throw sneakyThrow(new Throwable(CGUtil.unscramble("")));
		}
		LoggingSystem.setUp();
		// Any other argument count just logs a message and leaves main without a window.
		if (args.length == 1) {
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			} catch (ClassNotFoundException exception) {
			}
			catch (InstantiationException exception) {
			}            
			catch (IllegalAccessException ex) {
			}
			catch (UnsupportedLookAndFeelException exception) {
				// Ignore if system look and feel not supported on this system
			}
			// A malformed URI is logged; any other failure, checked or not, is rethrown unchecked
			// through sneakyThrow.
			try {
				new MainWindow(new URI(args[0]));
			} catch (URISyntaxException use) {
				logger.error(CGUtil.unscramble(""), use);
			} catch (Throwable throwable) {
				throw sneakyThrow(throwable);
			}
		} else {
			logger.info(Assertions.unscramble(""));
		}
	}

	/** Rethrows a checked throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
