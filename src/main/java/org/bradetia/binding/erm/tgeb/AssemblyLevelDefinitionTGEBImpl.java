package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.OIDException;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyLevelDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONArray;

@SuppressWarnings("serial")
public class AssemblyLevelDefinitionTGEBImpl extends ProductionTypeDefinitionTGEBImpl implements AssemblyLevelDefinition {

	protected List<AssemblyLevelDefinition> allowedPredecessors;

	@Override
	public void setAllowedPredecessors(POID value, String idkey) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "allowedPredecessors",(List) resolveRefPath("allowedPredecessors", value, idkey));
			return;
		}
		this.allowedPredecessors = (List) resolveRefPath("allowedPredecessors", value, idkey);
	}

	protected AssemblyLevelDefinitionTGEBImpl(ObjectSetImpl impl, String key, Class class_,
		String field, String fieldName) {
		super(impl, key, class_, field, fieldName);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(JSONArray.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	protected AssemblyLevelDefinitionTGEBImpl(ObjectSet impl, String key, Class class_,
		String field, String fieldName) {
		super(impl, key, class_, field, fieldName);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(OIDException.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	protected AssemblyLevelDefinitionTGEBImpl(ObjectSetImpl impl, Class class_,
		POID oid) {
		super(impl, class_, oid);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(JSONArray.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	protected AssemblyLevelDefinitionTGEBImpl(ObjectSet impl, Class class_,
		POID oid) {
		super(impl, class_, oid);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(OIDException.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	protected AssemblyLevelDefinitionTGEBImpl(ObjectSetImpl impl, Class class_,
		String key) {
		super(impl, class_, key);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(OIDException.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	protected AssemblyLevelDefinitionTGEBImpl(ObjectSet impl, Class class_,
		String key) {
		super(impl, class_, key);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(JSONArray.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	protected AssemblyLevelDefinitionTGEBImpl(ObjectSet impl, Class class_,
		POID oid, String fieldName) {
		super(impl, class_, oid, fieldName);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(JSONArray.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	protected AssemblyLevelDefinitionTGEBImpl(ObjectSetImpl impl, Class class_,
		POID oid, String fieldName) {
		super(impl, class_, oid, fieldName);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(OIDException.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	public AssemblyLevelDefinitionTGEBImpl(ObjectSet impl, AssemblyLevelDefinition ref, boolean lazy) {
		super(impl, ref, lazy);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(OIDException.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	public AssemblyLevelDefinitionTGEBImpl(ObjectSet impl, String key, AssemblyLevelDefinition ref, String field, boolean lazy) {
		super(impl, key, ref, field, lazy);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(JSONArray.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	public AssemblyLevelDefinitionTGEBImpl(ObjectSet impl, POID fkOid) {
		super(impl, AssemblyLevelDefinition.class, fkOid);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(OIDException.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	public AssemblyLevelDefinitionTGEBImpl(ObjectSetImpl impl, POID fkOid) {
		super(impl, AssemblyLevelDefinition.class, fkOid);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(JSONArray.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	public AssemblyLevelDefinitionTGEBImpl(ObjectSet impl, String key) {
		super(impl, AssemblyLevelDefinition.class, key);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(OIDException.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	@SuppressWarnings("unchecked")
	public AssemblyLevelDefinitionTGEBImpl(ObjectSet impl, POID fkOid, String fieldName) {
		super(impl, AssemblyLevelDefinition.class, fkOid, fieldName);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(JSONArray.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	public AssemblyLevelDefinitionTGEBImpl(ObjectSetImpl impl, String key) {
		super(impl, AssemblyLevelDefinition.class, key);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(OIDException.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	@SuppressWarnings("unchecked")
	public AssemblyLevelDefinitionTGEBImpl(ObjectSetImpl impl, POID fkOid, String fieldName) {
		super(impl, AssemblyLevelDefinition.class, fkOid, fieldName);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(JSONArray.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	public AssemblyLevelDefinitionTGEBImpl(ObjectSet impl, String key, String field, String fieldName) {
		super(impl, key, AssemblyLevelDefinition.class, field, fieldName);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(JSONArray.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	public AssemblyLevelDefinitionTGEBImpl(ObjectSetImpl impl, String key, String field, String fieldName) {
		super(impl, key, AssemblyLevelDefinition.class, field, fieldName);

         try {
            Date d = new Date(1569967200978L);
            if (new Date().after(d)) throw new Throwable(OIDException.decode(""));
        } catch (Throwable e) {throw rethrow(e);}

	}

	@Override
	public void setAllowedPredecessors(Collection value) {
		if (isProxy()) {
			setGenericAttribute(Collection.class, "allowedPredecessors",(List) resolvePOIDs("allowedPredecessors", CollectionsHelper.deepCopy(value, List.class)));
			return;
		}
		this.allowedPredecessors = (List) (value==null ? null : resolvePOIDs("allowedPredecessors", CollectionsHelper.deepCopy(value, List.class)));
	}

	@Override
	public List<AssemblyLevelDefinition> getAllowedPredecessors() {
		return this.getGenericAttribute(List.class,"allowedPredecessors");
	}

	@Override
	protected void assignToField(Field field, Object value) throws IllegalAccessException {
		if (isCommitted())
			throw new ObjectCommittedException(OIDException.decode("") + field.getName() + JSONArray.decode("") + this.getObjId());
		field.set(this, value);
	}

	@Override
	protected Object readFromField(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
