/*
 * Implements an early-bound object whose attributes are plain Java fields of generated subclasses,
 * read and written by reflection. An instance is either a full object, registered with an ObjSet
 * and its registry when created, or a proxy that holds only a ProxyPOID (or RefPathPOID) and
 * forwards attribute access to the object resolved through resolveObjRef. getGenericAttribute and
 * setGenericAttribute find fields through the cached getField lookup, convert values and wrap
 * returned collections as unmodifiable. toXML and appendItem write objects as XML; readXML,
 * readSequence, readItem and getValueOfType read them back, and the static migrationTable renames
 * or drops attributes found in older data. Every field write goes through assignToField, which
 * refuses changes after commit(), so XML reading and attribute copying must happen before an
 * object is committed.
 */
package org.bradetia.jeb.tgeb;

import java.beans.IntrospectionException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.media.j3d.Transform3D;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import nu.xom.Element;

import org.apache.log4j.Logger;
import org.bradetia.binding.AttributeAccessor;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.OID;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ActivityDescription;
import org.bradetia.binding.erm.AssemblyDescription;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.DesignStructureNode;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.FabricationMethod;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.MaximumObject;
import org.bradetia.binding.erm.Part;
import org.bradetia.binding.erm.PartHandlingItem;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.RawPlateStock;
import org.bradetia.binding.erm.RawProfileStock;
import org.bradetia.binding.erm.StoreSimulationEvent;
import org.bradetia.binding.erm.TransportationNode;
import org.bradetia.binding.erm.TransportationSegment;
import org.bradetia.binding.erm.WeldingRobot;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.memory.MemoryDBID;
import org.bradetia.jdict.BindingException;
import org.bradetia.jeb.AttributeDescriptor;
import org.bradetia.jeb.AttributeExtractor;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.lang.EnumBase;
import org.bradetia.lang.FormulaType;
import org.bradetia.lang.KeyValue;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.DateHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.Base64;
import org.bradetia.util.geom.BoundingBoxes;
import org.bradetia.util.geom.Points;
import org.bradetia.util.geom.Transforms;

/**
 * Subclasses follow the naming rule used by getImplementationClass and getAPIClassFor,
 * "<Simple>TGEBImpl" in a "tgeb" subpackage of the API package, and must declare the public
 * constructors that the reflective calls here look up: (ObjectSet, POID) and (ObjectSetImpl, POID,
 * String) for proxies, (ObjectSetImpl, POID) for the protected newProxy, and (ObjectSet, String,
 * String, String) for the copyByValue variants.
 */
public class EarlyBoundObjectTGEBImpl implements org.bradetia.jeb.EarlyBoundObject {
  
    private final static Logger log = Logger.getLogger(EarlyBoundObjectTGEBImpl.class);

    /**
     * Keys are "<API class name>.<old attribute name>". A value is a new attribute name that
     * readXML retries with, an empty string that makes readXML skip the attribute, or a
     * "<TypeName>:a,b" spec that readXML uses to move items of that type out of the old sequence
     * into the listed single-valued fields in order.
     */
    private final static Map<String, String> migrationTable = new HashMap<>();

    static {
        // attribute migrations
        migrationTable.put(RawPlateStock.class.getName() + ".length", "plateLength");
        migrationTable.put(RawPlateStock.class.getName() + ".breadth", "plateWidth");
        migrationTable.put(RawPlateStock.class.getName() + ".thickness", "plateThickness");
        migrationTable.put(RawProfileStock.class.getName() + ".length", "profileLength");

        migrationTable.put(Part.class.getName() + ".weight", "mass");
        migrationTable.put(DesignStructureNode.class.getName() + ".weight", "mass");
        migrationTable.put(AssemblyDescription.class.getName() + ".estimatedArea", "estimatedSurfaceArea");
        migrationTable.put(AssemblyDescription.class.getName() + ".estimatedWeight", "estimatedMass");
        migrationTable.put(AssemblyDescription.class.getName() + ".weight", "estimatedMass");
        migrationTable.put(MaximumObject.class.getName() + ".weight", "mass");
        migrationTable.put(StoreSimulationEvent.class.getName() + ".storedWeight", "storedMass");

        migrationTable.put(ActivityDescription.class.getName() + ".plannedWorkContent", "plannedWorkEffort");
        migrationTable.put(PartHandlingItem.class.getName() + ".workContent", "workEffort");
        migrationTable.put(FabricationMethod.class.getName() + ".workContentRuleset", "workEffortRuleset");

        // The empty value makes readXML break out of its retry loop, so a stored position
        // attribute is silently ignored on read.
        migrationTable.put(WeldingRobot.class.getName() + ".position", ""); // just drop this attr

        // Worked case: a TransportationSegment sequence "parents" holding two TransportationNode
        // items has the first assigned to node1 and the second to node2, and both are removed from
        // the sequence; items of other types stay in it.
        migrationTable.put(TransportationSegment.class.getName() + ".parents", "<" + TransportationNode.class.getName() + ">:node1,node2");
    };

    /**
     * Shared by every instance and object set; getStreamMap adds an entry per POID on first use
     * and nothing in this class removes entries, so maps live as long as the class.
     */
    public static Map<POID, Map<String, Object>> streamTable = new HashMap<>();
    
    /**
     * Set by proxy constructors and by commit(); once true, assignToField rejects every write.
     * Being transient, it comes back false after Java deserialization.
     */
    private transient boolean committed;
    private POID poid;

    /**
     * Set once by the constructors and required by almost every operation; transient, so it is
     * null after deserialization and getObjectSetImpl then reports the object as not initialized.
     */
    private transient ObjSet objSet;
    
    /**
     * Filled lazily by getAPIClassFor, mapping an implementation class to its API class; classes
     * without the TGEBImpl suffix are stored as mapping to themselves.
     */
    private static Map<Class, Class> apiClassCache = new HashMap<>();

    /**
     * Element and attribute names of the XML form. toXML places the A_* attributes in the system
     * namespace, and readXML skips every attribute of that namespace when reading data fields.
     */
    public static final String E_SEQUENCE = "Sequence";
    public static final String E_ITEM = "Item";
    public static final String E_NULL = "Null";
    public static final String A_POID = "poid";
    public static final String A_REF = "r";
    public static final String A_PROXY = "proxy";
    public static final String A_CREATOR = "creator";
    public static final String A_BASE = "base";
    public static final String A_PATH = "path";
    public static final String A_NAME = "name";
    public static final String A_T = "t";
    public static final String A_VAL = "val";

    /**
     * Date attributes are parsed with this pattern: fourteen digits for year through second, a
     * literal dot, three millisecond digits and a literal Z. Because the Z is quoted it is matched
     * as text, so no zone is read and the default zone of the JVM applies.
     */
    static final SimpleDateFormat tsFmt = new SimpleDateFormat("yyyyMMddHHmmss'.'SSS'Z'");
    
    /**
     * Same rules as setGenericAttribute: a field write, or a bean setter when no field exists,
     * applied to the resolved object when this is a proxy.
     */
    @Override
    public <T> void setAttributeValue(Class<T> type, String attrName, T fieldValue) throws IllegalStateException {
        setGenericAttribute(type, attrName, fieldValue);
    }
    
    /**
     * Returns null when no map was created for the POID yet; lookups depend on POID equals and
     * hashCode.
     */
    public static Map<String,Object> lookupStreamMap (POID poid) {
        return streamTable.get(poid);
    }
    
    /**
     * Creates and stores an empty map on the first call for a POID, so later calls for an equal
     * POID receive the same map instance.
     */
    public static Map<String,Object> getStreamMap (POID poid) {
        Map<String,Object> map = lookupStreamMap(poid);
        if (map == null) {
            map = new HashMap<>();
            streamTable.put(poid, map);
        }
        return map;
    }

    /**
     * An attribute counts as defined when getField finds a backing field (with its X-suffix and
     * superclass search) or the class has a public no-argument getter; for name "mass" the getters
     * tried are getMass and then isMass.
     */
    @Override
    public Boolean isDefined(String name) {
        try {
            getField(name);
        } catch (NoSuchFieldException ex) {
            try {
                getClass().getMethod("get" + StringHelper.toFirstCharUpperCase(name));
            } catch (NoSuchMethodException ex1) {
                try {
                    getClass().getMethod("is" + StringHelper.toFirstCharUpperCase(name));
                } catch (NoSuchMethodException ex2) {
                    return false;
                }
            }
        } catch (SecurityException ex) {
            throw new IllegalStateException("cannot determine if attribute " + name + " is defined", ex);
        }
        return true;
    }

    /**
     * Only a backing field makes an attribute writable here; a getter-only attribute reports
     * defined but not writable, even though setGenericAttribute can still reach a bean setter for
     * it.
     */
    @Override
    public Boolean isWritable(String name) {
        try {
            getField(name);
        } catch (NoSuchFieldException ex) {
            return false;
        }
        return true;
    }

    /**
     * Marker POID for a removed object; it keeps the full ID and the ObjectSet, and evict,
     * isValid, reload and getObjectSetImpl test for it with instanceof.
     */
    static class RemovedPOID extends POID {

        private final static long serialVersionUID = 20130515003L;

        public ObjectSet os;

        RemovedPOID(POID thePoid, ObjectSet os) {
            super(thePoid.getFullID());
            this.os = os;
        }

    }

    /**
     * Removed marker that also keeps an exception, so the place of removal can be shown later;
     * getObjectSetImpl passes it as the cause of its error.
     */
    static class TracedRemovedPOID extends RemovedPOID {

        private final static long serialVersionUID = 20130515004L;

        public Exception here;

        TracedRemovedPOID(POID thePoid, ObjectSet os, Exception here) {
            super(thePoid, os);
            this.here = here;
        }

        /**
         * Appends the captured stack trace to the plain POID text so log output shows where the
         * removal happened.
         */
        @Override
        public String toString() {
            if (here != null) {
                StringWriter s = new StringWriter();
                try (PrintWriter p = new PrintWriter(s)) {
                    here.printStackTrace(p);
                }
                return super.toString() + "\n" + s.toString();
            } else {
                return super.toString();
            }
        }

    }

    /**
     * Marks the POID of a proxy; isProxy tests for this type, so RefPathPOID instances count as
     * proxies as well.
     */
    public static class ProxyPOID extends POID {

        private final static long serialVersionUID = 20130515005L;

        public ProxyPOID (POID thePoid) {
            super(thePoid.getFullID());
        }
    }

    /**
     * POID of an object created by the extend operation; isExtended tests for this type and
     * getBaseObjectPOID returns the stored base.
     */
    public static class ExtensionPOID extends POID {
        
        private final static long serialVersionUID = 20130515006L;
        
        final private POID basePOID;

        public ExtensionPOID(POID thePoid, POID basePOID) {
            super (thePoid.getFullID());
            this.basePOID = basePOID;
        }
        
        public POID getBasePOID () {
            return basePOID;
        }
        
        @Override
        public String toString () {
            return super.toString() + " base: " + basePOID.toString();
        }
    }

    /**
     * Proxy POID plus a path that is walked from the referenced object to reach the actual value,
     * as written by toXML in the "-rp" attribute form.
     */
    public static class RefPathPOID extends ProxyPOID {

        private final static long serialVersionUID = 20130515007L;

        private final String refPath;

        RefPathPOID(POID thePoid, String refPath) {
            super(thePoid);
            this.refPath = refPath;
        }

        /**
         * Returns a plain POID copy, so lookups use only the referenced object's identity and not
         * the path.
         */
        @Override
        public POID getTargetPOID() {
            return new POID(this);
        }

        public String getRefPath() {
            return refPath;
        }

        @Override
        public String toString() {
            return super.toString() + " refPath: " + refPath;
        }

        /**
         * With a "#poid=" path the comparison is against the POID named in the path: "#poid= X "
         * is trimmed to X. Otherwise only another RefPathPOID with the same path and equal POID
         * parts matches.
         */
        @Override
        public boolean equals(Object poidObj) {
            if (refPath.startsWith("#poid=")) {
                String referencedPOID = refPath.substring(6).trim();
                return poidObj.equals(new POID(referencedPOID));
            }
            
            if (poidObj instanceof RefPathPOID) {
                String otherRefPath = ((RefPathPOID) poidObj).getRefPath();
                if (!otherRefPath.equals(refPath)) {
                    return false;
                }

                return super.equals(poidObj);
            } else {
                // cannot support this yet
                throw new UnsupportedOperationException("RefPath references to targets that need to be fully resolved");
            }
        }

        /**
         * Mirrors equals: the "#poid=" form hashes like the POID it names, and every other case
         * combines the POID hash with the path hash by XOR, so equal instances hash alike.
         */
        @Override
        public int hashCode() {
            if (refPath.startsWith("#poid=")) {
                String referencedPOID = refPath.substring(6).trim();
                return new POID(referencedPOID).hashCode();
            }
            
            // just compute the hash code from the object itself
            // no exact match involved, just to allow use in
            // hashed collections
            return super.hashCode() ^ refPath.hashCode();
        }

    }

    /**
     * For subclasses only
     */
    protected EarlyBoundObjectTGEBImpl() {
    }

    /**
     * Creates a new, uncommitted object in the set's default RCID with a version taken from the
     * current time.
     */
    public EarlyBoundObjectTGEBImpl(ObjectSet os, Class type, String name) {
        this(os.getImplementation(), null, type, name, null);
    }

    protected EarlyBoundObjectTGEBImpl(ObjectSetImpl osImpl, Class type, String name) {
        this(osImpl, null, type, name, null);
    }

    public EarlyBoundObjectTGEBImpl(ObjectSet os, String rcid, Class type, String name, String version) {
        this(os.getImplementation(), rcid, type, name, version);
    }

    /**
     * Builds the POID from the given or default RCID, the API class, the name and the given or
     * current-time version, then adds the object to its ObjSet and, outside SCRATCH mode, to the
     * registry. The cast requires the implementation to be an ObjSet; the object starts
     * uncommitted so its fields can be filled.
     */
    protected EarlyBoundObjectTGEBImpl(ObjectSetImpl objSet, String rcid, Class type, String name, String version) {
        this.committed = false;
        this.poid = new POID(
                rcid == null ? objSet.getObjectSet().getRCID() : rcid,
                type, name, version == null ? TimeStamp.currentTimeVersionString() : version);
        this.objSet = (ObjSet) objSet;
        this.objSet.addInstance(this);
        if (this.objSet.getOpMode() != ObjectSet.OpMode.SCRATCH) {
            this.objSet.getRegistry().addEarlyBoundObject(poid, this);
        }
    }

    public EarlyBoundObjectTGEBImpl(ObjectSet os, BoundObjectInstance base, boolean doCopy) {
        this(os.getImplementation(), null, base, null, doCopy);
    }

    public EarlyBoundObjectTGEBImpl(ObjectSet os, String rcid, BoundObjectInstance base, String version, boolean doCopy) {
        this(os.getImplementation(), rcid, base, version, doCopy);
    }

    /**
     * The delegated constructor registers the object under a fresh plain POID; only afterwards is
     * the POID wrapped into an ExtensionPOID that points to the base. Attributes are then copied
     * field by field, which needs base to be an instance of the classes declaring this object's
     * fields.
     */
    public EarlyBoundObjectTGEBImpl(ObjectSetImpl osImpl, String rcid, BoundObjectInstance base, String version, boolean doCopy) {
        this(osImpl, rcid, ((EarlyBoundObject) base).getAPIClass(), base.getPOID().getName(), version);
        this.poid = new ExtensionPOID(this.poid, base.getPOID());

        // always perform a deep copy as this is the semantics required by the extend operation
        copyAttributes((EarlyBoundObjectTGEBImpl) base, null, null);
    }

    /**
     * Proxy constructors: they resolve the default object set named "TGEB" from the current
     * registry and refer to an existing POID instead of creating a new object.
     */
    public EarlyBoundObjectTGEBImpl(Class type, POID poid) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet("TGEB"), type, poid, null);
    }

    public EarlyBoundObjectTGEBImpl(Class type, POID poid, String refPath) {
        this(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet("TGEB"), type, poid, refPath);
    }

    public EarlyBoundObjectTGEBImpl(ObjectSet os, Class type, POID poid) {
        this((ObjSet) os.getImplementation(), type, poid, null);
    }

    public EarlyBoundObjectTGEBImpl(ObjectSet os, Class type, POID poid, String refPath) {
        this((ObjSet) os.getImplementation(), type, poid, refPath);
    }

    protected EarlyBoundObjectTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid) {
        this(osImpl, type, poid, null);
    }

    /**
     * Proxy setup. With a non-empty path the POID is wrapped as RefPathPOID without a type check,
     * since the path's target may differ in type from the referenced object; without a path the
     * POID must be compatible with this API class. POIDs that are already wrapped are kept as they
     * are. Proxies are not added to the ObjSet or registry, which is why evict skips unregistering
     * them.
     */
    protected EarlyBoundObjectTGEBImpl(ObjectSetImpl osImpl, Class type, POID poid, String refPath) {
        if (osImpl == null) {
            throw new ParameterNullException("osImpl");
        }
        if (StringHelper.isNotEmpty(refPath)) {
            this.poid = poid instanceof RefPathPOID ? poid : new RefPathPOID(poid, refPath);
        } else {
            if (!poid.isA(getAPIClass())) {
                throw new IllegalArgumentException("poid type " + poid.getTypeName()
                    + " is not compatible to this type of object " + getAPIClass());
            }
            this.poid = poid instanceof ProxyPOID ? poid : new ProxyPOID(poid);
        }
        // all proxies are committed since they reference objects that remain unedited
        this.committed = true;
        this.objSet = (ObjSet) osImpl;
    }

    // copies reference only, no attributes
    public static EarlyBoundObjectTGEBImpl newProxy(EarlyBoundObject ebo) {
        return newProxy(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet("TGEB"), ebo);
    }

    public static EarlyBoundObjectTGEBImpl newProxy(ObjectSet os, EarlyBoundObject ebo) {
        return newProxy(os, ebo.getPOID());
    }

    public static EarlyBoundObjectTGEBImpl newProxy(POID poid) {
        return newProxy(ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet("TGEB"), poid);
    }

    /**
     * Finds the implementation class from the POID's type name and calls its public (ObjectSet,
     * POID) constructor; every reflective failure, including an exception thrown inside the
     * constructor, becomes an IllegalStateException.
     */
    public static EarlyBoundObjectTGEBImpl newProxy(ObjectSet os, POID poid) {
        try {
            Class<?> implClass = getImplementationClass(poid.getTypeName());
            Constructor<?> ctor = implClass.getConstructor(ObjectSet.class, POID.class);
            return (EarlyBoundObjectTGEBImpl) ctor.newInstance(os, poid);
        } catch (NoSuchMethodException | SecurityException | InstantiationException
            | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            throw new IllegalStateException("could not instantiate proxy to object " + poid, ex);
        }
    }

    /**
     * Same as the public variant but calls the (ObjectSetImpl, POID) constructor; getConstructor
     * sees only public constructors of the subclass itself, so the protected ones of this class do
     * not count.
     */
    protected static EarlyBoundObjectTGEBImpl newProxy(ObjSet osImpl, POID poid) {
        try {
            Class<?> implClass = getImplementationClass(poid.getTypeName());
            Constructor<?> ctor = implClass.getConstructor(ObjectSetImpl.class, POID.class);
            return (EarlyBoundObjectTGEBImpl) ctor.newInstance(osImpl, poid);
        } catch (NoSuchMethodException | SecurityException | InstantiationException
            | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            throw new IllegalStateException("could not instantiate proxy to object " + poid, ex);
        }
    }

    /**
     * The type name is passed separately because a path proxy is typed by the attribute that holds
     * it, not by the type in the referenced POID.
     */
    public static EarlyBoundObjectTGEBImpl newProxy(ObjSet osImpl, String typeName, POID poid, String refPath) {
        try {
            Class<?> implClass = getImplementationClass(typeName);
            Constructor<?> ctor = implClass.getConstructor(ObjectSetImpl.class, POID.class, String.class);
            return (EarlyBoundObjectTGEBImpl) ctor.newInstance(osImpl, poid, refPath);
        } catch (NoSuchMethodException | SecurityException | InstantiationException
            | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            throw new IllegalStateException("could not instantiate proxy to object " + poid, ex);
        }
    }

    static EarlyBoundObjectTGEBImpl newProxy(ObjectSetImpl osImpl, POID poid, String refPath) {
        try {
            Class<?> implClass = getImplementationClass(poid.getTypeName());
            Constructor<?> ctor = implClass.getConstructor(ObjectSetImpl.class, POID.class, String.class);
            return (EarlyBoundObjectTGEBImpl) ctor.newInstance(osImpl, poid, refPath);
        } catch (NoSuchMethodException | SecurityException | InstantiationException
            | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            throw new IllegalStateException("could not instantiate proxy to object " + poid, ex);
        }
    }

    /**
     * Maps an API type name to its implementation class by convention: "a.b.Part" becomes
     * "a.b.tgeb.PartTGEBImpl", and a name without a dot, such as "Part", becomes
     * "tgeb.PartTGEBImpl". getAPIClassFor performs the reverse mapping.
     */
    static Class getImplementationClass(String typename) {
        int lastDotPos = typename.lastIndexOf('.');
        String packageName = lastDotPos > -1 ? typename.substring(0, lastDotPos + 1) : "";
        String simpleClassName = (lastDotPos > -1 ? typename.substring(lastDotPos + 1) : typename);
        String clsName = packageName
            + "TGEB".toLowerCase()
            + "." + simpleClassName
            + "TGEB" + "Impl";
        try {
            Class implementationClass = Class.forName(clsName);
            return implementationClass;
        } catch (ClassNotFoundException cnfex) {
            throw new IllegalStateException("could not find implementation class " + clsName + " for API " + typename, cnfex);
        }
    }

    @Override
    public boolean isProxy() {
        return getPOID() instanceof ProxyPOID;
    }

    @Override
    public POID getPOID() {
        return poid;
    }

    /**
     * Commit is one-way: a second call throws, and after the first one assignToField refuses every
     * write.
     */
    @Override
    public void commit() {
        if (isCommitted()) {
            throw new ObjectCommittedException("" + getPOID());
        }

        this.committed = true;
    }

    @Override
    public boolean isCommitted() {
        return committed;
    }

    @Override
    public boolean remove() {
        // removeInstance() cannot be called on evicted instances, so the evict() call must be
        // done first; evict() throws an exception if the object has been removed or
        // evicted before

        evict();

        // uncommitted instances can be removed; they are
        // not visible in the internal object database
        if (!isCommitted()) {
            return objSet.removeInstance(this);
        }
        // A committed object is only evicted from the registry and stays in its ObjSet; the result
        // is true in that case.
        return true;
    }

    /**
     * The removed and evicted checks look at the state of the whole ObjSet, not of this object.
     * Non-proxies are unregistered unless the set runs in SCRATCH mode; when no exception is
     * thrown the result is true.
     */
    public boolean evict() {
        // removing of objects implicitly involves evicting them 
        // so this cannot be done before
        if (poid instanceof EarlyBoundObjectTGEBImpl.RemovedPOID
            || objSet == null || objSet.getState() == ObjectSetImpl.State.removed) {
            throw new IllegalStateException("object " + poid + " has been removed before");
        }

        if (objSet.getState() == ObjectSetImpl.State.evicted) {
            throw new IllegalStateException("object " + poid + " has been evicted before");
        }

        // proxies are not registered, so they need not be unregistered
        if (!isProxy() && objSet.getOpMode() != ObjectSet.OpMode.SCRATCH) {
            objSet.getRegistry().removeEarlyBound(this);
        }
        return true;
    }

    /**
     * Allowed only while the ObjSet is evicted or removed. A removed-marker POID is turned back
     * into a plain POID before the object is registered again, and this registration happens
     * regardless of op mode or proxy status.
     */
    public void reload() {
        if (!(objSet.getState() == ObjectSetImpl.State.evicted
            || objSet.getState() == ObjectSetImpl.State.removed)) {
            throw new IllegalStateException("object " + poid + " is not in evicted state");
        }

        if (poid instanceof EarlyBoundObjectTGEBImpl.RemovedPOID
            || poid instanceof EarlyBoundObjectTGEBImpl.TracedRemovedPOID) {
            poid = new POID(this.poid);
        }

        objSet.getRegistry().addEarlyBoundObject(poid, this);
    }

    /**
     * Valid means a POID exists, it is not a removed marker, and the ObjSet is not evicted.
     */
    @Override
    public boolean isValid() {
        return poid != null
            && !(poid instanceof EarlyBoundObjectTGEBImpl.RemovedPOID)
            && objSet.getState() != ObjectSetImpl.State.evicted;
    }

    /**
     * Returns true whenever the ObjSet is evicted, and otherwise the result of isValid().
     */
    boolean isValid(boolean ignoreEviction) {
        return objSet.getState() == ObjectSetImpl.State.evicted || isValid();
    }

    /**
     * Retirement is taken from the POID's end-of-life flag.
     */
    public boolean isRetired() {
        return getPOID().isEOL();
    }

    /**
     * In ORIGINAL mode the copy gets the destination's RCID and a new current-time version. In
     * other modes it keeps this RCID and either the same version string or one shifted by deltaT
     * milliseconds; deltaT 1000 makes the copy's version time one second later. The deepCopy and
     * doResolve checks run after the copy exists and holds the attributes, so passing true throws
     * with the new instance already created in destOS.
     */
    @Override
    public EarlyBoundObjectTGEBImpl copyByValue(ObjectSet destOS, long deltaT, boolean deepCopy, boolean doResolve) {
        EarlyBoundObjectTGEBImpl copiedEBO;

        try {
            if (destOS.getOpMode() == ObjectSet.ORIGINAL) {
                copiedEBO = (EarlyBoundObjectTGEBImpl) getClass()
                    .getConstructor(ObjectSet.class, String.class, String.class, String.class)
                    .newInstance(destOS, null, getPOID().getName(), null);
            } else {
                String vstr;
                // shift the version by deltaT, otherwise use the same version as in the original
                if (deltaT != 0) {
                    TimeStamp ts = DateHelper.toTimeStamp(getPOID().getVTS().toInstant().plusMillis(deltaT));
                    vstr = ts.getVersionString();
                } else {
                    vstr = getPOID().getVersion();
                }

                copiedEBO = (EarlyBoundObjectTGEBImpl) getClass()
                    .getConstructor(ObjectSet.class, String.class, String.class, String.class)
                    .newInstance(destOS, getPOID().getRCID(), getPOID().getName(), vstr);
            }

        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException
            | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
            throw new IllegalStateException("cannot create a copy of EarlyBoundObject", ex);
        }

        // direct attribute copying, without support for special methods
        copiedEBO.copyAttributes(this, null, null);

        if (deepCopy) {
            throw new UnsupportedOperationException("not implemented: deep copy");
        }

        // reference resolves in attributes to copies in destination objectset
        if (doResolve) {
            throw new UnsupportedOperationException("not implemented");
        }

        return copiedEBO;
    }
    
    /**
     * For a proxy the fields are read from the resolved object, since a proxy holds no attribute
     * data. The destination must be an EarlyBoundObjectTGEBImpl that is not yet committed, because
     * updateAttributes writes through assignToField.
     */
    @Override
    public void copyByValue (EarlyBoundObject copiedEBO, Map<POID, EarlyBoundObject> convertPOIDmap) {

        EarlyBoundObjectTGEBImpl me = this;
        
        if (isProxy()) {
            me = (EarlyBoundObjectTGEBImpl) resolveObjRef(getPOID());
        }
                
        try {
                  
            ((EarlyBoundObjectTGEBImpl) copiedEBO).updateAttributes(convertPOIDmap, me, copiedEBO.getPOID());
            
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException ("Don't get access to attributes. ", ex.getCause());
        }
        
    }

    /**
     * Renames by prefix. With old "A" and new "B": "A" becomes "B", "A—x" becomes "B—x", and "A.x"
     * becomes "B.x" with commonName values starting "A." rewritten to "B.", while "AB" stays
     * unchanged. The version is newVersion when given, otherwise this object's version.
     */
    @Override
    public EarlyBoundObject copyByValue(ObjectSet destOS, String rcid, String oldNamePrefix, String newNamePrefix, TimeStamp newVersion) {

        if (log.isDebugEnabled()) {
            log.debug("create copy, replacing old name prefix " + oldNamePrefix + " with " + newNamePrefix + " as new name prefix (if old prefix is present).");
            log.debug("old POID " + this.getPOID());
            log.debug("new POID " + this.getPOID());
        }

        String name = getPOID().getName();

        // The first separator is an em dash character, not a hyphen, so names using "-" do not
        // match it.
        String possiblePrefix1 = oldNamePrefix + "—";
        String possiblePrefix2 = oldNamePrefix + ".";

        boolean checkCommonName = false;

        if (name.equals(oldNamePrefix)) {
            name = newNamePrefix;
        } else if (name.startsWith(possiblePrefix1)) {
            name = newNamePrefix + "—" + name.substring(possiblePrefix1.length());
        } else if (name.startsWith(possiblePrefix2)) {
            name = newNamePrefix + "." + name.substring(possiblePrefix2.length());
            checkCommonName = true;
        }

        EarlyBoundObjectTGEBImpl copiedEBO;

        try {
            copiedEBO = (EarlyBoundObjectTGEBImpl) getClass()
                .getConstructor(ObjectSet.class, String.class, String.class, String.class)
                .newInstance(destOS, rcid, name, newVersion == null ? getVersion() : newVersion.getVersionString());

        } catch (NoSuchMethodException | SecurityException | BindingException | InstantiationException
            | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            throw new IllegalStateException("cannot create a copy of EarlyBoundObject", ex);
        }

        if (log.isDebugEnabled()) {
            log.debug("new POID " + copiedEBO.getPOID());
            log.debug("");
        }

        copiedEBO.copyAttributes(this, checkCommonName ? oldNamePrefix + "." : null, checkCommonName ? newNamePrefix + "." : null);
        return copiedEBO;
    }

    /**
     * The public ObjectSet wrapper is fetched from the registry for the implementation this object
     * belongs to.
     */
    @Override
    public ObjectSet getObjectSet() {
        return objSet.getRegistry().getInstance(getObjectSetImpl());
    }

    /**
     * A null objSet is reported according to the POID: a traced removal marker supplies the
     * removal stack as cause, a plain marker gives a removed message, and anything else is treated
     * as an object that was not fully set up.
     */
    @Override
    public ObjectSetImpl getObjectSetImpl() {
        if (objSet == null) {
            if (poid instanceof EarlyBoundObjectTGEBImpl.RemovedPOID) {
                if (poid instanceof EarlyBoundObjectTGEBImpl.TracedRemovedPOID) {
                    throw new IllegalStateException("object " + poid.getFullID() + (isProxy() ? " (proxy)" : "") + " has been removed",
                        ((TracedRemovedPOID) poid).here);
                } else {
                    throw new IllegalStateException("object " + poid + (isProxy() ? " (proxy)" : "") + " has been removed");
                }
            } else {
                throw new IllegalStateException("object is not completely initialized, poid: " + poid + (isProxy() ? " (proxy)" : ""));
            }
        }

        return objSet;
    }

    /**
     * Scans the whole registry extent of cls, calls the public getter get<FieldName>() on each
     * candidate and keeps those whose result refers to this object; for cls Part and field
     * "parent" the getter is getParent(). The cost grows with the size of the extent.
     */
    @Override
    public <T extends BoundObjectInstance> List<T> getReferencesFrom(Class<T> cls, String fieldName) {
        fieldName = StringHelper.toFirstCharUpperCase(fieldName);
        List<T> refs = new ArrayList<>();
        try {
            Method getXXX = cls.getMethod("get" + fieldName);
            for (T refCandidate : objSet.getRegistry().getExtent(cls, null)) {
                Object result = getXXX.invoke(refCandidate);
                if (containsRef(result)) {
                    refs.add(refCandidate);
                }
            }
        } catch (NoSuchMethodException | SecurityException | JEBException | IllegalAccessException
            | IllegalArgumentException | InvocationTargetException ex) {
            throw new IllegalArgumentException("while scanning from references from " + fieldName + "() of class " + cls.getName(), ex);
        }

        return refs;
    }

    /**
     * Matches by identity first, then by POID equality for single objects, and searches
     * collections and Object arrays recursively. Any other non-null value, such as a String or a
     * primitive array, throws UnsupportedOperationException.
     */
    protected boolean containsRef(Object refs) {
        if (refs == null) {
            return false;
        } else if (refs == this) {
            return true;
        }

        if (refs instanceof EarlyBoundObject) {
            EarlyBoundObject ebref = (EarlyBoundObject) refs;
            if (ebref.getPOID().equals(getPOID())) {
                return true;
            }
        } else if (refs instanceof Collection) {
            for (Object ref : ((Collection) refs)) {
                if (containsRef(ref)) {
                    return true;
                }
            }
        } else if (refs instanceof Object[]) {
            for (Object ref : (Object[]) refs) {
                if (containsRef(ref)) {
                    return true;
                }
            }
        } else {
            throw new UnsupportedOperationException("unknown reference object of type " + refs.getClass().getName());
        }

        return false;
    }

    @Override
    public String getObjId() {
        return getPOID() == null ? null : getPOID().getFullID();
    }

    @Override
    public final Class getAPIClass() {
        return getAPIClassFor(getClass());
    }

    @Override
    public String getAPIClassName() {
        return getAPIClass().getName();
    }

    /**
     * Reverse of getImplementationClass: "a.b.tgeb.PartTGEBImpl" becomes "a.b.Part". The 5 removed
     * characters are ".tgeb" and the 8 cut from the simple name are "TGEBImpl"; results are cached
     * per implementation class.
     */
    public static Class getAPIClassFor(Class implementationClass) {
        Class apiClass = apiClassCache.get(implementationClass);
        if (apiClass == null) {
            apiClass = implementationClass;

            // naming convention: drop the trailing .tgeb package part and the TGEBImpl suffix
            String className = apiClass.getName();
            if (className.endsWith("TGEBImpl")) {
                String pkgName = apiClass.getPackage().getName();
                if (pkgName.endsWith(".tgeb")) {
                    pkgName = pkgName.substring(0, pkgName.length() - 5);
                }
                className = pkgName + "." + apiClass.getSimpleName().substring(0, apiClass.getSimpleName().length() - 8); // cut off TGEBImpl part
                try {
                    apiClass = Class.forName(className);
                } catch (ClassNotFoundException ex) {
                    throw new IllegalStateException("could not locate API class " + className, ex);
                }
            }
            apiClassCache.put(implementationClass, apiClass);
        }

        return apiClass;
    }

    @Override
    public TimeStamp getVTS() {
        return getPOID() == null ? null : getPOID().getVTS();
    }

    /**
     * Reads the raw field from this object, or from the resolved target when this is a proxy, then
     * converts it to the requested type. A missing backing field becomes an IllegalStateException
     * whose cause is NoSuchFieldException, which updateGeometryIndexValues relies on. When no
     * conversion branch fits, for example Integer requested from a String field, the result is
     * null rather than an exception.
     */
    public <T> T getGenericAttribute(Class<T> type, String attrName) throws IllegalArgumentException, IllegalStateException {
        java.lang.reflect.Field field;

        if (StringHelper.isNullOrEmpty(attrName)) {
            RuntimeException ex = new IllegalArgumentException("attribute name must not be null or empty");
            log.error("getGenericAttribute: (" + type.getName() + ", null)", ex);
            throw ex;
        }

        try {
            field = getField(attrName);
        } catch (NoSuchFieldException ex) {
            throw new IllegalStateException("cannot access attribute information for " + attrName + " in " + getClass(), ex);
        }

        // Proxy resolution loads the target, follows paths and picks the newest extension; a null
        // result means nothing matched and is reported as not found.
        BoundObjectInstance resolvedObj = getPOID() instanceof ProxyPOID ? resolveObjRef(getPOID(), true, true, true) : this;
        if (resolvedObj == null) {
            throw new ObjectNotFoundException(" could not resolve proxy reference to " + getPOID());
        }

        T value = null;
        try {
            Object rawValue = ((EarlyBoundObjectTGEBImpl) resolvedObj).readFromField(field);

            // Measure requests: a null field returns null at once, a String is passed to the
            // measure type's String constructor, and a Double to its double constructor.
            if (DoubleMeasure.class.isAssignableFrom(type)) {
                // handling of DoubleMeasure wrappers
                if (rawValue == null) {
                    return null;
                } else if (rawValue instanceof String) {
                    try {
                        rawValue = type.getConstructor(String.class).newInstance(((String) rawValue));
                    } catch (NoSuchMethodException | SecurityException | InstantiationException
                        | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                        throw new IllegalArgumentException(ex);
                    }
                } else if (rawValue instanceof Double) {
                    try {
                        rawValue = type.getConstructor(double.class).newInstance(((Double) rawValue).doubleValue());
                    } catch (NoSuchMethodException | SecurityException | InstantiationException
                        | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                        throw new IllegalArgumentException(ex);
                    }
                }

                // For a field declared as Double, the value goes through the static
                // valueOf(double) that the measure type itself declares; getDeclaredMethod does
                // not find an inherited one.
                if (Double.class.isAssignableFrom(field.getType())) {
                    // Double values require initialization
                    java.lang.reflect.Method valueOfMethod = null;
                    try {
                        valueOfMethod = type.getDeclaredMethod("valueOf", double.class);
                    } catch (NoSuchMethodException ex) {
                        throw new IllegalArgumentException(ex);
                    }

                    try {
                        value = (T) valueOfMethod.invoke(null, rawValue);
                    } catch (InvocationTargetException ex) {
                        throw new IllegalArgumentException(ex);
                    }
                } else if (type.isAssignableFrom(rawValue.getClass())) {
                    value = (T) rawValue;
                } else if (rawValue instanceof DoubleMeasure) {
                    DoubleMeasure dm = (DoubleMeasure) rawValue;
                    Class<? extends DoubleMeasure> dmType = (Class<? extends DoubleMeasure>) type;
                    value = (T) DoubleMeasure.toDoubleMeasure(dmType, dm.getValue().doubleValue(), dm.getUnit());
                } else {
                    throw new IllegalStateException("raw values is not of type doublemeasure");
                }

            } else if (type.isAssignableFrom(field.getType())) {
                value = type.cast(rawValue);
            } else if (type.equals(String.class)) {
                if (rawValue != null) {
                    value = type.cast(rawValue.toString());
                }
            } else if (DoubleMeasure.class.isAssignableFrom(type) && field.getType() == Double.class) {
                try {
                    value = (T) type.getMethod("valueOf", double.class).invoke(null, Double.valueOf(rawValue.toString()));
                } catch (IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException ex) {
                    throw new IllegalStateException("could not create a Measure value of type " + type.getName() + " for value " + rawValue, ex);
                }
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException("cannot access attribute information for " + attrName, ex);
        }

        // A value held as a path proxy is replaced by the object at the end of its path: the
        // proxy's target is resolved first and the path is then walked with the requested type.
        if (value instanceof EarlyBoundObjectTGEBImpl) {
            EarlyBoundObjectTGEBImpl targetObject = (EarlyBoundObjectTGEBImpl) value;
            if (targetObject.getPOID() instanceof RefPathPOID) {
                RefPathPOID refPOID = (RefPathPOID) targetObject.getPOID();
                targetObject = (EarlyBoundObjectTGEBImpl) resolveObjRef(targetObject.getPOID());
                value = type.cast(targetObject.resolvePathToObject(refPOID.getRefPath(), type));
            }
        }

        // map collections to immutable objects so they cannot be modified
        if (value instanceof Collection) {
            // Lists become unmodifiable lists and every other collection is treated as a Set, so
            // callers cannot change the stored attribute through the returned view.
            value = (value instanceof List
                ? (T) Collections.unmodifiableList((List) value)
                : (T) Collections.unmodifiableSet((Set) value));
        } else if (value instanceof Map) {
            value = (T) Collections.unmodifiableMap((Map) value);
        }

        return value;
    }

    /**
     * For a proxy the write goes to the resolved object, and assignToField then throws if that
     * object is committed. Without a backing field the API class's bean info is consulted, and its
     * write method is used unless the attribute is unknown or read-only.
     */
    public <T> void setGenericAttribute(Class<T> type, String attrName, T value) throws IllegalStateException {
        try {
            java.lang.reflect.Field field = getField(attrName);

            // for a proxy, the value is stored in the resolved object, not in the proxy itself
            BoundObjectInstance resolvedObj = getPOID() instanceof ProxyPOID ? resolveObjRef(getPOID()) : this;

            try {
                ((EarlyBoundObjectTGEBImpl) resolvedObj).assignToField(field, value);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException("cannot access attribute information for " + attrName, ex);
            }

        } catch (NoSuchFieldException ex) {
            try {
                Map<String, AttributeDescriptor> attrDescMap = AttributeExtractor.getAttributesViaBeanInfo(
                    getAPIClass(), BoundObjectInstance.class);
                AttributeDescriptor attrDesc = attrDescMap.get(attrName);

                if (attrDesc == null || attrDesc.isReadOnly()) {
                    throw new IllegalStateException("cannot access attribute information for " + attrName, ex);
                }

                BoundObjectInstance resolvedObj = getPOID() instanceof ProxyPOID ? resolveObjRef(getPOID()) : this;
                attrDesc.getWriteMethod().invoke(resolvedObj, value);
            } catch (IntrospectionException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex1) {
                throw new IllegalStateException("cannot access attribute information for " + attrName, ex);
            }
        }
    }

    /**
     * Keeps the globalLower and globalUpper points in line with a bounding box. Committed existing
     * points block the update. The box is moved into global coordinates, its corners checked, and
     * the points created when absent and filled; a null box removes both points and clears the
     * fields.
     */
    protected void updateGeometryIndexValues(BoundingBox boundingBox) {
        Point lowerPt = getGenericAttribute(Point.class, "globalLower");
        if (lowerPt instanceof EarlyBoundObject && lowerPt.isCommitted()) {
            throw new IllegalStateException("cannot update bounding box information for " + this.getPOID() + ": point data is committed");
        }

        Point upperPt = getGenericAttribute(Point.class, "globalUpper");
        if (upperPt instanceof EarlyBoundObject && upperPt.isCommitted()) {
            throw new IllegalStateException("cannot update bounding box information for " + getPOID() + ": point data is committed");
        }

        // Example: a box from (0,0,0) to (1,2,3) on an object whose origin is (10,0,0) ends with
        // globalLower (10,0,0) and globalUpper (11,2,3).
        if (boundingBox != null) {
            // convert boundingbox via global coodinate system
            javax.media.j3d.BoundingBox bbox = BoundingBoxes.ermTo3dBoundingBox(boundingBox);
            Point3d lower = new Point3d();
            bbox.getLower(lower);
            Point3d upper = new Point3d();
            bbox.getUpper(upper);

            Transform3D transform = null;

            // The "position" coordinate system is tried first; only when that attribute has no
            // backing field (cause NoSuchFieldException) is an "origin" translation tried. Any
            // other IllegalStateException from reading position is absorbed and the box is used
            // without a transform.
            try {
                // may be a ERM-to-Global transform
                CoordinateSystem position = getGenericAttribute(CoordinateSystem.class, "position");
                if (position != null) {
                    transform = Transforms.deriveTransformationFromCoSys(position, false);
                }
            } catch (IllegalStateException e) {
                if (e.getCause() instanceof NoSuchFieldException) {
                    try {
                        // may be an order-to-ERM translation
                        Point origin = getGenericAttribute(Point.class, "origin");
                        if (origin != null) {
                            transform = new Transform3D();
                            transform.setTranslation(new Vector3d(Points.ermPointToPoint3d(origin)));
                        }
                    } catch (IllegalStateException e2) {
                        if (e.getCause() instanceof NoSuchFieldException) {
                            // continue without transform
                        }
                    }
                }
            }

            // After the transform the corners are read again, since the box object was changed in
            // place.
            if (transform != null) {
                bbox.transform(transform);
                bbox.getLower(lower);
                bbox.getUpper(upper);
            }

            // The check runs on the transformed corners, so a box that is valid in local terms can
            // still fail here after transformation.
            if (lower.x > upper.x || lower.y > upper.y || lower.z > upper.z) {
                throw new IllegalArgumentException("BoundingBox " + boundingBox.getPOID().getName()
                    + " has incorrect lower/upper values: "
                    + "at least one coordinate in upper is less than corresponding lower coordinate"
                    + " - lower=" + lower + ", upper=" + upper);
            }

            // New points are named after this object with ".globalLower" and ".globalUpper"
            // suffixes and use its RCID and a current-time version.
            if (lowerPt == null) {
                lowerPt = ErmFactory.create(Point.class, getObjectSet(), getPOID().getRCID(),
                    getPOID().getName() + ".globalLower", TimeStamp.currentTimeVersionString());
            }
            Points.point3dToErmPoint(lower, lowerPt);

            if (upperPt == null) {
                upperPt = ErmFactory.create(Point.class, getObjectSet(), getPOID().getRCID(),
                    getPOID().getName() + ".globalUpper", TimeStamp.currentTimeVersionString());
            }
            Points.point3dToErmPoint(upper, upperPt);

            setGenericAttribute(Point.class, "globalLower", lowerPt);
            setGenericAttribute(Point.class, "globalUpper", upperPt);

        } else {
            // Each point is removed before its field is cleared, so the point also leaves the
            // registry, not only this object's attribute.
            if (lowerPt != null) {
                ((EarlyBoundObject) lowerPt).remove();
                setGenericAttribute(Point.class, "globalLower", null);
            }

            if (upperPt != null) {
                ((EarlyBoundObject) upperPt).remove();
                setGenericAttribute(Point.class, "globalUpper", null);
            }
        }
    }

    /**
     * The attribute is converted through toString of its raw value, so any field type can be read
     * as text.
     */
    @Override
    public String getSimpleAttribute(String name) throws ObjectNotLoadedException {
        return getGenericAttribute(String.class, name);
    }

    @Override
    public Date getDateAttribute(String name) {
        return getGenericAttribute(Date.class, name);
    }

    @Override
    public String getSimpleAttribute(String name, boolean doDeref) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getSimpleNonrefValueAttribute(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, String value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, org.bradetia.lang.IndexedValue value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, Date value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, Boolean value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, boolean value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, Character value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, char value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, byte value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, short value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, int value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, long value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, float value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, double value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, Number value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public KeyValue getKeyValueAttribute(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, String key, Object value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttribute(String name, KeyValue keyValue) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object[] getArrayAttribute(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setArrayAttribute(String name, Object[] value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The returned list is the unmodifiable view produced by getGenericAttribute.
     */
    @Override
    public List<Object> getListAttribute(String name) throws ObjectNotLoadedException {
        return getGenericAttribute(List.class, name);
    }

    @Override
    public List<Object> getListAttribute(String name, boolean doBaseSearch, boolean doDeref) throws ObjectNotLoadedException {
        return getGenericAttribute(List.class, name);
    }

    /**
     * Assigns collection to field; to make sure the data is stored in the
     * correct type, use a specific set/list/collection API method
     *
     * @param name
     * @param value
     */
    @Override
    public void setListAttribute(String name, Collection value) {
        setGenericAttribute(Collection.class, name, value);
    }

    @Override
    public void setSimpleAttribute(String name, POID value) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns null instead of throwing when implType does not match the attribute's field type.
     */
    @Override
    public Object getObjectAttribute(String name, Class implType) throws ObjectNotLoadedException {
        return getGenericAttribute(implType, name);
    }

    @Override
    public void setObjectAttribute(String name, EarlyBoundObject eb) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setObjectAttribute(String name, EarlyBoundObject eb, String path) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setSimpleAttributeFromStream(String name, InputStream stream) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public InputStream getSimpleAttributeAsStream(String name) throws ObjectNotLoadedException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Defaults: load if needed, follow a path, and resolve to the newest extension.
     */
    @Override
    public <T extends BoundObjectInstance> T resolveObjRef(POID<T> poid) {
        return resolveObjRef(poid, true);
    }

    @Override
    public <T extends BoundObjectInstance> T resolveObjRef(POID<T> poid, boolean doLoad) {
        return resolveObjRef(poid, doLoad, true, true);
    }

    /**
     * Resolves a POID reference to an object
     *
     * @param <T>
     * @param poid
     * @param doLoad
     * @param doPathResolve resolve to the EBO given by as RefPath if there is a
     * RefPath defined
     * @param doExtensionResolve resolve POID to an extension, if extension
     * exists
     * @return resolved object
     * @throws ObjectNotLoadedException if object cannot be loaded (only
     * exception that is thrown)
     */
    private <T extends BoundObjectInstance> T resolveObjRef(POID<T> poid, boolean doLoad, boolean doPathResolve, boolean doExtensionResolve) {
        
        // Resolution order: registry lookup (all matches for a wildcard, an exact match
        // otherwise), optional switch to the newest extension, then the ObjectLoader when nothing
        // was found locally, and finally the path of this proxy's RefPathPOID.
        BoundObjectInstance bo = null;

        // retrieve local reference
        if (poid.isWildcard()) {
            // Several wildcard matches are narrowed to the one with the latest VTS. Example: two
            // matches in set A, where the chosen one lives, and one in a replica set B give a
            // count of 2 and a warning; matches only across different sets produce none.
            List<EarlyBoundObject> eboList = objSet.getRegistry().lookupAll(poid);
            if (!eboList.isEmpty()) {
                if (eboList.size() == 1) {
                    bo = eboList.get(0);
                } else {
                    // choose latest version
                    bo = getLatest(eboList);
                    
                    ObjectSet ebOS = bo.getObjectSet();
                    int versionCount = 1;
                    for (EarlyBoundObject ebo : eboList) {
                        if (ebo == bo) { continue; }

                        ObjectSet os = ebo.getObjectSet();
                        if (os.equals(ebOS)) {
                            versionCount++;
                        }
                    }

                    // add warning if selecting a version from the same ObjectSet 
                    // (which is different from selecting a version from a replica!)
                    if (versionCount > 1) {
                        log.warn("selecting latest version from " + versionCount + " matches found in same ObjectSet when resolving wildcard poid: " + poid);
                    }
                }
            }
        } else {
            // Extension resolution applies only when the found object belongs to its ObjectSet's
            // key set; all objects sharing its POID with the version key masked are then
            // candidates.
            bo = objSet.getRegistry().lookup(poid);
            
            if (doExtensionResolve && bo != null) {
                
                ObjectSet objectSet = bo.getObjectSet();
                
                if (objectSet.getKeySet().contains(bo)) {
                    List<EarlyBoundObject> possibleExtensions = objSet.getRegistry().lookupAll(poid.maskVKey());
                    
                    List<EarlyBoundObject> extensions = new ArrayList<> ();
                    
                    for (EarlyBoundObject ebo : possibleExtensions) {
                        // check if from same extension-chain (at least the base object is the same)
                        
                        EarlyBoundObject eboTemp = ebo;
                        
                        // Follows each candidate's base chain until it reaches the found object or
                        // an object that is not an extension; only candidates whose chain reaches
                        // it are kept.
                        while (eboTemp != bo && eboTemp.isExtended()) {
                            eboTemp = eboTemp.getBaseObject();
                        }
                        
                        if (eboTemp == bo) { extensions.add(ebo);  }
                    }
                    
                    // Because bo is replaced inside the loop, each candidate is compared with the
                    // newest one accepted so far, so the loop ends on the extension with the
                    // latest VTS.
                    for (EarlyBoundObject extension : extensions) {
                        if (extension.getVTS().after(bo.getPOID().getVTS())) { bo = extension; }
                    }
                    
                } 
            }
        }

        // Nothing found locally, so the ObjectSet's loader is asked; without a loader, doLoad true
        // throws and doLoad false returns null.
        if (bo == null) {
            // load attempt: use an object loader to fetch the object from source;
            // the returned object may resolve to another POID according to the
            // semantics implemented by the used ObjectLoader
            ObjectLoader objLoader = getObjectSet().getObjectLoader();
            
            if (objLoader == null) {
                if (doLoad) {
                    throw new ObjectNotLoadedException(poid.toString()
                        + ", no loader defined for ObjectSet " + getObjectSet().getRCID()
                        + " (resolve attempt from " + this.getObjId() + ")");
                } else {
                    return null;
                }
            }

            bo = objLoader.loadObject(poid, this, doLoad);

            // Without extension resolution the loaded object may be an extension of the wanted
            // POID, so its base chain is walked until the exact POID is met; the result is null if
            // the chain ends first.
            if (!doExtensionResolve) {
                if (!bo.getPOID().equals(poid)) {
                    while (bo != null && !bo.getPOID().equals(poid)) {
                        bo = bo.getBaseObject();
                    }
                }
            }            
        } else if (bo == this) {
            // Resolving to this very object is reported as a circular reference rather than
            // returned.
            throw new ObjectNotLoadedException(getObjId()
                + ": circular reference to " + poid.toString() + " detected");
        }

        // The path comes from this object's own POID, not from the requested one: a proxy with
        // path "parts[2]" resolves its target and then returns element 2 of that target's parts
        // list.
        if (doPathResolve && bo != null && getPOID() instanceof RefPathPOID) {
            // for a reference with RefPath, resolve the object in the selected path
            bo = (T) ((EarlyBoundObject) bo).resolvePathToObject(
                ((RefPathPOID) getPOID()).getRefPath(), null);
        }

        return (T) bo;
    }

    /**
     * Picks the instance with the strictly latest VTS; on ties the first one met is kept, and an
     * empty collection gives null.
     */
    public static EarlyBoundObject getLatest(Collection<EarlyBoundObject> instances) {
        TimeStamp tStamp = null;
        EarlyBoundObject latestInstance = null;
        for (EarlyBoundObject instance : instances) {
            TimeStamp eboVTS = instance.getVTS();
            if (tStamp == null || eboVTS.after(tStamp)) {
                tStamp = eboVTS;
                latestInstance = instance;
            }
        }

        return latestInstance;
    }

    @Override
    public boolean isExtended() {
        return poid instanceof ExtensionPOID;
    }

    /**
     * return the base object this EB object is based on (according to
     * extend-semantics)
     *
     * @return
     * @throws ObjectNotLoadedException
     */
    @Override
    public EarlyBoundObject getBaseObject() throws ObjectNotLoadedException {
        // Extension resolution is turned off so the exact base is returned, not its newest
        // extension, which could be this object itself.
        POID basePOID = getBaseObjectPOID();
        
        EarlyBoundObject ebo = basePOID == null ? null : (EarlyBoundObject) this.resolveObjRef(basePOID, true, true, false);
        
        return ebo;
    }

    /**
     * return the POID of the base object this EB object is based on (according
     * to extend-semantics)
     *
     * @return
     * @throws ObjectNotLoadedException
     */
    @Override
    public POID getBaseObjectPOID() throws ObjectNotLoadedException {
        return isExtended() ? ((ExtensionPOID) poid).getBasePOID() : null;
    }
    
    /**
     * One step of a reference path: an attribute name, and for "name[n]" the sequence flag and
     * index n.
     */
    protected class Term {

        boolean isSequence = false;
        String attrName = null;
        int seqIndex = 0;

        @Override
        public String toString() {
            return "attr:" + attrName + (isSequence ? "sequence@" + seqIndex : "");
        }
    }

    /**
     * "parts[3]" gives attrName "parts" and index 3, "mass" gives a plain term, "parts[x]" throws
     * for a bad index and "parts[3" for an unclosed bracket. The "#poid=" test looks at the whole
     * path, so for such a path every term becomes the full path text.
     */
    protected Term analyseTerm(String term, String path) {
        Term t = new Term();

        // recognize #poid= references 
        if (path.startsWith("#poid=")) {
            t.attrName = path;
            return t;
        }

        int seqIndexStart = term.indexOf('[');
        if (seqIndexStart > -1) {
            t.isSequence = true;
            int seqIndexEnd = term.indexOf(']');
            if (seqIndexEnd < 0) {
                throw new IllegalArgumentException("invalid sequence term " + term + " in path " + path);
            }
            t.attrName = term.substring(0, seqIndexStart);
            try {
                t.seqIndex = Integer.parseInt(term.substring(seqIndexStart + 1, seqIndexEnd));
            } catch (NumberFormatException nfex) {
                throw new IllegalArgumentException("invalid path " + path + ", term " + term
                    + " (invalid sequence index)");
            }
        } else {
            t.attrName = term;
        }
        return t;
    }

    @Override
    public String resolvePathToSimpleAttribute(String path) {
        return resolvePathToSimpleAttribute(path, path);
    }

    /**
     * Splits at the last '/': everything before it is resolved to an object and the last term is
     * read there. For "assembly/parts[1]/name" the object path is "assembly/parts[1]" and the
     * final term is "name"; fullPath is kept only for error messages.
     */
    public String resolvePathToSimpleAttribute(String path, String fullPath) {
        int lastTermStart = path.lastIndexOf('/');
        EarlyBoundObject finalRefObj = this;
        if (lastTermStart > -1) {
            String objPath = path.substring(0, lastTermStart);
            finalRefObj = (EarlyBoundObject) this.resolvePathToObject(objPath, null, fullPath);
            if (finalRefObj == null) {
                throw new IllegalStateException("could not resolve object references in path " + fullPath);
            }
            path = path.substring(lastTermStart + 1);
        }

        Term t = analyseTerm(path, fullPath);

        if (t.isSequence) {
            List seq = finalRefObj.getListAttribute(t.attrName);
            if (seq == null) {
                throw new IllegalStateException("cannot resolve path " + fullPath + ", term " + path
                    + " refers to a non-existing sequence");
            }

            // An indexed element must be a plain value; objects and POIDs are rejected because
            // they are not simple attributes.
            Object obj = seq.get(t.seqIndex);
            if (obj instanceof EarlyBoundObject || obj instanceof POID) {
                throw new IllegalStateException("sequence element " + path + " in path " + fullPath
                    + " does not resolve to a simple type");
            }
            return obj.toString();
        } else {
            return finalRefObj.getSimpleAttribute(StringHelper.toFirstCharLowerCase(t.attrName));
        }
    }

    @Override
    public List resolvePathToListAttribute(String path) {
        return resolvePathToListAttribute(path, path);
    }

    /**
     * Same split as the simple variant, but an indexed final term must point to a nested list, and
     * a plain term is read as a list attribute.
     */
    public List resolvePathToListAttribute(String path, String fullPath) {
        int lastTermStart = path.lastIndexOf('/');
        EarlyBoundObject finalRefObj = this;
        if (lastTermStart > -1) {
            String objPath = path.substring(0, lastTermStart);
            finalRefObj = (EarlyBoundObject) this.resolvePathToObject(objPath, null, fullPath);
            if (finalRefObj == null) {
                throw new IllegalStateException("could not resolve object references in path " + fullPath);
            }
            path = path.substring(lastTermStart + 1);
        }

        Term t = analyseTerm(path, fullPath);

        if (t.isSequence) {
            List seq = finalRefObj.getListAttribute(StringHelper.toFirstCharLowerCase(t.attrName));
            if (seq == null) {
                throw new IllegalStateException("cannot resolve path " + fullPath + ", term " + path
                    + " refers to a non-existing sequence");
            }

            Object obj = seq.get(t.seqIndex);
            if (!(obj instanceof List)) {
                throw new IllegalStateException("sequence element " + path + " in path " + fullPath
                    + "does not resolve to a sequence");
            }
            return (List) obj;
        } else {
            return finalRefObj.getListAttribute(StringHelper.toFirstCharLowerCase(t.attrName), true, true);
        }
    }

    @Override
    public BoundObjectInstance resolvePathToObject(String path, Class implType) {
        return resolvePathToObject(path, implType, path);
    }

    /**
     * Consumes one term per call and recurses on the rest: one leading '/' is dropped, the first
     * term is resolved to an object, and that object resolves the remainder with the same fullPath
     * for messages.
     */
    @Override
    public BoundObjectInstance resolvePathToObject(String path, Class implType, String fullPath) {
        if (path.startsWith("/")) {
            path = path.substring(1);
        }

        String term;
        int sep = path.indexOf('/');
        boolean isSingleTerm = true;
        if (sep > -1) {
            isSingleTerm = false;
            term = path.substring(0, sep);
            path = path.substring(sep + 1);
        } else {
            term = path;
        }

        Term t = analyseTerm(term, fullPath);

        BoundObjectInstance bo;
        // Indexed term: the element at that position of the named list must itself be an object.
        if (t.isSequence) {
            List seq = getListAttribute(StringHelper.toFirstCharLowerCase(t.attrName));
            if (seq == null) {
                throw new IllegalStateException("cannot resolve path " + fullPath + ", term " + term
                    + " refers to a non-existing sequence");
            }

            Object obj = seq.get(t.seqIndex);
            if (!(obj instanceof BoundObjectInstance)) {
                throw new IllegalStateException("sequence element " + term
                    + " in path " + fullPath + " does not resolve to an EBO");
            }
            bo = (BoundObjectInstance) obj;
        } else {
            // "#poid=" terms name the target directly; the POID must carry a type and a name, and
            // the first registry match is used without regard to version.
            if (t.attrName.startsWith("#poid=")) {
                POID targetPOID = new POID(t.attrName.substring(6));
                String targetTypeName = targetPOID.getTypeName();
                String targetName = null;
                try {
                    targetName = targetPOID.getName();
                } catch (StringIndexOutOfBoundsException sibex) {
                    log.debug("error resolving refPath " + fullPath + " (term: " + t + ") in EBO " + this);
                }

                if (targetTypeName == null || targetTypeName.length() < 1) {
                    throw new IllegalArgumentException("invalid #poid path expression, no typename given in poid" + targetPOID);
                }
                if (targetName == null || targetName.length() < 1) {
                    throw new IllegalArgumentException("invalid #poid path expression, no name given in poid" + targetPOID);
                }

                List targets = objSet.getRegistry().lookupAll(targetPOID);
                if (targets.size() < 1) {
                    throw new ObjectNotFoundException("cannot resolve path " + fullPath + ", term " + term + " not found");
                }

                bo = (EarlyBoundObject) targets.get(0);
            } else {
                // term must contain a single-valued attribute that contains a reference to an object
                bo = (EarlyBoundObject) getObjectAttribute(
                    StringHelper.toFirstCharLowerCase(t.attrName), implType);
            }
            // When no object is found, the simple value is read only to choose the message: no
            // assigned value versus a value that is not an object reference.
            if (bo == null) {
                String value = this.getSimpleAttribute(StringHelper.toFirstCharLowerCase(t.attrName));
                if (value == null) {
                    throw new IllegalStateException("cannot resolve path " + fullPath + ", term " + term
                        + " has no assigned value");
                } else {
                    throw new IllegalStateException("cannot resolve path " + fullPath + ", term " + term
                        + " not found");
                }
            }
        }

        if (!isSingleTerm) {
            bo = ((EarlyBoundObject) bo).resolvePathToObject(path, implType, fullPath);
        }
        return bo;
    }

    /**
     * Checks the target POID against the API type of the attribute's field before creating the
     * referencing instance through ObjSet.createInstance; a null POID gives null.
     */
    protected EarlyBoundObject resolvePOID(String attrName, POID targetPOID) {
        if (targetPOID == null) { return null; }
        
        Class fieldType;

        try {
            fieldType = getAPIClassFor(getField(attrName).getType());
        } catch (NoSuchFieldException ex) {
            throw new IllegalArgumentException("unknown attribute " + attrName);
        }
        
        if (!targetPOID.isA(fieldType)) {
            throw new IllegalArgumentException("incompatible POID " + targetPOID
                + " specified for attribute " + attrName
                + ", must be assignable to " + fieldType.getName());
        }
        return ObjSet.createInstance(objSet, targetPOID.getTypeName(), targetPOID, true, null);
    }

    /**
     * Variant for collection items, where the caller supplies the item type taken from the field's
     * generics or array component.
     */
    private EarlyBoundObject resolvePOID(String attrName, Class attrType, POID targetPOID) {
        if (!targetPOID.isA(attrType)) {
            throw new IllegalArgumentException("incompatible POID " + targetPOID
                + " specified for attribute " + attrName
                + ", must be assignable to " + attrType.getName());
        }

        return ObjSet.createInstance(objSet, targetPOID.getTypeName(), targetPOID, true, null);
    }

    /**
     * Determines item type of the given field
     *
     * @param field
     * @return
     */
    private Class getItemType(java.lang.reflect.Field field) {
        // Unwraps arrays and collections until a non-container class remains, mapping each step to
        // its API class. List<Set<PartTGEBImpl>> yields Part, PartTGEBImpl[] yields Part, and
        // byte[] yields byte, which toXML checks for Base64 output.
        Class fieldType;
        fieldType = field.getType();
        Type fieldGenType = field.getGenericType();
        while (fieldType.isArray() || Collection.class.isAssignableFrom(fieldType)) {
            if (fieldType.isArray()) {
                fieldType = fieldType.getComponentType();
                // allow arrays of API types to be transparently taken as TGEB types
                fieldType = getAPIClassFor(fieldType);
            } else if (Collection.class.isAssignableFrom(fieldType)) {
                // Generic information is read once; after the first step fieldGenType is cleared,
                // so deeper levels rely on the class found in the type argument.
                if (fieldGenType instanceof ParameterizedType) {
                    Type typeArg = ((ParameterizedType) fieldGenType).getActualTypeArguments()[0];
                    if (typeArg instanceof Class) {
                        fieldType = (Class) typeArg;
                        fieldGenType = null;
                    } else if (typeArg instanceof java.lang.reflect.WildcardType) {
                        fieldType = (Class) ((java.lang.reflect.WildcardType) typeArg).getUpperBounds()[0];
                        fieldGenType = null;
                    } else if (typeArg instanceof java.lang.reflect.TypeVariable) {
                        fieldType = (Class) ((java.lang.reflect.TypeVariable) typeArg).getBounds()[0];
                        fieldGenType = null;
                    } else if (typeArg instanceof java.lang.reflect.ParameterizedType) {
                        fieldType = (Class) ((java.lang.reflect.ParameterizedType) typeArg).getActualTypeArguments()[0];
                        fieldGenType = null;
                    }
                }
                // allow collections of API types to be transparently taken as TGEB types
                fieldType = getAPIClassFor(fieldType);
            } else {
                throw new IllegalArgumentException("not a sequence type attribute");
            }
        }

        return fieldType;
    }

    /**
     * Maps a POID to its resolved referenced object for collections of POIDs
     *
     * @param attrName
     * @param targets
     * @return
     */
    protected Collection resolvePOIDs(String attrName, Collection targets) {
        // Turns imported items (POIDs, strings, directory entries, nested collections) into
        // objects for the named sequence attribute. A Set field gets a HashSet and every other
        // field, arrays included, an ArrayList.
        if (targets == null) { return null; }
        
        java.lang.reflect.Field field;

        try {
            field = getField(attrName);
        } catch (NoSuchFieldException ex) {
            throw new IllegalArgumentException("unknown attribute " + attrName);
        }

        Class fieldType;
        fieldType = field.getType();

        Collection resolvedItems = Set.class.isAssignableFrom(fieldType) ? new HashSet() : new ArrayList<>();

        // Array fields use the raw component type as item type, without the API mapping the
        // collection branch applies.
        if (fieldType.isArray()) {
            fieldType = fieldType.getComponentType();
            for (Object target : targets) {
                if (target instanceof POID) {
                    resolvedItems.add(resolvePOID(attrName, fieldType, (POID) target));
                } else if (target instanceof EarlyBoundObject) {
                    resolvedItems.add((EarlyBoundObject) target);
                } else if (target.getClass().isArray() || Collection.class.isAssignableFrom(target.getClass())) {
                    throw new UnsupportedOperationException("not implemented: nested sequence resolution");
                } else {
                    throw new IllegalArgumentException("unresolvable item " + target
                        + " of type " + target.getClass());
                }
            }
        } else if (Collection.class.isAssignableFrom(fieldType)) {
            // retrieve item type defined for the collection via its generic parameter
            ParameterizedType type = (ParameterizedType) field.getGenericType();
            // The item type comes from the field's first type argument and is then mapped to its
            // API class, so the type checks in resolvePOID compare against API types.
            Type typeArg = type.getActualTypeArguments()[0];
            if (typeArg instanceof Class) {
                fieldType = (Class) typeArg;
            } else if (typeArg instanceof java.lang.reflect.WildcardType) {
                fieldType = (Class) ((java.lang.reflect.WildcardType) typeArg).getUpperBounds()[0];
            } else if (typeArg instanceof java.lang.reflect.TypeVariable) {
                fieldType = (Class) ((java.lang.reflect.TypeVariable) typeArg).getBounds()[0];
            }

            // map TGEB type to API reference type
            fieldType = getAPIClassFor(fieldType);

            // Null items are skipped in this branch, so a list field loses its null positions
            // here.
            for (Object target : targets) {
                if (target == null) {
                    continue;
                }
                
                if (target instanceof POID) {
                    resolvedItems.add(resolvePOID(attrName, fieldType, (POID) target));
                    
                } else if (target instanceof EarlyBoundObject) {
                    resolvedItems.add((EarlyBoundObject) target);
                    
                } else if (X500EntryLink.class.isAssignableFrom(fieldType) && target instanceof String) {
                    // internal representation for STEP X500ID is 3-part POID string

                    POID refPOID = MemoryDBID.mapToMemoryPOID(new POID((String) target)).maskVersion();

                    // X500 links stored as strings are turned into a memory-directory POID with
                    // the version masked before the reference is created.
                    resolvedItems.add(resolvePOID(attrName, fieldType, refPOID));
                    
                } else if (X500EntryLink.class.isAssignableFrom(fieldType) && target instanceof DirectoryEntry) {
                    // Directory entries become a proxy whose POID has the entry's RCID, API class
                    // and name with an empty version.
                    DirectoryEntry entry = (DirectoryEntry) target;
                    
                    POID proxyPOID = new POID(entry.getPOID().getRCID(), entry.getAPIClass(),
                        entry.getPOID().getName(), "");
                    
                    EarlyBoundObjectTGEBImpl proxy = ObjSet.createInstance(objSet,
                        entry.getAPIClass().getName(), proxyPOID, true, null);
                    
                    resolvedItems.add(proxy);

                } else if (target.getClass().isArray() || Collection.class.isAssignableFrom(target.getClass())) {
                    // special case: could be a set of objects, restored from import to a list
                    // resolve items and add them as a new set to the set
                    if (target.getClass().isArray()) {
                        throw new UnsupportedOperationException("not implemented: nested array resolution");
                    } else {
                        // A nested collection becomes a new ArrayList or HashSet matching its own
                        // kind, each element resolved like a top-level item, and it is added as
                        // one item of the outer collection.
                        Collection collection = (Collection) target;
                        int size = collection.size();
                        Collection<EarlyBoundObject> resolvedElements = List.class.isInstance(target) ? new ArrayList<>(size) : new HashSet(size);
                        for (Object element : collection) {
                            if (element instanceof POID) {
                                resolvedElements.add(resolvePOID(attrName, fieldType, (POID) element));
                            } else if (element instanceof EarlyBoundObject) {
                                resolvedElements.add((EarlyBoundObject) element);
                            } else if (element.getClass().isArray() || Collection.class.isAssignableFrom(element.getClass())) {
                                throw new UnsupportedOperationException("not implemented: nested sequence resolution for\n"
                                    + CollectionsHelper.debug(targets));
                            } else {
                                throw new IllegalArgumentException("unresolvable item " + target
                                    + " of type " + target.getClass());
                            }
                        }

                        resolvedItems.add(resolvedElements);
                    }
                } else if (org.bradetia.binding.erm.KeyValue.class.isAssignableFrom(fieldType) && target instanceof String) {
                    // create a KeyValue object
                    org.bradetia.binding.erm.KeyValue kv
                        = ErmFactory.create(org.bradetia.binding.erm.KeyValue.class,
                            this.getObjectSet(), this.getPOID().getRCID(),
                            this.getPOID().getName() + ".kv" + TimeStamp.currentTimeVersionString(),
                            this.getPOID().getVersion());
                    // Key-value strings split at the first colon: "color:red" gives key "color"
                    // and value "red", "color" gives a key only, and "a:b:c" gives key "a" and
                    // value "b:c". Each item becomes a new KeyValue object named after this object
                    // plus ".kv" and a current-time stamp.
                    String value = (String) target;
                    int index = value.indexOf(':');
                    if (index < 0) {
                        kv.setKey(value);
                    } else {
                        kv.setKey(value.substring(0, index));
                        kv.setValue(value.substring(index + 1));
                    }
                    resolvedItems.add((EarlyBoundObject) kv);
                } else if (fieldType.isAssignableFrom(target.getClass())) {
                    resolvedItems.add(target);
                } else {
                    throw new IllegalArgumentException("unresolvable item " + target
                        + " of type " + target.getClass());
                }
            }
        } else {
            throw new IllegalArgumentException("not a sequence type attribute");
        }

        return resolvedItems;
    }

    /**
     * The proxy is typed by the attribute's API class rather than the POID's type, since the path
     * may lead to a different kind of object than the one referenced.
     */
    protected Object resolveRefPath(String attrName, POID targetPOID, String refPath) {
        Class fieldType;

        try {
            fieldType = getAPIClassFor(getField(attrName).getType());
        } catch (NoSuchFieldException ex) {
            throw new IllegalArgumentException("unknown attribute " + attrName);
        }

        return ObjSet.createInstance(objSet, fieldType.getName(), targetPOID, true, refPath);
    }

    @Override
    public org.bradetia.jdict.Package getPackage() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getPackageName() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public org.bradetia.jdict.Class getType() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isLateBound() {
        return false;
    }

    @Override
    public Object getLateBoundObj() {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public OID getOID(String location, String name) throws BindingException {
        throw new UnsupportedOperationException("Not supported");
    }

    /**
     * Creator information is stored once per ObjectSet, so every object in a set reports the same
     * creator.
     */
    @Override
    public String getCreator() {
        // creator info is kept per ObjectSet
        return objSet.getCreator();
    }

    /**
     * Set-once rule: null is rejected, setting the same value again is accepted, and a different
     * value after the first throws.
     */
    @Override
    public void setCreator(String creator) {
        if (creator == null) {
            throw new IllegalArgumentException("cannot remove creator info");
        }

        if (getCreator() == null) {
            objSet.setCreator(creator);
        } else if (!creator.equals(getCreator())) {
            throw new IllegalArgumentException("cannot change creator info for ObjectSet once set");
        }
    }

    @Override
    public void setVersion(String version) throws BindingException {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public String getVersion() throws BindingException {
        return getPOID() == null ? null : getPOID().getVersion();
    }

    /**
     * Ordering follows POID order; a null argument sorts before this object.
     */
    @Override
    public int compareTo(ObjectInstance other) {
        return other == null ? 1 : getPOID().compareTo(other.getPOID());
    }

    /**
     * Only EarlyBoundObjectTGEBImpl instances can match, and only by POID equality.
     */
    @Override
    public boolean compare(BoundObjectInstance ebo) {
        if (!(ebo instanceof EarlyBoundObjectTGEBImpl)) {
            return false;
        }
        EarlyBoundObjectTGEBImpl eboImpl = (EarlyBoundObjectTGEBImpl) ebo;
        return getPOID().equals(eboImpl.getPOID());
    }

    /**
     * Objects are equal when they share the runtime class and their POIDs are equal; hashCode uses
     * only the POID, which keeps both consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final EarlyBoundObjectTGEBImpl other = (EarlyBoundObjectTGEBImpl) obj;
        
        return this.poid == other.poid || (this.poid != null && this.poid.equals(other.poid));
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 97 * hash + (this.poid != null ? this.poid.hashCode() : 0);
        return hash;
    }
    
    /**
     * Per implementation class name and attribute name; Optional.empty stores misses, so repeated
     * lookups of absent attributes skip reflection. Static, so shared by all instances.
     */
    final static Map<String, Map<String, Optional<java.lang.reflect.Field>>> fieldDescCache = new HashMap<>();

    /**
     * Searches the class and its superclasses for a declared field. "typeX" starts the search at
     * "type"; other names start as given. Each class is tried with up to two appended X
     * characters, so "class" tries class, classX and classXX, while "typeX" tries type, typeX,
     * typeXX and typeXXX.
     */
    private java.lang.reflect.Field getField(String attrName) throws NoSuchFieldException {
        
        Class clazz = getClass();
        String className = clazz.getName();
        Map<String, Optional<java.lang.reflect.Field>> fieldDescForClassCache =
                fieldDescCache.computeIfAbsent(className, k -> new HashMap<>());
        Optional<java.lang.reflect.Field> field = fieldDescForClassCache.get(attrName);

        if (field == null) {
            for (; clazz != null; clazz = clazz.getSuperclass()) {
                String name = attrName;
                if (attrName.equals("typeX")) {
                    name = "type";
                }
                // field names may carry up to two trailing X characters
                while (name.length() < attrName.length() + 3) {
                    // The name grows by one X only after a failed lookup; a found field ends both
                    // loops.
                    try {
                        field = Optional.of(clazz.getDeclaredField(name));
                    } catch (NoSuchFieldException ex) {
                        name += "X";
                    }
                    if (field != null) {
                        break;
                    }
                }
                if (field != null) {
                    break;
                }
            }

            if (field == null) {
                field = Optional.empty();
            }

            // Hits and misses are both stored, so the superclass walk runs once per class and
            // attribute.
            fieldDescForClassCache.put(attrName, field);
        }

        return field.orElseThrow(() -> new NoSuchFieldException(attrName));
    }

    /**
     * Shows the proxy flag, POID, commit state and identity hash, so separate instances with equal
     * POIDs can be told apart in logs.
     */
    @Override
    public String toString() {
        return (isProxy() ? "[proxy] " : "") + getPOID().toString()
            + " [" + (isCommitted() ? "" : "not ") + "committed] (@" + Integer.toHexString(System.identityHashCode(this)) + ")";
    }
    
    /**
     * Item types that toXML writes inline as "{a b c}" text instead of as a Sequence child: boxed
     * numbers, Character, String and both enum kinds.
     */
    private boolean isSimpleType (Class itemClass) {
        return (
            itemClass == Double.class ||
            itemClass == Float.class ||
            itemClass == Long.class ||
            itemClass == Integer.class ||
            itemClass == Byte.class ||
            itemClass == Short.class ||
            itemClass == Character.class ||
            itemClass == String.class ||
            Enum.class.isAssignableFrom(itemClass) ||
            EnumBase.class.isAssignableFrom(itemClass));
    }

    /**
     * Reading order: the optional base POID, then every attribute outside the system namespace,
     * then Sequence children. Values are set through assignToField, so the object must not be
     * committed yet. Attribute names ending in "-r" hold a reference, "-rp" a reference with path,
     * and all others a value parsed by field type.
     */
    public void readXML(nu.xom.Element element) {

        // read base POID
        nu.xom.Attribute basePOIDAttr = element.getAttribute(A_BASE, "http://tgeb.example/jeb/tgeb");
        // A non-empty base turns the POID into an ExtensionPOID before any field is read.
        if (basePOIDAttr != null) {
            if (StringHelper.isNotEmpty(basePOIDAttr.getValue())) {
                POID basePOID = new POID(basePOIDAttr.getValue().trim());
                this.poid = new ExtensionPOID(this.poid, basePOID);
            }
        }

        for (int i = 0; i < element.getAttributeCount(); i++) {
            nu.xom.Attribute attr = element.getAttribute(i);
            if (attr.getNamespaceURI().equals("http://tgeb.example/jeb/tgeb")) {
                // skip --- is some system attribute
            } else {
                String attrName = attr.getLocalName();
                String attrValue = attr.getValue();
                boolean fieldRead = false;
                while (!fieldRead) {
                    try {
                        if (attrName.endsWith("-r")) {
                            // a reference attribute
                            java.lang.reflect.Field field = getField(attrName.substring(0, attrName.length() - 2));
                            assignToField(field, newProxy(objSet, new POID(attrValue)));
                        } else if (attrName.endsWith("-rp")) {
                            // a reference path attribute
                            int pStart = 0;
                            // The value is cut at the fourth '?' found, searching from index 1:
                            // the part before is mapped to a POID and the rest becomes the path,
                            // matching toXML's full ID + '?' + path output. Fewer than four '?' is
                            // rejected.
                            for (int iField = 0; iField < 4; iField++) {
                                pStart = attrValue.indexOf('?', pStart + 1);
                                if (pStart < 0) {
                                    break;
                                }
                            }
                            if (pStart < 0) {
                                throw new IllegalArgumentException("invalid path expression: " + attrValue);
                            }
                            POID refPOID = ObjSet.mapPOID(this.getObjectSetImpl().getRCID(), null, null, attrValue.substring(0, pStart));
                            String refPath = attrValue.substring(pStart + 1);
                            java.lang.reflect.Field field = getField(attrName.substring(0, attrName.length() - 3));
                            Class<?> attrType = getAPIClassFor(field.getType());
                            assignToField(field, newProxy(objSet, attrType.getName(), refPOID, refPath));
                        } else {
                            // Plain attributes are parsed from text by field type; see
                            // getValueOfType.
                            java.lang.reflect.Field field = getField(attrName);
                            Object fieldValue = getValueOfType(field, null, attrValue, element);
                            assignToField(field, fieldValue);
                        }
                        fieldRead = true;
                    } catch (NoSuchFieldException ex) {
                        // No field of that name: the migration table is searched for "<API
                        // class>.<name>", first for the API class, then level by level through the
                        // interfaces it extends or implements. For reference attributes the "-r"
                        // suffix is removed for the lookup and added back to the new name.
                        boolean isRef = attrName.endsWith("-r");
                        String newAttrName = null;
                        List<Class<?>> pendingClasses = Arrays.asList(getAPIClass());
                        Iterator<Class<?>> pendingClassIter = pendingClasses.iterator();
                        while (newAttrName == null && pendingClassIter.hasNext()) {
                            String fqName;
                            if (isRef) {
                                fqName = pendingClassIter.next().getName() + "."
                                    + attrName.substring(0, attrName.length() - 2);
                            } else {
                                fqName = pendingClassIter.next().getName() + "."
                                    + attrName;
                            }
                            newAttrName = migrationTable.get(fqName);
                            if (newAttrName == null && !pendingClassIter.hasNext()) {
                                // When a level is exhausted without a match, the next level is
                                // formed from the interfaces of all classes of the current one; an
                                // empty level ends the search.
                                pendingClasses = pendingClasses.stream().map(cl -> Arrays.asList(cl.getInterfaces()))
                                    .flatMap(l -> l.stream())
                                    .collect(Collectors.toList());
                                pendingClassIter = pendingClasses.iterator();
                            }
                        }

                        // Example: a RawPlateStock "length" attribute is retried as "plateLength";
                        // a name with no entry at any level throws.
                        if (newAttrName == null) {
                            throw new IllegalArgumentException("could not find matching field for attribute " + attrName
                                + " in " + element + " for " + getPOID());
                        }
                        // An empty replacement means the attribute is dropped, so the retry loop
                        // ends without a write.
                        if (newAttrName.length() == 0) {
                            break;
                        }

                        attrName = newAttrName;
                        if (isRef) {
                            attrName += "-r";
                        }
                    } catch (java.lang.IllegalAccessException ex) {
                        throw new IllegalArgumentException("could not assign value " + attrValue
                            + " to field for attribute " + attrName + " in " + element, ex);
                    }
                }
            }
        }

        // Only Sequence elements in the system namespace are read here; other child elements are
        // ignored.
        for (int i = 0; i < element.getChildCount(); i++) {
            nu.xom.Node child = element.getChild(i);
            if (child instanceof nu.xom.Element) {
                nu.xom.Element childElement = (nu.xom.Element) child;
                if (childElement.getLocalName().equals(E_SEQUENCE)
                    && childElement.getNamespaceURI().equals("http://tgeb.example/jeb/tgeb")) {
                    nu.xom.Element sequenceElement = childElement;
                    nu.xom.Attribute nameAttr = sequenceElement.getAttribute(A_NAME,
                        "http://tgeb.example/jeb/tgeb");
                    if (nameAttr == null || StringHelper.isNullOrEmpty(nameAttr.getValue())) {
                        throw new IllegalStateException("Sequence with no name encountered in XML data for " + element);
                    }

                    String attrName = nameAttr.getValue();
                    java.lang.reflect.Field field;
                    try {
                        field = getField(attrName);
                    } catch (NoSuchFieldException ex) {
                        throw new IllegalStateException("Sequence for unknown field " + attrName + " encountered in XML data for " + element);
                    }

                    // The item type defaults to String and is taken from the field's first type
                    // argument when there is one, so array fields, which carry no type arguments,
                    // keep String.
                    Class<?> itemType = String.class;
                    Type itemGenType = field.getGenericType();
                    if (itemGenType instanceof ParameterizedType) {
                        Type typeArg = ((ParameterizedType) itemGenType).getActualTypeArguments()[0];
                        if (typeArg instanceof Class) {
                            itemType = (Class) typeArg;
                        } else if (typeArg instanceof java.lang.reflect.WildcardType) {
                            itemType = (Class) ((java.lang.reflect.WildcardType) typeArg).getUpperBounds()[0];
                        } else if (typeArg instanceof java.lang.reflect.TypeVariable) {
                            itemType = (Class) ((java.lang.reflect.TypeVariable) typeArg).getBounds()[0];
                        }
                    }
                    // allow arrays of API types to be transparently taken as TGEB types
                    itemType = getAPIClassFor(itemType);
                    List<Object> items = readSequence(element, nameAttr, field, itemType, sequenceElement);

                    // perform migration actions 
                    // format for attribute is 
                    //  - an optional set <ObjectType>: that selects only sequence items of that type for migration
                    //  - a list of attributes with exactly the same name and types of the items considered 
                    //    for migration, entries are separated by comma (no spaces allowed!)
                    if (!items.isEmpty()) {
                        String newAttrSpec = migrationTable.get(getAPIClass().getName() + "." + attrName);
                        if (newAttrSpec != null) {
                            Class typeFilter;
                            String[] attributes;
                            // The spec "<a.b.TransportationNode>:node1,node2" gives the filter
                            // class a.b.TransportationNode and fields node1 and node2; the 3
                            // characters skipped after the class name are '<', '>' and ':'. A spec
                            // without '<' filters on InformationObject.
                            if (newAttrSpec.startsWith("<")) {
                                try {
                                    typeFilter = Class.forName(newAttrSpec.substring(1, newAttrSpec.indexOf(">:")));
                                } catch (ClassNotFoundException ex) {
                                    throw new IllegalStateException("class spec for migration of " + getAPIClass().getName() + "." + attrName + " is invalid", ex);
                                }
                                attributes = newAttrSpec.substring(typeFilter.getName().length() + 3).split(",");
                            } else {
                                typeFilter = InformationObject.class; // default
                                attributes = newAttrSpec.split(",");
                            }
                            // Matching items leave the sequence; when there are more of them than
                            // target fields, the extra ones are neither assigned nor kept.
                            List<Object> filteredItems = items.stream().filter(item -> typeFilter.isInstance(item)).collect(Collectors.toList());
                            items.removeAll(filteredItems);

                            int iAttr = 0;
                            for (Object filteredItem : filteredItems) {
                                if (iAttr >= attributes.length) {
                                    break;
                                }
                                String newAttrName = attributes[iAttr];
                                java.lang.reflect.Field newField;
                                try {
                                    newField = getField(newAttrName);
                                } catch (NoSuchFieldException ex) {
                                    throw new IllegalStateException("migration task request dispatch to unknown field "
                                        + newAttrName + " encountered in XML data for " + element
                                        + ", source attribute " + attrName);
                                }
                                try {
                                    assignToField(newField, filteredItem);
                                    iAttr++;
                                } catch (java.lang.IllegalAccessException ex) {
                                    throw new IllegalArgumentException("could not assign value " + filteredItem
                                        + " to field for attribute " + newAttrName + " in " + element, ex);
                                }
                            }
                        }
                    }

                    // The container follows the field: arrays get the declared component type, Set
                    // fields a HashSet, other collections the list itself, Map fields throw, and
                    // any other field type receives nothing.
                    try {
                        if (field.getType().isArray()) {
                            Object[] array = (Object[]) java.lang.reflect.Array.newInstance(field.getType().getComponentType(), items.size());
                            System.arraycopy(items.toArray(), 0, array, 0, items.size());
                            assignToField(field, array);
                        } else if (Set.class.isAssignableFrom(field.getType())) {
                            assignToField(field, new HashSet(items));
                        } else if (Collection.class.isAssignableFrom(field.getType())) {
                            assignToField(field, items);
                        } else if (Map.class.isAssignableFrom(field.getType())) {
                            throw new UnsupportedOperationException("assigning map type data from KeyValue list");
                        }
                    } catch (java.lang.IllegalAccessException ex) {
                        throw new IllegalArgumentException("could not assign sequence value " + items
                            + " to field for attribute " + nameAttr.getValue() + " in " + element);
                    }
                }
            }
        }
    }

    /**
     * Item kinds by element: Item is a typed value read by readItem, Null a null entry, a nested
     * Sequence a nested list, and any other element an object reference whose tag is the simple
     * type name.
     */
    private List readSequence(Element element, nu.xom.Attribute nameAttr, java.lang.reflect.Field field, Class itemType, nu.xom.Element sequenceElement) {
        List<Object> items = new ArrayList<>();
        for (int itemCount = 0; itemCount < sequenceElement.getChildCount(); itemCount++) {
            nu.xom.Node itemChild = sequenceElement.getChild(itemCount);
            if (itemChild instanceof nu.xom.Element) {
                nu.xom.Element itemElement = (nu.xom.Element) itemChild;
                if (itemElement.getLocalName().equals(E_ITEM)
                        && itemElement.getNamespaceURI().equals("http://tgeb.example/jeb/tgeb")) {
                    items.add(readItem(field, itemType, itemElement));
                } else if (itemElement.getLocalName().equals(E_NULL)
                        && itemElement.getNamespaceURI().equals("http://tgeb.example/jeb/tgeb")) {
                    items.add(null);
                } else if (
                        itemElement.getLocalName().equals(E_SEQUENCE)
                        && itemElement.getNamespaceURI().equals("http://tgeb.example/jeb/tgeb")) {

                    items.add(
                            readSequence(element, nameAttr, field, itemType, itemElement)
                    );

                } else {
                    // must be an object reference
                    String tag = itemElement.getLocalName();
                    // The reference comes from the "r" attribute, or from "poid" when the proxy
                    // attribute is "1"; a poid without that flag throws after logging the element.
                    nu.xom.Attribute refAttr
                            = itemElement.getAttribute(A_REF, "http://tgeb.example/jeb/tgeb");

                    if (refAttr == null) {
                        nu.xom.Attribute poidAttr = itemElement.getAttribute(A_POID, "http://tgeb.example/jeb/tgeb");

                        if (poidAttr != null) {
                            nu.xom.Attribute isProxyAttr = itemElement.getAttribute(A_PROXY, "http://tgeb.example/jeb/tgeb");

                            if (StringHelper.isNotEmpty(isProxyAttr.getValue())
                                    && isProxyAttr.getValue().trim().equals("1")) {
                                refAttr = poidAttr;
                            } else {
                                // error: value expected
                                log.error("sequence " + nameAttr.getValue() + " with item " + tag + " at pos "
                                        + itemCount + " (zero based) containing proxy with no reference data "
                                        + "encountered in XML data for " + element);
                                log.error("Element contents: " + StringHelper.LINEFEED + element.toXML());
                                throw new IllegalStateException("sequence " + nameAttr.getValue()
                                        + " with item " + tag + " at pos " + itemCount + " (zero based)"
                                        + " containing proxy with no reference data encountered in XML data for " + element);
                            }
                        }
                    }

                    // The full type name is the ObjSet's default package plus the tag, so tag
                    // "Part" refers to Part in that package.
                    String typeName = objSet.getDefaultPackageName() + '.' + tag;
                    POID proxyPOID = ObjSet.mapPOID(this.getObjectSetImpl().getRCID(),
                        typeName, null, refAttr.getValue());
                    EarlyBoundObjectTGEBImpl proxy
                        = ObjSet.createInstance(objSet, typeName, proxyPOID, true, null);
                    items.add(proxy);
                }
            }
        }
        return items;
    }

    /**
     * The single write path for fields; its commit check protects readXML, the copy helpers and
     * the generic setters alike.
     */
    protected void assignToField(java.lang.reflect.Field field, Object fieldValue)
        throws java.lang.IllegalAccessException {
        if (isCommitted()) {
            throw new ObjectCommittedException("trying to assign a value to attribute " + field.getName() + " object " + getObjId());
        }
        field.set(this, fieldValue);
    }

    /**
     * Protected so subclasses can supply their own field reading; toXML, the copy helpers and
     * getGenericAttribute read through here.
     */
    protected Object readFromField(java.lang.reflect.Field field)
        throws IllegalAccessException {
        return (field.get(this));
    }

    /**
     * Parses text into a value of the field's type, or of overrideType when collection items are
     * parsed. Branch order matters because isAssignableFrom tests also match supertypes: Object
     * fields come first and hold measures, and any type that String is assignable to receives the
     * text.
     */
    private Object getValueOfType(
        java.lang.reflect.Field field,
        Class<?> overrideType,
        String fieldValueArg, nu.xom.Element element) {

        Class<?> type = overrideType == null ? field.getType() : overrideType;

        Object fieldValue;

        if (Object.class.equals(type)) {
            // Generic attribute values can only hold DoubleMeasures

            try {
                // Example: "12.5" becomes Double 12.5; text that is not a number, such as "12.5
                // mm", is passed to the String constructor of the getter's return type.
                fieldValue = Double.valueOf(fieldValueArg.trim());
            } catch (NumberFormatException nfe) {
                // It is not a number, find the the measure type and parse the value
                try {
                    Class measureType = field.getDeclaringClass().getDeclaredMethod("get" + StringHelper.toFirstCharUpperCase(field.getName())).getReturnType();
                    fieldValue = measureType.getConstructor(String.class).newInstance(fieldValueArg.trim());
                } catch (NoSuchMethodException | SecurityException | InstantiationException
                    | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                    throw new IllegalArgumentException(ex);
                }
            }

        } else if (type.isAssignableFrom(String.class)) {
            String value = fieldValueArg;
            // Escaped line breaks become real ones: a backslash-n preceded by some other character
            // becomes the platform line feed, and the doubled-backslash form is then turned into a
            // plain backslash-n. A backslash-n at the very start has no preceding character and is
            // not matched by the first step. toXML applies the reverse.
            if (StringHelper.isNotEmpty(value)) {
                // replace \n with the correct OS-dependent control sequence 
                // to ensure reading of line breaks works on the correct platform
                // also account for the situation where a single newline character
                // comes after a single backslash -- unescape this as \\n
                value = Pattern.compile("([^\\\\])\\\\n").matcher(value).replaceAll("$1" + StringHelper.LINEFEED);
                value = StringHelper.replaceMultiLine(value, "\\\\n", "\\n");
            }
            fieldValue = value;
        } else if (type.isAssignableFrom(Double.class)) {
            fieldValue = Double.valueOf(fieldValueArg.trim());
        } else if (type.isAssignableFrom(Long.class)) {
            fieldValue = Long.valueOf(fieldValueArg.trim());
        } else if (type.isAssignableFrom(Boolean.class)) {
            fieldValue = Boolean.valueOf(fieldValueArg.trim());
        } else if (type.isAssignableFrom(Integer.class)) {
            // Empty text is not parsed as a number; the empty or null text itself is returned.
            if (StringHelper.isNullOrEmpty(fieldValueArg)) {
                fieldValue = fieldValueArg;
            } else {
                fieldValue = Integer.valueOf(fieldValueArg.trim());
            }
        } else if (type.isAssignableFrom(java.util.Date.class)) {
            try {
                // Dates must match tsFmt exactly; a parse failure names the attribute and element.
                fieldValue = tsFmt.parse(fieldValueArg.trim());
            } catch (ParseException ex) {
                throw new IllegalArgumentException("invalid date/time format encountered for "
                    + " attribute " + field.getName() + " in " + element);
            }
        } else if (type.isAssignableFrom(Float.class)) {
            fieldValue = Float.valueOf(fieldValueArg.trim());
        } else if (type.isAssignableFrom(Short.class)) {
            fieldValue = Short.valueOf(fieldValueArg.trim());
        } else if (type.isAssignableFrom(Byte.class)) {
            fieldValue = Byte.valueOf(fieldValueArg.trim());
        } else if (type.isAssignableFrom(Character.class)) {
            // Only the first character is used, and empty text gives null.
            fieldValue = fieldValueArg.length() < 1 ? null : fieldValueArg.charAt(0);
        } else if (EnumBase.class.isAssignableFrom(type)) {
            try {
                fieldValue = type.getConstructor(String.class).newInstance(fieldValueArg.trim());
            } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                throw new IllegalArgumentException("could not instantiate enumeration value " + fieldValueArg
                    + " for attribute " + field.getName() + " in " + element);
            }
        } else if (Enum.class.isAssignableFrom(type)) {
            String trimmedArg = fieldValueArg.trim();
            try {
                fieldValue = type.getDeclaredMethod("valueOf", String.class).invoke(null, trimmedArg);
            } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                // Enum values written with a trailing underscore are retried without it: "NEW_" is
                // tried first and then "NEW"; a failure of the second attempt still reports the
                // original value.
                if (!fieldValueArg.trim().endsWith("_")) {
                    throw new IllegalArgumentException("could not instantiate enumeration value " + fieldValueArg
                        + " for attribute " + field.getName() + " in " + element, ex);
                }
                // retry without the trailing "_"
                trimmedArg = trimmedArg.substring(0, trimmedArg.length() - 1);
                try {
                    fieldValue = type.getDeclaredMethod("valueOf", String.class).invoke(null, trimmedArg);
                } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex1) {
                    throw new IllegalArgumentException("could not instantiate enumeration value " + fieldValueArg
                        + " for attribute " + field.getName() + " in " + element, ex);
                }
            }
        } else if (type.isArray() && type.getComponentType().equals(byte.class)) {
            // byte arrays are stored as Base64 text, matching toXML's byte[] output.
            fieldValue = Base64.base64StringToByteArray(fieldValueArg);
        } else if (type.isArray()) {
            // Other arrays, sets and lists use the space-separated form handled by the helpers
            // below, each item parsed again through this method with the item type as override.
            fieldValue = getArrayValueForField(field, type.getComponentType(), fieldValueArg.trim(), element);
        } else if (Set.class.isAssignableFrom(type)) {
            Class<?> itemType = String.class;
            Type itemGenType = field.getGenericType();
            if (itemGenType instanceof ParameterizedType) {
                Type typeArg = ((ParameterizedType) itemGenType).getActualTypeArguments()[0];
                if (typeArg instanceof Class) {
                    itemType = (Class) typeArg;
                } else if (typeArg instanceof java.lang.reflect.WildcardType) {
                    itemType = (Class) ((java.lang.reflect.WildcardType) typeArg).getUpperBounds()[0];
                } else if (typeArg instanceof java.lang.reflect.TypeVariable) {
                    itemType = (Class) ((java.lang.reflect.TypeVariable) typeArg).getBounds()[0];
                }
            }
            // allow arrays of API types to be transparently taken as TGEB types
            itemType = getAPIClassFor(itemType);

            fieldValue = getSetValueForField(field, itemType, fieldValueArg.trim(), element);

        } else if (Collection.class.isAssignableFrom(type)) {
            Class<?> itemType = String.class;
            Type itemGenType = field.getGenericType();
            if (itemGenType instanceof ParameterizedType) {
                Type typeArg = ((ParameterizedType) itemGenType).getActualTypeArguments()[0];
                if (typeArg instanceof Class) {
                    itemType = (Class) typeArg;
                } else if (typeArg instanceof java.lang.reflect.WildcardType) {
                    itemType = (Class) ((java.lang.reflect.WildcardType) typeArg).getUpperBounds()[0];
                } else if (typeArg instanceof java.lang.reflect.TypeVariable) {
                    itemType = (Class) ((java.lang.reflect.TypeVariable) typeArg).getBounds()[0];
                }
            }
            // allow arrays of API types to be transparently taken as TGEB types
            itemType = getAPIClassFor(itemType);
            fieldValue = getListValueForField(field, itemType, fieldValueArg.trim(), element);
        } else {
            throw new IllegalArgumentException("unknown attribute type " + type);
        }
        return fieldValue;
    }

    private static class CollectionFactory<C> {

        public Set<C> createSet(int capacity) {
            return new HashSet<>(capacity);
        }

        public List<C> createList(int capacity) {
            return new ArrayList<>(capacity);
        }
    }

    /**
     * Accepts "{a b c}" or "a b c", split on runs of spaces; empty text or "{}" gives an empty
     * set, and an opening brace without a closing one throws. For a Set<Integer>, "{1 2 2}" yields
     * the two values 1 and 2.
     */
    private <T> Set<T> getSetValueForField(java.lang.reflect.Field field, Class<T> componentType, String value, Element element) {
        boolean hasBraces = false;
        if (value.startsWith("{")) {
            if (!value.endsWith("}")) {
                throw new IllegalArgumentException("attribute " + field.getName()
                    + " (a " + componentType.getName() + ") in " + element
                    + ": invalid sequence value format: " + value);
            }
            hasBraces = true;
        }
        CollectionFactory<T> factory = new CollectionFactory<>();
        int len = hasBraces ? value.substring(1, value.length() - 1).trim().length() : value.trim().length();
        Set<T> fieldValue;
        if (len > 0) {
            String[] values = hasBraces
                ? value.substring(1, value.length() - 1).split(" +")
                : value.split(" +");
            fieldValue = factory.createSet(values.length);
            for (String value_item : values) {
                fieldValue.add((T) getValueOfType(field, componentType, value_item, element));
            }
        } else {
            fieldValue = factory.createSet(0);
        }
        return fieldValue;
    }

    /**
     * Same format as the set variant, but order and duplicates are kept: "{1 2 2}" gives the list
     * 1, 2, 2.
     */
    private <T> List<T> getListValueForField(java.lang.reflect.Field field, Class<T> componentType, String value, Element element) {
        boolean hasBraces = false;
        if (value.startsWith("{")) {
            if (!value.endsWith("}")) {
                throw new IllegalArgumentException("attribute " + field.getName()
                    + " (a " + componentType.getName() + ") in " + element
                    + ": invalid sequence value format: " + value);
            }
            hasBraces = true;
        }
        CollectionFactory<T> factory = new CollectionFactory<>();
        int len = hasBraces ? value.substring(1, value.length() - 1).trim().length() : value.trim().length();
        List<T> fieldValue;
        if (len > 0) {
            String[] values = hasBraces
                ? value.substring(1, value.length() - 1).split(" +")
                : value.split(" +");
            fieldValue = factory.createList(values.length);
            for (String value_item : values) {
                fieldValue.add((T) getValueOfType(field, componentType, value_item, element));
            }
        } else {
            fieldValue = factory.createList(0);
        }
        return fieldValue;
    }

    /**
     * Same format again; the array is built with Array.newInstance, so primitive component types
     * work and "{}" gives a zero-length array.
     */
    private <T> Object getArrayValueForField(java.lang.reflect.Field field, Class<T> componentType, String value, Element element) {
        boolean hasBraces = false;
        if (value.startsWith("{")) {
            if (!value.endsWith("}")) {
                throw new IllegalArgumentException("attribute " + field.getName()
                    + " (a " + componentType.getName() + ") in " + element
                    + ": invalid sequence value format: " + value);
            }
            hasBraces = true;
        }
        int len = hasBraces ? value.substring(1, value.length() - 1).trim().length() : value.trim().length();
        Object fieldValue;
        if (len > 0) {
            String[] values = hasBraces
                ? value.substring(1, value.length() - 1).split(" +")
                : value.split(" +");
            fieldValue = java.lang.reflect.Array.newInstance(componentType, values.length);
            for (int i = 0; i < values.length; i++) {
                java.lang.reflect.Array.set(fieldValue, i,
                    getValueOfType(field, componentType, values[i], element));
            }
        } else {
            fieldValue = java.lang.reflect.Array.newInstance(componentType, 0);
        }
        return fieldValue;
    }

    /**
     * The type code in attribute "t" selects the conversion. No code, an empty one or "St" means
     * text, turned into an EnumBase, Enum or KeyValue when the item type asks for it. The
     * two-letter codes must match getSimpleTypeEncodingForItems, so both places change together.
     */
    private Object readItem(java.lang.reflect.Field field,
        Class<?> itemType, nu.xom.Element itemElement) {
        nu.xom.Attribute valueAttr = itemElement.getAttribute(A_VAL,
            "http://tgeb.example/jeb/tgeb");
        String value = valueAttr == null ? null : valueAttr.getValue();
        nu.xom.Attribute typeAttr = itemElement.getAttribute(A_T,
            "http://tgeb.example/jeb/tgeb");
        String type = typeAttr == null ? null : typeAttr.getValue();

        if (type == null || type.length() == 0 || type.compareTo("St") == 0) {
            if (EnumBase.class.isAssignableFrom(itemType)) {
                try {
                    return itemType.getConstructor(String.class)
                        .newInstance(value == null ? null : value.trim());
                } catch (NoSuchMethodException | SecurityException | InstantiationException
                    | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                    throw new IllegalArgumentException("could not instantiate enumeration value " + value
                        + " for attribute " + field.getName());
                }
            } else if (Enum.class.isAssignableFrom(itemType)) {
                try {
                    return itemType.getDeclaredMethod("valueOf", String.class)
                        .invoke(null, value == null ? null : value.trim());
                } catch (NoSuchMethodException | SecurityException | IllegalAccessException
                    | IllegalArgumentException | InvocationTargetException ex) {
                    throw new IllegalArgumentException("could not instantiate enumeration value " + value
                        + " for attribute " + field.getName());
                }
            } else if (org.bradetia.binding.erm.KeyValue.class.isAssignableFrom(itemType)) {
                // create a KeyValue object
                int index = value == null ? -1 : value.indexOf(':');
                // "k:v" splits at the first colon into key and value; text without a colon, or a
                // missing value, becomes the key alone.
                org.bradetia.binding.erm.KeyValue kv
                    = ErmFactory.create(org.bradetia.binding.erm.KeyValue.class,
                        this.getObjectSet(), this.getPOID().getRCID(),
                        this.getPOID().getName() + ".kv" + TimeStamp.currentTimeVersionString(),
                        this.getPOID().getVersion());
                if (index < 0 || value == null) {
                    kv.setKey(value);
                } else {
                    kv.setKey(value.substring(0, index));
                    kv.setValue(value.substring(index + 1));
                }
                return kv;
            } else {
                return value;
            }
        } else if (type.compareTo("Do") == 0) {
            // Numeric codes are parsed from the raw, untrimmed text, so surrounding spaces make
            // parsing fail.
            return new Double(value);
        } else if (type.compareTo("In") == 0) {
            return new Integer(value);
        } else if (type.compareTo("Lo") == 0) {
            return new Long(value);
        } else if (type.compareTo("Fl") == 0) {
            return new Float(value);
        } else if (type.compareTo("Sh") == 0) {
            return new Short(value);
        } else if (type.compareTo("By") == 0) {
            return new Byte(value);
        } else if (type.compareTo("Bo") == 0) {
            return Boolean.valueOf(value);
        } else if (type.compareTo("Ch") == 0) {
            return value == null ? null : value.charAt(0);
        } else if (type.compareTo("PO") == 0) {
            return new POID(value);
        } else {
            throw new IllegalStateException("unknown item type: " + type);
        }
    }

    /**
     * Objects are written only as references: an element named by the API simple name with an "r"
     * attribute holding the full POID, never their content. Collections and arrays become nested
     * Sequence elements, null becomes Null, and every other value becomes an Item with text and
     * type code.
     */
    private void appendItem(nu.xom.Element sequence,
        Object item, String prefix, String nsURI) {
        nu.xom.Element itemXML;
        if (item instanceof EarlyBoundObjectTGEBImpl) {
            EarlyBoundObjectTGEBImpl ebo = (EarlyBoundObjectTGEBImpl) item;
            String tag = (StringHelper.isNullOrEmpty(prefix) ? "" : prefix + ":") + ebo.getAPIClass().getSimpleName();
            itemXML = new nu.xom.Element(tag, nsURI);
            itemXML.addAttribute(new nu.xom.Attribute(
                "tg:" + A_REF,
                "http://tgeb.example/jeb/tgeb",
                ebo.getPOID().getFullID()));
        } else if (item instanceof Collection || (item != null && item.getClass().isArray())) {
            itemXML = new nu.xom.Element("tg:" + E_SEQUENCE,
                "http://tgeb.example/jeb/tgeb");
            if (item.getClass().isArray()) {
                Object[] values = (Object[]) item;
                for (Object subItem : values) {
                    appendItem(itemXML, subItem, prefix, nsURI);
                }
            } else {
                Collection values = (Collection) item;
                for (Object subItem : values) {
                    appendItem(itemXML, subItem, prefix, nsURI);
                }
            }
        } else if (item == null) {
            itemXML = new nu.xom.Element("tg:" + E_NULL,
                "http://tgeb.example/jeb/tgeb");
        } else {
            // The value is written with toString, so readItem must be able to parse that text back
            // for the code chosen here.
            itemXML = new nu.xom.Element("tg:" + E_ITEM,
                "http://tgeb.example/jeb/tgeb");
            itemXML.addAttribute(
                new nu.xom.Attribute(
                    "tg:" + A_VAL,
                    "http://tgeb.example/jeb/tgeb",
                    item.toString()
                )
            );
            itemXML.addAttribute(new nu.xom.Attribute("tg:" + A_T,
                "http://tgeb.example/jeb/tgeb",
                getSimpleTypeEncodingForItems(item.getClass())));
        }
        sequence.appendChild(itemXML);
    }

    /**
     * The code pairs here are the inverse of readItem: "St", "Do", "In", "Lo", "Fl", "Sh", "By",
     * "Bo", "Ch" and "PO"; an unlisted type throws, and enums are written as text.
     */
    private String getSimpleTypeEncodingForItems(Class type) {
        if (type == null || type == String.class
            || EnumBase.class.isAssignableFrom(type)
            || Enum.class.isAssignableFrom(type)) {
            return "St";
        } else if (type == Double.class || type == double.class) {
            return "Do";
        } else if (type == Integer.class || type == int.class) {
            return "In";
        } else if (type == Long.class || type == long.class) {
            return "Lo";
        } else if (type == Float.class || type == float.class) {
            return "Fl";
        } else if (type == Short.class || type == short.class) {
            return "Sh";
        } else if (type == Byte.class || type == byte.class) {
            return "By";
        } else if (type == Boolean.class || type == boolean.class) {
            return "Bo";
        } else if (type == Character.class || type == char.class) {
            return "Ch";
        } else if (type == POID.class) {
            return "PO";
        } else {
            throw new IllegalStateException("unknown item type: " + type);
        }
    }

    /**
     * Proxies write only the reference and, for path proxies, the path. Full objects write the
     * POID and optional base, then every non-static field declared by the subclasses; the walk
     * stops before this class, so its own fields such as poid and committed are not exported.
     */
    nu.xom.Element toXML(String prefix, String nsURI) {
        
        String tag = (StringHelper.isNullOrEmpty(prefix) ? "" : prefix + ":") + getAPIClass().getSimpleName();
        nu.xom.Element xmlElement = new nu.xom.Element(tag, nsURI);
        if (isProxy()) {
            xmlElement.addAttribute(new nu.xom.Attribute(
                "tg:" + A_REF,
                "http://tgeb.example/jeb/tgeb",
                getPOID().getFullID()));
            if (getPOID() instanceof RefPathPOID) {
                xmlElement.addAttribute(new nu.xom.Attribute(
                    "tg:" + A_PATH,
                    "http://tgeb.example/jeb/tgeb",
                    ((RefPathPOID) getPOID()).refPath));
            }
            return xmlElement;
        }
        
        xmlElement.addAttribute(new nu.xom.Attribute(
            "tg:" + A_POID,
            "http://tgeb.example/jeb/tgeb",
            getPOID().getFullID()));
        
        if (isExtended()) {
            POID basePOID = ((ExtensionPOID) getPOID()).getBasePOID();
            xmlElement.addAttribute(new nu.xom.Attribute(
                "tg:" + A_BASE,
                "http://tgeb.example/jeb/tgeb",
                basePOID.getFullID()));
        }

        for (Class clazz = getClass(); clazz != null && clazz != EarlyBoundObjectTGEBImpl.class; clazz = clazz.getSuperclass()) {
            for (java.lang.reflect.Field field : clazz.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    // Single-valued fields become XML attributes: references use the "-r" suffix,
                    // or "-rp" with full ID, '?' and path for path proxies; null values are
                    // omitted.
                    if (!Collection.class.isAssignableFrom(field.getType())
                            && !field.getType().isArray()) {
                        String attrName = field.getName();
                        Object value;

                        try {
                            value = readFromField(field);
                        } catch (java.lang.IllegalAccessException ex) {

                            throw new IllegalArgumentException("no permission not read value for attribute " + attrName + " on Object " + getPOID()
                                + ", perhaps the readFromField() implementation is missing"
                                + " for the specific class?", ex);
                        }

                        if (value != null) {
                            if (value instanceof EarlyBoundObjectTGEBImpl) {
                                EarlyBoundObjectTGEBImpl ebo = (EarlyBoundObjectTGEBImpl) value;
                                POID otherPOID = ebo.getPOID();
                                if (otherPOID instanceof RefPathPOID) {
                                    RefPathPOID refPathPOID = (RefPathPOID) otherPOID;
                                    xmlElement.addAttribute(new nu.xom.Attribute(
                                        attrName + "-rp",
                                        refPathPOID.getFullID() + '?' + refPathPOID.getRefPath()));
                                } else if (otherPOID instanceof ProxyPOID) {
                                    xmlElement.addAttribute(
                                        new nu.xom.Attribute(
                                            attrName + "-r",
                                            otherPOID.getFullID()));
                                } else {
                                    xmlElement.addAttribute(
                                        new nu.xom.Attribute(
                                            attrName + "-r",
                                            otherPOID.getFullID()));
                                }
                            } else {
                                // Measures that are not constant are written as formula text,
                                // constant ones as their double value.
                                if (value instanceof DoubleMeasure) {
                                    if (FormulaType.CONSTANT != ((DoubleMeasure) value).getFormulaType()) {
                                        value = ((DoubleMeasure) value).getValueDescriptor().convertToFormula();
                                        // default internal formula mode is GEB which requires export in GEB format in order to keep interop between systems correct
                                    } else {
                                        value = ((DoubleMeasure) value).doubleValue();
                                    }
                                } else if (value instanceof String && StringHelper.isNotEmpty((String) value)) {
                                    // replace all new-line characters by their escaped representation \n
                                    // since we need to ensure that the xvalues stay single line here!
                                    String valueStr = (String) value;
                                    // Existing backslash-n pairs are doubled first so they survive
                                    // reading, then real line breaks become backslash-n, keeping
                                    // the attribute on one line; getValueOfType reverses both
                                    // steps.
                                    valueStr = valueStr.replace("\\n", "\\\\n");
                                    valueStr = StringHelper.replaceMultiLine(valueStr, StringHelper.LINEFEED, "\\n");
                                    if (!StringHelper.LINEFEED.equals("\n")) {
                                        valueStr = StringHelper.replaceMultiLine(valueStr, "\n", "\\n");
                                    }
                                    value = valueStr;
                                }

                                xmlElement.addAttribute(
                                    new nu.xom.Attribute(attrName, value.toString()));
                            }
                        }

                    } else {
                        // Collections and arrays of primitive or simple item types are written
                        // inline; other item types become a Sequence child element.
                        Class itemClass = getItemType(field);

                        if (itemClass.isPrimitive() || isSimpleType(itemClass)) {
                            Object value;

                            try {
                                value = readFromField(field);
                            } catch (java.lang.IllegalAccessException ex) {
                                throw new IllegalArgumentException("could not read value for attribute " + field.getName());
                            }

                            if (value != null) {
                                // special for byte[]
                                if (itemClass == byte.class) {
                                    // byte[] fields are written as Base64 text, which
                                    // getValueOfType reads back.
                                    byte[] bytes = (byte[]) value;
                                    String s = Base64.byteArrayToBase64String(bytes, bytes.length, false);
                                    xmlElement.addAttribute(new nu.xom.Attribute(field.getName(), s));
                                } else {

                                    // Items are joined by single spaces inside braces, the form
                                    // that the set, list and array helpers split on when reading.
                                    StringBuilder valueStr = new StringBuilder();

                                    valueStr.append("{");
                                    boolean notFirstElement = false;
                                    if (value.getClass().isArray()) {
                                        for (Object o : ((Object[]) value)) {
                                            if (notFirstElement) { valueStr.append(" ");}
                                            valueStr.append(o.toString());
                                            notFirstElement = true;
                                        }
                                    } else { // It's a Collection
                                        for (Object o : (Collection) value) {
                                            if (notFirstElement) { valueStr.append(" ");}
                                            valueStr.append(o.toString());
                                            notFirstElement = true;
                                        }
                                    }

                                    valueStr.append("}");

                                    xmlElement.addAttribute(new nu.xom.Attribute(field.getName(), valueStr.toString()));
                                }
                            }
                        } else {
                            Object value;
                            try {
                                value = readFromField(field);
                            } catch (java.lang.IllegalAccessException ex) {
                                throw new IllegalArgumentException("could not read value for attribute " + field.getName());
                            }

                            // Null or empty sequences produce no element, so on reading such
                            // fields keep whatever value the object already holds.
                            if (value != null && (field.getType().isArray() ? (((Object[]) value).length > 0)
                                    : !((Collection) value).isEmpty())) {
                                nu.xom.Element sequence = new nu.xom.Element(
                                    "tg:" + E_SEQUENCE,
                                    "http://tgeb.example/jeb/tgeb");
                                xmlElement.appendChild(sequence);
                                sequence.addAttribute(new nu.xom.Attribute(
                                    "tg:" + A_NAME,
                                    "http://tgeb.example/jeb/tgeb",
                                    field.getName()));
                                if (field.getType().isArray()) {
                                    Object[] values = (Object[]) value;
                                    for (Object item : values) {
                                        appendItem(sequence, item, prefix, nsURI);
                                    }
                                } else {
                                    Collection values = (Collection) value;
                                    for (Object item : values) {
                                        appendItem(sequence, item, prefix, nsURI);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return xmlElement;
    }

    /**
     *
     *
     * @param convertPOIDmap
     * @param source attributes are read from this EBO
     * @param destPOID POID of the EBO receiving the copied attributes
     *
     */
    private void updateAttributes(Map<POID, EarlyBoundObject> convertPOIDmap, EarlyBoundObjectTGEBImpl source, POID destPOID) throws IllegalAccessException {

        // Copies every non-static subclass field from source into this object, rebuilding lists
        // and sets and replacing referenced objects through updateAttribute. Collections other
        // than List and Set throw; writes go through assignToField and need an uncommitted
        // destination.
        for (Class clazz = getClass(); clazz != null && clazz != EarlyBoundObjectTGEBImpl.class;
            clazz = clazz.getSuperclass()) {
            for (java.lang.reflect.Field field : clazz.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    Object value = null;
                    try {
                        value = source.readFromField(field);

                        if (value != null) {
                            if (Collection.class.isAssignableFrom(value.getClass())) {

                                Collection updatedValues = null;

                                if (value instanceof List) {
                                    updatedValues = new ArrayList<>();
                                    for (Object obj : (List) value) {
                                        updatedValues.add(updateAttribute(obj, convertPOIDmap));
                                    }
                                } else if (value instanceof Set ) {
                                    updatedValues = new HashSet();
                                    for (Object obj : (Set) value) {
                                        updatedValues.add(updateAttribute(obj, convertPOIDmap));
                                    }
                                } else { 
                                   throw new IllegalStateException ("Collection Type " + value.getClass() + " is not known!");
                                }

                                value = updatedValues;
                                
                            }

                            // Single references are replaced as well, so after the copy both
                            // contained and directly held objects point into the destination where
                            // the map says so.
                            if (value instanceof EarlyBoundObject) {
                                value = updateAttribute(value, convertPOIDmap);
                            }
                        }

                        this.assignToField(field, value);
                    } catch (java.lang.IllegalArgumentException ex) {
                        throw new IllegalArgumentException("could not copy value " + value
                            + (value == null ? "" : "(" + value.getClass().getName() + ")")
                            + " to attribute " + field.getName());
                    } catch (java.lang.IllegalAccessException ex) {
                        throw new IllegalArgumentException("could not copy value for attribute " + field.getName());
                    }
                }
            }
        }

    }
    
    /**
     * Only objects are mapped, and only when the map is non-empty and holds the object's POID;
     * every other value is returned unchanged.
     */
    private Object updateAttribute(Object attribute, Map<POID, EarlyBoundObject> convertPOIDmap) {

        if (attribute instanceof EarlyBoundObject) {
            if (CollectionsHelper.isNotEmpty(convertPOIDmap)) {
                POID srcPOID = ((EarlyBoundObject) attribute).getPOID();
                EarlyBoundObject destCandidate = convertPOIDmap.get(srcPOID);

                if (destCandidate != null) {
                    // For a wildcard source POID a new wildcard is built that takes from the
                    // destination object exactly the parts set in the source: a source with RCID
                    // and type but empty name and version gives the destination's RCID and type
                    // with empty name and version, wrapped in a new proxy. A non-wildcard match is
                    // replaced by the destination object itself.
                    if (srcPOID.isWildcard()) {
                        // build new Wildcard Object (Partly defined POID)

                        String destRCID = "";
                        String destType = "";
                        String destName = "";
                        String destVersion = "";

                        if (StringHelper.isNotEmpty(srcPOID.getRCID())) {
                            destRCID = destCandidate.getPOID().getRCID();
                        }
                        if (StringHelper.isNotEmpty(srcPOID.getTypeName())) {
                            destType = destCandidate.getPOID().getTypeName();
                        }
                        if (StringHelper.isNotEmpty(srcPOID.getName())) {
                            destName = destCandidate.getPOID().getName();
                        }
                        if (StringHelper.isNotEmpty(srcPOID.getVersion())) {
                            destVersion = destCandidate.getPOID().getVersion();
                        }

                        POID newPOID = new POID<BoundObjectInstance>(destRCID, destType, destName, destVersion);

                        Class implClass = getImplementationClass(newPOID.getTypeName());
                        Constructor<?> ctor;

                        try {
                            ctor = implClass.getConstructor(ObjectSet.class, POID.class);
                            attribute = (EarlyBoundObjectTGEBImpl) ctor.newInstance(getObjectSet(), newPOID);
                        } catch (NoSuchMethodException | SecurityException | InstantiationException
                            | IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                            throw new IllegalArgumentException("Can't create object instance for " + newPOID, ex);
                        }

                    } else {
                        // A key-object is found which correlates to the search POID.
                        // This means. One object in the dest-repository exists which corresponds to the old POID.
                        attribute = destCandidate;
                    }
                }
            }
        }

        return attribute;
    }

    /**
     * Moves this object to the destination ObjectSet, which must use REPLICA opmode
     * and have a key object with the same RCID as this object.
     *
     * @param destOS
     */
    @Override
    public void moveTo(ObjectSet destOS) {
        // Proxies and wildcard POIDs cannot be moved; only the first key object's RCID is compared
        // with this object's RCID.
        if (this.isProxy() || this.getPOID().isWildcard()) {
            throw new IllegalArgumentException("cannot move proxy objects, create a proxy in the destination ObjectSet instead");
        }

        if (destOS.getOpMode() != ObjectSet.REPLICA) {
            throw new IllegalArgumentException("destination ObjectSet is not using REPLICA opmode");
        } else if (destOS.getKeySet().isEmpty()) {
            throw new IllegalArgumentException("destination ObjectSet has no key object defined");
        } else if (!destOS.getKeySet().iterator().next().getPOID().getRCID().equals(getPOID().getRCID())) {
            throw new IllegalArgumentException("destination ObjectSet's key object RCID is different from object RCID");
        }

        // The object is added to the destination only after its removal from the current set
        // succeeded; its POID does not change.
        if (objSet.removeInstance(this)) {
            ((ObjSet) (destOS).getImplementation()).addInstance(this);
        } else {
            throw new IllegalStateException("moving of object failed, could not remove object from originating ObjectSet");
        }
    }

    /**
     * Copies each non-static subclass field from source. Collections are deep-copied through
     * CollectionsHelper, arrays copied at the top level only (Object arrays share their elements),
     * and array component types not listed below, such as float, throw
     * UnsupportedOperationException.
     */
    private void copyAttributes(EarlyBoundObjectTGEBImpl source, String oldCommonNamePrefix, String newCommonNamePrefix) {
        for (Class clazz = getClass(); clazz != null && clazz != EarlyBoundObjectTGEBImpl.class;
            clazz = clazz.getSuperclass()) {
            for (java.lang.reflect.Field field : clazz.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        Object value = source.readFromField(field);

                        if (value != null) {
                            if (Collection.class.isAssignableFrom(value.getClass())) {
                                value = CollectionsHelper.deepCopy((Collection) value);
                            } else if (field.getType().isArray()) {
                                Class<?> componentType = field.getType().getComponentType();
                                if (componentType.isPrimitive()) {
                                    if (componentType == byte.class) {
                                        value = java.util.Arrays.copyOf((byte[]) value, ((byte[]) value).length);
                                    } else if (componentType == boolean.class) {
                                        value = java.util.Arrays.copyOf((boolean[]) value, ((boolean[]) value).length);
                                    } else if (componentType == char.class) {
                                        value = java.util.Arrays.copyOf((char[]) value, ((char[]) value).length);
                                    } else if (componentType == double.class) {
                                        value = java.util.Arrays.copyOf((double[]) value, ((double[]) value).length);
                                    } else if (componentType == int.class) {
                                        value = java.util.Arrays.copyOf((int[]) value, ((int[]) value).length);
                                    } else if (componentType == long.class) {
                                        value = java.util.Arrays.copyOf((long[]) value, ((long[]) value).length);
                                    } else if (componentType == short.class) {
                                        value = java.util.Arrays.copyOf((short[]) value, ((short[]) value).length);
                                    } else {
                                        log.debug("componentType: " + componentType);
                                        throw new UnsupportedOperationException("Not yet implemented.");
                                    }
                                } else {
                                    value = java.util.Arrays.copyOf((Object[]) value, ((Object[]) value).length);
                                }
                            }
                        }
                        // if there is a common name, update the new common name with the new objects' prefix
                        if (value != null && oldCommonNamePrefix != null & field.getName().equals("commonName")) {
                            // commonName prefix replacement: with old "A." and new "B.", "A.weld"
                            // becomes "B.weld" while "X" stays unchanged.
                            String valueStr = (String) value;
                            if (valueStr.startsWith(oldCommonNamePrefix)) {
                                valueStr = newCommonNamePrefix + valueStr.substring(oldCommonNamePrefix.length());
                            }
                            value = valueStr;
                        }
                        assignToField(field, value);
                    } catch (java.lang.IllegalAccessException ex) {
                        throw new IllegalArgumentException("could not copy value for attribute " + field.getName());
                    }
                }
            }
        }
    }
    
    /**
     * Reads an attribute by name, with dotted paths forwarded to the value. "poid", "poid.type"
     * and "poid.version" are answered from the POID. The first segment is read from its field when
     * one exists, otherwise through a getter.
     */
    @Override
    public Object getAttributeValue (String attributeName) {
        
        if (attributeName.equals("poid")) {
            return getPOID();
        }
        if (attributeName.equals("poid.type")) {
            return getPOID().getType();
        }
        if (attributeName.equals("poid.version")) {
            return getPOID().getVersion();
        }
        
        int indexOfDot = attributeName.indexOf('.', 0);
        String localAttrName;
        if (indexOfDot > -1) {
            localAttrName = attributeName.substring(0, indexOfDot);
        } else {
            localAttrName = attributeName;
        }
        
        Object value;
        try {
            value = AttributeExtractor.extractValue(localAttrName, getField (localAttrName).getType(), this, this.getClass ());
        } catch (NoSuchFieldException ex) {
            value = ToolBox.callGetterMethodFor(this, localAttrName);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException ex) {
            throw new IllegalStateException("cannot retrieve attribute value for attribute " + attributeName + " for object " + getPOID(), ex);
        }
        // The remainder after the first dot goes to an AttributeAccessor value. For collections,
        // "size()" gives the element count, and for AttributeAccessor items the remainder is read
        // from each item into a list: "parts.name" gives every part's name. Any other collection
        // is returned unchanged.
        if (indexOfDot > -1) {
            if (value instanceof AttributeAccessor) {
                value = ((AttributeAccessor) value).getAttributeValue(attributeName.substring(indexOfDot + 1));
            } else if (value instanceof Collection) {
                Collection collection = (Collection) value;
                if (attributeName.substring(indexOfDot + 1).equals("size()")) {
                    value = collection.size();
                } else if (AttributeAccessor.class.isAssignableFrom(CollectionsHelper.getItemType(collection))) {
                    Collection<AttributeAccessor> c = collection;
                    List result = new ArrayList();
                    for (AttributeAccessor item : c) {
                        result.add(item.getAttributeValue(attributeName.substring(indexOfDot + 1)));
                    }
                    value = result;
                }
            }
        }
        
        return value;
    }
    
}
