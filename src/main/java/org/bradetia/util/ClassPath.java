package org.bradetia.util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.Logger;
import org.bradetia.util.conv.URLnameMapper;

/**
 * Contains helper methods for determining contents of the class path
 * 
 */
public class ClassPath
{
	/**
	 * Static logger shared by all calls; the class only has static helpers.
	 */
	private static final Logger log = Logger.getLogger(ClassPath.class);

	// =================================== pubic methods =================================

	/**
	 * Creates classpath string for all JAR archive files found in the given root dir and all its subdirectories
	 */
	public static String createClassPath(File rootDir) throws IOException
	{
		// check contract
		if (!rootDir.isDirectory()) throw new IllegalArgumentException("file " + rootDir.getAbsolutePath() + " is not a directory");
		
		// get a list of path element Files
		List<File> jarFiles = searchJarsUnderDir(rootDir);

		// construct the classpath string based on all files found
		StringBuilder pathStr = new StringBuilder();
		// Entries keep the order the directory scan returns them in; with no JAR files found the
		// result is an empty string.
		for (File jarFile : jarFiles)
		{
			// The separator goes only between entries, so there is none leading or trailing, e.g.
			// "a.jar:b.jar" on Unix.
			if (pathStr.length() > 0) pathStr.append(File.pathSeparator);
			pathStr.append(jarFile.getCanonicalPath());
		}
		
		return pathStr.toString();
	}

	/**
	 * Gets all class path elements URLs from the class loader of this class
	 */
	public static List<URL> getClassPathURLs() throws IOException
	{
		// Only works when this class was loaded by a URLClassLoader; any other loader makes the
		// cast throw ClassCastException.
		URLClassLoader classLoader = (URLClassLoader) ClassPath.class.getClassLoader();
		log.debug("classLoader " + classLoader.getURLs());
		return Arrays.asList(classLoader.getURLs());
	}

	/**
	 * Finds all matching java classes in the JAR/ZIP archives, directories and class files of the class loader's class path
	 */
	public static Set<String> findMatchingClasses(String classNamePattern) throws IOException
	{
		// construct the set of matching files
		Set<String> matchingFiles = new TreeSet<>();
		
		// get the class path elements into a list
		List<URL> classPathList = getClassPathURLs();

		// take each class path element in turn 
		for (URL classPathUrl : classPathList)
		{
			// is it JAR/ZIP file -> treat them as zip archives (Java 'jars' are actually zip files) 
			if (classPathUrl.getFile().toLowerCase().endsWith(".jar") || classPathUrl.getFile().toLowerCase().endsWith(".zip"))
			{
				// find matching class files in the archive
				Set<String> classesInArchive = listClassesInArchive(classPathUrl);
				
				// check against the pattern
				for (String className : classesInArchive)
				{
					// The pattern is a regular expression that must match the whole dotted name,
					// e.g. "org\\.bradetia\\..*".
					if (className.matches(classNamePattern)) matchingFiles.add(className);
				}
			}
			
			// does it represent a file ?
			else if (classPathUrl.getProtocol().equalsIgnoreCase("file"))
			{
				// The URL's file part is mapped to a local path name before the File is built.
				String fileName = classPathUrl.getFile();
				fileName = URLnameMapper.URL2string(fileName);
				File file = new File(fileName);
				
				// A directory element is treated as a package root, so names come out fully
				// qualified.
				if (file.isDirectory())
				{
					// find matching class files in that directory hierarchy
					Set<String> classesInDir = listClassesInDirectory(file, file, true);

					// check against the pattern
					for (String className : classesInDir)
					{
						if (className.matches(classNamePattern)) matchingFiles.add(className);
					}
				}
				
				// try interpreting it as a file
				else
				{
					if (file.getName().toLowerCase().endsWith(".class"))
					{
						// Dropping the six characters of ".class" gives the bare file name, e.g.
						// "Foo.class" becomes "Foo", with no package prefix.
						String name = file.getName().substring(0, file.getName().length() - 6);
						if (name.matches(classNamePattern)) matchingFiles.add(name);
					}
				}
			}
			
			else throw new IllegalStateException("unknown class path element " + classPathUrl);
		}
		
		// A TreeSet, so names are sorted and a class found in several elements appears once.
		return matchingFiles;
	}
	
	/** 
	 * Utility method for scanning zip archive files and retuning the list of Java classes found in them 
	 * 
	 * @param archiveFileURL must represent a path to an existing zip file
	 * @return set of java class names belonging to this archive (if there are any)
	 */
	public static Set<String> listClassesInArchive(URL archiveFileURL) throws IOException
	{
		Set<String> classNames = new TreeSet<>();
		
		// The archive is read through the URL stream, so the URL need not be a local file.
		ZipInputStream archive = new ZipInputStream(archiveFileURL.openStream());
		
		try
		{
			while (archive.available() == 1)
			{
				// read the entry
				ZipEntry entry = archive.getNextEntry();
				
				// no more entries ?
				if (entry == null) break;
				
				// get the name
				String name = entry.getName();
				
				// Nested classes keep their '$', e.g. "org/x/A$B.class" becomes "org.x.A$B".
				if (name.endsWith(".class"))
				{
					// get rid of the extension and translate slash (/) chars to dots (.)
					classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
				}
			}
		}
		finally
		{
			// Closing in finally releases the stream even when reading an entry fails.
			archive.close();
		}
		
		return classNames;
	}
	
	/** 
	 * Utility method for scanning java source file directories (including subdirectories) and retuning the list of Java classes found in them
	 * 
	 * @param rootDir must represent a path to a existing directory file
	 * @param directory must represent a path to a existing directory file which is decendent of the root dir given
	 * @param recurse indicates if the search should be performed recursively into any subdirectories found
	 * @return set of java class names beloning to the root dir (if there are any any)
	 */
	public static Set<String> listClassesInDirectory(File rootDir, File directory, boolean recurse) throws IOException
	{
		Set<String> classNames = new TreeSet<>();
		
		// get all files in this directory
		for (File fileInDir : directory.listFiles())
		{
			// a directory ? -> Scan the child directory and then go on  with the loop
			if (fileInDir.isDirectory() && recurse)
			{
				classNames.addAll(listClassesInDirectory(rootDir, fileInDir, true));
			}
			else
			{
				// local variable in case it needs to be abbreviated
				String name = fileInDir.getPath();
				
				// When recurse is false, a subdirectory falls through to here and is skipped
				// unless its name ends in ".class".
				if (name.toLowerCase().endsWith(".class"))
				{
					// snip of the absolute path of the root directory
					name = name.substring(rootDir.getPath().length());
					
					// snip of any left over starting slash 
					if (name.startsWith(File.separator)) name = name.substring(1);

					// get rid of the extension and translate slash (/) chars to dots (.)
					classNames.add(name.substring(0, name.length() - 6).replace(File.separator, "."));
				}
			}
		}

		return classNames;
	}

	// =================================== private methods =================================

	/** Used by createClassPath() */
	private static List<File> searchJarsUnderDir(File rootDir)
	{
		List<File> jarFiles = new ArrayList<>();
		
		// A null filter accepts every entry, so both files and subdirectories are returned.
		File[] files = rootDir.listFiles((FileFilter) null);
		
		for (int i = 0; i < files.length; i++)
		{
			// is this a jar file ?
			if (files[i].isFile() && files[i].getName().toLowerCase().endsWith(".jar")) jarFiles.add(files[i]);
			
			// is it a directory ?
			else if (files[i].isDirectory()) jarFiles.addAll(searchJarsUnderDir(files[i]));
		}
		
		return jarFiles;
	}
}
