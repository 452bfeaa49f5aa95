/*
 * Extends InformationObject and InfoObjOrBlob with a byte payload, a format string, an Integer
 * size and a list of structure entries. The entries are themselves Blobs, so a structure can nest
 * further Blobs.
 */
package org.bradetia.binding.erm;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;

import org.bradetia.binding.POID;

public interface Blob extends InformationObject, InfoObjOrBlob {

	public static final String DATA = "data";
	public static final String SIZE = "size";
	public static final String STRUCTURE = "structure";
	public static final String FORMAT = "format";

	public String getFormat();

	public void setStructure(POID poid, String field);

	/**
	 * The payload can be read or written either as a whole byte array or through an InputStream.
	 */
	public InputStream getDataAsStream();

	public void setData(byte[] data);

	public void setStructure(Collection structure);

	public void setSize(Integer size);

	public void setFormat(String format);

	public void setDataFromStream(InputStream in);

	public List<Blob> getStructure();

	public Integer getSize();

	public byte[] getData();

}
