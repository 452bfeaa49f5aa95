/*
 * Adds to Organization a set of certificates, assigned either from a Collection or from a POID
 * with a property name.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface CertifiedCompany extends Organization {

	String CERTIFICATES = "certificates";

	void setCertificates(POID poid, String propertyName);

	Set<Certificate> getCertificates();

	void setCertificates(Collection certificates);
}
