/*
 * Functional interface that re-declares apply so it can be used wherever
 * java.util.function.Function is expected.
 */
package org.bradetia.function;

@FunctionalInterface
public interface Function<A,B> extends java.util.function.Function<A,B>
{

	@Override
    public B apply(A a);
	
}
