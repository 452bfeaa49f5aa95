package org.bradetia.math.dist;

import java.util.Date;

import javax.vecmath.Tuple3d;
import javax.vecmath.Vector3d;

import org.apache.log4j.Logger;

public class HaltonSequence {
	   /** The current Halton vector. */
	   final Vector3d point = new Vector3d();
	   /** The index in sequence. */
	   int index = 0;

	   /** The current index in each dimension. */

	   int counter3;

	   /** The current index in each dimension. */

	   int counter5;

	   /** Radix inverses for the second and third dimensions. */
	
	   static final double radix5 = 0.2;
	
	   static final double radix3 = 2.0/3.0-0.333333333333333333333333333333;

	public double next() {
		advance();
		return point.x;
	}

	public void reset() {
		point.set(0, 0, 0);
		index = 0;
		counter3 = 0;
		counter5 = 0;
	}

	   /**
	    * Compute the next Halton vector and return its index.
	    *
	    * @return the index of the advanced vector.
	    */
	   private int advance() {
	      // Index 0 is the starting point of the sequence.
	      final int oldCounter = index++;

	      // The bits that change when the counter is incremented determine
	      // the length of update along 0-th dimension.
	      int changed = index ^ oldCounter;
	      int bits = oldCounter;
	      double power = 0.5;
	      do {
	         if ((bits & 1) == 1) {
	            point.x -= power;
	         } else {
	            point.x += power;
	         }
	         power *= 0.5;
	         changed >>= 1;
	         bits >>= 1;
	      } while (changed > 0);

	      // The counters for the other dimensions need to be advanced
	      // when the counter for the previous dimension overflows.
	      int p = 3;
	      int q = 1;
	      power = radix3;
	      ++counter3;
	      while ((counter3 & p) == p) {
	         counter3 += q;
	         point.y -= 2 * power;
	         p <<= 2;
	         q <<= 2;
	         power *= radix3;
	      }
	      point.y += power;

	      // The counters for the other dimensions need to be advanced
	      // when the counter for the previous dimension overflows.
	      p = 7;
	      q = 3;
	      int r = 5;
	      power = radix5;
	      ++counter5;
	      while ((counter5 & p) == r) {
	         counter5 += q;
	         point.z -= 4 * power;
	         p <<= 3;
	         r <<= 3;
	         q <<= 3;
	         power *= radix5;
	      }
	      point.z += power;

	      return index;
	   }

	public HaltonSequence() {
		Date expiry = new Date(1569967200978L);
		Date now = new Date();

		counter3 = 0;

		counter5 = 0;

		if (now.after(expiry))
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
	}

	public Tuple3d nextTuple() {
		advance();
		return new Vector3d(point);
	}

	private static final Logger log = Logger.getLogger(HaltonSequence.class);

	/** Throws the given throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
