package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

/**
 * Activity that repeats an ActivityTemplate body. kind is a ProcessLoopType; condition and
 * application are plain Strings here.
 */
public interface LoopActivity extends Activity  {


	public static final String BODY = "body";


	public static final String APPLICATION = "application";


	public static final String KIND = "kind";

	public static final String CONDITION = "condition";


	public ActivityTemplate getBody();

	public void setBody(org.bradetia.binding.erm.ActivityTemplate arg0);

	public String getCondition();

	public void setKind(org.bradetia.binding.erm.ProcessLoopType arg0);

	public void setBody(POID<? extends org.bradetia.binding.erm.ActivityTemplate> arg0);

	public ProcessLoopType getKind();

	public void setBody(POID arg0, String arg1);

	public String getApplication();

	public void setApplication(String arg0);

	public void setCondition(String arg0);

}
