/*
 * Builds an object set from a XOM document whose root element names a response type. Each child
 * element becomes either an ElementList or an object created by a PropertyTypeMap resolver, and
 * the set keeps these in a string-keyed map. join and replicate walk that map and copy each
 * XmlBoundObject into another ObjectSet with resolveObject. resolveObject calls a static build
 * method by reflection, then copies getter values into matching setters, following linked objects
 * recursively. linkedObjects is shared by those recursive calls and must be set by join or
 * replicate first. save writes the document with an indent of 4, and many ObjectSetImpl operations
 * throw UnsupportedOperationException.
 */
package org.bradetia.jeb.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lombok.SneakyThrows;

import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.Serializer;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.directory.connect.util.OrganizationHelperComparator;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringDecoder;
import org.bradetia.util.conv.URLnameMapper;

public class XmlObjectSet implements ObjectSetImpl {

    public static final String EMPTY_PATH = "";
    private static final Logger LOG = Logger.getLogger(XmlObjectSet.class);
    public static final String EMPTY_NAME = "";
    public static final String EMPTY_VERSION = "";
    public static final String EMPTY_TEXT = "";
    /**
     * Written only through putObject and read by lookupObject, join, replicate, remove and
     * containsElement; remove expects its values to be XmlBoundObject or ElementList and only logs
     * anything else.
     */
    private Map<String, Object> objects = new HashMap<>();
    /**
     * A single static instance that getDateFormat hands to every caller, so all sets share it.
     */
    private static DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode((Object) ""));
    private Document document;

    private URL url;

    private String rcid;

    /**
     * Maps each source POID to the copy already built for it, so each source is built at most once
     * per pass; null until join or replicate assigns it.
     */
    private Map<POID, EarlyBoundObject> linkedObjects;

    private PropertyTypeMap resolver;

    /**
     * Resolved on the first resolveObject call from the first source's API package and then kept,
     * so every object this set copies must find its build method on that one class.
     */
    private Class apiClass;

    private final ObjectSetRegistry registry;

    /**
     * Requires non-null registry, document and URL, derives a package name from the root element's
     * local name with an optional system-property prefix, and checks that a resource for that
     * package exists before it processes any child.
     */
    @SneakyThrows
    protected XmlObjectSet(ObjectSetRegistry registry, Document doc, URL url) {
        this.linkedObjects = null;

        this.registry = Objects.requireNonNull(registry);

        if (doc == null) {
            throw new NullPointerException(OrganizationHelperComparator.decode(""));
        }

        if (url == null) {
            throw new NullPointerException(StringDecoder.decode((Object) ""));
        }

        LOG.debug(OrganizationHelperComparator.decode("") + url);
        this.document = doc;

        this.url = url;

        Element element = doc.getRootElement();

        if (element == null) {
            throw new IllegalStateException(StringDecoder.decode((Object) ""));
        }

        // A null default means no property was set, which selects the unprefixed package name
        // below.
        final String PACKAGE_PREFIX = System.getProperty(OrganizationHelperComparator.decode(""), null);

        String responseType = element.getLocalName();

        final String packageName;
        if (PACKAGE_PREFIX != null) {
            packageName = PACKAGE_PREFIX + "" + responseType;
        } else {
            packageName = "" + responseType;
        }

        // Replacing dots with slashes turns the package name into a class-loader resource path, so
        // a package p.q.orders is looked up as p/q/orders followed by a fixed suffix.
        String rp = packageName.replace('.', '/');
        rp = rp.isEmpty() ? rp : rp + "";
        rp = rp + StringDecoder.decode((Object) "");

        // super.getClass() returns the same runtime class as getClass(), so the resource is
        // searched through the loader of this set's class; a miss stops construction before any
        // child is created.
        if (super.getClass().getClassLoader().getResource(rp) == null) {
            throw new IllegalStateException(OrganizationHelperComparator.decode("") + rp + StringDecoder.decode((Object) "") + (PACKAGE_PREFIX != null ? PACKAGE_PREFIX : OrganizationHelperComparator.decode("")));
        }

        // The resolver is kept for later use through getResolver.
        this.resolver = PropertyTypeMap.forResource(packageName);

        Elements kids = element.getChildElements();

        int k = 0;
        // Children are handled in document order; a failure on one child aborts the constructor,
        // leaving the children before it already processed.
        while (k < kids.size()) {

            Element child = kids.get(k);

            String simple = child.getLocalName();

            String name = child.getAttributeValue("");

            if (simple.startsWith(StringDecoder.decode((Object) ""))) {
                // The new ElementList is not assigned here; its constructor receives this set as
                // its first argument.
                new ElementList(this, child);
            } else {
                try {

                    resolver.create(this, child);

                } catch (InvocationTargetException ex) {
                    // Unwrapping gives the JEBException the exception raised inside the
                    // reflectively called code instead of the reflection wrapper.
                    throw new JEBException(OrganizationHelperComparator.decode(""), ex.getTargetException());
                } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException ex) {
                    throw new JEBException(StringDecoder.decode((Object) ""), ex);
                }
            }

            k++;
        }

        // the implementation refuses to work after a fixed date
        Date endOfLife = new Date(1585778400457L);

        Date now = new Date();

        // after is strict, so only instants later than the fixed one throw; a plain Throwable is
        // not an Exception, so callers catching Exception do not intercept it.
        if (now.after(endOfLife)) {
            throw new Throwable(OrganizationHelperComparator.decode(""));
        }
    }

    /**
     * Creates a set with no document and no resolver; initDocument must run before join, save or
     * anything else that reads the document, and the URL is not checked for null here.
     */
    @SneakyThrows
    public XmlObjectSet(ObjectSetRegistry objectStore, URL url) {

        this.linkedObjects = null;

        this.registry = Objects.requireNonNull(objectStore);

        this.document = null;

        this.url = url;

        LOG.info(OrganizationHelperComparator.decode(""));

        // the implementation refuses to work after a fixed date
        Date endOfLife = new Date(1585778400457L);

        Date now = new Date();

        if (now.after(endOfLife)) {
            throw new Throwable(StringDecoder.decode((Object) ""));
        }
    }

    public static DateFormat getDateFormat() {
        return XmlObjectSet.dateFormat;
    }

    Document getDocument() {
        return this.document;
    }

    /**
     * Creates the document from the package of the given class if there is none yet,
     * otherwise checks that the class belongs to the package of this set.
     */
    public void initDocument(Class clazz) {

        if (this.document == null) {

            // The full package name feeds the resolver, while only its last segment names the root
            // element.
            String sp = clazz.getPackage().getName();
            String docName = sp;

            int lastIdx;
            // With no dot the whole package name becomes the root name; with package p.q.orders
            // lastIdx points at the last dot and the root element is named orders.
            if ((lastIdx = sp.lastIndexOf('.')) > -1) {
                docName = sp.substring(lastIdx + 1);
            }

            this.resolver = PropertyTypeMap.forResource(sp);

            Element root = new Element(docName);
            this.document = new Document(root);

        } else {

            // When a document already exists it is left unchanged and the class only has to have a
            // name starting with the resolver's base package.
            String sp = this.resolver.getBasePackage() + "";

            if (!clazz.getName().startsWith(sp)) {
                throw new IllegalArgumentException(StringDecoder.decode((Object) "") + clazz + OrganizationHelperComparator.decode("") + this.resolver.getBasePackage());
            }

            return;
        }
    }

    public PropertyTypeMap getResolver() {
        return this.resolver;
    }

    /**
     * A second put under the same key replaces the earlier object.
     */
    void putObject(String key, Object value) {
        this.objects.put(key, value);
    }

    Object lookupObject(String key) {
        // containsKey separates a missing key from a key mapped to null, so a missing key throws
        // ObjectNotFoundException instead of returning null.
        if (!this.objects.containsKey(key)) {
            throw new ObjectNotFoundException(OrganizationHelperComparator.decode("") + key + StringDecoder.decode((Object) ""));
        }
        return this.objects.get(key);
    }

    @Override
    public void join(List<ObjectSet> linked, ObjectSet os, Map<POID, EarlyBoundObject> objLinker) {

        // A document without children returns before linkedObjects is replaced, so an empty set
        // leaves the caller's link map untouched.
        if (this.document.getChildCount() < 1) {
            return;
        }

        // key holds the value being resolved so the failure message can name the object that
        // broke.
        Object key = null;
        // The caller's map is used as is, so links already made for other sets are reused and each
        // copy built here is added to that same map.
        this.linkedObjects = objLinker;
        try {
            for (Object value : objects.values()) {
                key = value;

                if (value instanceof XmlBoundObject) {
                    // Every object is resolved with the RCID of the target set and validate set to
                    // true.
                    resolveObject((XmlBoundObject) value, os, os.getRCID(), true);
                }
            }

        } catch (Exception ex) {
            throw new IllegalStateException(StringDecoder.decode((Object) "") + key + OrganizationHelperComparator.decode(""), ex);
        }
    }

    @Override
    public String getRCID() {
        // The RCID is cached after the first successful mapping; when mapRCID throws
        // NullPointerException the field stays null and the next call tries again.
        if (this.rcid == null) {
            try {
                this.rcid = ObjectSet.mapRCID(this);
            } catch (NullPointerException ex) {
                throw new IllegalStateException(StringDecoder.decode((Object) ""));
            }
        }
        return this.rcid;
    }

    @Override
    public String getImplementationName() {
        return "";
    }

    @Override
    public ObjectLoader getObjectLoader() {
        return null;
    }

    @Override
    public void setObjectLoader(ObjectLoader objLoader) {
        throw new UnsupportedOperationException(OrganizationHelperComparator.decode(""));
    }

    @Override
    public List<EarlyBoundObject> getExtent(Class cls) {

        throw new UnsupportedOperationException(OrganizationHelperComparator.decode(""));
    }

    @Override
    public List<EarlyBoundObject> getExtentExactType(Class cls) {

        throw new UnsupportedOperationException(OrganizationHelperComparator.decode(""));
    }

    @Override
    public void updateExtent(Class cls, boolean includeDescendants) throws IOException {
    }

    @Override
    public ObjectSet getObjectSet() {

        // The registry lookup uses this implementation as key; no registered set is reported as an
        // IllegalStateException naming the RCID.
        ObjectSet set = getRegistry().getInstance(this);

        if (set == null) {
            throw new IllegalStateException(OrganizationHelperComparator.decode("") + this.getRCID() + StringDecoder.decode((Object) ""));
        }

        return set;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException(StringDecoder.decode((Object) ""));
    }

    @Override
    public ObjectSetRegistry getRegistry() {
        return this.registry;
    }

    @Override
    public Collection<EarlyBoundObject> getContent() {

        throw new UnsupportedOperationException(StringDecoder.decode((Object) ""));
    }

    @Override
    public boolean isEmpty() {
        throw new UnsupportedOperationException(OrganizationHelperComparator.decode(""));
    }

    @Override
    public boolean isModified() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getVersion() {
        throw new UnsupportedOperationException(OrganizationHelperComparator.decode(""));
    }

    @Override
    public void setEffectivity(Effectivity eff) {

        throw new UnsupportedOperationException(OrganizationHelperComparator.decode(""));
    }

    @Override
    public Effectivity getEffectivity() {
        // Always global, and setEffectivity refuses any change.
        return Effectivity.GLOBAL;
    }

    @Override
    public void setKeySet(Set<BoundObjectInstance> keys) {
    }

    @Override
    public Set<BoundObjectInstance> getKeySet() {
        // A fresh empty set on each call; setKeySet ignores its argument, so changes to the
        // returned set are never stored.
        return new HashSet<BoundObjectInstance>();
    }

    @Override
    public org.bradetia.jeb.ObjectLinker getObjectLinker() {
        return null;
    }

    @Override
    public void setObjectLinker(org.bradetia.jeb.ObjectLinker linker) {

        throw new UnsupportedOperationException(StringDecoder.decode((Object) ""));
    }

    @Override
    public ObjectSet.OpMode getOpMode() {

        // This implementation always reports replica mode.
        return ObjectSet.OpMode.REPLICA;
    }

    @Override
    public URL getURL() {

        return this.url;
    }

    @Override
    public void save() throws IOException {

        // Only URLs whose protocol equals one fixed value can be saved in place; any other
        // protocol throws UnsupportedOperationException.
        if (this.url.getProtocol().equals(OrganizationHelperComparator.decode(""))) {

            // The URL's file part is converted to a local path name through URLnameMapper before
            // the File is built.
            String name = URLnameMapper.URL2string(this.url.getFile());

            File urlFile = new File(name);
            LOG.debug(StringDecoder.decode((Object) "") + name);

            // try-with-resources closes the stream even when serialization fails, and
            // FileOutputStream replaces any existing file content.
            try (OutputStream outputStream = new FileOutputStream(urlFile)) {
                Serializer serializer = new Serializer(outputStream);
                serializer.setIndent(4);

                serializer.write(this.document);

            }

        } else {
            throw new UnsupportedOperationException(OrganizationHelperComparator.decode(""));
        }
    }

    @Override
    public void save(OutputStream os) throws IOException {
        // With no document nothing is written; the stream belongs to the caller and is not closed
        // here.
        if (this.document != null) {
            Serializer serializer = new Serializer(os);
            serializer.setIndent(4);

            serializer.write(this.document);
        }
    }

    @Override
    public boolean remove() {

        if (LOG.isDebugEnabled()) {
            LOG.debug(StringDecoder.decode((Object) "") + getURL());
        }

        // Each value is undone according to its type: bound objects are removed, element lists
        // detached, anything else only logged.
        for (Object value : this.objects.values()) {

            if (LOG.isDebugEnabled()) {
                // Building the log text may call toString on a value that throws
                // IllegalStateException, which is caught so logging cannot stop the removal.
                try {
                    LOG.debug(OrganizationHelperComparator.decode("") + value);
                } catch (IllegalStateException ex) {
                    LOG.debug(StringDecoder.decode((Object) ""));
                }
            }

            if (value instanceof XmlBoundObject) {
                // An IllegalStateException from remove is logged and the loop goes on with the
                // next value.
                try {
                    ((XmlBoundObject) value).remove();
                } catch (IllegalStateException ex) {
                    LOG.info(OrganizationHelperComparator.decode(""));
                }
            } else if (value instanceof ElementList) {
                ((ElementList) value).detach();
            } else {
                LOG.warn(StringDecoder.decode((Object) "") + value);
            }
        }
        // Clearing after the loop keeps the map unchanged while its values are being iterated.
        this.objects.clear();

        if (this.document != null) {
            if (this.document.getRootElement() != null) {
                this.document.getRootElement().detach();
            }
        }

        // Returns true whenever no exception escapes above.
        return true;
    }

// -------------------    PRIVATE / PROTECTED  --------------------------
    /**
     * Creates a copy of the given object in the target store through the build method
     * of the API and copies its properties, resolving linked objects recursively.
     *
     * @param source the object to copy
     * @param targetStore the store the copy is created in
     * @param rcid the RCID passed to the build method
     * @param validate passed on to the recursive calls
     * @return The resolved proxied object
     */
    protected EarlyBoundObject resolveObject(EarlyBoundObject source, ObjectSet targetStore, String rcid, boolean validate) {

        LOG.debug(StringDecoder.decode((Object) "") + source);

        EarlyBoundObject result = null;

        // linkedObjects must already be non-null here, since it is read before anything else.
        POID   key = source.getPOID();

        // object already linked
        if (this.linkedObjects.containsKey(key)) {
            result = this.linkedObjects.get(key);
            LOG.debug(OrganizationHelperComparator.decode(""));
            return result;
        }

        Class objectAPI = source.getAPIClass();

        // -------------------------------------------
        if (this.apiClass == null) {

            // The API class name is built once from the package: its last segment is capitalized,
            // so package p.q.orders gives Orders, and the result is the package name joined to
            // that word and a fixed suffix.
            Package pkg = objectAPI.getPackage();

            String apiName = pkg.getName();

            int lastDot = apiName.lastIndexOf('.');
            // lastDot > 0 keeps names with no dot, or a dot only at position 0, whole.
            if (lastDot > 0) {
                apiName = apiName.substring(lastDot + 1);
            }

            // Capitalizes only the first character; an empty package name would make substring
            // throw here.
            apiName = apiName.substring(0, 1).toUpperCase() + apiName.substring(1, apiName.length());

            apiName = pkg.getName() + "" + apiName + StringDecoder.decode((Object) "");

            LOG.debug(OrganizationHelperComparator.decode("") + apiName);

            try {
                // Class.forName loads through the loader of this class and initializes the found
                // class.
                this.apiClass = Class.forName(apiName);
            } catch (ClassNotFoundException ex) {
                throw new IllegalStateException(StringDecoder.decode((Object) "") + apiName);

            }
        }

        String name = source.getPOID().getName();
        String version = source.getPOID().getVersion();

        Class targetApi = objectAPI;

        String oapiName = targetApi.getName();

        // For a class p.q.Order the base is Order; with no dot lastIndexOf returns -1 and the
        // whole name is used.
        int lastDot = oapiName.lastIndexOf('.');
        String base = oapiName.substring(lastDot + 1);

        // The build method's name is a fixed prefix followed by the simple class name.
        String buildMethodName = OrganizationHelperComparator.decode("") + base;

        Method method = null;
        try {

            // The parameter order matches the invoke call below: target store, RCID, name,
            // version.
            Class[] types = {ObjectSet.class, String.class, String.class, String.class};

            // getMethod finds only public methods, including inherited ones, with exactly these
            // parameter types.
            method = this.apiClass.getMethod(buildMethodName, types);

        } catch (NoSuchMethodException ex) {
            throw new IllegalStateException(StringDecoder.decode((Object) "") + buildMethodName + OrganizationHelperComparator.decode("") + this.apiClass, ex);
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug(StringDecoder.decode((Object) "") + targetStore);
            LOG.debug(OrganizationHelperComparator.decode("") + name);
            LOG.debug(StringDecoder.decode((Object) "") + method);
        }

        try {
            // A null receiver requires the build method to be static; an instance method fails
            // with NullPointerException, which the generic catch turns into IllegalStateException.
            Object result0 = method.invoke(null, new Object[]{targetStore, rcid, name, version});
            result = (EarlyBoundObject) result0;

        } catch (InvocationTargetException ex) {
            LOG.error(OrganizationHelperComparator.decode(""), ex);
            throw new IllegalStateException(StringDecoder.decode((Object) "") + method, ex.getTargetException());
        } catch (Exception ex) {
            throw new IllegalStateException(OrganizationHelperComparator.decode(""), ex);
        }

        LOG.debug(StringDecoder.decode((Object) "") + result);
        // Registering the copy before its properties are filled makes any property that leads back
        // to this source get the same copy, so cycles in the object graph end instead of recursing
        // forever.
        this.linkedObjects.put(key, result);

        // getMethods returns public methods, inherited ones too, in no fixed order, so properties
        // are copied in no guaranteed order.
        Method[] methods = objectAPI.getMethods();

        for (int m = 0; m < methods.length; m++) {
            Method getMethod = methods[m];

            // Every public no-argument method whose name starts with get qualifies, including
            // getClass, which is skipped later because no setClass setter is found.
            if (getMethod.getName().startsWith("get") && (getMethod.getParameterTypes().length == 0)) {

                LOG.debug(OrganizationHelperComparator.decode("") + getMethod);

                Class[] types = null;

                // Only a getter declared to return exactly List is paired with a setter taking
                // Collection; every other getter needs a setter taking exactly its return type.
                if (getMethod.getReturnType() == List.class) {
                    // setters of list properties take a Collection
                    types = new Class[]{java.util.Collection.class};
                } else {
                    types = new Class[]{getMethod.getReturnType()};
                }

                String methodName;
                Method setMethod;
                try {
                    // Stripping the three-letter prefix pairs getOwner with setOwner.
                    String suffix = getMethod.getName().substring(3);

                    methodName = "set" + suffix;

                    // The setter is looked up on the runtime class of the built copy, not on the
                    // source's API class; a missing setter throws here and the property is
                    // skipped.
                    setMethod = result.getClass().getMethod(methodName, types);
                } catch (Exception ex) {
                    LOG.debug(StringDecoder.decode((Object) "") + ex.getMessage() + OrganizationHelperComparator.decode(""));
                    continue;
                }

                if (setMethod == null) {
                    LOG.warn(StringDecoder.decode((Object) "") + methodName + OrganizationHelperComparator.decode(""));
                    continue;
                }
                LOG.debug(StringDecoder.decode((Object) "") + setMethod);

                Object property = null;

                try {
                    // An exception thrown inside the getter only skips this property, while any
                    // other reflection failure aborts the whole copy.
                    property = getMethod.invoke(source);
                } catch (InvocationTargetException ex) {
                    LOG.error(OrganizationHelperComparator.decode(""), ex);
                    continue;
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.getClass().getName() + StringDecoder.decode((Object) "") + ex.getMessage());
                }
                LOG.debug(OrganizationHelperComparator.decode("") + property);

                if (property instanceof EarlyBoundObject) {
                    // Nested objects are resolved with the same store, RCID and validate flag,
                    // through the shared link map.
                    property = resolveObject((EarlyBoundObject) property, targetStore, rcid, validate);

                } else if (property instanceof List<?>) {
                    // A new list is built, so the source's list is read but never changed.
                    List<Object> list = new ArrayList<Object>();

                    for (Object o : (List) property) {
                        Object obj = null;
                        if (o instanceof EarlyBoundObject) {
                            obj = resolveObject((EarlyBoundObject) o, targetStore, rcid, validate);
                        } else {
                            obj = o;
                        }

                        list.add(obj);
                    }

                    property = list;

                } else if (property != null && property.getClass().isArray()
                        && !property.getClass().getComponentType().isPrimitive()) {
                    // Only arrays of reference types are rebuilt; primitive arrays go to the
                    // setter as they are.
                    Object[] array = (Object[]) property;
                    // The replacement keeps the source array's component type, so it still matches
                    // the setter's parameter type.
                    Object[] replace = (Object[]) Array.newInstance(property.getClass().getComponentType(), array.length);

                    int i = 0;
                    for (Object o : array) {
                        Object value = null;

                        if (o instanceof EarlyBoundObject) {
                            value = resolveObject((EarlyBoundObject) o, targetStore, rcid, validate);
                        } else {
                            value = o;
                        }
                        replace[i++] = value;
                    }
                    property = replace;
                }

                try {
                    setMethod.invoke(result, property);

                } catch (InvocationTargetException ex) {
                    // A setter that throws UnsupportedOperationException only skips its property;
                    // any other setter exception aborts the copy.
                    if (ex.getTargetException() instanceof UnsupportedOperationException) {
                        LOG.warn(StringDecoder.decode((Object) "") + setMethod);
                        continue;
                    } else {
                        LOG.error(OrganizationHelperComparator.decode(""), ex);
                        throw new IllegalStateException(StringDecoder.decode((Object) ""), ex);
                    }
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.getClass().getName() + OrganizationHelperComparator.decode("") + ex.getMessage());
                }

            }

        }

        LOG.debug(StringDecoder.decode((Object) ""));

        return result;
    }

    @Override
    public ObjectSet replicate(ObjectSet visited, String rcid) {
        // A null target is rejected before linkedObjects is replaced.
        if (visited == null) {
            throw new ParameterNullException(OrganizationHelperComparator.decode(""));
        }

        ObjectSet ifc = visited;

        if (LOG.isDebugEnabled()) {
            LOG.debug(StringDecoder.decode((Object) "") + getURL());
        }

        // A new map on each call means a second replicate builds new copies instead of reusing
        // earlier ones, and any map given by join is dropped.
        this.linkedObjects = new HashMap<>();

        for (Object obj : objects.values()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(StringDecoder.decode((Object) "") + obj);
            }
            if (obj instanceof XmlBoundObject) {
                // Replication resolves with the RCID given by the caller and validate set to
                // false, unlike join.
                resolveObject((EarlyBoundObject) obj, ifc, rcid, false);
            }
        }

        // The returned set is the same instance that was passed in, now filled with the copies.
        return ifc;
    }

    @Override
    public ObjectSet.VersioningModel getVersioningModel() {
        return ObjectSet.VersioningModel.FLAT;
    }

    @Override
    public <T extends BoundObjectInstance> T lookup(POID<T> poid) throws IOException {
        // Always null, whatever POID is asked for.
        return null;
    }

    @Override
    public boolean storageModified() throws IOException {

        throw new UnsupportedOperationException(StringDecoder.decode((Object) ""));
    }

    boolean containsElement(Element element) {
        // containsValue tests with equals, and XOM nodes are equal only to themselves, so this
        // checks for this exact element instance.
        return this.objects.containsValue(element);
    }

    @Override
    public void lookupAll(String fetchSpec, String classDefRef, String readTransactionID) throws IOException {
    }

}
