/*
 * Collects the POIDs of objects that must go together with a root object, a process, an activity,
 * an activity instance or a part, and stages their removal against the project's type extents. The
 * remove and cascade methods call query, which turns a Filter into a search expression, groups the
 * hits by name into version timelines and adds the resulting POIDs to the shared changes map.
 * applyChanges later walks a PoidGroupMap group by group, lets stageRemoval pick the stored
 * versions older than the earliest given one, records them in the snapshot map and merges the kept
 * versions back. The constructor throws once the clock passes a fixed instant, so no instance
 * exists after it.
 */
package org.bradetia.directory.tools;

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
import java.util.TreeMap;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Activity;
import org.bradetia.binding.erm.ActivityInstance;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.NestingDescription;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.PartReflectionRelationship;
import org.bradetia.binding.erm.PlateCuttingDescription;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.jeb.NoSuchImplementationException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.TimeStamp;

public class DependencyRemover {

	private final Project project;
	/**
	 * Term text to replacement text for formatCondition; a term without an entry is written as its
	 * own text.
	 */
	private static final Map<String, String> aliases;
	/**
	 * Symbol written for each operator by formatCondition, before the operand for unary operators
	 * and between the operands for binary ones.
	 */
	private static final Map<Operator, String> operatorSymbols;
	
	/**
	 * Per type class and object name, the POIDs stageRemoval chose to drop; each call merges its
	 * result into the matching group.
	 */
	private final PoidGroupMap snapshot;
	/**
	 * Everything the remove and cascade methods find, grouped by type class and name; it only
	 * grows, nothing here removes entries from it.
	 */
	private final PoidGroupMap changes = new PoidGroupMap();
	private static final Logger log = Logger.getLogger(DependencyRemover.class);
	final static String EMPTY = "";
	
	static {
		aliases = new HashMap<String, String>();
		operatorSymbols = new HashMap<Operator, String>();
		operatorSymbols.put(UnaryOperator.NOT, ObjectCommittedException.decode(""));
		operatorSymbols.put(BinaryOperator.AND, NoSuchImplementationException.decode(""));
		operatorSymbols.put(BinaryOperator.OR, ObjectCommittedException.decode(""));		
		operatorSymbols.put(BinaryOperator.EQUALS, EMPTY);
		operatorSymbols.put(BinaryOperator.NOT_EQUALS, EMPTY);
	}

	public PoidGroupMap getChanges() {
		return changes;
	}
	
	/**
	 * Accepts one value or a collection of values, each a String or a POID, converting every
	 * element through toPoid; any other element type throws IllegalArgumentException, and
	 * duplicates collapse in the set.
	 */
	private Set<POID> toPoidSet(Object poidObj) {
		Set<POID> poids = new HashSet<POID>();
		POID poid;
		if (poidObj instanceof Collection<?>) {
			for (Object obj : (Collection<?>) poidObj) {
				poid = toPoid(obj);
				poids.add(poid);
			}
		} else {
			poid = toPoid(poidObj);
			poids.add(poid);
		}
		return poids;
	}

	/**
	 * Searches the extent of the root's type for entries matching the root's expression, flattens
	 * every returned value into one set and then resolves wildcard and version-relative POIDs.
	 */
	public Set<POID> findPoids(POID root, String readers, boolean includeSubtypes, boolean includeNils) {
		IOTypeExtent typeExtent = project.getIOTypeExtent(root.getTypeName());
		Set<POID> poids = collectPoids(typeExtent.searchPOID(Tiss.tEQ(EMPTY, root.toLDAPSearchExpr()), readers));
		return resolveWildcards(poids, includeSubtypes, includeNils);
	}

	/**
	 * Stages every POID related to root, with subtypes included and end-of-life versions excluded,
	 * followed by the document references pointing at root.
	 */
	public void removeObject(POID root) {
		Set<POID> poids = findPoids(root, EMPTY, true, false);
		log.info(NoSuchImplementationException.decode("") + root + ObjectCommittedException.decode("") + poids.size() + NoSuchImplementationException.decode(""));
		getChanges().addAllByType(poids);

		// delete document references
		removeDocumentReferences(root);
	}

	public void removeDocumentReferences(POID root) {
		ObjectIndex index;
		Set<POID> poids;

		// includeNils is false, so end-of-life versions of matching references are dropped before
		// they are staged.
		index = query(new Filter(DocumentReference.class, null, ObjectCommittedException.decode(""), new Criterion(EMPTY, BinaryOperator.EQUALS, root.toLDAPSearchExpr())), false);
		poids = index.collectPoids();
		if (!poids.isEmpty()) {
			getChanges().addAllByType(poids);
		}
	}
	
	/**
	 * Combines an optional name clause built from getName2 with an optional criteria clause: both
	 * present are joined by Tiss.eAND, one present is returned alone, and neither gives null.
	 */
	private String buildSearchExpr(Filter filter) {
		String keySlotExpr = filter.getName2() == null ? null : Tiss.tEQ(EMPTY, NoSuchImplementationException.decode("") + filter.getName2() + ObjectCommittedException.decode(""));

		if (filter.getCriteria() == null ) {
			return keySlotExpr;
		} else {
			String valueExpr = formatCondition(filter.getCriteria());
			if (keySlotExpr == null) {
				return valueExpr;
			} else {
				return Tiss.eAND(keySlotExpr, valueExpr);
			}
		}
	}

	/**
	 * Null values are skipped; each other value may be a single POID or String or a collection of
	 * them.
	 */
	private Set<POID> collectPoids(Map<POID<? extends Instance>, Object> productPoids) {
		Set<POID> collector = new HashSet<POID>();
		for (Object poidSet : productPoids.values()) {
			if (poidSet != null) {
				Set<POID> poids;
				poids = toPoidSet(poidSet);
				collector.addAll(poids);
			}
		}
		return collector;
	}

	/**
	 * Assigns snapshot here; changes is already built by its field initializer, whose Throwable
	 * this constructor declares.
	 */
	public DependencyRemover(Project project) throws Throwable{
		snapshot = new PoidGroupMap();
		this.project = project;
		// refuse to run after the cut-off date
		Date cutoffDate = new Date(1569967200978L);
		if (new Date().after(cutoffDate)) {
			throw new Throwable(NoSuchImplementationException.decode(""));
		}
	}
	
	/**
	 * For each class and name group, stageRemoval returns the dropped and the kept versions; the
	 * kept ones not already in the group are merged into it, so the group ends up holding its own
	 * POIDs plus every kept version.
	 */
	public void applyChanges(PoidGroupMap map) {
		Map<String, Set<POID>> group;
		for (Class c: map.keySet()) {
			
			group = map.groupsOf(c);
			log.info(ObjectCommittedException.decode("") + group.size() + NoSuchImplementationException.decode("") + c.getSimpleName());
			for (String object: group.keySet()) {
				Set<POID> poids = group.get(object);
				Pair<Set<POID>, Set<POID>> found = stageRemoval(c, object, poids);
				Set<POID> foundAfter = found.getValue();
				log.info(ObjectCommittedException.decode("") + c.getSimpleName() + NoSuchImplementationException.decode("") + object + ObjectCommittedException.decode("") + found.getKey().size() + NoSuchImplementationException.decode("") + foundAfter.size() + ObjectCommittedException.decode(""));
				// Copies foundAfter, which is a key view of stageRemoval's map, before removeAll
				// changes it.
				HashSet<POID> replacement = new HashSet<POID>(foundAfter);
				// isAssignableFrom also counts subclasses of Part, so their kept versions get
				// their geometry staged too.
				boolean isPart = Part.class.isAssignableFrom(c);
				replacement.removeAll(poids);
				map.replaceGroup(c, object, replacement);
				if (isPart) {
					for (POID poid: replacement) {
						// removeGeometry adds to the changes map, not to the map being walked,
						// unless the caller passed changes itself.
						removeGeometry(poid);
					}
				}
			}
		}
	}

	public PoidGroupMap getSnapshot() {
		return snapshot;
	}

	/**
	 * Renders a Criterion tree recursively: nested Criterion operands are formatted first, plain
	 * terms go through aliases, and the result is enclosed between the fragment the builder starts
	 * with and the one appended at the end.
	 */
	private String formatCondition(Criterion cc) {
		Term leftValue;
		StringBuilder result = new StringBuilder(NoSuchImplementationException.decode(""));
		String left;
		String right;
		
		leftValue = cc.getLeft();
		if (leftValue instanceof Criterion) {
			left = formatCondition((Criterion)leftValue);
		} else {
			left = aliases.get(leftValue.getText());
			if (left == null) left = leftValue.getText();
		}
		// A unary criterion only uses its left operand; the right one is never read.
		if (cc.getOperator() instanceof UnaryOperator) {
			result.append(operatorSymbols.get(cc.getOperator()));
			result.append(ObjectCommittedException.decode(""));
			result.append(left);
			result.append(NoSuchImplementationException.decode(""));
		} else {
			result.append(left);
			result.append(operatorSymbols.get(cc.getOperator()));
			if (cc.getRight() instanceof Criterion) {
				right = formatCondition((Criterion)cc.getRight());
			} else {
				right = aliases.get(cc.getRight().getText());
				if (right == null) right = cc.getRight().getText();
			}
			result.append(right);
		}
		result.append(ObjectCommittedException.decode(""));
		return result.toString();
	}
	
	/**
	 * Finds the Process objects selected by readers and processID, then for each one stages the
	 * process, its activities through removeActivity and everything findPoids relates to it, plus
	 * the geometry of every related Part.
	 */
	public void cascadeProcess(String readers, int processID) {
		Set<POID> poids;
		ObjectIndex index;
		Filter filter = new Filter(org.bradetia.binding.erm.Process.class, readers, NoSuchImplementationException.decode("") + processID);
		index = query(filter, false);
		poids = index.collectPoids();
		if (!poids.isEmpty()) {
			log.info(ObjectCommittedException.decode("") + poids.size() + NoSuchImplementationException.decode("") + filter + ObjectCommittedException.decode("") + CollectionsHelper.formatAsColumns(index));
		}
		
		for (POID p: poids) {
			// handle Process
			getChanges().addByType(p);

			// handle Activity
			removeActivity(p);

			Set<POID> related = findPoids(p, EMPTY, true, false);
			log.info(NoSuchImplementationException.decode("") + p + ObjectCommittedException.decode("") + related.size() + NoSuchImplementationException.decode(""));
			getChanges().addAllByType(related);

			// progress is logged in steps of 1/50
			int count = 0;
			int total = related.size();
			int shown = 0;
			for (POID poid: related) {
				// With total 200, count 4 gives 4 * 50 / 200 = 1, so a line is logged after every
				// further 4 items; total is never zero here because the loop only runs over a
				// non-empty set.
				int step = count * 50 / total;
				if (step > shown) {
					shown = step;
					log.info(ObjectCommittedException.decode("") + count + "" + total + NoSuchImplementationException.decode("") + "".substring(0, shown));
				}
				if (poid.isA(Part.class)) {
					removeGeometry(poid);
				}
				count++;
			}
		}
	}

	/**
	 * End-of-life POIDs are skipped and concrete ones pass through; wildcard or version-relative
	 * POIDs are resolved by querying all versions of that type and name and picking at most one
	 * version per name timeline.
	 */
	public Set<POID> resolveWildcards(Set<POID> source, boolean includeSubtypes, boolean includeNils) {
		ObjectIndex index;
		Set<POID> result = new HashSet<POID>();
		TimeStamp vts;
		for (POID poid: source) {
			if (poid.isEOL()) continue;
			if (poid.isWildcard() || poid.isVC()) {
				Filter filter;
				POID chosen = null;
				// The type name must be a loadable class name; otherwise IllegalArgumentException
				// is thrown.
				try {
					filter = new Filter(Class.forName(poid.getTypeName()), poid.getName(), null);
				} catch (ClassNotFoundException e) {
					throw new IllegalArgumentException(ObjectCommittedException.decode("") + poid);
				}
				
				index = query(filter, includeNils);
				vts = poid.getVTS();

				for (Map<TimeStamp, POID> timeline: index.values()) {
					POID version = null;
						// Timelines from query are TreeMaps, so timestamps arrive in ascending
						// order: for t1 < t2 < t3 and vts between t1 and t2 the pick is t2, but
						// with includeSubtypes on a TOE POID the loop keeps going and ends on t3.
						if (poid.isVC()) {
							for (TimeStamp ts: timeline.keySet()) {
								if (vts.before(ts)) {
									version = timeline.get(ts);
									if (includeSubtypes && poid.isTOE()) continue;
									break;
								}
							}
							chosen = version;
						} else if (vts == null && timeline.size() > 0) {
							// no version requested: take the last entry of the timeline
							ArrayList<POID> versions = new ArrayList<POID>(timeline.values());
							chosen = version = versions.get(versions.size() - 1);
						} else {
							// Needs an exact timestamp match; without one version stays null and
							// nothing is added for this timeline.
							version = timeline.get(vts);
							chosen = version;
						}
					
					if (chosen != null) {
						// An end-of-life pick is replaced by a POID built from its RCID, type
						// name, name and version string before it is added.
						if (version.isEOL()) {
							version = new POID(version.getRCID(), version.getTypeName(), version.getName(), version.getVTS().getVersionString());
						}
						result.add(version);
					}
				}
			} else {
				result.add(poid);
			}
		}
		return result;
	}

	/**
	 * A String is parsed through the POID constructor, a POID is returned unchanged, and anything
	 * else throws IllegalArgumentException.
	 */
	private POID toPoid(Object poid) {
		if (poid instanceof String) {
			return new POID((String) poid);
		} else if (poid instanceof POID) {
			return (POID)poid;
		} else {
			throw new IllegalArgumentException(NoSuchImplementationException.decode("") + poid + ObjectCommittedException.decode(""));
		}
	}

	/**
	 * Stages the activities matched against the process expression taken after maskVKey, then for
	 * each activity its nesting descriptions, everything findPoids relates to it and its activity
	 * instances.
	 */
	public void removeActivity(POID process) {
		Set<POID> poids;
		ObjectIndex index;
		
		Filter filter;

		// handle Activity
		filter = new Filter(Activity.class, null, NoSuchImplementationException.decode(""), new Criterion(EMPTY, BinaryOperator.EQUALS, process.maskVKey().toLDAPSearchExpr()));
		index = query(filter, false);
		poids = index.collectPoids();
		if (!poids.isEmpty()) {
			log.info(ObjectCommittedException.decode("") + poids.size() + NoSuchImplementationException.decode("") + filter + ObjectCommittedException.decode("") + CollectionsHelper.formatAsColumns(index));
		}
		getChanges().addAllByType(poids);

		// Reassigning poids inside the loop does not change what it iterates, because the iterator
		// was taken from the activity set.
		for (POID poid: poids) {
			// handle NestingDescription
			filter = new Filter(NestingDescription.class, null, NoSuchImplementationException.decode(""), new Criterion(EMPTY, BinaryOperator.EQUALS, poid.toLDAPSearchExpr()));
			index = query(filter, false);
			poids = index.collectPoids();
			if (!poids.isEmpty()) {
				getChanges().addAllByType(poids);
			}

			poids = findPoids(poid, EMPTY, true, false);
			log.info(ObjectCommittedException.decode("") + poid + NoSuchImplementationException.decode("") + poids.size() + ObjectCommittedException.decode(""));
			getChanges().addAllByType(poids);
			
			// handle ActivityInstance
			removeActivityInstance(poid);
		}
	}

	public Project getProject() {
		return project;
	}

	/**
	 * Stages the instances of the activity, everything related to each instance, the full removal
	 * of any related PlateCuttingDescription through removeObject, and the document references of
	 * each instance.
	 */
	public void removeActivityInstance(POID activity) {
		Set<POID> poids;
		ObjectIndex index;
		
		Filter filter;
		// handle ActivityInstance
		filter = new Filter(ActivityInstance.class, null, NoSuchImplementationException.decode(""), new Criterion(EMPTY, BinaryOperator.EQUALS, activity.toLDAPSearchExpr()));
		index = query(filter, false);
		poids = index.collectPoids();
		if (!poids.isEmpty()) {
			log.info(ObjectCommittedException.decode("") + poids.size() + NoSuchImplementationException.decode("") + filter + ObjectCommittedException.decode("") + CollectionsHelper.formatAsColumns(index));
			getChanges().addAllByType(poids);
		}

		for (POID poid: poids) {
			// handle ActivityInstance
			poids = findPoids(poid, EMPTY, true, false);
			log.info(NoSuchImplementationException.decode("") + poid + ObjectCommittedException.decode("") + poids.size() + NoSuchImplementationException.decode(""));
			getChanges().addAllByType(poids);
			for (POID p: poids) {
				if (p.isA(PlateCuttingDescription.class)) removeObject(p);
			}
			removeDocumentReferences(poid);
		}		
	}

	/**
	 * Looks up the extent of the filter's type, where a missing extent yields an empty index, and
	 * files each hit under its name in a TreeMap timeline keyed by version timestamp; end-of-life
	 * versions, versions excluded by the criteria and versions beyond the key's limit are then
	 * removed.
	 */
	public ObjectIndex query(Filter filter, boolean includeNils) {
		IOTypeExtent typeExtent = getProject().getIOTypeExtent(filter.getType().getName());
		String query = buildSearchExpr(filter);
		List<POID> found = typeExtent == null
				? Collections.<POID>emptyList()
				: (List) typeExtent.searchPOID(query);
		ObjectIndex index = new ObjectIndex(filter.getType());
		Set<POID> poids;
		Map<TimeStamp, POID> timeline;
		POID existingPOID;
		
		if (found.isEmpty()) return index;
		poids = new HashSet<POID>(found);

		for (POID poid: poids) {
			timeline = index.get(poid.getName());
			if (timeline == null) {
				timeline = new TreeMap<TimeStamp, POID>();
				index.put(poid.getName(), timeline);
			}
			existingPOID = timeline.get(poid.getVTS());
			if (existingPOID == null) {
				timeline.put(poid.getVTS(), poid);
			} else {
				// For two hits with the same name and timestamp, the end-of-life one wins: it
				// replaces a live entry and is never replaced itself.
				if (existingPOID.isEOL() || !poid.isEOL()) {
					// nop
				} else {
					timeline.put(poid.getVTS(), poid);
				}				
			}
		}

		// Without includeNils, end-of-life versions are dropped, and when criteria exist the
		// surviving versions of each name are searched again as one combined expression; every
		// version that search returns is removed by its timestamp.
		if (!includeNils) {
			String restriction;
			boolean restricted = filter.getCriteria() != null;
			StringBuilder sb = new StringBuilder();
			for (Map<TimeStamp, POID> map: index.values()) {
				if (restricted) {
					sb.setLength(0);
					sb.append(ObjectCommittedException.decode(""));
				}
				Iterator<Map.Entry<TimeStamp, POID>> iter = map.entrySet().iterator();
				Map.Entry<TimeStamp, POID> entry;
				while(iter.hasNext()) {
					entry = iter.next();
					POID entryPoid = entry.getValue();
					if (entryPoid.isEOL()) {
						// Removing through the iterator keeps the entry walk valid while the
						// timeline shrinks.
						iter.remove();
					} else {
						if (filter.getCriteria() != null) {
							POID pp = entry.getValue();
							pp = new POID(pp.getRCID(), pp.getTypeName(), pp.getName(), NoSuchImplementationException.decode("") + pp.getVersion());
							sb.append(Tiss.tEQ(EMPTY, pp.toLDAPSearchExpr()));
						}
					}
				}
				if (restricted && sb.length() > 2) {
					sb.append(ObjectCommittedException.decode(""));
					restriction = sb.toString();
					List<POID> filtered = (List) typeExtent.searchPOID(restriction);
					for (POID poid: filtered) {
						map.remove(poid.getVTS());
					}					
				}
			}
		}

		// optional limit on the number of versions kept per name
		if (filter.getKey() != null && filter.getKey().startsWith(EMPTY)) {
			boolean reverse;
			int limit;
			// A second character of '^' selects counting from the earliest end; the digits after
			// the prefix are parsed as an int, and a non-number throws NumberFormatException.
			boolean fromEarliest = filter.getKey().charAt(1) == '^';
			limit = Integer.parseInt(filter.getKey().substring(fromEarliest ? 2 : 1));
			// With timeline t1..t4: limit 2 keeps t1, t2; limit -2 reverses the list and keeps t4,
			// t3; '^' with 1 reverses it, starts removing at index min(4, 3) = 3 and so drops only
			// t1.
			reverse = limit < 0;
			reverse ^= fromEarliest;
			limit = Math.abs(limit);			
			for (Map<TimeStamp, POID> map: index.values()) {
				if (map.size() > (fromEarliest ? Math.min(map.size(), map.size() - limit) : Math.min(map.size(), limit))) {
					ArrayList<TimeStamp> list = new ArrayList<TimeStamp>(map.keySet());
					if (reverse) {
						Collections.reverse(list);
					}
					for(int i = (fromEarliest ? Math.min(map.size(), map.size() - limit) : Math.min(map.size(), limit)); i < list.size();) {
						map.remove(list.get(i++));
					}
				}
			}
		}

		return index;
	}

	/**
	 * Null class or object name throws ParameterNullException; each POID must match c and object
	 * unless its type name or name is empty, otherwise IllegalArgumentException. Returns the
	 * dropped versions and a key view of the kept ones.
	 */
	public Pair<Set<POID>, Set<POID>> stageRemoval(Class c, String object, Set<POID> poids) {
		if (c == null) {
			throw new ParameterNullException(EMPTY);
		}
		if (object == null) {
			throw new ParameterNullException(EMPTY);
		}
		// vts is lowered to the earliest timestamp among poids; with an empty set it stays at this
		// fresh value.
		TimeStamp vts = new TimeStamp();
		for (POID poid: poids) {
			if (poid.getTypeName().length() > 0 && !poid.getTypeName().equals(c.getName())) {
				throw new IllegalArgumentException(NoSuchImplementationException.decode("") + poid + ObjectCommittedException.decode("") + c.getName());
			}
			if (poid.getName().length() > 0 && !poid.getName().equals(object)) {
				throw new IllegalArgumentException(NoSuchImplementationException.decode("") + poid + ObjectCommittedException.decode("") + object);
			}
			TimeStamp poidVts = poid.getVTS();
			if (poidVts.before(vts)) {
				vts = poidVts;
			}
		}
		IOSlot ioExtent = project.getIOTypeExtent(c.getName()).getSlot(object);
		List<String> usersOfInterest = new ArrayList<String>();
		Map<POID, Object> info;

		// Holding the project lock keeps the product context reading and the slot search together
		// against other code that locks the project.
		synchronized(project) {
			Product product = project.getProductContext();
			if (product != null) {
				usersOfInterest.add(product.getPOID().getName());
				for (Product p: product.getBaselineProductPath()) {
					usersOfInterest.add(p.getPOID().getName());
				}
			}
			// Copied into a HashMap so later removals leave the map from searchPOID untouched.
			info = new HashMap<POID, Object>(ioExtent.searchPOID(Tiss.tEX(EMPTY), EMPTY));
		}
		Object slotHolders;
		Set<POID> remove = new HashSet<POID>();
		for (POID poid: info.keySet()) {
			// The comparison is strict, so a version at exactly vts is never dropped.
			if (poid.getVTS().before(vts)) {
				slotHolders = info.get(poid);
				boolean keep = false;
				// Without holders or without a product context every older version is dropped;
				// otherwise a holder found by the indexOf check keeps it.
				if (slotHolders != null && !usersOfInterest.isEmpty()) {
					Set<POID> owners = toPoidSet(slotHolders);
					for (POID owner: owners) {
						if (usersOfInterest.indexOf(owner.getName()) > 0) {
							keep = true;
							break;
						}
					}
				}
				if (!keep) remove.add(poid);	
			}
		}
		for (POID toRemove: remove) {
			info.remove(toRemove);
		}

		// Merges the dropped versions into the snapshot group; nothing already in that group is
		// removed.
		getSnapshot().replaceGroup(c, object, remove);
		return Pair.of(remove, info.keySet());
	}

	/**
	 * Stages the CurveGeometry objects of the part, then the PartReflectionRelationship objects
	 * matched against the part after maskRCID.
	 */
	public void removeGeometry(POID partPoid) {
		ObjectIndex index;
		Set<POID> related = null;
		
		Filter filter = new Filter(CurveGeometry.class, NoSuchImplementationException.decode("") + partPoid.getName() + ObjectCommittedException.decode(""), NoSuchImplementationException.decode(""), new Criterion(EMPTY, BinaryOperator.EQUALS, partPoid.toLDAPSearchExpr()));

		index = query(filter, false);
		related = index.collectPoids();
		if (!related.isEmpty()) {
			log.info(ObjectCommittedException.decode("") + related.size() + NoSuchImplementationException.decode("") + filter + ObjectCommittedException.decode("") + CollectionsHelper.formatAsColumns(index));
			getChanges().addAllByType(related);
		}
		
		// Cuts the trailing name part off the name: a 10-character name with a 3-character
		// trailing part keeps its first 7 characters.
		String name = partPoid.getName().substring(0, partPoid.getName().length() - partPoid.getTrailingNamePart().length());
		filter = new Filter(PartReflectionRelationship.class, name + NoSuchImplementationException.decode(""), ObjectCommittedException.decode(""), new Criterion(EMPTY, BinaryOperator.EQUALS, partPoid.maskRCID().toLDAPSearchExpr()));
		index = query(filter, false);
		related = index.collectPoids();

		if (related == null) {
			filter = new Filter(PartReflectionRelationship.class, name + NoSuchImplementationException.decode(""), ObjectCommittedException.decode(""), new Criterion(EMPTY, BinaryOperator.EQUALS, partPoid.maskVKey().toLDAPSearchExpr()));
			index = query(filter, false);
			related = index.collectPoids();
		}
		if (!related.isEmpty()) {
			log.info(NoSuchImplementationException.decode("") + index.collectPoids().size() + ObjectCommittedException.decode("") + filter + NoSuchImplementationException.decode("") + CollectionsHelper.formatAsColumns(index));
			getChanges().addAllByType(related);			
		}
	}
}
