/*
 * Parses LDIF text into LDIFEntry maps and indexes them by object class. Input comes from a file
 * or URI, gunzipped when the name ends in .gz or .zip, through a 1 MB buffered reader. Lines flow
 * upward through nextLine (with a one-line push-back), readAttribute (unfolds continuation lines),
 * getNextAttribute (base64-decodes selected attributes) and getNextEntry (groups attributes under
 * a dn). getEntries drains the whole stream once and caches the result, so calling getNextEntry
 * directly as well would take entries away from that cache.
 */
package org.bradetia.util.ldif;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.conv.LDAPnameMapper;

public class LDIFReader {

    private static final Logger log = Logger.getLogger(LDIFReader.class);

    /**
     * Stays null until getEntries loads the input; forget relies on it being loaded.
     */
    private Set<LDIFEntry> entries = null;
    /**
     * Index keyed by each object class name after StringHelper.toFirstCharLowerCase; one entry
     * appears in the set of every class it lists.
     */
    private final Map<String, Set<LDIFEntry>> entryByTypeMap = new HashMap<>();

    public LDIFReader(File ldifFile) throws IOException {
        this.ldifFile = ldifFile;
        java.io.Reader in;
        if (ldifFile.getName().toLowerCase().endsWith(".gz")
                || ldifFile.getName().toLowerCase().endsWith(".zip")) {
            // Names ending in .zip also go through GZIPInputStream, so such files must be gzip
            // data; the text is decoded with the platform default charset.
            java.util.zip.GZIPInputStream zipStream
                    = new java.util.zip.GZIPInputStream(new java.io.FileInputStream(ldifFile));
            in = new java.io.InputStreamReader(zipStream);
        } else {
            in = new java.io.FileReader(ldifFile);
        }
        setLdifReader(new java.io.BufferedReader(in, 1024 * 1024));
    }

    public LDIFReader(URI ldifURI) throws IOException {
        this.ldifURI = ldifURI;
        java.io.Reader in;
        if (ldifURI.getSchemeSpecificPart().toLowerCase().endsWith(".gz")
                || ldifURI.getSchemeSpecificPart().toLowerCase().endsWith(".zip")) {
            java.util.zip.GZIPInputStream zipStream
                    = new java.util.zip.GZIPInputStream(ldifURI.toURL().openStream());
            in = new java.io.InputStreamReader(zipStream);
        } else {
            in = new java.io.InputStreamReader(ldifURI.toURL().openStream());
        }
        setLdifReader(new java.io.BufferedReader(in, 1024 * 1024));
    }

    private String pushBack = null;
    private long lineCount = 0;
    /**
     * Once set, nextLine returns null without touching the reader again, since that reader has
     * already been closed.
     */
    boolean eolReached = false;

    /**
     * reads the next line from the LDIF file
     */
    private String nextLine() throws IOException {
        if (pushBack == null) {
            if (eolReached) {
                return null;
            }
            String line = getLdifReader().readLine();
            if (line == null) {
                log.info("end of LDIF input reached - " + lineCount + " lines read");
                eolReached = true;
                getLdifReader().close();
                return line;
            }
            // Counts only lines actually read, not push-backs, and logs progress every 100000
            // lines.
            if (++lineCount % 100000 == 0) {
                log.info("reading line " + (lineCount));
            }
            return line;
        }
        // The finally clears the slot after its value is chosen, so a pushed-back line is returned
        // exactly once.
        try {
            return pushBack;
        } finally {
            pushBack = null;
        }
    }

    /**
     * push one line back to be returned by the next call to nextLine
     */
    private void pushBack(String l) {
        // Single slot: readAttribute needs at most one line of look-ahead, and a second push
        // before a read is rejected.
        if (pushBack == null) {
            pushBack = l;
        } else {
            throw new IllegalStateException("can't push back more than one line");
        }
    }

    private String convertBase64ToUTF8(String b64) throws UnsupportedEncodingException, IOException {
        byte[] data = Base64.base64StringToByteArray(b64);
        String decoded = new String(data, "UTF-8");
        return decoded;
    }

    // attributes whose values are base64 encoded when written as "name:: value"
    private static final String[] prefixes = {
        "dn:",
        "cn:",
        "tgisPOID:",
        "tgisParent:",
        "tgisTarget:",
        "tgisRootBase:",
        "tgisBase:"
    };

    /**
     * Precondition: getEntries must have run, since entries is null until then. Removal locates
     * the entry through equals and hashCode, which depend on its current attributes and dn.
     */
    public void forget(LDIFEntry ldifEntry) {
        List<String> objectClasses = ldifEntry.getObjectClasses();
        if (objectClasses != null) {
            for (String objectClass : objectClasses) {
                Set<LDIFEntry> entriesOfType = entryByTypeMap.get(StringHelper.toFirstCharLowerCase(objectClass));
                if (entriesOfType != null) {
                    entriesOfType.remove(ldifEntry);
                }
            }
        }
        entries.remove(ldifEntry);
    }

    public static final class LDIFEntry extends HashMap<String, List<String>> {

        private String dn;

        public LDIFEntry(String dn) {
            setDn(dn);
        }

        public String getDn() {
            return dn;
        }

        public void setDn(String dn) {
            this.dn = dn;
        }

        /**
         * Attribute names are stored without trailing colons by getNextEntry, so the colon
         * variants only matter for keys put into the map some other way.
         */
        public List<String> get(String name) {
            List<String> value = super.get(name);
            if (value == null) {
                // also try the name with a trailing colon
                value = super.get(name + ":");
                if (value == null) {
                    // and with two trailing colons
                    value = super.get(name + "::");
                }
            }
            return value;
        }

        public String getFirstValue(String name) {
            return getNthValue(name, 0);
        }

        public String getNthValue(String name, int n) {
            List<String> attrValues = this.get(name);
            // Returns null for a missing attribute or an n at or past the list size; a negative n
            // passes this test and makes List.get throw.
            if (!CollectionsHelper.isNullOrEmpty(attrValues) && (attrValues.size() > n)) {
                return attrValues.get(n);
            } else {
                return null;
            }
        }

        public List<String> getObjectClasses() {
            return this.get("objectClass");
        }

        @Override
        public boolean equals(Object o) {
            // Two entries are equal only if both their attribute maps and their dn match; hashCode
            // mixes the same two parts to stay consistent.
            return super.equals(o) && o instanceof LDIFEntry && Objects.equals(dn, ((LDIFEntry) o).dn);
        }

        @Override
        public int hashCode() {
            return super.hashCode() * 31 + Objects.hashCode(dn);
        }

        @Override
        public String toString() {
            return dn;
        }

    }

    public Set<LDIFEntry> getEntries() throws IOException {
        // Loads lazily on the first call; later calls return the same cached set without reading
        // again.
        if (entries == null) {
            entries = new HashSet<>();
            LDIFEntry entry;
            while ((entry = getNextEntry()) != null) {
                // LDIFEntry equality is HashMap content equality plus the dn, so entries with
                // the same dn and identical attributes are kept once.
                entries.add(entry);
                List<String> objectClasses = entry.getObjectClasses();
                if (objectClasses == null) {
                    // The entry stays in entries; it is only left out of the type index.
                    log.error("SKIPPING: NO objectClass defined on entry " + entry);
                } else {
                    //add the ldif entry to all objectclasses of the entry
                    for (String objectClass : objectClasses) {
                        objectClass = StringHelper.toFirstCharLowerCase(objectClass);
                        Set<LDIFEntry> entriesOfType = entryByTypeMap.get(objectClass);
                        if (entriesOfType == null) {
                            entriesOfType = new HashSet<>();
                            entryByTypeMap.put(objectClass, entriesOfType);
                        }
                        entriesOfType.add(entry);
                    }
                }
                if (entries.size() % 1000 == 0) {
                    log.info("" + entries.size() + " entries read");
                }
            }
        }
        return entries;
    }

    public Set<LDIFEntry> getEntriesByType(String type) throws IOException {
        // the next call ensures that the entries are loaded
        getEntries();
        // "top" returns a read-only view of every entry, including those without an objectClass.
        if (type.equals("top")) {
            // all entries
            return Collections.unmodifiableSet(getEntries());
        }
        // The type must match the stored key form; the set returned is the live index set, not a
        // copy.
        Set<LDIFEntry> entriesOfType = entryByTypeMap.get(type);
        if (entriesOfType == null) {
            entriesOfType = Collections.EMPTY_SET;
        }
        return entriesOfType;
    }

    public Map<String, Set<LDIFEntry>> getEntryByTypeMap() throws IOException {
        // the next call ensures that the entries are loaded
        getEntries();
        return Collections.unmodifiableMap(entryByTypeMap);
    }

    public LDIFEntry getNextEntry() throws IOException {
        LDIFEntry entry = null;
        int firstSpacePos;
        String attrStr;
        // Stops at a blank line after the first attribute or at end of input. Blank lines before
        // the dn are skipped.
        while ((attrStr = getNextAttribute()) != null && (attrStr.length() > 0 || entry == null)) {
            if (attrStr.length() == 0) {
                continue;
            }
            if (entry == null) {
                if (!attrStr.startsWith("dn: ")) {
                    throw new IllegalStateException("expecting DN attribute as first item in new entry, found "
                            + attrStr);
                }
                // The dn text after "dn: " goes through LDAPnameMapper.dn2string; base64 dns
                // arrive here already rewritten to "dn: " form by getNextAttribute.
                entry = new LDIFEntry(LDAPnameMapper.dn2string(attrStr.substring(4)));
                continue;
            }
            // find attribute/value pair in attrStr
            if ((firstSpacePos = attrStr.indexOf((int) ' ')) < 0) {
                throw new IllegalStateException("unexpected attribute data in entry " + entry.getDn() + ": "
                        + attrStr);
            }
            // The name is the text before the first space with its trailing colons stripped, and
            // the value is the rest. For example, "ou: sales" is stored as "ou" with value
            // "sales". A "::" attribute outside the prefixes list keeps its value undecoded.
            String name = attrStr.substring(0, firstSpacePos);
            while (name.endsWith(":")) {
                name = name.substring(0, name.length() - 1);
            }
            List<String> values = entry.get(name);
            if (values == null) {
                values = new ArrayList<>();
                entry.put(name, values);
            }
            values.add(attrStr.substring(firstSpacePos + 1));
        }
        return entry;
    }

    private String getNextAttribute() throws IOException {
        String attrStr = readAttribute();
        if (attrStr == null) {
            return null;
        }
        String prefix = null;
        // The first matching prefix wins; only the "name:: value" form matches, because the
        // candidate is the prefix followed by ": ".
        for (String prefixCandidate : prefixes) {
            if (attrStr.startsWith(prefixCandidate + ": ")) {
                prefix = prefixCandidate;
            } else {
                prefix = null;
            }
            if (prefix != null) {
                break;
            }
        }
        if (prefix != null) {
            // Skips the prefix plus ": "; for "dn:" that is 3 + 2 = 5 characters, so "dn:: <b64>"
            // becomes "dn: " followed by the UTF-8 decoded text.
            return prefix + " " + convertBase64ToUTF8(attrStr.substring(prefix.length() + 2));
        } else {
            return attrStr;
        }
    }

    private String readAttribute() throws IOException {
        StringBuilder attrStr = null;
        String line;
        while ((line = nextLine()) != null) {
            // Per LDIF folding, a line starting with one space continues the previous line. A
            // blank line does not start with a space, so it comes back as an empty attribute that
            // getNextEntry treats as the entry separator.
            if (line.startsWith(" ")) {
                if (attrStr != null) {
                    // continuation line: append without the leading space
                    attrStr.append(line.substring(1));
                } else {
                    // A continuation line can only follow a line that started an attribute; one at
                    // the very start of an attribute is a format error.
                    throw new IllegalStateException("continuation line without preceding attribute definition line: "
                            + line);
                }
            } else {
                if (attrStr == null) {
                    attrStr = new StringBuilder(line);
                } else {
                    // read the next line with no space at line start - attribute definition is complete
                    pushBack(line);
                    break;
                }
            }
        }
        return attrStr == null ? null : attrStr.toString();
    }

    /**
     * @return the ldifFile
     */
    public File getLdifFile() {
        return ldifFile;
    }

    /**
     * @param ldifFile the ldifFile to set
     */
    public void setLdifFile(File ldifFile) {
        // Only records the value; the reader opened by the constructor is not replaced.
        this.ldifFile = ldifFile;
    }

    /**
     * @return the ldifURI
     */
    public URI getLdifURI() {
        return ldifURI;
    }

    /**
     * @param ldifURI the ldifURI to set
     */
    public void setLdifURI(URI ldifURI) {
        this.ldifURI = ldifURI;
    }

    /**
     * @return the ldifReader
     */
    public BufferedReader getLdifReader() {
        return ldifReader;
    }

    /**
     * @param ldifReader the ldifReader to set
     */
    public final void setLdifReader(BufferedReader ldifReader) {
        this.ldifReader = ldifReader;
    }
    private File ldifFile;
    private URI ldifURI;
    private BufferedReader ldifReader;
}
