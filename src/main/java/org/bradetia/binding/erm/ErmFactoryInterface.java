/*
 * Restates ModelFactory's creation methods for this package. Each create overload returns the
 * caller's requested BoundObjectInstance subtype X, built inside the given ObjectSet from an id, a
 * POID, an id with name and collection name, or a template.
 */
package org.bradetia.binding.erm;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.ModelFactory;
import org.bradetia.binding.POID;
import org.bradetia.jeb.ObjectSet;

public interface ErmFactoryInterface extends ModelFactory {

    @Override
    <X extends BoundObjectInstance> X create(Class<X> type, ObjectSet objectSet, String id);

    @Override
    <X extends BoundObjectInstance> X create(Class<X> type, ObjectSet objectSet, POID poid, String id);

    @Override
    <X extends BoundObjectInstance> X create(Class<X> type, ObjectSet objectSet, String id, String name, String collectionName);

    @Override
    <X extends BoundObjectInstance> X create(Class<X> type, ObjectSet objectSet, POID poid);

    /**
     * The template is typed as the same X that is returned, and the boolean copy travels with it;
     * the overload at 303 differs only by taking no id or collection name.
     */
    @Override
    <X extends BoundObjectInstance> X create(Class<X> type, ObjectSet objectSet, String id, X template, String collectionName, boolean copy);

    @Override
    <X extends BoundObjectInstance> X create(Class<X> type, ObjectSet objectSet, X template, boolean copy);

    /**
     * As an interface field, schemaVersion is implicitly public, static and final, so every
     * implementing factory shares this one revision string.
     */
    String schemaVersion = "$Revision: 1cd1638f6314 $";
}
