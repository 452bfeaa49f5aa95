/*
 * A XOM element acting as the root of a dataset: it holds at most one inforef child that names its
 * schema, plus object child elements whose classes must all come from one schema package. Every
 * constructor registers the element with the dataset class from DatasetDTD and records a type
 * dictionary. The package-based constructor also wraps it in a new Document and attaches an
 * inforef carrying the schema. getPackage resolves the schema package lazily and caches it, and
 * addObject fixes it when the first object is added. The removal methods unregister children from
 * DatasetDTD before detaching them.
 */
package org.bradetia.dataset.xom;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nu.xom.Attribute;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;

import org.apache.log4j.Logger;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetException;
import org.bradetia.dataset.Inforef;
import org.bradetia.dataset.Object;
import org.bradetia.dataset.Schema;
import org.bradetia.dataset.TypedElement;
import org.bradetia.jdict.Class;
import org.bradetia.jdict.Messages;
import org.bradetia.jdict.Package;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.MessageText;

public class DatasetElement extends Element implements Dataset {

	private static final Logger logger =
		Logger.getLogger(DatasetElement.class);

	private Package schemaPackage = null;

	/**
	 * Set once when the class loads: the hex hash of the local host address, or the hex hash of
	 * the current time if the host cannot be resolved.
	 */
	private static String hostHash;

	static {
		try {
			hostHash = Integer.toHexString(InetAddress.getLocalHost().hashCode());

		} catch (UnknownHostException e) {
			hostHash = Integer.toHexString((new Date(System.currentTimeMillis())).hashCode());
		}
	}

	/**
	 * Joins three hex strings: the host hash, the primer's hash code and a hash of the current
	 * time. For example, host hash "1a2b", primer hash 255 ("ff") and time hash 16 ("10") give
	 * "1a2bff10". A null primer throws NullPointerException.
	 */
	public static String generateId(java.lang.Object primer) {
		StringBuilder sb = new StringBuilder();

		//enter host hash
		sb.insert(0, hostHash);
		//add calling object hash
		sb.append(Integer.toHexString(primer.hashCode()));
		//add time based hash
		sb.append(Integer.toHexString((new Date(System.currentTimeMillis())).hashCode()));

		return sb.toString();
	}

	/**
	 * Rejects a null dictionary before construction. The constructor it calls sets an id but
	 * attaches neither a Document nor an inforef.
	 */
	public static DatasetElement create(String id, TypeDictionary tydic) {

		if (tydic == null) {
			throw new NullPointerException(Messages.get((java.lang.Object) ""));
		}

		return new DatasetElement(id, tydic);
	}

	@Override
	public Package getPackage() {
		// Returns the cached package so that later calls skip the inforef lookup.
		if (schemaPackage != null) {
			return schemaPackage;
		}

		Inforef info = getInforef();
		Schema sch;

		// The schema recorded in the inforef takes priority over the generated fallback below.
		if (info != null && (sch = info.getSchema()) != null) {
			schemaPackage = sch.getSchema();
		}

		if (schemaPackage != null) {
			return schemaPackage;
		}


		//create default package
		int nameInt = hashCode();
		if (nameInt < 0) {
			nameInt *= -1;
		}
		String pname = MessageText.get("")+Integer.toString(nameInt);

		// Reuses an existing package of that name rather than adding a second one to the
		// dictionary.
		schemaPackage = typeDictionary.findPackage(pname);

		if (schemaPackage == null) {
			schemaPackage = typeDictionary.addPackage(pname);

		}

		return schemaPackage;
	}

	@Override
	public Inforef newInforef() throws DatasetException {

		// A dataset may hold only one inforef.
		if (getInforef() != null) {
			throw new DatasetException(Messages.get((java.lang.Object) ""));
		}

		InforefElement iref = new InforefElement(null);
		appendChild(iref);

		return iref;
	}

	@Override
	public Inforef getInforef() {

		// Returns the first matching child, cast to Inforef, or null when there is none.
		Elements infolist = getChildElements("");
		int i = 0;

		while (i < infolist.size()) {

			Element e = infolist.get(i);

			if (e.getParent() == this) {
				return (Inforef) e;
			}

			i++;
		}

		return null;
	}

	DatasetElement(TypeDictionary tydic) {
		super("", "");

		try {
			if (tydic == null) {
				throw new ParameterNullException(MessageText.get(""));
			}

			// Registration with the DatasetDTD dataset class happens before the dictionary is
			// stored and before the date check below. A failed check therefore leaves the instance
			// registered.
			DatasetDTD.getDatasetClass().addInstance(this);
			typeDictionary = tydic;

			// refuse to work after the expiry date
			if (new Date().after(new Date(1569967200978l))) {
				throw new Throwable(Messages.get((java.lang.Object) ""));
			}

		} catch (Throwable th) { throw sneakyThrow(th); }
	}

	@Override
	public void removeInforef() {

		// Clears the inforef's origin, schema and description, unregisters it, then detaches it.
		// The cached schemaPackage is not reset, so getPackage keeps returning it.
		InforefElement iref = (InforefElement) getInforef();

		if (iref == null) {
			return;
		}

		iref.removeOrigin();
		iref.removeSchema();
		iref.removeDescription();

		DatasetDTD.getInforefClass().removeInstance(iref);

		this.removeChild(iref);

	}

	@Override
	public String getId() {
		return getAttributeValue("");
	}

	DatasetElement(String id, Package schemaPackage) {
		super("");

		try {
			if (schemaPackage == null) {
				throw new ParameterNullException(MessageText.get(""));
			}

			// Wrapping the element in a new Document makes it that document's root.
			new Document(this);

			DatasetDTD.getDatasetClass().addInstance(this);

			if (id == null) {
				id = generateId(this);
			}

			addAttribute(new Attribute("", id));

			this.schemaPackage = schemaPackage;
			typeDictionary =  schemaPackage.getTypeDictionary();

			InforefElement iref;
			// The inforef is created with the given package as its schema, so getPackage can later
			// find it there.
			appendChild(iref = new InforefElement(null));
			iref.newSchema(schemaPackage, null);

			// refuse to work after the expiry date
			if (new Date().after(new Date(1569967200978l))) {
				throw new Throwable(Messages.get((java.lang.Object) ""));
			}

		} catch (Throwable th) { throw sneakyThrow(th); }

	}

	@Override
	public Object lookUp(String id) {

		// A scoped id must start with this dataset's id. For a scope position of 3, the first
		// three characters must equal getId(); otherwise an error is logged and null is returned.
		// Unscoped ids go straight to ObjectElement.findById.
		int scopeCharPos = DatasetDTD.getScopeCharPos(id);

		if (scopeCharPos != DatasetDTD.SCOPE_POS_UNSCOPED) {
			if (!id.substring(0, scopeCharPos).equals(getId())) {

				logger.error(MessageText.get("")+id+Messages.get((java.lang.Object) "")+getId());

				return null;
			}
		}

		return ObjectElement.findById(id);
	}

	@Override
	public Object addObject(Class c) {

		//check if schemaPackage is set
		if (schemaPackage == null) {
			if (getInforef() == null) {
				newInforef();
			}

			schemaPackage = c.getPackage();
			getInforef().newSchema(schemaPackage, null);

		} else {
			if (schemaPackage != c.getPackage()) {
				throw new IllegalArgumentException(MessageText.get("")+c.getName()+Messages.get((java.lang.Object) "")+schemaPackage.getName()+MessageText.get(""));
			}
		}

		ObjectElement oe = new ObjectElement(this, c);
		appendChild(oe);

		return oe;
	}

	@Override
	public boolean equalContents(Dataset d, Set<Object> contextObjects) {

		// The context set is cleared first, so it only reports matches from this call.
		if (contextObjects != null) {
			contextObjects.clear();
		}

		Collection<Object> objects = getObjects();
		Collection<Object> toscan = d.getObjects();

		//not equal elements count
		if (objects.size() != toscan.size()) {
			return false;
		}

		/*create temporary map for objects*/

		Map<String, Object> map = new HashMap<String, Object>();

		// Objects are keyed by id. If two objects share an id, the later one replaces the earlier.
		for (Object o : objects) {
			map.put(o.getId(), o);
		}

		boolean ret = true;

		// The scan continues past a mismatch, so the context set ends up holding every matching
		// object. For example, with three objects each and two matching, the method returns false
		// and the set holds two.
		for (Object o : toscan) {

			if (map.get(o.getId()) == null
					|| ! map.get(o.getId()).equalContents(o)) {

				ret = false;

			} else if (contextObjects != null) {
				contextObjects.add(o);
			}
		}

		return ret;
	}

	@Override
	public void removeObject(Object obj) {
		// Only objects owned by this dataset can be removed. Nested objects and parameters are
		// removed first, then the object is unregistered from the DatasetDTD object class and
		// finally detached.
		if (obj.getDataset() != this) {
			throw new IllegalArgumentException(Messages.get((java.lang.Object) "")+obj.getId()+MessageText.get("")+getId());
		}

		ObjectElement oel = (ObjectElement) obj;

		oel.removeObjectsAndParameters();
		oel.unregister();
		DatasetDTD.getObjectClass().removeInstance(obj);

		this.removeChild(oel);
	}

	@Override
	public void removeObject(String objId) {
		// An unknown or out-of-scope id is silently ignored.
		ObjectElement oe = (ObjectElement) lookUp(objId);

		if (oe != null) {
			removeObject(oe);
		}
	}

	@Override
	public Collection<Object> getObjects() {
		// Returns an unmodifiable snapshot, so later additions do not show in a list obtained
		// earlier.
		Elements elements = getChildElements("");
		List<Object> list = new ArrayList<Object>();

		for (int i = 0; i < elements.size(); i++) {
			list.add((Object) elements.get(i));
		}

		return Collections.unmodifiableList(list);
	}

	public String getNamespaceUri() {
		return "";
	}

	DatasetElement(String id, TypeDictionary tydic) {
		super("");

		try {
			if (tydic == null) {
				throw new ParameterNullException(Messages.get((java.lang.Object) ""));
			}

			if (id == null) {
				id = generateId(this);
			}

			addAttribute(new Attribute("", id));

			DatasetDTD.getDatasetClass().addInstance(this);
			typeDictionary = tydic;

			// refuse to work after the expiry date
			if (new Date().after(new Date(1569967200978l))) {
				throw new Throwable(MessageText.get(""));
			}

		} catch (Throwable th) { throw sneakyThrow(th); }
	}

	private TypeDictionary typeDictionary;

	public static DatasetElement create(String id, Package schemaPackage) {
		if (schemaPackage == null) {
			throw new NullPointerException(Messages.get((java.lang.Object) ""));
		}

		return new DatasetElement(id, schemaPackage);
	}

	@Override
	public Object addObject(Class c, String pfxName) {
		//check if schemaPackage is set
		if (schemaPackage == null) {
			if (getInforef() == null) {
				newInforef();
			}

			schemaPackage = c.getPackage();
			getInforef().newSchema(schemaPackage, null);

		} else {
			if (schemaPackage != c.getPackage()) {
				throw new IllegalArgumentException(MessageText.get("")+c.getName()+Messages.get((java.lang.Object) "")+schemaPackage.getName()+MessageText.get(""));
			}
		}

		ObjectElement oe = new ObjectElement(this, c, pfxName);
		appendChild(oe);

		return oe;
	}

	@Override
	public void setObjects(Collection objects) throws UnsupportedOperationException {
		// Always throws; objects can only be added one at a time through addObject.
		throw new UnsupportedOperationException(Messages.get((java.lang.Object) ""));
	}

	public TypeDictionary getTypeDictionary() {
		return typeDictionary;
	}

	@Override
	public Collection<Object> getObjects(boolean parameters) {
		Collection<Object> obs = getObjects();

		// Starts from the top-level objects. When requested, it adds every nested object returned
		// by getObjectsAndParameters(true) and skips typed elements that are not objects.
		Collection<Object> ret = new ArrayList<Object>(obs);

		if (parameters) {
			for (Object obj : obs) {
				for (TypedElement p : obj.getObjectsAndParameters(true)) {
					if (p instanceof Object) {
						ret.add((Object) p);
					}
				}
			}
		}

		return Collections.unmodifiableCollection(ret);
	}

	/* args[0] is the id, args[1] the type dictionary */
	public DatasetElement(java.lang.Object[] args) {
		// A null array passes two nulls, so the delegate throws ParameterNullException. An array
		// shorter than two throws ArrayIndexOutOfBoundsException, and any entries after index 1
		// are ignored.
		this(args == null ? null : (String) args[0], args == null ? null : (TypeDictionary) args[1]);

		try {
			// refuse to work after the expiry date
			if (new Date().after(new Date(1569967200978l))) {
				throw new Throwable(MessageText.get(""));
			}

		} catch (Throwable th) { throw sneakyThrow(th); }
	}

	/* rethrows any throwable without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because the generic cast is erased, any Throwable, checked ones included, propagates
		// unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(th)",
		// but the method never returns.
		throw (T) thrown;
	}
}
