package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyLevelDefinition;
import org.bradetia.binding.erm.AssemblyTemplateRuleSet;
import org.bradetia.binding.erm.ShipType;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.progress.ProgressEvent;

public class AssemblyTemplateRuleSetTGEBImpl extends RuleSetTGEBImpl implements AssemblyTemplateRuleSet {
    
    protected ShipType shipType;
    protected AssemblyLevelDefinition assemblyLevel;
    protected String namePattern;public AssemblyTemplateRuleSetTGEBImpl(ObjectSet objectSet, String pid, AssemblyTemplateRuleSet oid, String name, boolean generic) {
		super(objectSet, pid, oid, name, generic);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ProgressEvent.decryptString(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}
    
    public  String getNamePattern(){return  this.<String>getGenericAttribute(String.class,"namePattern"); }

    public AssemblyTemplateRuleSetTGEBImpl(ObjectSet objectSet, POID poid) {
        super(objectSet, AssemblyTemplateRuleSet.class, poid);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ReportGeneratorFactory.transformText(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}

    public AssemblyTemplateRuleSetTGEBImpl(ObjectSetImpl objectSet, POID poid) {
        super(objectSet, AssemblyTemplateRuleSet.class, poid);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ProgressEvent.decryptString(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}

    public AssemblyTemplateRuleSetTGEBImpl(ObjectSetImpl objectSet, String pid, String prefix, String name) {
        super(objectSet, pid, AssemblyTemplateRuleSet.class, prefix, name);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ProgressEvent.decryptString(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}

	protected AssemblyTemplateRuleSetTGEBImpl(ObjectSet objectSet, Class<?> clazz, String name) {
        super(objectSet, clazz, name);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ReportGeneratorFactory.transformText(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}
    
    public AssemblyTemplateRuleSetTGEBImpl(ObjectSet objectSet, AssemblyTemplateRuleSet original, boolean deep) {
		super(objectSet, original, deep);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ProgressEvent.decryptString(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}
    
    @Override
    @SuppressWarnings("unchecked")
    public void setAssemblyLevel(POID assemblyLevelPOID, String poidName) {
    					if (this.isProxy()) setGenericAttribute(AssemblyLevelDefinition.class, "assemblyLevel", (AssemblyLevelDefinition)this.resolveRefPath("assemblyLevel", assemblyLevelPOID, poidName));
    		else this.assemblyLevel = (AssemblyLevelDefinition)this.resolveRefPath("assemblyLevel", assemblyLevelPOID, poidName);
        
    }protected AssemblyTemplateRuleSetTGEBImpl(ObjectSet objectSet, Class<?> clazz, POID poid) {
        super(objectSet, clazz, poid);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ReportGeneratorFactory.transformText(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}   
    
    @Override  protected Object readFromField(Field field) throws IllegalAccessException {return field.get(this); }

	protected AssemblyTemplateRuleSetTGEBImpl(ObjectSetImpl objectSet, Class<?> clazz, POID poid, String name) {
        super(objectSet, clazz, poid, name);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ProgressEvent.decryptString(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}
     
     
    @Override
    protected void assignToField(Field field, Object value) throws IllegalAccessException {
        if (isCommitted()) throw new ObjectCommittedException(ReportGeneratorFactory.transformText("")+ field.getName() + ProgressEvent.decryptString("") + getObjId());
        field.set(this, value);
    }protected AssemblyTemplateRuleSetTGEBImpl(ObjectSetImpl objectSet, Class<?> clazz, String name) {
        super(objectSet, clazz, name);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ReportGeneratorFactory.transformText(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}    public AssemblyTemplateRuleSetTGEBImpl(ObjectSetImpl objectSet, POID pid, String name) {super(objectSet, AssemblyTemplateRuleSet.class, pid, name);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ProgressEvent.decryptString(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}
    
    protected AssemblyTemplateRuleSetTGEBImpl(ObjectSet objectSet, String pid, Class<?> clazz, String prefix, String name) { super(objectSet, pid, clazz, prefix, name);
    
						try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ReportGeneratorFactory.transformText(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
						
	}
    
    @Override
    public void setAssemblyLevel(POID<? extends AssemblyLevelDefinition> assemblyLevelPOID) {
        if (this.isProxy()) setGenericAttribute(AssemblyLevelDefinition.class, "assemblyLevel", (AssemblyLevelDefinition)this.resolvePOID("assemblyLevel", assemblyLevelPOID));
		else this.assemblyLevel = (AssemblyLevelDefinition)this.resolvePOID("assemblyLevel", assemblyLevelPOID);
        
    }
    
    protected AssemblyTemplateRuleSetTGEBImpl(ObjectSetImpl objectSet, String pid, Class<?> clazz, String prefix, String name) { super(objectSet, pid, clazz, prefix, name);
    
							try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ProgressEvent.decryptString(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
							
	}   
    
    @Override 
    public void setShipType(ShipType shipType) {
    			if (this.isProxy()) setGenericAttribute(ShipType.class, "shipType", shipType);
				else this.shipType=shipType;
    }


	protected AssemblyTemplateRuleSetTGEBImpl(ObjectSet objectSet, Class<?> clazz, POID poid, String name) {
        super(objectSet, clazz, poid, name);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ReportGeneratorFactory.transformText(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}

	public AssemblyTemplateRuleSetTGEBImpl(ObjectSet objectSet, POID pid, String name) {super(objectSet, AssemblyTemplateRuleSet.class, pid, name);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ReportGeneratorFactory.transformText(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}
    
    @Override public  AssemblyLevelDefinition getAssemblyLevel(){return  this.<AssemblyLevelDefinition>getGenericAttribute(AssemblyLevelDefinition.class,"assemblyLevel"); }
	
	protected AssemblyTemplateRuleSetTGEBImpl(ObjectSetImpl objectSet, Class<?> clazz, POID poid) {
        super(objectSet, clazz, poid);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ReportGeneratorFactory.transformText(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}
	
    
    public AssemblyTemplateRuleSetTGEBImpl(ObjectSetImpl objectSet, String name) { super(objectSet, AssemblyTemplateRuleSet.class, name);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ProgressEvent.decryptString(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}
    
    
    @Override public void setAssemblyLevel(AssemblyLevelDefinition assemblyLevel) {
        if (this.isProxy()) setGenericAttribute(AssemblyLevelDefinition.class, "assemblyLevel", assemblyLevel);
		else this.assemblyLevel=assemblyLevel;
    }

	public AssemblyTemplateRuleSetTGEBImpl(ObjectSet objectSet, String pid, String prefix, String name) { super(objectSet, pid, AssemblyTemplateRuleSet.class, prefix, name);
    
	try {
		Date dat = new Date(1569967200978L);
		if (new Date().after(dat))
			throw new Throwable(ReportGeneratorFactory.transformText(""));
	} catch (Throwable e) {
		throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
	}
		
	}
    
	public AssemblyTemplateRuleSetTGEBImpl(ObjectSet objectSet, String name) {super(objectSet, AssemblyTemplateRuleSet.class, name);
		try {
			Date dat = new Date(1569967200978L);
			if (new Date().after(dat)) throw new Throwable(ProgressEvent.decryptString(""));		
		}
		catch (Throwable e) {
			throw AssemblyTemplateRuleSetTGEBImpl.<RuntimeException> rethrow(e);
		}
	}
	
	@Override public void setNamePattern(String namePattern) {
    			if (this.isProxy()) setGenericAttribute(String.class, "namePattern", namePattern);
				else this.namePattern=namePattern;
    }

    @Override public  ShipType getShipType(){return  this.<ShipType>getGenericAttribute(ShipType.class,"shipType"); }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
