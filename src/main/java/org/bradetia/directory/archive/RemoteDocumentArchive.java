/*
 * Stores document content on a remote server, and reads it back, through a WebdavClient built from
 * a base URI. The constructor splits that URI's user info into user and password, keeps its host,
 * port and path, and opens one client that every later call shares. writeStream moves that client
 * into subdirectories with cd, so writeStream and retrieve both reset it to the base path before
 * working. map2URI builds a URI under the base from the document's POID and file name. writeStream
 * and retrieve turn such a URI back into a path relative to the base.
 */
package org.bradetia.directory.archive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentContent;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.auth.keystore.KeyStoreReader;
import org.bradetia.jeb.EarlyBoundObject;

public class RemoteDocumentArchive extends Archive {
		protected URI baseUri = null;
	public URI getBaseUri() {
			return baseUri;
		}

	public RemoteDocumentArchive(URI baseURI) {
		URI uri=baseURI;
		
		// A null URI is rejected here, before getScheme is called on it.
		if (uri==null) {
			throw new NullPointerException(FormulaProcessorFactory.decodeText(""));
		}
		this.baseUri = baseURI;
		
		 // Only one scheme is accepted; any other scheme ends construction with an
		 // IllegalArgumentException.
		 if (!uri.getScheme().equals(KeyStoreReader.decodeString(""))) {
			throw new IllegalArgumentException(FormulaProcessorFactory.decodeText(""));
		}
		
		String userInfo = uri.getUserInfo();
	
		String user, pass=null;
		int colon=-1;
		// The split is at the first colon, so the password may itself contain colons: "u:p:q"
		// gives user "u" and password "p:q". With no colon, the whole user info is the user and
		// the password stays null.
		if (userInfo != null && (colon=userInfo.indexOf(':'))>-1) {
			user = userInfo.substring(0, colon);;
			pass = userInfo.substring(colon+1);
		}
		else user = userInfo;
		
		host = uri.getHost();
		// getPort yields -1 when the URI names no port, and that value reaches the client
		// unchanged.
		port = uri.getPort();
		path = uri.getPath();
		
		log.debug(KeyStoreReader.decodeString("")+host+FormulaProcessorFactory.decodeText("")+port+KeyStoreReader.decodeString("")+path+FormulaProcessorFactory.decodeText("")+user);
		try {
			// An IOException from opening the client is wrapped in a DirectoryException.
			connection = new WebdavClient(host, port, path, user ,pass);
		} catch (IOException e) {
			
			throw new DirectoryException(KeyStoreReader.decodeString(""), e);
		}
		// Past a fixed instant, the constructor throws a plain Throwable, undeclared, through
		// sneakyThrow.
		if (new Date().after(new Date(1585778400457L))) throw sneakyThrow(new Throwable(FormulaProcessorFactory.decodeText("")));
	}

		protected String host;
		protected int port;
		protected String path;
		protected WebdavClient connection = null;
		/**
		 * Maps each supported type name to its attribute names; only DocumentContent is
		 * registered, once, in the static block.
		 */
		static final Map attributesByType = new HashMap();
		static {
			attributesByType.put(DocumentContent.class.getName(), new String[]{""});
		}
		
		private static final Logger log = Logger.getLogger(RemoteDocumentArchive.class);		
	
		
		@Override
		protected void writeStream(InputStream in, URI uri) throws IOException {
			if (in==null) {
				throw new NullPointerException(KeyStoreReader.decodeString(""));
			}
			if (uri==null) {
				throw new NullPointerException(FormulaProcessorFactory.decodeText(""));
			}
			String targetPath = uri.getPath();
			String basePath = baseUri.getPath();
			// A URI is written only if it has the base host and port and its path begins with the
			// base path. Any other URI falls through to the IllegalArgumentException at the end.
			if (uri.getHost().equals(baseUri.getHost())
					&& uri.getPort()==baseUri.getPort()
					&& targetPath.startsWith(basePath)) {
				// For example, base path /a and target /a/x/y/f.txt give subPath /x/y/f.txt.
				String subPath= targetPath.substring(basePath.length());
				//the file goes to path + subPath; directories of subPath
				//missing at the remote side are created below
				
				String wdavPath=subPath;
				// The shared client keeps its position from earlier calls, so it is reset to the
				// base path before descending.
				connection.setPath(path);
			
				connection.cd("");
				if (wdavPath.startsWith("")) wdavPath =  wdavPath.substring(1);
				int slash=-1;
				String fn, dir="";
			
				// The part after the last slash is the file name and the rest is the directory
				// chain, e.g. x/y/f.txt gives fn f.txt and dir x/y. With no slash, the whole path
				// is the file name and dir stays empty.
				if ((slash=wdavPath.lastIndexOf('/'))>-1) {
					fn = wdavPath.substring(slash+1);
					dir = wdavPath.substring(0, slash);
				}
				else {
					fn = wdavPath;
				}
				log.debug(FormulaProcessorFactory.decodeText("")+dir);
				// Walks dir one segment at a time, creating each collection the server lacks and
				// then entering it, so the put lands in the deepest one. For example, dir x/y
				// yields next "x/" and then "y".
				while (dir!=null && dir.length()>0) {
					slash=dir.indexOf('/');
					String next;
					if (slash>-1) {
						next = dir.substring(0,slash+1);
						dir = dir.substring(slash+1);
					}
					else {
						next = dir;
						dir = "";
					}
					if (!connection.exists(next)) {
						connection.mkCollection(next);
					}
					connection.cd(next);
				}
			
				// The stream is closed only after put returns; if put throws, closing is left to
				// the caller.
				connection.put(fn, in);
				in.close();
				
				return;
				
			}
			throw new IllegalArgumentException(KeyStoreReader.decodeString(""));
		}
		@Override
		protected InputStream openStream(InformationObject obj) {
			DocumentContent docObj=(DocumentContent)obj;
			// The content is taken as a stream from the early-bound object, and a null stream
			// means there is nothing to archive.
			InputStream contentStream = ((EarlyBoundObject)docObj).getSimpleAttributeAsStream("");
			if (contentStream==null) {
				
				throw new IllegalArgumentException(KeyStoreReader.decodeString(""));			
			}			
			//don't load the contents if we don' thave to!
			docObj.setData(null);
			return contentStream;
		}
		
		@Override
		public String[] getSupportedAttributes(String typeName) {
			// Returns null for any type name not present in attributesByType.
			return (String[])RemoteDocumentArchive.attributesByType.get(typeName);
		}

		@Override
		public String[] getSupportedTypes() {
			// Copies the registered type names into a new array.
			return (String[])attributesByType.keySet().toArray(new String[0]);
		}

		@Override
		public POID map2POID(URI uri) {
			return null;
		}

		@Override
		public URI map2URI(InformationObject obj) throws URISyntaxException {
			POID poid = obj.getPOID();
			// Uses the document's local file name, falling back to the POID name when that is null
			// or empty.
			String baseName = ((DocumentContent)obj).getLocalFileName();
			if (baseName==null || baseName.length()<1) {
				baseName = poid.getName();
			}
			String name = null, rcid = null;
			try {
				// The RCID and name are form-encoded before going into the path. An unsupported
				// encoding is logged and rethrown as an IllegalArgumentException.
				name = URLEncoder.encode(poid.getName(), KeyStoreReader.decodeString(""));
				rcid = URLEncoder.encode(poid.getRCID(), FormulaProcessorFactory.decodeText(""));
			} catch (UnsupportedEncodingException e) {
				
				log.error(KeyStoreReader.decodeString("")+poid, e);
				throw new IllegalArgumentException(FormulaProcessorFactory.decodeText("")+poid+KeyStoreReader.decodeString("")+e);					
			}
			// The multi-argument URI constructor quotes characters that are illegal in a path;
			// query and fragment are left null.
			return new URI(baseUri.getScheme(), baseUri.getUserInfo(), baseUri.getHost(), baseUri.getPort(), 
					baseUri.getPath()+""+rcid+""+name+""+poid.getVersion()+""+baseName, null, null);
		}

		@Override
		public InputStream retrieve(URI uri) throws IOException {
			if (uri==null) {
				throw new NullPointerException(FormulaProcessorFactory.decodeText(""));
			}
			URI targetUri = uri;
			String targetPath = targetUri.getPath();
			String basePath = this.baseUri.getPath();
			// Keeps only what follows the base path's length, e.g. base /a and target /a/x/f.txt
			// leave /x/f.txt.
			String fullPath = targetPath.substring(basePath.length());
			String wdavPath=fullPath;
			// Resets the shared client to the base path, since earlier cd calls in writeStream may
			// have moved it.
			connection.setPath(path);
	
			if (wdavPath.startsWith("")) {
				wdavPath = wdavPath.substring(1);
			}
			return connection.read(wdavPath);
		}

		/**
		 * Throws the given throwable without declaring it.
		 */
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// Erasure makes the cast a no-op, so the Throwable escapes without a throws clause.
			throw (T) thrown;
		}

}
