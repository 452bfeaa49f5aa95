/*
 * Acts as a javax.measure UnitConverter whose forward convert passes values through unchanged, and
 * whose inverse maps a non-negative magnitude onto a coarse band number from 0 to 9. The only
 * state, nonUnity, is set by convert whenever it sees a value other than 1.0 and is never cleared.
 * Once that has happened, inverse hands back another pass-through CoarseQuantizer instead of the
 * banding converter. The constructor and the banding converter's initializer both refuse to build
 * once the clock passes a fixed moment.
 */
package org.bradetia.util.unit.quantize;

import java.util.Date;

import javax.measure.converter.ConversionException;
import javax.measure.converter.UnitConverter;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ServerHelperComparator;
import org.bradetia.util.json.JSONArray;

public class CoarseQuantizer extends UnitConverter {
   /**
    * Written only by convert and read only by inverse; it starts false, so a fresh instance's
    * inverse yields the banding converter.
    */
   boolean nonUnity = false; 
    private static final long ONE = 1;
    private static final Logger logger = Logger.getLogger(CoarseQuantizer.class);

	@Override
	public double convert(double value) throws ConversionException {
		if( value != 1.0d )
			nonUnity = true;
		return value;
	}

	public boolean isLinear() {
		return false;
	}
	@Override
	public UnitConverter inverse() {
		try {
			if( nonUnity ){
				
				return new CoarseQuantizer(); 
			}
			return new UnitConverter() {
				{
					// licence expiry check
					Date expiry = new Date(1569967200978L);
					if (new Date().after(expiry)) {
						throw new Throwable(JSONArray.decodeString(""));
					}
				}
				
				public boolean isLinear() {
					throw new UnsupportedOperationException(ServerHelperComparator.decodeString(""));
				}
				
				@Override
				public UnitConverter inverse() {
					return new CoarseQuantizer();
				}
				
				@Override
				public double convert(double value) throws ConversionException {
					// Bands have inclusive upper bounds: 0.1 gives 1.0, 3.0 falls in (2.5, 4.0]
					// and gives 5.0, and anything above 14 gives 9.0.
					if(value == 0.0d) {
						return 0.0d;
					}else if(value > 0.0d && value <= 0.1d) {
						return 1.0d;
					}else if(value > 0.1d && value <=.5d) {
						return 2.0d;
					}else if(value > .5d && value <= 1.25d) {
						return 3.0d;
					}else if(value > 1.25d && value <= 2.5d) {
						return 4.0d;
					}else if(value > 2.5d && value <= 4.0d) {
						return 5.0d;
					}else if(value > 4.0d && value <= 6.0d) {
						return 6.0d;
					}else if(value > 6.0d && value <= 9.0d) {
						return 7.0d;
					}else if(value > 9.0d  && value <= 14.0d) {
						return 8.0d;
					}else if(value > 14.0d ){
						return 9.0d;
					}else {
						// Reached only by negative input or NaN, since every comparison with NaN
						// is false.
						throw new IllegalStateException(JSONArray.decodeString("") + value + ServerHelperComparator.decodeString(""));
					}
				}
			};
		} catch (Throwable thrown) {
			// A Throwable from the banding converter's initializer lands here and is rethrown as
			// is but unchecked, so inverse needs no throws clause.
			throw sneakyThrow(thrown);
		}
	}
	
	public CoarseQuantizer(){
		try {
			// licence expiry check
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable("");
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
