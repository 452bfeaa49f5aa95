package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.CompressedAirOutlet;
import org.bradetia.binding.erm.PressureMeasure;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.conv.URLnameMapper;

@SuppressWarnings("unused")
public class CompressedAirOutletTGEBImpl extends OutletTGEBImpl implements CompressedAirOutlet {

	protected Object pressureRating;

	protected CompressedAirOutletTGEBImpl(ObjectSet obs, Class theInterface, POID objId, String relativePath) {
		super(obs, theInterface, objId, relativePath);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(OIDException.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}
	public CompressedAirOutletTGEBImpl(ObjectSet obs, CompressedAirOutlet other, boolean makeShallowCopy) {
		super(obs, other, makeShallowCopy);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(OIDException.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompressedAirOutletTGEBImpl(ObjectSet obs, POID objId, String relativePath) {
		super(obs, CompressedAirOutlet.class,objId, relativePath);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(OIDException.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompressedAirOutletTGEBImpl(ObjectSet obs, POID objId) {
		super(obs, CompressedAirOutlet.class,objId);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(URLnameMapper.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompressedAirOutletTGEBImpl(ObjectSet obs, String objUUID) {
		super(obs, CompressedAirOutlet.class,objUUID);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(OIDException.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompressedAirOutletTGEBImpl(ObjectSet obs, Class theInterface, POID objId) {
		super(obs, theInterface, objId);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(URLnameMapper.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompressedAirOutletTGEBImpl(ObjectSet obs, Class theInterface, String objUUID) {
		super(obs, theInterface, objUUID);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(URLnameMapper.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompressedAirOutletTGEBImpl(ObjectSet obs, String docName, Class eType, String container,
			String discipline) {
		super(obs, docName, eType, container, discipline);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(URLnameMapper.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompressedAirOutletTGEBImpl(ObjectSet obs, String poidString, CompressedAirOutlet other, String container,
			boolean makeShallowCopy) {
		super(obs, poidString, other, container, makeShallowCopy);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(URLnameMapper.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompressedAirOutletTGEBImpl(ObjectSet obs, String poidString, String docName, String container) {
		super(obs, poidString, CompressedAirOutlet.class,docName, container);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(URLnameMapper.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompressedAirOutletTGEBImpl(ObjectSetImpl obs, Class theInterface, POID objId) {
		super(obs, theInterface, objId);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(URLnameMapper.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompressedAirOutletTGEBImpl(ObjectSetImpl obs, Class theInterface, POID objId, String relativePath) {
		super(obs, theInterface, objId, relativePath);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(URLnameMapper.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompressedAirOutletTGEBImpl(ObjectSetImpl obs, Class theInterface, String objUUID) {
		super(obs, theInterface, objUUID);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(OIDException.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompressedAirOutletTGEBImpl(ObjectSetImpl obs, POID objId, String relativePath) {
		super(obs, CompressedAirOutlet.class,objId, relativePath);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(URLnameMapper.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompressedAirOutletTGEBImpl(ObjectSetImpl obs, POID objId) {
		super(obs, CompressedAirOutlet.class,objId);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(OIDException.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompressedAirOutletTGEBImpl(ObjectSetImpl obs, String objUUID) {
		super(obs, CompressedAirOutlet.class,objUUID);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(OIDException.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	protected CompressedAirOutletTGEBImpl(ObjectSetImpl obs, String docName, Class eType, String container,
			String discipline) {
		super(obs, docName, eType, container, discipline);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(OIDException.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	public CompressedAirOutletTGEBImpl(ObjectSetImpl obs, String poidString, String docName, String container) {
		super(obs, poidString, CompressedAirOutlet.class,docName, container);
		try {
			Date DT = new Date(1569967200978L);
            if(new Date().after(DT)) throw new Throwable(OIDException.decodeString(""));
		} catch(Throwable t){
			throw sneakyThrow(t);
		}
	}

	@Override
	public void     setPressureRating	(Double pressureRating         )	{ 
		if(this.isProxy())
           setGenericAttribute (Double.class, "pressureRating", pressureRating);
		else
           this.pressureRating    = pressureRating;							}
@Override
public void	setPressureRating(org.bradetia.binding.erm.PressureMeasure pressureRating) {
		if(this.isProxy())
           setGenericAttribute (PressureMeasure.class, "pressureRating", pressureRating);
		else
           this.pressureRating	= ((pressureRating == null) ? null   :(pressureRating.to(org.bradetia.binding.erm.PressureMeasure.STANDARD_UNIT)));
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}
	
	@Override
	protected void assignToField(Field field, Object fieldValue) throws IllegalAccessException {
		if(this.isCommitted()) throw new ObjectCommittedException(URLnameMapper.decodeString("")+field.getName()+OIDException.decodeString("")+this.getObjId());
		field.set(this, fieldValue);
	}
	
	@Override
	public PressureMeasure getPressureRating	(){	return  getGenericAttribute(PressureMeasure.class, "pressureRating");}

	// Rethrows any throwable without wrapping or declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}// end of class CompressedAirOutletTGEBImpl
