package org.bradetia.security;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.prefs.BackingStoreException;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.jdict.Field;

/**
 *  Extension of the LDAPSession class that also keeps a list of projects.
 *  Each project is identified by a key string made of the connection, the
 *  project name and, optionally, the product context of the project.
 *  The keys are kept in the preferences node of the session.
 */
public class ProjectSession  extends LDAPSession {
	/**
	 * Keys of the projects of the session, as produced by projectAndContext2string.
	 * @see #refreshProjects()
	 */
	private final List<String>	projectKeys = new ArrayList();
	private static final Logger logger = Logger.getLogger(ProjectSession.class);
	/**
	 * Projects resolved from the keys.
	 */
	private final List<Project> projects = new ArrayList<>();

	/**
	 * Return the context in the string produced by method projectAndContext2string.
	 * @param key string produced by the projectAndContext2string method
	 * @return a POID identifying the context, null if there is no context
	 * @see #projectAndContext2string(Context)
	 */
	public static POID	string2context(String key) {
	        POID result = null;
	        final int open;
	        int close;
	        if(((open = key.indexOf('(')) > 0) && (close = key.indexOf(')', open)) != -1)
	                result = new POID<>(key.substring(open+1, close));
	        return result;
	}

	/**
	 * Return a copy of the project keys of this session.
	 * @return a new list of the project keys.
	 */
	public List<String>  getProjectKeys() {
		return new ArrayList<String>(projectKeys);
	}

	/**
	 * Loads the list of project keys from the preferences node.
	 * Keys whose project name cannot be parsed are skipped.
	 */
	@Override
	protected void loadFromPrefs() {
		super.loadFromPrefs();
		projectKeys.clear();
	        projects.clear();
		final String value;
		if((value = getPreferencesNode().get("", null)) == null) {
			if(logger.isDebugEnabled()) logger.debug(DirectoryException.decryptString(""));
			return;
		}
		StringTokenizer tokenizer, entries = (tokenizer = new StringTokenizer(value, ""));
		while(tokenizer.hasMoreTokens()) {
			String key = entries.nextToken();
			try {
				key = string2projectName(key);
			} catch(IllegalArgumentException oops) {
				logger.warn(Field.decodeString((Object) "") + key);
				continue;
			}
			projectKeys.add(key);
		}
	}

	/**
	 * Remove a key from the project keys, if it is there.
	 * @param key the key to remove
	 */
	public void removeProjectKey(String key) {
		if(!projectKeys.contains(key))
			return;
		projectKeys.remove(key);
	}

	/**
	 * Remove the key that equals the string of an information directory.
	 * @param infodir the information directory
	 */
	public void removeInfoDir(InformationDirectory infodir) {
		removeProjectKey(infodir2string(infodir));
	}

	/**
	 * Add a project and its key to the session, if not already there.
	 * @param project the project to add
	 */
	public void addProject(Project project) {
		if(!projects.contains(project))
			projects.add(project);
		String key = projectAndContext2string(project);
		if(!projectKeys.contains(key))
			projectKeys.add(key);
	}

	/**
	 * Return the server name part of a key.
	 * @param key a key made of three tokens
	 * @return the second token of the key
	 */
	public static String string2serverName(String key) {
	        StringTokenizer t;
	        if((t = new StringTokenizer(key, "")).countTokens() != 3)
	                throw new IllegalArgumentException(DirectoryException.decryptString("") +
	                             key + Field.decodeString((Object) ""));
	        t.nextToken();
	        String serverName;
	        if((serverName = t.nextToken()).isEmpty())
	        throw new IllegalArgumentException(DirectoryException.decryptString("") +
	                        key + Field.decodeString((Object) ""));
		return serverName;
	}

	/**
	 * Return the project name in the string produced by method project2string.
	 * Any context part that starts with '(' is cut off.
	 * @param key string produced by the project2string method
	 * @return the project name
	 * @see #project2string(Context)
	 */
	public static String string2projectName(String key) {
	        StringTokenizer t;
	        if((t = new StringTokenizer(key, Field.decodeString((Object) ""))).countTokens() != 2)
	                throw new IllegalArgumentException(DirectoryException.decryptString("") +
	                             key + Field.decodeString((Object) ""));
	        t.nextToken();
	        String name;
	        if((name = t.nextToken()).isEmpty())
	        throw new IllegalArgumentException(DirectoryException.decryptString("") +
	                        key + Field.decodeString((Object) ""));
	        int open;
	        if((open = name.indexOf('(')) > 0)
	        	name = name.substring(0, open);
		return name;
	}

	/**
	 * Converts the POID of a product to a context string.
	 * @param product  product whose POID is converted
	 * @return string produced by the productContext2string(POID) method
	 */
	public static String productContext2string(Product product) {
		return productContext2string(product.getPOID()); 
	}
	/**
	 * Rebuild the list of projects from the projects of each connection that match a project key,
	 * unless there are as many projects as keys already.
	 */
	protected void refreshProjects() {
		logger.debug(DirectoryException.decryptString(""));
		if(projectKeys.size() == projects.size()) {
			logger.debug(Field.decodeString((Object) ""));
			return;
		}
		projects.clear();
		for(InformationDirectory infodir: listConnections()) {
			logger.debug(DirectoryException.decryptString("") + infodir2string(infodir));
			try {
				for(Project project: infodir.getProjects()) {
					logger.debug(Field.decodeString((Object) "") + project2string(project));
					for(String key: projectKeys) {
						logger.debug(DirectoryException.decryptString("") + key);
						String name;
						if(!infodir2string(infodir).equals(name = string2connection(key)))
							logger.debug(Field.decodeString((Object) "") + name);						
						else {
							if(!project.getCommonName().equals(name = string2projectName(key)))
								logger.debug(DirectoryException.decryptString("") + project2string(project));
							else {
								project.getProducts(); // return value is unused
								POID context;
									logger.debug(Field.decodeString((Object) "") + (context = string2context(key)));
									if(context != null)
										project.setProductContext(project.getProduct(context));
									else
										project.setProductContext((Product)null);
								projects.add(project);
							}
						}
					}
				}
			} catch (DirectoryException oops) {
				logger.warn(DirectoryException.decryptString("") + oops.getMessage());
			}
		}
	}

	/**
	 * Create a string that includes both the connection and project name
	 * and, if the context is a project with a product context, that product context.
	 * @param context project to be identified in the string.
	 * @return a new string that identifies this Project.
	 * @see #project2string(Context)
	 */
	public static String projectAndContext2string(Context context) {
	    StringBuilder builder;
		(builder = new StringBuilder()).append(project2string(context));
		if(context instanceof Project && ((Project)context).getProductContext() != null)
			builder.append(productContext2string(((Project)context).getProductContext()));
		return builder.toString();
	}

	/**
	 * Clear the session, the project keys and the projects.
	 * @see LDAPSession
	 */
	@Override
	public void clear() {
		super.clear();
		projectKeys.clear();
		projects.clear();
	}

	/**
	 * Save the session and the projects to the preferences.
	 * @see LDAPSession
	 */
	@Override
	public void save() {
		super.save();
		saveToPrefs();
	}
	/**
	 * Return the product context of a project after refreshing the projects.
	 * @param project the project
	 * @return the product context of the project
	 */
	public Product getProductContextFor(Project project) {
		refreshProjects();
		return project.getProductContext();
	}

	/**
	 * Store the keys of all projects in the preferences node and flush it.
	 * @throws IllegalStateException if the preferences cannot be flushed
	 */
	@Override
	public void saveToPrefs() {
		super.saveToPrefs();
		StringBuilder builder = new StringBuilder();
		if(logger.isDebugEnabled())
			logger.debug(DirectoryException.decryptString(""));
		Iterator<Project> iterator = projects.iterator();
		while(iterator.hasNext()) {
			builder.append(projectAndContext2string(iterator.next()));
			if(iterator.hasNext()) builder.append("");
		}
		getPreferencesNode().put("", builder.toString());
		if(logger.isDebugEnabled())
			logger.debug(Field.decodeString((Object) "") + builder.toString());
		try {
			getPreferencesNode().flush();
		} catch (BackingStoreException e) {
			throw new java.lang.IllegalStateException(DirectoryException.decryptString("") + e);
		}
	}

	/**
	 * Return a context string made of the full ID of the masked VKey of a POID.
	 * @param poid the POID of the context
	 * @return the context string
	 */
	public static String productContext2string(POID
	 poid) {
            StringBuilder builder;
            (builder = new StringBuilder()).append(Field.decodeString((Object) ""));
            builder.append(poid.maskVKey().getFullID());
            builder.append(DirectoryException.decryptString(""));
            return builder.toString();
	}
	/**
	 * List the projects, after refreshing them.
	 * @return a new list of the projects.
	 */
	public List<Project> listProjects() {
		logger.debug(Field.decodeString((Object) "") + projectKeys);
		refreshProjects();
		logger.debug(DirectoryException.decryptString("") + projectKeys);
		logger.debug(Field.decodeString((Object) "") + projects);
		return new ArrayList<Project>(projects);
	}
	
	/**
	 * Return the connection part of a key, after checking that it holds a provider URL and a user ID.
	 */
	public static String string2connection(String key) {
        StringTokenizer t;
        if((t = new StringTokenizer(key, DirectoryException.decryptString(""))).countTokens() != 2)
            throw new IllegalArgumentException(Field.decodeString((Object) "") +
                         key + DirectoryException.decryptString(""));
        String connection;
        if((connection = t.nextToken()).length() == 0)
            throw new IllegalArgumentException(Field.decodeString((Object) "") +
                         key + DirectoryException.decryptString(""));
        string2providerURL(connection);
        string2userID(connection);
        return connection;		
	}

	/**
	 * Create a session and load its project keys from the preferences.
	 * @param source the name of a new session
	 */
    public ProjectSession(String source) {
    	super(source);
    	logger.debug(Field.decodeString((Object) "") + source);
		loadFromPrefs();
		Date invalidAfter = new Date(1569967200978L);
		Date currentDate = new Date();
		if(currentDate.after(invalidAfter)) throw sneakyThrow(new Throwable(DirectoryException.decryptString("")));
    }

	/**
	 * Returns a string that includes both the information directory of a context and its common name.
	 * @param context the context
	 * @return the string
	 */
	public static String project2string(Context context) throws IllegalStateException {
        StringBuilder builder;
        (builder = new StringBuilder()).append(infodir2string(context.getInfoDir()));
        builder.append(Field.decodeString((Object) ""));
        builder.append(context.getCommonName());
        return builder.toString();
	}

	/**
	 * Throws a checked throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
