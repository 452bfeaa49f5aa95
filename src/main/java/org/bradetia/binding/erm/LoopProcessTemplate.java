/*
 * Combines ProcessTemplate with LoopActivityTemplate and redeclares all eight loop accessors with
 * @Override, adding no new methods. Redeclaring BODY, KIND and CONDITION with the same values
 * keeps names like LoopProcessTemplate.BODY unambiguous even if more than one supertype defines
 * them.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface LoopProcessTemplate extends ProcessTemplate, LoopActivityTemplate {


	public static final String BODY = "body";


	public static final String KIND = "kind";


	public static final String CONDITION = "condition";

	@Override
	public void setBody(org.bradetia.binding.erm.ActivityTemplate body);

	@Override
	public void setBody(POID<? extends org.bradetia.binding.erm.ActivityTemplate> body);

	@Override
	public void setCondition(String condition);

	@Override
	public org.bradetia.binding.erm.ProcessLoopType getKind();

	@Override
	public String getCondition();

	@Override
	public void setKind(org.bradetia.binding.erm.ProcessLoopType kind);

	@Override
	public void setBody(POID poid, String refPath);

	@Override
	public ActivityTemplate getBody();

}
