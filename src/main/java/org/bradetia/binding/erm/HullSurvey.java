/*
 * An inspection campaign for hull surveys. It exposes read-only sets of defects, with separate
 * sets per defect kind, plus survey sessions and coating and cathodic protection conditions. Every
 * property here has a getter and no setter.
 */
package org.bradetia.binding.erm;

import java.util.Set;

public interface HullSurvey extends InspectionCampaign {

	public static final String DEFECTS = "defects";

	public Set<HullStructureDefect> getDefects();

	public static final String CRACKS = "cracks";

	public Set<Crack> getCracks();

	public static final String PITTINGS = "pittings";

	public Set<Pitting> getPittings();

	public static final String BUCKLINGS = "bucklings";

	public Set<Buckling> getBucklings();

	public static final String INDENTIONS = "indentions";

	public Set<Indention> getIndentions();

	public static final String GROOVINGS = "groovings";

	public Set<Grooving> getGroovings();

	public static final String SURVEYSESSIONS = "surveySessions";

	public Set<SurveySession> getSurveySessions();

	public static final String COATING = "coating";

	public Set<CoatingCondition> getCoating();

	public static final String CATHODICPROTECTION = "cathodicProtection";

	public Set<CathodicProtectionCondition> getCathodicProtection();

}
