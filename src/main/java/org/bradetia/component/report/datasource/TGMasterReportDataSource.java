/*
 * Master data source that walks parallel key and value arrays instead of queried objects, each
 * next moving to the next pair. One field name answers with a fresh ObjectQueryDataSource over the
 * current key as a class name, and another returns the current value. All other fields go to the
 * parent's lookup. The parent gets an empty class list, so its own results stay empty and
 * row-based lookups there return null.
 */
package org.bradetia.component.report.datasource;

import java.util.ArrayList;
import java.util.Arrays;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.objects.ObjectManager;
import org.bradetia.util.xom.TreeWalker;

public class TGMasterReportDataSource extends ObjectQueryDataSource {
	private final String[] values;

	private int position;

	private String currentKey;

	private String currentValue;

	private final String[] keys;

	private static final Logger logger = Logger.getLogger(TGMasterReportDataSource.class);

	public TGMasterReportDataSource(POID ownerId,
			ObjectManager objectManager, String[] values, String[] keys) throws IllegalArgumentException
	{
		super(ownerId, objectManager, new ArrayList());
		try {
			this.values = values;
			this.keys = keys;
			this.position = 0;

			// Keys and values must pair up one to one, so differing lengths throw
			// IllegalArgumentException. A null array throws NullPointerException at this check,
			// and sneakyThrow rethrows both unchanged.
			if (values.length != keys.length) {
				throw new IllegalArgumentException(TreeWalker
						.unscramble(""));
			}
			java.util.Date expiry = new java.util.Date(1569967200978L);
			java.util.Date today = new java.util.Date();

			if (today.after(expiry)) {
				throw new Throwable(
						TreeWalker
								.unscramble(""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public Object getFieldValue(JRField field) throws JRException {
		String fieldName = field.getName();
		if (TreeWalker.unscramble("").equalsIgnoreCase(fieldName)) {
			// Each read builds a new data source, so the current key must name a loadable class;
			// its query runs only when that source's next is called.
			return new ObjectQueryDataSource(this.ownerId, this.objectManager, Arrays.asList(new String[] { currentKey }));
		}

		if (TreeWalker.unscramble("").equalsIgnoreCase(fieldName)) {
			return this.currentValue;
		}

		return super.getFieldValue(field);
	}

	public boolean next() throws JRException {
		boolean result = false;
			// For keys [k1, k2] two calls return true with (k1, v1) and then (k2, v2), and every
			// later call returns false; position is never reset.
			if (position<keys.length) {
				currentKey=keys[position];
				currentValue=values[position];
				position+=1;
				result = true;
			}
		return result;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
