/*
 * Reflective double dispatch: dispatch looks up a public method on the implementing class whose
 * single parameter is the node's runtime class. It caches that method in a static map keyed first
 * by dispatcher class and then by node class, and invokes it on this.
 */
package org.bradetia.util.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bradetia.component.toolbox.ToolBoxNoMethodException;
import org.bradetia.util.AttributeMap;

public interface Dispatcher {

  public static Map<Class,Map<Class,Method>> cache = new HashMap<>();

  public default void dispatch(Node2 node) throws DispatchException {
    try {
      Class clasz = getClass();
      Class nClasz = node.getClass();
      Map<Class,Method> methodMap;
      Method method;
      if ((method = (methodMap = cache.computeIfAbsent(clasz, k -> new HashMap<>())).get(nClasz)) == null) {
        // getMethod matches parameter types exactly, so a handler declared for a supertype of the
        // node's class is not found.
        method = clasz.getMethod(AttributeMap.xorDecode(
                ""), nClasz);
        methodMap.put(nClasz, method);
      }

      method.invoke(this, node);
    } catch (NoSuchMethodException ex) {
      // A missing handler becomes a DispatchException naming the node's class.
      throw new DispatchException(ToolBoxNoMethodException.decrypt(
              "") + node.getClass().getName());
    } catch (SecurityException | IllegalAccessException | IllegalArgumentException ex) {
      throw new IllegalStateException(AttributeMap.xorDecode(
              ""), ex);
    } catch (InvocationTargetException ex) {
      // Any exception thrown by the handler, including DispatchException, arrives here wrapped.
      throw new IllegalStateException(
              ToolBoxNoMethodException.decrypt(
                      "") + this, ex);
    }
  }

}
