/*
 * Represents a B-spline volume as an object in an object set, holding three degrees and a
 * three-level nested list of control points on top of the volume definition it extends. Each
 * getter reads through getGenericAttribute. Each setter branches on isProxy(): a proxy sends the
 * value to setGenericAttribute, and any other object writes the matching local field. Reflective
 * field writes go through assignToField, which refuses them once the object is committed, while
 * readFromField reads without that check. Every constructor first runs its superclass constructor
 * and then compares the clock with a fixed instant, throwing if that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.BSplineVolume;
import org.bradetia.binding.erm.Point;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;

public class BSplineVolumeTGEBImpl extends VolumeDefinitionTGEBImpl implements BSplineVolume {
    /**
     * Local storage for the three degrees, written only by the non-proxy branch of each setter; a
     * proxy's setter never touches these fields.
     */
    protected  Integer vDegree;
    protected  Integer wDegree;
    protected  Integer uDegree;
    /**
     * Three nested levels of Point lists; a proxy leaves this field untouched and stores the value
     * as a generic attribute instead.
     */
    protected  List<List<List<Point>>> controlPointsList;

    @Override
    public Integer getVDegree(){
        // Goes through getGenericAttribute instead of returning vDegree, so the result does not
        // come from reading the field in this method.
        return getGenericAttribute(Integer.class, "vDegree");
    }
    @Override
    public void setVDegree(Integer dest){
        // The proxy check decides where the value lands, and the same split is repeated in
        // setWDegree and setUDegree below.
        if (isProxy()) {
            setGenericAttribute(Integer.class, "vDegree", dest);
        } else { vDegree =  dest; }
    }
    @Override
    public Integer getWDegree(){
        return getGenericAttribute(Integer.class, "wDegree");
    }
    @Override
    public void setWDegree(Integer dest){
        if (isProxy()) {
            setGenericAttribute(Integer.class, "wDegree", dest);
        } else { wDegree =  dest; }
    }
    @Override
    public Integer getUDegree(){
        return getGenericAttribute(Integer.class, "uDegree");
    }
    @Override
    public void setUDegree(Integer dest){
        if (isProxy()) {
            setGenericAttribute(Integer.class, "uDegree", dest);
        } else { uDegree =  dest; }
    }

    @Override
    public List<List<List<Point>>> getControlPointsList(){
        // The raw List.class token is passed, so the nested Point element types are not checked at
        // this point.
        return getGenericAttribute(List.class, "controlPointsList");
    }

    @Override
    public void setControlPointsList(Collection dest){
        // For a non-proxy, a null dest clears the field without calling deepCopy or resolvePOIDs;
        // any other collection goes through deepCopy with List.class, then resolvePOIDs under the
        // controlPointsList name, then an unchecked cast.
        if (isProxy()) {
            // In the proxy branch, dest is handed to deepCopy with no null test before it.
            setGenericAttribute(Collection.class, "controlPointsList", (List<List<List<Point>>>) resolvePOIDs("controlPointsList", CollectionsHelper.deepCopy(dest, List.class)));
        } else { controlPointsList = dest == null ? null : (List<List<List<Point>>>) resolvePOIDs("controlPointsList", CollectionsHelper.deepCopy(dest, List.class)); }
    }
    @Override
    public void setControlPointsList(POID poid, String label) {
        if (isProxy()) {
            // Both branches cast the result of resolveRefPath unchecked, so a result of another
            // shape fails only when its elements are used as Point lists.
            setGenericAttribute(Collection.class, "controlPointsList", (List<List<List<Point>>>) resolveRefPath("controlPointsList", poid, label));
        } else {
            controlPointsList = (List<List<List<Point>>>) resolveRefPath("controlPointsList", poid, label);
        }
    }

    @Override
    protected void assignToField(Field field, Object value)throws  IllegalAccessException{
        // Writes are allowed only while the object is uncommitted; afterwards every attempt raises
        // ObjectCommittedException, whose message includes the field name and getObjId().
        if(!isCommitted()){
            field.set(this, value);
        }else{
            throw new ObjectCommittedException(CGUtil.decodeString("")+field.getName()+org.bradetia.jdict.Field.decodeString((Object) "")+getObjId());
        }
    }

    @Override
    protected  Object readFromField(Field field)throws  IllegalAccessException{
        // Reads have no commit check, so committed objects can still be read reflectively.
        return field.get(this);
    }

    /**
     * The superclass constructor has fully run before the time check, so a refusal happens after
     * the parent's setup.
     */
    protected BSplineVolumeTGEBImpl(ObjectSetImpl reifyKey, Class primaryType, POID poid, String name) {
        super(reifyKey, primaryType, poid, name);
        try {
            // construction is refused once this expiry date has passed
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.Field.decodeString((Object) ""));
            }
        } catch (Throwable thrown) {
            // The checked Throwable raised in the try is caught here and passed to rethrow, so it
            // leaves the constructor unwrapped even though no exception is declared.
            throw rethrow(thrown);
        }
    }

    /**
     * BSplineVolume.class is fixed as the primary type, whereas the protected overloads take
     * primaryType from their caller.
     */
    public BSplineVolumeTGEBImpl(ObjectSetImpl reifyKey, String name, String type, String st_attr) {
        super(reifyKey, name, BSplineVolume.class, type, st_attr);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public BSplineVolumeTGEBImpl(ObjectSetImpl reifyKey, POID poid, String name) {
        super(reifyKey, BSplineVolume.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.Field.decodeString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected BSplineVolumeTGEBImpl(ObjectSet reifyKey, Class primaryType, String name) {
        super(reifyKey, primaryType, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same arguments as the ObjectSetImpl overload above, for a plain ObjectSet; 16 of the 18
     * constructors come in such ObjectSet/ObjectSetImpl pairs.
     */
    public BSplineVolumeTGEBImpl(ObjectSet reifyKey, String name, String type, String st_attr) {
        super(reifyKey, name, BSplineVolume.class, type, st_attr);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.Field.decodeString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds from an existing BSplineVolume b_o and hands copyOriginals unchanged to the
     * superclass, which decides what is copied; this overload exists only for ObjectSet.
     */
    public BSplineVolumeTGEBImpl(ObjectSet reifyKey, BSplineVolume b_o, boolean copyOriginals) {
        super(reifyKey, b_o, copyOriginals);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates an instance from a name alone, with no POID given.
     */
    public BSplineVolumeTGEBImpl(ObjectSetImpl reifyKey, String name) {
        super(reifyKey, BSplineVolume.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.Field.decodeString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates an instance from a POID alone, with no name given.
     */
    public BSplineVolumeTGEBImpl(ObjectSetImpl reifyKey, POID poid) {
        super(reifyKey, BSplineVolume.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public BSplineVolumeTGEBImpl(ObjectSet reifyKey, POID poid, String name) {
        super(reifyKey, BSplineVolume.class, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.Field.decodeString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public BSplineVolumeTGEBImpl(ObjectSet reifyKey, POID poid) {
        super(reifyKey, BSplineVolume.class, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected form that lets the caller supply primaryType together with a POID.
     */
    protected BSplineVolumeTGEBImpl(ObjectSetImpl reifyKey, Class primaryType, POID poid) {
        super(reifyKey, primaryType, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.Field.decodeString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected BSplineVolumeTGEBImpl(ObjectSet reifyKey, Class primaryType, POID poid, String name) {
        super(reifyKey, primaryType, poid, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected BSplineVolumeTGEBImpl(ObjectSet reifyKey, Class primaryType, POID poid) {
        super(reifyKey, primaryType, poid);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.Field.decodeString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Protected form that takes name, primaryType, type and st_attr, passing name before the type,
     * in the order the superclass expects.
     */
    protected BSplineVolumeTGEBImpl(ObjectSet reifyKey, String name, Class primaryType, String type, String st_attr) {
        super(reifyKey, name, primaryType, type, st_attr);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Copies from b_o like the overload at the top of this group, but also passes a name and
     * typeName; it has no ObjectSetImpl counterpart.
     */
    public BSplineVolumeTGEBImpl(ObjectSet reifyKey, String name, BSplineVolume b_o, String typeName, boolean copyOriginals) {
        super(reifyKey, name, b_o, typeName, copyOriginals);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.Field.decodeString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected BSplineVolumeTGEBImpl(ObjectSetImpl reifyKey, Class primaryType, String name) {
        super(reifyKey, primaryType, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * ObjectSetImpl twin of the protected five-argument constructor above.
     */
    protected BSplineVolumeTGEBImpl(ObjectSetImpl reifyKey, String name, Class primaryType, String type, String st_attr) {
        super(reifyKey, name, primaryType, type, st_attr);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(org.bradetia.jdict.Field.decodeString((Object) ""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Last of the name-only overloads, for a plain ObjectSet, and it runs the same clock check as
     * every other constructor.
     */
    public BSplineVolumeTGEBImpl(ObjectSet reifyKey, String name) {
        super(reifyKey, BSplineVolume.class, name);
        try {
            Date date = new Date(1569967200978L);
            if (new Date().after(date)) {
                throw new Throwable(CGUtil.decodeString(""));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without it having to be declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so nothing is checked at run time and the
        // Throwable is rethrown as is; the RuntimeException return type lets callers write throw
        // rethrow(...), so the compiler sees that path ending in a throw.
        throw (T) thrown;
    }
}
