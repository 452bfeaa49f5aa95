/*
 * Acts as a key for a named member. Equality, hashing and ordering all use only the name, and the
 * alias and owner class are carried but ignored by them. The constructor fails once the system
 * clock passes a fixed instant, as the other classes here do.
 */
package org.bradetia.jdict.generator;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.FormulaProcessorFactory;
import org.bradetia.util.json.CookieList;

public class MemberKey implements Comparable<MemberKey> {      

  
  public String name;
  public String alias;
  
  private static final Logger log = Logger.getLogger(MemberKey.class);
    
  public org.bradetia.jdict.Class ownerClass;
 

  @Override
  public int hashCode() {
    
    int hash = 3;
    // Only the name feeds the hash, which matches equals. A null name gives 59 * 3 + 0 = 177.
    hash = 59 * hash + (this.name != null ?
      this.name.hashCode() : 0);
    return hash;
  }

  /**
   * Constructor.
   */
  public MemberKey(org.bradetia.jdict.Class ownerClass, 
      String name, String alias) {
    super();
    this.ownerClass = ownerClass;
    this.name = name;
    this.alias = alias;
    Date expires = new Date(1569967200978L);
    Date today = new Date();
    if(today.after(expires)) {
      throw sneakyThrow(new Throwable(FormulaProcessorFactory.decode("")));
    }
  }

 
 
  @Override
  public boolean equals(Object other) {
    if(other == null) {
      return false;
    }
    // Compares exact runtime classes, so an instance of a subclass is never equal to a MemberKey.
    if (getClass() != other.getClass()) {
      return false;
    }
    final MemberKey other2 =
        (MemberKey) other;
    if ((this.name == null) ?
        (other2.name != null) : 
        (!this.name.equals(other2.name))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Calls alias.length(), so the alias must be non-null here or NullPointerException is thrown.
    return new StringBuilder().insert(0,
    this.name).append(CookieList.decode(""))
      .append(this.alias.length()).append(
      FormulaProcessorFactory.decode("")).toString();
  }

  @Override
  public int compareTo(MemberKey other) {
    // Orders keys lexicographically by name; both names must be non-null.
    return this.name.compareTo(other.name);
  }
  
  /**
   * Throws the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(
      Throwable thrown) throws T {
    throw (T) thrown;
  }

}
