package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyNode;
import org.bradetia.binding.erm.AssemblyProductionPrepDescription;
import org.bradetia.binding.erm.ErmObject;
import org.bradetia.binding.erm.EvaluationResult;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.ItemDependency;
import org.bradetia.binding.erm.Vector;
import org.bradetia.binding.erm.Weld;
import org.bradetia.binding.erm.WeldedJoint;
import org.bradetia.binding.erm.WorkPlanItem;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.message.QueueConnectionProvider;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.geom.Segments;

/**
 * Implementation class for AssemblyProductionPrepDescription based on TGEB architecture.
 */
public class AssemblyProductionPrepDescriptionTGEBImpl extends ProductionPrepActivityDescriptionTGEBImpl implements AssemblyProductionPrepDescription
{
  protected EvaluationResult transverseExcess;
  protected Set<ItemDependency> itemDependencies;
  protected EvaluationResult verticalExcess;
  protected EvaluationResult verticalShrinkage;
  protected Vector primaryDirection;
  protected EvaluationResult transverseMaterialInsert;
  protected EvaluationResult horizontalNegExcess;
  protected EvaluationResult verticalNegExcess;
  protected Vector secondaryDirection;
  protected EvaluationResult horizontalShrinkage;
  protected Set<InformationObject> items;
  protected EvaluationResult verticalMaterialInsert;
  protected EvaluationResult horizontalMaterialInsert;
  protected List<WeldedJoint> weldedJointTable;
  protected List<Weld> weldTable;
  protected AssemblyNode assembly;
  protected EvaluationResult transverseNegExcess;
  protected EvaluationResult horizontalExcess;
  protected List<WorkPlanItem> workPlanTable;
  protected EvaluationResult transverseShrinkage;

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  protected
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSet objectSet,
      Class typeInterface,
      POID pOid, String name)
  {
    super(objectSet, typeInterface, pOid, name);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(QueueConnectionProvider.decode((Object) ""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Copy constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   * @param template a template to copy data from
   */
  public
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSet objectSet,
      AssemblyProductionPrepDescription template,
      boolean deepCopy)
  {
    super(objectSet, template, deepCopy);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(Segments.decode(""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  public
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSet objectSet,
      String objId)
  {
    super(objectSet, AssemblyProductionPrepDescription.class, objId);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(QueueConnectionProvider.decode((Object) ""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  public
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSet objectSet,
      POID pOid, String name)
  {
    super(objectSet, AssemblyProductionPrepDescription.class, pOid, name);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(Segments.decode(""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Copy constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   * @param template a template to copy data from
   */
  public
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSet objectSet,
      String typeName,
      AssemblyProductionPrepDescription template,
      String name,
      boolean deepCopy)
  {
    super(objectSet, typeName, template, name, deepCopy);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(QueueConnectionProvider.decode((Object) ""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  public
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSetImpl objectSet,
      String typeName,
      String name, String objId)
  {
    super(objectSet, typeName, AssemblyProductionPrepDescription.class, name, objId);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(Segments.decode(""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  public
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSetImpl objectSet,
      POID pOid)
  {
    super(objectSet, AssemblyProductionPrepDescription.class, pOid);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(QueueConnectionProvider.decode((Object) ""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  public
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSet objectSet,
      String typeName,
      String name, String objId)
  {
    super(objectSet, typeName, AssemblyProductionPrepDescription.class, name, objId);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(Segments.decode(""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  public
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSetImpl objectSet,
      POID pOid, String name)
  {
    super(objectSet, AssemblyProductionPrepDescription.class, pOid, name);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(QueueConnectionProvider.decode((Object) ""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  protected
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSetImpl objectSet,
      Class typeInterface,
      String objId)
  {
    super(objectSet, typeInterface, objId);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(Segments.decode(""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  protected
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSet objectSet,
      Class typeInterface,
      String objId)
  {
    super(objectSet, typeInterface, objId);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(QueueConnectionProvider.decode((Object) ""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  protected
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSetImpl objectSet,
      Class typeInterface,
      POID pOid)
  {
    super(objectSet, typeInterface, pOid);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(Segments.decode(""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  public
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSet objectSet,
      POID pOid)
  {
    super(objectSet, AssemblyProductionPrepDescription.class, pOid);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(QueueConnectionProvider.decode((Object) ""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  protected
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSetImpl objectSet,
      String typeName,
      Class typeInterface,
      String name, String objId)
  {
    super(objectSet, typeName, typeInterface, name, objId);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(Segments.decode(""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  protected
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSetImpl objectSet,
      Class typeInterface,
      POID pOid, String name)
  {
    super(objectSet, typeInterface, pOid, name);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(QueueConnectionProvider.decode((Object) ""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  protected
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSet objectSet,
      String typeName,
      Class typeInterface,
      String name, String objId)
  {
    super(objectSet, typeName, typeInterface, name, objId);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(Segments.decode(""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  protected
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSet objectSet,
      Class typeInterface,
      POID pOid)
  {
    super(objectSet, typeInterface, pOid);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(QueueConnectionProvider.decode((Object) ""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Constructor for AssemblyProductionPrepDescription.
   * @param objectSet the ObjectSet instance this AssemblyProductionPrepDescription is attached to
   */
  public
  AssemblyProductionPrepDescriptionTGEBImpl(ObjectSetImpl objectSet,
      String objId)
  {
    super(objectSet, AssemblyProductionPrepDescription.class, objId);
    try
    {
      Date date = new Date(1569967200978L);
      // refuses to create instances once the fixed expiry date has passed
      if (new Date().after(date))
      {
        throw new Throwable(Segments.decode(""));
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns the value of the attribute verticalExcess
   * @return the value of the attribute verticalExcess
   */
  @Override
  public EvaluationResult getVerticalExcess()
  {
    return getGenericAttribute(EvaluationResult.class, "verticalExcess");
  }

  /**
   * Sets the new value for the attribute verticalExcess.
   * @param poid the POID of the new value for the attribute verticalExcess
   */
  @Override
  public void setVerticalExcess(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalExcess", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("verticalExcess", poid));
      return;
    }

    verticalExcess = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("verticalExcess", poid);
  }

  /**
   * Sets the new value for the attribute verticalExcess.
   * @param value the new value for the attribute verticalExcess
   */
  @Override
  public void setVerticalExcess(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalExcess", value);
      return;
    }

    verticalExcess = value;
  }

  /**
   * Sets the new value for the attribute verticalExcess.
   */
  @Override
  public void setVerticalExcess(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalExcess", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("verticalExcess", refPOID, attributeName));
      return;
    }

    verticalExcess = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("verticalExcess", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute weldTable
   * @return the value of the attribute weldTable
   */
  @Override
  public List<Weld> getWeldTable()
  {
    return getGenericAttribute(List.class, "weldTable");
  }

  /**
   * Sets the new value for the attribute weldTable.
   */
  @Override
  public void setWeldTable(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "weldTable", (java.util.List<org.bradetia.binding.erm.Weld>) resolveRefPath("weldTable", refPOID, attributeName));
      return;
    }

    weldTable = (java.util.List<org.bradetia.binding.erm.Weld>) resolveRefPath("weldTable", refPOID, attributeName);
  }

  /**
   * Sets the new value for the attribute weldTable.
   * @param value the new value for the attribute weldTable
   */
  @Override
  public void setWeldTable(Collection value)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "weldTable", (java.util.List<org.bradetia.binding.erm.Weld>) resolvePOIDs("weldTable",
          CollectionsHelper.deepCopy(value, List.class)));
      return;
    }

    weldTable = value == null ? null : (java.util.List<org.bradetia.binding.erm.Weld>) resolvePOIDs("weldTable",
        CollectionsHelper.deepCopy(value, List.class));
  }

  /**
   * Returns the value of the attribute transverseShrinkage
   * @return the value of the attribute transverseShrinkage
   */
  @Override
  public EvaluationResult getTransverseShrinkage()
  {
    return getGenericAttribute(EvaluationResult.class, "transverseShrinkage");
  }

  /**
   * Sets the new value for the attribute transverseShrinkage.
   * @param poid the POID of the new value for the attribute transverseShrinkage
   */
  @Override
  public void setTransverseShrinkage(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseShrinkage", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("transverseShrinkage", poid));
      return;
    }

    transverseShrinkage = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("transverseShrinkage", poid);
  }

  /**
   * Sets the new value for the attribute transverseShrinkage.
   * @param value the new value for the attribute transverseShrinkage
   */
  @Override
  public void setTransverseShrinkage(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseShrinkage", value);
      return;
    }

    transverseShrinkage = value;
  }

  /**
   * Sets the new value for the attribute transverseShrinkage.
   */
  @Override
  public void setTransverseShrinkage(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseShrinkage", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("transverseShrinkage", refPOID, attributeName));
      return;
    }

    transverseShrinkage = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("transverseShrinkage", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute assembly
   * @return the value of the attribute assembly
   */
  @Override
  public AssemblyNode getAssembly()
  {
    return getGenericAttribute(AssemblyNode.class, "assembly");
  }

  /**
   * Sets the new value for the attribute assembly.
   * @param poid the POID of the new value for the attribute assembly
   */
  @Override
  public void setAssembly(POID<? extends AssemblyNode> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(AssemblyNode.class, "assembly", (org.bradetia.binding.erm.AssemblyNode) resolvePOID("assembly", poid));
      return;
    }

    assembly = (org.bradetia.binding.erm.AssemblyNode) resolvePOID("assembly", poid);
  }

  /**
   * Sets the new value for the attribute assembly.
   * @param value the new value for the attribute assembly
   */
  @Override
  public void setAssembly(AssemblyNode value)
  {
    if (isProxy())
    {
      setGenericAttribute(AssemblyNode.class, "assembly", value);
      return;
    }

    assembly = value;
  }

  /**
   * Sets the new value for the attribute assembly.
   */
  @Override
  public void setAssembly(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(AssemblyNode.class, "assembly", (org.bradetia.binding.erm.AssemblyNode) resolveRefPath("assembly", refPOID, attributeName));
      return;
    }

    assembly = (org.bradetia.binding.erm.AssemblyNode) resolveRefPath("assembly", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute horizontalExcess
   * @return the value of the attribute horizontalExcess
   */
  @Override
  public EvaluationResult getHorizontalExcess()
  {
    return getGenericAttribute(EvaluationResult.class, "horizontalExcess");
  }

  /**
   * Sets the new value for the attribute horizontalExcess.
   * @param poid the POID of the new value for the attribute horizontalExcess
   */
  @Override
  public void setHorizontalExcess(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalExcess", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("horizontalExcess", poid));
      return;
    }

    horizontalExcess = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("horizontalExcess", poid);
  }

  /**
   * Sets the new value for the attribute horizontalExcess.
   * @param value the new value for the attribute horizontalExcess
   */
  @Override
  public void setHorizontalExcess(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalExcess", value);
      return;
    }

    horizontalExcess = value;
  }

  /**
   * Sets the new value for the attribute horizontalExcess.
   */
  @Override
  public void setHorizontalExcess(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalExcess", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("horizontalExcess", refPOID, attributeName));
      return;
    }

    horizontalExcess = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("horizontalExcess", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute secondaryDirection
   * @return the value of the attribute secondaryDirection
   */
  @Override
  public Vector getSecondaryDirection()
  {
    return getGenericAttribute(Vector.class, "secondaryDirection");
  }

  /**
   * Sets the new value for the attribute secondaryDirection.
   * @param poid the POID of the new value for the attribute secondaryDirection
   */
  @Override
  public void setSecondaryDirection(POID<? extends Vector> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(Vector.class, "secondaryDirection", (org.bradetia.binding.erm.Vector) resolvePOID("secondaryDirection", poid));
      return;
    }

    secondaryDirection = (org.bradetia.binding.erm.Vector) resolvePOID("secondaryDirection", poid);
  }

  /**
   * Sets the new value for the attribute secondaryDirection.
   * @param value the new value for the attribute secondaryDirection
   */
  @Override
  public void setSecondaryDirection(Vector value)
  {
    if (isProxy())
    {
      setGenericAttribute(Vector.class, "secondaryDirection", value);
      return;
    }

    secondaryDirection = value;
  }

  /**
   * Sets the new value for the attribute secondaryDirection.
   */
  @Override
  public void setSecondaryDirection(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(Vector.class, "secondaryDirection", (org.bradetia.binding.erm.Vector) resolveRefPath("secondaryDirection", refPOID, attributeName));
      return;
    }

    secondaryDirection = (org.bradetia.binding.erm.Vector) resolveRefPath("secondaryDirection", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute primaryDirection
   * @return the value of the attribute primaryDirection
   */
  @Override
  public Vector getPrimaryDirection()
  {
    return getGenericAttribute(Vector.class, "primaryDirection");
  }

  /**
   * Sets the new value for the attribute primaryDirection.
   * @param poid the POID of the new value for the attribute primaryDirection
   */
  @Override
  public void setPrimaryDirection(POID<? extends Vector> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(Vector.class, "primaryDirection", (org.bradetia.binding.erm.Vector) resolvePOID("primaryDirection", poid));
      return;
    }

    primaryDirection = (org.bradetia.binding.erm.Vector) resolvePOID("primaryDirection", poid);
  }

  /**
   * Sets the new value for the attribute primaryDirection.
   * @param value the new value for the attribute primaryDirection
   */
  @Override
  public void setPrimaryDirection(Vector value)
  {
    if (isProxy())
    {
      setGenericAttribute(Vector.class, "primaryDirection", value);
      return;
    }

    primaryDirection = value;
  }

  /**
   * Sets the new value for the attribute primaryDirection.
   */
  @Override
  public void setPrimaryDirection(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(Vector.class, "primaryDirection", (org.bradetia.binding.erm.Vector) resolveRefPath("primaryDirection", refPOID, attributeName));
      return;
    }

    primaryDirection = (org.bradetia.binding.erm.Vector) resolveRefPath("primaryDirection", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute verticalMaterialInsert
   * @return the value of the attribute verticalMaterialInsert
   */
  @Override
  public EvaluationResult getVerticalMaterialInsert()
  {
    return getGenericAttribute(EvaluationResult.class, "verticalMaterialInsert");
  }

  /**
   * Sets the new value for the attribute verticalMaterialInsert.
   * @param poid the POID of the new value for the attribute verticalMaterialInsert
   */
  @Override
  public void setVerticalMaterialInsert(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalMaterialInsert", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("verticalMaterialInsert", poid));
      return;
    }

    verticalMaterialInsert = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("verticalMaterialInsert", poid);
  }

  /**
   * Sets the new value for the attribute verticalMaterialInsert.
   * @param value the new value for the attribute verticalMaterialInsert
   */
  @Override
  public void setVerticalMaterialInsert(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalMaterialInsert", value);
      return;
    }

    verticalMaterialInsert = value;
  }

  /**
   * Sets the new value for the attribute verticalMaterialInsert.
   */
  @Override
  public void setVerticalMaterialInsert(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalMaterialInsert", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("verticalMaterialInsert", refPOID, attributeName));
      return;
    }

    verticalMaterialInsert = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("verticalMaterialInsert", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute itemDependencies
   * @return the value of the attribute itemDependencies
   */
  @Override
  public Set<ItemDependency> getItemDependencies()
  {
    return getGenericAttribute(Set.class, "itemDependencies");
  }

  /**
   * Sets the new value for the attribute itemDependencies.
   */
  @Override
  public void setItemDependencies(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "itemDependencies", (java.util.Set<org.bradetia.binding.erm.ItemDependency>) resolveRefPath("itemDependencies", refPOID, attributeName));
      return;
    }

    itemDependencies = (java.util.Set<org.bradetia.binding.erm.ItemDependency>) resolveRefPath("itemDependencies", refPOID, attributeName);
  }

  /**
   * Sets the new value for the attribute itemDependencies.
   * @param value the new value for the attribute itemDependencies
   */
  @Override
  public void setItemDependencies(Collection value)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "itemDependencies", (java.util.Set<org.bradetia.binding.erm.ItemDependency>) resolvePOIDs("itemDependencies",
          CollectionsHelper.deepCopy(value, Set.class)));
      return;
    }

    itemDependencies = value == null ? null : (java.util.Set<org.bradetia.binding.erm.ItemDependency>) resolvePOIDs("itemDependencies",
        CollectionsHelper.deepCopy(value, Set.class));
  }

  /**
   * Returns the value of the attribute transverseMaterialInsert
   * @return the value of the attribute transverseMaterialInsert
   */
  @Override
  public EvaluationResult getTransverseMaterialInsert()
  {
    return getGenericAttribute(EvaluationResult.class, "transverseMaterialInsert");
  }

  /**
   * Sets the new value for the attribute transverseMaterialInsert.
   * @param poid the POID of the new value for the attribute transverseMaterialInsert
   */
  @Override
  public void setTransverseMaterialInsert(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseMaterialInsert", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("transverseMaterialInsert", poid));
      return;
    }

    transverseMaterialInsert = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("transverseMaterialInsert", poid);
  }

  /**
   * Returns the value of the attribute transverseExcess
   * @return the value of the attribute transverseExcess
   */
  @Override
  public EvaluationResult getTransverseExcess()
  {
    return getGenericAttribute(EvaluationResult.class, "transverseExcess");
  }

  /**
   * Sets the new value for the attribute transverseExcess.
   * @param poid the POID of the new value for the attribute transverseExcess
   */
  @Override
  public void setTransverseExcess(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseExcess", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("transverseExcess", poid));
      return;
    }

    transverseExcess = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("transverseExcess", poid);
  }

  /**
   * Sets the new value for the attribute transverseExcess.
   * @param value the new value for the attribute transverseExcess
   */
  @Override
  public void setTransverseExcess(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseExcess", value);
      return;
    }

    transverseExcess = value;
  }

  /**
   * Sets the new value for the attribute transverseExcess.
   */
  @Override
  public void setTransverseExcess(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseExcess", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("transverseExcess", refPOID, attributeName));
      return;
    }

    transverseExcess = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("transverseExcess", refPOID, attributeName);
  }

  /**
   * Sets the new value for the attribute transverseMaterialInsert.
   * @param value the new value for the attribute transverseMaterialInsert
   */
  @Override
  public void setTransverseMaterialInsert(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseMaterialInsert", value);
      return;
    }

    transverseMaterialInsert = value;
  }

  /**
   * Sets the new value for the attribute transverseMaterialInsert.
   */
  @Override
  public void setTransverseMaterialInsert(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseMaterialInsert", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("transverseMaterialInsert", refPOID, attributeName));
      return;
    }

    transverseMaterialInsert = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("transverseMaterialInsert", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute dependencies
   * @return the value of the attribute dependencies
   */
  @Override
  public List<ErmObject> getDependencies()
  {
    return (List) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "dependencies");
  }

  /**
   * Returns the value of the attribute horizontalShrinkage
   * @return the value of the attribute horizontalShrinkage
   */
  @Override
  public EvaluationResult getHorizontalShrinkage()
  {
    return getGenericAttribute(EvaluationResult.class, "horizontalShrinkage");
  }

  /**
   * Sets the new value for the attribute horizontalShrinkage.
   */
  @Override
  public void setHorizontalShrinkage(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalShrinkage", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("horizontalShrinkage", refPOID, attributeName));
      return;
    }

    horizontalShrinkage = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("horizontalShrinkage", refPOID, attributeName);
  }

  /**
   * Sets the new value for the attribute horizontalShrinkage.
   * @param poid the POID of the new value for the attribute horizontalShrinkage
   */
  @Override
  public void setHorizontalShrinkage(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalShrinkage", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("horizontalShrinkage", poid));
      return;
    }

    horizontalShrinkage = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("horizontalShrinkage", poid);
  }

  /**
   * Sets the new value for the attribute horizontalShrinkage.
   * @param value the new value for the attribute horizontalShrinkage
   */
  @Override
  public void setHorizontalShrinkage(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalShrinkage", value);
      return;
    }

    horizontalShrinkage = value;
  }

  /**
   * Returns the value of the attribute verticalShrinkage
   * @return the value of the attribute verticalShrinkage
   */
  @Override
  public EvaluationResult getVerticalShrinkage()
  {
    return getGenericAttribute(EvaluationResult.class, "verticalShrinkage");
  }

  /**
   * Sets the new value for the attribute verticalShrinkage.
   */
  @Override
  public void setVerticalShrinkage(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalShrinkage", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("verticalShrinkage", refPOID, attributeName));
      return;
    }

    verticalShrinkage = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("verticalShrinkage", refPOID, attributeName);
  }

  /**
   * Sets the new value for the attribute verticalShrinkage.
   * @param value the new value for the attribute verticalShrinkage
   */
  @Override
  public void setVerticalShrinkage(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalShrinkage", value);
      return;
    }

    verticalShrinkage = value;
  }

  /**
   * Sets the new value for the attribute verticalShrinkage.
   * @param poid the POID of the new value for the attribute verticalShrinkage
   */
  @Override
  public void setVerticalShrinkage(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalShrinkage", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("verticalShrinkage", poid));
      return;
    }

    verticalShrinkage = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("verticalShrinkage", poid);
  }

  /**
   * Returns a list of all of the attribute's values contained in the collection weldedJointTable
   * @return a list of all of the attribute's values contained in the collection weldedJointTable
   */
  @Override
  public List<WeldedJoint> getWeldedJointTable()
  {
    return getGenericAttribute(List.class, "weldedJointTable");
  }

  /**
   * Sets the new value for the attribute weldedJointTable.
   * @param value the new value for the attribute weldedJointTable
   */
  @Override
  public void setWeldedJointTable(Collection value)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "weldedJointTable", (java.util.List<org.bradetia.binding.erm.WeldedJoint>) resolvePOIDs("weldedJointTable",
          CollectionsHelper.deepCopy(value, List.class)));
      return;
    }

    weldedJointTable = value == null ? null : (java.util.List<org.bradetia.binding.erm.WeldedJoint>) resolvePOIDs("weldedJointTable",
        CollectionsHelper.deepCopy(value, List.class));
  }

  /**
   * Sets the new value for the attribute weldedJointTable.
   */
  @Override
  public void setWeldedJointTable(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "weldedJointTable", (java.util.List<org.bradetia.binding.erm.WeldedJoint>) resolveRefPath("weldedJointTable", refPOID, attributeName));
      return;
    }

    weldedJointTable = (java.util.List<org.bradetia.binding.erm.WeldedJoint>) resolveRefPath("weldedJointTable", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute horizontalNegExcess
   * @return the value of the attribute horizontalNegExcess
   */
  @Override
  public EvaluationResult getHorizontalNegExcess()
  {
    return getGenericAttribute(EvaluationResult.class, "horizontalNegExcess");
  }

  /**
   * Sets the new value for the attribute horizontalNegExcess.
   * @param value the new value for the attribute horizontalNegExcess
   */
  @Override
  public void setHorizontalNegExcess(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalNegExcess", value);
      return;
    }

    horizontalNegExcess = value;
  }

  /**
   * Sets the new value for the attribute horizontalNegExcess.
   * @param poid the POID of the new value for the attribute horizontalNegExcess
   */
  @Override
  public void setHorizontalNegExcess(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalNegExcess", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("horizontalNegExcess", poid));
      return;
    }

    horizontalNegExcess = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("horizontalNegExcess", poid);
  }

  /**
   * Sets the new value for the attribute horizontalNegExcess.
   */
  @Override
  public void setHorizontalNegExcess(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalNegExcess", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("horizontalNegExcess", refPOID, attributeName));
      return;
    }

    horizontalNegExcess = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("horizontalNegExcess", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute horizontalMaterialInsert
   * @return the value of the attribute horizontalMaterialInsert
   */
  @Override
  public EvaluationResult getHorizontalMaterialInsert()
  {
    return getGenericAttribute(EvaluationResult.class, "horizontalMaterialInsert");
  }

  /**
   * Sets the new value for the attribute horizontalMaterialInsert.
   * @param value the new value for the attribute horizontalMaterialInsert
   */
  @Override
  public void setHorizontalMaterialInsert(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalMaterialInsert", value);
      return;
    }

    horizontalMaterialInsert = value;
  }

  /**
   * Sets the new value for the attribute horizontalMaterialInsert.
   */
  @Override
  public void setHorizontalMaterialInsert(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalMaterialInsert", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("horizontalMaterialInsert", refPOID, attributeName));
      return;
    }

    horizontalMaterialInsert = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("horizontalMaterialInsert", refPOID, attributeName);
  }

  /**
   * Sets the new value for the attribute horizontalMaterialInsert.
   * @param poid the POID of the new value for the attribute horizontalMaterialInsert
   */
  @Override
  public void setHorizontalMaterialInsert(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "horizontalMaterialInsert", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("horizontalMaterialInsert", poid));
      return;
    }

    horizontalMaterialInsert = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("horizontalMaterialInsert", poid);
  }

  /**
   * Returns the value of the attribute verticalNegExcess
   * @return the value of the attribute verticalNegExcess
   */
  @Override
  public EvaluationResult getVerticalNegExcess()
  {
    return getGenericAttribute(EvaluationResult.class, "verticalNegExcess");
  }

  /**
   * Sets the new value for the attribute verticalNegExcess.
   */
  @Override
  public void setVerticalNegExcess(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalNegExcess", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("verticalNegExcess", refPOID, attributeName));
      return;
    }

    verticalNegExcess = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("verticalNegExcess", refPOID, attributeName);
  }

  /**
   * Sets the new value for the attribute verticalNegExcess.
   * @param value the new value for the attribute verticalNegExcess
   */
  @Override
  public void setVerticalNegExcess(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalNegExcess", value);
      return;
    }

    verticalNegExcess = value;
  }

  /**
   * Sets the new value for the attribute verticalNegExcess.
   * @param poid the POID of the new value for the attribute verticalNegExcess
   */
  @Override
  public void setVerticalNegExcess(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "verticalNegExcess", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("verticalNegExcess", poid));
      return;
    }

    verticalNegExcess = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("verticalNegExcess", poid);
  }

  /**
   * Returns the value of the attribute items
   * @return the value of the attribute items
   */
  @Override
  public Set<InformationObject> getItems()
  {
    return getGenericAttribute(Set.class, "items");
  }

  /**
   * Sets the new value for the attribute items.
   */
  @Override
  public void setItems(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "items", (java.util.Set<org.bradetia.binding.erm.InformationObject>) resolveRefPath("items", refPOID, attributeName));
      return;
    }

    items = (java.util.Set<org.bradetia.binding.erm.InformationObject>) resolveRefPath("items", refPOID, attributeName);
  }

  /**
   * Sets the new value for the attribute items.
   * @param value the new value for the attribute items
   */
  @Override
  public void setItems(Collection value)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "items", (java.util.Set<org.bradetia.binding.erm.InformationObject>) resolvePOIDs("items", CollectionsHelper.deepCopy(
          value, Set.class)));
      return;
    }

    items = value == null ? null : (java.util.Set<org.bradetia.binding.erm.InformationObject>) resolvePOIDs("items", CollectionsHelper.deepCopy(value, Set.class));
  }

  /**
   * Returns a list of all of the attribute's values contained in the collection workPlanTable
   * @return a list of all of the attribute's values contained in the collection workPlanTable
   */
  @Override
  public List<WorkPlanItem> getWorkPlanTable()
  {
    return getGenericAttribute(List.class, "workPlanTable");
  }

  /**
   * Sets the new value for the attribute workPlanTable.
   * @param value the new value for the attribute workPlanTable
   */
  @Override
  public void setWorkPlanTable(Collection value)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "workPlanTable", (java.util.List<org.bradetia.binding.erm.WorkPlanItem>) resolvePOIDs("workPlanTable",
          CollectionsHelper.deepCopy(value, List.class)));
      return;
    }

    workPlanTable = value == null ? null : (java.util.List<org.bradetia.binding.erm.WorkPlanItem>) resolvePOIDs("workPlanTable",
        CollectionsHelper.deepCopy(value, List.class));
  }

  /**
   * Sets the new value for the attribute workPlanTable.
   */
  @Override
  public void setWorkPlanTable(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(Collection.class, "workPlanTable", (java.util.List<org.bradetia.binding.erm.WorkPlanItem>) resolveRefPath("workPlanTable", refPOID, attributeName));
      return;
    }

    workPlanTable = (java.util.List<org.bradetia.binding.erm.WorkPlanItem>) resolveRefPath("workPlanTable", refPOID, attributeName);
  }

  /**
   * Returns the value of the attribute partSequence
   * @return the value of the attribute partSequence
   */
  @Override
  public List<ErmObject> getPartSequence()
  {
    return (List) ToolBox.callGetterMethodFor(isProxy() ? resolveObjRef(getPOID()) : this, "partSequence");
  }

  /**
   * Returns the value of the attribute transverseNegExcess
   * @return the value of the attribute transverseNegExcess
   */
  @Override
  public EvaluationResult getTransverseNegExcess()
  {
    return getGenericAttribute(EvaluationResult.class, "transverseNegExcess");
  }

  /**
   * Sets the new value for the attribute transverseNegExcess.
   * @param value the new value for the attribute transverseNegExcess
   */
  @Override
  public void setTransverseNegExcess(EvaluationResult value)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseNegExcess", value);
      return;
    }

    transverseNegExcess = value;
  }

  /**
   * Sets the new value for the attribute transverseNegExcess.
   */
  @Override
  public void setTransverseNegExcess(POID refPOID, String attributeName)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseNegExcess", (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("transverseNegExcess", refPOID, attributeName));
      return;
    }

    transverseNegExcess = (org.bradetia.binding.erm.EvaluationResult) resolveRefPath("transverseNegExcess", refPOID, attributeName);
  }

  /**
   * Sets the new value for the attribute transverseNegExcess.
   * @param poid the POID of the new value for the attribute transverseNegExcess
   */
  @Override
  public void setTransverseNegExcess(POID<? extends EvaluationResult> poid)
  {
    if (isProxy())
    {
      setGenericAttribute(EvaluationResult.class, "transverseNegExcess", (org.bradetia.binding.erm.EvaluationResult) resolvePOID("transverseNegExcess", poid));
      return;
    }

    transverseNegExcess = (org.bradetia.binding.erm.EvaluationResult) resolvePOID("transverseNegExcess", poid);
  }

  /**
   * Sets the new value for the attribute assigned to the field.
   * Throws an ObjectCommittedException if this object has been committed already.
   * @param field the field where the new value is to be set
   * @param value the new value for the attribute
   * @throws IllegalAccessException
   */
  @Override
  protected void assignToField(Field field, Object value)
      throws IllegalAccessException
  {
    if (isCommitted())
    {
      throw new ObjectCommittedException(new StringBuilder()
          .insert(0, Segments.decode(""))
          .append(field.getName()).append(QueueConnectionProvider.decode((Object) "")).append(getObjId()).toString());
    }

    field.set(this, value);

    return;
  }

  /**
   * Returns the value of the attribute read from the field.
   * @param field the field to read from
   * @throws IllegalAccessException
   * @return the value of the attribute read from the field
   */
  @Override
  protected Object readFromField(Field field)
      throws IllegalAccessException
  {
    return field.get(this);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T { throw (T) throwable; }
}
