/*
 * Declares an Activity with an ActivityTemplate body, a ProcessLoopType kind, a String condition
 * and a String application. The body is settable by object, typed POID, or untyped POID with
 * refPath; the other three properties are set directly.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface LoopActivity extends Activity  {


	public static final String BODY = "body";


	public static final String APPLICATION = "application";


	public static final String KIND = "kind";

	public static final String CONDITION = "condition";


	public ActivityTemplate getBody();

	public void setBody(org.bradetia.binding.erm.ActivityTemplate body);

	public String getCondition();

	public void setKind(org.bradetia.binding.erm.ProcessLoopType kind);

	public void setBody(POID<? extends org.bradetia.binding.erm.ActivityTemplate> body);

	public ProcessLoopType getKind();

	public void setBody(POID poid, String refPath);

	public String getApplication();

	public void setApplication(String application);

	public void setCondition(String condition);

}
