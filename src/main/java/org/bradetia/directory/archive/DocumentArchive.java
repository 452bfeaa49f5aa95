/*
 * Stores and reads document content on a WebDAV server named by a "webdav" URI. The constructor
 * splits that URI into host, port, base path and credentials and opens one WebdavClient that every
 * later call shares. map2URI builds document URIs of the form
 * base/rcid/poid-name/version/filename. writeStream and retrieve pass such a URI through
 * relativeArchivePath, which requires it to sit under the archive's host, port and path with no
 * ".." segment, then reset the client to the base path and work relative to it.
 */
package org.bradetia.directory.archive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentContent;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.directory.DirectoryException;
import org.bradetia.jeb.EarlyBoundObject;

/**
 * Archive implementation storing document content on a WebDAV server.
 */
public class DocumentArchive extends Archive
{
	private static final Logger log = Logger.getLogger(DocumentArchive.class);
	
    /**
     * map2URI copies this URI's scheme, user info, host, port and path into each document URI, and
     * relativeArchivePath checks incoming URIs against it.
     */
    protected URI docServerURI = null;
    /**
     * Shared by writeStream and retrieve; cd changes its current collection, so both reset it with
     * setPath(basePath) before use.
     */
    protected WebdavClient webdavClient = null;
    protected String host = null;
    protected String basePath = null;
    /**
     * Stays -1 when the URI names no port, as URI.getPort returns.
     */
    protected int port = -1;

	/**
	 * @ejb.interface-method view-type="both"
	 */	
    public URI getServerAddr()
    {
    	return docServerURI;
    }
    
	/**
	 * @ejb.interface-method view-type="both"
	 */
	public DocumentArchive(URI archiveURI)
    {
		super();
		
		if (archiveURI == null)
        {
            throw new NullPointerException("parameter 'archiveURI' must not be null");
        }
		docServerURI = archiveURI;
        // getScheme is null for a URI without a scheme, so such a URI fails here with
        // NullPointerException instead of the IllegalArgumentException.
        if (!archiveURI.getScheme().equals("webdav"))
        {
            throw new IllegalArgumentException("archive URI is not a WebDAV URI");
        }
        
		String user;
		String pw = null;
		String userInfo = archiveURI.getUserInfo();
		// Splits at the first colon only, so "bob:a:b" gives user "bob" and password "a:b". With
		// no colon the password stays null. Without user info both stay null.
		int cPos = (userInfo == null) ? -1 : userInfo.indexOf(':');
		if (cPos > -1)
		{
			user = userInfo.substring(0, cPos);
			pw = userInfo.substring(cPos+1);
		}
		else
		{
			user = userInfo;
		}
		
        host = archiveURI.getHost();
        port = archiveURI.getPort();
        basePath = archiveURI.getPath();

        log.debug("archive URI: host: " + host + ", port: " + port + ", base path: " + basePath + ", user: " + user);
        
		try
		{
			webdavClient = new WebdavClient(host, port, basePath, user, pw);  
		}
		catch (IOException hex )
		{
			throw new DirectoryException("while connecting to archive", hex);
		}
		
    }	
    

	
	//property declaration
	static final Map supportedAttributes = new HashMap();
	static {
		// The only supported type is DocumentContent, with the single attribute "data";
		// getSupportedAttributes returns null for any other type name.
		supportedAttributes.put("org.bradetia.binding.erm.DocumentContent", new String[]{"data"});
	}

    /**
	 * @ejb.interface-method view-type="both"
	 */
	public String[] getSupportedTypes()
	{
		return (String[])supportedAttributes.keySet().toArray(new String[0]);
	}

    /**
	 * @ejb.interface-method view-type="both"
	 */
	public String[] getSupportedAttributes(String typename)
    {
        return (String[])supportedAttributes.get(typename);
    }
       
	
	//
	//The different map modes
	//
	public URI map2URI(InformationObject io)
	    throws URISyntaxException
    {
        POID poid = io.getPOID();
        // Throws ClassCastException when io is not a DocumentContent.
        DocumentContent doc = (DocumentContent)io;

        String filename = doc.getLocalFileName();
        // A local file name with a ".." segment keeps only its last segment, so it stays under this
        // record's path.
        if (filename != null && filename.matches("(.*[/\\\\])?\\.\\.([/\\\\].*)?")) filename = filename.substring(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) + 1);
        // An empty, null or ".." local file name falls back to the POID name.
        if (filename == null || filename.length() < 1 || filename.equals(".."))
        {
            filename = poid.getName();
        }

        String poidName = null;
        String rcid = null;
        try
        {
            // Encoding turns "a b/c" into "a+b%2Fc", so a slash in the name or RCID cannot add a
            // path segment.
            poidName = URLEncoder.encode(poid.getName(), "US-ASCII");
            rcid = URLEncoder.encode(poid.getRCID(), "US-ASCII");
        }
        catch (UnsupportedEncodingException usexp)
        {
            log.error("failed to map poid " + poid, usexp);
            throw new IllegalArgumentException("cannot map InformationObject POID " + poid + " to valid archive URL, " + usexp);
        }

        // Example: base path "/docs", RCID "r1", name "n1", version 3 and file "a.pdf" give the
        // path "/docs/r1/n1/3/a.pdf".
        return new URI(docServerURI.getScheme(),
                       docServerURI.getUserInfo(),
                       docServerURI.getHost(),
                       docServerURI.getPort(),
                       docServerURI.getPath() + "/" + rcid + "/" + poidName + "/" + poid.getVersion() + "/" + filename,
                       null, null);
    }


    public POID map2POID(URI uri)
    {
        POID poid = null;

        return poid;
    }

	/**
	 * @ejb.interface-method view-type="both"
	 */
	protected InputStream openStream(InformationObject io)
	{
		DocumentContent docIO = (DocumentContent)io;
		InputStream dataStream = ((EarlyBoundObject)docIO).getSimpleAttributeAsStream("data");
        if (dataStream == null)
            throw new IllegalArgumentException("no data found in DocumentContent");
        // Clears the data attribute on the object once its stream has been taken; callers write
        // out the returned stream.
        docIO.setData(null);
            
		return dataStream;
    }
	
    
	protected void writeStream(InputStream docStream, URI docURI)
        throws IOException
    {
        if (docStream == null)
        {
            throw new NullPointerException("parameter 'docStream' must not be null");
        }
        if (docURI == null)
        {
            throw new NullPointerException("parameter 'docURI' must not be null");
        }

        		// A URI outside this archive throws IllegalArgumentException here, before the
        		// client is touched.
        		String relPath = relativeArchivePath(docURI);
        		
        		// Earlier writes leave the client inside a subcollection, so it is moved back to
        		// the base collection first.
        		webdavClient.setPath(basePath);
        		webdavClient.cd(".");
        		
        		//go ahead with relative path
        		if (relPath.startsWith("/")) relPath = relPath.substring(1);
				
				String fName;
				// Example: "r1/n1/3/a.pdf" gives fName "a.pdf" and relPath "r1/n1/3"; with no
				// slash, relPath becomes "." and the loop only visits the current collection.
				int fPos = relPath.lastIndexOf('/');
				if (fPos > -1)
				{
					fName   = relPath.substring(fPos + 1);
					relPath = relPath.substring(0, fPos);
				}
				else
				{
					fName = relPath;
					relPath = ".";
				}
				
				log.debug("relative path: " + relPath);
				// walk down the path, creating missing collections
				while (relPath != null && relPath.length() > 0)
				{
					String subCollectionName;
					int sPos = relPath.indexOf('/');
					if (sPos > -1)
					{
						// Names keep their trailing slash, so "r1/n1/3" yields "r1/", "n1/", then
						// "3"; each is created if missing before cd enters it, leaving the file in
						// the deepest collection.
						subCollectionName = relPath.substring(0, sPos+1);
						relPath = relPath.substring(sPos+1);
					}
					else 
					{
						subCollectionName = relPath;
						relPath = "";
					}
					if (!webdavClient.exists(subCollectionName)) webdavClient.mkCollection(subCollectionName);
					webdavClient.cd(subCollectionName);
				}
				
				webdavClient.put(fName, docStream);
				// The stream is closed here after the upload; an exception from put skips this
				// close.
				docStream.close();
	
    }


	/**
	 * @ejb.interface-method view-type="both"
	 */
    public InputStream retrieve(URI docURI)
        throws IOException
    {
        if (docURI == null)
        {
            throw new NullPointerException("parameter 'docURI' must not be null");
        }

        String relPath = relativeArchivePath(docURI);
		webdavClient.setPath(basePath);
        
        //go ahead with relative path
        if (relPath.startsWith("/")) relPath = relPath.substring(1);
		// now open a stream from the webdav connection
		InputStream docStream = webdavClient.read(relPath);
		return docStream;
    }

    private String relativeArchivePath(URI docURI)
    {
        // Normalizing first removes "." and resolvable ".." segments, so "/docs/x/../y" is tested
        // as "/docs/y".
        URI normalized = docURI.normalize();
        String docURIPath = normalized.getPath();
        String docServerURIPath = docServerURI.getPath();
        if (docServerURIPath == null) docServerURIPath = "";
        String serverHost = docServerURI.getHost();
        boolean sameHost = (serverHost == null) ? normalized.getHost() == null : serverHost.equals(normalized.getHost());

        // Host, port and path prefix must match the archive URI; scheme and user info are not
        // compared.
        if (!(sameHost &&
              normalized.getPort() == docServerURI.getPort() &&
              docURIPath != null &&
              docURIPath.startsWith(docServerURIPath)))
        {
            throw new IllegalArgumentException("document URI does not match archive server");
        }

        String relPath = docURIPath.substring(docServerURIPath.length());
        // The prefix must end at a segment boundary: with base "/docs", "/docs2/a" leaves "2/a"
        // and is rejected, while "/docs/a" leaves "/a".
        if (relPath.length() > 0 && !relPath.startsWith("/") && !docServerURIPath.endsWith("/"))
        {
            throw new IllegalArgumentException("document URI does not match archive server");
        }
        // Splits on both forward slash and backslash and rejects any segment still equal to "..".
        String[] segments = relPath.split("[/\\\\]");
        for (int i = 0; i < segments.length; i++)
        {
            if (segments[i].equals(".."))
            {
                throw new IllegalArgumentException("document URI does not match archive server");
            }
        }
        return relPath;
    }
	
}
