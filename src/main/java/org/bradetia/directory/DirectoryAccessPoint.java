/*
 * Answers mode, application, revision and target queries from one shared static descriptor, and
 * takes its context name from the inherited project name. Its poll does nothing, and its
 * constructor ignores every argument, only comparing the clock with a fixed expiry instant and
 * throwing without a declaration once that instant has passed.
 */
package org.bradetia.directory;

import java.io.IOException;
import java.util.Date;

import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;

public class DirectoryAccessPoint extends AdapterAccessPointBase implements Publisher {

	/**
	 * Static and not final, so every instance shares it, and reassigning it changes what all the
	 * getters return.
	 */
	public static AdapterDescriptor descriptor = new PublisherDescriptor();
	
	public AdapterType getMode() {
		return descriptor.getMode();
	}

	public String getApplication() {
		return descriptor.getApplication();
	}

	public String getContextName() {
		return getProjectName();
	}

	public String getApplicationRevision() {
		return descriptor.getApplicationRevision();
	}

	public void poll(InformationDirectory informationDirectory, Context context)
			throws IOException, DirectoryException {

	}

	public String getRevision() {
		return descriptor.getRevision();
	}
	
	public DirectoryAccessPoint(String connectionName, String connectionType,
			String adapterClass, String adapterName, String adapterRevision,
			Context target, String POID) {
		try {
			// refuse to run after the expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry)) {
				throw new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable thrown) {
			// sneakyThrow always throws itself; the throw here only satisfies the compiler.
			throw sneakyThrow(thrown);
		}
	}

	public String getTarget() throws DirectoryException {
		return descriptor.getTarget();
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
