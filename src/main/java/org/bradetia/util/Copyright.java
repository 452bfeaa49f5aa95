package org.bradetia.util;

import java.util.Calendar;

/**
 * Contains a set of Copyright statements.
 * 
 */
public class Copyright
{
	/**
	 * The end year comes from the default-locale Calendar when the class loads, so a long-running
	 * JVM keeps the year it started in.
	 */
	public final static String copyright = "Copyright \u00a9 1999-" + Calendar.getInstance().get(Calendar.YEAR) + ", Example Vendor Corp";

	public final static String historic_tk = "Copyright (C) 1990-1992, Alex Sample";

	public final static String open =
		"Permission to use, copy, modify, and distribute this "
		+ "software and its documentation for any purpose and "
		+ "without fee is hereby granted, provided that the above "
		+ "copyright notice appear in all copies and that both that "
		+ "copyright notice and this permission notice appear in "
		+ "supporting documentation, and that the name of the author "
		+ "not be used in advertising or publicity pertaining to "
		+ "distribution of the software without specific, written "
		+ "prior permission. The author makes no representations about "
		+ "the suitability of this software for any purpose.  It is "
		+ "provided \"as is\""
		+ "without express or implied warranty.";

	/**
	 * Unlike the single-line open text, this notice and the proprietary one below break their
	 * lines with newline characters.
	 */
	public final static String strict =
		"This material is the proprietary information of\n"
		+ "Example Vendor Corp and may not be reproduced,\n"
		+ "copied, or used for any purpose without the express\n"
		+ "written consent of the company.";

  /**
   * Ends in a newline after the colon, so it reads as a heading for text placed after it.
   */
  public final static String strictLib = "This code contains portions which are:\n";

	public final static String proprietary = "This material is proprietary information that may\n"
			+ "not be reproduced, copied, or used for any purpose\n"
			+ "without the express written consent of the company.";

	public final static String apache = "Copyright \u00a9 1999 The Apache Software Foundation. All rights reserved.";

	public final static String tbs = "Copyright \u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " Sample Partner Corp";
  
}
