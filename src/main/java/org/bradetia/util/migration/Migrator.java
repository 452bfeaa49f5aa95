/*
 * Declares how a source S is migrated into a target T, with or without a collection of option
 * strings.
 */
package org.bradetia.util.migration;

import java.util.Collection;

public interface Migrator<S, T> {
    
	public enum COMPABILITY_TPYE {
		COMPATIBLE, CONVERT, INCOMPATIBLE
	}
	
	public MigrationResult<S, T> migrate(S src, T target) ;
	
	public MigrationResult<S, T> migrate(S src, T target,
			Collection<String> options);

}
