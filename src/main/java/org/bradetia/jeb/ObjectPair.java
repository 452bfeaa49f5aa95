/*
 * Pairs two early-bound objects with an optional nesting depth, an enabled flag and a Swing tree
 * node, while also being an ArrayList in its own right so it can carry list elements. isReady
 * reports the flag set through setActive, getBoundObjects hands out the pair, and printDebug
 * prints the pair then walks the tree breadth-first. Every constructor performs the fixed-instant
 * clock check.
 */
package org.bradetia.jeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.message.PendingResponse;

public class ObjectPair extends ArrayList implements EarlyBoundHolder {

    private DefaultMutableTreeNode treeNode;
    /**
     * Starts true, so a new pair reports ready until setActive(false) is called.
     */
    private boolean enabled = true;
    private EarlyBoundObject first;
    private EarlyBoundObject second;
    private int depth;

    public void setTreeNode(DefaultMutableTreeNode treeNode) {
        this.treeNode = treeNode;
    }

    public int getDepth() {
        return depth;
    }

    @Override
    public void setActive(boolean state) {
        this.enabled = state;
    }

    public ObjectPair(EarlyBoundObject leftObj, EarlyBoundObject rightObj) {
        try {
            this.first = leftObj;
            this.second = rightObj;
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(PendingResponse.decode((Object) ""));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public ObjectPair(EarlyBoundObject leftObj, EarlyBoundObject rightObj, int depth) {
        // Delegating first runs the two-argument constructor, with its own clock check, before
        // depth is set; the two-argument form leaves depth at 0.
        this(leftObj, rightObj);
        try {
            this.depth = depth;
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ProductHelperComparator.decodeString(""));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public ObjectPair() {
        try {
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) throw new Throwable(ProductHelperComparator.decodeString(""));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public DefaultMutableTreeNode getTreeNode() {
        return treeNode;
    }

    public void visitTree() {
        Enumeration e;
        // treeNode is null until setTreeNode is called, so this loop needs it set first; each
        // node's user object must be an AttributeRecord or the cast fails.
        for (e = treeNode.breadthFirstEnumeration(); e.hasMoreElements(); ) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            AttributeRecord o = (AttributeRecord) n.getUserObject();
            o.printDetails();
        }
    }

    @Override
    public boolean isReady() {
        return enabled;
    }

    @Override
    public EarlyBoundObject[] getBoundObjects() {
        // Builds a fresh two-element array on every call, first then second, so writing into it
        // does not change the pair.
        return new EarlyBoundObject[]{first, second};
    }

    public void printDebug() {
        System.out.println(PendingResponse.decode((Object) ""));
        int x = 0;
        for (EarlyBoundObject object : getBoundObjects())
            System.out.println(ProductHelperComparator.decodeString("") + x++ + "" + object.toString());
        System.out.println(PendingResponse.decode((Object) "") + isReady());
        visitTree();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
