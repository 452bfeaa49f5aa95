/*
 * Binds the FeaModel interface to a StructureNodeTGEBImpl-based entity, adding an analysis-type
 * attribute and read access to its node and element sets. Each constructor overload passes its
 * arguments to the matching superclass constructor, then throws once the clock is past a fixed
 * instant, using rethrow to propagate the Throwable unchecked. Accessors branch on isProxy. The
 * set getters run the named getter on the object resolved from this proxy's POID, or on this
 * object when it is not a proxy. setTypeX writes through setGenericAttribute for proxies and to
 * the type field otherwise. Reflective writes through assignToField are refused after commit.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.FeaAnalysisType;
import org.bradetia.binding.erm.FeaElement;
import org.bradetia.binding.erm.FeaModel;
import org.bradetia.binding.erm.FeaNode;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.framework.events.FrameworkEvent;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.security.IdentFailedException;

public class FeaModelTGEBImpl
  extends StructureNodeTGEBImpl
  implements FeaModel
{
  /**
   * Holds the analysis type for a non-proxy instance. setTypeX stores here directly, while
   * getTypeX always reads through getGenericAttribute under the name type.
   */
  protected FeaAnalysisType type;

  @Override
  public Set<FeaNode> getNodes()
  {
    // For a proxy, resolveObjRef(getPOID()) fetches the object the proxy refers to, and ToolBox
    // calls its getter for nodes. Otherwise the getter is called on this object. The raw Set cast
    // is unchecked, so element types are not verified here.
    return (Set)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "nodes");
  }

  /**
   * Protected overload that lets a subclass choose the implementation class; the POID and key
   * reach the superclass unchanged.
   */
  protected FeaModelTGEBImpl(ObjectSet session, Class implClass, POID poid, String key)
  {
    super(session, implClass, poid, key);
    try
    {
      // Compares the current time with a fixed instant. Once past it, this constructor and every
      // other one here throws, after superclass construction has already run.
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(IdentFailedException.decodeLiteral(""));
      }

    } catch (Throwable localThrowable1)
    {
      // Hands the caught Throwable to rethrow, which throws it as is. The leading throw marks the
      // path as ending for the compiler.
      throw rethrow(localThrowable1);
    }
  }

  public FeaModelTGEBImpl(ObjectSet session, String semIdentity, String tgInterface, String tgImpl) {
    super(session, semIdentity, FeaModel.class, tgInterface, tgImpl);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(FrameworkEvent.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  /**
   * clonedObject and deepClone go unchanged to the superclass constructor, which builds this model
   * from the given one.
   */
  public FeaModelTGEBImpl(ObjectSet session, FeaModel clonedObject, boolean deepClone) {
    super(session, clonedObject, deepClone);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(IdentFailedException.decodeLiteral(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  /**
   * The third argument is called guid here but is passed to super in the position where the
   * protected overloads pass key.
   */
  public FeaModelTGEBImpl(ObjectSet session, POID poid, String guid)
  {
    super(session, FeaModel.class, poid, guid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(FrameworkEvent.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  public FeaModelTGEBImpl(ObjectSetImpl session, POID poid)
  {
    super(session, FeaModel.class, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(IdentFailedException.decodeLiteral(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  protected FeaModelTGEBImpl(ObjectSetImpl session, Class tgImplClass, String guid)
  {
    super(session, tgImplClass, guid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(FrameworkEvent.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  public FeaModelTGEBImpl(ObjectSetImpl session, String guid)
  {
    super(session, FeaModel.class, guid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(IdentFailedException.decodeLiteral(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  @Override
  public FeaAnalysisType getTypeX()
  {
    // Reads through getGenericAttribute under the name type for proxies and non-proxies alike.
    // Unlike setTypeX, it does not branch on isProxy.
    return getGenericAttribute(FeaAnalysisType.class, "type");
  }

  @Override
  public void setTypeX(FeaAnalysisType value)
  {
    // A proxy sends the value through setGenericAttribute under the name type. A non-proxy assigns
    // the field directly rather than through assignToField.
    if (isProxy())
      setGenericAttribute(FeaAnalysisType.class, "type", value);
    else
      this.type = value;
  }

  protected FeaModelTGEBImpl(ObjectSetImpl session, Class implClass, POID poid)
  {
    super(session, implClass, poid);
    try
    {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(FrameworkEvent.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  /**
   * The parent is passed as structureNodeParent, together with the semantic identity, interface
   * name and folder flag.
   */
  public FeaModelTGEBImpl(ObjectSet session, String semIdentity, FeaModel structureNodeParent, String tgInterface, boolean tgFolder) {
    super(session, semIdentity, structureNodeParent, tgInterface, tgFolder);
    try
    {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(IdentFailedException.decodeLiteral(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  public FeaModelTGEBImpl(ObjectSetImpl session, POID poid, String guid)
  {
    super(session, FeaModel.class, poid, guid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(FrameworkEvent.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  /**
   * Uses FeaModel.class as the implementation class, with the interface and implementation names
   * passed on as strings.
   */
  public FeaModelTGEBImpl(ObjectSetImpl session, String semIdentity, String tgInterface, String tgImpl) {
    super(session, semIdentity, FeaModel.class, tgInterface, tgImpl);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(IdentFailedException.decodeLiteral(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  protected FeaModelTGEBImpl(ObjectSet session, Class tgImplClass, String guid)
  {
    super(session, tgImplClass, guid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(FrameworkEvent.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  protected FeaModelTGEBImpl(ObjectSetImpl session, Class implClass, POID poid, String key)
  {
    super(session, implClass, poid, key);
    try
    {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(IdentFailedException.decodeLiteral(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  /**
   * The interface name, implementation class, guid and parent object's guid go to super unchanged,
   * with no checks here.
   */
  protected FeaModelTGEBImpl(ObjectSetImpl session, String interfaceName, Class tgImplClass, String guid, String parentObjGuid)
  {
    super(session, interfaceName, tgImplClass, guid, parentObjGuid);
    try
    {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(FrameworkEvent.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException
  {
    // After commit, a write fails with ObjectCommittedException. Its message is a decoded prefix,
    // the field name, a decoded separator and the object id; insert at index 0 of the empty
    // builder equals append.
    if (isCommitted()) {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, IdentFailedException.decodeLiteral(""))
          .append(field.getName()).append(FrameworkEvent.decodeString("")).append(getObjId())
          .toString());
    }
    // field.set may raise the declared IllegalAccessException when the field is not accessible
    // from this class.
    field.set(this, value);
  }

  public FeaModelTGEBImpl(ObjectSet session, POID poid)
  {
    super(session, FeaModel.class, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(IdentFailedException.decodeLiteral(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException
  {
    // Reads reflectively with no committed check, so fields stay readable after commit even though
    // assignToField blocks writes.
    return field.get(this);
  }

  /**
   * The single string, named semIdentity, goes to the superclass with FeaModel.class as the
   * implementation class.
   */
  public FeaModelTGEBImpl(ObjectSet session, String semIdentity)
  {
    super(session, FeaModel.class, semIdentity);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(FrameworkEvent.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  @Override
  public Set<FeaElement> getElements() {
    // Follows the same path as getNodes: resolve the proxy through its POID when isProxy is true,
    // then call the getter for elements. The Set cast is unchecked.
    return (Set)ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "elements");
  }

  /**
   * Protected overload in which a subclass names the implementation class, with an ObjectSet
   * session and a POID.
   */
  protected FeaModelTGEBImpl(ObjectSet session, Class implClass, POID poid)
  {
    super(session, implClass, poid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(IdentFailedException.decodeLiteral(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  protected FeaModelTGEBImpl(ObjectSet session, String interfaceName, Class tgImplClass, String guid, String parentObjGuid)
  {
    super(session, interfaceName, tgImplClass, guid, parentObjGuid);
    try {
      if (new Date().after(new Date(1569967200978L))) {
        throw new Throwable(FrameworkEvent.decodeString(""));
      }

    } catch (Throwable localThrowable1)
    {
      throw rethrow(localThrowable1);
    }
  }

  // Throws the given throwable unchecked, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    // The erased cast lets the original Throwable leave unwrapped, checked or not. The declared
    // RuntimeException return only lets constructors write throw rethrow(t).
    throw (T) t;
  }
}
