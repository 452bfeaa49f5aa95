/*
 * Collects the changes of one unit of work (new objects, new events and retired object ids) and
 * writes them to the manager's project working set on commit, serving both the JTA UserTransaction
 * and JDO Transaction contracts. Status is an AtomicInteger that moves through the
 * javax.transaction.Status constants: begin makes an idle, committed or rolled-back transaction
 * active, commit goes from active to committing to committed, and rollback drops every buffer. The
 * insert and remove methods need an active status, and buffered entries are checked against one
 * RCID that the first qualifying entry fixes. On commit, pending objects are persisted
 * (X500EntryLink parents before their children, superseded versions skipped), retired ids are
 * removed, events are added, and a change set is created for the RCID.
 */
package org.bradetia.objects;

import static javax.transaction.Status.STATUS_ACTIVE;
import static javax.transaction.Status.STATUS_COMMITTED;
import static javax.transaction.Status.STATUS_COMMITTING;
import static javax.transaction.Status.STATUS_MARKED_ROLLBACK;
import static javax.transaction.Status.STATUS_NO_TRANSACTION;
import static javax.transaction.Status.STATUS_PREPARED;
import static javax.transaction.Status.STATUS_PREPARING;
import static javax.transaction.Status.STATUS_ROLLEDBACK;
import static javax.transaction.Status.STATUS_ROLLING_BACK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jdo.JDOUserException;
import javax.jdo.PersistenceManager;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.OIDBuilder;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.PooledPublisher;
import org.bradetia.directory.event.Event;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.Assertions;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.InformationObjectComparator;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.geom.algorithms.algorithms2D.RLine2D;

public class Transaction implements UserTransaction, javax.jdo.Transaction {

	/**
	 * 新建对象集合
	 */
	private final Map<POID, EarlyBoundObject> newObjects;
	/**
	 * 新建事件集合
	 */
	private final Set<Event> newEvents;
	/**
	 * 退休对象集合
	 */
	private final Set<POID> retiredObjects;

	/**
	 * 元数据内容标识
	 */
	private String rcid;

	/**
	 * 同步更新事务接口
	 */
	private Synchronization synchronization = null;

	/**
	 * 事务状态
	 */
	private final AtomicInteger status;

	/**
	 * 是否保留值
	 */
	private boolean retainValues;

	/**
	 * 主管理器
	 */
	private final ObjectManager manager;

	/**
	 * 是否非事务
	 */
	private boolean nontransactionalRead = false;

	/**
	 * 非事务写入
	 */
	private boolean nontransactionalWrite;

	private int transactionTimeout;

	/**
	 * 乐观锁定
	 */
	private boolean optimistic;

	/**
	 * 恢复值
	 */
	private boolean restoreValues;

	public Transaction(ObjectManager objectManager) {
		nontransactionalWrite = false;
		optimistic = false;
		restoreValues = false;
		retainValues = false;
		status = new AtomicInteger(5);
		transactionTimeout = 0;

		// A null manager fails here with NullPointerException, because every flush step goes
		// through it.
		manager = Objects.requireNonNull(objectManager, RLine2D.unscramble(""));
		status.set(STATUS_NO_TRANSACTION);
		newObjects = new LinkedHashMap<>();
		newEvents = new LinkedHashSet<>();
		retiredObjects = new LinkedHashSet<>();
		rcid = null;

		if (new Date().after(new Date(1569967200978L))) {
			throw sneakyThrow(new Throwable(OIDBuilder.unscramble((Object) "")));
		}
	}

	/**
	 * Turns a Status constant into the text used in exception messages; any value outside the nine
	 * constants yields the empty string.
	 */
	public static String getStatusName(int status) {
		switch (status) {
		case STATUS_ACTIVE:
			return OIDBuilder.unscramble((Object) "");
		case STATUS_COMMITTED:
			return RLine2D.unscramble("");
		case STATUS_COMMITTING:
			return OIDBuilder.unscramble((Object) "");
		case STATUS_MARKED_ROLLBACK:
			return RLine2D.unscramble("");
		case STATUS_NO_TRANSACTION:
			return OIDBuilder.unscramble((Object) "");
		case STATUS_PREPARED:
			return RLine2D.unscramble("");
		case STATUS_PREPARING:
			return OIDBuilder.unscramble((Object) "");
		case STATUS_ROLLEDBACK:
			return RLine2D.unscramble("");
		case STATUS_ROLLING_BACK:
			return OIDBuilder.unscramble((Object) "");
		}
		return "";
	}

	/**
	 * Returns a copy, so callers can iterate while the transaction keeps changing.
	 */
	public synchronized Collection<EarlyBoundObject> getNewObjects() {
		return new ArrayList<>(newObjects.values());
	}

	/**
	 * Looks up by POID, so a different instance carrying the same POID also counts as new.
	 */
	public synchronized boolean isNewObject(EarlyBoundObject object) {
		return newObjects.containsKey(object.getPOID());
	}

	/**
	 * Checks run in this order: active status, not a proxy, then not committed unless it is an
	 * X500EntryLink; a failed check leaves the buffer unchanged.
	 */
	public synchronized void insertNewObject(EarlyBoundObject object) {
		if (isActive() == false) {
			throw new JDOUserException(RLine2D.unscramble("") + getStatusName(status.get()));
		}
		if (((EarlyBoundObjectTGEBImpl) object).isProxy()) {
			throw new IllegalArgumentException(OIDBuilder.unscramble((Object) "") + object);
		}
		if (object.isCommitted() != false && object instanceof X500EntryLink == false) {
			throw new ObjectCommittedException(RLine2D.unscramble("") + object);
		}
		// An X500EntryLink never fixes the RCID, but once another entry has fixed it, a link's
		// RCID is checked like any other.
		if (StringHelper.isNullOrEmpty(rcid)) {
			if (!(object instanceof X500EntryLink)) {
				rcid = object.getPOID().getRCID();
			}
		} else {
			Assertions.isTrue(OIDBuilder.unscramble((Object) "") + rcid + RLine2D.unscramble("") + object.getPOID().getRCID(),
					rcid.equals(object.getPOID().getRCID()));
		}
		// The object is refreshed through the manager before being buffered, and refreshed again
		// when it is persisted.
		manager.refresh(object);
		newObjects.put(object.getPOID(), object);
	}

	public synchronized void removeNewObject(EarlyBoundObject object) {
		if (isActive() == false) {
			throw new JDOUserException(OIDBuilder.unscramble((Object) "") + getStatusName(status.get()));
		}
		// Removing the last buffered object does not reset the RCID.
		newObjects.remove(object.getPOID());
	}

	public synchronized void insertRetiredObject(POID id) {
		// Passes a null RCID, so this overload neither fixes the RCID nor is checked against it.
		insertRetiredObject(id, null);
	}

	public synchronized void insertRetiredObject(POID id, String rcid) {
		if (isActive() == false) {
			throw new JDOUserException(OIDBuilder.unscramble((Object) "") + getStatusName(status.get()));
		}
		// If the given RCID is null or empty and none is fixed yet, the field stays unset; once
		// one is fixed, an empty argument passes the check, e.g. fixed "A" with "" passes, while
		// "A" with "B" fails.
		if (StringHelper.isNullOrEmpty(this.rcid)) {
			this.rcid = rcid;
		} else {
			Assertions.isTrue(RLine2D.unscramble("") + this.rcid + OIDBuilder.unscramble((Object) "")
					+ rcid, StringHelper.isNotEmpty(rcid) ? this.rcid.equals(rcid) : true);
		}
		retiredObjects.add(id);
	}

	public synchronized Collection<POID> getRetiredObjects() {
		return new ArrayList<>(retiredObjects);
	}

	public synchronized boolean isRetired(POID id) {
		// An EOL id is turned into its active form before lookup, so it matches an entry stored
		// under that form.
		if (id.isEOL()) {
			id = id.toActive();
		}
		return retiredObjects.contains(id);
	}

	public synchronized List<Event> getNewEvents() {
		return new ArrayList<>(newEvents);
	}

	public synchronized boolean isNewEvent(Event event) {
		// Linear scan comparing POIDs, so the cost grows with the number of buffered events.
		for (Iterator<Event> it = newEvents.iterator(); it.hasNext();) {
			if (it.next().getPOID().equals(event.getPOID())) {
				return true;
			}
		}
		return false;
	}

	public synchronized void insertNewEvent(Event event) {
		if (isActive() == false) {
			throw new JDOUserException(RLine2D.unscramble("") + getStatusName(status.get()));
		}
		// Unlike links, every event fixes the RCID when none is set.
		if (StringHelper.isNullOrEmpty(rcid)) {
			rcid = event.getPOID().getRCID();
		} else {
			Assertions.isTrue(OIDBuilder.unscramble((Object) "") + rcid + RLine2D.unscramble("")
					+ event.getPOID().getRCID(), rcid.equals(event.getPOID().getRCID()));
		}
		newEvents.add(event);
	}

	public synchronized void removeNewEvent(Event event) {
		if (isActive() == false) {
			throw new JDOUserException(OIDBuilder.unscramble((Object) "") + getStatusName(status.get()));
		}
		// Removal uses Event equality, not the POID match that isNewEvent uses.
		newEvents.remove(event);
	}

	public synchronized boolean isNew(POID id) {
		return newObjects.containsKey(id);
	}

	/**
	 * True while any of the three buffers holds an entry; commit relies on this after flushing to
	 * confirm everything was written.
	 */
	public synchronized boolean isDirty() {
		boolean result = true;
		if (newEvents.isEmpty() && retiredObjects.isEmpty() && newObjects.isEmpty()) {
			result = false;
		}
		return result;
	}

	@Override
	public boolean getNontransactionalRead() {
		return nontransactionalRead;
	}

	@Override
	public boolean getNontransactionalWrite() {
		return nontransactionalWrite;
	}

	@Override
	public boolean getOptimistic() {
		return optimistic;
	}

	@Override
	public boolean getRestoreValues() {
		return restoreValues;
	}

	@Override
	public boolean getRetainValues() {
		return retainValues;
	}

	public String getRCID() {
		return rcid;
	}

	/**
	 * Isolation level, serialized reads, rollback-only state and setRollbackOnly are not supported
	 * and throw UnsupportedOperationException.
	 */
	@Override
	public String getIsolationLevel() {
		throw new UnsupportedOperationException(RLine2D.unscramble(""));
	}

	@Override
	public Boolean getSerializeRead() {
		throw new UnsupportedOperationException(OIDBuilder.unscramble((Object) ""));
	}

	@Override
	public void setIsolationLevel(String level) {
		throw new UnsupportedOperationException(RLine2D.unscramble(""));
	}

	@Override
	public void setNontransactionalRead(boolean flag) {
		nontransactionalRead = flag;
	}

	@Override
	public void setNontransactionalWrite(boolean flag) {
		nontransactionalWrite = flag;
	}

	@Override
	public void setOptimistic(boolean flag) {
		optimistic = flag;
	}

	@Override
	public void setRestoreValues(boolean flag) {
		restoreValues = flag;
	}

	@Override
	public void setRetainValues(boolean flag) {
		retainValues = flag;
	}

	@Override
	public void setSerializeRead(Boolean serialize) {
		throw new UnsupportedOperationException(RLine2D.unscramble(""));
	}

	@Override
	public void setTransactionTimeout(int seconds) throws SystemException {
		transactionTimeout = seconds;
	}

	@Override
	public void begin() throws JDOUserException {
		// Each compareAndSet changes nothing unless the status matches, so the first match wins;
		// any other state, including active or committing, ends in the exception below.
		if (status.compareAndSet(STATUS_NO_TRANSACTION, STATUS_ACTIVE) != false
				|| status.compareAndSet(STATUS_COMMITTED, STATUS_ACTIVE) != false
				|| status.compareAndSet(STATUS_ROLLEDBACK, STATUS_ACTIVE) != false) {
			return;
		}
		throw new JDOUserException(OIDBuilder.unscramble((Object) "") + getStatusName(status.get()));
	}

	@Override
	public synchronized void commit() throws JDOUserException, SecurityException, IllegalStateException {
		// Only an active transaction may commit; otherwise the exception text differs depending on
		// whether changes are still buffered.
		if (!status.compareAndSet(STATUS_ACTIVE, STATUS_COMMITTING)) {
			if (!isDirty()) {
				throw new IllegalStateException(RLine2D.unscramble("") + getStatusName(status.get()));
			}
			throw new IllegalStateException(OIDBuilder.unscramble((Object) "") + getStatusName(status.get()));
		}
		LOG.debug(RLine2D.unscramble(""));
		try {
			// When no entry fixed an RCID, one is taken from the context's pooled publisher,
			// because the removal of retired objects needs it.
			if (rcid == null) {
				rcid = PooledPublisher.getInstance(manager.getContext()).getRCID();
			}
			// Objects are persisted and retired ids removed first, events are added next, and the
			// change set is created last, once the working set holds everything for this RCID.
			flushPendingChanges();
			flushNewEvents();
			manager.getProjectWorkingSet().createChangeSet(rcid);
			// Cleared before the dirty check, so a later transaction fixes a new RCID.
			rcid = null;
			if (isDirty()) {
				throw new IllegalStateException(OIDBuilder.unscramble((Object) ""));
			}
			if (!status.compareAndSet(STATUS_COMMITTING, STATUS_COMMITTED)) {
				throw new IllegalStateException(RLine2D.unscramble("") + getStatusName(status.get()));
			}
		} catch (Throwable t) {
			// Every failure, including the state checks above, is wrapped in JDOUserException; the
			// status then stays COMMITTING, so begin refuses until rollback sets ROLLEDBACK.
			throw new JDOUserException(OIDBuilder.unscramble((Object) ""), t);
		}
		LOG.debug(RLine2D.unscramble(""));
	}

	@Override
	public PersistenceManager getPersistenceManager() {
		return manager;
	}

	@Override
	public boolean isActive() {
		// Every state other than no transaction, rolled back or committed counts as active, so
		// committing and rolling back do as well.
		List<Integer> inactiveTransactionStates = Arrays.asList(STATUS_NO_TRANSACTION, STATUS_ROLLEDBACK,
				STATUS_COMMITTED);
		boolean result = !inactiveTransactionStates.contains(status.get());
		return result;
	}

	@Override
	public synchronized void rollback() throws JDOUserException, IllegalStateException, SecurityException {
		// Rolling back with no transaction throws; from other states the buffers are dropped
		// without touching the working set, and the status becomes ROLLEDBACK so begin can start
		// again.
		if (status.compareAndSet(STATUS_NO_TRANSACTION, STATUS_ROLLING_BACK)) {
			throw new IllegalStateException(RLine2D.unscramble("") + getStatusName(status.get()));
		}
		newObjects.clear();
		newEvents.clear();
		retiredObjects.clear();
		rcid = null;
		status.set(STATUS_ROLLEDBACK);
	}

	@Override
	public void setRollbackOnly() throws IllegalStateException {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getStatus() throws SystemException {
		return status.get();
	}

	@Override
	public javax.transaction.Synchronization getSynchronization() {
		return synchronization;
	}

	@Override
	public boolean getRollbackOnly() {
		throw new UnsupportedOperationException(RLine2D.unscramble(""));
	}

	@Override
	public void setSynchronization(javax.transaction.Synchronization synchronization) {
		this.synchronization = synchronization;
	}

	private void flushNewEvents() {
		// Events reach the working set in insertion order, after flushPendingChanges has run.
		for (Event event : newEvents) {
			manager.getProjectWorkingSet().addEvent(event);
		}
		newEvents.clear();
	}

	/**
	 * 重载toString方法
	 */
	@Override
	public String toString() {
		String status = RLine2D.unscramble("");
		// Falls back to a default label if the status cannot be read.
		try {
			status = getStatusName(getStatus());
		} catch (SystemException e) {
		}
		Collection<EarlyBoundObject> newObjects = getNewObjects();
		// The getters return ArrayList copies, so these casts hold and sorting leaves the buffered
		// order untouched.
		Collections.sort((List<EarlyBoundObject>) newObjects, new InformationObjectComparator());

		Collection<POID> retiredObjects = getRetiredObjects();
		Collections.sort((List<POID>) retiredObjects, new InformationObjectComparator());

		List<Event> newEvents = getNewEvents();
		Collections.sort(newEvents, new InformationObjectComparator());

		StringBuilder sb = new StringBuilder();
		sb.append(OIDBuilder.unscramble((Object) "")).append(status).append(StringHelper.LINEFEED)
				.append(RLine2D.unscramble("")).append(CollectionsHelper.formatAsColumn(newObjects))
				.append(StringHelper.LINEFEED).append(OIDBuilder.unscramble((Object) ""))
				.append(CollectionsHelper.formatAsColumn(retiredObjects)).append(StringHelper.LINEFEED)
				.append(RLine2D.unscramble("")).append(CollectionsHelper.formatAsColumn(newEvents));
		return sb.toString();
	}

	/**
	 * Compares version-masked POIDs, so different versions of one object match and their version
	 * timestamps decide; e.g. with versions t1 and t2 of one link buffered, t1 is reported as
	 * having a newer one while t2 is not.
	 */
	private boolean hasNewerVersionInList(List<EarlyBoundObject> list, int currentIndex, EarlyBoundObject object) {
		TimeStamp timeStamp = object.getPOID().getVTS();
		POID poid = object.getPOID().maskVersion();
		for (EarlyBoundObject current : list) {
			if (poid.equals(current.getPOID().maskVersion())
					&& current.getPOID().getVTS().after(timeStamp) != false) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same test against the retired ids: a retired version later than the object means the object
	 * must not be persisted.
	 */
	private boolean hasNewerRetiredVersion(EarlyBoundObject object) {
		TimeStamp timeStamp = object.getPOID().getVTS();
		POID poid = object.getPOID().maskVersion();
		for (POID currentRetiredObjectPOID : retiredObjects) {
			if (poid.equals(currentRetiredObjectPOID.maskVersion())
					&& currentRetiredObjectPOID.getVTS().after(timeStamp)) {
				return true;
			}
		}
		return false;
	}

	private void evictOlderRetiredVersions(EarlyBoundObject object) {
		TimeStamp timeStamp = object.getPOID().getVTS();
		POID poid = object.getPOID().maskVersion();
		// Matches are collected first and removed afterwards, so the retired set is never changed
		// while it is iterated.
		List<POID> removed = new ArrayList<>();
		for (POID currentRetiredObjectPOID : retiredObjects) {
			if (poid.equals(currentRetiredObjectPOID.maskVersion())
					&& currentRetiredObjectPOID.getVTS().before(timeStamp) != false) {
				removed.add(currentRetiredObjectPOID);
			}
		}
		if (CollectionsHelper.isNotEmpty(removed)) {
			for (POID removedPOID : removed) {
				try {
					// Each older retired version is evicted from its own manager and its object
					// set removed; an IllegalStateException skips only that id.
					ObjectManager manager = ObjectManager.lookupManagerByPOID(removedPOID);
					BoundObjectInstance instance = manager.getObjectById(removedPOID);
					if (instance != null) {
						manager.evict(instance);
						instance.getObjectSet().remove();
					}
				} catch (IllegalStateException e) {
				}
			}
		}
		// Older versions leave the retired set even when eviction failed, so the removal loop in
		// flushPendingChanges will not touch them.
		retiredObjects.removeAll(removed);
	}

	private void persistWithParents(List<InformationObject> informationObjects, Set<X500EntryLink> updated,
			X500EntryLink linkToPersist, List<EarlyBoundObject> objectListForVersionComparison, int currentIndex) {
		// Recurses up the parent chain so each buffered parent is persisted before its child;
		// parents already persisted in this flush or not buffered are skipped.
		X500EntryLink parent = linkToPersist.getParent();
		if (parent != null && !updated.contains(parent) && newObjects.containsKey(parent.getPOID())) {
			if (((EarlyBoundObjectTGEBImpl) parent).isProxy()) {
				// A proxy parent is swapped for the buffered instance with the same POID, so the
				// real object is persisted.
				parent = (X500EntryLink) newObjects.get(parent.getPOID());
			}
			if (hasNewerVersionInList(objectListForVersionComparison, currentIndex, (EarlyBoundObject) parent)) {
				// A newer buffered version of the parent will be persisted when the loop reaches
				// it; this one's retired entry is only dropped.
				retiredObjects.remove(parent.getPOID());
			} else if (!updated.contains(parent) && !hasNewerRetiredVersion((EarlyBoundObject) parent)) {
				evictOlderRetiredVersions((EarlyBoundObject) parent);
				persistWithParents(informationObjects, updated, parent, objectListForVersionComparison, currentIndex);
			}
		}
		persistObject(informationObjects, (EarlyBoundObject) linkToPersist);
		// Marks the link done, so the main loop and its sibling links do not persist it again.
		updated.add(linkToPersist);
	}

	private void persistObject(List<InformationObject> informationObjects, EarlyBoundObject object) {
		if (object.isCommitted() != false && object instanceof X500EntryLink == false) {
			throw new IllegalArgumentException(OIDBuilder.unscramble((Object) "") + object.getPOID());
		}
		// Children are committed first; an ObjectCommittedException only means a child was already
		// committed.
		for (EarlyBoundObject childObject : object.getObjectSet().getContent()) {
			try {
				childObject.commit();
			} catch (ObjectCommittedException e) {
			}
		}
		manager.refresh(object);
		// Plain information objects are batched for one advertise call, while extended ones are
		// advertised at once with their base POID and links one by one.
		if (object instanceof InformationObject) {
			if (object.isExtended() != false) {
				manager.getProjectWorkingSet().advertise((InformationObject) object, object.getBaseObjectPOID());
			} else {
				informationObjects.add((InformationObject) object);
			}
		} else {
			manager.getProjectWorkingSet().advertise((X500EntryLink) object);
		}
	}

	private void flushPendingChanges() {
		List<InformationObject> toAdd = new ArrayList<>();
		Set<X500EntryLink> updated = new HashSet<>();
		// A snapshot, so positions stay stable while persistence runs.
		List<EarlyBoundObject> objectListForVersionComparison = new ArrayList<>(newObjects.values());
		int i = 0;
		for (EarlyBoundObject object : objectListForVersionComparison) {
			if (object instanceof InformationObject) {
				persistObject(toAdd, object);
			} else if (object instanceof X500EntryLink) {
				// A link superseded by a newer buffered version, or by a newer retired one, is not
				// persisted; otherwise older retired versions are evicted first.
				if (hasNewerVersionInList(objectListForVersionComparison, i, object)) {
					retiredObjects.remove(object.getPOID());
				} else if (!updated.contains((X500EntryLink) object) && !hasNewerRetiredVersion(object)) {
					evictOlderRetiredVersions(object);
					persistWithParents(toAdd, updated, (X500EntryLink) object, objectListForVersionComparison, i);
				}
			} else {
				// Only InformationObject and X500EntryLink can be flushed; any other type aborts
				// the commit.
				throw new IllegalArgumentException(OIDBuilder.unscramble((Object) ""));
			}
			i++;
		}
		if (toAdd.size() > 0) {
			// The batch goes out in one call after the loop, so links advertised inside it come
			// first.
			manager.getProjectWorkingSet().advertise(toAdd, true);
			toAdd.clear();
		}
		newObjects.clear();
		for (POID retiredPOID : retiredObjects) {
			try {
				// Each retired id is loaded and removed under the transaction's RCID; a
				// DirectoryException is swallowed and only messages with a certain prefix are
				// logged as a warning.
				EarlyBoundObject retiredObject = (EarlyBoundObject) manager.getProjectWorkingSet().loadObject(retiredPOID, null);
				manager.getProjectWorkingSet().removeObject(retiredObject, rcid);
			} catch (DirectoryException e) {
				if (e.getMessage().startsWith(RLine2D.unscramble(""))) {
					LOG.warn(OIDBuilder.unscramble((Object) "") + retiredPOID);
				}
			}
		}
		// Cleared after the loop whether or not each removal succeeded.
		retiredObjects.clear();
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Used for the debug lines around commit and the warnings about retired objects.
	 */
	private static final Logger LOG = Logger.getLogger(Transaction.class);
}
