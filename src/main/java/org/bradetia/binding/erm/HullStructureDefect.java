/*
 * A hull defect tied to affected parts, a main compartment, further impacted compartments, an
 * importance and a shape. Defect assessments can be read but not written through this interface.
 * Each single reference can be set as an object, a typed POID, or a POID with a string.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface HullStructureDefect extends ErmObject {

	public static final String AFFECTEDPARTS = "affectedParts";

	/**
	 * Affected parts and impacted compartments are Sets written from raw Collections.
	 */
	public Set<Part> getAffectedParts();

	public void setAffectedParts(Collection affectedParts_o);

	public void setAffectedParts(POID p, String n);

	public static final String MAINCOMPARTMENT = "mainCompartment";

	public Space getMainCompartment();

	public void setMainCompartment(Space mainCompartment);

	public void setMainCompartment(POID<? extends Space> mainCompartment_o);

	public void setMainCompartment(POID p, String n);

	public static final String IMPACTEDCOMPARTMENTS = "impactedCompartments";

	public Set<Space> getImpactedCompartments();

	public void setImpactedCompartments(Collection impactedCompartments_o);

	public void setImpactedCompartments(POID p, String n);

	public static final String IMPORTANCE = "importance";

	public PriorityType getImportance();

	public void setImportance(PriorityType importance);

	/**
	 * Assessments have a getter only.
	 */
	public static final String DEFECTASSESSMENTS = "defectAssessments";

	public Set<DefectAssessment> getDefectAssessments();

	public static final String SHAPE = "shape";

	public Geometry getShape();

	public void setShape(Geometry shape);

	public void setShape(POID<? extends Geometry> shape);

	public void setShape(POID p, String n);

}
