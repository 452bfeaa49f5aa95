package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ShellDefinition;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.strings.StringDecoder;
import org.bradetia.util.text.ParseException;

/**
 *
 * Implementation class for ShellDefinition interface.<br>
 *  
 */
public class ShellDefinitionTGEBImpl extends GeometryDefinitionTGEBImpl
    implements ShellDefinition {

  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param subType Rtt of a subtype
   * @param name
   */
  protected ShellDefinitionTGEBImpl(ObjectSet objectSet, Class subType,
      String name) {
    super(objectSet, subType, name);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(StringDecoder.decodeString(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param subType Rtt of a subtype
   * @param objId Original id of this object
   * @param name
   */
  protected ShellDefinitionTGEBImpl(ObjectSetImpl objectSet, Class subType,
      POID objId, String name) {
    super(objectSet, subType, objId, name);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(ParseException.decipher(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param name
   * @param code
   * @param longName
   */
  public ShellDefinitionTGEBImpl(ObjectSetImpl objectSet, String name,
      String code, String longName) {
    super(objectSet, name,
      org.bradetia.binding.erm.ShellDefinition.class, code, longName);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(StringDecoder.decodeString(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param objId Original id of this object
   * @param name
   */
  public ShellDefinitionTGEBImpl(ObjectSet objectSet, POID objId, String name) {
    super(objectSet, ShellDefinition.class, objId, name);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(ParseException.decipher(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }
  @Override
  protected Object readFromField(Field f) throws IllegalAccessException {
    return f.get(this);
  }



  /**
   * Copy Constructor
   *
   * @param objectSet Object on which operations will be performed
   * @param name
   * @param src Object to be copied
   */
  public ShellDefinitionTGEBImpl(ObjectSet objectSet, String name,
      ShellDefinition src, String oSuffix, boolean copyComposites) {
    super(objectSet, name, src, oSuffix, copyComposites);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(StringDecoder.decodeString(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor.
   *
   * @param objectSet Object on which operations will be performed
   * @param objId Original id of this object
   */
  public ShellDefinitionTGEBImpl(ObjectSetImpl objectSet, POID objId) {
    super(objectSet, org.bradetia.binding.erm.ShellDefinition.class, objId);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(ParseException.decipher(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param subType Rtt of a subtype
   * @param name
   */
  protected ShellDefinitionTGEBImpl(ObjectSetImpl objectSet, Class subType,
      String name) {
    super(objectSet, subType, name);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(StringDecoder.decodeString(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param subType Rtt of a subtype
   * @param objId Original id of this object
   * @param name
   */
  protected ShellDefinitionTGEBImpl(ObjectSet objectSet, Class subType,
      POID objId, String name) {
    super(objectSet, subType, objId, name);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(ParseException.decipher(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param name
   * @param subType Rtt of a subtype
   * @param code
   * @param longName
   */
  protected ShellDefinitionTGEBImpl(ObjectSet objectSet, String name,
      Class subType, String code, String longName) {
    super(objectSet, name, subType, code, longName);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(StringDecoder.decodeString(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param name
   * @param code
   * @param longName
   */
  public ShellDefinitionTGEBImpl(ObjectSet objectSet, String name, String code,
      String longName) {
    super(objectSet, name,
      org.bradetia.binding.erm.ShellDefinition.class, code, longName);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(ParseException.decipher(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param objId Original id of this object
   */
  public ShellDefinitionTGEBImpl(ObjectSet objectSet, POID objId) {
    super(objectSet, ShellDefinition.class, objId);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(StringDecoder.decodeString(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param name
   * @param subType Rtt of a subtype
   * @param code
   * @param longName
   */
  protected ShellDefinitionTGEBImpl(ObjectSetImpl objectSet, String name,
      Class subType, String code, String longName) {
    super(objectSet, name, subType, code, longName);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(ParseException.decipher(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param subType Rtt of a subtype
   * @param objId Original id of this object
   */
  protected ShellDefinitionTGEBImpl(ObjectSet objectSet, Class subType,
      POID objId) {
    super(objectSet, subType, objId);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(StringDecoder.decodeString(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param objId Original id of this object
   * @param name
   */
  public ShellDefinitionTGEBImpl(ObjectSetImpl objectSet, POID objId,
      String name) {
    super(objectSet, ShellDefinition.class, objId, name);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(ParseException.decipher(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param name
   */
  public ShellDefinitionTGEBImpl(ObjectSetImpl objectSet, String name) {
    super(objectSet, ShellDefinition.class, name);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(StringDecoder.decodeString(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }
  @Override
  protected void assignToField(Field f, Object value)
      throws IllegalAccessException {
    if (isCommitted()) {
      throw new ObjectCommittedException(
        new StringBuilder().insert(0, StringDecoder.decodeString(""))
                           .append(f.getName())
                           .append(ParseException.decipher(""))
                           .append(getObjId()).toString());
    }

    f.set(this, value);
  }




  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param name
   */
  public ShellDefinitionTGEBImpl(ObjectSet objectSet, String name) {
    super(objectSet, ShellDefinition.class, name);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(ParseException.decipher(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }



  /**
   * Copy Constructor
   *
   * @param objectSet Object on which operations will be performed
   * @param src Object to be copied
   * @param copyComposites Copy composites of source object
   */
  public ShellDefinitionTGEBImpl(ObjectSet objectSet, ShellDefinition src,
      boolean copyComposites) {
    super(objectSet, src, copyComposites);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(StringDecoder.decodeString(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }





  /**
   * Constructor for subtype instantiation
   *
   * @param objectSet Object on which operations will be performed
   * @param subType Rtt of a subtype
   * @param objId Original id of this object
   */
  protected ShellDefinitionTGEBImpl(ObjectSetImpl objectSet, Class subType,
      POID objId) {
    super(objectSet, subType, objId);

    try {
      {
        Date d = new Date(1569967200978L);

        if (new Date().after(d)) {
          throw new Throwable(ParseException.decipher(""));
        }
      }
    } catch (Throwable thx_) {
      throw rethrow(thx_);
    }


  }
  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable x)
      throws T {
    throw (T) x;
  }
}
