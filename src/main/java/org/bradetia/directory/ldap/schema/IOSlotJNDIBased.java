/*
 * Wraps an LDAP entry of class tgisIOSlot, which sits under an IOTypeExtent and holds versioned
 * information-object entries as its direct children. Lookups run one-level searches over those
 * children. getEntry matches one exact tgisVkey. searchEntry builds a wildcard tgisVkey pattern
 * from the parts of a POID. The getLatestEntry variants scan the candidates and keep the one with
 * the greatest version timestamp, with ties decided by end-of-life status. Each value taken from a
 * POID or an rcid goes through escapeFilterValue before it is placed into a filter string.
 */
package org.bradetia.directory.ldap.schema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.DirectoryException;
import org.bradetia.directory.ldap.DirContextBase;
import org.bradetia.directory.ldap.InformationDirectoryLDAP;
import org.bradetia.directory.schema.IOSlot;
import org.bradetia.directory.schema.IOTypeExtent;
import org.bradetia.directory.schema.InformationObjectEntry;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.LDAPnameMapper;

public class IOSlotJNDIBased extends DirContextBase implements IOSlot {
    private static final Logger log = Logger.getLogger(IOSlotJNDIBased.class);

    //create Proxy from existing LDAP DirectoryEntry
	public IOSlotJNDIBased(InformationDirectoryLDAP dir, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(dir, dc, dn, attrs, true);
        // Checks the wrapped entry against tgisIOSlot.
        assertOC("tgisIOSlot");
    }
    
	public IOSlotJNDIBased(DirContextBase root, DirContext dc, String dn, Attributes attrs) throws DirectoryException {
		super(root, dc, dn, attrs, true);
        assertOC("tgisIOSlot");
    }
	
    /** mandatory attributes: cn, tgisErmType
     *
     */
     
    public IOSlotJNDIBased(IOTypeExtent iot, String commonName, String ermType) throws DirectoryException {
        // The new slot gets the RDN cn=<mapped name> and the required attributes cn and
        // tgisErmType. Passing an IOTypeExtent of another implementation fails at this cast.
        this(
            (IOTypeExtentJNDIBased)iot,   //IOTypeExtentJNDIBased can always be casted
            "cn=" + LDAPnameMapper.string2dn(commonName), 
            null,
            new BasicAttribute[] {
                new BasicAttribute("cn", commonName), 
                new BasicAttribute("tgisErmType", ermType)
                } 
        );
    }

    /* create new LDAP Entry */
	public IOSlotJNDIBased(DirContextBase parent, String rdn, BasicAttribute ocAttr, BasicAttribute[] attrs) throws DirectoryException {
		super(parent, rdn, setOC(ocAttr, "tgisIOSlot"), attrs);
	}
    
	public String getObjectClass() {
		return "tgisIOSlot"; 
	}
    
    public DirectoryEntry getToplevelScope() {
        // Delegates to the parent. For a parent IOTypeExtentJNDIBased, that in turn returns its
        // own parent, so the slot's scope is the extent's context.
        return getParentEntry().getToplevelScope(); 
    }

    /*  RDN */
    public String getCommonName() throws DirectoryException {
        return getMandatoryAttributeValue("cn"); 
    }

    /**
     * Package-private setter, so only code in this package can rename the slot's cn.
     */
    void setCommonName(String cn) throws DirectoryException {
        setAttributeValue("cn", cn); 
    }    

    public String getErmType() throws DirectoryException {
        return getMandatoryAttributeValue("tgisErmType"); 
    }

    void setErmType(String ermType) throws DirectoryException {
        setAttributeValue("tgisErmType", ermType); 
    }
    
    public IOTypeExtentJNDIBased getExtent() {
        DirectoryEntry parentEntry = getParentEntry();
        // The test is against the IOTypeExtent interface, but the cast is to the JNDI class. Any
        // other parent raises IllegalStateException.
        if (parentEntry instanceof IOTypeExtent)
            return (IOTypeExtentJNDIBased)parentEntry;
        throw new java.lang.IllegalStateException("parent of IOSlotis not an IOTypeExtent");
    }

    public InformationObjectEntry getEntry(POID poid) throws DirectoryException {
        // Only POIDs naming one exact version are accepted here. A wildcard POID, or a version
        // condition that is not end-of-life, is rejected with a pointer to searchEntry.
        if(poid.isWildcard())
            throw new DirectoryException("poid is wildcard, use searchEntry instead");
        if(poid.isVC() && !poid.isEOL())
            throw new DirectoryException("poid contains a version condition, use searchEntry instead");

        // Wildcards are escaped here, so a '*' in the vkey matches literally. No match gives null,
        // and more than one match gives IllegalStateException.
        List entries =  searchOneLevel("(tgisVkey=" + escapeFilterValue(poid.getVkey(), false) + ")");
        if(entries == null || entries.size() < 1)
            return null;
        if(entries.size() > 1)
            throw new java.lang.IllegalStateException("more than one matching entry found for " + poid);
        return (InformationObjectEntry)entries.get(0);
    }

    public List searchEntry(POID poid) throws DirectoryException {
        String typeName = poid.getTypeName();
        // A non-empty type name or name that differs from this slot's returns null rather than an
        // empty list. Empty values match any slot.
        if(typeName != null && typeName.length() > 0
            && !typeName.equals( getErmType()))
            return null; 
        String name = poid.getName();
        if(name != null && name.length() > 0
            && !name.equals( getCommonName()))
            return null;

        // Builds the vkey pattern as rcid$version. An empty rcid becomes "*"; empty rcid and
        // version give "*"; rcid "R1" with an empty version gives "R1$*"; an empty rcid with
        // version "7" gives "*$7". For a version-conditioned POID, the first character of the
        // version is dropped.
        String rcid = poid.getRCID();
        if(rcid == null || rcid.length() < 1)
            rcid = "*";
        String version = poid.getVersion();
        if(version == null || version.length() < 1)
            if(rcid.equals("*") )
                version= "*";
            else version=  rcid + '$' + "*";
        else
            if(poid.isVC() )
                version=  rcid + '$' + version.substring(1);
            else version=  rcid + '$' + version;

        // Escaping keeps '*', so the '*' characters added above work as substring wildcards, while
        // backslashes and parentheses are escaped.
        return searchOneLevel("(tgisVkey=" + escapeFilterValue(version, true) + ")");
    }

    /**
     * Turns backslash, parentheses and NUL into their LDAP filter hex escapes. '*' is either kept
     * or escaped as \2a; for example, "a(b*" with keepWildcards false becomes a\28b\2a. A null
     * value returns null.
     */
    private static String escapeFilterValue(String value, boolean keepWildcards) {
        if (value == null)
            return null;
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\5c"); break;
                case '(': sb.append("\\28"); break;
                case ')': sb.append("\\29"); break;
                case '\0': sb.append("\\00"); break;
                case '*': sb.append(keepWildcards ? "*" : "\\2a"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public InformationObjectEntry getLatestEntry(POID poid) throws DirectoryException {
        // Retired versions count by default.
        return getLatestEntry(poid, true);
    }

    public InformationObjectEntry getLatestEntry(POID poid, boolean considerRetired) throws DirectoryException {
        String typeName = poid.getTypeName();
        // Here an empty type name or "▤" accepts any slot. A mismatch throws
        // IllegalArgumentException, unlike searchEntry, which returns null.
        if(!typeName.isEmpty() && !typeName.equals("▤") && !Objects.equals(typeName, getErmType()))
            throw new IllegalArgumentException("typename of slot " + getErmType() + " does not match typename of given poid " + poid);
        String name = poid.getName();
        if(!name.isEmpty() && !name.equals("▤") && !Objects.equals(name, getCommonName()))
            throw new IllegalArgumentException("name of slot " + getCommonName() + " does not match name of given poid " + poid);

        // Fetches every child that has any tgisVkey and keeps only the InformationObjectEntry
        // instances.
        List<InformationObjectEntry> entries = searchOneLevel("(tgisVkey=*)")
            .stream().filter(e -> e instanceof InformationObjectEntry).map(InformationObjectEntry.class::cast)
            .collect(Collectors.toList());

        InformationObjectEntry ioe = null;
        // The search starts from timestamp zero, so the first candidate with a later timestamp
        // replaces the empty result.
        TimeStamp tsp = new TimeStamp(0L);
        if(log.isDebugEnabled()) {
            log.debug("getLatestEntry of " + poid);
        }
        for(InformationObjectEntry ioeCandidate : entries) {
            TimeStamp tspOfCandidate = ioeCandidate.getPOID().getVTS();
            if(log.isTraceEnabled()) {
                log.trace("next candidate version: " + ioeCandidate.getVersion());
            }
            // && binds tighter than ||. A strictly later timestamp always wins. An equal timestamp
            // wins only when considerRetired is true and the candidate is end-of-life.
            if(tspOfCandidate.after(tsp)
                || considerRetired && (tspOfCandidate.equals(tsp) && ioeCandidate.getPOID().isEOL())) {
                if(log.isTraceEnabled()) {
                    log.trace("new latest version: " + ioeCandidate.getVersion() + ", timestamp " + tspOfCandidate);
                }
                tsp = tspOfCandidate;
                ioe = ioeCandidate;
            }
        }
        // A latest version that is end-of-life is returned only when considerRetired is true, and
        // otherwise gives null. Earlier, non-retired versions are not used as a fallback.
        return (ioe == null || !ioe.getPOID().isEOL()) ? ioe : (considerRetired ? ioe : null);
    }

    public InformationObjectEntry getLatestEntry(String rcid) throws DirectoryException {
        //only latest version shown here
        InformationObjectEntry ioe = null;
        // Selects by tgisRCID with wildcards escaped. Every result is cast to
        // InformationObjectEntry, and end-of-life entries always win ties and are returned.
        List entries =  searchOneLevel("(tgisRCID=" + escapeFilterValue(rcid, false) + ")");
        if(entries != null) {
            TimeStamp tsp = new TimeStamp("0");
            Iterator iter = entries.iterator();
            while(iter.hasNext()) {
                InformationObjectEntry ioeNext = (InformationObjectEntry)iter.next();
                TimeStamp tspNext = ioeNext.getPOID().getVTS();
                if(tspNext.after(tsp)
                    || tspNext.equals(tsp) && ioeNext.getPOID().isEOL()) {
                    tsp = tspNext;
                    ioe = ioeNext;
                }
            }
        }
        return ioe;
    }

    public List<InformationObjectEntry> getVersions() throws DirectoryException {
       // Versions are the children of class tgisInformationObject, copied into a new list.
       List entries =  searchOneLevel("(objectClass=tgisInformationObject)");
       return new ArrayList<>(entries);
    }

    public void addVersion(InformationObjectEntry ioe) throws DirectoryException {
        throw new UnsupportedOperationException("not yet implemented: addition of versions");
    }

	protected Attributes initAttrs() throws DirectoryException {		
		// A slot has no optional attributes, so init stores an empty set through the base init.
		Attributes newAttrs = new BasicAttributes();             
        return newAttrs;
    }
    
    public void init() throws DirectoryException {
		Attributes newAttrs= initAttrs();
		log.debug("init() modifyAttributes");
		super.init(newAttrs); //store new attributes in LDAP
	}
}
