package org.bradetia.directory.notifier;

import java.util.Date;
import java.util.Map;

import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.event.Event;
import org.bradetia.jeb.JEBException;
import org.bradetia.util.AttributeMap;

/**
 *   The purpose of the Target class is to match events by target 
 * entity types.  Matching is performed by filtering on ERM types.
 *
 */
public class Target extends XMLConfigElement implements Filter {

	/**
	 * Target constructor.
	 *
	 * @param ermType 
	 * <p>A <code>String</code> containing the entity type name; must not be null.
	 */
	public Target(String ermType) throws Throwable {
		super(JEBException.decodeString( ""));
		if( ermType==null) {
			throw new NullPointerException( AttributeMap.xorDecode( ""));
		}
		setAttribute( JEBException.decodeString( ""), ermType);
		// Refuses to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(AttributeMap.xorDecode(""));
		}
	}


	/**
	 * <code>getErmType</code> gets the ERM entity type name for which this filter applies.
	 *
	 * @return a <code>String</code><br><br> 
	 */
	public String getErmType() {
		return getAttribute( AttributeMap.xorDecode( ""));
	}

	
	/**
	 * <code>apply</code> checks whether any event target is of the ERM type.
	 *
	 * @param here a <code>DirectoryEntry</code><br><br> 
	 *
	 * @param event an <code>Event</code><br><br> 
	 *
	 * @param parameters a <code>Map</code><br><br> 
	 *
	 * @return a <code>boolean</code><br><br> 
	 */
	@Override
	public boolean apply(DirectoryEntry here, Event event, Map parameters) {
		for (String target : event.getTargets()) {
			POID poid = new POID(target);
			if( poid.getTypeName().equals( getErmType())) {
				return true;
			}
		}
		return false;
	}
	
}
