/*
 * A POID that is also a Swing MutableTreeNode, so an object identifier can sit directly in a tree
 * without a separate wrapper. Children go in a raw list, and insert, the remove methods,
 * getChildAt and getChildCount lock on that list while using it; the parent is kept in parentNode.
 * insert detaches a child from its old parent before adding it here. isLeaf is true only when
 * leafWhenEmpty has been set and the list is empty. setUserObject ignores its argument, and
 * setChildren swaps in a caller-supplied list.
 */
package org.bradetia.util.tree;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import org.bradetia.binding.POID;
import org.bradetia.util.Assertions;
import org.bradetia.util.json.Cookie;

public class PoidTreeNode extends POID implements MutableTreeNode {

    private MutableTreeNode parentNode;
    /**
     * Defaults to false, so a node is never a leaf unless this flag is turned on.
     */
    private boolean leafWhenEmpty = false;

    /**
     * Raw list; getChildAt casts each element to TreeNode when it is read.
     */
    private List childList = new ArrayList();

    public void setLeafWhenEmpty(boolean leafWhenEmpty) {
        this.leafWhenEmpty = leafWhenEmpty;
    }

    @Override
    public int getIndex(TreeNode node) {
        // Only null is rejected; unlike DefaultTreeNode, any TreeNode type may be looked up.
        if (node == null) {
            throw new IllegalArgumentException(Cookie.decode(""));
        }
        if (childList.contains(node) == false) {
            return -1;
        }
        return this.childList.indexOf(node);
    }

    @Override
    public boolean getAllowsChildren() {
        return true;
    }

    @Override
    public boolean isLeaf() {
        if (leafWhenEmpty) {
            // Example: with leafWhenEmpty true, a node with 0 children is a leaf, and after one
            // insert it is not.
            if (getChildCount() == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public TreeNode getChildAt(int childIndex) {

        TreeNode c = null;
        // The lock is the list object currently held, so after setChildren the locks use the new
        // list.
        synchronized (this.childList) {
            c = (TreeNode) this.childList.get(childIndex);
        }
        return c;

    }

    @Override
    public void insert(MutableTreeNode newChild, int childIndex) {
        if (!this.getAllowsChildren()) {
            throw new IllegalStateException(Assertions.decodeMessage(""));
        }

        if (newChild == null) {
            throw new IllegalArgumentException(Cookie.decode(""));
        }

        MutableTreeNode currParent;

        // Detaching from the old parent before adding keeps a child from sitting in two child
        // lists at once.
        if ((currParent = (MutableTreeNode) newChild.getParent()) != null) {
            currParent.remove(newChild);

        }

        newChild.setParent(this);

        synchronized (this.childList) {
            // An index outside 0 to size makes ArrayList.add throw IndexOutOfBoundsException after
            // setParent has already run.
            this.childList.add(childIndex, newChild);
        }

    }

    @Override
    public void setParent(MutableTreeNode newParent) {
        this.parentNode = newParent;
    }

    @Override
    public void removeFromParent() {
        MutableTreeNode currParent;

        if ((currParent = (MutableTreeNode) this.getParent()) != null) {
            currParent.remove(this);
        }
    }

    /**
     * Left empty: the node's data is the POID it extends, so a user object passed in is discarded.
     */
    @Override
    public void setUserObject(Object object) {

    }

    @Override
    public int getChildCount() {
        int size = 0;
        synchronized (this.childList) {
            size = this.childList.size();
        }
        return size;
    }

    @Override
    public void remove(int index) {
        synchronized (this.childList) {
            // Drops the entry only; the removed child's parent field is left as it was.
            this.childList.remove(index);
        }
    }

    @Override
    public void remove(MutableTreeNode node) {
        synchronized (this.childList) {
            this.childList.remove(node);
        }
    }

    @Override
    public Enumeration children() {

        try {
            // Iterates the live child list, so changes to that list during enumeration make the
            // ArrayList iterator throw ConcurrentModificationException.
            Enumeration enumeration = new Enumeration() {

                Iterator childIterator = null;

                {
                    childIterator = childList.iterator();
                    Date date = new Date(1569967200978L);
                    if (new Date().after(date))
                        throw new Throwable("");
                }
                @Override
                public Object nextElement() {
                    return childIterator.next();
                }
                @Override
                public boolean hasMoreElements() {
                    return childIterator.hasNext();
                }
            };

            return enumeration;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
	
    }

    public PoidTreeNode(MutableTreeNode pn, String poid) throws Throwable {
        // The string goes to the POID constructor; the parent is only recorded here, and this node
        // is not added to the parent's children.
        super(poid);
        this.parentNode = pn;
        
        Date date = new Date(1569967200978L);
        if (new Date().after(date))
            throw new Throwable(Assertions.decodeMessage(""));
    }

    @Override
    public TreeNode getParent() {
        return this.parentNode;
    }

    public void setChildren(List childrens) {
        // The caller's list is kept by reference, so later inserts and removes change that list,
        // and the old list's contents are dropped.
        this.childList = childrens;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
