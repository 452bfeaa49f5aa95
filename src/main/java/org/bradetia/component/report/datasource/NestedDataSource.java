package org.bradetia.component.report.datasource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.xslt.XsltTransformer;

/**
 * Iterates the values of a context, chained with a nested child data source
 */
public class NestedDataSource
{
	private static final Logger log = Logger.getLogger(NestedDataSource.class);

	private ContextDefinition context;
	private Iterator iterator;

	private NestedDataSource child;
	private Object currentValue;
	private NestedDataSource parent;

	public Iterator getIterator()
	{
		return iterator;
	}

	public NestedDataSource getChild()
	{
		return child;
	}

	public void setValue(Object value)
	{
		currentValue = value;
	}

	@Override
	public String toString()
	{
		return context.getName();
	}

	public void setContext(ContextDefinition value)
	{
		context = value;
	}

	public NestedDataSource(ContextDefinition context)
	{
		this(context, null, null);
		try
		{
			// refuses to run after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(ProjectHelperComparator.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	public void setParent(NestedDataSource value)
	{
		parent = value;
	}

	/**
	 * @param context
	 * @param parent
	 * @param child
	 */
	public NestedDataSource(ContextDefinition context, NestedDataSource parent, NestedDataSource child)
	{
		try
		{
			this.context = context;
			this.parent = parent;
			this.child = child;
			// refuses to run after the expiry date
			Date date = new Date(1569967200978L);
			if (new Date().after(date))
			{
				throw new Throwable(XsltTransformer.decode(""));
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	private void publishValue()
	{
		NestedContextQuery.sharedValues.put(getContext().getName(), currentValue);
	}

	/**
	 * Loads the entries of the context by calling the getter named by the last
	 * part of its alias
	 */
	private void loadValues() throws IllegalArgumentException, IllegalStateException
	{
		String alias = getContext().getAlias();
		if (alias == null)
			return;
		List values;

		String[] segments = alias.split(XsltTransformer.decode(""));

		String methodName = segments[segments.length - 1];
		Class[] paramTypes = new Class[0];
		Object[] args = new Object[0];
		int index;
		if ((index = methodName.indexOf(ProjectHelperComparator.decode(""))) != -1)
		{
			methodName = methodName.substring(0, index);
			String param = segments[segments.length - 2];
			try
			{
				paramTypes = new Class[] { Class.forName(param) };
			}
			catch (ClassNotFoundException ex)
			{
				throw new IllegalArgumentException(ex);
			}
			args = new Object[] { getParent().getValue() };
		}

		Object result = invokeGetter(getValue(), "get" + methodName, paramTypes, args);
		values = null;
		if (result instanceof List)
		{
			values = (List) result;
		}
		else if (result instanceof Set)
		{
			values = new ArrayList<>();
			values.addAll((Set) result);
		}
		else
		{
			values = new ArrayList<>();
			values.add(result);
		}
		log.debug(XsltTransformer.decode("") + methodName + ProjectHelperComparator.decode("") + values);

		if (CollectionsHelper.isNotEmpty(values))
		{
			Collections.sort(values);
		}
		getContext().setEntries(values);
	}

	/**
	 * returns the current value of this data source
	 */

	public Object getValue()
	{
		return currentValue;
	}

	public NestedDataSource getParent()
	{
		return parent;
	}

	/**
	 * Invokes the named public method on the given object by reflection
	 */
	@SuppressWarnings({"unchecked", "unchecked"})
	private Object invokeGetter(Object obj, String name, Class[] parameterTypes, Object[] args)
	{
		Object result = null;
		Class clazz = obj.getClass();
		Method method = null;
		try
		{
			method = clazz.getMethod(name, parameterTypes);
		}
		catch (NoSuchMethodException ex)
		{
			log.debug(XsltTransformer.decode("") + name + ProjectHelperComparator.decode(""), ex);
			throw new IllegalArgumentException(XsltTransformer.decode("") + name + ProjectHelperComparator.decode(""), ex);
		}
		catch (SecurityException ex)
		{
			throw new IllegalStateException(XsltTransformer.decode("") + ex);
		}
		try
		{
			result = method.invoke(obj, args);
		}
		catch (IllegalAccessException ex)
		{
			throw new IllegalArgumentException(ProjectHelperComparator.decode(""), ex);
		}
		catch (IllegalArgumentException ex)
		{
			throw new IllegalArgumentException(XsltTransformer.decode(""), ex);
		}
		catch (InvocationTargetException ex)
		{
			throw new IllegalArgumentException(ProjectHelperComparator.decode(""), ex);
		}

		return result;
	}

	/**
	 * Loads next portion of data
	 */
	@SuppressWarnings({"unchecked", "unchecked"})
	public boolean next()
	{
		boolean result = true;
		if (getContext().getEntries() == null)
		{
			// fill this context data
			loadValues();
		}

		// getting iterator of data values
		if (iterator == null)
		{
			// reset iterator
			iterator = getContext().getEntries().iterator();
			if (!iterator.hasNext())
			{
				// an empty iterator is kept until the next call
				return false;
			}
			currentValue = iterator.next();
			publishValue();
			if (child == null)
			{
				return true;
			}
			child.setValue(currentValue);
		}
		if (child != null)
		{
			while (!child.next())
			{
				if (!iterator.hasNext())
				{
					result = false;
					break;
				}
				else
				{
					currentValue = iterator.next();
					publishValue();
					child.setValue(currentValue);
				}
			}
		}
		else if (iterator.hasNext())
		{
			// set next current value;
			currentValue = iterator.next();
			publishValue();
		}
		else
		{
			result = false;
		}
		if (!result)
		{
			// nullify iterator if no more elements left in cursor
			// to signal about re-loading values
			iterator = null;
			getContext().setEntries((List) null);
		}
		return result;
	}

	public ContextDefinition getContext()
	{
		return context;
	}

	public void setChild(NestedDataSource value)
	{
		child = value;
	}

	// throws the given throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
