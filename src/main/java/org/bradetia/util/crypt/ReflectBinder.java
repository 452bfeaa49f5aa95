/*
 * Implements Binder with Java reflection in two phases. bindMethod and bindField load a class by
 * name, look up a public Method or Field, and pack it into a MethodCall or FieldRef; invoke and
 * fetch later run it, unwrapping Handle targets and arguments to their current values and storing
 * the result in the handle's value. A handle's value is first a type name, which guides later
 * bindings, and after it runs it holds the real result. A handle must therefore be replayed before
 * any handle that takes it as a target or argument.
 */
package org.bradetia.util.crypt;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.OIDException;
import org.bradetia.objects.NamedValue;

/**
 * <p>A Binder that binds and invokes methods and fields through reflection.
 *
 * 
 */
public class ReflectBinder implements Binder
{
    static Logger log = Logger.getLogger(ReflectBinder.class);

    public ReflectBinder()
    {
        // Construction throws once the system clock passes a fixed instant.
        if(new Date().after(new Date(1569967200978L))){ throw sneakyThrow(new Throwable(OIDException.xorDecode("")));}
    }

    protected Method findMethod(Class c, String name, Class[] params) throws NoSuchMethodException
    {
        Method m = null;
        
        try
        {
            // getMethod finds only public methods, inherited ones included, with exactly these
            // parameter classes.
            m = c.getMethod(name, params);
        }
        catch (NoSuchMethodException e)
        {
            // The array is rewritten in place, so the caller's array also ends up holding the
            // replaced types.
            for (int i = 0; i < params.length; i++)
            {
                Class fqn = params[i];

                if (fqn.equals(Double.class))
                {
                    params[i] = Double.TYPE;
                }
                else if (fqn.equals(Float.class))
                {
                    params[i] = Float.TYPE;
                }
                else if (fqn.equals(Integer.class))
                {
                    params[i] = Integer.TYPE;
                }
                else if (fqn.equals(Short.class))
                {
                    params[i] = Short.TYPE;
                }
                else if (fqn.equals(Long.class))
                {
                    params[i] = Long.TYPE;
                }
                else if (fqn.equals(Byte.class))
                {
                    params[i] = Byte.TYPE;
                }
                else if (fqn.equals(Boolean.class))
                {
                    params[i] = Boolean.TYPE;
                }
                else if (fqn.equals(Character.class))
                {
                    params[i] = Character.TYPE;
                }
                else if (Collection.class.isAssignableFrom(fqn))
                {
                    // A subtype such as ArrayList becomes Collection, so a method declared to take
                    // Collection matches; one declared with another collection type is still not
                    // found by the retry.
                    params[i] = Collection.class;
                }
                else 
                {
                    // other parameter types are not handled
                    throw new IllegalArgumentException(NamedValue.decodeString("") + fqn.getName());
                }
            }
               
            // This second lookup is the only retry; a NoSuchMethodException here reaches
            // bindMethod, which rethrows it as IllegalStateException.
            m = c.getMethod(name, params);
        }
    
        return m;
    }
    
    /**
     * This will find the method and place it into an instance of MethodCall so
     * that it can be invoked later.
     * 
     * @param targetOrClass either a MethodCall whose value is the name of the
     * class, or the name of the class to load
     */
    @Override
    public MethodCall bindMethod(Object targetOrClass, String methodName, Object parameters[])
    {
        Object returnType;
        Object targetName;
        Object clazz;
        Handle t;

        t = null;
        targetName = null;
        // A String is a class name, used for a static call; any other target must be a MethodCall,
        // and a FieldRef is rejected here even though bindField accepts one.
        if ((targetOrClass instanceof String) == false)
        {
            // this is an instance being passed for us to bind against
            if ((targetOrClass instanceof MethodCall) == false)
            {
                throw new IllegalArgumentException(OIDException.xorDecode("") + targetOrClass.getClass().getName());
            }
        
            t = (Handle)targetOrClass;
            // A null value, such as a handle for a method whose return type name was mapped to
            // null, cannot name a class, so it is refused.
            if (t.value == null)
            {
                throw new IllegalStateException(NamedValue.decodeString(""));
            }

            // The handle itself, not its value, becomes the target, so invoke can read the real
            // object after the earlier call has run.
            targetName = targetOrClass;
            targetOrClass = t.value;
        }

        String className = (String)targetOrClass;
        clazz = null;
        returnType = null;

        try
        {
            // The class comes from the earlier handle's return type name; a primitive type name
            // does not load and ends in IllegalStateException.
            Class c = Class.forName(className);
            clazz = c;

            Handle t2;

            Class mParameters[] = null;
            // Null parameters leave mParameters null, which getMethod treats as an empty parameter
            // list.
            if (parameters != null)
            {
                mParameters = new Class[parameters.length];
                for (int i = 0; i < parameters.length; i++)
                {
                    Object x = parameters[i];
                    // A Handle argument is not known yet, so its value is treated as a type name:
                    // eight fixed strings each select one wrapper class, and any other name is
                    // loaded as a class. A handle whose value is null throws NullPointerException
                    // here.
                    if (x instanceof Handle)
                    {
                        Class c2 = null;

                        t2 = (Handle)x;
                        String className2 = (String)t2.value;
                        if (className2.equals(OIDException.xorDecode(""))
                            )
                        {
                            c2 = Integer.class;
                        }
                        else if (className2.equals(NamedValue.decodeString(""))
                            )
                        {
                            c2 = Long.class;
                        }
                        else if (className2.equals(OIDException.xorDecode(""))
                            )
                        {
                            c2 = Short.class;
                        }
                        else if (className2.equals(NamedValue.decodeString(""))
                            )
                        {
                            c2 = Byte.class;
                        }
                        else if (className2.equals(OIDException.xorDecode(""))
                            )
                        {
                            c2 = Character.class;
                        }
                        else if (className2.equals(NamedValue.decodeString(""))
                            )
                        {
                            c2 = Boolean.class;
                        }
                        else if (className2.equals(OIDException.xorDecode(""))
                            )
                        {
                            c2 = Float.class;
                        }
                        else if (className2.equals(NamedValue.decodeString(""))
                            )
                        {
                            c2 = Double.class;
                        }
                        else 
                        {
                            c2 = Class.forName(className2);
                        }

                        mParameters[i] = c2; 
                    }
                    else
                    {
                        // A plain argument uses its runtime class, so 5 gives Integer.class; if
                        // only foo(int) exists, findMethod's retry narrows Integer to int and
                        // finds it.
                        mParameters[i] = x.getClass();
                    }
                }
            }
            
            Method m = findMethod(c, methodName, mParameters);
            Class rt = m.getReturnType();

            // This name becomes the new handle's first value, so a later binding can use it as the
            // class of its target.
            returnType = rt.getName();

            // A return type name equal to one fixed string is stored as null, and such a handle is
            // then refused as a target by both bind methods.
            if (returnType.equals(OIDException.xorDecode("")))
            {
                returnType = null;
            }

            // The parameters are kept as given, with Handles still in place, so they are resolved
            // at invoke time.
            return new MethodCall(targetName, m, parameters, returnType);
        }
        catch (ClassNotFoundException e)
        {
            // Loading failures are rethrown unchecked, with the method and class names in the
            // message.
            throw new IllegalStateException(NamedValue.decodeString("") + methodName + OIDException.xorDecode("")
                + className + NamedValue.decodeString("") + e);
        }
        catch (NoSuchMethodException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }

    @Override
    public void invoke(MethodCall m) throws Throwable
    {
        String s = "";
        
        Object[] args = m.args;
        if (args != null)
        {
            for (int i = 0; i < args.length; i++)
            {
                Object arg = args[i];
                // handles are replaced by their current values
                if (arg instanceof Handle)
                {
                    Handle t2 = (Handle)arg;
                    arg = t2.value;
                    args[i] = t2.value;
                }
                
                if (s.length() > 1)
                {
                    s += NamedValue.decodeString("") + arg.toString();
                }
                else
                {
                    s += arg.toString();
                }
            }
        }
        
        Object target = m.target;
        // Only a MethodCall target is unwrapped; a null target is passed as is, which
        // Method.invoke ignores for static methods.
        if (target instanceof MethodCall)
        {
            MethodCall t = (MethodCall)target;
            target = t.value;
        }
        
        Method md = m.method;

        try
        {
            Object value = null;

            value = md.invoke(target, args);

            // Method.invoke boxes primitive results and returns null for void methods; the value
            // is stored for later handles to use.
            m.value = value;
        }
        catch (InvocationTargetException e)
        {
            // The wrapper is removed, so the replay caller sees the exception thrown by the
            // invoked method itself.
            throw e.getTargetException();
        }
        catch (IllegalArgumentException e)
        {
            throw e;
        }
    }

    @Override
    public FieldRef bindField(Object targetOrClass, String fieldName)
    {
        Object targetName = null;
        
        // Any Handle is accepted here, a FieldRef included, so field reads can be chained from the
        // result of an earlier field read.
        if ((targetOrClass instanceof String) == false)
        {
            // this is an instance being passed for us to bind against
            if ((targetOrClass instanceof Handle) == false)
            {
                throw new IllegalArgumentException(OIDException.xorDecode("") + targetOrClass.getClass().getName());
            }
        
            Handle t = (Handle)targetOrClass;
            if (t.value == null)
            {
                throw new IllegalStateException(NamedValue.decodeString(""));
            }

            targetName = targetOrClass;
            targetOrClass = t.value;
        }
        
        Object clazz = null;
        Object returnType = null;

        try
        {
            String className = (String)targetOrClass;
            Class c = Class.forName(className);
            clazz = c;
            
            // getField finds only public fields, inherited ones included.
            Field f = c.getField(fieldName);
            Class cc = f.getType();
            // The field's type name becomes the first value, so a later binding can use it as the
            // class of the next target.
            returnType = cc.getName();

            return new FieldRef(targetName, f, returnType);
        }
        catch (ClassNotFoundException e)
        {
            // Both lookup failures are rethrown unchecked with the original message.
            throw new IllegalStateException(e.getMessage());
        }
        catch (NoSuchFieldException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }

    @Override
    public void fetch(FieldRef f) throws Throwable
    {
        Object target = f.target;
        // The Handle must already hold the real object, so the handle that produced it must have
        // been replayed first.
        if (target instanceof Handle)
        {
            Handle t = (Handle)target;
            target = t.value;
        }

        String targetName = "";
        if (target != null)
        {
            targetName = target.getClass().getName();
        }

        // With a null target, Field.get reads a static field, and an instance field throws
        // NullPointerException; primitive values come back boxed.
        f.value = f.field.get(target);
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
