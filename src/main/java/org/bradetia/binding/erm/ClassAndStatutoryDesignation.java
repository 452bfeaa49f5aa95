package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;

/**
 * The information held to identify the classification society and which rules sets are applied for classification of
 *  the vessel. Leading particulars are held regarding the relevant international regulations which meet statutory
 *  requirements; national regulations that the vessel meets for the national regulations of interest
 *  (e.g. the flag state); range of service standards and requirements the design meets.
 */
public interface ClassAndStatutoryDesignation extends BoundObjectInstance {
    /**
     *
     * Value Of - True: The approval of the classification society is required for the loading and unloading of grab
     * cargoes for which the specific grabs are identified.
     *
     */
    String APPROVALREQUIREDLOADINGUNLOADINGGRABS = "approvalRequiredLoadingUnloadingGrabs";
    /**
     * Each string equals the property name of its accessor pair.
     */
    String INTERNATIONALREGULATIONS = "internationalRegulations";
    String CLASSNOTATIONSMACHINERY = "classNotationsMachinery";
    String APPROVALREQUIREDFOROILCARGO = "approvalRequiredForOilCargo";
    String NEWBUILDINGSOCIETY = "newbuildingSociety";
    String APPLIEDRULES = "appliedRules";
    String APPROVALREQUIREDFORHEAVYCARGO = "approvalRequiredForHeavyCargo";
    String NATIONALREGULATIONS = "nationalRegulations";
    String SERVICEFACTOR = "serviceFactor";
    String ICECLASSNOTATION = "iceClassNotation";
    String APPROVALREQUIREDLOADINGUNLOADINGAGROUND = "approvalRequiredLoadingUnloadingAground";
    String CLASSNUMBER = "classNumber";
    String CLASSNOTATIONSHULL = "classNotationsHull";
    String SERVICEAREA = "serviceArea";
    String STANDARDS = "standards";
    String SOCIETY = "society";

    /**
     * Value Of - This value as a string should match the syntax for the class notations as used by Lloyd's Register for
     * the relevant classification society.
     */
    String getClassNotationsMachinery();
    /**
     * The international regulations, national regulations and standards each come in three forms:
     * a POID plus a property name, a raw Collection, and a List<DocumentReference> getter that
     * keeps order.
     */
    void setInternationalRegulations(POID poid, String propertyName);
    /**
     * Value Of - 'required', or 'not required', or no setting indicating the setting has yet to be determined.
     */
    HeavyCargoApprovalType getApprovalRequiredForHeavyCargo();
    /**
     * Value Of - National regulations and standards to which the ship design meets. Reference to the actual requirements
     * met can be held via the document reference.
     */
    List<DocumentReference> getNationalRegulations();
    /**
     * Value Of - There may be different types of class number for different types of applied rules. The class number
     * can provide additional information on the actual application of the rules.
     */
    String getClassNumber();
    /**
     * The Collection is raw, so elements are not checked to be RuleSet. The getter returns a Set,
     * so neither order nor repeated equal elements are kept.
     */
    void setAppliedRules(Collection appliedRules);
    /**
     * Set Value Of - This value as a string should match the syntax for the class notations as used by Lloyd's Register.
     */
    void setClassNotationsMachinery(String classNotationsMachinery);
    /**
     * POID-plus-name form for the national regulations.
     */
    void setNationalRegulations(POID poid, String propertyName);
    /**
     * The Collection is raw, so elements are not checked to be DocumentReference. The List getter
     * keeps their order.
     */
    void setNationalRegulations(Collection nationalRegulations);
    /**
     * POID-plus-name form for the applied rules, which are read back as Set<RuleSet>.
     */
    void setAppliedRules(POID poid, String propertyName);
    /**
     * Set Value Of - True: The approval of the classification society is required for the loading and unloading of grab
     * cargoes for which the specific grabs are identified.
     */
    void setApprovalRequiredLoadingUnloadingGrabs(Boolean approvalRequiredLoadingUnloadingGrabs);
    /**
     * The Collection is raw, so elements are not checked to be DocumentReference. The List getter
     * keeps their order.
     */
    void setInternationalRegulations(Collection internationalRegulations);
    /**
     * Value Of - Describes any special conditions for scope of operation, areas, limitations or where on the vessel the
     * additional class notation is to be applied.
     */
    String getServiceArea();
    /**
     * Value Of - True: The approval of the classification society is required for the loading and unloading of grab
     * cargoes for which the specific grabs are identified.
     */
    Boolean getApprovalRequiredLoadingUnloadingGrabs();
    /**
     * Set Value Of - Based upon comparison with other designs accepted by the designated classification society.
     */
    void setServiceFactor(Double serviceFactor);
    /**
     * Set Value Of - 'required', or 'not required', or no setting indicating the setting has yet to be determined.
     */
    void setApprovalRequiredForHeavyCargo(HeavyCargoApprovalType approvalRequiredForHeavyCargo);
    /**
     * Set Value Of - This value as a string should match the syntax for the ice class notations as used by Lloyd's
     * Register for the relevant classification society.
     */
    void setIceClassNotation(String iceClassNotation);
    /**
     * Set Value Of - This value as a string should match the syntax for the class notations as used by Lloyd's
     * Register.
     */
    void setClassNotationsHull(String classNotationsHull);
    /**
     * The Collection is raw, so elements are not checked to be DocumentReference. The List getter
     * keeps their order.
     */
    void setStandards(Collection standards);
    /**
     * Value Of - The classification society that the vessel is classed by. This may not match the society providing the
     * newbuilding class.
     */
    String getSociety();
    /**
     * Value Of - This value as a string should match the syntax for the ice class notations as used by Lloyd's Register
     * for the relevant classification society.
     */
    String getIceClassNotation();
    /**
     * POID-plus-name form for the standards.
     */
    void setStandards(POID poid, String propertyName);
    /**
     * Value Of - International regulations and standards to which the design meets, for example introduced by the
     * relevant international organization. Reference to the actual requirements met can be held via the document
     * reference.
     */
    List<DocumentReference> getInternationalRegulations();
    /**
     * Value Of - This value as a string should match the syntax for the class notations as used by Lloyd's Register for
     * the relevant classification society.
     */
    String getClassNotationsHull();
    /**
     * Value Of - Based upon comparison with other designs accepted by the designated classification society.
     */
    Double getServiceFactor();
    /**
     * Set Value Of - The classification society that the vessel is classed by. This may not match the society providing
     * the newbuilding class.
     */
    void setSociety(String society);
    /**
     * Value Of - True: The approval of the classification society is required for the loading and unloading when
     * aground in a riverine location.
     */
    Boolean getApprovalRequiredLoadingUnloadingAground();
    /**
     * Set Value Of - True: The approval of the classification society is required for the loading and unloading when
     * aground in a riverine location.
     */
    void setApprovalRequiredLoadingUnloadingAground(Boolean approvalRequiredLoadingUnloadingAground);
    /**
     * Set Value Of - The classification society that gave the newbuilding class.
     */
    void setNewbuildingSociety(String newbuildingSociety);
    /**
     * Value Of - The identification and information regarding each ruleset applied in the Ship design.
     */
    Set<RuleSet> getAppliedRules();
    /**
     * Set Value Of - Describes any special conditions for scope of operation, areas, limitations or where on the vessel
     * the additional class notation is to be applied.
     */
    void setServiceArea(String serviceArea);
    /**
     * Set Value Of - True: The approval of the classification society is required for the carriage of oils as defined
     * in MARPOL.
     */
    void setApprovalRequiredForOilCargo(Boolean approvalRequiredForOilCargo);
    /**
     * Value Of - Standards that are specifically imposed for the vessel design. Reference to the actual requirements
     * met can be held via the document reference.
     */
    List<DocumentReference> getStandards();
    /**
     * Value Of - True: The approval of the classification society is required for the carriage of oils as defined in
     * MARPOL.
     */
    Boolean getApprovalRequiredForOilCargo();
    /**
     * Value Of - The classification society that gave the newbuilding class.
     */
    String getNewbuildingSociety();
    /**
     * Set Value Of - There may be different types of class number for different types of applied rules. The class
     * number can provide additional information on the actual application of the rules.
     */
    void setClassNumber(String classNumber);
}
