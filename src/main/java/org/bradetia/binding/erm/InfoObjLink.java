/*
 * Declares a link between two InformationObjects at its from and to ends, classified by an
 * InfoObjLinkType in typeX. Each end can be set by object, by typed POID, or by untyped POID with
 * refPath.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface InfoObjLink extends ErmObject {


	public static final String TYPEX = "typeX";


	public static final String FROM = "from";


	public static final String TO = "to";

	


	public void setFrom(POID<? extends org.bradetia.binding.erm.InformationObject> from);

	public InformationObject getTo();

	public void setTo(org.bradetia.binding.erm.InformationObject to);

	public void setTo(POID poid, String refPath);

	public void setTypeX(org.bradetia.binding.erm.InfoObjLinkType typeX);

	public void setTo(POID<? extends org.bradetia.binding.erm.InformationObject> to);

	public void setFrom(POID poid, String refPath);

	public InformationObject getFrom();

	public org.bradetia.binding.erm.InfoObjLinkType getTypeX();

	public void setFrom(org.bradetia.binding.erm.InformationObject from);

}
