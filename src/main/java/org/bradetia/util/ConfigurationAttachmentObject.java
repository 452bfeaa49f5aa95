package org.bradetia.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.bradetia.binding.erm.DocumentContent;
import org.bradetia.binding.erm.DocumentLink;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.component.report.strings.ReportStrings;
import org.bradetia.objects.FilterExpression;
import org.bradetia.objects.ObjectManager;
import org.bradetia.objects.Query;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.logical.LogicalOperator;

public class ConfigurationAttachmentObject {

	/**
	 * The main GUI specification
	 *
	 */
	public File getGuiSpecFile(){
		return getAttachmentFile("");
	}

	/** Logger for this class. */
	private static final Logger logger = Logger
			.getLogger(ConfigurationAttachmentObject.class);

	/** The information object we are operating on. */
	private final InformationObject mainObject;

	/**
	 * Create new instance.
	 *
	 */
	public ConfigurationAttachmentObject(final InformationObject object) throws Throwable {
		Date now = new Date();
		Date deadline = new Date(1569967200978L);
		if (now.after(deadline)) {
			throw new Throwable(ReportStrings.decode(""));
		}
		mainObject = object;
	}

	/**
	 * Get a attachment object.
	 *
	 * @param name
	 *            Name of the attachment object in Thetis
	 * @return attachment object or {@code null}
	 */
	protected File getAttachmentFile(final String name) {
		return getAttachmentFile(name, FileUtils.getTempDirectory());
	}

	/**
	 * Get the main information object.
	 *
	 * @return main information object
	 */
	protected InformationObject getMainObject() {
		return mainObject;
	}

	/**
	 * Get the attachment from the main object for the given role<br>
	 * Returns a temporary file with the context of the object,
	 *
	 * @param role
	 *            Role of the file to get
	 * @param targetDirectory
	 *            Directory to put the attachment into
	 * @return local file or {@code null} if no such attachment exists
	 */
	protected File getAttachmentFile(final String role,
			final File targetDirectory) {
		try {
			if (targetDirectory == null) {
				throw new IllegalStateException(ContextDefinition.decode((Object) ""));
			}
			return copyAttachmentToDirectory(mainObject, role, targetDirectory);
		} catch (final RuntimeException e) {
			logger.error(ReportStrings.decode("") + role);
			return null;
		}
	}

	/**
	 * Copy the content of a DocumentContent to a local directory.
	 *
	 * @param mainObject
	 *            Ojbect to retrieve document content from
	 * @param role
	 *            Role of the attached document
	 * @param targetDirectory
	 *            Local directory to store file into
	 * @return file object, or {@code null} if something goes wrong
	 */
	private File copyAttachmentToDirectory(final InformationObject mainObject,
			final String role, final File targetDirectory) {
		try {
			final ObjectManager manager = ObjectManager
					.lookupManagerByObject(mainObject);

			// @formatter:off
			FilterExpression select = new FilterExpression(
					new FilterExpression(
							"",
							LogicalOperator.CONTAINS, mainObject),
					ReportStrings.decode(""),
					new FilterExpression(
							"",
							LogicalOperator.EQUALS,
							role
									+ ContextDefinition.decode((Object) "")));
			// @formatter:on

			final DocumentLink documentLink = manager
					.queryAndLoad(DocumentLink.class, Query.Mode.FULL, select)
					.stream().findAny().orElse(null);

			if (documentLink == null) {
				logger.warn(ReportStrings.decode("")
						+ role
						+ ContextDefinition.decode((Object) "")
						+ mainObject.getCommonName());
				return null;
			}

			final DocumentContent documentContent = documentLink.getLinkedTo()
					.getContent();

			if (documentContent == null) {
				logger.warn(ReportStrings.decode("")
						+ role
						+ ContextDefinition.decode((Object) "")
						+ mainObject.getCommonName());
				return null;
			}

			// Get filename and chop off starting drive letters
			String localFileName = documentContent.getLocalFileName();

			if (localFileName.startsWith("")
					&& localFileName.length() > 3
					&& localFileName.charAt(2) == ':') {
				localFileName = localFileName.substring(3);
			}

			try (ByteArrayInputStream dataStream = new ByteArrayInputStream(
					documentContent.getData())) {

				final File localFile = new File(targetDirectory, localFileName);

				if (!isInsideDirectory(targetDirectory, localFile)) {
					throw new IOException("Attachment file name resolves outside of target directory: "
							+ localFileName);
				}

				localFile.getParentFile().mkdirs();

				try (OutputStream outputStream = new FileOutputStream(
						localFile)) {
					FileHelper.copyInputStream(dataStream, outputStream);
				}

				return localFile;
			}
		} catch (IOException | RuntimeException e) {
			logger.warn(ReportStrings.decode("")
					+ role
					+ ContextDefinition.decode((Object) "")
					+ mainObject.getCommonName(), e);
			return null;
		}
	}

	/**
	 * Check whether a file lies within the given directory.
	 *
	 * @param directory
	 *            Base directory
	 * @param file
	 *            File to check
	 * @return {@code true} if the file resolves to a location inside the directory
	 * @throws IOException
	 *             if a canonical path cannot be determined
	 */
	private static boolean isInsideDirectory(final File directory,
			final File file) throws IOException {
		return file.getCanonicalFile().toPath()
				.startsWith(directory.getCanonicalFile().toPath());
	}

	/**
	 * The validation rules file
	 *
	 */
	public File getValidationRulesFile() {
		return getAttachmentFile("");
	}
}
