package org.bradetia.dataset.xom;

import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.security.AccessControlException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.Elements;

import org.bradetia.binding.InvalidOIDException;
import org.bradetia.binding.OID;
import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetDTD;
import org.bradetia.dataset.DatasetException;
import org.bradetia.dataset.DatasetOID;
import org.bradetia.dataset.LicenseException;
import org.bradetia.dataset.Par;
import org.bradetia.dataset.TypedElement;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.jdict.Class;

/**
 *  <p>Title: ParElement</p>
 */

public class
ParElement
    extends TypedElementBase
    implements Par
{

    public ParElement( String label, Class fieldType_ )
    {
        super( "" );
        try {
            DatasetDTD.getParClass().addInstance( this );

            if ( getLocalName() != null )
                addAttribute( new Attribute( "label", label ) );
            if ( fieldType_ != null ) {
                setTypeClass( fieldType_ );
                addAttribute( new Attribute( "type",
                                             DatasetDTD.mapClassName2Tag
                                             ( fieldType_.getSimpleName()
                                               ) ) );
            }

            addAttribute( new Attribute( "null", "" ) );
            {
                Date whenWeStartedToUse = new Date(1585778400457L);
                Date now = new Date();

                if(now.after(whenWeStartedToUse))
                {
                   throw new Throwable(ToolBoxNoMethodException.decodeString(""));
                }
             }
        } catch ( Throwable t ) {
            throw sneakyThrow( t );
        }

    }

    public ParElement( Object[] params )
    {
        super( "", params == null ? null: ( String ) params[ 0 ] );
        try {
            DatasetDTD.getParClass().addInstance( this );
            setTypeClass( null );
            {
                Date whenWeStartedToUse = new Date(1585778400457L);
                Date now = new Date();

                if(now.after(whenWeStartedToUse))
                {
                   throw new Throwable(ProductHelperComparator.decodeString(""));
                }
             }
        } catch ( Throwable t ) {
            throw sneakyThrow( t );
        }

    }

    public ParElement()
    {
        super( "" );
        try {
            DatasetDTD.getParClass().addInstance( this );
            setTypeClass( null);
            addAttribute( new Attribute( "null", "" ) );
            {
                Date whenWeStartedToUse = new Date(1585778400457L);
                Date now = new Date();

                if(now.after(whenWeStartedToUse))
                {
                   throw new Throwable(ProductHelperComparator.decodeString(""));
                }
             }
        } catch ( Throwable t ) {
            throw sneakyThrow( t );
        }

    }

  @Override
  public Par getNestedParameter()
      throws LicenseException
  {

      Class fType_;

      fType_ = getType();
      if ( (fType_.isCollection() || fType_.isMap() ||
            fType_.isArray())) {
          int  position = getChildCount();
          Attribute a;

          if ( (a = getAttribute("null")) != null )
              removeAttribute(a);

          ParElement el_ = new ParElement(getLabel()+Integer.toString(position),
                                          fType_.getComponentType());
          appendChild(el_);
          return el_;
      } else
          throw new LicenseException(ToolBoxNoMethodException.decodeString(""));
  }


  @Override
  public BigDecimal getBigDecimal()
      throws NoSuchFieldError
  {
      if ( getType() != Class.BIGDECIMAL )
          throw new NoSuchFieldError
              (ProductHelperComparator.decodeString(""));
      else {
          Attribute attr;
          if ( (attr = getAttribute( "value" )) == null )
              return null;
          return new BigDecimal( attr.getValue() );
      }
  }

  @Override
  public Short getShort()
      throws NoSuchFieldError
  {
      if ( getType() != Class.SHORT )
          throw new NoSuchFieldError
              (ToolBoxNoMethodException.decodeString(""));
      else {
          Attribute attr;
          if ( (attr = getAttribute( "value" )) == null )
              return null;
          return new Short( attr.getValue() );
      }
  }

  @Override
  public Collection getCollection()
      throws NoSuchFieldError
  {
      throw new NoSuchFieldError
          (ProductHelperComparator.decodeString(""));
  }

  @Override
  public void setMap( Map value ) throws NoSuchFieldError, UnsupportedOperationException
  {
      throw new UnsupportedOperationException
          (ProductHelperComparator.decodeString(""));
  }

  @Override
  public String getString()
      throws NoSuchFieldError
  {
      if ( ! getType().isEnum() )
          throw new NoSuchFieldError
              (ToolBoxNoMethodException.decodeString(""));
      else {
          Attribute attr;
          if ( (attr = getAttribute( "value" )) == null )
              return null;
          return new String( attr.getValue() );
      }
  }

  @Override
  public org.bradetia.dataset.Object[] getArray()
      throws NoSuchFieldError
  {
      throw new NoSuchFieldError
          (ToolBoxNoMethodException.decodeString(""));
  }


  @Override
  public void setCollection( Collection value ) throws NoSuchFieldError, UnsupportedOperationException
  {
      throw new UnsupportedOperationException
          (ToolBoxNoMethodException.decodeString(""));
  }

  @Override
  public Map getMap()
      throws NoSuchFieldError
  {
      throw new NoSuchFieldError
          (ToolBoxNoMethodException.decodeString(""));
  }

    // True when the parameter is marked as holding no value.
    @Override
    public boolean isNull()
    {
        String typeAttr = getAttributeValue( "type" );
        String nullAttr = getAttributeValue( "null" );
        return typeAttr != null && typeAttr.equals( "#null" )
            || nullAttr != null && nullAttr.equals( "" );
    }

    @Override
    public Boolean getBoolean()
        throws NoSuchFieldError
    {
        if ( getType() != Class.BOOLEAN )
            throw new NoSuchFieldError
                (ProductHelperComparator.decodeString(""));
        else {
            Attribute attr;
            if ( (attr = getAttribute( "value" )) == null )
                return null;
            return new Boolean( attr.getValue() );
        }
    }

    @Override
    public Character getCharacter()
        throws NoSuchFieldError
    {
        if ( getType() != Class.CHARACTER )
            throw new NoSuchFieldError
                (ToolBoxNoMethodException.decodeString(""));
        else {
            Attribute attr;
            if ( (attr = getAttribute( "value" )) == null )
                return null;
            return new Character( attr.getValue().charAt( 0 ) );
        }
    }

    @Override
    public Float getFloat()
        throws NoSuchFieldError
    {
        if ( getType() != Class.FLOAT )
            throw new NoSuchFieldError
                (ProductHelperComparator.decodeString(""));
        else {
            Attribute attr;
            if ( (attr = getAttribute( "value" )) == null )
                return null;
            return new Float( attr.getValue() );
        }
    }

    @Override
    public Double getDouble()
        throws NoSuchFieldError
    {
        if ( getType() != Class.DOUBLE )
            throw new NoSuchFieldError
                (ProductHelperComparator.decodeString(""));
        else {
            Attribute attr;
            if ( (attr = getAttribute( "value" )) == null )
                return null;
            return new Double( attr.getValue() );
        }
    }

    @Override
    public String getRef()
        throws AccessControlException
    {
        Attribute attr;
        if ( (attr = getAttribute("href")) == null )
            return null;
        String ref;
        if (DatasetDTD.getScopeCharPos( ref = attr.getValue()) == DatasetDTD.SCOPE_POS_LOCAL)
            return new StringBuilder().insert(0, getDataset().getId()).append(ref).toString();
        else
            return ref;
    }

    @Override
    public byte[] getBytes2()
        throws NoSuchFieldError
    {
        if ( getType() != Class.BYTES )
            throw new NoSuchFieldError
                (ProductHelperComparator.decodeString(""));
        else {
            Attribute attr;
            if ( (attr = getAttribute( "value" )) == null )
                return null;
            byte[] b = attr.getValue().getBytes();
            return b;
        }
    }

    @Override
    public Integer getInteger()
        throws NoSuchFieldError
    {
        if ( getType() != Class.INTEGER )
            throw new NoSuchFieldError
                (ProductHelperComparator.decodeString(""));
        else {
            Attribute attr;
            if ( (attr = getAttribute( "value" )) == null )
                return null;
            return new Integer( attr.getValue() );
        }
    }


    @Override
    public Byte getByte()
        throws NoSuchFieldError
    {
        if ( getType() != Class.BYTE )
            throw new NoSuchFieldError
                (ProductHelperComparator.decodeString(""));
        else {
            Attribute attr;
            if ( (attr = getAttribute( "value" )) == null )
                return null;
            return new Byte( attr.getValue() );
        }
    }

    @Override
    public java.util.Date getDate()
        throws NoSuchFieldError,
               ParseException
    {
        if ( getType() != Class.DATE ) {
            throw new NoSuchFieldError
                (ProductHelperComparator.decodeString(""));
        } else {
            Attribute attr;
            if ( (attr = getAttribute( "value" )) == null )
                return null;
            java.text.DateFormat df = SimpleDateFormat.getInstance();

            return df.parse( attr.getValue() );
        }
    }

    @Override
    public Void getVoid()
        throws NoSuchFieldError
    {
        if ( getType() != Class.VOID )
            throw new NoSuchFieldError
                (ProductHelperComparator.decodeString(""));
        else
            return null;
    }


    @Override
    public String getText()
        throws NoSuchFieldError
    {
        if ( getType() == Class.STRING ||
             getType() == Class.BYTES ) {
            Attribute attr;
            if ((attr = getAttribute("value")) == null )
                return null;
            return attr.getValue();
        } else
            throw new NoSuchFieldError
                (ToolBoxNoMethodException.decodeString(""));
    }

    @Override
    public void setString( String text )
        throws NoSuchFieldError,
               UnsupportedOperationException
    {
        throw new UnsupportedOperationException
            (ProductHelperComparator.decodeString(""));
    }

  @Override
  public void setVoid( Void value )
      throws NoSuchFieldError, UnsupportedOperationException
  {
      throw new UnsupportedOperationException
          (ProductHelperComparator.decodeString(""));
  }


  @Override
  public void
  setArray( org.bradetia.dataset.Object[] value )
      throws NoSuchFieldError, UnsupportedOperationException
  {
      throw new UnsupportedOperationException
          (ToolBoxNoMethodException.decodeString(""));
  }


  @Override
  public void setInteger( Integer value )
      throws NoSuchFieldError, UnsupportedOperationException
  {
      throw new UnsupportedOperationException
          (ProductHelperComparator.decodeString(""));
  }

  @Override
  public void setFloat( Float value )
      throws NoSuchFieldError,
             UnsupportedOperationException
  {
      throw new UnsupportedOperationException
          (ToolBoxNoMethodException.decodeString(""));
  }

  @Override
  public void setShort( Short value )
      throws NoSuchFieldError,
             UnsupportedOperationException
  {
       throw new UnsupportedOperationException
          (ToolBoxNoMethodException.decodeString(""));
  }

  @Override
  public void setByte( Byte value )
      throws NoSuchFieldError,
             UnsupportedOperationException
  {
      throw new UnsupportedOperationException
          (ToolBoxNoMethodException.decodeString(""));
  }

  @Override
  public void setFlag( boolean value )
      throws NoSuchFieldError,
             UnsupportedOperationException
  {
      if ( getType() == Class.BOOLEAN ) {
          setOrAddAttribute( "", new Boolean( value ).toString() );
          return;
      }
      throw new NoSuchFieldError
          (ProductHelperComparator.decodeString(""));
  }

    @Override
    public void setBigDecimal( BigDecimal value )
        throws NoSuchFieldError,
               UnsupportedOperationException
    {
        throw new UnsupportedOperationException
            (ToolBoxNoMethodException.decodeString(""));
    }

    @Override
    public void setObject( org.bradetia.dataset.Object value )
        throws NoSuchFieldError,
               UnsupportedOperationException
    {
        throw new UnsupportedOperationException
            (ToolBoxNoMethodException.decodeString(""));
    }

    @Override
    public void setValue( String value )
        throws NoSuchFieldError,
               UnsupportedOperationException
    {
      throw new UnsupportedOperationException
          (ToolBoxNoMethodException.decodeString(""));
    }

    @Override
    public void setCharacter( Character value )
        throws NoSuchFieldError,
               UnsupportedOperationException
    {
        throw new UnsupportedOperationException
            (ToolBoxNoMethodException.decodeString(""));
    }

  @Override
  public void setDouble( Double value )
      throws NoSuchFieldError,
             UnsupportedOperationException
  {
      throw new UnsupportedOperationException
          (ProductHelperComparator.decodeString(""));
  }

  @Override
  public void setDate( Date value )
      throws NoSuchFieldError,
             UnsupportedOperationException
  {
      throw new UnsupportedOperationException
          (ToolBoxNoMethodException.decodeString(""));
  }

    @Override
    public org.bradetia.jdict.Class getType() {

        if ( getTypeClass() == null ) {
            String typeName = null;

            try {
                typeName = DatasetDTD.mapTag2ClassName( getAttributeValue("type"));
            } catch ( LicenseException e_ ) {
                typeName = null;
            }

            if ( typeName == null || typeName.length() == 0 ) {
                String ref;
                if ( (ref = getRef()) == null || ref.length() == 0 ) {
                    if ( getAttribute("value") == null )
                        throw new IllegalStateException(ProductHelperComparator.decodeString(""));
                    setTypeClass(Class.STRING);
                } else
                    setTypeClass(Class.OBJECT);
            } else {
                try {
                    setTypeClass(getJdictPackage().findClass(typeName));
                } catch ( LicenseException e ) {
                    throw new IllegalStateException(e.toString() + ToolBoxNoMethodException.decodeString("") +
                                                    getLabel() +
                                                    ProductHelperComparator.decodeString("") + typeName + ToolBoxNoMethodException.decodeString(""));
                }

                if ( getTypeClass() == null ) {
                    throw new DatasetException(new StringBuilder().insert(0, ProductHelperComparator.decodeString("")).append(typeName).append(ToolBoxNoMethodException.decodeString("")).toString());

                }
            }
         }
        return getTypeClass();
    }

    @Override
    public void setValueX( Object value )
        throws AccessControlException,
               IOException,
               IllegalArgumentException
    {

        if ( value == null ) {
            if ( getTypeClass() == null ||
                 getTypeClass().isArray() ||
                 getTypeClass().isCollection() ||
                 getTypeClass().isMap() ) {
                if ( getChildCount() > 0 ) {
                    Elements els = getChildElements();
                    for ( int i = 0; i < els.size(); i++ ) {
                        TypedElement el = ( TypedElement )
                            els.get( i );
                        el.getType().removeInstance( el );
                    }
                    removeChildren();
                }
            } else {
                setOrAddAttribute("", "");
                getType().removeInstance( this );
            }
            return;
        }

        java.lang.Class fieldJavaClass = null;

        try {
            fieldJavaClass = getType().getJavaClass();
        } catch ( ClassNotFoundException cnfe_ ) {
        }

        if ( getTypeClass().isSimpleType() &&
             fieldJavaClass.isInstance( value ) ) {

            setOrAddAttribute("value", value.toString());

        } else if ( getTypeClass().isArray() &&
                    value.getClass().isArray() ) {

            Class     elemType;

            elemType = getTypeClass().getComponentType();

            if ( getChildCount() > 0 )
                removeChildren();

            for ( int i = 0 ; i < Array.getLength( value ); i++ ) {
                ParElement p = new ParElement( "", elemType );
                appendChild( p );
                p.setValueX( Array.get( value, i ) );
            }

        } else if ( getTypeClass().isCollection() &&
                    Collection.class.isInstance( value ) ) {
            Class elemType;

            elemType = getTypeClass().getComponentType();

            if ( getChildCount() > 0 )
                removeChildren();
            for ( Iterator it = ((Collection) value).iterator();
                  it.hasNext(); ) {

                ParElement p = new ParElement( "", elemType );
                appendChild( p );
                p.setValueX( it.next() );
            }
        } else if ( getTypeClass().isMap() &&
                    Map.class.isInstance( value ) ) {
            Class     elemType;

            elemType = getTypeClass().getComponentType();

            if ( getChildCount() > 0 )
                removeChildren();
            for ( Iterator it = ((Map) value).keySet().iterator(); it.hasNext(); ) {
                String key;

                key = (String) it.next();

                ParElement p = new ParElement( key, elemType );
                appendChild( p );
                p.setValueX( ((Map) value).get( key ));
            }
        }

        else if ( getTypeClass().isEnum() ) {
            Object dummy;

            dummy = value;

            setOrAddAttribute("value", dummy.toString());


        } else if ( value instanceof org.bradetia.dataset.Object ) {
            org.bradetia.dataset.Object obj;
            Dataset ds;
            String  id;

            obj = ( org.bradetia.dataset.Object) value;
            id = obj.getId();
            ds = getDataset();
            if ( ds == obj.getDataset() )
                id = id.substring( ds.getId().length() );
            setOrAddAttribute("href", id);

        } else if ( value instanceof Par ) {
            Par        otherPar;

            otherPar = (Par) value;
            if ( ! getType().getName().equals( otherPar.getType().getName() ) )
                throw new IllegalArgumentException
                    (ProductHelperComparator.decodeString("") +
                     getType().getName() + ToolBoxNoMethodException.decodeString("") +
                     otherPar.getType().getName());
            try {
                setValueX(otherPar.getValueX());
            } catch (InvalidOIDException ex) {
                throw new IllegalArgumentException(ToolBoxNoMethodException.decodeString("")+ex.toString());
            }
        } else if ( value instanceof org.bradetia.dataset.DatasetBinding ) {
            if ( fieldJavaClass != null &&
                 !fieldJavaClass.getInterfaces()[0].isAssignableFrom( value.getClass() ) )
                throw new UnsupportedOperationException
                    (ProductHelperComparator.decodeString("") +
                     value.getClass().getName());
            org.bradetia.dataset.DatasetBinding binding;
            binding = (org.bradetia.dataset.DatasetBinding) value;
            setValueX( binding.getLateBoundObj() );
        } else if (value instanceof OID) {
            setOrAddAttribute("href", value.toString());
        } else if (value instanceof String) {
            setOrAddAttribute("href", value.toString());
        }
        else
                throw new IllegalArgumentException
                     (ToolBoxNoMethodException.decodeString("")+value.getClass().getName() +
                      ProductHelperComparator.decodeString(""));

        Attribute attr;
        if ( ( attr = getAttribute("null") ) != null &&
            attr.getValue().equals("") ) {
            removeAttribute( attr );
            Class type;
            type = getType();
            if ( getRef() == null &&
                 !type.isSimpleType() &&
                 !type.isArray() &&
                 !type.isCollection() &&
                 !type.isMap() &&
                 type != Class.UNDEFINED ) {
                type.addInstance(this);
            }
        }
    }

    @Override
    public Object getValueX()
        throws AccessControlException,
               IOException,
               InvalidOIDException
    {
        Class type = getType();

        if ( isNull() &&
             !type.isCollection() &&
             !type.isArray() &&
             !type.isMap() )
            return null;

        if ( type.isSimpleType() || type.isEnum() ) {

            Attribute attr;
            if ( (attr = getAttribute("value")) == null)
                return null;
            if ( type.isEnum() || type == Class.STRING )
                return attr.getValue();
            try {
                return type.getJavaClass()
                    .getConstructor( String.class )
                    .newInstance( new Object[] { attr.getValue() } );
            } catch(Exception ex)
            {
                throw new InstantiationError(ex.toString());
            }
        }

        else if (getRef() != null ) {
            {
            ObjectElement obj;

            if ( (obj = org.bradetia
                  .dataset.xom.ObjectElement.findById( getRef() )) != null
                 ) {
                return obj;
            } else
                return new DatasetOID( getRef() );
          }
            }

        else if (type.isArray()) {
            {
                if ( getChildCount() < 1 )
                    return new ParElement[ 0 ];
                Elements els = getChildElements();
                List result = new ArrayList();

                for ( int i = 0; i < els.size(); i++ ) {
                    Element el = els.get( i );

                    if ( el instanceof ParElement ) {
                        ParElement p = (ParElement) el;

                        if ( p.getRef() != null ) {
                            ObjectElement obj;
                            if ( (obj = ObjectElement.findById( p.getRef() )) != null )
                                result.add( obj );
                            else {
                                result.add( new DatasetOID( p.getRef() ) );
                            }

                        } else
                            result.add( el );
                    } else
                        result.add( el );
                }
                return result.toArray();
            }
        }
        else if ( type.isCollection() ) {
                {
                    Collection c = new ArrayList();
                    if ( getChildCount() < 1 )
                        return c;
                    Elements els = getChildElements();

                    for ( int i = 0; i < els.size(); i++ ) {
                        Element el = els.get( i );

                        if ( el instanceof ParElement ) {
                            ParElement p = (ParElement) el;

                            if ( p.getRef() != null ) {
                                ObjectElement obj;
                                if ( (obj = ObjectElement.findById( p.getRef() )) != null )
                                    c.add( obj );
                                else {
                                    c.add( new DatasetOID( p.getRef() ) );
                                }
                            } else
                                c.add( el );
                        } else
                            c.add( el );
                    }
                    return c;
                }

            } else if ( type.isMap() ) {
                    Map m = new HashMap();
                    if ( getChildCount() < 1 )
                        return m;

                    Elements els = getChildElements();

                    for ( int i = 0; i < els.size(); i++ ) {
                        Element el = els.get( i );

                        if ( el instanceof ParElement ) {
                            ParElement p = (ParElement) el;

                            if ( p.getRef() != null ) {
                                ObjectElement obj;
                                if ( (obj = ObjectElement.findById( p.getRef() ) ) != null )
                                    m.put( p.getLabel(), obj );
                                else
                                    m.put( p.getLabel(), new DatasetOID( p.getRef() ) );

                            } else
                                m.put( p.getLabel(), el );

                        } else
                            m.put( el, el );
                    }
                    return m;
            }
        return this;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown )
        throws T
    {
        throw (T) thrown;
    }
}
