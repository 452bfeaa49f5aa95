/*
 * Binds the AddedMaterial interface onto the SteelFeatureTGEBImpl base through constructors that
 * forward each mix of object set, POID, class, names, template and committed flag to the matching
 * super constructor. After the super call, each constructor compares the current clock with a
 * fixed instant and, once past it, throws a Throwable whose message comes from TextDecoder or
 * Segment decoding. sneakyThrow carries that checked Throwable out of the constructor without a
 * throws clause. The two field overrides read and write this object's own fields by reflection,
 * and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AddedMaterial;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.geom.Segment;
import org.bradetia.util.text.TextDecoder;

public class AddedMaterialTGEBImpl extends SteelFeatureTGEBImpl implements AddedMaterial {

	/**
	 * Forwards the set, POID and component class name to the base with AddedMaterial.class as the
	 * bound interface. Like every constructor here, the date check runs only after super returns,
	 * so the base is already initialised when the throw happens, and the caller never receives the
	 * reference.
	 */
	public AddedMaterialTGEBImpl(ObjectSet set, POID poid,String componentClazzName) {
		super(set,AddedMaterial.class, poid,componentClazzName);
		try {
			// Date.after is strict: a clock reading of exactly 1569967200978 ms passes the check,
			// while 1569967200979 ms makes it throw.
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				// The Throwable is created inside the try, so the catch below receives it, along
				// with anything the decode call throws, and rethrows it unchanged.
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			// Writing throw in front of sneakyThrow tells the compiler this path ends, even though
			// sneakyThrow does the throwing itself and never returns.
			throw sneakyThrow(thrown);
		}
	}

    /**
     * ObjectSetImpl overload of the reference-field constructor; the class argument sits between
     * the reference and label names to match the base signature.
     */
    public AddedMaterialTGEBImpl(ObjectSetImpl set, String referenceFieldName, String labelFieldName, String asComponentsFieldName) {
        super(set,referenceFieldName,AddedMaterial.class,labelFieldName,asComponentsFieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

	/**
	 * Protected variants that take a Class let subclasses bind an interface other than
	 * AddedMaterial while still passing through the same date check.
	 */
	protected AddedMaterialTGEBImpl(ObjectSetImpl set, Class clazz, POID poid,String componentClazzName) {
		super(set, clazz, poid,componentClazzName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AddedMaterialTGEBImpl(ObjectSet set, Class clazz, POID poid,String componentClazzName) {
		super(set, clazz, poid, componentClazzName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AddedMaterialTGEBImpl(ObjectSet set, POID poid) {
		super(set, AddedMaterial.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

    public AddedMaterialTGEBImpl(ObjectSet set, String componentClazzName) {
        super(set, AddedMaterial.class, componentClazzName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(TextDecoder.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AddedMaterialTGEBImpl(ObjectSet set, String referenceFieldName, String labelFieldName, String asComponentsFieldName) {
        super (set,referenceFieldName,AddedMaterial.class, labelFieldName, asComponentsFieldName);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(Segment.decode(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

	/**
	 * Copies from a template under a new name; ignoreCommitted goes to the base unchanged, so any
	 * handling of a committed template happens there.
	 */
	public AddedMaterialTGEBImpl(ObjectSet set, String name,AddedMaterial template, String referenceFieldName, boolean ignoreCommitted) {

	    super(set, name, template,referenceFieldName,ignoreCommitted);
	    try {
	        Date date = new Date(1569967200978L);
	        if (new Date().after(date)) {
	            throw new Throwable(Segment.decode(""));
	        }
	    } catch (Throwable thrown) {
	        throw sneakyThrow(thrown);
	    }
	}

	protected AddedMaterialTGEBImpl(ObjectSetImpl set, Class clazz, POID poid) {
		super(set, clazz, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AddedMaterialTGEBImpl(ObjectSetImpl set, Class clazz, String name) {
		super(set, clazz, name);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AddedMaterialTGEBImpl(ObjectSetImpl set, String name,Class klass, String label, String attributeName) {
		super(set, name, klass, label, attributeName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AddedMaterialTGEBImpl(ObjectSet set, Class clazz, String componentClazzName) {
		super(set, clazz, componentClazzName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AddedMaterialTGEBImpl(ObjectSet set, Class clazz, POID poid) {
		super(set, clazz, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected AddedMaterialTGEBImpl(ObjectSet set, String name, Class klass, String label, String attributeName) {
		super(set, name, klass, label, attributeName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AddedMaterialTGEBImpl(ObjectSetImpl set, String componentClazzName) {
		super(set, AddedMaterial.class, componentClazzName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Template copy without a name or reference field, again leaving the committed-template
	 * decision to the base.
	 */
	public AddedMaterialTGEBImpl(ObjectSet set, AddedMaterial template, boolean ignoreCommitted) {
		super(set, template, ignoreCommitted);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AddedMaterialTGEBImpl(ObjectSetImpl set, POID poid) {
		super(set, AddedMaterial.class, poid);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(Segment.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AddedMaterialTGEBImpl(ObjectSetImpl set, POID poid, String componentClazzName) {
		super(set, AddedMaterial.class, poid, componentClazzName);
		try {
			Date date = new Date(1569967200978L);
			if (new Date().after(date)) {
				throw new Throwable(TextDecoder.decode(""));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        // Reads the field by reflection on this instance; an IllegalAccessException passes
        // straight to the caller, as declared.
        return field.get(this);
    }

    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        // Once committed, the object is read-only: the write is refused before field.set runs, so
        // the field keeps its committed value.
        if (isCommitted()) {
            // The message is built from a decoded prefix, the field name, a decoded separator and
            // then the object id; insert at position 0 of an empty builder acts as a plain append.
            throw new ObjectCommittedException
                    (new StringBuilder().insert(0, TextDecoder.decode("")).append(field.getName()).append(Segment.decode("")).append(this.getObjId()).toString());
        }
        // Reached only for uncommitted objects; reflection writes the value into this instance's
        // field.
        field.set(this, value);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into no runtime check, so a checked Throwable leaves here
        // without a throws clause at the call site; the RuntimeException return type exists only
        // so that callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
