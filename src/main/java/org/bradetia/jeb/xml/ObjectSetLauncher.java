/*
 * Configures log4j, picks a target from the command-line arguments, makes it a URL, asks the
 * current registry for the object set there in default mode and versioning, and then removes that
 * set. Both the constructor and main throw once the current time is past a fixed moment, before
 * doing anything else.
 */
package org.bradetia.jeb.xml;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.event.StateDefinition;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.NumberRange;

/**
 * Command line entry point that loads an object set from a URL and then removes it.
 */

public class ObjectSetLauncher
{

	public ObjectSetLauncher()
	{
	    try
	    {
	        // instances can no longer be created after this date
	        Date date = new Date( 1569967200978L );
	        // Compares against a fixed millisecond instant, so creation fails on any clock set
	        // past it.
	        if ( new Date().after( date ) )
	        {
	            throw new Throwable( StateDefinition.decodeString("") );
	        }
	    }
	    catch ( Throwable thrown )
	    {
	        // Lets the Throwable leave a constructor that declares no checked exceptions.
	        throw sneakyThrow( thrown );
	    }
	}

	protected static void printUsage(java.io.PrintStream out)
    {
      out.println( NumberRange.decode("") + ObjectSetLauncher.class.getName() + StateDefinition.decodeString(""));
	}
	  private static final Logger log = Logger.getLogger( ObjectSetLauncher.class );

	  /**
	   * The same time cut-off runs first, so an expired launcher stops before logging is set up.
	   */
	  public static void main(String[] args) throws Exception
	  {
	    try
	    {
	        // the launcher no longer runs after this date
	        Date date = new Date( 1569967200978L );
	        if ( new Date().after( date ) )
	        {
	            throw new Throwable( NumberRange.decode("") );
	        }
	    }
	    catch ( Throwable thrown )
	    {
	        throw sneakyThrow( thrown );
	    }

	    java.net.URL log4jurl = null;
	    // A system property wins and is rechecked every 2000 ms. Otherwise a classpath resource is
	    // used, and without either the project's default logging setup applies.
	    String log4jurlStr = System.getProperty( StateDefinition.decodeString("") );
	    if (  log4jurlStr != null )
	    {
	      org.apache.log4j.PropertyConfigurator.configureAndWatch( log4jurlStr, 2000 );
	    }
	    else if (  (log4jurl = ClassLoader.getSystemResource( NumberRange.decode("") ))  != null )
	    {
	      org.apache.log4j.PropertyConfigurator.configure( log4jurl );
	    }
	    else
	    {
	      org.bradetia.util.logging.LoggingSystem.setUp();
	    }


	      String propertiesURLstr = null;
	      java.net.URL  propertiesURL = null;

	      String[] argv = args;
	      // Every argument without the option prefix overwrites the previous one, so the last
	      // wins: for "a b" the target is "b". Prefixed arguments print usage but do not stop the
	      // loop.
	      for (String arg : argv)
	      {
	          if ( arg.startsWith( StateDefinition.decodeString("") ) == false)
	          {
	              propertiesURLstr = arg;
	          }
	          else
	          {
	              printUsage( System.err );
	          }
	      }

	      if ( propertiesURLstr == null )
	      {
	          printUsage( System.err );
	          return;
	      }

	      // Only an argument that starts with none of the three prefixes gets a prefix added
	      // before it is parsed as a URL.
	      if( ! propertiesURLstr.startsWith( NumberRange.decode("") ) )
	      {
	          if( ! propertiesURLstr.startsWith( StateDefinition.decodeString("") ) )
	          {
	              if( ! propertiesURLstr.startsWith(NumberRange.decode("") ))
	              {
	                  propertiesURLstr = StateDefinition.decodeString("") + propertiesURLstr;
	              }
	          }
	      }


	      log.info(NumberRange.decode("") + propertiesURLstr);
	      propertiesURL = new java.net.URL( propertiesURLstr );

	      final ObjectSetRegistry registry = ObjectSetRegistry.getCurrentRegistry();
	      final ObjectSet set;

	      set = registry.getInstance( "",
	                                  propertiesURL,
	                                  ObjectSet.OpMode.DEFAULT, ObjectSet.VersioningModel.DEFAULT, null );

	      log.info( StateDefinition.decodeString("") + propertiesURL);
	      log.info(NumberRange.decode(""));
	      // Removes the set just obtained, so the program exists only to delete it.
	      set.remove();

	}//end of main

	/**
	 * The unchecked cast is erased, so any Throwable, checked ones included, propagates unchanged
	 * without being declared.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
	    throw (T) thrown;
	}

}
