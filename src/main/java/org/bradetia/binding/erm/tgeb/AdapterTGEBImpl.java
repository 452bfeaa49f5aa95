/*
 * Implements the Adapter binding on top of ApplicationProcessTGEBImpl, holding nine attributes:
 * application, applicationRevision, revision, target, rCID, project, provider, organization and
 * adapterType. Each setter checks isProxy(): a proxy passes the value to setGenericAttribute under
 * the attribute's name, while a plain instance writes its own field. Every getter reads through
 * getGenericAttribute using the same name strings, and those strings match the field names
 * exactly. The reflective hooks assignToField and readFromField give the superclass field access,
 * and the write hook refuses changes once the object is committed. Every constructor delegates to
 * a matching superclass constructor and then compares the current time with a fixed instant,
 * failing once it is past.
 */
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

    /**
     * Backing fields are written directly only when the instance is not a proxy. The getters never
     * read them directly, only through getGenericAttribute.
     */
    protected String application;

    protected String applicationRevision;

    protected String revision;

    protected String target;

    protected String rCID;

    /**
     * Project and organization are held as resolved objects, not POIDs. The POID overloads of
     * setProject and setOrganization resolve the reference before storing it.
     */
    protected Project project;

    protected String provider;

    protected Organization organization;

    protected AdapterType adapterType;

    @Override
    public void setApplicationRevision(String value) {
        // Every setter here follows this branch pattern. A proxy hands the value to
        // setGenericAttribute, keyed by the field name. Otherwise the field is assigned directly,
        // and that write does not pass through assignToField or its committed check.
        if (isProxy()) {
            setGenericAttribute(String.class, "applicationRevision", value);
        } else {
            this.applicationRevision = value;
        }
    }

    @Override
    public void setProject(POID poid, String refPath) {
        // The reference is resolved from the POID and refPath by resolveRefPath under the name
        // "project", then cast to Project. The cast throws ClassCastException if the resolved
        // object is of another type. In the proxy branch, resolution happens before
        // setGenericAttribute is called.
        if (isProxy()) {
            setGenericAttribute(Project.class, "project", (Project)resolveRefPath("project", poid, refPath));
        } else {
            this.project = (Project)resolveRefPath("project", poid, refPath);
        }
    }

    @Override
    public void setOrganization(POID poid, String refPath) {
        // Same as the refPath overload of setProject, but resolved under "organization" and cast
        // to Organization.
        if (isProxy()) {
            setGenericAttribute(Organization.class, "organization", (Organization)resolveRefPath("organization", poid, refPath));
        } else {
            this.organization = (Organization)resolveRefPath("organization", poid, refPath);
        }
    }

    @Override
    public void setAdapterType(AdapterType value) {
        if (isProxy()) {
            setGenericAttribute(AdapterType.class, "adapterType", value);
        } else {
            this.adapterType = value;
        }
    }

    @Override
    public void setOrganization(Organization value) {
        if (isProxy()) {
            setGenericAttribute(Organization.class, "organization", value);
        } else {
            this.organization = value;
        }
    }

    /**
     * Protected constructors take the concrete type so a subclass can pass its own class. The
     * public ones fix the type to Adapter.class. Every constructor, public or protected, runs the
     * same time check after the superclass constructor returns.
     */
    protected AdapterTGEBImpl(ObjectSet os, Class type, POID poid) {
      super(os, type, poid);
      try {
        // The current time is compared with a fixed millisecond instant. Once the clock is past
        // it, a Throwable is created and rethrown unchecked, so construction fails without any
        // declared exception. Before that instant the try block finishes and nothing is thrown.
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        // rethrow never returns normally. The leading throw lets the compiler treat this path as
        // ending here, even though rethrow itself does the throwing.
        throw rethrow(thrown);
      }
    }

    public AdapterTGEBImpl(ObjectSet os, POID poid) {
      super(os, Adapter.class, poid);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Passes rcid, name and version to the superclass with Adapter.class as the type. Whatever
     * that constructor builds is then subject to the same time check.
     */
    public AdapterTGEBImpl(ObjectSetImpl osImpl, String rcid, String name, String version) {
      super(osImpl, rcid, Adapter.class, name, version);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    public AdapterTGEBImpl(ObjectSet os, POID poid, String refPath) {
      super(os, Adapter.class, poid, refPath);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    protected AdapterTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid, String refPath) {
      super(osImpl, type, poid, refPath);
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
        // Reads through getGenericAttribute even on a non-proxy instance, keyed by the same
        // "project" string the setters use.
        return getGenericAttribute(Project.class, "project");
    }

    protected AdapterTGEBImpl(ObjectSetImpl osImpl, String rcid, Class type, String name, String version) {
      super(osImpl, rcid, type, name, version);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Copy-style constructor. The base adapter and doCopy go to the superclass along with rcid and
     * version, and what doCopy changes is decided there.
     */
    public AdapterTGEBImpl(ObjectSet os, String rcid, Adapter base, String version, boolean doCopy) {
      super(os, rcid, base, version, doCopy);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    protected AdapterTGEBImpl(ObjectSetImpl osImpl, Class type, String name) {
      super(osImpl, type, name);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(EventVariable.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    public AdapterTGEBImpl(ObjectSetImpl osImpl, String name) {
      super(osImpl, Adapter.class, name);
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

    public AdapterTGEBImpl(ObjectSetImpl osImpl, POID poid) {
      super(osImpl, Adapter.class, poid);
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
    public void setApplication(String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "application", value);
        } else {
            this.application = value;
        }
    }

    @Override
    protected void assignToField(Field fld, Object value) throws IllegalAccessException {
        // A committed object rejects reflective writes with ObjectCommittedException. Its message
        // is built from two decodeString results placed around the field name, followed by
        // getObjId(). The check runs before Field.set, so a rejected write leaves the field
        // unchanged.
        if (isCommitted()) {
            throw new ObjectCommittedException(new StringBuilder().append(JEBException.decodeString("")).append(fld.getName()).append(EventVariable.decodeString("")).append(getObjId()).toString());
        }
        // Any IllegalAccessException from Field.set propagates to the caller, as the method
        // declares.
        fld.set(this, value);
    }

    @Override
    public String getProvider() {
        return getGenericAttribute(String.class, "provider");
    }

    @Override
    public String getApplication() {
        return getGenericAttribute(String.class, "application");
    }

    protected AdapterTGEBImpl(ObjectSet os, Class type, String name) {
      super(os, type, name);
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
    public void setTarget(String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "target", value);
        } else {
            this.target = value;
        }
    }

    @Override
    protected Object readFromField(Field fld) throws IllegalAccessException {
        // Reads the field reflectively with no committed check, so reads stay allowed after
        // commit.
        return fld.get(this);
    }

    @Override
    public void setProject(Project value) {
        if (isProxy()) {
            setGenericAttribute(Project.class, "project", value);
        } else {
            this.project = value;
        }
    }

    public AdapterTGEBImpl(ObjectSetImpl osImpl, POID poid, String refPath) {
      super(osImpl, Adapter.class, poid, refPath);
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
    public void setProject(POID<? extends Project> poid) {
        if (isProxy()) {
            // resolvePOID takes only the POID, unlike the refPath overload, which also needs a
            // path. The resolved object is cast to Project before it is stored or passed on.
            setGenericAttribute(Project.class, "project", (Project)resolvePOID("project", poid));
        } else {
            this.project = (Project)resolvePOID("project", poid);
        }
    }

    protected AdapterTGEBImpl(ObjectSet os, String rcid, Class type, String name, String version) {
      super(os, rcid, type, name, version);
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
    public void setRCID(String value) {
        if (isProxy()) {
            // The attribute key is the field name "rCID" with a lowercase r, not the getter's
            // "RCID" spelling. Changing the field name without changing these strings would break
            // the match between them.
            setGenericAttribute(String.class, "rCID", value);
        } else {
            this.rCID = value;
        }
    }

    @Override
    public void setProvider(String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "provider", value);
        } else {
            this.provider = value;
        }
    }

    public AdapterTGEBImpl(ObjectSet os, String rcid, String name, String version) {
      super(os, rcid, Adapter.class, name, version);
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
        // Uses the same "rCID" key as setRCID, so the value set on a proxy is the one read back
        // here.
        return getGenericAttribute(String.class, "rCID");
    }

    @Override
    public String getTarget() {
        return getGenericAttribute(String.class, "target");
    }

    @Override
    public void setRevision(String value) {
        if (isProxy()) {
            setGenericAttribute(String.class, "revision", value);
        } else {
            this.revision = value;
        }
    }

    @Override
    public String getRevision() {
        return getGenericAttribute(String.class, "revision");
    }

    public AdapterTGEBImpl(ObjectSet os, String name) {
      super(os, Adapter.class, name);
      try {
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
          throw new Throwable(JEBException.decodeString(""));
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    protected AdapterTGEBImpl(ObjectSet os, Class type, POID poid, String refPath) {
      super(os, type, poid, refPath);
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
        // Returns whatever getGenericAttribute yields for "organization", whether it was stored
        // from an object, a POID or a refPath.
        return getGenericAttribute(Organization.class, "organization");
    }

    protected AdapterTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid) {
      super(osImpl, type, poid);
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
    public void setOrganization(POID<? extends Organization> poid) {
        if (isProxy()) {
            // Resolves under "organization" and casts to Organization, mirroring the POID overload
            // of setProject.
            setGenericAttribute(Organization.class, "organization", (Organization)resolvePOID("organization", poid));
        } else {
            this.organization = (Organization)resolvePOID("organization", poid);
        }
    }

    /**
     * Copies from base without an rcid or version. doCopy is forwarded unchanged to the
     * superclass.
     */
    public AdapterTGEBImpl(ObjectSet os, Adapter base, boolean doCopy) {
      super(os, base, doCopy);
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
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged. The declared RuntimeException return value is never actually
        // produced.
        throw (T) thrown;
    }
}
