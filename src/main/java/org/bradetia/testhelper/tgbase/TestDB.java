/*
 * Holds the connection and naming settings of a test information server and copies them onto a
 * DirectoryTestSetup. A TestDB is built from separate values or from a URI whose scheme, host,
 * port and path give provider, host, port and domain; configDTS then writes each field into the
 * setup.
 */
package org.bradetia.testhelper.tgbase;

import java.io.File;
import java.net.URI;

import org.bradetia.directory.DirectoryTestSetup;
import org.bradetia.directory.InformationServer;

/**
 * The structure of the testDB
 * 
 */
public class TestDB
		{
		public final InformationServer.Provider provider;
		public final String host;
		public final int port;
		public final String domain;
		public final String orgName;
		public final String yardName;
		public final String catName;
		public final String projectName;
		public final String shipName;
		public final boolean useTestArea;
		public final File archive;
	
		public TestDB(URI uri, String orgName, String yardName, String catName, String projectName, String shipName, boolean useTestArea, File archive)
			{
			// The scheme is upper-cased to match a Provider constant name, and valueOf throws
			// IllegalArgumentException if none matches; a URI without a port yields -1.
			this(InformationServer.Provider.valueOf(uri.getScheme().toUpperCase()),
					uri.getHost(),
					uri.getPort(),
					uri.getPath(),
					orgName,
					yardName,
					catName, projectName,shipName,
					useTestArea,
					archive);
			}
	
		public TestDB(InformationServer.Provider provider, String host, int port, String domain,
				String orgName, String yardName, String catName, String projectName, String shipName, boolean useTestArea, File archive)
			{
			this.provider = provider;
			this.host = host;
			this.port = port;
			// Drops one leading slash from a URI path, so "/dom" and "dom" give the same domain; a
			// null domain throws here.
			this.domain = domain.startsWith("/") ? domain.substring(1) : domain;
			this.orgName = orgName;
			this.yardName = yardName;
			this.catName = catName;
			this.projectName=projectName;
			this.shipName=shipName;
			this.useTestArea = useTestArea;
			this.archive = archive;
			}
	
		public static void configDTS(DirectoryTestSetup dts, TestDB testDb)
			{	
			// With no archive the server is not cleared; with one, it is cleared and the archive
			// is set as the LDIF import file.
			if (testDb.archive==null)
				{
				dts.setClearIS(false);
				} else
				{
				dts.setClearIS(true);
				dts.setLdifImportFile(testDb.archive);
				}
			dts.setUseTestDB(testDb.useTestArea);
			// Outside the test area the test data location is reset to null; inside it the current
			// value is kept.
			dts.setTestDataLocation(testDb.useTestArea?dts.getTestDataLocation():null);
			dts.setDBProvider(testDb.provider);
			dts.setHost(testDb.host);
			dts.setPort(testDb.port);
			dts.setDomain(testDb.domain);
			dts.setOrganizationName(testDb.orgName);
			dts.setShipyardName(testDb.yardName);
			dts.setCatalogName(testDb.catName);			
			dts.setProjectName(testDb.projectName);
			dts.setShipName(testDb.shipName);
			}
		}
