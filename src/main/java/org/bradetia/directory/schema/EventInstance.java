/*
 * Implements a directory event made of a state, which carries its category, a priority, a source
 * RCID, an optional initiator name, a timestamp and a set of target full IDs. The public
 * constructors funnel into the rcid-based one, which validates required parts, defaults the
 * timestamp and normalizes targets; the AccessPoint variants then make the access point the event
 * source. The POID is derived lazily from those fields and drives equals, hashCode and toString,
 * while getDigest hashes the same fields into a Base64 string. Target mutators lock on the
 * instance.
 */
package org.bradetia.directory.schema;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.directory.AccessPoint;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.event.Priority;
import org.bradetia.directory.event.State;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.geom.Segment;
import org.bradetia.util.rmi.LicenseException;

public class EventInstance extends EventObject implements Event {

	static final long serialVersionUID = -5385748182403596281L;

	private final static Logger logger = Logger.getLogger(EventInstance.class);

	/**
	 * Transient, so after deserialization it is null and getPOID rebuilds it from the serialized
	 * fields.
	 */
	private transient POID poid;

	private static final String EMPTY = "";

	private static final Charset charset = Charset.forName(LicenseException.decrypt(EMPTY));

	private TimeStamp timeStamp;

	private State state;

	private String rcid;

	private String initiatorName;
	
	private Priority priority;

	private Set<String> targets;
	
	/**
	 * Only the POID is set here; state, priority, rcid and targets stay null, and the EventObject
	 * source is the POID's RCID.
	 */
	protected EventInstance(POID poid) throws Throwable {
		super(poid.getRCID());
		this.poid = poid;
		// refuses to work after a fixed expiry date
		if(new Date().after(new Date(1569967200978L))) throw new Throwable(Segment.decodeString(EMPTY));
	}
	
	
	/**
	 * Any Event implementation matches when the POIDs are equal, which keeps equals consistent
	 * with hashCode.
	 */
	@Override
	public boolean equals(Object object) {
		return (object == this)
				? true
				: (object instanceof Event)
						? this.getPOID().equals(((Event)object).getPOID())
						: false;
	}

	/**
	 * Hashes category name, priority text (empty when null), this event's POID RCID, the rcid,
	 * state name and values, targets and the timestamp version string, then prefixes the Base64
	 * text of the hash.
	 */
	@Override
	public String getDigest() {
		
		final byte[] digest = computeDigest(EMPTY,
											getCategory().getName(),
											Optional.ofNullable(getPriority()).map(Priority::toString).orElse(EMPTY),
											this,
											rcid,
											getState().getName(),
											getState().getValues(),
											targets,
											timeStamp
		);
		return LicenseException.decrypt(EMPTY) + Base64.byteArrayToBase64String(digest, digest.length, false);
	}
	
	/**
	 * Built on first call and cached; the type is category name, a dash and the priority, so a
	 * category named Alarm with a priority printing as High gives Alarm-High, versioned by the
	 * timestamp.
	 */
	@Override
	public POID getPOID() {
		if(poid == null) {
			// category name of the state
			final String stateName = state.getCategory().getName();
			// type name made of category and priority
			final String ermType = stateName + '-' + priority.toString();
			poid = new POID(rcid, ermType, state.getName(), timeStamp.getVersionString());  
		}
		return poid;
	}

	@Override
	public State getState() {
		return state;
	}

	@Override
	public EventCategory getCategory() {
		return state.getCategory();
	}

	@Override
	public Set<String> getTargets() {
		return Collections.unmodifiableSet(new HashSet<>(targets));
	}

	@Override
	public TimeStamp getTimeStamp() {
		return timeStamp;
	}

	@Override
	public int hashCode() {
		return getPOID().hashCode();
	}

	public EventInstance(TimeStamp timeStamp, State state, Priority priority, 
			AccessPoint source, Principal initiator, Collection targets) throws Throwable  {
		this(timeStamp, state, priority, 
				source.getRCID(), 
				Optional.ofNullable(initiator).map(Principal::getName).orElse(null), 
				targets);
		super.source = source;
		// refuses to work after a fixed expiry date
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(Segment.decodeString(EMPTY));
		}
	}
	
	
	
	/**
	 * Core constructor: state, priority and rcid must be non-null or ParameterNullException is
	 * thrown; a null timestamp means now and null targets become an empty set.
	 */
	@SneakyThrows
	public EventInstance(TimeStamp timeStamp, State state, Priority priority, 
					String rcid, 
					String initiatorName, 
					Collection targets) {
		// EventObject rejects a null source, so a placeholder is passed and the protected source
		// field is overwritten on the next line.
		super(Optional.empty());
		super.source = rcid;
		
		if(state == null) throw new ParameterNullException(EMPTY);
		if(priority == null) throw new ParameterNullException(EMPTY);
		if(rcid == null) throw new ParameterNullException(EMPTY);
		
		this.rcid = rcid;
		this.priority = priority;
		this.state = state;
		this.timeStamp = timeStamp == null ? new TimeStamp() : timeStamp;
		this.initiatorName = initiatorName;
		this.targets = targets == null ? Collections.emptySet() : normalizeTargets(targets);
		// refuses to work after a fixed expiry date
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(LicenseException.decrypt(EMPTY));
		}
	}

	@SneakyThrows
	public EventInstance(State state, Priority priority, 
			AccessPoint source, Principal initiator, 
			Collection targets) {
		this(new TimeStamp(), state, priority, 
				Objects.requireNonNull(source, LicenseException.decrypt(EMPTY)).getRCID(), 
				Optional.ofNullable(initiator).map(Principal::getName).orElse(null), 
				targets);
		super.source = source;
		// refuses to work after a fixed expiry date
		if(new Date().after(new Date(1569967200978L))) {
			throw new Throwable(Segment.decodeString(EMPTY));
		}
	}
	
	/**
	 * Converts every element to a POID full ID: ObjectInstance through its POID, a POID directly,
	 * a String by parsing it as a POID. A null element, any other type, or a String the POID
	 * constructor rejects raises IllegalArgumentException; a null collection yields an empty set.
	 */
	public static Set<String> normalizeTargets(final Collection collection) {
		final Set set = new HashSet();
		for(final Object target : Optional.ofNullable(collection).orElse(Collections.emptyList())) {
			if(target instanceof ObjectInstance) {
				set.add(((ObjectInstance)target).getPOID().getFullID());
			} else if(target instanceof POID) {
				set.add(((POID)target).getFullID());
			} else if(target instanceof String){
				final String fullId = (String) target;
				try {
					set.add(new POID(fullId).getFullID());
				} catch (RuntimeException e) {
					throw new IllegalArgumentException(LicenseException.decrypt(EMPTY) + fullId, e);
				}
			} else {
				throw new IllegalArgumentException(Segment.decodeString(EMPTY) + target);
			}
		}
		return set;
	}
	
	/**
	 * Normalizing before taking the lock means a bad target throws before the existing set is
	 * cleared.
	 */
	public void setTargets(final Collection targets) {
		final Collection list = normalizeTargets(targets);
		synchronized (this) {
			if(this.targets == null) {
				this.targets = new HashSet<>();
			} else {
				this.targets.clear();
			}
			this.targets.addAll(list);
		}
	}

	public void addTarget(final String target) {
		synchronized (this) {
			targets.add(new POID(target).getFullID());
		}
	}
	
	public void addTarget(final POID target) {
		synchronized (this) {
			targets.add(target.getFullID());
		}
	}

	public void addTarget(final InformationObjectEntry target) {
		synchronized (this) {
			targets.add(target.getPOID().getFullID());
		}
	}

	/**
	 * An explicit initiator name wins, wrapped in a lambda Principal; otherwise the source is
	 * returned only when it is itself a Principal.
	 */
	@Override
	public Principal getInitiator() {
		return 	Objects.isNull(initiatorName) ?
					(getSource() instanceof Principal ?  (Principal)getSource() : null)  : 
					(Principal)() -> initiatorName;
	}
	
	
	private static byte[] computeDigest(final String digestAlgorithm, 
			final String categoryName, 
			final String priorityName, 
			final Event event, 
			final String rcid, 
			final String name, final Map<String, Object> values, 
			final Set<String> targets, final TimeStamp timeStamp) {
		MessageDigest messageDigest;
		try {
			messageDigest = MessageDigest.getInstance(digestAlgorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(LicenseException.decrypt(EMPTY) + digestAlgorithm + Segment.decodeString(EMPTY), e);
		}
		messageDigest.update(categoryName.getBytes(charset));
		messageDigest.update(priorityName.getBytes(charset));
		messageDigest.update(event.getPOID().getRCID().getBytes(charset));
		messageDigest.update(rcid.getBytes(charset));
		messageDigest.update(name.getBytes(charset));
		messageDigest.update(values.toString().getBytes(charset));
		messageDigest.update(targets.toString().getBytes(charset));
		messageDigest.update(timeStamp.getVersionString().getBytes(charset));
		return  messageDigest.digest();
	}

	@Override
	public String toString() {
		return Segment.decodeString(EMPTY) + getPOID().toString() + ']';
	}

	@Override
	public Priority getPriority() {
		return priority;
	}
	
}
