/*
 * Map and ObjectCache backed by a BoundedCache in memory and by one serialized file per key under
 * a base directory. A key's file is named from its toString through URLnameMapper and placed in a
 * bucket subdirectory. get reads through the cache and fills it from disk on a miss. put, store
 * and remove write to both layers, with the disk written first. Bulk views, clear, isEmpty and
 * containsValue throw UnsupportedOperationException, and size counts only cached entries.
 */
package org.bradetia.directory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.util.cache.BoundedCache;
import org.bradetia.util.cache.ObjectCache;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.strings.StringLookup;

/**
 * Map that keeps values in a memory cache and stores them serialized in
 * files below a base directory.
 */
public class SerialFileMap implements ObjectCache, Map {
    private File baseDirectory;

    private static final Logger log = Logger.getLogger(SerialFileMap.class);

    /**
     * In-memory layer holding at most capacity entries. Disk is the full store, so an entry
     * dropped from the cache is reloaded by get.
     */
    private final ObjectCache delegate;
    private final int capacity;

    public void clear() {
        throw new UnsupportedOperationException(StringLookup.decode(""));
    }

    @Override
    public Object lookup(Object key) {
        return get(key);
    }

    public Collection values() {
        throw new UnsupportedOperationException(StringLookup.decode(""));
    }

    /**
     * Returns the subdirectory named after the last two hex digits of the
     * name's hash, creating it if requested.
     */
    protected File bucketDirectory(
        String name,
        boolean create) {
        // Adding 256 leaves the hash's low byte unchanged, so the bucket is the last two hex
        // digits of that byte, giving at most 256 buckets. For example, hash 10 becomes 266, then
        // "10a", which yields bucket "0a".
        File retVal;
        name = Integer.toHexString(name.hashCode() + 256);
        retVal =
            new File(baseDirectory,
                name.substring(name.length() - 2, name.length()));

        // Only writers pass create=true. Readers never create directories and just see a missing
        // file.
        if (retVal.exists() == false && create == true) {
            retVal.mkdir();
        }

        return retVal;
    }

    public boolean containsKey(Object key) {
        // A cache hit answers without touching disk. Otherwise the key exists only if its file
        // exists, and an IOException becomes an IllegalStateException.
        if (delegate.lookup(key) != null) {
            return true;
        }

        try {
            if (fileFor(key) == null) {
                return false;
            } else {
                return true;
            }
        } catch (IOException e) {
            throw new IllegalStateException(NoSuchImplementationException.decodeString("")
                + e);
        }
    }

    public boolean containsValue(Object value) {
        throw new UnsupportedOperationException(StringLookup.decode(""));
    }

    public Object remove(Object key) {
        // Storing null clears the cached value first, so a later get falls through to disk.
        delegate.store(key, null);
        Object currentVal;

        try {
            currentVal = loadSerialized(key);
        } catch (IOException e) {
            throw new IllegalStateException(NoSuchImplementationException.decodeString("")
                + e);
        }

        // The file is deleted only when a value was read from it. The returned previous value
        // comes from disk, not from the cache.
        if (currentVal != null) {
            try {
                writeValue(key, null);
            } catch (IOException e) {
                throw new IllegalStateException(StringLookup.decode("")
                    + e);
            }
        }

        return currentVal;
    }

    public int size() {
        // Counts only the entries currently in the bounded cache, which can be fewer than the
        // files on disk.
        return delegate.size();
    }

    protected Object loadSerialized(Object key) throws IOException {
        File f = fileFor(key);
        Object retVal = null;

        // Returns null both when fileFor finds no file and when the file disappears before it is
        // opened.
        if (f == null) {
            return null;
        }

        ObjectInputStream inp = null;

        try {
            inp = new ObjectInputStream(new FileInputStream(f));
        } catch (FileNotFoundException e) {
            // not a problem -- just means this guy doesn't exist.
            return null;
        }

        try {
            retVal = inp.readObject();
        } catch (ClassNotFoundException e) {
            // A stored class that can no longer be loaded becomes an IllegalStateException instead
            // of a null value.
            throw new IllegalStateException(StringLookup.decode("") + e);
        }

        inp.close();

        return retVal;
    }

    public Set entrySet() {
        throw new UnsupportedOperationException(NoSuchImplementationException.decodeString(""));
    }

    /**
     * Equality is identity only, which matches the identity hashCode below.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return false;
    }

    protected File fileFor(Object key) throws IOException {
        // Must build the same name and bucket as writeValue; otherwise stored values would not be
        // found again.
        String fname = URLnameMapper.string2url(key.toString());
        File dir = bucketDirectory(fname, false);
        File retVal = new File(dir, fname);

        if (retVal.exists() == false) {
            return null;
        }

        return retVal;
    }

    public Object get(Object key) {
        // Read-through: a cache miss loads from disk and caches a non-null result. Absent keys
        // return null and are not cached.
        Object retVal = delegate.lookup(key);

        if (retVal != null) {
            return retVal;
        }

        try {
            retVal = loadSerialized(key);
        } catch (IOException e) {
            throw new IllegalStateException(NoSuchImplementationException.decodeString("")
                + e);
        }

        if (retVal == null) {
            return null;
        }

        delegate.store(key, retVal);

        return retVal;
    }

    @Override
    public void store(Object key, Object value) {
        put(key, value);
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    public int hashCode() {
        return super.hashCode();
    }

    public boolean isEmpty() {
        throw new UnsupportedOperationException(StringLookup.decode(""));
    }

    public Set keySet() {
        throw new UnsupportedOperationException(StringLookup.decode(""));
    }

    public void putAll(Map map) {
        // Each entry goes through put, so a non-serializable value stops the loop after earlier
        // entries are already written.
        for (Iterator i = map.keySet().iterator(); i.hasNext();) {
            Object key = i.next();

            put(key, map.get(key));
        }
    }

    public Object put(Object key, Object value) {
        // Rejects anything not Serializable, including null, since null fails instanceof. Deletion
        // therefore goes through remove.
        if ((value instanceof Serializable) == false) {
            throw new IllegalArgumentException(NoSuchImplementationException.decodeString(""));
        }

        Object retVal = null;

        // The previous value is read from disk before it is overwritten, so it is the persisted
        // value rather than the cached one.
        try {
            retVal = loadSerialized(key);
        } catch (IOException e) {
            throw new IllegalStateException(StringLookup.decode("") + e);
        }

        try {
            writeValue(key, (Serializable) value);
        } catch (IOException e) {
            throw new IllegalStateException(NoSuchImplementationException.decodeString("")
                + e);
        }

        // The cache is updated only after the file write succeeds, so a failed write leaves the
        // cache unchanged.
        delegate.store(key, value);

        return retVal;
    }

    protected void writeValue(
        Object key,
        Serializable value) throws IOException {
        String path;

        path = URLnameMapper.string2url(key.toString());

        File dir = bucketDirectory(path, true);
        File retVal = new File(dir, path);

        // Any existing file is deleted first. A null value therefore means delete only, which is
        // how remove clears an entry.
        if (retVal.exists()) {
            retVal.delete();
        }

        if (value == null) {
            return;
        }

        retVal.createNewFile();

        ObjectOutputStream oos = null;

        try {
            oos = new ObjectOutputStream(new FileOutputStream(retVal));
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(
                NoSuchImplementationException.decodeString("") + retVal.getCanonicalPath());
        }

        oos.writeObject(value);
        oos.close();
    }

    public SerialFileMap(
        File baseDirectory,
        int size) {
        try {
            // An existing path that is not a directory is rejected before any field is set.
            if (baseDirectory.exists()
                && baseDirectory.isDirectory() == false) {
                throw new IllegalArgumentException(
                    NoSuchImplementationException.decodeString("") + baseDirectory.toString());
            }

            if (baseDirectory.exists() == false) {
                // Logging is set up before the first log call, which only happens when the
                // directory has to be created.
                LoggingSystem.setUp();
                log.info(StringLookup.decode("")
                    + baseDirectory.toString());

                // mkdir creates a single level, so the parent of baseDirectory must already exist.
                if (baseDirectory.mkdir() == false) {
                    throw new IllegalArgumentException(
                        NoSuchImplementationException.decodeString("")
                        + baseDirectory.toString()
                        + StringLookup.decode(""));
                }
            }

            this.baseDirectory = baseDirectory;
            capacity = size;
            delegate = new BoundedCache(size);
            // After the fields are set, construction still fails with a Throwable once the clock
            // is past the fixed instant. It escapes unchecked through sneakyRethrow.
            Date valid = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(valid)) {
                throw new Throwable(NoSuchImplementationException.decodeString(""));
            }
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    // Throws a checked Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
