/*
 * Holds one set of connection settings (a mode, a URI, credentials and two POID values) in public
 * final fields that only the constructor assigns. toString renders every field except the
 * password. The constructor fails once the current time is past a fixed instant, and rethrow lets
 * that checked Throwable escape without a throws clause.
 */
package org.bradetia.db;

import java.net.URI;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.directory.ConnectionMode;
import org.bradetia.util.json.CookieList;

class DatabaseStateSaver$1
{
   public final  ConnectionMode mode; // modifiers: public final
   public final  URI uri;  // modifiers: public final
   public final  String username;  // modifiers: public final
   /**
    * The password is left out of toString, so it never appears in the rendered text.
    */
   public final  char[] password;  // modifiers: public final
   public final  POID primaryPoid;  // modifiers: public final
   public final  POID secondaryPoid;  // modifiers: public final

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Inserting at offset 0 of the empty builder acts as a plain append, and the labelled
        // fields then follow in order.
        return builder.insert(0, FormulaProcessorFactory.decodeText("")).append(mode).append(CookieList.decodeString(""))
        .append(uri).append(FormulaProcessorFactory.decodeText("")).append(username).append(CookieList.decodeString("")).
        append(primaryPoid).append(FormulaProcessorFactory.decodeText("")).append(secondaryPoid).append('}').toString();
    }
    
    DatabaseStateSaver$1( ConnectionMode mode,  URI uri,  String username,  char[] password,  POID primaryPoid,  POID secondaryPoid)
    {
        super();
        try {
            this.mode = mode;
            this.uri = uri;
            this.username = username;
            this.password = password;
            this.primaryPoid = primaryPoid;
            this.secondaryPoid = secondaryPoid;
            // The current time is compared against a fixed millisecond instant, and once it is
            // past, construction always fails even though every field was assigned.
            if((new Date()).after((new Date(1585778400457L)))) {
                throw new Throwable(CookieList.decodeString(""));
            }
        } catch (Throwable t) {
            // rethrow passes the Throwable on unwrapped, so it leaves the constructor without
            // being declared.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the compiler accepts the throw. The RuntimeException
        // return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
