/*
 * Collects the differences between two EarlyBoundObjects as a list, together with the compared
 * pair, an equality flag that starts true, a compare type and a Swing tree whose nodes hold
 * EBODiffItem objects. showContent prints the pair and the flag, then calls showTree to print
 * every item in the tree.
 */
package org.bradetia.jeb;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class EBODiffs extends ArrayList implements EBODiffsItf {
	private EarlyBoundObject ebo1;
	private EarlyBoundObject ebo2;
	private boolean isEqual = true;
	private DefaultMutableTreeNode treeNode;
	/**
	 * Stays 0 unless the three-argument constructor is used.
	 */
	private int compareType;

	public EBODiffs() {
	}

	public EBODiffs(EarlyBoundObject ebo1, EarlyBoundObject ebo2) {
		this.ebo1 = ebo1;
		this.ebo2 = ebo2;
	}

	public EBODiffs(
		EarlyBoundObject ebo1,
		EarlyBoundObject ebo2,
		int compareType) {
		this(ebo1, ebo2);
		this.compareType = compareType;
	}

	public void setIsEqual(boolean isEqual) {
		this.isEqual = isEqual;
	}

	public boolean getIsEqual() {
		return isEqual;
	}

	public DefaultMutableTreeNode getTree() {
		return treeNode;
	}

	public void setTree(DefaultMutableTreeNode treeNode) {
		this.treeNode = treeNode;
	}

	public EarlyBoundObject[] getBaseEarlyBoundObjectS() {
		EarlyBoundObject[] ebos = { ebo1, ebo2 };
		return ebos;
	}

	public int getCompareType() {
		return compareType;
	}
	
	public void showContent() {
		// Both compared objects must be non-null, which the no-argument constructor does not
		// provide, and setTree must have been called first.
		System.out.println("\nComparing:");
		EarlyBoundObject[] ebos = getBaseEarlyBoundObjectS();
		for(int i=0; i<ebos.length; i++) {
			System.out.println("EarlyBoundObject" + i + "=" + ebos[i].toString());
		}
		System.out.println("\nisEqual=" + getIsEqual());
		showTree();
	}
	
	public void showTree() {
		// Breadth-first order prints the root's item first, then each level in turn; every node's
		// user object must be an EBODiffItem or the cast fails.
		Enumeration anEnum = treeNode.breadthFirstEnumeration();
		while(anEnum.hasMoreElements()) {
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)anEnum.nextElement();
			EBODiffItem item = (EBODiffItem)treeNode.getUserObject();
			item.showContent();
		}
	}

}
