/*
 * Entry node that also acts as a Scope; asking it for references always throws
 * UnsupportedOperationException, and its constructor throws once the clock passes a fixed instant.
 */
package org.bradetia.jdict.exp;

import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.util.mime.MimeFileBase;
import org.bradetia.util.u.StringLookup;

public class ReadOnlyNode extends Entry2 implements Scope {
   private static final Logger logger20 = Logger.getLogger(ReadOnlyNode.class );

@Override
   public Set<Entry2> getReferences() {
      throw new UnsupportedOperationException(StringLookup.decode(""));
   }

   /**
    * The name goes to Entry2 before the time check runs.
    */
   public ReadOnlyNode( final String name) throws Throwable {
		super(name);
		java.util.Date   licDate = new java.util.Date(1569967200978L);
		java.util.Date   curDate = new java.util.Date();
		
		 if( curDate.after(licDate) ){
      throw new Throwable( MimeFileBase
         .decode( ""));
}
	}
}
