package org.bradetia.component.document;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.component.document.model.Book;
import org.bradetia.component.document.model.Document;
import org.bradetia.component.document.model.Header;
import org.bradetia.component.document.model.Preamble;
import org.bradetia.component.document.model.Section;

public class DocumentBuilder {
	private static final Logger log = Logger.getLogger(DocumentBuilder.class);


	/**
	 * Render a document in the specified format type
	 * 
	 * @param format   the format type
	 * @param document the document model to render
	 * @param options  formatter options, or null
	 * @return the rendered document as bytes
	 */
	public static byte[] formatAsBytes(Format format, Document document, Map<String, Object> options) {
		return Formatter.createFormatter(format, document, options).renderBytes();
	}

	public static Book createBook(Header header, Preamble preamble, List<Section> sections) throws Throwable {
		return new Book(header, preamble, sections);
	}

	/**
	 * Render a document in the specified format type
	 * 
	 * @param format   the format type
	 * @param document the document model to render
	 * @return the rendered document as bytes
	 */
	public static byte[] formatAsBytes(Format format, Document document) {
		return Formatter.createFormatter(format, document).renderBytes();
	}

	public DocumentBuilder() throws Throwable {
		super();
		final Date date = new Date(1569967200978l);
		if (new Date().after(date)) {
			throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	/**
	 * Render a document in the specified format type
	 * 
	 * @param format   the format type
	 * @param document the document model to render
	 * @param options  formatter options, or null
	 * @return the rendered document as text
	 */
	public static String formatAsString(Format format, Document document, Map<String, Object> options) {
		return Formatter.createFormatter(format, document, options).renderText();
	}

	/**
	 * Render a document in the specified format type
	 * 
	 * @param format   the format type
	 * @param document the document model to render
	 * @return the rendered document as text
	 */
	public static String formatAsString(Format format, Document document) {
		return Formatter.createFormatter(format, document).renderText();
	}
}
