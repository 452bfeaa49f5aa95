package org.bradetia.util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.Logger;
import org.bradetia.jdict.Field;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.util.conv.URLnameMapper;

/**
 * Assists in scanning for java class files.
 */
public class ClassPathScanner {

    private static final transient Logger LOG = Logger.getLogger(ClassPathScanner.class);


    /**
     * BuildClassPath queries the given directory recursively for the files found by findJarFiles and builds a class path
     * of their canonical paths, separated by the path separator.
     */
    public static String buildClassPath(File rootDir) throws IOException {

        if (!rootDir.isDirectory()) {
            throw new IllegalArgumentException(Field.decodeString((Object) "") + rootDir.getAbsolutePath() + AttributeRecord.decodeString(""));
        }

        List<File> l = findJarFiles(rootDir);

        // build a class path with the path separator
        StringBuilder cp = new StringBuilder();
        for (File f : l) {
            if (cp.length() > 0) {
                cp.append(File.pathSeparator);
            }
            cp.append(f.getCanonicalPath());
        }

        return cp.toString();
    }

    /**
     * Find all the class names on the class path matching the specified pattern.
     */
    public static Set<String> findClassNames(String pattern) throws IOException {
        Set<String> classnames = new TreeSet<String>();

        List<URL> urls = getClassPathUrls();
        for (URL url : urls) {
            if (url.getFile().toLowerCase().endsWith(Field.decodeString((Object) "")) || url.getFile().toLowerCase().endsWith(AttributeRecord.decodeString(""))) {
                for (String classname : readJarClassNames(url)) {
                    if (classname.matches(pattern)) {
                        classnames.add(classname);
                    }
                }
            } else if (url.getProtocol().equalsIgnoreCase(Field.decodeString((Object) ""))) {
                String filename = url.getFile();
                // Convert the URL's file part to a native filename
                filename = URLnameMapper.URL2string(filename);
                File f = new File(filename);
                if (f.isDirectory()) { // a class files directory
                    for (String a : listClassNames(f, f, true)) {
                        if (a.matches(pattern)) {
                            classnames.add(a);
                        }
                    }
                } else if (f.getName().toLowerCase().endsWith(AttributeRecord.decodeString(""))) {
                    String n = f.getName().substring(0, f.getName().length() - 6);
                    if (n.matches(pattern)) {
                        classnames.add(n);
                    }
                }
            } else {
                throw new IllegalStateException(Field.decodeString((Object) "") + url);
            }
        }
        return classnames;
    }

    /**
     * Lists the names of all class files in the given directory.
     *
     * @param start is the root directory from which the scan begins (or from which the full class name is determined).
     *
     * @param directory starts from {@link start} and can list the class names from only a sub-directory below {@link start}
     */
    public static Set<String> listClassNames(File start, File directory, boolean recursive) throws IOException {
        Set<String> classnames = new TreeSet<String>();

        for (File file : directory.listFiles()) {
            if (file.isDirectory() && recursive) {
                classnames.addAll(listClassNames(start, file, true));
            } else {
                String filename = file.getPath();
                if (filename.toLowerCase().endsWith(AttributeRecord.decodeString(""))) {
                    String classname = filename.substring(start.getPath().length());
                    if (classname.startsWith(File.separator)) {
                        classname = classname.substring(1);
                    }
                    final String name = classname.substring(0, classname.length() - 6).replace(File.separator, ".");
                    classnames.add(name);
                }
            }
        }

        return classnames;
    }

    /**
     * Returns the URLs of this class's class loader.
     */
    public static List<URL> getClassPathUrls() throws IOException {
        ClassLoader cl = ClassPathScanner.class.getClassLoader();
        LOG.debug(Field.decodeString((Object) "") + ((URLClassLoader) cl).getURLs());
        return Arrays.asList(((URLClassLoader) cl).getURLs());
    }

    /**
     * find matching files recursively into the given directory
     */
    private static List<File> findJarFiles(File rootDir) {
        List<File> res = new ArrayList<File>();

        // no filter: every entry is listed
        FileFilter filter = null;

        // list all files and directories recursively
        File[] files = rootDir.listFiles(filter);
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile() && files[i].getName().toLowerCase().endsWith(Field.decodeString((Object) ""))) {
                res.add(files[i]);

            } else if (files[i].isDirectory()) {
                // recursive call into sub-directory
                res.addAll(findJarFiles(files[i]));
            }
        }
        return res;
    }

    /**
     * Reads the class names from the specified jar URL.
     * @param url of the jar file
     */
    public static Set<String> readJarClassNames(URL url) throws IOException {
        Set<String> classnames = new TreeSet<String>();

        InputStream in = url.openStream();
        ZipInputStream zip = new ZipInputStream(in);
        try {
            while (zip.available() == 1) {
                ZipEntry entry = zip.getNextEntry();
                if (entry == null) {
                    break;
                }
                String filename = entry.getName();
                if (filename.endsWith(AttributeRecord.decodeString(""))) {
                    String classname = filename.substring(0, filename.length() - 6).replace('/', '.');
                    classnames.add(classname);
                }
            }
        } finally {
            zip.close();
        }

        return classnames;
    }

    /**
     * Refuses construction once the current date is after a fixed date.
     */
    public ClassPathScanner() {
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw new Throwable(AttributeRecord.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
