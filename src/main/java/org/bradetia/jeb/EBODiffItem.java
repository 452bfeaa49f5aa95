/*
 * Records one difference: the attribute name and value, the object holding it, its parent, and a
 * state string. Every field is set once in the constructor and only read afterwards.
 */
package org.bradetia.jeb;

public class EBODiffItem {
	private String attrName;
	private Object attrValue;
	private Object container;
	private Object parent;
	private String state;

	public EBODiffItem(String attrName, Object attrValue, Object container, Object parent, String state) {
		super();
		this.attrName = attrName;
		this.attrValue = attrValue;
		this.container = container;
		this.parent = parent;
		this.state = state;
	}

	public Object getParent() {
		return parent;
	}

	public Object getContainer() {
		return container;
	}

	public String getAttrName() {
		return attrName;
	}

	public Object getAttrValue() {
		return attrValue;
	}

	public String getState() {
		return state;
	}
	
	
	/**
	 * Prints all five fields, each on its own line.
	 */
	public void showContent() {
		System.out.println("\nEBODiffItem: " + 
		"\nstate=" + state +
		"\nattrName=" + attrName +
		"\nattrValue=" + attrValue +
		"\ncontainer=" + container +
		"\nparent=" + parent);
	}

}
