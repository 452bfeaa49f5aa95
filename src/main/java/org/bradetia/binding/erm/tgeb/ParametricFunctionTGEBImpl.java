package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.ParametricFunction;
import org.bradetia.component.report.strings.StringCodec;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.IdentFailedException;
import org.bradetia.util.CollectionsHelper;

/**
 * Binding implementation of a Parametric Function.
 */
public class ParametricFunctionTGEBImpl extends InformationObjectTGEBImpl implements ParametricFunction {
   protected Parameter result;
   protected List<Parameter> parameters;

   /**
   * Query the contained result.
   */
   @Override
   public Parameter getResult() {
		return getGenericAttribute(Parameter.class, "result");
   }

   public ParametricFunctionTGEBImpl(ObjectSet objectSet, POID id, String name) {
      super(objectSet, ParametricFunction.class, id,  name);
      // every constructor refuses to create instances once this date has passed
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringCodec.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public ParametricFunctionTGEBImpl(ObjectSetImpl objectSet, String id, String name, String committed) {
      super(objectSet, id, ParametricFunction.class,  name, committed);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(IdentFailedException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected ParametricFunctionTGEBImpl(ObjectSetImpl objectSet, String id, Class extendedClass, String ptypeIdRef, String name) {
      super(objectSet, id, extendedClass, ptypeIdRef, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringCodec.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public ParametricFunctionTGEBImpl(ObjectSetImpl objectSet, String id) {
      super(objectSet, ParametricFunction.class, id);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(IdentFailedException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected ParametricFunctionTGEBImpl(ObjectSet objectSet, String id, Class extendedClass, String ptypeIdRef, String name) {
      super(objectSet, id, extendedClass, ptypeIdRef, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringCodec.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

	@SuppressWarnings("unchecked")
	@Override
	public void setParameters(POID id, String major) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "parameters", (List<Parameter>) resolveRefPath("parameters", id, major));
			return;
		} else {
			parameters = (List<Parameter>) resolveRefPath("parameters", id, major);
		}
	}

   public ParametricFunctionTGEBImpl(ObjectSet objectSet, String id, ParametricFunction copyFrom, String ptypeIdRef, boolean includeAssemblyParts) {
      super(objectSet, id, copyFrom, ptypeIdRef, includeAssemblyParts);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(IdentFailedException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public ParametricFunctionTGEBImpl(ObjectSetImpl objectSet, POID id, String name) {
      super(objectSet, ParametricFunction.class, id,  name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringCodec.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected ParametricFunctionTGEBImpl(ObjectSetImpl objectSet, Class extendedClass, String id) {
      super(objectSet, extendedClass, id);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(IdentFailedException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected ParametricFunctionTGEBImpl(ObjectSetImpl objectSet, Class extendedClass, POID id) {
      super(objectSet, extendedClass, id);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringCodec.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected ParametricFunctionTGEBImpl(ObjectSet objectSet, Class extendedClass, String id) {
      super(objectSet, extendedClass, id);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(IdentFailedException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

	@Override
	public void setResult(POID id, String major) {
		if (isProxy()) {
			setGenericAttribute(Parameter.class, "result", (Parameter) resolveRefPath("result", id, major));
			return;
		} else {
			result = (Parameter) resolveRefPath("result", id, major);
		}
	}

   public ParametricFunctionTGEBImpl(ObjectSetImpl objectSet, POID id) {
      super(objectSet, ParametricFunction.class, id);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringCodec.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

	/**
	 * Query all <code>Parameters</code> the instance has.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Parameter> getParameters() {
		return getGenericAttribute(List.class, "parameters");
	}

   public ParametricFunctionTGEBImpl(ObjectSet objectSet, String id, String name, String committed) {
      super(objectSet, id, ParametricFunction.class,  name, committed);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(IdentFailedException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected ParametricFunctionTGEBImpl(ObjectSet objectSet, Class extendedClass, POID id) {
      super(objectSet, extendedClass, id);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringCodec.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

	@Override
	public void setResult(POID<? extends Parameter> id) {
		if (isProxy()) {
			setGenericAttribute(Parameter.class, "result", (Parameter) resolvePOID("result", id));
			return;
		} else {
			result = (Parameter) resolvePOID("result", id);
		}
	}

	protected ParametricFunctionTGEBImpl(ObjectSetImpl objectSet, Class extendedClass, POID id, String name) {
      super(objectSet, extendedClass, id, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(IdentFailedException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
	protected void assignToField(Field bradetiaField, Object param) throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(StringCodec.decode("")+bradetiaField.getName()+IdentFailedException.decode("")+getObjId());

		bradetiaField.set(this, param);
	}

   public ParametricFunctionTGEBImpl(ObjectSet objectSet, String name) {
      super(objectSet, ParametricFunction.class, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringCodec.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public ParametricFunctionTGEBImpl(ObjectSet objectSet, POID id) {
      super(objectSet, ParametricFunction.class, id);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(IdentFailedException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

	@SuppressWarnings("unchecked")
	@Override
	public void setParameters(Collection param) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "parameters", (List<Parameter>) resolvePOIDs("parameters", CollectionsHelper.deepCopy(param, List.class)));
			return;
		} else {
			parameters  = param == null ? null : (List<Parameter>) resolvePOIDs("parameters", CollectionsHelper.deepCopy(param, List.class));
		}
	}

	/**
	 * Sets the contained result.
	 */
	@Override
	public void setResult(Parameter param) {
		if (isProxy()) {
			setGenericAttribute(Parameter.class, "result", param);
			return;
		} else {
			result = param;
		}
	}

	@Override
	protected Object readFromField(Field bradetiaField) throws IllegalAccessException {
		return bradetiaField.get(this);
	}

	protected ParametricFunctionTGEBImpl(ObjectSet objectSet, Class extendedClass, POID id, String name) {
      super(objectSet, extendedClass, id, name);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(StringCodec.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

	public ParametricFunctionTGEBImpl(ObjectSet objectSet, ParametricFunction copyFrom, boolean includeAssemblyParts) {
      super(objectSet, copyFrom, includeAssemblyParts);
      try {
         Date date = new Date(1569967200978L);
         if (new Date().after(date)) {
            throw new Throwable(IdentFailedException.decode(""));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

	/**
	 * Rethrows any throwable without declaring it; never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
