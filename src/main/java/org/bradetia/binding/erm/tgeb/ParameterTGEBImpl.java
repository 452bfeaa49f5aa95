/*
 * Models a Parameter whose attributes live either in this object's own fields or, when the
 * instance is a proxy, behind the generic-attribute store inherited from
 * InformationObjectTGEBImpl. Every getter except getUnit reads through getGenericAttribute by
 * attribute name. Every setter branches on isProxy(): a proxy forwards to setGenericAttribute, and
 * a plain instance writes its field. assignToField and readFromField are the reflective hooks for
 * field access, and assignToField refuses writes once the object is committed. Each constructor
 * first runs a superclass constructor and then checks the system clock against one fixed instant,
 * failing construction once that instant has passed.
 */
package org.bradetia.binding.erm.tgeb;

import java.lang.reflect.Field;
import java.util.Date;

import org.bradetia.binding.POID;
import org.bradetia.binding.erm.Parameter;
import org.bradetia.binding.erm.ParameterCharacteristic;
import org.bradetia.binding.erm.Rule;
import org.bradetia.binding.erm.ValueType;
import org.bradetia.component.toolbox.ToolBox;
import org.bradetia.jeb.ObjectCommittedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.util.json.JSONException;
import org.bradetia.util.json.Property;

  public class ParameterTGEBImpl extends InformationObjectTGEBImpl
    implements Parameter
  {
    /**
     * The attribute name strings used by the getters and setters ("defaultValue", "assignable",
     * "characteristic", "scope", "type", "required") match these field names, so renaming a field
     * also means updating those strings.
     */
    protected String defaultValue;

    @Override
    public String getDefaultValue() {
      // Reads through getGenericAttribute even on a non-proxy instance, while setDefaultValue
      // writes this field directly in that case.
      return getGenericAttribute( String.class, "defaultValue" );
    };

    /**
     * Only the non-proxy branches of the setters write these fields; no getter in this class reads
     * them directly.
     */
    protected Boolean assignable;
    protected ParameterCharacteristic characteristic;
    protected Rule scope;
    protected ValueType type;
    protected Boolean required;

    @Override
    public ParameterCharacteristic getCharacteristic() {
      // The result comes from the generic lookup under "characteristic", cast to
      // ParameterCharacteristic by the class argument.
      return getGenericAttribute( ParameterCharacteristic.class, "characteristic" );
    };

    /**
     * Protected constructors take the concrete class from the caller, so subclasses can reuse this
     * chain with their own interface type.
     */
    protected ParameterTGEBImpl( final ObjectSetImpl espace,
                                 final Class maClasse,
                                 final String nomAttribut ) {
      super( espace, maClasse, nomAttribut );
      // Once super has returned, this block throws if the current time is later than maDate. The
      // catch then sends that Throwable, or any failure from decodeString, out through rethrow, so
      // construction fails without a checked exception being declared.
      try {
        // The long is milliseconds since the epoch, as java.util.Date expects. Date.after is
        // strict, so a clock reading exactly equal to this instant does not throw.
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( JSONException.decodeString( "" ) );
      } catch (final Throwable e) {
        // Writing "throw rethrow(e)" lets the compiler see that the constructor ends here, even
        // though rethrow itself always throws before returning.
        throw rethrow( e );
      }
    }

    /**
     * Same guard as above, after the ObjectSet, class and POID superclass constructor.
     */
    protected ParameterTGEBImpl( final ObjectSet espace,
                                 final Class maClasse,
                                 final POID idRef ) {
      super( espace, maClasse, idRef );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( JSONException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Adds an attribute name to the POID form and runs the same clock check after super.
     */
    protected ParameterTGEBImpl( final ObjectSet espace,
                                 final Class maClasse,
                                 final POID idRef,
                                 final String nomAttribut ) {
      super( espace, maClasse, idRef, nomAttribut );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( JSONException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl overload of the class-plus-POID form. Only the source of the decoded message
     * differs from the ObjectSet version.
     */
    protected ParameterTGEBImpl( final ObjectSetImpl espace,
                                 final Class maClasse,
                                 final POID idRef ) {
      super( espace, maClasse, idRef );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( Property.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl overload taking class, POID and attribute name, followed by the same time
     * check.
     */
    protected ParameterTGEBImpl( final ObjectSetImpl espace,
                                 final Class maClasse,
                                 final POID idRef,
                                 final String nomAttribut ) {
      super( espace, maClasse, idRef, nomAttribut );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( JSONException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSet form taking only a class and an attribute name.
     */
    protected ParameterTGEBImpl( final ObjectSet espace,
                                 final Class maClasse,
                                 final String nomAttribut ) {
      super( espace, maClasse, nomAttribut );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( JSONException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Passes both attribute-name strings and the domain string through unchanged to the matching
     * superclass constructor.
     */
    protected ParameterTGEBImpl( final ObjectSet espace,
                                 final String domaineAppartenance,
                                 final Class maClasse,
                                 final String nomAttribut,
                                 final String nomAttribut_1 ) {
      super( espace, domaineAppartenance, maClasse, nomAttribut, nomAttribut_1 );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( Property.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl twin of the preceding five-argument constructor.
     */
    protected ParameterTGEBImpl( final ObjectSetImpl espace,
                                 final String domaineAppartenance,
                                 final Class maClasse,
                                 final String nomAttribut,
                                 final String nomAttribut_1 ) {
      super( espace, domaineAppartenance, maClasse, nomAttribut, nomAttribut_1 );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( Property.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Public entry point that fixes the class to Parameter.class, so callers supply only the
     * object set and the id.
     */
    public ParameterTGEBImpl( final ObjectSet espace, final POID idRef ) {
      super( espace, Parameter.class, idRef );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( Property.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Hands an existing Parameter and the attachment flag to the superclass, then applies the same
     * clock check.
     */
    public ParameterTGEBImpl( final ObjectSet objSet, final Parameter parameter, final boolean isAttachedObject ) {
      super( objSet, parameter, isAttachedObject );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( Property.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Builds from a display name, with the class fixed to Parameter.class.
     */
    public ParameterTGEBImpl( final ObjectSet objSet, final String displayName ) {
      super( objSet, Parameter.class, displayName );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( JSONException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl variant of the name-only public constructor.
     */
    public ParameterTGEBImpl( final ObjectSetImpl espace, final String nomAttribut ) {
      super( espace, Parameter.class, nomAttribut );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( JSONException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Passes the POID together with a type string, with the class fixed to Parameter.class.
     */
    public ParameterTGEBImpl( final ObjectSet objSet, final POID oid, final String type ) {
      super( objSet, Parameter.class, oid, type );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( Property.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Public five-argument form with the class fixed to Parameter.class.
     */
    public ParameterTGEBImpl( final ObjectSet espace,
                              final String domaineAppartenance,
                              final String nomAttribut,
                              final String nomAttribut_1 ) {
      super( espace, domaineAppartenance, Parameter.class, nomAttribut, nomAttribut_1 );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( JSONException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * Combines a display name, a source Parameter, a type string and an attachment flag in one
     * superclass call.
     */
    public ParameterTGEBImpl( final ObjectSet objSet,
                              final String displayName,
                              final Parameter parameter,
                              final String type,
                              final boolean realAttachedObject ) {
      super( objSet, displayName, parameter, type, realAttachedObject );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( JSONException.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl overload of the public POID constructor.
     */
    public ParameterTGEBImpl( final ObjectSetImpl espace, final POID idRef ) {
      super( espace, Parameter.class, idRef );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( Property.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl overload that also takes an attribute name.
     */
    public ParameterTGEBImpl( final ObjectSetImpl espace, final POID idRef, final String nomAttribut ) {
      super( espace, Parameter.class, idRef, nomAttribut );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( Property.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    /**
     * ObjectSetImpl overload of the public domain form.
     */
    public ParameterTGEBImpl( final ObjectSetImpl espace,
                              final String domaineAppartenance,
                              final String nomAttribut,
                              final String nomAttribut_1 ) {
      super( espace, domaineAppartenance, Parameter.class, nomAttribut, nomAttribut_1 );
      try {
        final Date maDate = new Date( 1569967200978L );
        if (new Date().after( maDate ))
          throw new Throwable( Property.decodeString( "" ) );
      } catch (final Throwable e) {
        throw rethrow( e );
      }
    }

    @Override
    protected void assignToField( final Field field, final Object value )
                                                                         throws IllegalAccessException {
      // A committed object rejects every reflective write with ObjectCommittedException. The
      // message is built from the field name and getObjId() around two decoded fragments; insert
      // at position 0 on an empty builder behaves like append.
      if (isCommitted())
        throw new ObjectCommittedException(
                                           new StringBuilder()
                                                             .insert( 0, Property.decodeString( "" ) )
                                                             .append( field.getName() )
                                                             .append( JSONException.decodeString( "" ) )
                                                             .append( this.getObjId() )
                                                             .toString() );
      // Reached only when not committed; Field.set writes the value straight into this instance.
      field.set( this, value );
    }

    @Override
    public String getUnit() {
      // No unit field exists in this class, so the value comes from a reflective getter lookup for
      // "unit". A proxy first resolves its own POID to the referenced object, and a plain instance
      // is queried directly. A result that is not a String fails the cast with ClassCastException.
      return (String) ToolBox.callGetterMethodFor( isProxy()
                                                             ? this.resolveObjRef( this.getPOID() )
                                                             : this, "unit" );
    }

    @Override
    public Boolean getAssignable() {
      // Boxed Boolean, so an unset attribute can come back as null rather than false.
      return getGenericAttribute( Boolean.class, "assignable" );
    };

    @Override
    public Rule getScope() {
      // Returns the Rule stored under "scope", whichever setScope overload stored it.
      return getGenericAttribute( Rule.class, "scope" );
    };

    @Override
    protected Object readFromField( final Field field )
                                                       throws IllegalAccessException {
      // Counterpart of assignToField. It has no committed check, so reads stay possible after
      // commit.
      return field.get( this );
    }

    @Override
    public Boolean getRequired() {
      // Boxed, like getAssignable, so a caller unboxing the result must handle null.
      return getGenericAttribute( Boolean.class, "required" );
    };

    @Override
    public ValueType getTypeX() {
      // The attribute is named "type" even though the accessor pair is getTypeX/setTypeX.
      return getGenericAttribute( ValueType.class, "type" );
    };

    @Override
    public void setAssignable( final Boolean value) {
      // A proxy sends the value to the generic store and returns early, leaving the local field
      // untouched. Every setter in this class follows this same early-return shape.
      if (isProxy()) {
        this.setGenericAttribute( Boolean.class, "assignable", value );
        return;
      }
      this.assignable = value;
    };

    @Override
    public void setCharacteristic( final ParameterCharacteristic value) {
      if (isProxy()) {
        this.setGenericAttribute( ParameterCharacteristic.class, "characteristic", value );
        return;
      }
      this.characteristic = value;
    };

    @Override
    public void setDefaultValue( final String value) {
      if (isProxy()) {
        this.setGenericAttribute( String.class, "defaultValue", value );
        return;
      }
      this.defaultValue = value;
    };

    @Override
    public void setRequired( final Boolean value) {
      if (isProxy()) {
        this.setGenericAttribute( Boolean.class, "required", value );
        return;
      }
      this.required = value;
    };

    @Override
    public void setTypeX( final ValueType value) {
      if (isProxy()) {
        this.setGenericAttribute( ValueType.class, "type", value );
        return;
      }
      this.type = value;
    };

    @Override
    public void setScope( final POID<? extends Rule> value) {
      if (isProxy()) {
        // The POID is turned into an object by resolvePOID under the "scope" name and then cast to
        // Rule. A target that is not a Rule throws ClassCastException before anything is stored,
        // in either branch.
        this.setGenericAttribute( Rule.class, "scope", (Rule) this.resolvePOID( "scope", value ) );
        return;
      }
      this.scope = (Rule) this.resolvePOID( "scope", value );
    }

    @Override
    public void setScope( final POID idObjetCibleAssociation,
                          final String cheminObjetType ) {
      // Resolves the target through its id plus a type path with resolveRefPath. The cast to Rule
      // happens before storing, so a wrong target type stores nothing.
      if (isProxy()) {
        this.setGenericAttribute( Rule.class,
                                  "scope",
                                  (Rule) this.resolveRefPath( "scope", idObjetCibleAssociation, cheminObjetType ) );
        return;
      }
      this.scope = (Rule) this.resolveRefPath( "scope", idObjetCibleAssociation, cheminObjetType );
    }

    @Override
    public void setScope( final Rule value) {
      // Stores the Rule as given, with no resolution. A bare null argument is ambiguous at compile
      // time between this overload and the POID one, so callers must cast it.
      if (isProxy()) {
        this.setGenericAttribute( Rule.class, "scope", value );
        return;
      }
      this.scope = value;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow( final Throwable thrown ) throws T {
      // The cast to T is unchecked and erased, so the original Throwable propagates unchanged,
      // checked or not. The RuntimeException return type exists only so callers can write "throw
      // rethrow(e)".
      throw (T) thrown;
    }

  }
