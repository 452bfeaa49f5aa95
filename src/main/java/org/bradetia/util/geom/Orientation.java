/*
 * Six named directions: up, down, left, right, forward and backward.
 */
package org.bradetia.util.geom;

public enum Orientation {
	
	UP,
	DOWN,
	LEFT,
	RIGHT,
	FORWARD,
	BACKWARD;
}
