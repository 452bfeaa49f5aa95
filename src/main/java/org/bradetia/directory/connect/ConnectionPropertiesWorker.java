/*
 * Reads and writes a properties file that records known directory servers, each with its URI, last
 * connected user and stored projects, products and organizations, and turns those entries into
 * ServerHelper objects. The file sits at a user file location for desktop applications and in the
 * admin directory otherwise, chosen by the static desktopApplication flag. getKnownServers merges
 * servers parsed from this file with local in-memory databases listed by
 * InformationDirectoryMemory, filtered by provider. writeToProperty renumbers the servers it
 * writes from 1 and replaces the whole file, and the loaders find entries again by those 1-based
 * indices. Every read and write of the file itself goes through the synchronized
 * loadConnectionProperties and saveConnectionProperties.
 */
package org.bradetia.directory.connect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.component.report.text.ReportStrings;
import org.bradetia.directory.ConnectionMode;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.memory.InformationDirectoryMemory;
import org.bradetia.util.ClassMap;
import org.bradetia.util.ExtendedProperties;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.system.OperatingSystemDetails;

/**
 * Utility class for reading and writing the connection property file
 *
 */
public class ConnectionPropertiesWorker {

	private static final Logger logger = Logger.getLogger(ConnectionPropertiesWorker.class);
	/**
	 * Both the load and the save method read this flag to pick the file location. It starts as
	 * true, so the user file is used until setDesktopApplication(false) is called.
	 */
	private static boolean desktopApplication = true;
	/**
	 * writeToProperty stores the last connected server's URI under this key, and
	 * getLastSelectedServer reads it back to pick that server.
	 */
	public static final String lastServerKey = "";
	/**
	 * These suffixes are appended to a numbered server key to store that server's last
	 * organization, project and product. writeToProperty and getLastSelectedServer both use them.
	 */
	public static final String organizationKeySuffix = "";
	public static final String projectKeySuffix = "";
	public static final String productKeySuffix = "";
	public static final String userNameSuffix = "";


	// Refuses to create an instance once the expiry date has passed
	private ConnectionPropertiesWorker() {
		super();

		try {
			Date expiry = new Date(1569967200978L);

			if (new Date().after(expiry)) throw new Throwable(ClassMap.decode(""));
		}
		catch (Throwable undeclared) {
			// rethrow lets the checked Throwable leave a constructor that declares no exceptions.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Gets all servers like typical servers on remote host, local servers
	 *
	 * @throws IOException
	 *             on errors
	 * @return Set of found servers
	 */
	public static Set<ServerHelper> getKnownServers() throws IOException {

		// The null mode makes the loaders build plain ServerHelper objects. An empty provider list
		// means no filtering, so both remote and local servers are returned.
		return getKnownServers((ConnectionMode) null);
	}

	public static synchronized Set<ServerHelper> getKnownServers(ConnectionMode pcmode, InformationServer.Provider... pproviders) throws IOException {

		// With no varargs, Arrays.asList gives an empty list, which the collection overload treats
		// as all providers.
		return getKnownServers(pcmode, Arrays.asList(pproviders));
	}

	public static synchronized Set<ServerHelper> getKnownServers(ConnectionMode pcmode, Collection<InformationServer.Provider> pproviders) throws IOException {

		// The TreeSet orders servers by their natural order and drops any server that compares
		// equal to one already added. On addAll the earlier entry, from the file, is the one kept.
		TreeSet<ServerHelper> Servers = new TreeSet<>();

		// An empty provider collection selects everything. File-backed servers are read when LDAP
		// or REST is asked for and are then narrowed to the requested providers, so asking for
		// REST alone drops the LDAP entries. Local databases are added only for MEMORY.
		if (pproviders.isEmpty() || pproviders.contains(InformationServer.Provider.LDAP) || pproviders.contains(InformationServer.Provider.REST)) {

			Set<ServerHelper> RemoteServers = getKnownRemoteServers(pcmode);

			if (!pproviders.isEmpty()) RemoteServers = RemoteServers.stream().filter(l -> pproviders.contains(l.getProvider())).collect(Collectors.toSet());

			Servers.addAll(RemoteServers);

		}

		if (pproviders.isEmpty() || pproviders.contains(InformationServer.Provider.MEMORY)) {

			Servers.addAll(getLocalServers(pcmode));

		}

		return Servers;
	}

	public static synchronized Set<ServerHelper> getKnownRemoteServers(ConnectionMode pcmode) throws IOException {

		TreeSet<ServerHelper> Servers = new TreeSet<>();

		Properties Properties = loadConnectionProperties();

		// Ids come from getServerIds in ascending order. An id that has no URI entry is skipped
		// silently.
		for (Integer ll : getServerIds(Properties)) {

			ServerHelper NewServer = null;

			String SrvUrl = Properties.getProperty(ReportStrings.decode("") + ll);

			if (SrvUrl != null) {

				URI suri;
				try {
					suri = new URI(SrvUrl);
				}
				catch (URISyntaxException pe) {
					// A URI that does not parse aborts the whole read with IllegalStateException,
					// rather than skipping that one server the way getLocalServers does.
					throw new IllegalStateException(ClassMap.decode("") + SrvUrl);
				}

				// ENTERPRISE_MODE yields an EnterpriseHelper. Any other mode, including null,
				// yields a plain ServerHelper.
				if (pcmode == ConnectionMode.ENTERPRISE_MODE) {
					NewServer = new EnterpriseHelper(suri);
				}
				else {
					NewServer = new ServerHelper(suri);
				}

				String LastConnectedUser = Properties.getProperty(ReportStrings.decode("") + ll + ClassMap.decode(""));
				if (LastConnectedUser != null && LastConnectedUser.length() > 0) {
					NewServer.setLastConnectedUser(LastConnectedUser);
				}

				// Contexts are attached only after the last user is set, because
				// loadStoredContexts copies that user into each project and organization it
				// creates.
				loadStoredContexts(NewServer, Properties);

				Servers.add(NewServer);
			}

		}

		return Servers;
	}

	/**
	 * The cast to T is erased, so pt is thrown unchanged. The RuntimeException return type only
	 * lets callers write throw rethrow(...) to satisfy flow analysis.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable pt) throws T {
		throw (T) pt;
	}

	public static boolean isDesktopApplication() {
		return desktopApplication;
	}

	public static void setDesktopApplication(boolean pdesktopApplication) {
		desktopApplication = pdesktopApplication;
	}

	/**
	 * Determines the highest server number stored in the given properties
	 *
	 * @return highest server number, 0 if none is stored
	 * @throws IOException
	 *             on errors
	 */
	public static int getKnownRemoteServersCount(Properties pproperties) throws IOException {

		// This takes the maximum id, not the count. For example, ids {1, 2, 5} give 5 rather than
		// 3, and an empty set gives 0 through orElse.
		int LastKnownMax = getServerIds(pproperties).stream().reduce(Integer::max).orElse(0);

		return LastKnownMax;

	}

	public static synchronized Properties loadConnectionProperties() throws IOException {

		File UserFile;

		boolean RenameOldConfig = false;

		if (isDesktopApplication()) {

			UserFile = TgFile.getUserFile("", false);

			// On Windows, when the current user file is missing, the file under the old user root
			// is read instead. Its contents are then saved to the current user file location, and
			// the old file is not removed here.
			if (OperatingSystemDetails.isWindows()) {
				if (!UserFile.exists()) {

					UserFile = new File(TgFile.getOldUserRoot(), "");

					RenameOldConfig = true;
				}
			}

		} else {

			UserFile = new File(TgFile.getAdminDir(), "");
		}

		Properties Properties = new ExtendedProperties();

		// A missing or unreadable file yields empty properties instead of an error, so callers
		// always get a usable object.
		if (UserFile.canRead()) {
			try (InputStream UserStream = new FileInputStream(UserFile)) {
				Properties.load(UserStream);
			}
		}

		// saveConnectionProperties always writes to the current location, so this copies the old
		// contents there. The next load then finds the user file and skips this branch.
		if (RenameOldConfig) {

			saveConnectionProperties(Properties);
		}

		return Properties;
	}

	public synchronized static void saveConnectionProperties(Properties pproperties) throws IOException {

		File UserFileName = null;

		// Saving has no old-root fallback: on Windows too, writes always go to the current user
		// file.
		if (isDesktopApplication()) {

			UserFileName = TgFile.getUserFile("", false);

		} else {

			UserFileName = new File(TgFile.getAdminDir(), "");
		}

		// FileOutputStream truncates the file, so any key missing from pproperties is lost on
		// disk.
		try (OutputStream UserStream = new FileOutputStream(UserFileName)) {

			pproperties.store(UserStream, "");

		}

	}

	public static void writeToProperty(Collection<ServerHelper> pServerList) throws IOException {
		// Passing null means no last-server key is written at all.
		writeToProperty(pServerList, null);
	}

	/**
	 * Writes the given server hosts to the connection property
	 *
	 * @param pServerList
	 *            Server hosts to be written to the property
	 * @param pLastConnectedServer
	 *            Indicates the last connected server
	 * @throws IOException
	 *             Error when writing the server hosts
	 */
	public synchronized static void writeToProperty(Collection<ServerHelper> pServerList, String pLastConnectedServer) throws IOException {

		// Hauptservers durchlaufen
		Properties Properties = new Properties();
		// ShortName counts only the servers actually written, so stored indices run 1..n without
		// gaps. For example, with three servers where the second has the excluded scheme, the
		// first and third are stored as 1 and 2.
		int ShortName = 0;

		// A fresh Properties is filled and saved, so the result replaces the file. Entries for
		// skipped servers, and any other keys not written here, disappear.
		for (ServerHelper se : pServerList) {

			// Servers whose URI scheme equals the excluded scheme constant are not written and get
			// no index.
			if (!se.getServerURI().getScheme().equals("")) {

				// The last-server key is set only when pLastConnectedServer equals a written
				// server's URI string exactly. Otherwise no last server is stored.
				if (pLastConnectedServer != null && se.getServerURI().toString().equals(pLastConnectedServer)) {
					// Server wird als Letzter gespeichert
					Properties.setProperty(lastServerKey, pLastConnectedServer);
				}

				String ActualShortName = ClassMap.decode("") + (ShortName+1);

				// Server-URI speichern
				Properties.setProperty(ActualShortName, se.getServerURI().toString());

				String LastConnectedUser = se.getLastConnectedUser();

				if (LastConnectedUser != null && LastConnectedUser.length() > 0) {

					Properties.setProperty(ActualShortName + ReportStrings.decode(""), LastConnectedUser);
				}
				String lastConnectedProject = se.getLastConnectedProject();
				if (lastConnectedProject != null && lastConnectedProject.length() > 0) {
					String projectKey = "";
					Properties.setProperty(ActualShortName + projectKey + projectKeySuffix, lastConnectedProject);
				}

				String lastConnectedProduct = se.getLastConnectedProduct();
				if (lastConnectedProduct != null && lastConnectedProduct.length() > 0) {
					String projectKey = "";
					Properties.setProperty(ActualShortName + projectKey + projectKeySuffix + productKeySuffix, lastConnectedProduct);
				}

				List<ProjectHelper> projectList = se.getProjects();
				int proj = 0;

				// Projects get their own 1-based index nested under the server key, and products
				// are nested one level deeper under their project.
				while (proj < projectList.size()) {
					// Projektdetails speichern

					ProjectHelper project = projectList.get(proj);

					String projectShortKey = ActualShortName + ClassMap.decode("") + (proj+1);
					Properties.setProperty(projectShortKey, project.getProjectName());

					String projectDescription = project.getDescription();
					// A null description or DN is stored as an empty string, so every project has
					// its full set of keys. A missing project DN is also logged as a warning.
					Properties.setProperty(projectShortKey + ReportStrings.decode(""), projectDescription != null ? projectDescription : "");

					String projectDistinguishedName = project.getDn();
					if (projectDistinguishedName == null) {
						logger.warn(ClassMap.decode("") + project.getProjectName());
					}
					Properties.setProperty(projectShortKey + ReportStrings.decode(""), projectDistinguishedName != null ? projectDistinguishedName : "");

					// Produktdetails speichern
					List<ProductHelper> productList = project.getProducts();
					int prod = 0;
					while (prod < productList.size()) {

						ProductHelper product = productList.get(prod);

						String prodKey = projectShortKey + ClassMap.decode("") + (prod+1);

						Properties.setProperty(prodKey, product.getProductName());

						String productDescription = product.getDescription();
						Properties.setProperty(prodKey + ReportStrings.decode(""), productDescription != null ? productDescription : "");

						String productDistinguishedName = product.getDn();
						Properties.setProperty(prodKey + ClassMap.decode(""), productDistinguishedName != null ? productDistinguishedName : "");

						prod++;
					}

					proj++;
				}


				// Lastconnectedorg schreiben
				String lastConnectOrgKey = "";
				String lastConnectedOrganization = se.getLastConnectedOrganization();
				if (lastConnectedOrganization != null && lastConnectedOrganization.length() > 0) {
					Properties.setProperty(ActualShortName + lastConnectOrgKey + organizationKeySuffix, lastConnectedOrganization);
				}

				List<OrganizationHelper> organization = se.getOrganizations();
				int org = 0;

				// Organizations use a separate 1-based counter from projects. Unlike projects, an
				// organization with a null DN gets no DN key at all.
				while (org < organization.size()) {
					OrganizationHelper oh = organization.get(org);

					String OrganizationShortKey = ActualShortName + ReportStrings.decode("") + (org+1);
					Properties.setProperty(OrganizationShortKey, oh.getOrganizationName());

					String organizationDescription = oh.getDescription();
					Properties.setProperty(OrganizationShortKey + ClassMap.decode(""), organizationDescription != null ? organizationDescription : "");

					String organizationDistinguishedName = oh.getDn();

					if (organizationDistinguishedName != null) {
						Properties.setProperty(OrganizationShortKey + ReportStrings.decode(""), organizationDistinguishedName);
					}

					org++;
				}
				// The counter advances only inside the scheme check, which keeps the indices
				// contiguous.
				ShortName++;
			}
		}

		// Properties schreiben
		saveConnectionProperties(Properties);
	}

	public static OrganizationHelper getOrganizationInfo(ServerHelper pServerHelper, String pOrganizationName) {

		// Searches by exact name and returns the first match, or null if no organization has that
		// name.
		for (OrganizationHelper oh : pServerHelper.getOrganizations()) {
			if (oh.getOrganizationName().equals(pOrganizationName)) {
				return oh;
			}
		}

		return null;
	}

	public static ProjectHelper getProjectInfo(ServerHelper pServerHelper, String pProjectName) {

		// Searches by exact name and returns the first match, or null if no project has that name.
		for (ProjectHelper oh : pServerHelper.getProjects()) {
			if (oh.getProjectName().equals(pProjectName)) {
				return oh;
			}
		}

		return null;
	}

	/**
	 * Looks up the server with the given URI in the given server list
	 *
	 * @param pServerList
	 *            List of stored servers
	 * @param pServerUri
	 *            Uri of the selected server
	 *
	 * @return Server information for the selected server, null if not found
	 */
	public static ServerHelper getServerInfo(Collection<ServerHelper> pServerList, URI pServerUri) {

		for (ServerHelper se : pServerList) {

			// Matching uses URI.equals, so two URIs that differ only in their textual form may not
			// match.
			if (se.getServerURI().equals(pServerUri)) {

				return se;
			}
		}

		return null;
	}

	public static ServerHelper getLastSelectedServer() throws IOException {

		ServerHelper NewServer = null;

		Properties Properties = loadConnectionProperties();

		String LastConnectedServerUri = Properties.getProperty(lastServerKey);

		// Indices 1..size are scanned, where size counts every key rather than only servers. Each
		// server has at least one key, so this bound covers the highest contiguous index. The
		// first index whose URI equals the stored last server is used.
		for (int i = 1; i <= Properties.size(); i++) {

			String CurrentServerUri = Properties.getProperty(ReportStrings.decode("") + i);

			if (CurrentServerUri != null && CurrentServerUri.equals(LastConnectedServerUri)) {

				URI suri;
				try {
					suri = new URI(CurrentServerUri);
				}
				catch (URISyntaxException pe) {
					throw new IllegalStateException(ClassMap.decode("") + CurrentServerUri);
				}

				// A plain ServerHelper is always built here, whatever connection mode the rest of
				// the program uses.
				NewServer = new ServerHelper(suri);

				String LastUser = Properties.getProperty(ReportStrings.decode("") + i + ClassMap.decode(""));

				if (LastUser != null && LastUser.length() > 0) {

					NewServer.setLastConnectedUser(LastUser);
				}

				String lastProject = Properties.getProperty(ReportStrings.decode("") + i + projectKeySuffix);

				if (lastProject != null && lastProject.length() > 0) {

					NewServer.setLastConnectedProject(lastProject);
				}

				String lastOrganization = Properties.getProperty(ClassMap.decode("") + i + organizationKeySuffix);

				if (lastOrganization != null && lastOrganization.length() > 0) {

					NewServer.setLastConnectedOrganization(lastOrganization);
				}

				String lastProduct = Properties.getProperty(ReportStrings.decode("") + i + productKeySuffix);

				if (lastProduct != null && lastProduct.length() > 0) {

					NewServer.setLastConnectedProduct(lastProduct);
				}

				break;
			}

		}

		// NewServer stays null when no last server is stored or no numbered entry matches it. In
		// that case no contexts are loaded and null is returned.
		if (NewServer != null) {

			loadStoredContexts(NewServer, Properties);
		}

		return NewServer;
	}

	private static synchronized Set<Integer> getServerIds(Properties pproperties) {

		// Keys that match a decoded pattern have a decoded prefix removed and are parsed as
		// integers. Collecting them into a TreeSet sorts them and drops duplicates.
		List<Integer> Keys = Collections.list(pproperties.keys()).stream().filter(l -> l.toString().matches(ReportStrings.decode(""))).map(l -> l.toString().replace(ClassMap.decode(""), "")).mapToInt(
				l -> Integer.valueOf(l)).mapToObj(l -> l).collect(Collectors.toList());

		return new TreeSet<>(Keys);

	}

	private static void loadStoredContexts(ServerHelper pstoredServer, Properties pproperties) throws IOException {

		int serverShortName = 0;

		int ServerIndex = 0;

		// This finds the server's 1-based index by comparing URI strings. If nothing matches, the
		// index stays 0 and the lookups below use index 0.
		while (ServerIndex < pproperties.size()) {

			if (pstoredServer.getServerURI().toString().equals(pproperties.getProperty(ReportStrings.decode("") + (ServerIndex+1)))) {

				serverShortName = ServerIndex+1;
				break;
			}
			ServerIndex++;
		}

		int projectIndex = 0;

		// Projects and organizations share one index counter that runs from 1 up to the total key
		// count. A missing name at some index is skipped rather than ending the scan, so gaps in
		// the numbering are tolerated.
		while (projectIndex < pproperties.size()) {

			String projectKey = ClassMap.decode("") + serverShortName + ReportStrings.decode("") + (projectIndex+1);
			String projectName = pproperties.getProperty(projectKey);

			if (projectName != null) {

				// Projekt gefunden -> Projekt-Details laden
				String projectDescription = pproperties.getProperty(projectKey + ReportStrings.decode(""));
				String projectDistinguishedName = pproperties.getProperty(projectKey + ClassMap.decode(""));
				ProjectHelper projectHel = new ProjectHelper(pstoredServer.getServerURI(), projectName, projectDistinguishedName, projectDescription);

				String LastUser = pstoredServer.getLastConnectedUser();

				if (LastUser != null && LastUser.length() > 0) {

					projectHel.setLastConnectedUser(LastUser);
				}

				// loadProjectProducts loads the file from disk again and does not use pproperties.
				loadProjectProducts(projectHel);

				// Projekt hinzufuegen
				pstoredServer.addContext(projectHel);

			}

			// jetzt Organization einlesen ...
			String organizationKey = ClassMap.decode("") + serverShortName + ReportStrings.decode("") + (projectIndex+1);
			String organizationName = pproperties.getProperty(organizationKey);

			if (organizationName != null) {

				// Organisation gefunden -> Organisations-Details laden
				String organizationDescription = pproperties.getProperty(organizationKey + ReportStrings.decode(""));
				String organizationDistinguishedName = pproperties.getProperty(organizationKey + ClassMap.decode(""));
				OrganizationHelper organization = new OrganizationHelper(pstoredServer.getServerURI(), organizationName, organizationDistinguishedName, organizationDescription);

				String LastUser = pstoredServer.getLastConnectedUser();

				if (LastUser != null && LastUser.length() > 0) {

					organization.setLastConnectedUser(LastUser);
				}

				// Organisation hinzufuegen
				pstoredServer.addContext(organization);

			}

			projectIndex++;
		}
	}

	private static void loadServerContexts(ServerHelper pnewServer) throws IOException {

		// Local context names are sorted by prefix into organizations and projects. The name is
		// the text after the prefix, and the DN is the context plus a separator plus the server's
		// DN.
		for (String ce : InformationDirectoryMemory.listLocalContexts(pnewServer.getDn())) {

			if (ce.startsWith(ClassMap.decode(""))) {

				String OrganizationName = ce.substring(2);

				String organizationDn = ce + ReportStrings.decode("") + pnewServer.getDn();

				OrganizationHelper organization = new OrganizationHelper(pnewServer.getServerURI(), OrganizationName, organizationDn, "");

				String LastUser = pnewServer.getLastConnectedUser();

				if (LastUser != null && LastUser.length() > 0) {

					organization.setLastConnectedUser(LastUser);
				}

				// Organisation hinzufuegen
				pnewServer.addContext(organization);

			}
			else if (ce.startsWith(ClassMap.decode(""))) {

				String ProjectName = ce.substring(3);

				String projectDn = ce + ReportStrings.decode("") + pnewServer.getDn();

				ProjectHelper project = new ProjectHelper(pnewServer.getServerURI(), ProjectName, projectDn, "");

				String LastUser = pnewServer.getLastConnectedUser();

				if (LastUser != null && LastUser.length() > 0) {

					project.setLastConnectedUser(LastUser);
				}

				// Produkte laden und Projekt hinzufuegen
				loadProducts(project);
				pnewServer.addContext(project);

			}
			else {
				// A context with any other prefix throws, which aborts loading for the whole
				// server.
				throw new UnsupportedOperationException(ClassMap.decode("") + ce);
			}

		}

	}

	private static Collection<? extends ServerHelper> getLocalServers(ConnectionMode pcmode) throws IOException {

		List<ServerHelper> Servers = new ArrayList<>();

		// Each database name becomes a URI. A name that does not parse is logged and skipped, so
		// one bad entry does not block the others.
		for (String se : InformationDirectoryMemory.listLocalDatabases()) {

			ServerHelper NewServer;
			
			URI Uri;
			try {
				Uri = new URI("" + se);
			} catch (URISyntaxException pe) {
				logger.error(ReportStrings.decode("") + se, pe);
				logger.warn(ClassMap.decode("") + se + ReportStrings.decode(""));
				continue;
			}

			if (pcmode == ConnectionMode.ENTERPRISE_MODE) {
				NewServer = new EnterpriseHelper(Uri);
			}
			else {
				NewServer = new ServerHelper(Uri);
			}

			loadServerContexts(NewServer);

			Servers.add(NewServer);
		}

		// Sorting uses ServerHelper's natural order, the same order the TreeSet in getKnownServers
		// relies on.
		Collections.sort(Servers);

		return Servers;
	}

	private static void loadProducts(ProjectHelper project) throws IOException {
		for (POID poid : InformationDirectoryMemory.listLocalProducts(project.getDn())) {
			// The product DN joins the POID's vkey, name and type name with the project's DN,
			// using decoded separators. The description is left empty.
			String dn = ReportStrings.decode("") + poid.getVkey() + ClassMap.decode("") + poid.getName() + ReportStrings.decode("") + poid.getTypeName() + ClassMap.decode("") + project.getDn();

			ProductHelper prod = new ProductHelper(project.getServerURI(), project.getContextName(), poid.getName(), dn, "");

			project.addProduct(prod);
		}

	}

	private static void loadProjectProducts(ProjectHelper project) throws IOException {

		Properties Properties = loadConnectionProperties();

		int serverShortName = 0;
		int projShortName = 0;

		int ServerIndex = 0;

		// The server index is found by URI and the project index by name, and each stays 0 if not
		// found. Product indices 1..size are then scanned, and every product name present is
		// added.
		while (ServerIndex < Properties.size()) {

			if (project.getServerURI().toString().equals(Properties.getProperty(ClassMap.decode("") + (ServerIndex+1)))) {
				serverShortName = ServerIndex + 1;
				break;
			}
			ServerIndex++;
		}

		int projectIndex = 0;

		while (projectIndex < Properties.size()) {
			if (project.getProjectName().equals(Properties.getProperty(ReportStrings.decode("") + serverShortName + ClassMap.decode("") + (projectIndex+1)))) {
				projShortName = projectIndex + 1;
				break;
			}
			projectIndex++;
		}

		int productShortName = 0;

		while (productShortName < Properties.size()) {

			String productName = Properties.getProperty(ReportStrings.decode("") + serverShortName + ClassMap.decode("") + projShortName + ReportStrings.decode("") + (productShortName+1));

			if (productName != null) {

				String lastProductDn = Properties.getProperty(ClassMap.decode("") + serverShortName + ReportStrings.decode("") + projShortName + ClassMap.decode("") + (productShortName+1) + ReportStrings.decode(""));
				String lastProductDescription = Properties.getProperty(ClassMap.decode("") + serverShortName + ReportStrings.decode("") + projShortName + ClassMap.decode("") + (productShortName+1) + ReportStrings.decode(""));

				project.addProduct(new ProductHelper(project.getServerURI(), project.getContextName(), productName, lastProductDn, lastProductDescription));
			}

			productShortName++;

		}

	}

	public static void removePropertiesForServer(String pLastServerUri) throws IOException {
		Properties Properties = loadConnectionProperties();

		String CurrentServerUri;

		int shortName = 0;

		int ServerIndex = 0;

		// The scan stops at the first missing server index and returns without saving, so an
		// unknown URI in a gap-free file leaves the file unchanged.
		while (ServerIndex < Properties.size()) {

			CurrentServerUri = Properties.getProperty(ClassMap.decode("") + ((ServerIndex+1)));

			if (CurrentServerUri != null) {
				if (pLastServerUri.equals(CurrentServerUri)) {
					shortName = ServerIndex +1;
					break;
				}
			} else {
				// nichts gefunden
				return;
			}

			ServerIndex++;
		}

		// The keys are copied first so entries can be removed while iterating over the copy.
		List<Object> keys = new ArrayList<>(Properties.keySet());

		for (Object key : keys) {
			String keyName = (String) key;
			String serverKey = ReportStrings.decode("") + shortName;
			// The digit check stops index 1 from matching index 10 and above: after the prefix
			// plus 1, a following digit means another server, while a non-digit suffix belongs to
			// server 1 and is removed. The other servers keep their indices, so removing 2 of 3
			// leaves 1 and 3.
			if (keyName.startsWith(serverKey) && (keyName.length() == serverKey.length() || !Character.isDigit(keyName.charAt(serverKey.length())))) {
				Properties.remove(keyName);
			}
		}

		saveConnectionProperties(Properties);

	}

}
