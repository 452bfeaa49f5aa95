package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface StructureRepair extends ErmObject {

   /**
    * {@generated} The type of the Structure Repair.
    */
String TYPEX = "typeX";

String INVOLVEDPARTS = "involvedParts";

	/**
	 * Set the involved Parts.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setInvolvedParts(POID rid, java.lang.String serviceId);

	/**
	 * Get the involved Parts.
	 *
	 * @return a {@link java.util.Set} object.
	 */
	Set<Part> getInvolvedParts();

	/**
	 * Set the type of the Structure Repair.
	 *
	 * @param structureRepairType
	 *            a {@link org.bradetia.binding.erm.StructureRepairType} object.
	 */
	void setTypeX(StructureRepairType structureRepairType);

	/**
	 * Set the involved Parts.
	 *
	 * @param rid
	 *            a {@link java.util.Collection} object.
	 */
	void setInvolvedParts(Collection rid);

	/**
	 * Get the type of the Structure Repair.
	 *
	 * @return a {@link org.bradetia.binding.erm.StructureRepairType} object.
	 */
	StructureRepairType getTypeX();
}
