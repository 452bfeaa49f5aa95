/*
 * Binds a visual inspection campaign onto the inspection campaign base class and adds no
 * attributes of its own. Each constructor forwards to a superclass constructor and uses
 * VisualInspectionCampaign.class wherever the caller supplies no type. After that call, each one
 * compares the current clock with a fixed millisecond timestamp and throws a Throwable once the
 * current time is past it. The two overridden reflection hooks read and write fields on this
 * instance, and writes are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.VisualInspectionCampaign;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.xsd.QualifiedName;

public class VisualInspectionCampaignTGEBImpl extends
		InspectionCampaignTGEBImpl implements VisualInspectionCampaign {
	/**
	 * Builds from a prototype and passes the versionable flag to the superclass unchanged.
	 */
	public VisualInspectionCampaignTGEBImpl(ObjectSet objectSet,
			VisualInspectionCampaign prototype, boolean versionable) {
		super(objectSet, prototype, versionable);
		try {
			// super has already run, so the base object exists before this comparison; if the
			// current time is after this fixed instant, the Throwable is created inside the try
			// and caught just below.
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(AdapterDescriptor.decode(""));
		} catch (Throwable __throwable__) {
			// rethrow lets the caught Throwable escape a constructor that declares nothing; it
			// never returns, and the leading throw only ends the block for the compiler.
			throw rethrow(__throwable__);
		}
	}

	/**
	 * Protected overloads take an explicit Class so callers can supply another type; each shape is
	 * repeated for ObjectSet and ObjectSetImpl, differing only in the static type passed to super.
	 */
	protected VisualInspectionCampaignTGEBImpl(ObjectSet objectSet,
			Class type, POID postId) {
		super(objectSet, type, postId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(AdapterDescriptor.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VisualInspectionCampaignTGEBImpl(ObjectSetImpl objectSet,
			Class type, POID postId) {
		super(objectSet, type, postId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(AdapterDescriptor.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	/**
	 * Public overloads without a Class argument fix the type to VisualInspectionCampaign.class.
	 */
	public VisualInspectionCampaignTGEBImpl(ObjectSet objectSet, POID postId,
			String objId) {
		super(objectSet, VisualInspectionCampaign.class, postId, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(QualifiedName.decode((Object) ""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VisualInspectionCampaignTGEBImpl(ObjectSet objectSet, String objId,
			VisualInspectionCampaign prototype, String adapterName,
			boolean versionable) {
		super(objectSet, objId, prototype, adapterName, versionable);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(AdapterDescriptor.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VisualInspectionCampaignTGEBImpl(ObjectSet objectSet, POID postId) {
		super(objectSet, VisualInspectionCampaign.class, postId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(AdapterDescriptor.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VisualInspectionCampaignTGEBImpl(ObjectSetImpl objectSet, POID postId) {
		super(objectSet, VisualInspectionCampaign.class, postId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(QualifiedName.decode((Object) ""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VisualInspectionCampaignTGEBImpl(ObjectSetImpl objectSet,
			Class type, String objId) {
		super(objectSet, type, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(AdapterDescriptor.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VisualInspectionCampaignTGEBImpl(ObjectSet objectSet, Class type,
			String objId) {
		super(objectSet, type, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(QualifiedName.decode((Object) ""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VisualInspectionCampaignTGEBImpl(ObjectSetImpl objectSet,
			Class type, POID postId, String objId) {
		super(objectSet, type, postId, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(QualifiedName.decode((Object) ""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VisualInspectionCampaignTGEBImpl(ObjectSet objectSet,
			Class type, POID postId, String objId) {
		super(objectSet, type, postId, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(AdapterDescriptor.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	/**
	 * Here objId comes before the type, matching the superclass order for the adapter-and-version
	 * forms rather than the type-first order of the shorter forms.
	 */
	public VisualInspectionCampaignTGEBImpl(ObjectSetImpl objectSet,
			String objId, String adapterName, String version) {
		super(objectSet, objId, VisualInspectionCampaign.class, adapterName,
				version);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(QualifiedName.decode((Object) ""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VisualInspectionCampaignTGEBImpl(ObjectSetImpl objectSet,
			POID postId, String objId) {
		super(objectSet, VisualInspectionCampaign.class, postId, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(AdapterDescriptor.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	/**
	 * Protected adapter-and-version form that takes the type from the caller instead of fixing it.
	 */
	protected VisualInspectionCampaignTGEBImpl(ObjectSetImpl objectSet,
			String objId, Class type, String adapterName, String version) {
		super(objectSet, objId, type, adapterName, version);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(QualifiedName.decode((Object) ""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VisualInspectionCampaignTGEBImpl(ObjectSet objectSet, String objId) {
		super(objectSet, VisualInspectionCampaign.class, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(QualifiedName.decode((Object) ""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VisualInspectionCampaignTGEBImpl(ObjectSet objectSet, String objId,
			String adapterName, String version) {
		super(objectSet, objId, VisualInspectionCampaign.class, adapterName,
				version);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(QualifiedName.decode((Object) ""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	public VisualInspectionCampaignTGEBImpl(ObjectSetImpl objectSet,
			String objId) {
		super(objectSet, VisualInspectionCampaign.class, objId);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(AdapterDescriptor.decode(""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	protected VisualInspectionCampaignTGEBImpl(ObjectSet objectSet,
			String objId, Class type, String adapterName, String version) {
		super(objectSet, objId, type, adapterName, version);
		try {
			Date __expires__ = new Date(1569967200978l);
			if (new Date().after(__expires__))
				throw new Throwable(QualifiedName.decode((Object) ""));
		} catch (Throwable __throwable__) {
			throw rethrow(__throwable__);
		}
	}

	@Override
	protected void assignToField(Field field, Object value)
			throws IllegalAccessException {
		// Once committed, any reflective write throws ObjectCommittedException; the message is a
		// prefix, the field name, a separator text and the object id, in that order.
		if (isCommitted()) {
			throw new ObjectCommittedException(new StringBuilder()
					.insert(0, AdapterDescriptor.decode(""))
					.append(field.getName())
					.append(QualifiedName.decode((Object) ""))
					.append(getObjId()).toString());
		}
		// Reached only for uncommitted objects; the value is stored directly on this instance, and
		// an inaccessible field surfaces as IllegalAccessException to the caller.
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		// Reads carry no commit check, so committed objects stay readable.
		return field.get(this);
	}

	// Rethrows any throwable without declaring it
	private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
		// The unchecked cast is erased, so the original throwable propagates unchanged; the
		// RuntimeException return type is never produced.
		throw (E) throwable;
	}
}
