package org.bradetia.directory.schema;

import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.directory.DirectoryException;

/**
 * InformationObjectEntryExt
 * 
 * A tgisInformationObjectExt is a directory entry which consists in an extension
 * of its root base
 * 
 * all methods dealing with extension are declared at the InformationObject level
 * but overridden here for documentation purpose only
 */
public interface InformationObjectEntryExt extends InformationObjectEntry {
	
	public static final String objectClass = "tgisInformationObjectExt";
    public static final String ROOT_BASE_ATTR			=	"rootBase";
    public static final String BASE_ATTR				=	"base";
	
    @Override
    public InformationObjectEntry getBaseObjectEntry() throws DirectoryException;
    
    @Override
    public InformationObjectEntry getLastExtension();
    
    @Override
    public boolean isExtended() throws DirectoryException;
    
    @Override
    public POID getBasePOID() throws DirectoryException;
    
    @Override
    public List getExtensionRefs();
    
    @Override
    public POID getLastExtensionRef();
    
    @Override
    public POID getExtPOID() throws DirectoryException;
    
    @Override
    public InformationObjectEntry getRootBaseObjectEntry() throws DirectoryException;
}
