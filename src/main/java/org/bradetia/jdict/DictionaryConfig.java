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

	public abstract int size();

	public abstract void setType(Class paramClass);

	public abstract void setId(String paramString);

	public abstract void setName(String paramString);

	public abstract void setSource(String paramString);

	public abstract void setDescription(String paramString);

	public abstract void setPath(String paramString);

	public abstract void setUrl(String paramString);

	public abstract void setLabel(String paramString);

	public abstract void setEnabled(boolean paramBoolean);

	public abstract void setVisible(boolean paramBoolean);

	public abstract void setNote(String paramString);

	public abstract void setSize(int paramInt);

	public abstract void setFormat(String paramString);
}
