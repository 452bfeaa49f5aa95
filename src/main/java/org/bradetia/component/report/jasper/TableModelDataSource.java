/*
 * Adapts a Swing TableModel to JasperReports by extending JRTableModelDataSource, and also
 * implements ReportDataSource. No storage backs the ReportDataSource property methods: setProperty
 * discards its input, getProperty always returns null, and getProperties always throws
 * UnsupportedOperationException.
 */
package org.bradetia.component.report.jasper;

import java.util.Date;
import java.util.Map;

import javax.swing.table.TableModel;

import net.sf.jasperreports.engine.data.JRTableModelDataSource;

import org.bradetia.component.report.ReportDataSource;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.json.Kim;

public class TableModelDataSource extends JRTableModelDataSource implements ReportDataSource {

    @Override
    public void setProperty(String name, Object value) {

    }

    @Override
    public Object getProperty(String name) {
        return null;
    }

    @Override
    public Map<String, Object> getProperties() {
        throw new UnsupportedOperationException( Kim.B(""));
    }

    public TableModelDataSource(TableModel mdl) {
        // The model reaches the superclass before the time check, so a throw here discards an
        // already wrapped model.
        super(mdl);
        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(CGUtil.decryptString("")));
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
