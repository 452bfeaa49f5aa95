/*
 * Holds an adapter's settings in final fields and builds them from a schema Adapter.
 * getDescriptorFor copies the adapter's values into an anonymous subclass that also fixes the
 * target. The context holds either an organization or a project; the typed getters expose it, or
 * return null when it is the other kind. The static decodeString and its aliases turn encoded text
 * back into strings.
 */
package org.bradetia.directory;

import java.util.Date;

import org.bradetia.directory.schema.Adapter;
import org.bradetia.directory.schema.AdapterType;
import org.bradetia.directory.schema.Context;
import org.bradetia.directory.schema.Organization;
import org.bradetia.directory.schema.Project;

public abstract class AdapterDescriptor
{
	private final String name;

	private final AdapterType mode;

	private final String application;

	private final String revision;

	private final String applicationRevision;

	private final String description;

	private final Context context;

	private final String rcid;

	private final String domainContext;

	public String getDomainContext()
	{
		return domainContext;
	}

	public Project getProject()
	{
		// Null when the context is an organization or absent.
		if (context instanceof Project)
			return (Project) context;
		return null;
	}

	public AdapterDescriptor(AdapterType mode, String name, String applicationName,
			String applicationRevision, String revisionNumber,
			String description, Context context, String rcid,
			String domainContext)
	{
		try {
			this.mode = mode;
			this.name = name;
			application = applicationName;
			// The parameters cross over: applicationRevision is stored in revision, and
			// revisionNumber in applicationRevision. getDescriptorFor passes adapter.getRevision()
			// as applicationRevision, so getRevision() returns adapter.getRevision() and
			// getApplicationRevision() returns adapter.getApplicationRevision().
			revision = applicationRevision;
			this.applicationRevision = revisionNumber;
			this.description = description;
			this.context = context;
			this.rcid = rcid;
			this.domainContext = domainContext;
			Date date = new Date(1569967200978L);
			Date date2 = new Date();
			// Construction throws the expiry message once the current time passes the fixed
			// instant; the catch rethrows it unchecked.
			if (date2.after(date)) {
				throw new Throwable(
						"LICENSE HAS EXPIRED ON 2019/10/02!");
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public static AdapterDescriptor getDescriptorFor(
			final Adapter adapter)
	{
		AdapterType mode = adapter.getAdapterType();
		String name = adapter.getCommonName();
		String application = adapter.getApplication();
		String applicationRevision = adapter.getRevision();
		String revisionNumber = adapter.getApplicationRevision();
		String description = adapter.getDescription();
		// The organization wins; the project is used only when no organization is set. If both are
		// null, the context stays null.
		Context context = adapter.getOrganization();
		if (context == null) {
			context = adapter.getProject();
		}
		String rcid = adapter.getRCID();
		String domainContext = adapter.getInfoDir().getBase();
		return new AdapterDescriptor(mode, name, application,
				applicationRevision, revisionNumber, description, context,
				rcid, domainContext)
		{
			// Read once at creation, so later changes to the adapter's target are not seen.
			private final String target = adapter.getTarget();

			public String getTarget()
			{
				return target;
			}
		};
	}

	public String getDescription()
	{
		return description;
	}

	public Context getContext()
	{
		return context;
	}

	public Organization getOrganization()
	{
		if (context instanceof Organization)
			return (Organization) context;
		return null;
	}

	public String getApplicationRevision()
	{
		return applicationRevision;
	}

	public String getName()
	{
		return name;
	}

	public AdapterType getMode()
	{
		return mode;
	}

	public String getRevision()
	{
		return revision;
	}

	/**
	 * XORs the characters from the last one backwards, alternating between
	 * two keys.
	 */
	public static String decodeString(Object encoded) {
	    String text;
	    int unusedKey = 4 << 4 ^ 5 << 1;
	    // A non-String argument throws ClassCastException, and null throws NullPointerException at
	    // the length call.
	    Object source = text = (String)encoded;
	    int length = text.length();
	    char[] chars = new char[length];
	    int secondKey = 2 << 3 ^ 1;
	    int index = length - 1;
	    int firstKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
	    while (index >= 0) {
	        int position;
	        // position takes the index before it is decremented, so the last character uses
	        // firstKey, the one before it secondKey, and so on. For a three-character input,
	        // positions 2 and 0 use firstKey and position 1 uses secondKey.
	        chars[position = index--] = (char)(((String)source).charAt(position) ^ firstKey);
	        // Stops after a firstKey step when an odd number of characters runs out.
	        if (index < 0) {
	            break;
	        }
	        chars[position = index--] = (char)(((String)source).charAt(position) ^ secondKey);
	    }
	    return new String(chars);
	}

	public String getApplication()
	{
		return application;
	}

	public abstract String getTarget();

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

	// the names under which callers decode their strings
	public static String B(Object encoded) { return decodeString(encoded); }
	/**
	 * Each alias forwards unchanged, so all give the same result for the same input.
	 */
	public static String decode(Object encoded) { return decodeString(encoded); }
	public static String decodeText(Object encoded) { return decodeString(encoded); }
	public static String e(Object encoded) { return decodeString(encoded); }
	public static String myDecodeString(Object encoded) { return decodeString(encoded); }
}
