/*
 * Mutable holder of the five OID parts (location, type name, name, creator, version), which toOID
 * turns into a package-specific OID instance by reflection. Callers fill the parts through the
 * constructor or the setters, then call toOID with a package name, and every part must be non-null
 * by then. The main method shows one such call for a sample package.
 */
package org.bradetia.binding;

import java.lang.reflect.Constructor;

import org.bradetia.util.conv.NameMapper;

public class OIDBuffer {
	public OIDBuffer() { }

  public OIDBuffer(String location, String typeName, String name, String creator, String version)
	{
		this.location = location;
		this.typeName = typeName;
		this.name = name;
		this.creator = creator;
		this.version = version;
	}

  public String getLocation() {
		return location;
	}

  public void setLocation(String location) {
		this.location = location;
	}

  public String getTypeName() {
		return typeName;
	}

  public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

  public String getName() {
		return name;
	}

  public void setName(String name) {
		this.name = name;
	}

  public String getCreator() {
		return creator;
	}

  public void setCreator(String creator) {
		this.creator = creator;
	}

  public String getVersion() {
		return version;
	}

  public void setVersion(String version) {
		this.version = version;
	}

	public OID toOID(String pkgName) throws OIDException
	{
		// All five parts must be set. Otherwise an OIDException listing each part is thrown and
		// nothing is built.
		if ((location != null) && (typeName != null) && (name != null) && (creator != null) && (version != null))
		{
			OID oid = null;
			try
			{
				// find the name of package and make the OID name

				String oidImplName;
				// Only the last package segment names the class. For
				// "org.bradetia.binding.mini_erm", "mini_erm" goes through
				// NameMapper.odbcToXmlFirstUpperCase, and the class loaded is pkgName + ".OID" +
				// that result + "Impl".
				int pos = pkgName.lastIndexOf('.');
				if (pos == -1) oidImplName = NameMapper.odbcToXmlFirstUpperCase(pkgName);
				else oidImplName = NameMapper.odbcToXmlFirstUpperCase(pkgName.substring(pos+1));
				Class cls = Class.forName(pkgName + ".OID" + oidImplName + "Impl");
				Class[] argTypes = new Class[] { String.class, String.class, String.class, String.class, String.class };
				// The class must declare a constructor taking exactly five Strings, which receive
				// the parts in field order.
				Constructor ctor = cls.getDeclaredConstructor(argTypes);
				Object[] args = new Object[] { location, typeName, name, creator, version };
				oid = (OID) ctor.newInstance(args);
			}
			catch (Exception e)
			{
				// Any reflection failure, such as a missing class or constructor or a throwing
				// constructor, is only printed, and toOID then returns null rather than throwing.
				System.err.println(e.getMessage());
				e.printStackTrace();
			}
			return oid;
		}
		else throw new OIDException("at least one of the OID components is null:" +
																"\nlocation = " + location +
																"\ntypeName" + typeName +
																"\nname" + name +
																"\ncreator" + creator +
																"\nversion" + version + "\n");
	}

	private String location = null;
	private String typeName = null;
	private String name = null;
	private String creator = null;
	private String version = null;

	public static void main(String[] args) throws OIDException
	{
		// example of use
		OIDBuffer oidBuf = new OIDBuffer("Location", "TypeName", "Name", "Creator", "Version");
		OID oid = oidBuf.toOID("org.bradetia.binding.mini_erm");
		System.out.println(oid.toString());
	}

}
