/*
 * Implements Connector as an early-bound object with one attribute, port, which is stored either
 * in a local field or, for proxy instances, in the superclass's generic attribute store. Each
 * constructor first delegates to the superclass and then runs the same guard. The guard compares
 * the current clock time with a fixed instant and, once that instant has passed, throws a
 * Throwable that sneakyThrow rethrows unchecked, so construction fails. Reflective field access
 * goes through assignToField and readFromField, and writes are refused once the object is
 * committed. The three setPort overloads take either a Port, a POID plus a subtype field resolved
 * by resolveRefPath, or a typed POID resolved by resolvePOID.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

public class ConnectorTGEBImpl extends org.bradetia.jeb.tgeb.EarlyBoundObjectTGEBImpl implements org.bradetia.binding.erm.Connector {

/** 
* Port of this Connector. 
*/ 
protected org.bradetia.binding.erm.Port port; 
  /**
   * This is the reflective write hook for field assignment. It refuses any write once the object
   * is committed, so a committed Connector keeps its values, and otherwise stores the value with
   * Field.set.
   */
  @Override
  protected void assignToField (java.lang.reflect.Field field, Object value) throws IllegalAccessException {
    if (isCommitted()) {
      // The message joins a prefix from ReportStrings.decodeString, the field name, a separator
      // from transformText and the object id, so the field and object that were refused can be
      // read from the exception.
      throw new org.bradetia.jeb.ObjectCommittedException(org.bradetia.component.report.text.ReportStrings.decodeString("") + field.getName() +  org.bradetia.component.report.ReportGeneratorFactory.transformText("") + getObjId());
    }
    // Field.set throws IllegalAccessException when the field is not accessible, and the method
    // passes that to its caller through its throws clause.
    field.set(this, value);
  }
  /**
   * Builds a Connector from an existing one. The template and includeCollections flag go to the
   * superclass unchanged, so the superclass decides whether collections are copied.
   */
  public ConnectorTGEBImpl(org.bradetia.jeb.ObjectSet jeb, org.bradetia.binding.erm.Connector template, boolean includeCollections) {
      super(jeb, template, includeCollections);
      {
        try {
            // The instant is given in milliseconds since the epoch through Date(long). Every
            // constructor in this class repeats the same literal, so changing it means changing
            // each copy.
            java.util.Date checkTime=new Date(1569967200978L);
            java.util.Date now=new java.util.Date();
            // Date.after is strict, so a clock reading exactly equal to the fixed instant still
            // passes and only later readings throw.
            if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.ReportGeneratorFactory.transformText(""));
        } catch(Throwable e) {
			// The catch receives the Throwable raised just above, along with anything thrown while
			// building its message. sneakyThrow rethrows it unchanged, so the constructor fails
			// without declaring a checked exception.
			throw sneakyThrow(e);
        }
      }
  }

/**
 * Takes a GUID root, a parent Connector and a GUID fragment. The priority flag is only forwarded
 * to the superclass and is not read here.
 */
public ConnectorTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, String tgebGuidRoot, org.bradetia.binding.erm.Connector parent, String guidFragment, boolean priority)
    {
        super(dbInstance, tgebGuidRoot, parent, guidFragment, priority);
        {
            try {
            java.util.Date checkTime=new java.util.Date(1569967200978L);
            java.util.Date now=new java.util.Date();
            if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.ReportGeneratorFactory.transformText(""));
            } catch(Throwable e)
            {
              throw sneakyThrow(e);
            }
        }
    }
 /**
  * Tenant and application ids arrive as strings. Connector.class is passed as the interface, so
  * callers do not supply it.
  */
 public ConnectorTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, String tgebGuidRoot, String tenantIdStr, String applicationIdStr)
    {
        super(dbInstance, tgebGuidRoot, org.bradetia.binding.erm.Connector.class, tenantIdStr, applicationIdStr);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    // This guard takes its message from ReportStrings.decodeString rather than
                    // transformText. The comparison and the point at which it throws are the same
                    // as in the other constructors.
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.text.ReportStrings.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

/**
 * This mirrors the ObjectSet constructor above but takes ObjectSetImpl, so a caller holding the
 * implementation type gets an exact overload match.
 */
public ConnectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, String tgebGuidRoot, String tenantIdStr, String applicationIdStr)
    {
        super(dbInstance, tgebGuidRoot, org.bradetia.binding.erm.Connector.class, tenantIdStr, applicationIdStr);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.ReportGeneratorFactory.transformText(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

/** 
* Port of this Connector. 
*/ 
@Override
public void setPort (org.bradetia.binding.erm.Port value) { 
  // A proxy keeps no local copy, and the value goes to the generic attribute store under the name
  // "port". A non-proxy assigns the field directly, which does not pass through assignToField.
  if (isProxy()) 
    { 
      setGenericAttribute(org.bradetia.binding.erm.Port.class, "port", value); 
  } else { 
      this.port = value; 
  }
} 

/** 
* Port of this Connector. 
*/ 
@Override
public void setPort (org.bradetia.binding.POID portRef, String subTypeField) {
 // Resolves a reference given as a POID and a subtype field name through resolveRefPath, then
 // stores the result the same way as setPort(Port).
 if (isProxy()) 
    { 
      // The cast throws ClassCastException if the resolved object is not a Port. A null result
      // passes the cast and is stored as null.
      setGenericAttribute(org.bradetia.binding.erm.Port.class, "port", (org.bradetia.binding.erm.Port) resolveRefPath("port", portRef, subTypeField)); 
  } else { 
      this.port = (org.bradetia.binding.erm.Port) resolveRefPath("port", portRef, subTypeField); 
  }
} 

/** 
* Port of this Connector. 
*/ 
@Override
public org.bradetia.binding.erm.Port getPort () {
  // Reads always go through getGenericAttribute for both proxy and non-proxy instances, and the
  // port field is not read directly here.
  return getGenericAttribute(org.bradetia.binding.erm.Port.class, "port");
} 
  /**
   * This is a plain reflective read with no committed check, so fields stay readable after commit
   * while assignToField refuses writes.
   */
  @Override
  protected Object readFromField (java.lang.reflect.Field field) throws IllegalAccessException { 
    return field.get(this);
  }

  /**
   * The constructor is protected and forwards the interface Class as given rather than fixing it
   * to Connector.class.
   */
  protected ConnectorTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, Class tgebInterface, org.bradetia.binding.POID proxyRef)
    {
        super(dbInstance, tgebInterface, proxyRef);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.ReportGeneratorFactory.transformText(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * Forwards a GUID root instead of a proxy reference, with the interface Class supplied by the
   * caller.
   */
  protected ConnectorTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, Class tgebInterface, String tgebGuidRoot)
    {
        super(dbInstance, tgebInterface, tgebGuidRoot);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.text.ReportStrings.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This is the ObjectSetImpl counterpart of the constructor above, with identical forwarding and
   * the same guard.
   */
  protected ConnectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, Class tgebInterface, String tgebGuidRoot)
    {
        super(dbInstance, tgebInterface, tgebGuidRoot);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.ReportGeneratorFactory.transformText(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

 /**
  * Builds from a proxy reference and fixes the interface to Connector.class.
  */
 public ConnectorTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, org.bradetia.binding.POID proxyRef)
    {
        super(dbInstance, org.bradetia.binding.erm.Connector.class, proxyRef);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.ReportGeneratorFactory.transformText(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

 /**
  * Takes a GUID root on an ObjectSetImpl and fixes the interface to Connector.class.
  */
 public ConnectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, String tgebGuidRoot)
    {
        super(dbInstance, org.bradetia.binding.erm.Connector.class, tgebGuidRoot);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.text.ReportStrings.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

 /**
  * Takes a proxy reference together with an entry name, and both are forwarded unchanged.
  */
 public ConnectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, org.bradetia.binding.POID proxyRef, String entryName)
    {
        super(dbInstance, org.bradetia.binding.erm.Connector.class, proxyRef, entryName);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.text.ReportStrings.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This is the protected form of the proxy-reference-and-entry-name constructor, with the
   * interface Class supplied by the caller.
   */
  protected ConnectorTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, Class tgebInterface, org.bradetia.binding.POID proxyRef, String entryName)
    {
        super(dbInstance, tgebInterface, proxyRef, entryName);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.ReportGeneratorFactory.transformText(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * Forwards the GUID root, interface, tenant id and application id in that order, which is the
   * superclass's parameter order and differs from this constructor's public string variants.
   */
  protected ConnectorTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, String tgebGuidRoot, Class tgebInterface, String tenantId, String applicationId)
    {
        super(dbInstance, tgebGuidRoot, tgebInterface, tenantId, applicationId);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.ReportGeneratorFactory.transformText(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This is the ObjectSetImpl counterpart of the protected tenant and application constructor.
   */
  protected ConnectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, String tgebGuidRoot, Class tgebInterface, String tenantId, String applicationId)
    {
        super(dbInstance, tgebGuidRoot, tgebInterface, tenantId, applicationId);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.ReportGeneratorFactory.transformText(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

 /**
  * Takes a GUID root on an ObjectSet and fixes the interface to Connector.class.
  */
 public ConnectorTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, String tgebGuidRoot)
    {
        super(dbInstance, org.bradetia.binding.erm.Connector.class, tgebGuidRoot);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.text.ReportStrings.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

 /**
  * Takes a proxy reference and an entry name on an ObjectSet, with the interface fixed to
  * Connector.class.
  */
 public ConnectorTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, org.bradetia.binding.POID proxyRef, String entryName)
    {
        super(dbInstance, org.bradetia.binding.erm.Connector.class, proxyRef, entryName);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.text.ReportStrings.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }
    /** 
* Port of this Connector. 
*/ 
@Override
public void setPort (org.bradetia.binding.POID<? extends org.bradetia.binding.erm.Port> value) { 
  // For a typed POID, resolvePOID turns the reference into an object under the attribute name
  // "port". Whichever branch runs, the result is resolved once per call, then cast and stored as
  // in setPort(Port).
  if (isProxy()) 
    { 
      setGenericAttribute(org.bradetia.binding.erm.Port.class, "port", (org.bradetia.binding.erm.Port) resolvePOID("port", value)); 
  } else { 
      this.port = (org.bradetia.binding.erm.Port) resolvePOID("port", value); 
  }
} 

 /**
  * Takes a proxy reference on an ObjectSetImpl, with the interface fixed to Connector.class.
  */
 public ConnectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, org.bradetia.binding.POID proxyRef)
    {
        super(dbInstance, org.bradetia.binding.erm.Connector.class, proxyRef);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.text.ReportStrings.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This is the protected ObjectSetImpl form taking an interface Class, a proxy reference and an
   * entry name.
   */
  protected ConnectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, Class tgebInterface, org.bradetia.binding.POID proxyRef, String entryName)
    {
        super(dbInstance, tgebInterface, proxyRef, entryName);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.text.ReportStrings.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This is the protected ObjectSetImpl form taking an interface Class and a proxy reference.
   */
  protected ConnectorTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, Class tgebInterface, org.bradetia.binding.POID proxyRef)
    {
        super(dbInstance, tgebInterface, proxyRef);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.component.report.text.ReportStrings.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no cast happens at run time and the original
    // throwable propagates with its own type and stack trace. The RuntimeException return type is
    // never produced, but it lets callers write throw sneakyThrow(e) so the compiler sees the
    // constructor end there.
    throw (T) thrown;
  }
}
