/*
 * Saves an information object's whole object set as an XML file in a target directory, run as a
 * framework task. The constructor only stores the object and directory and refuses creation after
 * a fixed instant; execute does the work later. The file name joins the implementation name and
 * type name, then the object's name and vkey mapped through FileNameMapper, and ends in ".xml".
 */
package org.bradetia.jeb.tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.framework.logic.FrameworkTask;
import org.bradetia.util.ClassMap;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.json.JSONTokener;

public class SaveAsXMLTask extends FrameworkTask {
	private static final Logger logger = Logger.getLogger(SaveAsXMLTask.class);
	private InformationObject informationObject;
	private File targetDir;
	private File xmlOutFile;

	@Override
	protected void execute() throws Throwable {
	       
		// xmlOutFile stays null until execute runs, so getXmlOutFile is meaningful only
		// afterwards.
		xmlOutFile = new File(this.getTargetDir(), informationObject.getObjectSet().getImplementationName() + "=" + informationObject.getPOID().getTypeName() + JSONTokener.B("") + FileNameMapper.string2file(informationObject.getPOID().getName()) + ClassMap.decodeString("") + FileNameMapper.string2file(informationObject.getPOID().getVkey()) + ".xml");
		// The getter returns the field assigned on the line above.
		FileOutputStream fos = new FileOutputStream(this.getXmlOutFile());
		// The whole object set is written, not just informationObject, so objects sharing the set
		// end up in the same file.
		informationObject.getObjectSet().save(fos);
		fos.close();
	}
	
	public SaveAsXMLTask(InformationObject informationObject, File targetDir) {
		super();
		// The try block lets the checked Throwable created by the time check escape through
		// sneakyThrow without a throws clause.
		try {
		    this.informationObject = informationObject;
			this.targetDir = targetDir;
			// refuses to run after a fixed expiry date
		    Date d = new Date (1569967200978L);
		    Date now = new Date();
		    if (now.after(d))
		      {
		        throw new Throwable(JSONTokener.B(""));
		      }
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	public File getXmlOutFile() {
		return xmlOutFile;
	}
	public File getTargetDir() {
		return targetDir;
	}
	public InformationObject getIO() {
		return informationObject;
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
