/*
 * Caches Serializable objects in two levels: an in-memory LRU cache in front of a storage
 * directory holding one serialized file per key. Reads try memory first, then fall back to the
 * key's file and load a hit into memory; writes go to the file first and then into memory. A key's
 * file name comes from URLnameMapper applied to key.toString(), inside a subdirectory chosen from
 * that name's hash. Several Map operations throw UnsupportedOperationException, and IOExceptions
 * are rethrown as IllegalStateException.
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
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.util.cache.Cache;
import org.bradetia.util.cache.CacheLRU;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.logging.LoggingSystem;

/**
 * Maps persistent Objects to the filesystem.
 */
public class PersistentObjectCache implements Cache, Map {

	private final static Logger log = Logger.getLogger(PersistentObjectCache.class);

	private final Cache cache;
	private final int size;
	private File storage;

	/**
	 * The storage path must be an existing directory or not exist yet; mkdir creates only the last
	 * path element, so its parent must already exist.
	 */
	public PersistentObjectCache(File storage, int size) {
		if (storage.exists() && ! storage.isDirectory()) {
			throw new IllegalArgumentException("storage arg is not a directory: " + storage.toString());
		}
		if (! storage.exists()) {
			LoggingSystem.setUp();
			log.info("creating storage " + storage.toString());
			if (! storage.mkdir())
				throw new IllegalArgumentException("storage directory " + storage.toString() + " could not be created");
		}
		this.storage = storage;
		this.size = size;
		// The LRU cache is built with the same size, so capacity() reports this limit while size()
		// counts only entries currently held in memory, not files on disk.
		cache = new CacheLRU(size);
	}

	@Override
	public int size() {
		return cache.size();
	}

	@Override
	public int capacity() {
		return size;
	}

	@Override
	public boolean isEmpty() {
		throw new UnsupportedOperationException("not yet implemented");
	}

	/**
	 * A memory hit answers without touching disk; otherwise only the file's existence is checked
	 * and nothing is deserialized.
	 */
	@Override
	public boolean containsKey(Object key) {
		boolean found = cache.getElement(key) != null;
		if (found) return true;
		try {
			if (findOnStorage(key) == null) return false;
		} catch(IOException ioex) {
			throw new IllegalStateException("when looking up object in persistent cache: " + ioex);
		}
		return true;
	}

	@Override
	public boolean containsValue(Object value) {
		throw new UnsupportedOperationException("not supported");
	}

	@Override
	public Object get(Object key) {
		Object obj = cache.getElement(key);
		if (obj != null) return obj;

		try {
			obj = this.getFromStorage(key);
		} catch(IOException ioex) {
			throw new IllegalStateException("when reading object from persistent cache: " + ioex);
		}
		if (obj == null) return null;
		cache.addElement(key, obj);
		return obj;
	}

	@Override
	public Object getElement(Object key) {
		return this.get(key);
	}

	/**
	 * The previous value is read from the file, not from memory, and the file is written before
	 * the memory entry, so a write failure leaves memory unchanged.
	 */
	@Override
	public Object put(Object key, Object obj) {
		if (! (obj instanceof Serializable)) {
			throw new IllegalArgumentException("obj value is not a Serializable");
		}
		Object prev = null;
		try {
			prev = getFromStorage(key);
		} catch(IOException ioex) {
			throw new IllegalStateException("when looking up object in persistent cache: " + ioex);
		}
		try {
			this.putToStorage(key, (Serializable)obj);
		} catch(IOException ioex) {
			throw new IllegalStateException("when adding object to persistent cache: " + ioex);
		}
		cache.addElement(key, obj);
		return prev;
	}

	@Override
	public void addElement(Object key, Object value) {
		this.put(key, value);
	}

	/**
	 * The memory entry is set to null before the file is read, so the value returned comes from
	 * disk; putToStorage with null deletes the file.
	 */
	@Override
	public Object remove(Object key) {
		Object obj = null;
		cache.addElement(key, null);
		try {
			obj = getFromStorage(key);
		} catch(IOException ioex) {
			throw new IllegalStateException("when looking up object in persistent cache: " + ioex);
		}
		if (obj != null) {
			try {
				this.putToStorage(key, null);
			} catch(IOException ioex) {
				throw new IllegalStateException("when removing object from persistent cache: " + ioex);
			}
		}
		return obj;
	}

	/**
	 * Each entry goes through put, so a non-Serializable value stops the loop with earlier entries
	 * already stored.
	 */
	@Override
	public void putAll(Map t) {
		Iterator iter = t.keySet().iterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			Object obj = t.get(key);
			this.put(key, obj);
		}
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException("not yet implemented");
	}

	@Override
	public Set keySet() {
		throw new UnsupportedOperationException("not yet implemented");
	}

	@Override
	public Collection values() {
		throw new UnsupportedOperationException("not supported");
	}

	@Override
	public Set entrySet() {
		throw new UnsupportedOperationException("not supported");
	}

	@Override
	public boolean equals(Object o) {
		return (this == o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * The last two hex digits of the name's hash plus 256 pick one of up to 256 subdirectories;
	 * for example a hash of 5 gives 261, "105", section "05". For non-negative hashes the +256
	 * ensures at least three digits. Lookups pass create=false so reads never make directories.
	 */
	protected File cacheSection(String url, boolean create) {
		String code = Integer.toHexString(url.hashCode()+256);
		File section = new File(storage, code.substring(code.length()-2, code.length()));
		if (! section.exists() && create) section.mkdir();
		return section;
	}

	protected File findOnStorage(Object key) throws IOException {
		String url = URLnameMapper.string2url(key.toString());
		File section = this.cacheSection(url, false);
		File file = new File(section, url);
		if (! file.exists()) return null;
		return file;
	}

	/**
	 * A FileNotFoundException when opening, for a file removed after findOnStorage saw it, is
	 * treated as a miss.
	 */
	protected Object getFromStorage(Object key) throws IOException {
		File file = this.findOnStorage(key);
		if (file == null) return null;

		ObjectInputStream i;
		try {
			i = new ObjectInputStream(new FileInputStream(file));
		} catch (FileNotFoundException fnfex) {
			return null;
		}
		Object obj = null;
		try {
		  obj = i.readObject();
		} catch(ClassNotFoundException cnfex) {
			throw new IllegalStateException("when reading object from persistent cache: " + cnfex);
		}
		i.close();
		return obj;
	}

	/**
	 * Any existing file is deleted first; a null obj stops there, which is how remove deletes an
	 * entry.
	 */
	protected void putToStorage(Object key, Serializable obj) throws IOException {
		String url = URLnameMapper.string2url(key.toString());
		File section = this.cacheSection(url, true);
		File file = new File(section, url);
		if (file.exists()) file.delete();
		if (obj == null) return;
		file.createNewFile();
		ObjectOutputStream o = null;
		try {
			o = new ObjectOutputStream(new FileOutputStream(file));
		} catch(FileNotFoundException fnfex) {
			throw new IllegalStateException("should not happen: file disappeared after create: " + file.getCanonicalPath());
		}
		o.writeObject(obj);
		o.close();
	}
}
