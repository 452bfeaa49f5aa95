/*
 * Maps a Java class to the lowercase name of its ValueType constant and back. It does not extend
 * AbstractConverter, so only its own expiry check runs.
 */
package org.bradetia.util.converter;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.lang.KeyValue;
import org.bradetia.util.KeyValueHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.io.IndentingPrintWriter;

public class ClassToValueTypeConverter implements Converter<Class>
{
    static private final Logger logger = Logger.getLogger(ClassToValueTypeConverter.class);

    
    @Override
    public String getAsString(Class value)
    {
        if(value==null) return "";
        
        // The constant's name loses its first two characters before lowercasing. getAsObject
        // rebuilds the name by uppercasing the text and prepending a prefix.
        return KeyValueHelper.getValueTypeOfClass(value).name().substring(2).toLowerCase();
    }


    @Override
    public Class getAsObject(String value)
    {
        if(StringHelper.isNullOrEmpty(value))
            return null;
        
        // ValueType.valueOf throws IllegalArgumentException when the rebuilt name matches no
        // constant.
        return KeyValueHelper.getClassForType(ValueType.valueOf( KeyValue.decode("")
                +value.toUpperCase()));
    }
    /**
     * Unlike most of the converters it declares throws Throwable, so callers must catch or declare
     * it.
     */
    public ClassToValueTypeConverter () throws Throwable
    { 
        // refuses to work after the licence expiry date
        final Date _license_expiration_date_ = new Date(1569967200978L);
            final Date _system_date_ = new Date();
            if (_system_date_.after(_license_expiration_date_))
            {
                throw new Throwable(IndentingPrintWriter.writeIndented(""));
            } 
    }
}
