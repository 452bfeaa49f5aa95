/*
 * Passes values through unchanged, but its inverse maps an amount onto an integer step from 0 to
 * 12 as long as no value other than 1 has been converted. After such a conversion, the inverse is
 * a fresh pass-through converter instead. The converted flag links convert, which sets it, to
 * inverse, which reads it. Construction throws once the current time passes the fixed expiry
 * instant.
 */
package org.bradetia.util.unit.ranges;

import java.util.Date;

import javax.measure.converter.ConversionException;
import javax.measure.converter.UnitConverter;

import org.apache.log4j.Logger;
import org.bradetia.dataset.RepositoryException;
import org.bradetia.directory.DirectoryException;

	public class BucketStepConverter extends UnitConverter{
		private static final Logger LOG = Logger.getLogger(BucketStepConverter.class);
		/**
		 * Set by convert for any argument other than 1 and never reset.
		 */
		boolean converted = false;
			
		@Override
		public UnitConverter inverse() {
			try {
			if (!this.converted) {
				return new UnitConverter() {
					{
						// refuse to work after the expiry date
						Date expiry = new Date(1585778400457L);
						if (new Date().after(expiry)) {
							throw new Throwable(DirectoryException.decodeString(""));
						}
					}

					@Override
					public UnitConverter inverse() {
						return new BucketStepConverter();
					}

					@Override
					public double convert( double arg ) throws ConversionException {

						// BUCKET STEP DECLARATIONS
						if (arg <= 0.5) {
							return 0;
						} else if (arg >= 0.6 && arg <= 1.7) {
							return 1;
						} else if (arg >= 1.8 && arg <= 3.3) {
							return 2;
						} else if (arg >= 3.4 && arg <= 5.2) {
							return 3;
						} else if (arg >= 5.3 && arg <= 7.4) {
							return 4;
						} else if (arg >= 7.5 && arg <= 9.8) {
							return 5;
						} else if (arg >= 9.9 && arg <= 12.4) {
							return 6;
						} else if (arg >= 12.5 && arg <= 15.2) {
							return 7;
						} else if (arg >= 15.3 && arg <= 18.2) {
							return 8;
						} else if (arg >= 18.3 && arg <= 21.5) {
							return 9;
						} else if (arg >= 21.6 && arg <= 25.1) {
							return 10;
						} else if (arg >= 25.2 && arg <= 29.0) {
							return 11;
						} else if (arg > 29.0) {
							return 12;
						} else {

							// Reached by NaN and by any value inside no listed range.
							throw new IllegalStateException((new StringBuilder(7)).insert(0, RepositoryException.decode("")).append(arg).append(DirectoryException.decodeString("")).toString());}
					}

					public boolean isLinear() {
								throw new UnsupportedOperationException(RepositoryException.decode(""));
					}};} else {
						return new BucketStepConverter();
					}
			} catch (Throwable t) {
				// Expiry failures from either constructor leave here unchanged, including the
				// checked Throwable.
				throw rethrowUnchecked(t);
			}
			}

		public BucketStepConverter() {
			try {
				// refuse to work after the expiry date
				Date expiry = new Date(1585778400457L);
				if (new Date().after(expiry)) {
					throw new Throwable("");
				}
			} catch (Throwable t) {
				throw rethrowUnchecked(t);
			}
		}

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

		// throws a checked throwable without declaring it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
			// The unchecked cast lets a checked throwable escape undeclared; the return type only
			// allows callers to write throw, so flow analysis sees the method end.
			throw (T) thrown;
		}

	}
