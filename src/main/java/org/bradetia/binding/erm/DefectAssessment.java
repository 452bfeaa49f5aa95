/*
 * Declares an assessment of a HullStructureDefect, holding a DefectAssessmentType status, an
 * originating Person and an assessment date kept as a String. The originator can be set directly
 * or by POID reference. The defect has only a getter, so this interface gives no way to change it.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface DefectAssessment extends InformationObject {
    
	 public static final String STATUS="status";
	 public static final String FORDEFECT="forDefect";
	 public static final String ORIGINATOR="originator";
	 public static final String ASSESSMENTDATE="assessmentDate";
	public DefectAssessmentType getStatus();

	public Person getOriginator();

	public HullStructureDefect getForDefect();

	public void setOriginator(POID<? extends Person> ID);

	public void setOriginator(Person Person);

	public void setOriginator(POID value, String POID);

	/**
	 * The date is a plain String, so its format is not checked by this type.
	 */
	public void setAssessmentDate(String String);

	public String getAssessmentDate();

	public void setStatus(DefectAssessmentType DefectAssessmentType);
 
}
