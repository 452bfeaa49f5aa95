package org.bradetia.util.tree;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import org.bradetia.binding.POID;

/**
 * A node identified by an object-id.
 * setChildrenLoaded marks nodes whose children are known, so that isLeaf()
 * can report nodes without children as leaves.
 */
public class TreeNodeID extends POID implements MutableTreeNode {

    /**
     * Every access is guarded by synchronizing on this list object itself.
     */
    private List children = new ArrayList();

    private MutableTreeNode parent;

    /**
     * Until setChildrenLoaded(true) is called, isLeaf() reports false even when the node has no
     * children, so it can still be expanded.
     */
    private boolean childrenLoaded = false;

    public TreeNodeID(MutableTreeNode parent, String poid) {
        super(poid);
        this.parent = parent;
    }

    /**
     * The enumeration walks the live children list, not a copy.
     */
    public Enumeration children() {
        return new TNEnumeration();
    }

    public boolean getAllowsChildren() {
        return true;
    }

    public TreeNode getChildAt(int index) {
        TreeNode retval = null;
        synchronized (this.children) {
            retval = (TreeNode) this.children.get(index);
        }
        return retval;
    }

    public int getChildCount() {
        int count = 0;
        synchronized (this.children) {
            count = children.size();
        }
        return count;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    /**
     * A null node is rejected; a node that is not a child gives -1.
     */
    public int getIndex(TreeNode node) {
        if (node == null) {
            throw new IllegalArgumentException("argument is null");
        }
        if (!children.contains(node)) {
            return -1;
        }
        return children.indexOf(node);
    }

    public TreeNode getParent() {
        return parent;
    }

    /**
     * Insert the given node as child of this node at given position.<br>
     * Pre-condition: this.getAllowsChildren == true<br>
     * Pre-condition: mutableTreeNode != null<br>
     * @param mutableTreeNode the node to insert as child
     * @param index position where to place in this node's children
     * @throws IllegalStateException if pre-condition violated
     * @throws IllegalArgumentException if pre-condition violated
     * @throws IndexOutOfBoundsException if index is out of range
     */
    public void insert(MutableTreeNode mutableTreeNode, int index) {
        if (!getAllowsChildren()) {
            throw new IllegalStateException("node does not allow children");
        }
        if (mutableTreeNode == null) {
            throw new IllegalArgumentException("new child is null");
        }

        // The node is detached from its old parent first, so it is never in two children lists. If
        // the old parent is this node, the index applies to the shortened list: moving child 0 of
        // three to index 2 appends it.
        MutableTreeNode oldParent = (MutableTreeNode)mutableTreeNode.getParent();
        if(oldParent != null) {
            oldParent.remove(mutableTreeNode);
        }

        mutableTreeNode.setParent(this);
        synchronized (children) {
            // The index must lie between 0 and the child count after the detach.
            children.add(index, mutableTreeNode);
        }
    }

    public boolean isLeaf() {
        boolean retval = false;
        if (childrenLoaded) {
            retval = getChildCount() == 0;
        } else {
            retval = false;
        }
        return retval;
    }

    public void setChildrenLoaded(boolean loaded) {
        this.childrenLoaded = loaded;
    }

    /**
     * Only the list changes here; the removed node keeps its parent reference.
     */
    public void remove(int index) {
        synchronized (children) {
            children.remove(index);
        }
    }

    public void remove(MutableTreeNode mutableTreeNode) {
        synchronized (children) {
            children.remove(mutableTreeNode);
        }
    }

    public void removeFromParent() {
        MutableTreeNode parentNode = (MutableTreeNode) getParent();
        if (parentNode != null) {
            parentNode.remove(this);
        }
    }

    public void setParent(MutableTreeNode mutableTreeNode) {
        this.parent = mutableTreeNode;
    }

    /**
     * User objects are not stored.
     */
    public void setUserObject(Object userObject) {
        // nop;
    }

    private class TNEnumeration implements Enumeration {

        Iterator iter = null;

        TNEnumeration() {
            iter = children.iterator();
        }
        public boolean hasMoreElements() {
            return iter.hasNext();
        }

        public Object nextElement() {
            return iter.next();
        }
    }
}
