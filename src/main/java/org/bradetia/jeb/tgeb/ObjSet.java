package org.bradetia.jeb.tgeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nu.xom.Attribute;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Serializer;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectLinker;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.TimeStamp;

/**
 * The object set of the TGEB implementation: the {@link EarlyBoundObjectTGEBImpl} instances of one
 * XML file. The root element carries the creator and the default package of the object tags; each
 * child element is one object as written by {@link EarlyBoundObjectTGEBImpl#toXML(String, String)}.
 */
public class ObjSet implements ObjectSetImpl {

    static final String NS = "http://tgeb.example/jeb/tgeb";
    static final String E_ROOT = "ObjectSet";
    static final String A_PACKAGE = "package";

    private final ObjectSetRegistry registry;
    private final URL url;
    private final List<EarlyBoundObjectTGEBImpl> instances = new ArrayList<>();
    private final Date created;
    private ObjectSet.OpMode opMode;
    private ObjectSet.VersioningModel versioningModel;
    private State state = State.created;
    private String creator;
    private String defaultPackageName;
    private String rcid;
    private Set<BoundObjectInstance> keySet = new HashSet<>();
    private ObjectLoader objectLoader;
    private ObjectLinker objectLinker;
    private Effectivity effectivity;
    private boolean modified;
    private long loadedFileTime;

    public ObjSet(ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode, Date created) {
        this(registry, url, opMode, ObjectSet.VersioningModel.DEFAULT, created);
    }

    public ObjSet(ObjectSetRegistry registry, URL url, ObjectSet.OpMode opMode,
            ObjectSet.VersioningModel versioningModel, Date created) {
        this.registry = registry;
        this.url = url;
        this.opMode = opMode;
        this.versioningModel = versioningModel;
        this.created = created;
    }

    /**
     * Loads the objects written under the given root element.
     */
    public ObjSet(ObjectSetRegistry registry, Element root, URL url) {
        this(registry, url, ObjectSet.OpMode.ORIGINAL, new Date());
        this.state = State.loading;
        Attribute creatorAttr = root.getAttribute(EarlyBoundObjectTGEBImpl.A_CREATOR, NS);
        this.creator = creatorAttr == null ? null : creatorAttr.getValue();
        Attribute packageAttr = root.getAttribute(A_PACKAGE, NS);
        this.defaultPackageName = packageAttr == null ? null : packageAttr.getValue();
        File file = url != null && "file".equals(url.getProtocol()) ? new File(url.getFile()) : null;
        this.loadedFileTime = file != null ? file.lastModified() : 0L;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChild(i) instanceof Element) {
                Element element = (Element) root.getChild(i);
                Attribute poidAttr = element.getAttribute(EarlyBoundObjectTGEBImpl.A_POID, NS);
                if (poidAttr == null) {
                    throw new JEBException("object element " + element.getQualifiedName() + " has no POID");
                }
                POID poid = new POID(poidAttr.getValue());
                if (defaultPackageName == null) {
                    defaultPackageName = poid.getPackageName();
                }
                EarlyBoundObjectTGEBImpl ebo = createInstance(this, poid.getTypeName(), poid, false, null);
                ebo.readXML(element);
                ebo.commit();
            }
        }
        this.modified = false;
        this.state = State.loaded;
    }

    /**
     * Creates an object of the implementation class of the given type: a proxy referencing poid
     * (with refPath, if given), or a new object with poid's RCID, name and version.
     */
    static EarlyBoundObjectTGEBImpl createInstance(ObjSet os, String typeName, POID poid, boolean proxy, String refPath) {
        if (proxy) {
            return EarlyBoundObjectTGEBImpl.newProxy(os, typeName, poid, refPath);
        }
        Class<?> implClass = EarlyBoundObjectTGEBImpl.getImplementationClass(typeName);
        try {
            return (EarlyBoundObjectTGEBImpl) implClass
                    .getConstructor(ObjectSetImpl.class, String.class, String.class, String.class)
                    .newInstance(os, poid.getRCID(), poid.getName(), poid.getVersion());
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException ex) {
            throw new IllegalStateException("could not instantiate object " + poid, ex);
        } catch (InvocationTargetException ex) {
            throw new IllegalStateException("could not instantiate object " + poid, ex.getCause());
        }
    }

    /**
     * Maps a POID written in a file to this set: "-" parts of poidStr stand for the given RCID and
     * type; a given version replaces the written one.
     */
    static POID mapPOID(String rcid, String typeName, String version, String poidStr) {
        POID poid = new POID(rcid, typeName, poidStr);
        return version == null ? poid : new POID(poid.getRCID(), poid.getTypeName(), poid.getName(), version);
    }

    void addInstance(EarlyBoundObjectTGEBImpl ebo) {
        synchronized (instances) {
            instances.add(ebo);
            modified = true;
        }
    }

    boolean removeInstance(EarlyBoundObjectTGEBImpl ebo) {
        synchronized (instances) {
            boolean removed = instances.remove(ebo);
            modified |= removed;
            return removed;
        }
    }

    String getCreator() {
        return creator;
    }

    void setCreator(String creator) {
        this.creator = creator;
        this.modified = true;
    }

    String getDefaultPackageName() {
        return defaultPackageName;
    }

    public void setOpMode(ObjectSet.OpMode opMode) {
        this.opMode = opMode;
    }

    public void setVersioningModel(ObjectSet.VersioningModel versioningModel) {
        this.versioningModel = versioningModel;
    }

    @Override
    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    /** takes the objects of this set out of the registry; the set is then evicted */
    public void evict() {
        for (EarlyBoundObjectTGEBImpl ebo : getInstances()) {
            ebo.evict();
        }
        state = State.evicted;
    }

    /** registers the objects of an evicted or removed set again; the set is then loaded */
    public void reload() {
        for (EarlyBoundObjectTGEBImpl ebo : getInstances()) {
            if (!ebo.isProxy()) {
                ebo.reload();
            }
        }
        state = State.loaded;
    }

    @Override
    public ObjectSetRegistry getRegistry() {
        return registry;
    }

    @Override
    public String getImplementationName() {
        return TGEBObjectSetImplFactory.implName;
    }

    @Override
    public String getRCID() {
        if (rcid == null) {
            rcid = ObjectSet.mapRCID(this);
        }
        return rcid;
    }

    @Override
    public URL getURL() {
        return url;
    }

    @Override
    public ObjectSet getObjectSet() {
        return registry.getInstance(this);
    }

    @Override
    public List<EarlyBoundObject> getExtent(Class type) {
        List<EarlyBoundObject> extent = new ArrayList<>();
        for (EarlyBoundObjectTGEBImpl ebo : getInstances()) {
            if (type == null || type.isAssignableFrom(ebo.getAPIClass())) {
                extent.add(ebo);
            }
        }
        return extent;
    }

    @Override
    public List<EarlyBoundObject> getExtentExactType(Class type) {
        List<EarlyBoundObject> extent = new ArrayList<>();
        for (EarlyBoundObjectTGEBImpl ebo : getInstances()) {
            if (type == ebo.getAPIClass()) {
                extent.add(ebo);
            }
        }
        return extent;
    }

    public List<EarlyBoundObjectTGEBImpl> getInstances() {
        synchronized (instances) {
            return new ArrayList<>(instances);
        }
    }

    @Override
    public String getVersion() {
        return new TimeStamp(created).getVersionString();
    }

    @Override
    public ObjectSet.OpMode getOpMode() {
        return opMode;
    }

    @Override
    public ObjectSet.VersioningModel getVersioningModel() {
        return versioningModel;
    }

    @Override
    public Set<BoundObjectInstance> getKeySet() {
        return keySet;
    }

    @Override
    public void setKeySet(Set<BoundObjectInstance> keySet) {
        this.keySet = keySet;
    }

    @Override
    public ObjectLoader getObjectLoader() {
        return objectLoader;
    }

    @Override
    public void setObjectLoader(ObjectLoader loader) {
        this.objectLoader = loader;
    }

    @Override
    public ObjectLinker getObjectLinker() {
        return objectLinker;
    }

    @Override
    public void setObjectLinker(ObjectLinker linker) {
        this.objectLinker = linker;
    }

    @Override
    public void setEffectivity(Effectivity effectivity) {
        this.effectivity = effectivity;
    }

    @Override
    public Effectivity getEffectivity() {
        return effectivity;
    }

    @Override
    public boolean storageModified() throws IOException {
        File file = "file".equals(url.getProtocol()) ? new File(url.getFile()) : null;
        return file != null && file.exists() && file.lastModified() != loadedFileTime;
    }

    @Override
    public boolean isModified() {
        return modified;
    }

    @Override
    public boolean isEmpty() {
        synchronized (instances) {
            return instances.isEmpty();
        }
    }

    @Override
    public void updateExtent(Class type, boolean append) throws IOException {
        // all objects are loaded with the file
    }

    @Override
    public Collection<EarlyBoundObject> getContent() {
        return Collections.unmodifiableCollection(getInstances());
    }

    /** writes the objects to the file of this set's URL */
    @Override
    public void save() throws IOException {
        File file = new File(url.getFile());
        try (OutputStream out = new FileOutputStream(file)) {
            save(out);
        }
        loadedFileTime = file.lastModified();
    }

    @Override
    public void save(OutputStream out) throws IOException {
        Element root = new Element("tg:" + E_ROOT, NS);
        if (creator != null) {
            root.addAttribute(new Attribute("tg:" + EarlyBoundObjectTGEBImpl.A_CREATOR, NS, creator));
        }
        List<EarlyBoundObjectTGEBImpl> all = getInstances();
        if (defaultPackageName == null && !all.isEmpty()) {
            defaultPackageName = all.get(0).getAPIClass().getPackage().getName();
        }
        if (defaultPackageName != null) {
            root.addAttribute(new Attribute("tg:" + A_PACKAGE, NS, defaultPackageName));
        }
        for (EarlyBoundObjectTGEBImpl ebo : all) {
            root.appendChild(ebo.toXML(null, ""));
        }
        Serializer serializer = new Serializer(out, "UTF-8");
        serializer.setIndent(2);
        serializer.write(new Document(root));
        serializer.flush();
        modified = false;
    }

    @Override
    public void clear() {
        for (EarlyBoundObjectTGEBImpl ebo : getInstances()) {
            if (!ebo.isProxy() && opMode != ObjectSet.OpMode.SCRATCH) {
                registry.removeEarlyBound(ebo);
            }
            removeInstance(ebo);
        }
    }

    @Override
    public boolean remove() {
        clear();
        state = State.removed;
        return true;
    }

    @Override
    public <T extends BoundObjectInstance> T lookup(POID<T> poid) throws IOException {
        for (EarlyBoundObjectTGEBImpl ebo : getInstances()) {
            if (poid.equals(ebo.getPOID())) {
                return (T) ebo;
            }
        }
        return null;
    }

    @Override
    public void lookupAll(String typeName, String attrName, String value) throws IOException {
        // all objects are loaded with the file
    }

    @Override
    public ObjectSet replicate(ObjectSet os, String target) {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void join(List<ObjectSet> os, ObjectSet target, Map<POID, EarlyBoundObject> keysPerType) {
        throw new UnsupportedOperationException("not implemented");
    }
}
