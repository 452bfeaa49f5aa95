/*
 * Extends ActivityTemplate with the members of a concrete activity: validity interval, duration,
 * type, owning process, source template, and lists of parts, products, materials and structures.
 * Single references such as template and validity can be set from the object, from a typed POID,
 * or from a POID with a string value. List-valued members take either a POID with a string value
 * or a raw Collection.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

/**
 * Interface definition for Activity.
 *
 */
public interface Activity extends ActivityTemplate
{
// ------------------------------ FIELDS ------------------------------

    String VALIDITY = "validity";
    String PARTS = "parts";
    String PROCESS = "process";
    String PRODUCTS = "products";
    String MATERIALS = "materials";
    String DURATION = "duration";
    String STRUCTURES = "structures";
    String TYPEX = "typeX";
    String TEMPLATE = "template";

// -------------------------- METHODS --------------------------

    void setMaterials(POID poid, String value);

    /**
     * Process has a getter only; this interface declares no setter for it.
     */
    Process getProcess();

    /**
     * Duration has both a Double setter and a TimeMeasure setter but is read back only as a
     * TimeMeasure, and the interface does not state which unit the Double is in.
     */
    void setDuration(Double duration);

    void setValidity(TimeInterval timeInterval);

    void setTypeX(String typeX);

    List<StockOrRawMaterial> getMaterials();

    String getTypeX();
    void setMaterials(Collection value);
    void setProducts(Collection value);
    void setTemplate(POID<? extends ActivityTemplate> activityTemplate);

    void setTemplate(ActivityTemplate activityTemplate);
    List<Part> getParts();
    TimeMeasure getDuration();

    void setDuration(TimeMeasure duration);
    void setStructures(POID poid, String value);
    List<StructureNode> getStructures();
    void setValidity(POID poid, String value);
    void setParts(Collection value);
    void setParts(POID poid, String value);
    ActivityTemplate getTemplate();
    TimeInterval getValidity();
    void setValidity(POID<? extends TimeInterval> timeInterval);
    List<InformationObject> getProducts();
    void setProducts(POID poid, String value);
    void setTemplate(POID poid, String value);
    void setStructures(Collection value);
}
