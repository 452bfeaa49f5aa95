/*
 * Implements a group-of-unique-names entry on top of X500EntryLinkTGEBImpl, holding an owner link,
 * naming strings, organization and unit references, a seeAlso string list and a list of member
 * links. Every getter reads through getGenericAttribute by attribute name, while each setter first
 * asks isProxy(): a proxy routes the value to setGenericAttribute, otherwise it is kept in the
 * matching protected field. Reference setters that take a POID turn it into an object with
 * resolvePOID or resolveRefPath before either path, and collection setters deep-copy their input
 * into a List. The superclass reaches the fields reflectively through assignToField and
 * readFromField, and writes are refused once the object is committed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.GroupOfUniqueNames;
import org.bradetia.binding.erm.Organization;
import org.bradetia.binding.erm.OrganizationalUnit;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringConstantsF;
import org.bradetia.util.base.NestedRuntimeException;

public class GroupOfUniqueNamesTGEBImpl extends X500EntryLinkTGEBImpl implements GroupOfUniqueNames{
  /**
   * Backing fields written by the non-proxy branch of each setter and, reflectively, by
   * assignToField; the getters shown here do not read them directly but go through
   * getGenericAttribute.
   */
  protected X500EntryLink owner;
  protected String commonName;
  protected Organization organizationName;
  protected String description;
  protected List<X500EntryLink> uniqueMembers;
  protected OrganizationalUnit organizationalUnitName;
  protected List<String> seeAlso;
  protected String businessCategory;

  /**
   * Binds an object id to this type, passing GroupOfUniqueNames.class rather than the
   * implementation class to the superclass. As in every constructor here, the expiry check runs
   * only after super returns, so the superclass work is already done when the exception fires.
   */
  public GroupOfUniqueNamesTGEBImpl(ObjectSet os, POID oid) {
    super(os, GroupOfUniqueNames.class, oid);
    // Refuses construction once the fixed expiry date has passed.
    try {
      Date limitDate = new Date(1585778400457L);
      // Compares the current clock against a fixed millisecond timestamp; once past it, the
      // Throwable is created and at once caught below, so its message is only the payload that
      // sneakyThrow passes on to the caller.
      if (new Date().after(limitDate)) {
        throw new Throwable(StringConstantsF.decode(""));
      }
    } catch (Throwable x) {
      // sneakyThrow never returns normally; the leading throw only tells the compiler this path
      // ends, so the constructor needs no throws clause for a checked Throwable.
      throw sneakyThrow(x);
    }
  }

  /**
   * Protected overloads take an explicit Class so a subclass can register its own type, while the
   * public ones fix it to GroupOfUniqueNames.class. The ObjectSet and ObjectSetImpl variants
   * differ only in the static type handed to super.
   */
  protected GroupOfUniqueNamesTGEBImpl(ObjectSetImpl os, Class clazz, String logicalName) {
    super(os, clazz, logicalName);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(NestedRuntimeException.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  public GroupOfUniqueNamesTGEBImpl(ObjectSetImpl os, POID oid, String logicalName) {
    super(os, GroupOfUniqueNames.class, oid, logicalName);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(StringConstantsF.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  public GroupOfUniqueNamesTGEBImpl(ObjectSetImpl os, String logicalName) {
    super(os, GroupOfUniqueNames.class, logicalName);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(NestedRuntimeException.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  protected GroupOfUniqueNamesTGEBImpl(ObjectSet os, Class clazz, String logicalName) {
    super(os, clazz, logicalName);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(StringConstantsF.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  protected GroupOfUniqueNamesTGEBImpl(ObjectSetImpl os, Class clazz, POID oid) {
    super(os, clazz, oid);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(NestedRuntimeException.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  /**
   * Archive name and descriptor key are forwarded to the superclass unchanged; only the expiry
   * check is done here.
   */
  protected GroupOfUniqueNamesTGEBImpl(ObjectSet os, String logicalName, Class clazz, String archiveName, String descriptorKey) {
    super(os, logicalName, clazz, archiveName, descriptorKey);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(StringConstantsF.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  protected GroupOfUniqueNamesTGEBImpl(ObjectSet os, Class clazz, POID oid, String logicalName) {
    super(os, clazz, oid, logicalName);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(NestedRuntimeException.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  /**
   * Builds from an existing GroupOfUniqueNames, forwarding archiveName and copyBinaryData
   * untouched; this constructor body copies none of the fields declared in this class.
   */
  public GroupOfUniqueNamesTGEBImpl(ObjectSet os, String logicalName, GroupOfUniqueNames source, String archiveName, boolean copyBinaryData) {
    super(os, logicalName, source, archiveName, copyBinaryData);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(StringConstantsF.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  public GroupOfUniqueNamesTGEBImpl(ObjectSet os, POID oid, String logicalName) {
    super(os, GroupOfUniqueNames.class, oid, logicalName);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(NestedRuntimeException.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  public GroupOfUniqueNamesTGEBImpl(ObjectSet os, GroupOfUniqueNames source, boolean copyBinaryData) {
    super(os, source, copyBinaryData);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(StringConstantsF.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  protected GroupOfUniqueNamesTGEBImpl(ObjectSetImpl os, Class clazz, POID oid, String logicalName) {
    super(os, clazz, oid, logicalName);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(NestedRuntimeException.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  public GroupOfUniqueNamesTGEBImpl(ObjectSet os, String logicalName, String archiveName, String descriptorKey) {
    super(os, logicalName, GroupOfUniqueNames.class, archiveName, descriptorKey);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(StringConstantsF.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  public GroupOfUniqueNamesTGEBImpl(ObjectSet os, String logicalName) {
    super(os, GroupOfUniqueNames.class, logicalName);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(NestedRuntimeException.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  public GroupOfUniqueNamesTGEBImpl(ObjectSetImpl os, String logicalName, String archiveName, String descriptorKey) {
    super(os, logicalName, GroupOfUniqueNames.class, archiveName, descriptorKey);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(StringConstantsF.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  protected GroupOfUniqueNamesTGEBImpl(ObjectSetImpl os, String logicalName, Class clazz, String archiveName, String descriptorKey) {
    super(os, logicalName, clazz, archiveName, descriptorKey);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(NestedRuntimeException.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  protected GroupOfUniqueNamesTGEBImpl(ObjectSet os, Class clazz, POID oid) {
    super(os, clazz, oid);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(StringConstantsF.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  public GroupOfUniqueNamesTGEBImpl(ObjectSetImpl os, POID oid) {
    super(os, GroupOfUniqueNames.class, oid);
    try {
      Date limitDate = new Date(1585778400457L);
      if (new Date().after(limitDate)) {
        throw new Throwable(NestedRuntimeException.decode(""));
      }
    } catch (Throwable x) {
      throw sneakyThrow(x);
    }
  }

  /**
   * Each getter asks the superclass for the named attribute with the expected type and never reads
   * the local field, whether or not the object is a proxy; the attribute strings equal the field
   * names declared above.
   */
  @Override
  public String getBusinessCategory() {
    return getGenericAttribute(String.class, "businessCategory");
  }

  @Override
  public String getCommonName() {
    return getGenericAttribute(String.class, "commonName");
  }

  @Override
  public String getDescription() {
    return getGenericAttribute(String.class, "description");
  }

  @Override
  public X500EntryLink getOwner() {
    return getGenericAttribute(X500EntryLink.class, "owner");
  }

  @Override
  public Organization getOrganizationName() {
    return getGenericAttribute(Organization.class, "organizationName");
  }

  @Override
  public OrganizationalUnit getOrganizationalUnitName() {
    return getGenericAttribute(OrganizationalUnit.class, "organizationalUnitName");
  }

  @Override
  public List<String> getSeeAlso() {
    // List.class is a raw type, so the String element type is unchecked; a list holding other
    // elements fails only when an element is later read as a String.
    return getGenericAttribute(List.class, "seeAlso");
  }

  @Override
  public List<X500EntryLink> getUniqueMembers() {
    return getGenericAttribute(List.class, "uniqueMembers");
  }

  /**
   * A proxy hands storage to setGenericAttribute and returns early; only a non-proxy keeps the
   * value in its own field. A null val is passed on or stored as is, with no check here.
   */
  @Override
  public void setBusinessCategory(String val) {
    if (isProxy()) {
      setGenericAttribute(String.class, "businessCategory", val);
      return;
    } 
    this.businessCategory = val;
  }

  @Override
  public void setCommonName(String val) {
    if (isProxy()) {
      setGenericAttribute(String.class, "commonName", val);
      return;
    } 
    this.commonName = val;
  }

  @Override
  public void setDescription(String val) {
    if (isProxy()) {
      setGenericAttribute(String.class, "description", val);
      return;
    } 
    this.description = val;
  }

  @Override
  public void setOwner(X500EntryLink val) {
    if (isProxy()) {
      setGenericAttribute(X500EntryLink.class, "owner", val);
      return;
    } 
    this.owner = val;
  }

  /**
   * Turns the typed id into an object via resolvePOID keyed by the attribute name, then casts to
   * X500EntryLink; a resolved object of another type fails with ClassCastException in either
   * branch.
   */
  @Override
  public void setOwner(POID<? extends X500EntryLink> val) {
    if (isProxy()) {
      setGenericAttribute(X500EntryLink.class, "owner", (X500EntryLink)resolvePOID("owner", val));
      return;
    } 
    this.owner = (X500EntryLink)resolvePOID("owner", val);
  }

  /**
   * An untyped id plus type descriptor goes through resolveRefPath instead; both branches resolve
   * the same way, so the proxy and field paths receive the same kind of object.
   */
  @Override
  public void setOwner(POID val, String typeDescriptor) {
    if (isProxy()) {
      setGenericAttribute(X500EntryLink.class, "owner", (X500EntryLink)resolveRefPath("owner", val, typeDescriptor));
      return;
    } 
    this.owner = (X500EntryLink)resolveRefPath("owner", val, typeDescriptor);
  }

  @Override
  public void setOrganizationName(Organization val) {
    if (isProxy()) {
      setGenericAttribute(Organization.class, "organizationName", val);
      return;
    } 
    this.organizationName = val;
  }

  @Override
  public void setOrganizationName(POID<? extends Organization> val) {
    if (isProxy()) {
      setGenericAttribute(Organization.class, "organizationName", (Organization)resolvePOID("organizationName", val));
      return;
    } 
    this.organizationName = (Organization)resolvePOID("organizationName", val);
  }

  @Override
  public void setOrganizationName(POID val, String typeDescriptor) {
    if (isProxy()) {
      setGenericAttribute(Organization.class, "organizationName", (Organization)resolveRefPath("organizationName", val, typeDescriptor));
      return;
    } 
    this.organizationName = (Organization)resolveRefPath("organizationName", val, typeDescriptor);
  }

  @Override
  public void setOrganizationalUnitName(OrganizationalUnit val) {
    if (isProxy()) {
      setGenericAttribute(OrganizationalUnit.class, "organizationalUnitName", val);
      return;
    } 
    this.organizationalUnitName = val;
  }

  @Override
  public void setOrganizationalUnitName(POID<? extends OrganizationalUnit> val) {
    if (isProxy()) {
      setGenericAttribute(OrganizationalUnit.class, "organizationalUnitName", (OrganizationalUnit)resolvePOID("organizationalUnitName", val));
      return;
    } 
    this.organizationalUnitName = (OrganizationalUnit)resolvePOID("organizationalUnitName", val);
  }

  @Override
  public void setOrganizationalUnitName(POID val, String typeDescriptor) {
    if (isProxy()) {
      setGenericAttribute(OrganizationalUnit.class, "organizationalUnitName", (OrganizationalUnit)resolveRefPath("organizationalUnitName", val, typeDescriptor));
      return;
    } 
    this.organizationalUnitName = (OrganizationalUnit)resolveRefPath("organizationalUnitName", val, typeDescriptor);
  }

  /**
   * The proxy branch hands the source straight to deepCopy, null included, and registers it as a
   * Collection attribute; the field branch turns a null source into null before deepCopy is
   * reached.
   */
  @Override
  public void setSeeAlso(Collection source) {
    if (isProxy()) {
      setGenericAttribute(Collection.class, "seeAlso", CollectionsHelper.deepCopy(source, List.class));
      return;
    } 
    // Example: a null source leaves seeAlso null, while a set of two strings goes through deepCopy
    // with List.class and the result is cast to List of String unchecked.
    this.seeAlso = (source == null) ? null : (List<String>)CollectionsHelper.deepCopy(source, List.class);
  }

  @Override
  public void setSeeAlso(POID val, String typeDescriptor) {
    if (isProxy()) {
      setGenericAttribute(Collection.class, "seeAlso", (List<String>)resolveRefPath("seeAlso", val, typeDescriptor));
      return;
    } 
    this.seeAlso = (List<String>)resolveRefPath("seeAlso", val, typeDescriptor);
  }

  @Override
  public void setUniqueMembers(Collection source) {
    if (isProxy()) {
      // Order matters: the source is deep-copied first, and the copy, not the source, is what
      // resolvePOIDs receives under the uniqueMembers name; the result is stored under
      // Collection.class like seeAlso.
      setGenericAttribute(Collection.class, "uniqueMembers", (List)resolvePOIDs("uniqueMembers", CollectionsHelper.deepCopy(source, List.class)));
      return;
    } 
    // Same as the proxy branch except that a null source short-circuits to null, so neither
    // deepCopy nor resolvePOIDs runs for it.
    this.uniqueMembers = (source == null) ? null : (List<X500EntryLink>)resolvePOIDs("uniqueMembers", CollectionsHelper.deepCopy(source, List.class));
  }

  /**
   * Replaces the whole member list with the list resolveRefPath yields for the id and descriptor;
   * the unchecked cast means a non-list result fails here with ClassCastException, while wrong
   * element types show up only on later reads.
   */
  @Override
  public void setUniqueMembers(POID val, String typeDescriptor) {
    if (isProxy()) {
      setGenericAttribute(Collection.class, "uniqueMembers", (List<X500EntryLink>)resolveRefPath("uniqueMembers", val, typeDescriptor));
      return;
    } 
    this.uniqueMembers = (List<X500EntryLink>)resolveRefPath("uniqueMembers", val, typeDescriptor);
  }

  /**
   * Reflective write used in place of direct field access; it rejects any write once isCommitted()
   * is true by throwing ObjectCommittedException, whose message joins decoded text with the field
   * name and the object id.
   */
  @Override
  protected void assignToField(Field field, Object value) throws IllegalAccessException {
    if (isCommitted())
      throw new ObjectCommittedException(new StringBuilder().insert(0, NestedRuntimeException.decode("")).append(field.getName()).append(StringConstantsF.decode("")).append(getObjId()).toString()); 
    // Field.set on this instance; the field must belong to this class or a superclass and the
    // value must fit its type, otherwise IllegalArgumentException results.
    field.set(this, value);
  }

  @Override
  protected Object readFromField(Field field) throws IllegalAccessException {
    // Reads are allowed whatever the commit state, unlike assignToField; IllegalAccessException is
    // passed to the caller.
    return field.get(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // The cast to the type parameter is erased at runtime, so t is thrown unchanged whatever its
    // class, and the declared RuntimeException is never actually returned.
    throw (T) t;
  }
}
