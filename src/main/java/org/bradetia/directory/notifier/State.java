package org.bradetia.directory.notifier;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bradetia.component.formula.FormulaException;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.event.Event;
import org.bradetia.testhelper.tgbase.DirectoryTestConfig;
import org.bradetia.util.CollectionsHelper;

/**
 *   The State class is a bean that represents part of an event 
 * filter (Filter).  It filters events by the entity's state 
 * type (State) name.
 *
 */
public class State extends XMLConfigElement implements Filter {
	
	/**
	 * <code>State</code> constructor.
	 *
	 * @param name a <code>String</code><br><br> 
	 *
	 * @param targets a <code>List</code><br><br> 
	 */
	public State(String name, List<XMLConfigElement> targets) throws Throwable {
		super(DirectoryTestConfig.decodeString( ""));
		setAttribute( "name", name);
		setChildren( targets);
		// Refuses to run after the expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry)) {
			throw new Throwable(FormulaException.decodeString(""));
		}
	}

	
	/**
	 * <code>apply</code> filter events by the state name and, if any
	 * targets are set, by the targets.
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
		if( !event.getState().getName().equals( getName())) {
			return false;
		}
		final List<Target> targets = getTargets();
		if( CollectionsHelper.isNullOrEmpty( targets)) {
			return true;
		}
		boolean result = false;
		for( Target target: targets) {
			result |= target.apply(here, event, parameters);
		}
		return result;
	}
	

	/**
	 * <code>getName</code> gets the state name.
	 *
	 * @return a <code>String</code><br><br> 
	 */
	public String getName() {
		return getAttribute( "name");
	}


	/**
	 * <code>getTargets</code> gets the target filters of this state.
	 *
	 * @return a <code>List</code><br><br> 
	 */
	public List<Target> getTargets() {
		return (List<Target>) getChildren( DirectoryTestConfig.decodeString( ""));
	}
}
