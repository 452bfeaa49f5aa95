/*
 * Stores and reads document content records on a WebDAV server through a WebdavClient. The
 * constructor splits the base URI's user info into name and password and opens the client on its
 * host, port and path. The inherited store maps each record to a URI under the base path built
 * from POID parts and takes the record's content stream. writeStream then walks the path below the
 * base, creating missing collections, and uploads. retrieve strips the base path and reads the
 * rest, and both depend on resetting the shared client's current path first.
 */
package org.bradetia.directory.archive;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentContent;
import org.bradetia.directory.DirectoryException;
import org.bradetia.util.json.JSONML;
import org.bradetia.util.system.OperatingSystemDetails;

public class RemoteArchive extends Archive {


    private static final org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(org.bradetia.directory.archive.RemoteArchive.class);
    /**
     * Only the DocumentContent class name is registered. So getSupportedTypes returns that one
     * name, and the casts in map2URI and openStream rely on store's type check.
     */
    static final java.util.Map attributesByType = new java.util.HashMap();
    /** remote archive host */
    protected String host, basePath;
    protected int port;
    /**
     * Set once in the constructor. setPath and cd move its current collection, so each write and
     * read resets it first.
     */
    protected WebdavClient client = null;
    /** base uri, a record's uri = base + parts of the record's poid */
    protected URI baseUri = null;

    static {
        attributesByType.put(DocumentContent.class.getName(), new String[]{""});
    }


    public RemoteArchive(java.net.URI uri) {
        // The null check must come before getScheme. A URI without a scheme would still fail with
        // NullPointerException at getScheme().equals.
        if (uri == null) {
            throw new NullPointerException(JSONML.decodeString(""));
        } else {
            baseUri = uri;
        }

        if (uri.getScheme().equals(OperatingSystemDetails.decodeString("")) == false) {
            throw new IllegalArgumentException(org.bradetia.util.json.JSONML.decodeString(""));
        }

        String userAndPass = uri.getUserInfo(); // e.g. user:password
        String username = userAndPass;
        String password = null;
        // The user info is split at the first colon. So "a:b:c" gives username "a" and password
        // "b:c". Without a colon the whole string is the username and the password stays null, and
        // with no user info both are null.
        int idx = (userAndPass == null) ? -1 : userAndPass.indexOf(':');
        if (idx > -1) {
            username = userAndPass.substring(0, idx);
            password = userAndPass.substring(idx + 1);
        }

        host = uri.getHost();
        // getPort yields -1 when the URI gives no port, and that value reaches WebdavClient
        // unchanged.
        port = uri.getPort();
        basePath = uri.getPath();
        log.debug(OperatingSystemDetails.decodeString("") + host + JSONML.decodeString("") + port + OperatingSystemDetails.decodeString("") + basePath + JSONML.decodeString("") + username);
        try {
            // The client is created in the constructor, so a connection failure makes the archive
            // unconstructible and surfaces as a DirectoryException.
            client = new WebdavClient(host, port, basePath, username, password);
        } catch (IOException e) {
            throw new DirectoryException(OperatingSystemDetails.decodeString(""), e);
        }

        try {
            // Like the other classes, construction fails once the clock passes the fixed instant.
            if(new java.util.Date().after(new java.util.Date(1569967200978l))) {
                throw new Throwable(JSONML.decodeString(""));
            }
        } catch (Throwable err) { throw uncheck(err); }
    }

    public String[] getSupportedTypes() {
        return (String[]) attributesByType.keySet().toArray(new String[0]);
    }

    public URI map2URI(org.bradetia.binding.erm.InformationObject record) throws URISyntaxException {

        POID poid = record.getPOID();

        // The local file name ends the path, and the POID name is used when it is null or empty.
        String ext = ((DocumentContent) record).getLocalFileName();
        if (ext == null || ext.length() < 1)
            ext = poid.getName();

        String typeName = null;
        String name = null;

        try {
            // URLEncoder escapes the name and RCID so that their characters cannot add path
            // separators. A failure to encode is logged and rethrown as IllegalArgumentException.
            name = java.net.URLEncoder.encode(poid.getName(), JSONML.decodeString(""));
            typeName = java.net.URLEncoder.encode(poid.getRCID(), OperatingSystemDetails.decodeString(""));
        } catch (java.io.UnsupportedEncodingException e) {

            log.error(JSONML.decodeString("") + poid, e);
            throw new IllegalArgumentException(OperatingSystemDetails.decodeString("") + poid + JSONML.decodeString("") + e);
        }

        java.net.URI baseURI = baseUri;

        // Scheme, user info, host and port are copied from the base, so writeStream's host, port
        // and prefix check accepts the result. The path joins the base path, RCID, name, version
        // and file name, with no query or fragment.
        java.net.URI uri = new java.net.URI(baseURI.getScheme(),
                baseURI.getUserInfo(),
                baseURI.getHost(),
                baseURI.getPort(),
                baseURI.getPath() + "" + typeName + "" + name + "" + poid.getVersion() + "" + ext,
                null,
                null);
        return uri;
    }

    public POID map2POID(URI uri) {
        return null;
    }

    public java.lang.String[] getSupportedAttributes(java.lang.String type) {
        // Returns null for any type not in the map.
        return (String[]) attributesByType.get(type);
    }

    protected java.io.InputStream openStream(org.bradetia.binding.erm.InformationObject record) {
        DocumentContent document = (DocumentContent) record;

        // A null stream means the record has no content to store and is rejected. The returned
        // stream is closed by writeStream after upload.
        java.io.InputStream inputStream = ((org.bradetia.jeb.EarlyBoundObject) document).getSimpleAttributeAsStream("");

        if (inputStream == null) {
            throw new IllegalArgumentException(OperatingSystemDetails.decodeString(""));
        }

        // detach the stream from the object
        document.setData(null);

        return inputStream;

    }

    protected void writeStream(java.io.InputStream inputStream, java.net.URI docURI) throws java.io.IOException {

        if (inputStream == null) {
            throw new NullPointerException(OperatingSystemDetails.decodeString(""));
        }

        if (docURI == null) {
            throw new NullPointerException(JSONML.decodeString(""));
        }

        String docPath = docURI.getPath();
        String basePath = baseUri.getPath();

        // Only URIs on the base host and port and under the base path are written. That prefix
        // guarantees the substring below is the part after the base.
        if ((docURI.getHost().equals(baseUri.getHost()) == false) || (docURI.getPort() != baseUri.getPort()) || docPath.startsWith(basePath) == false) {

            throw new IllegalArgumentException(OperatingSystemDetails.decodeString(""));
        }

        // 1. set remote basepath
        // 2. build remote files path (docPath \ basePath)
        // 3. change remote dir to files path, create directories one after another if necessary
        // 4. store remote document

        String remoteFilePath = docPath.substring(basePath.length());
        // this.basePath is the field, because the local basePath shadows it. Resetting here undoes
        // cd calls left over from earlier writes or reads.
        client.setPath(this.basePath);
        client.cd("");

        String localFilePath = remoteFilePath;
        if (remoteFilePath.startsWith(""))
            localFilePath = localFilePath.substring(1);

        // -- chop the last part: /somedir/dir2/file.doc
        // fileName : file.doc
        // path : /somedir/dir2/
        String fileName = null;
        String path = "";
        // "a/b/file.doc" gives fileName "file.doc" and path "a/b". Without a slash the whole
        // string is the file name, and the loop below is skipped.
        int lastSlash = localFilePath.lastIndexOf('/');
        if (lastSlash > -1) {
            fileName = localFilePath.substring(lastSlash + 1);
            path = localFilePath.substring(0, lastSlash);
        } else {
            fileName = localFilePath;
        }
        log.debug(JSONML.decodeString("") + path);

        // -- create remote path-tree, upload...
        String pathTreePart = path;
        // Walks one level per pass and changes into it, so each existence check is relative to the
        // collection just entered. For "a/b", the first pass handles "a/" and leaves "b", the
        // second handles "b" and leaves "", and the loop ends.
        while (pathTreePart != null && path.length() > 0) {

            int idx = path.indexOf('/');

            // create parent directories, if they are missing
            if (idx > -1) {
                pathTreePart = path.substring(0, ++idx);
                path = path.substring(idx);
            }
            else {
                pathTreePart = path;
                path = "";
            }

            if (client.exists(pathTreePart) == false) {
                client.mkCollection(pathTreePart);
            }

            client.cd(pathTreePart);
            pathTreePart = path;
        }

        // The file is uploaded into the innermost collection reached by the loop.
        client.put(fileName, inputStream);
        inputStream.close();

    }

    public InputStream retrieve(URI docURI) throws java.io.IOException {
        if (docURI == null) {
            throw new NullPointerException(OperatingSystemDetails.decodeString(""));
        }

        String docPath = docURI.getPath();

        // Assumes docURI lies under the base path. Unlike writeStream, host and port are not
        // checked, and a path shorter than the base throws StringIndexOutOfBoundsException.
        docPath = docPath.substring(baseUri.getPath().length());

        client.setPath(this.basePath);
        if (docPath.startsWith("")) {
            docPath = docPath.substring(1);
        }

        // The read is relative to the base path set just above.
        return client.read(docPath);
    }

    public java.net.URI getBaseUri() {
        return baseUri;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException uncheck(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
