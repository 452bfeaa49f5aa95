package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface SubflowActivity extends Activity {

String APPLICATION = "application";

   /**
    * {@generated} The subflow being called by a SubflowActivity instance.
    */
String SUBFLOW = "subflow";

	/**
	 * Set the subflow.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setSubflow(POID<? extends Process> rid);

	/**
	 * <p>
	 * getApplication
	 * </p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	String getApplication();

	/**
	 * Set the subflow.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setSubflow(POID rid, java.lang.String serviceId);

	/**
	 * Get the subflow.
	 *
	 * @return a {@link org.bradetia.binding.erm.Process} object.
	 */
	Process getSubflow();

	/**
	 * Set the subflow.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.Process} object.
	 */
	void setSubflow(Process rid);

	void setApplication(String value);
}
