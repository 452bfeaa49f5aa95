/*
 * Supplies object sets stored as files in the workspace. resolveUrl builds a unique file name from
 * the id, the application id, a hash of the user id, the current thread name and a time-version
 * string. openFromUrl wraps the given URL in an ObjectSetList. Opening from a stream or reader and
 * creating a set directly each throw UnsupportedOperationException, and construction fails once
 * the system clock passes a fixed instant.
 */
package org.bradetia.jeb.objectset;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jdict.TypeDictionaryException;
import org.bradetia.jeb.JEBException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetImpl;
import org.bradetia.jeb.ObjectSetOpener;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.conv.FileNameMapper;
import org.bradetia.util.io.TgFile;

public class WorkspaceObjectSetFactory extends ObjectSetOpener
{

	private static final Logger logger = Logger.getLogger(WorkspaceObjectSetFactory.class);

	private static final char $ = '$';
	
	private static final char EQ = '=';
	
	private static final char DASH = '-';


	public WorkspaceObjectSetFactory()
	{
		
	  		try {
	  			// refuses to work after the built-in expiry date
	  	    	Date expiryDateT = new Date(1585778400457L);
	  	    	Date currentDate = new Date();
	  			// Date.after is strictly later, so a clock reading exactly equal to the fixed
	  			// instant still passes.
	  			if (currentDate.after(expiryDateT)) {
	  	    		throw new Throwable(ProjectHelperComparator.decodeText(""));
	  		    }
	  		} catch (Throwable e) {
	  			// sneakyThrow throws before it can return, so the outer throw is never reached; it
	  			// only ends the block.
	  			throw sneakyThrow(e);
	  		}
	  	}

	@Override
	protected URL resolveUrl(String id)
	{
		File f = null;
		try
		{
			// A null id becomes empty so the concatenation with the application id does not insert
			// the text "null".
			id =(id == null)?"":id;
			
			StringBuilder fileNameBuilder = new StringBuilder();
			
			// Components are joined by $; dashes in the thread name become underscores before the
			// dash preceding the time stamp. The user id adds only its hashCode in hex, for
			// example 255 gives "ff".
			fileNameBuilder.append(TypeDictionaryException.decodeText(""))
				.append(	FileNameMapper.string2url(id + ObjectSet.getAppId()))
				.append($)
				.append(Integer.toHexString(ObjectSet.getUserId().hashCode()))
				.append($)
				.append(FileNameMapper.string2url(Thread.currentThread().getName().replace(DASH, '_')))
				.append(DASH)
				.append(TimeStamp.currentTimeVersionString())
				.append(prefix)
			;
				

			f = new File( TgFile.getWorkspace(),
					fileNameBuilder.toString()
					);
			URL url = new URL(ProjectHelperComparator.decodeText("") + f.toString());
			return url;
		}
		catch (MalformedURLException ex)
		{
			// Only the URL constructor throws MalformedURLException, and it runs after f is
			// assigned, so the message carries the file path.
			throw new IllegalStateException (TypeDictionaryException.decodeText("") + f, ex);
		}
	}

	@Override
	public ObjectSetImpl openFromUrl(ObjectSetRegistry registry, URL url, ObjectSet.OpMode openMode,
	                                ObjectSet.VersioningModel autoMovePoidsModel, Map openProperties) throws IOException, 
																		JEBException
	{
		// The URL, mode, versioning model and properties pass unchanged to ObjectSetList.
		return new ObjectSetList(registry, url, openMode, autoMovePoidsModel, openProperties);
	}

	public static final String prefix = "";
	
	private static final String suffix = "";


	@Override
	public String getName()
	{
		// Returns the same constant that resolveUrl appends as the last name component.
		return prefix;
	}

	@Override
	public ObjectSetImpl openFromStream(ObjectSetRegistry registry, InputStream stream, ObjectSet.OpMode openMode,
	                                   ObjectSet.VersioningModel autoMovePoidsModel, Map openProperties) throws IOException, 
																		JEBException
	{	
		String eb = TypeDictionaryException.decodeText("");
		throw new UnsupportedOperationException(eb);
	}
	
	@Override
	public ObjectSetImpl openFromReader(ObjectSetRegistry registry, Reader reader, ObjectSet.OpMode openMode, 
										ObjectSet.VersioningModel versioningModel, Map openProperties) throws IOException, JEBException
	{
		String eb = ProjectHelperComparator.decodeText("");
		
		throw new UnsupportedOperationException(eb);

	}

	@Override
	protected ObjectSetImpl createObjectSet(ObjectSetRegistry registry)
	{
		String eb = TypeDictionaryException.decodeText("");
		throw new UnsupportedOperationException(eb);

	}

	// rethrows any throwable unchanged without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// T is inferred as an unchecked type at the call site, so the cast lets a checked
		// Throwable leave without being declared.
		throw (T) thrown;
	}

}
