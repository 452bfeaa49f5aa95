package org.bradetia.component.report.datasource;

import java.util.Date;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRDataSourceProvider;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperReport;

import org.apache.log4j.Logger;
import org.bradetia.lang.NumberRange;
import org.bradetia.security.auth.LDAPPrincipal;

/**
 * This <code>UnsupportedDataSourceProvider</code> class is an implementation of <code>JRDataSourceProvider</code> which
 * does not perform any action because there is no supported data source object.
 */
public class UnsupportedDataSourceProvider implements JRDataSourceProvider {
    protected static final Logger log = Logger.getLogger(UnsupportedDataSourceProvider.class);
    /**
     * Used to operate on no supported data source.
     */
    public UnsupportedDataSourceProvider() {
        try {
            // refuse to run after the expiry date
            Date expiryDate = new Date(1585778400457l);
            Date today = new Date();
            if (today.after(expiryDate)) {
                throw (new Throwable(NumberRange.xorString("")));
            }
        } catch (Throwable ecp) {
            throw rethrow(ecp);
        }
    }
    /**
     * This method returns a <code>boolean</code> value which defines if the
     * get fields operation is supported.
     *
     * @return always <code>false</code>.
     */
    public boolean supportsGetFieldsOperation() {
        return false;
    }
    /**
     * This method gets the fields.
     *
     * @param report an object which represents a JRReport.
     *
     * @exception UnsupportedOperationException always throws.
     */
    public JRField[] getFields(JasperReport report) throws JRException, UnsupportedOperationException {
        throw new UnsupportedOperationException(LDAPPrincipal.decode(""));
    }
    /**
     * This method disposes a data source.
     *
     * @param datasource object to be disposed.
     *
     * @exception UnsupportedOperationException always throws.
     */
    public void dispose(JRDataSource datasource) throws JRException {
        throw new UnsupportedOperationException(NumberRange.xorString(""));
    }
    /**
     * This method creates a data source.
     *
     * @param report a JasperReport object which will be used to create the data source.
     *
     * @exception UnsupportedOperationException always throws.
     */
    public JRDataSource create(JasperReport report) throws JRException {
        throw new UnsupportedOperationException(LDAPPrincipal.decode(""));
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
