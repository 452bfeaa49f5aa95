/*
 * Loads the children of a tree parent and stores them as the task's result. The parent may be a
 * tree node's user object, a POID, an object instance or a class. If a query was supplied, it runs
 * as is; otherwise one object-manager query runs per searching type, filtered on the parent's
 * POID, or on the top-level marker when the parent is a product. Results are thinned to their
 * latest versions, and when subtree loading is on they are extended by recursive calls on each
 * non-leaf child. execute hands the list to setResult, getChildren reads it back, and
 * evaluatePreCondition checks the parent and searching types before a run.
 */
package org.bradetia.util.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.tree.DefaultMutableTreeNode;

import lombok.SneakyThrows;
import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Product;
import org.bradetia.directory.DirectoryUtilities;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.math.opt.EvaluationTracker;
import org.bradetia.objects.FilterExpression;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.Query;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.conv.PrimitiveTypeNames;
import org.bradetia.util.logical.LogicalOperator;

public class LoadNodeChildrenTask<T> extends FrameworkTask<Enum, List<T>> {

    private static final Logger log = Logger.getLogger(LoadNodeChildrenTask.class);

    private Object parent;

    private List<Class> searchingTypes;

    private List<Class> leafTypes;

    private ObjectManager objectManager;

    private Query query;

    private boolean updateFromDb;

    private boolean loadSubtree;

    private Query.Mode searchMode;

    /**
     * Equality filter string comparing against the top-level marker's LDAP search form;
     * loadChildren builds its own FilterExpression for the marker rather than using this string.
     */
    public static final String TOP_LEVEL_FILTER = Tiss.tEQ("", POID.TOP_LEVEL_MARKER.toLDAPSearchExpr());

    /**
     * Null type lists become empty lists, so later contains and isNotEmpty calls need no null
     * checks; searchMode stays null, which loadChildren treats as FULL. Construction throws once
     * the current time is past the fixed expiry instant.
     */
    @SneakyThrows
    public LoadNodeChildrenTask(Object parent, List<Class> searchingTypes, List<Class> leafTypes, ObjectManager objectManager) {
        super(false);
        this.parent = parent;
        this.searchingTypes = Optional.ofNullable(searchingTypes).orElse(Collections.emptyList());
        this.leafTypes = Optional.ofNullable(leafTypes).orElse(Collections.emptyList());
        this.objectManager = objectManager;

        updateFromDb = false;
        loadSubtree = false;

        //--- Refuses to run after a fixed date
        Date expiryDate = new Date(1585778400457L);
        if (new Date().after(expiryDate)) {
            throw new Throwable(EvaluationTracker.decode(""));
        }
    }

    /**
     * With this constructor, searchingTypes, leafTypes and objectManager stay null. loadChildren
     * then takes only the fixed-query path, and evaluatePreCondition skips the searching-type
     * check because no object manager is set.
     */
    @SneakyThrows
    public LoadNodeChildrenTask(Object parent, Query query) {
        super(false);
        this.parent = parent;
        this.query = query;

        updateFromDb = false;
        loadSubtree = false;

        //--- Refuses to run after a fixed date
        Date expiryDate = new Date(1585778400457L);
        if (new Date().after(expiryDate)) {
            throw new Throwable(EvaluationTracker.decode(""));
        }
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public Object getParent() {
        return parent;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    public void setUpdateFromDb(boolean updateFromDb) {
        this.updateFromDb = updateFromDb;
    }

    public boolean isUpdateFromDb() {
        return updateFromDb;
    }

    public void setLoadSubtree(boolean loadSubtree) {
        this.loadSubtree = loadSubtree;
    }

    public boolean isLoadSubtree() {
        return loadSubtree;
    }

    /**
     * Stores an unmodifiable view rather than a copy, so later changes the caller makes to its
     * list still show through here.
     */
    public void setLeafTypes(List<Class> leafTypes) {
        this.leafTypes = Collections.unmodifiableList(leafTypes);
    }

    public List<Class> getLeafTypes() {
        return Collections.unmodifiableList(leafTypes);
    }

    public void setObjectManager(ObjectManager objectManager) {
        this.objectManager = objectManager;
    }

    public ObjectManager getObjectManager() {
        return objectManager;
    }

    /**
     * Unlike setLeafTypes, this copies the list, and a null or empty argument becomes an empty
     * list.
     */
    public void setSearchingTypes(List<Class> searchingTypes) {
        this.searchingTypes = CollectionsHelper.isNullOrEmpty(searchingTypes) ? Collections.emptyList() : new ArrayList<>(searchingTypes);
    }

    public List<Class> getSearchingTypes() {
        return Collections.unmodifiableList(searchingTypes);
    }

    public void setSearchMode(Query.Mode searchMode) {
        this.searchMode = searchMode;
    }

    public Query.Mode getSearchMode() {
        return searchMode;
    }

    @Override
    protected void execute() throws Throwable {

        // Runs with showProperVersion set to true, so the parent POID has its version key masked
        // off before it is used in the filter.
        List<T> children = loadChildren(parent);
        setResult(children);
    }

    protected List<T> loadChildren(Object parent) {
        return loadChildren(parent, true);
    }

    public List<T> getChildren() {
        return getResult();
    }

    protected List<T> loadChildren(Object parent, boolean showProperVersion) {

        List<T> children = new ArrayList<>();

        // Tree nodes are unwrapped to their user object; the recursive subtree calls pass plain
        // children and skip this step.
        if (parent instanceof DefaultMutableTreeNode)
            parent = ((DefaultMutableTreeNode) parent).getUserObject();

        POID parentPoid = null;

        // Without a fixed query, the parent decides the filter: a POID or object instance gives a
        // parent POID, while a Class leaves it null and is itself added as a search type below.
        // Any other parent type throws.
        if (query == null) {
            //--- Poid may be null because we could be dealing with a Class object.
            //--- if children of a class object are loaded get the objects of that type
            if (parent instanceof POID) {
                parentPoid = (POID) parent;

            } else if (parent instanceof ObjectInstance) {

                parentPoid = ((ObjectInstance) parent).getPOID();

            } else if (parent instanceof Class) {

                //--- Handled by the object manager query below
            } else
                throw new UnsupportedOperationException(PrimitiveTypeNames.decryptString("") + parent.getClass().getName());

            if (parentPoid != null) {

                Class parentType = parentPoid.getType();

                // A parent whose type is listed as a leaf type gets an empty list, and no query
                // runs for it.
                if (CollectionsHelper.isNotEmpty(leafTypes)) {
                    if (leafTypes.contains(parentType))
                        return children;
                }

            }
        }

        //--- Query with the version key masked off
        if (parentPoid != null && showProperVersion)
            parentPoid = parentPoid.maskVKey();

        Query searchQry;
        FilterExpression fe = null;
        Set<Class> searchTypes = null;

        if (query == null) {
            // For a product parent, children are objects whose filtered attribute contains the
            // top-level marker. For any other parent POID, they are objects whose attribute
            // contains that POID.
            if (parentPoid != null) {

                if (parentPoid.isA(Product.class) || parentPoid.isA(org.bradetia.directory.schema.Product.class)) {

                    fe = new FilterExpression("", LogicalOperator.CONTAINS, POID.TOP_LEVEL_MARKER);
                } else {
                    fe = new FilterExpression("", LogicalOperator.CONTAINS, parentPoid);
                }
            }

            // The set merges the Class parent with the searching types, so a type given both ways
            // is queried only once.
            searchTypes = new HashSet<>();
            if (parent instanceof Class) {
                searchTypes.add((Class) parent);
            } else {

                if(this.getSearchingTypes()==null){
                    throw new IllegalStateException(EvaluationTracker.decode(""));
                }
            }

            searchTypes.addAll(this.getSearchingTypes());

            for (Class fetchType : searchTypes) {

                // With a filter, each type gets a filtered query; with no filter (a Class parent),
                // the query presumably fetches all objects of that type.
                if (fe != null || query != null) {

                    if (query != null) {
                        throw new IllegalStateException(PrimitiveTypeNames.decryptString(""));

                    } else {

                        searchQry = objectManager.newQuery(fetchType, fe);
                    }
                } else {
                    searchQry = objectManager.newQuery(fetchType, false);
                }

                // A null searchMode falls back to FULL.
                searchQry.setMode(Optional.ofNullable(searchMode).orElse(Query.Mode.FULL));

                Collection c = (Collection) searchQry.execute();
                if (log.isDebugEnabled())
                    log.debug(EvaluationTracker.decode("") + searchQry + PrimitiveTypeNames.decryptString("") +
                            c.stream().map(Object::toString).collect(Collectors.joining(StringHelper.LINEFEED, "" + StringHelper.LINEFEED, "" + StringHelper.LINEFEED)));

                if (c.size() > 0) {
                    children.addAll(c);
                }

                // The shared filter's result type is switched to Boolean after each query. Types
                // visited later in this HashSet's unspecified order therefore run with that
                // setting.
                if (fe != null)
                    fe.setResultType(Boolean.class);
            }

        } else {

            // The fixed query ignores the parent entirely and logs its results at info level on
            // every run, rather than only in debug.
            Collection c = (Collection) query.execute();
            log.info(EvaluationTracker.decode("") + query + PrimitiveTypeNames.decryptString("") +
                    c.stream().map(Object::toString).collect(Collectors.joining(StringHelper.LINEFEED, "" + StringHelper.LINEFEED, "" + StringHelper.LINEFEED)));
            children.addAll(c);
        }

        //--- Drop entries for which a newer version exists
        List l2 = new ArrayList(children);
        // Iterates over the copy l2 so that removing from children inside the loop cannot
        // invalidate the iterator.
        Iterator it = l2.iterator();
        while (it.hasNext()) {
            Object oiOrPoid = it.next();

            //--- Handle the various types of object containing poids we will encounter
            POID currentPoid = DirectoryUtilities.toPOID(oiOrPoid);
            POID confirmedVersion;
            // An entry is dropped only when a last version exists, differs from it, and has a
            // later VTS. For example, if v1 and v2 of one object are both loaded and v2 is last,
            // v1 is removed and v2 stays.
            if ((confirmedVersion = DirectoryUtilities.findLastVersion(objectManager.getContext(), currentPoid, true)) != null) {
                if (!confirmedVersion.equals(currentPoid)) {
                    if (currentPoid.getVTS().before(confirmedVersion.getVTS())) {
                        children.remove(oiOrPoid);
                    }
                }
            }
        }

        // subtree starts as a copy of children, and each child's own children are appended after
        // them, depth-first, with the same showProperVersion. Only POID children are checked
        // against leaf types; object-instance children are always descended into.
        if (loadSubtree && CollectionsHelper.isNotEmpty(children)) {
            //--- Append to the current list children
            List<T> subtree = new ArrayList<>(children);
            for (Object child : children) {

                //--- Children of leaf types are not descended into.
                Class childClass = null;
                if (CollectionsHelper.isNotEmpty(leafTypes)) {
                    if (child instanceof POID)
                        childClass = ((POID) child).getType();
                }

                if (childClass == null || !leafTypes.contains(childClass))
                    subtree.addAll(loadChildren(child, showProperVersion));
            }

            children = subtree;
        }

        return children;
    }

    /**
     * Lets the caller choose whether the parent's version key is masked; otherwise it works like
     * execute().
     */
    public void execute(boolean showProperVersion) throws Throwable {

        List<T> children = loadChildren(parent, showProperVersion);
        setResult(children);
    }

    @Override
    public boolean evaluatePreCondition() {

        // A missing parent always fails. Searching types are required only when an object manager
        // is set. Each failure is signalled before returning false, so super is consulted only
        // when both checks pass.
        if (parent == null) {
            signalErrorCondition(new IllegalStateException(EvaluationTracker.decode("")));
            return false;

        } else if (objectManager != null) {
            //--- Searching types are only required when an object manager is set.

            if (CollectionsHelper.isNullOrEmpty(getSearchingTypes())) {
                signalErrorCondition(new IllegalStateException(PrimitiveTypeNames.decryptString("")));
                return false;
            }
        }
        return super.evaluatePreCondition();
    }

    @Override
    protected String reportInvocationDetails() {

        // Builds a multi-line report with one line per setting: parent, searching types, leaf
        // types, search mode, subtree flag, query and object manager.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(StringHelper.LINEFEED);

        sb.append(PrimitiveTypeNames.decryptString(""));
        sb.append(getParent());
        sb.append(StringHelper.LINEFEED);

        sb.append(EvaluationTracker.decode(""));
        sb.append(getSearchingTypes());
        sb.append(StringHelper.LINEFEED);

        sb.append(PrimitiveTypeNames.decryptString(""));
        sb.append(getLeafTypes());
        sb.append(StringHelper.LINEFEED);

        sb.append(EvaluationTracker.decode(""));
        sb.append(getSearchMode());
        sb.append(StringHelper.LINEFEED);

        sb.append(PrimitiveTypeNames.decryptString(""));
        sb.append(isLoadSubtree());
        sb.append(StringHelper.LINEFEED);

        sb.append(EvaluationTracker.decode(""));
        sb.append(getQuery());
        sb.append(StringHelper.LINEFEED);

        sb.append(PrimitiveTypeNames.decryptString(""));
        sb.append(getObjectManager());
        sb.append(StringHelper.LINEFEED);

        sb.append("");

        return sb.toString();
    }
}
