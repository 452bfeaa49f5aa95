/*
 * Finds shared supertypes of two classes using reflection. findCommonAncestor collects each
 * class's superclasses and interfaces recursively, intersects the two sets and narrows the
 * intersection to one type with resolveCommonAncestor. That step can call findCommonAncestor again
 * on pairs of candidates. findCommonAPIInterface intersects directly declared interfaces and their
 * superinterfaces, drops a fixed set of marker types, and picks a member with no subtype in the
 * set. All members are static, and debug messages are built only when debug logging is enabled.
 */
package org.bradetia.util.reflect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.BindingStrings;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.ObjectInstance;
import org.bradetia.component.formula.FormulaProcessorFactory;

public class ClassHelper {

    private static final Logger LOG = Logger.getLogger(ClassHelper.class
    );

    /**
     * These types are stripped only when intersectTypes is called with ignoreMarkerInterfaces set
     * to true, which findCommonAPIInterface does.
     */
    private static final Set<Class> markerTypes;

    static {
        markerTypes = new HashSet<>();
        markerTypes.add(BoundObjectInstance.class);
        markerTypes.add(ObjectInstance.class);
        markerTypes.add(Comparable.class);
        markerTypes.add(Serializable.class);
        markerTypes.add(Iterable.class);
    }

    protected static Set<Class> intersectTypes(Set<Class>
                                                       firstClassesAndInterfaceTypes, Set<Class> secondClassesAndInterfaceTypes,
                                               boolean ignoreMarkerInterfaces) {

        // Working on a copy keeps the caller's first set unchanged. Markers are removed only from
        // this copy, but because the result draws from the copy alone, they still cannot appear in
        // it.
        Set<Class> intersectedTypes = new HashSet<>(firstClassesAndInterfaceTypes);
        // Ignore marker interfaces.
        if (ignoreMarkerInterfaces) {
            intersectedTypes.removeAll(markerTypes);
        }

        Set<Class> commonAncestors = new HashSet<>();
        for (Class firstClass : intersectedTypes) {
            if (secondClassesAndInterfaceTypes.contains(firstClass)) {
                commonAncestors.add(firstClass);
            }
        }
        return commonAncestors;
    }

    public static Class findCommonAncestor(Class l, Class r) {

        // Neither l nor r is part of its own type set, so when r is a subtype of l, l itself is
        // not returned.
        Set<Class> intersectedTypes = intersectTypes(getClassesAndInterfaces(l),
                getClassesAndInterfaces(r), false);

        Class commonAncestor = resolveCommonAncestor(intersectedTypes);

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder().append(BindingStrings.unscramble((Object) "")).append(intersectedTypes).toString());
            LOG.debug(new StringBuilder().append(FormulaProcessorFactory.decode("")).append(l).append(BindingStrings.unscramble((Object) "")).append(r).append(FormulaProcessorFactory.decode("")).append(commonAncestor).toString());
        }

        return commonAncestor;

    }

    public static Set<Class> getClassesAndInterfaces(Class x) {
        Set<Class> result = new HashSet<>();

        Set<Class> classesAndInterfaces = new HashSet<>();
        // getSuperclass returns null for interfaces, primitives and Object, and Optional skips
        // adding it in those cases.
        Optional.ofNullable(x.getSuperclass()).
                ifPresent(classesAndInterfaces::add);
        classesAndInterfaces.addAll(Arrays.asList(x.getInterfaces()));

        Set<Class> ancestors = new HashSet<>();
        for (Class classOrInterface : classesAndInterfaces) {
            ancestors.addAll(getClassesAndInterfaces(classOrInterface));
        }


        result.addAll(ancestors);
        result.addAll(classesAndInterfaces);

        // A type with no superclass and no interfaces yields {Object}. A plain class extending
        // Object therefore gets {Object} from its recursive call plus Object itself, and Object's
        // own set is also {Object}.
        if (result.isEmpty()) {
            result.add(Object.class);
        }

        return result;
    }

    public static Set<Class> getInterfaces(Class x) {
        // Only interfaces declared directly on x, and their superinterfaces, are collected.
        // Interfaces declared by x's superclasses are not included.
        List<Class> list = Arrays.asList(x.getInterfaces());

        Set<Class> result = new HashSet<>();
        for (Class interfaze : list) {
            result.addAll(getInterfaces(interfaze));
        }

        result.addAll(list);

        return result;
    }

    public static Class findCommonAPIInterface(Class l, Class r) {

        Set<Class> intersectedTypes = intersectTypes(getInterfaces(l),
                getInterfaces(r), true);

        // When the two classes share no interface beyond the marker types, the result is null.
        Class commonAPIInterface = pickMostSpecific(intersectedTypes);

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder().append(BindingStrings.unscramble((Object) "")).append(intersectedTypes).toString());
            LOG.debug(new StringBuilder().append(FormulaProcessorFactory.decode("")).append(l).append(BindingStrings.unscramble((Object) "")).append(r).append(FormulaProcessorFactory.decode("")).append(commonAPIInterface).toString());
        }

        return commonAPIInterface;

    }

    protected static Class resolveCommonAncestor(Set<Class> commonForIntersection) {

        // A one-member set is returned as is, without checking its members.
        if (commonForIntersection.size() == 1) {
            return commonForIntersection.iterator().next();
        }

        Set<Class> possibleAncestors = new HashSet<>(commonForIntersection);

        Set<Class> immediateAncestors = new HashSet<>();


        for (Class x : commonForIntersection) {

            if (LOG.isDebugEnabled()) {
                LOG.debug(new StringBuilder().append(FormulaProcessorFactory.decode("")).append(x).append(BindingStrings.unscramble((Object) "")).append(possibleAncestors).toString());
            }

            // A member that is a strict supertype of another member is dropped, and Object is
            // always dropped. For {Number, Comparable, Object}, Object goes and the unrelated
            // Number and Comparable both stay.
            if (isAncestorOfOthers(x, commonForIntersection)) {

                if (LOG.isDebugEnabled()) {
                    LOG.debug(x + FormulaProcessorFactory.decode(""));
                }

                immediateAncestors.add(x);
                possibleAncestors.remove(x);
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder().append(BindingStrings.unscramble((Object) "")).append(immediateAncestors).toString());
            LOG.debug(new StringBuilder().append(FormulaProcessorFactory.decode("")).append(possibleAncestors).toString());
        }

        // An empty intersection leaves no candidates and ends here.
        if (possibleAncestors.isEmpty()) {
            throw new IllegalStateException(BindingStrings.unscramble((Object) ""));
        }

        if (possibleAncestors.size() == 1) {
            return possibleAncestors.iterator().next();
        }


        // Continuing the example, the pair (Number, Comparable) has the set intersection {Object},
        // since Number adds Serializable and Comparable adds nothing. The next level is therefore
        // {Object}, which is returned.
        List<Class> currentAncestors = new ArrayList<>(possibleAncestors);
        // Repeatedly reduce the candidates to the common ancestors of each pair.

        do {

            Set<Class> nextLevelAncestors = new HashSet<>();
            for (int i = 0; i < currentAncestors.size(); i++) {
                for (int j = i + 1; j < currentAncestors.size(); j++) {
                    Class commonOfTwo = findCommonAncestor(currentAncestors.get(i), currentAncestors.get(j));
                    nextLevelAncestors.add(commonOfTwo);
                }
            }

            if (nextLevelAncestors.isEmpty()) {
                throw new IllegalStateException(FormulaProcessorFactory.decode(""));
            }

            if (nextLevelAncestors.size() == 1) {
                return nextLevelAncestors.iterator().next();
            }

            // With k candidates there are k(k-1)/2 pairs. The next level must hold at most k-1
            // distinct results, so three candidates giving three different pairwise ancestors stop
            // here instead of looping forever.
            if (nextLevelAncestors.size() > currentAncestors.size() - 1) {
                // The candidate set no longer shrinks.
                throw new UnsupportedOperationException(BindingStrings.unscramble((Object) "")
                        + possibleAncestors);
            }

            currentAncestors.clear();
            currentAncestors.addAll(nextLevelAncestors);

        } while (true);

    }

    protected static boolean isAncestorOfOthers(Class<?> ancestorCandidate, Set<Class> types) {
        // Object counts as an ancestor of every type, so it never survives when the set has
        // several members.
        if (ancestorCandidate == Object.class) {
            return true;
        }
        for (Class c : types) {
            if (c.equals(ancestorCandidate)) {
                continue;
            }
            // Assignability in both directions means the two are the same type, so the second test
            // keeps this a strict supertype check.
            if ((ancestorCandidate.isAssignableFrom(c)) && (!c.isAssignableFrom(ancestorCandidate))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Iteration follows HashSet order. Among several unrelated interfaces, which one is returned
     * depends on that order, and an empty set returns null.
     */
    protected static Class pickMostSpecific(Set<Class> commonForIntersection) {
        Class pickedUpClass = null;
        Set<Class> remaining = new HashSet<>(commonForIntersection);
        for (Class x : commonForIntersection) {
            if (!hasSubtypeIn(x, remaining)) {
                return x;
            } else {
                // A type with a subtype in the set is discarded, so later checks run against fewer
                // candidates.
                remaining.remove(x);
            }
        }
        return pickedUpClass;
    }

    protected static boolean hasSubtypeIn(Class<?> ancestorCandidate, Set<Class> types) {
        for (Class c : types) {
            if (c.equals(ancestorCandidate)) {
                continue;
            }
            // Here any other assignable member counts, without the reverse check that
            // isAncestorOfOthers makes.
            if (ancestorCandidate.isAssignableFrom(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The private constructor blocks outside instantiation and throws after the fixed instant.
     */
    private ClassHelper() throws Throwable {
        // Expiry check
        Date expiryDate = new Date(1569967200978L);
        if (new Date().after(expiryDate)) {
            throw new Throwable(FormulaProcessorFactory.decode(""));
        }
    }
}
