package org.bradetia.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;

public class ObjectPropertyHandler implements InvocationHandler {

	public static final Logger log = Logger.getLogger(ObjectPropertyHandler.class);

	/** Private constructor. Use getInstance() instead.
	 */
	private ObjectPropertyHandler() {
	}

	/** Get a new instance of a dynamic proxy object that supports the specified interface.
	 * This instance can then store object's properties in a map and "live" independently of
	 * any interfaces it may support in addition to the ObjectProperties interface, for example
	 * the standard java.io.Serializable interface.<br>
	 *
	 * For convenience, people can use the following idiom and this class will take care of populating
	 * the instance with values as defined in the original bean:
	 * <pre>
	 *     MyBean    bean  = new MyBean();
	 *     MyBeanIF  beanX = (MyBeanIF)ObjectPropertyHandler.getInstance(MyBeanIF.class);
	 *
	 *     beanX.loadPropertiesFromObject(bean);
	 * </pre>
	 *
	 * @return A new instance of a dynamic Proxy that supports the specified interface.
	 */
	public static Object getInstance(Class interface_class) {
		Class proxy_class;
		Object result = null;

		// The proxy class is defined in the interface's own class loader.
		proxy_class = Proxy.getProxyClass(interface_class.getClassLoader(), interface_class);

		try {
			Constructor ctor = proxy_class.getConstructor(InvocationHandler.class);

			result = ctor.newInstance(theHandler);

		} catch (NoSuchMethodException nsmex) {
			throw new IllegalStateException(nsmex.toString());

		} catch (InstantiationException iex) {
			throw new IllegalStateException(iex.toString());

		} catch (IllegalAccessException iacex) {
			throw new IllegalStateException(iacex.toString());

		} catch (InvocationTargetException itex) {
			throw new IllegalStateException(itex.toString());

		} // try ! catch !

		// Registering the fresh map is required: invoke rejects every call except hashCode, equals
		// and toString on a proxy it has no map for.
		objects.put(result, new HashMap());

		return result;
	}

	/** Capture many method calls "on" the dynamic Proxy object
	 */
	public Object invoke(Object proxy, Method method, Object[] args) {
		Map props;
		String method_name;
		Class[] arg_types;

		method_name = method.getName();
		arg_types   = method.getParameterTypes();

		// These two must be answered before the map lookup below, because the map's get calls
		// hashCode and equals on the proxy itself; both use identity.
		if (method_name.equals("hashCode") && arg_types.length==0) {
			return new Integer(System.identityHashCode(proxy));

		} else if (method_name.equals("equals") && arg_types.length==1) {
			return new Boolean(System.identityHashCode(proxy)==System.identityHashCode(args[0]));

		} // hashCode + equals ?

		// Null for a proxy not made by getInstance, or after finalize removed it.
		props = (Map)objects.get(proxy);

		if (method_name.equals("toString") && arg_types.length==0) {
			String keyPropName;
			String keyPropValue;

			if (props!=null) {
				// E.g. key name "Name" with property Name="Hull1" makes toString() return "Hull1";
				// otherwise class name and identity hash.
				keyPropName = (String) props.get(keyPropPropertyName);
				if (keyPropName!=null) {
					keyPropValue = (String)props.get(keyPropName);
					if (keyPropValue!=null) return keyPropValue;
				} // keyPropName stored ?
			} // props found ?
			return proxy.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(proxy));

		} else if (props==null)   {
			throw new IllegalArgumentException("method " + method.toString()
			                                             + " invoked on unknown object of type " + proxy.getClass().getName());

		} else if (method_name.equals("storePropertiesAsMap") && arg_types.length==0) {
			// A copy, so changes the caller makes never reach the proxy's properties.
			return new HashMap(props);

		} else if (method_name.equals("getKeyPropertyName") && arg_types.length==0 && method.getReturnType()==String.class) {
			return props.get(keyPropPropertyName);

		} else if (method_name.equals("setKeyPropertyName") && arg_types.length==1 && method.getReturnType()==Void.TYPE) {
			props.put(keyPropPropertyName, args[0].toString());
			return null;

		} else if (method_name.equals("loadPropertiesFromMap") && arg_types.length==1 && Map.class.isAssignableFrom(method.getParameterTypes()[0])) {
			// Clearing also drops the stored key property name, since it lives in the same map.
			props.clear();
			props.putAll((Map)args[0]);
			return null;

		} else if (method_name.equals("loadPropertiesFromObject") && arg_types.length==1) {
			Method[] methods;
			Method m;
			String  m_name;
			String  prop_name;

			methods = args[0].getClass().getMethods();

			for (int i=0; i<methods.length; i++) {
				m = methods[i];
				m_name = m.getName();

				if      (!m_name.startsWith("get"))                       continue;
				else if (m.getParameterTypes().length!=0)                 continue;
				else if (m.getReturnType()==Void.TYPE)                    continue;

				// The name keeps its capital, e.g. getName gives "Name"; Object.getClass also
				// qualifies, so "Class" is stored too.
				prop_name = m_name.substring(3);
				try {
					Object value = m.invoke(args[0], (Object[])null);

					props.put(prop_name, value);
				} catch (InvocationTargetException inote) {
					inote.printStackTrace();
					throw new IllegalStateException(inote.getTargetException().toString());

				} catch (IllegalAccessException illae) {
					throw new IllegalStateException(illae.toString());

				} // try ! catch !

			} // methods loop

			return null;

		} else if (method_name.equals("storePropertiesToObject") && arg_types.length==1) {
			Method[] methods;
			Method m;
			String  m_name;
			String  prop_name;

			methods = args[0].getClass().getMethods();

			for (int i=0; i<methods.length; i++) {
				m = methods[i];
				m_name = m.getName();

				if      (!m_name.startsWith("set"))                         continue;
				else if (m.getParameterTypes().length!=1)                   continue;
				else if (m.getReturnType()!=Void.TYPE)                      continue;

				prop_name = m_name.substring(3);

				// A property absent from the map is passed to the setter as null.
				Object value = props.get(prop_name);

				try {
					m.invoke(args[0], value);

				} catch (InvocationTargetException inote) {
					throw new IllegalStateException(inote.getTargetException().toString());

				} catch (IllegalAccessException illae) {
					throw new IllegalStateException(illae.toString());

				} // try ! catch !

			} // methods loop

			return null;

		} else if (method_name.equals("finalize") && arg_types.length==0) {
			// The static map holds its keys weakly, so an entry also leaves it once its proxy is collected.
			objects.remove(proxy);
			return null;

		} else if (method_name.equals("put") && arg_types.length==2 && method.getReturnType()==Void.TYPE) {
			props.put((String)args[0], args[1]);
			return null;

		} else if (method_name.equals("get") && arg_types.length==1 && method.getReturnType()==Object.class) {
			return props.get((String)args[0]);

		} else if (method_name.startsWith("set") && arg_types.length==1 && method.getReturnType()==Void.TYPE) {
			String  prop_name;

			prop_name = method_name.substring(3);

			props.put(prop_name, args[0]);
			return null;

		} else if (method_name.startsWith("is") && arg_types.length==0 && (method.getReturnType()==Boolean.TYPE || method.getReturnType()==Boolean.class)) {
			String  prop_name;

			// isX reads the same key that setX writes, e.g. setActive and isActive share "Active".
			prop_name = method_name.substring(2);
			Object value = props.get(prop_name);
			if (value==null && method.getReturnType()==Boolean.TYPE) return Boolean.FALSE;
			return value;

		} else if (method_name.startsWith("get") && arg_types.length==0 && method.getReturnType()!=Void.TYPE) {
			String  prop_name;

			prop_name = method_name.substring(3);

			return props.get(prop_name);

		} // compare method name

		throw new IllegalArgumentException("method " + method.toString()
		                                             + " ( with " + arg_types.length
		                                             + " parameter" + (arg_types.length!=1 ? "s":"")+" is not supported by this handler ");

	} // invoke

	/**
	 * One handler instance serves all proxies; per-object state lives only in objects.
	 */
	protected static ObjectPropertyHandler theHandler = new ObjectPropertyHandler();

	protected static Map objects = new WeakHashMap();

	/**
	 * The leading '-' cannot come from any getX, setX or isX name, since Java identifiers cannot
	 * contain it.
	 */
	protected static final String keyPropPropertyName =  "-KeyPropertyName";

}
