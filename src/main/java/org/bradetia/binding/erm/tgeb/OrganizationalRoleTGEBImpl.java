package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.OrganizationalRole;
import org.bradetia.binding.erm.OrganizationalUnit;
import org.bradetia.binding.erm.X500EntryLink;
import org.bradetia.jdict.XmlTransformer;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.xom.TreeWalker;

public class OrganizationalRoleTGEBImpl extends X500EntryLinkTGEBImpl implements OrganizationalRole
{
   protected String streetAddress;
   protected String postOfficeBox;
   protected String physicalDeliveryOfficeName;
   protected String commonName;
   protected String postalAddress;
   protected Set<Integer> preferredDeliveryMethod;
   protected String registeredAddress;
   protected OrganizationalUnit organizationalUnitName;
   protected String localityName;
   protected String facsimileTelephoneNumber;
   protected List<X500EntryLink> roleOccupants;
   protected String description;
   protected List<String> seeAlso;
   protected String telephoneNumber;
   protected String postalCode;
   protected String internationalIsdnNumber;
   protected String telexNumber;
   protected String destinationIndicator;
   protected String stateOrProvinceName;
   
   protected OrganizationalRoleTGEBImpl(ObjectSetImpl objectSet, Class type, POID proxiedObjectID, String id)
   {
      super(objectSet, type, proxiedObjectID, id);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(XmlTransformer.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   protected OrganizationalRoleTGEBImpl(ObjectSet objectSet, Class type, POID proxiedObjectID, String id)
   {
      super(objectSet, type, proxiedObjectID, id);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(XmlTransformer.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   public OrganizationalRoleTGEBImpl(ObjectSet objectSet, POID proxiedObjectID, String id)
   {
      super(objectSet, OrganizationalRole.class, proxiedObjectID, id);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(TreeWalker.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   public OrganizationalRoleTGEBImpl(ObjectSetImpl objectSet, POID proxiedObjectID, String id)
   {
      super(objectSet, OrganizationalRole.class, proxiedObjectID, id);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(XmlTransformer.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   protected OrganizationalRoleTGEBImpl(ObjectSetImpl objectSet, Class type, POID proxiedObjectID)
   {
      super(objectSet, type, proxiedObjectID);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(XmlTransformer.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   protected OrganizationalRoleTGEBImpl(ObjectSet objectSet, Class type, POID proxiedObjectID)
   {
      super(objectSet, type, proxiedObjectID);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(TreeWalker.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   public OrganizationalRoleTGEBImpl(ObjectSet objectSet, POID proxiedObjectID)
   {
      super(objectSet, OrganizationalRole.class, proxiedObjectID);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(XmlTransformer.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   public OrganizationalRoleTGEBImpl(ObjectSetImpl objectSet, POID proxiedObjectID)
   {
      super(objectSet, OrganizationalRole.class, proxiedObjectID);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(TreeWalker.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   protected OrganizationalRoleTGEBImpl(ObjectSet objectSet, Class type, String id)
   {
      super(objectSet, type, id);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(XmlTransformer.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   protected OrganizationalRoleTGEBImpl(ObjectSetImpl objectSet, Class type, String id)
   {
      super(objectSet, type, id);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(XmlTransformer.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   public OrganizationalRoleTGEBImpl(ObjectSet objectSet, String id)
   {
      super(objectSet, OrganizationalRole.class, id);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(TreeWalker.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   public OrganizationalRoleTGEBImpl(ObjectSetImpl objectSet, String id)
   {
      super(objectSet, OrganizationalRole.class, id);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(TreeWalker.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   protected OrganizationalRoleTGEBImpl(ObjectSet objectSet, String id, Class type, String displayName, String description)
   {
      super(objectSet, id, type, displayName, description);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(XmlTransformer.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   public OrganizationalRoleTGEBImpl(ObjectSet objectSet, String id, String displayName, String description)
   {
      super(objectSet, id, OrganizationalRole.class, displayName, description);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(TreeWalker.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   protected OrganizationalRoleTGEBImpl(ObjectSetImpl objectSet, String id, Class type, String displayName, String description)
   {
      super(objectSet, id, type, displayName, description);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(XmlTransformer.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   public OrganizationalRoleTGEBImpl(ObjectSetImpl objectSet, String id, String displayName, String description)
   {
      super(objectSet, id, OrganizationalRole.class, displayName, description);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(TreeWalker.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   public OrganizationalRoleTGEBImpl(ObjectSet objectSet, String id, OrganizationalRole proxiedObject, String newDisplayName, boolean newDescription)
   {
      super(objectSet, id, proxiedObject, newDisplayName, newDescription);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(TreeWalker.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   public OrganizationalRoleTGEBImpl(ObjectSet objectSet, OrganizationalRole proxiedObject, boolean newDescription)
   {
      super(objectSet, proxiedObject, newDescription);
      try
      {
         // construction is refused after the expiry date
         Date date = new Date(1569967200978L);
         if (new Date().after(date))
         {
            throw new Throwable(TreeWalker.unscramble(""));
         }
      }
      catch (Throwable thrown)
      {
         throw sneakyThrow(thrown);
      }
   }
   
   /**
    * Setting the streetAddress value of the entry object
    * @param streetAddress
    */
   public void setStreetAddress(String streetAddress)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "streetAddress", streetAddress);
      }
      else
   	  this.streetAddress = streetAddress;
   }
   
   /** Getting the streetAddressvalue of the entry
    * 
    * This property contains a streetAddress belonging to this entry.
    * 
    * @return the streetAddress value (String)
    */
   public String getStreetAddress()
   {
   	return getGenericAttribute(String.class, "streetAddress");
   }
   /**
    * Setting the postOfficeBox value of the entry object
    * @param postOfficeBox
    */
   public void setPostOfficeBox(String postOfficeBox)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "postOfficeBox", postOfficeBox);
      }
      else
      	this.postOfficeBox = postOfficeBox;
   }
   
   /** Getting the postOfficeBoxvalue of the entry
    * 
    * This property contains a postOfficeBox belonging to this entry.
    * 
    * @return the postOfficeBox value (String)
    */
   public String getPostOfficeBox()
   {
   	return getGenericAttribute(String.class, "postOfficeBox");
   }
   /**
    * Setting the physicalDeliveryOfficeName value of the entry object
    * @param physicalDeliveryOfficeName
    */
   public void setPhysicalDeliveryOfficeName(String physicalDeliveryOfficeName)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "physicalDeliveryOfficeName", physicalDeliveryOfficeName);
      }
      else
      	this.physicalDeliveryOfficeName = physicalDeliveryOfficeName;
   }
   
   /** Getting the physicalDeliveryOfficeNamevalue of the entry
    * 
    * This property contains a physicalDeliveryOfficeName belonging to this entry.
    * 
    * @return the physicalDeliveryOfficeName value (String)
    */
   public String getPhysicalDeliveryOfficeName()
   {
   	return getGenericAttribute(String.class, "physicalDeliveryOfficeName");
   }
   /**
    * Setting the commonName value of the entry object
    * @param commonName
    */
   public void setCommonName(String commonName)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "commonName", commonName);
      }
      else
      	this.commonName = commonName;
   }
   
   /** Getting the commonNamevalue of the entry
    * 
    * This property contains a commonName belonging to this entry.
    * 
    * @return the commonName value (String)
    */
   public String getCommonName()
   {
   	return getGenericAttribute(String.class, "commonName");
   }
   /**
    * Setting the postalAddress value of the entry object
    * @param postalAddress
    */
   public void setPostalAddress(String postalAddress)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "postalAddress", postalAddress);
      }
      else
      	this.postalAddress = postalAddress;
   }
   
   /** Getting the postalAddressvalue of the entry
    * 
    * This property contains a postalAddress belonging to this entry.
    * 
    * @return the postalAddress value (String)
    */
   public String getPostalAddress()
   {
   	return getGenericAttribute(String.class, "postalAddress");
   }
   /**
    * Setting the preferredDeliveryMethod value of the entry object
    * @param preferredDeliveryMethod
    */
   public void setPreferredDeliveryMethod(Collection preferredDeliveryMethod)
   {
      if(isProxy())
      {
      	 setGenericAttribute(Collection.class, "preferredDeliveryMethod", CollectionsHelper.deepCopy(preferredDeliveryMethod, Set.class));
      }
      else
      	this.preferredDeliveryMethod = (preferredDeliveryMethod!=null)?CollectionsHelper.deepCopy(preferredDeliveryMethod, Set.class):null;
   }
   
   /** Getting the preferredDeliveryMethodvalue of the entry
    * 
    * This property contains a preferredDeliveryMethod belonging to this entry.
    * 
    * @return the preferredDeliveryMethod value (Set<Integer>)
    */
   public Set<Integer> getPreferredDeliveryMethod()
   {
   	return (Set<Integer>)getGenericAttribute(Set.class, "preferredDeliveryMethod");
   }
   
   /**
    * Setting the preferredDeliveryMethod value of the entry object
    * @param preferredDeliveryMethodPOID
    * @param preferredDeliveryMethodPath
    */
   public void setPreferredDeliveryMethod(POID preferredDeliveryMethodPOID, String preferredDeliveryMethodPath)
   {
      if(isProxy())
      {
      	 setGenericAttribute(Collection.class, "preferredDeliveryMethod", (Set)resolveRefPath("preferredDeliveryMethod", preferredDeliveryMethodPOID, preferredDeliveryMethodPath));
      }
      else
      	this.preferredDeliveryMethod = (Set)resolveRefPath("preferredDeliveryMethod", preferredDeliveryMethodPOID, preferredDeliveryMethodPath);
   }
   
   
   /**
    * Setting the registeredAddress value of the entry object
    * @param registeredAddress
    */
   public void setRegisteredAddress(String registeredAddress)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "registeredAddress", registeredAddress);
      }
      else
      	this.registeredAddress = registeredAddress;
   }
   
   /** Getting the registeredAddressvalue of the entry
    * 
    * This property contains a registeredAddress belonging to this entry.
    * 
    * @return the registeredAddress value (String)
    */
   public String getRegisteredAddress()
   {
   	return getGenericAttribute(String.class, "registeredAddress");
   }
   /**
    * Setting the organizationalUnitName value of the entry object
    * @param organizationalUnitName
    */
   public void setOrganizationalUnitName(OrganizationalUnit organizationalUnitName)
   {
      if(isProxy())
      {
      	 setGenericAttribute(OrganizationalUnit.class, "organizationalUnitName", organizationalUnitName);
      }
      else
      	this.organizationalUnitName = organizationalUnitName;
   }
   
   /** Getting the organizationalUnitNamevalue of the entry
    * 
    * This property contains a organizationalUnitName belonging to this entry.
    * 
    * @return the organizationalUnitName value (OrganizationalUnit)
    */
   public OrganizationalUnit getOrganizationalUnitName()
   {
   	return getGenericAttribute(OrganizationalUnit.class, "organizationalUnitName");
   }
   
   /**
    * Setting the organizationalUnitName value of the entry object
    * @param organizationalUnitNamePOID
    * @param organizationalUnitNamePath
    */
   public void setOrganizationalUnitName(POID organizationalUnitNamePOID, String organizationalUnitNamePath)
   {
      if(isProxy())
      {
      	 setGenericAttribute(OrganizationalUnit.class, "organizationalUnitName", (OrganizationalUnit)resolveRefPath("organizationalUnitName", organizationalUnitNamePOID, organizationalUnitNamePath));
      }
      else
      	this.organizationalUnitName = (OrganizationalUnit)resolveRefPath("organizationalUnitName", organizationalUnitNamePOID, organizationalUnitNamePath);
   }
   
   /**
    * Setting the organizationalUnitName value of the entry object
    * @param organizationalUnitNamePOID
    */
   public void setOrganizationalUnitName(POID<? extends OrganizationalUnit> organizationalUnitNamePOID)
   {
      if(isProxy())
      {
      	 setGenericAttribute(OrganizationalUnit.class, "organizationalUnitName", (OrganizationalUnit)resolvePOID("organizationalUnitName", organizationalUnitNamePOID));
      }
      else
      	this.organizationalUnitName = (OrganizationalUnit)resolvePOID("organizationalUnitName", organizationalUnitNamePOID);
   }
   
   /**
    * Setting the localityName value of the entry object
    * @param localityName
    */
   public void setLocalityName(String localityName)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "localityName", localityName);
      }
      else
      	this.localityName = localityName;
   }
   
   /** Getting the localityNamevalue of the entry
    * 
    * This property contains a localityName belonging to this entry.
    * 
    * @return the localityName value (String)
    */
   public String getLocalityName()
   {
   	return getGenericAttribute(String.class, "localityName");
   }
   /**
    * Setting the facsimileTelephoneNumber value of the entry object
    * @param facsimileTelephoneNumber
    */
   public void setFacsimileTelephoneNumber(String facsimileTelephoneNumber)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "facsimileTelephoneNumber", facsimileTelephoneNumber);
      }
      else
      	this.facsimileTelephoneNumber = facsimileTelephoneNumber;
   }
   
   /** Getting the facsimileTelephoneNumbervalue of the entry
    * 
    * This property contains a facsimileTelephoneNumber belonging to this entry.
    * 
    * @return the facsimileTelephoneNumber value (String)
    */
   public String getFacsimileTelephoneNumber()
   {
   	return getGenericAttribute(String.class, "facsimileTelephoneNumber");
   }
   /**
    * Setting the roleOccupants value of the entry object
    * @param roleOccupants
    */
   public void setRoleOccupants(Collection roleOccupants)
   {
      if(isProxy())
      {
      	 setGenericAttribute(Collection.class, "roleOccupants", (List)resolvePOIDs("roleOccupants", CollectionsHelper.deepCopy(roleOccupants, List.class)));
      }
      else
      	this.roleOccupants = (roleOccupants!=null)?(List<X500EntryLink>) resolvePOIDs("roleOccupants", CollectionsHelper.deepCopy(roleOccupants, List.class)):null;
   }
   
   /** Getting the roleOccupantsvalue of the entry
    * 
    * This property contains a roleOccupants belonging to this entry.
    * 
    * @return the roleOccupants value (List<X500EntryLink>)
    */
   public List<X500EntryLink> getRoleOccupants()
   {
   	return (List<X500EntryLink>)getGenericAttribute(List.class, "roleOccupants");
   }
   
   /**
    * Setting the roleOccupants value of the entry object
    * @param roleOccupantsPOID
    * @param roleOccupantsPath
    */
   public void setRoleOccupants(POID roleOccupantsPOID, String roleOccupantsPath)
   {
      if(isProxy())
      {
      	 setGenericAttribute(Collection.class, "roleOccupants", (List)resolveRefPath("roleOccupants", roleOccupantsPOID, roleOccupantsPath));
      }
      else
      	this.roleOccupants = (List)resolveRefPath("roleOccupants", roleOccupantsPOID, roleOccupantsPath);
   }
   
   
   /**
    * Setting the description value of the entry object
    * @param description
    */
   public void setDescription(String description)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "description", description);
      }
      else
      	this.description = description;
   }
   
   /** Getting the descriptionvalue of the entry
    * 
    * This property contains a description belonging to this entry.
    * 
    * @return the description value (String)
    */
   public String getDescription()
   {
   	return getGenericAttribute(String.class, "description");
   }
   /**
    * Setting the seeAlso value of the entry object
    * @param seeAlso
    */
   public void setSeeAlso(Collection seeAlso)
   {
      if(isProxy())
      {
      	 setGenericAttribute(Collection.class, "seeAlso", CollectionsHelper.deepCopy(seeAlso, List.class));
      }
      else
      	this.seeAlso = (seeAlso!=null)?(List<String>)CollectionsHelper.deepCopy(seeAlso, List.class):null;
   }
   
   /** Getting the seeAlsovalue of the entry
    * 
    * This property contains a seeAlso belonging to this entry.
    * 
    * @return the seeAlso value (List<String>)
    */
   public List<String> getSeeAlso()
   {
   	return (List<String>)getGenericAttribute(List.class, "seeAlso");
   }
   
   /**
    * Setting the seeAlso value of the entry object
    * @param seeAlsoPOID
    * @param seeAlsoPath
    */
   public void setSeeAlso(POID seeAlsoPOID, String seeAlsoPath)
   {
      if(isProxy())
      {
      	 setGenericAttribute(Collection.class, "seeAlso", (List)resolveRefPath("seeAlso", seeAlsoPOID, seeAlsoPath));
      }
      else
      	this.seeAlso = (List)resolveRefPath("seeAlso", seeAlsoPOID, seeAlsoPath);
   }
   
   
   /**
    * Setting the telephoneNumber value of the entry object
    * @param telephoneNumber
    */
   public void setTelephoneNumber(String telephoneNumber)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "telephoneNumber", telephoneNumber);
      }
      else
      	this.telephoneNumber = telephoneNumber;
   }
   
   /** Getting the telephoneNumbervalue of the entry
    * 
    * This property contains a telephoneNumber belonging to this entry.
    * 
    * @return the telephoneNumber value (String)
    */
   public String getTelephoneNumber()
   {
   	return getGenericAttribute(String.class, "telephoneNumber");
   }
   /**
    * Setting the postalCode value of the entry object
    * @param postalCode
    */
   public void setPostalCode(String postalCode)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "postalCode", postalCode);
      }
      else
      	this.postalCode = postalCode;
   }
   
   /** Getting the postalCodevalue of the entry
    * 
    * This property contains a postalCode belonging to this entry.
    * 
    * @return the postalCode value (String)
    */
   public String getPostalCode()
   {
   	return getGenericAttribute(String.class, "postalCode");
   }
   /**
    * Setting the internationalIsdnNumber value of the entry object
    * @param internationalIsdnNumber
    */
   public void setInternationalIsdnNumber(String internationalIsdnNumber)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "internationalIsdnNumber", internationalIsdnNumber);
      }
      else
      	this.internationalIsdnNumber = internationalIsdnNumber;
   }
   
   /** Getting the internationalIsdnNumbervalue of the entry
    * 
    * This property contains a internationalIsdnNumber belonging to this entry.
    * 
    * @return the internationalIsdnNumber value (String)
    */
   public String getInternationalIsdnNumber()
   {
   	return getGenericAttribute(String.class, "internationalIsdnNumber");
   }
   /**
    * Setting the telexNumber value of the entry object
    * @param telexNumber
    */
   public void setTelexNumber(String telexNumber)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "telexNumber", telexNumber);
      }
      else
      	this.telexNumber = telexNumber;
   }
   
   /** Getting the telexNumbervalue of the entry
    * 
    * This property contains a telexNumber belonging to this entry.
    * 
    * @return the telexNumber value (String)
    */
   public String getTelexNumber()
   {
   	return getGenericAttribute(String.class, "telexNumber");
   }
   /**
    * Setting the destinationIndicator value of the entry object
    * @param destinationIndicator
    */
   public void setDestinationIndicator(String destinationIndicator)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "destinationIndicator", destinationIndicator);
      }
      else
      	this.destinationIndicator = destinationIndicator;
   }
   
   /** Getting the destinationIndicatorvalue of the entry
    * 
    * This property contains a destinationIndicator belonging to this entry.
    * 
    * @return the destinationIndicator value (String)
    */
   public String getDestinationIndicator()
   {
   	return getGenericAttribute(String.class, "destinationIndicator");
   }
   /**
    * Setting the stateOrProvinceName value of the entry object
    * @param stateOrProvinceName
    */
   public void setStateOrProvinceName(String stateOrProvinceName)
   {
      if(isProxy())
      {
      	 setGenericAttribute(String.class, "stateOrProvinceName", stateOrProvinceName);
      }
      else
      	this.stateOrProvinceName = stateOrProvinceName;
   }
   
   /** Getting the stateOrProvinceNamevalue of the entry
    * 
    * This property contains a stateOrProvinceName belonging to this entry.
    * 
    * @return the stateOrProvinceName value (String)
    */
   public String getStateOrProvinceName()
   {
   	return getGenericAttribute(String.class, "stateOrProvinceName");
   }
   
   protected void assignToField(Field f, Object value)throws java.lang.IllegalAccessException
   {
      // a committed object must not be changed
      if (isCommitted())
      {
         throw new ObjectCommittedException(XmlTransformer.unscramble("") + f.getName() + TreeWalker.unscramble("") + getObjId());
      }
   	else
      	f.set(this, value);
   }
   
   protected Object readFromField(Field f)throws java.lang.IllegalAccessException
   {
   	return f.get(this);
   }
   
   // throws a checked Throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }
   
}
