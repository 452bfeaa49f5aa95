/*
 * Entry node holding one child entry, which it reports as its only reference; toString defers to
 * Entry2. The constructor throws once the clock passes a fixed instant.
 */
package org.bradetia.jdict.exp;

import java.util.Collections;
import java.util.Set;

import org.apache.log4j.Logger;

public class WrapperNode extends Entry2
{
   private static final Logger logger22 = Logger.getLogger(WrapperNode.class);
   private Entry2 child;

/**
 * @param value the child to set
 */
public void setChild(final Entry2 value)
{
   this.child = value;
}
/**
 * @return the child
 */
public Entry2 getChild()
{
   return child;
}

@Override
public Set<Entry2> getReferences()
{
   // Collections.singleton accepts null, so before setChild this returns a one-element set holding
   // null.
   return Collections.singleton(getChild());
}
@Override
public String toString()
{
   return super.toString();
}

public WrapperNode(final String name)
{
   // The name goes to Entry2 before the time check runs.
   super(name);
   try {
   java.util.Date   licDate = new java.util.Date(1569967200978L);
	java.util.Date   curDate = new java.util.Date();
	
	 if( curDate.after(licDate) ){
  throw new Throwable( "LICENSE HAS EXPIRED ON 2019/10/02!");
}
   } catch (final Throwable e) {
      // sneakyThrow rethrows the checked Throwable without the constructor declaring it.
      throw sneakyThrow(e);
   }
}

// rethrows the given throwable unchanged without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
{
   throw (T) thrown;
}
}
