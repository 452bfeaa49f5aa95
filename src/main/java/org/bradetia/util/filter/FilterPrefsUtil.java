/*
 * Stores, lists, loads and removes named Filter objects under a Preferences root node. Each filter
 * lives in a child node named after the decimal text of its name's hashCode, so two names with the
 * same hash share one node. That node holds the Java-serialized filter under "serialized", the
 * plain name under "name" and the filter's symbolic text under "symbol". The read and remove
 * methods check nodeExists before calling node(), since node() creates missing nodes.
 */
package org.bradetia.util.filter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class FilterPrefsUtil {

	private FilterPrefsUtil() {
	}

	/**
	 * Preferences.node creates the child if it does not exist, so this both finds and creates a
	 * filter's node; a name whose hashCode is -12 maps to child "-12".
	 */
	public static Preferences getNode(Preferences rootNode, String name) {
		return rootNode.node("" + name.hashCode());
	}

	public static String getSymbol(Preferences rootNode,String name) {
		int hash = name.hashCode();
		try {
			if (!rootNode.nodeExists("" + hash)) {
				throw new IllegalArgumentException("No filter " + name + " saved in " + rootNode.absolutePath());
			}
		} catch (BackingStoreException bsex) {
			throw new IllegalStateException("while accessing preferences " + bsex);
		}
		Preferences node = getNode(rootNode, name);
		// Yields null when the node exists but has no "symbol" entry.
		return node.get("symbol",null);
	}

	public static List<String> listNames(Preferences rootNode) {
		List<String> listOfNames = new ArrayList<>();

		try {
			// Children without a "name" entry are skipped, so the list holds only nodes written by
			// save.
			for (String child : rootNode.childrenNames()) {
				Preferences n = rootNode.node(child);
				String name = n.get("name", null);
				if (name != null) {
					listOfNames.add(name);
				}
			}
			return listOfNames;
		} catch (BackingStoreException bsex) {
			throw new IllegalStateException("while accessing preferences " + bsex);
		}
	}


	public static Filter load(Preferences rootNode,String name) {
		int hash = name.hashCode();
		try {
			if (!rootNode.nodeExists("" + hash)) {
				throw new IllegalArgumentException("No filter '" + name + "' saved in " + rootNode.absolutePath());
			}
		} catch (BackingStoreException bsex) {
			throw new IllegalStateException("while accessing preferences " + bsex);
		}
		Preferences node = rootNode.node("" + hash);
		// A node that exists but was never given a "serialized" entry is reported as having no
		// filter rather than failing during deserialization.
		byte[] serialized = node.getByteArray("serialized",null);
		if (serialized == null) {
			throw new IllegalArgumentException("No filter serialized for '" + name + "'");
		}

		Object obj = null;
		try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(serialized))) {
			obj = ois.readObject();
		} catch (IOException | ClassNotFoundException exp) {
			throw new IllegalStateException("while reading filter", exp);
		}
		if (!(obj instanceof Filter)) {
			throw new IllegalArgumentException("No filter serialized for '" + name + "', contains an " + obj.getClass().getName());
		}
		return (Filter) obj;
	}

	public static void removeFilter(Preferences rootNode,String name) {
		int hash = name.hashCode();
		try {
			if (!rootNode.nodeExists("" + hash)) {
				throw new IllegalArgumentException("No filter saved with name '" + name + "'");
			}
			Preferences node = rootNode.node("" + hash);
			node.removeNode();
		} catch (BackingStoreException bsex) {
			throw new IllegalStateException("while accessing preferences ", bsex);
		}
	}

	/**
	 * With createNew set, an existing node for the name is an error; otherwise the stored entries
	 * are overwritten in place. The returned node is the one that holds the filter.
	 */
	public static Preferences save(Filter f, Preferences rootNode,boolean createNew) {
		String name = f.getName();
		if (name.isEmpty()) {
			throw new IllegalArgumentException("Empty names are invalid");
		}
		int hash = name.hashCode();
		try {
			if (createNew && rootNode.nodeExists("" + hash)) {
				throw new IllegalArgumentException("Filter '" + name + "' already exists");
			}
		} catch (BackingStoreException bsex) {
			throw new IllegalStateException("while accessing preferences " + bsex);
		}
		Preferences retval = rootNode.node("" + hash);
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try (ObjectOutputStream oos = new ObjectOutputStream(baos)) {
				oos.writeObject(f);

			} catch (IOException ex) {
				Logger.getLogger(FilterPrefsUtil.class.getName()).log(Level.SEVERE, null, ex);
			}
			retval.putByteArray("serialized", baos.toByteArray());
			retval.put("name", name);
			retval.put("symbol", f.toSymbolic());
		} catch (RuntimeException exp) {
			throw new IllegalStateException("while serializing Filter to preferences", exp);
		}
		return retval;
	}
}
