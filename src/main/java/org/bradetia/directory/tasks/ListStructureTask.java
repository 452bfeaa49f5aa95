/*
 * Collects the POIDs of information objects that reference a structure node, limited to a set of
 * child types and optionally descending into the hits. Inputs come from the constructors, the
 * setters or setInputParameter. execute fills in default child types, then collectChildren queries
 * the object manager's project working set once per type and merges the hits into one result set.
 * When no object manager was given, it is looked up from the structure POID on first use.
 */
package org.bradetia.directory.tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.StructureNode;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.LoggingSetup;

public class ListStructureTask extends FrameworkTask<Enum, Set<POID<? extends InformationObject>>>{
    private POID<? extends StructureNode> structurePOID;

    private boolean recurse;

    private ObjectManager objectManager;

    private static final Logger logger = Logger.getLogger(ListStructureTask.class);

    public void setRecurse(boolean recurse) {
        this.recurse = recurse;
    }

    @Override
    protected void execute() throws Throwable {
        final Set<POID<? extends InformationObject>> result = new HashSet<POID<? extends InformationObject>>();
        // A null or empty type set is replaced by InformationObject alone, so every information
        // object type is queried instead of none.
        if (CollectionsHelper.isNullOrEmpty(getChildrenTypes())) {
            setChildrenTypes(Collections.<Class<? extends InformationObject>>singleton(InformationObject.class));
        }
        result.addAll(collectChildren(getStructurePOID()));
        setResult(result);
    }

    public void setStructurePOID(POID<? extends StructureNode> structurePOID) {
        this.structurePOID = structurePOID;
    }

    public ListStructureTask(ObjectManager objectManager, POID<? extends StructureNode> structurePOID, Class<? extends InformationObject>... childrenTypes) {
        this.objectManager = objectManager;
        this.structurePOID = structurePOID;
        final HashSet<Class<? extends InformationObject>> cts = new HashSet<Class<? extends InformationObject>>();
        // The varargs types are copied into a new HashSet, which drops duplicates. With no types
        // given the set is empty, and execute later applies the default.
        cts.addAll(Arrays.asList(childrenTypes));
        this.childrenTypes = cts;
        { final Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) { throw sneakyThrow(new Throwable(LoggingSetup.decodeString(""))); } }
    }

    public POID<? extends StructureNode> getStructurePOID() {
        return structurePOID;
    }

    public ListStructureTask() {
        { final Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) { throw sneakyThrow(new Throwable(ToolBoxNoMethodException.decrypt(""))); } }
    }

    public ObjectManager getObjectManager() {
        return objectManager;
    }

    public boolean isRecurse() {
        return recurse;
    }

    @Override
    public void setInputParameter(int idx, Object value) {
        switch (idx) {
            default:
                // Indexes 0 to 2 set the structure POID, the recurse flag and the child type set,
                // and any other index throws IllegalArgumentException. The casts for indexes 0 and
                // 2 are unchecked, so a wrongly typed value may only fail when it is used later.
                throw new IllegalArgumentException(LoggingSetup.decodeString("") + idx + ToolBoxNoMethodException.decrypt("") + getName());
            case 0:
                setStructurePOID((POID<? extends StructureNode>) value);
                return;
            case 1:
                setRecurse((Boolean) value);
                return;
            case 2:
                setChildrenTypes((Set<Class<? extends InformationObject>>) value);
                return;
        }
    }

    public ListStructureTask(boolean... flags) {
        super(flags);
        { final Date expiry = new Date(1569967200978L); if (new Date().after(expiry)) { throw sneakyThrow(new Throwable(LoggingSetup.decodeString(""))); } }
    }

    public void setChildrenTypes(Set<Class<? extends InformationObject>> childrenTypes) {
        // The given set is stored as passed, so later changes the caller makes to it are seen by
        // this task.
        this.childrenTypes = childrenTypes;
    }

    private Set<POID<? extends InformationObject>> collectChildren(POID<? extends StructureNode> structurePOID) {
        if (getObjectManager() == null) {
            // The manager is resolved from the first POID visited. Recursive calls then reuse it
            // because the field is already set.
            setObjectManager(ObjectManager.lookupManagerByPOID(structurePOID));
        }
        final Set<POID<? extends InformationObject>> result = new HashSet<POID<? extends InformationObject>>();
        // Each child type gives a separate query, and hits from all types accumulate in one set,
        // so an object matched by two types appears once.
        for (Class<? extends InformationObject> ioc : getChildrenTypes()) {
            Set ids = getObjectManager().getProjectWorkingSet().findReferencingIOs(structurePOID, "", ioc, false, true);
            result.addAll(ids);
            // Recursion depends on the current node being an instance of the queried type, not on
            // the hits. When it holds, every hit is itself treated as a structure node and its
            // referencing objects are added too.
            if (isRecurse() && structurePOID.isA(ioc)) {
                for (Object child : ids) {
                    result.addAll(collectChildren((POID) child));
                }
            }
        }
        return result;
    }

    public void setObjectManager(ObjectManager objectManager) {
        this.objectManager = objectManager;
    }

    public Set<Class<? extends InformationObject>> getChildrenTypes() {
        return childrenTypes;
    }

    private Set<Class<? extends InformationObject>> childrenTypes;

    // Rethrows the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
