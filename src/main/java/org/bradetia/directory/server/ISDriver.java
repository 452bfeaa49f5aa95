/*
 * Declares how a driver controls one directory server instance: reading and changing its settings,
 * creating and removing the instance, managing its databases, generating its scripts, and
 * starting, stopping and querying the server process. ServerDriverFactory builds implementations
 * through a public constructor that takes an ISConfiguration.
 */
package org.bradetia.directory.server;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.List;


/**
 * DC is the per-database configuration type and T is the server configuration typed on DC, so
 * getConfiguration returns T while addDataBase and getDataBase hand back DC objects of that same
 * family.
 */
public interface ISDriver < DC extends ISConfiguration.DatabaseConfiguration, T extends ISConfiguration< DC > > {

	
	public File getInstanceRootDir();
	
	/**
	 * Both passwords are passed as char arrays rather than Strings, and the current password goes
	 * in alongside the new one.
	 */
	public void setRootPassword(char[] old, char[] newPassword);
	
	public Integer getResponseSizeLimit();
	
	public T getConfiguration();
	
	public void createInstanceConfiguration() throws IOException;
	
	public void createInstance() throws IOException;
	
	public void replaceDBFiles(String dbName, File dbDir) throws IOException;
	
	public DC addDataBase(String dbName);
	
	public void setDebugLevel(Integer debuglevel);
	
	public String getSuffix();
	
	public List<String> listDataBaseNames();
	
	/**
	 * skipUpdates is passed straight through with the source URI and the target DN.
	 */
	public void loadDB(URI source, String dn, boolean skipUpdates);
	
	public DC getDataBase(String name);
	
	/**
	 * The deleteData flag lets the caller choose whether the database's data is removed along with
	 * it.
	 */
	public void removeDB(String name, boolean deleteData) throws IOException;

	public String getAdminUser();

	public String getLogUser();
	
	public void setLogUser(String logUser);

	public void setSuffix(String suffix);

	public String getHost();

	public String getName();

	public Integer getLogLevel();

	public Long getTotalMemory();
	
	public void setPort(Integer port);

	public String getLogFileName();
	
	public void start();
	
	public void uninstallAsService(String user, String key);
	
	public void installAsService(String user, String key);
	
	public Boolean isRunning();
	
	public void setLogLevel(Integer logLevel);
	
	public Boolean isService();
	
	public String getVersion();
	
	public Integer getDebugLevel();
	
	/**
	 * This overload takes only a synchronous flag, while the one further down names a single
	 * database and whether to restart afterwards.
	 */
	public void reindex(boolean isSynch) throws IOException;
	
	public void createStartScript() throws IOException;
	
	public void createInstallAsServiceScript() throws IOException;
	
	public void createBackupScript() throws IOException;
	
	public void createStopScript() throws IOException;

	public void createUninstallAsServiceScript() throws IOException;
	
	public void createRestoreScript() throws IOException;
	
	public String getRootPasswordDigest();
	
	public Integer getPort();
	
	public URI getServerURI();
	
	public void createRootEntries();
	
	public void removeInstance() throws IOException;
	
	public Integer getPID();

	public void createScripts() throws IOException;

	public File getISSystemDir();
	
	public void reindex(String dbName, boolean restartAfterReindex) throws IOException;
	
	public void stop();
}
