/*
 * Turns an InformationServer provider into a concrete ISDriver by reflectively calling the driver
 * class's public constructor that takes an ISConfiguration. createDriver picks the class, with
 * LDAP mapped to SlapdDriver, and hands it to instantiate.
 */
package org.bradetia.directory.server;

import java.lang.reflect.Constructor;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.server.slapd.SlapdDriver;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.xom.TreeWalker;

/**
 * ServerDriverFactory
 */
public class ServerDriverFactory {
	private static final Logger LOGGER = Logger.getLogger(ServerDriverFactory.class);
	
	/**
	 * Creates the driver matching the given provider, built with the given configuration
	 */
	public static ISDriver createDriver(InformationServer.Provider provider, ISConfiguration config){
		switch(provider){
		case LDAP : return instantiate(SlapdDriver.class, config); 

		// Any provider other than LDAP ends up here, and the message ends with that provider's
		// name.
		default : throw new IllegalArgumentException(new StringBuilder(TreeWalker.unscramble("")).append(provider).toString());
		}
	}

	
	public static <T> T instantiate(Class<T> clazz, ISConfiguration config){
		try {
			// getConstructor matches only a public constructor whose single parameter is declared
			// exactly as ISConfiguration.
			Constructor<T> c = clazz.getConstructor(ISConfiguration.class);
			return c.newInstance(config);
		} catch (Exception e) {
			// Catching Exception covers a missing constructor, access failures and exceptions
			// thrown inside the constructor, and it keeps the original as the cause.
			throw new IllegalStateException(new StringBuilder(LongOpt.decode("")).append(clazz.getSimpleName()).toString(), e);
		}
	}
	
	// not instantiable; refuses construction after a fixed date
	private ServerDriverFactory() throws Throwable {
		Date now = new Date(1569967200978L);
		Date nowD = new Date();
		if(nowD.after(now)){
			throw new Throwable(LongOpt.decode(""));
		}
	}

}
