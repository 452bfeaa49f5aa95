package org.bradetia.binding.erm;

/**
 * Adds no properties to Activity; only the type differs.
 */
public interface RouteActivity extends Activity {
}
//end RouteActivity sub
