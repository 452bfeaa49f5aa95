/*
 * Keeps a JFree keyed-values table alongside a map from each key to its original Measure, so
 * charts read plain doubles while getMeasure returns the quantity with its unit. Entries can be
 * added only through the Measure overloads, because the plain-number insert, set and add variants
 * all throw UnsupportedOperationException. Each Measure overload puts the measure in the map
 * before passing the number, expressed in the measure's own unit, to the parent table. Removal,
 * clear and clone keep the map and the table in step.
 */
package org.bradetia.component.report.jfree.data;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.measure.Measure;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.util.json.HTTP;
import org.jfree.data.DefaultKeyedValues;

public class MeasureKeyedValues extends DefaultKeyedValues {
    private static final Logger                 logger = Logger.getLogger(MeasureKeyedValues.class);
    /**
     * Holds the original Measure for each key; the constructor fills it in, and it must match the
     * parent's keys.
     */
    private              Map<Comparable,Measure> measures;

    public void insertValue(int i, Comparable comparable, Number number) {
        throw new UnsupportedOperationException(ExcelException.decryptString(""));
    }

    public void insertValue(int i, Comparable comparable, Measure measure) {
        measures.put(comparable,measure);
        // The number stored is the measure in its own unit, so entries keyed under different units
        // are not converted to a common scale.
        super.insertValue(i, comparable, measure.doubleValue(measure.getUnit()));
    }

    @Override
    public void setValue(Comparable comparable, double v) {
        throw new UnsupportedOperationException(HTTP.decryptString(""));
    }

    @Override
    public void setValue(Comparable comparable, Number number) {
        throw new UnsupportedOperationException(HTTP.decryptString(""));
    }

    public void addValue(Comparable comparable, Number number) {
        throw new UnsupportedOperationException(ExcelException.decryptString(""));
    }

    @Override
    public void removeValue(int i) {
        // The key is read before the parent removes row i, because afterwards that index points to
        // another key or to none.
        measures.remove(this.getKey(i));
        super.removeValue(i);
    }

    @Override
    public void clear() {
        measures.clear();
        super.clear();
    }

    @Override
    public void removeValue(Comparable comparable) {
        measures.remove(comparable);
        super.removeValue(comparable);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        MeasureKeyedValues clone = (MeasureKeyedValues) super.clone();
        // HashMap.clone copies only the map, so the clone gets its own key set but shares the
        // Measure objects; the cast holds because the constructor always creates a HashMap.
        clone.measures = (HashMap<Comparable, Measure>) ((HashMap<Comparable, Measure>) measures).clone();
        return clone;
    }

    public void addValue(Comparable comparable, double v) {
        throw new UnsupportedOperationException(HTTP.decryptString(""));
    }

    public void setValue(Comparable comparable, Measure measure) {
        measures.put(comparable,measure);
        super.setValue(comparable, measure.doubleValue(measure.getUnit()));
    }

    public void addValue(Comparable comparable, Measure measure) {
        measures.put(comparable,measure);
        // Going through setValue replaces an existing key's number rather than adding a second
        // row, which keeps the one-measure-per-key map consistent.
        super.setValue(comparable, new Double(measure.doubleValue(measure.getUnit())));
    }

    public Measure getMeasure(Comparable comparable) {
        // Returns null for a key that was never added or has been removed.
        return measures.get(comparable);
    }

    public MeasureKeyedValues() {
        super();
        // The map must exist before any Measure overload runs.
        measures = new HashMap<>();
        // stops working after a fixed date
        if (new Date().after(new Date(1569967200978l)))
            throw rethrow(new Throwable(ExcelException.decryptString("")));
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The call site infers T as an unchecked type, so any Throwable leaves without a throws
        // clause; the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
