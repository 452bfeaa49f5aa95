/*
 * Declares an entity with naming and description strings, a binary thumbnail and digest, and links
 * to parents, aliases, contributors, targets, attached documents, cost data and evaluations. It
 * merges three supertypes, so an InformationObject can be used wherever InfoObjOrBlob,
 * InfoObjOrCurveGeometry or Instance is expected. Multi-valued properties that have setters take
 * either a raw Collection or a POID with refPath.
 */
package org.bradetia.binding.erm;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.bradetia.binding.POID;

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
	 * The thumbnail is offered as a byte array here and as an InputStream through
	 * getThumbnailAsStream and setThumbnailFromStream. The digest follows the same pairing.
	 */
	public byte[] getThumbnail();

	public Set<Instance> getTargets();

	/**
	 * The raw Collection parameter means element types are not checked at compile time, while
	 * getParents returns a typed List<InformationObject>.
	 */
	public void setParents(Collection parents);

	public void setTargets(Collection targets);

	public void setAliases(POID poid, String refPath);

	public void setTargets(POID poid, String refPath);

	public void setParents(POID poid, String refPath);

	public void setContributors(POID poid, String refPath);

	public String getPathName();

	public void setContributors(Collection contributors);

	public InputStream getThumbnailAsStream();

	public byte[] getDigest();

	public void setThumbnailFromStream(InputStream stream);

	public void setDescription(String description);

	public void setThumbnail(byte[] thumbnail);

	/**
	 * Aliases, parents and contributors come back as Lists, so order is part of their getters.
	 * Targets, relatedEvaluations, costStructures, attachedDocuments and costItems come back as
	 * Sets.
	 */
	public List<KeyValue> getAliases();

	public List<InformationObject> getParents();

	public void setAliases(Collection aliases);

	/**
	 * relatedEvaluations, costStructures, attachedDocuments and costItems have getters but no
	 * setters declared in this interface.
	 */
	public Set<EvaluationResult> getRelatedEvaluations();

	public Set<CostStructureNode> getCostStructures();

	public void setDigestFromStream(InputStream stream);

	public Set<DocumentReference> getAttachedDocuments();

	public InputStream getDigestAsStream();

	public void setDigest(byte[] digest);

	public String getDescription();

	public String getCommonName();

	public void setCommonName(String commonName);

	public java.util.List<String> getContributors();

	public Set<CostItem> getCostItems();

}
