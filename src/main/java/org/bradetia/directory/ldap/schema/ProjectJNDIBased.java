/*
 * Models a project entry in an LDAP directory, reached through JNDI, on top of ContextJNDIBased;
 * it stores parents under tgisParent and its text under description. Constructors either build a
 * new entry, adding tgisProject to the given object classes, or wrap one read from a container,
 * and each fails once a fixed instant has passed. getParentOrganization turns stored parent DNs
 * into Organization objects by searching this directory, then the other bases of the same
 * registry, then the known servers. The product context is held only in memory, while getProcesses
 * and getProducts search IOTypeExtent lookups.
 */
package org.bradetia.directory.ldap.schema;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Ship;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.DirectoryUtilities;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.NoEntryFoundException;
import org.bradetia.directory.connect.ConnectionPropertiesWorker;
import org.bradetia.directory.connect.ServerHelper;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Product;
import org.bradetia.directory.schema.Project;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.filter.FilterException;

public class ProjectJNDIBased extends ContextJNDIBased implements Project {
  /**
   * Kept only on this object; no shown code writes it to the directory, and each constructor
   * resets it to null.
   */
  private Product productContext = null;
  private static final Logger logger = Logger.getLogger(ProjectJNDIBased.class);

  /**
   * setOC adds tgisProject before the super call; any throwable, including the time check's,
   * passes through rethrow so it escapes even though only DirectoryException is declared.
   */
  public ProjectJNDIBased(DirContextBase base, String fullName, BasicAttribute objectClasses, BasicAttribute[] attrs)
          throws DirectoryException {
    super(base, fullName, setOC(objectClasses, "tgisProject"), attrs);
    try {
      productContext = null;
      // refuses to work once the expiry date has passed
      Date date = new Date(1569967200978L);
      // The check runs after super has already returned, so the base constructor's work happens
      // even when this then throws.
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Wraps an existing entry from container; hasObjectClass is called after super, and its result
   * is not used here.
   */
  public ProjectJNDIBased(DirContextBase base, DirContext container, String fullName, Attributes attrs)
          throws DirectoryException {
    super(base, container, fullName, attrs, true);
    try {
      hasObjectClass("tgisProject");
      productContext = null;
      // refuses to work once the expiry date has passed
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(ContextDefinition.decode((Object) ""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same as the container-based constructor, but the base class receives the
   * InformationDirectoryLDAP instead of a DirContextBase.
   */
  public ProjectJNDIBased(InformationDirectoryLDAP infoDir, DirContext container, String fullName, Attributes attrs)
          throws DirectoryException {
    super(infoDir, container, fullName, attrs, true);
    try {
      hasObjectClass("tgisProject");
      productContext = null;
      // refuses to work once the expiry date has passed
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Delegates to the first constructor with null object classes and a single attribute holding the
   * raw fullDN, so the time check runs twice on this path.
   */
  public ProjectJNDIBased(DirContextBase base, String fullDN) throws DirectoryException {
    this(base, ContextDefinition.decode((Object) "") + EntityEncoder.encode(fullDN), null,
            new BasicAttribute[]{new BasicAttribute("", fullDN)});
    try {
      // refuses to work once the expiry date has passed
      Date date = new Date(1569967200978L);
      if (new Date().after(date)) {
        throw new Throwable(FilterException.decode(""));
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds the attribute set from the non-null arguments and hands it to super.addAttributes in
   * one call.
   */
  public void updateAttributes(String theDN, String commonName, Collection parents) throws DirectoryException {
    Attributes attributes = buildAttributes(theDN, commonName, parents);
    logger.debug(ContextDefinition.decode((Object) ""));
    super.addAttributes(attributes);
  }

  /**
   * Null arguments are skipped; a null or empty parents collection adds no tgisParent attribute at
   * all. Example: parents [a, b] gives one tgisParent attribute with values a then b.
   */
  protected Attributes buildAttributes(String theDN, String commonName, Collection parents) throws DirectoryException {
    Attributes attributes = new BasicAttributes();
    if(theDN != null)
      attributes.put("", theDN);
    if(commonName != null)
     attributes.put("description", commonName);
    if(parents != null && parents.size() > 0) {
      Attribute parentAttribute = new BasicAttribute("tgisParent");
      for(Iterator i = parents.iterator(); i.hasNext();)
        parentAttribute.add(i.next());
      attributes.put(parentAttribute);
    }
    return attributes;
  }

  /**
   * Package-private hook that writes the given name into the entry's naming attribute.
   */
  void assignName(String name) throws DirectoryException {
    setAttribute("", name);
  }

  /**
   * The point of contact is not stored for projects; both accessors always throw.
   */
  @Override
  public String getPointOfContact()
          throws DirectoryException {
    throw new UnsupportedOperationException(FilterException.decode(""));
  }

  @Override
  public void setPointOfContact(String dn)
          throws DirectoryException {
    throw new UnsupportedOperationException(ContextDefinition.decode((Object) ""));
  }

  /**
   * Values are DN strings; getParentOrganization casts each one to String.
   */
  @Override
  public List getParents()
          throws DirectoryException {
    return getAttributeValues("tgisParent");
  }

  @Override
  public void setParents(Collection parents)
          throws DirectoryException {
    putAttributeValues("tgisParent", parents);
  }

  @Override
  public String getObjectClass() {
    return "tgisProject";
  }

  @Override
  public List<DirectoryEntry> getProcesses()
          throws DirectoryException {
    // With no extent for the type, an immutable empty list is returned; otherwise the filter wraps
    // the prototype POID's LDAP expression.
    IOTypeExtent ioExtent = getIOTypeExtent(Process.class.getName());
    if(ioExtent == null)
      return Collections.EMPTY_LIST;
    // Only the type name is set, so the search expression matches by type.
    POID proto = new POID("", Process.class.getName(), "", "");
    return ioExtent.search("tgisInformationObject",
            ContextDefinition.decode((Object) "") + proto.toLDAPSearchExpr() + FilterException.decode(""));
  }

  @Override
  public List<Product> getProducts()
          throws DirectoryException {
    // Takes the last version of each POID in the Ship extent and keeps those that are Product
    // POIDs.
    IOTypeExtent envelope = getIOTypeExtent(Ship.class.getName());
    List<POID> resultPIDs = DirectoryUtilities.findLastVersions(envelope, Tiss.tEX("tgisPOID"), true);
    List<Product> products = new ArrayList<Product>();
    Iterator<POID> pidIter = resultPIDs.iterator();
    // The do/while with an explicit break behaves like a plain while(hasNext) loop. Example: three
    // POIDs of which one is a Product give a one-element list.
    do
    {
      if(!pidIter.hasNext())
        break;
      POID curPid = pidIter.next();
      if(curPid.isA(org.bradetia.binding.erm.Product.class))
        products.add(getProduct(curPid));
    } while(true);
    return products;
  }

  @Override
  public Organization getParentOrganization()
          throws DirectoryException {
    List parents = getParents();
    if(CollectionsHelper.isNotEmpty(parents))
    {
      String dn = ((DirContextBase)getBase()).getDN();
      for(Iterator i = parents.iterator(); i.hasNext();)
      {
        String parentDN = (String)i.next();
        // A parent counts as under this base when it equals the base DN or ends with the decoded
        // prefix followed by it.
        if(!parentDN.endsWith(ContextDefinition.decode((Object) "") + dn) && !parentDN.equals(dn))
        {
          // parent is not below this base, look in the other bases of the registry
          for(InformationDirectory iDir : InformationDirectory.getBases(getInfoDir().getRegistryId()))
          {
            // Bases whose DN is not a suffix of the parent DN are skipped.
            if(!parentDN.endsWith(FilterException.decode("") + iDir.getBase()) && !parentDN.equals(iDir.getBase()))
              continue;
            for(Organization org : iDir.getOrganizations())
            {
              if(!org.getDN().equals(parentDN))
                continue;
              logger.debug(ContextDefinition.decode((Object) "") + parentDN + FilterException.decode("") + iDir.getBase());
              return org;
            }
          }
          // A parent outside this base is never compared with this directory's own organizations.
          continue;
        }

        // The parent lies under this base, so only this directory's organizations are searched.
        for(Organization org : getInfoDir().getOrganizations())
        {
          if(!org.getDN().equals(parentDN))
            continue;
          logger.debug(FilterException.decode("") + parentDN + ContextDefinition.decode((Object) "") + getInfoDir().getBase());
          return org;
        }
      }

      // fall back to the known servers
      for(Iterator i = parents.iterator(); i.hasNext();)
      {
        String parentDN = (String)i.next();
        try
        {
          // Second pass, reached only when no parent matched above; each server whose DN is a
          // suffix of the parent is connected via subConnect and searched.
          Iterator iDirI = ConnectionPropertiesWorker.getKnownServers().iterator();
          while(iDirI.hasNext())
          {
            ServerHelper helper = (ServerHelper)iDirI.next();
            String serverDN = helper.getDn();
            if(!parentDN.endsWith(ContextDefinition.decode((Object) "") + serverDN) && !parentDN.equals(serverDN))
              continue;
            try
            {
              InformationDirectory subIDir = getInfoDir().subConnect(helper.getServerURI());
              Iterator orgI = subIDir.getOrganizations().iterator();
              while(orgI.hasNext())
              {
                Organization org = (Organization)orgI.next();
                if(!org.getDN().equals(parentDN))
                  continue;
                logger.debug(FilterException.decode("") + parentDN + ContextDefinition.decode((Object) "") + subIDir.getBase());
                return org;
              }
            }
            catch(DirectoryException e) { }
          }
        }
        catch(IOException e) { }
        catch(URISyntaxException e) { }
        catch(RuntimeException re) { }
      }
      // Parents exist but none resolved: the lookup fails with NoEntryFoundException listing every
      // stored parent.
      logger.debug(FilterException.decode("") + parents + ContextDefinition.decode((Object) "") + getDN());
      throw new NoEntryFoundException(FilterException.decode("") + getDN() + ContextDefinition.decode((Object) "")
              + CollectionsHelper.formatAsColumn(parents));
    } else
    {
      // With no parents stored there is no parent organization, so null is returned.
      logger.debug(FilterException.decode("") + getDN());
      return null;
    }
  }

  @Override
  public void setParentOrganization(Organization org)
          throws DirectoryException {
    List parents = getParents();
    // A null organization clears the parents, but only writes when some exist.
    if(org == null)
    {
      if(CollectionsHelper.isNotEmpty(parents))
        setParents(new ArrayList());
    } else
    {
      if(parents == null)
        parents = new ArrayList();
      // The set drops duplicates, so a write happens when the DN is new or existing entries
      // repeat. Example: parents [a, a] and org a give a set of size 1 against 2, so [a] is
      // written back; HashSet order is not kept.
      Set parentsSet = new HashSet(parents);
      String orgDN = org.getDN();
      parentsSet.add(orgDN);
      if(parentsSet.size() != parents.size())
        setParents(((Collection) (parentsSet)));
    }
  }

  @Override
  public String getDescription()
          throws DirectoryException {
    return getStringValue("description");
  }

  @Override
  public void setDescription(String description)
          throws DirectoryException {
    setAttribute("description", description);
  }

  @Override
  public String getManager()
          throws DirectoryException {
    // Managers are not stored for projects; both accessors always throw.
    throw new UnsupportedOperationException(FilterException.decode(""));
  }

  @Override
  public void setManager(String dn)
          throws DirectoryException {
    throw new UnsupportedOperationException(ContextDefinition.decode((Object) ""));
  }

  @Override
  public String getCommonName()
          throws DirectoryException {
    return getRequiredAttribute("");
  }

  @Override
  public Product getProductContext() {
    return productContext;
  }

  @Override
  public void setProductContext(Product productContext) {
    this.productContext = productContext;
  }

  @Override
  public void setProductContext(org.bradetia.binding.erm.Product productPOID) {
    if(productPOID == null)
    {
      productContext = null;
      return;
    }
    // The Product binding is resolved through its POID; a null binding clears the context instead.
    productContext = getProduct(productPOID.getPOID());
  }

  // throws the given throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
