/*
 * Declares the settings of one dictionary as paired getters and setters: its identity (type, id,
 * name, label), its location (path, url, source), two display flags and free-text fields.
 * Implementations hold the values, and nothing here sets defaults or checks them.
 */
package org.bradetia.jdict;

public abstract interface DictionaryConfig
{
	public abstract Class getType();

	public abstract String getId();

	public abstract String getName();

	public abstract String getUrl();

	public abstract String getLabel();

	public abstract String getPath();

	public abstract String getSource();

	public abstract String getDescription();

	public abstract boolean isEnabled();

	public abstract boolean isVisible();

	public abstract String getNote();

	public abstract String getFormat();

	/**
	 * Read counterpart of setSize; the interface does not say what the count measures.
	 */
	public abstract int size();

	/**
	 * Takes a raw Class, so the compiler accepts any type here.
	 */
	public abstract void setType(Class value);

	public abstract void setId(String value);

	public abstract void setName(String value);

	public abstract void setSource(String value);

	public abstract void setDescription(String value);

	public abstract void setPath(String value);

	public abstract void setUrl(String value);

	public abstract void setLabel(String value);

	public abstract void setEnabled(boolean value);

	public abstract void setVisible(boolean value);

	public abstract void setNote(String value);

	public abstract void setSize(int value);

	public abstract void setFormat(String value);
}
