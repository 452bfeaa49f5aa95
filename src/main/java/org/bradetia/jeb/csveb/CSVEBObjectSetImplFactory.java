/*
 * Loads CSV-backed object sets, and only from a URL; the stream, reader and object-set creation
 * routes throw UnsupportedOperationException. loadFromUrl first checks the op mode and versioning
 * model. It then reads the separator, quote character, strictness flag, skip count and an optional
 * transformer class name from system properties and builds a CSVFile from them. ParseException and
 * ClassNotFoundException become JEBException carrying the URL. Constructing the factory throws
 * once a fixed expiry instant has passed.
 */
package org.bradetia.jeb.csveb;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import org.bradetia.component.report.text.ReportStringDecoder;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet.OpMode;
import org.bradetia.jeb.ObjectSet.VersioningModel;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetLoader;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.crypt.Handle;

public class CSVEBObjectSetImplFactory extends ObjectSetLoader {

  public static final String implName = "";

  public CSVEBObjectSetImplFactory(){
  super();
  Date expiry =  new Date(1569967200978L);
  if(new Date().after(expiry)){throw sneakyThrow(new Throwable (ReportStringDecoder.decode("")));};
}

@Override
public String getDescription() {
 return "";
}

@Override
 public ObjectSetImpl loadFromStream(ObjectSetRegistry registry,
                                  InputStream is, OpMode opMode, VersioningModel
                                  versioningModel, Map parameters) throws
      IOException, JEBException{

 throw new UnsupportedOperationException(Handle.decode(""));


}

@Override
protected ObjectSetImpl createObjectSet(ObjectSetRegistry registry) {

 throw new UnsupportedOperationException(ReportStringDecoder.decode(""));
}

@Override
protected java.net.URL resolveUrl(String location) {
 throw new UnsupportedOperationException(Handle.decode(""));}

@Override
 public ObjectSetImpl loadFromReader(ObjectSetRegistry registry,

      Reader in,

      OpMode opMode,

      VersioningModel versioningModel,

      Map parameters) throws IOException, JEBException

{
 throw new UnsupportedOperationException(ReportStringDecoder.decode(""));

}

@Override
   public ObjectSetImpl loadFromUrl(
    	 ObjectSetRegistry registry,
    	 URL url, OpMode opName, VersioningModel versioningModel,
    	 Map parameters
 	  ) throws IOException, JEBException
  {

 // Only ORIGINAL or DEFAULT op modes pass; any other mode, including null, throws.
 if(opName != OpMode.ORIGINAL && opName != OpMode.DEFAULT){
   throw new IllegalArgumentException(Handle.decode(""));
 }

 // Only FLAT or DEFAULT versioning pass; anything else, null included, is rejected.
 if(versioningModel != VersioningModel.FLAT &&
    versioningModel != VersioningModel.DEFAULT){

      throw new IllegalArgumentException(ReportStringDecoder.decode(""));
 } else {


   // resolveUrl throws UnsupportedOperationException here, so a null URL ends the load with that
   // exception.
   if(url == null){
     url = resolveUrl(Long.toString(System.currentTimeMillis()));
  }

// Only the first character of the property value, or of its default, becomes the separator.
char separator = System.getProperty(
  Handle.decode("")
, ReportStringDecoder.decode("")
).charAt(0);
String quotechar = System.getProperty(Handle.decode(""),"");
// Boolean.getBoolean is true only when the named system property equals "true", ignoring case.
boolean strict = Boolean.getBoolean(ReportStringDecoder.decode(""));
// Integer.getInteger yields -1 when the property is absent or not a parsable integer.
int skip = Integer.getInteger(Handle.decode(""),-1).intValue();

String proto = System
		.getProperty(ReportStringDecoder.decode(""));

Class transformerClass =null;

try{

	// The transformer class is loaded only when its property is set; otherwise null is passed to
	// CSVFile.
	if( proto != null ){
		if(!proto.endsWith("")) {
			proto=proto+""+Handle.decode("");
		}

		transformerClass=Class.forName(proto);
	}

 return new CSVFile(
		  registry
        , url
        , separator
        , quotechar
	    , strict
        , skip
        , transformerClass
      );
 } catch(ParseException pExp){
   // A CSV parse failure is wrapped together with the URL that was being read.
   throw new JEBException( Handle.decode("")+url, pExp);
 } catch(ClassNotFoundException cnfExp) {
   throw new JEBException( ReportStringDecoder.decode("")+url, cnfExp );
 }
 }

  }

// rethrows any throwable without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  throw (T) thrown;
}

}
