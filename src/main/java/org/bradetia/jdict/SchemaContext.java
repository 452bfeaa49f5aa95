package org.bradetia.jdict;

/**
 * Resolves the (possibly prefixed) type names met in a schema document to dictionary class names.
 */
public interface SchemaContext {

    /**
     * @param name the name as written in the schema
     * @param schemaPrefix the prefix the schema declares for its own namespace
     * @param documentation the schema's documentation text
     * @return the resolved name, or null/empty when it cannot be resolved
     */
    String resolveName(String name, String schemaPrefix, String documentation);
}
