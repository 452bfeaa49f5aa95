package org.bradetia.component.report.jfree.general;

import java.util.List;

import javax.measure.Measure;

import org.bradetia.component.report.jfree.data.MeasureKeyedValues;
import org.jfree.data.general.AbstractDataset;
import org.jfree.data.general.PieDataset;

/**
 * A pie dataset whose section values are measures (value and unit), kept in MeasureKeyedValues.
 * Charts read the plain values; MeasurePieLabelGenerator formats the measures of the sections.
 */
public class MeasurePieDataset extends AbstractDataset implements PieDataset {

    private final MeasureKeyedValues data = new MeasureKeyedValues();

    public Measure getMeasure(Comparable key) {
        return data.getMeasure(key);
    }

    @Override
    public Comparable getKey(int index) {
        return data.getKey(index);
    }

    @Override
    public int getIndex(Comparable key) {
        return data.getIndex(key);
    }

    @Override
    public List getKeys() {
        return data.getKeys();
    }

    @Override
    public Number getValue(Comparable key) {
        return data.getValue(key);
    }

    @Override
    public int getItemCount() {
        return data.getItemCount();
    }

    @Override
    public Number getValue(int item) {
        return data.getValue(item);
    }
}
