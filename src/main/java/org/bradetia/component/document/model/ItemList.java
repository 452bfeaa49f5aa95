/*
 * Base for item lists that hold a style and their list items, and the varargs constructors link
 * each item back to the list that owns it.
 */
package org.bradetia.component.document.model;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class ItemList extends Block{

    private static final Logger log = Logger.getLogger( ItemList.class );
    public final Style style;
    public final List<ListItem> items;

    public static enum Style {BULLETED, CALLOUT, LABELED, NUMBERED}

    /**
     * Keeps the given list as is and, unlike the varargs constructor, does not call setList on the
     * items.
     */
    public ItemList( Style style, String id, List<ListItem> items ) {
        super( id );
        this.style = style;
        this.items = items;
    }

    public ItemList( Style style, String id, ListItem... items ) {
        // Passes a null title on to the titled constructor.
        this(style, id, null, items);
    }

    public ItemList( Style style, String id, Text title, ListItem... items ) {
        super( id, title );
        this.style = style;
        this.items = Arrays.asList( items );
        // Gives each item a back-reference to this list.
        for (ListItem item : items) {
            item.setList( this );
        }
    }

    public Style getStyle() {
        return style;
    }

}
