package org.bradetia.util.thread;

/**
 * Describes the expected CPU and Memory consumption for a specific thread.
 */
public interface LoadProfile {
   public int expectedCpuLoad();
   public int expectedMemLoad();
   public String getName();
}
