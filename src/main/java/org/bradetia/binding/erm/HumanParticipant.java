/*
 * A participant bound to one Person, settable directly, by typed POID, or by POID with a string.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.POID;

public interface HumanParticipant extends Participant {

	public static final String PERSON = "person";

	public Person getPerson();

	public void setPerson(POID<? extends Person> person_o);

	public void setPerson(Person person_o);

	public void setPerson(POID p, String n);


}
