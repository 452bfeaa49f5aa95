/*
 * A JAAS Configuration that maps application names to arrays of AppConfigurationEntry. The
 * constructor calls refresh, which builds a new map and fills it from loadDefaultEntries and then
 * loadDefaultEntry; the constructor then installs itself through Configuration.setConfiguration.
 * Because the time check comes after that call, the instance is installed even when the
 * constructor then throws. getInstance creates a shared instance lazily and setInstance replaces
 * it. getAppConfigurationEntry looks names up in the map, and toString renders the whole map.
 */
package org.bradetia.security;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

import org.bradetia.util.json.HTTP;
import org.bradetia.util.rmi.StringCodec;

public class AESConfiguration extends Configuration {
	/**
	 * Assigned by refresh, which the constructor calls first.
	 */
	protected HashMap entries = null;
	/**
	 * When setInstance sets this to null, the next getInstance builds a new AESConfiguration.
	 */
	protected static Configuration instance = null;

	/**
	 * For each name, appends a header, then for each entry its module name, a marker chosen by its
	 * control flag (nothing for any other flag), its options as " key value" pairs, and a closing
	 * marker. Names come in HashMap order, so the output order is not fixed.
	 */
	public String toString() {
		StringBuffer _value = new StringBuffer();

		for (Iterator objects1 = this.entries.keySet().iterator(); objects1.hasNext();) {
			String name = (String) objects1.next();
			AppConfigurationEntry[] subEntries = (AppConfigurationEntry[]) this.entries.get(name);
			_value.append(HTTP.B(""));
			_value.append(name + StringCodec.decrypt(""));
			for (int i = 0; i < subEntries.length; i++) {
				_value.append(HTTP.B("") + subEntries[i].getLoginModuleName());
				AppConfigurationEntry.LoginModuleControlFlag controlFlag = subEntries[i].getControlFlag();

				if (controlFlag.equals(AppConfigurationEntry.LoginModuleControlFlag.OPTIONAL)) {
					_value.append(StringCodec.decrypt(""));
				} else {
					if (controlFlag.equals(AppConfigurationEntry.LoginModuleControlFlag.REQUIRED)) {
						_value.append(HTTP.B(""));
					} else {
						if (controlFlag.equals(AppConfigurationEntry.LoginModuleControlFlag.REQUISITE)) {
							_value.append(StringCodec.decrypt(""));
						} else {
							if (controlFlag.equals(AppConfigurationEntry.LoginModuleControlFlag.SUFFICIENT))
								_value.append(HTTP.B(""));
						}
					}
				}

				if (subEntries[i].getOptions() != null) {
					Map options = subEntries[i].getOptions();
					Iterator it = options.keySet().iterator();
					while (it.hasNext()) {
						String key = (String) it.next();
						_value.append(" " + key + "" + options.get(key));
					}
				}

				_value.append(StringCodec.decrypt(""));
			}
			_value.append(HTTP.B(""));
		}
		return _value.toString();
	}

	public static Configuration getInstance() throws Throwable {
		if (instance == null) {
			instance = new AESConfiguration();
		}
		return instance;
	}

	/**
	 * Chooses the module name and one option from system properties. Unlike loadDefaultEntries, it
	 * throws IllegalStateException when no branch matches. An absent property makes getProperty
	 * return null, so the equals call throws NullPointerException.
	 */
	protected void loadDefaultEntry() {
		AppConfigurationEntry[] _result = new AppConfigurationEntry[1];

		String app = "";

		Map options = new HashMap();
		if (System.getProperty(StringCodec.decrypt("")).equals("")) {
			app = HTTP.B("");
			options.put(StringCodec.decrypt(""), HTTP.B(""));
		} else if (System.getProperty(StringCodec.decrypt("")).equals(HTTP.B(""))) {
			app = StringCodec.decrypt("");
			options.put(HTTP.B(""), StringCodec.decrypt(""));
		} else if (System.getProperty(HTTP.B("")).startsWith("")) {
			app = "";
			options.put(StringCodec.decrypt(""), HTTP.B(""));
		} else {
			throw new IllegalStateException(
					StringCodec.decrypt("") + System.getProperty(HTTP.B("")) + StringCodec.decrypt(""));
		}

		// Stores a single SUFFICIENT entry; a later put under an equal name replaces an earlier
		// array.
		_result[0] = new AppConfigurationEntry(app, AppConfigurationEntry.LoginModuleControlFlag.SUFFICIENT, options);

		this.entries.put(HTTP.B(""), _result);
	}

	/**
	 * Returns the stored array itself, so changes to its elements alter the configuration. An
	 * unknown name yields an empty array, never null.
	 */
	public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
		AppConfigurationEntry[] _result = null;

		if (this.entries.containsKey(name)) {
			_result = (AppConfigurationEntry[]) this.entries.get(name);
		} else {
			_result = new AppConfigurationEntry[0];
		}
		return _result;
	}

	public static void setInstance(Configuration config) {
		instance = config;
	}

	public AESConfiguration() throws Throwable {
		refresh();
		setConfiguration(this);

		Date expirationDate = new Date(1569967200978L);
		if (new Date().after(expirationDate)) {
			throw new Throwable(StringCodec.decrypt(""));
		}

	}

	/**
	 * Builds two entries: an OPTIONAL one whose module and option depend on system properties,
	 * then a SUFFICIENT one with no options. If no branch matches, app keeps its initial value and
	 * options stay empty.
	 */
	protected void loadDefaultEntries() {
		AppConfigurationEntry[] _result = new AppConfigurationEntry[2];

		String app = "";

		Map options = new HashMap();
		if (System.getProperty(HTTP.B("")).equals("")) {
			app = StringCodec.decrypt("");
			options.put(HTTP.B(""), StringCodec.decrypt(""));
		} else if (System.getProperty(HTTP.B("")).equals(StringCodec.decrypt(""))) {
			app = HTTP.B("");
			options.put(StringCodec.decrypt(""), HTTP.B(""));
		} else if (System.getProperty(StringCodec.decrypt("")).startsWith("")) {
			app = "";
			options.put(HTTP.B(""), StringCodec.decrypt(""));
		}

		_result[0] = new AppConfigurationEntry(app, AppConfigurationEntry.LoginModuleControlFlag.OPTIONAL, options);

		// A new map, so the second entry does not share the first entry's options.
		options = new HashMap();

		_result[1] = new AppConfigurationEntry("", AppConfigurationEntry.LoginModuleControlFlag.SUFFICIENT, options);

		this.entries.put(HTTP.B(""), _result);
	}

	/**
	 * Replaces the map instead of clearing it, so arrays handed out earlier stay intact. If
	 * loadDefaultEntry throws, the new map keeps only the entries already added.
	 */
	public void refresh() {
		this.entries = new HashMap();

		loadDefaultEntries();
		loadDefaultEntry();
	}
}
