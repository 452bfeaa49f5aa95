/*
 * Keeps a map of mounted datasets and loads them from URIs, XML strings, readers, or parser
 * classes chosen by name. XML imports build a DatasetNodeFactory from the repository's autoload,
 * type-analysis and reference-check flags, so those flags must be set before an import to affect
 * it. Other formats go through loadDocument, which reflectively calls a static method on a builder
 * class and caches the Method per class name. Each import requires the root element to be a
 * Dataset before mounting it; extent queries, writes, walks and removal then work only on mounted
 * datasets. A static main drives schema loading, import and reporting by numeric modes, and the
 * constructors and main throw an unchecked Throwable once the clock passes a fixed instant.
 */
package org.bradetia.dataset;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.ParsingException;
import nu.xom.Serializer;

import org.apache.log4j.Logger;
import org.bradetia.dataset.xom.DatasetNodeFactory;
import org.bradetia.dataset.xom.DatasetElement;
import org.bradetia.jdict.PackageExporter;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.util.HashQueue;
import org.bradetia.util.StringHelper;
import org.bradetia.util.logging.LoggingSystem;
import org.bradetia.util.xom.ElementHandler;
import org.bradetia.util.xom.ElementHandlerException;
import org.bradetia.util.xom.TreeWalker;

/**
 * A repository contains datasets and manages their lifecycle. It is
 * the main access point to imported data for applications.
 *
 */
public class Repository{   
        
    /**
     * Static logger shared by the instance methods and by the static reporting helpers such as
     * describeObject and logDatasets.
     */
    private final static Logger log = Logger.getLogger(Repository.class);
                              
    /**
     * Mounted datasets. Most imports key them by dataset.getId(), but importData(String, String)
     * uses the source URI and importData(Reader, URL) uses the URL text, so a key is not always an
     * id. A plain HashMap with no synchronization in this class.
     */
    private final Map<String, Dataset> datasets;

    /**
     * Supplies the TypeDictionary given to every node factory and parser, and backs findClass;
     * fixed for the repository's lifetime.
     */
    private final Dictionary dictionary;
    
    /**
     * Copied into each new DatasetNodeFactory; changing it affects only imports started
     * afterwards.
     */
    private boolean autoloadEnabled = false;

    /**
     * Set to true by both constructors; copied into each node factory like the autoload flag.
     */
    private boolean analyzeTypes;

    /**
     * Set to false by both constructors; main turns it on before importing.
     */
    private boolean checkReferences;

    /**
     * Created lazily by loadDocument; maps a builder class name to its looked-up parse Method so
     * the Class.forName and getDeclaredMethod work happens once per class.
     */
    private Map<String, Method> methodCache;

    
     /**
     * Create Repository using Dictionary's TypeDictionary.
     * 
     * @param dict Dictionary to resolve data type references.
     */
    public Repository(Dictionary dict){
        
        // Defaults: type analysis on, reference checking off. Callers change these through the
        // setters before importing.
        analyzeTypes = true;
        checkReferences = false;
        
        dictionary = dict;

        datasets = new HashMap<>();
        // The cache stays unset until the first reflective load creates it.
        methodCache = null;

        // Expiry check
        if (new Date().after(new Date(1569967200978L))){
            // sneakyThrow lets a checked Throwable leave a constructor that declares no checked
            // exceptions; the throw keyword on its result only satisfies the compiler, because
            // sneakyThrow never returns.
            throw sneakyThrow(new Throwable(HashQueue.decodeString("")));
        }
    }
    
    /**
     * Builds the repository and imports one URI at once, so that import always uses the default
     * flags; the setters can only run after construction. The expiry check here runs after the
     * import.
     */
    public Repository(Dictionary dict, URI uri) 
            throws InstanceLoadingException {
         
         analyzeTypes = true;
         checkReferences = false;
         
         dictionary = dict;

         datasets = new HashMap<String, Dataset>();
         
         // Delegates to importData(URI), which mounts the loaded dataset under its id.
         importData(uri);
         
         // Expiry check
         if (new Date().after(new Date(1569967200978L))){
             throw sneakyThrow(new Throwable(PackageExporter.decodeString("")));
         }
     }

    /**
     * Set schema autoload flag, which is passed to the node factory
     * when importing data.
     * 
     * @param flag Set TRUE to activate schema autoload.
     */
    public void autoloadSchema(boolean flag){
        
        autoloadEnabled = flag;
    }
    

    
    public boolean getAutoloadSchema(){
        
        return autoloadEnabled;
    }
    
    /**
     * Import dataset instances from file or URL.
     * @param uri URI to import data from.
     * @return Dataset instance corresponding to imported instances.
     * @throws InstanceLoadingException
     */
    public Dataset importData(URI uri) throws InstanceLoadingException {
        
        Dataset dataset = null;
        
        // Only one URI scheme is handled; any other falls through to the
        // UnsupportedOperationException at the end of the method.
        if (uri.getScheme().equals(PackageExporter.decodeString(""))){

            Document doc;

            try{
                // Create a node factory and register it with the
                // XML parser.
                
                if (uri.getPath().endsWith("")){

                    // A fresh factory per import carries the repository's current flags and type
                    // dictionary; the factory creates the typed elements, including the Dataset
                    // root.
                    DatasetNodeFactory nodeFactory = new DatasetNodeFactory();
                    nodeFactory.setTypeDictionary(dictionary.getTypeDictionary());
                    nodeFactory.setAutoloadSchema(autoloadEnabled);
                    nodeFactory.setAnalyzeTypes(analyzeTypes);
                    nodeFactory.setCheckReferences(checkReferences);
                             
                    Builder builder = new Builder(nodeFactory);

                    // The builder resolves the URI string itself rather than reading from a stream
                    // opened here.
                    doc = builder.build(uri
                                        .toString());                        
                }
                // Load gzipped dataset files
                else if (uri.getPath().endsWith("")){

                    // Compressed input is opened through new File(uri), which accepts only a
                    // hierarchical file URI; reads pass through a buffer and then the gzip
                    // decoder.
                    GZIPInputStream gzInput = new GZIPInputStream(
                                                    new BufferedInputStream(
                                                        new FileInputStream(
                                                                new File(uri))));
                    
                    DatasetNodeFactory nodeFactory = new DatasetNodeFactory();
                    nodeFactory.setTypeDictionary(dictionary.getTypeDictionary());
                    nodeFactory.setAutoloadSchema(autoloadEnabled);
                    nodeFactory.setAnalyzeTypes(analyzeTypes);
                    nodeFactory.setCheckReferences(checkReferences);
                    
                    Builder builder = new Builder(nodeFactory);

                    doc = builder.build(gzInput);

                    gzInput.close();
                    
                }
                else if (uri.getPath().toLowerCase()
                                    .endsWith(HashQueue.decodeString("")) ||
                         uri.getPath().toLowerCase()
                                    .endsWith(PackageExporter.decodeString(""))){
                    
                    // Non-XML formats go through loadDocument, naming a builder class and passing
                    // only the URI's path.
                    doc = loadDocument(HashQueue.decodeString(""), 
                                    dictionary.getTypeDictionary(),
                                    uri.getPath());
                }
                else if (uri.getPath()
                            .toLowerCase()
                            .endsWith(PackageExporter.decodeString(""))){
                    
                    // Unlike the branch above, this one passes the full URI text behind a fixed
                    // prefix instead of the bare path.
                    doc = loadDocument(HashQueue.decodeString(""), 
                                    dictionary.getTypeDictionary(),
                                    new StringBuilder()
                                        .insert(0, PackageExporter.decodeString(""))
                                        .append(uri.toString()).toString());
                }
                else if (uri.getPath()
                            .toLowerCase()
                            .endsWith(HashQueue.decodeString(""))){
                    
                    doc = loadDocument(PackageExporter.decodeString(""), 
                                    dictionary.getTypeDictionary(), 
                                    uri.getPath());

                }
                else
                    throw new InstanceLoadingException(
                        new StringBuilder().insert(0, HashQueue.decodeString(""))
                        .append(uri).toString());
                
                
            }
            catch (InstanceLoadingException e){
                // Rethrown as is, so the broader catch below does not wrap a loading error a
                // second time.
                throw e;
            }
            catch(IOException | ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException | ParsingException e){
                
                // Parse, I/O and reflection failures are wrapped with the URI in the message and
                // the original kept as the cause; errors thrown inside a reflectively invoked
                // parser arrive as InvocationTargetException.
                throw new InstanceLoadingException(new StringBuilder().insert(0, PackageExporter.decodeString(""))
                        .append(uri)
                        .append(HashQueue.decodeString("")).toString(), e);
            }
            
            
            Element root = doc.getRootElement();

            // Whatever loaded the document must produce a Dataset root; otherwise the import is
            // rejected and nothing is mounted.
            if( !(root instanceof Dataset)){

                throw new InstanceLoadingException(
                            HashQueue.decodeString(""));
            }            
            
            // Mounting under getId means a later import with the same id replaces this entry in
            // the map.
            dataset = (Dataset)root;

            
            // Mount dataset to repository
            datasets.put(dataset.getId(), dataset);
            
            return dataset;
        }
        else{
            // Unhandled schemes are reported as an unchecked exception, not as
            // InstanceLoadingException.
            throw new UnsupportedOperationException(new StringBuilder().insert(0, PackageExporter.decodeString(""))
                    .append(uri)
                    .toString());
        }
    }

    /**
     * Import a dataset using the parser class selected by the given id,
     * and mount it to the repository under the given URI.
     *
     * @param gid Identifier used to select the parser class.
     * @param dsUri URI to import data from.
     */
    public Dataset importData(String gid, String dsUri)
        throws InstanceLoadingException {

        Document doc;

        try{
            
            // The parser class name is formed by wrapping gid in a fixed prefix and suffix, so gid
            // picks among builder classes; that class must exist and declare the static parse
            // method loadDocument looks for.
            doc = loadDocument(new StringBuilder().insert(0, HashQueue.decodeString(""))
                            .append(gid)
                            .append(PackageExporter.decodeString("")).toString(), 
                            dictionary.getTypeDictionary(), 
                            dsUri);
        }      
        catch(ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e){
            // Only reflection failures are caught; a parser failure surfaces as
            // InvocationTargetException and is wrapped here with its cause.
            throw new InstanceLoadingException(HashQueue.decodeString(""), e);
        }
        
        Element root = doc.getRootElement();
        
        if( !(root instanceof Dataset)){
            
            throw new InstanceLoadingException(PackageExporter.decodeString(""));
        }            

        
        // Mount dataset to repository
        datasets.put(dsUri, (Dataset)root);
        
        // Unlike the other imports, this one is mounted under dsUri rather than the dataset id.
        // removeDataset, write and walkDataset find datasets by identity and work with either key.
        return (Dataset)root;
    }
    
    
    /**
     * Import dataset instances from file or URL.
     * @param uri URI to import data from.
     * @param parser Class providing the parse method.
     * @return Dataset instance corresponding to imported instances.
     * @throws InstanceLoadingException
     */
    public Dataset importData(URI uri, Class parser) throws InstanceLoadingException {
        
        Dataset dataset = null;
        
        Document doc;

        try{
            
            // Uses the given class's name, so it shares the method cache and lookup path with the
            // other reflective loaders; the whole URI text is passed to the parser.
            doc = loadDocument(parser.getName(), 
                            dictionary.getTypeDictionary(),
                            uri.toString());                        
        }
        catch(ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e){
            // The given class must declare a static method with the looked-up name taking
            // (TypeDictionary, String) and returning a Document.
            throw new InstanceLoadingException(HashQueue.decodeString(""), e);
        }
            
        
        Element root = doc.getRootElement();

        if( !(root instanceof Dataset)){

            throw new InstanceLoadingException(
                        PackageExporter.decodeString(""));
        }            

        dataset = (Dataset)root;

        // Mount dataset to repository
        datasets.put(dataset.getId(), dataset);
        
        return dataset;
    }    

    
    /**
     * Import string represented dataset instances to repository.
     *
     * @param serializedXml String containing XML data.
     * @return Dataset containing imported instances.
     * @throws InstanceLoadingException
     */
    public Dataset importData(String serializedXml)
        throws InstanceLoadingException{

        // String.getBytes() encodes with the platform default charset, and the parser then decodes
        // those bytes.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(serializedXml.getBytes());

        // This path uses the same node factory setup as the file import, so the current flags
        // apply to the parsed string.
        TypeDictionary typeDict = dictionary.getTypeDictionary();

        DatasetNodeFactory nodeFactory = new DatasetNodeFactory();
        nodeFactory.setTypeDictionary(typeDict);
        nodeFactory.setAutoloadSchema(autoloadEnabled);
        nodeFactory.setAnalyzeTypes(analyzeTypes);
        nodeFactory.setCheckReferences(checkReferences);
                             
        Builder builder = new Builder(nodeFactory);

        Document doc;

        try{
            doc = builder
                    .build(inputStream);
        }
        catch(IOException | ParsingException e){
            // I/O and well-formedness errors are both reported as InstanceLoadingException with
            // the cause attached.
            throw new InstanceLoadingException(
                    HashQueue.decodeString(""), e);
        }

        Element root = doc.getRootElement();

        if( !(root instanceof Dataset)){
            
            throw new InstanceLoadingException(
                        PackageExporter.decodeString(""));
        }            

        Dataset dataset = (Dataset)root ;

        // The dataset's own id becomes the map key; re-importing the same content replaces the
        // earlier entry.
        String gid = dataset.getId();

        
        // Mount dataset to repository
        datasets.put(gid, dataset);
        
        return dataset;
    }
        

    /**
     * Import dataset instances from reader.
     * @param reader Reader object for data input.
     * @param uri URI to remote content.
     * @return Dataset instance corresponding to imported instances.
     * @throws InstanceLoadingException
     */
    public Dataset importData(Reader reader, URL uri) throws InstanceLoadingException {
        
        Dataset dataset = null;
        
        Document doc = null;

        // The whole parse step depends on the URL protocol matching a single supported value.
        if (uri.getProtocol().equals(HashQueue.decodeString(""))){

            try{
                // Create a node factory and register it with the
                // XML parser.
                
                if (uri.getFile().endsWith(PackageExporter.decodeString(""))){
                    
                    DatasetNodeFactory nodeFactory = new DatasetNodeFactory();
                    nodeFactory.setTypeDictionary(dictionary.getTypeDictionary());
                    nodeFactory.setAutoloadSchema(autoloadEnabled);
                    nodeFactory.setAnalyzeTypes(analyzeTypes);
                    nodeFactory.setCheckReferences(checkReferences);
                             
                    Builder builder = new Builder(nodeFactory);

                    doc = builder.build(reader);
                }
                else if (uri.getFile().endsWith(HashQueue.decodeString("")) ||
                         uri.getFile().endsWith(PackageExporter.decodeString(""))){

                    throw new UnsupportedOperationException(HashQueue.decodeString(""));

                }
                else if (uri.getFile().endsWith(PackageExporter.decodeString(""))){
                    
                    throw new UnsupportedOperationException(HashQueue.decodeString(""));
                }
                else if (uri.getFile().endsWith(PackageExporter.decodeString(""))){
                    
                    throw new UnsupportedOperationException(HashQueue.decodeString(""));
                }
                else
                    throw new InstanceLoadingException(
                        PackageExporter.decodeString("") + uri.getFile());
                
                
            }
            catch (InstanceLoadingException e){
                throw e;
            }
            catch (IOException | UnsupportedOperationException | ParsingException e){
                // Keeps the original message so the caller sees which format was refused or why
                // parsing failed.
                throw new InstanceLoadingException(e.getMessage(), e);
            }
            
            
        }

        
        Element root = doc.getRootElement();

        if( !(root instanceof Dataset)){

            throw new InstanceLoadingException(
                        HashQueue.decodeString(""));
        }            

        // Mounted under the URL's string form, not the dataset id.
        dataset = (Dataset)root;

        // Mount dataset to repository
        datasets.put(uri.toString(), dataset);
        
        return dataset;

    }
    
    
    /**
     * Set type analysis flag, which is passed to the node factory
     * when importing data.
     * 
     * @param flag TRUE if imported instances should be analyzed.
     */
    public void setAnalyzeTypes(boolean flag){
        // The flag is copied into each new node factory, so it has no effect on datasets already
        // loaded.
        this.analyzeTypes = flag;
    }

    
    /**
     * Does the repository analyze instance data on import.
     */
    public boolean getAnalyzeTypes(){
        return analyzeTypes;
    }
    
    
    /**
     * Set reference checking flag, which is passed to the node factory
     * when importing data.
     * 
     * @param flag TRUE if object references should be checked.
     */
    public void setCheckReferences(boolean flag){
        // As with type analysis, only imports started after this call see the new value.
        this.checkReferences = flag;
    }    

    
    
    /**
     * Are the instance references checked whilst loading.
     */
    public boolean getCheckReferences(){
        return checkReferences;
    }
    
    
    /**
     * Load a document by invoking the static parse method of the given
     * builder class. Looked up methods are cached by class name.
     */
    private Document loadDocument(String builderClassName,
                                    TypeDictionary typeDict, 
                                    String schemaUri) 
    throws ClassNotFoundException, 
            NoSuchMethodException,
            IllegalAccessException, InvocationTargetException{
    
        Method parseMeth;
    
        // Lazy creation lets both constructors leave the cache unset.
        if (methodCache == null)
            methodCache = new HashMap<String, Method>();
        
        // On a cache hit both Class.forName and getDeclaredMethod are skipped and the stored
        // Method is reused.
        if (methodCache.containsKey(builderClassName)){
            parseMeth = methodCache.get(builderClassName);
        }
        else{

            // Class.forName loads and initializes the class; an unknown name raises
            // ClassNotFoundException to the caller.
            Class m = Class.forName(builderClassName);
        
            // getDeclaredMethod finds only methods declared by that class itself, not inherited
            // ones, with exactly the parameters (TypeDictionary, String).
            parseMeth = m.getDeclaredMethod(HashQueue.decodeString(""), 
                                            TypeDictionary.class, 
                                            String.class);

            methodCache.put(builderClassName, parseMeth);
        }
    
        // invoke is called with a null receiver, so the parse method must be static. An instance
        // method would make invoke throw NullPointerException, and a result that is not a Document
        // fails the cast with ClassCastException.
        return (Document)parseMeth.invoke(null, typeDict, schemaUri);
    }
    

  
    /**
     * Get main dictionary used to create Repository.
     * @return Dictionary instance.
     */
    public Dictionary getDictionary(){
        return dictionary;
    }

    
    /**
     * Add an empty dataset to repository.
     * @return Empty Dataset instance.
     */
    public Dataset addDataset(){
      
        // The null id is handed to DatasetElement.create, which decides the dataset's id; the
        // result is mounted under whatever getId returns.
        Dataset dataset = DatasetElement.create(null, dictionary.getTypeDictionary());
        
        datasets.put(dataset.getId(), dataset);
        
        return dataset;
    }
    
    
    public Dataset addDataset(String gid){

        // The given gid goes to DatasetElement.create; a duplicate id replaces the earlier map
        // entry.
        Dataset dataset = DatasetElement.create(gid, dictionary.getTypeDictionary());

        datasets.put(dataset.getId(), dataset);

        return dataset;
    }

    
    /**
     * Add a dataset to repository, constructing
     * dataset instance for the package.
     * @param pack Package to use for the dataset.
     */
    public Dataset addDataset(org.bradetia.jdict.Package pack){

        // Delegates to the two-argument overload with a null id; that overload already mounts the
        // dataset, and the put below stores it again under the same key.
        Dataset dataset = addDataset(pack, null);

        // Mount dataset to repository
        datasets.put(dataset.getId(), dataset);
                
        return dataset;
    }

    
    /**
     * Add a dataset to repository
     */
    public Dataset addDataset(org.bradetia.jdict.Package pack, String gid){
        
        // Builds the dataset from the package itself rather than from the dictionary's type
        // dictionary.
        Dataset dataset = DatasetElement.create(gid, pack);

        datasets.put(dataset.getId(), dataset);

        return dataset;
    }
    
    
    /**
     * Add an object to given dataset.
     * 
     * @param ds Dataset to add object to.
     * @param clz Class of object instance.
     * @return Object instance.
     */
    public Object addObject(Dataset ds, org.bradetia.jdict.Class clz){
        // Pure delegation to the dataset; the repository neither checks that ds is mounted nor
        // records the new object.
        return ds.addObject(clz);
    }
    
    /**
     * Static so it can run before any repository exists; it logs the schema URI at debug level and
     * delegates to the dictionary.
     */
    public static org.bradetia.jdict.Package loadSchema(Dictionary dictionary, URI schemaURI) throws DictionaryException, ClassNotFoundException{
        
        log.debug(new StringBuilder().insert(0, HashQueue.decodeString("")).append(schemaURI).toString());
        
        return dictionary.loadSchema(schemaURI, false);
        
    }
        
    public List<java.lang.Object> getExtent(String pakkage, String clz) 
        throws ClassNotFoundException{
        
        // findClass throws ClassNotFoundException for unknown names, so a missing type fails here
        // instead of returning an empty list.
        return getExtent(findClass(pakkage, clz));
    }
    
    
    public List<java.lang.Object> getExtent(String pakkage, String clz, Dataset dataset)
    throws ClassNotFoundException, DatasetException{

        // Resolves the class by name and then filters its extent to the single given dataset.
        org.bradetia.jdict.Class clazz = findClass(pakkage, clz);
        
        return getExtent(clazz, dataset);
    }
    
    
    /**
     * Get instances of the given class.
     */
    public List<java.lang.Object> getExtent(org.bradetia.jdict.Class clazz){
        
        List<java.lang.Object> instances = new ArrayList<java.lang.Object>();

        // Datasets currently mounted to repository
        Collection<Dataset> datasetsCopy = datasets.values();
        
        // Get all instances for the class loaded to repository
        Collection<?> extent = clazz.getExtent();

        // The loop synchronizes on the class extent so that code also locking on that collection
        // cannot change it while it is read.
        synchronized(extent){
        
            // An instance is kept only if the root element of its owning document is one of the
            // mounted datasets, compared by identity. This filters out instances left in the class
            // extent by removed datasets. Cost is extent size times dataset count; for example,
            // 100 instances and 3 datasets take at most 300 comparisons.
            for (java.lang.Object instance: extent){
                
                // Check that the instance is within repository,
                // and not an artifact of deleted dataset.
                Iterator<Dataset> i = datasetsCopy.iterator();
                
                while(i.hasNext()){
                   
                    if (((Element)instance).getDocument().getRootElement() == i.next()){
                        instances.add(instance);
                        break;
                    }
                }
            }
        }
        
        // Each call returns a new read-only snapshot; later imports or removals do not change
        // lists already returned.
        return Collections.unmodifiableList(instances);
    }
    
    
    /**
     * Get instances of given class that are owned by specified dataset.
     */
    public List<java.lang.Object> getExtent(org.bradetia.jdict.Class clazz, Dataset dataset)
        throws ClassNotFoundException, DatasetException{
        
        // Membership is checked by map key equal to the dataset's id, so a dataset mounted under a
        // URI key fails this test unless its id equals that key.
        if (!datasets.containsKey(dataset.getId())){
            throw new DatasetException(PackageExporter.decodeString(""));
        }
        
        List<java.lang.Object> instances = new ArrayList<java.lang.Object>();

        Collection<?> extent = clazz.getExtent();

        synchronized(extent){
            
            for (java.lang.Object instance: extent){

                // Filters by each element's own dataset link, compared by identity rather than by
                // id.
                if (((TypedElement)instance).getDataset() == dataset){
                    instances.add(instance);
                }
            }
        }
        
        return Collections.unmodifiableList(instances);               
    }
    
    
    /**
     * Get instances of the given class.
     */
    public List<java.lang.Object> getExtentInstances(org.bradetia.jdict.Class clazz)
        throws InstanceLoadingException{

        try{
            Iterator<java.lang.Object> i = getExtent(clazz).iterator();

            List<java.lang.Object> instances = new ArrayList<java.lang.Object>();

            while(i.hasNext()){

                // Each XML element is converted to a native object by getInstance with no expected
                // type, so no type check happens.
                instances.add(getInstance(i.next(), null));
            }

            return Collections.unmodifiableList(instances);            
        }
        catch (Exception e){
            
            throw new InstanceLoadingException(new StringBuilder().insert(0, PackageExporter.decodeString(""))
                    .append(clazz.getSimpleName()).toString(), e);
        }
    }
    
    
    /**
     * Get instances from given dataset of the given class.
     */
    public List<java.lang.Object> getExtentInstances(org.bradetia.jdict.Class clazz, Dataset dataset)
        throws InstanceLoadingException{

        try{

            // Restricts to one dataset before conversion; the dataset must pass getExtent's mount
            // check.
            Iterator<java.lang.Object> i = getExtent(clazz, dataset).iterator();

            List<java.lang.Object> instances = new ArrayList<java.lang.Object>();

            while(i.hasNext()){

                instances.add(getInstance(i.next(), null));
            }

            return Collections.unmodifiableList(instances);            
        }
        catch (IOException e){
            
            // Each checked exception is wrapped separately with its cause and the class's simple
            // name, so callers only handle InstanceLoadingException.
            throw new InstanceLoadingException(new StringBuilder().insert(0, PackageExporter.decodeString(""))
                    .append(clazz.getSimpleName()).toString(), e);
        }
        catch (ClassNotFoundException e){

            throw new InstanceLoadingException(new StringBuilder().insert(0, HashQueue.decodeString(""))
                    .append(clazz.getSimpleName()).toString(), e);
            
        }
        catch (IllegalAccessException e){
            throw new InstanceLoadingException(new StringBuilder().insert(0, PackageExporter.decodeString(""))
                    .append(clazz.getSimpleName()).toString(), e);
        }
        catch (InstantiationException e){
            throw new InstanceLoadingException(new StringBuilder().insert(0, HashQueue.decodeString(""))
                    .append(clazz.getSimpleName()).toString(), e);
        }
        catch (InvocationTargetException e){
            throw new InstanceLoadingException(new StringBuilder().insert(0, PackageExporter.decodeString(""))
                    .append(clazz.getSimpleName()).toString(), e);        
        }
        catch (NoSuchMethodException e){
            throw new InstanceLoadingException(new StringBuilder().insert(0, HashQueue.decodeString(""))
                    .append(clazz.getSimpleName()).toString(), e);            
        }
    }
    
    
    public List<java.lang.Object> getExtentInstances(String pack, String clazz)
    throws InstanceLoadingException{
        
        try{
            // Name resolution failure is reported with the requested class name, as the converting
            // overload does.
            return getExtentInstances(findClass(pack, clazz));
        }
        catch (ClassNotFoundException e){
            
            throw new InstanceLoadingException(new StringBuilder().insert(0, HashQueue.decodeString(""))
                    .append(clazz).toString(), e);
        }
    }

    
    public List<java.lang.Object> getExtentInstances(String pack, String clazz, Dataset dataset)
    throws InstanceLoadingException{
        
        try{
            // Same as the two-argument form but limited to one dataset.
            return getExtentInstances(findClass(pack, clazz), dataset);
        }
        catch (ClassNotFoundException e){
            
            throw new InstanceLoadingException(new StringBuilder().insert(0, HashQueue.decodeString(""))
                    .append(clazz).toString(), e);
        }
    }
    

    /**
     * Object without qualification in this class is the package's own dataset type, not
     * java.lang.Object, which is spelled out in full where meant; it has getId, getTypename and
     * getObjectsAndParameters.
     */
    private static String describeParameter(Par parameter, int indent)
        throws IOException{
        
        StringBuilder buffer = new StringBuilder();
        
        // indent counts nesting levels; one fixed unit is appended per level, so indent 2 emits
        // two units.
        for (int i = 0; i < indent; i++){
            buffer.append(PackageExporter.decodeString(""));
        }
        
        buffer.append(HashQueue.decodeString(""))
            .append(parameter.getLabel())
            .append(PackageExporter.decodeString(""))
            .append(parameter.getValue3());
        
        
        // The type category picks the detail shown after the label. Simple types show their value,
        // while arrays, collections and maps show the component type's simple name. Only the first
        // matching category applies.
        if (parameter.getType().isSimpleType()){
            buffer.append(HashQueue.decodeString(""))
                .append(String.valueOf(parameter.getValueX()));
        }
        else if (parameter.getType().isArray()){
            buffer.append("")
                .append(parameter.getType().getComponentType().getSimpleName())
                .append("");
        }
        else if (parameter.getType().isCollection()){
            buffer.append("")
                .append(parameter.getType().getComponentType().getSimpleName())
                .append("");            
            
        }
        else if(parameter.getType().isMap()){

        	buffer.append("" + parameter.getType().getComponentType().getSimpleName() +"");
            
        }
        
        buffer.append(StringHelper.LINEFEED);
        
        // Children are described depth-first with indent + 1, so nesting in the output follows
        // nesting in the data.
        Iterator<?> members = parameter.getObjectsAndParameters(false).iterator();        
        java.lang.Object member;
        
        while(members.hasNext()){
            
            member = members.next();
            
            // Children are dispatched by runtime type to the matching describer.
            if (member instanceof Par)
                buffer.append(describeParameter((Par)member, indent + 1));
            
            if (member instanceof Object)
                buffer.append(describeObject((Object)member, indent + 1));
        }
        
        return buffer.toString();
    }    
    
    
    private static String describeObject(Object object, int indent) throws IOException{
        
        StringBuilder buffer = new StringBuilder();
        
        for (int i = 0; i < indent; i++){
            buffer.append(PackageExporter.decodeString(""));
        }

        // The object's own id and type name go to the log at info level rather than into the
        // returned text; the returned string holds the indentation and the children's
        // descriptions.
        log.info(new StringBuilder().insert(0, HashQueue.decodeString(""))
                .append(object.getId())
                .append(PackageExporter.decodeString(""))
                .append(object.getTypename())
                .toString());
        
        // Children are walked the same way as in describeParameter, recursing one level deeper
        // each time.
        Iterator<?> members = object.getObjectsAndParameters(false).iterator();        
        java.lang.Object member;
                
        while(members.hasNext()){
            
            member = members.next();
            
            if (member instanceof Par)
                buffer.append(describeParameter((Par)member, indent + 1));
            
            if (member instanceof Object)
                buffer.append(describeObject((Object)member, indent + 1));
        }
        
        return buffer.toString();
    }
    
    public static void dumpInstances(Repository repository) 
    throws ElementHandlerException, 
    RepositoryException,
    IOException{
        
        throw new UnsupportedOperationException(HashQueue.decodeString(""));
    }
    

    
    /**
     * Log repository datasets and a sketch of their contents.
     * @param repository Repository whose datasets are logged.
     */
    public static void logDatasets(Repository repository) throws InstanceLoadingException,
    ClassNotFoundException,
    AccessControlException,
    IOException{
        
        // Works on the copy from getDatasets, so the repository map is not iterated directly.
        List<Dataset> datasets = repository.getDatasets();

        Dataset ds;
        
        Iterator<Dataset> di = datasets.iterator();
        
        while(di.hasNext()){
            
            ds = di.next();

            log.info(HashQueue.decodeString("")
                    + ds.getId());

            // Logs the dataset's information reference; origin and schema are optional and logged
            // only when present.
            Inforef inforef = ds.getInforef();
            
            log.info(PackageExporter.decodeString("")
                    + inforef.getRef()
                    + HashQueue.decodeString("")
                    + inforef.getDescription());
            
            Labelled origin;
            
            if ((origin = inforef.getOrigin()) != null)
                log.info(PackageExporter.decodeString("")
                        + origin.getLabel()
                        + HashQueue.decodeString("")
                        + origin.getName());
            
            Schema schema;
            
            if ((schema = inforef.getSchema()) != null){
                
                log.info(PackageExporter.decodeString("")
                        + schema.getSchemaId());
                
            }

            // Iterates every class of the dataset's package. The extent fetched by package and
            // simple name covers all mounted datasets, not only ds.
            Iterator<?> ci = Arrays.asList(ds.getPackage().getClasses())
                    .iterator();
            
            org.bradetia.jdict.Class dc;
        
            while(ci.hasNext()){
            
                log.info(HashQueue.decodeString(""));
            
                dc = (org.bradetia.jdict.Class)ci.next();
            
                log.info(PackageExporter.decodeString("")
                        + dc.getSimpleName());
                
                java.lang.Object instance;
                
                Iterator<java.lang.Object> ii = repository
                        .getExtent(ds.getPackage().getName(), dc.getSimpleName()).iterator();
                
                while(ii.hasNext()){
                    
                    instance = ii.next();
                    
                    // The returned strings are not used here; output from this loop comes from the
                    // info logging inside describeObject.
                    if(instance instanceof Object)
                        describeObject((Object)instance, 1);
                    else
                        describeParameter((Par)instance, 1);
                
                }
            }
        }
    }
    
    
    /**
     * Writes fixed usage lines at error level; main calls it whenever arguments are too few or a
     * mode is unknown.
     */
    public static void logUsage(){
        
        log.error(PackageExporter.decodeString(""));
        log.error(HashQueue.decodeString(""));
        log.error(PackageExporter.decodeString(""));
        log.error(HashQueue.decodeString("") );
        log.error(PackageExporter.decodeString(""));
        log.error(HashQueue.decodeString(""));
        log.error(PackageExporter.decodeString(""));
        log.error(HashQueue.decodeString(""));
        log.error(PackageExporter.decodeString(""));
        log.error(HashQueue.decodeString(""));
        log.error(PackageExporter.decodeString(""));
        log.error(HashQueue.decodeString(""));
        log.error(PackageExporter.decodeString(""));    
        log.error(HashQueue.decodeString(""));
        log.error(PackageExporter.decodeString(""));            
    }
    

    /**
     * Remove all datasets.
     */
    public void removeAllDatasets(){
        
        // Iterates a snapshot because removeDataset deletes map entries, and changing the map
        // while iterating it directly would raise ConcurrentModificationException. A failure on
        // one dataset is logged and the rest are still removed.
        for (Dataset dataset: getDatasets()){
            
            try{
                removeDataset(dataset);
            }
            catch(RepositoryException e){
                
                log.error(HashQueue.decodeString("")
                        + dataset.getId(), e);
            }
        }   
    }
    
    
    /**
     * Get datasets loaded to repository.
     */
    public List<Dataset> getDatasets(){

        // Returns a new list each call, so callers may change it freely; order follows HashMap
        // iteration and is unspecified.
        List<Dataset> copy = new ArrayList<Dataset>();
        
        Iterator<Dataset> i = datasets.values().iterator();
                
        while(i.hasNext()){
            copy.add(i.next());
        }
        return copy;
    }
    
    
    /**
     * Remove dataset and its contents from repository.
     * 
     * @param dataset Dataset instance to remove from repository.
     */
    public void removeDataset(Dataset dataset) throws RepositoryException{
        
        // The dataset is found by identity, not by id, so this works whatever key it was mounted
        // under: id, URI or URL text.
        Document doc = null;
        String id = null;
        
        // Get owner doc and remove from datasets, if found
        Iterator<String> i = datasets.keySet().iterator();
        
        while(i.hasNext()){
            id = i.next();
            
            if (dataset == datasets.get(id)){
                
                // doc stays null unless the dataset was found, which makes the check below double
                // as the not-mounted test.
                doc = ((Element)dataset).getDocument();
                break;
            }
        }
        
        // Check that dataset was found within repository
        if (doc == null)
            throw new RepositoryException(HashQueue.decodeString("")
                    + dataset.getId() 
                    + PackageExporter.decodeString(""));
        
        // Remove dataset contents
        Iterator<?> j = dataset.getObjects().iterator();
       
        
        Object object;  
        
        // Teardown order is contents, then the information reference, then the entry in the
        // dataset class extent, and the map entry last, so an exception in an earlier step leaves
        // the dataset mounted.
        while (j.hasNext()){
             
            object = ((Object)j.next());  
        
            dataset.removeObject(object);
        }
        
        // Remove dataset information reference
        dataset.removeInforef();
        
        // Remove dataset instance from extent
        DatasetDTD.getDatasetClass().removeInstance(dataset);
        
        // Remove repository reference
        datasets.remove(id);
    }
    
    
    public static void importInto(Repository repository, URI dataURI) throws InstanceLoadingException{
                
        // Logs the URI and delegates to importData(URI), so the repository's current flags apply
        // to the import.
        log.info(PackageExporter.decodeString("")
                + dataURI);
        
        repository.importData(dataURI);
    }
    
    
    /**
     * Import dataset file, that may contain
     * dataset descriptions and a dataset.
     */
    public static void main(String[] args) throws Exception{
        
        // Expiry check
    	if (new Date().after(new Date(1569967200978L))){    	       		
    		throw sneakyThrow(new Throwable(PackageExporter.decodeString("")));
    	}

        // Logging is configured before anything can log, including the usage text.
        LoggingSystem.setUp();
        
        // args[0] selects the load mode and args[1] the output mode; further arguments are read
        // from index 2 onward.
        if (args.length < 2){
            logUsage();
            return;
        }

        // Create common repository
        Dictionary dictionary = new Dictionary();
        
        // Flags are set before any import so the node factories see them: autoload off, analysis
        // on, reference checking on.
        Repository repository = new Repository(dictionary);
        repository.autoloadSchema(false);
        repository.setAnalyzeTypes(true);
        repository.setCheckReferences(true);
        
        // argi walks the remaining arguments; each mode consumes them in order. Short.parseShort
        // throws NumberFormatException for non-numeric modes, which leaves main.
        int argi = 2;
        
        // Handle mode
        switch(Short.parseShort(args[0])){
            
            // Mode 1 loads a schema and then data, for example "1 0 schema data" reads args[2] as
            // the schema and args[3] as the data and produces no output.
            case 1:{
                
                if (args.length < 4){
                    logUsage();
                    return;
                }
                
                org.bradetia.jdict.Package p = loadSchema(dictionary, (new File(args[argi++]).toURI()));
                
                // Package classes are marked not fully defined while the data is imported and
                // marked fully defined again afterwards.
                p.setClassesFullyDefined(false);
                
                importInto(repository, (new File(args[argi++]).toURI()));
                p.setClassesFullyDefined(true);    
                
                break;
            }
                
            // Mode 2 only loads the schema named by args[2].
            case 2:{

                if (args.length < 3){
                    logUsage();
                    return;
                }
                
                loadSchema(dictionary, (new File(args[argi++]).toURI()));
                
                
                break;
            }
                
            // Mode 3 only imports the data file named by args[2] into the empty dictionary.
            case 3:{
            
                if (args.length < 3){
                    logUsage();
                    return;
                }
                importInto(repository, (new File(args[argi++]).toURI()));
                break;
            }
                
            default:
                logUsage();
                return;
        }
        
        // Output mode: 0 does nothing, 1 logs datasets, 2 writes all datasets to standard output,
        // 3 calls dumpInstances, 4 writes the first dictionary package's schema.
        switch(Short.parseShort(args[1])){
            
            case 0: break;
            
            case 1:
                
                logDatasets(repository);
                
                break;
                
            case 2:
                
                repository.write(System.out);
                System.out.println();
                System.out.flush();
                break;
                
            case 3:
                
                dumpInstances(repository);
                
                break;
                
            case 4:
                
                if (args.length < 4){
                    logUsage();
                    return;
                }          
                
                // Uses the next unconsumed argument as the output path and the first package in
                // the dictionary.
                dictionary.getPackages()[0].writeXsd(args[argi++]);
                
                break;
        
            default:
                logUsage();
                break;
        }
    }
    

    
    /**
     * Asks each mounted dataset for the name; a null result means no match, so the list holds at
     * most one object per dataset, in map order.
     */
    public List<Object> lookUpAll(String name){
        
        List<Dataset> datasets = getDatasets();
        
        Iterator<Dataset> di = datasets.iterator();
        
        List<Object> objects = new ArrayList<Object>();
        
        Dataset dataset;
        
        Object o;
        
        while(di.hasNext()){
            
            dataset = di.next();
            
            if ((o = dataset.lookUp(name)) != null){
                objects.add(o);
            }
        }
        
        return objects;
    }

    
    /**
     * Get native representation of
     * XML instance of datatype.
     * 
     * @param xmlInstance Instance representation of a dataset structure type.
     * @return Native Java instance of given type.
     */
    public java.lang.Object getInstance(java.lang.Object xmlInstance) 
        throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, InvocationTargetException,
            NoSuchMethodException, IOException{
    
        // Delegates with a null expected type, which skips the type check.
        return getInstance(xmlInstance, null);
    }

    
    /**
     * Get native representation of
     * XML instance of datatype.
     * 
     * @param xmlInstance Instance representation of a dataset structure type.
     * @param expType Expected class type of the returned instance.
     * @return Native Java instance of given type.
     */
    public java.lang.Object getInstance(java.lang.Object xmlInstance, Class expType) 
        throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, InvocationTargetException,
            NoSuchMethodException, IOException{
        
        // The argument must be a TypedElement; anything else fails this cast with
        // ClassCastException.
        TypedElement instance = (TypedElement)xmlInstance;

        // With an expected type, the element's Java class must be that type or a subtype; for
        // example, Number accepts a type backed by Integer, while String rejects it with
        // InstantiationException.
        if (expType != null){
            if (! expType.isAssignableFrom(
                    instance.getType().getJavaClass())){

                throw new InstantiationException(PackageExporter.decodeString(""));
            }
        }
        
        // The element performs the conversion to its native object itself.
        return instance.getInstance();
    }
    
    
    /**
     * Locate class-object from repository dictionary.
     * @param packageName Name of dictionary package.
     * @param typeName Name of data structure within package.
     * @return Class instance for requested datatype.
     */
    public org.bradetia.jdict.Class findClass(String packageName, String typeName) 
        throws ClassNotFoundException{
        
        // A null from the dictionary becomes ClassNotFoundException carrying the package and type
        // names.
        org.bradetia.jdict.Class dc = dictionary.findClass(packageName, typeName); 
                        
        if (dc == null){
            throw new ClassNotFoundException(HashQueue.decodeString("") 
                                    + packageName
                                    + "" 
                                    + typeName
                                    + PackageExporter.decodeString(""));
        }
        
        return dc;
    }
    
    
    /**
     * Write repository datasets to output stream.
     */
    public void write(OutputStream out)
        throws IOException{
        
        // One serializer with 4-space indentation writes each dataset's whole owning document in
        // turn; with several datasets the output is a series of documents, not one XML document.
        Serializer serializer = new Serializer(out);
        serializer.setIndent(4);
        
        Dataset dataset;
        
        for (String id:
            datasets.keySet()){
            
            dataset = datasets.get(id);
            
            serializer.write(((Element)dataset).getDocument());
            
            // Flushed after each document so partial output reaches the stream even if a later
            // write fails.
            out.flush();
        }
    }

    /**
     * Write dataset to output stream.
     */
    public void write(Dataset ds, OutputStream out)
        throws IOException, InstanceLoadingException{
        
        Serializer serializer = new Serializer(out);
        serializer.setIndent(4);
        
        Dataset dataset;
        
        // Searches mounted datasets by identity; serialization and flushing match the write-all
        // method.
        Iterator<String> i = datasets.keySet().iterator();
        
        String id;
        
        while(i.hasNext()){
            
            id = i.next();
            dataset = datasets.get(id);
            
            if (ds == dataset){
              
                serializer.write(((Element)dataset).getDocument());
                
                out.flush();
                return;
            }
        }
        
        // Reached only when ds is not mounted in this repository.
        throw new IllegalArgumentException(PackageExporter.decodeString(""));
    }
    
    
    public void walkDataset(Dataset ds, ElementHandler handler, Object context)
        throws ElementHandlerException, RepositoryException{
        
        // Make sure that ds is owned by this repository
        boolean found = false;
                
        // Ownership is checked by identity over a snapshot of mounted datasets before any handler
        // runs.
        Iterator<Dataset> datasets = getDatasets().iterator();
        
        Dataset dataset;
        
        while(datasets.hasNext()){
            
            dataset = datasets.next();
            
            if (dataset == ds){
                found = true;
                break;
            }
        }
        
        if (found){
            // Walks the tree from the dataset element, passing each element to handler together
            // with the caller's context.
            new TreeWalker((Element)ds, handler, context).walk();
        }
        else{
            throw new RepositoryException(HashQueue.decodeString(""));
        }
    }

    /**
     * Throw the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so at runtime this is a plain throw; callers
        // infer T as an unchecked type, so checked Throwables escape without a throws clause, and
        // the return type lets call sites write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
