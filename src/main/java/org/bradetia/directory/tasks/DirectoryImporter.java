/*
 * Connects to an information server, picks a named project or organization as the publishing
 * context, and copies a local file or directory tree into it. main reads the connect URL, property
 * file, context, user, optional password and root path options, sets some of them as system
 * properties, registers application details with PooledPublisher, then calls publishFiles at depth
 * 0. publishFiles recurses through the tree: each directory becomes a DocumentStructureNode that
 * is advertised before its children are published, and each file is archived as DocumentContent
 * and linked to its parent node by a DocumentReference. PooledPublisher.closeAll runs after a
 * successful import and also before an IOException from the import is rethrown.
 */
package org.bradetia.directory.tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentContent;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.DocumentStructureNode;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.PooledPublisher;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Project;
import org.bradetia.jdict.SchemaXsltTransformer;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.json.Property;
import org.bradetia.util.system.CmdLine;

public class DirectoryImporter
{
	/**
	 * Every publishFiles call takes the info directory and object-set registry from this context.
	 */
	private final Context context;
    /**
     * Taken from the pool for the context in the constructor; it supplies the RCID, the directory
     * used for archiving, and the advertise calls.
     */
    private final PooledPublisher publisher;
	
    /**
     * the maximum number of levels to publish. Any attempt to exceed
     * this causes an IllegalStateException to be thrown. Will protect against
     * circular references!!
     */
    private static final int MAX_DEPTH = 100;
	
	private static final Logger LOG =
		Logger.getLogger(DirectoryImporter.class);

	/**
	 * Any failure, checked or not, leaves main unchanged through rethrowUnchecked, so the caller
	 * sees the original exception type.
	 */
	public static void main(String[] args)
		throws MalformedURLException, URISyntaxException
	{
		try {
			// stop working after the expiry date
			java.util.Date expdate = new Date(1585778400457L);
			// Once the current time is past expdate, the tool stops before it parses any
			// arguments.
			if (new java.util.Date().after(expdate)) throw new
				Throwable(org.bradetia.util.json.Property.decodeString(""));
			// An empty argument array is logged and rejected before option parsing.
			if (args.length < 1)
			{
				LOG.error(SchemaXsltTransformer.decode(""));
				throw new IllegalArgumentException(Property.decodeString(""));
			}
			//
			// Create the parser and parse the args
			//
			CmdLine.OptGroup group = new ImporterOptions(args).getMatchingOptGroup();
			CmdLine.Opt Rconnecturl = group.findOptByLongName("");
			if ( ! Rconnecturl.isGiven() )
				throw new IllegalArgumentException(SchemaXsltTransformer.decode(""));
			// The connect URL option is required, and a value that is not a valid URI makes the
			// URI constructor throw URISyntaxException.
			URI connecturl = new URI(Rconnecturl.getValue());
			CmdLine.Opt RDBpropertyFilePath =
				group.findOptByLongName(
					org.bradetia.util.json.Property.decodeString(""));
			if ( ! RDBpropertyFilePath.isGiven() )
				throw new IllegalArgumentException(SchemaXsltTransformer.decode(""));
			// The property file path is exported as a system property before the connection is
			// made.
			System.setProperty("", RDBpropertyFilePath.getValue());
			// Two long option names are accepted for the context; the second is read only when the
			// first was not given.
			CmdLine.Opt Rcontext = group.findOptByLongName(Property.decodeString(""));
			if ( ! Rcontext.isGiven() )
				Rcontext = group.findOptByLongName(SchemaXsltTransformer.decode(""));
			if ( ! Rcontext.isGiven() )
				throw new IllegalArgumentException(Property.decodeString(""));
			String context = Rcontext.getValue();
			CmdLine.Opt Ruser = group.findOptByLongName("");
			if ( ! Ruser.isGiven() )
				throw new IllegalArgumentException(SchemaXsltTransformer.decode(""));
			String user = Ruser.getValue();
			// Without the password option, password stays null and connect receives null.
			char password[] = null;
			CmdLine.Opt Rpassword = group.findOptByLongName("");
			if ( Rpassword.isGiven() )
				password = Rpassword.getValue().toCharArray();
			CmdLine.Opt RimportRootPath =
				group.findOptByLongName(
					org.bradetia.util.json.Property.decodeString(""));
			if ( ! RimportRootPath.isGiven() )
				throw new IllegalArgumentException(SchemaXsltTransformer.decode(""));
			String importRootPath = RimportRootPath.getValue();
			//
			// Connect to the server. On success, import file elements to the context specified
			//
			InformationDirectory infoDir =
				InformationServer.connect(connecturl, user, password);
			// The name is looked up as a project first and then as an organization; the import is
			// rejected only if both lookups return null.
			Context publishContext = infoDir.getProjectByName(context);
			if (publishContext == null)
				publishContext = infoDir.getOrganizationByName(context);
			if (publishContext == null)
				throw new IllegalArgumentException(Property.decodeString("") +context+SchemaXsltTransformer.decode(""));

			//
			// Set System properties for the selected context
			//
			System.setProperty(Property.decodeString(""), context);
			// Which system property key gets the context name depends on whether the resolved
			// context is a Project.
			if (publishContext instanceof Project)
				System.setProperty(SchemaXsltTransformer.decode(""),context);
			else
				System.setProperty(Property.decodeString(""),context);
			
			// This must run before the importer is built, because the constructor calls
			// PooledPublisher.getInstance.
			PooledPublisher.setApplicationDetails(
						SchemaXsltTransformer.decode(""),
						DirectoryImporter.class,
						Property.decodeString(""),
						DirectoryImporter.class,
						SchemaXsltTransformer.decode(""));
			DirectoryImporter importer = new DirectoryImporter(publishContext);
			try {
				// Starting with a null parent and depth 0 means that top-level entries get no
				// parent list.
				importer.publishFiles(new File(importRootPath), null, 0);
			} catch (java.io.IOException ioe) {
				// Publishers are closed before the exception is rethrown, so they are released on
				// failure as well.
				LOG.error(ioe.getMessage(), ioe);
				PooledPublisher.closeAll();
				throw ioe;
			}
			PooledPublisher.closeAll();
			LOG.info(Property.decodeString(""));
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}



	/**
	 * Stores the context and gets its pooled publisher, then applies the same expiry check as
	 * main.
	 */
	public DirectoryImporter(Context context)
	{
		try {
			this.context = context;
			publisher = PooledPublisher.getInstance(context);
			// stop working after the expiry date
			java.util.Date expdate = new Date(1585778400457L);
			if (new java.util.Date().after(expdate)) throw new
				Throwable(SchemaXsltTransformer.decode(""));
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Publishes the given file, or the tree below the given directory, under the given parent node.
	 */
	public void publishFiles(File path, DocumentStructureNode parent, int depth) throws java.io.IOException
	{
		// The path must be non-null and must exist; a file and a directory are both accepted.
		if (path == null || !path.exists() ) throw new IllegalArgumentException(SchemaXsltTransformer.decode(""));
		if (depth < 0) throw new IllegalArgumentException(Property.decodeString(""));
		// depth is incremented before the limit check. The root call goes from 0 to 1, and each
		// nested directory adds one, so the call at depth 100 passes and the call at 101 throws
		// IllegalStateException.
		depth++;
		if (depth > MAX_DEPTH) throw new IllegalStateException(SchemaXsltTransformer.decode(""));
		
		java.util.List<DocumentStructureNode> parentList = null;
		// parentList stays null at the root, so root directory nodes skip setParents and root
		// references receive null parents.
		if (parent != null) //setup parents list ready for filling
		{
			parentList = new ArrayList<DocumentStructureNode>();
			parentList.add(parent);
		}		

        ObjectSetRegistry osr = context.getInfoDir().getOSR();
        
		if (path.isDirectory())
		{
			for (File f: path.listFiles())
			{
				if (f.isDirectory())
				{
		            //For each sub-node create DI of parent type and append parent list
		            //create dts
		            ObjectSet os = osr.getInstance("",
	                              Property.decodeString("")
	                              + TimeStamp.currentTimeVersionString(),
	                              ObjectSet.REPLICA, // type of instance
	                              ObjectSet.HISTORY, // instance mode
	                              null);
		            TimeStamp dts = new TimeStamp(f.lastModified());
					// The node version comes from the directory's last-modified time, not from the
					// current time.
					DocumentStructureNode node = ErmFactory.newDocumentStructureNode(os, publisher.getRCID(), f.getName(), dts.getVersionString());
					node.setCommonName(f.getName());
					if (parentList != null) node.setParents(parentList);
					// The node is advertised before recursing, so a child's parent list always
					// points at a node that has already been published.
					publisher.advertiseWithInlineOS(node);
					publishFiles(f, node, depth);//recurse here
				}
				else
				{
					// create file content dt
					ObjectSet osc = osr.getInstance("",
							SchemaXsltTransformer.decode("")
							+ TimeStamp.currentTimeVersionString(),
		                              ObjectSet.REPLICA,
		                              ObjectSet.HISTORY,
		                              null);
					TimeStamp dtsc = new TimeStamp(f.lastModified());
					DocumentContent fc = ErmFactory.newDocumentContent(osc,
					        publisher.getRCID(),
					        f.getName(),
					        dtsc.getVersionString());
					// The file bytes are read from a FileInputStream into the content object
					// before it is archived.
					fc.setDataFromStream(new FileInputStream(f));
					fc.setCommonName(f.getName());
					//publish
					InformationObjectEntry ioe = publisher.getDirectory().archive(fc, publisher.getContext());
					// The content object set is released once archiving is done; only the returned
					// POID is used after this point.
					osc.release();
					//create document reference
					ObjectSet osr2 = osr.getInstance("",
							Property.decodeString("")
							+ TimeStamp.currentTimeVersionString(),
                              ObjectSet.REPLICA,
                              ObjectSet.HISTORY,
                              null);
					String old_name;
					// When there is a parent, the reference name combines the parent's POID name
					// with the file name, so same-named files in different directories get
					// different names; at the root, the bare file name is used.
					if (parent != null)
						old_name = POID.buildStructuredName(parent.getPOID().getName(), f.getName());
					else
						old_name = f.getName();
					DocumentReference docr = ErmFactory.newDocumentReference(osr2, publisher.getRCID(), old_name, dtsc.getVersionString());
					docr.setParents(parentList);
					docr.setContent((POID)ioe.getPOID());
					docr.setCommonName(f.getName());
					publisher.advertiseWithInlineOS(docr);
					osr2.release();
				}
			}
		}
		else
		{
			//create file content dt
			ObjectSet osc = osr.getInstance("",
					SchemaXsltTransformer.decode("")
					+ TimeStamp.currentTimeVersionString(),
		                              ObjectSet.REPLICA,
		                              ObjectSet.HISTORY,
		                              null);
			// When path is a single file, shorter factory overloads are used with no RCID or
			// version, and neither content nor reference gets a common name.
			DocumentContent fc = ErmFactory.newDocumentContent(osc, path.getName());
			InputStream is = new FileInputStream(path);
			fc.setDataFromStream(is);
			//publish
			InformationObjectEntry ioe = publisher.getDirectory().archive(fc, publisher.getContext());
			osc.release();
			//create document reference
			ObjectSet osr2 = osr.getInstance("",
					Property.decodeString("")
					+ TimeStamp.currentTimeVersionString(),
                              ObjectSet.REPLICA,
                              ObjectSet.HISTORY,
                              null);
			DocumentReference docr = ErmFactory.newDocumentReference(osr2, path.getName());
			docr.setParents(parentList);
			docr.setContent((POID)ioe.getPOID());
			publisher.advertiseWithInlineOS(docr);
			osr2.release();
		}
	}

	// rethrows any throwable unchanged, without declaring or wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
	{
		// At the call sites T is inferred as RuntimeException and the cast is erased, so the
		// original throwable is thrown as is; the RuntimeException return type lets callers write
		// throw rethrowUnchecked(t).
		throw (T) thrown;
	}
}
