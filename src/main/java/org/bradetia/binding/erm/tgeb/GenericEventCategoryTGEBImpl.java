package org.bradetia.binding.erm.tgeb;

public class GenericEventCategoryTGEBImpl extends StructureNodeTGEBImpl
		implements org.bradetia.binding.erm.GenericEventCategory {

	protected java.util.Set<org.bradetia.binding.erm.GenericEventStateDefinition> states;

	public GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.String name, org.bradetia.binding.erm.GenericEventCategory parent, java.lang.String fsrName, boolean b) {
		/*call to the superclass constructor*/
		super(db, name, parent, fsrName, b);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.lang.NumberRange.decode("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.Class type, org.bradetia.binding.POID poid) {
		/*call to the superclass constructor*/
		super(db, type, poid);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan.decrypt("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.String name, java.lang.Class type, java.lang.String rsrcPath, java.lang.String parentDirPath) {
		/*call to the superclass constructor*/
		super(db, name, type, rsrcPath, parentDirPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.lang.NumberRange.decode("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	@Override
	public void setStates(org.bradetia.binding.POID poid, java.lang.String rsrcPath) {
		if(isProxy()) setGenericAttribute(java.util.Collection.class, "states", (java.util.Set)resolveRefPath("states", poid, rsrcPath));
		else states = (java.util.Set)resolveRefPath("states", poid, rsrcPath) ;
	}

	public GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, org.bradetia.binding.POID poid) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GenericEventCategory.class, poid);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan.decrypt("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, org.bradetia.binding.POID poid, java.lang.String rsrcPath) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GenericEventCategory.class, poid, rsrcPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.lang.NumberRange.decode("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.String name) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GenericEventCategory.class, name);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan.decrypt("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.Class type, java.lang.String name) {
		/*call to the superclass constructor*/
		super(db, type, name);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.lang.NumberRange.decode("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	@Override
	protected java.lang.Object readFromField(java.lang.reflect.Field f) throws java.lang.IllegalAccessException {
		return f.get(this);
	}

	public GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.String name, java.lang.String rsrcPath, java.lang.String parentDirPath) {
		/*call to the superclass constructor*/
		super(db, name, org.bradetia.binding.erm.GenericEventCategory.class, rsrcPath, parentDirPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan.decrypt("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.String name) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GenericEventCategory.class, name);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.lang.NumberRange.decode("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	@Override
	protected void assignToField(java.lang.reflect.Field f, java.lang.Object value) throws java.lang.IllegalAccessException {
		if(this.isCommitted())
			throw new org.bradetia.jeb.ObjectCommittedException((org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan.decrypt("")) + f.getName() + (org.bradetia.lang.NumberRange.decode("")) + getObjId()) ;
		f.set(this, value);
	}

	public GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.String name, java.lang.String rsrcPath, java.lang.String parentDirPath) {
		/*call to the superclass constructor*/
		super(db, name, org.bradetia.binding.erm.GenericEventCategory.class, rsrcPath, parentDirPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan.decrypt("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	@Override
	public void setStates(java.util.Collection stateCollection) {
		if(isProxy()) setGenericAttribute(java.util.Collection.class, "states", (java.util.Set)resolvePOIDs("states", org.bradetia.util.CollectionsHelper.deepCopy(stateCollection, java.util.Set.class)));
		else states = stateCollection==null ? null : (java.util.Set)resolvePOIDs("states", org.bradetia.util.CollectionsHelper.deepCopy(stateCollection, java.util.Set.class)) ;
	}

	public GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSet db, org.bradetia.binding.POID poid) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GenericEventCategory.class, poid);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.lang.NumberRange.decode("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.Class type, org.bradetia.binding.POID poid, java.lang.String rsrcPath) {
		/*call to the superclass constructor*/
		super(db, type, poid, rsrcPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan.decrypt("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSet db, org.bradetia.binding.POID poid, java.lang.String rsrcPath) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GenericEventCategory.class, poid, rsrcPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.lang.NumberRange.decode("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.Class type, org.bradetia.binding.POID poid) {
		/*call to the superclass constructor*/
		super(db, type, poid);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan.decrypt("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.Class type, org.bradetia.binding.POID poid, java.lang.String rsrcPath) {
		/*call to the superclass constructor*/
		super(db, type, poid, rsrcPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.lang.NumberRange.decode("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.String name, java.lang.Class type, java.lang.String rsrcPath, java.lang.String parentDirPath) {
		/*call to the superclass constructor*/
		super(db, name, type, rsrcPath, parentDirPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan.decrypt("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.Class type, java.lang.String name) {
		/*call to the superclass constructor*/
		super(db, type, name);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.lang.NumberRange.decode("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	@Override
	public java.util.Set<org.bradetia.binding.erm.GenericEventStateDefinition> getStates() {
		return getGenericAttribute(java.util.Set.class, "states");
	}

	public GenericEventCategoryTGEBImpl(org.bradetia.jeb.ObjectSet db, org.bradetia.binding.erm.GenericEventCategory parent, boolean lb) {
		/*call to the superclass constructor*/
		super(db, parent, lb);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.geom.algorithms.algorithms2D.GrahamScan.decrypt("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	static private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
			throw (T) t;
	}
}
