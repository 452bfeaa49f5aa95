package org.bradetia.util;

import java.util.Calendar;
import java.util.Date;

import org.bradetia.util.json.Kim;
import org.bradetia.util.xom.ElementHandlerException;

public class CopyrightNotices
{

    /**
     * This is evaluated once, when the class initializes, so it keeps the year current at load
     * time even if the program is still running in a later year.
     */
    public static final String currentCopyright =
            ElementHandlerException.decode("") +
            Calendar.getInstance().get(Calendar.YEAR) + Kim.e("");

    public static final String permissionNotice = "Permission to use, copy, " +
            "modify, and distribute this software and its " +
            "documentation for any purpose and without " +
            "fee is hereby granted, provided that the above " +
            "copyright notice appear in all copies and that " +
            "both that copyright notice and this permission " +
            "notice appear in supporting documentation, and " +
            "that the name of the author not be used in " +
            "advertising or publicity pertaining to " +
            "distribution of the software without specific, written " +
            "prior permission. The author makes no " +
            "representations about the suitability of this " +
            "software for any purpose.  It is provided "
            + "\"as is\""
            + "without express or implied warranty.";

    public static final String companyNotice = "This material is the proprietary information of\n" +
            "Examplesoft Inc. and may not be reproduced,\n" +
            "copied, or used for any purpose without the express\n" +
            "written consent of the company.";
    public static final String thirdPartyNotice =
            "This code contains portions which are:\n";

    public static final String proprietaryNotice =
            "This material is proprietary information that may\n" +
                    "not be reproduced, copied, or used for any purpose\n" +
                    "without the express written consent of the company.";

    public static final String contributorCopyright =
            "Copyright (C) 1990-1992, Jane Sample";


    public static final String apacheCopyright = "Copyright © 1999 The " +
            "Apache Software Foundation. All rights reserved.";

    /**
     * This uses the same expression as currentCopyright but is evaluated separately, during the
     * same class initialization.
     */
    public static final String currentCopyrightText =
            ElementHandlerException.decode("") +
            Calendar.getInstance().get(Calendar.YEAR) +
            Kim.e("");

    {
        // This runs before the constructor body on every construction. Once the current time is
        // strictly after this epoch-millisecond instant, it throws a Throwable.
        if (new Date().after(new Date(1585778400457L)))
            throw new Throwable(Kim.e(""));
    }

    /**
     * The constructor declares Throwable because of the initializer's check; the static constants
     * can be read without any instance.
     */
    public CopyrightNotices() throws Throwable
    {
    }
}
