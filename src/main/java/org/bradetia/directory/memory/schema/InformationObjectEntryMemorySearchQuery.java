/*
 * Searches a fixed set of in-memory directory entries, with the candidates and filter given at
 * construction. The superclass receives the OSR of whichever candidate findAny yields, or null
 * when the collection is empty. execute falls back to InformationObjectEntry as the result type
 * and is the only entry point that passes the select-latest flag. The array and map variants pass
 * bind values instead.
 */
package org.bradetia.directory.memory.schema;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.objects.FilterExpression;
import org.bradetia.objects.LocalSearchQuery;

@SuppressWarnings("serial")
class InformationObjectEntryMemorySearchQuery extends LocalSearchQuery {
	
	private boolean selectLatest;

	public boolean isSelectLatest() {
		return selectLatest;
	}

	private static final long serialVersionUID = 1001201707201631L;
	private static final Logger log = Logger.getLogger(InformationObjectEntryMemorySearchQuery.class);
	
	@Override
	public Object executeWithArray(Object[] bindArray) {
		return executeWithArrayGeneric(DirectoryEntryMemoryBased.class, bindArray);
	}

	InformationObjectEntryMemorySearchQuery(Collection<? extends DirectoryEntryMemoryBased> candidates, FilterExpression filter, boolean selectLatest ) {
		// findAny on an empty stream yields an empty Optional, so the superclass then receives
		// null.
		super(candidates.stream().findAny().map(d -> d.getInfoDir().getOSR()).orElse(null) );
		try {
			setCandidates(candidates);
			setFilter(filter);
			setSelectLatest(selectLatest);
			// refuse to work after the licence expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	InformationObjectEntryMemorySearchQuery(Collection<? extends DirectoryEntryMemoryBased> candidates, FilterExpression filter ) {
		// Delegates with selectLatest set to true, so on this path the time check runs twice: once
		// in the delegated constructor and once below.
		this(candidates, filter, true);
		try {
			// refuse to work after the licence expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}	

	@Override
	public Object executeWithMap(Map bindMap) {
		return executeWithMapGeneric(DirectoryEntryMemoryBased.class, bindMap);
	}

	@Override
	public Object execute() {
		// The type is filled in only when unset, so a type chosen earlier is kept.
		if ( type == null ) { type = InformationObjectEntry.class; }
		return executeGeneric(DirectoryEntryMemoryBased.class, isSelectLatest());
	}

	private void setSelectLatest(boolean selectLatest) {
		this.selectLatest = selectLatest;
		
	}

	// rethrows any throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
