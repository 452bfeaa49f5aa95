package org.bradetia.directory;

public interface AccessPoint
{
	/**
	 * Returns the name of the application.
	 */
	String getApplication();

	/**
	 * Returns the revision of the application to which this access point
	 * belongs.
	 */
	String getApplicationRevision();

	/**
	 * Returns the name of the host machine on which this application is to
	 * be executed. Returns null by default.
	 */
	default String getHost()
	{
		return null;
	}

	/**
	 * This is a more userfriendly name of the application. By default it
	 * equals getName.
	 */
	default String getDisplayName()
	{
		return getName();
	}

	/**
	 * Returns the name of the organization that owns this application.
	 */
	String getOrganizationName();

	/**
	 * Returns the descriptive information on the application
	 */
	String getDescription();

	/**
	 * Returns the revision of the application.
	 */
	String getRevision();

	/**
	 * Returns the name of the context in which this application is running.
	 */
	String getContextName();

	/**
	 * Returns the name of the project of this application.
	 */
	String getProjectName();

	/**
	 * Returns the name of this application.
	 */
	String getName() throws DirectoryException;

    String getRCID() throws DirectoryException;
}
