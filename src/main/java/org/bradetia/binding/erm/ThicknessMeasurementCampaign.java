/*
 * Declares a read-only view of a thickness measurement campaign that is both an InspectionCampaign
 * and a StructureNode. It exposes gauging points, measurement groups, measurement tables and
 * sessions as sets, and the report number, beginning time and ending time as strings. The
 * constants name each of these properties.
 */
package org.bradetia.binding.erm;

import java.util.Set;

public interface ThicknessMeasurementCampaign extends InspectionCampaign, StructureNode {

  public static final String GAUGING = "gauging";

  public static final String ENDINGTIME = "endingTime";

  public static final String MEASUREMENTGROUPS = "measurementGroups";

  public static final String MEASUREMENTTABLES = "measurementTables";

  public static final String REPORTNUMBER = "reportNumber";

  public static final String SESSIONS = "sessions";

  public static final String BEGINNINGTIME = "beginningTime";

  public Set<MeasurementPoint> getGauging();

  public String getEndingTime();

  public Set<MeasurementTable> getMeasurementTables();

  public Set<MeasurementGroup> getMeasurementGroups();

  public Set<MeasurementSession> getSessions();

  public String getBeginningTime();

  public String getReportNumber();

}
