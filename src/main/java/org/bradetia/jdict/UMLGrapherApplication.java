/*
 * Command-line launcher for UMLGrapher. main sets up logging, requires exactly one argument and
 * tries the system look and feel. It then parses the argument as a URI and builds the application,
 * which centers and shows the frame and then loads the schema into it.
 */
package org.bradetia.jdict;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.apache.log4j.Logger;
import org.bradetia.util.logging.LoggingSystem;

public class UMLGrapherApplication {

	private static final Logger log = Logger.getLogger(UMLGrapherApplication.class);
		
  private UMLGrapher grapher;
  /**
   * False keeps the size set by UMLGrapher instead of packing to the preferred size.
   */
  boolean packFrame = false;

  public UMLGrapherApplication( URI aUri )
  {
    this();
    grapher.openSchema( aUri );
  }

  public UMLGrapherApplication()
  {
    grapher = new UMLGrapher();

    if ( packFrame )
    {
      grapher.pack();
    }
    else
    {
      grapher.validate();
    }

    // getSize returns a copy, so clamping affects only the position: a 790x590 frame on a
    // 1920x1080 screen lands at (565, 245).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = grapher.getSize();
    if ( frameSize.height > screenSize.height )
    {
      frameSize.height = screenSize.height;
    }
    if ( frameSize.width > screenSize.width )
    {
      frameSize.width = screenSize.width;
    }
    grapher.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 );
    grapher.setVisible(true);
  }

  public static void main(String[] args)
  {
	  LoggingSystem.setUp();  	

    if ( args.length != 1 )
    {
      log.info("Usage: java UMLGrapherApplication xml-schema-url");
      return;
    }

    try
    {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch(ClassNotFoundException | IllegalAccessException | InstantiationException | UnsupportedLookAndFeelException e)
    {
      // keep the default look and feel
    }
    try
    {
      // Only a malformed URI is caught here; exceptions thrown while reading the schema leave
      // main.
      new UMLGrapherApplication( new URI(args[0]) );
    }
    catch ( URISyntaxException ex )
    {
    	log.error("invalid schema URI", ex);
    }
  }
}
