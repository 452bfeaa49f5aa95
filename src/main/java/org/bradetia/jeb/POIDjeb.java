/*
 * Builds a POIDjeb from a possibly shortened identifier string, filling the missing parts from the
 * context ObjectSetImpl and the referring EarlyBoundObject. The public constructor runs the static
 * factory first and hands its result to the POID copy constructor.
 */
package org.bradetia.jeb;

import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.POID;

public class POIDjeb extends POID {

	protected POIDjeb(String rcid, String type, String name,
			String rpoidStr) {
		super(rcid, type, name, rpoidStr);
	}

	protected POIDjeb(String rcid, String type, String rpoidStr) {
		super(rcid, type, rpoidStr);
	}

	protected POIDjeb(String rcid, String rpoidStr) {
		super(rcid, rpoidStr);
	}

	protected POIDjeb(String rpoidStr) {
		super(rpoidStr);
	}
	
	private static POIDjeb constructPOIDjeb(ObjectSetImpl osi, EarlyBoundObject ebo, String poidStr) throws InvalidOIDException {
		// choose the constructor by the marker prefix of the POID string,
		// taking RCID and type name from the current context

		POIDjeb poidTmp = null;

		ObjectSet os = osi.getObjectSet();
		String rcid; 
		// The RCID comes from the attached ObjectSet when there is one, else from the
		// implementation itself.
		if(os == null) {
			rcid = osi.getRCID();
		} else {
			rcid = os.getRCID();
		}
				
		if (rcid == null) {
			throw new IllegalStateException(
					"cannot determine RCID of ObjectSet context");
		}
		
		
		// The longest marker is tested first, since "-?-?-?" also starts with the shorter ones;
		// "-?-?-?x" passes "x" with the referring object's type and name.
		if (poidStr.startsWith("-?-?-?")) {
			poidTmp = new POIDjeb(rcid, ebo.getPOID().getTypeName(), ebo.getPOID().getName(), poidStr.substring("-?-?-?".length()));
		} else {
			if (poidStr.startsWith("-?-?")) {
				poidTmp = new POIDjeb(rcid, ebo.getPOID().getTypeName(), poidStr);
			} else {
				if (poidStr.startsWith("-?")) {
					poidTmp = new POIDjeb(rcid, poidStr);
				} else {   
					poidTmp = new POIDjeb(poidStr);
				}
			}
		}
		return poidTmp;
	}

	public POIDjeb(ObjectSetImpl osi, EarlyBoundObject ebo, String poidStr) throws InvalidOIDException {
		// Java allows no statement before super(), so the prefix handling must run inside its
		// argument.
		super(constructPOIDjeb(osi, ebo, poidStr));
	}
}
