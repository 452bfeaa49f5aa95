/*
 * Mirrors LoopActivity's body, kind and condition properties on an ActivityTemplate, with the same
 * setter forms, but has no application property.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface LoopActivityTemplate extends ActivityTemplate  {


	public static final String BODY = "body";


	public static final String CONDITION = "condition";


	public static final String KIND = "kind";
	public String getCondition();

	public void setBody(POID poid, String refPath);

	public void setKind(org.bradetia.binding.erm.ProcessLoopType kind);

	public void setBody(org.bradetia.binding.erm.ActivityTemplate body);

	public org.bradetia.binding.erm.ProcessLoopType getKind();

	public void setCondition(String condition);

	public void setBody(POID<? extends org.bradetia.binding.erm.ActivityTemplate> body);

	public ActivityTemplate getBody();

}
