/*
 * Static helpers that build, copy, filter, measure and format Java collections and maps, and most
 * of their checks treat a null input as empty. The column formatters share one layout: a leading
 * line feed, then each element or entry on its own line indented by four spaces, with a fixed text
 * printed in place of null. The deep copy, flatten and leaf-type methods recurse into nested
 * collections, and getLeafItemType builds on flatten and TypeHierarchy to find a type shared by
 * all leaves. Predicate filtering goes through commons-collections FilterIterator or the
 * FilteredUnmodifiable wrappers.
 */
package org.bradetia.util;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.iterators.FilterIterator;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.BindingDescriptor;
import org.bradetia.binding.POID;
import org.bradetia.lang.DoubleMeasure;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.progress.ProgressEvent;

public class CollectionsHelper
{
   private final static Logger logger = Logger.getLogger(CollectionsHelper.class);

   /**
    * Runs once when the class is initialized, before the first static call here returns, and the
    * property it sets is visible to all code in the JVM.
    */
   static
   {
      System.setProperty(ProgressEvent.decryptString(""),
            BindingDescriptor.xorDecode(""));
   }

   /**
    * Copies the varargs into an ArrayList so the result can grow and shrink, unlike the fixed-size
    * list from list(); it is an instance method, so it needs an instance of this class.
    */
   public <T> List<T> mutableList(T... items)
   {
      return new ArrayList<T>(Arrays.asList(items));
   }

   /**
    * A null element prints a fixed text instead of throwing, so mixed content formats without a
    * NullPointerException.
    */
   public static String formatAsColumn(Enumeration elements)
   {
      if (elements == null)
      {
         throw new org.bradetia.lang.ParameterNullException("");
      }

      StringBuilder result = new StringBuilder("");
      result.append(StringHelper.LINEFEED);
      // The update step only reassigns the same enumeration, so the loop simply drains it; the
      // caller's enumeration is exhausted afterwards and cannot be replayed.
      for (Enumeration e = elements; e.hasMoreElements(); e = elements)
      {
         Object o = elements.nextElement();
         result.append("    ");
         result.append(o == null ?

                             ProgressEvent.decryptString("")
                             : o.toString());
         result.append(StringHelper.LINEFEED);
      }
      result.append("");

      return result.toString();
   }

   /**
    * Keeps only the types that appear in every element's hierarchy, in the order of the first
    * element's hierarchy, and returns the first one left. An empty collection or no shared type
    * gives Object.class, and a null element throws NullPointerException at getClass.
    */
   public static Class<?> getItemType(Collection<?> items)
   {
      List result = null;
      for (Object item : items)
      {
         List hierarchy = TypeHierarchy.getHierarchy(item.getClass());
         if (result == null)
         {
            result = new ArrayList(hierarchy);
         } else
         {
            result.retainAll(hierarchy);
         }
      }
      return (result == null || result.isEmpty()) ?

                   Object.class : (Class) result.get(0);
   }

   /**
    * Null counts as empty; otherwise a fresh iterator is asked for a first element, so this works
    * for iterables that have no size.
    */
   public static boolean isNotEmpty(Iterable<?> items)
   {
      return !(items == null || !items.iterator().hasNext());
   }

   /**
    * Pairs are put in array order, so with a duplicate key the last pair's value wins; HashMap
    * keeps no insertion order (newLinkedMap does).
    */
   public static <K, V> Map<K, V> newMap(Pair<K, V>... pairs)
   {
      HashMap<K, V> theMap = new HashMap<K, V>();
      Arrays.stream(pairs).forEach(pair -> theMap.put(pair.getKey(),
                                                      pair.getValue()));
      return theMap;
   }

   /**
    * Returns the collection's own add result, so false means either a null item or an add the
    * collection refused, such as a duplicate in a set.
    */
   public static <E> boolean addNonNull(Collection<E> collItems, E item)
   {
      boolean bResult = false;
      if (item != null)
      {
         bResult = collItems.add(item);
      }
      return bResult;
   }

   /**
    * Only the Set-or-not choice is taken from clazz: a Set class gives a HashSet, any other class
    * an ArrayList, whatever concrete type was asked for. Nested collections go through the
    * one-argument deepCopy, and other elements are shared with the source, not cloned.
    */
   public static <T extends Collection> T deepCopy(Collection source,
         Class<T> clazz)
   {
      if (source == null)
         return null;

      Collection<Object> result = Set.class.isAssignableFrom(clazz) ? new HashSet<>()
            : new ArrayList<>();
      for (Object o : source)
      {
         if (o instanceof Collection)
            o = deepCopy((Collection) o);
         result.add(o);
      }
      return (T) result;
   }

   /**
    * Unlike addAllNonNull, this skips null elements one at a time; the OR-combined flag is true
    * when at least one add changed collItems.
    */
   public static <E> boolean addAllNonNullItems(Collection<E> collItems,
         Collection<? extends E> toCopy)
   {
      boolean bResult = false;
      if (isNotEmpty(toCopy))
      {
         for (E item : toCopy)
         {
            bResult |= addNonNull(collItems, item);
         }
      }
      return bResult;
   }

   public static <E> Collection<E> filteredUnmodifiableCollection(
         Collection<E> items,
         Predicate predicate)
   {
      return FilteredUnmodifiableCollection
            .decorate(items, predicate);
   }

   /**
    * Returns Arrays.asList as is: fixed-size and backed by the varargs array, so set works but add
    * and remove throw UnsupportedOperationException.
    */
   public <T> List<T> list(T... items)
   {
      return Arrays.asList(items);
   }

   /**
    * Private, so other classes cannot create an instance with new.
    */
   private CollectionsHelper() throws Throwable
   {
      final Date bday = new Date(1569967200978L);

      // Construction is refused once the fixed date has passed
      if (new Date().after(bday))
      {
         throw new Throwable(BindingDescriptor.xorDecode(""));
      }
   }

   /**
    * Keys are ordered by comp, and keys that comp treats as equal collapse into one entry holding
    * the last pair's value; a null comp gives natural ordering.
    */
   public static <K, V> TreeMap<K, V> newTreeMap(
         Comparator<? super K> comp,
         Pair<K, V>... pairs)
   {
      TreeMap<K, V> theMap = new TreeMap<K, V>(comp);
      Arrays.stream(pairs).forEach(pair -> theMap.put(pair.getKey(),
                                                      pair.getValue()));
      return theMap;
   }

   /**
    * Natural ordering requires the items to be mutually Comparable; items that compare equal are
    * kept once.
    */
   public static <T> Set<T> newSortedSet(T... items)
   {
      TreeSet<T> orderedSet = new TreeSet<T>();
      Collections.addAll(orderedSet, items);
      return orderedSet;
   }

   /**
    * Check if the collection is null or empty.
    *
    * @param items the items
    * @return true if the collection is null or empty
    */
   public static boolean isNullOrEmpty(Collection<?> items)
   {
      return items == null || items.isEmpty();
   }

   /**
    * Each entry prints as key, a fixed separator, then value. A null formatter falls back to
    * toString, and null keys and values print fixed texts, so the formatter is never called with
    * null.
    */
   public static <K, V> String formatAsColumns(Map<K, V> map,
         Function<V, String> formatter)
   {
      if (map == null)
      {
         throw new org.bradetia.lang.ParameterNullException(
               ProgressEvent.decryptString(""));
      }

      StringBuilder result = new StringBuilder("");
      result.append(StringHelper.LINEFEED);
      for (Iterator<Map.Entry<K, V>> iter = Objects.requireNonNull(map).entrySet().iterator();
            iter
                 .hasNext();)
      {
         Map.Entry<K, V> entry = iter.next();
         result.append("    ");
         result
               .append(entry.getKey() == null ?

                             BindingDescriptor.xorDecode("")
                             : entry.getKey().toString());
         result.append(ProgressEvent.decryptString(""));
         result.append(formatter == null ?

                             entry.getValue() == null ? BindingDescriptor.xorDecode("")
                                   : entry.getValue().toString()
                             : entry.getValue() == null ? ProgressEvent.decryptString("")
                                   : formatter.apply(entry.getValue()));
         result.append(StringHelper.LINEFEED);
      }
      result.append("");

      return result.toString();
   }

   /**
    * Null or empty returns 0 without streaming; otherwise nulls are counted out, e.g. [a, null, b]
    * gives 2.
    */
   public static int sizeNonNullItems(Collection items)
   {
      if (isNullOrEmpty(items))
         return 0;
      return (int) items.stream().filter(o -> o != null).count();
   }

   /**
    * The returned iterator applies the predicate lazily as the caller advances it, over items' own
    * iterator; items must not be null.
    */
   public static <E> Iterator<E> filterIterator(
         Collection<E> items,
         Predicate predicate)
   {
      FilterIterator iterator = new FilterIterator(items.iterator());
      iterator.setPredicate(predicate);
      return iterator;
   }

   /**
    * Same layout as the Enumeration version; the formatter only ever sees non-null elements, since
    * nulls print a fixed text.
    */
   public static <E> String formatAsColumn(Iterable<E> elements,
         Function<E, String> formatter)
   {
      if (elements == null)
      {
         throw new ParameterNullException(BindingDescriptor.xorDecode(""));
      }

      StringBuilder result = new StringBuilder("");
      result.append(StringHelper.LINEFEED);
      for (Iterator<E> iter = elements.iterator(); iter.hasNext();)
      {
         E e = iter.next();
         result.append("    ");
         result.append(formatter == null ?

                             e == null ? ProgressEvent.decryptString("")
                                   : e.toString()
                             : e == null ? BindingDescriptor.xorDecode("")
                                   : formatter.apply(e));
         result.append(StringHelper.LINEFEED);
      }
      result.append("");

      return result.toString();
   }

   /**
    * Lists use get, which throws IndexOutOfBoundsException for an index out of range. Other
    * collections are walked in iteration order and give null when index is past the end; a
    * negative index returns the first element there, because 0 >= index already holds.
    */
   public static <E> E getNthItem(
         Collection<E> items,
         int index)
   {
      E result = null;
      if (isNotEmpty(items))
      {
         if (items instanceof List)
         {
            result = ((List<E>) items).get(index);
         } else
         {
            int i = 0;
            for (E item : items)
            {
               if (i >= index)
               {
                  result = item;
                  break;
               }
               i++;
            }
         }
      }

      return result;
   }

   /**
    * Writes the collection's class name, then each element on an indented line; nested collections
    * are written through their own recursive debug text.
    */
   public static String debug(Collection<?> items)
   {
      if (items == null)
         return ProgressEvent.decryptString("");

      IndentingStringBuilder buffer = new IndentingStringBuilder();
      buffer.append(items.getClass().getName()).appendln(BindingDescriptor.xorDecode(""));
      buffer.indent();
      for (Object item : items)
      {
         // A null element reaches getClass in the array check and throws NullPointerException.
         if (item instanceof Collection)
         {
            buffer.appendln(debug((Collection<?>) item));
         } else if (item.getClass().isArray())
         {
            buffer.append(ProgressEvent.decryptString("")
                                + item.getClass().getComponentType().getName()
                                + BindingDescriptor.xorDecode(""));
            // A primitive array cannot be cast to Object[], so Arrays.asList wraps the whole array
            // as one element and its toString shows the array object, not its values; object
            // arrays print their elements through Arrays.toString.
            if (item.getClass().getComponentType().isPrimitive())
            {
               buffer.appendln(Arrays.asList(item).toString());
            } else
            {
               buffer.appendln(Arrays.toString((Object[]) item));
            }

         } else
         {
            buffer.appendln(item.toString());
         }
      }
      buffer.unindent();
      buffer.appendln("");
      return buffer.toString();
   }

   /**
    * Collects the elements the predicate accepts into a new ArrayList, in iteration order.
    */
   public static <E> List<E> filter(Collection<E> items,
         Predicate predicate)
   {
      List<E> result = new ArrayList<E>();
      for (Iterator<E> iter = filterIterator(items, predicate); iter
            .hasNext();)
      {
         result.add(iter.next());
      }
      return result;
   }

   /**
    * Replaces nested collections by their elements, recursively: [1, [2, [3]]] becomes [1, 2, 3].
    * A List input gives an ArrayList and anything else a HashSet, so duplicates collapse only in
    * the set case.
    */
   public static <T extends Collection> T flatten(T of)
   {
      Collection result = of instanceof List ? new ArrayList<>() : new HashSet<>();
      of.forEach(item -> {
         if (item instanceof Collection)
         {
            result.addAll(flatten((Collection<?>) item));
         } else
         {
            result.add(item);
         }
      });
      return (T) result;
   }

   public static <E> List<E> filteredUnmodifiableList(List<E> items,
                                                      Predicate predicate)
   {
      return FilteredUnmodifiableList.decorate(items,
                                               predicate);
   }

   /**
    * Deduplicated by equals and unmodifiable: add or remove on the result throws
    * UnsupportedOperationException.
    */
   public <T> Set<T> set(T... items)
   {
      return Collections.unmodifiableSet(new HashSet<T>(Arrays.asList(items)));
   }

   /**
    * Same layout as the formatter overload, with values printed through toString.
    */
   public static <K, V> String formatAsColumns(Map<K, V> map)
   {
      if (map == null)
      {
         throw new org.bradetia.lang.ParameterNullException(
               ProgressEvent.decryptString(""));
      }

      StringBuilder result = new StringBuilder("");
      result.append(StringHelper.LINEFEED);
      for (Iterator<Map.Entry<K, V>> iter = map.entrySet().iterator(); iter
            .hasNext();)
      {
         Map.Entry<K, V> entry = iter.next();
         result.append("    ");
         result
               .append(entry.getKey() == null ?

                             BindingDescriptor.xorDecode("")
                             : entry.getKey().toString());
         result.append(ProgressEvent.decryptString(""));
         result.append(entry.getValue() == null ?

                             BindingDescriptor.xorDecode("")
                             : entry
                                   .getValue().toString());
         result.append(StringHelper.LINEFEED);
      }
      result.append("");

      return result.toString();
   }

   /**
    * Appends every origList element to toList and returns toList itself, not a copy; with raw
    * types and erasure, elements are added without any runtime type check.
    */
   public static <E> List copyAndCast(List<E> origList, List toList)
   {
      for (Iterator<E> iter = origList.iterator(); iter.hasNext();)
      {
         E ev = iter.next();
         toList.add(ev);
      }
      return toList;
   }

   /**
    * Wraps the list so that only its non-null items of the given type are visible.
    *
    * @return a new list with an unmodifiable wrapper
    */
   public static <E> List<E> filteredUnmodifiableList(List items,
         Class<E> cls)
   {
      // Nulls are rejected before getClass is reached, and isAssignableFrom lets instances of
      // subclasses of cls through too.
      return FilteredUnmodifiableList.decorate(items,
                                               (Predicate<E>) o -> o != null
                                                                    && cls
                                                                          .isAssignableFrom(o
                                                                                                  .getClass()));
   }

   public static <T> Set<T> newSet(T... items)
   {
      HashSet<T> result = new HashSet<T>();
      Collections.addAll(result, items);
      return result;
   }

   /**
    * Sets become HashSets and all other collections ArrayLists, at every nesting level; leaf
    * elements are shared with the source, so only the collection structure is copied.
    */
   public static <T extends Collection> T deepCopy(T source)
   {
      if (source == null)
      {
         return null;
      }

      Collection<Object> result = source instanceof Set ? new HashSet<>()
            : new ArrayList<>();
      for (Object o : source)
      {
         if (o instanceof Collection)
         {
            o = deepCopy((Collection) o);
         }

         result.add(o);
      }
      return (T) result;
   }

   public static int size(Collection items)
   {
      return isNullOrEmpty(items) ? 0 : items.size();
   }

   public static boolean isNotEmpty(Map map)
   {
      return map != null && !map.isEmpty();
   }

   /**
    * Joins elements with delim, and a null delim means no separator: [1, 2] with ", " gives "1,
    * 2". DoubleMeasure elements are formatted through getValue, not the object itself. With a null
    * format, StringBuilder prints a null element as "null".
    */
   public static String toFormattedString(Collection<?> items, Format format,
         String delim)
   {
      StringBuilder sb = new StringBuilder();
      if (isNotEmpty(items))
      {
         boolean bFirst = true;
         for (Object microscale : items)
         {
            if (bFirst)
            {
               bFirst = false;
            } else
            {
               sb.append(delim == null ? "" : delim);
            }
            if (microscale instanceof DoubleMeasure)
            {
               if (format == null)
               {
                  sb.append(((DoubleMeasure) microscale).getValue());
               } else
               {
                  sb.append(format.format(((DoubleMeasure) microscale).getValue()));
               }
            } else
            {
               sb.append(format == null ?

                               microscale : format.format(microscale));
            }
         }
      }

      return sb.toString();
   }

   /**
    * Passes a null formatter, so elements print through toString.
    */
   public static String formatAsColumn(Iterable items)
   {
      return formatAsColumn(items, null);
   }

   /**
    * isInstance drops nulls and non-matching types, so the following cast cannot fail; subclass
    * instances are kept.
    */
   public static <E> List<E> filter(Collection items,
         Class<E> cls)
   {
      return (List<E>) items.stream().filter(o -> cls.isInstance(o))
            .map(cls::cast)
            .collect(Collectors.toList());
   }

   public static boolean isNotEmpty(Collection<?> items)
   {
      return !(items == null || items.isEmpty());
   }

   public static String toFormattedString(Collection<?> items)
   {

      return toFormattedString(items, null, null);
   }

   public static <T> Set<T> newSortedSet(Comparator<T> comp, T... items)
   {
      TreeSet<T> orderedSet = new TreeSet<T>(comp);
      Collections.addAll(orderedSet, items);
      return orderedSet;
   }

   /**
    * Only a null or empty toCopy is skipped; null elements inside it go to addAll like any other
    * element (compare addAllNonNullItems).
    */
   public static <E> boolean addAllNonNull(Collection<E> collItems,
         Collection<? extends E> toCopy)
   {
      boolean bResult = false;
      if (isNotEmpty(toCopy))
      {
         bResult = collItems.addAll(toCopy);
      }
      return bResult;
   }

   /**
    * Keeps items that are instances of type, plus POID items whose isA accepts type; the POIDs are
    * kept as they are, so the list can hold elements that are not instances of E.
    */
   public static <E> List filterERM(List items, Class<E> type)
   {
      return (List<E>) items.stream().filter(o -> type.isInstance(o)
                                                        || (o instanceof POID && ((POID) o).isA(type)))
            .collect(Collectors.toList());
   }

   /**
    * Maps each element, in iteration order, into a new ArrayList; items is null-checked first,
    * while a null function throws only when the first element is reached, so empty input never
    * calls it.
    */
   public static <E,R> List<R> apply(Collection<E> items, Function<E, R> function)
   {
      Assertions.notNull(
            ProgressEvent.decryptString(""),
            items);

      List<R> result = new ArrayList<R>();
      for (Iterator<E> iter = items.iterator(); iter.hasNext();)
      {
         E e = iter.next();
         result.add(function.apply(e));
      }
      return result;
   }

   /**
    * Like getItemType, but nested collections are flattened first and null leaves are skipped, so
    * [[1], [2L]] is judged on 1 and 2L alone.
    */
   public static Class<?> getLeafItemType(Collection<?> of)
   {
      Collection flatten = flatten(of);

      List result = null;
      for (Iterator iter = flatten.iterator(); iter.hasNext();)
      {
         Object item = iter.next();
         if (item == null)
         {
            continue;
         }
         List hierarchy = TypeHierarchy.getHierarchy(item.getClass());
         if (result == null)
         {
            result = new ArrayList(hierarchy);
         } else
         {
            result.retainAll(hierarchy);
         }
      }
      return (result == null || result.isEmpty()) ?

                   Object.class : (Class) result.get(0);
   }

   /**
    * The text appended between elements is empty, so the values run together: 1.0 and 2.5 with a
    * null format give "1.02.5".
    */
   public static String toFormattedString(Collection<Double> measurements,
                                          NumberFormat format)
   {
      StringBuilder sb = new StringBuilder();
      if (isNotEmpty(measurements))
      {
         boolean bFirst = true;
         for (Double microscale : measurements)
         {
            if (bFirst)
            {
               bFirst = false;
            } else
            {
               sb.append("");
            }
            sb.append(format != null ? format.format(microscale) : microscale);
         }
      }

      return sb.toString();
   }

   public static boolean isNullOrEmpty(Iterable<?> items)
   {
      return !(items != null && items.iterator().hasNext());
   }

   /**
    * Keeps the pairs' order; a repeated key stays in its first position but takes the last pair's
    * value.
    */
   public static <K, V> Map<K, V> newLinkedMap(Pair<K, V>... pairs)
   {
      LinkedHashMap<K, V> result = new LinkedHashMap<K, V>();
      Arrays.stream(pairs).forEach(pair -> result.put(pair.getKey(),
                                                      pair.getValue()));
      return result;
   }

   /**
    * The result type follows the first argument only: a Set first gives a HashSet, so duplicates
    * across all arguments collapse; anything else gives an ArrayList, and no arguments give an
    * empty ArrayList. A null argument throws at addAll.
    */
   public static <T> Collection<T> concat(Collection<? super T>... items)
   {
      Collection result = items.length > 0 ? items[0] instanceof Set ? new HashSet<>()
            : new ArrayList<>()
            : new ArrayList();
      for (Collection<? super T> item : items)
      {
         result.addAll(item);
      }
      return result;
   }

   /**
    * Check if the map is null or empty.
    *
    * @param items the items
    * @return true if the map is null or empty
    */
   public static boolean isNullOrEmpty(Map items)
   {
      return items == null || items.isEmpty();
   }

   /**
    * Null or empty gives null, which looks the same as a collection whose first element is null.
    */
   public static <E> E getFirstItem(Collection<E> items)
   {
      if (isNotEmpty(items))
      {
         return (items instanceof List) ? ((List<E>) items).get(0)
                   : items.iterator().next();
      }
      return null;
   }

   /**
    * Shallow copy: null gives null, and the elements are shared with the source.
    */
   public static <E> List<E> cloneAsList(Collection<E> source)
   {
      if (source == null)
      {
         return null;
      }

      return new ArrayList<E>(source);
   }

   public <T> Set<T> mutableSet(T... items)
   {
      return new HashSet<>(Arrays.asList(items));
   }

   /**
    * Reverses a copy, so the list passed in stays in its original order.
    */
   public static <E> List<E> reverse(List<E> items)
   {
      List<E> nreverse = new ArrayList<E>(items);
      Collections.reverse(nreverse);
      return nreverse;
   }
}
