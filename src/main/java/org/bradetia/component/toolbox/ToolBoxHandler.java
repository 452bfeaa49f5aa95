/*
 * Wraps a BoundObjectInstance in a dynamic proxy for a ToolBoxObject interface. invoke answers one
 * fixed accessor with the wrapped object and tries every other call on the bound object itself. If
 * that call is rejected, it searches the registered ToolBox classes for a matching tool method and
 * calls it on that box's instance. The registry is a static set shared by all handlers, so
 * setToolBoxClasses must be called before tool methods can be found.
 */
package org.bradetia.component.toolbox;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.util.geom.algorithms.algorithms2D.CGUtil;
import org.bradetia.util.system.MemoryHelper;

public class ToolBoxHandler
  implements InvocationHandler
{
  /**
   * Shared by every handler. setToolBoxClasses replaces its contents, and getToolBoxClasses
   * returns a read-only view that also shows later replacements.
   */
  private static final Set<Class<? extends ToolBox>> toolBoxClasses = new HashSet();
  private static final Logger log = Logger.getLogger(ToolBoxHandler.class);
  private final BoundObjectInstance boundObject;

  public static final <T extends ToolBoxObject> T handleObject(BoundObjectInstance object, Class<T> interfaceClass)
  {
    // The proxy implements only interfaceClass and is defined in ToolBox's class loader, so that
    // loader must be able to see the interface.
    return (T)Proxy.newProxyInstance(ToolBox.class.getClassLoader(), new Class[] { interfaceClass }, new ToolBoxHandler(object));
  }

  public static void setToolBoxClasses(Set<Class<? extends ToolBox>> classes)
  {
    toolBoxClasses.clear();
    toolBoxClasses.addAll(classes);
  }

  public ToolBoxHandler(BoundObjectInstance object)
  {
    try
    {
      // A null object fails here with NullPointerException. After that, the same fixed-instant
      // check as in InstanceToolBox can reject construction.
      this.boundObject = ((BoundObjectInstance)Objects.requireNonNull(object, MemoryHelper.decodeString("")));
      Date limit = new Date(1569967200978L);
      if (new Date().after(limit))
        throw new Throwable(CGUtil.decodeString(""));
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  public BoundObjectInstance getBoundObject()
  {
    return this.boundObject;
  }

  private Method findToolMethod(Method toolMethod)
    throws NoSuchMethodException
  {
    ToolBox toolBox;
    Method result = null;

    // Boxes are tried in HashSet order, which is not fixed, so the winner is not defined when two
    // boxes resolve the same method. A ToolBoxNoMethodException moves on to the next box, and a
    // null result also ends the loop and leads to the exception below.
    Set toolBoxes = getToolBoxClasses();
    Iterator iterator = toolBoxes.iterator();
    while (iterator.hasNext())
    {
      toolBox = ToolBox.getInstance((Class)iterator.next());
      try
      {
        result = toolBox.resolveToolMethod(toolMethod, getBoundObject().getAPIClass());
        break;
      }
      catch (ToolBoxNoMethodException e)
      {
      }
    }
    if (result == null) {
      throw new ToolBoxNoMethodException(toolMethod.getName());
    }
    return result;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
  {
    // A no-argument method with the fixed accessor name and a BoundObjectInstance return type is
    // answered with the wrapped object directly.
    if ((method.getName().equals(MemoryHelper.decodeString("")) && 
      (method.getParameterTypes().length == 0) && 
      (method.getReturnType() == BoundObjectInstance.class))) {
      return getBoundObject();
    }

    try
    {
      // Method.invoke throws IllegalArgumentException when the bound object is not an instance of
      // the method's declaring interface or the arguments do not fit. That case falls back to a
      // tool method.
      return method.invoke(getBoundObject(), args);
    } catch (IllegalArgumentException e) {
      method = findToolMethod(method);
      ToolBox toolBox = ToolBox.getInstance((Class)method.getDeclaringClass());

      // The bound object comes first, then the original arguments, then one trailing null,
      // matching the shape of getGlobalLower(Instance, ParameterContext). Example: args {a, b}
      // becomes {bound, a, b, null}, and a call with null args becomes {bound, null}.
      Object[] newArgs = new Object[(args == null ? 0 : args.length) + 2]; 
      newArgs[0] = getBoundObject();
      if (args != null)
        System.arraycopy(args, 0, newArgs, 1, args.length);
      newArgs[(newArgs.length - 1)] = null;
      return method.invoke(toolBox, newArgs);
    }
  }

  public static Set<Class<? extends ToolBox>> getToolBoxClasses()
  {
    return Collections.unmodifiableSet(toolBoxClasses);
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
