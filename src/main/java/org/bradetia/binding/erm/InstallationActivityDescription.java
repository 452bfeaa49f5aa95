/*
 * Extends ActivityDescription with an ordered List of PartHandlingItem entries to install, set
 * from a raw Collection or from a POID with refPath.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface InstallationActivityDescription extends ActivityDescription  {


	public static final String PARTSTOINSTALL = "partsToInstall";

	public List<PartHandlingItem> getPartsToInstall();

	public void setPartsToInstall(POID poid, String refPath);

	public void setPartsToInstall(Collection partsToInstall);

}
