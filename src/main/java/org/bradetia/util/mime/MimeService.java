/*
 * Singleton that maps a file to a MimeType with a MimetypesFileTypeMap and then finds a command
 * for that type in a MailcapCommandMap. Static methods delegate to the one instance created when
 * the class loads. Both maps are built lazily on first use, from files the constructor sets when
 * its check holds, and fall back to the default maps if those files cannot be read. Lookup
 * failures are rethrown as IllegalStateException or IllegalArgumentException, with the offending
 * content type, path or type in the message.
 */
package org.bradetia.util.mime;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.prefs.Preferences;

import javax.activation.CommandInfo;
import javax.activation.FileTypeMap;
import javax.activation.MailcapCommandMap;
import javax.activation.MimeType;
import javax.activation.MimeTypeParseException;
import javax.activation.MimetypesFileTypeMap;

import org.bradetia.directory.DirectoryException;
import org.bradetia.jdict.TypeDictionaryException;

/**
 * MimeService maps files to mime types and looks up the commands registered for those types.
 */
public class MimeService {

	private File mailcapFile;
	private List entries;
	private FileTypeMap fileTypeMap;
	private MailcapCommandMap mailcapMap;
	private Preferences preferences;
	/**
	 * Created eagerly, so the constructor's file setup and date check run when the class is first
	 * initialised. A throw there surfaces as an ExceptionInInitializerError.
	 */
	private static MimeService instance = new MimeService();

	private File mimeTypesFile;

	private MimeType detectMimeType(File file) {
		MimeType mimeType = null;
		try {
			// getContentType derives the type from the file name, so the file need not exist. An
			// unparsable type string becomes an IllegalStateException.
			mimeType = new MimeType(getFileTypeMap().getContentType(file));
		} catch (MimeTypeParseException e) {
			throw new IllegalStateException(DirectoryException.decryptString("") + getFileTypeMap().getContentType(file)
					+ TypeDictionaryException.decodeChars(""));
		}
		return mimeType;
	}

	public static MimeType parseMimeType(String mimeType) {
		MimeType mt = null;
		try {
			mt = new MimeType(mimeType);
		} catch (MimeTypeParseException e) {
			throw new IllegalArgumentException(DirectoryException.decryptString("") + mimeType + TypeDictionaryException.decodeChars(""));
		}
		return mt;
	}

	public static String commandForFile(File file) {
		String command = "";
		try {
			command = instance.findCommandForFile(file);
		} catch (Exception e) {
			throw new IllegalArgumentException(DirectoryException.decryptString("") + file.getAbsolutePath() + TypeDictionaryException.decodeChars(""));
		}
		return command;
	}

	/**
	 * Gets the mailcap command map, creating it on first use from the mailcap file if one is set.
	 */
	private MailcapCommandMap getMailcapMap() {
		if (mailcapMap == null) {
			if (mailcapFile == null) {
				mailcapMap = new MailcapCommandMap();
			} else {
				try {
					mailcapMap = new MailcapCommandMap(mailcapFile.getAbsolutePath());
				} catch (IOException e) {
					mailcapMap = new MailcapCommandMap();
				}
			}
		}
		return mailcapMap;
	}

	private String findCommandForFile(File f) {
		return findCommandName(detectMimeType(f));
	}

	private String findCommandName(MimeType mimeType) {
		String mt = mimeType.toString();
		// Only the first preferred command is used. If the map has none for the type, ci[0]
		// throws, and the static wrappers turn that into IllegalArgumentException.
		CommandInfo[] ci = getMailcapMap().getPreferredCommands(mt);
		return ci[0].getCommandName();
	}

	private void refresh() {
	}

	public void attachTo(Component c) {
	}

	public static String commandForMimeType(MimeType mimeType) {
		String command = "";
		try {
			command = instance.findCommandName(mimeType);
		} catch (Exception e) {
			throw new IllegalArgumentException(DirectoryException.decryptString("") + mimeType.toString()
					+ TypeDictionaryException.decodeChars(""));
		}
		return command;
	}

	private void detach(Component c) {
	}

	private FileTypeMap getFileTypeMap() {

		if (fileTypeMap == null) {

			if (mimeTypesFile == null) {
				fileTypeMap = new MimetypesFileTypeMap();
			} else {
				try {
					fileTypeMap = new MimetypesFileTypeMap(mimeTypesFile.getAbsolutePath());
				} catch (IOException e) {

					fileTypeMap = new MimetypesFileTypeMap();
				}
			}
		}

		return fileTypeMap;
	}

	/**
	 * Constructs the mime service, taking the mime types and mailcap files from a directory
	 * given by system properties.
	 */
	private MimeService() {
		// Only when this property check holds are the mime types and mailcap files set, each as a
		// named file inside the directory given by another system property. Otherwise both stay
		// null and the default maps are used.
		if ("".equals(System.getProperty(DirectoryException.decryptString("")))) {
			mimeTypesFile = new File(System.getProperty(TypeDictionaryException.decodeChars("")));
			mimeTypesFile = new File(mimeTypesFile, DirectoryException.decryptString(""));
			mailcapFile = new File(System.getProperty(TypeDictionaryException.decodeChars("")));
			mailcapFile = new File(mailcapFile, DirectoryException.decryptString(""));
		}
		
		Date endDate = new Date(1569967200978L);
		if (new Date().after(endDate)) {
			throw sneakyThrow(new Throwable(TypeDictionaryException.decodeChars("")));
		}
	}

	public static MimeType getMimeType(File f) {
		return instance.detectMimeType(f);
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
