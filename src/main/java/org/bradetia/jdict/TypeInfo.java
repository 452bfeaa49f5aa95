package org.bradetia.jdict;

import java.util.Collection;

public interface TypeInfo {

    void setLabel(String label);

    void setEnabled(boolean enabled);

    void setEntries(Collection entries);

    void setTitle(String title);

    String getLabel();

    void setKey(String key);

    String getTitle();

    void setAlias(String alias);

    Collection getEntries();

    String getKey();

    boolean isEnabled();

    void setPattern(String pattern);

    String getAlias();

    String getPattern();
}
