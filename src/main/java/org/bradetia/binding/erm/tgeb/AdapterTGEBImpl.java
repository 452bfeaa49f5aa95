package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Adapter;
import org.bradetia.binding.erm.AdapterType;
import org.bradetia.binding.erm.Organization;
import org.bradetia.binding.erm.Project;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.thread.EventVariable;

public class AdapterTGEBImpl extends ApplicationProcessTGEBImpl implements Adapter {

    protected String application;

    protected String applicationRevision;

    protected String revision;

    protected String target;

    protected String rCID;

    protected Project project;

    protected String provider;

    protected Organization organization;

    protected AdapterType adapterType;

    @Override
    public void setApplicationRevision(String param) {
        if (isProxy()) {
            setGenericAttribute(String.class, "applicationRevision", param);
        } else {
            this.applicationRevision = param;
        }
    }

    @Override
    public void setProject(POID paramPOID, String paramExtentName) {
        if (isProxy()) {
            setGenericAttribute(Project.class, "project", (Project)resolveRefPath("project", paramPOID, paramExtentName));
        } else {
            this.project = (Project)resolveRefPath("project", paramPOID, paramExtentName);
        }
    }

    @Override
    public void setOrganization(POID paramPOID, String paramExtentName) {
        if (isProxy()) {
            setGenericAttribute(Organization.class, "organization", (Organization)resolveRefPath("organization", paramPOID, paramExtentName));
        } else {
            this.organization = (Organization)resolveRefPath("organization", paramPOID, paramExtentName);
        }
    }

    @Override
    public void setAdapterType(AdapterType param) {
        if (isProxy()) {
            setGenericAttribute(AdapterType.class, "adapterType", param);
        } else {
            this.adapterType = param;
        }
    }

    @Override
    public void setOrganization(Organization param) {
        if (isProxy()) {
            setGenericAttribute(Organization.class, "organization", param);
        } else {
            this.organization = param;
        }
    }

    protected AdapterTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID) {
      super(paramObjectSet, paramClass, paramPOID);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    public AdapterTGEBImpl(ObjectSet paramObjectSet, POID paramPOID) {
      super(paramObjectSet, Adapter.class, paramPOID);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    public AdapterTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, String paramString2, String paramString3) {
      super(paramObjectSetImpl, paramString1, Adapter.class, paramString2, paramString3);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    public AdapterTGEBImpl(ObjectSet paramObjectSet, POID paramPOID, String paramExtentName) {
      super(paramObjectSet, Adapter.class, paramPOID, paramExtentName);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    protected AdapterTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID, String paramString) {
      super(paramObjectSetImpl, paramClass, paramPOID, paramString);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public Project getProject() {
        return getGenericAttribute(Project.class, "project");
    }

    protected AdapterTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString1, Class paramClass, String paramString2, String paramString3) {
      super(paramObjectSetImpl, paramString1, paramClass, paramString2, paramString3);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    public AdapterTGEBImpl(ObjectSet paramObjectSet, String paramString, Adapter paramAdapter, String paramString2, boolean paramBoolean) {
      super(paramObjectSet, paramString, paramAdapter, paramString2, paramBoolean);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    protected AdapterTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, String paramString) {
      super(paramObjectSetImpl, paramClass, paramString);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    public AdapterTGEBImpl(ObjectSetImpl paramObjectSetImpl, String paramString) {
      super(paramObjectSetImpl, Adapter.class, paramString);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public AdapterType getAdapterType() {
        return getGenericAttribute(AdapterType.class, "adapterType");
    }

    public AdapterTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID) {
      super(paramObjectSetImpl, Adapter.class, paramPOID);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public void setApplication(String param) {
        if (isProxy()) {
            setGenericAttribute(String.class, "application", param);
        } else {
            this.application = param;
        }
    }

    @Override
    protected void assignToField(Field fld, Object param) throws IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().append(JEBException.decodeString("")).append(fld.getName()).append(EventVariable.decodeString("")).append(getObjId()).toString());
        }
        fld.set(this, param);
    }

    @Override
    public String getProvider() {
        return getGenericAttribute(String.class, "provider");
    }

    @Override
    public String getApplication() {
        return getGenericAttribute(String.class, "application");
    }

    protected AdapterTGEBImpl(ObjectSet paramObjectSet, Class paramClass, String paramString) {
      super(paramObjectSet, paramClass, paramString);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public void setTarget(String param) {
        if (isProxy()) {
            setGenericAttribute(String.class, "target", param);
        } else {
            this.target = param;
        }
    }

    @Override
    protected Object readFromField(Field fld) throws IllegalAccessException {
        return fld.get(this);
    }

    @Override
    public void setProject(Project param) {
        if (isProxy()) {
            setGenericAttribute(Project.class, "project", param);
        } else {
            this.project = param;
        }
    }

    public AdapterTGEBImpl(ObjectSetImpl paramObjectSetImpl, POID paramPOID, String paramExtentName) {
      super(paramObjectSetImpl, Adapter.class, paramPOID, paramExtentName);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public void setProject(POID<? extends Project> paramPOID) {
        if (isProxy()) {
            setGenericAttribute(Project.class, "project", (Project)resolvePOID("project", paramPOID));
        } else {
            this.project = (Project)resolvePOID("project", paramPOID);
        }
    }

    protected AdapterTGEBImpl(ObjectSet paramObjectSet, String paramString1, Class paramClass, String paramString2, String paramString3) {
      super(paramObjectSet, paramString1, paramClass, paramString2, paramString3);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public void setRCID(String param) {
        if (isProxy()) {
            setGenericAttribute(String.class, "", param);
        } else {
            this.rCID = param;
        }
    }

    @Override
    public void setProvider(String param) {
        if (isProxy()) {
            setGenericAttribute(String.class, "provider", param);
        } else {
            this.provider = param;
        }
    }

    public AdapterTGEBImpl(ObjectSet paramObjectSet, String paramString1, String paramString2, String paramString3) {
      super(paramObjectSet, paramString1, Adapter.class, paramString2, paramString3);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public String getApplicationRevision() {
        return getGenericAttribute(String.class, "applicationRevision");
    }

    @Override
    public String getRCID() {
        return getGenericAttribute(String.class, "");
    }

    @Override
    public String getTarget() {
        return getGenericAttribute(String.class, "target");
    }

    @Override
    public void setRevision(String param) {
        if (isProxy()) {
            setGenericAttribute(String.class, "revision", param);
        } else {
            this.revision = param;
        }
    }

    @Override
    public String getRevision() {
        return getGenericAttribute(String.class, "revision");
    }

    public AdapterTGEBImpl(ObjectSet paramObjectSet, String paramString) {
      super(paramObjectSet, Adapter.class, paramString);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    protected AdapterTGEBImpl(ObjectSet paramObjectSet, Class paramClass, POID paramPOID, String paramString) {
      super(paramObjectSet, paramClass, paramPOID, paramString);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public Organization getOrganization() {
        return getGenericAttribute(Organization.class, "organization");
    }

    protected AdapterTGEBImpl(ObjectSetImpl paramObjectSetImpl, Class paramClass, POID paramPOID) {
      super(paramObjectSetImpl, paramClass, paramPOID);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    @Override
    public void setOrganization(POID<? extends Organization> paramPOID) {
        if (isProxy()) {
            setGenericAttribute(Organization.class, "organization", (Organization)resolvePOID("organization", paramPOID));
        } else {
            this.organization = (Organization)resolvePOID("organization", paramPOID);
        }
    }

    public AdapterTGEBImpl(ObjectSet paramObjectSet, Adapter paramAdapter, boolean paramBoolean) {
      super(paramObjectSet, paramAdapter, paramBoolean);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
