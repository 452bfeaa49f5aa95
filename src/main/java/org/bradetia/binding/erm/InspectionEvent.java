/*
 * Extends LifeCycleEvent with a SurveyType and two groups of related records. hullSurveys can be
 * set from a raw Collection or a POID with refPath. measurementCampaigns, a Set of
 * ThicknessMeasurementCampaign, has only a getter.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface InspectionEvent extends LifeCycleEvent  {


	public static final String HULLSURVEYS = "hullSurveys";


	public static final String SURVEYTYPE = "surveyType";

	public static final String MEASUREMENTCAMPAIGNS = "measurementCampaigns";

	public Set<ThicknessMeasurementCampaign> getMeasurementCampaigns();

	public void setSurveyType(org.bradetia.binding.erm.SurveyType surveyType);

	public Set<HullSurvey> getHullSurveys();

	public void setHullSurveys(Collection hullSurveys);

	public void setHullSurveys(POID poid, String refPath);

	public org.bradetia.binding.erm.SurveyType getSurveyType();

}
