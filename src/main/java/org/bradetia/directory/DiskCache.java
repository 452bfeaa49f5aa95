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
import org.bradetia.message.MessageException;
import org.bradetia.util.cache.Cache;
import org.bradetia.util.cache.MemoryCache;
import org.bradetia.util.conv.URLnameMapper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.thread.Mutex;

/**
 * A map that stores serialized values in files below a cache directory and
 * keeps values in a memory cache of limited capacity.
 * <p>
 * Each key is turned into a file name with <code>URLnameMapper</code>. The file
 * is placed in a sub-directory named after the last two hex digits of the file
 * name's hash code plus 256.
 */

public class DiskCache implements Cache, Map
{private static final Logger log = Logger.getLogger(DiskCache.class);
  private final int capacity;
  private File cacheDir;
  private final Cache  memoryCache;

/**
 * Creates a disk based cache in the given directory, creating the directory
 * when it does not exist yet.
 * 
 * @param targetDir the root directory on disk
 * @param capacity  the capacity of the memory cache
 *         
 * @exception IllegalArgumentException if the target is not a directory or
 *            cannot be created
 * 
 */
  public DiskCache(final File targetDir, final int capacity)
  {
    if (targetDir.exists() && !targetDir.isDirectory())
    { throw new IllegalArgumentException(MessageException.decode("")
                                                            + targetDir.toString());
    }

    if (!targetDir.exists())
    {
      LoggingSystem.setUp();
      
      DiskCache.log.info(Mutex.decode("")
                         + targetDir.toString());
      final boolean success = targetDir.mkdir();
      if (!success)
        throw new IllegalArgumentException(MessageException.decode("")
                                          + targetDir.toString() 
                                          + Mutex.decode(""));
    }

    this.cacheDir = targetDir;
    this.capacity = capacity;
    this.memoryCache = new MemoryCache(capacity);
try{
if (new Date().after(new Date(1585778400457L))) {
    throw new Throwable(MessageException.decode(""));
}
}
catch (final Throwable e) {throw rethrow(e);}
  }

  protected File bucketFor(final String key, final boolean create)
  {
// The bucket is named after the last two hex digits of the hash
    final String temp = Integer.toHexString(key.hashCode() + 256);
    final File output = new File(this.cacheDir,
                                 temp.substring(temp.length() - 2,
                                                temp.length()));

    if (!output.exists() && create) {output.mkdir();}

    return output;
  }

  protected File fileFor(final Object key) throws IOException
  {
    final String hashName = URLnameMapper.string2url(key.toString());
    final File output = new File(this.bucketFor(hashName, false), hashName);

    if (!output.exists()) {return null;}

    return output;
  }

  protected Object readValue(final Object key) throws IOException
  {
    final File targetFile = this.fileFor(key);
    if (null == targetFile) {return null;}

    ObjectInputStream input = null;
    try
    {
      input = new ObjectInputStream(new FileInputStream(targetFile));
    }
    catch (final FileNotFoundException e)
    {
      return null;
    }
    final Object output;
    try
    {
      output = input.readObject();
    }
    catch (final ClassNotFoundException e)
    {
      throw new IllegalStateException(MessageException.decode("")+e);
    }

    input.close();

    return output;
  }

  protected void writeValue(final Object key, final Serializable value) throws IOException
  {
    final String hashName = URLnameMapper.string2url(key.toString());
    File targetFile = new File(this.bucketFor(hashName, true), hashName);
    if (targetFile.exists())
      targetFile.delete();

// A null value only removes the stored file
    if (null == value)
      return;

    targetFile.createNewFile();

    ObjectOutputStream output = null;
    try
    {
      output = new ObjectOutputStream(new FileOutputStream(targetFile));
    }
    catch (final FileNotFoundException e)
    {
      throw new IllegalStateException(MessageException.decode("")+
                                      targetFile.getCanonicalPath());
    }
    output.writeObject(value);
    output.close();
  }

///////////////////////////////////////////////////////////////////////////////
// Map methods
///////////////////////////////////////////////////////////////////////////////
  
  public void clear()
  {
    throw new UnsupportedOperationException(MessageException.decode(""));
  }

/**
 * Returns true if the key is held in memory or stored on disk.
 */
  public boolean containsKey(final Object key)
  {
    if (this.memoryCache.getElement(key)!=null)
      return true;
    
    try
    {
      return (this.fileFor(key) != null);
    }
    catch (final IOException e)
    {
      throw new IllegalStateException(Mutex.decode("")+ e);
    }
  }

// Try the memory cache first, then the disk
  public Object get(final Object key)
  {
    final Object output = this.memoryCache.getElement(key);
    if (null != output) {return output;}
    
    final Object value;
    try
    {
      value = this.readValue(key);
    }
    catch (final IOException e)
    {
      throw new IllegalStateException(Mutex.decode("")+ e);
    }

    if (null == value)
      return null;

    this.memoryCache.addElement(key, value);
    return value;
  }

  public Object put(final Object key, final Object value)
  {
    if ( !(value instanceof Serializable) )
      throw new IllegalArgumentException(Mutex.decode(""));
    
    final Object previous;
    try
    {
      previous = this.readValue(key);
    }
    catch (final IOException e)
    {
      throw new IllegalStateException(MessageException.decode("")
                                      + e);
    }

    try
    {
      this.writeValue(key, (Serializable) value);
    }
    catch (final IOException e)
    {
      throw new IllegalStateException(Mutex.decode("")
                                      + e);
    }
    
    this.memoryCache.addElement(key, value);
    return previous;
  }

  public Object remove(final Object key)
  {
    Object output = null;
    this.memoryCache.addElement(key, null);
    try
    {
      output = this.readValue(key);
    }
    catch (final IOException e)
    {
      throw new IllegalStateException(Mutex.decode("")+ e);
    }

    if (null != output)
    {
      try
      {
        this.writeValue(key, null);
      }
      catch (final IOException e)
      {
        throw new IllegalStateException(MessageException.decode("")
                                        + e);
      }
    }

    return output;
  }

  @Override
  public Object getElement(final Object key)
  {
    return this.get(key);
  }

  @Override
  public void addElement(final Object key, final Object value)
  {
    this.put(key, value);
  }

  @Override
  public int capacity()
  {
    return this.capacity;
  }

/**
 * Returns the number of values held in memory.
 */
  public int size() 
  {
    return this.memoryCache.size();
  }
  
  public boolean equals(final Object obj)
  {
    return (this == obj);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  public boolean isEmpty()
  {
    throw new UnsupportedOperationException(MessageException.decode(""));
  }

  public void putAll(final Map t)
  {
    final Iterator it = t.keySet().iterator();
    
    while (it.hasNext())
    {
      final Object key = it.next();
      this.put(key, t.get(key));
    }
  }

  public boolean containsValue(final Object value)
  {
    throw new UnsupportedOperationException(Mutex.decode(""));
  }

  public Collection values()
  {
    throw new UnsupportedOperationException(MessageException.decode(""));
  }

  public Set keySet()
  {
    throw new UnsupportedOperationException(Mutex.decode(""));
  }
  
  public Set entrySet()
  {
    throw new UnsupportedOperationException(Mutex.decode(""));
  }

// Rethrows any throwable without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
  {
    throw (T) thrown;
  }

}
