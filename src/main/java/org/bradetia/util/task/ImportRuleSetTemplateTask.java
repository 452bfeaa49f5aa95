package org.bradetia.util.task;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.DocumentContent;
import org.bradetia.binding.erm.DocumentLink;
import org.bradetia.binding.erm.DocumentReference;
import org.bradetia.binding.erm.RuleSet;
import org.bradetia.directory.PooledPublisher;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.objects.FilterExpression;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.Query;
import org.bradetia.objects.Transaction;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.io.FileHelper;

/**
 * Task that imports a TGEB version of a rule set template as persistent object
 * in the database. It is assumed here that the rule set template is stored as
 * TGEB file from which the task can import that template into the database.
 *
 */
public class ImportRuleSetTemplateTask extends FrameworkTask<Enum, RuleSet> {

	private static final Logger log = Logger.getLogger(ImportRuleSetTemplateTask.class);

	/**
	 * Specification of the mode in which this task shall handle uploading
	 * the rule set template to the database.
	 */
	public static enum TransactionHandling {

		/**
		 * Make a copy of the rule set template persistent and commit the
		 * associated transaction.
		 */
		COMMIT,

		/**
		 * Ensure that a copy of the rule set template is made persistent;
		 * leave the commit to that transaction to the user.
		 */
		MAKE_PERSISTENT,

		/**
		 * Do nothing further with the rule set template retrieved after it
		 * has been copied from the TGEB
		 */
		NOTHING;
	}

	/**
	 * The object context to use in this operation.
	 */
	private ObjectManager objectManager;

	/**
	 * URI for accessing the TGEB file from which to import the rule set
	 * template.
	 */
	private URI templateFileURI;

	/**
	 * The transaction handling mode for this operation. If null the
	 * preconditions of this task are not fulfilled.
	 */
	private TransactionHandling transactionHandling;

	/**
	 * Create a new task instance without a template file path, using the
	 * transaction handling mode TransactionHandling.COMMIT.
	 *
	 */
	public ImportRuleSetTemplateTask(ObjectManager objMgr) {
		// The cast selects the String overload. A null path becomes the URI "file:null", not a
		// null URI.
		this(objMgr, (String) null, TransactionHandling.COMMIT);
	}

	/**
	 * Create a new task instance to load the given version of the rule set
	 * template, using the transaction handling mode TransactionHandling.COMMIT.
	 */
	public ImportRuleSetTemplateTask(ObjectManager objMgr, String templateRuleSetPath) {
		this(objMgr, templateRuleSetPath, TransactionHandling.COMMIT);
	}

	/**
	 * Create a new task instance to load the given version of the rule set
	 * template, using the given transaction handling mode.
	 *
	 * @param objMgr the ObjectManager used for that operation.
	 * @param templateRuleSetPath the file path of the rule set template
	 * used as template by this task.
	 * @param transactionHandling the transaction handling mode to be applied
	 * to this operation.
	 */
	public ImportRuleSetTemplateTask(
		ObjectManager objMgr,
		String templateRuleSetPath,
		TransactionHandling transactionHandling) {
		super();
		objectManager = objMgr;
		try {
			// The path is prefixed without encoding, so characters not allowed in a URI raise
			// URISyntaxException, reported as IllegalArgumentException.
			templateFileURI = new URI("file:" + templateRuleSetPath);
		} catch (URISyntaxException ex) {
			throw new IllegalArgumentException(
					"invalid file name for rule set template: " + templateRuleSetPath);
		}
		this.transactionHandling = transactionHandling;
	}

	/**
	 * Create a new task instance using the transaction handling mode
	 * TransactionHandling.COMMIT.
	 *
	 * @param templateRuleSetURI URI of the template rule set to be loaded.
	 */
	public ImportRuleSetTemplateTask(URI templateRuleSetURI) {
		this(templateRuleSetURI, TransactionHandling.COMMIT);
	}

	/**
	 * Create a new task instance with the given transaction handling mode.
	 *
	 * @param templateRuleSetURI URI of the template rule set to be loaded.
	 * @param transactionHandling the transaction handling mode to be applied
	 * to this operation.
	 */
	public ImportRuleSetTemplateTask(URI templateRuleSetURI, TransactionHandling transactionHandling) {
		super();
		templateFileURI = templateRuleSetURI;
		this.transactionHandling = transactionHandling;
	}

	/**
	 * Check that the preconditions for upload of the rule set template are
	 * fulfilled by verifying that the template file URI and the transaction
	 * handling mode are set.
	 */
	@Override
	public boolean evaluatePreCondition() {
		if (templateFileURI == null) {
			signalErrorCondition(new ParameterNullException(
				"file path or URI for template file"));
			return false;
		}
		if (transactionHandling == null) {
			signalErrorCondition(new ParameterNullException(
				"transaction handling mode"));
			return false;
		}
		// preConditionsOK is set only when both the URI and the handling mode are non-null.
		preConditionsOK = true;
		return true;
	}

	/**
	 * Specify the object manager used for this operation. The constructors
	 * taking a URI leave it unset, so it has to be given here before the task
	 * is executed.
	 *
	 * @param objectManager the ObjectManager used for this operation.
	 */
	public void setObjectManager(ObjectManager objectManager) {
		this.objectManager = objectManager;
	}

	/**
	 * Return the URI of the file used as template for the rule set template.
	 * This file is expected to hold a TGEB whose key object is the template
	 * RuleSet.
	 *
	 * @return the URI of the template file, null if this has not been
	 * set.
	 */
	public URI getTemplateFileURI() {
		return templateFileURI;
	}

	/**
	 * Specify the file path used as template for the rule set template. The
	 * file specified here is expected to hold a TGEB whose key object is the
	 * template RuleSet.
	 *
	 * @param templateFilePath the file path of the rule set template used as
	 * template by this task.
	 */
	public void setTemplateFilePath(String templateFilePath) {
		try {
			templateFileURI = new URI("file:" + templateFilePath);
		} catch (URISyntaxException ex) {
			throw new IllegalArgumentException(
					"invalid file name for rule set template: " + templateFilePath);
		}
	}

	/**
	 * Return the transaction handling mode specified for this process.
	 *
	 * @return the transactionHandling defined for this process.
	 */
	public TransactionHandling getTransactionHandling() {
		return transactionHandling;
	}

	/**
	 * Specify the transaction handling mode in which to apply this task.
	 *
	 * @param transactionHandling the transactionHandling to set
	 */
	public void setTransactionHandling(TransactionHandling transactionHandling) {
		this.transactionHandling = transactionHandling;
	}

	/**
	 * Load the rule set template from the TGEB file and, unless an equally
	 * recent rule set of the same name already exists in the database, copy it
	 * to a new object set suitable for persistent storage in the database. The
	 * resulting RuleSet is returned as result of the execution of this task.
	 * <p>
	 * In COMMIT mode the current transaction is committed and restarted if it
	 * was active. It is up to the caller to ensure that the object manager is
	 * free of conflicts with other threads when this method is called.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void execute() throws Throwable {
		log.debug("Template file path: " + templateFileURI);
		ObjectSet os;
		// The stream is closed as soon as the object set has been read from it.
		try (InputStream inputStream = templateFileURI.toURL().openStream()) {
			os = objectManager.getOSR().getInstance("TGEB",
				inputStream, ObjectSet.OpMode.REPLICA, ObjectSet.VersioningModel.DEFAULT, null);
		}
		// The template file must define at least one key object. The first one is taken as the
		// RuleSet, and another type fails with ClassCastException.
		if (CollectionsHelper.isNullOrEmpty(os.getKeySet())) {
			throw new IllegalStateException(
				"no key object defined in rule set template"
			);
		}
		RuleSet configRuleSet = (RuleSet) os.getKeySet().iterator().next();
		String ruleSetName = configRuleSet.getCommonName();
		Query query = objectManager.newQuery(RuleSet.class,
			new FilterExpression("commonName", "==", ruleSetName));
		// Only persistent rule sets are compared with the template just loaded.
		query.setMode(Query.Mode.PERSISTENT);
		List<POID<RuleSet>> ruleSetPOIDsInDB
			= (List<POID<RuleSet>>) query.execute();
		if (!ruleSetPOIDsInDB.isEmpty()) {
			log.debug(
			"ruleSetPOIDsInDB.get(0).getVTS(): "
			+ ruleSetPOIDsInDB.get(0).getVTS());
		}
		log.debug(
			"configRuleSet.getPOID().getVTS(): "
			+ configRuleSet.getPOID().getVTS());
		RuleSet theTemplate;
		// A new copy is made when no stored rule set has this name, or when the first match has a
		// VTS strictly before the template's. An equal or later VTS reuses the stored object.
		if (ruleSetPOIDsInDB.isEmpty()
				|| ruleSetPOIDsInDB.get(0).getVTS().before(configRuleSet.getPOID().getVTS())
			) {
			// check whether changes pending transaction can be committed
			Transaction tx = objectManager.currentTransaction();
			boolean txActive = tx.isActive();
			// In COMMIT mode the commit below would also commit the caller's pending changes, so a
			// dirty active transaction is refused.
			if (transactionHandling.equals(TransactionHandling.COMMIT)
					&& txActive
					&& objectManager.currentTransaction().isDirty()) {
				throw new IllegalStateException(
					"cannot upload ruleset template to database while user transaction is ongoing"
				);
			}
			// The name comes from the lower-cased object name, e.g. "Rules" gives
			// "ruleSet_rules_".
			ObjectSet persistentOS = objectManager.getOSR().getInstance("TGEB",
				"ruleSet_" + configRuleSet.getPOID().getObjectName().toLowerCase() + "_",
				ObjectSet.OpMode.REPLICA,
				ObjectSet.VersioningModel.DEFAULT,
				null);
			String rcid = PooledPublisher.getInstance(objectManager.getContext()).getRCID();
			configRuleSet.getObjectSet().copyToNew((EarlyBoundObject) configRuleSet, persistentOS,
				configRuleSet.getPOID().getName(), rcid, null);
			// there is only one root object
			theTemplate = (RuleSet) persistentOS.getKeySet().iterator().next();
			// The attachment hook runs before makePersistent and commit, so its objects exist when
			// the rule set is stored.
			createDocumentAttachments(theTemplate);
			// if applicable make the new rule set persistent
			if (transactionHandling.equals(TransactionHandling.MAKE_PERSISTENT)) {
				objectManager.makePersistent(theTemplate);
			}
			if (transactionHandling.equals(TransactionHandling.COMMIT)) {
				objectManager.makePersistent(theTemplate);
				// Reaching this point with an active transaction means it was clean, so only the
				// new rule set is committed.
				objectManager.currentTransaction().commit();
				// Restarts the caller's transaction so it is active again after this method
				// returns.
				if (txActive) {
					// restart pending transaction...
					tx.begin();
				}
			}
		} else {
			// rule set having same name exists in database and is equally advanced, so
			// use the persistent object stored in the database
			POID<RuleSet> ruleSetPOIDInDB = ruleSetPOIDsInDB.iterator().next();
			// The first stored match is returned and no copy is made.
			theTemplate = objectManager.getObjectById(ruleSetPOIDInDB);
		}
		// delete the object set that is no longer needed;
		os.remove();
		setResult(theTemplate);
	}

	/**
	 * Create a set of initialized DocumentLinks for the rule set template
	 * instance being constructed from a TGEB, so that formating information can
	 * be propagated to the emission of the report being produced in a user-set
	 * document format.
	 * <p>
	 * This method has typically to be overriden by any subclass as the
	 * document content may be different.
	 */
	protected void createDocumentAttachments(RuleSet ruleSetTemplate) throws IOException {

	}

	/**
	 * Create a DocumentContent instance holding the data read from the given
	 * URI and link it to the given rule set template via a DocumentReference
	 * and a DocumentLink.
	 */
	protected void create(URI uri, RuleSet ruleSetTemplate, String id)
		throws FileNotFoundException, IOException {
		if (uri == null) {
			// A null URI is rejected before any object is created.
			throw new ParameterNullException("file");
		}
		// All three objects are clustered with the template under ids derived from id, e.g.
		// "style", "style.ref" and "style.link".
		DocumentContent documentContent = ObjectManager.createClusteredObject(DocumentContent.class, ruleSetTemplate, id);
		// For "file:/tmp/a.css" this stores "/tmp/a.css".
		documentContent.setLocalFileName(uri.getSchemeSpecificPart());
		try (InputStream inputStream = uri.toURL().openStream()) {
			try (ByteArrayOutputStream dataStream = new ByteArrayOutputStream()) {
				FileHelper.copyInputStream(inputStream, dataStream);
				// The size is the number of bytes actually read from the URI.
				documentContent.setSize(dataStream.size());
				documentContent.setData(dataStream.toByteArray());
			}
		}
		DocumentReference documentReference = ObjectManager.createClusteredObject(
			DocumentReference.class, ruleSetTemplate, id + ".ref");
		documentReference.setContent(documentContent);
		DocumentLink documentLink = ObjectManager.createClusteredChildObject(
			DocumentLink.class, ruleSetTemplate, id + ".link");
		documentLink.setLinkedTo(documentReference);
	}
}
