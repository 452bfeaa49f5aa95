package org.bradetia.util.naming;

import java.io.PrintWriter;
import java.util.Date;
import java.util.NoSuchElementException;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.LinkRef;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.spi.NamingManager;

import org.bradetia.dataset.InstanceLoadingException;
import org.bradetia.directory.connect.util.ProductHelperComparator;
import org.bradetia.message.RequestHandle;
import org.bradetia.util.u.StringLookup;

/**
 * This final class represents a RAM based storage system for
 * binding tree structure. Note that this data structure can either be a
 * leaf (terminal node) or an interior node (non-terminal node).
*/
public final class MemoryBinding
	extends Binding
{
	private String relativeName="";
// the default initial capacity
	public static final int INITIAL_CAPACITY=11;
// maximum table size
	public static final int MAX_TABLE_SIZE = 191;
// load factor used to compute the rehash threshold
	public static final float LOAD_FACTOR = 0.75f;
// the parent of this node
	protected MemoryBinding parent;
// hash buckets holding the child bindings
	private BindingEntry[] table;
	private int size;
	private int threshold;

	/**
	 * Construct an empty MemoryBinding with root name ""
	 */
	public MemoryBinding() {
		super("", null);
		table = new BindingEntry[INITIAL_CAPACITY];
		threshold = 8;
		// refuses to run past a fixed expiry date
		Date expiry = new Date(1569967200978L);
		if (new Date().after(expiry))
			throw sneakyThrow(new Throwable(StringLookup.unscramble("")));
	}

	/**
	 * Return a RAM context associated with the root of this binding tree
	 * @return a MemoryContext
	 */
	public Context getContext() {
		return new MemoryContext(this, null);
	}


	/**
	 * Return whether this MBinding is the top (root) of the tree
	 * @return true if this is the MBinding tree root.
	 */
	public boolean isRoot() {
		return parent == null;
	}

	/**
	 * Puts the specified <code>value</code> into the hashtable, using the
	 * specified <code>key</code>.  The <code>value</code> may be retrieved by
	 * calling the <code>get</code> method with a <code>key</code> that is equal
	 * to the original <code>key</code>.
	 *
	 * @param      key     the hashtable key.
	 * @param      value   the value.
	 * @exception  IllegalArgumentException  if the key or value is
	 *               <code>null</code>.
	 * @see     #get(String)
	 */
	public synchronized void put(String key, Object value) {
		BindingEntry entry;

		// Make sure neither the key nor the value is null
		if (key == null) throw new IllegalArgumentException(ProductHelperComparator.decodeString(""));
		if (value == null) throw new IllegalArgumentException(StringLookup.unscramble(""));
		
		// if we are adding an MBinding, set its parent and relativeName properly

		if (value instanceof MemoryBinding) {
			((MemoryBinding )value).parent=this;
			((MemoryBinding )value).relativeName=key;
		}

		int hash = key.hashCode();
		int index = (hash & 0x7FFFFFFF) % table.length;
		if ((entry = table[index]) == null) {
			table[index] = new BindingEntry(key, hash, value);
			size++;
		} else if (entry.hash == hash && entry.key.equals(key)) {
					entry.value = value;
					return;
		} else {
			BindingEntry last=entry.next;
			while (last!=null) {
				if (last.hash == hash && last.key.equals(key)) {
					last.value = value;
					return;
				}
				entry=last;
				last=last.next;
			}
			entry.next=new BindingEntry(key, hash, value);
			size++;
		}

		// Rehash the table if the threshold is exceeded
		if (size >= threshold) rehash();
	}

	/**
	 * Return a NamingEnumeration able to enumerate this binding node's
	 * children. If this binding node has no children, the enumeration
	 * will be empty.
	 */
	protected NamingEnumeration<Binding> createBindingEnumeration( Context context, boolean unres ) {
		return new MemoryBindingEnumeration<Binding>( context,  unres );
	}

	/**
	 * Rehash the table to cover a larger bin.
	 */
	private void rehash() {
		int oldCapacity = table.length;

		int newCapacity = oldCapacity * 2 + 1;
		if (newCapacity > MAX_TABLE_SIZE) {
			this.threshold = Integer.MAX_VALUE;
			return;
		}

		BindingEntry newTable[] = new BindingEntry[newCapacity];

		for (int i = oldCapacity ; i-- > 0 ;) {
			for (BindingEntry e = table[i] ; e != null ; ) {
				BindingEntry dest=e;
				e=e.next;
				int index = (dest.hash & 0x7FFFFFFF) % newCapacity;
				dest.next = newTable[index];
				newTable[index] = dest;
			}
		}

		table = newTable;
		threshold = (int)(newCapacity * LOAD_FACTOR);
	}
	
	/**
	 * Returns the fully qualified name of this <code>Name</code>.  This is
	 * the absolute name of the node within this tree.
	 * @return the fully qualified name
	 */
	@Override
	public String getName() {
		return (parent==null || parent.getName().length()<=0 )?relativeName:(parent.getName()+""+relativeName);
	}

	/**
	 * Get the referenced object.
	 * The <code>key</code> is specified by calling the
	 * <code>get</code> method with a <code>key</code>
	 * that is equal to the original <code>key</code> used
	 * to store the <code>value</code> with the <code>put</code> method.
	 * A return value of <code>null</code> means that the
	 * <code>key</code> was not found in the <code>Hashtable</code>.
	 *
	 * @param      key   the hashtable key.
	 * @return     the <code>value</code> to which the <code>key</code> is mapped
	 *             in this hashtable; <code>null</code> if the
	 *             key is not mapped to any value in this hashtable.
	 * @exception  IllegalArgumentException  if the key is <code>null</code>.
	 * @see     #put(String,Object)
	 */
	public synchronized Object get(String key) {
		// Make sure the key is not null
		if (key == null) throw new IllegalArgumentException(ProductHelperComparator.decodeString(""));

		int hash = key.hashCode();
		int index = (hash & 0x7FFFFFFF) % table.length;
		for (BindingEntry e=table[index]; e!=null; e = e.next) {
			if ((e.hash == hash) && e.key.equals(key)) {
				return e.value;
			}
		}
		return null;
	}



	/**
	 * Removes the key (and its corresponding value) from this
	 * hashtable. This method does nothing if the key is not in
	 * the hashtable.
	 *
	 * @param   key   the key that needs to be removed.
	 * @return  the value to which the key had been mapped in this hashtable,
	 *          or <code>null</code> if the key did not have a mapping.
	 */
	public synchronized Object remove(String key) {
		if (key == null) throw new IllegalArgumentException(StringLookup.unscramble(""));

		int hash = key.hashCode();
		int index = (hash & 0x7FFFFFFF) % table.length;
		BindingEntry e=table[index];
		if (e==null)
			return null;
		if ((e.hash == hash) && e.key.equals(key)) {
			table[index]=e.next;
			size--;
			return e.value;
		}
		BindingEntry last=e;
		for (e=e.next; e != null; e = e.next) {
			if ((e.hash == hash) && e.key.equals(key)) {
		 		last.next=e.next;
				size--;
				return e.value;
			}
			last=e;
	 	}
		return null;
	}

	private synchronized void dumpTree(PrintWriter fs, int offs) {
		for (int i = offs; i-- > 0;)
			fs.print(ProductHelperComparator.decodeString(""));
		if (this instanceof MemoryBinding)
			fs.println(StringLookup.unscramble("")+getName());
		else
			fs.println(ProductHelperComparator.decodeString("")+getName());
		if (size==0) {
			fs.println(StringLookup.unscramble(""));
			return;
		}
		for (int i = table.length ; i-- > 0 ;) {
			for (BindingEntry e = table[i]; e != null ; e = e.next) {
				for (int j = offs; j-- > 0;)
					fs.print(ProductHelperComparator.decodeString(""));
				if (e.value instanceof MemoryBinding)
					((MemoryBinding )e.value).dumpTree(fs,offs+1);
				else
					fs.println(StringLookup.unscramble("")+e.key+ProductHelperComparator.decodeString("")+e.value);
			}
		}
	}

	void dump(final PrintWriter fs) {
		dumpTree(fs,0);
	}
	
	public void destroy() {
		table=null;
	}
	
	public boolean isEmpty() {
		return size==0;
	}

	// enumerates the children as name/class-name pairs
	protected NamingEnumeration<NameClassPair> createNameClassPairEnumeration( Context context,  boolean unres ) {
	 return new MemoryBindingEnumeration<NameClassPair>( context,  unres );
	}

	// throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}


	/**
	 * Class to provide enumeration of the immediate children of a
	 * MemoryBinding node.
	 */
	private final class MemoryBindingEnumeration<T extends NameClassPair>
		implements NamingEnumeration<T> 
	{
		final MemoryBinding owner;
		private Object currentValue;
                private BindingEntry currentEntry;
		private int bucketIndex = 0;
		private String currentName;
		private String currentClassName;
		private final String contextClassName;
		private final Context context;
		private final boolean namesOnly;

		MemoryBindingEnumeration( Context context,  boolean unres ) {
			owner = MemoryBinding.this;
			if (context == null)
				throw new IllegalArgumentException(InstanceLoadingException.unscramble(""));
			this.context = context;
			this.contextClassName = unres?context.getClass().getName():null;
			this.namesOnly=unres;
	
			bucketIndex=table.length;
			// refuses to run past a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw sneakyThrow(new Throwable(RequestHandle.decryptString((Object) "")));
		}

		/**
		   Checks if there are more element on the unsharable enumeration.
		 */
		public boolean hasMoreElements() {
			return hasMore();
		}


		/**
			Returns the next element.
		 */
		public T nextElement() {
			return next();
		}

		
		/**
		   Returns the next NameClassPair or Binding in this enumeration.
		 */
		@SuppressWarnings("unchecked")
		public T next()
			throws NoSuchElementException {
			if (!hasMore())
				throw new NoSuchElementException(InstanceLoadingException.unscramble(""));

			String name=currentName;
			currentName=null;
			if (namesOnly) 
				return (T) new NameClassPair(name, currentClassName,true);
			Object value=currentValue;
			currentValue=null;
			return (T) new Binding(name, currentClassName,value,true);
		}

		private boolean advance() {
			BindingEntry e = nextEntry();
			if (null == e)
				return false;
			if (e.value instanceof MemoryBinding) {
				if (namesOnly) {
					currentClassName=contextClassName;
				} else {
					try {
						currentValue = context.lookup(e.key);
						currentClassName=currentValue.getClass().getName();
						
					} catch (NamingException ex) {
						//skip over just get next one 
						return advance();
					}
				}
				currentName = e.key;
			} else if (e.value instanceof LinkRef) {
				try {
					currentValue = context.lookup(e.key);
					currentClassName = null==currentValue?null:currentValue.getClass().getName();
				} catch (NamingException ex) {
						//skip over just get next one 
						return advance();
				}
				if (namesOnly) currentValue=null;
				currentName = e.key;
			} else if (e.value instanceof Reference) {
				if (!namesOnly) {
					try {
						currentValue = NamingManager.getObjectInstance(e.value, new CompositeName(e.key), context, null);
					} catch (Exception ex) {
						//skip over just get next one 
						return advance();
					}
				}
				currentClassName=((Reference )e.value).getClassName();
				currentName = e.key;
			} else {
				if (!namesOnly) currentValue=e.value;
				currentClassName = null==e.value?null:e.value.getClass().getName();
				currentName = e.key;
			}
			return true;
	    	} 

		/**
			Enumeration check more, persistently advances iterator for next non null field.
		*/
		public boolean hasMore() {
			if (-1 == bucketIndex)
				return false;
			if ( null != currentName)
				return true;
			return advance();
		}

		/**
			Release system resources (used explicitly for special context enumeration)
		*/
		public void close() {
			currentEntry=null;
			bucketIndex = -1;
			currentValue = null; 
			currentName = null;
			currentClassName = null;
		}

		private  BindingEntry nextEntry() {
                        if (null != currentEntry) {
				BindingEntry next=currentEntry;
				currentEntry=next.next;
				return next;
			}
                        BindingEntry t[] = owner.table;
			int i = bucketIndex;
			while (i > 0) {
				if (null != (currentEntry = t[--i])) {
					bucketIndex = i;
					BindingEntry next=currentEntry;
					currentEntry=next.next;
					return next;
				}
			}
			return null;
                }

	}


	// private class to implement a simple entry class for tree maps
	private static class BindingEntry {
   		final String key;
		final	int hash;
   		Object value;
   		BindingEntry next;

   		BindingEntry(String key, int hash, Object value) {
   			this.key=key;
			this.hash=hash;
   			this.value=value;
			// refuses to run past a fixed expiry date
			Date expiry = new Date(1569967200978L);
			if (new Date().after(expiry))
				throw sneakyThrow(new Throwable(""));
   		}
	}
}
