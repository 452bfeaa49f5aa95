/*
 * Reads the summary properties of an OLE2 compound document with Apache POI. The constructor opens
 * the file and registers an inner listener for the summary information stream, and POIFSReader
 * calls that listener while read runs. The listener copies each property into the fields of the
 * enclosing loader, so the getters return values fixed during construction. If the file has no
 * summary stream, the listener never runs and the fields keep null and 0. Open and read failures
 * become an IllegalArgumentException carrying the file path.
 */
package org.bradetia.util.mime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;
import org.apache.poi.poifs.eventfilesystem.POIFSReader;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderEvent;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderListener;

public abstract class POILoader {

	/**
	 * These fields are written only by Listener, during the read in the constructor.
	 */
	String title;
	String author;
	String comments;
	String keywords;
	Date creationDate;
	Date editTime;
	int pagecount;

	public POILoader(File file)  {

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			POIFSReader reader = new POIFSReader();
			reader.registerListener(new Listener(),
					SummaryInformation.DEFAULT_STREAM_NAME);
			reader.read(fis);
		} catch (IOException ioexp) {
			throw new IllegalArgumentException("Could not open «"
					+ file.getAbsolutePath() + "« :" + ioexp.getMessage());
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ignored) {
				}
			}
		}

	}

	public String getAuthor() {
		System.out.println("getAuthor");
		return author;
	}
	public String getComments() {
		return comments;
	}
	public Date getCreateDateTime() {
		return creationDate;
	}
	public Date getEditTime() {
		return editTime;
	}
	public String getKeywords() {
		return keywords;
	}
	public int getPageCount() {
		return pagecount;
	}
	public String getTitle() {
		return title;
	}
	
	/**
	 * An inner class rather than a static one, so that it can assign the loader's fields directly.
	 */
	private class Listener implements POIFSReaderListener {
		public void processPOIFSReaderEvent(POIFSReaderEvent event) {
			System.out.println("processPOIFSReaderEvent");
			SummaryInformation si = null;
			try {
				si = (SummaryInformation) PropertySetFactory.create(event
						.getStream());
			} catch (Exception ex) {
				// Wraps the parse failure in an unchecked exception naming the stream path,
				// because the listener method declares no checked exceptions.
				throw new RuntimeException("Property set stream \""
						+ event.getPath() + event.getName() + "\": " + ex);
			}
			title = si.getTitle();
			author = si.getAuthor();
			comments = si.getComments();
			creationDate = si.getCreateDateTime();
			// The summary's edit time comes back as a long and is wrapped in a Date.
			editTime = new Date (si.getEditTime());
			keywords = si.getKeywords();
			pagecount = si.getPageCount();

		}
	}

}
