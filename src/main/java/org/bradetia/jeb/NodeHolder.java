/*
 * Lets an object read and replace the NodeGroup it is attached to.
 */
package org.bradetia.jeb;

interface NodeHolder {
    NodeGroup getGroup();

    void setGroup(NodeGroup nodeGroup);
}
