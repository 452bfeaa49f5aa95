/*
 * Holds one connection's three references: a from port, a to port and a configuration. Each
 * reference can be set from an object, from a POID resolved by resolvePOID, or from a POID plus a
 * role resolved by resolveRefPath. On a proxy, every setter routes through setGenericAttribute;
 * otherwise it writes the protected field directly. The getters always read through
 * getGenericAttribute. Each constructor forwards to the matching ErmObjectTGEBImpl constructor and
 * then runs a clock check. The reflective field hooks reject writes once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ConnectionConfiguration;
import org.bradetia.binding.erm.ConnectionImplementation;
import org.bradetia.binding.erm.Port;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.StringDecoder;

public class ConnectionImplementationTGEBImpl extends ErmObjectTGEBImpl implements ConnectionImplementation {
	/**
	 * Written directly only on non-proxy objects; on a proxy the value goes through
	 * setGenericAttribute under the key "configuration" instead.
	 */
	protected ConnectionConfiguration configuration;
	protected Port from;
	
	@Override
	public void setFrom(Port from) {
		if (isProxy()) {
			setGenericAttribute(Port.class, "from",from);
			return;
		}
		this.from = from;
	}
	@Override
	public Port getFrom() {
		return getGenericAttribute(Port.class, "from");
	}
	@Override
	public void setFrom(POID<? extends Port> from) {
		if (isProxy()) {
			setGenericAttribute(Port.class, "from",(Port) resolvePOID("from",from));
			return;
		}
		this.from = (Port) resolvePOID("from",from);
	}
	@Override
	public void setFrom(POID from, String role) {
		if (isProxy()) {
			setGenericAttribute(Port.class, "from",(Port) resolveRefPath("from", from,role));
			return;
		}
		this.from = (Port) resolveRefPath("from", from,role);
	}
	
	/**
	 * Mirrors from exactly: the same three setter forms, the same proxy branch and the same getter
	 * path, keyed "to".
	 */
	protected Port to;
	
	@Override
	public void setTo(Port to) {
		if (isProxy()) {
			setGenericAttribute(Port.class, "to",to);
			return;
		}
		this.to = (to);
	}
	@Override
	public Port getTo() {
		return getGenericAttribute(Port.class, "to");
	}
	@Override
	public void setTo(POID<? extends Port> to) {
		if (isProxy()) {
			setGenericAttribute(Port.class, "to",(Port) resolvePOID("to",to));
			return;
		}
		this.to = (Port) resolvePOID("to",to);
	}
	@Override
	public void setTo(POID from, String role) {
		if (isProxy()) {
			setGenericAttribute(Port.class, "to",(Port) resolveRefPath("to", from,role));
			return;
		}
		this.to = (Port) resolveRefPath("to", from,role);
	}
	
	
	@Override
	public void setConfiguration(ConnectionConfiguration configuration) {
		if (isProxy()) {
			setGenericAttribute(ConnectionConfiguration.class, "configuration",configuration);
			return;
		}
		this.configuration = (configuration);
	}
	@Override
	public ConnectionConfiguration getConfiguration() {
		return getGenericAttribute(ConnectionConfiguration.class, "configuration");
	}
	@Override
	public void setConfiguration(POID<? extends ConnectionConfiguration> configuration) {
		if (isProxy()) {
			setGenericAttribute(ConnectionConfiguration.class, "configuration",(ConnectionConfiguration) resolvePOID("configuration",configuration));
			return;
		}
		this.configuration = (ConnectionConfiguration) resolvePOID("configuration",configuration);
	}
	@Override
	public void setConfiguration(POID from, String role) {
		if (isProxy()) {
			setGenericAttribute(ConnectionConfiguration.class, "configuration",(ConnectionConfiguration) resolveRefPath("configuration", from,role));
			return;
		}
		this.configuration = (ConnectionConfiguration) resolveRefPath("configuration", from,role);
	}
	
	
	
	
  /**
   * The constructors come in pairs: the protected form takes theClass for subclasses, and the
   * public form fixes it to ConnectionImplementation.class.
   */
  protected ConnectionImplementationTGEBImpl(ObjectSetImpl objectSet,Class theClass, POID objPOID)
  {
    super(objectSet,theClass,objPOID);
    // The catch takes every Throwable, including one raised inside the decode call, and rethrows
    // it through sneakyThrow unwrapped, so callers see the original throwable.
    try {
      Date expiry = new Date(1569967200978L);
      // Date.after is strict, so construction fails only once the current time is past the fixed
      // instant, not at that exact millisecond.
      if (new Date().after(expiry)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  public ConnectionImplementationTGEBImpl(ObjectSetImpl objectSet,POID objPOID)
  {
    super(objectSet,ConnectionImplementation.class,objPOID);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  protected ConnectionImplementationTGEBImpl(ObjectSetImpl objectSet,Class theClass, String owner)
  {
    super(objectSet,theClass,owner);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  public ConnectionImplementationTGEBImpl(ObjectSetImpl objectSet,String owner)
  {
    super(objectSet,ConnectionImplementation.class,owner);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  protected ConnectionImplementationTGEBImpl(ObjectSet objectSet,Class theClass, POID objPOID)
  {
    super(objectSet,theClass,objPOID);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  public ConnectionImplementationTGEBImpl(ObjectSet objectSet,POID objPOID)
  {
    super(objectSet,ConnectionImplementation.class,objPOID);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  protected ConnectionImplementationTGEBImpl(ObjectSet objectSet,Class theClass, String owner)
  {
    super(objectSet,theClass,owner);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AdapterDescriptor.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  public ConnectionImplementationTGEBImpl(ObjectSet objectSet,String owner)
  {
    super(objectSet,ConnectionImplementation.class,owner);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  /**
   * These variants also pass candPoid through to the base constructor and run the same clock check
   * afterwards.
   */
  protected ConnectionImplementationTGEBImpl(ObjectSetImpl objectSet,Class theClass, POID objPOID,String candPoid)
  {
    super(objectSet,theClass,objPOID,candPoid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AdapterDescriptor.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  public ConnectionImplementationTGEBImpl(ObjectSetImpl objectSet,POID objPOID,String candPoid)
  {
    super(objectSet,ConnectionImplementation.class,objPOID,candPoid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AdapterDescriptor.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  /**
   * This form identifies the object by owner, candPoid and propName instead of a POID; the
   * argument order differs from the public form, which drops theClass.
   */
  protected ConnectionImplementationTGEBImpl(ObjectSetImpl objectSet,String owner,Class theClass, String candPoid,String propName)
  {
    super(objectSet,owner,theClass,candPoid,propName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AdapterDescriptor.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  public ConnectionImplementationTGEBImpl(ObjectSetImpl objectSet,String owner,String candPoid,String propName)
  {
    super(objectSet,owner,ConnectionImplementation.class,candPoid,propName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AdapterDescriptor.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  
  protected ConnectionImplementationTGEBImpl(ObjectSet objectSet,Class theClass, POID objPOID,String candPoid)
  {
    super(objectSet,theClass,objPOID,candPoid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  public ConnectionImplementationTGEBImpl(ObjectSet objectSet,POID objPOID,String candPoid)
  {
    super(objectSet,ConnectionImplementation.class,objPOID,candPoid);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AdapterDescriptor.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  protected ConnectionImplementationTGEBImpl(ObjectSet objectSet,String owner,Class theClass, String candPoid,String propName)
  {
    super(objectSet,owner,theClass,candPoid,propName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AdapterDescriptor.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  public ConnectionImplementationTGEBImpl(ObjectSet objectSet,String owner,String candPoid,String propName)
  {
    super(objectSet,owner,ConnectionImplementation.class,candPoid,propName);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AdapterDescriptor.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  
  /**
   * Builds from a template ConnectionImplementation, and forProxy is passed to the base
   * constructor, which decides how the template is used.
   */
  public ConnectionImplementationTGEBImpl(ObjectSet objectSet,ConnectionImplementation template,boolean forProxy)
  {
    super(objectSet,template,forProxy);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AdapterDescriptor.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  /**
   * A template constructor that also carries owner and propName, with the same clock check as the
   * others.
   */
  public ConnectionImplementationTGEBImpl(ObjectSet objectSet,String owner,ConnectionImplementation template,String propName,boolean forProxy)
  {
    super(objectSet,owner,template,propName,forProxy);
    try {
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(StringDecoder.decode(""));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  @Override
  protected void assignToField(java.lang.reflect.Field field, Object value) throws IllegalAccessException 
  {
    // Once committed, every reflective field write is refused with ObjectCommittedException; its
    // message joins decoded text, the field name and getObjId().
    if(isCommitted())
    {
      throw new org.bradetia.jeb.ObjectCommittedException(StringDecoder.decode("")+field.getName()+AdapterDescriptor.decode("")+this.getObjId());
    }
    // Writes reflectively on this instance; an IllegalAccessException propagates to the caller as
    // declared.
    field.set(this,value);
  }


  
  @Override
  protected Object readFromField(java.lang.reflect.Field field) throws IllegalAccessException 
  {
    // Has no committed check, so reads stay possible after commit while writes through
    // assignToField are blocked.
    return field.get(this);
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // Because of type erasure the cast to T does nothing at run time, so the throwable escapes as
    // is; the RuntimeException return type lets callers write throw sneakyThrow(...), which marks
    // that path as ending.
    throw (T) thrown;
  }
  
}
