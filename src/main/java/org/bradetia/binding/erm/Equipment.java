/*
 * Declares the properties of an equipment item, a Facility that adds mass, weight, maker, model
 * name, packaging, delivery date and certificates, and gives each property's name as a string
 * constant.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.Set;

import org.bradetia.binding.POID;

public interface Equipment extends Facility {

    MassMeasure getMass();

    void setPackaging(EquipmentPackagingType equipmentPackagingType);

    /**
     * Weight can only be read through this interface; no setWeight is declared here, unlike mass,
     * which has two setters.
     */
    WeightMeasure getWeight();

    Set<Certificate> getCertificates();

    void setCertificates(Collection certificates);

    void setMaker(String str);

    String getModelName();

    String getMaker();

    void setModelName(String str);

    EquipmentPackagingType getPackaging();

    void setCertificates(POID requestS, String collectionName);

    void setMass(Double d);

    void setMass(MassMeasure massMeasure);

    void setDeliveryDate(String str);

    String getDeliveryDate();

    /**
     * Each constant below holds the name of a property that has a getter in this interface, so
     * callers can name a property without spelling the string themselves.
     */
    String CERTIFICATES = "certificates";
    String MASS = "mass";
    String MODELNAME = "modelName";
    String WEIGHT = "weight";
    String MAKER = "maker";
    String PACKAGING = "packaging";
    String DELIVERYDATE = "deliveryDate";

}
