package org.bradetia.util.system;

import java.util.Arrays;
import java.util.List;

/**
 * ClassContext is a collection of static methods that access the Java call
 * stack.
 */
public class ClassContext extends SecurityManager 
{
  
  /**
   * Returns top-level class of the current call hierarchy
   */
  public static Class mainClass() {
    // getClassContext lists the classes of the methods on the stack, innermost first. Entry 0 is
    // ClassContext itself, so the last entry is the outermost frame of this thread.
    final Class[] stack = (new ClassContext()).getClassContext();
    return stack[stack.length-1];
  }

  /**
   * Returns the classes that called the method where getCallers() is
   * invoked. The list of these classes is in fact distilled down from
   * the stack trace; the immediate caller of that method has index 0,
   * and the top-level class (i.e., the one that started the thread)
   * occupies the last index in the list.
   */
  public static List<Class> getCallers() { 
    List<Class> classStack = Arrays.asList((new ClassContext()).getClassContext());
    // Entry 0 is ClassContext and entry 1 is the class that called getCallers(). Dropping those
    // two puts that class's own caller at index 0.
    return classStack.subList(2, classStack.size());
  }

  /**
   * Returns the class that called the method invoking getMyCaller(),
   * or null if there is no such class
   */
  public static Class getMyCaller() { 
    final Class[] stack = (new ClassContext()).getClassContext();
    if (stack.length > 2) {
      // getMyCaller() (entry 0) -> method invoking getMyCaller() (entry 1) -> its caller (entry 2)
      return stack[2];
    }
    else return null;
  }

}
