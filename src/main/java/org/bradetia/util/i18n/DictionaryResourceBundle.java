/*
 * Wraps a base ResourceBundle and rewrites each string it returns by replacing stand-alone
 * occurrences of keys from a properties file with their values. The constructor picks the file
 * from a system property, with bare names resolved against the component system directory, or else
 * uses a default name in that directory. It loads the file and keeps a static set of failed files
 * so each one is warned about once. handleGetObject fetches the parent's string and runs
 * substituteTerm once for each non-empty property. injectNewParent and appendResourceBundle turn
 * the parent into a NestedResourceBundle chain.
 */
package org.bradetia.util.i18n;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.util.StringHelper;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.text.StringLookup;

/**
 * This bundle looks for a file structured like a <code>java.util.ResourceBundle</code> instance, but
 * containing terms to substitute <b>within</b> the terms of an arbitrary existing <b>base bundle</b>.
 */
public class DictionaryResourceBundle extends ResourceBundle {

    /**
     * Shared by all instances: a file is added when loading it fails and removed after a
     * successful load, so each missing file logs a single warning until it loads again.
     */
    private static final Set<File> missingFiles = new HashSet<>();

    /**
     * A key preceded by this character is left unreplaced, and the character is stripped
     * afterwards: with key Foo, "~Foo" becomes "Foo".
     */
    public static final char ESCAPE_CHAR = '~';

    private static final Logger log = Logger.getLogger(
        DictionaryResourceBundle.class
    );

    private Properties properties = null;
    /**
     * Source of the original strings. It is replaced by a NestedResourceBundle once further
     * bundles are added.
     */
    private ResourceBundle parent;

    public DictionaryResourceBundle(ResourceBundle base) {
        this.parent = base;
        File dir;
        try {
            dir = TgFile.getComponentSystemDir();
        } catch (IOException exception) {
            // Without the component system directory, construction fails with an unchecked
            // exception.
            throw new IllegalArgumentException(exception);
        }
        File file = null;
        try {
            String target = System.getProperty(StringLookup.lookup(""), null);
            if (StringHelper.isNotEmpty(target)) {
                file = new File(target);
                // A bare file name has no parent and is resolved against dir, while a path with a
                // parent is used as given.
                if (file.getParent() == null) {
                    file = new File(dir, target);
                }
            } else {
                file = new File(dir, XmlSchemaNames.transformChars((Object) ""));
            }
            // properties is assigned before load, so a missing file still leaves an empty table
            // and handleGetObject returns the parent's text unchanged.
            this.properties = new Properties();
            properties.load(new FileInputStream(file));
            DictionaryResourceBundle.missingFiles.remove(file);
            log.info(StringLookup.lookup("") + file);
        } catch (IOException exception) {
            // Warns only on the first failure for a given file.
            if (!missingFiles.contains(file)) {
                missingFiles.add(file);
                log.warn(XmlSchemaNames.transformChars((Object) "")
                        + exception.getMessage());
            }
        }
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            // sneakyThrow lets the checked Throwable escape a constructor that declares none.
            throw sneakyThrow(new Throwable(StringLookup.lookup("")));
        }
    }

    public DictionaryResourceBundle(String name) {
        // ResourceBundle.getBundle throws MissingResourceException when no bundle of that name
        // exists.
        this(ResourceBundle.getBundle(name));
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(StringLookup.lookup("")));
        }
    }

    public DictionaryResourceBundle(String name, Locale locale) {
        this(ResourceBundle.getBundle(name, locale));
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(XmlSchemaNames.transformChars((Object) "")));
        }
    }

    public void injectNewParent(ResourceBundle newParent)
            throws IllegalArgumentException {
        if (newParent == null) {
            return;
        }
        // A DictionaryResourceBundle cannot be a parent.
        if (newParent instanceof DictionaryResourceBundle) {
            throw new IllegalArgumentException(
                StringLookup.lookup("")
            );
        }
        // A bundle already in the chain is not added twice.
        if (this.parent instanceof NestedResourceBundle &&
            ((NestedResourceBundle)this.parent).isInPath(newParent)) {
            return;
        }
        // newParent is passed ahead of the existing parent in the new chain.
        this.parent = new NestedResourceBundle(newParent, this.parent);
    }

    private String substituteTerm(String text, String key, String value) {
        // key is placed into the regex as is, so any regex syntax in it takes effect.
        Pattern pattern = Pattern.compile(XmlSchemaNames.transformChars((Object) "") + key +
                                          StringLookup.lookup(""));
        Matcher m = pattern.matcher(text);
        StringBuilder sb = new StringBuilder();
        int lastStart = 0, lastEnd = 0;
        // m.find(i) searches from i, and each match moves i one past its end. Group 0 is the whole
        // match, and lastStart and lastEnd track the text already copied.
        for (int i = 0; i < text.length();) {
            if (m.find(i)) {
                for (int gi = 0; gi < m.groupCount(); gi++) {
                    int start = m.start(gi);
                    lastEnd = m.end(gi);
                    i = lastEnd + 1;
                    // A letter or ESCAPE_CHAR right before the match means this is not a
                    // stand-alone occurrence, so the text is copied without replacing it.
                    if (start > 0 &&
                        (Character.isLetter(text.charAt(start-1))
                         || text.charAt(start-1) == ESCAPE_CHAR
                        )
                    ) {
                        // the match is escaped or part of a longer word:
                        // do not replace anything, but copy the text
                        // unchanged to the target buffer (the escape
                        // character is removed at the end)
                        if (start > lastStart) {
                            sb.append(
                                text.substring(lastStart, lastEnd)
                            );
                        }
                    } else if (lastEnd < text.length()
                               && Character.isLetter(text.charAt(lastEnd))) {
                        // the matched key is followed by further letters:
                        // copy the text unchanged to the target buffer
                        if (start > lastStart) {
                            sb.append(
                                text.substring(lastStart, lastEnd)
                            );
                        }
                    } else {
                        // Copies the text between the previous match and this one, then the
                        // replacement.
                        if (start > lastStart) {
                            sb.append(
                                text.substring(lastStart, start)
                            );
                        }
                        sb.append(value);
                    }
                    lastStart = lastEnd;
                }
            } else {
                // no match left: quit the loop
                break;
            }
        }
        // An empty buffer means nothing was copied, so text is kept as it is. Otherwise the tail
        // after the last match is appended.
        if (StringHelper.isNotEmpty(sb.toString())) {
            String result = sb.toString();
            if (lastStart < text.length()) {
                result = result + text.substring(lastEnd);
            }
            text = result;
        }
        // get rid of the escaping
        text =
                text.replaceAll(DictionaryResourceBundle.ESCAPE_CHAR +
                                key, key);
        return text;
    }

    @Override
    public Object handleGetObject(String base) {
        String value;
        try {
                value = this.parent.getString(base);
        } catch (MissingResourceException ex) {
            // With debug enabled a missing key is an error; otherwise the key itself is used as
            // the text.
            if (log.isDebugEnabled()) {
                throw new IllegalArgumentException(XmlSchemaNames.transformChars((Object) "")
                        + base, ex);
            } else {
                value = base;
            }
        }
        // stringPropertyNames returns a Set with no fixed order, and each substitution's output is
        // the next one's input, so overlapping terms can interact.
        Set<String> keys = this.properties.stringPropertyNames();
        for (String key : keys) {
            String altValue = this.properties.getProperty(key);
            if (StringHelper.isNullOrEmpty(altValue)) {
                continue;
            }
            value = this.substituteTerm(value, key, altValue);
        }
        return value;
    }

    /**
     * Adds a fallback <code>ResourceBundle</code> to current bundle, thus giving preference
     * to the base bundle of this instance.
     */
    public void appendResourceBundle(ResourceBundle bundle) {
        if (parent instanceof NestedResourceBundle) {
            NestedResourceBundle nb = (NestedResourceBundle) this.parent;
            // Appends only bundles that are not yet in the chain.
            if (!nb.isInPath(bundle)) {
                nb.appendToPath(bundle);
            }
        } else {
            // The current parent comes first and bundle is added after it.
            parent = new NestedResourceBundle(this.parent, bundle);
        }
    }

    @Override
    public Enumeration<String> getKeys() {
        // Keys come only from the parent; property keys are not included.
        return Collections.enumeration(
                new HashSet<>(parent.keySet())
        );
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked Throwable passes
        // undeclared. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
