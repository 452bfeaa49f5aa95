/*
 * Reads the document information and page count of a PDF file using PDFBox. The constructor does
 * all the work in order: it checks the file, parses it, decrypts it with the given password when
 * it is encrypted, keeps the information dictionary and then closes the document. The getters only
 * read what the constructor kept. Every failure during loading is reported as an
 * IllegalArgumentException, so callers need to catch only one exception type.
 */
package org.bradetia.util.mime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.pdfbox.pdfparser.PDFParser;
import org.pdfbox.pdmodel.PDDocument;
import org.pdfbox.pdmodel.PDDocumentInformation;
import org.pdfbox.pdmodel.encryption.StandardDecryptionMaterial;
import org.pdfbox.pdmodel.encryption.StandardSecurityHandler;

/**
 * A class to get metadata from a PDF file
 * 
 * 
 */
public class PDFLoader {
	private PDDocument document = null;
	private PDDocumentInformation info = null;

	public static String MIME = "application/pdf";

	public PDFLoader(File file, String password) {
		if ((file == null) || (!file.exists())) {
			throw new IllegalArgumentException("File does not exist");
		}
		FileInputStream fis = null;
		PDFParser parser;
		try {
			fis = new FileInputStream(file);
			parser = null;
		} catch (IOException ioexp) {
			throw new IllegalArgumentException("Could not open «"
					+ file.getAbsolutePath() + "« :" + ioexp.getMessage());
		}

		try {
			parser = new PDFParser(fis);
			parser.parse();
			document = parser.getPDDocument();
		} catch (Exception exp) {
			throw new IllegalArgumentException("Could not parse document "
					+ exp.getMessage());
		}
		// Decryption has to happen before the information dictionary is read, because the
		// document's strings are encrypted until then.
		if (document.isEncrypted()) {
			try {
				StandardSecurityHandler secH = new StandardSecurityHandler();
				secH.decryptDocument(document, new StandardDecryptionMaterial(
						password));
			} catch (Exception e) {
				// Closes the document before throwing, so a bad password still releases the
				// parser's scratch file.
				closeDocument();
				throw new IllegalArgumentException("Invalide Password supplied");
			}
		}

		info = document.getDocumentInformation();
		// The information and page count were captured before this call, so closing here still
		// leaves both readable.
		closeDocument();
	}

	/**
	 * Releases the parser's scratch file. The parsed objects stay in memory, so the information
	 * and the page count can still be read.
	 */
	private void closeDocument() {
		try {
			document.close();
		} catch (IOException ioexp) {
			throw new IllegalArgumentException("Could not close document "
					+ ioexp.getMessage());
		}
	}

	public String getAuthor() {
		return info.getAuthor();
	}

	public String getCreator() {
		return info.getCreator();
	}

	public String getKeywords() {
		return info.getKeywords();
	}

	public int getPageCount() {
		return document.getNumberOfPages();
	}

	public String getProducer() {
		return info.getProducer();
	}

	public String getSubject() {
		return info.getSubject();
	}

	public String getTitle() {
		return info.getTitle();
	}

	public static void main(String[] args) {
		if (args.length < 1 || args.length > 2) {
			System.err.println("usage : PDFHelper file [password]");
		}
		try {
			// An empty password is used when none is given, which also opens encrypted files that
			// have no user password.
			String password = "";
			if (args.length == 2) {
				password = args[1];
			}

			File f = new File(args[0]);
			PDFLoader helper = new PDFLoader(f, password);
			System.out.println("Author " + helper.getAuthor());
			System.out.println("Title " + helper.getTitle());
			System.out.println("Creator " + helper.getCreator());
			System.out.println("Subject " + helper.getSubject());
			System.out.println("Producer " + helper.getProducer());
			System.out.println("Keywords " + helper.getKeywords());
			System.out.println("PageCount " + helper.getPageCount());

		} catch (Exception exp) {
			System.err.println("Error occured " + exp.getMessage());
			// Exits with status 1 on any load failure, so scripts can tell failure from success.
			System.exit(1);
		}
		System.exit(0);
	}

}
