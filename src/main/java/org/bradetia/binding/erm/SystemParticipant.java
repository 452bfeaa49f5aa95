package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface SystemParticipant extends Participant {

   /**
    * {@generated} The IT-system (Application Process) that is used by the performer.
    */
String SYSTEM = "system";

	/**
	 * Set the system.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 * @param serviceId
	 *            a {@link java.lang.String} object.
	 */
	void setSystem(POID rid, java.lang.String serviceId);

	/**
	 * Get the system.
	 *
	 * @return a {@link org.bradetia.binding.erm.ApplicationProcess} object.
	 */
	ApplicationProcess getSystem();

	/**
	 * Set the system.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.POID} object.
	 */
	void setSystem(POID<? extends ApplicationProcess> rid);

	/**
	 * Set the system.
	 *
	 * @param rid
	 *            a {@link org.bradetia.binding.erm.ApplicationProcess} object.
	 */
	void setSystem(ApplicationProcess rid);
}
