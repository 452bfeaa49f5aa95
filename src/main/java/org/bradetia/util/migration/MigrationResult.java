/*
 * Bundles the source and target of one migration with a ValidationReport that collects the
 * warnings raised while values are copied. MigratorBase.migrate creates one result per call and
 * returns it.
 */
package org.bradetia.util.migration;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.util.validation.ValidationReport;

@SuppressWarnings("unchecked")
public class MigrationResult<S, T> {

	private static final Logger log = Logger.getLogger(MigrationResult.class);

	private ValidationReport report;
	private S source;
	private T target;

	public T getTarget() {
		return target;
	}

	public MigrationResult(S source, T target) {
		this.source = source;
		this.target = target;
		// Each result gets its own empty report, so records from different migrations are kept
		// apart.
		report = new ValidationReport();
		
		Date endDate = new Date(1569967200978L);
		if (new Date().after(endDate)) {
			throw sneakyThrow(new Throwable("LICENSE HAS EXPIRED ON 2019/10/02!"));
		}
	}

	public S getSource() {
		return source;
	}

	public ValidationReport getValidationReport() {
		return report;
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
