/*
 * Holds an ordered run of inline items in which Strings carry the characters and Marker,
 * Instruction and TextLink values mark formatting, breaks and links. Each add path checks every
 * element's type before storing it, and length counts only String characters, which getUnderlineOf
 * uses to build a matching underline.
 */
package org.bradetia.component.document.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class Text implements Iterable<Object>{
    private static final Logger log = Logger.getLogger( Text.class );
    private final List<Object> items = new ArrayList<>();
    /**
     * -1 means not yet computed. length() recomputes the value on every call and keeps the latest.
     */
    private int length = -1;

    public Text( Object... elements ) {
        // With no arguments the list stays empty; a null element fails the type check and throws
        // IllegalArgumentException.
        if (elements.length>0) addAll( elements );
    }

    public List<Object> getItems() {
        return items;
    }

    private void addAll( Object... elements ) {
        addAll( Arrays.asList( elements ) );
    }

    public boolean addAll( int index, Collection c ) {
        // The whole collection is checked before anything is inserted, so one bad element leaves
        // the list unchanged.
        if ( c.stream().anyMatch( e -> !( e instanceof String ) && !( e instanceof Marker ) && !( e instanceof Instruction ) && !( e instanceof TextLink )) ) {
            throw new IllegalArgumentException( "invalid item in collection " + c );
        }
        return items.addAll( index, c );
    }

    public boolean addAll( Collection c ) {
        if ( c.stream().anyMatch( e -> !( e instanceof String ) && !( e instanceof Marker ) && !( e instanceof Instruction ) && !( e instanceof TextLink )) ) {
            throw new IllegalArgumentException( "invalid item in collection " + c );
        }
        return items.addAll( c );
    }

    public void add( int index, Object e ) {
        if ( !( e instanceof String ) && !( e instanceof Marker ) && !( e instanceof Instruction ) && !( e instanceof TextLink )) {
            throw new IllegalArgumentException( "invalid item " + e );
        }
        items.add( index, e );
    }

    public boolean add( Object e ) {
        if ( !( e instanceof String ) && !( e instanceof Marker ) && !( e instanceof Instruction ) && !( e instanceof TextLink ) ) {
            throw new IllegalArgumentException( "invalid item " + e );
        }
        return items.add( e );
    }

    public static Text Text( Object... e ) {
        return new Text( e );
    }

    public int length() {
        // Only String items add to the sum, so Text("ab", Marker.BOLD, "cde") has length 5.
        length = items.stream().filter( e -> e instanceof String ).mapToInt( e -> ((String) e).length() ).reduce( 0, Integer::sum );
        return length;
    }

    public Text getUnderlineOf( String lineStr ) {
        // rightPad repeats lineStr and cuts it to the text length, so "=" over length 5 gives
        // "=====" and "-=" gives "-=-=-".
        String line = StringUtils.rightPad( "", length(), lineStr );
        return Text( line );
    }

    @Override
    public Iterator<Object> iterator( ) {
        // The wrapper does not override remove, so the default Iterator.remove throws
        // UnsupportedOperationException.
        return new Iterator<Object>() {
            private final Iterator delegate = items.iterator();

            public boolean hasNext() {
                return delegate.hasNext();
            }

            public Object next() {
                return delegate.next();
            }
        };
    }

    public enum Marker {
        BOLD( "*" ), EMPHASIZED( "_" ), NORMAL( "" ), MONOSPACED( "+" ), LITERALLY( "`" ),
        /**
         * MONOSPACED and SECT4 share the symbol "+".
         */
        SECT0( "=" ), SECT1( "-" ), SECT2( "~" ), SECT3( "^" ), SECT4( "+" ),
        ANCHOR( "[[...]]" ), LINK( "<<...>>" );
        private final String symbol;

        Marker( String symbol ) {
            this.symbol = symbol;
        }

        public String getSymbol() {
            return symbol;
        }
    }

    public enum Instruction {PAGE_BREAK}

}
