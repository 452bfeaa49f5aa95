/*
 * Bean-style contract for describing a type: paired getters and setters for summary, comment,
 * category, owner, source, identifier and a required flag. It also holds raw, untyped collections
 * of members, tags and aliases.
 */
package org.bradetia.jdict;

import java.util.Collection;

public interface TypeDetails {

    void setSummary(String summary);

    void setComment(String comment);

    void setCategory(String category);

    void setMembers(Collection members);

    String getSummary();

    void setOwner(String owner);

    void setSource(String source);

    String getComment();

    Collection getMembers();

    boolean isRequired();

    void setTags(Collection tags);

    void setRequired(boolean required);

    void setAliases(Collection aliases);

    void setIdentifier(String identifier);

    String getCategory();

    Collection getTags();

    Collection getAliases();

    String getOwner();

    String getSource();

    String getIdentifier();
}
