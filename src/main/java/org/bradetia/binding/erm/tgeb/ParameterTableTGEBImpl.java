/*
 * Extends the parameter-set entity with a rows list of NestedKeyValue. It follows the same
 * proxy-or-field pattern as the other entity classes: getRows always reads by the name "rows"
 * through getGenericAttribute. setRows either resolves a collection through
 * CollectionsHelper.deepCopy and resolvePOIDs, or resolves a reference path, then hands the result
 * to the generic store for a proxy or assigns the field otherwise. Reflective writes are refused
 * once the object is committed. Each constructor delegates to ParameterSetTGEBImpl and then fails
 * construction if the system clock is past one fixed instant.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.NestedKeyValue;
import org.bradetia.binding.erm.ParameterTable;
import org.bradetia.jdict.DictionaryLauncher;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.CollectionsHelper;

  public class ParameterTableTGEBImpl extends ParameterSetTGEBImpl
    implements ParameterTable
  {
    /**
     * Written only by the non-proxy branches of setRows, with either null or the list produced by
     * resolvePOIDs or resolveRefPath.
     */
    protected List<NestedKeyValue> rows;

    /**
     * Protected form taking the concrete class from the caller. After super it runs the time check
     * shared by every constructor here.
     */
    protected ParameterTableTGEBImpl( final ObjectSet espace,
                                      final Class maClasse,
                                      final String nomAttribut ) {
      super( espace, maClasse, nomAttribut );
      // The check throws when the current time is later than maDate. The catch routes that
      // Throwable, or any failure from decodeString, through rethrow, so it leaves the constructor
      // unchecked after super has already run.
      try {
        // Epoch milliseconds for java.util.Date. after is a strict comparison, so a clock exactly
        // at this instant still constructs.
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( ObjectNotLoadedException.decodeString( "" ) );
      } catch (final Throwable e) {
        // "throw rethrow(e)" tells the compiler the constructor cannot complete normally here.
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl form with class, POID and attribute name. Only the class supplying the decoded
     * message differs from its siblings.
     */
    protected ParameterTableTGEBImpl( final ObjectSetImpl espace,
                                      final Class maClasse,
                                      final POID idRef,
                                      final String nomAttribut ) {
      super( espace, maClasse, idRef, nomAttribut );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( DictionaryLauncher.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Plain reflective read with no committed check, so values stay readable after commit.
     */
    @Override
    protected Object readFromField( final Field field )
                                                       throws IllegalAccessException {
      return field.get( this );
    }

    /**
     * Passes an existing ParameterTable and the attachment flag to the parent constructor before
     * the clock check.
     */
    public ParameterTableTGEBImpl( final ObjectSet objSet,
                                   final ParameterTable parameterTable,
                                   final boolean isAttachedObject ) {
      super( objSet, parameterTable, isAttachedObject );

      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( DictionaryLauncher.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Public POID form with the class fixed to ParameterTable.class.
     */
    public ParameterTableTGEBImpl( final ObjectSet espace, final POID idRef ) {
      super( espace, ParameterTable.class, idRef );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( ObjectNotLoadedException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Protected class-plus-POID form for subclasses.
     */
    protected ParameterTableTGEBImpl( final ObjectSet espace,
                                      final Class maClasse,
                                      final POID idRef ) {
      super( espace, maClasse, idRef );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( DictionaryLauncher.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Builds from a display name, with the class fixed to ParameterTable.class.
     */
    public ParameterTableTGEBImpl( final ObjectSet objSet, final String displayName ) {
      super( objSet, ParameterTable.class, displayName );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( DictionaryLauncher.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Passes a POID and a type string, with the class fixed to ParameterTable.class.
     */
    public ParameterTableTGEBImpl( final ObjectSet objSet, final POID oid, final String type ) {
      super( objSet, ParameterTable.class, oid, type );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( ObjectNotLoadedException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Same as the previous form, but subclasses choose the class.
     */
    protected ParameterTableTGEBImpl( final ObjectSet objSet,
                                      final Class clazz,
                                      final POID oid,
                                      final String type ) {
      super( objSet, clazz, oid, type );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( DictionaryLauncher.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Forwards display name, source table, language string and attachment flag in one call.
     */
    public ParameterTableTGEBImpl( final ObjectSet objSet,
                                   final String displayName,
                                   final ParameterTable parameterTable,
                                   final String langage,
                                   final boolean objetAssocieReel ) {
      super( objSet, displayName, parameterTable, langage, objetAssocieReel );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( ObjectNotLoadedException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Public domain form with two attribute-name strings and the class fixed to
     * ParameterTable.class.
     */
    public ParameterTableTGEBImpl( final ObjectSet espace,
                                   final String domaineAppartenance,
                                   final String nomAttribut,
                                   final String nomAttribut_1 ) {
      super( espace, domaineAppartenance, ParameterTable.class, nomAttribut, nomAttribut_1 );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( ObjectNotLoadedException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Protected ObjectSet version of the domain form for subclasses.
     */
    protected ParameterTableTGEBImpl( final ObjectSet espace,
                                      final String domaineAppartenance,
                                      final Class maClasse,
                                      final String nomAttribut,
                                      final String nomAttribut_1 ) {
      super( espace, domaineAppartenance, maClasse, nomAttribut, nomAttribut_1 );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( DictionaryLauncher.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl overload of the public domain form.
     */
    public ParameterTableTGEBImpl( final ObjectSetImpl espace,
                                   final String domaineAppartenance,
                                   final String nomAttribut,
                                   final String nomAttribut_1 ) {
      super( espace, domaineAppartenance, ParameterTable.class, nomAttribut, nomAttribut_1 );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( ObjectNotLoadedException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl overload of the protected domain form.
     */
    protected ParameterTableTGEBImpl( final ObjectSetImpl espace,
                                      final String domaineAppartenance,
                                      final Class maClasse,
                                      final String nomAttribut,
                                      final String nomAttribut_1 ) {
      super( espace, domaineAppartenance, maClasse, nomAttribut, nomAttribut_1 );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( DictionaryLauncher.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl form taking only a class and an attribute name.
     */
    protected ParameterTableTGEBImpl( final ObjectSetImpl espace,
                                      final Class maClasse,
                                      final String nomAttribut ) {
      super( espace, maClasse, nomAttribut );

      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( ObjectNotLoadedException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl class-plus-POID form.
     */
    protected ParameterTableTGEBImpl( final ObjectSetImpl espace,
                                      final Class maClasse,
                                      final POID idRef ) {
      super( espace, maClasse, idRef );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( DictionaryLauncher.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl overload of the public POID constructor.
     */
    public ParameterTableTGEBImpl( final ObjectSetImpl espace, final POID idRef ) {
      super( espace, ParameterTable.class, idRef );

      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( ObjectNotLoadedException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl form adding an attribute name to the POID.
     */
    public ParameterTableTGEBImpl( final ObjectSetImpl espace,
                                   final POID idRef,
                                   final String nomAttribut ) {
      super( espace, ParameterTable.class, idRef, nomAttribut );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( DictionaryLauncher.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl name-only public constructor.
     */
    public ParameterTableTGEBImpl( final ObjectSetImpl espace, final String nomAttribut ) {
      super( espace, ParameterTable.class, nomAttribut );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( ObjectNotLoadedException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    @Override
    protected void assignToField( final Field field, final Object value )
                                                                         throws IllegalAccessException {
      // Once committed, any reflective write throws ObjectCommittedException, with a message
      // naming the field and getObjId() between two decoded fragments. Otherwise Field.set stores
      // the value directly.
      if (isCommitted())
        throw new ObjectCommittedException(
                                           new StringBuilder()
                                                             .insert( 0, ObjectNotLoadedException.decodeString( "" ) )
                                                             .append( field.getName() )
                                                             .append( DictionaryLauncher.decodeString( "" ) )
                                                             .append( this.getObjId() )
                                                             .toString() );
      field.set( this, value );
    }

    @Override
    public List<NestedKeyValue> getRows() {
      // Passing the raw List.class makes the result an unchecked List. Elements that are not
      // NestedKeyValue surface only when a caller reads them.
      return getGenericAttribute( List.class, "rows" );
    };

    @Override
    public void setRows( final Collection nestedKeyValues ) {
      // The proxy branch stores under Collection.class, while getRows reads under List.class. Both
      // use the name "rows", and the value stored is the List built from the argument.
      if (isProxy()) {
        this.setGenericAttribute( Collection.class,
                                  "rows",
                                  (List<NestedKeyValue>) this.resolvePOIDs( "rows",
                                                                            CollectionsHelper
                                                                                             .deepCopy( nestedKeyValues,
                                                                                                        List.class ) ) );
        return;
      };
      // A null argument clears the field without calling deepCopy or resolvePOIDs. Any other
      // collection is first turned into a List by CollectionsHelper.deepCopy, then its references
      // are resolved under the name "rows" before assignment.
      this.rows = nestedKeyValues != null
                                          ? (List<NestedKeyValue>) this.resolvePOIDs( "rows",
                                                                                      CollectionsHelper
                                                                                                       .deepCopy( nestedKeyValues,
                                                                                                                  List.class ) )
                                          : null;
    };

    @Override
    public void setRows( final POID idObjetCibleAssociation,
                          final String cheminObjetType ) {
      if (isProxy()) {
        // The reference path is resolved through resolveRefPath from the target id and type path,
        // and the result is cast to a List before storing.
        this.setGenericAttribute( Collection.class,
                                  "rows",
                                  (List<NestedKeyValue>) this.resolveRefPath( "rows",
                                                                              idObjetCibleAssociation,
                                                                              cheminObjetType ) );
        return;
      }
      // Non-proxy twin of the branch above. A resolved value that is not a List fails the cast
      // before the field changes.
      this.rows = (List<NestedKeyValue>) this.resolveRefPath( "rows", idObjetCibleAssociation, cheminObjetType );
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow( final Throwable thrown ) throws T {
      // The erased cast lets any Throwable, checked or not, leave unchanged. The RuntimeException
      // return type only supports the "throw rethrow(e)" form in the constructors.
      throw (T) thrown;
    }
  }
