package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface SubflowActivityTemplate extends ActivityTemplate {

   /**
    * {@generated} The subflow template being called by a SubflowActivityTemplate instance.
    */
String SUBFLOWTEMPLATE = "subflowTemplate";

String APPLICATION = "application";

	/**
	 * Get the subflow template.
	 *
	 * @return a {@link org.bradetia.binding.erm.ProcessTemplate} object.
	 */
	ProcessTemplate getSubflowTemplate();

	/**
	 * Set the application.
	 *
	 * @param rid
	 *            a {@link java.lang.String} object.
	 */
	void setApplication(String rid);

	/**
	 * <p>
	 * getApplication
	 * </p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	String getApplication();

	/**
	 * <p>
	 * setSubflowTemplate
	 * </p>
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setSubflowTemplate(POID rid, java.lang.String serviceId);

	/**
	 * <p>
	 * setSubflowTemplate
	 * </p>
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setSubflowTemplate(POID<? extends ProcessTemplate> rid);

	/**
	 * <p>
	 * setSubflowTemplate
	 * </p>
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.ProcessTemplate} object.
	 */
	void setSubflowTemplate(ProcessTemplate rid);
}
