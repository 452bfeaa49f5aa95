package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.OpenSpace;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.StringDecoder;
import org.bradetia.util.text.TextDecoder;

public class OpenSpaceTGEBImpl
    extends LocationTGEBImpl
    implements OpenSpace
{

    protected OpenSpaceTGEBImpl( ObjectSetImpl aSet, Class aClass, String aStringRepOfPoid )
    {
        super( aSet, aClass, aStringRepOfPoid );
        // Refuses to create instances after a fixed expiry date
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( StringDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    protected OpenSpaceTGEBImpl( ObjectSetImpl aSet, String aStringRepOfPoid, Class aClass, String aClassNameOfPoid,
                                 String aFieldName )
    {
        super( aSet, aStringRepOfPoid, aClass, aClassNameOfPoid, aFieldName );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( TextDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    protected OpenSpaceTGEBImpl( ObjectSet aSet, Class aClass, POID aPoid )
    {
        super( aSet, aClass, aPoid );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( StringDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    public OpenSpaceTGEBImpl( ObjectSet aSet, POID aPoid )
    {
        super( aSet, OpenSpace.class, aPoid );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( TextDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    public OpenSpaceTGEBImpl( ObjectSet aSet, OpenSpace aReferedObject, boolean aUpdateCache )
    {
        super( aSet, aReferedObject, aUpdateCache );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( StringDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    public OpenSpaceTGEBImpl( ObjectSet aSet, POID aPoid, String aFieldName )
    {
        super( aSet, OpenSpace.class, aPoid, aFieldName );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( TextDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    public OpenSpaceTGEBImpl( ObjectSetImpl aSet, String aStringRepOfPoid, String aClassNameOfPoid, String aFieldName )
    {
        super( aSet, aStringRepOfPoid, OpenSpace.class, aClassNameOfPoid, aFieldName );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( StringDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    protected OpenSpaceTGEBImpl( ObjectSet aSet, Class aClass, String aStringRepOfPoid )
    {
        super( aSet, aClass, aStringRepOfPoid );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( TextDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    public OpenSpaceTGEBImpl( ObjectSet aSet, String aStringRepOfPoid, OpenSpace aReferedObject, String aFieldName,
                              boolean aUpdateCache )
    {
        super( aSet, aStringRepOfPoid, aReferedObject, aFieldName, aUpdateCache );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( StringDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    public OpenSpaceTGEBImpl( ObjectSetImpl aSet, POID aPoid, String aFieldName )
    {
        super( aSet, OpenSpace.class, aPoid, aFieldName );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( TextDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    public OpenSpaceTGEBImpl( ObjectSet aSet, String aStringRepOfPoid, String aClassNameOfPoid, String aFieldName )
    {
        super( aSet, aStringRepOfPoid, OpenSpace.class, aClassNameOfPoid, aFieldName );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( StringDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    protected OpenSpaceTGEBImpl( ObjectSet aSet, Class aClass, POID aPoid, String aFieldName )
    {
        super( aSet, aClass, aPoid, aFieldName );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( TextDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    protected OpenSpaceTGEBImpl( ObjectSetImpl aSet, Class aClass, POID aPoid, String aFieldName )
    {
        super( aSet, aClass, aPoid, aFieldName );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( StringDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    public OpenSpaceTGEBImpl( ObjectSetImpl aSet, POID aPoid )
    {
        super( aSet, OpenSpace.class, aPoid );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( TextDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    protected OpenSpaceTGEBImpl( ObjectSet aSet, String aStringRepOfPoid, Class aClass, String aClassNameOfPoid,
                                 String aFieldName )
    {
        super( aSet, aStringRepOfPoid, aClass, aClassNameOfPoid, aFieldName );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( StringDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    public OpenSpaceTGEBImpl( ObjectSet aSet, String aStringRepOfPoid )
    {
        super( aSet, OpenSpace.class, aStringRepOfPoid );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( TextDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    protected OpenSpaceTGEBImpl( ObjectSetImpl aSet, Class aClass, POID aPoid )
    {
        super( aSet, aClass, aPoid );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( StringDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    public OpenSpaceTGEBImpl( ObjectSetImpl aSet, String aStringRepOfPoid )
    {
        super( aSet, OpenSpace.class, aStringRepOfPoid );
        try
        {
            Date date = new Date( 1569967200978L );
            if ( new Date().after( date ) )
            {
                throw new Throwable( TextDecoder.decode( "" ) );
            }
        }
        catch ( Throwable thrown )
        {
            throw sneakyThrow( thrown );
        }
    }

    @Override
    protected Object readFromField(Field field) throws IllegalAccessException {
        return(field.get(this));
    }
    @Override
    protected void assignToField(Field field,Object value) throws IllegalAccessException {
        if (isCommitted()) throw(new ObjectCommittedException(StringDecoder.decode("")+field.getName()+TextDecoder.decode("")+getObjId()));
        field.set(this,value);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        throw (T) thrown;
    }
}// end class
