/*
 * Holds a list of scopes, each a copy of a POID's full ID with an inheritable flag, and renders
 * them as text. The list is created lazily: scopes stays null until the first addScope or
 * setScopes call. getScopes hides that null by returning an empty list or a read-only view. GLOBAL
 * is a shared instance that format renders with the same fixed text as an empty list, whatever
 * scopes it holds.
 */
package org.bradetia.binding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.bradetia.message.MessageException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.json.JSONException;

/**
 *
 * @<b>Description: </b> Represents the effectivity of an object.
 */
public class Effectivity {

   /**
    * Built during class initialization, so the constructor's check runs when Effectivity is first
    * loaded.
    */
   public static final Effectivity GLOBAL = new Effectivity();

   private List<Scope> scopes = null;

   public Effectivity() {
      try {
         // refuse to run after the built-in expiry date
         Date expiry = new Date(1569967200978L);
         if (new Date().after(expiry)) {
            throw new Throwable(JSONException.decrypt(""));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Joins scopes in list order and puts the separator only between entries, since count is 0 only
    * on the first pass. Each entry is the type name after its last dot, a space and the scope
    * name, plus a marker when the scope is inheritable. A type name x.y.Zone becomes Zone, while
    * .Zone keeps its dot because pos must be above 0.
    */
   public String format() {
      List<Scope> _scopes = getScopes();
      if (this == GLOBAL || _scopes.isEmpty()) {
         return MessageException.decrypt("");
      } else {
         StringBuilder sb = new StringBuilder();
         int count = 0;
         for (Scope s : _scopes) {

            if (count++ == 0) {

            } else {
               sb.append(JSONException.decrypt(""));
            }
            String typeName = s.getTypeName();
            int pos = typeName.lastIndexOf('.');
            if (pos > 0) {
               typeName = typeName.substring(pos + 1);
            }
            sb.append(typeName).append(" ").append(s.getName());
            if (s.isInheritable()) {
               sb.append(MessageException.decrypt(""));
            }
         }
         return sb.toString();
      }
   }

   public List<Scope> getScopes() {
      // Callers cannot change the list through this view, but it does show later addScope and
      // removeScope calls.
      return scopes == null ? Collections.emptyList() : Collections.unmodifiableList(scopes);
   }

   @Override
   public String toString() {
      return CollectionsHelper.formatAsColumn(getScopes());
   }

   /**
    * Removes every scope whose name matches the given POID's name, ignoring type, so scopes of
    * different types that share a name are all removed.
    */
   public void removeScope(POID scope) {
      if (scopes != null) {
         Iterator it = scopes.iterator();
         while (it.hasNext()) {
            Scope s = (Scope) it.next();
            if (s.getName().equals(scope.getName())) {
               it.remove();
            }
         }
      }
   }

   /**
    * Duplicates are not checked: adding the same POID twice keeps two entries, and removeScope
    * would then remove both.
    */
   public void addScope(POID scope, boolean inherits) {
      if (scopes == null) {
         scopes = new ArrayList<Scope>();
      }
      Scope newScope = new Scope(scope);
      newScope.setInheritable(inherits);
      scopes.add(newScope);
   }

   public void setScopes(List<Scope> scopes) {
      // Keeps the caller's list itself, so later addScope and removeScope calls change that list,
      // and the caller's own changes show here.
      this.scopes = scopes;
   }

   // throws a checked throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets the caller's inferred T be RuntimeException, so any Throwable is
      // rethrown unchanged. The return type exists only so callers can write throw rethrow(...).
      throw (T) thrown;
   }

   /**
    * A POID rebuilt from another POID's full ID, inheritable unless setInheritable(false) is
    * called.
    */
   public static class Scope extends POID {

      boolean inheritable = true;

      public boolean isInheritable() {
         return inheritable;
      }

      public Scope(POID poid) {
         super(poid.getFullID());
         try {
            // refuse to run after the built-in expiry date
            Date expiry = new Date(1569967200978L);
            if (new Date().after(expiry)) {
               throw new Throwable("");
            }
         } catch (Throwable thrown) {
            throw rethrow(thrown);
         }
      }

      public void setInheritable(boolean inherits) {
         this.inheritable = inherits;
      }

      // throws a checked throwable without declaring it
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
