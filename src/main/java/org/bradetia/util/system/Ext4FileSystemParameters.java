/*
 * Provides fixed ext4 limits through FileSystemParameters from one eagerly created shared
 * instance; each getter returns a constant or a value derived from one, with no state or I/O.
 */
package org.bradetia.util.system;

import org.apache.log4j.Logger;

public class Ext4FileSystemParameters implements FileSystemParameters {

  private static final Logger log = Logger.getLogger(Ext4FileSystemParameters.class);

  private static final Ext4FileSystemParameters instance = new Ext4FileSystemParameters();

  public static Ext4FileSystemParameters getInstance() {
    return instance;
  }

  private Ext4FileSystemParameters() {

  }

  @Override
  public long getMaxFileNameSize() {
    // 255 name bytes plus one for the terminating nul that the interface counts, giving 256.
    return (long) 255 + 1;
  }

  @Override
  public String getInvalidFileNameChars() {
    // \0 ASCII NUL character and / forward slash
    return "\000/";
  }

  @Override
  public long getMaxPathSize() {
    return (long) 4096;
  }

  @Override
  public long getMaxPathDepth() {
    // 4096 / 2 = 2048 levels, as each level needs at least a one-byte name and a slash.
    return getMaxPathSize() / 2;
  }

  @Override
  public long getMaxSubDirCount() {
    return Long.MAX_VALUE;
  }

  @Override
  public long getMaxFileCount() {
    // Powers of two up to 2^60 are exact in a double, so the long cast loses nothing.
    return (long) Math.pow(2, 32);
  }

  @Override
  public long getMaxFileSystemSize() {
    return (long) Math.pow(2, 60);
  }

  @Override
  public long getMaxFileSize() {
    return (long) Math.pow(2, 44);
  }

  @Override
  public long getBlockSize() {
    return 4096;
  }

  @Override
  public double getTimeStampResolution() {
    // One nanosecond, expressed in seconds.
    return 1. / (1e9);
  }

}
