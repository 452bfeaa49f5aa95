package org.bradetia.binding.erm;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

/**
 * Base of information objects. The List-typed properties (aliases, parents, contributors) keep
 * their order. The Set-typed ones do not, and hold no duplicates.
 */
public interface InformationObject
		extends InfoObjOrBlob, InfoObjOrCurveGeometry, Instance {


	public static final String DIGEST = "digest";

	public static final String CONTRIBUTORS = "contributors";

	public static final String RELATEDEVALUATIONS = "relatedEvaluations";

	public static final String THUMBNAIL = "thumbnail";

	public static final String ALIASES = "aliases";

	public static final String PARENTS = "parents";

	public static final String COSTSTRUCTURES = "costStructures";

	public static final String ATTACHEDDOCUMENTS = "attachedDocuments";

	public static final String COSTITEMS = "costItems";

	public static final String PATHNAME = "pathName";

	public static final String COMMONNAME = "commonName";

	public static final String DESCRIPTION = "description";

	public static final String TARGETS = "targets";


	/**
	 * thumbnail and digest are raw bytes, readable and writable either as a byte[] or through an
	 * InputStream.
	 */
	public byte[] getThumbnail();

	public Set<Instance> getTargets();

	/**
	 * The Collection setters take raw Collections, so element types are not checked at compile
	 * time.
	 */
	public void setParents(Collection arg0);

	public void setTargets(Collection arg0);

	public void setAliases(POID arg0, String arg1);

	public void setTargets(POID arg0, String arg1);

	public void setParents(POID arg0, String arg1);

	public void setContributors(POID arg0, String arg1);

	public String getPathName();

	public void setContributors(Collection arg0);

	public InputStream getThumbnailAsStream();

	public byte[] getDigest();

	public void setThumbnailFromStream(InputStream arg0);

	public void setDescription(String arg0);

	public void setThumbnail(byte[] arg0);

	public List<KeyValue> getAliases();

	public List<InformationObject> getParents();

	public void setAliases(Collection arg0);

	/**
	 * relatedEvaluations, costStructures, attachedDocuments and costItems have getters only in
	 * this interface.
	 */
	public Set<EvaluationResult> getRelatedEvaluations();

	public Set<CostStructureNode> getCostStructures();

	public void setDigestFromStream(InputStream arg0);

	public Set<DocumentReference> getAttachedDocuments();

	public InputStream getDigestAsStream();

	public void setDigest(byte[] arg0);

	public String getDescription();

	public String getCommonName();

	public void setCommonName(String arg0);

	public java.util.List<String> getContributors();

	public Set<CostItem> getCostItems();

}
