/*
 * Abstract base for a test fixture around a directory server: subclasses supply how the server is
 * set up, loaded, dumped and shut down, and this class holds the settings. Settings come from
 * command-line style arguments or from constructor parameters. The constructors that chain down to
 * the thirteen-argument constructor all end in initialize(), as does the argument-parsing one when
 * no option fails. initialize() decides whether the server is local, calls setup(), then runs LDIF
 * and database imports, shutting down on failure. After initialize() each constructor checks the
 * clock against a fixed instant and rethrows anything it catches unchecked.
 */
package org.bradetia.directory;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.bradetia.jeb.JEBException;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.io.TgFile;
import org.bradetia.xsd.QualifiedName;

/**
 * Creating testing fixture for information service.
 */
public abstract class ISTestFixture {
    private final static Logger log = Logger.getLogger(ISTestFixture.class);

    /**
     * Defaults to a directory under the temp space in the argument-parsing constructor; an option
     * there can replace it.
     */
    private File dbDir;
    private int port;
    /**
     * Port used when no option sets one; the no-argument constructor passes the same value.
     */
    private String rootPW;
    private String domain;
    private File ldifFile;
    /**
     * An empty value means the local machine: initialize() resets a name matching this host to
     * empty.
     */
    private String hostname;
    /**
     * When it has entries, initialize() imports each of these after setup(), and only for a local
     * server.
     */
    private URI[] ldifImports;
    private URI dbImportURI;
    /**
     * Final and set in both setting constructors; argument parsing always leaves it false and
     * keepIS true.
     */
    private final boolean clearDB;
    private int debugLevel;
    /**
     * Set by the thirteen-argument constructor for a null host name, then set to true by
     * initialize() when the host is local.
     */
    private boolean localServer;
    private boolean dumpDB;
    private boolean archiveDB;
    private final boolean keepIS;
    private String dbType;
    public static final DateFormat dateFormat = new SimpleDateFormat(QualifiedName.unscramble((Object) ""));

    public boolean isLocalServer() {
        return localServer;
    }

    public String getHostname() {
        return hostname;
    }

    /**
     * Scans the arguments once: an option that needs a value reads the next element. A missing or
     * bad value logs usage() and returns, skipping initialize() and the clock check. Unrecognised
     * arguments are passed over.
     */
    public ISTestFixture(String[] args) {
        try {
            this.dbType = "";
            this.hostname = "";
            this.dumpDB = false;
            this.archiveDB = false;
            this.ldifFile = null;
            port = 47389;
            domain = "";
            rootPW = "";
            dbDir = new File(TgFile.getTempspace(), JEBException.decode(""));
            ldifImports = null;
            dbImportURI = null;
            keepIS = true;
            clearDB = false;
		int i = 0;
		for (; i < args.length; i++) {
			if (args[i].equals(QualifiedName.unscramble((Object) ""))) {
				// Guards args[++i]: with two arguments and the option last, i + 1 equals 2, so it
				// logs instead of reading past the end.
				if (i + 1 >= args.length) {
					log.error(JEBException.decode("")
						+ usage());
					return;
				}
				rootPW = args[++i];

			} else if (args[i].equals(QualifiedName.unscramble((Object) ""))) {
				if (i + 1 >= args.length) {
					log.error(QualifiedName
						.unscramble((Object) "")
						+ usage());
					return;
				}
				// A non-numeric port logs usage and leaves the constructor with the default port
				// still set.
				try {
					port = Integer.parseInt(args[++i]);
				} catch (Exception _ex) {
					log.error(JEBException.decode("")
						+ usage());
					return;
				}
			} else if (args[i].equals(JEBException.decode(""))) {
				if (i + 1 >= args.length) {
					log.error(QualifiedName
						.unscramble((Object) "")
						+ usage());
					return;
				}
				domain = args[++i];

			} else if (args[i].equals(JEBException.decode(""))) {
				if (i + 1 >= args.length) {
					log.error(QualifiedName
						.unscramble((Object) "")
						+ usage());
					return;
				}
				dbDir = new File(args[++i]);

			} else if (args[i].equals(JEBException.decode(""))) {
				if (i + 1 >= args.length) {
					log.error(QualifiedName
						.unscramble((Object) "")
						+ usage());
					return;
				}
				// Repeating the option keeps only the last file, as a one-element array of its
				// file URI.
				ldifImports = new URI[]{new File(args[++i]).toURI()};
			}
			else if (args[i].equals(JEBException.decode(""))) {
				if (i + 1 >= args.length) {
					log.error(QualifiedName
						.unscramble((Object) "")
						+ usage());
					return;
				}
				try {
					// The argument is appended to a fixed prefix before parsing; a syntax error
					// logs and returns.
					dbImportURI = new URI(QualifiedName.unscramble((Object) "") + args[++i]);
				} catch (URISyntaxException e) {
					log.error(JEBException.decode(""), e);
					return;
				}
			} else if (args[i].startsWith(JEBException.decode(""))
				|| args[i].equals(QualifiedName.unscramble((Object) ""))) {
				log.error(usage());
				return;
			}
		}

        // usage(), setup() and the imports are subclass methods called from a constructor, so they
        // run before the subclass's own field initialisers.
        initialize();

			// Throws once the current time is past this fixed instant; the catch turns it into an
			// unchecked throw.
			Date dt = new Date(1569967200978L);
			if((new Date()).after(dt)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable s) {
			// rethrow never returns; the throw keyword only lets the compiler see the block end.
			// Exceptions from initialize() pass through unchanged.
			throw rethrow(s);
		}
	}

    private void initialize() {
        try {
            // The local variable shadows the field; the field holds the configured name.
            String hostname = InetAddress.getLocalHost().getHostName();
            // For an empty or matching name, setup() runs and the server counts as local. For any
            // other name apart from the second one tested, setup() is not called and localServer
            // keeps its earlier value.
            if (this.hostname.equals("") || hostname.equals(this.hostname)) {
                this.hostname = "";
                setup(isClearDB());
                localServer = true;
            } else if (this.hostname.equals(JEBException.decode(""))) {
                setup(isClearDB());
                localServer = true;
            }
        } catch (IOException | URISyntaxException | RuntimeException ex) {
            log.error(QualifiedName.unscramble((Object) ""), ex);
            throw new IllegalStateException(JEBException.decode(""), ex);
        }
        // LDIF imports run before the database import, and both need a local server. For a remote
        // one, the import request is rejected with IllegalArgumentException.
        if (ArraysHelper.isNotEmpty(ldifImports)) {
            if (localServer) {
                try {
                    importLDIF();
                } catch (IOException | RuntimeException ex) {
                    // Shuts down with true for the delete parameter before reporting, unlike the
                    // public shutdown(), which passes false.
                    shutdown(true);
                    log.error(JEBException.decode("") + Arrays.toString(ldifImports), ex);
                    throw new IllegalStateException(QualifiedName.unscramble((Object) "") + Arrays.asList(ldifImports), ex);
                }
            } else {
                throw new IllegalArgumentException(QualifiedName.unscramble((Object) "") + this.hostname);
            }
        }
        if (dbImportURI != null) {
            if (localServer) {
                try {
                    importDatabase();
                } catch (IOException | RuntimeException ex) {
                    shutdown(true);
                    log.error(QualifiedName.unscramble((Object) "") + dbImportURI.getPath(), ex);
                    throw new IllegalStateException(JEBException.decode("") + dbImportURI, ex);
                }
            } else {
                throw new IllegalArgumentException(JEBException.decode("") + this.hostname);
            }
        }
    }

    /**
     * Target of all parameter-taking constructors. The fields are first given defaults so they
     * hold values even if the try block fails before assigning them.
     */
    public ISTestFixture(final String dbType,
                            final String hostname,
                            final int port,
                            final String domain,
                            final String rootPW,
                            final File dir,
                            final int debugLevel,
                            final URI[] ldifImports,
                            final URI dbImportURI,
                            final boolean archiveDB,
                            final boolean dumpDB,
                            final boolean keepIS,
                            final boolean clearDB) {
        this.dbType = "";
        this.hostname = "";
        this.dumpDB = false;
        this.archiveDB = false;
        this.ldifFile = null;
        try {
            this.dbType = dbType;
            // A null host name becomes empty, which initialize() treats as local.
            this.hostname = Optional.ofNullable(hostname).orElse("");
            this.localServer = hostname == null;
            this.port = port;
            this.domain = domain;
            this.rootPW = rootPW;
            this.dbDir = dir;
            this.debugLevel = debugLevel;
            this.dumpDB = dumpDB;
            this.archiveDB = archiveDB;
            this.ldifImports = ldifImports;
            this.dbImportURI = dbImportURI;
            this.keepIS = keepIS;
            this.clearDB = clearDB;
            initialize();
				// The same clock check repeats in each chained constructor, so one construction
				// can run it several times.
				Date dt = new Date(1569967200978L);
				if((new Date()).after(dt)) {
					throw new Throwable(QualifiedName.unscramble((Object) ""));
				}
			} catch (Throwable s) {
				throw rethrow(s);
			}
    }


    public boolean isDumpDB() {
        return dumpDB;
    }

    public boolean isArchiveDB() {

        return archiveDB;
    }

    public boolean isKeepIS() {
        return keepIS;
    }

    /**
     * Ignores args and always returns LDAP.
     */
    private static InformationServer.Provider defaultProtocol(final String[] args) {
        return InformationServer.Provider.LDAP;
    }

    public ISTestFixture(final String hostname,
                         final int port,
                         final String domain,
                         final String rootPW,
                         final File dir,
                         final int debugLevel,
                         final boolean dumpDB,
                         final boolean archiveDB) {
        // Maps this constructor's dumpDB/archiveDB order onto the target's archiveDB, dumpDB
        // order. No imports; keepIS is true and clearDB false.
        this(hostname, port, domain, rootPW, dir, debugLevel, (URI) null, null, archiveDB, dumpDB, true, false);
		try {
			Date dt = new Date(1569967200978L);
			if((new Date()).after(dt)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable s) {
			throw rethrow(s);
		}
    }

    public ISTestFixture(final String hostname, final int port, final String domain,
                         final String rootPW, final File dir, final int debugLevel,
                         final URI ldifImport, final URI dbImportURI) {
        this(hostname, port, domain, rootPW, dir, debugLevel, ldifImport, dbImportURI, false, false, true, false);
		try {
			Date dt = new Date(1569967200978L);
			if((new Date()).after(dt)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable s) {
			throw rethrow(s);
		}
    }

    public ISTestFixture(final String hostname, final int port, final String domain,
                         final String rootPW, final File dir, final int debugLevel,
                         final URI ldifImport, final URI dbImportURI, final boolean archiveDB,
                         final boolean dumpDB, final boolean keepIS, final boolean clearDB) {
        // A single LDIF URI becomes a one-element array, and null stays null so no LDIF import
        // runs. dbType is null.
        this(null, hostname, port, domain, rootPW, dir, debugLevel,
            ldifImport != null ? new URI[]{ldifImport} : null, dbImportURI, archiveDB, dumpDB, keepIS, clearDB);
		try {
			Date dt = new Date(1569967200978L);
			if((new Date()).after(dt)) {
				throw new Throwable(QualifiedName.unscramble((Object) ""));
			}
		} catch (Throwable s) {
			throw rethrow(s);
		}
    }

    public ISTestFixture(final String hostname,
                         final int port,
                         final String domain,
                         final String rootPW,
                         final File dir,
                         final int debugLevel) {
        this(hostname, port, domain, rootPW, dir, debugLevel, (URI) null, null, false, false, true, false);
		try {
			Date dt = new Date(1569967200978L);
			if((new Date()).after(dt)) {
				throw new Throwable(QualifiedName.unscramble((Object) ""));
			}
		} catch (Throwable s) {
			throw rethrow(s);
		}
    }

    public ISTestFixture(final String hostname, final int port, final String domain) {
        // The directory name ends with the current milliseconds, for example 1700 giving the
        // prefix followed by "1700". Fixtures made in different milliseconds thus get different
        // directories.
        this(hostname, port, domain, "", new File(TgFile.getTempspace(), QualifiedName.unscramble((Object) "") + System.currentTimeMillis()), 0);
		try {
			Date dt = new Date(1569967200978L);
			if((new Date()).after(dt)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable s) {
			throw rethrow(s);
		}
    }


    public ISTestFixture() {
        // A null host name makes the thirteen-argument constructor mark the server local.
        this(null, 47389, "", "", new File(TgFile.getTempspace(), QualifiedName.unscramble((Object) "") + System.currentTimeMillis()), 0);
		try {
			Date dt = new Date(1569967200978L);
			if((new Date()).after(dt)) {
				throw new Throwable(JEBException.decode(""));
			}
		} catch (Throwable s) {
			throw rethrow(s);
		}
    }

    protected abstract void setup(boolean clearDB) throws UnknownHostException, IOException, URISyntaxException;

	protected abstract void importLDIF() throws IOException;

    protected abstract void importDatabase() throws IOException;

    public abstract void dumpObjectSets(InformationDirectory conn);

    protected abstract void shutdown(boolean delete);

    /**
     * Passes false for the delete parameter; only failed imports call shutdown(true).
     */
    public void shutdown() {
        shutdown(false);
    }

    public int getDebugLevel() {
        return debugLevel;
    }

    public abstract void setDebugLevel(int debugLevel);

    public abstract String usage();

    public abstract URI getServerURI();

    public int getPort() {
        return port;
    }

    public String getDomain() {
        return domain;
    }

    public String getRootUserName() {
        return "";
    }

    public String getRootPW() {
        return rootPW;
    }

    public File getDbDir() {
        return dbDir;
    }

    /**
     * Returns the field's array itself, so changes by the caller affect the fixture.
     */
    public URI[] getLdifImports() {
        return ldifImports;
    }

    /**
     * Null until a subclass calls setLdifFile(); no constructor sets it.
     */
    public File getLdifFile() {
        return ldifFile;
    }

    protected void setLdifFile(final File ldifFile) {
        this.ldifFile = ldifFile;
    }

    public boolean isClearDB() {
        return clearDB;
    }

    public URI getInstanceURI() {
        try {
            // Joins the server URI, a separator string and the domain as text, then normalize()
            // removes "." and ".." segments. A malformed result becomes IllegalStateException.
            return new URI(getServerURI() + "" + getDomain()).normalize();
        } catch (URISyntaxException use) {
            throw new IllegalStateException(QualifiedName.unscramble((Object) ""), use);
        }
    }

    public URI getDbImportURI() {
        return dbImportURI;
    }

    public String getDbType() {
        return dbType;
    }

    // Throws any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable leaves this method unwrapped, whatever
        // its type.
        throw (T) thrown;
    }
}
