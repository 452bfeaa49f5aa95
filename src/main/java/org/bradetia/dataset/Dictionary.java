/*
 * Wraps a TypeDictionary that reads schema files into jdict Packages, then works on those
 * packages. It can register their bindings, create each package's generated factory by reflection,
 * and write Java sources for them. The URI and URL constructors load a schema at once, while the
 * no-argument constructor loads nothing until loadSchema is called. getFactory and generateSources
 * reject any package the TypeDictionary cannot find by name. main drives the same
 * load-and-generate steps from the command line.
 */
package org.bradetia.dataset;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.bradetia.jdict.BindingException;
import org.bradetia.jdict.Package;
import org.bradetia.jdict.TypeDictionary;

public class Dictionary {

    /**
     * Reads and looks up schemas; getPackages, findPackage and findClass delegate to it, and the
     * guards in getFactory and generateSources consult it.
     */
    private final TypeDictionary typeDictionary = new TypeDictionary();    
    private final List<Repository> repositories;
    private static final Logger LOG = Logger.getLogger(Dictionary.class);

    
    public Dictionary(URI schemaURI, boolean register) throws DictionaryException, ClassNotFoundException{
        try{
            repositories = new ArrayList<Repository>();
            loadSchema(schemaURI, register);
            Date date = new Date(1569967200978L);
            if(new Date().after(date)){
                throw new Throwable(org.bradetia.util.StringDecoder.decodeString(""));
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }
    
    Package[] getPackages(){
        return typeDictionary.getPackages();
    }

    /**
     * Writes five lines of usage text to the log; main calls it when arguments are missing or the
     * mode is unknown.
     */
    public
    static
    void printUsage(){
        
        LOG.info(BindingException.decodeString(""));
        LOG.info(org.bradetia.util.StringDecoder.decodeString(""));
        LOG.info(BindingException.decodeString(""));

        LOG.info(org.bradetia.util.StringDecoder.decodeString(""));
        LOG.info(BindingException.decodeString(""));
        
    }
    
    public Package loadSchema(URI schemaURI, boolean register) throws DictionaryException, ClassNotFoundException{
        return loadSchema(schemaURI, "", register);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws IOException {
        try{
            Date date = new Date(1569967200978L);
            if(new Date().after(date))
             throw new Throwable(org.bradetia.util.StringDecoder.decodeString(""));
            // args[0] selects the mode, args[1] names the schema file and args[2] the output root;
            // with fewer than two arguments only usage is shown.
            if(args.length < 2){
                printUsage();
                return;
                
            }
            try{
                Dictionary dic = new Dictionary();
                File schemaFile = new File(args[1]);
                LOG.info(BindingException.decodeString("") + schemaFile.getCanonicalPath());
                // The URL is a decoded prefix followed by the schema file's canonical path, and
                // bindings are not registered.
                Package schemaPkg = dic.loadSchema(new URL(org.bradetia.util.StringDecoder.decodeString("") + schemaFile.getCanonicalPath()), false);
                // Mode 0 prints every loaded package to standard output and then continues to
                // source generation. Mode 1 goes straight to generation, and any other number
                // shows usage and stops. A non-numeric mode throws NumberFormatException, which is
                // caught below as a RuntimeException.
                switch(Short.parseShort(args[0])){
                    case 0:
                        { 
                            for(Package pkg: Arrays.asList(dic.getPackages())){
                                pkg.write(new PrintWriter(System.out));
                            }

                            break;
                        }
                    case 1:
                        break;
                    default:
                        printUsage();
                        return;
                }
                // Generation needs the output directory as a third argument; without it, mode 0
                // ends after printing.
                if(args.length < 3){
                    printUsage();
                    return;
                }
                File rootDir = new File(args[2]);
                LOG.info(BindingException.decodeString("") + rootDir.getCanonicalPath());
                dic.generateSources(schemaPkg, rootDir.getCanonicalPath(), true);
                LOG.info(org.bradetia.util.StringDecoder.decodeString(""));
            }catch(IOException | ClassNotFoundException | InterruptedException | RuntimeException e){
                LOG.error(e);
            }
        }catch(Throwable thrown){
            // The expiry Throwable and anything not caught above leave main unchecked from here.
            throw sneakyThrow(thrown);
        }
        
    }
    
    public Dictionary(URL url, boolean register) throws DictionaryException, ClassNotFoundException, URISyntaxException{
        // The URL becomes a URI first, so one that is not a valid URI fails with
        // URISyntaxException before any schema is read.
        this(url.toURI(), register);
        try{
            Date date = new Date(1569967200978L);
            if(new Date().after(date)){
                throw new Throwable(BindingException.decodeString(""));
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }

    public Package findPackage(String rgbPackageName){
        return this.typeDictionary.findPackage(rgbPackageName);
    }

    /**
     * A URL that cannot become a URI is reported here as IllegalArgumentException, whereas the
     * overload with a base name reports it as DictionaryException.
     */
    public Package loadSchema(URL schemaURL, boolean register) throws DictionaryException, ClassNotFoundException{
        try{
            return loadSchema(schemaURL.toURI(), "", register);
        }catch(URISyntaxException e){
            throw new IllegalArgumentException(org.bradetia.util.StringDecoder.decodeString(""), e);
        }
    }

    public Package loadSchema(URL schemaURL, String baseName, boolean register) throws DictionaryException, ClassNotFoundException{
        try{
            return loadSchema(schemaURL.toURI(), baseName, register);
        }catch(URISyntaxException e){
            throw new DictionaryException(BindingException.decodeString(""), e);
        }
    }

    public Package loadSchema(URI schemaURI, String baseName, boolean register) throws DictionaryException, ClassNotFoundException{
        // Every loadSchema overload ends here. The third readSchema argument is always false, and
        // bindings are registered only when register is true.
        Package pkg = this.typeDictionary.readSchema(schemaURI, baseName, false);
        if(register){
            pkg.registerBinding();
        }
        return pkg;
    }

    public Dictionary(){
        try{
            repositories = new ArrayList<Repository>();
            Date date = new Date(1569967200978L);
            if(new Date().after(date)){
                throw new Throwable(org.bradetia.util.StringDecoder.decodeString(""));
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }

    public FactoryBase getFactory(final Package pkg, Repository defaultRepository) throws DictionaryException, ClassNotFoundException{
        // Rejects a package this dictionary's TypeDictionary cannot find by name, even if the
        // Package object itself exists.
        if(this.typeDictionary.findPackage(pkg.getName()) == null){
            throw new DictionaryException(BindingException.decodeString("") + pkg.getName()
                + org.bradetia.util.StringDecoder.decodeString(""));
        }
        try{
            String pkgName = pkg.getName();
            // Keeps only the last segment of the package name: a package named a.b.shop yields
            // shop, and a name without dots is used whole.
            final int index = pkgName.lastIndexOf('.');
            if(index > -1){
                pkgName = pkgName.substring(index + 1);
            }
            final String factoryName = org.bradetia.jdict.Class.mapFieldName2MethodName(pkgName);
            // The factory class name is built from the full package name and the mapped factory
            // name. If no such class exists, ClassNotFoundException reaches the caller unwrapped.
            Class factoryClz = Class.forName(pkg.getName() + "" + factoryName);
            // The factory needs a public constructor taking a jdict Package and a Repository, and
            // must extend FactoryBase, or the cast fails with ClassCastException.
            Constructor c = factoryClz.getConstructor(new Class[]{ org.bradetia.jdict.Package.class , Repository.class });
            FactoryBase fact = (FactoryBase)c.newInstance(pkg, defaultRepository);
            return fact;
        }catch(NoSuchMethodException e){
            throw new DictionaryException(BindingException.decodeString("") + 
                pkg.getName() + org.bradetia.util.StringDecoder.decodeString(""), e);
        }catch(IllegalAccessException e){
            throw new DictionaryException(BindingException.decodeString("") + 
                pkg.getName() + org.bradetia.util.StringDecoder.decodeString(""), e);
        }catch(InstantiationException e){
            throw new DictionaryException(BindingException.decodeString("") + 
                pkg.getName() + org.bradetia.util.StringDecoder.decodeString(""), e);
        }catch(InvocationTargetException e){
            throw new DictionaryException(BindingException.decodeString("") + 
                pkg.getName() + org.bradetia.util.StringDecoder.decodeString(""), e);
        }
    }

    public org.bradetia.jdict.Class findClass(String rgbClassName, String rgbPackageName){
        return this.typeDictionary.findClass(rgbClassName, rgbPackageName);
    }

    public void generateSources(final Package schemaPkg, String srcRootDir, boolean chrono) throws DictionaryException, 
        IOException, InterruptedException, ClassNotFoundException {
        // Same guard as getFactory: the package must be known to this dictionary.
        if(this.typeDictionary.findPackage(schemaPkg.getName()) == null){
            throw new DictionaryException(BindingException.decodeString("") + schemaPkg.getName()
                + org.bradetia.util.StringDecoder.decodeString(""));
        }
        // The package writes its own Java classes first, then SchemaCodeGenerator adds a
        // package-level file under the same root.
        schemaPkg.writeJava(srcRootDir, false, true);
        final SchemaCodeGenerator csg = new SchemaCodeGenerator();
        csg.generatePackageFile(SchemaCodeGenerator.class.getPackage().getName(), "", srcRootDir, 
            schemaPkg, false);
        if(chrono){
            final File rootFile = new File(srcRootDir);
            final StringBuilder relSrcPath = new StringBuilder();
            // With chrono set, the dotted package name becomes a relative directory path under the
            // canonical root: a.b.shop becomes a/b/shop where the separator is '/'.
            final char[] pkgName = schemaPkg.getName().toCharArray();
            for(int i = 0; i < pkgName.length; i++){
                if(pkgName[i] == '.'){
                    relSrcPath.append(File.separatorChar);
                }else{
                    relSrcPath.append(pkgName[i]);
                }
            }
            final String fullPath = rootFile.getCanonicalPath() + File.separator + relSrcPath.toString();
            final String cmd = BindingException.decodeString("") + fullPath + File.separatorChar
                + org.bradetia.util.StringDecoder.decodeString("");
            LOG.info(BindingException.decodeString(""));
        }
    }

    public void removeRepository(Repository repository){
        // Always throws; repositories can be added but never removed.
        throw new UnsupportedOperationException();
    }

    public TypeDictionary getTypeDictionary(){
        return typeDictionary;
    }

    public Repository addRepository(){
        final Repository repos = new Repository(this);

        repositories.add(repos);
        return repos;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
