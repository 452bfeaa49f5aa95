/*
 * Relates two parts, sbPart and psPart, each settable as a Part, a typed POID or a POID with
 * byPropertyValue, plus a String contxt.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface PartReflectionRelationship extends ErmObject {
	String SBPART="sbPart";
	String CONTXT="contxt";
	String PSPART="psPart";
	
	void setPsPart(POID poid,String byPropertyValue);
	void setContxt(String contxt);
	void setSbPart(POID<? extends Part> sbPart);
	Part getPsPart();
	void setSbPart(POID poid,String byPropertyValue);
	void setSbPart(Part sbPart);
	void setPsPart(Part psPart);
	String getContxt();
	void setPsPart(POID<? extends Part> psPart);
	Part getSbPart();
}
