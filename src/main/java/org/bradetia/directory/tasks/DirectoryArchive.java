/*
 * Command-line tool that publishes a local file or directory tree to a document archive and
 * advertises matching entries in the information directory. main reads its options through the
 * nested CmdLine, connects, resolves the named context as a project or else an organization,
 * records its choices in system properties, and builds an instance whose PooledPublisher is bound
 * to that context. recursive then walks the tree depth-first: each subdirectory becomes an
 * advertised DocumentStructureNode, and each file is archived as DocumentContent and advertised as
 * a DocumentReference that points at the archived POID. PooledPublisher.closeAll runs once the
 * walk ends, whether it succeeds or fails with an IOException.
 */
package org.bradetia.directory.tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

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

/**
 * Publish file (or recursively structured directory) to the document server (archive), create DocumentReference and advertise to the directory.
 */
public class DirectoryArchive {

    private static final Logger log =
        Logger.getLogger(DirectoryArchive.class);

    /**
     * Limit on nesting in recursive. The starting path counts as level 1, so an entry 100 levels
     * deep is processed, and one at level 101 throws IllegalStateException.
     */
    private static final int MAX_DEPTH = 100;

    /**
     * Pooled publisher for this context. It supplies the RCID used when creating objects, the
     * directory used for archiving, and the advertise calls.
     */
    private final PooledPublisher publisher;
    private final Context context;

    /**
     * The publisher is taken from the pool for this context at construction, so the context must
     * already be resolved.
     */
    public DirectoryArchive(org.bradetia.directory.schema.Context context) {
        this.context = context;
        this.publisher = PooledPublisher.getInstance(context);
    }

    public static void main(String[] args) throws MalformedURLException, URISyntaxException {

        // At least one argument is required before option parsing starts; each required option
        // that is absent later raises IllegalArgumentException.
        if (args.length < 1) {
            log.error("missing args");
            throw new IllegalArgumentException("no arguments given");
        }
        CmdLine cmdLine = new CmdLine(args);
        CmdLine.OptGroup optGrp;
        CmdLine.Opt isUriOpt, archiveOpt, contextOpt, directoryOp;
        CmdLine.Opt usernameOpt, pwOpt;

        optGrp = cmdLine.getMatchingOptGroup();

        isUriOpt = optGrp.findOptByLongName("isuri");
        if (!isUriOpt.isGiven()) throw new IllegalArgumentException("isuri argument required");
        URI isUri = new URI(isUriOpt.getValue());

        archiveOpt = optGrp.findOptByLongName("archive");
        if (!archiveOpt.isGiven()) throw new IllegalArgumentException("archive argument required");
        String archiveUrl = archiveOpt.getValue();

        // The archive URI is passed on as a system property, set before connecting and before the
        // publisher is created.
        System.setProperty("org.bradetia.directory.archive.docServerURI", archiveUrl);
        
        contextOpt = optGrp.findOptByLongName("contextName");
        if (!contextOpt.isGiven()) {
            contextOpt = optGrp.findOptByLongName("projectName");
        }
        if (!contextOpt.isGiven()) throw new IllegalArgumentException("context name argument required");
        String contextName = contextOpt.getValue();

        usernameOpt = optGrp.findOptByLongName("username");
        if(! usernameOpt.isGiven()) throw new IllegalArgumentException("username argument required");
        String username = usernameOpt.getValue();

        // The password is optional; without -w a null char array is passed to connect.
        char[] pw = null;
        pwOpt = optGrp.findOptByLongName("password");
        if (pwOpt.isGiven()) pw = pwOpt.getValue().toCharArray();

        directoryOp = optGrp.findOptByLongName("directory");
        if (!directoryOp.isGiven()) throw new IllegalArgumentException("directory argument required");
        String directory = directoryOp.getValue();
        
        InformationDirectory infodir = InformationServer.connect(isUri,
                                                                 username,
                                                                 pw);
        // Projects are searched first, so when a project and an organization share a name, the
        // project is used.
        Context context = infodir.getProjectByName(contextName);
        if (context == null) {
            context = infodir.getOrganizationByName(contextName);
        }
        if (context == null) throw new IllegalArgumentException("context "+contextName+" not found");

        // The context name is always recorded, plus one of the project-name or organization-name
        // properties, chosen by the context's type.
        System.setProperty("org.bradetia.directory.context.name", contextName);
        if(context instanceof Project) {
            System.setProperty("org.bradetia.directory.project.name", contextName);
        } else {
            System.setProperty("org.bradetia.directory.organization.name", contextName);
        }
        
        PooledPublisher.setApplicationDetails("document publisher",
                       DirectoryArchive.class,
                       "$Revision: 9ba2c1bec03b $",
                       DirectoryArchive.class,
                       "$Revision: 9ba2c1bec03b $");

        DirectoryArchive da = new DirectoryArchive(context);

        try {
            da.recursive(new File(directory), null, 0);
        } catch (IOException ioe) {
            // An I/O failure stops the walk and is reported as an error. The pool is still
            // shut down before the failure is passed on.
            log.error(ioe.getMessage(), ioe);
            PooledPublisher.closeAll();
            throw new IllegalStateException("publishing failed", ioe);
        }
        PooledPublisher.closeAll();
        log.info("done ...");
    }

    /**
     * Publishes file, and everything under it when it is a directory, before returning. parent is
     * the node that stands for file itself: null for the starting path, and the node just created
     * by the caller for a subdirectory. depth is the caller's level, 0 from main; it is
     * incremented before the MAX_DEPTH check, and the new value is passed to each child. A missing
     * file or a negative depth throws IllegalArgumentException.
     */
    public void recursive(File file, DocumentStructureNode parent, int depth) throws IOException {

        if (file == null || ! file.exists()) throw new IllegalArgumentException("File not given or does not exist");
        if (depth < 0) throw new IllegalArgumentException("Depth must be a positive integer");
        if (++depth > MAX_DEPTH) throw new IllegalStateException("Maximum import depth exceeded");
        
        // Entries inside file get a one-element parent list naming parent. For the starting path
        // the list stays null, so its structure nodes get no parents set and its references
        // receive null.
        List<DocumentStructureNode> parentList = null;
        if (parent != null) {
            parentList = new ArrayList<DocumentStructureNode>();
            parentList.add(parent);
        }

        // The object-set registry comes from the context's directory and is used for every object
        // created below.
        ObjectSetRegistry osr = context.getInfoDir().getOSR();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // File.listFiles returns null on an I/O error, which becomes an IOException that ends
            // the walk; the order of the returned children is not guaranteed.
            if (children == null) throw new IOException("cannot list directory " + file);
            for (File child : children) {
                if (child.isDirectory()) {
                    // Each object gets its own object set, whose name ends with the current time
                    // version string.
                    ObjectSet dsnos= osr.getInstance("TGEB",
                                                     "TC_DocumentStructureNode"+TimeStamp.currentTimeVersionString(),
                                                     ObjectSet.REPLICA,
                                                     ObjectSet.HISTORY,
                                                     null
                                                     );
                    // Each node's or file's version comes from its last-modified time;
                    // File.lastModified gives 0 when that time cannot be read.
                    TimeStamp ts = new TimeStamp(child.lastModified());
                    DocumentStructureNode dsn= ErmFactory.newDocumentStructureNode(dsnos,
                                                                                   this.publisher.getRCID(),
                                                                                   child.getName(),
                                                                                   ts.getVersionString());
                    dsn.setCommonName(child.getName());
                    if (parentList != null) {
                        dsn.setParents(parentList);
                    }
                    // The node is advertised before the walk descends, so it is published before
                    // any entry that names it as a parent.
                    this.publisher.advertiseWithInlineOS(dsn);
                    recursive(child, dsn, depth);
                } else {
                    ObjectSet dcos= osr.getInstance("TGEB",
                                                    "TC_DocumentContent"+TimeStamp.currentTimeVersionString(),
                                                    ObjectSet.REPLICA,
                                                    ObjectSet.HISTORY,
                                                    null
                                                    );
                    TimeStamp ts = new TimeStamp(child.lastModified());
                    DocumentContent dc= ErmFactory.newDocumentContent(dcos,
                                                                      this.publisher.getRCID(),
                                                                      child.getName(),
                                                                      ts.getVersionString());
                    // The stream is closed in the finally block whether reading and archiving
                    // succeed or throw.
                    FileInputStream in = new FileInputStream(child);
                    InformationObjectEntry ioe;
                    try {
                        dc.setDataFromStream(in);
                        dc.setCommonName(child.getName());
                        ioe = this.publisher.getDirectory().archive(dc, this.publisher.getContext());
                    } finally {
                        in.close();
                    }
                    // The content's object set is released once archiving has returned the entry
                    // whose POID the reference will point at.
                    dcos.release();
                    ObjectSet dros= osr.getInstance("TGEB",
                                            "TC_DocumentReference"+TimeStamp.currentTimeVersionString(),
                                            ObjectSet.REPLICA,
                                            ObjectSet.HISTORY,
                                            null
                                            );
                    // A nested file's reference name combines the parent node's POID name with the
                    // file name through POID.buildStructuredName; a file directly under the
                    // starting directory keeps just its own name.
                    String poidName = (parent != null)
                        ? POID.buildStructuredName(parent.getPOID().getName(), child.getName())
                        : child.getName();
                    DocumentReference dr=ErmFactory.newDocumentReference(dros,
                                                                         this.publisher.getRCID(),
                                                                         poidName,
                                                                         ts.getVersionString());
                    // parentList is null for files directly under the starting directory.
                    dr.setParents(parentList);
                    dr.setContent((POID)ioe.getPOID());
                    dr.setCommonName(child.getName());
                    this.publisher.advertiseWithInlineOS(dr);
                    dros.release();
                }
            }
        } else {
            // Reached only when the starting path itself is a file, because the loop above never
            // recurses into files. Here the factory overloads that take only the file name are
            // used, with no RCID or version string.
            ObjectSet dcos= osr.getInstance("TGEB",
                                            "TC_DocumentContent"+TimeStamp.currentTimeVersionString(),
                                            ObjectSet.REPLICA,
                                            ObjectSet.HISTORY,
                                            null
                                            );
            DocumentContent dc= ErmFactory.newDocumentContent(dcos,
                                                              file.getName());
            dc.setDataFromStream(new FileInputStream(file));
            InformationObjectEntry ioe = this.publisher.getDirectory().archive(dc, this.publisher.getContext());
            dcos.release();
            ObjectSet dros= osr.getInstance("TGEB",
                                            "TC_DocumentReference"+TimeStamp.currentTimeVersionString(),
                                            ObjectSet.REPLICA,
                                            ObjectSet.HISTORY,
                                            null
                                            );
            DocumentReference dr=ErmFactory.newDocumentReference(dros,
                                                                 file.getName());
            dr.setParents(parentList);
            dr.setContent((POID)ioe.getPOID());
            this.publisher.advertiseWithInlineOS(dr);
            dros.release();
        }
    }

    // command line processing
    static class CmdLine extends org.bradetia.util.system.CmdLine {

        /**
         * Option table for the single group. Each entry is an optional flag that takes a required
         * value, and main decides which of them must be present.
         */
        private static final Opt[] opts = {
            new Opt("archive",
                    'a',
                    OptType.OPT_OPT, ArgType.REQ_ARG,
                    "archive",
                    "archive uri"
                    ),
            new Opt("directory",
                    'd',
                    OptType.OPT_OPT, ArgType.REQ_ARG,
                    "directory",
                    "directory(file)"
                    ),
            new Opt("username",
                    'u',
                    OptType.OPT_OPT, ArgType.REQ_ARG,
                    "user",
                    "user name"
                    ),
            new Opt("password",
                    'w',
                    OptType.OPT_OPT, ArgType.REQ_ARG,
                    "pw",
                    "password"
                    ),
            new Opt("isuri", 'i', OptType.OPT_OPT, ArgType.REQ_ARG,
                    "URI",
                    "Information Server URI"
                    ),
            new Opt("contextName",
                    'p',
                    OptType.OPT_OPT, ArgType.REQ_ARG,
                    "context-name",
                    "Topgallant context name"
                    ),
        };

        /**
         * A single group named options holds every flag; main gets it through getMatchingOptGroup.
         */
        private static final OptGroup[] groups = {
            new OptGroup("options",
                         opts, "[scripts ...]"),
        };

        /**
         * Hands the program name shown in help, the raw arguments, the option groups and a
         * one-line description to the base parser, which does the parsing.
         */
        CmdLine(final String[] argv) {
            super("java "+DirectoryArchive.class.getName(),
                  argv,
                  groups,
                  "publish document to IS and DA",
                  null);
        }
    }
}
