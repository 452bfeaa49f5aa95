/*
 * Keeps packages keyed by name and, when a Swing tree model is attached, mirrors each as a child
 * of a root node holding the dictionary. Lookups that miss here fall back to the shared SYSTEM
 * instance, whose own lookups do not recurse. Packages are added directly, found by scanning a jar
 * and loading each class entry, or built by XOM parsing a schema through SchemaNodeFactory, whose
 * root element hands back the package. The builtin properties file is pushed to existing packages
 * and to those made by the one-argument addPackage.
 */
package org.bradetia.jdict;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.ParsingException;

import org.apache.log4j.Logger;
import org.bradetia.jdict.xom.SchemaNodeFactory;
import org.bradetia.util.json.CDL;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Set of type {@link Package packages}, looked up by name with fallback to the {@link #SYSTEM} dictionary.
 */
public class TypeDictionary {

    /* Instance attributes ======================================================================*/

    protected Map<String, Package> packages;

    /**
     * Null until a model is attached; while null, addPackage builds no tree nodes.
     */
    private DefaultTreeModel treeModel = null;

    private String name;

    private File builtinPropertiesFile;

    /* Static attributes ========================================================================*/

    private static final Logger LOG = Logger.getLogger(TypeDictionary.class);

    /**
     * Built during class initialization, so the constructor's clock check also runs then; other
     * dictionaries fall back to it, and it falls back to nothing.
     */
    public static final TypeDictionary SYSTEM = new TypeDictionary();

    /* Instance Methods =========================================================================*/

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The model's previous root is discarded and replaced by a node wrapping this dictionary,
     * which has no packages yet; the clock check runs twice, once inside this().
     */
    public TypeDictionary(DefaultTreeModel model) {
        this();
        try {
            treeModel = model;
            treeModel.setRoot(new DefaultMutableTreeNode(this, true));

            Date licenseExpiry = new Date(1569967200978l);
            if (new Date().after(licenseExpiry)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public File getBuiltinPropertiesFile() {
        return builtinPropertiesFile;
    }

    void setTreeModel(DefaultTreeModel model) {
        // With a model already attached, the existing root and its package nodes move to the new
        // model unchanged; otherwise a root is built now and every package node attached, creating
        // nodes for packages that lack one.
        if (treeModel != null) {
            model.setRoot((TreeNode) treeModel.getRoot());
            treeModel = model;
        } else {
            DefaultMutableTreeNode parent = new DefaultMutableTreeNode(this, true);
            model.setRoot(parent);
            for (Package pkg : packages.values()) {
                if (pkg.getTreeNode() == null) {
                    pkg.setTreeNode(new DefaultMutableTreeNode(pkg, true));
                }

                // add detaches the node from any parent it had before.
                parent.add(pkg.getTreeNode());
            }

            treeModel = model;
        }
    }

    public Package[] getPackages() {
        // Returns a new array in the map's unspecified order, so callers can iterate it while
        // packages are added.
        return packages.values().toArray(new Package[packages.size()]);
    }

    public Package findPackage(String packageName) {
        Package pkg = packages.get(packageName);

        // A name present both here and in SYSTEM resolves to the local package; SYSTEM itself
        // skips the fallback.
        if ((pkg == null) && (this != TypeDictionary.SYSTEM)) {
            pkg = TypeDictionary.SYSTEM.findPackage(packageName);
        }

        return pkg;
    }

    public Class findClass(String fullyQualifiedName) {
        // Splits at the last dot: "a.b.C" gives package "a.b" and class "C", while "C" gives the
        // empty package name and "C".
        int lastDotAt = fullyQualifiedName.lastIndexOf('.');
        String packageName = (lastDotAt < 0) ? "" : fullyQualifiedName.substring(0, lastDotAt);
        String className = (lastDotAt < 0) ? fullyQualifiedName : fullyQualifiedName.substring(lastDotAt + 1);
        Package pkg = findPackage(packageName);

        // Reached only when neither this dictionary nor SYSTEM has the package; if an empty-named
        // package does exist, only it is searched and the wider search below is skipped.
        if (pkg == null) {
            Class aClass = null;

            // Unqualified names are searched in all packages of the system dictionary
            if (packageName.equals("")) {
                for (Package system : TypeDictionary.SYSTEM.packages.values()) {
                    if ((aClass = system.findClass(className)) != null) {
                        // Returns the first hit in SYSTEM's map order, so with two matches the
                        // winner is unspecified.
                        return aClass;
                    }
                }
            }

            return null;
        }

        return pkg.findClass(className);
    }

    public Class findClass(String packageName, String className) {
        Package pkg = findPackage(packageName);

        if (pkg == null) {
            return null;
        }

        return pkg.findClass(className);
    }

    public List<Class> findClasses(String className) {
        List<Class> classes = new ArrayList<Class>();

        for (Package pkg : packages.values()) {
            Class aClass;

            if ((aClass = pkg.findClass(className)) != null) {
                classes.add(aClass);
            }
        }

        // Local matches come first; on SYSTEM this pass is skipped so its classes are not listed
        // twice.
        if (this != TypeDictionary.SYSTEM) {
            for (Package pkg : TypeDictionary.SYSTEM.packages.values()) {
                Class aClass;

                if ((aClass = pkg.findClass(className)) != null) {
                    classes.add(aClass);
                }
            }
        }

        return classes;
    }

    public Package addPackage(String packageName) {
        // Only this dictionary is checked, so a package already in SYSTEM can still be added here
        // and then shadows it.
        if (packages.containsKey(packageName)) {
            throw new TypeDictionaryParseException(PackageExporter.decodeString("") + packageName);
        }

        Package typePackage = new Package(this, packageName);
        packages.put(packageName, typePackage);

        if (treeModel != null) {
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(typePackage, true);
            ((DefaultMutableTreeNode) treeModel.getRoot()).add(node);
            typePackage.setTreeNode(node);
        }

        // Only this overload passes on the builtin properties file; the three-argument one leaves
        // it unset.
        typePackage.setBuiltInPropertiesFile(builtinPropertiesFile);
        return typePackage;
    }

    public Package addPackage(String packageName, String title, String code) {
        if (packages.containsKey(packageName)) {
            throw new TypeDictionaryParseException(CDL.B("") + packageName);
        }

        Package typePackage = new Package(this, packageName, title, code);
        packages.put(packageName, typePackage);

        if (treeModel != null) {
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(typePackage, true);
            ((DefaultMutableTreeNode) treeModel.getRoot()).add(node);
            typePackage.setTreeNode(node);
        }

        return typePackage;
    }

    public void write(PrintWriter stream) {
        stream.println(PackageExporter.decodeString("") + this);

        for (Package p : packages.values()) {
            p.write(stream);
        }
    }

    public void setBuiltinPropertiesFile(File builtinPropertiesFile) {
        this.builtinPropertiesFile = builtinPropertiesFile;

        for (Package pkg : getPackages()) {
            pkg.setBuiltInPropertiesFile(builtinPropertiesFile);
        }
    }

    public Class[] loadClassesFromJar(File file) throws IOException {
        JarFile jarFile = new JarFile(file);
        Enumeration<JarEntry> all = jarFile.entries();
        List<Class> classes = new ArrayList<Class>();
        String className = null;

        try {
            while (all.hasMoreElements()) {
                JarEntry entry = all.nextElement();
                String name = entry.getName();

                if (name.endsWith(PackageExporter.decodeString(""))) {
                    // After the six trailing characters are cut, "a/b/C" gives package "a.b",
                    // simple name "C" and class name "a.b.C"; a name with no slash goes to the
                    // empty-named package.
                    name = name.substring(0, name.length() - 6);
                    int lastSlash;
                    String packageName = "";
                    String simpleName;

                    if ((lastSlash = name.lastIndexOf('/')) > -1) {
                        packageName = name.substring(0, lastSlash).replace('/', '.');
                        simpleName = name.substring(lastSlash + 1);
                        className = packageName + "." + simpleName;
                    } else {
                        className = simpleName = name;
                    }

                    Package thisPackage;

                    // findPackage may return a SYSTEM package, in which case the class is added
                    // there instead of a new local package being created.
                    if ((thisPackage = findPackage(packageName)) == null) {
                        thisPackage = addPackage(packageName);;
                    }

                    java.lang.Class<?> cls;

                    // Names already known in the package are skipped, so a repeated entry is
                    // neither loaded nor returned twice.
                    if (thisPackage.findClass(simpleName) == null) {
                        // Class.forName uses the caller's class loader and initializes the class,
                        // so the jar's classes must already be reachable from it; otherwise the
                        // scan ends as an IllegalStateException naming the class, and classes
                        // added before that stay in their packages.
                        cls = java.lang.Class.forName(className);
                        classes.add(thisPackage.addClass(cls));
                        LOG.debug(CDL.B("") + className);
                    }
                }
            }
        } catch (ClassNotFoundException ce) {
            throw new IllegalStateException(PackageExporter.decodeString("") + className + CDL.B(""), ce);
        } finally {
            jarFile.close();
        }

        return classes.toArray(new Class[classes.size()]);
    }

    public Package readSchema(URL url, String packageName, boolean showReferences) {
        try {
            return readSchema(url.toURI(), packageName, showReferences);
        } catch (URISyntaxException ue) {
            throw new IllegalArgumentException(PackageExporter.decodeString("") + url, ue);
        }
    }

    public Package readSchema(URI uri, String packageName, boolean showReferences) {
        try {
            Package pkg = null;
            SchemaNodeFactory builder = new SchemaNodeFactory(this, packageName, showReferences);

            builder.setBuildinPropertiesFile(builtinPropertiesFile);

            Builder nodeFactory = new Builder(builder);

            LOG.info(PackageExporter.decodeString("") + uri);

            Document doc;

            if ((doc = nodeFactory.build(uri.toURL().openStream())) != null) {
                // A root that is not a PackageInfo throws ClassCastException, which the catch
                // below wraps like any parse or I/O failure.
                PackageInfo info = (PackageInfo) doc.getRootElement();
                pkg = info.getPackage();
                LOG.debug(CDL.B("") + pkg.getName());
            }

            return pkg;
        } catch (ParsingException | IOException | RuntimeException se) {
            // Every failure, runtime ones included, reaches callers as IllegalStateException with
            // the URI in its message and the original as cause.
            throw new IllegalStateException(PackageExporter.decodeString("")
                    + uri, se);
        }
    }

    public void writeXsd2001(String directory) throws IOException {
        for (Package pkg : packages.values()) {
            pkg.writeXsd2001(directory);
        }
    }

    public void writeXsdToDirectory(URL baseUrl) throws IOException {
        // getFile keeps any query part and leaves percent-escapes undecoded, and the result is
        // used as the path verbatim.
        writeXsdToDirectory(baseUrl.getFile());
    }

    public void writeXsdToDirectory(String path) throws IOException {
        File dir = new File(path);

        if (!dir.exists()) {
            // mkdir creates only the last level, so a missing parent directory ends in
            // IOException; an existing plain file at the path passes this check.
            if (!dir.mkdir()) {
                throw new IOException(CDL.B("") + path);
            }
        }

        for (Package pkg : packages.values()) {
            pkg.writeXsd(path);
        }
    }

    public int getNoOfPackages() {
        return packages.size();
    }

    public String getName() {
        return name;
    }

    public static void main(String[] args) throws IOException {

        try {

        Date licenseExpiry = new Date(1569967200978l);
        if (new Date().after(licenseExpiry)) {
            throw new Throwable(PackageExporter.decodeString(""));
        }

        LoggingSystem.setUp();
        TypeDictionary dict = new TypeDictionary();
        boolean removeOld = false;
        boolean strict = false;
        boolean java = true;
        boolean fields = true;
        String url = null;
        String path = System.getProperty(CDL.B(""), "");
        String pkgName = null;

        // Between one and six arguments are accepted; otherwise help goes to stderr and the
        // process exits with status 1.
        if ((args.length < 1) || (args.length > 6)) {
            printHelp(System.err);
            System.exit(1);
        }

        for (int i = 0; i < args.length; i++) {
            String arg = args[i];

            // Four exact-match switches set removeOld and strict true and java and fields false;
            // the two prefixed options below take their value either attached after the first two
            // characters or from the next argument.
            if (arg.equals(PackageExporter.decodeString(""))) {
                removeOld = true;
            } else if (arg.equals(CDL.B(""))) {
                strict = true;
            } else if (arg.equals(PackageExporter.decodeString(""))) {
                java = false;
            } else if (arg.equals(CDL.B(""))) {
                fields = false;
            } else if (arg.startsWith(PackageExporter.decodeString(""))) {
                if (arg.length() > 2) {
                    path = arg.substring(2).trim();
                } else {
                    if (++i < args.length) {
                        path = args[i];
                    } else {
                        // A missing value only prints usage; parsing continues and the previous
                        // value stays.
                        printUsage(CDL.B(""), System.err);
                    }
                }
            } else if (arg.startsWith(PackageExporter.decodeString(""))) {
                if (arg.length() > 2) {
                    pkgName = arg.substring(2).trim();
                } else {
                    if (++i < args.length) {
                        pkgName = args[i];
                    } else {
                        printUsage(CDL.B(""), System.err);
                    }
                }
            } else if (!arg.startsWith(PackageExporter.decodeString(""))) {
                // Any other argument without the option prefix is taken as the URL, the last one
                // winning; an unknown prefixed option prints help and parsing goes on.
                url = arg;
            } else {
                printHelp(System.err);
            }
        }

        Package pkg = null;

        try {
            // strict is passed as readSchema's third argument; pkgName stays null when its option
            // is absent.
            pkg = dict.readSchema(new URL(url), pkgName, strict);
        } catch (MalformedURLException ue) {
            System.err.println(ue);
            return;
        }

        if (pkg != null) {
            // java is true by default, so Java sources are written unless its switch was given; a
            // null package is only logged.
            if (java) {
                pkg.writeJava(path, removeOld, fields);
            } else {
                pkg.writeXsd2001(path);
            }
        } else {
            LOG.error(CDL.B(""));
        }

        }

        catch (Throwable t) {
          // Lets checked throwables, the clock check's included, leave main although it declares
          // only IOException.
          throw sneakyThrow(t);
        }

    }

    protected static void printHelp(PrintStream to) {
        printUsage(null, to);
    }

    protected static void printUsage(String message, PrintStream to) {
        if (message != null) {
            to.println(message);
        }

        to.println(PackageExporter.decodeString("") +
                TypeDictionary.class.getName() + CDL.B(""));
    }

    /* Constructors =============================================================================*/

    public TypeDictionary() {
        try {
            // A HashMap, so getPackages, write and the XSD writers visit packages in unspecified
            // order.
            packages = new HashMap<String, Package>();

            Date licenseExpiry = new Date(1569967200978l);
            if (new Date().after(licenseExpiry)) {
                throw new Throwable(CDL.B(""));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /* Static Methods ===========================================================================*/

    // Rethrows any throwable without it having to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
