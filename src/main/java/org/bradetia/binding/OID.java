package org.bradetia.binding;

/**
 * Exposes the parts of an object identifier (namespace, id, class name, suffix, root and key) and
 * its full text through toString.
 */
public interface OID {
	public String getNamespace ();
	public String getId ();
	public String getClassName ();
	public String getSuffix ();
	public String getRoot ();
	public String getKey ();
	@Override public String toString ();
}
