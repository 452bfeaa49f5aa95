/*
 * Keeps, from a collection, only the BoundObjectInstance elements whose POID's VTS is strictly
 * after the TimeStamp given at construction. They are returned in a new list in the source's
 * iteration order. Any element of another type stops the whole call with an exception.
 */
package org.bradetia.util.io;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.geom.Segments;

public class TimeStampObjectFilter implements ObjectFilter {

	private TimeStamp timeStamp = null;
	public TimeStampObjectFilter(TimeStamp stamp) throws Throwable {
		this.timeStamp = stamp;

		// refuse to construct after the expiry date
		Date date = new Date(1569967200978L);
		// Past the fixed instant, construction fails with a Throwable.
		if (new Date().after(date))
			throw new Throwable(ExcelException.decryptString(""));
	}

	@Override
	public Collection filter(Collection c) {
		final Collection newList = new ArrayList();

		final Iterator i = c.iterator();
		while (i.hasNext()) {
			final Object o = i.next();
			if (o instanceof BoundObjectInstance) {
				final BoundObjectInstance event = (BoundObjectInstance) o;
				// after is strict, so an instance stamped exactly at timeStamp is dropped.
				if (event.getPOID().getVTS().after(timeStamp))
					newList.add(event);
			} else {
				// One foreign element aborts the call and nothing filtered so far is returned; a
				// null element reaches getClass and throws NullPointerException instead.
				throw new IllegalArgumentException(new StringBuilder()
						.insert(0, Segments.decodeString("")).append(o.getClass().getName())
						.append(ExcelException.decryptString("")).toString());
			}
		}
		return newList;
	}

}
