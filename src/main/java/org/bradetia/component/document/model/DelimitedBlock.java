/*
 * Models a titled block that wraps child blocks under one delimiter style, built directly or
 * through static factories that take the same arguments as the constructors.
 */
package org.bradetia.component.document.model;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class DelimitedBlock extends Block {

    private static final Logger log = Logger.getLogger( DelimitedBlock.class );
    public final Style style;
    public final List<Block> blocks;

    public static enum Style {
        /**
         * LISTING, LITERAL and OPEN all carry '-', so the character cannot be mapped back to a
         * single style.
         */
        COMMENT( '/' ), PASSTHROUGH( '+' ), LISTING( '-' ), LITERAL( '-' ),
        SIDEBAR( '*' ), QUOTE( '_' ), EXAMPLE( '=' ), OPEN( '-' );

        public final char c;

        Style( char c ) {
            this.c = c;
        }

    }

    public DelimitedBlock( Style style, Text title, Block... blocks ) {
        super( title );
        this.style = style;
        // Arrays.asList gives a fixed-size list backed by the varargs array, so add or remove on
        // blocks throws UnsupportedOperationException.
        this.blocks = Arrays.asList( blocks );
    }

    public DelimitedBlock( String id, Style style, Text title, Block... blocks ) {
        super( id, title );
        this.style = style;
        this.blocks = Arrays.asList( blocks );
    }

    /**
     * Static factory named like the class that returns a new instance built from the same
     * arguments.
     */
    public static DelimitedBlock DelimitedBlock( Style style, Text title, Block... blocks ) {
        return new DelimitedBlock( style, title, blocks );
    }

    public static DelimitedBlock DelimitedBlock( String id, Style style, Text title, Block... blocks ) {
        return new DelimitedBlock( id, style, title, blocks );
    }

}
