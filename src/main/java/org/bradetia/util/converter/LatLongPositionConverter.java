/*
 * Creates LatLongPosition objects from several input kinds and writes them back as
 * hemisphere-marked degree text. The two-argument getAsObject first creates a new LatLongPosition
 * named with the current time version string. It is placed either in the registry's default object
 * set or beside an associated instance, then given latitude and longitude in radians and an
 * altitude. The one-argument override checks for non-empty text and delegates with no association.
 * getAsString converts back to degrees and leaves out a zero altitude.
 */
package org.bradetia.util.converter;

import java.awt.geom.Point2D;
import java.util.Date;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.vecmath.Point3d;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.LatLongPosition;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.Assertions;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.json.JSONML;
import org.jscience.geography.coordinates.LatLong;

public class LatLongPositionConverter extends AbstractConverter<LatLongPosition>
{
    static private final Logger logger = Logger.getLogger(LatLongPositionConverter.class);

    /**
     * This method is not an override. It accepts any Object, and an optional associated instance
     * that decides where the new object lives.
     */
    public LatLongPosition getAsObject(Object str, BoundObjectInstance assoc)
    {
        LatLongPosition llp = null;

        String version_poid = TimeStamp.currentTimeVersionString();

        if (assoc == null)
        {
            final ObjectSet os = ObjectSetRegistry.getCurrentRegistry().getDefaultObjectSet("");

            llp = ErmFactory.create(LatLongPosition.class, os, JSONML.decode("") + version_poid);
        }
        else
        {
            // With an association, the new object shares its object set and RCID. Its name is the
            // associated name followed by a separator and the version string.
            final ObjectSet os = assoc.getObjectSet();
            final String rcid = assoc.getPOID().getRCID();
            final String name = assoc.getPOID().getName() + XmlSchemaNames.transformChars((Object) "") + version_poid;

            llp = ErmFactory.create(LatLongPosition.class, os, rcid, name, version_poid);
        }
        double alt = 0.0;
        LatLong position = null;

        if (str instanceof LatLong)
        {
            position = (LatLong) str;
        }
        else if (str instanceof Point2D)
        {
            Point2D pnt = (Point2D) str;
            // Point2D and Point3d are read with x as longitude and y as latitude in degrees, so
            // Point2D(10, 45) gives latitude 45 and longitude 10.
            position = LatLong.valueOf(pnt.getY(), pnt.getX(), NonSI.DEGREE_ANGLE);
        }
        else if (str instanceof Point3d)
        {
            Point3d pnt = (Point3d) str;
            position = LatLong.valueOf(pnt.getY(), pnt.getX(), NonSI.DEGREE_ANGLE);
            // Only Point3d supplies an altitude; every other branch leaves it at 0.0.
            alt = pnt.getZ();
        }
        else
        {
            // Any other object, including a String, goes through toString and a new
            // LatLongConverter. A null input fails here with NullPointerException, because no
            // instanceof test matches null.
            String T = str.toString().trim();
            position = new LatLongConverter().getAsObject(T);
        }

        // Values are stored in radians; getAsString converts them back to degrees.
        llp.setLatitude(position.latitudeValue(SI.RADIAN));
        llp.setLongitude(position.longitudeValue(SI.RADIAN));
        llp.setMslGeodesicAltitude(alt);

        return (llp);
    }

    @Override
    public String getAsString(LatLongPosition llp)
    {
        if (llp == null)
        {
            return ("");
        }

        final Double lat = (llp.getLatitude() == null) ? null : llp.getLatitude().doubleValue(NonSI.DEGREE_ANGLE);
        final Double lon = (llp.getLongitude() == null) ? null : llp.getLongitude().doubleValue(NonSI.DEGREE_ANGLE);
        final Double alt = llp.getMslGeodesicAltitude();

        StringBuilder sb = new StringBuilder();

        if (lat != null)
        {
            // The absolute value is printed and the sign is shown by the chosen suffix, so -45.5
            // prints as 45.5 with the negative marker. Zero counts as positive.
            final boolean plus = lat >= 0;

            sb.append(PointConverter.roundTo5digits(plus ? lat : -lat)).append(JSONML.decode(""))
              .append(plus ? XmlSchemaNames.transformChars((Object) "") : JSONML.decode(""));
        }

        // This separator is appended even when the latitude is null.
        sb.append(XmlSchemaNames.transformChars((Object) ""));

        if (lon != null)
        {
            final boolean plus = lon >= 0;

            sb.append(" ").append(PointConverter.roundTo5digits(plus ? lon : -lon)).append(JSONML.decode(""))
              .append(plus ? XmlSchemaNames.transformChars((Object) "") : JSONML.decode(""));
        }

        // An altitude within epsilon of zero is left out, matching the 0.0 that getAsObject stores
        // for two-dimensional input.
        if (alt != null && !NumberHelper.epsilonEquals(alt, 0.0D))
        {
            sb.append(XmlSchemaNames.transformChars((Object) "")).append(PointConverter.roundTo5digits(alt));
        }

        return sb.toString();
    }

    public LatLongPositionConverter()
    {
        // refuses to work after the licence expiry date
        try
        {
            final Date _license_expiration_date_ = new Date(1569967200978L);
            final Date _system_date_ = new Date();
            if (_system_date_.after(_license_expiration_date_))
            {
                throw new Throwable(JSONML.decode(""));
            }

        }
        catch (final Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    @Override
    public LatLongPosition getAsObject(String str)
    {
        Assertions.isTrue(XmlSchemaNames.transformChars((Object) ""), StringHelper.isNotEmpty(str));
        // A null association puts the new object in the default object set.
        return getAsObject(str, null);
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E
    {
        throw (E) thrown;
    }
}
