/*
 * Turns a recorded TimeSeriesRecord into a JFree time series of millisecond-stamped doubles, and
 * formats an axis label and a text dump from the result. The record constructor takes the observed
 * parameter's common name as the key and resolves the series unit from that parameter. It parses
 * an optional start time and derives an optional sample period. It then gives each data item a
 * timestamp, taken either from its own recording time or from the start time plus its position
 * times the period. It parses each value and converts measures into the series unit, and any item
 * that is not a scalar RecordedDataItem stops construction with an exception. The other
 * constructor makes an empty series with a given key and unit.
 */
package org.bradetia.component.report.jfree.data.time;

import java.text.ParseException;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.measure.Measure;
import javax.measure.unit.Unit;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.AbstractRecordedDataItem;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.Period;
import org.bradetia.binding.erm.Recorded2dDataItem;
import org.bradetia.binding.erm.Recorded3dDataItem;
import org.bradetia.binding.erm.RecordedDataItem;
import org.bradetia.binding.erm.RecordedTupleDataItem;
import org.bradetia.binding.erm.TimeInterval;
import org.bradetia.binding.erm.TimeSeriesRecord;
import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.DateHelper;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.text.MeasureFormat;
import org.jfree.data.time.FixedMillisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesDataItem;

public class MeasureBasedTimeSeries extends TimeSeries {
    /**
     * Null when the record's parameter is missing or has no unit; values are then kept in whatever
     * unit each measure carries.
     */
    private final Unit    unit;
    private final boolean hasNonZeroValues;

    public Unit getUnit() {
        return unit;
    }

    private static final Logger logger = Logger.getLogger(MeasureBasedTimeSeries.class);



    public MeasureBasedTimeSeries(Comparable key, Unit unit) {
        super(key);
        hasNonZeroValues = false;
        this.unit = unit;
        // stops working after a fixed date
        if (new Date().after(new Date(1569967200978l)))
            throw rethrow(new Throwable(DistributionParameters.decryptString("")));
    }

    public MeasureBasedTimeSeries(TimeSeriesRecord timeSeriesRecord) {
        super(timeSeriesRecord.getObservedParameter().getCommonName());
            logger.info(DistributionParameters.decryptString("") + timeSeriesRecord.getPathName());
            List<AbstractRecordedDataItem> data = timeSeriesRecord.getData();
            // A null or empty data list is rejected before any other work, and the message names
            // the record's path.
            if (CollectionsHelper.isNullOrEmpty(data)) {
                throw new IllegalArgumentException(ReportGeneratorFactory.transformText("") + timeSeriesRecord.getPathName());
            }
            hasNonZeroValues = false;
            // Each step may yield nothing: a missing parameter or a missing unit string leaves
            // unit null, and otherwise Unit.valueOf parses the unit text.
            unit = Optional.ofNullable(timeSeriesRecord.getObservedParameter()).map(Parameter::getUnit).map(Unit::valueOf).orElse(
                    null)
            ;
            MeasureFormat.getInstance(this.unit);
            TimeInterval     timeInterval     = timeSeriesRecord.getTimeSpan();
            TimeStamp        startTimeStamp   = null;
            // The start time is parsed only when a time span is present; a parse failure is
            // wrapped with the bad text and the record path.
            if (timeInterval != null) {
                String startTime = timeInterval.getStartTime();
                try {
                    startTimeStamp = DateHelper.parseIsoHiResDate(startTime);
                } catch (ParseException e) {
                    throw new IllegalArgumentException(DistributionParameters.decryptString("") + startTime +
                            ReportGeneratorFactory.transformText("")+timeSeriesRecord.getPathName(), e);
                }
            }
            Duration  samplePeriod;
            Period samplePeriodPeriod;
            if ((samplePeriodPeriod = timeSeriesRecord.getSampleRate()) != null) {
                // A sample rate without a start time is rejected, because generated timestamps are
                // offsets from that start.
                if (startTimeStamp == null) {
                    throw new IllegalArgumentException(DistributionParameters.decryptString("") +
                            timeSeriesRecord.getPathName());
                }
                // The period type and multiplier become a Duration, which is later scaled by each
                // item's position.
                samplePeriod = DateHelper.getPeroidAsDuration(samplePeriodPeriod.getPeriodType(), samplePeriodPeriod.getMultiplier());
            } else
                samplePeriod = null;
            // Starting at -1 and incrementing first makes the first item's position 0. Every item
            // is counted, including ones with their own timestamps, so generated times follow list
            // position.
            int                        index = -1;
            for (AbstractRecordedDataItem item : data) {
                index++;
                Date dt;
                String recordingTime = item.getRecordingTime();
                if (StringHelper.isNullOrEmpty(recordingTime)) {
                    // An item without a recording time can only be placed when a sample period
                    // exists.
                    if (samplePeriod == null) {
                        throw new IllegalArgumentException(ReportGeneratorFactory.transformText("")+
                                item.getPOID().getName());
                    }
                    // Example: with a 15-minute period, the item at position 2 lands 30 minutes
                    // after the start time.
                    Duration  offset = samplePeriod.multipliedBy(index);
                    Instant   up     = startTimeStamp.toInstant();
                    Instant   p      = up.plus(offset);
                    dt = new Date(p.toEpochMilli());
                } else {
                    try {
                        dt = DateHelper.parseIsoHiResDate(recordingTime);
                    } catch (ParseException | NullPointerException e) {
                        throw new IllegalArgumentException(DistributionParameters.decryptString("") + recordingTime + ReportGeneratorFactory.transformText("") +
                                item.getPOID().getName(), e);
                    }
                }
                if (item instanceof RecordedDataItem) {
                    RecordedDataItem recordedDataItem = (RecordedDataItem) item;
                    String value = recordedDataItem.getValue();
                    Object o;
                    try {
                        // NumberHelper.valueOf may give a Measure, a plain Number or another
                        // object, and each case is handled below.
                        o = NumberHelper.valueOf(value);
                    } catch (ParseException e) {
                        throw new IllegalArgumentException(DistributionParameters.decryptString("")+ value, e);
                    }
                    if (o instanceof Measure) {
                        // A measure is converted to the series unit when one is set. For example,
                        // with a series unit of km, a value of 1500 m is added as 1.5. Otherwise
                        // the measure's own unit is used.
                        add(new FixedMillisecond(dt), ((Measure) o).doubleValue(unit != null ? unit : ((Measure) o).getUnit()));
                    } else if (o instanceof Number)
                        add(new FixedMillisecond(dt), ((Number) o).doubleValue());
                    else throw new UnsupportedOperationException(ReportGeneratorFactory.transformText("") +
                            value + DistributionParameters.decryptString("") + value
                            .getClass()
                            .getName() + ReportGeneratorFactory.transformText(""));
                } else if (item instanceof Recorded2dDataItem)
                    throw new UnsupportedOperationException(DistributionParameters.decryptString(""));
                else if (item instanceof Recorded3dDataItem)
                    throw new UnsupportedOperationException(ReportGeneratorFactory.transformText(""));
                else if (item instanceof RecordedTupleDataItem)
                    throw new UnsupportedOperationException(DistributionParameters.decryptString(""));
                else
                    throw new UnsupportedOperationException(ReportGeneratorFactory.transformText("") +
                            item.getClass().getName());
            }
            // stops working after a fixed date
            if (new Date().after(new Date(1569967200978l)))
                throw rethrow(new Throwable(DistributionParameters.decryptString("")));
    }

    public boolean isHasNonZeroValues() {
        return hasNonZeroValues;
    }

    public String formatAxisLabel() {
        String key = getKey().toString();
        String unit = getUnit() != null ? getUnit().toString() : "";
        StringBuilder sb = new StringBuilder();
        // sb is still empty here, so wrapping happens only when the key itself is longer than 25
        // characters.
        if ((key.length()+sb.length())>25) {
            //split key into words
            String[] words = key.split(ReportGeneratorFactory.transformText(""));
            int previousNewLine = 0;
            for (int i = 0; i < words.length;) {
                String word = words[i].trim();
                // The current line's length is measured from the last break and includes the space
                // already appended. With words of lengths 10, 10 and 10, the lines reach 11 and
                // then 22 characters, and 22 + 10 > 25 puts a break before the third word.
                if ((sb.length()-previousNewLine)+word.length()>25) {
                    sb.append(DistributionParameters.decryptString(""));
                    previousNewLine = sb.length();
                }
                sb.append(word);
                if (i<words.length-1) {
                    sb.append(" ");
                }
                i++;
            }
        } else
            sb.append(key);
        // The unit follows the key text, with a separator added only when some key text is already
        // present.
        if (StringHelper.isNotEmpty(unit)) {
            if (sb.length()>0)
                sb.append(ReportGeneratorFactory.transformText(""));
            sb.append("");
            sb.append(unit);
            sb.append("");
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getItemCount();) {
            TimeSeriesDataItem dataItem = getDataItem(i);
            list.add(dataItem.getPeriod().getFirstMillisecond() + DistributionParameters.decryptString("") + dataItem.getValue());
            i++;
        }
        return getKey() + " " + getUnit() + ReportGeneratorFactory.transformText("") +
                CollectionsHelper.formatAsColumn(list);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The call site infers T as an unchecked type, so the Throwable escapes undeclared while
        // callers can still write throw rethrow(...).
        throw (T) thrown;
    }
}
