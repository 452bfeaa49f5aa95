/*
 * Describes a project context by a common name and a description, both strings. The manager, the
 * point of contact and each parent are held as X500EntryLink values. Manager and point of contact
 * each have three setters: the object, a typed POID, or a raw POID with a reference path.
 */
package org.bradetia.binding.erm;

import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface Project extends Context
{
  public static final String DESCRIPTION = "description";
  public static final String COMMONNAME = "commonName";
  public static final String PARENTS = "parents";
  public static final String MANAGER = "manager";
  public static final String POINTOFCONTACT = "pointOfContact";

  public String getDescription();

  /**
   * Parents form a List, so their order is kept. The list is replaced from a collection or from a
   * POID with a reference path.
   */
  public List<X500EntryLink> getParents();

  public void setPointOfContact(POID<? extends X500EntryLink> pointOfContact);

  public void setCommonName(String commonName);

  public void setManager(X500EntryLink manager);

  public void setParents(POID poid, String refPath);

  public void setDescription(String description);

  public void setPointOfContact(POID poid, String refPath);

  public void setParents(Collection parents);

  public X500EntryLink getPointOfContact();

  public String getCommonName();

  public void setManager(POID<? extends X500EntryLink> manager);

  public void setPointOfContact(X500EntryLink pointOfContact);

  public void setManager(POID poid, String refPath);

  public X500EntryLink getManager();
}
