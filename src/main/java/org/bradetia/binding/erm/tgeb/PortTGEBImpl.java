/*
 * Binds the Port interface onto the FeatureTGEBImpl base class, mirroring the point binding. Each
 * constructor forwards to a FeatureTGEBImpl constructor, supplying Port.class when the caller
 * passes no class token. It then throws once the clock is past the same fixed instant. Unlike the
 * point binding, this class writes and reads reflected fields itself, and it rejects writes once
 * the object reports it is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Port;
import org.bradetia.directory.auth.keystore.CertificateKeyReader;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

public class PortTGEBImpl extends FeatureTGEBImpl implements Port{

	/**
	 * Copy constructor: toClone and isVid go to FeatureTGEBImpl, and the clock check follows as in
	 * every other constructor here.
	 */
	public PortTGEBImpl(ObjectSet set, Port toClone, boolean isVid) {
		super(set, toClone, isVid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(ObjectNotFoundException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public PortTGEBImpl(ObjectSetImpl set, String vid, String name, String etag) {
		super(set, vid, Port.class, name, etag);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				// The cast to Object makes the call resolve to an xorString overload that accepts
				// Object; the resulting string only becomes the Throwable's message.
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Protected forms take a class token so a subclass can pass its own type instead of
	 * Port.class.
	 */
	protected PortTGEBImpl(ObjectSet set, Class clazz, POID metaPoid, String peer) {
		super(set, clazz, metaPoid, peer);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public PortTGEBImpl(ObjectSetImpl set, POID oid, String peer) {
		super(set, Port.class, oid, peer);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected PortTGEBImpl(ObjectSetImpl set, Class clazz, String vid) {
		super(set, clazz, vid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(ObjectNotFoundException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public PortTGEBImpl (ObjectSet set, POID oid, String peer) {
		super(set, Port.class, oid, peer);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	protected void assignToField(Field fld, Object fieldValue) throws IllegalAccessException {
		// Any write after commit is rejected with ObjectCommittedException, so field assignment
		// has to happen before the object is committed. The message joins two fixed strings around
		// the field name, followed by getObjId().
		if (isCommitted()) {
			throw new ObjectCommittedException(CertificateKeyReader.xorString((Object) "") + fld.getName() + ObjectNotFoundException.xorString("") + getObjId());
		} else {
			// Field.set writes directly onto this instance and throws IllegalAccessException if
			// the field cannot be written; the method passes that exception on to its caller.
			fld.set(this, fieldValue);
		}
	}

	protected PortTGEBImpl(ObjectSet set, Class clazz, POID metaPoid) {
		super(set, clazz, metaPoid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	protected Object readFromField(Field fld) throws IllegalAccessException {
		// Reads are allowed whether or not the object is committed, unlike assignToField.
		return fld.get(this);
	}
	public PortTGEBImpl(ObjectSetImpl set, String id) {
		super(set, Port.class, id);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(ObjectNotFoundException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	public PortTGEBImpl(ObjectSetImpl set, POID poid) {
		super(set, Port.class, poid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(ObjectNotFoundException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	protected PortTGEBImpl(ObjectSetImpl set, Class clazz, POID metaPoid, String peer) {
		super(set, clazz, metaPoid, peer);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(ObjectNotFoundException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	/**
	 * The second and fourth strings, named name and prefix here, fill the same base slots that
	 * other constructors fill with vid and name.
	 */
	protected PortTGEBImpl(ObjectSet set, String name, Class clazz, String prefix, String etag) {
		super(set, name, clazz, prefix, etag);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	public PortTGEBImpl(ObjectSet set, String vid) {
		super(set, Port.class, vid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(ObjectNotFoundException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	public PortTGEBImpl(ObjectSet set, POID metaPoid) {
		super(set, Port.class, metaPoid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(ObjectNotFoundException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	public PortTGEBImpl(ObjectSet set, String vid, String name, String etag) {
		super(set, vid, Port.class, name, etag);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected PortTGEBImpl (ObjectSetImpl set, Class clazz, POID oid) {
		super(set, clazz, oid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(ObjectNotFoundException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	protected PortTGEBImpl(ObjectSetImpl set, String vid, Class clazz, String name, String etag) {
		super(set, vid, clazz, name, etag);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	protected PortTGEBImpl(ObjectSet set, Class clazz, String vid) {
		super(set, clazz, vid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(ObjectNotFoundException.xorString(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	/**
	 * Second copy form, carrying a name and etag alongside the source port; its class token comes
	 * from FeatureTGEBImpl's copy handling.
	 */
	public PortTGEBImpl (ObjectSet set, String name, Port port, String etag, boolean isVid) {
		super(set, name, port, etag, isVid);
		try {
			Date then = new Date(1569967200978l);
			if (new Date().after(then)) {
				throw new Throwable(CertificateKeyReader.xorString((Object) ""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast to T is erased at runtime, so t is thrown unchanged; callers infer T as
		// RuntimeException and need no throws clause even when t is checked, as the Throwable
		// built in each constructor is.
		throw (T) t;
	}
}
