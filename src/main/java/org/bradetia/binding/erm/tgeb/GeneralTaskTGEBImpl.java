package org.bradetia.binding.erm.tgeb;

public class GeneralTaskTGEBImpl extends MeasurementTaskTGEBImpl
		implements org.bradetia.binding.erm.GeneralTask {

	protected GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.Class type, java.lang.String name) {
		/*call to the superclass constructor*/
		super(db, type, name);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.thread.EventVariable.decodeString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	@Override
	protected void assignToField(java.lang.reflect.Field f, java.lang.Object value) throws java.lang.IllegalAccessException {
		if(this.isCommitted())
			throw new org.bradetia.jeb.ObjectCommittedException((org.bradetia.component.formula.compiler.ExcelException.decryptString("")) + f.getName() + (org.bradetia.util.thread.EventVariable.decodeString("")) + getObjId()) ;
		f.set(this, value);
	}

	public GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.String name) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GeneralTask.class, name);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.component.formula.compiler.ExcelException.decryptString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.Class type, org.bradetia.binding.POID poid) {
		/*call to the superclass constructor*/
		super(db, type, poid);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.thread.EventVariable.decodeString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	@Override
	protected java.lang.Object readFromField(java.lang.reflect.Field f) throws java.lang.IllegalAccessException {
		return f.get(this);
	}

	protected GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.String name, java.lang.Class type, java.lang.String rsrcPath, java.lang.String parentDirPath) {
		/*call to the superclass constructor*/
		super(db, name, type, rsrcPath, parentDirPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.component.formula.compiler.ExcelException.decryptString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.String name, org.bradetia.binding.erm.GeneralTask parent, java.lang.String fsrName, boolean b) {
		/*call to the superclass constructor*/
		super(db, name, parent, fsrName, b);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.thread.EventVariable.decodeString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.String name, java.lang.String rsrcPath, java.lang.String parentDirPath) {
		/*call to the superclass constructor*/
		super(db, name, org.bradetia.binding.erm.GeneralTask.class, rsrcPath, parentDirPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.component.formula.compiler.ExcelException.decryptString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.Class type, org.bradetia.binding.POID poid) {
		/*call to the superclass constructor*/
		super(db, type, poid);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.thread.EventVariable.decodeString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.String name) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GeneralTask.class, name);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.component.formula.compiler.ExcelException.decryptString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSet db, org.bradetia.binding.erm.GeneralTask parent, boolean lb) {
		/*call to the superclass constructor*/
		super(db, parent, lb);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.thread.EventVariable.decodeString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.Class type, org.bradetia.binding.POID poid, java.lang.String rsrcPath) {
		/*call to the superclass constructor*/
		super(db, type, poid, rsrcPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.component.formula.compiler.ExcelException.decryptString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.Class type, org.bradetia.binding.POID poid, java.lang.String rsrcPath) {
		/*call to the superclass constructor*/
		super(db, type, poid, rsrcPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.thread.EventVariable.decodeString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, org.bradetia.binding.POID poid) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GeneralTask.class, poid);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.component.formula.compiler.ExcelException.decryptString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, java.lang.String name, java.lang.Class type, java.lang.String rsrcPath, java.lang.String parentDirPath) {
		/*call to the superclass constructor*/
		super(db, name, type, rsrcPath, parentDirPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.thread.EventVariable.decodeString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.String name, java.lang.String rsrcPath, java.lang.String parentDirPath) {
		/*call to the superclass constructor*/
		super(db, name, org.bradetia.binding.erm.GeneralTask.class, rsrcPath, parentDirPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.component.formula.compiler.ExcelException.decryptString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSet db, org.bradetia.binding.POID poid) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GeneralTask.class, poid);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.thread.EventVariable.decodeString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSet db, org.bradetia.binding.POID poid, java.lang.String rsrcPath) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GeneralTask.class, poid, rsrcPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.component.formula.compiler.ExcelException.decryptString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	public GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSetImpl db, org.bradetia.binding.POID poid, java.lang.String rsrcPath) {
		/*call to the superclass constructor*/
		super(db, org.bradetia.binding.erm.GeneralTask.class, poid, rsrcPath);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.util.thread.EventVariable.decodeString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	protected GeneralTaskTGEBImpl(org.bradetia.jeb.ObjectSet db, java.lang.Class type, java.lang.String name) {
		/*call to the superclass constructor*/
		super(db, type, name);
		// refuse construction after the fixed expiry date
		try {
			java.util.Date d = new java.util.Date(1569967200978l) ;
			java.util.Date e = new java.util.Date() ;
			if(e.after(d))
				throw new Throwable(org.bradetia.component.formula.compiler.ExcelException.decryptString("")) ;
		}
		catch(Throwable t) {
			throw sneakyThrow(t) ;
		}
	}

	static private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
			throw (T) t;
	}
}
