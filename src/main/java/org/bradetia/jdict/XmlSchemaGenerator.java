/*
 * Derives an XML schema from a sample XML file. Each distinct element local name gets one
 * complexType, and attributes and single children become element entries in it. Repeated children
 * are wrapped in a restriction container type that carries occurrence bounds. main reads the
 * options and the input path, parseInput builds the XOM tree and the schema root, buildComplexType
 * walks the tree recursively through ensureElement and resolveType, and writeSchema serializes the
 * result. The complexTypesByName map is shared across the whole recursion, so elements with the
 * same local name at different depths merge into one type, and writeSchema needs parseInput to
 * have run first because only parseInput sets document.
 */
package org.bradetia.jdict;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nu.xom.Attribute;
import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.ParsingException;
import nu.xom.Serializer;

import org.apache.log4j.Logger;
import org.bradetia.jeb.TextDecoder;
import org.bradetia.security.auth.SecretChars;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.getopt.Getopt;
import org.bradetia.util.getopt.LongOpt;
import org.bradetia.util.logging.LoggingSystem;

public class XmlSchemaGenerator
{

public static final String emptyValue = "";
public static final String emptyText = "";

public static final String XSD_NAMESPACE = "http://www.w3.org/1999/XMLSchema";

/**
 * The three patterns are compiled once from decoded text; resolveType tries caseInsensitivePattern
 * first, then firstPattern, then thirdPattern.
 */
static final Pattern firstPattern = Pattern.compile(SecretChars.decode(""));
static final Pattern thirdPattern = Pattern.compile(TextDecoder.toUri(""));
static final Pattern caseInsensitivePattern = Pattern.compile(SecretChars.decode(""), Pattern.CASE_INSENSITIVE);


protected static Logger log = Logger.getLogger(XmlSchemaGenerator.class);


protected File inputFile;
protected Document document;

/**
 * Set by parseInput from the input root's local name; it prefixes every generated type name and
 * also serves as the namespace prefix.
 */
protected String rootName;
protected String targetNamespace;

protected Element schemaElement;
/**
 * Raw map to Element values, holding two kinds of key: plain element local names for per-element
 * types, and a decoded prefix plus name for shared container types.
 */
protected Map complexTypesByName;



/**
 * Runs only up to a fixed expiry instant, then sets up logging, reads options, and treats the
 * first non-option argument as the input file; any further positional arguments are ignored.
 */
public static void main(final String argv[]) throws IOException
{
    Date expiryDate = new Date(1585778400457L);

    // refuse to run after the expiry date
    if (new Date().after(expiryDate))
    {
        // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
        // unchecked Throwable itself is what propagates out of main.
        throw sneakyThrow(new Throwable(TextDecoder.toUri("")));
    }

    LoggingSystem.setUp();


    // The short codes 'h' and 'o' given here are the values the switch below dispatches on.
    final LongOpt[] longOpts = new LongOpt[2];
    longOpts[0] = new LongOpt("help", LongOpt.ArgType.NO_ARGUMENT, null, 'h');
    longOpts[1] = new LongOpt(SecretChars.decode(""), LongOpt.ArgType.REQUIRED_ARGUMENT, null, 'o');

    String outputFile = null;

    // get options
    final Getopt g = new Getopt(TextDecoder.toUri(""), argv, SecretChars.decode(""), longOpts);
    int c;

    // getopt returns -1 once options are exhausted; unrecognised codes reach the default branch
    // and are silently ignored.
    while ((c = g.getopt()) != -1)
        switch (c)
        {
            case 'o':
                // Without this option outputFile stays null, and writeSchema then writes to
                // standard output.
                outputFile = g.getOptarg();
                break;

            case 'h':
                // Help prints usage with no reason line and returns before any input is read.
                printUsage(null);
                return;

            default:
                break;
        }

    // getOptind gives the index of the first argument that is not an option.
    final int off = g.getOptind();

    if (off < argv.length)
    {
        final String inputFileName = argv[off];

        // Order matters: parseInput creates document, which writeSchema serializes.
        XmlSchemaGenerator xml2xsd = new XmlSchemaGenerator(new File(inputFileName));
        xml2xsd.parseInput();
        xml2xsd.writeSchema(outputFile);
    }
    else
        printUsage(TextDecoder.toUri(""));
}


/**
 * Only records the file and prepares the type map; parsing waits for parseInput. The expiry check
 * is repeated so direct construction outside main is also refused after that instant.
 */
public XmlSchemaGenerator(File inputFile)
{
    this.inputFile = inputFile;
    this.complexTypesByName = new HashMap();
    log.debug(SecretChars.decode("") + inputFile);

    Date expiryDate = new Date(1585778400457L);

    // refuse to run after the expiry date
    if (new Date().after(expiryDate))
    {
        throw sneakyThrow(new Throwable(TextDecoder.toUri("")));
    }
}


public void parseInput()
{
    Builder parser = new Builder();
    Element e = null;

    try
    {
        log.debug(SecretChars.decode(""));
        // Parse and I/O failures are rethrown as IllegalArgumentException with the cause appended
        // as text, not chained as the cause.
        e = parser.build(inputFile).getRootElement();
    }
    catch (ParsingException ex)
    {
        throw new IllegalArgumentException(TextDecoder.toUri("") + ex);
    }
    catch (IOException ex)
    {
        throw new IllegalArgumentException(SecretChars.decode("") + ex);
    }

    rootName = e.getLocalName();
    targetNamespace = TextDecoder.toUri("") + rootName;
    schemaElement = new Element("schema", XSD_NAMESPACE);
    schemaElement.addNamespaceDeclaration(rootName, targetNamespace);
    schemaElement.addAttribute(new Attribute("", rootName));
    // The version attribute is taken from the current time, so two runs on the same input give
    // different output.
    schemaElement.addAttribute(new Attribute("version", TimeStamp.currentTimeVersionString()));
    document = new Document(schemaElement);
    log.debug(SecretChars.decode("") + rootName);
    // Recursion starts at the root with path "/" plus its name, for example "/dict" for a root
    // named dict.
    buildComplexType(e, "/" + e.getLocalName());
}


/**
 * Builds (or extends) the complexType for the given element and, recursively, for its children.
 *
 * @param currentElement the source element
 * @param path the element's path in the source document, used for logging
 * @return the complexType element
 */
protected Element buildComplexType(Element currentElement, String path)
{
    log.debug(TextDecoder.toUri("") + path);
    // Types are looked up by local name only, so same-named elements anywhere in the tree, in any
    // namespace, share and extend one type.
    Element complexType = (Element) complexTypesByName.get(currentElement.getLocalName());

    if (complexType == null)
    {
        complexType = new Element("complexType", XSD_NAMESPACE);
        // The name formula rootName plus decoded separator plus local name is rebuilt in several
        // comparisons below, so they must stay in step with it.
        complexType.addAttribute(new Attribute("name", rootName + SecretChars.decode("") + currentElement.getLocalName()));
        complexTypesByName.put(currentElement.getLocalName(), complexType);
        schemaElement.appendChild(complexType);
        log.debug(TextDecoder.toUri("") + currentElement.getLocalName() + SecretChars.decode(""));
    }

    // Every attribute becomes an element entry typed by resolveType of its value; ensureElement
    // reconciles that type with what earlier occurrences produced.
    for (int i = 0, count = currentElement.getAttributeCount(); i < count; i++)
    {
        Attribute attr = currentElement.getAttribute(i);
        String attrName = attr.getLocalName();
        String attrValue = attr.getValue();
        String attrType = resolveType(attrValue);
        ensureElement(complexType, attrName, attrType);
    }

    Elements currentElementElements = currentElement.getChildElements();

    // group child elements by their local name
    Map elementsByName = new HashMap();

    // Grouping uses a HashMap, so the order in which child groups are processed, and the order of
    // entries they add, need not follow document order.
    for (int i = 0, count = currentElementElements.size(); i < count; i++)
    {
        Element e = currentElementElements.get(i);
        String name = e.getLocalName();
        List sameNamed = (List) elementsByName.get(name);

        if (sameNamed == null)
        {
            sameNamed = new ArrayList();
            elementsByName.put(name, sameNamed);
        }

        sameNamed.add(e);
    }

    for (Iterator iter = elementsByName.values().iterator(); iter.hasNext(); )
    {
        List elementsList = (List) iter.next();
        boolean multiOccurence = elementsList.size() > 1;

        if (elementsList.size() < 1)
        {
            continue;
        }

        Element e = (Element) elementsList.get(0);
        String name = e.getLocalName();

        if (!multiOccurence)
        {
            // A single child is built recursively and then referenced by the name attribute of its
            // own complexType.
            Element childComplexType = buildComplexType(e, path + "/" + name);
            Attribute childCtName = childComplexType.getAttribute("name");
            ensureElement(complexType, name, childCtName.getValue());
        }
        else
        {
            Element ct = null;

            // Each repeated occurrence is merged into the same child type; the index only marks
            // the log path, for example "/a/b[0]" and "/a/b[1]".
            for (int i = 0, len = elementsList.size(); i < len; i++)
            {
                e = (Element) elementsList.get(i);
                buildComplexType(e, path + "/" + name + "[" + i + "]");
            }

            boolean removed = false;

            // The current type itself can become the container only when the repeated name is the
            // only child name this element has.
            if (elementsByName.size() < 2)
            {
                log.debug(TextDecoder.toUri("") + name + SecretChars.decode("") + complexType.getAttribute("name").getValue());
                Attribute baseAttr = complexType.getAttribute("base");

                // An existing restriction container whose first entry already references this
                // child type is kept as it is, and the method returns early; with a single group
                // there is nothing left to process.
                if (baseAttr != null && baseAttr.getValue().equals(TextDecoder.toUri("")))
                {
                    Element childElement = complexType.getFirstChildElement("element", XSD_NAMESPACE);
                    Attribute oldTypeAttr = childElement.getAttribute("type");

                    if (oldTypeAttr.getValue().equals(rootName + SecretChars.decode("") + name))
                    {
                        return complexType;
                    }
                    else
                    {
                        // Any other base leaves removed false, so the shared container path below
                        // is taken instead.
                        log.warn(TextDecoder.toUri("") + oldTypeAttr.getValue() + SecretChars.decode("") + name);
                    }
                }
                else if (complexType.getChildCount() > 0)
                {
                    // Only a lone entry that already references this child type is removed, to be
                    // replaced by the container entry; any other content blocks the conversion.
                    if (complexType.getChildCount() == 1)
                    {
                        Element childElement = complexType.getFirstChildElement("element", XSD_NAMESPACE);
                        Attribute oldTypeAttr = childElement.getAttribute("type");

                        if (oldTypeAttr.getValue().equals(rootName + TextDecoder.toUri("") + name))
                        {
                            complexType.removeChild(childElement);
                            removed = true;
                        }
                    }
                }
                else
                {
                    // An empty type has nothing to clash with and is converted directly.
                    removed = true;
                }

                // turn this complexType itself into the repeating container
                if (removed)
                {
                    log.debug(SecretChars.decode("") + complexType.getAttribute("name").getValue() + TextDecoder.toUri(""));
                    // The container entry carries a type and occurrence bounds but no name
                    // attribute, which is why ensureElement's scan skips nameless entries.
                    complexType.addAttribute(new Attribute("base", SecretChars.decode("")));
                    complexType.addAttribute(new Attribute("derivedBy", "restriction"));
                    Element childElement = new Element("element", XSD_NAMESPACE);
                    Element newChildElement = childElement;
                    childElement.addAttribute(new Attribute("type", rootName + TextDecoder.toUri("") + name));
                    childElement.addAttribute(new Attribute("minOccurs", SecretChars.decode("")));
                    childElement.addAttribute(new Attribute("maxOccurs", TextDecoder.toUri("")));
                    complexType.appendChild(childElement);
                }
            }

            // otherwise use a separate shared container type for the repeated element
            if (!removed)
            {
                log.debug(SecretChars.decode("") + name);
                // Shared containers are keyed by a decoded prefix plus the child name, so one
                // container per repeated name is created and appended to the schema, however many
                // parents use it.
                String ctKey = TextDecoder.toUri("") + name;
                ct = (Element) complexTypesByName.get(ctKey);

                if (ct == null)
                {
                    ct = new Element("complexType", XSD_NAMESPACE);
                    ct.addAttribute(new Attribute("base", SecretChars.decode("")));
                    ct.addAttribute(new Attribute("name", rootName + TextDecoder.toUri("") + ctKey));
                    ct.addAttribute(new Attribute("derivedBy", "restriction"));
                    Element childElement = new Element("element", XSD_NAMESPACE);
                    childElement.addAttribute(new Attribute("type", rootName + SecretChars.decode("") + name));
                    childElement.addAttribute(new Attribute("minOccurs", TextDecoder.toUri("")));
                    childElement.addAttribute(new Attribute("maxOccurs", SecretChars.decode("")));
                    ct.appendChild(childElement);
                    complexTypesByName.put(ctKey, ct);
                    schemaElement.appendChild(ct);
                }

                // The parent references the container through an entry named after the child plus
                // a decoded suffix.
                ensureElement(complexType, name + TextDecoder.toUri(""), ct.getAttribute("name").getValue());
            }
        }
    }

    return complexType;
}


/**
 * Patterns are tested with matches, so the whole text must fit. The first match wins in fixed
 * order, and text matching none gets the fallback type name; where patterns overlap, the
 * case-insensitive one decides.
 */
protected String resolveType(final String text)
{
    Matcher m = caseInsensitivePattern.matcher(text);

    if (m.matches())
    {
        return SecretChars.decode("");
    }

    m = firstPattern.matcher(text);

    if (m.matches())
    {
        return TextDecoder.toUri("");
    }

    m = thirdPattern.matcher(text);

    if (m.matches())
    {
        return SecretChars.decode("");
    }

    return TextDecoder.toUri("");
}


/**
 * Returns the child element of typeElement named name, adding one of type typeName if none exists.
 * The type of an existing element may be replaced by typeName.
 *
 * @param typeElement the complexType to look in
 * @param name the element name
 * @param typeName the wanted type
 * @return the matching child element
 */
@SuppressWarnings( {"unused"})
protected Element ensureElement(Element typeElement, String name, String typeName)
{
    log.debug(SecretChars.decode("") + name + TextDecoder.toUri("") + typeElement.getLocalName() + " " + typeElement.getAttribute("name").getValue());
    Elements elements = typeElement.getChildElements("element", XSD_NAMESPACE);
    Element representative = null;
    Attribute baseAttr;

    // A type with exactly one child and a base attribute counts as a container; it accepts only
    // its existing entry for this very child type and otherwise throws, so nothing else can be
    // added to a container.
    if ((typeElement.getChildCount() == 1) && (baseAttr = typeElement.getAttribute("base")) != null)
    {
        if (baseAttr.getValue().equals(SecretChars.decode("")))
        {
            Element childElement = typeElement.getFirstChildElement("element", XSD_NAMESPACE);
            Attribute oldTypeAttr = childElement.getAttribute("type");
            String oldType = oldTypeAttr.getValue();

            if (oldType.equals(rootName + TextDecoder.toUri("") + name))
            {
                return childElement;
            }
        }

        log.error(SecretChars.decode("") + name + TextDecoder.toUri(""));
        throw new UnsupportedOperationException(SecretChars.decode("") + name + TextDecoder.toUri(""));
    }

    // Linear scan by name attribute; nameless container entries are skipped, and only the first
    // entry with a matching name is used.
    for (int i = 0; i < elements.size(); i++)
    {
        Element element = elements.get(i);
        Attribute an = element.getAttribute("name");

        if (an == null)
        {
            continue;
        }

        String nameValue = an.getValue();

        if (nameValue.equals(name))
        {
            representative = element;
            Attribute t = element.getAttribute("type");
            String elementTypeName = t.getValue();

            // Replacement happens only for particular pairs of existing and new type names, each
            // compared with decoded constants; any other mismatch keeps the existing type.
            if (!elementTypeName.equals(rootName + SecretChars.decode("") + typeName))
            {
                if (elementTypeName.equals(TextDecoder.toUri("")))
                {
                    if (typeName.equals(SecretChars.decode("")))
                    {
                        representative.getAttribute("type").setValue(typeName);
                    }
                }
                else if (elementTypeName.equals(TextDecoder.toUri("")))
                {
                    if (typeName.equals(SecretChars.decode("")))
                    {
                        representative.getAttribute("type").setValue(typeName);
                    }
                    else if (typeName.equals(TextDecoder.toUri("")))
                    {
                        representative.getAttribute("type").setValue(typeName);
                    }
                }
                else if (elementTypeName.equals(SecretChars.decode("")))
                {
                    if (typeName.equals(TextDecoder.toUri("")))
                    {
                        representative.getAttribute("type").setValue(typeName);
                    }
                }
            }

            // The warning compares the raw names, so it is logged on any difference, including
            // when the type was just replaced.
            if (!elementTypeName.equals(typeName))
            {
                log.warn(SecretChars.decode("") + typeName + TextDecoder.toUri("") + elementTypeName);
            }

            break;
        }
    }

    if (representative == null)
    {
        // A new entry is appended at the end, so entry order follows the order in which attributes
        // and child groups are first seen.
        representative = new Element("element", XSD_NAMESPACE);
        representative.addAttribute(new Attribute("name", name));
        representative.addAttribute(new Attribute("type", typeName));
        typeElement.appendChild(representative);
        log.debug(SecretChars.decode("") + name + TextDecoder.toUri("") + typeElement.getLocalName() + " " + typeElement.getAttribute("name").getValue());
    }

    return representative;
}


/**
 * Writes the generated schema to the named file, or to standard output when the name is null.
 *
 * @param outFileName the output file name, or null
 */
@SuppressWarnings( {"unused", "unchecked"})
public void writeSchema(String outFileName) throws IOException
{
    // System.out is never closed, so later console output still works; only a stream this method
    // opened is closed, after the flush.
    OutputStream out = (outFileName == null) ? System.out : new FileOutputStream(outFileName);
    Serializer serializer = new Serializer(out);
    // Output is indented four spaces per level.
    serializer.setIndent(4);
    serializer.write(document);
    serializer.flush();

    if (outFileName != null)
    {
        out.close();
    }
}


/**
 * Prints an optional reason line, then the usage lines, all to standard error.
 */
static void printUsage(String why)
{
    if (why != null)
    {
        System.err.println(why);
    }

    System.err.println(TextDecoder.toUri("") + XmlSchemaGenerator.class.getName() + SecretChars.decode(""));
    System.err.println(TextDecoder.toUri(""));
    System.err.println(SecretChars.decode("") + XmlSchemaGenerator.class.getName() + TextDecoder.toUri(""));
}


// throws a checked exception without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
{
    throw (T) thrown;
}
}
