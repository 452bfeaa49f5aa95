package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AngleMeasure;
import org.bradetia.binding.erm.Compartment;
import org.bradetia.binding.erm.CompartmentCargoAssignment;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.StringCodec;

public class CompartmentCargoAssignmentTGEBImpl extends CargoAssignmentTGEBImpl implements
		CompartmentCargoAssignment {

		protected Boolean trimmed;
		protected Compartment compartment;
		protected Object actualAngleOfReponse;
		protected Object cargoHeight;



		/**
		 * Creates an instance
		 * @param tgeb the object set
		 * @param proxyId the id of the object in the datastore
		 * @param targetClass the object type
		 * @param refPath the reference path
		*/
		protected CompartmentCargoAssignmentTGEBImpl(ObjectSetImpl tgeb, String proxyId,
                                                     Class targetClass, String refPath,
                                                     String proxyRefPath) {
				super(tgeb, proxyId, targetClass, refPath, proxyRefPath);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(StringCodec.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		protected CompartmentCargoAssignmentTGEBImpl(ObjectSet tgeb, String proxyId,
                                                     Class targetClass, String refPath,
                                                     String proxyRefPath) {
				super(tgeb, proxyId, targetClass, refPath, proxyRefPath);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(ToolBoxNoMethodException.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		/**
		 * Creates an instance
		 * @param tgeb the object set
		 * @param targetClass the object type
		 * @param proxyId the <code>POID</code> of the object in the datastore
		 * @param refPath the reference path
		*/
		protected CompartmentCargoAssignmentTGEBImpl(ObjectSetImpl tgeb, Class targetClass,
				POID proxyId, String refPath) {
				super(tgeb, targetClass,proxyId, refPath);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(StringCodec.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		protected CompartmentCargoAssignmentTGEBImpl(ObjectSet tgeb, Class targetClass,
				POID proxyId, String refPath) {
				super(tgeb, targetClass, proxyId, refPath);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(StringCodec.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		/**
		 * Creates an instance
		 * @param tgeb the object set
		 * @param targetClass the object type
		 * @param proxyId the id of the object in the datastore
		*/
		protected CompartmentCargoAssignmentTGEBImpl(ObjectSetImpl tgeb, Class targetClass,
                                                     String proxyId) {
				super(tgeb, targetClass, proxyId);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(ToolBoxNoMethodException.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		protected CompartmentCargoAssignmentTGEBImpl(ObjectSet tgeb, Class targetClass,
                                                     String proxyId) {
				super(tgeb, targetClass, proxyId);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(ToolBoxNoMethodException.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		/**
		 * Creates an instance
		 * @param tgeb the object set
		 * @param targetClass the object type
		 * @param proxyId the <code>POID</code> of the object in the datastore
		*/
		protected CompartmentCargoAssignmentTGEBImpl(ObjectSetImpl tgeb, Class targetClass,
				POID proxyId) {
				super(tgeb, targetClass, proxyId);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(ToolBoxNoMethodException.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		protected CompartmentCargoAssignmentTGEBImpl(ObjectSet tgeb, Class targetClass,
				POID proxyId) {
				super(tgeb, targetClass, proxyId);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(ToolBoxNoMethodException.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		/**
		 * Creates a copy of the object
		 * @param src source object
		 * @param unchecked is the check for the existence of an original disabled
		*/
		public CompartmentCargoAssignmentTGEBImpl(ObjectSet tgeb, CompartmentCargoAssignment src,
				boolean unchecked) {
				super(tgeb, src, unchecked);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(ToolBoxNoMethodException.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		public CompartmentCargoAssignmentTGEBImpl(ObjectSet tgeb, String proxyId,
				CompartmentCargoAssignment src, String refPath, boolean unchecked) {
				super(tgeb, proxyId, src, refPath, unchecked);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(ToolBoxNoMethodException.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		/**
		 * Creates an instance
		 * @param tgeb the object set
		 * @param proxyId the id of the object in the datastore
		*/
		public CompartmentCargoAssignmentTGEBImpl(ObjectSet tgeb, String proxyId) {
				super(tgeb, CompartmentCargoAssignment.class, proxyId);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(ToolBoxNoMethodException.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		public CompartmentCargoAssignmentTGEBImpl(ObjectSetImpl tgeb, String proxyId) {
				super(tgeb, CompartmentCargoAssignment.class, proxyId);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(StringCodec.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		public CompartmentCargoAssignmentTGEBImpl(ObjectSet tgeb, String proxyId, String refPath,
				String proxyRefPath) {
				super(tgeb, proxyId, CompartmentCargoAssignment.class, refPath, proxyRefPath);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(StringCodec.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		public CompartmentCargoAssignmentTGEBImpl(ObjectSetImpl tgeb, String proxyId, String refPath,
				String proxyRefPath) {
				super(tgeb, proxyId, CompartmentCargoAssignment.class, refPath, proxyRefPath);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(StringCodec.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		/**
		 * Creates an instance
		 * @param tgeb the object set
		 * @param proxyId the <code>POID</code> of the object in the datastore
		*/
		public CompartmentCargoAssignmentTGEBImpl(ObjectSet tgeb, POID proxyId) {
				super(tgeb, CompartmentCargoAssignment.class, proxyId);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(StringCodec.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		/**
		 * Creates an instance from a Reference Path
		 * @param tgeb the object set
		 * @param proxyId the <code>POID</code> of the object in the datastore
		 * @param refPath The reference path
		*/
		public CompartmentCargoAssignmentTGEBImpl(ObjectSetImpl tgeb, POID proxyId,
				String refPath) {
				super(tgeb, CompartmentCargoAssignment.class, proxyId, refPath);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(StringCodec.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		/**
		 * Creates an instance
		 * @param tgeb the object set
		 * @param proxyId the <code>POID</code> of the object in the datastore
		*/
		public CompartmentCargoAssignmentTGEBImpl(ObjectSetImpl tgeb, POID proxyId) {
				super(tgeb, CompartmentCargoAssignment.class, proxyId);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(ToolBoxNoMethodException.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}

		/**
		 * Creates an instance from a Reference Path
		 * @param tgeb the object set
		 * @param proxyId the <code>POID</code> of the object in the datastore
		 * @param refPath The reference path
		*/
		public CompartmentCargoAssignmentTGEBImpl(ObjectSet tgeb, POID proxyId, String refPath) {
				super(tgeb, CompartmentCargoAssignment.class, proxyId, refPath);
				try {
					// not usable after the built-in expiry date
					Date date = new Date(1569967200978L);
					if (new Date().after(date)) {
						throw new Throwable(StringCodec.decode(""));
					}
				}
				catch(Throwable t) {throw rethrow(t);}
		}



		/**
		 * <i>actualAngleOfReponse</i> 
		 *<br>
		 *
		 * @type [0..1] AngleMeasure or Double
		 */
		@Override
		public void setActualAngleOfReponse(AngleMeasure value) {
				if(this.isProxy()) {
					setGenericAttribute(AngleMeasure.class, "actualAngleOfReponse", value);

				} else {
					this.actualAngleOfReponse = (value == null ?null : value.to(AngleMeasure.STANDARD_UNIT));
				}

		}

		@Override
		public void setActualAngleOfReponse(Double value) {
				if(this.isProxy()) {
					setGenericAttribute(Double.class, "actualAngleOfReponse", value);

				} else {
					this.actualAngleOfReponse = value;
				}

		}	



		/**
		 * <i>actualAngleOfReponse</i>
		 * @type [0..1] AngleMeasure
		 */
		@Override
		public AngleMeasure getActualAngleOfReponse() {
				return getGenericAttribute(AngleMeasure.class, "actualAngleOfReponse");
		}

 
		@Override
		protected Object readFromField(Field field) throws IllegalAccessException {
				return field.get(this);
		}

		@Override
		protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if(this.isCommitted()) {
			throw new ObjectCommittedException(ToolBoxNoMethodException.decode("") + field.getName()
					+ StringCodec.decode("") + this.getObjId());
		}
		field.set(this, value);
		}

		/**
		 * <i>compartment</i>
		 */
		@Override
		public Compartment getCompartment() {
				return getGenericAttribute(Compartment.class, "compartment");
		}

		/**
		 * <i>compartment</i>
		 */
		@Override
		public void setCompartment(Compartment value) {
				if(this.isProxy()) {
					setGenericAttribute(Compartment.class, "compartment", value);

				} else {
					this.compartment = value;
				}

		}	

		@Override
		public void setCompartment(POID<? extends Compartment> value) {
				if(this.isProxy()) {
					setGenericAttribute(Compartment.class, "compartment", (Compartment)resolvePOID("compartment", value));

				} else {
					this.compartment = (Compartment)resolvePOID("compartment", value);
				}
		} 

		@Override
		public void setCompartment(POID value, String refPath) {
				if(this.isProxy()) {
					setGenericAttribute(Compartment.class, "compartment", (Compartment)resolveRefPath("compartment", value, refPath));

				} else {
					this.compartment = (Compartment)resolveRefPath("compartment", value, refPath);
				}
		} 


		/**
		 * <i>cargoHeight</i> 
		 *<br>
		 *
		 * @type [0..1] LengthMeasure or Double
		 */
		@Override
		public void setCargoHeight(LengthMeasure value) {
				if(this.isProxy()) {
					setGenericAttribute(LengthMeasure.class, "cargoHeight", value);

				} else {
					this.cargoHeight = (value == null ?null : value.to(LengthMeasure.STANDARD_UNIT));
				}

		}

		@Override
		public void setCargoHeight(Double value) {
				if(this.isProxy()) {
					setGenericAttribute(Double.class, "cargoHeight", value);

				} else {
					this.cargoHeight = value;
				}

		}	



		/**
		 * <i>cargoHeight</i>
		 * @type [0..1] LengthMeasure
		 */
		@Override
		public LengthMeasure getCargoHeight() {
				return getGenericAttribute(LengthMeasure.class, "cargoHeight");
		}

 




		/**
		 * <i>trimmed</i> 
		 *<br>
		 *
		 * @type [0..1] Boolean
		 */
		@Override
		public void setTrimmed(Boolean value) {
				if(this.isProxy()) {
					setGenericAttribute(Boolean.class, "trimmed", value);

				} else {
					this.trimmed = value;
				}

		}



		/**
		 * <i>trimmed</i>
		 * @type [0..1] Boolean
		 */
		@Override
		public Boolean getTrimmed() {
				return getGenericAttribute(Boolean.class, "trimmed");
		}

	 
	static private <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;  // rely on vacuous cast
	}

		
}
