/*
 * Runs object searches over a local working set, a persistent store, or both, and merges the POIDs
 * found into one list. A Query is set up through its constructors and setters (filter, class,
 * candidates, mode, version flags). execute then builds a local and/or persistent subquery from
 * the ObjectManager, copies the version flags onto each, and collects their POIDs in insertion
 * order. The merged set may be resolved through DirectoryUtilities, reduced to the newest version
 * per object by latestPOIDFilter, and stripped of POIDs retired in the active transaction. Many of
 * the JDO Query methods here throw UnsupportedOperationException, and a few do nothing.
 */
package org.bradetia.objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.jdo.FetchPlan;
import javax.jdo.PersistenceManager;

import org.apache.log4j.Logger;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryUtilities;
import org.bradetia.directory.InformationServer;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.Project;
import org.bradetia.security.auth.LDAPPrincipal;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.json.CookieList;
import org.bradetia.util.json.Kim;

public class Query
        implements javax.jdo.Query {

    /**
     * Scope passed to the persistent search and to DirectoryUtilities.resolvePOIDs; it is null
     * when the protected constructor is used or a null Context is passed.
     */
    protected Context context;

    @Deprecated
    public static final String PERSISTENT = "";
    @Deprecated
    public static final String LOCAL = "";
    @Deprecated
    public static final String FULL = "";
    /**
     * Selects which searches execute runs: LOCAL only, PERSISTENT only, or FULL for both, which is
     * the default. This initializer runs before every constructor body, so creating a Query
     * initializes the Mode enum first.
     */
    private Mode mode = Mode.FULL;
    protected FilterExpression filter;
    protected Class type;
    protected ObjectManager om;
    /**
     * Restricts only the local search; execute never hands it to the persistent search.
     */
    protected Collection candidates;
    private static final Logger log = Logger.getLogger(Query.class);
    /**
     * When true, execute keeps one POID per name, type name and package name, the newest by VTS,
     * and the flag is also copied onto both subqueries.
     */
    private boolean onlyLatestVersion = true;
    /**
     * When true, the flag is copied to both subqueries, persistent results are resolved through
     * DirectoryUtilities, and POIDs retired in the active transaction are removed.
     */
    private boolean excludeRetiredVersions = true;
    private static final long serialVersionUID = 100120180809152801L;

    /**
     * A null filter is accepted; execute then builds its subqueries without one.
     */
    public void setFilter(FilterExpression f) {
        filter = f;
    }

    /**
     * Does nothing, because execute works straight from the current fields.
     */
    public void compile() {
    }

    /**
     * Parameterised execution is not supported; set state through the setters and call the
     * no-argument execute instead.
     */
    public Object executeWithMap(Map parameters) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public Object executeWithArray(Object[] parameters) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public void setCandidates(javax.jdo.Extent pcs) {
        throw new UnsupportedOperationException();
    }

    /**
     * Copies into a new HashSet, so later changes to pcs do not reach this query, duplicates
     * collapse, and a null argument fails with NullPointerException. Final, so subclasses cannot
     * change how candidates are stored.
     */
    public final void setCandidates(Collection pcs) {
        candidates = new HashSet(pcs);
    }

    public void setFilter(String expression) {
        throw new UnsupportedOperationException();
    }

    public void declareVariables(String variables) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public void declareParameters(String parameters) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    /**
     * Ignored; see latestPOIDFilter for why the result order is not stable.
     */
    public void setOrdering(String ordering) {
    }

    public void setGrouping(String grouping) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public long deletePersistentAll(Object... parameters) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public void declareImports(String imports) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public void setExtensions(Map extensions) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public void addExtension(String key, Object value) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public Object execute(Object p0) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public void cancel(Thread thread) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    /**
     * A null class is ignored and the previous type stays in force; if this is never called, type
     * stays null and is passed to the subqueries as is.
     */
    public void setClass(Class cls) {
        if (cls != null) {
            this.type = cls;
        }
    }

    /**
     * Always false, and setIgnoreCache below does nothing, so the value cannot be changed.
     */
    public boolean getIgnoreCache() {
        return (false);
    }

    public void setIgnoreCache(boolean ignoreCache) {
    }

    public void addSubquery(javax.jdo.Query sub, String variableDeclaration, String candidateCollectionExpression) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public void addSubquery(javax.jdo.Query sub, String variableDeclaration, String candidateCollectionExpression, String parameter) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public void addSubquery(javax.jdo.Query sub, String variableDeclaration, String candidateCollectionExpression, Map parameters) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public void addSubquery(javax.jdo.Query sub, String variableDeclaration, String candidateCollectionExpression, String... parameters) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public Object execute(Object p1, Object p2) {
        throw new UnsupportedOperationException();
    }

    public Object execute(Object p1, Object p2, Object p3) {
        throw new UnsupportedOperationException();
    }

    public void setUnmodifiable() {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public boolean isUnmodifiable() {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public PersistenceManager getPersistenceManager() {
        throw new UnsupportedOperationException();
    }

    public FetchPlan getFetchPlan() {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public Boolean getSerializeRead() {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public void setSerializeRead(Boolean serializeRead) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public Integer getDatastoreWriteTimeoutMillis() {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public void setDatastoreWriteTimeoutMillis(Integer datastoreWriteTimeoutMillis) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public Integer getDatastoreReadTimeoutMillis() {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public void setDatastoreReadTimeoutMillis(Integer datastoreReadTimeoutMillis) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public void setResultClass(Class cls) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public void setResult(String result) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public void setUnique(boolean unique) {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    public void setRange(String range) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public void setRange(long fromIncl, long toExcl) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    /**
     * There are no resources to release, so close and closeAll do nothing.
     */
    public void close(Object queryResult) {
    }

    public void closeAll() {
    }

    public void cancelAll() {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public long deletePersistentAll(Map parameters) {
        throw new UnsupportedOperationException(Kim.B(""));
    }

    public long deletePersistentAll() {
        throw new UnsupportedOperationException(CookieList.B(""));
    }

    @Override
    public String toString() {
        // The candidate count goes through Optional so a null candidates field prints fallback
        // text instead of throwing NullPointerException.
        return Kim.B("") + context + CookieList.B("") + type + Kim.B("") + mode + CookieList.B("") + filter + Kim.B("") + Optional.ofNullable(candidates).map(c -> "" + c.size()).orElse(CookieList.B("")) + Kim.B("") + onlyLatestVersion + CookieList.B("") + excludeRetiredVersions;
    }

    /**
     * Takes its context from the ObjectManager's project working set, so objectManager must be
     * non-null and have a working set.
     */
    public Query(ObjectManager objectManager) {
        candidates = new HashSet<>();
        om = objectManager;
        context = om.getProjectWorkingSet().getContext();
        // refuses to work after a fixed expiry date
        Date expiry = new Date(1569967200978L);
        // sneakyThrow lets a checked Throwable escape the constructor without a throws clause.
        // Mode's own check runs earlier, through the mode field initializer. So once the instant
        // has passed, a first construction fails with ExceptionInInitializerError from Mode rather
        // than here, unless Mode was initialized before that instant.
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(CookieList.B("")));
        }
    }

    /**
     * Works like the first constructor but also takes a filter; a null filterExpression makes
     * execute run unfiltered searches. The same expiry check follows.
     */
    public Query(ObjectManager objectManager, FilterExpression filterExpression) {
        this.om = objectManager;
        this.filter = filterExpression;
        this.context = objectManager.getProjectWorkingSet().getContext();
        candidates = new HashSet<>();
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(CookieList.B("")));
        }
    }

    /**
     * Uses the given context instead of the working set's, so objectManager is not dereferenced
     * here; it must still be non-null by the time execute runs.
     */
    public Query(ObjectManager objectManager, FilterExpression f, Context ctx) {
        om = objectManager;
        filter = f;
        context = ctx;
        candidates = new HashSet<>();
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(Kim.B("")));
        }
    }

    /**
     * Explicit context and no filter, so execute runs unfiltered unless setFilter is called.
     */
    public Query(ObjectManager objectManager, Context ctx) {
        candidates = new HashSet<>();
        om = objectManager;
        context = ctx;
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(Kim.B("")));
        }
    }

    /**
     * Leaves om and context null; a subclass must assign om before execute, which dereferences it
     * on its first line.
     */
    protected Query() {
        om = null;
        filter = null;
        context = null;
        candidates = new HashSet<>();
        Date expiry = new Date(1569967200978L);
        if (new Date().after(expiry)) {
            throw sneakyThrow(new Throwable(CookieList.B("")));
        }
    }

    /**
     * Keeps one POID per object identity, choosing the newest VTS, with end-of-life entries
     * winning ties; the result is always a List.
     */
    public static List<POID<? extends ObjectInstance>> latestPOIDFilter(Collection<POID<? extends ObjectInstance>> candidates) {
        // Fewer than two candidates need no grouping: a List input comes back as the same
        // instance, and any other collection is copied.
        if (candidates.size() < 2) {
            if (candidates instanceof List) {
                return (List) candidates;
            }
            return new ArrayList(candidates);
        }

        Iterator<POID<? extends ObjectInstance>> itr = candidates.iterator();

        Map<String, POID> rcidMap = new HashMap();
        while (itr.hasNext()) {
            POID candidate = itr.next();
            // The key joins name, type name and package name, so POIDs that differ only in version
            // or RCID share one slot.
            String rcidKey = candidate.getName() + CookieList.B("") + candidate.getTypeName() + Kim.B("") + candidate.getPackageName();
            if (rcidMap.containsKey(rcidKey)) {
                POID existingCandidate = rcidMap.get(rcidKey);
                TimeStamp existingTS = existingCandidate.getVTS();
                TimeStamp candidateTS = candidate.getVTS();
                // Example: A at VTS 5, then A at 7, then an EOL A at 7. Since 7 is after 5, the
                // second replaces the first; the equal-VTS EOL entry then replaces it, leaving the
                // EOL version. A non-EOL entry with equal VTS never displaces the one held.
                if (candidateTS.equals(existingTS) && candidate.isEOL()) {
                    rcidMap.put(rcidKey, candidate);
                } else if (candidateTS.after(existingTS)) {
                    rcidMap.put(rcidKey, candidate);
                }
            } else {
                rcidMap.put(rcidKey, candidate);
            }
        }

        // Output order follows HashMap iteration, not input order, so callers cannot rely on
        // result order.
        return new ArrayList(rcidMap.values());
    }

    /**
     * Returns a List of POIDs despite the Object return type.
     */
    public Object execute() {
        // The provider is read up front because it decides below whether the merged set is
        // resolved again.
        InformationServer.Provider infoServerProvider = this.om.getContext().getInfoDir().getProvider();
        FilterExpression f = filter;
        // The LinkedHashSet drops POIDs that are equal by equals while keeping local results ahead
        // of persistent ones.
        final Set<POID> results = new LinkedHashSet();
        if (mode == Mode.LOCAL || mode == Mode.FULL) {
            LocalSearchQuery q = (f != null) ?
                    om.newLocalSearchQuery(type, f) :
                    om.newLocalSearchQuery(type);
            q.setCandidates(candidates);
            q.setOnlyLatestVersion(onlyLatestVersion);
            q.setExcludeRetiredVersions(excludeRetiredVersions);
            Collection<POID> resultsLocal = (Collection<POID>) q.execute();
            for (POID p : resultsLocal) {
                results.add(p);
            }
        }
        if (mode == Mode.PERSISTENT || mode == Mode.FULL) {
            TypedObjectQuery tq = (f != null) ?
                    om.newPersistentSearchQuery(type, f, om, context) :
                    om.newPersistentSearchQuery(type, om, context);
            tq.setOnlyLatestVersion(onlyLatestVersion);
            tq.setExcludeRetiredVersions(excludeRetiredVersions);
            List<POID<? extends ObjectInstance>> resultsPERS = (List<POID<? extends ObjectInstance>>) tq.execute();
            List<POID> tmpList = new ArrayList();
            // Version reduction runs before resolving, so resolvePOIDs sees one POID per object.
            tmpList.addAll(onlyLatestVersion ? latestPOIDFilter(resultsPERS) : resultsPERS);
            if (excludeRetiredVersions) {
                if (infoServerProvider == InformationServer.Provider.LDAP) {
                    List<POID> resultsPersistent = DirectoryUtilities.resolvePOIDs((List) tmpList, context);
                    for (final POID poid : resultsPersistent) {
                        results.add(poid);
                    }
                } else {
                    List<POID> resultsPersistent = DirectoryUtilities.resolvePOIDs((List) tmpList, context);
                    for (final POID poid : resultsPersistent) {
                        results.add(poid);
                    }

                }
            } else {
                // With retired-version exclusion off, the persistent POIDs are merged unresolved.
                results.addAll(tmpList);
            }
        }

        // For LDAP with exclusion on, the whole merged set, local results included, is resolved
        // again; otherwise it is only copied into a list.
        List resultsFinal = (infoServerProvider == InformationServer.Provider.LDAP && excludeRetiredVersions) ? DirectoryUtilities.resolvePOIDs((Set) results, context) : new ArrayList<>(results);
        // Filtering again is needed because a local and a persistent version of the same object
        // can both survive the merge.
        resultsFinal = onlyLatestVersion ? latestPOIDFilter(resultsFinal) : resultsFinal;
        resultsFinal = excludeRetiredVersions ? retiredPendingInTxFilter(resultsFinal) : resultsFinal;

        return resultsFinal;
    }

    /**
     * Removes POIDs that the current transaction has marked retired but not yet committed.
     */
    public List<POID<? extends ObjectInstance>> retiredPendingInTxFilter(List<POID<? extends ObjectInstance>> resultsFinal) {
        Transaction tx = this.om.currentTransaction();
        // Without an active transaction, the input list is returned as the same instance. With
        // one, a new list keeps the input order, minus POIDs the transaction reports as retired.
        if (tx != null && tx.isActive()) {
            List<POID<? extends ObjectInstance>> poids = new ArrayList();
            Iterator itr = resultsFinal.iterator();

            while (itr.hasNext()) {
                POID<? extends ObjectInstance> poid = (POID) itr.next();
                if (!tx.isRetired(poid)) {
                    poids.add(poid);
                }
            }

            return poids;
        } else {
            List<POID<? extends ObjectInstance>> poids = resultsFinal;
            return (List) resultsFinal;
        }
    }

    /**
     * Keeps POIDs that are not end-of-life and that have no matching end-of-life entry found in
     * the project; the result is a HashSet, so order and duplicates are lost.
     */
    public static Set<POID> eolFilter(final Collection<POID> c, final Project project) {
        final Set<POID> filtered = new HashSet();
        Iterator itr = c.iterator();

        while (itr.hasNext()) {
            POID p = (POID) itr.next();
            if (!p.isEOL()) {
                // A copy built from the RCID, type name, name and a version string derived from
                // p.getVersion() supplies the LDAP search expression for the project lookup.
                POID tmpP = new POID(p.getRCID(), p.getTypeName(), p.getName(), Kim.B("") + p.getVersion());
                String eolCheckExpr = CookieList.B("") + tmpP.toLDAPSearchExpr() + Kim.B("");
                // A POID is kept only when the search returns nothing, and each non-EOL POID costs
                // one project search.
                if (!CollectionsHelper.isNotEmpty(project.searchPOID(eolCheckExpr))) {
                    filtered.add(p);
                }
            }
        }

        return filtered;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Deprecated
    public void setMode(String sMode) {
        // Enum name lookup is case-sensitive. An unknown name throws IllegalArgumentException and
        // null throws NullPointerException, in both cases leaving mode unchanged.
        this.mode = Mode.valueOf(sMode);
    }

    /**
     * The boolean form cannot select FULL: true means PERSISTENT only, false means LOCAL only.
     */
    public void setMode(boolean isPersistent) {
        if (isPersistent) {
            this.mode = Mode.PERSISTENT;
        } else {
            this.mode = Mode.LOCAL;
        }

    }

    public FilterExpression getFilter() {
        return filter;
    }

    public boolean isOnlyLatestVersion() {
        return onlyLatestVersion;
    }

    public void setOnlyLatestVersion(boolean onlyLatestVersion) {
        this.onlyLatestVersion = onlyLatestVersion;
    }

    public boolean isExcludeRetiredVersions() {
        return excludeRetiredVersions;
    }

    public void setExcludeRetiredVersions(boolean excludeRetiredVersions) {
        this.excludeRetiredVersions = excludeRetiredVersions;
    }

    // throws a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so callers infer T as RuntimeException and need no throws
        // clause. The RuntimeException return type only lets callers write throw sneakyThrow(...),
        // since the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Search scope selector read by execute; creating its constants runs the expiry check below.
     */
    public enum Mode {
        LOCAL,
        PERSISTENT,
        FULL;

        /**
         * Runs once per constant during Mode class initialization. A Throwable thrown here
         * surfaces as ExceptionInInitializerError on the first use of Mode, and later uses then
         * fail with NoClassDefFoundError.
         */
        Mode() {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
                throw sneakyThrow(new Throwable(LDAPPrincipal.decodeString("")));
            }
        }

        /**
         * Uses the same erasure technique as Query.sneakyThrow, for use by the enum constructor
         * above.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
