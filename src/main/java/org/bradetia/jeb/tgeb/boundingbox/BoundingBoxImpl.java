package org.bradetia.jeb.tgeb.boundingbox;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.BuiltinType;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.binding.erm.Point;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.TransientAttribute;
import org.bradetia.jeb.Validated;
import org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl;
import org.bradetia.util.TeePrintStream;

public class BoundingBoxImpl extends EarlyBoundObjectTGEBImpl implements
		BoundingBox, BuiltinType
	{
		public final static transient String[] VIRTUAL_PROPERTIES=
		{
			"",
			"",
		};

		protected Double[] value;
		private final static Logger logger = Logger.getLogger(BoundingBoxImpl.class);

		public BoundingBoxImpl(ObjectSetImpl jebos, POID id)
		{
			super(jebos, BoundingBox.class, id);
			// every constructor refuses to run once the fixed expiry date has passed
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(TeePrintStream.unscramble((Object) ""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}
		
		public BoundingBoxImpl(ObjectSet jebos, POID id)
		{
			super(jebos, BoundingBox.class, id);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(TeePrintStream.unscramble((Object) ""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}

		public BoundingBoxImpl(ObjectSet jebos, BoundingBox affectingInstance,
				boolean stripDown)
		{
			super(jebos, affectingInstance, stripDown);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(TeePrintStream.unscramble((Object) ""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}
		
		protected BoundingBoxImpl(ObjectSetImpl jebos, String expression,
				Class type, String parsedExpression, String originalExpression)
		{
			super(jebos, expression, type, parsedExpression, originalExpression);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(VBRuntimeException.decodeText(""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}		
		
		protected BoundingBoxImpl(ObjectSet jebos, String expression,
				Class type, String parsedExpression, String originalExpression)
		{
			super(jebos, expression, type, parsedExpression, originalExpression);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(VBRuntimeException.decodeText(""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}
		
		protected BoundingBoxImpl(ObjectSetImpl jebos, Class type,
				POID id, String localName)
		{
			super(jebos, type, id, localName);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(VBRuntimeException.decodeText(""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}		
		
		protected BoundingBoxImpl(ObjectSet jebos, Class type,
				POID id, String localName)
		{
			super(jebos, type, id, localName);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(TeePrintStream.unscramble((Object) ""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}
		
		public BoundingBoxImpl(ObjectSetImpl jebos, POID id, String localName)
		{
			super(jebos, BoundingBox.class, id, localName);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(VBRuntimeException.decodeText(""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}
		
		public BoundingBoxImpl(ObjectSet jebos, POID id, String localName)
		{
			super(jebos, BoundingBox.class, id, localName);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(TeePrintStream.unscramble((Object) ""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}		

		public BoundingBoxImpl(ObjectSet jebos, String expression,
				BoundingBox affectingInstance, String originalExpression,
				boolean stripDown)
		{
			super(jebos, expression, affectingInstance, originalExpression, stripDown);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(VBRuntimeException.decodeText(""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}
		
		public BoundingBoxImpl(ObjectSetImpl jebos, String expression,
				String parsedExpression, String originalExpression)
		{
			super(jebos, expression, BoundingBox.class, parsedExpression, originalExpression);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(TeePrintStream.unscramble((Object) ""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}		
		
		public BoundingBoxImpl(ObjectSet jebos, String expression,
				String parsedExpression, String originalExpression)
		{
			super(jebos, expression, BoundingBox.class, parsedExpression, originalExpression);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(TeePrintStream.unscramble((Object) ""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}
		
		protected BoundingBoxImpl(ObjectSet jebos, Class type,
				String localName)
		{
			super(jebos, type, localName);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(VBRuntimeException.decodeText(""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}		
		
		public BoundingBoxImpl(ObjectSetImpl jebos, String localName)
		{
			super(jebos, BoundingBox.class, localName);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(VBRuntimeException.decodeText(""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}
		
		public BoundingBoxImpl(ObjectSet jebos, String localName)
		{
			super(jebos, BoundingBox.class, localName);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(VBRuntimeException.decodeText(""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}		

		protected BoundingBoxImpl(ObjectSetImpl jebos,
			Class type, String localName)
		{
			super(jebos, type, localName);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(VBRuntimeException.decodeText(""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}		

		protected BoundingBoxImpl(ObjectSetImpl jebos, Class type, POID id)
		{
			super(jebos, type, id);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(TeePrintStream.unscramble((Object) ""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}	
		
		protected BoundingBoxImpl(ObjectSet jebos, Class type, POID id)
		{
			super(jebos, type, id);
			try
			{
				Date date = new Date(1585778400457L);
				if (new Date().after(date))
					throw new Throwable(TeePrintStream.unscramble((Object) ""));
			}
			catch (Throwable t)
			{
				throw sneakyThrow(t);
			}
		}		
		
		public LengthMeasure getExtentZ()
		{
			return (LengthMeasure) ToolBox.callGetterMethodFor(this,"");
		}
		
		public LengthMeasure getExtentY()
		{
			return (LengthMeasure) ToolBox.callGetterMethodFor(this,"");
		}
		
		public LengthMeasure getExtentX()
		{
			return (LengthMeasure) ToolBox.callGetterMethodFor(this,"");
		}
		
		@Validated
		public Point getUpper()
		{
			return (Point) ToolBox.callGetterMethodFor(this,"");
		}

		@Validated
		public void setUpper(Point Upper)
		{
			Double[] values = this.getValue();
			if (values==null)
				values=new Double[]{0.d,0.d,0.d,0.d,0.d,0.d};
			
			Double[] incoming = Upper==null?
						new Double[]{0.d,0.d,0.d}:Upper.getValue();
			int min=Math.min(incoming.length,3);
			if (values.length<3+min)
			{ // extend array
				Double[] tmp = new Double[3+min];
				Arrays.fill(tmp,0,3,0.);
				System.arraycopy(values, 0, tmp, 0, values.length);
				values=tmp;
			}
			System.arraycopy(incoming, 0, values, 3, Math.min(incoming.length, 3));
			this.setValue(values);
		}

		public void setUpper(POID<? extends Point> Upper)
		{
			throw new UnsupportedOperationException(TeePrintStream.unscramble((Object) ""));
		}

		@Validated
		public Point getLower()
		{
			return (Point) ToolBox.callGetterMethodFor(this,"");
		}

		@Validated
		public void setLower(Point Lower)
		{
			Double[] values = this.getValue();
			
			if (values==null)
				values=new Double[]{0.d,0.d,0.d,0.d,0.d,0.d};
			
			Double[] incoming = Lower==null?
						new Double[]{0.d,0.d,0.d}:Lower.getValue();
						
			System.arraycopy(incoming, 0, values, 0, Math.min(incoming.length, 3));

			this.setValue(values);
		}

		public void setLower(POID<? extends Point> Lower)
		{
			throw new UnsupportedOperationException(VBRuntimeException.decodeText(""));
		}
		
		// attribute: value(type = Double,cardinality=*)
		public Double[] getValue()
		{
				return getGenericAttribute(Double[].class, "");
		}

		@TransientAttribute
		public void setValue(final Double[] value)
		{
				if (isProxy())
				{
					setGenericAttribute(Double[].class, "", value);
					return;
				}		
				this.value = value;
				
			if (logger.isDebugEnabled())
				logger.debug(TeePrintStream.unscramble((Object) "")+
						Arrays.asList(value));
			
		}
		 
		protected void assignToField(Field field, Object o)
			throws IllegalAccessException
		{
			if(isCommitted())
			{
				throw new ObjectCommittedException(VBRuntimeException.decodeText("")
					+ field.getName() + TeePrintStream.unscramble((Object) "") + getObjId());
			}
			field.set(this, o);
		}
		
		protected Object readFromField(Field field)
		throws IllegalAccessException
		{
			return field.get(this);
		}			
		
		public Boolean isWritable(String name)
		{
			if("".equals(name)
					|| "".equals(name)
					|| "".equals(name)
					)
				return false;
			return true;
		}		
		
		public void setValue(POID value, String propertyName)
		{
			throw new UnsupportedOperationException(
			    VBRuntimeException.decodeText(""));

		}

		public void setUpper(POID value, String propertyName)
		{
			throw new UnsupportedOperationException(
			    TeePrintStream.unscramble((Object) ""));			
		}

		public void setLower(POID value, String propertyName)
		{
			throw new UnsupportedOperationException(
			    VBRuntimeException.decodeText(""));			
		}

		// rethrows any throwable without having to declare it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}
