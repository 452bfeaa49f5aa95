/*
 * Declares an inspection campaign that holds a Set of InspectionSessions, an
 * InspectionTaskStatusType status and a DocumentReference report. The report is settable by
 * object, typed POID, or untyped POID with refPath. The sessions are only readable here.
 */
package org.bradetia.binding.erm;

import java.util.Set;

import org.bradetia.binding.POID;

public interface InspectionCampaign extends ErmObject  {


	public static final String REPORT = "report";


	public static final String STATUS = "status";


	public static final String INSPECTIONSESSIONS = "inspectionSessions";

	public void setReport(org.bradetia.binding.erm.DocumentReference report);

	public void setReport(POID poid, String refPath);

	public void setStatus(org.bradetia.binding.erm.InspectionTaskStatusType status);

	public DocumentReference getReport();

	public Set<InspectionSession> getInspectionSessions();

	public org.bradetia.binding.erm.InspectionTaskStatusType getStatus();

	public void setReport(POID<? extends org.bradetia.binding.erm.DocumentReference> report);

}
