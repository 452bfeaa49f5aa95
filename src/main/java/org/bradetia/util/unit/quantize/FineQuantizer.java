/*
 * Pairs a pass-through forward convert with an inverse that buckets values into thirteen bands, 0
 * to 12, whose widths grow as the value rises. As in the coarse variant, nonUnity flips to true on
 * any forward value other than 1.0 and stays true. After that, inverse returns a fresh
 * FineQuantizer rather than the banding converter, and the banding converter's own inverse also
 * returns a new FineQuantizer. Building either one fails with the thrown Throwable once the
 * current time passes a fixed instant.
 */
package org.bradetia.util.unit.quantize;

import java.util.Date;

import javax.measure.converter.ConversionException;
import javax.measure.converter.UnitConverter;

import org.apache.log4j.Logger;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.util.getopt.LongOpt;

public class FineQuantizer extends UnitConverter {
	private static final Logger logger = Logger.getLogger(FineQuantizer.class);
    boolean nonUnity = false; 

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
				
				return new FineQuantizer(); 
			}
			return new UnitConverter() {
				{
					// licence expiry check
					Date expiry = new Date(1569967200978L);
					if (new Date().after(expiry)) {
						throw new Throwable(LongOpt.decodeString(""));
					}
				}
				@Override
				public UnitConverter inverse() {
					return new FineQuantizer();
				}

				// Unlike the outer class, which reports false, the banding converter throws when
				// asked whether it is linear.
				public boolean isLinear() {
					throw new UnsupportedOperationException(RepositoryException.decodeString(""));
				}
				@Override
				public double convert(double value) throws ConversionException {
					// Everything at or below 0.5 maps to 0, zero and negatives included; for
					// example 10.0 lies in (9.8, 12.4] and maps to 6, 29.0 maps to 11, and 29.01
					// maps to 12.
					if(value <= .5d)
						return 0;
					else if(value > .5d && value <= 1.7d)
						return 1;
					else if(value > 1.7d && value <= 3.3d)
						return 2;
					
					else if(value > 3.3d && value <= 5.2d)
						return 3;
					else if(value > 5.2d && value <= 7.4d)
						return 4;
					else if(value > 7.4d && value <= 9.8d)
						return 5;
					else if(value > 9.8d && value <= 12.4d)
						return 6;
					else if(value > 12.4d && value <= 15.2d)
						return 7;
					else if(value > 15.2d && value <= 18.2d)
						return 8;
					else if(value > 18.2d && value <= 21.5d)
						return 9;
					else if(value > 21.5d && value <= 25.1d)
						return 10;
					else if(value > 25.1d && value <=29.0d)
						return 11;
					else if(value > 29.0d)
						return 12;
					else{
						// Only NaN gets here, as it fails every comparison above.
						throw new IllegalStateException(LongOpt.decodeString("") + value + RepositoryException.decodeString(""));
					}
				}
			};
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public FineQuantizer(){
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
