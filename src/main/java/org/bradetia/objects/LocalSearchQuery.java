/*
 * Filters and sorts a set of candidate objects in memory and returns the POIDs of those that pass.
 * A FilterExpression tree is evaluated against each candidate through reflection. If the query has
 * no candidates, they are gathered from the object set registry or from the object manager's
 * managed object sets. ExecutionContext mirrors the expression tree: it caches each operand's
 * dotted path and the Method or Field found for every path step, so later candidates reuse those
 * lookups, and setFilter discards it. String operands are resolved along evaluateOperand,
 * findValue, findField and executeMethod, then matched against op2 by compareOperands; the
 * surviving objects are optionally quicksorted by the comma-separated ordering terms.
 */
package org.bradetia.objects;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.IndentingStringBuilder;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.logical.LogicalTerm;

/** Query evaluated locally against a candidate collection. Can be used in two modes:
 *
 * * ObjectManager-based: if no candidates are given, the extents of the object sets
 * managed by the ObjectManager's project working set are used.
 *
 * * ObjectSetRegistry-based: if no candidates are given, the extent of the registry is used.
 *
 * */

public class LocalSearchQuery extends Query {
    /**
     * Used for trace output before each reflective invocation and for debug output when a date
     * string cannot be parsed.
     */
    private static final Logger log = Logger.getLogger(LocalSearchQuery.class);
    /**
     * Ordering entries as produced by setOrdering, each holding a field path and a direction
     * separated by whitespace, for example "poid.name ascending"; when null or empty, results are
     * not sorted.
     */
    protected List<String> ordering;
    /**
     * Built lazily by executeGeneric from the current filter and kept across executions so that
     * the reflective accessors found for one run are reused by the next; it is reset whenever the
     * filter changes.
     */
    private ExecutionContext executionContext;
    /**
     * Registry whose extent supplies the candidates when none are given and, in executeGeneric, no
     * object manager is set; executeWithMapGeneric uses it whenever the candidates are empty.
     */
    private ObjectSetRegistry osr;

    /**
     * Maps operand names beginning with "tgis" to the field names that findField looks up; a
     * "tgis" name missing from this table maps to null.
     */
    private static final Map<String, String> mappedTGISFields = new HashMap<String, String>();

    static {
        // todo add well known mappings here
        mappedTGISFields.put("tgisAlias", "aliases");
        mappedTGISFields.put("tgisCreator", "creator");
        mappedTGISFields.put("tgisErmType", "typename");
        mappedTGISFields.put("tgisParent", "parents");
        mappedTGISFields.put("tgisPOID", "poid");
        mappedTGISFields.put("tgisVersion", "version");
        mappedTGISFields.put("tgisTarget", "targets");
    }

    public LocalSearchQuery(ObjectSetRegistry osr) {
        // A null registry falls back to the current registry; no object manager is set here, so
        // executeGeneric takes its candidates from this registry's extent.
        this.osr = Optional.ofNullable(osr).orElse(ObjectSetRegistry.getCurrentRegistry());
    }

    public LocalSearchQuery(ObjectManager om) {
        super(om);
        // The manager must not be null, since its registry is read at once; with a manager set,
        // executeGeneric gathers candidates from the manager's managed object sets instead.
        this.osr = om.getOSR();
    }

    public LocalSearchQuery(ObjectManager om, FilterExpression filter) {
        super(om, filter);
        // Same as the manager-only constructor, with the filter passed on to the parent.
        this.osr = om.getOSR();
    }

    public List getOrdering() {
        return ordering;
    }

    /**
     * Splits only on commas, so spaces after a comma stay in the entry; order() tokenizes on
     * whitespace and skips them. "name ascending, version descending" gives two entries. The
     * argument must not be null.
     */
    public void setOrdering(String order) {
        ordering = stringToList(order, ",");
    }

    public final void setFilter(FilterExpression filter) {
        super.setFilter(filter);
        // The cached context and its subcontexts mirror the old expression tree, so keeping them
        // would evaluate the new filter with stale structure and accessors.
        this.executionContext = null;
    }

    public final void setFilter(String str) {
        super.setFilter(str);
        // Cleared for the same reason as in the other overload, since the parsed string replaces
        // the expression tree.
        this.executionContext = null;
    }

    /**
     * Direction words are matched by valueOf on the lowercased token, so "ASCENDING" is accepted,
     * while any other word makes order() throw IllegalArgumentException.
     */
    protected static enum OrderingDirection {ascending, descending}

    /**
     * One parsed ordering entry: the dotted path evaluated on each object and the direction in
     * which its values are compared.
     */
    protected static class OrderingTerm {
        private String expr;
        private OrderingDirection dir;

        public OrderingTerm(String expr, OrderingDirection dir) {
            this.expr = expr;
            this.dir = dir;
        }

        public OrderingDirection getDir() {
            return dir;
        }

        public String getExpr() {
            return expr;
        }

        @Override
        public String toString() {
            return "OrderingTerm{" + "expr=" + expr + ", dir=" + dir + '}';
        }
    }

    /**
     * ExecutionContext is a tree - like structure that contains a reference to the FilterExpression,
     * the child ExecutionContexts and the corresponding reflection accessor information : operands
     * and methods / fields for all levels of the expression.
     */
    protected static class ExecutionContext {
        /**
         * Links a child to the context it was created from; getFilterExpression walks these links
         * when a context has no expression of its own.
         */
        private final ExecutionContext parentContext;
        private final FilterExpression filterExpression;

        /**
         * Created on first use by getSubContext1; it serves both as the context of a left
         * subexpression and as the context for the next step of a dotted operand path.
         */
        private ExecutionContext subContext1;
        /**
         * Cached split of op1 on "."; for ordering contexts compare fills it directly from the
         * ordering term, because there is no expression to read it from.
         */
        private List<String> operandTerms1;

        private ExecutionContext subContext2;
        private List<String> operandTerms2;

        /**
         * Per-operand reflection cache: null means no lookup has happened, an empty Optional means
         * the last lookup found nothing, and a present value is the Method or Field to use.
         */
        private Optional<Object> accessor1;
        private Optional<Object> accessor2;

        /**
         * Set only on ordering contexts built by order(); filter contexts leave it null.
         */
        private final List<OrderingTerm> orderingTerms;

        public enum Select {Op1, Op2}

        /**
         * Root context for a filter, with no parent and no ordering terms.
         */
        public ExecutionContext(FilterExpression filterExpr) {
            this.filterExpression = filterExpr;
            this.parentContext = null;
            this.orderingTerms = null;
        }

        /**
         * Child without its own expression; getFilterExpression resolves the parent's expression
         * for it.
         */
        public ExecutionContext(ExecutionContext parentContext) {
            this.filterExpression = null;
            this.parentContext = parentContext;
            this.orderingTerms = null;
        }

        public ExecutionContext(ExecutionContext parentContext, FilterExpression filterExpr) {
            this.parentContext = parentContext;
            this.filterExpression = filterExpr;
            this.orderingTerms = null;
        }

        /**
         * Root context for sorting; it has no expression, and compare walks a chain of its
         * subContext2 children, one per ordering term.
         */
        public ExecutionContext(List<OrderingTerm> orderingTerms) {
            this.parentContext = null;
            this.filterExpression = null;
            this.orderingTerms = orderingTerms;
        }

        public ExecutionContext(ExecutionContext parentContext, List<OrderingTerm> orderingTerms) {
            this.parentContext = parentContext;
            this.filterExpression = null;
            this.orderingTerms = orderingTerms;
        }

        /** Returns the nearest filter expression, walking up the parent contexts. */
        public FilterExpression getFilterExpression() {
            // Starts at this context and climbs the parents until one holds an expression; for a
            // child created with only a parent, the parent's expression is returned, and null
            // comes back when no context in the chain has one.
            ExecutionContext ec = this;
            FilterExpression fe;
            do {
                fe = ec.filterExpression;
                ec = ec.parentContext;

            } while (fe == null && ec != null);

            return fe;
        }

        public ExecutionContext getParentContent() {
            return parentContext;
        }

        public ExecutionContext getSubContext1() {
            // When op1 is a subexpression the child wraps that subexpression; otherwise the child
            // shares this expression, so evaluateOperand can give each step of a path such as
            // "a.b.c" its own context (a in this one, b in subContext1, c in subContext1's
            // subContext1) and its own accessor cache.
            if (subContext1 == null) {
                if (filterExpression == null) subContext1 = new ExecutionContext(this);
                else if (filterExpression.getOp1() instanceof FilterExpression) {
                    subContext1 = new ExecutionContext(this, (FilterExpression) filterExpression.getOp1());
                } else subContext1 = new ExecutionContext(this, filterExpression);
            }
            return subContext1;
        }

        public ExecutionContext getSubContext2() {
            // Mirrors getSubContext1 for op2; on ordering contexts, which have no expression,
            // repeated calls along the chain yield one separate context per ordering term.
            if (subContext2 == null) {
                if (filterExpression == null) subContext2 = new ExecutionContext(this);
                else if (filterExpression.getOp2() instanceof FilterExpression) {
                    subContext2 = new ExecutionContext(this, (FilterExpression) filterExpression.getOp2());
                } else {
                    subContext2 = new ExecutionContext(this, filterExpression);
                }
            }
            return subContext2;
        }

        public Object getOperand(Select which) {
            // Reads this context's own expression field, not the inherited one, so it must only be
            // reached on contexts created with an expression.
            return which == Select.Op1 ? filterExpression.getOp1() : filterExpression.getOp2();
        }

        public List<String> getOperandTerms(Select which) {
            // The operand is cast to String and split on "." once, then cached; "poid.name"
            // becomes ["poid", "name"].
            if (which == Select.Op1) {
                if (operandTerms1 == null) {
                    operandTerms1 = stringToList((String) getOperand(which), ".");
                }
                return operandTerms1;
            } else {
                if (operandTerms2 == null) {
                    operandTerms2 = stringToList((String) getOperand(which), ".");
                }
                return operandTerms2;
            }
        }

        public Optional<Object> getAccessor(Select which) {
            // Returns null until setAccessor has been called for that operand, which callers treat
            // as "not looked up yet".
            return which == Select.Op1 ? accessor1 : accessor2;
        }

        public void setAccessor(Select which, Optional<Object> optAccessor) {
            if (which == Select.Op1) accessor1 = optAccessor;
            else accessor2 = optAccessor;
        }

        public List<OrderingTerm> getOrderingTerms() {
            return orderingTerms;
        }

        /**
         * Recursive debug dump in which each nesting level is indented by four more columns;
         * identity hash codes tie children to their parent context.
         */
        private String print(int level) {
            IndentingStringBuilder s = new IndentingStringBuilder();
            s.setIndent(level * 4);
            s.append("@=").append(System.identityHashCode(this));
            s.appendln();
            s.append("parentContext=").append(
                    Optional.ofNullable(parentContext).map(pc -> "" + System.identityHashCode(pc)).orElse("<top-level>"));
            s.appendln();
            s.append("filterExpression=").append(
                    Optional.ofNullable(filterExpression).map(FilterExpression::toString).orElse("null"));
            s.appendln();
            s.append("operandTerms1=").append(
                    Optional.ofNullable(operandTerms1).map(Object::toString).orElse("<none>"));
            s.appendln();
            s.append("subContext1=").append(
                    Optional.ofNullable(subContext1).map(sc -> sc.print(level + 1)).orElse("<none>"));
            s.appendln();
            s.append("operandTerms2=").append(
                    Optional.ofNullable(operandTerms2).map(Object::toString).orElse("<none>"));
            s.appendln();
            s.append("subContext2=").append(
                    Optional.ofNullable(subContext2).map(sc -> sc.print(level + 1)).orElse("<none>"));
            s.appendln();
            s.append("accessor1=").append(
                    accessor1 == null ? "null" :
                            accessor1.map(Object::toString).orElse("<none>"));
            s.appendln();
            s.append("accessor2=").append(
                    accessor2 == null ? "null" :
                            accessor2.map(Object::toString).orElse("<none>"));
            s.appendln();
            s.append("orderingTerms=").append(
                    Optional.ofNullable(orderingTerms).map(Object::toString).orElse("<none>"));
            return s.toString();
        }

        @Override
        public String toString() {
            return print(0);
        }
    }

    /**
     * Executes the query and returns the list of POIDs of the matching objects.
     */
    public Object execute() {
        // Runs the filter over EarlyBoundObject candidates and returns a List of POID, typed as
        // Object.
        return executeGeneric(EarlyBoundObject.class);
    }


    /**
     * Utility method that uses genericity to allow this method to be called from concrete
     * execution wrappers
     */
    protected <T extends ObjectInstance> Object executeGeneric(Class<T> targetClass) {
        // Defaults to keeping only the latest version of each object when no filter is set.
        return executeGeneric(targetClass, true);
    }
    /**
     * Gathers candidates if needed, then either evaluates the filter on each candidate of the
     * query type or, with no filter, reduces the candidates to one object per POID key. The kept
     * objects are sorted if an ordering is set and finally mapped to their POIDs. selectLatest
     * only affects the no-filter branch.
     */
    protected <T extends ObjectInstance> Object executeGeneric(Class<T> targetClass, boolean selectLatest) {

        List<T> resultList = new ArrayList<>();
        if (type == null) {
            // Without an explicit type, every candidate whose class or API class is an
            // InformationObject qualifies.
            this.type = InformationObject.class;
        }

        // if we have no candidate set use everything available
        if (candidates.isEmpty()) {
            // The gathered candidates are stored in the candidates field, so later executions of
            // this query reuse them instead of collecting them again.
            if (om == null) {
                candidates = this.osr.getExtent(type, null);
            } else {
                // With an object manager, the extents of all object sets managed by its project
                // working set are merged into the candidate collection.
                Set<ObjectSet> managedOS = om.getProjectWorkingSet().getManagedOS();
                for (ObjectSet objectSet : managedOS) {
                    candidates.addAll(objectSet.getExtent(this.type));
                }
            }
        }

        if (filter != null) {
            // The filter's result type is set to the query type before evaluation; the branches
            // below decide how a result counts by reading it back.
            filter.setResultType(type);

            // Reusing the context across executions keeps the accessors already found by earlier
            // runs.
            if (executionContext == null)
                executionContext = new ExecutionContext(filter);

            // For directory entries the runtime class is compared with the type, for all other
            // objects their API class is.
            boolean isEntryType = DirectoryEntry.class.isAssignableFrom(type);

            for (T objectInstance : (Collection<T>) candidates) {

                // for directory entries the class itself is checked instead of the API class
                if (type.isAssignableFrom(isEntryType ? objectInstance.getClass() : objectInstance.getAPIClass())) {

                    // Retired directory entries are dropped before evaluation, except
                    // InformationObjectEntry instances, which are kept even when retired.
                    if (objectInstance instanceof DirectoryEntry) {
                        if (!(objectInstance instanceof InformationObjectEntry) &&
                                ((DirectoryEntry) objectInstance).isRetired()) {
                            continue; // skip retired entries except information objects
                        }
                    }

                    // Produces a Boolean for ordinary filters, or a List when the expression
                    // yields a list of objects.
                    Object result = evaluateFilterExpression(executionContext, objectInstance);

                    // we can get Boolean or List as a result
                    if (filter.getResultType().equals(Boolean.class)) {
                        // With a Boolean result type, the candidate is kept only when the
                        // evaluation returned true.
                        if ((Boolean) result) {
                            resultList.add(objectInstance);
                        }
                    } else if (result instanceof Boolean && (Boolean) result) {
                        resultList.add(objectInstance);
                    } else if (filter.getResultType().equals(List.class)) {

                        // With a List result type, the elements of the returned list are added,
                        // not the candidate itself.
                        for (T eboInList : (List<T>) result) {
                            resultList.add(eboInList);
                        }
                    }
                }
            }
        } else {
            // no filter, cull list using the candidate set:
            // only one object per POID key is kept; if only the latest versions are
            // of interest, poid.maskVKey is used as key
            Map<POID, T> poidMap = new HashMap<POID, T>();
            for (T objectInstance : (Collection<T>) candidates) {
                // candidate with correct interface
                if (!type.isAssignableFrom(objectInstance.getAPIClass())) {
                    // A candidate passes when either its API class or its runtime class matches
                    // the query type.
                    if (!type.isInstance(objectInstance))
                        continue;
                }
                POID poid = objectInstance.getPOID();
                POID poidKey = selectLatest ? poid.maskVKey() : poid;
                if (!poidMap.containsKey(poidKey)) {
                    poidMap.put(poidKey, objectInstance);
                } else {
                    T existingEBO = poidMap.get(poidKey);
                    TimeStamp existingTime = existingEBO.getPOID().getVTS();
                    TimeStamp currentTime = poid.getVTS();
                    // When two candidates share a key and the same version timestamp, the one
                    // whose POID is under EOL control replaces the other, and the other is evicted
                    // from the object manager if there is one.
                    if (currentTime.equals(existingTime) && poid.isEOL()) {
                        // in this case we accept the one that is under EOL control
                        poidMap.put(poidKey, objectInstance);
                        if (om != null) {
                            om.evict(existingEBO);
                        }
                    } else if (currentTime.after(existingTime)) {
                        // we put that one in because it is newer
                        poidMap.put(poidKey, objectInstance);
                    }
                }
            }

            // HashMap values come out in no defined order; only an ordering gives the result a
            // fixed order.
            resultList.addAll(poidMap.values());
        }

        // Sorting runs on the objects themselves, before they are reduced to POIDs, so ordering
        // paths are evaluated against the objects.
        if (CollectionsHelper.isNotEmpty(ordering))
            order(resultList);

        List<POID> result = new ArrayList<POID>();
        for (T objectInstance : resultList) {
            result.add(objectInstance.getPOID());
        }

        return result;
    }

    public Object executeWithArray(Object[] param) {
        // Binds positional parameters from the array to the plain op2 values of the filter, in
        // left-to-right order.
        return executeWithArrayGeneric(EarlyBoundObject.class, param);
    }

    /**
     * Unlike executeGeneric, this does not gather candidates when there are none, does not skip
     * retired entries and needs a non-null filter. It builds a fresh ExecutionContext for each
     * candidate, so accessors are not reused between objects.
     */
    protected <T extends ObjectInstance> Object executeWithArrayGeneric(Class<T> type, Object[] param) {
        List<T> resultList = new ArrayList<T>();
        for (T objectInstance : (Collection<T>) candidates) {
            if (!type.isAssignableFrom(objectInstance.getAPIClass())) continue;
            int currentIndex = 0;
            // Index 0 starts the parameter walk at the leftmost comparison of the expression tree.
            Boolean result = (Boolean) evaluateFilterExpressionWithArray(new ExecutionContext(filter), param, objectInstance, currentIndex);
            if (result) {
                resultList.add(objectInstance);
            }
        }

        if (CollectionsHelper.isNotEmpty(ordering))
            order(resultList);

        List<POID> result = new ArrayList<POID>();
        for (T objectInstance : resultList) {
            result.add(objectInstance.getPOID());
        }
        return result;
    }

    /**
     * Binds named parameters: any op2 value that is a key of the map is replaced by its mapped
     * value.
     */
    public Object executeWithMap(Map param) {
        return executeWithMapGeneric(EarlyBoundObject.class, param);
    }

    protected <T extends ObjectInstance> Object executeWithMapGeneric(Class<T> type, Map param) {
        List<EarlyBoundObject> resultList = new ArrayList<EarlyBoundObject>();
        // if we have no candidate set use everything available
        if (candidates.isEmpty()) {
            // Unlike the array variant, an empty candidate set is filled from the registry extent
            // of the given type.
            candidates.addAll(osr.getExtent(type, null));
        }

        for (EarlyBoundObject ebo : (Collection<EarlyBoundObject>) candidates) {
            if (!type.isAssignableFrom(ebo.getAPIClass())) {
                continue;
            }
            // A fresh context per candidate means each object repeats its reflective lookups.
            Boolean result = (Boolean) evaluateFilterExpressionWithMap(new ExecutionContext(filter), param, ebo);
            if (result) {
                resultList.add(ebo);
            }
        }

        if (CollectionsHelper.isNotEmpty(ordering))
            order(resultList);

        List<POID> result = new ArrayList<POID>();
        for (EarlyBoundObject ebo : resultList) {
            result.add(ebo.getPOID());
        }

        return result;
    }

    /**
     * Used when a method is missing on a List: the method is applied to each non-null element
     * through subContext1, and the first value that satisfies the nearest expression's operator
     * against its raw op2 is returned. If none matches, the value of the last non-null element is
     * returned, or null when there was none.
     */
    private Object getValueFromResultList(ExecutionContext ec, ExecutionContext.Select whichOp, List list, String value, Class[] paramTypes, Object[] args) {
        Object retval = null;
        for (Object newObj : list) {
            if (newObj != null) {
                retval = executeMethod(ec.getSubContext1(), whichOp, newObj, value, paramTypes, args);
            }
            if (retval != null) {
                String methodOp = (String) ec.getFilterExpression().getOp1();
                Boolean compare = compareOperands(retval, ec.getFilterExpression().getOperator(), ec.getFilterExpression().getOp2());
                if (compare) return retval;
            }
        }
        return retval;
    }

    /**
     * matches the two values according to the operator
     */
    protected boolean compareOperands(Object value, LogicalOperator operator, Object otherValue) {
        // A null expected value matches only a null actual value; a null actual value never
        // matches a non-null expected value.
        if (otherValue == null) {
            return value == null;
        } else if (value == null) {
            return false;
        }

        if (Date.class.isInstance(otherValue) && String.class.isInstance(value)) {
            // A string compared with a Date is first parsed as a short date in the default locale,
            // and a string that cannot be parsed raises IllegalArgumentException.
            value = stringToDate((String) value, false);
        }

        boolean match = false;
        // Negated operators require every element to satisfy them, while the others are satisfied
        // by any single element.
        boolean negOperator = (operator == LogicalOperator.NOT_EQUALS)
                || (operator == LogicalOperator.NOT_CONTAINS)
                || (operator == LogicalOperator.NOT_STARTS_WITH)
                || (operator == LogicalOperator.NOT_ENDS_WITH);

        // the case of collection, array
        if (value instanceof Collection) {
            // in that case we set the operator for one item to EQUALS or NOT_EQUALS
            LogicalOperator itemOp = operator;
            // Containment on a collection becomes equality per element: CONTAINS "x" on ["a","x"]
            // tests each element for EQUALS "x". Elements that are themselves collections or
            // arrays keep the original operator.
            if (itemOp == LogicalOperator.CONTAINS) {
                itemOp = LogicalOperator.EQUALS;
            } else if (itemOp == LogicalOperator.NOT_CONTAINS) {
                itemOp = LogicalOperator.NOT_EQUALS;
            }

            for (Object item : (Collection) value) {
                LogicalOperator op = ((item instanceof Collection) || (item.getClass().isArray())) ? operator : itemOp;
                boolean eval = LogicalTerm.eval(item, op, otherValue);
                // For positive operators the results are ORed and the loop stops at the first
                // true. For negated operators each element overwrites the result and the loop
                // stops at the first false. So [a,b] NOT_CONTAINS b gives true for a, then false
                // for b, and the final result is false. An empty collection yields false for both
                // kinds.
                match = negOperator ? eval : match | eval;
                if (negOperator ^ match) {
                    break; // no need to loop further
                }
            }
        } else if (value.getClass().isArray()) {
            // in that case we set the operator for one item to EQUALS or NOT_EQUALS
            LogicalOperator itemOp = operator;
            if (itemOp == LogicalOperator.CONTAINS) {
                itemOp = LogicalOperator.EQUALS;
            } else if (itemOp == LogicalOperator.NOT_CONTAINS) {
                itemOp = LogicalOperator.NOT_EQUALS;
            }
            // Same element rule as for collections, applied to object arrays.
            for (Object item : (Object[])value) {
                LogicalOperator op = ((item instanceof Collection) || (item.getClass().isArray())) ? operator : itemOp;
                boolean eval = LogicalTerm.eval(item, op, otherValue);
                match = negOperator ? eval : match | eval;
                if (negOperator ^ match) {
                    break; // no need to loop further
                }
            }
        } else {
            // Scalars are compared directly by LogicalTerm with the original operator.
            match = LogicalTerm.eval(value, operator, otherValue);
        }
        return match;
    }


    /**
     * Evaluate the FilterExpression / ExecutionContext on the given object.
     * POID comparisons are handled directly, logical operators (AND, OR) are evaluated
     * recursively, other operands are compared with the values read from the object.
     *
     * @param ec  the current ExecutionContext
     * @param obj the object to test
     */
    private Object evaluateFilterExpression(ExecutionContext ec, Object obj) {
        // The expression is taken from this context or the nearest ancestor holding one, since
        // path-step contexts share their parent's expression.
        FilterExpression filterExpr = ec.getFilterExpression();
        Object op1 = filterExpr.getOp1();
        Object op2 = filterExpr.getOp2();

        // First check the obvious cases for poids
        if (op1 instanceof String && obj instanceof ObjectInstance) {
            String opStr = op1.toString();
            if ((filterExpr.getOperator() == LogicalOperator.EQUALS)
                    || filterExpr.getOperator() == LogicalOperator.NOT_EQUALS) {
                // A POID is built that carries only the compared part, using the constructor
                // positions seen here: first the rcid, then the type name, name and version. The
                // candidate's POID is then compared with it through POID.equals.
                POID op2POID = null;
                if (opStr.equalsIgnoreCase("poid")) {
                    // For "poid" itself, a string is parsed as a POID, a POID is used directly and
                    // a Class becomes a POID with the class name as type name; any other value
                    // raises IllegalArgumentException.
                    if (op2 instanceof String)
                        op2POID = new POID((String) op2);
                    else if (op2 instanceof POID)
                        op2POID = (POID) op2;
                    else if (op2 instanceof Class)
                        op2POID = new POID("", ((Class) op2).getName(), "", "", false);
                    else {
                        throw new IllegalArgumentException("incompatible value of poid == test: " + op2.getClass().getName() + " = " + op2);
                    }
                } else if (opStr.equalsIgnoreCase("poid.name")) {
                    op2POID = new POID("", "", (String) op2, "", false);
                } else if (opStr.equalsIgnoreCase("poid.typename")) {
                    op2POID = new POID("", (String) op2, "", "", false);
                } else if (opStr.equalsIgnoreCase("poid.version")) {
                    op2POID = new POID("", "", "", (String) op2, false);
                } else if (opStr.equalsIgnoreCase("poid.rcid")) {
                    op2POID = new POID((String) op2, "", "", "", false);
                }

                // A null POID here means op1 named no POID part, so evaluation continues with the
                // general path below.
                if (op2POID != null) {
                    boolean result = ((ObjectInstance) obj).getPOID().equals(op2POID);
                    return (filterExpr.getOperator() == LogicalOperator.EQUALS) ?
                            result : !result;
                }
            } else if ((filterExpr.getOperator() == LogicalOperator.STARTS_WITH)
                    || (filterExpr.getOperator() == LogicalOperator.NOT_STARTS_WITH)) {
                // Prefix tests read the chosen part of the candidate's POID and apply a
                // case-sensitive String.startsWith; the negated operator inverts the result.
                POID op1POID = ((ObjectInstance) obj).getPOID();

                if (opStr.equalsIgnoreCase("poid.name")) {
                    boolean result = op1POID.getName().startsWith((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.STARTS_WITH) ?
                            result : !result;
                } else if (opStr.equalsIgnoreCase("poid.typename")) {
                    boolean result = op1POID.getTypeName().startsWith((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.STARTS_WITH) ?
                            result : !result;
                } else if (opStr.equalsIgnoreCase("poid.version")) {
                    boolean result = op1POID.getVersion().startsWith((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.STARTS_WITH) ?
                            result : !result;
                } else if (opStr.equalsIgnoreCase("poid.rcid")) {
                    boolean result = op1POID.getRCID().startsWith((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.STARTS_WITH) ?
                            result : !result;
                }
            } else if ((filterExpr.getOperator() == LogicalOperator.ENDS_WITH)
                    || (filterExpr.getOperator() == LogicalOperator.NOT_ENDS_WITH)) {
                // Suffix tests work like the prefix tests, using String.endsWith.
                POID op1POID = ((ObjectInstance) obj).getPOID();

                if (opStr.equalsIgnoreCase("poid.name")) {
                    boolean result = op1POID.getName().endsWith((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.ENDS_WITH) ?
                            result : !result;
                } else if (opStr.equalsIgnoreCase("poid.typename")) {
                    boolean result = op1POID.getTypeName().endsWith((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.ENDS_WITH) ?
                            result : !result;
                } else if (opStr.equalsIgnoreCase("poid.version")) {
                    boolean result = op1POID.getVersion().endsWith((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.ENDS_WITH) ?
                            result : !result;
                } else if (opStr.equalsIgnoreCase("poid.rcid")) {
                    boolean result = op1POID.getRCID().endsWith((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.ENDS_WITH) ?
                            result : !result;
                }
            } else if ((filterExpr.getOperator() == LogicalOperator.CONTAINS)
                    || (filterExpr.getOperator() == LogicalOperator.NOT_CONTAINS)) {
                // Substring tests work like the prefix tests, using String.contains.
                POID op1POID = ((ObjectInstance) obj).getPOID();

                if (opStr.equalsIgnoreCase("poid.name")) {
                    boolean result = op1POID.getName().contains((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.CONTAINS) ?
                            result : !result;
                } else if (opStr.equalsIgnoreCase("poid.typename")) {
                    boolean result = op1POID.getTypeName().contains((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.CONTAINS) ?
                            result : !result;
                } else if (opStr.equalsIgnoreCase("poid.version")) {
                    boolean result = op1POID.getVersion().contains((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.CONTAINS) ?
                            result : !result;
                } else if (opStr.equalsIgnoreCase("poid.rcid")) {
                    boolean result = op1POID.getRCID().contains((String) op2);
                    return (filterExpr.getOperator() == LogicalOperator.CONTAINS) ?
                            result : !result;
                }
            }

        }

        //traverse AST and find matches for comparison
        try {


            // at this point op1,op2 are FilterExpressions or values

            if (op1 instanceof FilterExpression) {
                if (ec.getSubContext1() == ec) {
                    throw new IllegalStateException("left self-recursion on ExecutionContext detected, obj=" + obj);
                }
                // The left subexpression is evaluated first, in its own child context.
                op1 = evaluateFilterExpression(ec.getSubContext1(), obj);
            }

            if (op1 instanceof Boolean) {
                // first check quick exits for AND / OR
                if (filterExpr.getOperator() == LogicalOperator.AND && !(Boolean) op1) {
                    return Boolean.FALSE;
                } else if (filterExpr.getOperator() == LogicalOperator.OR && (Boolean) op1) {
                    return Boolean.TRUE;
                }
            }


            if (op2 instanceof FilterExpression) {
                // The right subexpression is evaluated only after the left one has not decided the
                // result.
                op2 = evaluateFilterExpression(ec.getSubContext2(), obj);
            }
            // if after the recursive evaluation we have values, evaluate

        } catch (StackOverflowError e) {
            // Deeply nested expressions are evaluated recursively, so a stack overflow is turned
            // into an IllegalStateException that names the candidate.
            throw new IllegalStateException("StackOverflow occured in query evaluation, query nested too deeply - try increasing stack size " +
                    " (target object was " + obj + ")");
        }

        // now evaluate ...
        if (op1 instanceof String) {
            // get value from obj
            Object value = evaluateOperand(ec, ExecutionContext.Select.Op1, obj, filterExpr.getParameter());
            Object match = compareOperands(value, filterExpr.getOperator(), op2);

            if (filterExpr.getResultType().equals(Boolean.class)) {
                if (match instanceof Boolean) {
                    return match;
                }
            } else if (match instanceof Boolean) {

                // For result types other than Boolean, a true comparison also requires the
                // candidate to be of the result type, whether directly, through its API class or,
                // for a POID, through isA.
                return ((Boolean) match) &&
                        (filterExpr.getResultType().isInstance(obj)
                                || ((obj instanceof ObjectInstance)
                                && filterExpr.getResultType().isAssignableFrom(((ObjectInstance) obj).getAPIClass()))
                                || (obj instanceof POID && ((POID) obj).isA(filterExpr.getResultType())));
            } else if (filterExpr.getResultType().equals(List.class)) {
                if (match instanceof List) {
                    return match;
                }
            } else {
                throw new UnsupportedOperationException("FilterExpression " + filterExpr);
            }
        } else if (op1 instanceof Boolean && op2 instanceof Boolean) {
            // last stage in the stack - apply Boolean logic
            Object match = LogicalTerm.eval((Boolean) op1, filterExpr.getOperator(), (Boolean) op2);
            return match;
        } else if (op1 == null && op2 == null) {
            // An expression with no operands and no operator matches every candidate of the result
            // type, so an empty filter selects all objects of the queried type.
            if (filterExpr.getOperator() == null) {
                // if all is null and there is no operator, we make up for it by returning
                // TRUE for the desired object type
                return (filterExpr.getResultType().isInstance(obj)
                        || ((obj instanceof ObjectInstance)
                        && filterExpr.getResultType().isAssignableFrom(((ObjectInstance) obj).getAPIClass()))
                        || (obj instanceof POID && ((POID) obj).isA(filterExpr.getResultType())));
            }
        }

        // Any other combination, such as a Boolean left side with a string right side, is
        // rejected.
        throw new UnsupportedOperationException("FilterExpression " + filterExpr);
    }


    /**
     * Recursive evaluation with positional parameters. It has no POID shortcuts and no
     * short-circuit, so both sides are always evaluated. index is the position of the first
     * parameter used by this subtree.
     */
    protected Object evaluateFilterExpressionWithArray(ExecutionContext ec, Object[] param, Object obj, int index) {
        Object op1 = ec.getFilterExpression().getOp1();
        if (op1 instanceof FilterExpression) {
            op1 = evaluateFilterExpressionWithArray(ec.getSubContext1(), param, obj, index);
            // The right subtree starts after the parameters consumed by the left one. For (a == ?)
            // AND (b == ?) with [x, y], the left side gets x at index 0, the index grows by 1 and
            // the right side gets y at index 1.
            index += countArrayParams((FilterExpression) ec.getFilterExpression().getOp1());
        }
        Object op2 = ec.getFilterExpression().getOp2();
        if (op2 instanceof FilterExpression)
            op2 = evaluateFilterExpressionWithArray(ec.getSubContext2(), param, obj, index);

        // index is an int passed by value; the right sub-expression starts after the parameters
        // used by the left one. When index is in range, the parameter replaces a plain op2 value.
        if (!(ec.getFilterExpression().getOp2() instanceof FilterExpression) && index < param.length) {
            // A plain op2 is replaced by the parameter at the current index; once the array is
            // used up, the literal op2 from the expression is kept.
            op2 = param[index];
            index++;
        }

        FilterExpression filterExpr = ec.getFilterExpression();
        if (op1 instanceof String) {
            Object value = evaluateOperand(ec, ExecutionContext.Select.Op1, obj, filterExpr.getParameter());
            Object match = compareOperands(value, filterExpr.getOperator(), op2);
            if (ec.getFilterExpression().getResultType().equals(Boolean.class)) {
                if (match instanceof Boolean) {
                    return match;
                }
            } else if (match instanceof Boolean) {

                // A true comparison also requires the candidate to be an instance of the result
                // type or a POID that isA the result type; API classes are not consulted here.
                return ((Boolean) match) &&
                        (filterExpr.getResultType().isInstance(obj)
                                || ((obj instanceof POID) && ((POID) obj).isA(filterExpr.getResultType())));
            } else if (filterExpr.getResultType().equals(List.class)) {
                if (match instanceof List) {
                    return match;
                }
            } else {
                throw new UnsupportedOperationException("FilterExpression " + filterExpr);
            }
        } else if (op1 instanceof Boolean && op2 instanceof Boolean) {
            // last stage in the stack - apply Boolean logic
            Object match = LogicalTerm.eval((Boolean) op1, filterExpr.getOperator(), (Boolean) op2);
            return match;
        } else {
            throw new UnsupportedOperationException("FilterExpression " + filterExpr);
        }
        throw new UnsupportedOperationException("FilterExpression " + filterExpr);
    }

    /**
     * Counts the parameter positions a subtree consumes: one for each expression whose op2 is a
     * plain value, plus the counts of its subexpressions. A single comparison gives 1, and (a ==
     * ?) AND (b == ?) gives 2.
     */
    private static int countArrayParams(FilterExpression fe) {
        int count = 0;
        if (fe.getOp1() instanceof FilterExpression) count += countArrayParams((FilterExpression) fe.getOp1());
        if (fe.getOp2() instanceof FilterExpression) count += countArrayParams((FilterExpression) fe.getOp2());
        else count++;
        return count;
    }

    protected Object evaluateFilterExpressionWithMap(ExecutionContext ec, Map param, Object obj) {
        FilterExpression filterExpr = ec.getFilterExpression();
        Object op1 = filterExpr.getOp1();
        if (op1 instanceof FilterExpression) {
            op1 = evaluateFilterExpressionWithMap(ec.getSubContext1(), param, obj);
        }
        Object op2 = filterExpr.getOp2();
        if (op2 instanceof FilterExpression) {
            op2 = evaluateFilterExpressionWithMap(ec.getSubContext2(), param, obj);
        }
        // The replacement is done for any op2, including a Boolean produced by a subexpression,
        // whenever it occurs as a key in the map.
        if (param.containsKey(op2)) {
            op2 = param.get(op2);
        }

        if (op1 instanceof String) {
            Object value = evaluateOperand(ec, ExecutionContext.Select.Op1, obj, filterExpr.getParameter());
            Object match = compareOperands(value, filterExpr.getOperator(), op2);
            if (filterExpr.getResultType().equals(Boolean.class)) {
                if (match instanceof Boolean) {
                    return match;
                }
            } else if (match instanceof Boolean) {

                // As in the array variant, only instance checks and POID isA decide the type part
                // of the match.
                return ((Boolean) match) &&
                        (filterExpr.getResultType().isInstance(obj)
                                || ((obj instanceof POID) && ((POID) obj).isA(filterExpr.getResultType())));
            } else if (filterExpr.getResultType().equals(List.class)) {
                if (match instanceof List) {
                    return match;
                }
            } else {
                throw new UnsupportedOperationException("FilterExpression " + filterExpr);
            }
        } else if (op1 instanceof Boolean && op2 instanceof Boolean) {
            // last stage in the stack - apply Boolean logic
            Object match = LogicalTerm.eval((Boolean) op1, filterExpr.getOperator(), (Boolean) op2);
            return match;
        } else {
            throw new UnsupportedOperationException("FilterExpression " + filterExpr);
        }
        throw new UnsupportedOperationException("FilterExpression " + filterExpr);
    }

    private Object evaluateOperand(ExecutionContext ec, ExecutionContext.Select whichOp, Object obj, Map parameter) {
        // Walks the dotted path step by step, each step reading from the result of the previous
        // one. "poid.name" reads poid through getPOID, then name on that POID. The walk stops
        // early and yields null once a step returns null.
        List<String> operandTerms = ec.getOperandTerms(whichOp);

        Object result = obj;
        ExecutionContext subContext = null;
        for (String operandTerm : operandTerms) {
            if (result == null) break;

            if (subContext == null) {
                // The first step uses this context and every later step the next subContext1 down,
                // so each step keeps its own cached accessor; op1 is a string here, so these
                // children share the expression instead of wrapping a subexpression.
                subContext = ec;
            } else {
                subContext = subContext.getSubContext1();
            }
            result = findValue(subContext, whichOp, operandTerm, result, parameter);
        }
        return result;
    }

    /**
     * executes a method in an object
     * first invocation in that object's class looks up the java.lang.reflect.Method instance and caches it
     * as the accessor in the ExecutionContext.
     */
    private Object executeMethod(ExecutionContext ec, ExecutionContext.Select whichOp, Object obj, String methodName, Class[] paramTypes, Object[] args) {
        // The accessor is cached per context and operand, so the Method looked up on the first
        // object's class is reused for later objects it applies to; for other classes, and after
        // a failed lookup, the lookup is repeated. A null accessor means no lookup yet. An empty
        // Optional means the last lookup failed, and the list search or a null value follows.
        Optional methodAccessor = ec.getAccessor(whichOp);
        // A cached Method is dropped when it belongs to a class the current object is not an
        // instance of, and an empty cache is retried whenever a name is given. With no name, the
        // cached Method's own name is reused for the new lookup.
        if (methodAccessor != null && (methodAccessor.isPresent()
                ? methodAccessor.get() instanceof Method
                        && !((Method) methodAccessor.get()).getDeclaringClass().isInstance(obj)
                : methodName != null)) {
            if (methodName == null) methodName = ((Method) methodAccessor.get()).getName();
            methodAccessor = null;
        }
        if (methodAccessor == null) {
            // Lookup uses the runtime class and finds public methods, inherited ones included;
            // null parameter types select the no-argument method.
            Class c = obj.getClass();
            try {
                // TODO fix this - proper convention should be used
                // this is an ugly hack to retrieve attributes that are logically the same
                if (methodName.equals("getPoid")) {
                    methodName = "getPOID";
                } else if (methodName.equals("getRcid")) {
                    methodName = "getRCID";
                } else if (methodName.equals("getCn")) {
                    methodName = "getCommonName";
                } else if (methodName.equals("getRetired")) {
                    methodName = "isRetired";
                } else if (methodName.equalsIgnoreCase("getTypename")) {
                    methodName = "getAPIClassName";
                }

                // A "poid" step applied to an object that already is a POID yields that object
                // itself.
                if (methodName.equals("getPOID") && obj instanceof POID) {
                    // the object already is a POID, so it is returned as is
                    return obj;
                }

                Method method = c.getMethod(methodName, paramTypes);
                methodAccessor = Optional.of(method);
            } catch (NoSuchMethodException ex) {
                // A missing method is cached as an empty Optional, which makes the code below
                // search lists or return null.
                methodAccessor = Optional.empty();
            } catch (ToolBoxNoMethodException ex) {
                methodAccessor = Optional.of(Boolean.FALSE);
            } catch (SecurityException se) {
                throw new IllegalStateException("during method lookup:", se);
            }
            // The lookup result is stored in the context, so the next object of a compatible class
            // skips the lookup.
            ec.setAccessor(whichOp, methodAccessor);
        }

        if (!methodAccessor.isPresent()) {
            // no such method: lists are searched element by element,
            // otherwise a null value is returned
            if (obj instanceof List) {
                // For lists, the method is applied to the elements, and a matching element's value
                // is returned.
                Object newResult = getValueFromResultList(ec, whichOp, (List) obj, methodName, paramTypes, args);
                return newResult;
            }
            return null;
        }

        Object res = null;
        try {
            if (log.isTraceEnabled()) log.trace("invoking " + methodAccessor.get() + " on " + obj);

            // args are the values from the expression's parameter map, or null for a no-argument
            // call.
            res = ((Method) methodAccessor.get()).invoke(obj, args);
            return res;
        } catch (IllegalAccessException iae) {
            throw new IllegalStateException(
                    "method could not access the arguments or the class: ", iae);
        } catch (IllegalArgumentException illae) {
            // todo log them...
            throw illae;
        } catch (InvocationTargetException ite) {
            // Invocation failures become IllegalStateException, which findValue catches to retry
            // on the single element of a one-element collection.
            throw new IllegalStateException("during invoke of method " + ((Method) methodAccessor.get()).getName(), ite);
        }
    }


    private Object findField(ExecutionContext ec, ExecutionContext.Select whichOp, Object obj, String fieldName) {
        Object res = null;// try field
        Class c = obj.getClass();
        String mappedFieldName = null;
        Optional fieldAccessor = ec.getAccessor(whichOp);
        // Names starting with "tgis" are translated through the mapping table, for example
        // "tgisPOID" to "poid", while other names are used unchanged.
        if (fieldAccessor == null || !fieldAccessor.isPresent()) {
            // the mapping is only needed if no accessor is known yet or it is absent
            mappedFieldName = fieldName.startsWith("tgis") ?
                    mappedTGISFields.get(fieldName)
                    : fieldName;
        }

        if (fieldAccessor == null) {
            try {
                // Only fields declared on the object's own class are found; the field is cached
                // only when its accessible flag is already set, and otherwise nothing is cached
                // here and the getter path below runs.
                Field field = c.getDeclaredField(mappedFieldName);
                if (field.isAccessible()) {
                    fieldAccessor = Optional.of(field);
                    ec.setAccessor(whichOp, fieldAccessor);
                }
            } catch (NoSuchFieldException e) {
            }
        }

        if (fieldAccessor != null && fieldAccessor.isPresent()) {
            if (fieldAccessor.get() instanceof Field) {
                try {
                    // A cached Field is read directly from the object.
                    res = ((Field) fieldAccessor.get()).get(obj);
                } catch (IllegalAccessException iacex) {
                    throw new IllegalStateException("access restriction while accessing field " + fieldName, iacex);
                }
            } else {
                // A cached accessor that is not a Field is a Method found through a getter before;
                // executeMethod reuses it when no name is passed.
                res = executeMethod(ec, whichOp, obj, null, null, null);
            }
        } else {
            // try method
            String methodName = "get" + StringHelper.toFirstCharUpperCase(mappedFieldName);
            res = executeMethod(ec, whichOp, obj, methodName, null, null);
        }
        return res;
    }

    /**
     * The implementation uses caching of method accessors that point to attributes or attribute getters.
     * Caching takes place in the ExecutionContext.
     */
    private Object findValue(ExecutionContext ec, ExecutionContext.Select whichOp, String name, Object obj, Map<String, List> parameter) {
        Object res = null;
        Class[] paramTypes = null;
        Object[] newArgs = null;
        // A step ending in "()" is a method call; its arguments come from the parameter map under
        // the method name, for example "size()" looks up "size".
        if (name.endsWith("()")) {
            String methodName = name.substring(0, name.indexOf("("));

            List args = parameter == null ? null : parameter.get(methodName);
            if (args != null && args.size() > 0) {
                paramTypes = new Class[args.size()];
                newArgs = new Object[args.size()];
                int i = 0;
                for (Object arg : args) {
                    newArgs[i] = arg;
                    // Parameter types are the runtime classes of the arguments, so the method must
                    // declare exactly those types for the lookup to succeed.
                    paramTypes[i] = arg.getClass();
                    i++;
                }
            }

            res = executeMethod(ec, whichOp, obj, methodName, paramTypes, newArgs);
        } else {
            try {
                res = findField(ec, whichOp, obj, name);
            } catch (IllegalStateException exp) {
                // If reading the value fails on a one-element collection, the read is retried on
                // its only element.
                if (obj instanceof Collection && ((Collection) obj).size() == 1) {
                    Object newObj = ((List) obj).get(0);
                    res = findField(ec, whichOp, newObj, name);
                } else {
                    throw exp;
                }
            }
        }

        return res;
    }

    protected <T> List<T> order(List<T> ebosToOrder) {
        List<OrderingTerm> orderingTerms = new ArrayList<OrderingTerm>();
        for (String term : ordering) {
            // Each entry is split on whitespace into the path and a direction word; an entry with
            // only one token makes nextToken throw NoSuchElementException.
            StringTokenizer st = new StringTokenizer(term);
            String orderingField = st.nextToken();
            String sortRule = st.nextToken();
            OrderingTerm orderingTerm = new OrderingTerm(orderingField, OrderingDirection.valueOf(sortRule.toLowerCase()));
            orderingTerms.add(orderingTerm);
        }

        // A fresh ordering context per call caches accessors for this sort only; the list is
        // sorted in place and the same list is returned.
        quicksort(new ExecutionContext(orderingTerms), ebosToOrder);
        return ebosToOrder;
    }

    protected static Date stringToDate(String str, boolean time) {
        Date retval = null;
        DateFormat df;
        if (!time) {
            // Date only in the default locale's short style; when time is set, a medium date with
            // a short time is used instead.
            df = DateFormat.getDateInstance(DateFormat.SHORT);
        } else {
            df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        }
        try {
            retval = df.parse(str);
        } catch (ParseException pe) {
            log.debug(pe.getMessage());
            // Parse failures are logged at debug level and rethrown as IllegalArgumentException
            // naming the input.
            throw new IllegalArgumentException("Unable to parse string " + str + " to date " + pe.getMessage());
        }
        return retval;
    }

    protected static List<String> stringToList(String stringToParse, String separator) {
        List<String> result = new ArrayList<String>();
        String temp = stringToParse;
        int dotIndex = -1;

        // Splits on every occurrence of the separator: "a.b.c" gives ["a","b","c"], "a..b" gives
        // ["a","","b"] and a trailing separator adds an empty last piece. An empty string gives an
        // empty list, and a null string fails at length().
        for (int i = 0; i < temp.length(); i++) {
            int oldIndex = dotIndex + 1;
            dotIndex = temp.indexOf(separator, dotIndex + 1);

            if (dotIndex != -1) {
                result.add(temp.substring(oldIndex, dotIndex));
            } else {
                result.add(temp.substring(oldIndex));
                break;
            }
        }

        return result;
    }

    /*
    * Quicksort algorithm implementation.
    */

    private <T> void quicksort(ExecutionContext ec, List<T> objectsToSort) {
        int left = 0;
        // An empty list gives right = -1 and a single element gives right = 0, so the recursion
        // returns at once.
        int right = objectsToSort.size() - 1;
        quicksort(ec, objectsToSort, left, right);
    }

    private <T> void quicksort(ExecutionContext ec, List<T> objList, int left, int right) {
        if (left >= right) {
            return;
        }
        // the middle element is used as pivot
        swap(objList, left, (left + right) / 2);
        int last = left;
        for (int i = left + 1; i <= right; i++) {
            Object value1 = objList.get(i);
            Object value2 = objList.get(left);
            if (compare(ec, value1, value2) < 0) {
                last++;
                swap(objList, last, i);
            }
        }
        swap(objList, left, last);
        quicksort(ec, objList, left, last - 1);
        quicksort(ec, objList, last + 1, right);
    }


    private int compare(ExecutionContext ec, Object obj1, Object obj2) {
        int retval = 0;
        ExecutionContext termContext = ec;
        // Terms are tried in order, and the first term whose values differ decides. With terms
        // [name ascending, version descending] and equal names, a version comparison of 1 becomes
        // -1. Equal values for all terms give 0.
        for (OrderingTerm orderingTerm : ec.getOrderingTerms()) {
            // The n-th term uses the n-th node of the subContext2 chain; the chain is created on
            // the first comparison and reused by later ones, so each term keeps its own cached
            // accessors.
            termContext = termContext.getSubContext2();
            if (termContext.operandTerms1 == null) termContext.operandTerms1 = stringToList(orderingTerm.getExpr(), ".");
            OrderingDirection sortRule = orderingTerm.getDir();
            Object value1 = evaluateOperand(termContext, ExecutionContext.Select.Op1, obj1, null);
            Object value2 = evaluateOperand(termContext, ExecutionContext.Select.Op1, obj2, null);
            // Values at the ordering path must be Comparable with each other, such as two strings
            // or two dates.
            int compValue = ((Comparable) value1).compareTo(value2);
            if (compValue == 0) continue;

            if (sortRule == OrderingDirection.ascending) retval = compValue;
            else if (sortRule == OrderingDirection.descending) retval = -1 * compValue;
            else {
                throw new IllegalArgumentException("unknown ordering " + sortRule + " requested");
            }
            break;
        }

        return retval;
    }

    private <T> void swap(List<T> listOfObjects, int i, int j) {
        T tmp = listOfObjects.get(i);
        listOfObjects.set(i, listOfObjects.get(j));
        listOfObjects.set(j, tmp);
    }

}
