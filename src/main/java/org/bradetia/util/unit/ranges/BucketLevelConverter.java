/*
 * Passes values through unchanged, but its inverse maps a non-negative amount onto an integer
 * bucket from 0 to 9 until a value other than 1 has been converted. After that, the inverse is a
 * fresh pass-through converter instead. The converted flag is the only state: convert sets it and
 * inverse reads it. Building either converter fails once the clock passes the fixed expiry
 * instant.
 */
package org.bradetia.util.unit.ranges;

import java.util.Date;

import javax.measure.converter.ConversionException;
import javax.measure.converter.UnitConverter;

import org.apache.log4j.Logger;
import org.bradetia.util.system.RuntimeContext;
import org.bradetia.util.xom.TreeWalker;

public class BucketLevelConverter extends UnitConverter{
	/**
	 * Never cleared, so once any argument other than 1 is converted, inverse stops offering the
	 * bucket mapping.
	 */
	boolean converted = false;
	private static final long FORMAT_VERSION = 1;
	private static final Logger LOG = Logger.getLogger(BucketLevelConverter.class);
	
	@Override
	public double convert( double arg ) throws ConversionException {
		if(arg!=1){
			converted=true;
		}
		return arg;
	}

	public boolean isLinear() {
		return false;
	}

	@Override
	public UnitConverter inverse() {
		try{
		if(!converted){
			return new UnitConverter(){
				{
					// refuse to work after the expiry date
					Date expiry = new Date(1585778400457L);
					if(new Date().after(expiry)){
						throw new Throwable(RuntimeContext.decode(""));
					}
				}

				@Override
				public UnitConverter inverse() {
					return new BucketLevelConverter();
				}
				
				public boolean isLinear() {
					throw new UnsupportedOperationException(TreeWalker.decodeString(""));
				}
				
				@Override
				public double convert( double arg ) throws ConversionException {
					//BUCKET LEVEL DECLARATIONS
					if (arg == 0.0) {
						return 0;
					}else if (arg > 0.0 && arg <= 0.10){
						return 1;
					}else if (arg > 0.1 && arg <= 0.5){
						return 2;
					} else if (arg > 0.5 && arg <= 1.25){
						return 3;
					} else if (arg > 1.25 && arg <= 2.5){
						return 4;
					} else if (arg > 2.5 && arg <= 4.0){
						return 5;
					} else if (arg > 4.0 && arg <= 6.0){
						return 6;
					} else if (arg > 6.0 && arg <= 9.0){
						return 7;
					} else if (arg > 9.0 && arg <= 14.0){
						return 8;
					} else if (arg > 14.0){
						return 9;
					} else {

						throw new IllegalStateException(new StringBuilder((RuntimeContext.decode(""))).append(arg).append(TreeWalker.decodeString("")).toString());}
				}

			};}else{
				return new BucketLevelConverter();
			}
		}catch(Throwable t){
			// Expiry failures from either constructor are rethrown unchanged, including the
			// checked Throwable.
			throw rethrowUnchecked(t);
		}
	}

	public BucketLevelConverter(){
		try{
			// refuse to work after the expiry date
			Date expiry = new Date(1585778400457L);
			if(new Date().after(expiry)){
				throw new Throwable("");
			}
		}catch(Throwable t){
			throw rethrowUnchecked(t);
		}
	}

	// throws a checked throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// Erasure makes the cast unchecked, so any throwable escapes undeclared; the return type
		// only lets callers write throw before the call, and nothing is returned.
		throw (T) thrown;
	}

}
