/*
 * Holds the differences found by a comparison, starting with an empty EBODiffs, and can print how
 * many it contains.
 */
package org.bradetia.jeb;

import java.util.ArrayList;
import java.util.List;

public class DiffIndex implements DiffIndexItf {
	private EBODiffs eboDiffs = new EBODiffs();
	private List attrPath = new ArrayList();

public EBODiffs getEBODiffs() {
	return eboDiffs;
}

public void setEBODiffs(EBODiffs eboDiffs) {
	this.eboDiffs = eboDiffs;
}

public void showContent() {
	EBODiffs eboDiffs = getEBODiffs();
	System.out.println("eboDiffs=" + eboDiffs.size());
}

}
