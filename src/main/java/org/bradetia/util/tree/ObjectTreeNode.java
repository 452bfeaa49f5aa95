package org.bradetia.util.tree;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import lombok.SneakyThrows;
import org.bradetia.binding.POID;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.directory.connect.util.ProductHelperComparator;

public class ObjectTreeNode extends POID implements MutableTreeNode {

    private MutableTreeNode parentNode;

    private List children = new ArrayList();

    private boolean leafIfEmpty = false;

    public ObjectTreeNode(MutableTreeNode parentNode, String entryDN) throws Throwable {
        super(entryDN);
        this.parentNode = parentNode;

        //--- Refuses to run after a fixed date
        Date expiryDate = new Date(1585778400457L);
        if (new Date().after(expiryDate)) {
            throw new Throwable(FormulaProcessorFactory.decodeText(""));
        }
    }

    @Override
    public TreeNode getParent() {
        return parentNode;
    }

    @Override
    public boolean getAllowsChildren() {
        return true;
    }

    /**
     * Returns true if this node is a leaf. This is only the case when
     * leaf-if-empty is set and the node has no children.
     *
     * @return true if this node is a leaf
     */
    @Override
    public boolean isLeaf() {
        boolean retval = false;

        if (leafIfEmpty) {

            retval = getChildCount() == 0;
        }

        return retval;
    }

    @Override
    public int getChildCount() {

        int retval = 0;

        synchronized (children) {
            retval = children.size();
        }

        return retval;
    }

    /**
     * Sets the parent of this node.
     *
     * @param newParent the new parent node
     */
    @Override
    public void setParent(MutableTreeNode newParent) {
        parentNode = newParent;
    }

    @Override
    public void setUserObject(Object o) {
        //--- Has no effect.
    }

    /**
     * Returns the child <code>TreeNode</code> at
     * <code>index</code> in the child <code>TreeNode</code> array.
     *
     * @param index an index into the child <code>TreeNode</code> array
     * @return the <code>TreeNode</code> in this node's child array at
     * the specified index
     * @throws IndexOutOfBoundsException if <code>index</code> out of
     * bounds
     */
    @Override
    public TreeNode getChildAt(int index) {
        synchronized (children) {
            return (TreeNode) children.get(index);
        }

    }

    /**
     * Adds <code>aChild</code> to this node's child array at
     * index <code>childIndex</code>, removing it from its previous parent.
     * <code>aChild</code> must not be null.
     *
     * @param aChild     the <code>MutableTreeNode</code> to insert as a child of this node
     * @param childIndex the index in this node's child array
     *                   at which to insert the node
     * @throws IndexOutOfBoundsException if <code>childIndex</code> is out
     *                                   of bounds
     * @throws IllegalArgumentException  if <code>aChild</code> is null
     * @throws IllegalStateException     if this node does not allow children
     */
    @Override
    public void insert(MutableTreeNode aChild, int childIndex) {

        if (!getAllowsChildren()) {

            throw new IllegalStateException(ProductHelperComparator.decodeString(""));

        } else if (aChild == null) {

            throw new IllegalArgumentException(FormulaProcessorFactory.decodeText(""));

        } else {

            MutableTreeNode oldParent = (MutableTreeNode) aChild.getParent();

            if (oldParent != null) {
                oldParent.remove(aChild);
            }

            aChild.setParent(this);

            synchronized (children) {
                children.add(childIndex, aChild);
            }
        }
    }

    /**
     * Removes the child at the specified index from this node's children.
     *
     * @param index the index in this node's child array of the child to
     *              remove
     * @throws IndexOutOfBoundsException if <code>index</code> is out
     *                                   of bounds
     */
    @Override
    public void remove(int index) {

        synchronized (children) {

            children.remove(index);
        }
    }

    /**
     * Removes this node from its parent, if it has one.
     */
    @Override
    public void removeFromParent() {
        MutableTreeNode parent = (MutableTreeNode) getParent();

        if (parent != null) {

            parent.remove(this);
        }
    }

    /**
     * Removes <code>aChild</code> from this node's child array.
     *
     * @param aChild a child of this node to remove
     */
    @Override
    public void remove(MutableTreeNode aChild) {

        synchronized (children) {

            children.remove(aChild);
        }
    }

    @Override
    @SneakyThrows
    public Enumeration children() {

        return new Enumeration() {

            Iterator iterator = null;

            {
                iterator = children.iterator();

                //--- Refuses to run after a fixed date
                Date expiryDate = new Date(1585778400457L);
                if (new Date().after(expiryDate)) {
                    throw new Throwable("");
                }
            }

            @Override
            public Object nextElement() {

                return iterator.next();
            }

            @Override
            public boolean hasMoreElements() {
                return iterator.hasNext();
            }
        };
    }

    /**
     * Returns the index of the specified child in this node's child array.
     * If the specified node is not a child of this node, returns
     * <code>-1</code>. Only the index of the first child which equals
     * the specified child is returned.
     *
     * @param aChild the TreeNode to search for among this node's children
     * @return an int giving the index of the node in this node's child
     * array, or <code>-1</code> if the specified node is not a child of
     * this node
     * @throws IllegalArgumentException if <code>aChild</code> is null
     */
    @Override
    public int getIndex(TreeNode aChild) {

        if (aChild == null) {
            throw new IllegalArgumentException(ProductHelperComparator.decodeString(""));
        }

        int retval = -1;

        if (!children.contains(aChild)) {

            retval = -1;

        } else {

            retval = children.indexOf(aChild);
        }

        return retval;
    }

    public void setLeafIfEmpty(boolean leafIfEmpty) {
        this.leafIfEmpty = leafIfEmpty;
    }

    /**
     * Replaces the contents of the list of children of this node.
     *
     * @param children the new list of children
     */
    public void setChildren(List children) {
        this.children = children;
    }
}
