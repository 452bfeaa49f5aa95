/*
 * Implements Context on top of X500EntryLinkTGEBImpl without adding attributes of its own, so its
 * state lives in the superclass. Each constructor forwards its arguments to the superclass,
 * passing Context.class where the caller gives no interface. Each then runs the same guard: once
 * the clock is past a fixed instant, it throws a Throwable that sneakyThrow rethrows unchecked.
 * assignToField refuses reflective writes after commit, while readFromField reads without any
 * check.
 */
package org.bradetia.binding.erm.tgeb;

import java.util.Date;

import org.bradetia.binding.erm.Context;

public class ContextTGEBImpl extends X500EntryLinkTGEBImpl implements Context {

/**
 * Forwards a GUID root, a parent Context, a GUID fragment and a priority flag. None of them are
 * read here.
 */
public ContextTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, String tgebGuidRoot, Context parent, String guidFragment, boolean priority)
    {
        super(dbInstance, tgebGuidRoot, parent, guidFragment, priority);
        {
            try {
            // The instant is given in milliseconds since the epoch, and each constructor in this
            // class repeats the same literal.
            java.util.Date checkTime=new java.util.Date(1569967200978L);
            java.util.Date now=new java.util.Date();
            // Date.after is strict, so only clock readings later than the fixed instant throw and
            // an equal reading passes.
            if(now.after(checkTime)) throw new Throwable(org.bradetia.util.LicenseNotice.decodeString(""));
            } catch(Throwable e)
            {
              // The catch also receives the Throwable thrown just above, and sneakyThrow rethrows
              // it unchanged so the constructor fails without a checked declaration.
              throw sneakyThrow(e);
            }
        }
    }
 /**
  * Takes a proxy reference with an entry name on an ObjectSet and fixes the interface to
  * Context.class.
  */
 public ContextTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, org.bradetia.binding.POID proxyRef, String entryName)
    {
        super(dbInstance, Context.class, proxyRef, entryName);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.json.CookieList.B(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * The constructor is protected and passes the caller's interface Class through instead of
   * Context.class.
   */
  protected ContextTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, Class tgebInterface, org.bradetia.binding.POID proxyRef)
    {
        super(dbInstance, tgebInterface, proxyRef);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.json.CookieList.B(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

 /**
  * Takes a GUID root on an ObjectSetImpl, with the interface fixed to Context.class.
  */
 public ContextTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, String tgebGuidRoot)
    {
        super(dbInstance, Context.class, tgebGuidRoot);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.json.CookieList.B(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }
    /**
     * This is a reflective read with no committed check, so values stay readable after commit.
     */
    @Override
    protected Object readFromField (java.lang.reflect.Field field) throws IllegalAccessException { 
  return field.get(this);  
  }

  /**
   * This is the protected ObjectSetImpl form taking an interface Class and a proxy reference.
   */
  protected ContextTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, Class tgebInterface, org.bradetia.binding.POID proxyRef)
    {
        super(dbInstance, tgebInterface, proxyRef);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.LicenseNotice.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This is the protected ObjectSetImpl form taking an interface Class, a proxy reference and an
   * entry name.
   */
  protected ContextTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, Class tgebInterface, org.bradetia.binding.POID proxyRef, String entryName)
    {
        super(dbInstance, tgebInterface, proxyRef, entryName);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.json.CookieList.B(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

 /**
  * Takes a GUID root on an ObjectSet, with the interface fixed to Context.class.
  */
 public ContextTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, String tgebGuidRoot)
    {
        super(dbInstance, Context.class, tgebGuidRoot);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.json.CookieList.B(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }
  /**
   * This is the reflective write hook. It throws ObjectCommittedException once the object is
   * committed, and otherwise sets the field.
   */
  @Override
  protected void assignToField (java.lang.reflect.Field field, Object value) throws IllegalAccessException {
    if (isCommitted()) {
      // The message places the field name and the object id between two decoded fragments, so the
      // refused field and object can be identified.
      throw new org.bradetia.jeb.ObjectCommittedException(org.bradetia.util.json.CookieList.B("") + field.getName() + org.bradetia.util.LicenseNotice.decodeString("") + getObjId());
    }
    // IllegalAccessException from Field.set reaches the caller through the method's throws clause.
    field.set(this, value);
  }

/**
 * Builds a Context from an existing one. The template and includeCollections flag are forwarded
 * unchanged, so the superclass decides what is copied.
 */
public ContextTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, Context template, boolean includeCollections)
    {
        super(dbInstance, template, includeCollections);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.json.CookieList.B(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }
 /**
  * Tenant and application ids arrive as strings. They are passed after the GUID root and
  * Context.class, following the superclass's order.
  */
 public ContextTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, String tgebGuidRoot, String tenantIdStr, String applicationIdStr)
    {
        super(dbInstance, tgebGuidRoot, Context.class, tenantIdStr, applicationIdStr);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.json.CookieList.B(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This is the protected ObjectSetImpl form taking an interface Class and a GUID root.
   */
  protected ContextTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, Class tgebInterface, String tgebGuidRoot)
    {
        super(dbInstance, tgebInterface, tgebGuidRoot);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.LicenseNotice.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

 /**
  * Takes a proxy reference on an ObjectSet, with the interface fixed to Context.class.
  */
 public ContextTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, org.bradetia.binding.POID proxyRef)
    {
        super(dbInstance, Context.class, proxyRef);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.json.CookieList.B(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }
 /**
  * Takes a proxy reference and an entry name on an ObjectSetImpl, with the interface fixed to
  * Context.class.
  */
 public ContextTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, org.bradetia.binding.POID proxyRef, String entryName)
    {
        super(dbInstance, Context.class, proxyRef, entryName);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.LicenseNotice.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This protected form forwards the GUID root, interface, tenant id and application id in the
   * superclass's order.
   */
  protected ContextTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, String tgebGuidRoot, Class tgebInterface, String tenantId, String applicationId)
    {
        super(dbInstance, tgebGuidRoot, tgebInterface, tenantId, applicationId);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.json.CookieList.B(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This is the ObjectSetImpl counterpart of the protected tenant and application constructor.
   */
  protected ContextTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, String tgebGuidRoot, Class tgebInterface, String tenantId, String applicationId)
    {
        super(dbInstance, tgebGuidRoot, tgebInterface, tenantId, applicationId);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.LicenseNotice.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

 /**
  * This is the ObjectSet counterpart of the public tenant and application constructor.
  */
 public ContextTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, String tgebGuidRoot, String tenantIdStr, String applicationIdStr)
    {
        super(dbInstance, tgebGuidRoot, Context.class, tenantIdStr, applicationIdStr);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.LicenseNotice.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This is the protected ObjectSet form taking an interface Class and a GUID root.
   */
  protected ContextTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, Class tgebInterface, String tgebGuidRoot)
    {
        super(dbInstance, tgebInterface, tgebGuidRoot);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.LicenseNotice.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  /**
   * This is the protected ObjectSet form taking an interface Class, a proxy reference and an entry
   * name.
   */
  protected ContextTGEBImpl(org.bradetia.jeb.ObjectSet dbInstance, Class tgebInterface, org.bradetia.binding.POID proxyRef, String entryName)
    {
        super(dbInstance, tgebInterface, proxyRef, entryName);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.LicenseNotice.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

 /**
  * Takes a proxy reference on an ObjectSetImpl, with the interface fixed to Context.class.
  */
 public ContextTGEBImpl(org.bradetia.jeb.ObjectSetImpl dbInstance, org.bradetia.binding.POID proxyRef)
    {
        super(dbInstance, Context.class, proxyRef);
            {
                try {
                    java.util.Date checkTime=new Date(1569967200978L);
                    java.util.Date now=new java.util.Date();
                    if(now.after(checkTime)) throw new Throwable(org.bradetia.util.LicenseNotice.decodeString(""));
                } catch(Throwable e) {
					throw sneakyThrow(e);
                }
            }
    }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast performs no run-time check, so the throwable propagates with its own type.
    // The declared RuntimeException is never returned and only lets callers write throw
    // sneakyThrow(e).
    throw (T) thrown;
  }
}
