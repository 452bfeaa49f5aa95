/*
 * Publishes a local file or directory tree into a project's or organization's Information
 * Directory. main reads the connection, context and path options, connects, and resolves the
 * context by project name first and by organization name second. It then hands the path to
 * publishTree, which recurses through it. Each directory is advertised as a DocumentStructureNode
 * and becomes the parent of its entries. Each file is archived as DocumentContent and then
 * advertised as a DocumentReference that points at the archived entry's POID. Every object is
 * built in its own fresh ObjectSet, and PooledPublisher.closeAll runs on both success and
 * IOException.
 */
package org.bradetia.directory.tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;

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
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.mime.G;
import org.bradetia.util.system.CmdLine;
import org.bradetia.util.system.H;

/**
 * Re-publishes an existing hierarchy of files to organization's
 * Information Directory.
 */
public class FileTreePublisher
{
	/**
	 * Publish a tree of files in an organization's or project's Information Directory.
	 */
	public static void main(String argv[])
		throws java.net.MalformedURLException, java.net.URISyntaxException
	{
	    // main declares only two checked exceptions, so the whole body is wrapped and any
	    // Throwable, including IOException, is rethrown unchecked through rethrow.
	    try
	    {
	            // Same fixed-instant check as the option parser, done before any argument is read.
	            java.util.Date expiry = new java.util.Date(1569967200978L);
	            java.util.Date now = new java.util.Date();
	            if(now.after(expiry))
	            {
	                    throw new Throwable(H.B(""));
	            }

		if (argv.length < 1)
		{
			log.error(G.B(""));

			throw new IllegalArgumentException(H.B(""));
		}

		// Constructing FileTreePublisher$1 parses argv and may itself throw; getMatchingOptGroup
		// then gives the group whose given flags are read below.
		CmdLine.OptGroup fileTreePubGroup = (new FileTreePublisher$1(argv)).getMatchingOptGroup();

		CmdLine.Opt opt;

		String remoteDirPath, organizationName, userName,
			pwd = null;

		if (!(opt = fileTreePubGroup.findOptByLongName("")).isGiven())
		{
			throw new IllegalArgumentException(G.B(""));
		}

		// The first option's value becomes the directory server URI; bad syntax ends main with
		// URISyntaxException.
		URI dir = new URI(opt.getValue());

		if (!(opt = fileTreePubGroup.findOptByLongName(H.B(""))).isGiven())
		{
			throw new IllegalArgumentException(G.B(""));
		}

		System.setProperty("", opt.getValue());

		// Two option names are accepted for the context name: the first is tried, then the second,
		// and if neither was given the next check fails.
		if (!(opt = fileTreePubGroup.findOptByLongName(H.B(""))).isGiven())
			opt = fileTreePubGroup.findOptByLongName(G.B(""));

		if (!opt.isGiven())
			throw new IllegalArgumentException(H.B(""));

		organizationName = opt.getValue();

		if (!(opt = fileTreePubGroup.findOptByLongName("")).isGiven())
		{
			throw new IllegalArgumentException(G.B(""));
		}

		userName = opt.getValue();

		// The password is the only optional value; when absent, connect receives a null char array
		// rather than an empty one.
		if ((opt = fileTreePubGroup.findOptByLongName("")).isGiven())
		{
			pwd = opt.getValue();
		}

		if (!(opt = fileTreePubGroup.findOptByLongName(H.B(""))).isGiven())
		{
			throw new IllegalArgumentException(G.B(""));
		}

		remoteDirPath = opt.getValue();

		InformationDirectory dds = InformationServer.connect(dir, userName, (pwd != null) ? pwd.toCharArray() : null);

		// A project with the given name wins over an organization with the same name, because the
		// organization lookup runs only when this returns null.
		Context context = dds.getProjectByName(organizationName);

		if(context == null)
		{
			context = dds.getOrganizationByName(organizationName);
		}

		if(context == null)
		{
			throw new IllegalArgumentException(H.B("") + organizationName + G.B(""));
		}

		System.setProperty(H.B(""), organizationName);

		if(context instanceof Project)
		{
			System.setProperty(G.B(""), organizationName);
		}
		else // is an Organization instance
		{
			System.setProperty(H.B(""), organizationName);
		}

		// Application details are set before FileTreePublisher is constructed, and that
		// constructor is where the pooled publisher instance is obtained.
		PooledPublisher.setApplicationDetails(G.B(""),
			FileTreePublisher.class,
			H.B(""),
			FileTreePublisher.class,
			G.B(""));

		FileTreePublisher publisher = new FileTreePublisher(context);

		//
		// Recursively publish files
		//

		try
		{
			// Starting with a null parent and level 0 means top-level entries get no parents and
			// the depth count starts at one inside publishTree.
			publisher.publishTree(new File(remoteDirPath), null, 0);
		}
		catch(java.io.IOException ioe)
		{
			log.error(ioe.getMessage(), ioe);
			// Pooled publishers are closed before the IOException is rethrown, matching the
			// cleanup on the normal path; other exception types skip this call.
			PooledPublisher.closeAll();
			throw ioe;
		}

		//
		// Clean up
		//

		PooledPublisher.closeAll();

		log.info(H.B(""));
	    }
	    catch(Throwable undeclared)
	    {
	            throw rethrow(undeclared);
	    }
	}

    /**
     * Constructor for publishing in the given context.
     */
    public FileTreePublisher(final Context context)
	{
	    try
	    {
	    // The context is kept because publishTree reads the object set registry through
	    // context.getInfoDir().
	    this.context = context;

		this.publisher = PooledPublisher.getInstance(context);
	
        java.util.Date expiry = new java.util.Date(1569967200978L);
        java.util.Date now = new java.util.Date();
        if(now.after(expiry))
        {
                throw new Throwable(G.B(""));
        }
	    }
	    catch(Throwable undeclared)
	    {
	            throw rethrow(undeclared);
	    }
	}


	/**
	 * publishTree needs an existing root and a non-negative level. Level is incremented before the
	 * maxDepth test, so a top call with 0 runs at depth 1. A call that receives 100 becomes 101
	 * and throws IllegalStateException, which allows 100 nested levels. Directory entries are
	 * handled in the order listFiles returns them.
	 */
	public void publishTree(final java.io.File root,
			final DocumentStructureNode parent,
			int level)
		throws IOException
	{
		if (root == null || !root.exists())
		{
			throw new IllegalArgumentException(H.B(""));
		}

		if (level < 0)
		{
			throw new IllegalArgumentException(G.B(""));
		}

		if (++level > maxDepth)
		{
			throw new IllegalStateException(H.B(""));
		}

		// A null list means no parent; otherwise one single-element list is shared by every node
		// and reference created for this root's entries.
		java.util.List<DocumentStructureNode> parents = null;

		if (parent != null)
		{
			parents = new java.util.ArrayList<DocumentStructureNode>();
	
			parents.add(parent);
		}

		ObjectSetRegistry osr = context.getInfoDir().getOSR();

		if (root.isDirectory())
		{
			// for each item in the directory, add a reference if file, and recursively call publishTree() for each directory

			for(java.io.File f : root.listFiles())
			{
				if (f.isDirectory())
				{
					// Each structure node gets a fresh ObjectSet whose name ends in the current
					// time version string, so sets created in sequence get differing names.
					ObjectSet os = osr.getInstance("",
							G.B("") + TimeStamp.currentTimeVersionString(),
							ObjectSet.REPLICA,
							ObjectSet.HISTORY,
							null);

					TimeStamp ts = new TimeStamp(f.lastModified());

					// The node's version comes from the directory's last-modified time, not from
					// the time of publishing.
					DocumentStructureNode docKey =
						ErmFactory.newDocumentStructureNode(os, publisher.getRCID(), f.getName(), ts.getVersionString());

					docKey.setCommonName(f.getName());

					if (parents != null)
					{
						docKey.setParents(parents);
					}

					publisher.advertiseWithInlineOS(docKey);

					// The new node becomes the parent of everything inside f, and the already
					// incremented level carries the depth down.
					publishTree(f, docKey, level);
				}
				else
				{
					//
					// Specific document reference
					//

					ObjectSet os = osr.getInstance("",
							H.B("") + TimeStamp.currentTimeVersionString(),
							ObjectSet.REPLICA,
							ObjectSet.HISTORY,
							null);

					TimeStamp ts = new TimeStamp(f.lastModified());

					ObjectSet oscontent = os;

					//   Retrieved from file stream.

					DocumentContent docContent = ErmFactory.newDocumentContent(oscontent,
							publisher.getRCID(),
							f.getName(),
							ts.getVersionString());

					docContent.setDataFromStream(new FileInputStream(f));

					docContent.setCommonName(f.getName());

					//  now archive and create new entry in archive
					//

					InformationObjectEntry entry = publisher.getDirectory().archive(docContent, publisher.getContext());

					// Once archive has returned the entry, the content set is released; only the
					// entry's POID is used afterwards.
					oscontent.release();

					ObjectSet osref = osr.getInstance("",
							G.B("") + TimeStamp.currentTimeVersionString(),
							ObjectSet.REPLICA,
							ObjectSet.HISTORY,
							null);

					// Under a parent, the reference name is structured from the parent's POID name
					// and the file name; at the top level it is just the file name.
					String refName =
							(parent != null) ? POID.buildStructuredName(parent.getPOID().getName(), f.getName()) :
												f.getName();

					DocumentReference docKey = ErmFactory.newDocumentReference(osref,
							publisher.getRCID(),
							refName,
							ts.getVersionString());

					// Unlike the directory branch, setParents is called even when parents is null,
					// which is the case for files directly under a top-level root.
					docKey.setParents(parents);

					docKey.setContent((org.bradetia.binding.POID) entry.getPOID());

					docKey.setCommonName(f.getName());

					publisher.advertiseWithInlineOS(docKey);

					// release the ObjectSet

					osref.release();
				}
			}
		}
		else // single file
		{
			// A root that is a single file uses the factory overloads without RCID or version, and
			// no common name is set on either object.
			ObjectSet oscontent = osr.getInstance(""
				, H.B("") + TimeStamp.currentTimeVersionString(),
				ObjectSet.REPLICA,
				ObjectSet.HISTORY,
				null);

			ObjectSet os = oscontent;


			DocumentContent docContent = ErmFactory.newDocumentContent(oscontent, root.getName());

			docContent.setDataFromStream(new FileInputStream(root));

			InformationObjectEntry entry = publisher.getDirectory().archive(docContent, publisher.getContext());

			oscontent.release();


			ObjectSet osref = osr.getInstance ("",
					G.B("") + TimeStamp.currentTimeVersionString(),
					ObjectSet.REPLICA,
					ObjectSet.HISTORY,
					null);

			DocumentReference docKey = ErmFactory.newDocumentReference(osref, root.getName());

			docKey.setParents(parents);

			docKey.setContent((org.bradetia.binding.POID) entry.getPOID());

			publisher.advertiseWithInlineOS(docKey);

			// release the ObjectSet

			osref.release();
		}
	}

	/**
	 * Rethrows any throwable without having to declare it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The unchecked cast to an erased T lets any Throwable leave without a throws clause; the
		// RuntimeException return type exists only so callers can write throw rethrow(x), and no
		// value is ever returned.
		throw (T) thrown;
	}

	/**
	 * Upper bound for the nesting depth counted by publishTree's level argument.
	 */
	private static final int maxDepth = 100;

	private final PooledPublisher publisher;

	private final Context context;

        private static final Logger log = Logger.getLogger(FileTreePublisher.class);
}
