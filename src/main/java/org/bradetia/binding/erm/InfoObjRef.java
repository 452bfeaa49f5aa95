/*
 * Declares a one-ended reference to an InformationObject, classified by an InfoObjRefType in
 * typeX. Unlike InfoObjLink it has no from end.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface InfoObjRef extends ErmObject {


	public static final String TO = "to";


	public static final String TYPEX = "typeX";

	


	public void setTo(org.bradetia.binding.erm.InformationObject to);

	public void setTo(POID poid, String refPath);

	public org.bradetia.binding.erm.InfoObjRefType getTypeX();

	public InformationObject getTo();

	public void setTypeX(org.bradetia.binding.erm.InfoObjRefType typeX);

	public void setTo(POID<? extends org.bradetia.binding.erm.InformationObject> to);

}
