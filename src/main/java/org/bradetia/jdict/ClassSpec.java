/*
 * Declares a read-write property contract for one class description: each of its thirteen getters
 * has a setter of the same type, and the boolean flag is read through isFlagged but written
 * through setFlag.
 */
package org.bradetia.jdict;

public interface ClassSpec {
    public boolean isEnabled();

    public String getNamespace();

    public String getPackageName();

    public String getJavaName();

    public String getTitle();

    public String getDocumentation();

    public String getSchemaType();

    public String getListType();

    public int getCount();

    public boolean isFlagged();

    public String getLabel();

    /**
     * Uses the raw Class type, so no generic bound is checked on the target.
     */
    public Class getTargetClass();

    public String getLocation();

    public void setEnabled(boolean enabled);

    public void setNamespace(String namespace);

    public void setPackageName(String name);

    public void setJavaName(String name);

    public void setDocumentation(String doc);

    public void setSchemaType(String type);

    public void setListType(String listType);

    public void setTitle(String title);

    public void setCount(int pl);

    public void setLabel(String id);

    public void setFlag(boolean selected);

    public void setTargetClass(Class aClass);

    public void setLocation(String location);
}
