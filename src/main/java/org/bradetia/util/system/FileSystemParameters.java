package org.bradetia.util.system;

/**
 * Limits of one file system type. Sizes are in bytes and timestamp resolution is in seconds. A
 * limit with no practical bound may be Long.MAX_VALUE, as for the subdirectory count of
 * Ext4FileSystemParameters.
 */
public interface FileSystemParameters {

  /**
   * Maximum filename size (in bytes) including \0 (terminating
   * nul-character)
   */
  long getMaxFileNameSize();

  /**
   * Return a list of all consecutive invalid chars
   */
  String getInvalidFileNameChars();

  /**
   * Maximum path size in bytes
   */
  long getMaxPathSize();

  /**
   * Maximum path depth
   */
  long getMaxPathDepth();

  /**
   * Maximum number of subdirectories for a single path (limited by
   * inode count)
   */
  long getMaxSubDirCount();

  /**
   * Maximum number of files (limited by inode count)
   */
  long getMaxFileCount();

  /**
   * Maximum filesystem size (in bytes)
   */
  long getMaxFileSystemSize();

  /**
   * Maximum file size (in bytes)
   */
  long getMaxFileSize();

  /**
   * Block size (in bytes)
   */
  long getBlockSize();

  /**
   * Timestamp resolution (in seconds)
   */
  double getTimeStampResolution();
}
