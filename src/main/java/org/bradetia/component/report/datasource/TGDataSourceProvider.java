/*
 * Implements the JasperReports data source provider contract without supplying anything:
 * supportsGetFieldsOperation reports false, and getFields, create and dispose each throw
 * UnsupportedOperationException, so any attempt to obtain fields or to create or release a data
 * source through this provider fails immediately.
 */
package org.bradetia.component.report.datasource;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRDataSourceProvider;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperReport;

import org.apache.log4j.Logger;

public class TGDataSourceProvider implements JRDataSourceProvider {

    protected static final Logger log = Logger.getLogger(TGDataSourceProvider.class);

    @Override
    public boolean supportsGetFieldsOperation() {
        return false;
    }

    @Override
    public JRField[] getFields(JasperReport jr) throws JRException, UnsupportedOperationException {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    @Override
    public JRDataSource create(JasperReport jr) throws JRException {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    @Override
    public void dispose(JRDataSource jrds) throws JRException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
