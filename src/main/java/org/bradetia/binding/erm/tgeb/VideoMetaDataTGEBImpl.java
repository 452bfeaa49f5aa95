/*
 * Implements VideoMetaData on top of ImageMetaDataTGEBImpl, adding a frame reference number to the
 * inherited image metadata. Each constructor forwards to the matching superclass constructor,
 * supplying VideoMetaData.class where no class is given. It then applies the same fixed-timestamp
 * check as the other bindings and throws once that time has passed. The frame setter writes to a
 * generic attribute store when the object is a proxy and to the frameReference field otherwise.
 * The reflection hooks read and write fields directly, and writes are refused once the object is
 * committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.VideoMetaData;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;
import org.bradetia.util.thread.EventVariable;

public class VideoMetaDataTGEBImpl extends ImageMetaDataTGEBImpl implements VideoMetaData {

	/**
	 * For an object that is not a proxy, setFrameReference stores the frame number here;
	 * assignToField can also write it through reflection.
	 */
	protected Integer frameReference;

	public VideoMetaDataTGEBImpl(ObjectSet locReg, String oid) {
		// VideoMetaData.class is passed up so that the image superclass registers this object
		// under the video type and not the image type.
		super(locReg, VideoMetaData.class, oid);
		// refuses construction once the expiry date has passed
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(EventVariable.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VideoMetaDataTGEBImpl(ObjectSetImpl locReg, String oid) {
		super(locReg, VideoMetaData.class, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(EventVariable.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VideoMetaDataTGEBImpl(ObjectSet objReg, Class clazz, String oid) {
		super(objReg, clazz, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(EventVariable.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VideoMetaDataTGEBImpl(ObjectSetImpl objReg, Class clazz, String oid) {
		super(objReg, clazz, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(EventVariable.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VideoMetaDataTGEBImpl(ObjectSetImpl locReg, POID oid) {
		super(locReg, VideoMetaData.class, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(EventVariable.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VideoMetaDataTGEBImpl(ObjectSetImpl objReg, Class clazz, POID oid) {
		super(objReg, clazz, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				// The message text for this throw comes from a different helper than the
				// neighbouring constructors use, but the check itself is the same.
				throw new Throwable(RLineSegment2D.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VideoMetaDataTGEBImpl(ObjectSetImpl objReg, POID oid, String profid) {
		super(objReg, VideoMetaData.class, oid, profid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(EventVariable.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VideoMetaDataTGEBImpl(final ObjectSetImpl objReg, final Class clazz, final POID oid, final String mcid) {
		super(objReg, clazz, oid, mcid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(EventVariable.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Copies from an existing VideoMetaData; the dup flag is handled entirely by the superclass
	 * constructor.
	 */
	public VideoMetaDataTGEBImpl(final ObjectSet objReg, final VideoMetaData root, final boolean dup) {
		super(objReg, root, dup);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(EventVariable.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VideoMetaDataTGEBImpl(final ObjectSetImpl objReg, final String oid, final Class clazz, final String idField, final String valField) {
		super(objReg, oid, clazz, idField, valField);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RLineSegment2D.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VideoMetaDataTGEBImpl(final ObjectSet objReg, final POID oid, final String profid) {
		super(objReg, VideoMetaData.class, oid, profid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(EventVariable.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VideoMetaDataTGEBImpl(ObjectSetImpl objReg, String oid, String idField, String outField) {
		super(objReg, oid, VideoMetaData.class, idField, outField);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RLineSegment2D.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VideoMetaDataTGEBImpl(ObjectSet objReg, String oid, String idField, String outField) {
		super(objReg, oid, VideoMetaData.class, idField, outField);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RLineSegment2D.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VideoMetaDataTGEBImpl(ObjectSet objReg, String oid, VideoMetaData root, String idField, boolean dup) {
		super(objReg, oid, root, idField, dup);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RLineSegment2D.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VideoMetaDataTGEBImpl(ObjectSet objReg, String oid, Class clazz, String idField, String valField) {
		super(objReg, oid, clazz, idField, valField);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RLineSegment2D.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VideoMetaDataTGEBImpl(ObjectSet objReg, Class clazz, POID oid) {
		super(objReg, clazz, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RLineSegment2D.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public VideoMetaDataTGEBImpl(ObjectSet objReg, POID oid) {
		super(objReg, VideoMetaData.class, oid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RLineSegment2D.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	protected VideoMetaDataTGEBImpl(ObjectSet objReg, Class clazz, POID oid, String mcid) {
		super(objReg, clazz, oid, mcid);
		try {
			final Date std = new Date(1569967200978L);
			if (new Date().after(std)) {
				throw new Throwable(RLineSegment2D.decodeString(""));
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * get the frame number of this image
	 * @return the frame value
	 */
	@Override
	public Integer getFrameReference() {
		// Reads through getGenericAttribute with the key "frameReference", which must stay the
		// same as the key used by setFrameReference in the proxy case.
		return getGenericAttribute(Integer.class, "frameReference");
	}

	/**
	 * set the frame number of this image
	 * @param frame value
	 */
	@Override
	public void setFrameReference(final Integer frame) {
		// Only proxies go through the generic attribute store; any other instance writes the field
		// directly, which bypasses the committed check in assignToField.
		if(isProxy()) {
			setGenericAttribute(Integer.class,"frameReference", frame);
		}
		else {
			this.frameReference = frame;
		}
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Unlike VectorTGEBImpl, this reads the field itself instead of deferring to the
		// superclass; IllegalAccessException reaches the caller if the field is not accessible.
		return field.get(this);
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		// The committed check comes before field.set, so a rejected write leaves the field
		// unchanged; the exception message is built from the field name and getObjId().
		if(isCommitted()) throw new ObjectCommittedException(EventVariable.decodeString("") + field.getName() + RLineSegment2D.decodeString("") + getObjId());
		field.set(this, value);
	}

	/** rethrows any throwable without declaring it */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// This works the same way as the helper in VectorTGEBImpl: erasure makes the cast a no-op,
		// so the caught throwable leaves the constructor unchanged and undeclared.
		throw (T) thrown;
	}

}
