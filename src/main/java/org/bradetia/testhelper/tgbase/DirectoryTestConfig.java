/*
 * Holds directory test connection and naming settings in final fields, taken either directly or
 * from a URI, and copies them onto a DirectoryTestSetup through applySettings. The URI form maps
 * the upper-cased scheme to a Provider constant and uses the host, the port and the path as the
 * domain, then delegates to the field constructor. Both constructors throw once the current time
 * passes a fixed instant. A static XOR decoder is also offered under alias names.
 */
package org.bradetia.testhelper.tgbase;

import java.io.File;
import java.net.URI;
import java.util.Date;

import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.directory.DirectoryTestSetup;
import org.bradetia.directory.InformationServer;
import org.bradetia.xsd.QualifiedName;

/**
 * Connection and naming settings applied to a DirectoryTestSetup.
 */
public class DirectoryTestConfig {

	public final org.bradetia.directory.InformationServer.Provider dbProvider;
	
	public final String host;
	
	public final int port;
	
	public final String domain;
	
	public final String organizationName;
	
	public final String shipyardName;
	
	public final String catalogName;
	
	public final String projectName;
	
	public final String shipName;
	
	public final boolean useTestDB;
	
	public final File ldifImportFile;
	
	public DirectoryTestConfig(URI testURI,
						       String organizationName,
						       String shipyardName,
						       String catalogName,
						       String projectName,
						       String shipName,
						       boolean useTestDB,
						       File ldifImportFile) throws Throwable {
		// The upper-cased scheme must exactly match a Provider constant name, so a scheme "abc"
		// looks up ABC. Otherwise valueOf throws IllegalArgumentException. A URI with no port
		// passes -1.
		this(InformationServer.Provider.valueOf(testURI.getScheme().toUpperCase()), testURI.getHost(), testURI.getPort(), testURI.getPath(), organizationName, 
				shipyardName, catalogName, projectName, shipName, useTestDB, ldifImportFile);
							    // This check runs after the delegated constructor has already made
							    // the same check.
							    Date now = new Date();
								Date exp = new Date(1569967200978L);
								if (now.after(exp)) {
								throw new Throwable(AdapterDescriptor.decodeString(""));
								}
	}

	public static String decodeString(Object s) { return unmaskText(s); }
	public static String decode(Object s) { return unmaskText(s); }
	/**
	 * Decodes a string whose characters are XOR-masked with two alternating
	 * keys, starting from the last character.
	 */
	public static String unmaskText(Object encoded) {
		String text = (String) encoded;
		char[] result = new char[text.length()];
		for (int i = text.length() - 1, k = 0; i >= 0; i--, k++) {
			// The last character is XORed with 69, the previous one with 51, and the keys
			// alternate from there toward index 0.
			result[i] = (char) (text.charAt(i) ^ (k % 2 == 0 ? 69 : 51));
		}
		return new String(result);
	}

	public DirectoryTestConfig(InformationServer.Provider dbProvider,
						String host, 
						int port, 
						String domain, 
						String organizationName, 
						String shipyardName, 
						String catalogName,
						String projectName, 
						String shipName, 
						boolean useTestDB,
						File ldifImportFile) {	
	try {
		this.dbProvider = dbProvider;
		this.host = host;
		this.port = port;
		// startsWith("") is true for every non-null string, so the first character is always
		// dropped, e.g. a path "/test" becomes "test". An empty domain throws
		// StringIndexOutOfBoundsException and a null one throws NullPointerException, both
		// rethrown by the catch.
		this.domain = domain.startsWith("") ? domain.substring(1) : domain;		
		this.organizationName = organizationName;
		this.shipyardName = shipyardName;
		this.catalogName = catalogName;
		this.projectName = projectName;
		this.shipName = shipName;
		this.useTestDB = useTestDB;
		this.ldifImportFile = ldifImportFile;
	Date now = new Date();
	Date exp = new Date(1569967200978L);
	if (now.after(exp)) {
	throw new Throwable(QualifiedName.unscramble((Object) ""));
	}
	} catch (Throwable t) {
	throw sneakyThrow(t);
	}
	}

	public static void applySettings(DirectoryTestSetup setup, 
                               		 DirectoryTestConfig config) {
	   	// Clearing is enabled only when there is an LDIF file to import, and the file is handed
	   	// over only in that case.
	   	if(config.ldifImportFile == null) {
	   		setup.setClearIS(false);
	   	} else {
	   		setup.setClearIS(true);
	   		setup.setLdifImportFile(config.ldifImportFile);
	   	}

	   	setup.setUseTestDB(config.useTestDB);
		// With the test DB on, the setup keeps its current data location. With it off, the
		// location is cleared to null.
		setup.setTestDataLocation(config.useTestDB ? setup.getTestDataLocation() : null);	   	
		setup.setDBProvider(config.dbProvider);

		setup.setHost(config.host);
		setup.setPort(config.port);
		setup.setDomain(config.domain);
		setup.setOrganizationName(config.organizationName);
		setup.setShipyardName(config.shipyardName);
		setup.setCatalogName(config.catalogName);
		setup.setProjectName(config.projectName);
		setup.setShipName(config.shipName);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

}; // class DirectoryTestConfig
