/*
 * Extends X500EntryLink with common name, surname, description, telephone number and seeAlso
 * attributes, the last read back as a List of Strings. The userPassword attribute has two access
 * forms, a byte array and an InputStream, and each form has its own getter and setter.
 */
package org.bradetia.binding.erm;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface Person extends X500EntryLink {
	String COMMONNAME="commonName";
	String DESCRIPTION="description";
	String SURNAME="surname";
	String USERPASSWORD="userPassword";
	String SEEALSO="seeAlso";
	String TELEPHONENUMBER="telephoneNumber";
	
	void setUserPassword(byte[] userPassword);
	String getDescription();
	String getSurname();
	byte[] getUserPassword();
	void setSurname(String surname);
	void setSeeAlso(Collection seeAlso);
	void setSeeAlso(POID poid,String byPropertyValue);
	String getTelephoneNumber();
	void setUserPasswordFromStream(InputStream userPassword);
	String getCommonName();
	InputStream getUserPasswordAsStream();
	List<String> getSeeAlso();
	void setTelephoneNumber(String telephoneNumber);
	void setCommonName(String commonName);
	void setDescription(String description);
}
