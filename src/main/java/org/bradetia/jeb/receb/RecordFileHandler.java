/*
 * Plug-in contract that RecordFile builds from its context. It supplies attribute names per API
 * class, which fix the index order of value lists, and decodes RecordData into value lists on
 * demand. It also creates the records during initEarlyBoundObjects and writes the content when
 * RecordFile's save methods are called.
 */
package org.bradetia.jeb.receb;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;

import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.util.TimeStamp;

public interface RecordFileHandler {
	public Collection <String>getTypeNames();
	public String getCreator();
	public void handleOutput(OutputStream os);
	public String getPackagePrefix();
	public void initEarlyBoundObjects(	) throws IOException, Exception;
	public Class getClassForName(String name) ;
	public List getAttributeNames(final Class apiClass);
	public List getAttributeTypes(final Class apiClass);
	public void handleOutput();
	public List getRecordValue(final RecordData rd);
	public EarlyBoundObject instantiateEBO(final String shortClassName,final String objectName,final TimeStamp timestamp,final RecordData rd);
	public EarlyBoundObject instantiateEBO(final String shortClassName,final String objectName,final TimeStamp timestamp,final List values);
}
