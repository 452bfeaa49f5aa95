/*
 * Loads a local CSV file into an in-memory object set. The constructor parses every line into a
 * record object, either the generic CSVRecord or a caller-supplied class built by reflection, and
 * can turn the first row into column headers. Headers feed a name-to-index map that records
 * resolve through getColumnIndex, and headers or the column count drive dumpXsdModel's schema
 * export. Extent queries, clear and remove all walk the shared records list, which is null when
 * the file did not exist and becomes null after remove. Writing back, joining, replicating and
 * setting a linker or loader throw UnsupportedOperationException.
 */
package org.bradetia.jeb.csveb;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bradetia.binding.BoundObjectInstance;
import org.bradetia.binding.Effectivity;
import org.bradetia.binding.POID;
import org.bradetia.jdict.TypeDictionary;
import org.bradetia.jeb.EarlyBoundObject;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectLinker;
import org.bradetia.jeb.ObjectLoader;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.logging.Logger;

/**
 * Reads CSV into ObjectSet
 */
public class CSVFile implements ObjectSetImpl
{
    private static final Logger log=(Logger) Logger.getLogger(CSVFile.class);

    public static final String implementationName="CSVEB";
    
    /**
     * Holds the record registrations: the header row is unregistered through it, and getObjectSet
     * resolves through it.
     */
    private final ObjectSetRegistry registry;
    
    // location of the file
    private URL url=null;
    // timestamp of the file
    private TimeStamp fileTimestamp=null;
    // RCID maintained in registry
    private String rcid=null;

    /**
     * Parsed rows in file order, header excluded; null when the file did not exist at construction
     * or after remove(). clear() rejects a null list and isEmpty() treats null as empty.
     */
    private List records = null;
    /**
     * Width of the widest row seen while reading, header row included, since rows may have
     * different numbers of columns.
     */
    private int maxNoOfColumns = 0;
    // optional column headers
    private List columnHeaders=null;
    /**
     * Maps both the raw header text and its mapCSV2JavaName form to the column index; null without
     * a header row. With duplicate names the later column overwrites the earlier entry.
     */
    private Map headerIndexMap=null;
    
    // class extending EarlyBoundObjectCSVEBImpl with a constructor taking Object[].
    // If null, instantiate generic CSVRecord
    private Class recordClass=null;
    /**
     * Set on first use in instantiateEBO, so the reflective constructor lookup happens once per
     * file.
     */
    private Constructor recordClassCtor=null;
    
    public static final char defaultSepChar = ',';
    /**
     * Any character in this string can open a quoted field, which must then be closed by that same
     * character.
     */
    public static final String defaultQuoteChars = "\"'";
    private char sepChar=defaultSepChar;
    private String quoteChars=defaultQuoteChars;
    
    /** 
     * Create a CSVEB ObjectSet from a CSV file using ',' as separator
     * and the default quote characters.
     * See {@link #CSVFile(ObjectSetRegistry,URL,char,String,boolean,int,Class) other constructor } for 
     * separators that aren't ',' or with non-default quote chars.
     * 
     * @param hasColumnHeaders  first row contains column headers (true) or not (false)
     */
    public CSVFile(ObjectSetRegistry registry, URL url, boolean hasColumnHeaders, int idRow, Class recordClass) throws IOException, ParseException
    {
        this(registry, url, defaultSepChar, defaultQuoteChars, hasColumnHeaders, idRow, recordClass);
    }
    
    /** 
     * Create a CSVEB ObjectSet from a CSV file.
     * Use this constructor if the CSV file uses a non-default (non-',') separator char
     * and/or uses a non-default (non-" ') quote character.
     * 
     * If the input file has column headers, those serve as labels for the columns rather
     * than valid data rows.
     * 
     * @param hasColumnHeaders  first row contains column headers (true) or not (false)
     */
    public CSVFile(ObjectSetRegistry registry, URL url, char sepChar, String quoteChars, boolean hasColumnHeaders, int idRow, Class recordClass) throws IOException, ParseException
    {
        if (url==null) throw new NullPointerException("parameter 'url' must not be null");
        this.registry= Objects.requireNonNull(registry);
        this.url=url;
        // Only local files can be read, because the path is taken from the URL and opened with
        // java.io.File.
        if (!url.getProtocol().equals("file")) {
            throw new UnsupportedOperationException("only file: URL are supported");
        }
        this.recordClass=recordClass;
        this.sepChar=sepChar;
        // A null quote string becomes empty, which disables quoting, since quoteChars.indexOf then
        // never matches.
        if (quoteChars==null) {
            this.quoteChars="";
        } else {
            this.quoteChars=quoteChars;
        }
        // '+' is escaped to %2B before decoding because URLDecoder turns a bare '+' into a space;
        // "a+b.csv" would otherwise be looked up as "a b.csv".
        File csvFile = new File(URLDecoder.decode(url.getFile().replace("+", "%2B"), "UTF-8"));
        // A missing file is not an error: the set starts with the current time as its timestamp
        // and records left null.
        if (!csvFile.exists()) {
            // create CSVEB file
            log.debug("creating new CSVEB ObjectSet "+url);
            this.fileTimestamp=new TimeStamp(new Date());
            return;
        }
        
        // The file's modification time becomes the version part of every POID generated for its
        // records.
        this.fileTimestamp=new TimeStamp(csvFile.lastModified());
        this.records = readCsvFile(csvFile);
        // The header row was parsed and instantiated like any data row, so the file must hold at
        // least one line for get(0) to succeed.
        if (hasColumnHeaders) {
            EarlyBoundObjectCSVEBImpl headerRecord=(EarlyBoundObjectCSVEBImpl) records.get(0);
            this.columnHeaders = headerRecord.getUnmodifiableValues();
            log.debug("header: " + columnHeaders);
            this.headerIndexMap=new HashMap();
            for (int ic=0;ic<columnHeaders.size();ic++) {
                String name = (String) columnHeaders.get(ic);
                Integer ico = Integer.valueOf(ic);
                headerIndexMap.put(name, ico);
                headerIndexMap.put(mapCSV2JavaName(name), ico);
            }
            // The header record is unregistered and dropped, but data records keep the row index
            // they were created with, so the first data row has index 1.
            getRegistry().removeEarlyBound(headerRecord);
            records.remove(0);
        }

        log.debug("found file "+csvFile+", contains "+records.size()+" data records with "+this.maxNoOfColumns+" columns, "+(hasColumnHeaders?"has":"no")+" column headers.");
    }

    @Override
    public ObjectSetRegistry getRegistry() {
        return registry;
    }

    /**
     * Read CSV file into records.
     * @param csvFile
     * @return list of records
     * @throws IOException 
     */
    final List<EarlyBoundObjectCSVEBImpl> readCsvFile(File csvFile) throws IOException, ParseException
    {
        // Each physical line yields exactly one record; quote state is reset per line, so a quoted
        // field never continues onto the next line.
        try (
            BufferedReader csvIn = new BufferedReader(new FileReader(csvFile));
        ) {
            List<EarlyBoundObjectCSVEBImpl> recordsTmp;
            recordsTmp = new ArrayList();
            int iRow=-1;
            // One buffer is reused for every column of every line and cleared after each column is
            // emitted.
            StringBuilder value = new StringBuilder();
            String inputLine;
            while ((inputLine = csvIn.readLine()) != null) {
                iRow++;
                boolean inField=false;
                boolean quoted = false;
                char qc=' ';
                int iColumn=0;
                List columns = new ArrayList();
                // With ',' and the default quotes, the line a,"b,c",'d''e' gives columns a, b,c
                // and d'e: the comma inside double quotes is kept because quoted is set, and the
                // doubled single quote collapses to one.
                for (int ic=0;ic<inputLine.length();ic++) {
                    char c = inputLine.charAt(ic);
                    // Separators split only outside quotes; a trailing separator yields a final
                    // empty column, so "a," gives "a" and "".
                    if (c==sepChar && !quoted) {
                        iColumn++;
                        columns.add(value.toString());
                        value.setLength(0);
                        inField=false;
                    } else if (quoteChars.indexOf(c)>-1) {
                        // A quote opens a field only if no character of the field has been seen
                        // yet; after that a quote must be doubled or close the field, or parsing
                        // fails.
                        if (!inField) {
                            // first quote
                            inField=true;
                            quoted = true;
                            qc=c;
                        } else {
                            // A doubled quote appends one copy and skips the second; this is
                            // tested before the closing case, so "" inside a "-quoted field stays
                            // literal.
                            if (ic<inputLine.length()-1 && inputLine.charAt(ic+1)==c) {
                                value.append(c);
                                ic++;
                                // "escaped" quote character
                            } else if (quoted && c==qc) {
                                // closing quote
                                quoted = false;
                            } else {
                                // The ParseException offset is the character position within the
                                // line, not within the file.
                                throw new ParseException("single/different quote in the middle of column "+iColumn+"of line:\n"+inputLine,ic);
                            }
                        }
                    } else {
                        inField=true;
                        value.append(c);
                    }
                }
                // The last column is added after the loop, so an empty line gives a record with
                // one empty column.
                columns.add(value.toString());
                value.setLength(0);
                recordsTmp.add(instantiateEBO(iRow,columns));
                if (maxNoOfColumns < columns.size()) {
                    maxNoOfColumns = columns.size();
                }
            }
            return recordsTmp;
        }
    }

    /**
     * Builds one row object per line: a CSVRecord when no class is configured, otherwise through
     * the class's public constructor taking a single Object[].
     */
    EarlyBoundObjectCSVEBImpl instantiateEBO(int iRow, List columns) 
    {
        if (recordClass==null) {
            return new CSVRecord(this,iRow, columns);
        }
        try {
            if (recordClassCtor==null) {
                recordClassCtor = recordClass.getConstructor(new Class[]{ Object[].class });
            }
            // The outer array is the argument list for newInstance; the inner array is the single
            // Object[] parameter, holding this file, the row index and the column list in that
            // order.
            EarlyBoundObjectCSVEBImpl instance = (EarlyBoundObjectCSVEBImpl) recordClassCtor.newInstance(new Object[] { new Object[] { this, iRow, columns } });
            return instance;
        } catch (IllegalAccessException | IllegalArgumentException | InstantiationException | NoSuchMethodException | SecurityException | InvocationTargetException ex) {
            // Any reflection failure, including an exception thrown inside the constructor, is
            // wrapped in JEBException naming the row and file.
            throw new JEBException("while trying to instantiate object from row "+iRow+" in CSV file "+url, ex);
        }
    }
    
    int getColumnIndex(String name) 
    {
        // "#column" is seven characters, so "#column3" yields 3; a non-numeric suffix throws
        // NumberFormatException. This form works with or without headers and is not checked
        // against the column count.
        if (name.startsWith("#column")) {
            return Integer.parseInt(name.substring(7));
        } else {
            // Without headers only the #column form resolves; any other name throws JEBException.
            if (headerIndexMap!=null) {
                Integer ic = (Integer) headerIndexMap.get(name);
                if (ic!=null) {
                    return ic.intValue();
                }
            } 
            throw new JEBException("column named "+name+" does not exist in CSV file "+url);
        }
    }

    public int getNumberOfColumns() {
        return maxNoOfColumns;
    }
    
    public int getNumberOfRecords() 
    {
        return records.size();
    }
    
    @Override
    public boolean isEmpty() {
        return records==null || records.isEmpty();
    }

    @Override
    public Collection<EarlyBoundObject> getContent() {
        // Read-only view over the live list, so it reflects a later clear().
        return Collections.unmodifiableCollection(records);
    }
    
    /**
     * Maps '.', ' ', '-', '+' and '/' to '_', so "unit price-eur" becomes "unit_price_eur"; other
     * characters are kept.
     */
    public final String mapCSV2JavaName(String csvName) {
        String javaName=csvName.replace('.', '_');
        javaName=javaName.replace(' ', '_');
        javaName=javaName.replace('-', '_');
        javaName=javaName.replace('+', '_');
        javaName=javaName.replace('/', '_');
        return javaName;
    }
    
    /**
     * Writes an XSD interface definition with one string field per column.
     */
    public void dumpXsdModel(File xsdFile) throws IOException
    {
        if (columnHeaders==null && maxNoOfColumns<0) {
            throw new IllegalStateException("no column headers defined for CSV file "+url);
        }
        TypeDictionary typeDict=new TypeDictionary();
        File csvf = new File(url.getFile());
        // The parent directory name with dots replaced becomes the package, and the file name
        // through mapCSV2JavaName becomes the class, so sales/q1.csv gives package sales and class
        // q1_csv.
        String pkgName = csvf.getParentFile().getName();
        pkgName=pkgName.replace('.', '_');
        log.debug("add package "+pkgName);
        org.bradetia.jdict.Package pkg=typeDict.addPackage(pkgName);
        String className=mapCSV2JavaName(csvf.getName());
        log.debug("add class "+className);
        org.bradetia.jdict.Class clazz=pkg.addClass(className);
        clazz.setInterface(true);
        if (columnHeaders!=null) {
            for (int i=0;i<columnHeaders.size();i++) {
                String fieldName = (String) columnHeaders.get(i);
                // Blank headers get a positional name such as empty_2, so every field has a name.
                if (fieldName==null || fieldName.length()<1) {
                    fieldName = "empty_"+i;
                }
                fieldName=mapCSV2JavaName(fieldName);
                clazz.addField(i, org.bradetia.jdict.Class.STRING, fieldName);
            }
        } else {
            for (int i=0;i<maxNoOfColumns;i++) {
                // Without headers the field names use the #column form that getColumnIndex
                // accepts.
                clazz.addField(i, org.bradetia.jdict.Class.STRING, "#column"+i);
            }
        }
        clazz.setFullyDefined(true);
        log.debug("saving model to "+xsdFile);
        pkg.writeXsd(xsdFile.getCanonicalPath());
    }
    
    /**
     * A POID combines the RCID, the API class name, the given name and the file timestamp's
     * version string, so the same name gets a different POID once the file's modification time
     * changes.
     */
    POID generatePOID(Class apiClass, String name)
    {
        return new POID(getRCID(), apiClass.getName(), name, fileTimestamp.getVersionString());
    }
    
    //<editor-fold desc="ObjectSetImpl">
    @Override
    public void clear() 
    {
        // Unlike remove(), clearing requires a loaded file, so a set built from a missing file
        // throws here.
        if (records==null) {
            throw new IllegalStateException("CSVFile not correctly initialized");
        }
        for (Iterator rIter = records.iterator(); rIter.hasNext();) {
            EarlyBoundObjectCSVEBImpl record = (EarlyBoundObjectCSVEBImpl) rIter.next();
            // Each record is removed before it leaves the list, and removal goes through the
            // iterator to avoid ConcurrentModificationException.
            record.remove();
            rIter.remove();
        }
    }

    @Override
    public List getExtentExactType(Class clazz) {
        List extent = new ArrayList();
        for (Iterator rIter = records.iterator(); rIter.hasNext();) {
            EarlyBoundObjectCSVEBImpl r = (EarlyBoundObjectCSVEBImpl) rIter.next();
            // Identity comparison keeps only records whose API class is exactly clazz; getExtent
            // below also admits subtypes via isAssignableFrom.
            if (clazz == r.getAPIClass()) {
                extent.add(r);
            }
        }
        return extent;
    }

    @Override
    public List getExtent(Class clazz) {
        List extent = new ArrayList();
        for (Iterator rIter = records.iterator(); rIter.hasNext();) {
            EarlyBoundObjectCSVEBImpl r = (EarlyBoundObjectCSVEBImpl) rIter.next();
            if (clazz.isAssignableFrom(r.getAPIClass())) {
                extent.add(r);
            }
        }
        return extent;
    }

    @Override
    public void updateExtent(Class clazz, boolean includeSubtypes) throws IOException {
    }

    @Override
    public String getImplementationName() {
        return implementationName;
    }

    @Override
    public ObjectLinker getObjectLinker() {
        return null;
    }

    @Override
    public ObjectLoader getObjectLoader() {
        return null;
    }
    
    @Override
    public ObjectSet getObjectSet() {
        // Resolved through the registry on each call; null means the set was never registered or
        // has been removed.
        ObjectSet os=getRegistry().getInstance(this);
        if (os==null) {
            throw new IllegalStateException("can't determine ObjectSet for CSVFile "+getRCID()+". It was either never initialized or has been removed.");
        }
        return os;
    }

    @Override
    public ObjectSet.OpMode getOpMode() {
        return ObjectSet.OpMode.ORIGINAL;
    }

    @Override
    public String getRCID() {
        // Computed on first use and cached; a NullPointerException from the mapping becomes
        // IllegalStateException.
        if (rcid==null) {
            try {
                rcid=ObjectSet.mapRCID(this);
            } catch (NullPointerException npex) {
                throw new IllegalStateException("cannot return rcid for uninitialized DSEBFile");
            }
        }
        return rcid;
    }

    @Override
    public URL getURL() {
        return url;
    }

    @Override
    public String getVersion() {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public ObjectSet.VersioningModel getVersioningModel() {
        return ObjectSet.VersioningModel.FLAT;
    }

    @Override
    public void join(List<ObjectSet> path, ObjectSet hst, Map<POID, EarlyBoundObject> checkedInObjects) {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public <T extends BoundObjectInstance> T lookup(POID<T> poid) throws IOException {
        return null;
    }

    @Override
    public void lookupAll(String apiInterfaceName, String apiImplClassName, String identifier) throws IOException {
    }

    @Override
    public boolean remove() {
        // Returns false when already removed or never loaded; otherwise records are removed as in
        // clear() and the list is dropped, after which isEmpty() reports true.
        if (records==null) {
            return false;
        }
        for (Iterator rIter = records.iterator(); rIter.hasNext();) {
            EarlyBoundObjectCSVEBImpl record = (EarlyBoundObjectCSVEBImpl) rIter.next();
            record.remove();
            rIter.remove();
        }
        records=null;
        return true;
    }

    @Override
    public ObjectSet replicate(ObjectSet targetOS, String name) {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void save() throws IOException {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void save(OutputStream os) throws IOException {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void setObjectLinker(ObjectLinker linker) {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public void setObjectLoader(ObjectLoader loader) {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public boolean storageModified() throws IOException {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public boolean isModified() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Effectivity getEffectivity() {
        return Effectivity.GLOBAL;
    }

    @Override
    public void setEffectivity(Effectivity effectivity) {
        throw new UnsupportedOperationException("not implemented in CSVEB");
    }

    /**
     * A fresh empty set is returned on each call, so changes to it are not kept.
     */
    @Override
    public Set<BoundObjectInstance> getKeySet() {
        // CSV files should never be keysets
        return new HashSet();
    }

    /**
     * The given set is ignored.
     */
    @Override
    public void setKeySet(Set<BoundObjectInstance> ks) {
        // CSV files should never be keysets
    }
    
    //</editor-fold>
}
