/*
 * Contract for a named source of expected CPU and memory load values.
 */
package org.bradetia.util.thread;

public interface ThreadLoadProvider {

	int expectedCpuLoad();

	int expectedMemLoad();

	String getName();
}
