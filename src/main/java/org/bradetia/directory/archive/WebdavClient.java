/*
 * Wraps a single WebDAV session, held in a WebdavResource from the Apache WebDAV client library,
 * behind a shell-like set of commands for moving between collections, listing, uploading,
 * downloading, creating, deleting, locking and querying properties. Two pieces of state are shared
 * by every call: the resource's own current path, which cd, ls, exists, read and mkCollection
 * move, and basePath, the working collection that cd, exists and read build paths on. Relative
 * arguments are resolved by checkUri against the resource's current path and cleaned by normalize.
 * Most operations catch their failures and pass them to handleException, which logs them and
 * throws a WebdavException. The constructor opens the session; after close or disconnect, calls
 * routed through checkUri throw "not connected".
 */
package org.bradetia.directory.archive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpURL;
import org.apache.log4j.Logger;
import org.apache.webdav.lib.Lock;
import org.apache.webdav.lib.Property;
import org.apache.webdav.lib.PropertyName;
import org.apache.webdav.lib.ResponseEntity;
import org.apache.webdav.lib.WebdavException;
import org.apache.webdav.lib.WebdavResource;
import org.apache.webdav.lib.properties.LockDiscoveryProperty;
import org.bradetia.directory.DirectoryException;
import org.bradetia.util.io.TgFile;

/**
 * a webdav client with a simple stateful api
 */

public class WebdavClient {

    /**
     * Shared by the static connect method as well as the instance methods, so it has to be static.
     */
    private static final Logger log = Logger.getLogger(WebdavClient.class);

    /**
     * System property keys that connect reads to decide whether the session goes through an HTTP
     * proxy.
     */
    public static final String PROXYHOST = "org.bradetia.directory.archive.ProxyHost";
    public static final String PROXYPORT = "org.bradetia.directory.archive.ProxyPort";

    /**
     * The live session; its current path moves with many calls, and it is null after disconnect.
     */
    private WebdavResource webdavResource;
    private final String baseHost;
    private final int basePort;
    /**
     * Working collection; setPath stores it normalized and ending in "/", while the constructor
     * stores the argument exactly as given.
     */
    private String basePath;
    private final File dir = new File(".");

    /**
     *
     * @param baseHost
     * @param basePort
     * @param basePath
     * @param userName
     * @param password
     * @throws HttpException
     * @throws IOException
     */
    public WebdavClient(final String baseHost, final int basePort, final String basePath, final String userName,
            final String password) throws HttpException, IOException {
        // Fields are assigned before connecting, so basePath holds the raw constructor argument
        // until setPath or cd replaces it.
        this.baseHost = baseHost;
        this.basePort = basePort;
        this.basePath = basePath;
        // a WebdavResource object represents a resource on a webDAV server
        // including pointer to session state
        webdavResource = connect(baseHost, basePort, basePath, userName, password);
    }

    /**
     * Keeps basePath in a fixed form so callers can append a bare name to it, e.g. "a\\b" becomes
     * "/a/b/".
     */
    public void setPath(String path) {
        if (!path.endsWith("/")) {
            path += "/";
        }
        basePath = normalize(path);
    }

    public String getPath() {
        return basePath;
    }

    /**
     * Change current working collection
     *
     * @param path
     *            Path of collection to cd to.
     */
    public void cd(String path) {
        log.debug("cd: " + path);
        // The working path always ends in "/", so joining it with "/" leaves an empty segment that
        // the first ".." removes. Example: basePath "/a/b/" and ".." give "/a/b//../../", which
        // normalizes to "/a/", whereas a single ".." would only reach "/a/b/".
        if (path.endsWith("..")) {
            // to facilitate cd similar to unix
            path += "/..";
        }
        try {
            // The doubled slashes produced by the join are collapsed by normalize, so "/a/" plus
            // "x" ends up as "/a/x/".
            final String cdPath = checkUri(basePath + "/" + path + "/");
            log.debug("cdPath: " + cdPath);
            // The resource is moved before the checks, so it has already left the old collection
            // when one of the exceptions below is thrown.
            webdavResource.setPath(cdPath);
            if (!webdavResource.exists()) {
                throw new WebdavException(path + ": path not found");
            }
            if (!webdavResource.isCollection()) {
                throw new WebdavException(path + ": not a collection");
            }
            // Copies the server's path back into basePath only after both checks pass, so a failed
            // cd leaves the working collection unchanged.
            setPath(webdavResource.getPath());
        } catch (final IOException | WebdavException ex) {
            // The exceptions thrown above land here as well and come back out rewrapped under a
            // general WebDAV error message.
            handleException(ex);
        }
    }

    /**
     * close connection
     *
     * @throws IOException
     */
    public void close() throws IOException {
        // Same effect as disconnect; provided so callers can use a close-style method.
        disconnect();
    }

    /**
     * Remove resource
     *
     * @param path
     *            Path of resource to remove.
     */
    public void delete(final String path) {
        log.debug("delete: " + path);
        try {
            // The resolved absolute path is what the DELETE is sent to.
            basePath = checkUri(path);
            final boolean bool = webdavResource.deleteMethod(basePath);
            // A false result from the library is turned into an exception that carries the
            // server's status message.
            if (!bool) {
                throw new DirectoryException("delete failed: " + webdavResource.getStatusMessage());
            }
            log.debug("delete succeeded.");
        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        }
    }

    /**
     *
     * @throws IOException
     */
    public void disconnect() throws IOException {
        log.debug("disconnect");
        try {
            // The field is cleared in finally, so the client counts as disconnected even if close
            // throws.
            webdavResource.close();
        } finally {
            webdavResource = null;
        }
    }

    /**
     * Lock resource
     *
     * @param path
     *            Path of resource to lock.
     */
    public void lock(String path) {
        // method: lockMethod
        log.debug("lock " + path);
        try {
            // Relative names are resolved against the resource's current path, not against
            // basePath.
            path = checkUri(path);
            final boolean bool = webdavResource.lockMethod(path);

            if (bool) {
                log.info("lock succeeded.");
            } else {
                // A refused lock becomes an exception instead of a return value, so callers see a
                // lock failure only as a thrown exception.
                throw new DirectoryException("lock failed: " + webdavResource.getStatusMessage());
            }
        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        }
    }

    /**
     * Display active locks on a resource.
     *
     * @param path
     *            Path of resource to check.
     */
    public void locks(String path) {
        // method: lockDiscoveryPropertyFindMethod
        try {
            path = checkUri(path);
            // Asks the server for the lockdiscovery property of the resolved path.
            final LockDiscoveryProperty lockDiscoveryProperty = webdavResource.lockDiscoveryPropertyFindMethod(path);
            // A missing property is only logged, and the method returns without throwing.
            if (lockDiscoveryProperty == null) {
                log.info("Server did not return a LockDiscoveryProperty: " + webdavResource.getStatusMessage());
                return;
            }
            final Lock[] locks = lockDiscoveryProperty.getActiveLocks();
            // Printing, including the case with no active locks, is left to showLocks.
            showLocks(path, locks);
        } catch (final Exception ex) {
            handleException(ex);
        }
    }

    /**
     * List contents of collection, alike unix-ls
     *
     * @param options
     *            Options as per unix-ls.
     * @param path
     *            Path or resource to list (optional).
     */
    public void ls(final String options, final String path) {
        // method: list
        log.debug("ls " + options + path);
        // Short format is the default. The 'l' is only noticed after the first character, so "-l"
        // selects long format while "l" alone does not.
        char option = 'F';
        if (options != null && options.indexOf('l') > 0) {
            option = 'l';
        }
        try {
            String _path;
            // In both branches the resource is moved to the listed collection and stays there, so
            // later relative paths resolve inside it.
            if (path != null) {
                _path = checkUri(path + "/");
                webdavResource.setPath(_path);
            } else {
                // "./" resolves to the current path, so a null path lists the collection the
                // resource is already in.
                _path = checkUri("./");
                webdavResource.setPath(_path);
            }
            switch (option) {
            case 'F': {
                final String list[] = webdavResource.list();
                int i;
                // Names are padded to 25 characters and wrapped three to a line. Example: with 4
                // entries a line break follows the third, the loop ends with i = 4, and 4 % 3 = 1
                // triggers the closing println.
                for (i = 0; i < list.length; i++) {
                    System.out.print(list[i] + " ");
                    for (int j = list[i].length(); j < 25; j++) {
                        System.out.print(" ");
                    }
                    if (i % 3 == 2) {
                        System.out.println();
                    }
                }
                // Adds the closing line break only when the last row is partly filled; a multiple
                // of three was already ended inside the loop.
                if (list.length > 0 && i % 3 != 0) {
                    System.out.println();
                }
                break;
            }
            case 'l': {
                // Each element is a String array of columns, which the switch below lays out one
                // column at a time.
                final Vector basiclist = webdavResource.listBasic();
                for (int i = 0; i < basiclist.size(); i++) {
                    final String[] longFormat = (String[]) basiclist.elementAt(i);
                    for (int j = 0; j < longFormat.length; j++) {
                        final String s = longFormat[j];
                        final int len = s.length();
                        switch (j) {
                        // Column 0 is left-aligned in a 20-character field; longer values push the
                        // following columns to the right.
                        case 0:
                            System.out.print(s);
                            for (int k = len; k < 20; k++) {
                                System.out.print(" ");
                            }
                            break;
                        // Column 1 is right-aligned in 10 characters, e.g. a 3-character value
                        // gets 7 leading spaces.
                        case 1:
                            for (int k = 10 - len; k > 0; k--) {
                                System.out.print(" ");
                            }
                            System.out.print(s + " ");
                            break;
                        // Column 2 is cut to 20 characters and then padded, so it never takes more
                        // than its 21-character slot.
                        case 2:
                            System.out.print(" " + (len > 20 ? s.substring(0, 20) : s));
                            for (int k = len; k < 20; k++) {
                                System.out.print(" ");
                            }
                            break;
                        // Any further columns are printed as they are, each after one space.
                        default:
                            System.out.print(" " + s);
                            break;
                        }
                    }
                    System.out.println();
                }
                break;
            }
            }
        } catch (final Exception ex) {
            handleException(ex);
        }
    }

    public boolean exists(final String path) throws HttpException {
        boolean result = false;
        try {
            log.debug("exists " + path);
            // The current path is saved so the lookup can move the resource temporarily and put it
            // back afterwards.
            final String cwp = webdavResource.getPath();
            // The name is resolved against basePath, not against the resource's current path as
            // checkUri would do.
            final String absPath = normalize(basePath + "/" + path);
            webdavResource.setPath(absPath);
            if (webdavResource.exists()) {
                result = true;
            }
            // Restoring the saved path keeps the check from changing where relative calls resolve.
            webdavResource.setPath(cwp);
        } catch (final IOException ioex) {
            handleException(ioex);
        }
        return result;
    }

    /**
     * Make new collection
     *
     * @param newCollection
     *            Path of new collection to create.
     * @throws HttpException
     * @throws IOException
     */
    public void mkCollection(String newCollection) throws IOException, HttpException {
        // method: mkcolMethod
        log.debug("mkCollection " + newCollection);
        try {
            log.debug("current server path: " + webdavResource.getPath());
            // Ensures the current path ends in "/" so the relative name is resolved as a child.
            // Example: "/a" and "b" give "/a/b/"; without the slash they would join as "/ab/".
            String path = webdavResource.getPath();
            if (!path.endsWith("/")) {
                path += "/";
            }
            webdavResource.setPath(path);
            // The trailing slash marks the target as a collection, and checkUri resolves a
            // relative name against the path set just above.
            newCollection = checkUri(newCollection + "/");
            final boolean result = webdavResource.mkcolMethod(newCollection);
            if (!result) {
                throw new DirectoryException("mkCollection failed: " + webdavResource.getStatusMessage());
            }
            log.info("collection created");
        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        }
    }

    /**
     * Retrieve properties of resource/collection using propfind (depth 0)
     *
     * @param path
     *            Path of collection or resource.
     */
    public void propfindall(String path) {
        log.debug("propfindall " + path);

        // Depth 0 limits the PROPFIND to the resource itself and does not include its members.
        try {
            path = checkUri(path);
            final Enumeration responses = webdavResource.propfindMethod(path, 0);
            // Only the first response is read, which at depth 0 is the resource itself.
            if (responses.hasMoreElements()) {
                final ResponseEntity response = (ResponseEntity) responses.nextElement();
                // returns all properties
                final Enumeration properties = response.getProperties();
                while (properties.hasMoreElements()) {
                    final Property property = (Property) properties.nextElement();
                    // Properties are written at debug level only, so nothing appears unless debug
                    // logging is enabled.
                    log.debug("   " + property.getName() + " : " + property.getPropertyAsString());
                }
            } else {
                // No response at all is treated as a failure and reported with the latest status
                // message.
                throw new DirectoryException("propfindall failed (no response received): "
                        + webdavResource.getStatusMessage());
            }
        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        }
    }

    /**
     * Set property
     *
     * @param path
     *            Path of resource or collection.
     * @param prop
     *            property name
     * @param value
     *            property value as string
     */
    private void proppatch(final String path, String prop, final String value) {
        // method: proppatchMethod
        String name = prop;
        try {
            log.debug("Putting property(" + name + ", " + value + ") to '" + path + "': ");
            // The property name is always placed in the "DAV:" namespace, so only properties in
            // that namespace can be set this way.
            final PropertyName pName = new PropertyName("DAV:", name);
            final boolean bool = webdavResource.proppatchMethod(path, pName, value, true);
            if (bool) {
                log.info("proppatch succeeded.");
            } else {
                throw new DirectoryException("proppatch failed: " + webdavResource.getStatusMessage());
            }
        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        }
    }

    /**
     * Put file contents to remote location.
     *
     * @param filename
     *            name of the file below the current path
     * @param stream
     *            the stream to upload
     *
     */
    public void put(final String filename, final InputStream stream) {
        // method: putMethod
        final int SIZE = 128;
        // this method works only with file. so we have to build a temporary file and copy the stream to this.
        final String path = webdavResource.getPath();
        log.debug("put " + filename + " to " + path);
        File tmp = null;
        try {
            // A temporary file from TgFile is the staging area; it is removed in the finally block
            // below whether or not the upload succeeds.
            tmp = TgFile.getTemp("tgarchive", true);
            final FileOutputStream fos = new FileOutputStream(tmp);
            final byte[] buf = new byte[SIZE];
            int length = 0;
            // Copies in 128-byte chunks until read returns zero or less, flushing whenever the
            // stream reports no bytes ready.
            while ((length = stream.read(buf, 0, buf.length)) > 0) {
                fos.write(buf, 0, length);
                if (stream.available() < 1) {
                    fos.flush();
                }
            }
            if (length < 0) {
                fos.close();
            }
        } catch (final IOException e) {
            // An error while copying stops the method before any upload is attempted and is
            // rethrown as a DirectoryException.
            throw new DirectoryException("an error occured when creating temporary copy to " + tmp.getAbsolutePath(), e);
        }

        try {
            // getPath returns basePath, which setPath keeps absolute and ending in "/", so the
            // filename is appended directly. Example: "/docs/" and "x.txt" give "/docs/x.txt".
            final String dest = checkUri(getPath() + filename);
            log.debug("uploading to '" + dest + "': ");
            final boolean result = webdavResource.putMethod(dest, tmp);
            if (result) {
                log.debug("put succeeded.");
            } else {
                throw new DirectoryException("put failed: " + webdavResource.getStatusMessage());
            }
        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        } finally {
            try {
                // Deleting in finally keeps temporary copies from building up after failed
                // uploads.
                tmp.delete();
            } catch (final Exception exp) {
                log.warn("an error occured when removing temporary copy " + tmp.getAbsolutePath(), exp);
            }
        }
    }

    /**
     * Print current working collection
     */
    public void pwc() {
        // Writes basePath, not the resource's current path, which ls or put may have moved
        // elsewhere.
        log.info(getPath());
    }

    /**
     * Downloads to a local file. The server path is appended to basePath without a separator, so
     * it must not begin with "/" when basePath already ends in one.
     */
    public void read(final String serverFilePath, final String file) throws IOException, HttpException {
        final File ff = new File(file);
        // The resource stays on the file's path afterwards, so later relative calls resolve
        // against it.
        webdavResource.setPath(basePath + serverFilePath);
        log.debug("read from path: " + webdavResource.getPath());
        // method: getMethod
        webdavResource.getMethod(ff);
    }

    /**
     * read resource from webdav server and return an InputStream
     *
     * @param serverFilePath
     *            the complete path to the file
     * @return an InputStream
     * @throws IOException
     * @throws HttpException
     */
    public InputStream read(final String serverFilePath) throws IOException, HttpException {
        // Builds the path by the same rule as the file-based read and returns the GET response
        // body as a stream.
        webdavResource.setPath(basePath + serverFilePath);
        log.debug("read from path: " + webdavResource.getPath());
        return webdavResource.getMethodData();
    }

    /**
     * Display the latest HTTP status message.
     */
    public void status() {
        // Reports the status of the most recent request made on the session.
        log.info("WebDAV status: " + webdavResource.getStatusMessage());
    }

    /**
     * Unlock resource.
     *
     * @param path
     */
    public void unlock(String path) {
        log.debug("unlock " + path);
        try {
            // As with lock, the path is resolved against the resource's current path.
            path = checkUri(path);
            final boolean bool = webdavResource.unlockMethod(path);
            if (bool) {
                log.info("unlock succeeded.");
            } else {
                // A refused unlock is reported as an exception carrying the status message.
                throw new DirectoryException("unlock failed: " + webdavResource.getStatusMessage());
            }

        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        }
    }

    /**
     * Connect to WebDAV server.
     *
     * @param baseHost
     * @param basePort
     * @param basePath
     * @param userName
     * @param password
     * @return WebdavResource.
     * @throws HttpException
     * @throws IOException
     */
    private static WebdavResource connect(final String baseHost, final int basePort, final String basePath,
            final String userName, final String password) throws HttpException, IOException {
        WebdavResource webdavResource = null;
        // Host, port and path form the session URL; credentials are attached only when a user name
        // is given.
        final HttpURL url = new HttpURL(baseHost, basePort, basePath);

        if (userName != null) {
            url.setUserinfo(userName, password);
        }

        String proxyHost = null;
        // The proxy is used only if the property is set and not empty, and the name is replaced by
        // its canonical host name.
        if (System.getProperty(PROXYHOST) != null && System.getProperty(PROXYHOST).length() > 0) {
            proxyHost = System.getProperty(PROXYHOST);
            try {
                final InetAddress ph = InetAddress.getByName(proxyHost);
                proxyHost = ph.getCanonicalHostName();
            } catch (final Exception exp) {
                log.warn("unable to resolve proxyhost " + proxyHost, exp);
                proxyHost = null;
            }
        }

        int proxyPort = -1;
        if (proxyHost != null) {
            // we have a proxy host so get/set the proxyport
            if (System.getProperty(PROXYPORT) != null && System.getProperty(PROXYPORT).length() > 0) {
                // Integer.getInteger reads the same property and parses it as a number; a value
                // such as "abc" yields null, proxyPort stays -1, and the session then connects
                // without the proxy.
                final Integer pp = Integer.getInteger(PROXYPORT);
                if (pp == null) {
                    log.warn("unable to get proxyport " + System.getProperty(PROXYPORT));
                } else {
                    proxyPort = pp;
                }
            } else {
                // A proxy host set without a port falls back to port 80.
                log.info("use default proxyport 80");
                proxyPort = 80;
            }
        }

        // check if we have a proxy or not
        if (proxyHost != null && proxyPort >= 0) {
            log.info("create WebDAVResource with " + url + ", " + proxyHost + ":" + proxyPort);
            webdavResource = new WebdavResource(url, proxyHost, proxyPort);
        } else {
            webdavResource = new WebdavResource(url);
        }
        return webdavResource;
    }

    /**
     * Perform checks against current webdavResource and normalize input uri.
     *
     * @param uri
     *            URI to check. If null, current path of webdavResource is returned. The uri may be relative to the current path or may be
     *            absolute.
     *
     * @return URI relative to current path of webdavResource.
     *
     * @throws IOException
     */
    private String checkUri(String uri) throws IOException {
        // Every path-taking operation goes through here, so after disconnect they fail with "not
        // connected".
        if (webdavResource == null) {
            throw new IOException("not connected");
        }
        // Null means the current path of the resource itself.
        if (uri == null) {
            uri = webdavResource.getPath();
        }
        // Relative URIs are prefixed with the resource's current path without adding a separator,
        // so that path needs its trailing "/". Example: "/a/" and "b" give "/a/b".
        if (!uri.startsWith("/")) {
            uri = webdavResource.getPath() + uri;
        }
        return normalize(uri);
    }

    /**
     * Check exception type and throw proper DirectoryException.
     *
     * @param ex
     *            Exception to handle.
     *
     * @throws DirectoryException
     */
    private void handleException(final Exception ex) throws DirectoryException {
        // Every branch throws, so callers return through an exception, never normally. The 405
        // (method not allowed) and 401 (unauthorized) HTTP statuses get their own messages.
        if (ex instanceof HttpException) {
            if (webdavResource.getStatusCode() == 405) {
                log.error("WebDAV method not allowed: is WebDAV enabled? ", ex);
                throw new WebdavException("WebDAV method not allowed: is WebDAV enabled?" + '\n' + ex);
            } else if (webdavResource.getStatusCode() == 401) {
                log.error("unauthorized call to WebDAV method", ex);
                throw new WebdavException("unauthorized call to WebDAV method" + '\n' + ex);
            } else {
                log.error("HTTP error while executing WebDAV method", ex);
                throw new WebdavException("HTTP error while executing WebDAV method" + '\n' + ex);
            }
        } else {
            // Non-HTTP failures are logged under the latest status message, and the thrown
            // exception carries the original exception's text.
            log.error(webdavResource.getStatusMessage(), ex);
            throw new WebdavException("error while executing WebDAV method" + '\n' + ex);
        }
    }

    /**
     * Normalize string. If path is null, return null.
     */
    private String normalize(final String path) {
        // Makes paths absolute with forward slashes, then removes "." segments, ".." segments
        // together with their parents, and doubled slashes, in that order.
        if (path == null) {
            return null;
        }

        String normalized = path;

        if (normalized.indexOf('\\') >= 0) {
            normalized = normalized.replace('\\', '/');
        }

        if (!normalized.startsWith("/")) {
            normalized = "/" + normalized;
        }

        for (;;) {
            final int index = normalized.indexOf("/./");
            if (index < 0) {
                break;
            }
            // Cuts out "/." and keeps the following slash, e.g. "/a/./b" becomes "/a/b". A
            // trailing "/." is left alone because no slash follows it.
            normalized = normalized.substring(0, index) + normalized.substring(index + 2);
        }

        for (;;) {
            final int index = normalized.indexOf("/../");
            if (index < 0) {
                break;
            }
            // A ".." directly under the root returns "/" at once, which drops everything after it.
            if (index == 0) {
                return "/";
            }
            // Removes the parent segment together with "/..". Example: "/a/b/../c" has index 4 and
            // index2 2, which gives "/a" + "/c" = "/a/c".
            final int index2 = normalized.lastIndexOf('/', index - 1);
            normalized = normalized.substring(0, index2) + normalized.substring(index + 3);
        }

        for (;;) {
            final int index = normalized.indexOf("//");
            if (index < 0) {
                break;
            }
            // Runs after the ".." pass, so an empty segment between two slashes has already been
            // consumed there, e.g. in "/a/b//../" the ".." removes the empty segment, not "b".
            normalized = normalized.substring(0, index) + normalized.substring(index + 1);
        }

        return normalized;

    }

    /**
     * Print usage for SlideClient
     */
    private void printSlideClientUsage() {
        // Prints a command summary to standard output.
        System.out.println("Commands:");
        System.out.println("  close                         Close current connection");
        System.out.println("  help                          Print this help message");
        System.out.println("  lpwd                          Print local working directory");
        System.out.println("  lls [-lF] [path]              List contents of local directory");
        System.out.println("  pwc                           Print working collection");
        System.out.println("  cd [path]                     Change working collection");
        System.out.println("  ls [-lF] [path]               List contents of collection");
        System.out.println("  status                        Print latest http status message");
        System.out.println("  put {URL|file} [path]         Put a given file or URL to path");
        System.out.println("  mkcol path ...                Make new collections");
        System.out.println("  delete path ...               Delete resources");
        System.out.println("  lock path                     Lock specified resource");
        System.out.println("  unlock path                   Unlock specified resource");
        System.out.println("  locks [<path>]                Displays locks on specified resource");
        System.out.println("  propfindall path property ...     Print value of specified property");
    }

    /**
     * Print value of specified property
     *
     * @param path
     *            Path of collection or resource.
     * @param properties
     *            List of properties to print.
     *
     */
    private void propfind(String path, final Vector properties) {
        // method: propfindMethod
        try {
            // The path is resolved like the other commands and queried for the properties named in
            // the vector.
            path = checkUri(path);
            log.debug("Getting properties '" + path + "': ");
            final Enumeration propertyValues = webdavResource.propfindMethod(path, properties);

            // Each returned value is logged at info level, and an empty result is reported as a
            // failure.
            if (propertyValues.hasMoreElements()) {
                while (propertyValues.hasMoreElements()) {
                    log.info(propertyValues.nextElement());
                }
            } else {
                throw new DirectoryException("propfind failed: " + webdavResource.getStatusMessage());
            }
        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        }
    }

    /**
     * Display locks.
     *
     * @param path
     * @param locks
     */
    private void showLocks(final String path, final Lock[] locks) {
        // A null or empty array only prints a "No locks" line.
        if ((locks == null) || (locks.length == 0)) {
            System.out.println("No locks on " + path);
            return;
        }
        System.out.println("Locks for " + path + ":");
        System.out.println("------------------------------------------------------------");
        for (final Lock lock : locks) {
            final int lockScope = lock.getLockScope();
            // Scope 0 prints exclusive, 1 shared and -1 unknown. Any other value prints an error
            // line and ends the whole listing, including the remaining locks.
            switch (lockScope) {
            case 0: {
                System.out.print("Exclusive ");
                break;
            }
            case 1: {
                System.out.print("Shared ");
                break;
            }
            case -1: {
                System.out.print("Unknown scope ");
                break;
            }
            default: {
                System.out.println("!!! Internal error !!!");
                return;
            }
            }
            final int lockType = lock.getLockType();
            // Only 0 (write) and -1 (unknown) are accepted; any other type ends the listing in the
            // same way.
            switch (lockType) {
            case 0: {
                System.out.println("write lock");
                break;
            }
            case -1: {
                System.out.println("unknown type");
                break;
            }
            default: {
                System.out.println("!!! Internal error !!!");
                return;
            }
            }

            final int depth = lock.getDepth();
            // -1 prints no depth line, and Integer.MAX_VALUE is shown as infinity.
            switch (depth) {
            case -1: {
                break;
            }
            case Integer.MAX_VALUE: {
                System.out.println("   depth: infinity");
                break;
            }
            default: {
                System.out.println("   depth: " + depth);
                break;
            }
            }

            final String owner = lock.getOwner();
            // Owner, timeout and token are optional; null, or -1 for the timeout, leaves their
            // lines out.
            if (owner != null) {
                System.out.println("   owner: " + owner);
            }

            final int timeout = lock.getTimeout();
            if (timeout != -1) {
                System.out.println("   timeout: " + timeout);
            }

            final String token = lock.getLockToken();
            if (token != null) {
                System.out.println("   token: " + token);
            }
        }
    }

    /**
     * Update or checkout VersionControlled resource.
     *
     * @param path
     *            Path of resource.
     * @param version
     *            Path of version resource.
     *
     */
    private void update(String path, final String version) {
        // method: updateMethod
        log.debug("update " + path + ", version: " + version);
        try {
            // The resolved path is passed with the version argument unchanged.
            path = checkUri(path);
            final boolean bool = webdavResource.updateMethod(path, version);
            if (bool) {
                log.info("update succeeded.");
            } else {
                // A false result becomes an exception with the server's status message.
                throw new DirectoryException("update failed: " + webdavResource.getStatusMessage());
            }
        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        }
    }

    /**
     * Create VersionControlled resource.
     *
     * @param path
     *            Path of unversioned resource.
     *
     */
    private void versioncontrol(final String path) {
        // method: versionControlMethod
        log.debug("versioncontrol " + path);
        try {
            // The resolved path is also stored in basePath before the request is sent.
            basePath = checkUri(path);
            log.debug("setting up VersionControl '" + basePath + "': ");
            final boolean bool = webdavResource.versionControlMethod(basePath);
            if (bool) {
                log.info("versionControl succeeded.");
            } else {
                throw new DirectoryException("versionControl failed: " + webdavResource.getStatusMessage());
            }
        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        }
    }

    /**
     * Create VersionControlled resource based on a checked-in version resource.
     *
     * @param path
     *            Path of unversioned resource.
     *
     * @param target
     *            URL of checked-in version resource.
     *
     */
    private void versioncontrol(final String target, final String path) {
        // method: versionControlMethod
        log.debug("versioncontrol " + path);
        try {
            basePath = checkUri(path);
            log.debug("creating versioncontroled Resource '" + target + "' based on '" + basePath + "' : ");
            // The path passed here is the argument as given, while the resolved form is stored in
            // basePath and appears only in the log line.
            final boolean bool = webdavResource.versionControlMethod(path, target);
            if (bool) {
                log.info("versionControl succeeded.");
            } else {
                // A false result is reported as an exception carrying the status message, as in
                // the other commands.
                throw new DirectoryException("versionControl failed: " + webdavResource.getStatusMessage());
            }
        } catch (final IOException | RuntimeException ex) {
            handleException(ex);
        }

    }

}
