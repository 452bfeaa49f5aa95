/*
 * Turns a list of ContextDefinitions into NestedDataSource nodes linked as a chain: each node's
 * parent is the one before it and its child the one after. Iteration is driven through the first
 * node only. Values are read from a static map shared by every instance, so whatever is stored
 * there is visible to all queries.
 */
package org.bradetia.component.report.datasource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NestedContextQuery {

	private List<NestedDataSource> contextNodes;

	/**
	 * Static and mutable, so all instances and threads see the same map; this class only reads
	 * from it.
	 */
	public static Map<String, Object> sharedValues = new HashMap<String, Object>();

	public boolean next() {
		// An empty chain has nothing to iterate, so next returns false instead of failing on
		// get(0).
		if (getRuntimeDefinitions().size() < 1) {
			return false;
		}

		NestedDataSource parentContext = getRuntimeDefinitions().get(0);

		return parentContext.next();
	}

	public NestedContextQuery(List<ContextDefinition> contextDefinitions) {
		// Any failure here, including the checked expiry Throwable, leaves the constructor
		// unwrapped through sneakyThrow.
		try {
			this.contextNodes = new ArrayList<NestedDataSource>();

			for (ContextDefinition def : contextDefinitions) {
				this.contextNodes.add(new NestedDataSource(def));
			}

			// chain every node to its neighbours
			NestedDataSource parent = null;
			NestedDataSource child = null;
			int i;
			// For nodes [a, b, c]: a gets parent null and child b, b gets a and c, c gets b and
			// null; a single node gets null for both.
			for (i = 0; i < getRuntimeDefinitions().size(); i++) {
				if (i != 0) {
					parent = getRuntimeDefinitions().get(i - 1);
				} else {
					parent = null;
				}

				if (i != getRuntimeDefinitions().size() - 1) {
					child = getRuntimeDefinitions().get(i + 1);
				} else {
					child = null;
				}

				getRuntimeDefinitions().get(i).setChild(child);
				getRuntimeDefinitions().get(i).setParent(parent);
			}
			java.util.Date expiry = new java.util.Date(1569967200978L);
			java.util.Date today = new java.util.Date();

			if (today.after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Returns the live internal list; adding or removing nodes through it does not update the
	 * parent and child links.
	 */
	public List<NestedDataSource> getRuntimeDefinitions() {
		return this.contextNodes;
	}

	public Object getValue(String propertyName) {
		return sharedValues.get(propertyName);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
