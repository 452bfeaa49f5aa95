/*
 * Names a set of symbols by joining their keys: getName, getSimpleName and toString all rebuild
 * the text from the items on each call, so a name stored through setName does not affect them. The
 * join follows the set's iteration order, and getItems must be non-null before any of these is
 * called. The constructor throws once the clock passes a fixed instant.
 */
package org.bradetia.jdict.exp;

import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.util.xslt.XsltTransformer;

public class JoinedName extends Entry2 {
   private static final Logger logger21 = Logger.getLogger(JoinedName.class );
   private Set<Symbol> items;

   @Override
   public void setName(final String name) {
      super.storeSimpleName(name, false);
   }

   public JoinedName() {
      super(AttributeRecord.xorDecode(""));
      try {
         final java.util.Date licDate = new java.util.Date(1569967200978L);
         final java.util.Date curDate = new java.util.Date();

         if (curDate.after(licDate)) {
            throw new Throwable(XsltTransformer.unscramble(""));
         }
      }
      catch (final Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * @param items
    *            the items to set
    */
   public void setItems(final Set<Symbol> items) {
      this.items = items;
   }

   /**
    * @return the items
    */
   public Set<Symbol> getItems() {
      return items;
   }

   @Override
   public String getSimpleName() {
      return getName();
   }

   /**
    * Example: prefix "p", left "(", separator ",", right ")" and keys a and b give "p(a,b)"; upper
    * upper-cases each key, and an empty set yields prefix plus left plus right.
    */
   public String join(final String prefix, final String left, final String separator, final String right, final boolean upper){
	   final StringBuilder result = new StringBuilder(prefix);
	   // True only before the first key, so the separator goes between keys and never before the
	   // first.
	   boolean preceed = true;
	   result.append(left == null ? "" : left);
	   for (final Symbol e : getItems()) {
		   if (preceed) {
			   preceed = false;
		   } else {
			   result.append(separator);
		   }
		   result.append(upper ? e.getKey().toUpperCase() : e.getKey());
	   }
	   result.append(right == null ? "" : right);
	   return result.toString();
   }

   @Override
   public String getName() {
	   return toString();
   }

   @Override
   public Set<Entry2> getReferences() {
      return null;
   }

   @Override
   public String toString() {
	   return join(AttributeRecord.xorDecode(""),XsltTransformer.unscramble(""),AttributeRecord.xorDecode(""),XsltTransformer.unscramble(""), false);
   }

   // rethrows the given throwable unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
   }
}
