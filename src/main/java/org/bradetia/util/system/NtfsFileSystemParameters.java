package org.bradetia.util.system;

import org.apache.log4j.Logger;

/**
 * Class providing access to parameters referring to the family of NTFS file
 * systems, specifically the file system used generally in Windows systems.
 */
public class NtfsFileSystemParameters implements FileSystemParameters {

 private static final Logger log = Logger.getLogger(NtfsFileSystemParameters.class);

 /**
  * Instance of this (immutable) class.
  */
 private static final NtfsFileSystemParameters instance = new NtfsFileSystemParameters();

 /**
  * Return an instance of this immutable class used for JEB operation.
  */
 public static NtfsFileSystemParameters getInstance() {
  return instance;
 }

 /**
  * Default constructor.
  */
 private NtfsFileSystemParameters() {

 }

 /**
  * Return the maximum length of a file name, i.e. the entire
  * string following the final path separator, and including possibly dots
  * and file name extension.
  */
 @Override
 public long getMaxFileNameSize() {
  return 255L;
 }

 /**
  * Return set of characters that may not occur in a file name (including the
  * path separators '/' and '\').
  */
 @Override
 public String getInvalidFileNameChars() {
  return "\u0000/\\:*?\"<>|";
 }

 /**
  * Return the maximum length of the full path name of a file, including
  * separation characters and all names between.
  */
 @Override
 public long getMaxPathSize() {
  return 32767L;
 }

 /**
  * Return the maximum number of levels in a path. Should in principle be just
  * half the max. path size.
  */
 @Override
 public long getMaxPathDepth() {
  return getMaxPathSize() / 2;
 }

 /**
  * Return the maximum number of sub-dir of a directory. No limit is assumed.
  */
 @Override
 public long getMaxSubDirCount() {
  return Long.MAX_VALUE;
 }

 /**
  * Return the maximum number of files in a directory, namely
  * 2<sup>32</sup> - 1.
  */
 @Override
 public long getMaxFileCount() {
  return (long) Math.pow(2d, 32d) - 1;
 }

 /**
  * Return the maximum number of bytes of storage that can be made available
  * in one file system, namely 2<sup>48</sup>.
  */
 @Override
 public long getMaxFileSystemSize() {
  return (long) Math.pow(2d, 48d);
 }

 /**
  * Return the maximum size of a single file, namely 2<sup>44</sup> bytes.
  */
 @Override
 public long getMaxFileSize() {
  return (long) Math.pow(2d, 44d);
 }

 /**
  * Return the storage volume required to store one single byte of data.
  * <p>
  * Under NTFS this is 4096 bytes.
  *
  */
 @Override
 public long getBlockSize() {
  return 4096L;
 }

 /**
  * Return the (highest) resolution of the time stamp used in the marking of
  * file system operations, namely 1e-7.
  */
 @Override
 public double getTimeStampResolution() {
  return 1.0e-7;
 }
}
