/*
 * Wraps either an information directory or an X.500 entry as a principal and resolves the owning
 * directory from whichever one was supplied; each constructor throws once the current time passes
 * a fixed cutoff.
 */
package org.bradetia.directory.auth;

import java.util.Date;

import org.bradetia.component.report.ReportGeneratorFactory;
import org.bradetia.directory.DirectoryEntry;
import org.bradetia.directory.InformationDirectory;
import org.bradetia.directory.schema.X500PrincipalEntry;
import org.bradetia.security.BasicPrincipal;
import org.bradetia.util.json.JSONArray;

public class DirectoryPrincipal extends BasicPrincipal {

   InformationDirectory directory = null;
   X500PrincipalEntry entry = null;

   public DirectoryPrincipal(InformationDirectory anInformationDirectory) {
      super(JSONArray.decodeText(""));
      this.directory = anInformationDirectory;
      // construction is refused after the build's expiry date
      if( new Date().after( new Date( 1569967200978L ) ) )
         throw sneakyThrow( new Throwable( ReportGeneratorFactory.decodeLiteral("") ) );
   }

   public DirectoryPrincipal( X500PrincipalEntry entry ) {
      super( entry.getDN() );
      this.entry = entry;
      // construction is refused after the build's expiry date
      if( new Date().after( new Date( 1569967200978L ) ) )
         throw sneakyThrow( new Throwable( JSONArray.decodeText("") ) );
   }

   public X500PrincipalEntry getEntry() {
      return entry;
   }
   public InformationDirectory getDirectory() {
      // A principal built from an entry takes its directory from that entry, which must then be a
      // DirectoryEntry or the cast fails; otherwise the directory given to the other constructor
      // is returned.
      if( entry == null )
         return directory;
      else
         return ((DirectoryEntry) entry).getInfoDir();
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
      // Declared to return RuntimeException so callers can write throw sneakyThrow(...); it never
      // returns.
      throw (T) thrown;
   }
}
