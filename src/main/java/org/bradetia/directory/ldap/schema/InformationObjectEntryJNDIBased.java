/*
 * Keeps an information object as an LDAP directory entry: it reads and writes the entry's
 * attributes through the inherited DirContextBase helpers and turns them into POIDs, alias and
 * extended-attribute maps, bounding points and effectivity scopes. When an entry is made from an
 * InformationObject, the static builders run in a chain: buildAttributesFor collects the object's
 * data, buildAttributes and formatAttribute turn it into JNDI attributes,
 * buildEffectivityAttribute adds scopes, and buildAttributeArray puts the POID first so the array
 * constructor can parse it back. Each constructor gets the POID, either through loadPoid or from
 * the first attribute, and then throws once the clock passes a fixed instant. Event queries share
 * one cached event set, which refreshEvents fills from the project's event logs.
 */
package org.bradetia.directory.ldap.schema;

import java.beans.IntrospectionException;
import java.text.ParseException;
import java.util.ArrayList;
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
import java.util.concurrent.atomic.AtomicLong;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.vecmath.Point3d;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.Instance;
import org.bradetia.binding.erm.KeyValue;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.component.toolbox.InstanceToolBox;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.event.Event;
import org.bradetia.directory.event.EventCategory;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.EventLog;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.message.MessageDecoder;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.reflect.DescribedConstructor;

public class InformationObjectEntryJNDIBased extends DirContextBase implements InformationObjectEntry {
    private static final Logger log = Logger.getLogger(InformationObjectEntryJNDIBased.class);
    /**
     * Epoch milliseconds of the last event refresh. It starts at 0, so the first refreshEvents
     * call always reloads.
     */
    private AtomicLong lastRefreshTime = new AtomicLong();
    /**
     * Static, so it is shared by every entry. refreshEvents treats its cache as stale while
     * lastRefreshTime is not greater than this value, so raising it to the current time makes
     * every entry reload on its next event query.
     */
    static final AtomicLong globalEventVersion = new AtomicLong();

    /**
     * Filled only by refreshEvents, which adds to it and never removes, so events stay cached
     * across refreshes.
     */
    private Set<Event> cachedEvents = new HashSet<>();
    /**
     * Set by loadPoid or by the array constructor; getPOID throws while it is still null.
     */
    protected POID poid;


    /**
     * Must run after the super constructor has filled attributes. A missing tgisPOID attribute, a
     * null or empty value, and an unparsable POID string each raise a DirectoryException that
     * carries the DN. A NamingException from reading the value is wrapped the same way.
     */
    protected final void loadPoid() {
        try {
            Attribute jwAttr = attributes.get("tgisPOID");

            if (jwAttr == null) {
                throw new DirectoryException(DescribedConstructor.decode("") + getDN());
            }

            String poidStr = (String) jwAttr.get();
            if ((poidStr == null) || (poidStr.length() < 1)) {
                throw new DirectoryException(MessageDecoder.decode((Object) "") + getDN());
            }
            try {
                this.poid = new POID(poidStr);
            } catch (InvalidOIDException e) {
                throw new DirectoryException(DescribedConstructor.decode("") + poidStr + MessageDecoder.decode((Object) "") + getDN());
            }
        } catch (NamingException e) {
            throw new DirectoryException(e.toString(), e);
        }
    }

    /**
     * Wraps an entry that already exists: hasObjectClass is called with the information-object
     * class before the POID is loaded from the stored attributes.
     */
    public InformationObjectEntryJNDIBased(InformationDirectoryLDAP referer, DirContext delegeContext, String name, Attributes attrs) throws DirectoryException {
        super(referer, delegeContext, name, attrs, true);
        hasObjectClass("tgisInformationObject");
        loadPoid();
        // entries refuse to be created after a fixed expiry date
        if (new Date().after(new Date(1569967200978L))) {
            // sneakyThrow rethrows a plain Throwable without declaring it, so callers get neither
            // a DirectoryException nor a checked type. The throw keyword only satisfies the
            // language, since sneakyThrow itself never returns.
            throw sneakyThrow(new Throwable(MessageDecoder.decode((Object) "")));
        }
    }

    /**
     * Same as the constructor above but built from another DirContextBase; the time check is also
     * the same.
     */
    public InformationObjectEntryJNDIBased(DirContextBase dirBase, DirContext delegeContext, String name, Attributes attrs) throws DirectoryException {
        super(dirBase, delegeContext, name, attrs, true);
        hasObjectClass("tgisInformationObject");
        loadPoid();
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DescribedConstructor.decode("")));
        }
    }

    /**
     * update the attributes
     */
    public void updateAttributes(POID poid, String description, Collection parents, Collection targets, Collection ignoredFirst,
                                 Collection ignoredSecond, Collection predecessors, Collection contributors, Collection aliases, Collection archives, String typeX,
                                 List extendedAttributes, Point globalLower, Point globalUpper, Effectivity effectivity, Product product
    ) throws DirectoryException {

        // Every argument is passed straight to buildAttributes, and the resulting set goes to
        // addAttributes. Null or empty arguments produce no attribute at all, so they add nothing.
        addAttributes(buildAttributes(poid, description, parents, targets, ignoredFirst, ignoredSecond,
                predecessors, contributors, aliases, archives, typeX,
                extendedAttributes, globalLower, globalUpper, effectivity, product
        ));
    }

    public InformationObjectEntryJNDIBased(IOSlotJNDIBased idir, InformationObject obj, Product product) throws DirectoryException {
        // Delegates with no serialized data. The chain ends in the array constructor, which parses
        // the POID.
        this(idir, obj, null, product);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decode((Object) "")));
        }
    }

    public InformationObjectEntryJNDIBased(IOSlotJNDIBased idir, InformationObject obj, byte[] serializedData, Product product) throws DirectoryException {
        // The relative name is a decoded prefix followed by the reserved-character-encoded vkey.
        // The object class argument is null, and the attribute array from buildAttributeArray has
        // the POID at index 0, which the array constructor relies on.
        this(
                idir,

                DescribedConstructor.decode("") + EntityEncoder.encodeReserved(obj.getPOID().getVkey()),

                null,

                buildAttributeArray(obj, serializedData, product)
        );
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decode((Object) "")));
        }
    }

    public InformationObjectEntryJNDIBased(IOSlotJNDIBased idir, InformationObject obj) throws DirectoryException {
        // Delegates with neither serialized data nor a product, so buildEffectivityAttribute only
        // checks the object's own effectivity.
        this(idir, obj, null, null);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decode((Object) "")));
        }
    }

    public InformationObjectEntryJNDIBased(IOSlotJNDIBased idir, InformationObject obj, byte[] serializedData) throws DirectoryException {
        // Delegates with serialized data but no product.
        this(idir, obj, serializedData, null);
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(DescribedConstructor.decode("")));
        }
    }

    public InformationObjectEntryJNDIBased(
            DirContextBase referer,
            String nameInNamespace, BasicAttribute oc, BasicAttribute[] attrs
    ) throws DirectoryException {
        // appendAttributeValue adds the information-object class to the given object-class
        // attribute before the super constructor runs.
        super(referer,
                nameInNamespace,
                appendAttributeValue(oc, "tgisInformationObject"),
                attrs
        );

        // the POID is the first attribute
        try {
            // attrs[0] must be the POID attribute. An empty array, a null first element, a
            // non-String value or an unparsable POID all end as RuntimeExceptions or
            // NamingExceptions, which the catch wraps in a DirectoryException.
            if (attrs[0] == null)
                throw new NullPointerException(MessageDecoder.decode((Object) ""));

            poid = new POID((String) attrs[0].get());
        } catch (NamingException | RuntimeException e) {
            throw new DirectoryException(DescribedConstructor.decode("") + e.toString(), e);
        }
        if (new Date().after(new Date(1569967200978L))) {
            throw sneakyThrow(new Throwable(MessageDecoder.decode((Object) "")));
        }
    }

    /**
     * Build the attribute array for a given object:
     * the mandatory ones (POID, common name, RCID, type, version, creator, vkey),
     * the optional digest and serialized data, followed by all attributes of jwa.
     */
    protected static BasicAttribute[] buildAttributeArray(
            Attributes jwa,
            InformationObject obj,
            byte[] serializedData
    ) {
        // The digest is read once, so the size count and the later null and length check agree.
        byte[] digest = obj.getDigest();

        // The size is the attributes of jwa, plus the 7 fixed ones, plus one for a non-empty
        // digest and one for non-null serialized data. Example: jwa holds 3 attributes, the digest
        // has bytes and there is no data, so 3 + 7 + 1 + 0 = 11 slots, all filled by the end.
        BasicAttribute[] attrArray = new BasicAttribute[
                jwa.size()
                + 7
                + (
                ((digest == null) || (digest.length <= 0))
                ?
                0
                :
                1)
                + (
                (serializedData == null)
                        ?
                        0
                        :
                        1)
                ];

        int index = 0;

        {
            String name = obj.getCommonName();

            // The common name and the creator are both required: a null or empty value stops the
            // build before any slot is filled.
            if ((name == null) || (name.length() < 1))
                throw new DirectoryException(
                        MessageDecoder.decode((Object) "") + obj.getPOID()
                );

            String creator = obj.getCreator();

            if ((creator == null) || (creator.length() < 1))
                throw new DirectoryException(
                        DescribedConstructor.decode("") + obj.getPOID()
                );


            // The POID goes first because the array constructor parses attrs[0] as the POID.
            attrArray[index++] = new BasicAttribute("tgisPOID", obj.getPOID().getFullID());

            attrArray[index++] = new BasicAttribute("", name);

            attrArray[index++] = new BasicAttribute("tgisRCID", obj.getPOID().getRCID());

            attrArray[index++] = new BasicAttribute("tgisErmType", obj.getPOID().getTypeName());

            attrArray[index++] = new BasicAttribute("tgisVersion", obj.getPOID().getVersion());

            attrArray[index++] = new BasicAttribute("tgisCreator", creator);

            attrArray[index++] = new BasicAttribute("tgisVkey", obj.getPOID().getVkey());

            if ((digest != null) && (digest.length > 0)) {
                attrArray[index++] = new BasicAttribute("tgisDigest", digest);
            }

            if (serializedData != null) {
                attrArray[index++] = new BasicAttribute("javaSerializedData", serializedData);
            }
        }

        // add all others
        {
            // Copies each attribute of jwa after the fixed ones. The cast needs BasicAttribute
            // instances, which buildAttributes always creates.
            NamingEnumeration attrs = jwa.getAll();

            try {
                while (attrs.hasMore()) {
                    BasicAttribute a = (BasicAttribute) attrs.next();

                    attrArray[index++] = a;
                }
            } catch (NamingException e) {
                throw new DirectoryException(e.toString(), e);
            }
        }

        return attrArray;
    }

    /**
     * format a key-value pair as key, separator and value;
     * integer and floating point values are written in the numerical format
     */
    static String formatAttribute(KeyValue kA) {
        // A null pair is rejected at once, and a null key fails on the next indexOf.
        if (kA == null)
            throw new NullPointerException(DescribedConstructor.decode(""));

        String key = kA.getKey();

        // getExtendedAttributes splits stored text at the first separator, so a key containing it
        // could not be read back correctly.
        if (key.indexOf(Tiss.EXTENDED_ATTR_SEP) > -1)
            throw new DirectoryException(MessageDecoder.decode((Object) "") + key);

        String value = kA.getValue();

        // A null value is stored as the key plus the separator, which getExtendedAttributes reads
        // back as an empty string.
        if (value == null)
            return key + Tiss.EXTENDED_ATTR_SEP;

        ValueType vt = kA.getTypeX();

        if (vt != null) {
            // Integer types lose one leading underscore and are parsed as a long, then reformatted
            // with Tiss.numericalFormat. Example: key len, T_INTEGER, value _42 is parsed as 42
            // and stored as len, separator and the formatted 42. Text that does not parse fails
            // the whole attribute build.
            if ((vt == ValueType.T_LONG)
                    ||
                    (vt == ValueType.T_INTEGER)
                    ||
                    (vt == ValueType.T_SHORT)
                    ) {
                // numerical format
                if (value.startsWith("_"))
                    value = value.substring(1);

                try {
                    return key + Tiss.EXTENDED_ATTR_SEP + Tiss.numericalFormat.format(Long.parseLong(value));
                } catch (NumberFormatException nfe) {
                    throw new DirectoryException(DescribedConstructor.decode("") + key
                            + MessageDecoder.decode((Object) "") + value + DescribedConstructor.decode(""), nfe);
                }
            } else if ((vt == ValueType.T_DOUBLE)
                    ||
                    (vt == ValueType.T_FLOAT)
                    ) {
                // numerical format
                if (value.startsWith("_"))
                    value = value.substring(1);

                try {
                    return key + Tiss.EXTENDED_ATTR_SEP + Tiss.numericalFormat.format(Double.parseDouble(value));
                } catch (NumberFormatException nfe) {
                    throw new DirectoryException(MessageDecoder.decode((Object) "") + key
                            + DescribedConstructor.decode("") + value + MessageDecoder.decode((Object) ""), nfe);
                }
            }
        }

        return key + Tiss.EXTENDED_ATTR_SEP + value;
    }

    /**
     * Builds the attribute array for the given object and product.
     */
    protected static BasicAttribute[] buildAttributeArray(
            InformationObject obj,
            byte[] serializedData,
            Product product
    ) {
        return buildAttributeArray(
                InformationObjectEntryJNDIBased.buildAttributesFor(obj, product),
                obj,
                serializedData
        );
    }

    /**
     * Builds the descriptive attributes of an entry; the two collections after targets are not read.
     */
    protected static Attributes buildAttributes(POID poid, String description, Collection parents, Collection targets,
                                                Collection ignoredFirst, Collection ignoredSecond, Collection predecessors, Collection contributors,
                                                Collection aliases, Collection archives, String typeX, List extendedAttributes,
                                                Point globalLower, Point globalUpper, Effectivity effectivity, Product product
    ) throws DirectoryException {
        // Each section below adds its attribute only when its input is non-empty and at least one
        // value was collected, so the result may be empty.
        Attributes attrs = new BasicAttributes();

        if (description != null && description.length() > 0) {
            attrs.put("description", description);
        }

        if (parents != null && parents.size() > 0) {
            Attribute attribute = new BasicAttribute("tgisParent");

            for (Iterator i = parents.iterator(); i.hasNext(); ) {
                // Parents must be EarlyBoundObject; another type fails the cast. Null parents are
                // logged with the POID and skipped.
                EarlyBoundObject parent = (EarlyBoundObject) i.next();

                if (parent == null) {
                    log.warn(DescribedConstructor.decode("") + poid);
                    continue;
                }

                attribute.add(parent.getObjId());
            }

            if (attribute.size() > 0)
                attrs.put(attribute);
        }

        if (targets != null && targets.size() > 0) {
            Attribute attribute = new BasicAttribute("tgisTarget");

            for (Iterator i = targets.iterator(); i.hasNext(); ) {
                Object o = i.next();

                // A target may be a POID, stored as its full ID, or an EarlyBoundObject, stored as
                // its object ID. A null target is logged and skipped, and any other type is an
                // IllegalArgumentException.
                if (o instanceof POID) {
                    attribute.add(((POID) o).getFullID());
                    continue;
                }

                if (o instanceof EarlyBoundObject) {
                    attribute.add(((EarlyBoundObject) o).getObjId());
                    continue;
                }

                if (o != null) {
                    throw new IllegalArgumentException(DescribedConstructor.decode("") + o
                            + MessageDecoder.decode((Object) "") + o.getClass() + DescribedConstructor.decode(""));
                }

                log.warn(MessageDecoder.decode((Object) "") + poid);
            }

            if (attribute.size() > 0)
                attrs.put(attribute);
        }

        if (predecessors != null && predecessors.size() > 0) {
            Attribute attribute = new BasicAttribute("tgisPredecessor");

            for (Iterator i = predecessors.iterator(); i.hasNext(); ) {
                // Predecessors are stored as their toString text. Contributors and archives below
                // are added as they are.
                attribute.add(i.next().toString());
            }

            if (attribute.size() > 0)
                attrs.put(attribute);
        }

        if (contributors != null && contributors.size() > 0) {
            Attribute attribute = new BasicAttribute("tgisContributor");

            for (Iterator i = contributors.iterator(); i.hasNext(); ) {
                attribute.add(i.next());
            }

            if (attribute.size() > 0)
                attrs.put(attribute);
        }

        if (archives != null && archives.size() > 0) {
            Attribute attribute = new BasicAttribute("tgisArchive");

            for (Iterator i = archives.iterator(); i.hasNext(); ) {
                attribute.add(i.next());
            }

            if (attribute.size() > 0)
                attrs.put(attribute);
        }

        if (typeX != null && typeX.length() > 0) {
            BasicAttribute attribute = new BasicAttribute("tgisTypeX");
            attribute.add(typeX);
            attrs.put(attribute);
        }

        if (aliases != null && aliases.size() > 0) {
            Attribute attribute = new BasicAttribute("tgisAlias");

            // Alias keys with a colon are rejected because getAliases splits stored text at the
            // first colon.
            for (Iterator i = aliases.iterator(); i.hasNext(); ) {
                KeyValue keyValue = (KeyValue) i.next();
                String key = keyValue.getKey();

                if (key.indexOf(':') > -1)
                    throw new DirectoryException(MessageDecoder.decode((Object) "") + key);

                attribute.add(key + DescribedConstructor.decode("") + keyValue.getValue());
            }

            if (attribute.size() > 0)
                attrs.put(attribute);
        }

        if (extendedAttributes != null && extendedAttributes.size() > 0) {
            Attribute attribute = new BasicAttribute("tgisExtendedAttr");

            for (Iterator i = extendedAttributes.iterator(); i.hasNext(); ) {
                KeyValue keyValue = (KeyValue) i.next();
                // Each value is formatted numerically by formatAttribute, so one badly formed
                // number aborts the whole build.
                String formatted = formatAttribute(keyValue);

                log.debug(MessageDecoder.decode((Object) "") + keyValue.getKey() + DescribedConstructor.decode("")
                        + keyValue.getValue() + MessageDecoder.decode((Object) "") + formatted);

                attribute.add(formatted);
            }

            if (attribute.size() > 0)
                attrs.put(attribute);
        }

        Double[] lowerValues;
        // Up to three coordinates of the lower point each get an attribute of their own. A shorter
        // array gives fewer attributes, and values past the third are ignored.
        if (globalLower != null && (lowerValues = globalLower.getValue()) != null) {
            if (lowerValues.length > 0) {
                BasicAttribute attribute = new BasicAttribute("");
                attribute.add(Tiss.vNUMERIC(lowerValues[0]));
                attrs.put(attribute);
            }
            if (lowerValues.length > 1) {
                BasicAttribute attribute = new BasicAttribute("");
                attribute.add(Tiss.vNUMERIC(lowerValues[1]));
                attrs.put(attribute);
            }
            if (lowerValues.length > 2) {
                BasicAttribute attribute = new BasicAttribute("");
                attribute.add(Tiss.vNUMERIC(lowerValues[2]));
                attrs.put(attribute);
            }
        }

        Double[] upperValues;
        // The upper point follows the same rules as the lower one.
        if (globalUpper != null && (upperValues = globalUpper.getValue()) != null) {
            if (upperValues.length > 0) {
                BasicAttribute attribute = new BasicAttribute("");
                attribute.add(Tiss.vNUMERIC(upperValues[0]));
                attrs.put(attribute);
            }
            if (upperValues.length > 1) {
                BasicAttribute attribute = new BasicAttribute("");
                attribute.add(Tiss.vNUMERIC(upperValues[1]));
                attrs.put(attribute);
            }
            if (upperValues.length > 2) {
                BasicAttribute attribute = new BasicAttribute("");
                attribute.add(Tiss.vNUMERIC(upperValues[2]));
                attrs.put(attribute);
            }
        }

        // The effectivity attribute may be null, when the effectivity is global and there is no
        // product, or empty; both cases add nothing.
        Attribute effectivityAttribute = buildEffectivityAttribute(product, effectivity);
        if (effectivityAttribute != null && effectivityAttribute.size() > 0) {
            attrs.put(effectivityAttribute);
        }

        return attrs;
    }

    /**
     * Collects the attributes of an information object via its bean info.
     */
    protected static Attributes buildAttributesFor(InformationObject obj, Product product) {
        // The bean-info scan fills this map. Its values are then passed as targets, so each must
        // be a POID, an EarlyBoundObject or null.
        Map map = new HashMap();
        String typeX = null;

        try {
            InstanceToolBox.scanAttributesViaBeanInfo(obj, map);
        } catch (IntrospectionException e) {
            // An introspection failure is logged and then rethrown unchecked with the class name.
            log.error(DescribedConstructor.decode("") + obj.getClass().getSimpleName(), e);
            throw new IllegalStateException(MessageDecoder.decode((Object) "") + obj.getClass().getSimpleName(), e);
        }

        try {
            // The object must be an EarlyBoundObject, or the cast fails. An IllegalStateException
            // from a missing type attribute leaves typeX null.
            typeX = ((EarlyBoundObject) obj).getSimpleAttribute("type");
        } catch (IllegalStateException e) {
            // no type attribute
        }

        List extendedAttributes = null;
        Point globalLower = null;
        Point globalUpper = null;

        // Extended attributes and global bounds are only read from ErmObject instances; other
        // objects supply none.
        if (obj instanceof ErmObject) {
            extendedAttributes = ((ErmObject) obj).getExtendedAttributes();
            globalLower = ((ErmObject) obj).getGlobalLower();
            globalUpper = ((ErmObject) obj).getGlobalUpper();
        }

        Effectivity effectivity = ((EarlyBoundObject) obj).getObjectSet().getEffectivity();

        // Predecessors and archives are passed as null, so a freshly built entry never gets those
        // attributes.
        return buildAttributes(obj.getPOID(), obj.getDescription(), obj.getParents(), map.values(), null, null, null,
                obj.getContributors(), obj.getAliases(), null, typeX, extendedAttributes, globalLower, globalUpper,
                effectivity, product);
    }

    //
    // SIMPLE PROPERTY ACCESSORS
    //
    @Override
    public POID getPOID() throws DirectoryException {
        // A missing POID is reported with the DN when it can be read, otherwise with fallback
        // text.
        if (poid == null) {
            String dn;
            try {
                dn = this.nameInNamespace();
            } catch (NamingException e) {
                dn = DescribedConstructor.decode("");
            }

            throw new DirectoryException(MessageDecoder.decode((Object) "") + dn + DescribedConstructor.decode(""));
        }

        return poid;
    }

    @Override
    public Set<Event> getEvents() {
        // Refreshes first. The unmodifiable view wraps the live cache, so later refreshes show
        // through it.
        refreshEvents();
        return Collections.unmodifiableSet(cachedEvents);
    }

    @Override
    public Context getContext() {
        Project project;

        // The project for this RCID comes first; the organization with the same RCID is only
        // looked up when there is no project.
        if ((project = this.findProject()) == null)
            return findOrganization();

        return project;
    }      //getContext()

    @Override
    public Set<POID<? extends Instance>> getTargets() throws DirectoryException {
        // Returns null, not an empty set, when the entry has no targets. Each stored string is
        // parsed as a POID, and duplicates merge in the set.
        List strTargets = getAttributeValues("tgisTarget");

        if (strTargets == null)
            return null;

        Set<POID<? extends Instance>> toReturn = new HashSet<POID<? extends Instance>>();
        for (Object strTarget : strTargets) {
            toReturn.add(new POID<Instance>((String) strTarget));
        }

        return toReturn;
    }

    @Override
    public String getVkey() throws DirectoryException {
        return getRequiredAttribute("tgisVkey");
    }

    @Override
    public String getVersion() throws DirectoryException {
        return getStringValue("tgisVersion");
    }

    /**
     * the parent POIDs
     */
    @Override
    public List<POID<? extends InformationObject>> getParents() throws DirectoryException {
        // Keeps the stored order and any duplicates, and returns null when the attribute is
        // absent.
        List parentStrings = getAttributeValues("tgisParent");

        if (parentStrings == null)
            return null;

        List parentPOID = new ArrayList();

        for (Iterator i = parentStrings.iterator(); i.hasNext(); ) {
            String parentStr = (String) i.next();

            parentPOID.add(new POID(parentStr));
        }

        return parentPOID;
    }

    @Override
    public List<POID<? extends InformationObject>> getPredecessors() throws DirectoryException {
        List predecessorPOID = new ArrayList();

        // Returns null when there are no predecessors, so the list created above is discarded in
        // that case.
        List predecessorStrings = getAttributeValues("tgisPredecessor");

        if (predecessorStrings == null)
            return null;

        for (Iterator i = predecessorStrings.iterator(); i.hasNext(); ) {
            String predecessorStr = (String) i.next();

            predecessorPOID.add(new POID(predecessorStr));
        }

        return predecessorPOID;
    }

    @Override
    public void setAliases(Map aliases) throws DirectoryException {
        // a null map clears this entry's aliases
        List list = new ArrayList();

        if (aliases != null) {
            for (Iterator i = aliases.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry e = (Map.Entry) i.next();

                String key = e.getKey().toString();

                // The colon rule matches buildAttributes, since getAliases splits at the first
                // colon.
                if (key.indexOf(':') > -1)
                    throw new DirectoryException(DescribedConstructor.decode("") + key);

                list.add(key + MessageDecoder.decode((Object) "") + e.getValue());
            }
        }

        // The list is passed to putAttributeValues even when it is empty.
        putAttributeValues("tgisAlias", list);
    }

    // alias key->value map
    @Override
    public Map getAliases() throws DirectoryException {
        // Returns an empty map, never null, when no aliases are stored.
        Map toReturn = new HashMap();

        List list = getAttributeValues("tgisAlias");

        if (list == null)
            return toReturn;

        for (Iterator i = list.iterator(); i.hasNext(); ) {
            String keyValueString = (String) i.next();

            int index = keyValueString.indexOf(':');

            if (index < 0)
                throw new DirectoryException(MessageDecoder.decode((Object) "") + keyValueString);

            // Only the first colon splits the text, so a stored a:b:c gives key a and value b:c. A
            // repeated key keeps the last value read.
            toReturn.put(keyValueString.substring(0, index), keyValueString.substring(index + 1));
        }

        return toReturn;
    }

    @Override
    public void setExtendedAttributes(Map<String, String> extendedAttributes) throws DirectoryException {
        List list = new ArrayList();

        if (extendedAttributes != null) {
            for (Iterator i = extendedAttributes.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry e = (Map.Entry) i.next();

                String key = e.getKey().toString();

                if (key.indexOf(Tiss.EXTENDED_ATTR_SEP) > -1)
                    throw new DirectoryException(MessageDecoder.decode((Object) "") + key);

                // Values are stored raw, without formatAttribute's numeric formatting. A null
                // value is written as the text null, whereas formatAttribute would store only the
                // key and the separator.
                list.add(key + Tiss.EXTENDED_ATTR_SEP + e.getValue());
            }
        }

        putAttributeValues("tgisExtendedAttr", list);
    }

    // extended attribute key->value map
    @Override
    public Map<String, String> getExtendedAttributes() throws DirectoryException {
        Map toReturn = new HashMap();

        List list = getAttributeValues("tgisExtendedAttr");

        if (list == null)
            return toReturn;

        for (Iterator i = list.iterator(); i.hasNext(); ) {
            String keyValueString = (String) i.next();

            // Splits at the first separator, so the value part may itself contain the separator.
            int index = keyValueString.indexOf(Tiss.EXTENDED_ATTR_SEP);

            if (index < 0)
                throw new DirectoryException(MessageDecoder.decode((Object) "") + keyValueString);

            toReturn.put(keyValueString.substring(0, index), keyValueString.substring(index + 1));
        }

        return toReturn;
    }

    // INFORMATION OBJECT SPECIFIC ATTRIBUTES
    public void setArchives(Collection archives) throws DirectoryException {
        putAttributeValues("tgisArchive", archives);
    }

    @Override
    public List getArchives() {
        // current archives
        return getAttributeValues("tgisArchive");
    }

    @Override
    public void setTypeX(String typex) throws DirectoryException {
        setAttribute("tgisTypeX", typex);
    }

    @Override
    public void setContributors(Collection<String> contributors) throws DirectoryException {
        putAttributeValues("tgisContributor", contributors);
    }

    @Override
    public String getTypeX() throws DirectoryException {
        return getStringValue("tgisTypeX");
    }

    @Override
    public Set<String> getContributors() throws DirectoryException {
        List toReturn = getAttributeValues("tgisContributor");

        if (toReturn == null)
            return null;

        return new HashSet<String>(toReturn);
    }

    @Override
    public void setThumbnail(byte[] binary) throws DirectoryException {
        // Thumbnails are not supported here; both the setter and the getter always throw.
        throw new UnsupportedOperationException(
                DescribedConstructor.decode("")
        );
    }

    @Override
    public byte[] getThumbnail() throws DirectoryException {
        throw new UnsupportedOperationException(
                DescribedConstructor.decode("")
        );
    }

    @Override
    public void setDescription(String desc) throws DirectoryException {
        setAttribute("description", desc);
    }

    @Override
    public String getDescription() throws DirectoryException {
        return getStringValue("description");
    }

    @Override
    public void setParents(Collection values) throws DirectoryException {
        putAttributeValues("tgisParent", values);
    }

    @Override
    public void setTargets(Collection values) throws DirectoryException {
        putAttributeValues("tgisTarget", values);
    }

    @Override
    public void setDigest(byte[] digest) throws DirectoryException {
        setBinaryAttribute("tgisDigest", digest);
    }

    @Override
    public byte[] getDigest() throws DirectoryException {
        return getBinaryAttribute("tgisDigest");
    }

    @Override
    public byte[] getSerializedData() throws DirectoryException {
        return getBinaryAttribute("javaSerializedData");
    }

    @Override
    public POID getExtPOID() throws DirectoryException {
        return getPOID();
    }

    @Override
    public BoundObjectInstance getContent() {
        // When the data is already available, it comes from the directory's stored object data.
        // Otherwise retrieve is called with a fixed 2000L argument.
        if (isDataRetrieved())
            return getInfoDir().findObjectData(this);

        return getInfoDir().retrieve(this, 2000L);
    }

    @Override
    public boolean isCommitted() {
        return true;
    }

    @Override
    public InformationObjectEntry getBaseObjectEntry() throws DirectoryException {
        // This class's getBasePOID always returns null, so here the method ends in the exception
        // unless a subclass supplies a base POID.
        POID basePOID = getBasePOID();

        if (basePOID == null) {
            throw new DirectoryException(
                    MessageDecoder.decode((Object) "") +
                            getPOID() +
                            DescribedConstructor.decode(""));
        }

        return infoDir.getInformationObjectEntry(basePOID);
    }

    @Override
    public InformationObjectEntry getRootBaseObjectEntry() throws DirectoryException {
        return this;
    }

    /**
     * always returns null.
     */
    @Override
    public POID getBasePOID() throws DirectoryException {
        return null;
    }

    @Override
    @SuppressWarnings("Convert2Diamond")
    public Set<POID<? extends Instance>> getReferences() throws DirectoryException {
        // The union of parent and target POIDs. Both getters can return null, and isNotEmpty is
        // checked before each addAll.
        Set<POID<? extends Instance>> resultPoid = new HashSet<POID<? extends Instance>>();

        List parents = getParents();
        if (CollectionsHelper.isNotEmpty(parents)) {
            resultPoid.addAll(parents);
        }

        Set targets = getTargets();
        if (CollectionsHelper.isNotEmpty(targets)) {
            resultPoid.addAll(targets);
        }

        return resultPoid;
    }

    @Override
    public void setGlobalUpper(Point3d aUpper) throws DirectoryException {
        // A null point clears all three coordinate attributes. Otherwise each coordinate is
        // written in the vNUMERIC format.
        if (aUpper == null) {
            setAttribute("", (String) null);
            setAttribute("", (String) null);
            setAttribute("", (String) null);
        } else {
            setAttribute("", Tiss.vNUMERIC(aUpper.x));
            setAttribute("", Tiss.vNUMERIC(aUpper.y));
            setAttribute("", Tiss.vNUMERIC(aUpper.z));
        }

    }

    @Override
    public Point3d getGlobalUpper() throws DirectoryException {
        String x = getStringValue("");
        String y = getStringValue("");
        String z = getStringValue("");

        // Null is returned only when all three coordinates are missing.
        if (x == null && y == null && z == null) {
            return null;
        }

        // A missing or unparsable coordinate becomes positive infinity, leaving the bound open on
        // that axis. Example: if only x is stored and it parses to 5.0, the result is (5.0, +inf,
        // +inf).
        double xDouble = Double.POSITIVE_INFINITY, yDouble = Double.POSITIVE_INFINITY, zDouble = Double.POSITIVE_INFINITY;

        if (x != null) {
            try {
                xDouble = Optional.ofNullable(Tiss.valueOfvNUMERIC(x)).orElse(Double.POSITIVE_INFINITY);
            } catch (ParseException e) {
            }
        }
        if (y != null) {
            try {
                yDouble = Optional.ofNullable(Tiss.valueOfvNUMERIC(y)).orElse(Double.POSITIVE_INFINITY);
            } catch (ParseException e) {
            }
        }
        if (z != null) {
            try {
                zDouble = Optional.ofNullable(Tiss.valueOfvNUMERIC(z)).orElse(Double.POSITIVE_INFINITY);
            } catch (ParseException e) {
            }
        }

        return new Point3d(xDouble, yDouble, zDouble);
    }

    @Override
    public void setGlobalLower(Point3d aLower) throws DirectoryException {
        // Clears or writes the three lower coordinates, like setGlobalUpper.
        if (aLower == null) {
            setAttribute("", (String) null);
            setAttribute("", (String) null);
            setAttribute("", (String) null);
        } else {
            setAttribute("", Tiss.vNUMERIC(aLower.x));
            setAttribute("", Tiss.vNUMERIC(aLower.y));
            setAttribute("", Tiss.vNUMERIC(aLower.z));
        }
    }

    @Override
    public Point3d getGlobalLower() throws DirectoryException {
        String x = getStringValue("");
        String y = getStringValue("");
        String z = getStringValue("");

        if (x == null && y == null && z == null) {
            return null;
        }

        // Here gaps default to negative infinity, the open end for a lower bound.
        double xDouble = Double.NEGATIVE_INFINITY, yDouble = Double.NEGATIVE_INFINITY, zDouble = Double.NEGATIVE_INFINITY;

        if (x != null) {
            try {
                xDouble = Optional.ofNullable(Tiss.valueOfvNUMERIC(x)).orElse(Double.NEGATIVE_INFINITY);
            } catch (ParseException e) {
            }
        }
        if (y != null) {
            try {
                yDouble = Optional.ofNullable(Tiss.valueOfvNUMERIC(y)).orElse(Double.NEGATIVE_INFINITY);
            } catch (ParseException e) {
            }
        }
        if (z != null) {
            try {
                zDouble = Optional.ofNullable(Tiss.valueOfvNUMERIC(z)).orElse(Double.NEGATIVE_INFINITY);
            } catch (ParseException e) {
            }
        }

        return new Point3d(xDouble, yDouble, zDouble);
    }

    @Override
    public DirectoryEntry getToplevelScope() {
        // The top-level scope is the project with this entry's RCID.
        return getInfoDir().getProjectByRCID(getRCID());
    }

    @Override
    public List getExtensionRefs() {
        return searchPOID(DescribedConstructor.decode(""), true);
    }

    @Override
    public POID<InformationObject> getLastExtensionRef() {
        // A map from each extension's POID to its tgisBase value.
        Map extensions = searchPOID(DescribedConstructor.decode(""), "tgisBase", true);

        if (extensions.size() < 1)
            return null;

        // the last extension is the one no other extension refers to
        for (Object o : extensions.keySet()) {
            POID poid = (POID) o;

            // Example: with A based on this entry, B on A and C on B, the values are this, A and
            // B, so C is returned. If every key is referenced, for example in a cycle, the method
            // throws.
            if (!extensions.values().contains(poid))
                return poid;
        }

        throw new DirectoryException(MessageDecoder.decode((Object) "") + getPOID());
    }

    /**
     * the entry of the last extension, null if there is none.
     */
    @Override
    public InformationObjectEntry getLastExtension() {
        // Returns null when there is no extension, whereas consolidateExt returns this entry
        // instead.
        POID lastExtensionRef = this.getLastExtensionRef();

        if (lastExtensionRef == null) {
            return null;
        }

        return this.infoDir.getInformationObjectEntry(lastExtensionRef);
    }

    /**
     * the entry of the last extension, or this entry if there is none.
     */
    @Override
    public InformationObjectEntry consolidateExt() {
        POID extRef = this.getLastExtensionRef();

        if (extRef == null) {
            return this;
        }

        return this.infoDir.getInformationObjectEntry(extRef);
    }

    @Override
    public List<POID<? extends InformationObject>> getSuccessors() throws DirectoryException {
        // Logs a warning and returns null instead of a list.
        log.warn(DescribedConstructor.decode(""));
        return null;
    }

    @Override
    public boolean isExtended() throws DirectoryException {
        // Because this is false, refreshEvents never adds base-object events in this class.
        return false;
    }

    public static BasicAttribute buildEffectivityAttribute(Product product, Effectivity effectivity) {
        BasicAttribute attribute = null;

        // The flag starts true when no product is given, so the product check at the end only
        // applies when a product was passed.
        boolean hasProduct = (product == null);

        // A null, global or scope-less effectivity stores only the product's full ID, if there is
        // a product. With no product the method returns null.
        if (effectivity == null || effectivity == Effectivity.GLOBAL || effectivity.getScopes() == null) {
            if (product != null) {
                attribute = new BasicAttribute("tgisEffectivity");
                attribute.add(product.getPOID().getFullID());
            }

            hasProduct = true;
        } else {
            attribute = new BasicAttribute("tgisEffectivity");

            for (Iterator i = effectivity.getScopes().iterator(); i.hasNext(); ) {
                Effectivity.Scope s = (Effectivity.Scope) i.next();

                // Null scopes are logged and skipped.
                if (s == null) {
                    log.warn(MessageDecoder.decode((Object) "") + s);
                    continue;
                }

                String POIDFullID = s.getFullID();
                boolean isInherited = s.isInheritable();

                if (product != null && (POIDFullID.equals(product.getPOID().getFullID())))
                    hasProduct = true;

                // Non-inheritable scopes get a decoded prefix before the POID, which
                // getEffectivity detects.
                attribute.add(
                        (isInherited ? "" : DescribedConstructor.decode(""))
                                + POIDFullID
                );
            }
        }

        // A product must appear among the scopes. Example: product P with scopes Q and R throws;
        // with scopes P and Q two values are stored. An empty scope list with a product also
        // throws.
        if (!hasProduct) {
            throw new DirectoryException(MessageDecoder.decode((Object) "") + product.getPOID() +
                    DescribedConstructor.decode("") + effectivity
            );
        }

        return attribute;
    }

    @Override
    public Effectivity getEffectivity() {
        List effectivityAttrs = getAttributeValues("tgisEffectivity");

        // No stored scopes means a global effectivity.
        if ((effectivityAttrs == null) || (effectivityAttrs.size() < 1))
            return Effectivity.GLOBAL;

        Effectivity answer = new Effectivity();
        boolean inherited;

        for (Iterator i = effectivityAttrs.iterator(); i.hasNext(); ) {
            String s = (String) i.next();

            inherited = true;

            int offset = 0;

            // Values starting with the decoded marker are non-inheritable, and the fixed offset of
            // 2 skips a two-character prefix before the POID is parsed.
            if (s.startsWith(MessageDecoder.decode((Object) ""))) {
                inherited = false;
                offset = 2;
            }

            POID poid = new POID(s.substring(offset));

            answer.addScope(poid, inherited);
        }

        return answer;
    }

    public void setObjectClass(String typeName) throws DirectoryException {
        // Adds a value to the entry's object classes, while getObjectClass below always reports
        // the fixed information-object class.
        addAttributeValue("objectClass", typeName);
    }

    @Override
    public String getObjectClass() {
        return "tgisInformationObject";
    }

    @Override
    public boolean isRetired() {
        // An end-of-life POID counts as retired at once.
        POID poid = getPOID();

        if (poid.isEOL())
            return true;

        String version = poid.getVersion();

        Context c;

        // without a project the organization is searched
        if ((c = findProject()) == null) {
            c = findOrganization();
        }

        // Otherwise the method searches the project, or the organization when there is no project,
        // for a POID with the same type and name and a version expression built from this version.
        // Any match means the entry is retired.
        if (infoDir.searchPOID(
                c,
                DescribedConstructor.decode("") + (new POID("", poid.getTypeName(), poid.getName(),
                        MessageDecoder.decode((Object) "") + version)).toLDAPSearchExpr() + DescribedConstructor.decode("")
        ).size() > 0) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isDataRetrieved() {
        return infoDir.checkObjectDataAvailable(this);
    }

    protected boolean refreshEvents() {
        long now = System.currentTimeMillis();
        // Skips the reload when the last refresh is at most 60 seconds old and still newer than
        // globalEventVersion. Example: last refresh at 1,000,000 ms with the global version at 0
        // is skipped at 1,030,000 and reloaded at 1,070,000. Raising the global version forces a
        // reload sooner.
        if (now - lastRefreshTime.get() <= 60 * 1000 && // refresh at most each minute
                lastRefreshTime.get() > globalEventVersion.get())

            return false;
        else {
            // The time is stamped before loading, so calls made while the logs are read see a
            // fresh cache.
            lastRefreshTime.set(now);

            // The project is looked up by the POID's RCID, and each of its event logs adds the
            // events recorded for this POID.
            Project project = infoDir.getProjectByRCID(getPOID().getRCID());

            for (Iterator i = project.getEventLogs().iterator(); i.hasNext(); ) {
                EventLog log = (EventLog) i.next();

                this.cachedEvents.addAll(log.getEvents(this.getPOID()));

                if (isExtended()) {
                    this.cachedEvents.addAll(
                            log.getEvents(this.getBasePOID())
                    );
                }
            }

            return true;
        }
    }

    @Override
    public Set<Event> getEvents(EventCategory category) {
        // Refreshes, then keeps the cached events whose category equals the requested one.
        Set answer = new HashSet();

        this.refreshEvents();

        for (Event event : cachedEvents) {
            EventCategory eventCategory = event.getCategory();

            if (eventCategory.equals(category))
                answer.add(event);
        }

        return answer;
    }

    /**
     * the latest event of the category before now
     */
    @Override
    public Event getState(EventCategory category) throws DirectoryException {
        return getState(category, new Date());
    }

    // the latest event of the category strictly before the given date
    @Override
    public Event getState(EventCategory category, Date when) throws DirectoryException {
        // ctm starts at 0, so only events stamped at or after the epoch can be chosen.
        long ctm = 0;
        Event state = null;

        refreshEvents();

        for (Event event : cachedEvents) {
            EventCategory eventCategory = event.getCategory();

            // The event must be strictly before when. With equal stamps, the later event in
            // iteration order wins because of the >= test. Example: for events at 100 and 200 and
            // when = 200, the event at 100 is returned.
            if (eventCategory.equals(category) &&
                    (event.getTimeStamp().getTime() < when.getTime()) &&
                    (event.getTimeStamp().getTime() >= ctm)
                    ) {
                state = event;
                ctm = event.getTimeStamp().getTime();
            }
        }

        return state;
    }

    @Override
    public List<Event> getStates() throws DirectoryException {
        return getStates(new Date());
    }

    // one state per event category of the project
    @Override
    public List<Event> getStates(Date when) throws DirectoryException {
        // Checks every event category of the project; categories with no earlier event are left
        // out.
        List states = new ArrayList();
        Event event;
        Project prj = infoDir.getProjectByRCID(this.getPOID().getRCID());

        for (Iterator i = prj.getEventCategories().values().iterator(); i.hasNext(); ) {
            EventCategory cat = (EventCategory) i.next();
            if ((event = getState(cat, when)) != null)
                states.add(event);
        }

        return states;
    }

    public Organization findOrganization() {
        // Both finders look up by the RCID from the POID, so they throw if the POID is missing.
        return infoDir.getOrganizationByRCID(this.getPOID().getRCID());
    }

    public Project findProject() {
        return infoDir.getProjectByRCID(this.getPOID().getRCID());
    }

    @Override
    public IOSlot getIOSlot() {
        return infoDir.getIOSlot(getPOID());
    }

    @Override
    public String getCreator() throws DirectoryException {
        return getStringValue("tgisCreator");
    }

    @Override
    public String getErmType() throws DirectoryException {
        return getRequiredAttribute("tgisErmType");
    }

    @Override
    public String getRCID() throws DirectoryException {
        return getRequiredAttribute("tgisRCID");
    }

    // throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T does nothing at runtime, so any Throwable escapes undeclared.
        // The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
