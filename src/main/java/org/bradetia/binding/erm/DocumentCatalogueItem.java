/*
 * Declares a catalogue item that also acts as a document structure node, restating document
 * properties that its supertypes already declare, as each @Override shows. Reference-valued
 * properties such as content, issuedBy, authorCreator and formattingHints can be set from the
 * object itself, from a typed POID, or from a raw POID with a namespace string. Distribution takes
 * a raw POID with namespace or a Collection. Dates and validity bounds are exchanged as plain
 * strings.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

public interface DocumentCatalogueItem extends CatalogueItemInstance, DocumentStructureNode {
    /**
     * These eighteen property-name constants have the same names and values as those in
     * DocumentReference, so changing one side alone leaves the two out of step.
     */
    String URI = "uri";
    String CONTENT = "content";
    String PORTIONTYPE = "portionType";
    String ID = "id";
    String ROLE = "role";
    String ISSUEDBY = "issuedBy";
    String VALIDITYEND = "validityEnd";
    String ISSUEDATE = "issueDate";
    String APPLICABILITY = "applicability";
    String PORTIONID = "portionId";
    String INHERITEDCONTENT = "inheritedContent";
    String REVISION = "revision";
    String TITLE = "title";
    String AUTHORCREATOR = "authorCreator";
    String DISTRIBUTION = "distribution";
    String FORMATTINGHINTS = "formattingHints";
    String DISTRIBUTIONDATE = "distributionDate";
    String VALIDITYSTART = "validityStart";

    @Override
    DocumentFormattingHints getFormattingHints();

    @Override
    void setValidityStart(String validityStart);

    /**
     * Distribution has no typed-POID overload, unlike the other reference properties.
     */
    @Override
    void setDistribution(POID poid, String ns);

    /**
     * Dates are strings here; no format is fixed by this interface.
     */
    @Override
    String getDistributionDate();

    @Override
    void setFormattingHints(POID poid, String ns);

    @Override
    void setUri(String uri);

    @Override
    String getUri();

    /**
     * Content can be set from a DocumentContent, a typed POID, or a raw POID plus namespace.
     */
    @Override
    void setContent(POID<? extends DocumentContent> poid);

    /**
     * The raw Collection parameter does not check its elements against the List<Person> returned
     * by getDistribution.
     */
    @Override
    void setDistribution(Collection value);

    /**
     * Applicability is exposed as a Set and has no setter declared here.
     */
    @Override
    Set<InformationObject> getApplicability();

    @Override
    String getRole();

    @Override
    void setTitle(String title);

    @Override
    String getRevision();

    @Override
    void setPortionId(String portionId);

    @Override
    void setAuthorCreator(POID poid, String ns);

    @Override
    Organization getIssuedBy();

    @Override
    void setRole(String role);

    @Override
    void setAuthorCreator(POID<? extends Person> poid);

    @Override
    String getValidityStart();

    @Override
    String getIssueDate();

    @Override
    void setPortionType(DocumentPortionType portionType);

    @Override
    String getTitle();

    @Override
    String getId();

    @Override
    void setIssuedBy(Organization issuedBy);

    @Override
    String getValidityEnd();

    @Override
    void setContent(DocumentContent value);

    @Override
    DocumentPortionType getPortionType();

    @Override
    void setAuthorCreator(Person authorCreator);

    @Override
    List<Person> getDistribution();

    @Override
    void setValidityEnd(String validityEnd);

    @Override
    void setContent(POID poid, String ns);

    @Override
    void setIssuedBy(POID<? extends Organization> poid);

    /**
     * Inherited content is readable only, separate from getContent, with no setter declared here.
     */
    @Override
    DocumentContent getInheritedContent();

    @Override
    DocumentContent getContent();

    @Override
    Person getAuthorCreator();

    @Override
    void setFormattingHints(DocumentFormattingHints formattingHints);

    @Override
    void setDistributionDate(String distributionDate);

    @Override
    void setRevision(String revision);

    @Override
    void setIssueDate(String issueDate);

    @Override
    void setId(String id);

    @Override
    void setFormattingHints(POID<? extends DocumentFormattingHints> poid);

    @Override
    String getPortionId();

    @Override
    void setIssuedBy(POID poid, String ns);
}
