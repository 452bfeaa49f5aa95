/*
 * Contract for anything that exposes a single value through getValue.
 */
package org.bradetia.component.report;

public interface ValueHolder
{
	public Object getValue();
}
