/*
 * Holds one XML document as an object set, together with the objects built from its top-level
 * elements. The protected constructor takes a parsed document, derives a model package from the
 * root element's name and checks that the package's collectionTypes.prop resource exists. It then
 * turns each child element into a Sequence or a ModelFactory object, and the objects are kept by
 * id in idMap through registerByID. The public constructor starts with no document until
 * checkModel creates an empty one. replicate and join copy the registered objects into another
 * object set through mapObject, which walks getters and setters by reflection and shares the mos
 * map so each source object is copied once; save writes the document back as indented XML.
 */
package org.bradetia.jeb.xmleb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.Serializer;

import org.apache.log4j.Logger;
import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectLinker;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectNotFoundException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.conv.URLnameMapper;

public class XMLEBFile implements ObjectSetImpl
{

   private static final Logger log = Logger.getLogger(XMLEBFile.class);
   
   public static final String implementationName = "XMLEB";
   public static final String A_OBJID = "obj-id";
   public static final String A_IDREF = "id-ref";
   public static final String A_CREATOR = "creator";
   
   /**
    * Factory class resolved by mapObject on its first call, from the package of that object's API
    * class. It is then cached and reused for every later object, whatever its package.
    */
   private Class factoryClass;
    
   private final ObjectSetRegistry registry;

   private Document document;
   private URL url;
   private String rcid;
   private ModelFactory factory;
   
   /**
    * Maps obj-id values to loaded objects. remove and replicate expect the values to be
    * EarlyBoundObjectXMLEBImpl or Sequence instances; remove logs a warning for anything else.
    */
   private Map<String,Object> idMap = new HashMap<>();
   
   /**
    * Source POID to copy mapping shared by the recursive calls of mapObject. It must be non-null
    * before mapObject runs: replicate sets it to a fresh map, and join sets it to the caller's
    * map.
    */
   private Map<POID,EarlyBoundObject> mos = null;
   
   /**
    * Single static formatter shared by all instances; the Z pattern letter writes the zone as a
    * numeric offset such as +0100.
    */
   private static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

   /**
    * Leaves document and factory null. checkModel must run before objects can be checked against a
    * model, and until then save(OutputStream) writes nothing; url may be null here.
    */
   public XMLEBFile(ObjectSetRegistry registry, URL url)
   {
       this.registry = Objects.requireNonNull(registry);
       this.document = null;
       this.url = url;
       log.info("new OS");
   }

   protected XMLEBFile(ObjectSetRegistry registry, Document doc, URL url)
   {
       this.registry = Objects.requireNonNull(registry);
       if (doc == null)
           throw new NullPointerException("parameter 'doc' must not be null");
       if (url == null)
           throw new NullPointerException("parameter 'url' must not be null");
       log.debug("XMLEBFile " + url);
       this.document = doc;
       this.url = url;
       // A parsed XOM document normally always has a root, so this check only guards against an
       // unusual Document.
       Element rootNode  = doc.getRootElement();
       if (rootNode == null)
           throw new IllegalStateException("no content found in XML file");
       // Picks the model package from the root element's name. Example: root "ship" with no
       // property gives model org.bradetia.binding.ship and resource
       // org/bradetia/binding/ship/collectionTypes.prop.
       String pkgPrefix = System.getProperty("org.bradetia.jeb.xmleb.pkgPrefix",null);
       String modelName = rootNode.getLocalName();
       if(pkgPrefix != null)
           modelName  = pkgPrefix+"."+modelName;
       else
       {
           modelName  = "org.bradetia.binding."+modelName;
           
       }
       // Turns the model name into a resource path. For example, org.bradetia.binding.ship becomes
       // org/bradetia/binding/ship/collectionTypes.prop.
       String resourceLoc = modelName.replace('.','/');
       resourceLoc = resourceLoc.isEmpty() ? resourceLoc : resourceLoc+'/';
       resourceLoc = resourceLoc+"collectionTypes.prop";
       // Only the resource's presence is checked here, through this class's class loader. A
       // missing resource stops construction before any element is read.
       URL propURL = getClass().getClassLoader().getResource(resourceLoc);
       if(propURL == null)
       {
           throw new IllegalStateException("no collectionTypes.prop found in resources at "+resourceLoc+". "
                   + "Please check the system property org.bradetia.jeb.xmleb.pkgPrefix"
                   + ", used "+(pkgPrefix != null ? pkgPrefix : " default org.bradetia.binding"));
       }
       
       factory = ModelFactory.getFactory(modelName);
       
       // Only direct children of the root are read; nested elements are left to Sequence and the
       // model factory.
       Elements objects = rootNode.getChildElements();
       for(int i=0;i<objects.size();i++)
       {
           Element object = objects.get(i);
           String name = object.getLocalName();
           object.getAttributeValue(A_OBJID);
           // Elements named collection.* become Sequence objects, and every other element goes to
           // the model factory. Reflection failures are wrapped in JEBException; for
           // InvocationTargetException, the cause the factory threw is wrapped instead of the
           // wrapper.
           if (name.startsWith("collection."))
           {
               new Sequence(this, object);
           }
           else
           {
               try
               {
                 factory.instantiate(this, object );
               } catch (InvocationTargetException ivex)
               {
                    throw new JEBException("while instantiating object from XML file",ivex.getTargetException());
               }
               catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException ex)
               {
                    throw new JEBException("while instantiating object from XML file",ex);
               }
           }
       }

      
   }

   @Override
   public ObjectSetRegistry getRegistry()
   {
      return registry;
   }
   
   //package visible way to get the XML file
   Document getDocument()
   {
       return document;
   }

   /**
    * With no document yet, binds this set to the package of type. The full package name selects
    * the ModelFactory, and its last segment names the new root element, so
    * org.bradetia.binding.ship gives the root element ship. Once a document exists, type must lie
    * in the factory's package or a subpackage; the trailing dot in the prefix test rejects a
    * sibling package such as org.bradetia.binding.shipx.
    */
   public void checkModel(Class type)
   {
       if (document == null)
       {
           String pkgName = type.getPackage().getName();
           int dotPos = pkgName.lastIndexOf('.');
           String modelName = (dotPos > -1) ? pkgName.substring(dotPos + 1) : pkgName;
           factory = ModelFactory.getFactory(pkgName);
           document = new Document(new Element(modelName));
       }
       else
       {
           if (!type.getName().startsWith(factory.getPackageName() + "."))
               throw new IllegalArgumentException("class " + type + " does not belong to model "
                       + factory.getPackageName());
       }
   }
   
   
   /**
    * package visible method to register an object under an ID
    * @param id the id
    * @param element the element
    */
   void registerByID(String id, Object element)
   {
       // A repeated id replaces the earlier entry without warning, so only the last object with
       // that id stays reachable.
       idMap.put(id,element);
   }
    
   /**
    * package visible method to find an object from an ID
    * @param id the id
    * @return the object
    */
   Object lookupByID(String id)
   {
       // containsKey separates an id that was never registered, which throws
       // ObjectNotFoundException, from one registered with a null value, which returns null.
       if(!idMap.containsKey(id))
       {
           throw new ObjectNotFoundException("no object for id "+id+" registered");
       }
       else
           return idMap.get(id);
   }
   
   /**
    * package visible method to determine if an object is already in repository
    * @param element the element
    * @return true if present, false otherwise
    */
   boolean isRegistered(Element element)
   {
       // Scans all values with equals, so the cost grows with the number of registered objects.
       return idMap.containsValue(element);
   }
   
   @Override
   public void clear()
   {
      throw new UnsupportedOperationException("not implemented");
   }

   @Override
   public List<EarlyBoundObject> getExtentExactType(Class type)
   {
      throw new UnsupportedOperationException("not implemented");
   }

   @Override
   public List<EarlyBoundObject> getExtent(Class type)
   {
      throw new UnsupportedOperationException("not implemented");
   }
   
   @Override
   public String getImplementationName()
   {
       return XMLEBFile.implementationName;
   }
   
   @Override
   public ObjectLinker getObjectLinker()
   {
       return null;
   }

   @Override
   public ObjectLoader getObjectLoader()
   {
       return null;
   }

   @Override
   public ObjectSet getObjectSet()
   {
       // The registry maps this implementation back to its public ObjectSet; null means the set
       // was never registered or has been removed.
       ObjectSet os = getRegistry().getInstance(this);
       if ( os == null)
           throw new IllegalStateException("can't determine ObjectSet for TbvebProject "+getRCID()+". It was either never initialized or has been removed.");
       return os;
   }
   
   @Override
   public ObjectSet.OpMode getOpMode()
   {
       return ObjectSet.OpMode.REPLICA;
   }

   @Override
   public String getRCID()
   {
       // The RCID is computed once and cached. A NullPointerException raised while mapping it is
       // reported as IllegalStateException.
       if(rcid == null)
       {
          try 
          {
            rcid = ObjectSet.mapRCID(this);
          }
          catch(NullPointerException npex)
          {
              throw new IllegalStateException("cannot return rcid for uninitialized XMLEBFile");
          }
       }
       return rcid;
   }

   @Override
   public URL getURL()
   {
      return url;  
   }
   
   @Override
   public String getVersion()
   {
      throw new UnsupportedOperationException("not implemented");
   }

   @Override
   public ObjectSet.VersioningModel getVersioningModel()
   {
       return ObjectSet.VersioningModel.FLAT;
   }

   public ModelFactory getModelFactory()
   {
       return factory;
   }
   
   public static DateFormat getDateTimeFormat()
   {
       return dateTimeFormat;
   }
    
   @Override
   public <T extends BoundObjectInstance> T lookup(POID<T> poid) throws IOException
   {
       return null;
   }

   @Override
   public void lookupAll(String typeName, String name, String version) throws IOException
   {
   }
   
   @Override
   public boolean remove()
   {
       // Removes each registered object, then forgets all ids and detaches the root element. It
       // returns true in every path that does not throw.
       if(log.isDebugEnabled())
           log.debug("removing ObjSet "+getURL());

       for(Object child:idMap.values())
       {
          if(log.isDebugEnabled())
          {
            // Building the log text calls the child's toString, which can throw
            // IllegalStateException for an object that was already removed; catching it keeps that
            // from stopping the removal.
            try{
              log.debug("removing element "+child);
            }
            catch(IllegalStateException ilexp)
            {
                log.debug("there was an already removed EarlyBoundObjectXMLEBImpl");
            }
          }
          if(child instanceof EarlyBoundObjectXMLEBImpl)
          {
              // An object that was already removed throws IllegalStateException; this is logged
              // and the loop goes on, so the remaining objects are still removed.
              try
              {
                ((EarlyBoundObjectXMLEBImpl)child).remove();
              }
              catch(IllegalStateException ilexp){
                log.info("there was an already removed EarlyBoundObjectXMLEBImpl");
              }
           } 
          else
          {
            if(child instanceof Sequence)
              ((Sequence)child).remove();
            else
               log.warn("unexpected content: "+child);

          }
       }
      
       // Cleared only after the loop, because the loop iterates over this map's values.
       idMap.clear();
       if(document != null && (document.getRootElement() != null))
          document.getRootElement().detach();
       return true;
   }
   
   @Override
   public ObjectSet replicate(ObjectSet targetOs, String rcid)
   {
      if (targetOs == null)
        throw new ParameterNullException("targetOs");
      
      if(log.isDebugEnabled())
          log.debug("replicating ObjSet "+getURL());

      // A fresh map means nothing from an earlier replicate or join is reused.
      mos = new HashMap<POID,EarlyBoundObject>();
       
      for(Object child:idMap.values())
      {
          if(log.isDebugEnabled())
             log.debug("replicating element "+child);
          // Only EarlyBoundObjectXMLEBImpl entries are copied from here; Sequence entries are not
          // mapped directly. The target set passed in is returned unchanged as the result.
          if(child instanceof EarlyBoundObjectXMLEBImpl)
              mapObject((EarlyBoundObject)child, targetOs, rcid, false);
      }
       
      return targetOs;
   }
   
   /**
    * Creates a copy of child in targetOS and copies its attributes, returning the copy. Reference,
    * list and array attributes are mapped recursively, so the copy points at objects in the target
    * set. deepCopy is only passed down to the recursive calls.
    */
   protected EarlyBoundObject mapObject(EarlyBoundObject child, ObjectSet targetOS, String rcid, boolean deepCopy)
   {
       log.debug("mapObject "+child);
       EarlyBoundObject retval = null;
       POID childPOID = child.getPOID();
       // An object seen before returns the same copy, so shared references stay shared in the
       // target set.
       if(mos.containsKey(childPOID))
       {
          retval = mos.get(childPOID);
          log.debug("already mapped");
          return retval; // already mapped
       }
       Class apiClass = child.getAPIClass();
       //use reflection to find the factory
       if(factoryClass == null)
       {
         Package pkg = apiClass.getPackage();
         String packageName = pkg.getName();
         int index = packageName.lastIndexOf('.');
         if(index > 0)
         {
            index++;
            packageName = packageName.substring(index);
         }
         packageName = packageName.substring(0, 1).toUpperCase() + packageName.substring(1, packageName.length());
         String factName = pkg.getName()+"."+packageName+"Factory";
         log.debug("factName "+factName);
         try
         {
            factoryClass = Class.forName(factName);
         }
         catch (ClassNotFoundException cnfexp)
         {
            throw new IllegalStateException("could not find factory at "+factName);
         }
       }
       // create the new object using the factory
       String name = child.getPOID().getName();
       String version = child.getPOID().getVersion();
       
       // The factory method is named after the simple class name. For example, a class Vessel
       // needs a static newVessel(ObjectSet, String rcid, String name, String version), which is
       // invoked with a null receiver; the copy keeps the source POID's name and version.
       String className = apiClass.getName();
       int index = className.lastIndexOf('.');
       index++;
       className = className.substring(index);
       
       String methodName = "new"+className;
       
       Method method = null;
       Class signature[] = { ObjectSet.class, String.class, String.class, String.class };
       Object input[] = { targetOS, rcid, name, version };
       try
       {
          method = factoryClass.getMethod(methodName, signature);
       }
       catch(NoSuchMethodException exp)
       {
           throw new IllegalStateException("could not find method "+methodName+" in "+factoryClass,exp);
       }
       if(log.isDebugEnabled())
       {
          log.debug("target os "+targetOS);
          log.debug("name "+name);
          log.debug("factory method "+method);
       }
       try
       {
          retval = (EarlyBoundObject)method.invoke(null, input);
       }
       catch(InvocationTargetException itexp)
       {
           log.error("mapObject: while invoking a method",itexp);
           throw new IllegalStateException("InvocationTargetException "+" using constructor "+method,itexp.getTargetException());
       }
       catch(Exception exp)
       {
           throw new IllegalStateException("error creating new object ",exp);
       }
       log.debug("created new object "+retval);
       // The copy is recorded before any attribute is copied, so a reference back to this object
       // during recursion resolves to the new copy instead of recursing without end.
       mos.put(childPOID,retval);
       // Every public no-argument getX on the API class is paired with a setX on the copy's
       // runtime class. The setter takes the getter's return type, or Collection when the getter
       // returns List. Getters with no such setter are skipped; for example, getClass finds no
       // setClass(Class).
       Method[] methods = apiClass.getMethods();
       for(int i=0;i<methods.length;i++)
       {
          Method g = methods[i];
          if(g.getName().startsWith("get"))
          {
             if(g.getParameterTypes().length == 0)
             {
                log.debug("getter "+g);
                Method setter = null;
                if(g.getReturnType() == List.class)
                {
                   signature = new Class[]{ Collection.class };
                }
                else
                {
                   signature = new Class[]{ g.getReturnType() };
                }
                String setterName = null;
                try
                {
                  setterName = "set" + g.getName().substring(3);
                  setter = retval.getClass().getMethod(setterName, signature);
                }
                catch(Exception exp)
                {
                    log.debug("error retrieving setter: "+exp.getMessage()+", skip this getter");
                    continue;
                }
                if(setter == null)
                {
                    log.warn("found no setter named "+setterName+", skip this getter");  
                }
                else
                {
                  log.debug("setter "+setter);
                  Object attrValue = null;
                  try
                  {
                     // A getter that throws makes only this attribute be skipped; other reflection
                     // failures abort the whole mapping.
                     attrValue = g.invoke(child);
                  }
                  catch(InvocationTargetException itexp)
                  {
                     log.error("mapObject: while invoking attribute getter",itexp);
                     continue;
                  }
                  catch(Exception exp)
                  {
                     throw new IllegalStateException(exp.getClass().getName()+" using setter "+exp.getMessage());
                  }
                  
                  log.debug("got "+attrValue);
                  
                  // Referenced objects, and objects inside lists or arrays, are mapped recursively
                  // so the copy refers to target objects. Other values are passed on as they are.
                  // Lists are rebuilt as ArrayList; object arrays keep their component type and
                  // primitive arrays are passed on as they are.
                  if(attrValue instanceof EarlyBoundObject)
                  {
                     attrValue = mapObject((EarlyBoundObject)attrValue, targetOS, rcid, deepCopy );
                  }
                  else
                  {
                     if(attrValue instanceof List)
                     {
                        List<Object> newAttrValue = new ArrayList<Object>();
                        Iterator cIt = ((List)attrValue).iterator();
                        while(cIt.hasNext())
                        {
                           Object obj = cIt.next();
                           if(obj instanceof EarlyBoundObject)
                           {
                              obj = mapObject((EarlyBoundObject)obj, targetOS, rcid, deepCopy );
                           }
                           newAttrValue.add(obj);
                        }
                        attrValue = newAttrValue;
                     }
                     else
                     {
                         // Primitive arrays fail this test and are passed to the setter as they
                         // are. Object arrays are rebuilt with the same component type, so the
                         // setter still receives, for example, a Vessel[] rather than an Object[].
                         if(attrValue != null && attrValue.getClass().isArray()
                               && !attrValue.getClass().getComponentType().isPrimitive())
                         {
                            Object arr[] = (Object[])attrValue;
                            Object newAttrValue[] = (Object[])Array.newInstance(attrValue.getClass().getComponentType(), arr.length);
                            for(int j=0;j<newAttrValue.length;j++)
                            {
                               Object obj = arr[j];
                               if(obj instanceof EarlyBoundObject)
                               {
                                 obj = mapObject((EarlyBoundObject)obj, targetOS, rcid, deepCopy );
                               }
                               newAttrValue[j] = obj;
                            }
                            attrValue = newAttrValue;
                         }
                     }
                  }
                  try
                  {
                     // If the setter throws UnsupportedOperationException, the attribute is logged
                     // and left unset on the copy. Any other setter failure aborts the mapping
                     // with IllegalStateException.
                     setter.invoke(retval,attrValue);
                  }
                  catch(InvocationTargetException itexp)
                  {
                      if(itexp.getTargetException() instanceof UnsupportedOperationException)
                      {
                          log.warn("tried to use an unssupported opertation "+setter);
                      }
                      else
                      {
                        log.error("mapObject: while invoking a setter",itexp);
                        throw new IllegalStateException("InvocationTargetException "+" using setter ",itexp);
                      }
                  }
                  catch(Exception exp)
                  {
                     throw new IllegalStateException(exp.getClass().getName()+" using setter "+exp.getMessage());
                  }
                }
             } 
          }
       } //end for
       log.debug("added to mapped list");
       return retval;       
   }

   @Override
   public void save() throws IOException
   {
       // Only file: URLs are written. The URL's file part is converted to a local path by
       // URLnameMapper, the file is overwritten, and try-with-resources closes the stream even
       // when writing fails.
       if (url.getProtocol().equals("file"))
       {
           String fn = URLnameMapper.URL2string(url.getFile());
           File f = new File(fn);
           log.debug("saving to file " + fn);
           try (OutputStream o = new FileOutputStream(f))
           {
               Serializer xmlout = new Serializer(o);
               xmlout.setIndent(4);
               xmlout.write(document);
           }
       }
       else
       {
           throw new UnsupportedOperationException("not supported: url protocol other than file");
       }
   }

   /**
    * Save content  to the output stream.
    * Note: The output stream will not be closed by this method
    * @param out
    * @throws IOException
    */
   @Override
   public void  save(OutputStream out) throws IOException
   {
       // Unlike save(), a null document writes nothing here rather than failing.
       if (document != null)
       { 
          Serializer xmlout = new Serializer(out);
          xmlout.setIndent(4);
          xmlout.write(document);
       }
   }
   
   
   @Override
   public void setObjectLinker(ObjectLinker objlinker)
   {
       throw new UnsupportedOperationException("not implemented");
   }

   @Override
   public void setObjectLoader(ObjectLoader objldr)
   {
       throw new UnsupportedOperationException("not implemented");
   }

   @Override
   public boolean storageModified() throws IOException
   {
       throw new UnsupportedOperationException("not implemented");
   }
   
   @Override
   public void updateExtent(Class clazz, boolean includeSubtypes) throws IOException
   {

   }

   @Override
   public void join(List<ObjectSet> sources, ObjectSet target, Map<POID, EarlyBoundObject> source2target)
   {
       // getChildCount counts the document node's own children, not those of the root element.
       if(document.getChildCount() < 1)
          return;
       Object child = null;
       
       Iterator childIt = idMap.values().iterator();
       
       // Copies go into the caller's map, so mappings made for one source stay visible when the
       // next source in the same join is copied, and objects already in it are not copied again.
       mos = source2target;
       
       
       try
       {
          while(childIt.hasNext())
          {
             child = childIt.next();
             if(child instanceof EarlyBoundObjectXMLEBImpl)
             {
                EarlyBoundObjectXMLEBImpl ebo = (EarlyBoundObjectXMLEBImpl)child;
                // Each copy gets the target's own RCID, and deepCopy is true, unlike in replicate.
                mapObject(ebo, target, target.getRCID(), true);
             }
          } // end while
       }
       catch(Exception exp)
       {
          // Any failure aborts the join and names the object whose copy failed; copies made before
          // that point stay in source2target.
          throw new IllegalStateException("an exception occured when copying "+child+" to target os :",exp);
       }
   }


   @Override
   public boolean isModified()
   {
       throw new UnsupportedOperationException();
   }

   @Override
   public Effectivity getEffectivity()
   {
      return Effectivity.GLOBAL;
   }

   @Override
   public void setEffectivity(Effectivity effectivity)
   {
      throw new UnsupportedOperationException("not implemented in RECEB");
   }

   @Override
   public Set<BoundObjectInstance> getKeySet()
   {
      // A new empty set is returned on each call, and setKeySet ignores its argument, so key sets
      // are never kept.
      return new HashSet<BoundObjectInstance>();
   }

   @Override
   public void setKeySet(Set<BoundObjectInstance> keyEbos)
   {      
   }


     @Override
    public boolean isEmpty() 
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Collection<EarlyBoundObject> getContent() 
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
