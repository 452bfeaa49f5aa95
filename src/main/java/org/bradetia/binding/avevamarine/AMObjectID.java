/*
 * Identifies one object in a hull design database by project, database type, object name and an
 * integer oc1 code that fixes its kind, with timestamps and optional parent details. Three
 * constructors build ids: from a database id and code, from the same plus a parent id, or from
 * database metadata text. getParent walks up the containment tree by parsing the object name, and
 * getPOID and getInstance translate between these ids and POIDs, with an optional per-project
 * mapper overriding the POID. Static tables map oc1 codes to database types, element types,
 * display strings and API classes. Every constructor throws once the clock passes a fixed instant.
 */
package org.bradetia.binding.avevamarine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.binding.avevamarine.AMDatabaseID.DbType;
import org.bradetia.binding.erm.AssemblyNode;
import org.bradetia.binding.erm.OutfittingDesignStructureType;
import org.bradetia.binding.erm.OutfittingSupportDesignStructureNode;
import org.bradetia.binding.erm.PartManufacturingTemplate;
import org.bradetia.binding.erm.Plate;
import org.bradetia.binding.erm.PlateCuttingDescription;
import org.bradetia.binding.erm.PlateType;
import org.bradetia.binding.erm.Profile;
import org.bradetia.binding.erm.ProfileCuttingDescription;
import org.bradetia.binding.erm.ProfileType;
import org.bradetia.binding.erm.SteelDesignStructureNode;
import org.bradetia.binding.erm.SteelDesignStructureType;
import org.bradetia.binding.tribon.TBObjectID;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.PatternBasedComparator;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.EntityEncoder;
import org.bradetia.util.filter.FilterException;
import org.bradetia.util.io.IndentingPrintWriter;

/**
 * Ordering in compareTo runs from database type down to timestamp, while equals treats null fields
 * and an oc1 or oc2 of Integer.MAX_VALUE as matching anything.
 */
public class AMObjectID implements Serializable, Comparable<AMObjectID> 
{
public static final int OC1_PLATE_PART = 91;

public static final int OC1_FLATBAR_PART = 87;

public static final int OC1_CURVE = 0;

/**
 * Holds at most one mapper per project; registerNameMapper replaces an earlier entry, and getPOID
 * looks it up on every conversion.
 */
private static final Map<AMProjectName, AMObjectNameMapper> nameMappers = new HashMap<AMProjectName, AMObjectNameMapper>();

public static final int OC1_ENDCUTTAB = 58;

/**
 * Panel codes are ranges rather than single values: 100–999 is any panel, which covers planar
 * 100–499, curved 500–699, planar 700–999 and jumbo 800–899. Jumbo lies inside the second planar
 * range, and the bracket panel 957 and knuckled subpanel 958 lie inside 700–999.
 */
public static final int OC1_CURVED_PANEL_START = 500;

public static final int OC1_NESTED_PROFILE = 89;

public static final int OC1_PANEL_END = 999;

public static final int OC1_JIG_PART = 95;

public static final int OC1_BRACKET_PANEL = 957;

public static final int OC1_TOP_ASSEMBLY = 5000;

public static final int OC1_KNUCKLED_SUBPANEL = 958;

public static final int OC1_BRACKET_PART = 94;

public static final int OC1_CURVED_PANEL_END = 699;

public static final int OC1_JUMBO_PANEL_END = 899;

public static final int OC1_SHELL_PLATE_PART = 92;

public static final int OC1_NESTED_PLATE = 12;

public static final int OC1_CLIP_PART = 88;

public static final int OC1_ASSEMBLY_DEFAULTS = 5004;

public static final int OC1_STRUCTREF = 50;

public static final int OC1_PROFILE_PART = 90;

private static final Logger LOG = Logger.getLogger(AMObjectID.class);

public static final int OC1_MODULE = 3311;

public static final int OC1_PLANAR_PANEL_2_START = 700;

public static final int OC1_DOUBLING_PLATE_PART = 81;

/**
 * Tried after symmetricPattern fails, and only by getSymmetricPartName.
 */
private static final Pattern symmetricFallbackPattern;

private static final Pattern symmetricPattern;

public static final int OC1_PLANAR_PANEL_1_START = 100;

/**
 * Orders object names in compareTo after database type and project are equal.
 */
private static final PatternBasedComparator nameComparator;

public static final int OC1_JUMBO_PANEL_START = 800;

public static final int OC1_TEMPLATE_PART = 96;

public static final int OC1_PANEL_START = 100;

public static final int OC1_HULLSTRUCT = 51;

public static final int OC1_PLANAR_PANEL_2_END = 999;

public static final int OC1_ASSEMBLY = 5003;

public static final int OC1_BLOCK = 52;

public static final int OC1_STRUCTURE = 3301;

public static final int OC1_PLANAR_PANEL_1_END = 499;

// ## attribute databaseId  
private AMDatabaseID databaseId;

// ## attribute dbElementType  
private String dbElementType;

// ## attribute objectName  
private String objectName;

// ## attribute symmetric  
private Boolean symmetric;

// ## attribute refId  
private String refId;

// ## attribute oc1  
private int oc1;

// ## attribute oc2  
private int oc2;

// ## attribute lastModDate  
private TimeStamp lastModDate;

// ## attribute timestamp  
private TimeStamp timestamp;

// ## attribute splitDate  
private TimeStamp splitDate;

// ## attribute parentType  
private String parentType;

// ## attribute parentName  
private String parentName;

// ## attribute parentRefId  
private String parentRefId;

	

static {
	// Both patterns and the comparator are built once at class load and shared by all instances.
	symmetricFallbackPattern = Pattern.compile(EntityEncoder.B((Object) ""));
	        
	symmetricPattern =
		Pattern.compile(IndentingPrintWriter.B(""));
			nameComparator = new PatternBasedComparator();
}

/**
 * Lets a checked throwable leave a method that does not declare it.
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
{
	// T is inferred as RuntimeException at each call site, so the compiler accepts a checked
	// Throwable without a throws clause; the return type lets callers write throw sneakyThrow(...)
	// so the compiler sees the method end there.
	throw (T) thrown;
}

/**
 * Instances of this subclass are what isCurvedPlatePart and isCurvedProfilePart detect by
 * instanceof, so a plate or profile code counts as curved only when the object was built as this
 * type.
 */
public static class ShellPartObjectID extends AMObjectID
{
	
	public ShellPartObjectID(AMDatabaseID dbId, String objectName, 
		int oc1, int oc2, Date utc) throws Throwable
	{
		// The superclass constructor has already run the expiry check once; the check below
		// repeats it.
		super(dbId, objectName, oc1, oc2, utc);
		// expiry check
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
		{
			throw new Throwable("");
		}
	}
	
}

/**
 * Final because constructors call it, so a subclass cannot change it mid-construction. Sets only
 * the core identity: refId, the parent fields, lastModDate and splitDate stay null, and symmetric
 * is reset to unknown. dbElementType is derived from oc1 so the two always agree for ids built
 * this way.
 */
protected final void initialize(AMDatabaseID dbId/*[!null]*/, 
	String objectName/*[!null]*/, int oc1, int oc2, Date utc)
{
	
	
	this.databaseId = dbId;
	this.objectName = objectName;
	this.symmetric = null;
	this.oc1 = oc1;
	this.oc2 = oc2;
	
	this.dbElementType = oc1ToDBElementType(oc1);
	this.timestamp = (utc == null ? null : new TimeStamp(utc));
	
}

public AMObjectID(AMDatabaseID dbId/*[!null]*/, String objectName/*[!null]*/, 
	int oc1, int oc2, Date utc)
{
	// Delegates with no parent, so the parent fields stay null; the expiry check then runs a
	// second time.
	this(dbId, objectName, oc1, oc2, utc, null);
	// expiry check
	Date date = new Date(1569967200978L);
	if (new Date().after(date))
	{
		throw sneakyThrow(new Throwable(EntityEncoder.B((Object) "")));
	}
}

/**
 * Returns the id of the object containing this one, or null if there is none.
 */
public AMObjectID getParent()
{
	// Branch order matters: flatbar and clip codes are also plate parts, and shell plates are both
	// curved and plain plate parts, so the specific tests must come before isPlatePart. Each
	// parent reuses this id's project and database type, with oc2 0 and no timestamp.
	AMObjectID parent = null;
	
	if (isPanel() == true)
	{
		String[] parts = getObjectName().split(EntityEncoder.B((Object) ""));
		if (parts.length >= 2) {
			parent = new AMObjectID(new AMDatabaseID(getProjectName(), getDbType()), parts[0],
			OC1_BLOCK, 0, null);
		}
	}
	else if (getOc1() == AMObjectID.OC1_FLATBAR_PART) {
		// The cut point is the later of the last hyphen and the last slash. For "A-B-C-D" there is
		// no slash, so naname is "A-B-C"; its last hyphen at 3 is not before the slash index -1,
		// so the parent is "A-B". For "P1-S/3" naname is "P1-S", its hyphen at 2 precedes the
		// slash at 4, and the whole "P1-S" is kept.
		int lastHyphen = getObjectName().lastIndexOf('-');
		int lastSlash = getObjectName().lastIndexOf('/');
		lastHyphen = lastSlash > lastHyphen ? lastSlash : lastHyphen;
		String naname = getObjectName();
		naname = naname.substring(0, lastHyphen);
		int lastHyphenTrim = naname.lastIndexOf('-');
		if (lastHyphenTrim < lastSlash) {
			lastHyphenTrim = naname.length();
		}
		parent = new AMObjectID(new AMDatabaseID(getProjectName(), getDbType()), naname.substring(0, lastHyphenTrim) , OC1_PANEL_START , 0, null);
		
	}
	else if (getOc1() == AMObjectID.OC1_CLIP_PART) {
		String[] parts = getObjectName().split("");
		parent = new AMObjectID(new AMDatabaseID(getProjectName(), getDbType()), parts[0],
			OC1_PANEL_START , 0, null);
	}
	else if (isCurvedPlatePart())
	{
		// The parent name is everything before the last hyphen, so "AB-CD-7" gives panel "AB-CD";
		// a name without any hyphen makes substring throw StringIndexOutOfBoundsException.
		int keySep = getObjectName().lastIndexOf('-');

		parent =
			new AMObjectID(
				new AMDatabaseID(getProjectName(), getDbType()),
				getObjectName().substring(0, keySep),
				OC1_CURVED_PANEL_START,
				0, null);
		
	}
	else if (isPlatePart())
	{	
		int keySep = getObjectName().lastIndexOf('-');

		parent =
			new AMObjectID(
				new AMDatabaseID(getProjectName(), getDbType()),
				getObjectName().substring(0, keySep),
				OC1_PANEL_START,
				0, null);
	}
	else if (isTemplatePart() || isJigPart())
	{
		// the parent name ends before the second to last hyphen
		int lastHyphen = getObjectName().lastIndexOf('-');
		// For "A-B-C" the last hyphen is at 3, the hyphen before it at 1, and the parent is "A";
		// fewer than two hyphens makes substring throw.
		int seclasthyphen = getObjectName().substring(0, lastHyphen).lastIndexOf('-');
		

		parent =
			new AMObjectID(
				new AMDatabaseID(getProjectName(), getDbType()),
				getObjectName().substring(0, seclasthyphen),
				OC1_CURVED_PANEL_START,
				0, null);
	}
	else if (isCurvedProfilePart())
		{
	    	String[] parts = getObjectName().split("");
			parent = new AMObjectID(new AMDatabaseID(getProjectName(), getDbType()), parts[0],
				OC1_CURVED_PANEL_START, 0, null);
		}
	else if (isProfilePart())
	{
			String[] parts = getObjectName().split("");
			parent =
			new AMObjectID(
				new AMDatabaseID(getProjectName(), getDbType()),
				parts[0],
				OC1_PANEL_START,
				0, null);
	}
	else if (isBlock())
	{
		// Blocks sit at the top of the tree, so getPOID stops climbing here.
		parent = null;
	}
	else
	{
		// Kinds that have no parent rule, such as assemblies, nested plates and curves, end here
		// rather than returning null.
		throw new UnsupportedOperationException(
			IndentingPrintWriter.B("") + getOc1() + EntityEncoder.B((Object) "") + getObjectName());
	}

	return parent;
}

public AMObjectID(AMDatabaseID dbId/*[!null]*/, String objectName/*[!null]*/, 
	int oc1, int oc2, Date utc, AMObjectID parentObject)
{
	
	// Both checks run before initialize, so no field is set from a null argument.
	if (dbId == null)
	{
		throw new ParameterNullException(IndentingPrintWriter.B(""));
	}
	
	if (objectName == null)
	{
		throw new ParameterNullException(EntityEncoder.B((Object) ""));
	}
	
	initialize(dbId, objectName, oc1, oc2, utc);
	
	
	if (parentObject != null)
	{
		// Only the parent's name, element type and refId are copied; the parent object itself is
		// not kept.
		this.parentName = parentObject.getObjectName();
		this.parentType = parentObject.getDbElementType();
		this.parentRefId = parentObject.getRefId();
	}
	
	// expiry check
	Date date = new Date(1569967200978L);
	if (new Date().after(date))
	{
		throw sneakyThrow(new Throwable(IndentingPrintWriter.B("")));
	}
}

/**
 * Picks the database an object with this code lives in when none is known, as valueOf does.
 * Structure and module codes are refused, and any code outside the listed values and 100–999
 * raises IllegalArgumentException.
 */
public static AMDatabaseID.DbType getDefaultDB(int oc1)
{
	DbType dbType;
	
	switch(oc1)
	{
		case OC1_DOUBLING_PLATE_PART :
		case OC1_FLATBAR_PART : 
		case OC1_CLIP_PART :
		case OC1_PLATE_PART :
		case OC1_SHELL_PLATE_PART : 
		case OC1_BRACKET_PART :
		case OC1_JIG_PART :
		case OC1_TEMPLATE_PART:
			dbType = DbType.PLDB;
			break;
			
		case OC1_PROFILE_PART :
			dbType = DbType.PROFDB;
			break;
			
		case OC1_NESTED_PROFILE :
			dbType = DbType.NEST_PROFDB;
			break;
			
		case OC1_NESTED_PLATE :
			dbType = DbType.NPL;
			break;
			
		case OC1_BLOCK :
		case OC1_HULLSTRUCT :
		case OC1_STRUCTREF :
		case OC1_ENDCUTTAB :	
		case OC1_CURVE :
			dbType = DbType.HULL;
			break;
			
		case OC1_ASSEMBLY :
		case OC1_TOP_ASSEMBLY :	
		case OC1_ASSEMBLY_DEFAULTS :
			dbType = DbType.ASSDB;
			break;
		
		case OC1_STRUCTURE :
		case OC1_MODULE :
			throw new  UnsupportedOperationException(EntityEncoder.B((Object) ""));
			
		default :
			// The first range, 100–999, already contains all the others, so every code from 100 to
			// 999 maps to HULL; for example 650 gives HULL and 1000 throws.
			if (
			    (AMObjectID.OC1_PANEL_START <= oc1 && oc1 <= AMObjectID.OC1_PANEL_END) ||
				(AMObjectID.OC1_JUMBO_PANEL_START <= oc1 && oc1 <= AMObjectID.OC1_JUMBO_PANEL_END) ||
				(AMObjectID.OC1_PLANAR_PANEL_1_START <= oc1 && oc1 <= AMObjectID.OC1_PLANAR_PANEL_1_END) ||
				(AMObjectID.OC1_CURVED_PANEL_START <= oc1 && oc1 <= AMObjectID.OC1_CURVED_PANEL_END) ||
			    (AMObjectID.OC1_PLANAR_PANEL_2_START <= oc1 && oc1 <= AMObjectID.OC1_PLANAR_PANEL_2_END) ||
				(AMObjectID.OC1_KNUCKLED_SUBPANEL == oc1) ||
				(AMObjectID.OC1_BRACKET_PANEL == oc1)
			   ) 
			{
				dbType = DbType.HULL;
			}
			else 
			{
				throw new IllegalArgumentException(IndentingPrintWriter.B("")+oc1);
			}
	}
	
	return dbType;
}

public static POID getPOID(AMObjectID moID)
{
	Class poidClass = null;
	// Panels and blocks share one API class, and the plate test also covers flatbar, clip,
	// doubling, shell and bracket parts. Jig parts map to the template class, and codes such as
	// assemblies match nothing and throw below.
	if ((
				moID.isPanel()
						|| moID.isBlock()
	))
	{
		poidClass = SteelDesignStructureNode.class;
	}
	else if (moID.isPlatePart())
	{
		poidClass = Plate.class;
	}
	else if (moID.isTemplatePart()||moID.isJigPart())
	{
		poidClass = PartManufacturingTemplate.class;
	}
	else if (moID.isProfilePart())
	{
		poidClass = Profile.class;
	}
	else if (moID.isNestedPlate())
	{
		poidClass = PlateCuttingDescription.class;
	}
	else if (moID.isNestedProfile())
	{
		poidClass = ProfileCuttingDescription.class;
	}
	if (poidClass == null)
	{
		throw new UnsupportedOperationException(EntityEncoder.B((Object) "")+moID+IndentingPrintWriter.B("")+moID.getOc1()+EntityEncoder.B((Object) ""));
	}
	String rawName = moID.getObjectName();
	
	// A missing parent, as for a block, leaves the component list empty and the raw name is used
	// unchanged.
	AMObjectID parentMOID = moID.getParent();
	String parentRawName = parentMOID == null ?  null : parentMOID.getObjectName();
	
	/*
	 * Split the raw object name into components by stripping the name
	 * of each ancestor in turn.
	 */
	List<String> structuredNameComponents = new ArrayList<String>();
	
	String childName = rawName;
	String parentName = parentRawName;
	// Each pass keeps the part of the child name that follows its parent's name, then steps one
	// level up. When the chain ends, parentName becomes "" instead of null, so one more pass adds
	// the top ancestor's whole name; childName then becomes empty and the loop stops.
	while (parentName != null && childName.length() > 0)
	{
		String name = childName.substring(parentName.length());
		// The second test is true for any string, so the first character of each component is
		// always dropped.
		if(name.startsWith(IndentingPrintWriter.B("")) || name.startsWith(""))
		{
			name = name.substring(1);
		}
		structuredNameComponents.add(name);
		childName = parentName;
		parentMOID = parentMOID == null ? null : parentMOID.getParent();
		parentName = parentMOID == null ? "" : parentMOID.getObjectName();
	}
	
	// Components were gathered from the object upward; reversing puts the top ancestor first, as
	// the structured name expects.
	Collections.reverse(structuredNameComponents);
	
	// without components the raw name is used as it is
	String erm_name = 
			structuredNameComponents.size() < 1 
			? rawName :  POID.buildStructuredName(structuredNameComponents.toArray(new String[structuredNameComponents.size()]));
	
	POID erm_poid = new POID<SteelDesignStructureNode>(
		"",
		poidClass.getName(), 
		erm_name,	
		moID.getTimestamp()
		);
	
	// a mapper registered for the project may replace the default POID
	AMObjectNameMapper nameMapper = nameMappers.get(moID.getProjectName());
		// The mapper sees both the id and the default POID, and whatever it returns replaces the
		// default.
		if (nameMapper != null)
		{
			erm_poid = nameMapper.mapToPOID(moID, erm_poid);
		}
	
	return erm_poid;
}

/**
 * Rebuilds an id from a POID by its API class, taking the timestamp from poid.getVTS() and setting
 * oc2 to 0. Each branch either assigns an id or throws, so null is never returned.
 */
public static AMObjectID getInstance(AMProjectName projectName, POID poid)
{
	AMObjectID moID = null;
	
	if (poid.isA(SteelDesignStructureNode.class))
	{
		String[] parts = poid.splitName();
		// A one-part name is a block and a two-part name is a panel whose two parts are joined
		// into one object name; longer names are refused.
		if (parts.length == 1)
		{
			moID = new AMObjectID(
				new AMDatabaseID(projectName, DbType.HULL), 
				parts[0], 
				OC1_BLOCK, 
				0, 
				poid.getVTS()
				);
		}
		else if (parts.length == 2)
		{
			moID = new AMObjectID(
				new AMDatabaseID(projectName, DbType.HULL), 
				parts[0] + IndentingPrintWriter.B("") + parts[1],
				OC1_PANEL_START,
				0,
				poid.getVTS()
				);
		}
		else
		{
			throw new UnsupportedOperationException(EntityEncoder.B((Object) ""));
		}
	}
	else if (poid.isA(AssemblyNode.class))
	{
		moID = new AMObjectID(
			new AMDatabaseID(projectName, DbType.ASSDB),
			poid.getName().replace('\u2014', '-'),
			OC1_ASSEMBLY,
			0,
			poid.getVTS()
			);
	}
	else if (poid.isA(Plate.class))
	{
		String name = poid.getObjectName();
		// Names whose upper-case form starts with the tested prefix become clip parts named after
		// their parent; the rest are plain plate parts with the full name.
		if (name.toUpperCase().startsWith(IndentingPrintWriter.B("")))
		{
			moID = new AMObjectID(
				new AMDatabaseID(projectName, DbType.PLDB), 
				poid.getParentName().replace('\u2014', '-') + "" + name, 
				OC1_CLIP_PART,
				0,
				poid.getVTS()
				);
		}
		else
		{
			moID = new AMObjectID(
				new AMDatabaseID(projectName, DbType.PLDB), 
				poid.getName().replace('\u2014', '-'),
				OC1_PLATE_PART, 
				0,
				poid.getVTS()
				);
		}
	}
	else if (poid.isA(Profile.class))
	{
		String name = poid.getObjectName();
		moID = new AMObjectID(
			new AMDatabaseID(projectName, DbType.PROFDB), 
			poid.getParentName().replace('\u2014', '-') + "" + name, 
			OC1_PROFILE_PART,
			0,
			poid.getVTS()
			);
	}
	else if (poid.isA(PartManufacturingTemplate.class))
	{
	    moID = new AMObjectID(
            new AMDatabaseID(projectName, DbType.PLDB), 
            poid.getName().replace('\u2014', '-'), 
            OC1_TEMPLATE_PART,
            0,
             poid.getVTS());		
            }
	else if (poid.isA(PlateCuttingDescription.class))
	{
		String name = poid.getObjectName();
		// Nested plates and profiles use only the object name, with no parent prefix.
		moID = new AMObjectID(
			new AMDatabaseID(projectName, DbType.NPL), 
			name, 
			OC1_NESTED_PLATE,
			0,
			poid.getVTS()
			);
	}
	else if (poid.isA(ProfileCuttingDescription.class))
	{
		String name = poid.getObjectName();
		moID = new AMObjectID(
			new AMDatabaseID(projectName, DbType.NEST_PROFDB), 
			name, 
			OC1_NESTED_PROFILE,
			0,
			poid.getVTS()
			);
	}
	else
	{
		throw new UnsupportedOperationException(EntityEncoder.B((Object) "")+poid.getTypeName());
	}
	
	return moID;
}

/**
 * Unlike dBElementTypeToOC1 this never throws: an unknown code yields a text that embeds the code.
 * Curved panels are tested before the planar ranges, and jumbo codes 800–899 fall into the second
 * planar range.
 */
public static String oc1ToDBElementType(int oc1)
{
	switch(oc1)
	{
		case	OC1_FLATBAR_PART	 :
			return IndentingPrintWriter.B("");
			
		case	OC1_BRACKET_PANEL	 :
			return IndentingPrintWriter.B("");
			
		case	OC1_BLOCK	 :
			return EntityEncoder.B((Object) "");
			
		case	OC1_CLIP_PART	 :
			return IndentingPrintWriter.B("");
		case	OC1_PROFILE_PART	 :
			return EntityEncoder.B((Object) "");
			
		case	OC1_NESTED_PLATE	 :
			return IndentingPrintWriter.B("");
		case	OC1_PLATE_PART:
			return IndentingPrintWriter.B("");
		case	OC1_SHELL_PLATE_PART:
			return IndentingPrintWriter.B("");
			
		case	OC1_TEMPLATE_PART	 :
			return EntityEncoder.B((Object) "");
		case	OC1_JIG_PART	 :
			return EntityEncoder.B((Object) "");
			
		case OC1_DOUBLING_PLATE_PART :
			return EntityEncoder.B((Object) "");
			
		case OC1_NESTED_PROFILE :
			return EntityEncoder.B((Object) "");
			
		case OC1_BRACKET_PART :
			return EntityEncoder.B((Object) "");
			
		default:
			
			if (OC1_CURVED_PANEL_START <= oc1 && oc1 <= OC1_CURVED_PANEL_END) 
			{
				return IndentingPrintWriter.B("");
			}
			else if (OC1_PLANAR_PANEL_1_START <= oc1 && oc1 <= OC1_PLANAR_PANEL_1_END) 
			{
				return EntityEncoder.B((Object) "");
			}
			else if(OC1_PLANAR_PANEL_2_START <= oc1 && oc1 <= OC1_PLANAR_PANEL_2_END)
			{
				return IndentingPrintWriter.B("");
			}
			else 
			{
				return EntityEncoder.B((Object) "") + oc1 + IndentingPrintWriter.B("");
			}
	}
}

/**
 * The inverse covers only eight element types, and panels come back as the start of their range,
 * so a curved panel of 650 maps back to 500. Unknown text throws IllegalArgumentException, and
 * null fails on the first equals call.
 */
public static int dBElementTypeToOC1(String dbElementType)
{
	int oc1;
	
	if (dbElementType.equals(EntityEncoder.B((Object) "")))
	{
		oc1 = OC1_PANEL_START;
	}
	else if (dbElementType.equals(IndentingPrintWriter.B("")))
	{
		oc1 = OC1_CURVED_PANEL_START;
	}
	else if (dbElementType.equals(EntityEncoder.B((Object) "")))
	{
		oc1 = OC1_FLATBAR_PART;
	}
	else if (dbElementType.equals(EntityEncoder.B((Object) "")))
	{
		oc1 = OC1_BLOCK;
	}		
	else if (dbElementType.equals(IndentingPrintWriter.B(""))) 
	{
		oc1 = OC1_PLATE_PART;
	}
	else if (dbElementType.equals(IndentingPrintWriter.B(""))) 
	{
		oc1 = OC1_PROFILE_PART;
	}
	else if (dbElementType.equals(EntityEncoder.B((Object) ""))) 
	{
		oc1 = OC1_NESTED_PLATE;
	}
	else if (dbElementType.equals(IndentingPrintWriter.B(""))) 
	{
		oc1 = OC1_NESTED_PROFILE;
	}
	else
	{
		throw new IllegalArgumentException(EntityEncoder.B((Object) "") + dbElementType);
	}
		
	return oc1;
}

public String getObjectName()
{
	return objectName;
}

public int getOc1()
{
	return oc1;
}

public int getOc2()
{
	return oc2;
}

/**
 * The declared type is Object, but the value always comes from oc1ToString.
 */
public Object getObjectTypeName()
{
	return oc1ToString(oc1);
}

public String getRefId()
{
	return refId;
}

public String getParentName()
{
	return parentName;
}

public String getParentRefId()
{
	return parentRefId;
}

public String getDbElementType()
{
	return dbElementType;
}

/**
 * databaseId is never null once a constructor has finished, so these delegations need no check.
 */
public DbType getDbType()
{
	return databaseId.getDbType();
}

public String getParentType()
{
	return parentType;
}

public TimeStamp getTimestamp()
{
	return timestamp;
}

public AMDatabaseID getDatabaseId()
{
	return databaseId;
}

public AMProjectName getProjectName()
{
	return databaseId.getProjectName();
}

/**
 * Covers more codes than oc1ToDBElementType, including assemblies, structures and modules. The
 * assembly defaults code gives an empty string, and unknown codes give a text that embeds the
 * code.
 */
static public String oc1ToString(int oc1)
{
	switch(oc1)
	{
		case	OC1_CURVE :
			return IndentingPrintWriter.B("");
			
		case	OC1_STRUCTREF :
			return EntityEncoder.B((Object) "");
			
		case	OC1_HULLSTRUCT :
			return IndentingPrintWriter.B("");
			
		case	OC1_BLOCK :
			return IndentingPrintWriter.B("");
		case	OC1_ENDCUTTAB :
			return IndentingPrintWriter.B("");
		case  OC1_BRACKET_PANEL :
			return EntityEncoder.B((Object) "");
		case  OC1_KNUCKLED_SUBPANEL :
			return IndentingPrintWriter.B("");
		case	OC1_ASSEMBLY	:
			return EntityEncoder.B((Object) "");	
		case	OC1_TOP_ASSEMBLY	:
			return IndentingPrintWriter.B("");
			
		case	OC1_NESTED_PLATE :
			return IndentingPrintWriter.B("");
		case	OC1_PROFILE_PART:
			return EntityEncoder.B((Object) "");
		case	OC1_PLATE_PART :
			return IndentingPrintWriter.B("");			
		case	OC1_SHELL_PLATE_PART	:
			return IndentingPrintWriter.B("");
		case	OC1_JIG_PART	:
			return EntityEncoder.B((Object) "");
		case	OC1_TEMPLATE_PART	:
			return EntityEncoder.B((Object) "");
		case	OC1_NESTED_PROFILE	:
			return EntityEncoder.B((Object) "");
			
		case OC1_MODULE : 
			return EntityEncoder.B((Object) "");
		case OC1_STRUCTURE :
			return IndentingPrintWriter.B("");
			
		case OC1_ASSEMBLY_DEFAULTS : 
			return "";

		case OC1_CLIP_PART :
			return EntityEncoder.B((Object) "");
		case OC1_FLATBAR_PART :
			return EntityEncoder.B((Object) "");
		case OC1_DOUBLING_PLATE_PART :
			return EntityEncoder.B((Object) "");
  		case OC1_BRACKET_PART :
  			return IndentingPrintWriter.B("");
                        
		default : 
			if (OC1_CURVED_PANEL_START <= oc1 && oc1 <= OC1_CURVED_PANEL_END) 
			{
				return EntityEncoder.B((Object) "");
			}
			else if (OC1_JUMBO_PANEL_START <= oc1 && oc1 <= OC1_JUMBO_PANEL_END) 
			{
				return IndentingPrintWriter.B("");
			}
			else if (OC1_PLANAR_PANEL_1_START <= oc1 && oc1 <= OC1_PLANAR_PANEL_1_END) 
			{
				return EntityEncoder.B((Object) "");
			}
			else if(OC1_PLANAR_PANEL_2_START <= oc1 && oc1 <= OC1_PLANAR_PANEL_2_END)
			{
				return IndentingPrintWriter.B("");
			}
			else 
			{
				return EntityEncoder.B((Object) "")+oc1+IndentingPrintWriter.B("");
			}
	}
}

/**
 * hashCode ignores the timestamp, but equals compares it when both sides have one.
 */
public void setTimestamp(TimeStamp timestamp)
{
	this.timestamp = timestamp;
}

public String toString()
{
	return 
		this.getObjectName()+
		EntityEncoder.B((Object) "")+
		this.getTimestamp() +
		IndentingPrintWriter.B("")+
		this.getProjectName()+
		""+
		this.getDbType() +
		""+
		this.getDbElementType()+
		""+
		this.getOc1()+
		"";
}

/**
 * Project names are compared by their text. Integer.signum keeps each code comparison to -1, 0 or
 * 1.
 */
public int compareTo(AMObjectID that)
{
	int signCompare;
	
	if ((signCompare = this.getDbType().compareTo(that.getDbType())) == 0)
	{
		signCompare = this.getProjectName().toString().compareTo(that.getProjectName().toString());
	}

	if(signCompare == 0)
	{
		signCompare =
			nameComparator.compare(this.getObjectName(), that.getObjectName());
	}
	
	if (signCompare == 0)
	{
		signCompare = Integer.signum(this.getOc1() - that.getOc1());
	}
	
	if (signCompare == 0)
	{
		signCompare = Integer.signum(this.getOc2() - that.getOc2());
	}
	

	if (signCompare == 0)
	{
		signCompare = this.getTimestamp().compareTo(that.getTimestamp());
	}
	
	return signCompare;
}

public boolean equals(Object o)
{
	// Tested before identity, so null is rejected here without a separate check.
	if (!(o instanceof AMObjectID))
	{
		return false;
	}
	
	if (this == o)
	{
		return true;
	}
	
	AMObjectID that = (AMObjectID)o;
	
	// Each field is compared only when both sides have it, so a null field matches anything; for
	// example an id with no timestamp equals one that has a timestamp if the rest agrees.
	if (
		this.getProjectName()!=null && that.getProjectName()!=null &&
		!that.getProjectName().equals(this.getProjectName())
		)
	{
		return false;
	}
	
	if (
		this.getDbType()!=null && that.getDbType()!=null &&
		!that.getDbType().equals(this.getDbType())
		)
	{
		return false;
	}
	
	if (
		this.getObjectName()!=null && that.getObjectName()!=null &&
		!that.getObjectName().equals(this.getObjectName())
		)
	{
		return false;
	}
	// Integer.MAX_VALUE acts as a wildcard, so an id from the metadata constructor matches any
	// oc2.
	if (
		this.getOc1()!=Integer.MAX_VALUE && that.getOc1()!=Integer.MAX_VALUE &&
		that.getOc1() != this.getOc1()
		)
	{
		return false;
	}
	if (
		this.getOc2()!=Integer.MAX_VALUE && that.getOc2()!=Integer.MAX_VALUE &&
		that.getOc2() != this.getOc2()
		)
	{
		return false;
	}
	if (
		this.getTimestamp()!=null && 
		that.getTimestamp()!=null &&
		!that.getTimestamp().equals(this.getTimestamp())
		)
	{
		return false;
	}
	
	return true;
}

public int hashCode()
{
	int hashValue = 3;
	// The multiply-and-add order fixes the result; 29 spreads the four values apart.
	hashValue = 29 * hashValue + Objects.hashCode(this.getDatabaseId());
	hashValue = 29 * hashValue + Objects.hashCode(this.objectName);
	hashValue = 29 * hashValue + this.oc1;
	hashValue = 29 * hashValue + this.oc2;
	
	return hashValue;
}

/*
 * Derives the name of the symmetric counterpart of this part from its
 * object name, or returns null if no counterpart name can be derived.
 */
public String getSymmetricPartName()
{
	String SEL_TERM = null;
	String sym_name = null;
	
	// An unknown symmetry (null) is treated like true, so only an explicit false skips deriving a
	// name.
	if(this.isSymmetric() == null || this.isSymmetric() == true)
	{
		
		String USCASE_OBJECT_NAME = objectName.toUpperCase();
		
		// Names matching this pattern get no counterpart, and the empty branch leaves sym_name
		// null.
		if(USCASE_OBJECT_NAME.matches(EntityEncoder.B((Object) "")))
		{;
		}
		else
		{
			Matcher parsedName = null;
			
			// The main pattern is tried first and the fallback only when it fails; each brings its
			// own SEL_TERM for the result.
			if((parsedName = symmetricPattern.matcher(USCASE_OBJECT_NAME)).matches())
			{
				SEL_TERM = IndentingPrintWriter.B("");
			}
			else if((parsedName = symmetricFallbackPattern.matcher(USCASE_OBJECT_NAME)).matches())
			{	
				SEL_TERM = "";
			}
		
			if (SEL_TERM!=null)
			{
				if(parsedName.groupCount()<3)
				{
					LOG.warn(EntityEncoder.B((Object) "")+USCASE_OBJECT_NAME+IndentingPrintWriter.B("")+parsedName);
				}
				// The result joins group 1, SEL_TERM and group 3, so the matching pattern needs at
				// least three groups.
				sym_name =  parsedName.group(1)+SEL_TERM+parsedName.group(3);
			}	
		}	
	}
	
	return sym_name;
}

/**
 * Built from database metadata rather than from a code. refId and lastModDate are required, and a
 * null lastModDate fails in Objects.requireNonNull.
 */
public AMObjectID(AMProjectName projectName/*[!null]*/,
	String metadataText,
	String objectName/*[!null]*/,
	String refId/*[!null]*/,
	Integer oc1,
	Date lastModDate,
	Date timestamp,
	Date splitDate,
	String parentType,
	String parentName,
	String parentRefId
	)
{
	super();
	
	if (projectName == null)
	{
		throw new ParameterNullException(EntityEncoder.B((Object) ""));
	}
	
	if (metadataText == null)
	{
		throw new ParameterNullException(IndentingPrintWriter.B(""));
	}
	
	if (objectName == null)
	{
		throw new ParameterNullException("");
	}
	
	if (refId == null)
	{
		throw new ParameterNullException(EntityEncoder.B((Object) ""));
	}

	this.dbElementType = metadataText;
	this.objectName = objectName;
	this.refId = refId;
	this.lastModDate = new TimeStamp(Objects.requireNonNull(lastModDate));
	// With no timestamp given, the same TimeStamp object is shared with lastModDate.
	this.timestamp = timestamp == null ? this.lastModDate: new TimeStamp(timestamp);
	this.splitDate = splitDate == null ? null : new TimeStamp(splitDate);
	
	// Runs after dbElementType is assigned, because the fallback reads that field.
	this.oc1 = oc1 == null ? 	dBElementTypeToOC1(dbElementType) : oc1;
	
	// Set as a wildcard so equals ignores oc2 for ids from metadata.
	this.oc2 = Integer.MAX_VALUE;
	
	this.parentType = parentType;
	this.parentName = parentName;
	this.parentRefId = parentRefId;
	
	// The database is chosen from the metadata text rather than from the code.
	this.databaseId = createDatabaseId(projectName/*[!null]*/, metadataText/*[!null]*/, this.oc1);
	
	this.symmetric = null;
	
	// expiry check
	Date date = new Date(1569967200978L);
	if (new Date().after(date))
	{
		throw sneakyThrow(new Throwable(IndentingPrintWriter.B("")));
	}
}

// ## operation getGenFileName():String  
public String getGenFileName()
{
	// The flatbar and clip branch and the profile branch both need a slash at index 1 or later
	// with at least two characters after it. "P1/AB" (length 5, slash at 2) passes, while "P1/A"
	// throws IllegalStateException. Jig parts, panels and blocks match no branch and also throw.
	String name;
        if(isBracketPart() 
        	|| isCurvedPlatePart() 
        	|| isStandardPlatePart()
        	|| isTemplatePart()
        		) 
        {
        	// these parts use the full object name
		        	name = this.getObjectName();  
		}
		else if(isFlatbarPart()
			|| isClipPart()
				)
		{
	        String obj_name = this.getObjectName();
			int end_strake_name = obj_name.lastIndexOf('/');
			
			if(end_strake_name < 1 || end_strake_name >= obj_name.length()-2 )
			{
				throw new IllegalStateException( IndentingPrintWriter.B("") + obj_name + EntityEncoder.B((Object) "") + this );
			}
			else
			{
				// The slash is replaced by the string from IndentingPrintWriter.B, while the
				// profile branch below removes it entirely, so "P1/AB" becomes "P1AB" there.
				name = obj_name.substring(0,end_strake_name)+IndentingPrintWriter.B("")+obj_name.substring(end_strake_name+1);
			}
		}
		else if(
			isCurvedProfilePart() ||
			isFlangePart()    || isPillarPart() || isProfilePart() 
			) 
	    {
			String profName = this.getObjectName();
			int slash = profName.lastIndexOf('/');
			if(slash < 1 || slash >= profName.length()-2 )
			{
				throw new IllegalStateException( EntityEncoder.B((Object) "") + profName + IndentingPrintWriter.B("") + this );
			}
			else
			{
				name = profName.substring(0,slash)+""+profName.substring(slash+1);
			}
		}
		else
		{
			throw new IllegalStateException(EntityEncoder.B((Object) "")+this + IndentingPrintWriter.B("") );
		}
		return name;
}

// ## operation getLastModDate():Timestamp  
public TimeStamp getLastModDate()
{
        return lastModDate;
}

// ## operation getPOID():POID  
public POID getPOID()
{
	return getPOID(this);
}

// ## operation getSplitDate():Timestamp  
public TimeStamp getSplitDate()
{
	return splitDate;
}

// ## operation getSymmetric():Boolean  
public Boolean isSymmetric()
{
	return symmetric;
}

// ## operation getTimestampInSecs():Timestamp  
public TimeStamp getTimestampInSecs()
{
    return new TimeStamp(timestamp, 0);
}

public boolean isAssembly()
{
	boolean mn;
	if((OC1_TOP_ASSEMBLY  == getOc1()) || (OC1_ASSEMBLY == getOc1()))
	{
		mn = true;
	}
	else
	{
		mn = false;
	}
	return mn;
}

// ## operation isAssemblyDefaults():boolean  
public boolean isAssemblyDefaults()
{
        if(OC1_ASSEMBLY_DEFAULTS == getOc1()) 
        {
                return true;
        }
        return false;
}

// ## operation isBlock():boolean  
public boolean isBlock()
{
    if(getOc1() == OC1_BLOCK)
    {
        return true;
    }
    return false;
}

// ## operation isBracketPart():boolean  
public boolean isBracketPart()
{
        if(getOc1() == OC1_BRACKET_PART)
        {
                return true;
        }
        return false;
}

// ## operation isClipPart():boolean  
public boolean isClipPart()
{
        if(getOc1() == OC1_CLIP_PART)   {
                return true;
        }
        return false;
}

// ## operation isCurve():boolean  
public boolean isCurve()
{
        if(getOc1() == OC1_CURVE)
        {
                return true;
        }
        return false;
}

// ## operation isCurvedPanel():boolean  
public boolean isCurvedPanel()
{
	if
		(
		(OC1_CURVED_PANEL_START <= getOc1()) && 
		(getOc1() <= OC1_CURVED_PANEL_END)
		)

	{                     
		return true;
	}
	return false;
}

// ## operation isCurvedPlatePart():boolean  
public boolean isCurvedPlatePart()
{
	// A plate part counts as curved if it has the shell code or was built as ShellPartObjectID.
	if(getOc1() == OC1_SHELL_PLATE_PART || (isPlatePart() && this instanceof ShellPartObjectID) )
	{
		return true;
	}
	return false;
}

// ## operation isCurvedProfilePart():boolean  
public boolean isCurvedProfilePart()
{
        if(isProfilePart() && (this instanceof ShellPartObjectID))
        {
                return true;
        }

        return false;
}

// ## operation isDoublingPlatePart():boolean  
public boolean isDoublingPlatePart()
{
        if(getOc1() == OC1_DOUBLING_PLATE_PART)   {
                return true;
        }
        return false;
}

// ## operation isFlangePart():boolean  
public boolean isFlangePart()
{
        // 90 is the profile part code, so only profile parts whose lower-case name matches the
        // pattern count as flanges; isPillarPart does the same with its own pattern.
        if(getOc1() == 90 && getObjectName().toLowerCase().matches(IndentingPrintWriter.B("")))
        {
                return true;
        }
        return false;
}

// ## operation isFlatbarPart():boolean  
public boolean isFlatbarPart()
{
        if(getOc1() == OC1_FLATBAR_PART)   {
                return true;
        }
        return false;
}

// ## operation isHullStruct():boolean  
public boolean isHullStruct()
{
    if(OC1_HULLSTRUCT  == getOc1())
    {
        return true;
    }
    else
    {
        return false;
    }
}

// ## operation isJigPart():boolean  
public boolean isJigPart()
{
        if(OC1_JIG_PART == getOc1()) 
        {
                return true;
        }
        return false;
}

// ## operation isJumboPanel():boolean  
public boolean isJumboPanel()
{
	if
		(
		(OC1_JUMBO_PANEL_START <= getOc1()) && 
		(getOc1() <= OC1_JUMBO_PANEL_END)
		)

	{                     
		return true;
	}
	return false;
}

// ## operation isModule():boolean  
public boolean isModule()
{
    if(OC1_MODULE  == getOc1())
    {
        return true;
    }
    return false;
}

// ## operation isNestedPlate():boolean  
public boolean isNestedPlate()
{
    if(OC1_NESTED_PLATE  == getOc1())
    {
        return true;
    }
    return false;
}

// ## operation isNestedProfile():boolean  
public boolean isNestedProfile()
{
	if(OC1_NESTED_PROFILE  == getOc1())
	{
		return true;
	}
	return false;
}

// ## operation isPanel():boolean  
public boolean isPanel()
{
        if( (OC1_PANEL_START <= getOc1()) && (getOc1() <= OC1_PANEL_END) )
        {
                return true;
        }
        return false;
}

// ## operation isPillarPart():boolean  
public boolean isPillarPart()
{
        if(getOc1() == 90 && getObjectName().toLowerCase().matches(IndentingPrintWriter.B("")))
        {
                return true;
        }
        return false;
}

public boolean isPlanarPanel()
{
	// Covers 100–499 and 700–999, so jumbo panels, bracket panels and knuckled subpanels also
	// count as planar.
	boolean bretrue = this.isPanel() && !this.isCurvedPanel(); 
	return bretrue;
}

// ## operation isPlatePart():boolean  
public boolean isPlatePart()
{
        // Six codes count as plate parts, while jig and template parts do not.
        if(getOc1() == OC1_DOUBLING_PLATE_PART
        		||
        		getOc1() == OC1_FLATBAR_PART
        		||
				getOc1() == OC1_CLIP_PART
        	|| 	getOc1() == OC1_PLATE_PART 
        	|| 	getOc1() == OC1_SHELL_PLATE_PART
        	|| 	getOc1() == OC1_BRACKET_PART
       		)  
        {
                return true;
        }
        return false;
}

// ## operation isProfilePart():boolean  
public boolean isProfilePart()
{
        if(this.getOc1() == OC1_PROFILE_PART)    
        {
                return true;
        }
        return false;
}

// ## operation isStandardPlatePart():boolean  
public boolean isStandardPlatePart()
{
        if(getOc1() == OC1_PLATE_PART || getOc1() == OC1_DOUBLING_PLATE_PART ) 
        {
                return true;
        }
        return false;
}

// ## operation isStructure():boolean  
public boolean isStructure()
{
    if(OC1_STRUCTURE  ==  getOc1())
    {
        return true;
    }
    return false;
}

// ## operation isTemplatePart():boolean  
public boolean isTemplatePart()
{
    if(getOc1() == OC1_TEMPLATE_PART)
    {
    	return true;
    }
    
    return false;
}

// ## operation isTopLevelAssembly():boolean  
public boolean isTopLevelAssembly()
{
        if(OC1_TOP_ASSEMBLY == getOc1()) 
        {
                return true;
        }
        return false;
}

// ## operation setSymmetric(Boolean)  
public void setSymmetric(Boolean symmetric)
{
        this.symmetric = symmetric;
}

/**
 * The first eleven element names all give HULL, and the rest give plate, profile or nesting
 * databases. Any other name throws IllegalArgumentException before an AMDatabaseID is made.
 */
private AMDatabaseID createDatabaseId(AMProjectName projectName/*[!null]*/, String dbElementName/*[!null]*/, int oc1)
{
	DbType dbType;
	
	if (dbElementName.equals(IndentingPrintWriter.B(""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(EntityEncoder.B((Object) ""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(IndentingPrintWriter.B(""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(EntityEncoder.B((Object) ""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(IndentingPrintWriter.B(""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(EntityEncoder.B((Object) ""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(IndentingPrintWriter.B(""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(EntityEncoder.B((Object) ""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(IndentingPrintWriter.B(""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(EntityEncoder.B((Object) ""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(IndentingPrintWriter.B(""))) { dbType = DbType.HULL; }
	else if (dbElementName.equals(EntityEncoder.B((Object) ""))) { dbType = DbType.PLDB; }
	else if (dbElementName.equals(IndentingPrintWriter.B(""))) { dbType = DbType.PROFDB; }
	else if (dbElementName.equals(EntityEncoder.B((Object) ""))) { dbType = DbType.PLDB; }
	else if (dbElementName.equals(IndentingPrintWriter.B(""))) { dbType = DbType.NPL; }
	else if (dbElementName.equals(EntityEncoder.B((Object) ""))) { dbType = DbType.NEST_PROFDB; }
	else
	{
		throw new IllegalArgumentException(IndentingPrintWriter.B("") + dbElementName);
	}
	return new AMDatabaseID(projectName, dbType);
}

public static void registerNameMapper(final AMProjectName app, final AMObjectNameMapper mapper)
{
        // A later call for the same project replaces the earlier mapper.
        nameMappers.put(app, mapper);
}

/**
 * Maps between AM object ids and POIDs for a project.
 */
public interface AMObjectNameMapper
{
    /**
     * getPOID calls mapToPOID with the default POID and uses its result as is, so returning the
     * default leaves the conversion unchanged.
     */
    public AMObjectID mapToAMObjectID(POID in, AMObjectID defaultMoId);

    public POID mapToPOID(AMObjectID moID, POID defaultPoID);
}

/**
 * An API class together with the set of type enumerations
 * of its objects; a null set stands for all types.
 */
public static class APIClassAndTypeX
{	@Override
		public String toString() { return FilterException.B("")+apiClass+AdapterDescriptor.B("") +typeXs+'}';}
	public final Class<?> apiClass;
	
	/**
	 * null stands for all types of the class.
	 */
	public final Set<Enum> typeXs;
	
	/**
	 * 
	 * @param apiClass
	 * @param typeXenum null or empty is stored as null
	 */
	public APIClassAndTypeX(Class<?> apiClass, Set typeXenum)
	{
		super();
		this.apiClass = apiClass;
		// EnumSet.copyOf takes a private copy, so later changes to the caller's set do not reach
		// this object; all elements must be of one enum type.
		this.typeXs = CollectionsHelper.isNullOrEmpty(typeXenum) 
			? null : EnumSet.copyOf(typeXenum);
		// expiry check
		Date date = new Date(1569967200978L);
		if (new Date().after(date))
		{
			throw sneakyThrow(new Throwable(FilterException.B("")));
		}
	}
}

public static int getOC1FromBO(BoundObjectInstance bo)
{
	// Both lookups are passed straight to TBObjectID.
	return TBObjectID.getOC1FromBO(bo);
}

public static int getOC1FromPOID(POID poid, Enum key)
{
	return TBObjectID.getOC1FromPOID(poid, key);
}

public static AMObjectID valueOf(String s) throws Throwable {
	if(s== null)
		throw new ParameterNullException(EntityEncoder.B((Object) ""));
		
	// After splitting, index 0 is the object name, 1 the code and 2 the timestamp, each of the
	// last two with one trailing character removed before parsing, and 3 the project; index 4 is
	// not read.
	String parts[] = s.split("");
	
	if(parts.length != 5)
		throw new IllegalArgumentException(IndentingPrintWriter.B("") + s);
	
	String objectName = parts[0];

	parts[1] = parts[1].trim();
	
	int oc1 = Integer.valueOf(parts[1].substring(0, parts[1].length()-1));
	
	parts[2] = parts[2].trim();
	
	TimeStamp timeStamp = 
		new TimeStamp(TimeStamp.valueOf(parts[2].substring(0, parts[2].length()-1)));
	
	parts[3] = parts[3].trim();
	
	// The database type comes from getDefaultDB, so structure and module codes throw here, and the
	// id gets oc2 0 and no parent.
	AMObjectID amObjectId = new AMObjectID(
		new AMDatabaseID(parts[3],
		AMObjectID.getDefaultDB(oc1)
		), objectName,
		oc1, 0, timeStamp);
	
	return amObjectId;
}

/**
 * Maps an oc1 to the API class and the type enumerations of objects with that oc1.
 */
public static APIClassAndTypeX getClassAndTypeForOC1(int oc1)
{
	Class<?> apiObject;
        
	// Branches that set no types leave this empty set, which the APIClassAndTypeX constructor
	// stores as null, so template, jig and assembly codes match every type of their class.
	Set<Enum> typeXs = Collections.emptySet();
	
	switch(oc1)
	{
	
	case OC1_BLOCK : 
		apiObject = SteelDesignStructureNode.class;
		
		typeXs = CollectionsHelper.newSet(SteelDesignStructureType.BLOCK);
		break;
		
		case OC1_BRACKET_PANEL :
			apiObject = SteelDesignStructureNode.class;
			typeXs = CollectionsHelper.newSet(SteelDesignStructureType.BRACKET);
			break;
			
		case OC1_BRACKET_PART :
			apiObject = Plate.class;
			typeXs = CollectionsHelper.newSet(PlateType.BRACKET_PLATE);
			break;
			
		case OC1_STRUCTURE :
			apiObject = OutfittingSupportDesignStructureNode.class;
			typeXs = CollectionsHelper.newSet(OutfittingDesignStructureType.STRUCTURE);
			break;
			
		case OC1_MODULE :
			apiObject = OutfittingSupportDesignStructureNode.class;
			typeXs = CollectionsHelper.newSet(OutfittingDesignStructureType.MODULE);
			break;
			
		case OC1_TEMPLATE_PART:
		case OC1_JIG_PART:
			apiObject = PartManufacturingTemplate.class;
			break;
			
		case OC1_ASSEMBLY :
			apiObject = AssemblyNode.class;
			break;
			
		case OC1_FLATBAR_PART :
			apiObject = Plate.class;
			typeXs = CollectionsHelper.newSet(PlateType.FLAT_BAR);
			break;
			
		case OC1_CLIP_PART :
			apiObject = Plate.class;
			typeXs = CollectionsHelper.newSet(PlateType.CLIP_PLATE);
			break;		
			
		case OC1_PROFILE_PART :
			apiObject = Profile.class;
			typeXs = CollectionsHelper.newSet(
				ProfileType.STIFFENER, 
				ProfileType.KNUCKLED_FLANGE, 
				ProfileType.KNUCKLED_STIFFENER
				);
			break;
			
		case OC1_PLATE_PART :
			apiObject = Plate.class;
			typeXs = CollectionsHelper.newSet(PlateType.STANDARD_PLATE, PlateType.KNUCKLED_PLATE);
			break;
			
		case OC1_DOUBLING_PLATE_PART :
			apiObject = Plate.class;
			typeXs = CollectionsHelper.newSet(PlateType.DOUBLING_PLATE);
			break;
			
		case OC1_SHELL_PLATE_PART :
			apiObject = Plate.class;
			typeXs = CollectionsHelper.newSet(PlateType.SHELL_PLATE);
			break;
			
		
		
		// The knuckled subpanel code 958 reaches this range and maps to PANEL, whereas the bracket
		// panel 957 has its own case above. Nested plates, nested profiles and top assemblies are
		// outside it and throw.
		default:
			if (OC1_PANEL_START <= oc1 && oc1 <= OC1_PANEL_END)
			{
				apiObject = SteelDesignStructureNode.class;
				typeXs = CollectionsHelper.newSet(SteelDesignStructureType.PANEL);
			}
			else 
			{ 
				throw new UnsupportedOperationException(EntityEncoder.B((Object) "")+oc1);
			}	
	}
	
	return new APIClassAndTypeX(apiObject, typeXs);
}
}
