package org.bradetia.util.poi;

/**
 * The context in which a {@link CellTextReader} reads its cells.
 */
public class CellContext {
}
