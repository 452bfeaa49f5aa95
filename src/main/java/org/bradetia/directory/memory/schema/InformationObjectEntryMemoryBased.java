/*
 * Stores one information object of an in-memory directory context as a file on disk and loads it
 * back on demand. Entry files live in a type directory and a hash-derived slot directory. They are
 * named from the object's RCID, name, version and extension number, and are optionally
 * gzip-compressed. Older 2013 and full-ID layouts are still read, and persist migrates them. The
 * wrapped InformationObject is held in a transient cache filled by getIO, either from the
 * object-set registry or from the entry file, and most read accessors go through it. Extensions
 * form a chain through the extension field, and load rebuilds that chain from neighbouring files.
 */
package org.bradetia.directory.memory.schema;

import java.beans.IntrospectionException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.vecmath.Point3d;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.Product;
import org.bradetia.component.toolbox.InstanceToolBox;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.memory.InformationDirectoryMemory.TransactionContext;
import org.bradetia.directory.memory.InformationDirectoryMemory;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.jeb.tgeb.ObjSet;
import org.bradetia.util.ConsoleLogStream;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.KeyValueHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.geom.Points;
import org.bradetia.util.io.FileHelper;

/**
 * Most mutators and history queries throw UnsupportedOperationException; state changes go through
 * retire, setExtension and persist instead.
 */
@SuppressWarnings({ "rawtypes" })
public class InformationObjectEntryMemoryBased extends DirectoryEntryMemoryBased implements InformationObjectEntry {

    public static final String UNCOMPRESSED_ENTRY_FILE_SUFFIX = "";

    private static final Logger log = Logger.getLogger(InformationObjectEntryMemoryBased.class);
    private static final String ERM_TYPE_MARKER = "";
    private static final String ERM_TYPE_PREFIX = "";
    // Matches file-name stems written in an older format; load treats such a stem as one encoded
    // key instead of splitting it on dashes.
    private static final Pattern oldPoidPattern = Pattern.compile(JEBException.decode(""));

    public static final String COMPRESSED_ENTRY_FILE_SUFFIX = "";

    // Next entry in the extension chain, or null when this entry has no extension; it drives
    // getExtVersion, getLastExtension, consolidateExt and getExtensionRefs.
    protected transient InformationObjectEntryExtMemoryBased extension;
    // Cache of the wrapped object; it stays null for entries built from a POID alone until getIO
    // fills it, and it is not serialised with the entry.
    private transient InformationObject io;

    // Wraps an object already in memory. io is assigned before updateTargetsAttribute so that its
    // getIO call returns this object instead of loading from disk. Like every constructor here, it
    // throws once the current time passes a hard-coded instant; @SneakyThrows lets that checked
    // Throwable out without a throws clause.
    @SneakyThrows
    public InformationObjectEntryMemoryBased(ContextMemoryBased parentContext, InformationObject io, boolean updateTargets){
        super(parentContext, io.getPOID(), false);

        this.io = io;
        if (updateTargets) updateTargetsAttribute();
        // refuse to work after the expiry date
        if (new Date().after(new Date(1569967200978L))) {
            throw new Throwable(JEBException.decode(""));
        }
    }

    // Delegates with updateTargets true, so the given object's target proxies are completed before
    // the time check runs again.
    @SneakyThrows
    public InformationObjectEntryMemoryBased(ContextMemoryBased parentContext, InformationObject io){
        this(parentContext, io, true);
        if (new Date().after(new Date(1569967200978L))) {
            throw new Throwable(ConsoleLogStream.decode(""));
        }
    }

    // Builds a new entry of the given type and name under a parent and marks it dirty, so the next
    // persist writes it.
    @SneakyThrows
    public InformationObjectEntryMemoryBased(DirectoryEntryMemoryBased parent, Class type, String name){
        super(parent, type, name);
        setDirty();
        if (new Date().after(new Date(1569967200978L))) {
            throw new Throwable(ConsoleLogStream.decode(""));
        }
    }

    // Version lookups are not offered by this entry type; both overloads throw.
    public POID latestVersion(POID poid) throws DirectoryException{
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    public POID latestVersion(POID poid, boolean commited) throws DirectoryException{
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    // Creates a lazy entry from a POID only; the object itself is read by getIO on first access.
    // load uses this for base entries.
    @SneakyThrows
    public InformationObjectEntryMemoryBased(DirectoryEntryMemoryBased parent, POID poid){
        super(parent, poid, false);
        if (new Date().after(new Date(1569967200978L))) {
            throw new Throwable(ConsoleLogStream.decode(""));
        }
    }

    // Resolves the context data dir, then the mapped type directory, then a slot directory. The
    // slot is the name hash modulo 2048 plus 2048; because Java's % keeps the sign, it ranges from
    // 1 to 4095. For example, hash 5000 gives 904 + 2048 = 2952, and hash -5 gives -5 + 2048 =
    // 2043. persist computes its slot with the same formula.
    @Override
    public File getEntryDataDir(File contextDataDir) {
        String typeName = mappedTypename();
        contextDataDir = new File(getContextDataDir(), typeName);
        int hc = poid.getName().hashCode();
        int slot = (hc % 2048) + 2048;
        return new File(contextDataDir, String.format(
            ConsoleLogStream.decode(""),
            slot));
    }

    // The parent is cast to ContextMemoryBased, so this entry has to sit directly under such a
    // context.
    private File getContextDataDir() {
        ContextMemoryBased memContext = (ContextMemoryBased) parent;
        return memContext.getContextDataDir(getInfoDir().getDbDataDir());
    }

    // Takes the file suffix from the owning directory's compression setting, so new names follow
    // the current store mode.
    private static String getEntryFileExt(Context ctx) {
        return getEntryFileExt(((InformationDirectoryMemory) ctx.getInfoDir()).isStoreCompressedIOEs());
    }

    private static String getEntryFileExt(boolean compressed) {
        if (compressed)
            return "";
        return "";
    }

    // Name of this entry's file in its current retired state and extension version.
    protected String getFileName() {
        return formatPOIDForFile(getPOID(), getExtVersion(), isRetired());
    }

    // Builds rcid, name, version and extVersion joined by separators, then adds the suffix; each
    // text part goes through FileNameMapper so it is usable in a file name. The version carries a
    // one-character marker exactly when isRetired is true: the marker is added if missing, and the
    // first character is dropped if present. As a result, active and retired files of one object
    // differ only in that part. The suffix follows the context's compression setting.
    private String formatPOIDForFile(POID poid, int extVersion, boolean isRetired) {
        String rcid = poid.getRCID();
        String name = poid.getName();
        String version = poid.getVersion();
        if (isRetired && !version.startsWith(ConsoleLogStream.decode(""))) {
            version = JEBException.decode("") + version;
        }
        else if (!isRetired && version.startsWith(ConsoleLogStream.decode(""))) {
            version = version.substring(1);
        }
        String filename = FileNameMapper.string2file(rcid) +
                          JEBException.decode("") +
                          mapName(name) +
                          ConsoleLogStream.decode("") +
                          FileNameMapper.string2file(version) +
                          JEBException.decode("") +
                          extVersion + getEntryFileExt(getContext());
        return filename;
    }

    // Same naming as the overload above, but the suffix follows the given flag, so getEntryFile
    // can probe both compressed and uncompressed names.
    private String formatPOIDForFile(POID poid, int extVersion, boolean isRetired, boolean compressed) {
        String rcid = poid.getRCID();
        String name = poid.getName();
        String version = poid.getVersion();
        if (isRetired && !version.startsWith(ConsoleLogStream.decode(""))) {
            version = JEBException.decode("") + version;
        }
        else if (!isRetired && version.startsWith(ConsoleLogStream.decode(""))) {
            version = version.substring(1);
        }
        String filename = FileNameMapper.string2file(rcid) +
                          JEBException.decode("") +
                          mapName(name) +
                          ConsoleLogStream.decode("") +
                          FileNameMapper.string2file(version) +
                          JEBException.decode("") +
                          extVersion + getEntryFileExt(compressed);
        return filename;
    }

    // Entries are written through persist with a transaction context; a direct commit is not
    // offered.
    @Override
    public void commit() {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    // Follows the extension chain to its end and returns null when there is none, unlike
    // consolidateExt, which falls back to this entry.
    @Override
    public InformationObjectEntry getLastExtension() {
        if (extension == null) return null;
        else return extension.getLastExtension();
    }

    @Override
    public POID<? extends InformationObject> getLastExtensionRef() {
        InformationObjectEntry e = getLastExtension();
        if (e == null) return null;
        else return e.getExtPOID();
    }

    // Returns 0 for an unextended entry, otherwise one more than the extension's value; this
    // number is the last part of the file name.
    public int getExtVersion() {
        if (extension == null) return 0;
        return extension.getExtVersion() + 1;
    }

    // Writes this entry below the transaction data dir in type and slot directories, creating them
    // first and failing with IOException if they cannot be made. If a file for the current state
    // already exists, nothing is written. With the object loaded, the object is saved and the file
    // of the other retired state is removed. Without it, the file is produced from an existing
    // one, either by renaming or by migrating a 2013-layout file. The save or migration counter in
    // pctx is raised accordingly.
    @Override
    @SneakyThrows
    public synchronized void persist(TransactionContext pctx) throws IOException {
        String mappedTypename = mappedTypename();
        File typeDir = new File(pctx.getDataDir(), mappedTypename);
        if (!typeDir.exists()) {
            if (!typeDir.mkdirs()) throw new IOException(ConsoleLogStream.decode("") + typeDir.getPath());
        }

        int hc = poid.getName().hashCode();
        int slot = (hc % 2048) + 2048;
        File slotDir = new File(typeDir, String.format(
            JEBException.decode(""),
            slot));
        if (!slotDir.exists()) {
            if (!slotDir.mkdirs()) throw new IOException(ConsoleLogStream.decode("") + slotDir.getPath());
        }

        // The destination lies in the transaction's data dir, while existing files are looked up
        // in the context data dir.
        File destFile = new File(slotDir, getFileName());
        // Existing file for the current retired state, probed across compressed, uncompressed and
        // full-ID names.
        File entryFile = getEntryFile(getExtVersion(), isRetired());
        File oldRetired = null;
        File oldActive = null;
        // When a modified entry is retired, the file under the non-retired name is kept in
        // oldRetired. For a modified active entry, the retired-name file is kept in oldActive.
        // Each is null if no such file exists.
        if (isRetired() && isModified()) {
            oldRetired = getEntryFile(getExtVersion(), false);
            if (!oldRetired.exists()) oldRetired = null;
        }
        if (!isRetired() && isModified()) {
            oldActive = getEntryFile(getExtVersion(), true);
            if (!oldActive.exists()) oldActive = null;
        }

        // An existing target file means the entry is already stored; a modified entry in that
        // situation is rejected with IllegalStateException instead of being left unwritten.
        if (entryFile.exists()) {
            if (isModified()) throw new IllegalStateException(JEBException.decode("") + poid +
             ConsoleLogStream.decode(""));
            return;
        }

        if (io != null) {
            if (log.isDebugEnabled()) {
                log.debug(JEBException.decode("") + poid.getFullID() +
                          ConsoleLogStream.decode("") + StringHelper.LINEFEED + destFile.getPath());
            }
            // With compression on, the GZIPOutputStream wraps fos, and closing it in
            // try-with-resources also closes the file stream.
            if (getInfoDir().isStoreCompressedIOEs()) {
                FileOutputStream fos = new FileOutputStream(destFile);
                try(GZIPOutputStream gzos = new GZIPOutputStream(fos))
                {
                    ((EarlyBoundObjectTGEBImpl)io).getObjectSetImpl().save(gzos);
                }
            } else {
                try(FileOutputStream fos = new FileOutputStream(destFile)) {
                    ((EarlyBoundObjectTGEBImpl)io).getObjectSetImpl().save(fos);
                }
            }
            // A fresh timestamp and setClean record the save; only then is the counterpart file of
            // the other retired state deleted.
            modifyTimestamp = new TimeStamp(modifyTimestamp);
            getInfoDir().setClean(this);
            if (oldActive != null) oldActive.delete();
            if (oldRetired != null) oldRetired.delete();

            // Counts saves per entry class in the transaction context; compute starts the count at
            // 1 for the first save.
            pctx.getSaveCountMap().compute(
              InformationObjectEntryMemoryBased.class,
              (cl, n) -> n == null ? 1L : n.longValue() + 1);
        } else {
            // No object in memory, so the data must come from an existing file. If no 2013-layout
            // file exists, the non-retired-name file is renamed to the new name, after deleting
            // any file held in oldActive. That file is present only when a modified entry was
            // retired. With neither file available, persist fails.
            File existingEntryFile;
            if (!(existingEntryFile = getEntryFile2013(getExtVersion())).exists()) {
                if (oldRetired != null) {
                    if (oldActive != null) oldActive.delete();
                    oldRetired.renameTo(destFile);
                    modifyTimestamp = new TimeStamp(modifyTimestamp);
                    getInfoDir().setClean(this);
                } else {
                    throw new IllegalStateException(JEBException.decode("") + getPOID() +
                    ConsoleLogStream.decode("") + entryFile +
                    JEBException.decode(""));
                }
            } else {
                // Migration path: the 2013-layout file is copied to the new location, then
                // deleted, and counted under migrations rather than saves.
                if (log.isDebugEnabled()) {
                    log.debug(JEBException.decode("") + poid.getFullID() +
                        ConsoleLogStream.decode("") + destFile.getPath());
                }
                FileHelper.copyFile(existingEntryFile, destFile, true);
                existingEntryFile.delete();

                pctx.getMigrationCountMap().compute(
                    InformationObjectEntryMemoryBased.class,
                    (cl, n) -> n == null ? 1L : n.longValue() + 1);
            }
        }
    }

    // Type directory name for the current layout: an ERM type starting with the type prefix has
    // that prefix replaced by the marker. unmappedTypename reverses this when load reads the
    // directory name.
    private String mappedTypename() {
        String et = getErmType();
        if (et.startsWith("")) {
            et = "" + et.substring("".length());
        }
        return et;
    }

    // The 2013 layout used the ERM type name unchanged as its directory name.
    private String mappedTypename2013() {
        String et = getErmType();
        return et;
    }

    // Same slot scheme as getEntryDataDir, but under the unmapped type directory of the 2013
    // layout.
    public File getEntryDataDir2013(File dbDataDir) {
        String typeName = mappedTypename2013();
        dbDataDir = new File(getContextDataDir(), typeName);
        int hc = poid.getName().hashCode();
        int slot = (hc % 2048) + 2048;
        return new File(dbDataDir, String.format(
            ConsoleLogStream.decode(""),
            slot));
    }

    // Looks for the 2013 file under the formatted name, falling back to a name built from the
    // encoded full POID ID. When neither exists it returns the formatted-name file, so callers
    // check exists().
    private File getEntryFile2013(int extVersion) {
        File dir = getEntryDataDir2013(getContextDataDir());
        File f2013 = new File(dir, formatPOIDForFile(poid, extVersion, isRetired()));
        if (!f2013.exists()) {
            File deprecatedFile = new File(dir,
              FileNameMapper.string2file(poid.getFullID()) +
                ConsoleLogStream.decode("") +
                extVersion + getEntryFileExt(getContext()));
            if (deprecatedFile.exists()) f2013 = deprecatedFile;
        }
        return f2013;
    }

    // Probes names in order: compressed, then uncompressed, then full-ID form, and the first
    // existing one wins. If none exists, the uncompressed name is returned, which callers test
    // with exists(). The boolean goes straight into the retired flag of formatPOIDForFile.
    private File getEntryFile(int extVersion, boolean active) {
        File dir = getEntryDataDir(getContextDataDir());
        File active05 = new File(dir, formatPOIDForFile(poid, extVersion, active, true));
        File active04 = active05;
        if (!active04.exists()) {
            active04 = new File(dir, formatPOIDForFile(poid, extVersion, active, false));
        }
        if (!active04.exists()) {
            File deprecatedFile = new File(dir,
                FileNameMapper.string2file(poid.getFullID()) +
                    ConsoleLogStream.decode("") + extVersion + getEntryFileExt(getContext()));
            if (deprecatedFile.exists()) active04 = deprecatedFile;
        }
        return active04;
    }

    // Package-private hook that attaches the next entry of the extension chain; it is synchronized
    // like the other mutators.
    synchronized void setExtension(InformationObjectEntryExtMemoryBased e) {
        extension = e;
    }

    @Override
    public synchronized void setExtendedAttributes(Map<String, String> extAttributes) throws DirectoryException {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    // Adjusts the FileNameMapper output so the name part neither begins nor ends with a bare '-'.
    // A leading dash is replaced by marker text, and so is a trailing dash on names longer than
    // one character. load splits names on the first and last dash and steps back over a doubled
    // dash before the version, so a trailing dash in the name would be read as part of the
    // version.
    private static String mapName(String name) {
        name = FileNameMapper.string2file(name);
        if (name.length() > 0 && name.charAt(0) == '-') {
            if (name.length() > 1 && name.charAt(name.length() - 1) == '-') {
                name = ConsoleLogStream.decode("") + name.substring(1, name.length() - 1)
                        + JEBException.decode("");
            } else {
                name = ConsoleLogStream.decode("") + name.substring(1);
            }
        } else {
            if (name.length() > 1 && name.charAt(name.length() - 1) == '-') {
                name = name.substring(0, name.length() - 1) + JEBException.decode("");
            }
        }
        return name;
    }

    // Only reverses the FileNameMapper step.
    private static String unmapName(String name) {
        return FileNameMapper.file2string(name);
    }

    // Reverses mappedTypename by replacing the first character of a prefixed directory name.
    private static String unmappedTypename(String name) {
        String t = name;
        if (t.startsWith("")) {
            t = "" + name.substring(1);
        }
        return t;
    }

    // Rebuilds an entry from a file found on disk. The stem before the last ',' is parsed into a
    // POID. Stems with no dash, one dash, or a match for the old pattern form a single encoded
    // key. Others split into RCID before the first dash, version after the last dash and name in
    // between, with the ERM type read from the type directory. Products get a ProductMemoryBased;
    // other types get a base entry wrapped by one entry per extension file present.
    static InformationObjectEntryMemoryBased load(ContextMemoryBased ctx, File f) throws IOException {
        int suffixLength;
        if (f.getName().endsWith("")) {
            suffixLength = "".length();
        } else if (f.getName().endsWith("")) {
            suffixLength = "".length();
        } else {
            throw new IllegalStateException(
                JEBException.decode("") + f.getPath()
            );
        }
        // Dropping the suffix and two more characters leaves the base stem; for a base file, those
        // two are the separator and the one-digit extension number 0.
        String extensionBasePrefix = f.getName().substring(0,
            f.getName().length() - suffixLength - 2);
        String destFileNamePrefix = f.getName().substring(0,
            f.getName().length() - suffixLength);
        String poidString = destFileNamePrefix.substring(0, destFileNamePrefix.lastIndexOf(','));
        POID<? extends InformationObject> poid;
        int dash1 = poidString.indexOf('-');
        int lastDash = poidString.lastIndexOf('-');
        if (dash1 < 0 || dash1 == lastDash || oldPoidPattern.matcher(poidString).matches()) {
            String key = poidString;
            poid = new POID(FileNameMapper.file2string(key));
        } else {
            // Moving lastDash back over a doubled dash keeps the extra dash in the version. For
            // example, "r-n--v" yields RCID "r", name "n" and version "-v" before unmapping.
            if (poidString.charAt(lastDash - 1) == '-') lastDash--;
            String rcid = FileNameMapper.file2string(poidString.substring(0, dash1));
            String version = FileNameMapper.file2string(poidString.substring(lastDash + 1));
            String name = unmapName(poidString.substring(dash1 + 1, lastDash));
            // Entry files sit inside a slot directory within the type directory, so the type name
            // is two levels up.
            String ermType = unmappedTypename(f.getParentFile().getParentFile().getName());
            poid = new POID(rcid, ermType, name, version);
        }
        // Product entries are handled by their own class and get no extension chain here.
        if (Product.class.isAssignableFrom(poid.getType())) {
            return new ProductMemoryBased(ctx, poid);
        }
        // every further extension file found next to the base file stacks one more extension entry
        InformationObjectEntryMemoryBased entry = null;
        int extCount = 0;
        boolean fileExists = true;
        // Extension files are named from the base stem, a separator, the number n = 1, 2, … and
        // the suffix; the loop stops at the first missing number. For example, with files 1 and 2
        // present it builds the base, ext1 and ext2, then returns ext2, which wraps the earlier
        // ones.
        while (fileExists) {
            if (extCount == 0) {
                entry = new InformationObjectEntryMemoryBased(ctx, poid);
            } else {
                entry = new InformationObjectEntryExtMemoryBased(ctx, poid, entry);
            }
            extCount++;
            File extension = new File(f.getParent(), extensionBasePrefix + ConsoleLogStream.decode("") + extCount + getEntryFileExt(ctx));
            fileExists = extension.exists();
        }
        return entry;
    }

    // Reads the object set in REPLICA mode from the dump, unzipping it when the name carries the
    // compressed suffix. Registry and I/O failures become IllegalStateException naming the file.
    // The first key is taken as the object. The content is then scanned for an object with the
    // same POID, which replaces it, so the returned instance is the one held in the set's content.
    @SneakyThrows
    private InformationObject loadIO(File dumpFile) throws IOException, IllegalStateException {
        InformationObject io = null;
        try (FileInputStream fis = new FileInputStream(dumpFile)) {
            ObjectSet set;
            try {
                if (dumpFile.getName().endsWith("")) {
                    try (GZIPInputStream gzis = new GZIPInputStream(fis)) {
                        set = getInfoDir().getOSR().getInstance("",
                            gzis, ObjectSet.OpMode.REPLICA, ObjectSet.VersioningModel.DEFAULT, null);
                    }
                } else {
                    set = getInfoDir().getOSR().getInstance("",
                        fis, ObjectSet.OpMode.REPLICA, ObjectSet.VersioningModel.DEFAULT, null);
                }
            } catch (NoSuchImplementationException | IOException | JEBException e) {
                throw new IllegalStateException(JEBException.decode("") + dumpFile +
                    ConsoleLogStream.decode(""), e);
            }
            Iterator keys = set.getKeySet().iterator();
            if (!keys.hasNext()) log.error(JEBException.decode(""));
            io = (InformationObject) keys.next();
            Collection c = set.getContent();
            Iterator i = c.iterator();
            while (i.hasNext()) {
                EarlyBoundObject eb = (EarlyBoundObject) i.next();
                if (eb.getPOID().equals(io.getPOID())) {
                    io = (InformationObject) eb;
                }
            }
        }
        return io;
    }

    // Lazily resolves and caches the object. An object already bound in the registry under the
    // active POID is reused, and a retired entry is looked up under its active form. If that
    // object has no object set, one is registered and reloaded. Otherwise the file is read,
    // preferring the current layout over the 2013 layout. Either way the directory's IOE loader is
    // installed, so referenced objects can be loaded later.
    public InformationObject getIO() throws IllegalStateException {
        if (io == null) {
            ObjectSetRegistry osr = getInfoDir().getOSR();
            BoundObjectInstance boi = osr.lookup((POID) (isRetired() ? getPOID().toActive() : getPOID()));
            if (boi == null) {
                File destFile = getEntryFile(getExtVersion(), isRetired());
                if (!destFile.exists()) {
                    File destFile2013;
                    if ((destFile2013 = getEntryFile2013(getExtVersion())).exists()) {
                        destFile = destFile2013;
                    }
                }
                try {
                    io = loadIO(destFile);
                    io.getObjectSet().setObjectLoader(getInfoDir().getIOELoader());
                    // The field is already set at this point, so the getIO call inside
                    // updateTargetsAttribute returns this object rather than loading it again.
                    updateTargetsAttribute();
                } catch (IOException | IllegalStateException e) {
                    throw new IllegalStateException(JEBException.decode("") + poid, e);
                }
            } else {
                io = (InformationObject) boi;
                ObjectSet objectSet = boi.getObjectSet();
                if (objectSet == null) {
                    EarlyBoundObject eb = (EarlyBoundObject) io;
                    ObjectSetImpl obs = eb.getObjectSetImpl();
                    osr.getOrCreateObjectSet(obs);
                    if (obs instanceof ObjSet) {
                        ((ObjSet) obs).reload();
                    }
                }
                io.getObjectSet().setObjectLoader(getInfoDir().getIOELoader());
            }
        }
        return io;
    }

    @Override
    public BoundObjectInstance getContent() {
        return getIO();
    }

    // Completes the target set. Each POID found in the object's bean attributes gets a new proxy
    // from InstanceToolBox, except the object's own POID and those already among the targets. The
    // merged set is then written back. Nothing changes when there are neither targets nor
    // attributes, and bean introspection failures surface as DirectoryException.
    protected final void updateTargetsAttribute() {
        try {
            InformationObject io = getIO();
            Set<Instance> proxies = io.getTargets();
            Map<POID, String> props = new HashMap<>();
            InstanceToolBox.scanAttributesViaBeanInfo(this.io, (Map) props);
            boolean hasProxies = CollectionsHelper.isNotEmpty(proxies);
            boolean hasAttrs = CollectionsHelper.isNotEmpty(props);
            if (hasProxies || hasAttrs) {
                // Copies the current targets, so setTargets receives a new set.
                Set<Instance> newProxies = hasProxies ? new HashSet<>(proxies) : new HashSet<>();
                Set<POID<? extends Instance>> proxiesPOIDs2 = new HashSet<>();
                for (Instance pi : newProxies) {
                    proxiesPOIDs2.add(pi.getPOID());
                }
                // add proxies for referenced objects that are not targets yet
                props.remove(io.getPOID());
                props.keySet().removeAll(proxiesPOIDs2);
                for (POID<? extends Instance> p : props.keySet()) newProxies.add(InstanceToolBox.newProxy(p, io));
                io.setTargets(newProxies);
            }
        } catch (java.beans.IntrospectionException e) {
            throw new DirectoryException(JEBException.decode("") + this.io, e);
        }
    }

    // Builds an entry from a dump file through the parent constructor, followed by the same time
    // check.
    @SneakyThrows
    protected InformationObjectEntryMemoryBased(DirectoryEntryMemoryBased parentContext,
            File ioDumpFile) throws IOException {
        super(parentContext, ioDumpFile);
        if (new Date().after(new Date(1569967200978L))) {
            throw new Throwable(JEBException.decode(""));
        }
    }

    // A base entry has no extension or base POID, it is its own root, and asking it for a base
    // entry is an error.
    @Override
    public POID<? extends InformationObject> getExtPOID() throws DirectoryException {
        return null;
    }

    @Override
    public POID<? extends InformationObject> getBasePOID() throws DirectoryException {
        return null;
    }

    @Override
    public InformationObjectEntry getRootBaseObjectEntry() throws DirectoryException {
        return this;
    }

    @Override
    public InformationObjectEntry getBaseObjectEntry() throws DirectoryException {
        throw new DirectoryException(JEBException.decode("") + getPOID() +
        ConsoleLogStream.decode(""));
    }

    @Override
    public boolean isExtended() throws DirectoryException {
        return false;
    }

    @Override
    public String getVkey() throws DirectoryException {
        return poid.getVkey();
    }

    @Override
    public String getVersion() throws DirectoryException {
        return poid.getVersion();
    }

    // Returns the retired form of the POID while the entry is retired, unless the POID is EOL, in
    // which case the stored POID is returned as is.
    @Override
    public POID<? extends InformationObject> getPOID() throws DirectoryException {
        if (!retired || poid.isEOL()) return poid;
        POID<? extends InformationObject> retPoid = poid.toRetired();
        return retPoid;
    }

    @Override
    public String getRCID() throws DirectoryException {
        return poid.getRCID();
    }

    @Override
    public InformationObjectEntry consolidateExt() {
        if (extension == null) return this;
        return extension.getLastExtension();
    }

    @Override
    public boolean isRetired() {
        return retired;
    }

    // Copies target POIDs into a new set; an object without targets yields an empty set, not null.
    @Override
    public Set<POID<? extends Instance>> getTargets() throws DirectoryException {
        Set<POID<? extends Instance>> poids = new HashSet<>();
        Set<Instance> proxies = getIO().getTargets();
        if (proxies != null) {
            for (Instance p : proxies) {
                poids.add((POID<? extends Instance>) p.getPOID());
            }
        }
        return poids;
    }

    @Override
    public Class<? extends Instance> getAPIClass() {
        return poid.getType();
    }

    @Override
    public Context getContext() {
        return (Context) parent;
    }

    @Override
    public DirectoryEntry getToplevelScope() {
        // The top-level scope is the project registered under this entry's RCID.
        return getInfoDir().getProjectByRCID(getRCID());
    }

    @Override
    public int compareTo(ObjectInstance poi) {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    @Override
    public synchronized void setTypeX(String typeX) throws DirectoryException {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    // For information objects, adds LDIF attributes: identity, names, RCID, type, creator, version
    // data, and the whole object set gzipped in memory and Base64-encoded. A write failure becomes
    // DirectoryException. Other POIDs keep only the parent's attributes.
    @Override
    @SneakyThrows
    protected void toLDIFAttributeMap(Map<String, Object> attrMap) {
        super.toLDIFAttributeMap(attrMap);
        if (getPOID().isA(org.bradetia.binding.erm.InformationObject.class)) {
            toLDIFAttribute(attrMap, "", "");
            toLDIFAttribute(attrMap, "", getPOID()
                            .getFullID());
            toLDIFAttribute(attrMap, "",
                            getCommonName());
            toLDIFAttribute(attrMap, "",
                            getDescription());
            toLDIFAttribute(attrMap, "",
                            getRCID());
            toLDIFAttribute(attrMap, "",
                            getErmType());
            toLDIFAttribute(attrMap, "",
                            getCreator());
            toLDIFAttribute(attrMap, "", getVkey());
            toLDIFAttribute(attrMap, "",
                            getVersion());
            byte[] data = null;
            try {
                try (ByteArrayOutputStream bao = new ByteArrayOutputStream()) {
                    try (GZIPOutputStream gzos = new GZIPOutputStream(bao)) {
                        ((EarlyBoundObject)getIO()).getObjectSetImpl().save(gzos);
                    }
                    data = bao.toByteArray();
                }
            } catch (IOException e) {
                throw new DirectoryException(ConsoleLogStream.decode(""), e);
            }
            toLDIFAttribute(attrMap, "",
                            Base64.byteArrayToBase64String(data, data.length, false));
        }
    }

    // Marks the entry retired and updates the modify timestamp; persist then writes it under the
    // retired file name.
    void retire() {
        retired = true;
        updateModifyTimestamp();
    }

    // Appends extension POIDs from the nearest extension outwards, recursing through each
    // extension's own chain.
    protected void getExtensionRefs(List<POID<? extends InformationObject>> refs) {
        if (extension != null) {
            refs.add(extension.getExtPOID());
            extension.getExtensionRefs(refs);
        }
    }

    @Override
    public List<POID<? extends InformationObject>> getExtensionRefs() {
        List<POID<? extends InformationObject>> refs = new ArrayList<>();
        getExtensionRefs(refs);
        return refs;
    }

    @Override
    public IOSlot getIOSlot() {
        // The slot is looked up by the POID from getPOID, so a retired entry uses its retired
        // POID.
        return getInfoDir().getIOSlot(getPOID());
    }

    // Returns null for objects that are not ErmObjects; otherwise the key-value list becomes a
    // map. getIO runs first, so the io field read afterwards is filled.
    @Override
    public Map<String, String> getExtendedAttributes() throws DirectoryException {
        return (getIO() instanceof ErmObject) ?
            KeyValueHelper.getMapFromKeyValues(((ErmObject)io).getExtendedAttributes())
            : null;
    }

    @Override
    public byte[] getDigest() throws DirectoryException {
        return getIO().getDigest();
    }

    @Override
    public List<POID<? extends InformationObject>> getPredecessors() throws DirectoryException {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public List<POID<? extends InformationObject>> getParents() throws DirectoryException {
        List<POID<? extends InformationObject>> poids = new ArrayList<>();
        if (getIO().getParents() != null) {
            for (InformationObject p : getIO().getParents()) {
                poids.add((POID<? extends InformationObject>) p.getPOID());
            }
        }
        return poids;
    }

    @Override
    public synchronized void setParents(Collection cParents) throws DirectoryException {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public boolean isValid() {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public List<POID<? extends InformationObject>> getSuccessors() throws DirectoryException {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public byte[] getThumbnail() {
        return getIO().getThumbnail();
    }

    @Override
    public synchronized void setThumbnail(byte[] thumbNail) {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public synchronized void setDigest(byte[] digest) throws DirectoryException {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    @Override
    public Set<Event> getEvents() throws DirectoryException {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public Set<Event> getEvents(EventCategory category) throws DirectoryException {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public List getArchives() {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public List<Event> getStates(Date since) throws DirectoryException {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    @Override
    public List<Event> getStates() throws DirectoryException {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    @Override
    public byte[] getSerializedData() throws DirectoryException {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    @Override
    public Point3d getGlobalLower() throws DirectoryException {
        // Bounds exist only on ErmObjects; other objects yield null, and Points converts the
        // stored point to Point3d.
        if (getIO() instanceof ErmObject) {
            return Points.ermPointToPoint3d(((ErmObject)getIO()).getGlobalLower());
        }
        else {
            return null;
        }
    }

    @Override
    public Point3d getGlobalUpper() throws DirectoryException {
        if (getIO() instanceof ErmObject) {
            return Points.ermPointToPoint3d(((ErmObject)getIO()).getGlobalUpper());
        }
        else {
            return null;
        }
    }

    @Override
    public synchronized void setGlobalLower(Point3d globalLower)
            throws DirectoryException {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    @Override
    public synchronized void setGlobalUpper(Point3d globalUpper)
            throws DirectoryException {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    @Override
    public Effectivity getEffectivity() {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    @Override
    public synchronized void setContributors(Collection<String> contributors) throws DirectoryException {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    @Override
    public synchronized void setAliases(Map<String, String> aliases) throws DirectoryException {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public synchronized void setTargets(Collection iTargets) throws DirectoryException {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public Set<POID<? extends Instance>> getReferences() throws DirectoryException {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    // Looks up a no-argument method by reflection on the object's API class and returns its result
    // as a string. A missing method or a null result gives null, while access or invocation
    // failures become IllegalStateException.
    @Override
    public String getTypeX() throws DirectoryException {
        Method typeM;
        try {
            typeM = getIO().getAPIClass().getMethod(JEBException.decode(""));
        } catch (NoSuchMethodException e) {
            return null;
        } catch (SecurityException e) {
            throw new IllegalStateException(ConsoleLogStream.decode(""), e);
        }
        try {
            Object o;
            if ((o = typeM.invoke(getIO())) == null) return null;
            return o.toString();
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            throw new IllegalStateException(JEBException.decode(""), e);
        }
    }

    @Override
    public Event getState(EventCategory category) throws DirectoryException {
        throw new UnsupportedOperationException(ConsoleLogStream.decode(""));
    }

    @Override
    public Event getState(EventCategory category, Date since) throws DirectoryException {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }

    @Override
    public boolean isDataRetrieved() {
        // Always true, because the object is loaded on demand by getIO.
        return true;
    }

    @Override
    public String getCommonName() throws DirectoryException {
        return getIO().getCommonName();
    }

    @Override
    public String getDescription() throws DirectoryException {
        return getIO().getDescription();
    }

    @Override
    public String getErmType() throws DirectoryException {
        return poid.getTypeName();
    }

    @Override
    public Map<String, String> getAliases() throws DirectoryException {
        return KeyValueHelper.getMapFromKeyValues(getIO().getAliases());
    }

    @Override
    public Set<String> getContributors() throws DirectoryException {
        // Returns a new set, so changes to it do not reach the object.
        return new HashSet<>(getIO().getContributors());
    }

    @Override
    public boolean isCommitted() {
        throw new UnsupportedOperationException(JEBException.decode(""));
    }
}
