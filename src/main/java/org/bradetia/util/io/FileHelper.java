/*
 * Static helpers for local file work: read and write checks, copying, recursive listing and
 * deletion, regex replacement inside a file, lock files, zip and unzip, and comparing or syncing
 * two directory trees. getDiff lists both trees and matches relative paths, optionally ignoring
 * case, into a DiffResult. synchDirectories then uses that result to copy files into folder A,
 * overwrite changed files by a conflict rule, and in SYNCH mode delete files only A has, recording
 * each outcome in a ValidationReport. tryFileLock and getFileLock return a lock whose channel
 * stays open until releaseFileLock closes it. The logger is the only shared state.
 */
package org.bradetia.util.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.net.URI;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.compressors.gzip.GzipUtils;
import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.bradetia.util.system.OperatingSystemDetails;
import org.bradetia.util.validation.ValidationReport;

public class FileHelper {

    /**
     * Used for debug traces of copies and deletions and for warnings on failed deletes or
     * comparisons; failures are also reported through exceptions, return values or reports, so the
     * log is not the only signal.
     */
    private static final Logger log = Logger.getLogger(FileHelper.class);
    
    
    /**
     * SYNCH makes folder A mirror folder B, deleting files present only in A, and is accepted only
     * with USE_B; MERGE copies B's extra files into A but never deletes anything from A.
     */
    public static enum SYNCH_MODE {SYNCH, MERGE};
    /**
     * Decides what happens to files present in both folders whose metadata differ: USE_B copies B
     * over A, LATEST copies only when B's modification time is later, and USE_A has no branch in
     * the switch, so A's version stays.
     */
    public static enum CONFLICT_RESOLUTION {USE_A, USE_B, LATEST};

    /**
     * Private, so the class is used only through its static methods.
     */
    private FileHelper() {
    }
    
    /**
     * Returns null for a null array rather than an empty one; otherwise each URI sits at the same
     * index as its File.
     */
    public static URI[] mapToURI (final File[] files) {
        URI[] uris = null;
        if (files != null) {
            uris = new URI[files.length];
            
            for (int i = 0; i < files.length; i++) {
                uris[i] = files[i].toURI();                        
            }
        }
        return uris;
    }

    /**
     * When the file is missing and mustExist is false, the check moves to the parent directory, so
     * a file that could be created in a writable folder passes. If that parent does not exist
     * either, neither exception fires and the method returns normally.
     */
    public static void requireFileIsWritable(File file, boolean mustExist) throws IOException {
        if (!file.exists()) {
            if (mustExist) {
                throw new IOException(file.getAbsolutePath()
                        + " does not exist");
            } else {
                file = file.getParentFile();
            }
        }
        if (file.exists() && !file.canWrite()) {
            throw new IOException(file.getAbsolutePath()
                    + " is write protected");
        }
    }
    
    /**
     * A missing file with mustExist false still reaches canRead, which is false for a missing
     * path, so it fails with the "read protected" message rather than "does not exist".
     */
    public static void requireFileIsReadable(File file, boolean mustExist) throws IOException {
        if (file.exists() || !mustExist) {
            if (file.canRead()) {
                // file readable
            } else {
                throw new IOException(file.getAbsolutePath()
                        + " is read protected");
            }
        } else {
            throw new IOException(file.getAbsolutePath()
                    + " does not exist");
        }
    }
    
    /**
     * Works like requireFileIsWritable but reports through the return value and the log; a missing
     * file with mustExist false is judged by its parent's canWrite, which is false when the parent
     * is missing too.
     */
    public static boolean isFileWritable(File file, boolean mustExist) {
        if (!file.exists()) {
            if (mustExist) {
                log.warn(file.getAbsolutePath()
                        + " does not exist");
                return false;
            } else {
                file = file.getParentFile();
            }
        }
        if (file.canWrite()) {
            return true;
        } else {
            log.debug(file.getAbsolutePath()
                    + " is write protected");
            return false;
        }
    }
    
    /**
     * The mustExist flag is not consulted: a missing file yields false whichever value is passed.
     */
    public static boolean isFileReadable(File file, boolean mustExist) {
        return FileHelper.isFileReadable(file);
    }
    
    public static boolean isFileReadable(File file) {
        if (file.exists()) {
            if (file.canRead()) {
                // file readable
                return true;
            } else {
                log.debug(file.getAbsolutePath()
                        + " is read protected");
                return false;
            }
        } else {
            log.debug(file.getAbsolutePath()
                    + "  does not exist");
            return false;
        }
    }

    /**
     *
     * The copy is a byte-by-byte copy, no NIO character-encoding is applied.
     *
     * @param inFile
     * @param outFile
     * @throws java.io.IOException
     */
    public static void copyFile(File inFile, File outFile) throws IOException {
        // Defaults to copying the source's modification time onto the copy.
        copyFile(inFile, outFile, true);
    }
    
    public static void copyFile(File inFile, File outFile, boolean preserveModified) throws IOException {
        if (inFile.equals(outFile)) {
            throw new IOException("cannot copy file " + inFile + " on itself, may destroy file content");
        }
        log.debug("copy file " + inFile.getAbsolutePath() + " to file " + outFile.getAbsolutePath());
        FileInputStream inStream = new FileInputStream(inFile);
        FileOutputStream outStream = new FileOutputStream(outFile);
        try {
            // The bytes move through FileChannels; copyFileStream closes both channels before the
            // streams are closed below.
            copyFileStream(inStream, outStream);
        } finally {
            inStream.close();
            outStream.close();
            // Runs inside finally, so the timestamp is applied even when the copy throws partway.
            if (preserveModified) {
                outFile.setLastModified(inFile.lastModified());
            }
        }
    }

    /**
     * FileChannel.transferTo may move fewer bytes than requested, so the loop advances position by
     * each returned count until it reaches the source size. Both channels are closed in finally,
     * so the caller gets them back closed even on error.
     */
    public static void copyFileStream(FileInputStream inFileStream, FileOutputStream outFileStream) throws IOException {
        FileChannel sourceChannel = inFileStream.getChannel();
        FileChannel destinationChannel = outFileStream.getChannel();
        try {
            long position = 0;
            while (position < sourceChannel.size()) {
                // Example: for a 10 MB source whose first transfer moves 8 MB, position becomes 8
                // MB and the next call asks for the remaining 2 MB.
                position += sourceChannel.transferTo(position, sourceChannel.size() - position, destinationChannel);
            }
        } finally {
            sourceChannel.close();
            destinationChannel.close();
        }
    }

    /**
     * Copies one byte per read call until end of stream and closes neither stream, so the caller
     * owns both; no buffer is used here, so buffered streams matter for large data.
     */
    public static void copyInputStream(InputStream inStream, OutputStream outStream) throws IOException {
        int c;
        while ((c = inStream.read()) != -1) {
            outStream.write(c);
        }
    }

    /**
     * Descends into every subdirectory without filtering it; the filter sees only files, given the
     * directory holding the file and the file's name. A null filter accepts all files, and a
     * missing root yields an empty list.
     */
    public static List<File> getAllFiles(File rootDir, FilenameFilter filenameFilter) {
        List<File> matchingFiles = new ArrayList<>();
        if (rootDir.exists()) {
            File[] entries = rootDir.listFiles();
            for (File entry : entries) {
                if (entry.isDirectory()) {
                    matchingFiles.addAll(getAllFiles(entry, filenameFilter));
                } else {
                    if (filenameFilter == null || filenameFilter.accept(rootDir, entry.getName())) {
                        matchingFiles.add(entry);
                    }
                }
            }
        }
        return matchingFiles;
    }

    /**
     * Returns subdirectories at every depth, each nested one listed before its parent because the
     * recursive result is added first. The filter decides only whether a directory itself is
     * listed; rejected directories are still searched, and the root itself is never included.
     */
    public static List<File> getAllDirectories(File rootDir, FilenameFilter filenameFilter) {
        List<File> matchingDirs = new ArrayList<>();
        if (rootDir.exists()) {
            File[] entries = rootDir.listFiles();
            for (File entry : entries) {
                if (entry.isDirectory()) {
                    matchingDirs.addAll(getAllDirectories(entry, filenameFilter));
                    if (filenameFilter == null || filenameFilter.accept(rootDir, entry.getName())) {
                        matchingDirs.add(entry);
                    }
                }
            }
        }
        return matchingDirs;
    }

    /**
     * Removes the content of the directory; the root directory itself is
     * only removed if removeRoot is set.
     *
     * @param rootDir
     * @param removeRoot
     * @return
     */
    public static boolean removeDir(File rootDir, boolean removeRoot) {
        // removeDir(File) clears the contents first; the root's own deletion is then ANDed in, so
        // any failure makes the result false.
        boolean result = removeDir(rootDir);
        if (removeRoot) {
            result &= delete(rootDir);
        }
        return result;
    }

    public static boolean removeDir(File rootDir) {
        return internalRemoveDir(rootDir);
    }

    /**
     * Deletes children depth first. The recursive call's return value is not used; a failure
     * deeper down still surfaces because File.delete cannot remove a non-empty directory, so
     * deleting that directory fails and sets result to false. A missing root counts as success.
     */
    private static boolean internalRemoveDir(File rootDir) {
        boolean result = true;
        if (rootDir.exists()) {
            File[] entries = rootDir.listFiles();
            for (File entry : entries) {
                if (entry.isDirectory()) {
                    internalRemoveDir(entry);
                }
                // For a directory, delete runs internalRemoveDir again, which finds it already
                // emptied before removing it.
                boolean deleted = delete(entry);
                if (!deleted) {
                    log.warn("could not remove " + (entry.isDirectory() ? "directory" : "file") + " " + entry);
                    result = deleted;
                }
            }
        }
        return result;
    }

    /**
     * Handles both files and directories, clearing a directory's contents before the final delete.
     */
    public static boolean delete(File file) {
        if (file.isDirectory()) {
            internalRemoveDir(file);
        }
        boolean deleted = file.delete();
        // A second attempt happens only on Windows and only while the path still exists; a path
        // that vanished in the meantime counts as deleted.
        if (!deleted && OperatingSystemDetails.isWindows() && file.exists()) {
            // retry once open file handles had a chance to be released
            FileHelper.fixWindowsFileAccessProblem();
            deleted = file.delete() || !file.exists();
        }
        return deleted;
    }

    /**
     * Calls System.gc and pauses 50 ms, and does nothing off Windows; an interrupt ends the pause
     * early and is swallowed without restoring the interrupt status.
     */
    private static void fixWindowsFileAccessProblem() {
        if (OperatingSystemDetails.isWindows()) {
            System.gc();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Delegates to FileUtils.moveDirectory, so failures come back as IOException and the method
     * returns true whenever it returns at all.
     */
    public static boolean renameDir(File srcDir, File destDir) throws IOException {
        FileUtils.moveDirectory(srcDir, destDir);
        return true;
    }

    /**
     * Implements a massive replace in a file. The replacement is made file
     * internal by a safe implementation, which reduces the risk of complete
     * file-destruction. The original file is backed-up temporary to reduce the
     * risk of file-loss. The replaced file is run through a search
     * with the specified search-pattern and the to be replaced string is test
     * against a compiled regex expression, which allows for flexible and global
     * search-and-replace procedures.
     *
     * @param dest The file to replace the string in.
     * @param searchPattern The pattern to match for the replacement.
     * @param replacementString The replacement for the matches.
     * @throws IOException
     */
    public static void replace(File dest, String searchPattern, String replacementString) throws IOException {
        // The pattern is applied to each line on its own, so a match cannot span a line break.
        // replacementString follows Matcher.replaceAll rules, where $1 inserts the first group and
        // a literal dollar or backslash must be escaped. Example: pattern "(\d+)px" with
        // replacement "$1em" turns "width: 12px" into "width: 12em".
        Pattern pattern = Pattern.compile(searchPattern);
        // FileReader and FileWriter use the platform default charset for reading and writing.
        BufferedReader in = new BufferedReader(new FileReader(dest));
        try {
            String line;
            File tmpOut = new File(dest + ".tmp");
            delete(tmpOut);
            PrintWriter out = new PrintWriter(new FileWriter(tmpOut));
            try {
                while ((line = in.readLine()) != null) {
                    line = pattern.matcher(line).replaceAll(replacementString);
                    // readLine strips line terminators and println writes the platform separator,
                    // so the rewritten file uses that separator throughout and always ends with
                    // one.
                    out.println(line);
                }
                // Both files are closed before the moves below; setting the variables to null
                // tells the outer finally blocks they are already closed.
                in.close();
                in = null;
                out.close();
                // PrintWriter does not throw on write failures, so checkError is the only way to
                // learn that writing the temporary file failed.
                if (out.checkError()) {
                    throw new IOException("could not write temporary file " + tmpOut);
                }
                out = null;
                // The original is moved aside before the temporary file takes its place, so
                // throughout the swap either dest or the .bak file holds the original content.
                File backupFile = new File(dest + ".bak");
                boolean keepBackup = false;
                try {
                    if (dest.exists()) {
                        FileUtils.moveFile(dest, backupFile);
                    }
                    FileUtils.moveFile(tmpOut, dest);
                } catch (IOException ex) {
                    // restore original file in case of an error
                    if (backupFile.exists() && !dest.exists()) {
                        // keepBackup stays true only if moving the backup back throws, which keeps
                        // the .bak file for manual recovery.
                        keepBackup = true;
                        FileUtils.moveFile(backupFile, dest);
                        keepBackup = false;
                    }
                    throw ex;
                } finally {
                    // The backup is removed on success and on failure; after a failed restore it
                    // is kept.
                    if (!keepBackup) {
                        delete(backupFile);
                    }
                    delete(tmpOut);
                }
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * tryFileLock attempts to create file lock.
     *
     * If the lockFile does not exist, an attempt is made to create it. If the
     * attempted lockFile can not created, java.io.IOException is thrown.
     *
     * A file lock is applied to the underlying file through a Java NIO
     * FileChannel.
     *
     * May return a null FileLock.
     *
     * @param lockFile
     * @return
     * @throws java.io.IOException
     * @throws java.nio.channels.OverlappingFileLockException
     */
    public static final FileLock tryFileLock(File lockFile) throws IOException, OverlappingFileLockException {
        // lockFile must name a file, not a directory; missing parent directories are created on
        // demand.
        if (lockFile.isDirectory()) {
            throw new IllegalArgumentException("cannot use directory as lock file");
        }
        if (!lockFile.getParentFile().exists()) {
            boolean success = lockFile.getParentFile().mkdirs();
            if (!success) {
                throw new IllegalStateException("could not create directory " + lockFile.getParent() + " for lock file");
            }
        }
        FileLock lock = null;
        // Mode "rw" creates the file if it is missing. When a lock is returned the channel stays
        // open, because closing it would release the lock; releaseFileLock closes it later.
        FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
        try {
            // tryLock returns null at once when another process holds the lock and throws
            // OverlappingFileLockException when this JVM already holds an overlapping one; either
            // way the finally block closes the channel.
            lock = channel.tryLock();
        } finally {
            if (lock == null) {
                channel.close();
            }
        }
        return lock;
    }

    /**
     * It returns only with a non-null lock. Attempts are spaced min(maxWait, 50) ms apart (50 ms
     * when maxWait is not positive), so a
     * maxWait of 200 allows four attempts per round, and a new round starts once maxWait is used
     * up.
     */
    public static final FileLock getFileLock(File lockFile, long maxWait) throws IOException, OverlappingFileLockException {
        // Example: maxWait 30 gives a 30 ms sleep and one attempt per round; maxWait 0 gives a 50
        // ms sleep and also one attempt per round, since waitTime 50 is already not below 0.
        long sleepTime = maxWait > 0 ? Math.min(maxWait, 50) : 50;
        FileLock lock = FileHelper.tryFileLock(lockFile);
        // This loop ends only with a lock, so maxWait sets the round length and never makes the
        // call give up; an OverlappingFileLockException from tryFileLock propagates and ends the
        // wait.
        while (lock == null) {
            long waitTime = 0;
            do {
                try {
                    Thread.sleep(sleepTime);
                    // Counted only after a full sleep; an interrupted sleep adds nothing to the
                    // round and the interrupt is swallowed.
                    waitTime += sleepTime;
                } catch (InterruptedException e) {
                }
                lock = FileHelper.tryFileLock(lockFile);
            } while (lock == null && waitTime < maxWait);
        }
        return lock;
    }

    /**
     * releases a FileLock es returned by tryFileLock
     *
     * @param lock
     * @throws java.io.IOException
     */
    public static void releaseFileLock(FileLock lock) throws IOException {
        // Accepts null, so tryFileLock's result can be passed directly; the lock is released
        // first, then the channel opened by tryFileLock is closed.
        if (lock != null) {
            if (lock.isValid()) {
                lock.release();
            }
            if (lock.channel() != null && lock.channel().isOpen()) {
                lock.channel().close();
            }
        }
    }

    /**
     * Files.probeContentType returns null when no installed detector recognizes the file.
     */
    public static String getMIMEType(File file) throws IOException {
        return Files.probeContentType(file.toPath());
    }
    
    /**
     * Any path starting with a backslash qualifies, including a single-backslash path such as
     * "\dir".
     */
    public static boolean isUNCPathName(String path) {
        return path.startsWith("\\");
    }
    
    /**
     * Creates a File object from a String pathname. The pathname
     * may contain an UNC pathname specification or drive character
     * identifiers. This feature is only available under the Win32
     * operation system platform.
     * 
     */
    public static File getFile(String path) throws UnsupportedOperationException {
        // On Windows a UNC path goes straight to File; elsewhere it is refused instead of being
        // read as an ordinary name.
        if (isUNCPathName(path)) {
            if (OperatingSystemDetails.isWindows()) {
                return new File(path);
            } else {
                throw new UnsupportedOperationException(("UNC pathname are only suppported under Windows"));
            }
        } else {
            return new File(path);
        }
    }
    
    /**
     * Cuts the directory's absolute path plus one separator character off the file's absolute
     * path, so file must lie inside dir. Example: dir "/data/a" and file "/data/a/x/y.txt" give
     * "x/y.txt".
     */
    public static String getRelativePath(File file, File dir) {
        return file.getAbsolutePath().substring(dir.getAbsolutePath().length() + 1);
    }


    /*
     * Für zwei Verzeichnisse werden die Dateien verglichen. Das Ergenbis ist
     * eine Liste von Dateien, die im Verzeichnis A enthalten sind, aber nicht
     * in Verzecihnis B. 
     * Die Länge der Liste kann null sein.
     */
    public static Collection<File> getFilesOnlyInA (File dirA, File dirB, boolean ignoreCase) {
        // With null extensions and recursive true, FileUtils.listFiles returns every file in the
        // tree but no directories, so empty folders are never compared.
        Collection<File> listFilesA = FileUtils.listFiles(dirA, null, true);
        Collection<File> listFilesB = FileUtils.listFiles(dirB, null, true);
        Collection<File> result = new ArrayList<>();
        
        String pathA, pathB;
        
        // Each A file is checked against every B file, so the cost grows with the product of the
        // two file counts.
        for (File a : listFilesA) {
            pathA = getRelativePath(a, dirA);
            boolean onlyInA = true;
            for (File b : listFilesB) {
                pathB = getRelativePath(b, dirB);
                if (ignoreCase) {
                    if (pathA.equalsIgnoreCase(pathB)) {
                        onlyInA = false;
                    }
                } else {
                    if (pathA.equals(pathB)) {
                        onlyInA = false;
                    }
                }
            }
            if (onlyInA) {
                // The result holds paths relative to dirA, not openable files; resolve them with
                // new File(dirA, path).
                result.add(new File(pathA));
            }
        }
        return result;
    }
    
    /*
     * Für zwei Verzeichnisse werden die Dateien verglichen. Das Ergenbis ist
     * eine Liste von Dateien, die im Verzeichnis B enthalten sind, aber nicht
     * in Verzecihnis A. 
     * Die Länge der Liste kann null sein.
     */  
    public static Collection<File> getFilesOnlyInB (File dirA, File dirB, boolean ignoreCase) {
        // Swapping the arguments reuses the A-side logic, so the returned relative paths belong to
        // dirB.
        return getFilesOnlyInA(dirB, dirA, ignoreCase);
    }

    
     /*
     * Für zwei Verzeichnisse werden die Dateien verglichen. Das Ergenbis ist
     * eine Liste von Dateien, die im Verzeichnis A enthalten sind UND in 
     * Verzeichnis B. 
     * Die Länge der Liste kann null sein.
     */
    public static Collection<File> getFilesInAndB (File dirA, File dirB, boolean ignoreCase) {
        Collection<File> listFilesA = FileUtils.listFiles(dirA, null, true);
        Collection<File> listFilesB = FileUtils.listFiles(dirB, null, true);
        Collection<File> result = new ArrayList<>();
        
        String pathA, pathB;
        
        for (File a : listFilesA) {
            pathA = getRelativePath(a, dirA);
            // Stops at the first match, so each A file is added at most once, under its A-side
            // spelling.
            for (File b : listFilesB) {
                pathB = getRelativePath(b, dirB);
                if (ignoreCase) {
                    if (pathA.equalsIgnoreCase(pathB)) {
                        result.add(new File(pathA));
                        break;
                    }
                } else {
                    if (pathA.equals(pathB)) {
                        result.add(new File(pathA));
                        break;
                    }
                }
            }
        }
        return result;
    }
    
    /*
     * Für zwei Verzeichnisse werden die Dateien verglichen. Das Ergenbis ist
     * eine Liste von Dateien, die im Verzeichnis A enthalten sind UND in 
     * Verzeichnis B sind und sich dabei unterscheiden.
     * Die Länge der Liste kann null sein.
     */
    public static Collection<File> getDiffFilesInAndB (File dirA, File dirB, boolean ignoreCase) {
        // Starts from the common relative paths and resolves each against both roots; with
        // ignoreCase the B file is built from A's spelling. An IOException during comparison is
        // logged and that file is left out.
        Collection<File> filesInAndB = FileHelper.getFilesInAndB(dirA, dirB, ignoreCase);
        Collection<File> result = new ArrayList<>();
        
        File fileA, fileB;
        for (File file : filesInAndB) {
            fileA = new File(dirA, file.getPath());
            fileB = new File(dirB, file.getPath());
            try {
                if (FileHelper.filesDiffer(fileA, fileB)) {
                    result.add(file);
                }
            } catch (IOException ex) {
                log.warn("Error comparing files " + fileA.getPath() + " --- " + fileB.getPath());
            }
        }
        
        return result;
    }
    
    
    /**
     * Builds a DiffResult in one pass over A, then a pass over B picks up what the first pass
     * missed. For each A file the inner loop scans B until a match; unmatched B files seen before
     * it are provisionally recorded as only in B, and the matching B file is removed from that
     * set. Example with ignoreCase: A has "x/Doc.txt" and B has "x/doc.txt"; the pair is recorded
     * as ignore-case equal, "x/Doc.txt" as in A and B, and the final pass skips "x/doc.txt"
     * because it is among the ignore-case values.
     */
    public static DiffResult getDiff (File dirA, File dirB, boolean ignoreCase) {
        DiffResult diffResult = new DiffResult(dirA, dirB);
        Collection<File> listFilesA = FileUtils.listFiles(dirA, null, true);
        Collection<File> listFilesB = FileUtils.listFiles(dirB, null, true);
        
        String pathA, pathB;
        
        for (File a : listFilesA) {
            pathA = getRelativePath(a, dirA);
            File relativePathA = new File(pathA);
            
            boolean fileInAandB = false;
            
            for (File b : listFilesB) {
                pathB = getRelativePath(b, dirB);
                File relativePathB = new File(pathB);
                if (ignoreCase) {
                    if (pathA.equalsIgnoreCase(pathB)) {
                        fileInAandB = true;
                        if (!pathA.equals(pathB)) {
                            // nur die Groß-/Kleingeschreibung ist verschieden
                            // zum Handling von Windows-Verzeichnis-Struktur in Linux
                            diffResult.addIgnoreCaseEqual(relativePathA, relativePathB);
                        }
                    }
                } else {
                    if (pathA.equals(pathB)) {
                        fileInAandB = true;
                    }
                }
                // The three checks keep a B file from being listed twice and keep B spellings
                // already matched to an A file out of the only-in-B set.
                if (!fileInAandB) {
                    if (!diffResult.getFilesOnlyInB().contains(relativePathB)
                            && !diffResult.getFilesInAandB().contains(relativePathB)
                            && !diffResult.getIgnoreCaseEqual().values().contains(relativePathB)) {
                        // vorher wurde schon verglichen, nicht nochmal hinzfügen
                        // Problembehandlung Windows-Verzeichnis-Strukturen unter Linux
                        diffResult.addFileOnlyInB(relativePathB);
                    }
                } else {
                    // Common files are recorded under A's spelling; changes are found by
                    // filesDiffer's time and length test, not by content. A comparison IOException
                    // becomes a warning in the DiffResult's report instead of aborting the diff.
                    diffResult.addFileInAandB(relativePathA);
                    try {
                        if (filesDiffer(a, b)) {
                            diffResult.addChangedFileInAandB(relativePathA);
                        }
                    } catch (IOException ex) {
                        diffResult.getValidationReport().addWarning("Could not compare files " + pathA + " --- " + pathB);
                    }
                    // im true-case kann davon ausgegangen werden, dass der
                    //  Vergleich der B-Zeile später fehlschlägt, da es sich bei A und B
                    // nur um Groß-/Kleinschreibung unterscheiden kann (s.o.)
                    diffResult.getFilesOnlyInB().remove(relativePathB); // Variant: muss unbedingt remove stattfinden?
                    break;
                }
            }
            // Reached only after the inner loop scanned all of B without a match.
            if (!fileInAandB) {
                diffResult.addFileOnlyInA(relativePathA);
            }
        }
        // Catches B files that no inner scan reached because each scan stopped at its match, and
        // all of B when A has no files at all.
        for (File b : listFilesB) {
            pathB = getRelativePath(b, dirB);
            File relativePathB = new File(pathB);
            if (!diffResult.getFilesOnlyInB().contains(relativePathB)
                    && !diffResult.getFilesInAandB().contains(relativePathB)
                    && !diffResult.getIgnoreCaseEqual().values().contains(relativePathB)) {
                // vorher wurde schon verglichen, nicht nochmal hinzfügen
                // Problembehandlung Windows-Verzeichnis-Strukturen unter Linux
                diffResult.addFileOnlyInB(relativePathB);
            }
        }
        return diffResult;
    }
    
    
    /**
     * Compares metadata only: differing modification times or lengths mean different, and no bytes
     * are read.
     */
    public static boolean filesDiffer(File fileA, File fileB) throws IOException {
        return filesDiffer(fileA, fileB, false);
    }
    
    public static boolean filesDiffer(File fileA, File fileB, boolean checkContent) throws IOException {
        // The content check is combined with AND, so with checkContent true a pair counts as
        // different only when metadata and bytes both differ; pairs with equal time and length are
        // never read. Example: same length, different times, same bytes gives false.
        boolean differ = (fileA.lastModified() != fileB.lastModified()) || (fileA.length() != fileB.length());
        if (checkContent) {
            differ &= !FileUtils.contentEquals(fileA, fileB);
        }
        return differ;
    }
    
    
    /**
     * Diffs with the given ignoreCase setting, then applies the defaults SYNCH and USE_B.
     */
    public static ValidationReport synchDirectories(File dirA, File dirB, boolean ignoreCase) {
        return synchDirectories(dirA, dirB, getDiff(dirA, dirB, ignoreCase));
    }
    
    /**
     * Folder A is transformed to resemble Folder B
     * 
     * @param dirA
     * @param dirB
     * @return 
     */
    public static ValidationReport synchDirectories(File dirA, File dirB) {
        // Diffs with case ignored and mirrors B into A, deleting files only in A.
        return synchDirectories(dirA, dirB, getDiff(dirA, dirB, true));
    }
    
    /**
     * In case of merge keep newest file
     * folder A is transformed to resemble Folder B
     * 
     * @param dirA
     * @param dirB
     * @param mode
     * @param conflict_resolution
     * @return 
     */
    public static ValidationReport synchDirectories(File dirA, File dirB, SYNCH_MODE mode, CONFLICT_RESOLUTION conflict_resolution) {
        // Diffs with case ignored and keeps going after errors.
        return synchDirectories(dirA, dirB, getDiff(dirA, dirB, true), mode, conflict_resolution, true);
    }
    
    /**
     * folder A is transformed to resemble Folder B
     * 
     * 
     * @param dirA
     * @param dirB
     * @param diffResult
     * @return 
     */
    public static ValidationReport synchDirectories(File dirA, File dirB, DiffResult diffResult) {
        // Takes the diff as given; nothing is compared again here, and errors do not stop
        // processing.
        return synchDirectories(dirA, dirB, diffResult, SYNCH_MODE.SYNCH, CONFLICT_RESOLUTION.USE_B, true);
    }
    
    /**
     * 
     * @param dirA
     * @param dirB
     * @param mode
     * @param conflict_resolution
     * @param continueOnError errors do not abort processing; otherwise abort after the first error
     * @return 
     */
    public static ValidationReport synchDirectories(File dirA, File dirB, SYNCH_MODE mode, 
            CONFLICT_RESOLUTION conflict_resolution, boolean continueOnError) {
        // Diffs with case ignored before applying the chosen mode and conflict rule.
        return synchDirectories(dirA, dirB, getDiff(dirA, dirB, true), mode, conflict_resolution, continueOnError);
    }
    
    /**
     * In case of merge keep newest file
     * 
     * @param dirA
     * @param dirB
     * @param diffResult
     * @param mode
     * @param conflict_resolution
     * @param continueOnError errors do not abort processing, log still created
     * @return 
     */
    public static ValidationReport synchDirectories(File dirA, File dirB, DiffResult diffResult, SYNCH_MODE mode, 
            CONFLICT_RESOLUTION conflict_resolution, boolean continueOnError) {
        // Applies the diff in three phases: copy B-only files into A, overwrite changed files in A
        // by the conflict rule, and in SYNCH mode delete A-only files. Each outcome is recorded:
        // thrown Errors as fatal, other exceptions as errors, successes as info. With
        // continueOnError false the report is returned at the first failure, leaving later steps
        // undone.
        ValidationReport validationReport = new ValidationReport();
        // Rejects the invalid combination before anything on disk changes.
        if (mode == SYNCH_MODE.SYNCH && conflict_resolution != CONFLICT_RESOLUTION.USE_B) {
            validationReport.addError("SYNCH_MODE.SYNCH can only be used with CONFLICT_RESOLUTION.USE_B.");
            return validationReport;
        }
        
        File src, dest;
        for (File file : diffResult.getFilesOnlyInB()) {
            src = new File(dirB, file.getPath());
            dest = new File(dirA, file.getPath());
            boolean success = true;
            try {
                // createFileWithParentFolder creates missing parent folders and removes an
                // existing target before FileUtils.copyFile writes the new content.
                createFileWithParentFolder(dest, true); // force overwrite 
                FileUtils.copyFile(src, dest);
            } catch (Throwable ex) {
                success = false;
                // Catching Throwable turns even an Error into a fatal report entry instead of
                // letting it propagate.
                if (ex instanceof Error) {
                    validationReport.addFatal("Failed to copy file "
                            + src.getAbsolutePath() + " to " + dest.getAbsolutePath(), ex);
                } else {
                    validationReport.addError("Failed to copy file "
                            + src.getAbsolutePath() + " to " + dest.getAbsolutePath(), ex);
                }
                if (!continueOnError) {
                    return validationReport;
                }
            }
            if (success) {
                log.debug("1 ok copy: " + src.getAbsolutePath() + " --- to: " + dest.getAbsolutePath());
                validationReport.addInfo("Successfully copied file "
                                    + src.getAbsolutePath() + " to " + dest.getAbsolutePath());
            } else {
                log.debug("1 fail copy: " + src.getAbsolutePath() + " --- to: " + dest.getAbsolutePath());
            }
        }


        // In SYNCH mode this always yields USE_B, since the check at the top already rejected
        // other resolutions for SYNCH.
        CONFLICT_RESOLUTION conflictResolution = mode == SYNCH_MODE.SYNCH ? CONFLICT_RESOLUTION.USE_B : conflict_resolution;
        
        File a, b;
        for (File file : diffResult.getChangedFilesInAandB()) {
            switch (conflictResolution) {
                case USE_B:
                    // Changed files are keyed by A's spelling; the ignore-case map turns that into
                    // B's spelling so the source path matches B's actual name, falling back to the
                    // same path when the spellings agree.
                    src = new File(dirB, diffResult.getIgnoreCaseEqual().getOrDefault(file, file).getPath());
                    dest = new File(dirA, file.getPath());
                    boolean success = true;
                    try {
                        createFileWithParentFolder(dest, true); // force overwrite 
                        FileUtils.copyFile(src, dest);
                    } catch (Throwable ex) {
                        success = false;
                        if (ex instanceof Error) {
                            validationReport.addFatal("Failed to copy file "
                                    + src.getAbsolutePath() + " to " + dest.getAbsolutePath(), ex);
                        } else {
                            validationReport.addError("Failed to copy file "
                                    + src.getAbsolutePath() + " to " + dest.getAbsolutePath(), ex);
                        }
                        if (!continueOnError) {
                            return validationReport;
                        }
                    }
                    if (success) {
                        log.debug("2 ok copy: " + src.getAbsolutePath() + " --- to: " + dest.getAbsolutePath());
                        validationReport.addInfo("Successfully copied file "
                                        + src.getAbsolutePath() + " to " + dest.getAbsolutePath());
                    } else {
                        log.debug("2 fail copy: " + src.getAbsolutePath() + " --- to: " + dest.getAbsolutePath());
                    }
                    break;
                case LATEST:
                    a = new File(dirA, file.getPath());
                    b = new File(dirB, diffResult.getIgnoreCaseEqual().getOrDefault(file, file).getPath());
                    // b comes from folder B, try to transform folder A to resemble B
                   success = true;
                   // Copies only when B is strictly newer; equal times or a newer A leave A's file
                   // untouched and add no report entry.
                   if (b.lastModified() > a.lastModified()) {
                        try {
                            createFileWithParentFolder(a, true); // force overwrite 
                            FileUtils.copyFile(b, a);
                        } catch (Throwable ex) {
                            success = false;
                            if (ex instanceof Error) {
                                validationReport.addFatal("Failed to copy file "
                                    + b.getAbsolutePath() + " to " + a.getAbsolutePath(), ex);
                            } else {
                                validationReport.addError("Failed to copy file "
                                    + b.getAbsolutePath() + " to " + a.getAbsolutePath(), ex);
                            }
                            if (!continueOnError) {
                                return validationReport;
                            }
                        }
                       if (success) {
                           log.debug("3 ok copy: " + a.getAbsolutePath() + " --- to: " + b.getAbsolutePath());
                           validationReport.addInfo("Successfully copied file "
                                + b.getAbsolutePath() + " to " + a.getAbsolutePath());
                       } else {
                           log.debug("3 fail copy: " + a.getAbsolutePath() + " --- to: " + b.getAbsolutePath());
                       }
                    }
                    break;
            }
        }
        
        
        File f;
        // MERGE skips this phase, so A keeps files that B lacks.
        if (mode == SYNCH_MODE.SYNCH) {
            // now remove file that are only present in A, since B serves as master
             for (File file : diffResult.getFilesOnlyInA()) {
                f = new File(dirA, file.getPath());
                // s.o. folder B is used as master, thus delete in A
                boolean success = true;
                try {
                    // forceDelete removes directories recursively and throws an IOException when
                    // the path cannot be deleted.
                    FileUtils.forceDelete(f);
                } catch (Throwable ex) {
                    success = false;
                    if (ex instanceof Error) {
                        validationReport.addFatal("Failed to delete file "
                            + f.getAbsolutePath(), ex);
                    } else {
                        validationReport.addError("Failed to delete file "
                            + f.getAbsolutePath(), ex);
                    }
                    if (!continueOnError) {
                        return validationReport;
                    }
                }
                if (success) {
                    log.debug("4 ok delete: " + f.getAbsolutePath());
                    validationReport.addInfo("Successfully deleted file "
                            + f.getAbsolutePath());
                } else {
                    log.debug("4 fail delete: " + f.getAbsolutePath());
                } 
            }
        }
        
        return validationReport;
    }
    
    /**
     * Create File with parent folders, option to overwrite existing 
     * 
     * @param file
     * @param force overwrite existing file
     * @throws IOException 
     */
    private static void createFileWithParentFolder(File file, boolean force) throws IOException {
        // With force, an unwritable parent is removed through deleteQuietly, which for a directory
        // takes its contents along, and then recreated empty. An existing file is deleted when it
        // is writable or force is set; only an unwritable file without force is an error.
        // createNewFile then leaves an empty file for the caller to fill.
        File parent = file.getParentFile();
        boolean parentOK = true;
        // check write permission of parent if File is passed in
        if (parent != null) {
            if (!parent.exists()) {
                parentOK = parent.mkdirs();
            } else if (!parent.canWrite()) {
                if (!force) {
                    parentOK = false;
                    throw new IOException("can not write to " + parent.getAbsolutePath());
                } else {
                    FileUtils.deleteQuietly(parent);
                    parentOK = parent.mkdirs();
                }
            }
            if (!parentOK) {
                throw new IOException("can not write to " + parent.getAbsolutePath());
            }
        }
        // force overwrite of file
        if (file.exists()) {
            if (!file.canWrite()) {
                if (force) {
                    FileUtils.deleteQuietly(file);
                } else {
                    throw new IOException("can not write to " + file.getAbsolutePath());
                }
            } else {
                FileUtils.deleteQuietly(file);
            }
        }
        file.createNewFile();
    }
    
    /**
     * Chooses by file name alone: names GzipUtils recognizes as gzip, such as those ending in
     * ".gz", are decompressed on the fly; the default charset decodes both kinds.
     */
    public static Reader getReader(File file) throws IOException {
        if (GzipUtils.isCompressedFilename(file.getPath())) {
            return new InputStreamReader(new GZIPInputStream(new FileInputStream(file)));
        } else {
            return new FileReader(file);
        }
    }

    public static void unzip(File zip, File destination) throws IOException {
        // Each entry's target passes getZipEntryFile before anything is written. Directory entries
        // use mkdir, which makes only the last level; missing parents of a file are created with
        // mkdirs when that file is written.
        int BUFFER = 2048;
        try (ZipFile zipfile = new ZipFile(zip)) {
            for (Enumeration entries = zipfile.entries(); entries.hasMoreElements();) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    File file = getZipEntryFile(destination, entry);
                    file.mkdir();
                } else {
                    long size = entry.getSize();
                    long crc = entry.getCrc();

                    File file;
                    try (BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry))) {
                        byte data[] = new byte[BUFFER];
                        file = getZipEntryFile(destination, entry);
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        try (FileOutputStream fos = new FileOutputStream(file);
                                BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER)) {
                            int count;
                            while ((count = is.read(data, 0, BUFFER)) != -1) {
                                dest.write(data, 0, count);
                            }
                            dest.flush();
                        }
                    }
                    // After writing, the timestamp comes from the entry, then the file's length
                    // and CRC32 are compared with the values stored in the zip; a mismatch throws
                    // and leaves the extracted file in place.
                    file.setLastModified(entry.getTime());
                    if (file.length() != size) {
                        throw new IOException("Error unzipping to file "
                                + file.getAbsolutePath());
                    }
                    if (FileUtils.checksumCRC32(file) != crc) {
                        throw new IOException("Error unzipping to file "
                                + file.getAbsolutePath());
                    }
                }
            }
        } 
        
    }

    // rejects entries whose path would lead outside of the destination directory
    private static File getZipEntryFile(File destination, ZipEntry entry) throws IOException {
        // Canonical paths resolve ".." and links. Example: destination "/out" and entry "../etc/x"
        // resolve to "/etc/x", which is rejected; adding the separator keeps "/out2/x" from
        // passing as a prefix match of "/out".
        File file = new File(destination, entry.getName());
        String destinationPath = destination.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(destinationPath) && !filePath.startsWith(destinationPath + File.separator)) {
            throw new IOException("Zip entry outside of destination directory: " + entry.getName());
        }
        return file;
    }
    
    public static void zip(File folderToZip, File destination) throws IOException {
        // Zips every file under the folder, stored relative to it, so the folder's own name is not
        // part of the entry paths.
        List<File> files = (List<File>) FileUtils.listFiles(folderToZip, null, true);
        zip(folderToZip, files, destination);
    }

    public static void zip(File folderToZip, File destination, boolean includeRoot) throws IOException {
        Collection<File> files = FileUtils.listFiles(folderToZip, null, true);
        // includeRoot true moves the base one level up, so entry paths begin with the folder's own
        // name.
        zip(folderToZip, files, destination, includeRoot ? 1 : 0);
    }

    public static void zip(File folderToZip, Collection<File> filesToZip, File destination) throws IOException {
        zip(folderToZip, filesToZip, destination, 0);
    }
    
    /**
     * Each level walked up adds one more leading folder name to the entry paths, and the walk
     * stops at the file system root. Example: folder "/tmp/out/report" with one level gives base
     * "/tmp/out", so "/tmp/out/report/a.txt" is stored as "report/a.txt". Only files get entries,
     * so empty directories are not stored, and every file must lie under the base for
     * getRelativePath.
     */
    public static void zip(File folderToZip, Collection<File> filesToZip, File destination, int includedRootLevels) throws IOException {
        int BUFFER = 4096;
        File basePath = folderToZip;
        while (includedRootLevels > 0 && basePath.getParentFile() != null) {
            basePath = basePath.getParentFile();
            includedRootLevels--;
        }
        
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destination)))) {
            byte data[] = new byte[BUFFER];
            for (File fileToZip : filesToZip) {
                FileInputStream fi = null;
                try {
                    fi = new FileInputStream(fileToZip);
                    BufferedInputStream origin = new BufferedInputStream(fi, BUFFER);

                    String relativePath = getRelativePath(fileToZip, basePath);
                    // ensure Unix-style path separator
                    relativePath = relativePath.replace('\\', '/');

                    ZipEntry entry = new ZipEntry(relativePath);
                    out.putNextEntry(entry);

                    int count;
                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                } finally {
                    if (fi != null) {
                        fi.close();
                    }
                }
            }
        }
    }
    
    /**
     * Counts files only, recursively, so a directory holding nothing but empty subdirectories is
     * reported as empty.
     */
    public static boolean isEmpty(File directory) {
        if (!directory.exists()) {
            throw new IllegalStateException("directory " + directory.getAbsolutePath() + " does not exist");
        }
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException("file " + directory.getAbsolutePath() + " is not a directory");
        }
        Collection<File> files = FileUtils.listFiles(directory, null, true);
        return files.isEmpty();
    }
    
    /**
     * The file is only named, not created. The first candidate appends the current milliseconds;
     * on a collision a counter is added, starting at the combined length of the path and the name
     * and rising by one. Example: path "/tmp" and name "job" start the counter at 7, giving
     * "job<millis>-7".
     */
    public static File createUniqueFile(File path, String name) {
        File file = new File(path, name + System.currentTimeMillis());
        int c = path.getAbsolutePath().length() + name.length();
        while (file.exists()) {
            file = new File(path, name + System.currentTimeMillis() + "-" + c);
            c++;
        }
        return file;
    }
    
    /**
     * Only opening the archive is tested, which reads its directory; entry data are not checked.
     * Any IOException, including one for a missing file, gives false.
     */
    public static boolean isValidZipFile(File file) {
        try (ZipFile zipfile = new ZipFile(file)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
    
    /**
     * Returns a new list ordered oldest first and leaves the input unchanged; files with equal
     * times compare as 0 and keep their order, since Collections.sort is stable.
     */
    public static Collection<File> sortFilesByLastModificationDate(Collection<File> files) {
        List<File> result = new ArrayList<>(files);
        
        Comparator<File> comparator = (File f1, File f2) -> {
          
            if (FileUtils.isFileNewer(f1, f2)) {
                return 1;
            }
            if (FileUtils.isFileNewer(f2, f1)) {
                return -1;
            }
            return 0;
        };
        
        Collections.sort(result, comparator);
        return result;
    }

    
    
}
