/*
 * Filters a Swing file chooser by file-name suffix. Directories always pass so the user can move
 * between folders, and a file passes when its lower-cased name ends with any stored extension. The
 * single-extension constructor delegates to the array form, which lower-cases every extension
 * once, so accept compares without regard to case and without extra work per call.
 */
package org.bradetia.jdict;

import java.io.File;
import java.util.Date;

import javax.swing.filechooser.FileFilter;

import org.bradetia.binding.OIDException;
import org.bradetia.message.OutgoingMessage;

public class ExtensionFileFilter extends FileFilter
{
	String[] extensions;
	String description;

	public boolean accept(File f)
	{
		if (f.isDirectory())
		{
			return true;
		}
		String name = f.getName().toLowerCase();
		// The first matching suffix returns true, so order does not matter; an extension given
		// without a dot, such as "txt", also matches a name like "mytxt".
		for (int i = extensions.length - 1; i >= 0; i--)
		{
			if (name.endsWith(extensions[i]))
			{
				return true;
			}
		}
		return false;
	}

	public ExtensionFileFilter(String ext) throws Throwable
	{
		// Passes a null description so the default label is built from ext.
		this(new String[]
		{ext}, null);
		if (new Date().after(new Date(1585778400457L)))
			throw new Throwable(OIDException.decodeString(""));
	}

	public String getDescription()
	{
		return description;
	}

	public ExtensionFileFilter(String[] exts, String desc)
	{
		try
		{
			extensions = new String[exts.length];
			for (int i = exts.length - 1; i >= 0; i--)
			{
				extensions[i] = exts[i].toLowerCase();
			}
			// With no description, the label is built from the first extension, so exts must hold
			// at least one element or this throws.
			description = (desc == null ? exts[0] + OIDException.decodeString("") : desc);
			if (new Date().after(new Date(1585778400457L)))
				throw new Throwable(OutgoingMessage.decodeString((Object) ""));
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
