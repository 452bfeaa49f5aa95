/*
 * Binds a video reference entity onto the image reference base class and adds one list-valued
 * attribute, the movement sequence of VideoMetaData items. Every constructor forwards its
 * arguments to a superclass constructor and uses VideoReference.class as the type when the caller
 * passes none. After that call, each constructor compares the current clock with a fixed
 * millisecond timestamp and throws once that moment has passed. The movement sequence goes through
 * the generic attribute mechanism when isProxy() is true and into the local field otherwise.
 * Reflective field writes are refused after the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.VideoMetaData;
import org.bradetia.binding.erm.VideoReference;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.xslt.XsltTransformer;

public class VideoReferenceTGEBImpl extends ImageReferenceTGEBImpl implements
		VideoReference {
	/**
	 * Holds the movement sequence for non-proxy instances; only the setters write it, and only
	 * when isProxy() is false.
	 */
	protected List<VideoMetaData> movementSequence;

	/**
	 * Builds from a prototype and passes the versionable flag to the superclass unchanged.
	 */
	public VideoReferenceTGEBImpl(ObjectSet objectSet,
			VideoReference prototype, boolean versionable) {
		super(objectSet, prototype, versionable);
		try {
			// Java runs super first, so the base object already exists when this check can throw;
			// once the current time is later than this fixed instant, a Throwable is raised inside
			// the try.
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(XsltTransformer.decode(""));
		} catch (Throwable __throwable__) {
			// The catch also traps the Throwable just thrown and hands it to rethrow, so a checked
			// Throwable can leave a constructor that declares no exceptions; the throw keyword
			// only tells the compiler the block ends here.
			throw rethrow(__throwable__);
		}
	}

	/**
	 * Protected overloads take an explicit Class so callers can pass a type other than
	 * VideoReference; each shape appears twice, differing only in the static type of objectSet
	 * passed to super.
	 */
	protected VideoReferenceTGEBImpl(ObjectSet objectSet, Class type,
			POID postId) {
		super(objectSet, type, postId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(RepositoryException.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VideoReferenceTGEBImpl(ObjectSetImpl objectSet, Class type,
			POID postId) {
		super(objectSet, type, postId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(XsltTransformer.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VideoReferenceTGEBImpl(ObjectSet objectSet, POID postId,
			String objId) {
		super(objectSet, VideoReference.class, postId, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(RepositoryException.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VideoReferenceTGEBImpl(ObjectSet objectSet, String objId,
			VideoReference prototype, String adapterName, boolean versionable) {
		super(objectSet, objId, prototype, adapterName, versionable);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(XsltTransformer.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VideoReferenceTGEBImpl(ObjectSet objectSet, POID postId) {
		super(objectSet, VideoReference.class, postId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(RepositoryException.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VideoReferenceTGEBImpl(ObjectSetImpl objectSet, POID postId) {
		super(objectSet, VideoReference.class, postId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(XsltTransformer.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VideoReferenceTGEBImpl(ObjectSetImpl objectSet, Class type,
			String objId) {
		super(objectSet, type, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(RepositoryException.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VideoReferenceTGEBImpl(ObjectSet objectSet, Class type,
			String objId) {
		super(objectSet, type, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(XsltTransformer.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VideoReferenceTGEBImpl(ObjectSetImpl objectSet, Class type,
			POID postId, String objId) {
		super(objectSet, type, postId, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(RepositoryException.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VideoReferenceTGEBImpl(ObjectSet objectSet, Class type,
			POID postId, String objId) {
		super(objectSet, type, postId, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(XsltTransformer.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VideoReferenceTGEBImpl(ObjectSetImpl objectSet, String objId) {
		super(objectSet, VideoReference.class, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(RepositoryException.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	/**
	 * In this five-argument form objId comes before type, unlike the three-argument forms, which
	 * take type and then objId.
	 */
	protected VideoReferenceTGEBImpl(ObjectSetImpl objectSet, String objId,
			Class type, String adapterName, String version) {
		super(objectSet, objId, type, adapterName, version);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(RepositoryException.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VideoReferenceTGEBImpl(ObjectSet objectSet, String objId,
			Class type, String adapterName, String version) {
		super(objectSet, objId, type, adapterName, version);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(RepositoryException.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VideoReferenceTGEBImpl(ObjectSet objectSet, String objId) {
		super(objectSet, VideoReference.class, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(XsltTransformer.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VideoReferenceTGEBImpl(ObjectSetImpl objectSet, POID postId,
			String objId) {
		super(objectSet, VideoReference.class, postId, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(XsltTransformer.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VideoReferenceTGEBImpl(ObjectSet objectSet, String objId,
			String adapterName, String version) {
		super(objectSet, objId, VideoReference.class, adapterName, version);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(RepositoryException.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VideoReferenceTGEBImpl(ObjectSetImpl objectSet, String objId,
			String adapterName, String version) {
		super(objectSet, objId, VideoReference.class, adapterName, version);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(XsltTransformer.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	@Override
	public List<VideoMetaData> getMovementSequence() {
		return getGenericAttribute(List.class, "movementSequence");
	}

	@Override
	public void setMovementSequence(Collection values) {
		if (isProxy()) {
			setGenericAttribute(
					Collection.class,
					"movementSequence",
					((List) resolvePOIDs("movementSequence",
							((List<VideoMetaData>) CollectionsHelper.deepCopy(
									values, List.class)))));
		} else {
			// Only this branch tests for null: a null argument leaves the field null without
			// calling deepCopy or resolvePOIDs, whereas the proxy branch passes null on to
			// deepCopy.
			this.movementSequence = (values == null ? null
					: ((List<VideoMetaData>) resolvePOIDs("movementSequence",
							((List<VideoMetaData>) CollectionsHelper.deepCopy(
									values, List.class)))));
		}
	}

	@Override
	public void setMovementSequence(POID postId, String objId) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "movementSequence",
					((List) resolveRefPath("movementSequence", postId, objId)));
		} else {
			this.movementSequence = ((List) resolveRefPath("movementSequence", postId, objId));
		}
	}

	@Override
	protected void assignToField(Field field, Object value)
			throws IllegalAccessException {
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, RepositoryException.decode(""))
					.append(field.getName()).append(XsltTransformer.decode(""))
					.append(getObjId()).toString());
		}
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	// Rethrows any throwable without declaring it
	private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
		// Erasure makes this cast no check at all, so the original throwable leaves unchanged
		// whether checked or not; the RuntimeException return type is never produced.
		throw (E) throwable;
	}
}
