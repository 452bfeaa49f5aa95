/*
 * Maps a numeric message code to text, falling back to a supplied default.
 */
package org.bradetia.dataset;

public interface MessageCatalog
{
	int CODE_FIRST = 100081101;
	int CODE_SECOND = 100081102;
	
	String translateMessage(int code, String defaultMsg);
	
	String formatMessage(int code, String defaultMsg);
}
