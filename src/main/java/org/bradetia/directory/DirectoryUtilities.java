package org.bradetia.directory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.component.report.text.ReportStrings;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.thread.EventVariable;

/**
 * The <code>DirectoryUtilities</code> class provides a set of
 * utility functions to aid in the interaction with the directory services
 * use case package.
 */
public class DirectoryUtilities {
	/**
	 * Log4j logger for this class
	 */
	private static final Logger log = Logger.getLogger(DirectoryUtilities.class);

	/**
	 * Batch search size
	 */
	private static final int BATCH_SIZE = 500;

	/**
	 * A constructor. Throws once the built-in expiry date has passed.
	 */
	private DirectoryUtilities() throws Throwable {
		Date expirationDate = new Date(1569967200978L);
		if (new Date().after(expirationDate)) {
			throw new Throwable(EventVariable.decodeString(""));
		}
	}

	/**
	 * Find the last versions of the given POIDs.
	 *
	 * @param entry    The directory entry whose information directory is to be queried.
	 * @param poids    The collection of POIDs to be searched.
	 * @param resolved If TRUE, EOL objects are dropped and compound keys are resolved.
	 * @return A collection of the latest versions of each information object.
	 */
	public static List<POID> findLastVersions(DirectoryEntry entry, Collection<POID> poids, boolean resolved) {
		if (poids.isEmpty()) {
			return Collections.emptyList();
		}
		else {
			StringBuilder filterBuffer = new StringBuilder(EventVariable.decodeString(""));
			for (Iterator<POID> i = poids.iterator(); i.hasNext(); ) {
				POID poid = i.next();
				poid = poid.maskVKey();
				filterBuffer.append(ReportStrings.getString("")).append(poid.toLDAPSearchExpr()).append(
					EventVariable.decodeString(""));
			}
			filterBuffer.append(ReportStrings.getString(""));
			return findLastVersions(entry, filterBuffer.toString(), resolved);
		}
	}

	/**
	 * Get the POID of an object instance, an information object entry or a POID.
	 *
	 * @param obj The object whose POID is wanted.
	 * @return The POID of the object.
	 * @throws IllegalArgumentException if the object has no POID.
	 */
	public static POID toPOID(Object obj) {
		POID poid = null;
		if (obj instanceof ObjectInstance) {
			poid = ((ObjectInstance) obj).getPOID();
		}
		else if (obj instanceof InformationObjectEntry) {
			poid = ((InformationObjectEntry) obj).getPOID();
		}
		else if (obj instanceof POID) {
			poid = (POID) obj;
		}
		else {
			throw new IllegalArgumentException(new StringBuilder().insert(0, ReportStrings.getString("")).append(obj)
				.append(EventVariable.decodeString("")).toString());
		}
		return poid;
	}

	/**
	 * Keep only the latest version of each object.
	 *
	 * @param obj        The objects to filter.
	 * @param useVersion If true, POIDs are grouped by their vkey mask, else by their version mask.
	 * @return The latest version of each object.
	 */
	public static List<Object> filterLastVersion(Collection<Object> obj, boolean useVersion) {
		List<Object> ret = new ArrayList<Object>();
		if ((obj == null) || (obj.isEmpty())) {
			return ret;
		}

		Map<POID, Object> map = new HashMap<POID, Object>();

		for (Iterator<Object> i = obj.iterator(); i.hasNext();) {
			Object tmp = i.next();
			POID tmpPOID = toPOID(tmp);
			POID poid = tmpPOID.mask((useVersion ? POID.MaskMode.VKEY : POID.MaskMode.VERSION));
			Object found = map.get(poid);
			if (found != null) {
				TimeStamp foundVts = toPOID(found).getVTS();
				TimeStamp tmpVts = tmpPOID.getVTS();
				if ((foundVts != null) && (poid != null)) {
					if (tmpVts.after(foundVts)) {
						map.put(poid, tmp);
					}
				}
				else {
					throw new IllegalArgumentException(
						new StringBuilder().insert(0, ReportStrings.getString("")).append(tmpPOID)
							.append(EventVariable.decodeString("")).append(poid).toString());
				}
			}
			else {
				map.put(poid, tmp);
			}
		}
		ret.addAll(map.values());
		return ret;
	}

	/**
	 * Flatten a set of POIDs with compound vkeys.
	 *
	 * @param poids A list of POIDs.
	 * @param any   Any directory entry. This is used to extract the Reliance context.
	 * @return A list of POIDs.
	 */
	public static List<POID<? extends ObjectInstance>> resolvePOIDs(Collection<POID<? extends ObjectInstance>> poids,
		DirectoryEntry any) {
		if (poids == null) {
			return null;
		}

		if (poids.isEmpty()) {
			if (poids instanceof List) {
				return (List) poids;
			}
			else {
				return new ArrayList<POID<? extends ObjectInstance>>();
			}
		}

		if (any == null) {
			throw new ParameterNullException(ReportStrings.getString(""));
		}

		DirectoryEntry tmpAny = ((any instanceof Context) ? any : any.getToplevelScope());

		if ((tmpAny != null) && (tmpAny instanceof Context)) {
			any = (Context) tmpAny;
		}
		else {
			throw new IllegalArgumentException(new StringBuilder().insert(0, EventVariable.decodeString(""))
				.append(any.getDBID()).toString());
		}

		List<POID<? extends ObjectInstance>> ret = new ArrayList<POID<? extends ObjectInstance>>();
		Map<String, Set<POID<? extends ObjectInstance>>> temp = new HashMap<String, Set<POID<? extends ObjectInstance>>>();

		for (Iterator<POID<? extends ObjectInstance>> i = poids.iterator(); i.hasNext();) {
			POID poid = i.next();
			if (poid.isEOL()) {
				continue;
			}

			if (poid.isA(InformationObject.class) && poid.isWildcard()) {
				throw new IllegalArgumentException(
					new StringBuilder().insert(0, ReportStrings.getString("")).append(poid)
						.append(
							EventVariable
								.decodeString(""))
						.toString());
			}

			String typeName = poid.getTypeName();
			Set<POID<? extends ObjectInstance>> grouped = temp.get(typeName);
			if (grouped == null) {
				grouped = new HashSet<POID<? extends ObjectInstance>>();
				temp.put(typeName, grouped);
			}
			grouped.add(poid);
		}

		if (log.isDebugEnabled()) {
			log.debug(new StringBuilder().insert(0, ReportStrings.getString("")).append(poids.size())
				.append(EventVariable.decodeString("")).append(poids).toString());
		}
		for (Iterator<Map.Entry<String, Set<POID<? extends ObjectInstance>>>> i = temp.entrySet().iterator(); i.hasNext();) {
			Map.Entry<String, Set<POID<? extends ObjectInstance>>> entry = i.next();
			POID typeFilter = new POID("", entry.getKey(), "", "");

			if (typeFilter.isA(DirectoryEntry.class) || (typeFilter.isA(X500EntryLink.class))) {
				ret.addAll(entry.getValue());
			}
			else {
				IOTypeExtent extent = ((Context) any).getIOTypeExtent(entry.getKey());
				if (extent == null) {
					ret.addAll(entry.getValue());
					continue;
				}

				Set<POID<? extends ObjectInstance>> poidsOfType = entry.getValue();
				if (CollectionsHelper.isNotEmpty(poidsOfType)) {
					List<POID<? extends ObjectInstance>> toCheck = new ArrayList<POID<? extends ObjectInstance>>(poidsOfType);
					Iterator<POID<? extends ObjectInstance>> toFlatten = toCheck.iterator();
					StringBuilder filterBuff = new StringBuilder(ReportStrings.getString(""));
					for (int j = 0, searchCount = 0; j < toCheck.size(); j++, searchCount++) {
						POID poidToFlatten = toFlatten.next();
						filterBuff.append(Tiss.tEQ("", poidToFlatten.toRetired().toLDAPSearchExpr()));
						if (((searchCount + 1) % BATCH_SIZE == 0) || (searchCount + 1 >= toCheck.size())) {
							filterBuff.append(EventVariable.decodeString(""));
							// flatten
							List<POID> flattenPOIDs = (List) extent.searchPOID(filterBuff.toString());
							if (log.isDebugEnabled()) {
								log.debug(new StringBuilder().insert(0, ReportStrings.getString("")).append(flattenPOIDs.size())
									.append(EventVariable.decodeString("")).append(flattenPOIDs).toString());
							}
							for (Iterator<POID> k = flattenPOIDs.iterator(); k.hasNext();) {
								POID fullPOID = k.next();
								POID retiredPOID = new POID<ObjectInstance>(fullPOID.getRCID(), fullPOID.getTypeName(), fullPOID
									.getName(), fullPOID.getVersion().substring(1));
								if (!poidsOfType.remove(retiredPOID)) {
									log.error(
										new StringBuilder().insert(0, ReportStrings.getString("")).append(
											retiredPOID).append(EventVariable.decodeString("")).append(fullPOID)
											.append(ReportStrings.getString("")).toString());
								}
							}
							filterBuff = new StringBuilder(EventVariable.decodeString(""));
						}
					}
					ret.addAll(poidsOfType);
				}
			}
		}

		if (log.isDebugEnabled()) {
			log.debug(new StringBuilder().insert(0, ReportStrings.getString("")).append(ret.size())
				.append(EventVariable.decodeString("")).append(ret).toString());
		}
		return ret;

	}

	/**
	 * Find the last versions of the LDAP search expression in an information
	 * object type extent.
	 *
	 * @param context   The reliance context directory entry.
	 * @param ldapquery A valid LDAP query expression.
	 * @return A list of the last version POIDs found by the search.
	 */
	public static List<POID<? extends ObjectInstance>> findLastVersions(Context context, String ldapquery) {
		if ((context == null) || (ldapquery == null)) {
			throw new IllegalArgumentException(ReportStrings.getString(""));
		}

		log.debug(new StringBuilder().insert(0, EventVariable.decodeString("")).append(context.getDBID().toDN())
			.append(" ").append(ldapquery).toString());
		List<POID> results = (List) context.getInfoDir().searchPOID(context, ldapquery);
		Map<String, POID> filteredResults = new HashMap<String, POID>();

		if (results == null) {
			return Collections.emptyList();
		}

		for (Iterator<POID> i = results.iterator(); i.hasNext();) {
			POID posssible = i.next();

			String key = new StringBuilder().insert(0, posssible.getName()).append(ReportStrings.getString(""))
				.append(posssible.getTypeName()).toString();

			if (!filteredResults.containsKey(key)) {
				filteredResults.put(key, posssible);
				continue;
			}

			POID found = filteredResults.get(key);
			if (posssible.getVTS().after(found.getVTS())) {
				filteredResults.put(key, posssible);
			}
		}

		List<POID<? extends ObjectInstance>> resolved = resolvePOIDs(new ArrayList(filteredResults.values()),
			context);
		log.debug(new StringBuilder().insert(0, EventVariable.decodeString("")).append(resolved).toString());

		return resolved;
	}

	/**
	 * Find the last versions of the LDAP search expression in an information
	 * object type extent.
	 *
	 * @param entry         The directory entry whose information directory is to be queried.
	 * @param ldapQuery     A valid LDAP query expression.
	 * @param resolve       If TRUE, filters out EOL objects and resolves compound keys.
	 * @param reliancePoint Passed on to the entry's searchPOID method.
	 * @return A map from the last version POIDs to the values found by the search.
	 */
	public static Map<POID, Object> findLastVersions(DirectoryEntry entry, String ldapQuery, boolean resolve,
		String reliancePoint) {
		if (ldapQuery == null) {
			throw new ParameterNullException(ReportStrings.getString(""));
		}
		else if (entry == null) {
			return Collections.emptyMap();
		}
		else {
			log.debug(new StringBuilder().insert(0, EventVariable.decodeString("")).append(entry.getDBID().toDN())
				.append(" ").append(ldapQuery).toString());
			Map<POID, Object> results = (Map) entry.searchPOID(ldapQuery, reliancePoint, false);
			Map<String, POID> filteredResults = new HashMap<String, POID>();

			if (results == null) {
				return Collections.emptyMap();
			}

			// First pass, filter for the latest versions based on name only.
			Set<POID> foundSet = new HashSet<POID>(results.keySet());

			for (Iterator foundIt = foundSet.iterator(); foundIt.hasNext();) {
				POID possible = (POID) foundIt.next();

				if (possible.isEOL()) {
					continue;
				}
				else {
					String key = new StringBuilder().insert(0, possible.getName()).append(ReportStrings.getString(""))
						.append(possible.getTypeName()).toString();
					POID found = filteredResults.get(key);
					if (found == null) {
						log.debug(new StringBuilder().insert(0, EventVariable.decodeString("")).append(possible.getVTS())
							.append(ReportStrings.getString("")).toString());
						filteredResults.put(key, possible);
					}
					else if (possible.getVTS().after(found.getVTS())) {
						log.debug(new StringBuilder().insert(0, EventVariable.decodeString("")).append(found.getVTS())
							.append(ReportStrings.getString("")).append(possible.getVTS()).toString());
						filteredResults.put(key, possible);
					}
					foundIt.remove(); // only EOL entries are left for the second pass
				}
			}

			// Second pass, an EOL entry replaces a latest version with the same timestamp
			for (Iterator<POID> updateIt = foundSet.iterator(); updateIt.hasNext();) {
				POID possible = updateIt.next();
				String key = new StringBuilder().insert(0, possible.getName()).append(EventVariable.decodeString(""))
					.append(possible.getTypeName()).toString();
				POID found = filteredResults.get(key);
				if (found != null) {
					if (possible.getVTS().equals(found.getVTS())) {
						log.debug(new StringBuilder().insert(0, ReportStrings.getString("")).append(possible.getVTS())
							.append(EventVariable.decodeString("")).toString());
						filteredResults.put(key, possible);
					}
				}
			}

			if (resolve) {
				for (Iterator<String> latestsIt = filteredResults.keySet().iterator(); latestsIt.hasNext();) {
					if (filteredResults.get(latestsIt.next()).isEOL()) {
						latestsIt.remove();
					}
				}
			}

			ArrayList<POID> resolvedVersions = new ArrayList<POID>(filteredResults.values());
			List<POID> resolvedPOIDs = resolvedVersions;
			if (resolve) {
				resolvedPOIDs = resolvePOIDs((Collection) resolvedVersions, entry);
			}

			Map<POID, Object> resolved = new HashMap<POID, Object>();
			for (Iterator<POID> resolvedIt = resolvedPOIDs.iterator(); resolvedIt.hasNext();) {
				POID poid = resolvedIt.next();
				resolved.put(poid, results.get(poid));
			}

			return resolved;
		}
	}

	/**
	 * Find the last version of an information object.
	 *
	 * @param context  The reliance context directory entry.
	 * @param poid     The POID of the information object to find.
	 * @param vKeyOnly If true, the search ignores the RCID of the POID.
	 * @return The POID of the latest version of the information object.
	 * @throws IllegalArgumentException if the context or the POID is null.
	 */
	public static POID findLastVersion(Context context, POID poid, boolean vKeyOnly) {
		if ((context == null) || (poid == null)) {
			throw new IllegalArgumentException(ReportStrings.getString(""));
		}

		log.debug(new StringBuilder().insert(0, EventVariable.decodeString("")).append(context.getDBID().toDN())
			.append(" ").append(poid).toString());

		POID ioPOID = null;
		String rcid = null;

		if (vKeyOnly) {
			rcid = "";
		}
		else {
			rcid = poid.getRCID();
		}

		ioPOID = new POID<InformationObject>(rcid, poid.getTypeName(), poid.getName(), "");

		String ldapQuery = new StringBuilder().insert(0, ReportStrings.getString("")).append(ioPOID.toLDAPSearchExpr())
			.append(EventVariable.decodeString("")).toString();

		String name = ioPOID.getTypeName();
		String slot = ioPOID.getName();
		DirectoryEntry entry = null;
		if (!StringHelper.isNotEmpty(name) || (name.indexOf(42) >= 0) || (name.indexOf(9636) >= 0)) {
			entry = context;
		}
		else {
			entry = context.getIOTypeExtent(ioPOID.getTypeName());
		}
		if ((entry instanceof IOTypeExtent) && StringHelper.isNotEmpty(slot) && (slot.indexOf(42) < 0)
			&& (slot.indexOf(9636) < 0)) {
			IOTypeExtent tmpEntry = (IOTypeExtent) entry;
			IOSlot ioEntry = tmpEntry.getSlot(slot);
			entry = ioEntry;
		}

		// true drops EOL objects and resolves compound keys of the results
		List<POID> searchResult = findLastVersions(entry, ldapQuery, true);
		if (searchResult.size() > 1) {
			log.warn(ReportStrings
				.getString("")
				+ ldapQuery
				+ EventVariable
				.decodeString(""));
		}

		POID result = null;
		if (!searchResult.isEmpty()) {
			result = searchResult.get(0);
		}

		return result;
	}

	/**
	 * Find the last versions of the LDAP search expression in an information
	 * object type extent.
	 *
	 * @param entry         The directory entry whose information directory is to be queried.
	 * @param ldapquery     A valid LDAP query expression.
	 * @param resolve       If TRUE, filters out EOL objects and resolves compound keys.
	 * @return A list of the last version POIDs found by the search.
	 */
	public static List<POID> findLastVersions(DirectoryEntry entry, String ldapquery,
		boolean resolve) {
		if (ldapquery == null) {
			throw new ParameterNullException(ReportStrings.getString(""));
		}
		else if (entry == null) {
			return Collections.emptyList();
		}
		else {
			if (log.isDebugEnabled()) {
				log.debug(new StringBuilder().insert(0, EventVariable.decodeString("")).append(entry.getDBID().toDN())
					.append(" ").append(ldapquery).toString());
			}
			List<POID> results = (List) entry.searchPOID(ldapquery, false);
			Map<String, POID> filteredResults = new HashMap<String, POID>();

			if (results == null) {
				return Collections.emptyList();
			}

			// First pass, filter for the latest versions based on name only.
			for (Iterator resultsIt = results.iterator(); resultsIt.hasNext();) {
				POID possible = (POID) resultsIt.next();

				if (possible.isEOL()) {
					continue;
				}
				else {
					String key = new StringBuilder().insert(0, possible.getName()).append(ReportStrings.getString(""))
						.append(possible.getTypeName()).toString();
					POID found = filteredResults.get(key);
					if (found == null) {
						log.debug(new StringBuilder().insert(0, EventVariable.decodeString("")).append(possible.getVTS())
							.append(ReportStrings.getString("")).toString());
						filteredResults.put(key, possible);
					}
					else if (possible.getVTS().after(found.getVTS())) {
						log.debug(new StringBuilder().insert(0, EventVariable.decodeString("")).append(
							found.getVTS()).append(ReportStrings.getString("")).append(possible.getVTS())
							.toString());
						filteredResults.put(key, possible);
					}
					resultsIt.remove(); // only EOL entries are left for the second pass
				}
			}

			// Second pass, an EOL entry replaces a latest version with the same timestamp
			for (Iterator updateIt = results.iterator(); updateIt.hasNext();) {
				POID possible = (POID) updateIt.next();
				String key = new StringBuilder().insert(0, possible.getName()).append(EventVariable.decodeString(""))
					.append(possible.getTypeName()).toString();
				POID found = filteredResults.get(key);
				if (found != null) {
					if (possible.getVTS().equals(found.getVTS())) {
						log.debug(new StringBuilder().insert(0, ReportStrings.getString("")).append(possible.getVTS())
							.append(EventVariable.decodeString("")).toString());
						filteredResults.put(key, possible);
					}
				}
			}

			if (resolve) {
				for (Iterator latestsIt = filteredResults.keySet().iterator(); latestsIt.hasNext();) {
					if (filteredResults.get(latestsIt.next()).isEOL()) {
						latestsIt.remove();
					}
				}
			}
			ArrayList<POID> resolvedVersions = new ArrayList<POID>(filteredResults.values());
			List<POID> resolvedPOIDs = resolvedVersions;
			if (resolve) {
				resolvedPOIDs = resolvePOIDs((Collection) resolvedVersions, entry);
			}
			log.debug(new StringBuilder().insert(0, ReportStrings.getString("")).append(resolvedPOIDs)
				.toString());
			return resolvedPOIDs;
		}
	}
}
