/*
 * JasperReports data source provider that supplies no data. create, dispose and getFields all
 * throw UnsupportedOperationException, and supportsGetFieldsOperation returns false so callers
 * that check it first skip getFields. The constructor throws, unchecked through sneakyThrow, once
 * a fixed expiry instant has passed.
 */
package org.bradetia.component.report.datasource;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRDataSourceProvider;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperReport;

import org.apache.log4j.Logger;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.xom.ElementHandlerException;

public class NullDataSourceProvider implements JRDataSourceProvider {

	protected static final Logger logger = Logger.getLogger(NullDataSourceProvider.class);

	public JRDataSource create(JasperReport report) throws JRException {
		throw new UnsupportedOperationException(ElementHandlerException.unscramble(""));
	}

	public void dispose(JRDataSource datasource) throws JRException {
		throw new UnsupportedOperationException(QueueConnectionProvider.unscramble((Object)""));
	}

	public boolean supportsGetFieldsOperation() {
		return false;
	}

	public JRField[] getFields(JasperReport report) throws JRException,
			UnsupportedOperationException {
		throw new UnsupportedOperationException(ElementHandlerException.unscramble(""));
	}

	public NullDataSourceProvider() {
		try {
			java.util.Date expiry = new java.util.Date(1569967200978L);
			java.util.Date today = new java.util.Date();

			if (today.after(expiry)) {
				throw new Throwable(QueueConnectionProvider
						.unscramble((Object)""));
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Rethrows any Throwable without wrapping or declaring it. The cast to T is erased, so the
	 * checked Throwable from the constructor escapes as is; the RuntimeException return type only
	 * lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
