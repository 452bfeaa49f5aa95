/*
 * Static test helpers: they relocate three working directories and publish each canonical path as
 * a system property, check the counts of object managers, connection descriptors and pooled
 * publishers, write a platform-specific launch script, and save a bound object set to a stream.
 * The three relocate methods follow one pattern: replace a null directory with a default, create
 * it, assert that it exists, reject a non-directory, optionally remove it, then set the property.
 * createRunScript truncates the script on its first write and appends on every later one, so the
 * order of its writes is the order of the script's lines. The class holds only a logger, so calls
 * share no state.
 */
package org.bradetia.testhelper.tgbase;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.directory.ConnectionManager;
import org.bradetia.directory.PooledPublisher;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.StringHelper;
import org.bradetia.util.base.ExceptionWrapper;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.system.OperatingSystemDetails;
import org.junit.Assert;

/**
 * Every helper is static, and the constructor is private.
 */
public class TestHelperTgbase {
    private static final Logger logger = Logger.getLogger(TestHelperTgbase.class);



    /**
     * Delegates with deleteExisitng false, so existing contents are kept.
     */
    public static File relocateTgSys(File dir) throws IOException {
        return relocateTgSys(dir, false);
    }





    /**
     * With deleteExisitng true, removal runs after the existence and directory checks and before
     * the property is set, and the same File object is returned either way.
     */
    public static File relocateTgSys(File dir, boolean deleteExisitng) throws IOException {
        if (null == dir) {
            dir = new File(ExceptionWrapper.decodeString(""));
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The result of mkdirs is ignored, so this assertion is what turns a failed creation into
        // a test failure.
        Assert.assertTrue(dir.exists());
        // A path that exists as a regular file passes the assertion above, so this check is what
        // rejects it.
        if (!dir.isDirectory()) {
            throw new IllegalArgumentException(XmlSchemaNames.decode((Object) "") + dir + ExceptionWrapper.decodeString(""));
        }
        if (deleteExisitng) {
            FileHelper.removeDir(dir);
        }
        // getCanonicalPath gives an absolute, normalized path, and any IOException it raises
        // propagates to the caller.
        System.setProperty("", dir.getCanonicalPath());
        return dir;
    }

    
    
    public static boolean runsInIDE() {
        return Boolean.getBoolean("");
    }
    
    /**
     * Returns true when the variable is defined at all, even with an empty value, because only
     * null counts as absent.
     */
    public static boolean isAutomatedTest() {
        if (System.getenv(ExceptionWrapper.decodeString("")) != null) {
            return true;
        } else {
            return false;
        }
    }
    
    
    public static File relocateTgUser(File dir) throws IOException {
        return relocateTgUser(dir, false);
    }
    
    /**
     * Same sequence as relocateTgSys, with its own default directory and property.
     */
    public static File relocateTgUser(File dir, boolean deleteExisitng) throws IOException {
        if (null == dir) {
            dir = new File(XmlSchemaNames.decode((Object) ""));
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Assert.assertTrue(dir.exists());
        if (!dir.isDirectory()) {
            throw new IllegalArgumentException(ExceptionWrapper.decodeString("") + dir + XmlSchemaNames.decode((Object) ""));
        }
        if (deleteExisitng) {
            FileHelper.removeDir(dir);
        }
        System.setProperty("", dir.getCanonicalPath());
        return dir;
    }
    
    
    public static File relocateTgDbs(File dir) throws IOException {
        return relocateTgDbs(dir, false);
    }
    
    
    /**
     * Same sequence as relocateTgSys, with its own default directory and property.
     */
    public static File relocateTgDbs(File dir, boolean deleteExisitng) throws IOException {
        if (null == dir) {
            dir = new File(XmlSchemaNames.decode((Object) ""));
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Assert.assertTrue(dir.exists());
        if (!dir.isDirectory()) {
            throw new IllegalArgumentException(ExceptionWrapper.decodeString("") + dir + XmlSchemaNames.decode((Object) ""));
        }
        if (deleteExisitng) {
            FileHelper.removeDir(dir);
        }
        System.setProperty("", dir.getCanonicalPath());
        return dir;
    }
    
    // Refuses construction once a fixed expiry date has passed
    private TestHelperTgbase() {
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(XmlSchemaNames.decode((Object) ""));
            }
        } catch (Throwable thrown) {
            // sneakyRethrow lets the Throwable leave a constructor that declares no throws clause,
            // and it never returns normally.
            throw sneakyRethrow(thrown);
        }
    }
    /**
     * The log line is written before any check, and the first failing assertion stops the method,
     * so later counters are not compared.
     */
    public static void validateStats(int expectedObjectManagers, int expectedConnections, int expectedPublishers) {
        logger.info(ExceptionWrapper.decodeString(""));
        Assert.assertEquals(XmlSchemaNames.decode((Object) ""), expectedObjectManagers, ObjectManager.getNumberOfObjectManagers());
        Assert.assertEquals(ExceptionWrapper.decodeString(""), expectedConnections,
                ConnectionManager.getInstance().getNumberOfConnectionDescriptors());
        Assert.assertEquals(XmlSchemaNames.decode((Object) ""), expectedPublishers, PooledPublisher.publisherCount());
    }

    public static String createRunScript(File scriptFile, String execPath, String appJar, String nativeOption, String workingDir, String nativeOptionValue,
            String appClass, String... arg) throws IOException {
        // If the property is missing, split is called on null and throws a NullPointerException.
        // An empty value still gives one element, so cp[0] always exists.
        String[] cp = System.getProperty(ExceptionWrapper.decodeString("")).split(File.pathSeparator);
        String log;
        String term;
        String execPrefix = "";
        String newLine;
        // If this property is missing, the concatenations below yield the text "null" followed by
        // the suffix.
        String execPathPrefix = System.getProperty(XmlSchemaNames.decode((Object) ""));
        // Linux is tested first, then Windows 8 or later, then any other Windows. Each branch
        // checks the script extension, writes its header and classpath lines, and sets log, term
        // and the prefixes. Any other system throws before anything is written.
        if (OperatingSystemDetails.isLinux()) {
            if (scriptFile.getPath().toLowerCase().endsWith(ExceptionWrapper.decodeString("")) || scriptFile.getPath().toLowerCase().endsWith(XmlSchemaNames.decode((Object) ""))) {
                newLine = XmlSchemaNames.decode((Object) "");
            } else {
                throw new IllegalArgumentException(ExceptionWrapper.decodeString(""));
            }
            // Passing false truncates an existing script, and every later write passes true to
            // append.
            FileUtils.write(scriptFile, ExceptionWrapper.decodeString("") + newLine, false);
            FileUtils.write(scriptFile, XmlSchemaNames.decode((Object) "") + TgFile.getTgRoot() + ExceptionWrapper.decodeString("") + newLine, true);
            FileUtils.write(scriptFile, XmlSchemaNames.decode((Object) "") + cp[0] + ExceptionWrapper.decodeString(""), true);
            for (int i = 1; i < cp.length; i++) {
                FileUtils.write(scriptFile, XmlSchemaNames.decode((Object) "") + cp[i] + ExceptionWrapper.decodeString(""), true);
            }
            log = XmlSchemaNames.decode((Object) "");
            term = XmlSchemaNames.decode((Object) "");
            execPathPrefix = execPathPrefix + ExceptionWrapper.decodeString("");
        } else if (OperatingSystemDetails.isAtLeastWindows8()) {
            if (scriptFile.getPath().toLowerCase().endsWith(ExceptionWrapper.decodeString(""))) {
                newLine = "\r\n";
            } else {
                throw new IllegalArgumentException(XmlSchemaNames.decode((Object) ""));
            }

            FileUtils.write(scriptFile, ExceptionWrapper.decodeString("") + newLine, false);
            FileUtils.write(scriptFile, XmlSchemaNames.decode((Object) "") + cp[0] + ExceptionWrapper.decodeString("") + newLine, true);
            for (int i = 1; i < cp.length; i++) {
                // Entries containing the given substring are skipped, but cp[0] is always written.
                if (!cp[i].contains(XmlSchemaNames.decode((Object) ""))) {
                    FileUtils.write(scriptFile, ExceptionWrapper.decodeString("") + cp[i] + XmlSchemaNames.decode((Object) "") + newLine, true);
                }
            }
            log = ExceptionWrapper.decodeString("");
            term = XmlSchemaNames.decode((Object) "");
            execPathPrefix = execPathPrefix + XmlSchemaNames.decode((Object) "");
            // Only this branch sets execPrefix, and the other branches keep the empty string.
            execPrefix = ExceptionWrapper.decodeString("");
        } else if (OperatingSystemDetails.isWindows()) {
            if (scriptFile.getPath().toLowerCase().endsWith(ExceptionWrapper.decodeString("")) || scriptFile.getPath().toLowerCase().endsWith(XmlSchemaNames.decode((Object) ""))) {
                newLine = "\r\n";
            } else {
                throw new IllegalArgumentException(ExceptionWrapper.decodeString(""));
            }
            FileUtils.write(scriptFile, ExceptionWrapper.decodeString("") + newLine, false);
            FileUtils.write(scriptFile, XmlSchemaNames.decode((Object) "") + cp[0] + newLine, true);
            for (int i = 1; i < cp.length; i++) {
                if (!cp[i].contains(XmlSchemaNames.decode((Object) ""))) {
                    FileUtils.write(scriptFile, ExceptionWrapper.decodeString("") + cp[i] + newLine, true);
                }
            }
            log = ExceptionWrapper.decodeString("");
            term = XmlSchemaNames.decode((Object) "");
            execPathPrefix = execPathPrefix + XmlSchemaNames.decode((Object) "");
        } else {
            throw new UnsupportedOperationException(ExceptionWrapper.decodeString("") + System.getProperty(XmlSchemaNames.decode((Object) "")));
        }

        // Split the arguments on spaces
        List<String> list = new ArrayList<>();
        // Joining and then splitting on single spaces breaks arguments that contain spaces into
        // separate tokens, so {"a b", "c"} becomes [a, b, c]. With no arguments, join gives "" and
        // split gives [""], which joins back to "".
        list.addAll(Arrays.asList(String.join(" ", arg).split(" ")));
        // Now we process the additional options
        Iterator<String> it = list.iterator();
        String additionalOptions = "";
        // A marker token is removed together with the token after it, which goes into
        // additionalOptions. For [x, M, v, y] the list becomes [x, y] and the options are built
        // from v. A later marker replaces earlier options instead of adding to them, and a marker
        // in last place is removed without changing the options.
        while (it.hasNext()) {
            String value = it.next();
            if (value.equalsIgnoreCase(ExceptionWrapper.decodeString(""))) {
                it.remove();
                if (it.hasNext()) {
                    String valueToAppend = it.next();
                    additionalOptions = XmlSchemaNames.decode((Object) "") + valueToAppend + ExceptionWrapper.decodeString("");
                    it.remove();
                }
            }
        }

        String appArgsWithSpaces = String.join(" ", list);

        // This write ends without newLine, so a non-empty workingDir is written onto the same
        // line.
        FileUtils.write(scriptFile,
                execPrefix + "" + execPathPrefix + XmlSchemaNames.decode((Object) "") + additionalOptions
                        + ExceptionWrapper.decodeString("") + log,
                true);

        if (StringHelper.isNotEmpty(workingDir)) {
            FileUtils.write(scriptFile, XmlSchemaNames.decode((Object) "") + workingDir + ExceptionWrapper.decodeString(""), true);
        }

        // nativeOption and nativeOptionValue are each wrapped only when non-null and non-empty,
        // and otherwise add nothing.
        FileUtils.write(scriptFile, XmlSchemaNames.decode((Object) "")
                + execPath + ExceptionWrapper.decodeString("")
                + appJar + XmlSchemaNames.decode((Object) "")
                + (StringHelper.isNullOrEmpty(nativeOption) ? "" : ExceptionWrapper.decodeString("") + nativeOption + XmlSchemaNames.decode((Object) ""))
                + (StringHelper.isNullOrEmpty(nativeOptionValue) ? "" : ExceptionWrapper.decodeString("") + nativeOptionValue + XmlSchemaNames.decode((Object) ""))
                + ExceptionWrapper.decodeString("")
                + appClass + XmlSchemaNames.decode((Object) "") + appArgsWithSpaces + newLine, true);
        // Only Windows before 8 gets this trailer and two extra line breaks.
        if (OperatingSystemDetails.isWindows() && !OperatingSystemDetails.isAtLeastWindows8()) {
            FileUtils.write(scriptFile, ExceptionWrapper.decodeString("") + newLine + newLine, true);
        }
        // The method returns the shell command built from term, while the script path is only
        // logged.
        String runScript = OperatingSystemDetails.getShellCmd(term, true, false);
        logger.info(XmlSchemaNames.decode((Object) "") + scriptFile.getAbsolutePath());
        logger.info(ExceptionWrapper.decodeString("") + runScript);
        return runScript;
    }

    public static void dumpObjectSet(BoundObjectInstance boundObjectInstance, OutputStream out)
            throws IOException {

        // The object set is written to out, which the caller owns; this method does not close it.
        boundObjectInstance.getObjectSet().save(out);
    }

    /**
     * Casting to the type variable T is unchecked and erased, so no ClassCastException occurs, and
     * the compiler treats the throw as unchecked. The declared RuntimeException return type lets
     * callers write "throw sneakyRethrow(...)" even though the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
