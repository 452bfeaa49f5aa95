package org.bradetia.binding.erm.tgeb;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.Product;
import org.bradetia.binding.erm.ProductClass;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;

/**
 * TGEB implementation of Product, the base of Ship: a product class and a baseline product,
 * both references held in fields that the object set reads and writes by name.
 */
public class ProductTGEBImpl extends ErmObjectTGEBImpl implements Product {

    protected ProductClass class_;
    protected Product baseline;

    public ProductTGEBImpl(ObjectSetImpl os, String schemaName, String objId, String classID) {
        super(os, schemaName, Product.class, objId, classID);
    }

    protected ProductTGEBImpl(ObjectSetImpl os, String schemaName, Class clazz, String objId, String classID) {
        super(os, schemaName, clazz, objId, classID);
    }

    protected ProductTGEBImpl(ObjectSet os, String schemaName, Class clazz, String objId, String classID) {
        super(os, schemaName, clazz, objId, classID);
    }

    public ProductTGEBImpl(ObjectSet os, String schemaName, String objId, String classID) {
        super(os, schemaName, Product.class, objId, classID);
    }

    public ProductTGEBImpl(ObjectSet os, POID objId, String classID) {
        super(os, Product.class, objId, classID);
    }

    public ProductTGEBImpl(ObjectSetImpl os, POID objId, String classID) {
        super(os, Product.class, objId, classID);
    }

    public ProductTGEBImpl(ObjectSetImpl os, String objId) {
        super(os, Product.class, objId);
    }

    public ProductTGEBImpl(ObjectSet os, String objId) {
        super(os, Product.class, objId);
    }

    public ProductTGEBImpl(ObjectSet os, POID objId) {
        super(os, Product.class, objId);
    }

    public ProductTGEBImpl(ObjectSetImpl os, POID objId) {
        super(os, Product.class, objId);
    }

    protected ProductTGEBImpl(ObjectSetImpl os, Class clazz, String objId) {
        super(os, clazz, objId);
    }

    protected ProductTGEBImpl(ObjectSet os, Class clazz, String objId) {
        super(os, clazz, objId);
    }

    protected ProductTGEBImpl(ObjectSet os, Class clazz, POID objId) {
        super(os, clazz, objId);
    }

    protected ProductTGEBImpl(ObjectSetImpl os, Class clazz, POID objId) {
        super(os, clazz, objId);
    }

    public ProductTGEBImpl(ObjectSet os, String schemaName, ErmObject parent, String name, boolean forward) {
        super(os, schemaName, parent, name, forward);
    }

    public ProductTGEBImpl(ObjectSet os, ErmObject parent, boolean forward) {
        super(os, parent, forward);
    }

    protected ProductTGEBImpl(ObjectSetImpl os, Class clazz, POID poid, String classID) {
        super(os, clazz, poid, classID);
    }

    protected ProductTGEBImpl(ObjectSet os, Class clazz, POID poid, String classID) {
        super(os, clazz, poid, classID);
    }

    public ProductClass getClass_() {
        return getGenericAttribute(ProductClass.class, "class_");
    }

    public void setClass_(ProductClass value) {
        if (isProxy()) setGenericAttribute(ProductClass.class, "class_", value);
        else this.class_ = value;
    }

    public void setClass_(POID<? extends ProductClass> poid) {
        if (isProxy()) setGenericAttribute(ProductClass.class, "class_", (ProductClass) resolvePOID("class_", poid));
        else this.class_ = (ProductClass) resolvePOID("class_", poid);
    }

    public void setClass_(POID poid, String path) {
        if (isProxy()) setGenericAttribute(ProductClass.class, "class_", (ProductClass) resolveRefPath("class_", poid, path));
        else this.class_ = (ProductClass) resolveRefPath("class_", poid, path);
    }

    public Product getBaseline() {
        return getGenericAttribute(Product.class, "baseline");
    }

    public void setBaseline(Product value) {
        if (isProxy()) setGenericAttribute(Product.class, "baseline", value);
        else this.baseline = value;
    }

    public void setBaseline(POID<? extends Product> poid) {
        if (isProxy()) setGenericAttribute(Product.class, "baseline", (Product) resolvePOID("baseline", poid));
        else this.baseline = (Product) resolvePOID("baseline", poid);
    }

    public void setBaseline(POID poid, String path) {
        if (isProxy()) setGenericAttribute(Product.class, "baseline", (Product) resolveRefPath("baseline", poid, path));
        else this.baseline = (Product) resolveRefPath("baseline", poid, path);
    }
}
