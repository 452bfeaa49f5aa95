/*
 * Holds a pair of EarlyBoundObjects with an enabled flag, a level and a Swing tree node, and
 * offers the pair through ObjectGroup. Every constructor compares the current time with a fixed
 * timestamp and, once it is past, throws a Throwable that sneakyThrow rethrows unchecked. dump
 * prints the pair and the flag, then calls visitLevels, which walks the tree node breadth-first
 * and dumps each node's user object as a LicensedEntry. So setTreeNode must be called before dump.
 */
package org.bradetia.jeb;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

import org.bradetia.directory.AdapterDescriptor;

public class NodeGroup extends ArrayList implements ObjectGroup {
    private EarlyBoundObject left;
    private EarlyBoundObject right;
    private boolean enabled = true;
    private DefaultMutableTreeNode treeNode;
    private int level;

    public int getLevel() {
        return this.level;
    }

    @Override // org.bradetia.jeb.ObjectGroup
    public EarlyBoundObject[] getObjects() {
        // Builds a new two-element array on each call, with left at index 0 and right at index 1;
        // both are null after the no-argument constructor.
        EarlyBoundObject[] arr = {this.left, this.right};
        return arr;
    }

    public DefaultMutableTreeNode getTreeNode() {
        return this.treeNode;
    }

    public NodeGroup() {
        try {
            // Past the fixed timestamp, construction fails; the catch passes the Throwable to
            // sneakyThrow so it escapes although nothing is declared.
            if (new Date().after(new Date(1585778400457L))) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public NodeGroup(EarlyBoundObject left, EarlyBoundObject right) {
        try {
            this.left = left;
            this.right = right;
            if (new Date().after(new Date(1585778400457L))) {
                throw new Throwable(AdapterDescriptor.decodeText(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public NodeGroup(EarlyBoundObject left, EarlyBoundObject right, int level) {
        // The chained constructor runs the same time check first, so this constructor checks
        // twice.
        this(left, right);
        try {
            this.level = level;
            if (new Date().after(new Date(1585778400457L))) {
                throw new Throwable(ObjectNotLoadedException.unscrambleString(""));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // org.bradetia.jeb.ObjectGroup
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override // org.bradetia.jeb.ObjectGroup
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTreeNode(DefaultMutableTreeNode treeNode) {
        this.treeNode = treeNode;
    }

    public void dump() {
        System.out.println(ObjectNotLoadedException.unscrambleString(""));
        EarlyBoundObject[] objs = getObjects();
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < objs.length) {
                // Prints each index followed by the object's toString; a null left or right throws
                // NullPointerException here.
                System.out.println(new StringBuilder().insert(0, AdapterDescriptor.decodeText("")).append(i2).append("").append(objs[i2].toString()).toString());
                i = i2 + 1;
            } else {
                System.out.println(new StringBuilder().insert(0, ObjectNotLoadedException.unscrambleString("")).append(isEnabled()).toString());
                // Needs treeNode set beforehand, or visitLevels throws NullPointerException.
                visitLevels();
                return;
            }
        }
    }

    public void visitLevels() {
        Enumeration en = this.treeNode.breadthFirstEnumeration();
        while (en.hasMoreElements()) {
            // The root and every descendant must hold a LicensedEntry as user object, or the cast
            // throws ClassCastException.
            LicensedEntry entry = (LicensedEntry) ((DefaultMutableTreeNode) en.nextElement()).getUserObject();
            entry.dump();
        }
    }

    /**
     * T is inferred as RuntimeException at call sites, so a checked Throwable is thrown without a
     * throws clause; it never returns, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
