/*
 * Describes a reference to a document: id, revision, title, role, URI, portion id and type, issue,
 * distribution and validity dates held as strings, issuer, author, distribution list,
 * applicability set, formatting hints and content. Object-valued properties accept the object
 * itself, a typed POID, or a raw POID with a namespace string. Distribution instead takes a raw
 * POID with namespace or a raw Collection.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

public interface DocumentReference extends ErmObject {
    /**
     * The same eighteen property names appear on DocumentCatalogueItem and must stay in step.
     */
    String DISTRIBUTION = "distribution";
    String INHERITEDCONTENT = "inheritedContent";
    String AUTHORCREATOR = "authorCreator";
    String ISSUEDATE = "issueDate";
    String PORTIONID = "portionId";
    String VALIDITYEND = "validityEnd";
    String CONTENT = "content";
    String TITLE = "title";
    String DISTRIBUTIONDATE = "distributionDate";
    String REVISION = "revision";
    String VALIDITYSTART = "validityStart";
    String ID = "id";
    String ISSUEDBY = "issuedBy";
    String APPLICABILITY = "applicability";
    String PORTIONTYPE = "portionType";
    String ROLE = "role";
    String URI = "uri";
    String FORMATTINGHINTS = "formattingHints";

    String getTitle();

    DocumentContent getContent();

    String getDistributionDate();

    void setIssuedBy(POID poid, String ns);

    void setValidityStart(String validityStart);

    String getValidityStart();

    void setUri(String uri);

    void setContent(POID poid, String ns);

    void setIssueDate(String issueDate);

    /**
     * Distribution is an ordered List, while applicability is a Set.
     */
    List<Person> getDistribution();

    void setRole(String role);

    DocumentPortionType getPortionType();

    void setFormattingHints(POID<? extends DocumentFormattingHints> poid);

    String getRevision();

    void setTitle(String title);

    void setFormattingHints(POID poid, String ns);

    String getRole();

    void setDistributionDate(String distributionDate);

    DocumentFormattingHints getFormattingHints();

    void setAuthorCreator(POID<? extends Person> poid);

    /**
     * Inherited content has only a getter, unlike content, which has three setters.
     */
    DocumentContent getInheritedContent();

    void setAuthorCreator(Person authorCreator);

    String getPortionId();

    void setIssuedBy(Organization issuedBy);

    String getId();

    void setAuthorCreator(POID poid, String ns);

    void setContent(DocumentContent content);

    Set<InformationObject> getApplicability();

    Person getAuthorCreator();

    void setContent(POID<? extends DocumentContent> poid);

    Organization getIssuedBy();

    void setValidityEnd(String validityEnd);

    String getIssueDate();

    void setPortionId(String portionId);

    void setId(String id);

    void setPortionType(DocumentPortionType portionType);

    void setIssuedBy(POID<? extends Organization> poid);

    /**
     * The raw Collection is not checked against the List<Person> element type of getDistribution.
     */
    void setDistribution(Collection value);

    void setFormattingHints(DocumentFormattingHints formattingHints);

    String getUri();

    void setRevision(String revision);

    String getValidityEnd();

    void setDistribution(POID poid, String ns);
}
