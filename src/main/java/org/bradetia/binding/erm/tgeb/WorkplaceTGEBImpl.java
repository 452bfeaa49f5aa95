/*
 * Binds a Workplace record onto the facility binding it extends, adding three attributes: a
 * capability type, a temporary flag and a set of additional capabilities. Every getter reads
 * through getGenericAttribute, while each setter branches on isProxy: a proxy forwards the value
 * to setGenericAttribute, otherwise the protected field is written directly. assignToField and
 * readFromField give reflective access to those fields, and writes are refused once the object is
 * committed. Every constructor first delegates to the superclass, then compares the current time
 * with one fixed instant and throws once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ResourceCapabilityType;
import org.bradetia.binding.erm.Workplace;
import org.bradetia.component.formula.vb.runtime.VBRuntimeException;
import org.bradetia.component.report.strings.ReportStrings;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

public class WorkplaceTGEBImpl extends FacilityTGEBImpl
  implements Workplace
{
  /**
   * Holds the flag for a non-proxy object, but no getter in this class reads the field directly;
   * getIsTemporary goes through getGenericAttribute.
   */
  protected Boolean isTemporary;
  /**
   * Receives either the Set built by CollectionsHelper.deepCopy or the Set returned by
   * resolveRefPath, depending on which setter was used.
   */
  protected Set<ResourceCapabilityType> additionalCapabilities;
  protected ResourceCapabilityType type;

  public WorkplaceTGEBImpl(ObjectSet objectSet, POID poid)
  {
	// The superclass is built before the time check, so when the check throws, the object already
	// set up by the superclass is discarded along with it.
	super(objectSet, Workplace.class, poid);
	// construction is refused once the expiry date has passed
	try
	{
	  // The same fixed millisecond count appears in every constructor, so changing the cutoff
	  // means editing each one of them.
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		// A plain Throwable is thrown here and caught just below. sneakyRethrow then lets it leave
		// a constructor that declares no exceptions.
		throw new Throwable(ReportStrings.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  // sneakyRethrow always throws, so its return value is never produced. The throw keyword only
	  // tells the compiler that this path ends here.
	  throw sneakyRethrow(error);
	}
  }

  public WorkplaceTGEBImpl(ObjectSetImpl objectSet, POID poid)
  {
	super(objectSet, Workplace.class, poid);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(ReportStrings.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  /**
   * The protected overloads take a bindingClass in place of Workplace.class, so a subclass can
   * bind its own interface while reusing this check.
   */
  protected WorkplaceTGEBImpl(ObjectSet objectSet, Class bindingClass, POID poid)
  {
	super(objectSet, bindingClass, poid);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(VBRuntimeException.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  protected WorkplaceTGEBImpl(ObjectSetImpl objectSet, Class bindingClass, POID poid)
  {
	super(objectSet, bindingClass, poid);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(VBRuntimeException.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  public WorkplaceTGEBImpl(ObjectSet objectSet, POID poid, String id)
  {
	super(objectSet, Workplace.class, poid, id);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(ReportStrings.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  public WorkplaceTGEBImpl(ObjectSetImpl objectSet, POID poid, String id)
  {
	super(objectSet, Workplace.class, poid, id);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(ReportStrings.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  protected WorkplaceTGEBImpl(ObjectSet objectSet, Class bindingClass, POID poid, String id)
  {
	super(objectSet, bindingClass, poid, id);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(VBRuntimeException.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  protected WorkplaceTGEBImpl(ObjectSetImpl objectSet, Class bindingClass, POID poid, String id)
  {
	super(objectSet, bindingClass, poid, id);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(VBRuntimeException.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  /**
   * Builds the object from an id alone, with no POID, and passes Workplace.class as the binding
   * class.
   */
  public WorkplaceTGEBImpl(ObjectSet objectSet, String id)
  {
	super(objectSet, Workplace.class, id);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(ReportStrings.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  public WorkplaceTGEBImpl(ObjectSetImpl objectSet, String id)
  {
	super(objectSet, Workplace.class, id);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(ReportStrings.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  protected WorkplaceTGEBImpl(ObjectSet objectSet, Class bindingClass, String id)
  {
	super(objectSet, bindingClass, id);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(VBRuntimeException.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  protected WorkplaceTGEBImpl(ObjectSetImpl objectSet, Class bindingClass, String id)
  {
	super(objectSet, bindingClass, id);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(ReportStrings.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  public WorkplaceTGEBImpl(ObjectSet objectSet, String name, String id, String context)
  {
	super(objectSet, name, Workplace.class, id, context);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(VBRuntimeException.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  public WorkplaceTGEBImpl(ObjectSetImpl objectSet, String name, String id, String context)
  {
	super(objectSet, name, Workplace.class, id, context);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(VBRuntimeException.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  /**
   * Copies an existing Workplace under a new name and context. The deep flag is passed unchanged
   * to the superclass, which decides how far the copy reaches.
   */
  public WorkplaceTGEBImpl(ObjectSet objectSet, String name, Workplace source, String context, boolean deep)
  {
	super(objectSet, name, source, context, deep);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(VBRuntimeException.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  protected WorkplaceTGEBImpl(ObjectSet objectSet, String name, Class bindingClass, String id, String context)
  {
	super(objectSet, name, bindingClass, id, context);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(ReportStrings.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  protected WorkplaceTGEBImpl(ObjectSetImpl objectSet, String name, Class bindingClass, String id, String context)
  {
	super(objectSet, name, bindingClass, id, context);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(ReportStrings.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  /**
   * Copies the source without a new name or context, again leaving the depth of the copy to the
   * superclass.
   */
  public WorkplaceTGEBImpl(ObjectSet objectSet, Workplace source, boolean deep)
  {
	super(objectSet, source, deep);
	try
	{
	  Date date = new Date(1569967200978L);
	  if (new Date().after(date))
	  {
		throw new Throwable(VBRuntimeException.decode(""));
	  }
	}
	catch (Throwable error)
	{
	  throw sneakyRethrow(error);
	}
  }

  @Override
  public ResourceCapabilityType getTypeX()
  {
	// Reads go through the generic attribute path in both proxy and non-proxy states, even though
	// the setter writes a non-proxy value into the field.
	return getGenericAttribute(ResourceCapabilityType.class, "type");
  }

  @Override
  public void setTypeX(ResourceCapabilityType newType)
  {
	// The two states store the value in different places: a proxy uses the generic attribute store
	// and a non-proxy object uses the type field.
	if (isProxy())
	{
	  setGenericAttribute(ResourceCapabilityType.class, "type", newType);
	}
	else
	{
	  ResourceCapabilityType value;
	  if (newType == null)
	  {
		value = null;
	  }
	  else
	  {
		value = newType;
	  }
	  this.type = value;
	}
  }

  @Override
  public Boolean getIsTemporary()
  {
	return getGenericAttribute(Boolean.class, "isTemporary");
  }

  @Override
  public void setIsTemporary(Boolean temporary)
  {
	if (isProxy())
	{
	  setGenericAttribute(Boolean.class, "isTemporary", temporary);
	}
	else
	{
	  Boolean value;
	  if (temporary == null)
	  {
		value = null;
	  }
	  else
	  {
		value = temporary;
	  }
	  this.isTemporary = value;
	}
  }

  @Override
  public Set<ResourceCapabilityType> getAdditionalCapabilities()
  {
	return getGenericAttribute(Set.class, "additionalCapabilities");
  }

  @Override
  public void setAdditionalCapabilities(Collection capabilities)
  {
	// Both branches store a copy built as a Set. Only the non-proxy branch tests for null; the
	// proxy branch hands even a null collection to deepCopy.
	if (isProxy())
	{
	  setGenericAttribute(Collection.class, "additionalCapabilities", CollectionsHelper.deepCopy(capabilities, Set.class));
	}
	else
	{
	  Set copy;
	  if (capabilities == null)
	  {
		copy = null;
	  }
	  else
	  {
		// Because the result is a Set, elements that are equal under equals appear once. For
		// example, a list holding the same capability twice yields one element.
		copy = CollectionsHelper.deepCopy(capabilities, Set.class);
	  }
	  this.additionalCapabilities = ((Set<ResourceCapabilityType>)copy);
	}
  }

  @Override
  public void setAdditionalCapabilities(POID poid, String refPath)
  {
	if (isProxy())
	{
	  setGenericAttribute(Collection.class, "additionalCapabilities", (Set)resolveRefPath("additionalCapabilities", poid, refPath));
	}
	else
	{
	  Set resolved = (Set)resolveRefPath("additionalCapabilities", poid, refPath);
	  this.additionalCapabilities = ((Set<ResourceCapabilityType>)resolved);
	}
  }

  @Override
  protected void assignToField(Field field, Object value)
	throws IllegalAccessException
  {
	// Reflective writes are blocked once the object is committed. The exception message joins
	// decoded text, the field name and getObjId.
	if (isCommitted())
	{
	  throw new ObjectCommittedException(VBRuntimeException.decode("") + field.getName() + ReportStrings.decode("") + getObjId());
	}
	// An IllegalAccessException from field.set is not caught here; it reaches the caller through
	// the throws clause.
	field.set(this, value);
  }

  @Override
  protected Object readFromField(Field field)
	throws IllegalAccessException
  {
	// Reads are allowed whether or not the object is committed, so only assignToField guards
	// against late changes.
	return field.get(this);
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown)
	throws T
  {
	// Inside the generic method, the cast to T is unchecked and erases to Throwable. This lets a
	// checked Throwable escape callers that declare nothing.
	throw (T) thrown;
  }
}
