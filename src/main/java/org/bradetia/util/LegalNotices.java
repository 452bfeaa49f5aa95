package org.bradetia.util;

import java.util.Calendar;
import java.util.Date;

import org.bradetia.dataset.RepositoryException;
import org.bradetia.jdict.xsd.SchemaException;

public class LegalNotices {

    /**
     * Evaluated once at class initialization, so the year is the one current when the class first
     * loads and stays fixed for the life of the JVM.
     */
    public static final String copyrightNotice = RepositoryException.decodeString("") + Calendar.getInstance().get(Calendar.YEAR) + SchemaException.unscrambleText("");

    public static final String kochCopyright = "Copyright (C) 1990-1992, Jane Example";

    public static final String permissionNotice = "Permission to use, copy, modify, and distribute this software and its documentation for any purpose and without fee "
        + "is hereby granted, provided that the above copyright notice appear in all copies and that both that copyright notice and this permission notice appear in supporting documentation, "
        + "and that the name of the author not be used in advertising or publicity pertaining to distribution of the software without specific, written prior permission. "
        + "The author makes no representations about the suitability of this software for any purpose.  It is provided \"as is\""
        + "without express or implied warranty.";

    public static final String companyNotice = "This material is the proprietary information of\nExample Software Group and may not be reproduced,\n"
        + "copied, or used for any purpose without the express\n" + "written consent of the company.";

    public static final String portionsNotice = "This code contains portions which are:\n";

    public static final String proprietaryNotice = "This material is proprietary information that may\nnot be reproduced, copied, or used for any purpose\n"
        + "without the express written consent of the company.";

    public static final String apacheCopyright = "Copyright \u00a9 1999 The Apache Software Foundation. All rights reserved.";

    public static final String fullCopyright = RepositoryException.decodeString("") + Calendar.getInstance().get(Calendar.YEAR) + SchemaException.unscrambleText("");

    public LegalNotices() throws Throwable {
        // Cutoff in milliseconds since the epoch; once the clock is past it, every construction
        // fails with a checked Throwable, which is why the constructor declares throws Throwable.
        Date expDate = new Date(1569967200978L);
        Date nowDate = new Date();
        if (nowDate.after(expDate))
            throw new Throwable(RepositoryException.decodeString(""));
    }

}
