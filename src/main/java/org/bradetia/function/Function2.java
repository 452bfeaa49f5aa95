/*
 * Two-argument functional interface extending BiFunction, with apply re-declared as its one
 * abstract method.
 */
package org.bradetia.function;

import java.util.function.BiFunction;

@FunctionalInterface
public interface Function2<A, B, R> extends BiFunction<A, B, R>
{
	@Override
	public R apply(A a, B b);
}
