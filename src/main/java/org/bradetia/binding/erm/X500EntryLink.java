package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * Meta Class which represents a single entry in a X.500 structure. That means Folder instances and
 * Link-to-ContextAwareObjectInstance instances are instances of this class only. The reason for
 * that is to be able to create structures in the Directory independed of their context. It has specific
 * attributes and associations.
 *
 */
public interface X500EntryLink extends Instance {

    /**
    *	"CreateTimeStamp"
    */
    public static final String CREATETIMESTAMP = "createTimeStamp";

    /**
    *	"Parent"
    */
    public static final String PARENT = "parent";

    /**
    *	"DistinguishedName"
    */
    public static final String DISTINGUISHEDNAME = "distinguishedName";

    /**
    *	"Aliases"
    */
    public static final String ALIASES = "aliases";

    /**
    * Associates a set of aliases with this object.
    */
    public void setAliases(POID poid, String parameterName);

    /**
    * Attach this objects in the hierarchy as a child of the given parent as parameter value
    */
    public void setParent(POID<? extends X500EntryLink> parent);

    /**
    * Attach this objects in the hierarchy as a child of the given parent.
    */
    public void setParent(POID poid, String parameterName);

    /**
    * Returns the list of aliases of this object.
    */
    public List<KeyValue> getAliases();

    /**
    * Attach this objects in the hierarchy as a child of the given parent.
    */
    public void setParent(X500EntryLink parent);

    /**
    * Replaces all aliases that are currently set by the given collection of new values for aliases.
    */
    public void setAliases(Collection aliases);

    /**
    * Returns the creation timestamp of this object.
    */
    public String getCreateTimeStamp();

    /**
    * Returns the unique distinguished name of this object.
    */
    public String getDistinguishedName();

    /**
    * The creation timestamp of this object.
    */
    public void setCreateTimeStamp(String createTimeStamp);

    /**
    * Returns the parent entry of this object.
    */
    public X500EntryLink getParent();
}
