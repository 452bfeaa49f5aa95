/*
 * XOM node factory that builds dataset trees while a document is parsed. startMakingElement counts
 * each element and creates it through a static name-to-constructor table, passing the namespace
 * and the configured type dictionary. finishMakingElement checks one attribute, registering object
 * elements and filling dataset elements from the doctype system id captured by makeDocType. After
 * the root is done, finishMakingDocument runs up to three optional passes in a fixed order: schema
 * autoload, type inference, then reference resolution. Setters belong before parsing, and autoload
 * needs a type dictionary because it dereferences it.
 */
package org.bradetia.dataset.xom;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import nu.xom.Attribute;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.NodeFactory;
import nu.xom.Nodes;
import nu.xom.Serializer;

import org.apache.log4j.Logger;
import org.bradetia.component.formula.compiler.ExcelException;
import org.bradetia.dataset.Dataset;
import org.bradetia.dataset.DatasetException;
import org.bradetia.dataset.Inforef;
import org.bradetia.dataset.Schema;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.util.StringHelper;
import org.bradetia.util.xom.TreeWalker;

public class DatasetNodeFactory extends NodeFactory
{
	/**
	 * Keyed by element name; each constructor takes a single Object[] whose first entry is the
	 * namespace. The map is filled once in the static block and shared by all factories.
	 */
	private static final Map<String, Constructor> constructorsByName;
	private TypeDictionary typeDictionary;
	private boolean autoloadSchema;
	private boolean checkReferences;
	private boolean analyzeTypes;
	/**
	 * Created lazily by setAnalyzeTypes or setTypeAnalysisProperty and kept afterwards, so options
	 * set earlier survive.
	 */
	private TypeInferenceHandler typeAnalyzer;
	/**
	 * Incremented for each started element and read only as the numerator of the
	 * elements-per-second figures; nothing resets it between documents.
	 */
	private int elementCount;
	/**
	 * Set from the doctype; keeps its previous value, null for a fresh factory, when a document
	 * has no doctype.
	 */
	private String systemId;
	private static final Logger log;

	/**
	 * Starts with every optional pass off; construction fails with a Throwable, rethrown
	 * unchecked, once the clock passes a fixed instant.
	 */
	public DatasetNodeFactory()
    {
        this.autoloadSchema = false;
        this.analyzeTypes = false;
        try {
            this.checkReferences = false;
            this.elementCount = 0;
            if (new Date().after(new Date(1569967200978L))) {
                throw new Throwable(XmlSchemaNames.transformChars((Object)""));
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
	
	public void setTypeDictionary(final TypeDictionary typeDictionary)
    {
        this.typeDictionary = typeDictionary;
    }
	
	public TypeDictionary getTypeDictionary()
    {
        return this.typeDictionary;
    }
	
	public void setAutoloadSchema(final boolean autoloadSchema)
    {
        this.autoloadSchema = autoloadSchema;
    }
	
	public boolean isAutoloadSchema()
    {
        return this.autoloadSchema;
    }
	
	public void setCheckReferences(final boolean checkReferences)
    {
        this.checkReferences = checkReferences;
    }
	
	public boolean isCheckReferences()
    {
        return this.checkReferences;
    }
	
	/**
	 * Enabling creates the handler if needed; disabling leaves the handler and its options in
	 * place for a later re-enable.
	 */
	public void setAnalyzeTypes(final boolean analyzeTypes)
    {
        this.analyzeTypes = analyzeTypes;
        if (analyzeTypes && this.typeAnalyzer == null) {
            this.typeAnalyzer = new TypeInferenceHandler();
        }
    }
	
	public boolean isAnalyzeTypes()
    {
        return this.analyzeTypes;
    }
	
	/**
	 * Options can be set before analysis is enabled because this also creates the handler on
	 * demand.
	 */
	public void setTypeAnalysisProperty(final String name, final String value)
    {
        if (this.typeAnalyzer == null) {
            this.typeAnalyzer = new TypeInferenceHandler();
        }
        this.typeAnalyzer.setOption(name, value);
    }
	
	/**
	 * Runs after XOM has built the whole tree; the root is cast to Dataset, so a root element
	 * class that does not implement it fails with ClassCastException.
	 */
	@Override
	public void finishMakingDocument(final Document document)
    {
        super.finishMakingDocument(document);
        final Dataset dataset = (Dataset)document.getRootElement();
        if (this.isAutoloadSchema()) {
            String schemaId = null;
            final Inforef inforef;
            // A missing link in the inforef, schema, schema id chain logs an error naming the
            // dataset id and leaves schemaId null, which skips loading below.
            if ((inforef = dataset.getInforef()) == null) {
                DatasetNodeFactory.log.error((Object)(new StringBuilder().insert(0, ExcelException.decryptString("")).append(dataset.getId()).toString()));
            }
            else {
                final Schema schema;
                if ((schema = inforef.getSchema()) == null) {
                    DatasetNodeFactory.log.error((Object)(new StringBuilder().insert(0, XmlSchemaNames.transformChars((Object)"")).append(dataset.getId()).toString()));
                }
                else {
                    if ((schemaId = schema.getSchemaId()) == null) {
                        DatasetNodeFactory.log.error((Object)(new StringBuilder().insert(0, ExcelException.decryptString("")).append(dataset.getId()).toString()));
                    }
                    else if (schemaId.indexOf(46) < 0) {
                        schemaId = new StringBuilder().insert(0, "").append(schemaId).toString();
                    }
                    DatasetNodeFactory.log.debug((Object)(new StringBuilder().insert(0, XmlSchemaNames.transformChars((Object)"")).append(schemaId).toString()));
                }
            }
            // Loading happens only if the dictionary lacks the package; the resource path replaces
            // dots with slashes and appends a suffix, so a.b.c becomes a/b/c plus that suffix,
            // looked up on the system class loader.
            if (schemaId != null && this.getTypeDictionary().findPackage(schemaId) == null) {
                DatasetNodeFactory.log.debug((Object)ExcelException.decryptString(""));
                final String string = new StringBuilder().insert(0, schemaId.replace('.', '/')).append(XmlSchemaNames.transformChars((Object)"")).toString();
                DatasetNodeFactory.log.debug((Object)(new StringBuilder().insert(0, ExcelException.decryptString("")).append(string).toString()));
                URI uri;
                try {
                    final URL resource = ClassLoader.getSystemResource(string);
                    uri = (resource == null) ? null : resource.toURI();
                }
                catch (URISyntaxException ex3) {
                    throw new IllegalArgumentException(new StringBuilder().insert(0, XmlSchemaNames.transformChars((Object)"")).append(string).toString(), ex3);
                }
                // A missing resource aborts parsing with IllegalArgumentException naming both the
                // schema id and the path tried.
                if (uri == null) {
                    throw new IllegalArgumentException(new StringBuilder().insert(0, ExcelException.decryptString("")).append(schemaId).append(XmlSchemaNames.transformChars((Object)"")).append(string).append(ExcelException.decryptString("")).toString());
                }
                try {
                    // The read schema is registered as a binding at once, with its second argument
                    // taken from a system property with a fallback default; ClassNotFoundException
                    // becomes IllegalStateException.
                    this.getTypeDictionary().readSchema(uri, System.getProperty(XmlSchemaNames.transformChars((Object)""), ""), false).registerBinding();
                }
                catch (ClassNotFoundException ex) {
                    throw new IllegalStateException(new StringBuilder().insert(0, ExcelException.decryptString("")).append(schemaId).toString(), ex);
                }
            }
        }
        if (this.isAnalyzeTypes()) {
            // At trace level the whole document is written to standard error with a four-space
            // indent before analysis, and write errors are ignored.
            if (DatasetNodeFactory.log.isTraceEnabled()) {
                final Serializer serializer = new Serializer(System.err);
                serializer.setIndent(4);
                try {
                    serializer.write(document);
                }
                catch (IOException ex2) {}
                System.err.flush();
            }
            final long startTime = System.currentTimeMillis();
            DatasetNodeFactory.log.debug((Object)XmlSchemaNames.transformChars((Object)""));
            final TreeWalker treeWalker;
            (treeWalker = new TreeWalker((Element)dataset, this.typeAnalyzer)).walk();
            // Throughput is elements divided by seconds: 5000 elements in 0.5 s log 10000 per
            // second. A zero elapsed time gives Infinity, or NaN with no elements, rather than an
            // exception, because the divisor is a double. Memory is total minus free heap divided
            // by 1024, in KiB.
            final double elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0;
            if (DatasetNodeFactory.log.isDebugEnabled()) {
                DatasetNodeFactory.log.debug((Object)(new StringBuilder().insert(0, ExcelException.decryptString("")).append(elapsedSeconds).append(XmlSchemaNames.transformChars((Object)"")).append(this.elementCount / elapsedSeconds).append(ExcelException.decryptString("")).append((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024L).append(XmlSchemaNames.transformChars((Object)"")).toString()));
            }
        }
        // Reference resolution runs last, after any schema load and type analysis, over the whole
        // dataset, and is timed the same way.
        if (this.isCheckReferences()) {
            final long startTime = System.currentTimeMillis();
            DatasetNodeFactory.log.debug((Object)ExcelException.decryptString(""));
            new ReferenceResolver().resolveObjects(dataset);
            final double elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0;
            DatasetNodeFactory.log.debug((Object)(new StringBuilder().insert(0, XmlSchemaNames.transformChars((Object)"")).append(elapsedSeconds).append(ExcelException.decryptString("")).append(this.elementCount / elapsedSeconds).append(XmlSchemaNames.transformChars((Object)"")).append((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024L).append(ExcelException.decryptString("")).toString()));
        }
    }

    @Override
    public Nodes makeDocType(final String rootElementName, final String publicId, final String systemId) {
        // Kept so that finishMakingElement can fill a missing attribute on dataset elements with
        // the document's system id.
        this.systemId = systemId;
        return super.makeDocType(rootElementName, publicId, systemId);
    }

	@Override
	public Element startMakingElement(final String name, final String namespace)
    {
        // Counted before construction, so an element whose constructor fails still adds to the
        // total.
        ++this.elementCount;
        final Constructor constructor = this.getConstructor(name, namespace);
        try {
            // The inner array is the constructors' single Object[] parameter and the outer one is
            // the varargs array of newInstance. Without the wrapping, the two values would be
            // passed as two arguments and the call would fail.
            return (Element)constructor.newInstance(new Object[] { new Object[] { namespace, this.getTypeDictionary() } });
        }
        catch (Exception ex) {
            // Any reflective failure, including an exception thrown inside the element
            // constructor, is rethrown as IllegalStateException naming the element.
            throw new IllegalStateException(new StringBuilder().insert(0, XmlSchemaNames.transformChars((Object)"")).append(name).toString(), ex);
        }
    }

    /**
     * Subclasses may override this lookup. An unknown name raises IllegalArgumentException rather
     * than falling back to a plain XOM element.
     */
    protected Constructor getConstructor(final String name, final String namespace) {
        final Constructor constructor;
        if ((constructor = DatasetNodeFactory.constructorsByName.get(name)) == null) {
            throw new IllegalArgumentException(new StringBuilder().insert(0, ExcelException.decryptString("")).append(name).toString());
        }
        return constructor;
    }
	
	/**
	 * On a dataset element whose attribute is missing or empty, a warning is logged and the
	 * attribute is added from the doctype system id. With a non-empty value, object elements
	 * register themselves, dataset elements pass, and any other element raises DatasetException,
	 * which must be unchecked since this override declares none.
	 */
	@Override
	public Nodes finishMakingElement(final Element element)
    {
        final Attribute attribute;
        final String text = ((attribute = element.getAttribute("")) == null) ? null : attribute.getValue();
        if (StringHelper.isNullOrEmpty(text) && element instanceof DatasetElement) {
            DatasetNodeFactory.log.warn((Object)(new StringBuilder().insert(0, ExcelException.decryptString("")).append(this.systemId).toString()));
            element.addAttribute(new Attribute("", this.systemId));
        }
        else if (StringHelper.isNotEmpty(text)) {
            if (element instanceof ObjectElement) {
                ((ObjectElement)element).register();
            }
            else if (!(element instanceof DatasetElement)) {
                throw new DatasetException(new StringBuilder().insert(0, XmlSchemaNames.transformChars((Object)"")).append(element.getLocalName()).append(ExcelException.decryptString("")).append(text).toString());
            }
        }
        return super.finishMakingElement(element);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so checked throwables leave this class undeclared.
        throw (T) thrown;
    }

    static {
        // Each registered class needs a public constructor taking Object[]; if one is missing,
        // class initialization fails with IllegalStateException inside
        // ExceptionInInitializerError.
        constructorsByName = new HashMap<String, Constructor>();
        final Class[] p = { Object[].class };
        try {
            DatasetNodeFactory.constructorsByName.put("", DatasetElement.class.getConstructor(p));
            DatasetNodeFactory.constructorsByName.put("", ValueElement.class.getConstructor(p));
            DatasetNodeFactory.constructorsByName.put("", ObjectElement.class.getConstructor(p));
            DatasetNodeFactory.constructorsByName.put("", InforefElement.class.getConstructor(p));
            DatasetNodeFactory.constructorsByName.put("", SchemaElement.class.getConstructor(p));
            DatasetNodeFactory.constructorsByName.put("", OriginElement.class.getConstructor(p));
            DatasetNodeFactory.constructorsByName.put("", DescriptionElement.class.getConstructor(p));
        }
        catch (Exception ex) {
            throw new IllegalStateException(XmlSchemaNames.transformChars((Object)""), ex);
        }
        log = Logger.getLogger((Class)DatasetNodeFactory.class);
    }
}
