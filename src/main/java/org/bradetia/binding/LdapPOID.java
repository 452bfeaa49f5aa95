/*
 * POID subclass whose constructors pass straight to POID, and whose toRetired override returns a
 * copy of this POID as an LdapPOID rather than a plain POID.
 */
package org.bradetia.binding;

import org.apache.log4j.Logger;
import org.bradetia.util.TimeStamp;

public class LdapPOID<T extends ObjectInstance> extends POID<T>
{
	private final static Logger log = Logger.getLogger(LdapPOID.class);

	public LdapPOID(String location, String typeName, String name, String version) throws InvalidOIDException {
		super(location, typeName, name, version);
	}

	public LdapPOID(String location, Class type, String name, String version) throws InvalidOIDException {
		super(location, type, name, version);
	}

	public LdapPOID(String location, String typeName, String name, TimeStamp version) throws InvalidOIDException {
		super(location, typeName, name, version);
	}

	@Override
	public LdapPOID<T> toRetired() {
		if (isEOL(version)) {
			throw new IllegalArgumentException("POID is already EOL");
		}

		if (isVC(version)) {
			throw new IllegalArgumentException("POID is VC");
		}

		if (isWildcard()) {
			throw new IllegalArgumentException("POID is wildcard");
		}

		// The copy keeps rcid, typeId and name, and its version gets a leading minus, e.g. "3"
		// becomes "-3". The checks above reject EOL, VC and wildcard POIDs first.
		return new LdapPOID<>(rcid, typeId, name, "-" + version);
	}
}
