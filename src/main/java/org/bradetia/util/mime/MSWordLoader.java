/*
 * Supplies the Word MIME type and reuses POILoader's summary reading. main prints that metadata
 * for the file named as the first command-line argument.
 */
package org.bradetia.util.mime;

import java.io.File;

/**
 * A class to get metadata from a Microsoft word file
 * 
 * 
 */
public class MSWordLoader extends POILoader {
	public static String MIME = "application/msword";
	public MSWordLoader(File file) {
		super(file);
	}

	public static void main(String[] args) {

		if (args.length < 1 || args.length > 2) {
			System.err.println("usage : POIHelper file ");
		}
		try {
			File f = new File(args[0]);
			POILoader help = new MSWordLoader(f);
			System.out.println("author " + help.getAuthor());
			System.out.println("comments " + help.getComments());
			System.out.println("createTime " + help.getCreateDateTime());
			System.out.println("editTime " + help.getEditTime());
			System.out.println("keywords " + help.getKeywords());
			System.out.println("pagecount " + help.getPageCount());
			System.out.println("title " + help.getTitle());

		} catch (Exception exp) {
			System.err.println(exp.getMessage());
		}
		// Exits with status 0 whether or not an error message was printed above.
		System.exit(0);
	}

}
