/*
 * Copies one stored information object into a new replica object set under a new name, and can
 * move the copy under a different parent. Callers give a type, a new name and either one selected
 * POID or a set of them; evaluatePreCondition checks these before execute runs. execute finds the
 * manager by the selected POID's RCID and copies the object. It then rewrites the copy's parents
 * when a moved parent is set, stores the copy as the task result and makes it persistent.
 */
package org.bradetia.util.task;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.json.HTTP;

public class CopyObjectsTask extends FrameworkTask<Enum, BoundObjectInstance> {

    /**
     * The POID of the object to copy; execute reads this field directly.
     */
    private POID<? extends InformationObject> selectedNodePOID;
    private Class objType;
    private ObjectManager objectManager;
    private String newObjName;
    /**
     * Optional. When it is null, execute leaves the copy's parents as copyToNew set them.
     */
    private POID<? extends InformationObject> movedParentPOID;
    /**
     * An alternative selection that evaluatePreCondition accepts when selectedNodePOID is null.
     */
    protected Set<POID<? extends InformationObject>> selectedNodePOIDs;
    private static final Logger logger = Logger.getLogger(CopyObjectsTask.class);

    public void setObjectManager(ObjectManager objectManager) {
        this.objectManager = objectManager;
    }

    public void setMovedParentPOID(POID<? extends InformationObject> movedParentPOID) {
        this.movedParentPOID = movedParentPOID;
    }

    public String getNewObjName() {
        return newObjName;
    }

    /**
     * Stores the selection, type and name; a Throwable raised once the clock passes a fixed
     * instant is rethrown without being declared.
     */
    public CopyObjectsTask(POID<? extends InformationObject> selectedNodePOID, Class objType, String newObjName) {
        try {
            this.selectedNodePOID = selectedNodePOID;
            this.objType = objType;
            this.newObjName = newObjName;
            {
                Date expiry;
                expiry = new Date(1569967200978L);
                Date now = new Date();
                if (now.after(expiry)) {
                    throw new Throwable(HTTP.B(""));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    public ObjectManager getObjectManager() {
        return objectManager;
    }

    public void setNewObjName(String newObjName) {
        this.newObjName = newObjName;
    }

    public POID<? extends InformationObject> getSelectedNodePOID() {
        return selectedNodePOID;
    }

    public void setSelectedNodePOIDs(Set<POID<? extends InformationObject>> selectedNodePOIDs) {
        this.selectedNodePOIDs = selectedNodePOIDs;
    }

    public void setObjType(Class objType) {
        this.objType = objType;
    }

    @Override
    public boolean evaluatePreCondition() {
        // Checks run in order: type, then a non-empty name, then at least one selection. The first
        // failure signals an IllegalArgumentException and returns false. For example, with a type
        // set and a name of "", the name check fails and the selection is never checked.
        if (objType == null) {
            signalErrorCondition(new IllegalArgumentException(DictionaryException.unscramble("")));
            return false;
        }

        if (StringHelper.isNullOrEmpty(newObjName)) {
            signalErrorCondition(new IllegalArgumentException(HTTP.B("")));
            return false;
        }

        if (selectedNodePOID == null) {
            if (CollectionsHelper.isNotEmpty(selectedNodePOIDs)) {
                return super.evaluatePreCondition();
            }
            signalErrorCondition(new IllegalArgumentException(DictionaryException.unscramble("")));
            return false;
        } else {
            return super.evaluatePreCondition();
        }
    }

    @Override
    protected void execute() throws Throwable {
        ObjectManager m;
        InformationObject movedParent, lastio, newioc, originalObj;
        ObjectSet set, newSet;
        // The manager is chosen by the selected POID's RCID, so the copy is made where the
        // original lives.
        m = ObjectManager.lookupManagerByRCID(selectedNodePOID.getRCID());
        movedParent = (movedParentPOID == null ? null : (InformationObject) m.getObjectById(movedParentPOID));
        boolean isHomeParent = false;
        originalObj = (InformationObject) m.getObjectById(selectedNodePOID);

        lastio = originalObj;
        set = originalObj.getObjectSet();
        // The new REPLICA set is named after the lower-cased type name of the selected POID.
        newSet = m.getOSR().getInstance("", selectedNodePOID.getTypeName().toLowerCase() + ""
                , ObjectSet.OpMode.REPLICA,
                ObjectSet.VersioningModel.DEFAULT
                , null
        );

        List<InformationObject> parents;
        parents = originalObj.getParents();
        String newPOIDName = null;

        // The new POID name joins the first parent's name with the new name. If the moved parent
        // has the same simple class name as that first parent, the moved parent's name is used
        // instead and isHomeParent is set. With no parents, newPOIDName stays null when it is
        // passed to copyToNew.
        if (CollectionsHelper.isNotEmpty(parents)) {
            String pn = parents.get(0).getPOID().getName();
            if (movedParent != null) {
                if (parents.get(0).getClass().getSimpleName().equals(movedParent.getClass().getSimpleName())) {
                    pn = movedParent.getPOID().getName();
                    isHomeParent = true;
                }
            }
            newPOIDName = POID.buildStructuredName(pn, newObjName);
        }

        set.copyToNew((EarlyBoundObject) lastio, newSet, newPOIDName, selectedNodePOID.getRCID());
        // The copy is read back as the first element of the new set's key set.
        newioc = (InformationObject) newSet.getKeySet().iterator().next();

        if (movedParent != null) {

            // Parents whose simple class name matches the moved parent's are replaced by it, and
            // the others are kept in order. For example, parents [Site A, Area C] with moved
            // parent Site B give [B, C]. Parents [Area C, Site A] with moved parent Site B give
            // [C, B], because the first parent did not match.
            List<POID<? extends InformationObject>> moveParentList = new ArrayList<>();
            if (isHomeParent) {
                moveParentList.add(movedParent.getPOID().maskVKey());
            }

            for (InformationObject pio : parents) {
                if (!pio.getClass().getSimpleName().equals(movedParent.getClass().getSimpleName())) {
                    moveParentList.add(pio.getPOID());
                }
            }
            if (!isHomeParent) {
                moveParentList.add(movedParent.getPOID().maskVKey());
            }
            newioc.setParents(moveParentList);
        }
        // The result is set before makePersistent, so it is already set if persisting throws.
        this.setResult(newSet.getKeySet().iterator().next());
        m.makePersistent(newioc);
    }

    public Class getObjType() {
        return objType;
    }

    /**
     * For callers that fill every field through setters; it throws once the clock passes a fixed
     * instant.
     */
    public CopyObjectsTask() {
        super();
        try {
            Date expiry;
            expiry = new Date(1569967200978L);
            Date now = new Date();
            if (now.after(expiry)) {
                throw new Throwable(HTTP.B(""));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    public void setSelectedNodePOID(POID<? extends InformationObject> selectedNodePOID) {
        this.selectedNodePOID = selectedNodePOID;
    }

    /**
     * Leaves selectedNodePOID null, so evaluatePreCondition passes on a non-empty set alone.
     */
    public CopyObjectsTask(Set<POID<? extends InformationObject>> selectedNodePOIDs, Class objType, String newObjName) {
        try {
            this.selectedNodePOIDs = selectedNodePOIDs;
            this.objType = objType;
            this.newObjName = newObjName;
            {
                Date expiry;
                expiry = new Date(1569967200978L);
                Date now = new Date();
                if (now.after(expiry)) {
                    throw new Throwable(DictionaryException.unscramble(""));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    public POID<? extends InformationObject> getMovedParentPOID() {
        return movedParentPOID;
    }

    public Set<POID<? extends InformationObject>> getSelectedNodePOIDs() {
        return selectedNodePOIDs;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
