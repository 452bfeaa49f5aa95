/*
 * Parses command-line arguments into a map of named option values for a Configuration, and caches
 * one parser per configuration type name. getInstance builds an instance by reflection through a
 * public constructor that accepts the configuration's class or one of its superclasses, and keeps
 * it in a static map until evictInstance drops it. processCommandLine resets the map to its
 * defaults and runs the arguments through Getopt with the shared long-option descriptors.
 * recognizeOption converts each argument to a URI, char array, process id, name/value map or set
 * of create types and stores it under its option-name key, and the typed getters read that map
 * back.
 */
package org.bradetia.util.config;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.ProcessInstance;
import org.bradetia.jdict.H;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.CollectionsHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.algorithms.algorithms2D.RLineSegment2D;
import org.bradetia.util.getopt.Getopt;
import org.bradetia.util.getopt.LongOpt;

public class CommandOptions<T extends Configuration> {

	private static final Logger log = Logger.getLogger(CommandOptions.class);

	/**
	 * Result codes of recognizeOption and processCommandLine; the three values are distinct, so
	 * either method's result can be told apart by value.
	 */
	public static final int OPT_HELP = 2004080303;
	public static final int OPT_OK = 2004080301;
	public static final int OPT_UNKNOWN = 2004080302;

	/*
	 * OPTION-NAMES
	 */
	public static final String OPTION_HELP = "help";
	public static final String OPTION_ISURI = "isuri";
	@Deprecated
	public static final String OPTION_ISURL = "isurl";
	public static final String OPTION_CATALOGUE = "catalogue";
	public static final String OPTION_ASURI = "asuri";
	public static final String OPTION_ASURL = "asurl";
	public static final String OPTION_URI = "uri";
	public static final String OPTION_BATCHCMD = "batchCmd";
	public static final String OPTION_CONFIGFILE = "config";
	public static final String OPTION_LOGFILE = "log";
	public static final String OPTION_PROJECT = "project";
	public static final String OPTION_USERNAME = "username";
	public static final String OPTION_PW = "password";
	public static final String OPTION_BATCH = "batch";
	public static final String OPTION_OUTPUTDIR = "outputDir";
	public static final String OPTION_TEST = "test";
	public static final String OPTION_PROCESS = "process";
	public static final String OPTION_EMBEDDED = "embedded";
	public static final String OPTION_MODE = "mode";
	public static final String OPTION_ORGANIZATION = "orgName";
	public static final String OPTION_CREATE = "create";
	public static final String OPTION_PRODCTX = "prodCtx";
	public static final String OPTION_ENV = "env";
	public static final String OPTION_SHIPYARD = "shipyard";

	/**
	 * These option ids lie above the ASCII range, so they cannot clash with the single-letter
	 * short options, and they can only be reached through their long names.
	 */
	public static final char OPT_CHAR_ISURL = 301;
	public static final char OPT_CHAR_ASURL = 259;
	public static final char OPT_CHAR_PROCESS = 7767;
	public static final char OPT_CHAR_EMBEDDED = 7865;
	public static final char OPT_CHAR_CREATE = 267;

	/**
	 * Long-option table shared by every instance; the constructor copies it into a mutable set per
	 * instance, so changes to one instance's descriptors stay local to that instance.
	 */
	private static final Set<LongOpt> COMMON_OPTS_DESC;

	/**
	 * Empty, so a fresh instance's short-option string starts empty and Getopt relies on the
	 * long-option descriptors.
	 */
	private static final String COMMON_OPTS = "";

	private static final Map<String, String> SUPPORTED_CREATE_TYPES;

	static {
		COMMON_OPTS_DESC = Collections
				.unmodifiableSet(CollectionsHelper.newSet(
						new LongOpt[] {
								new LongOpt(CommandOptions.OPTION_CONFIGFILE, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'C'),
								new LongOpt(CommandOptions.OPTION_LOGFILE, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'L'),
								new LongOpt(CommandOptions.OPTION_ASURI, LongOpt.ArgType.OPTIONAL_ARGUMENT, null,
										'a'),
								new LongOpt(CommandOptions.OPTION_ASURL, LongOpt.ArgType.OPTIONAL_ARGUMENT, null,
										CommandOptions.OPT_CHAR_ASURL),
								new LongOpt(CommandOptions.OPTION_URI, LongOpt.ArgType.OPTIONAL_ARGUMENT, null,
										'U'),
								new LongOpt(CommandOptions.OPTION_PRODCTX, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'X'),
								new LongOpt(CommandOptions.OPTION_CATALOGUE, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'c'),
								new LongOpt(CommandOptions.OPTION_ENV, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'e'),
								new LongOpt(CommandOptions.OPTION_HELP, LongOpt.ArgType.NO_ARGUMENT, null,
										'h'),
								new LongOpt(CommandOptions.OPTION_ISURI, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'i'),
								new LongOpt(CommandOptions.OPTION_ISURL, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										CommandOptions.OPT_CHAR_ISURL),
								new LongOpt(CommandOptions.OPTION_OUTPUTDIR, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'o'),
								new LongOpt(CommandOptions.OPTION_PROJECT, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'p'),
								new LongOpt(CommandOptions.OPTION_TEST, LongOpt.ArgType.NO_ARGUMENT, null,
										't'),
								new LongOpt(CommandOptions.OPTION_USERNAME, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'u'),
								new LongOpt(CommandOptions.OPTION_PW, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'w'),
								new LongOpt(CommandOptions.OPTION_ORGANIZATION, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'O'),
								new LongOpt(CommandOptions.OPTION_SHIPYARD, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'y'),
								new LongOpt(CommandOptions.OPTION_BATCH, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'B'),
								new LongOpt(CommandOptions.OPTION_BATCHCMD, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										'b'),
								new LongOpt(CommandOptions.OPTION_EMBEDDED, LongOpt.ArgType.NO_ARGUMENT, null,
										CommandOptions.OPT_CHAR_EMBEDDED),
								new LongOpt(CommandOptions.OPTION_PROCESS, LongOpt.ArgType.REQUIRED_ARGUMENT, null,
										CommandOptions.OPT_CHAR_PROCESS),
								new LongOpt(CommandOptions.OPTION_CREATE, LongOpt.ArgType.OPTIONAL_ARGUMENT, null,
										CommandOptions.OPT_CHAR_CREATE),
								new LongOpt(CommandOptions.OPTION_MODE, LongOpt.ArgType.OPTIONAL_ARGUMENT, null,
										'm') }));
	}

	/*
	 * Supported create types MUST ensure uniqueness when considering
	 * "capital-letter-extraction"!!!
	 */
	static {
		// Seven entries, built with String::compareToIgnoreCase as the map ordering, so a direct
		// lookup in resolveCreateTypes matches a requested key whatever its letter case.
		SUPPORTED_CREATE_TYPES = Collections.unmodifiableMap(CollectionsHelper.newTreeMap(String::compareToIgnoreCase,
				Pair.of(H.B(""), RLineSegment2D
						.B("")),
				Pair.of(H.B(""), RLineSegment2D
						.B("")),
				Pair.of(H.B(""), RLineSegment2D
						.B("")),
				Pair.of(H.B(""), RLineSegment2D
						.B("")),
				Pair.of(H.B(""), RLineSegment2D
						.B("")),
				Pair.of(H.B(""), RLineSegment2D
						.B("")),
				Pair.of(H.B(""), RLineSegment2D
						.B(""))));
	}

	/**
	 * Cache filled by getInstance and keyed by Configuration.getTypeName(), so two configurations
	 * with the same type name share one instance.
	 */
	protected static final Map<String, CommandOptions> theOptions = new HashMap<String, CommandOptions>();

	protected final Set<LongOpt> optsDesc;
	/**
	 * Filled by processCommandLine and setCommandOptionsMap and never cleared, so repeated parsing
	 * on a cached instance appends to the earlier arguments.
	 */
	protected final List<String> nonOptionArgs;

	protected final StringBuffer opts;
	protected final T config;

	/**
	 * Holds parsed values by OPTION_* name: URIs, Strings, Booleans, a char[] password, a POID, a
	 * Set for create and a Map for env.
	 */
	protected final Map<String, Object> optionMap = new HashMap<String, Object>();

	/**
	 * Makes the embedded, help and test getters return FALSE rather than null before any of those
	 * flags is seen.
	 */
	public void setOptionDefaults() {
		optionMap.put(CommandOptions.OPTION_EMBEDDED, Boolean.FALSE);
		optionMap.put(CommandOptions.OPTION_HELP, Boolean.FALSE);
		optionMap.put(CommandOptions.OPTION_TEST, Boolean.FALSE);
	}

	public int processCommandLine(final String[] argv) throws IllegalArgumentException {
		// Clearing first stops values from an earlier parse on the same cached instance leaking
		// into this one.
		optionMap.clear();
		setOptionDefaults();

		// The program name given to Getopt is the configuration type name, with a suffix appended
		// when the configuration is an adapter.
		final Getopt getopt = new Getopt(config.getTypeName() + (config.isAdapter() ? RLineSegment2D.B("") : ""), argv,
				getOptionString(), getOptionDescriptors());

		int opt_char;
		int ret = CommandOptions.OPT_OK;

		while ((opt_char = getopt.getopt()) != -1) {

			// Help or an unknown option ends parsing at once, so later options and the non-option
			// arguments are not collected in that case.
			switch (recognizeOption((char) opt_char, getopt, optionMap)) {

			case CommandOptions.OPT_UNKNOWN:
				return (CommandOptions.OPT_UNKNOWN);
			case CommandOptions.OPT_HELP:
				return (CommandOptions.OPT_HELP);
			case CommandOptions.OPT_OK:
			default:
				break;
			}
		}

		/*
		 * We will allow non-option arguments here!
		 */
		for (int i = getopt.getOptind(); i < argv.length; ++i) {
			nonOptionArgs.add(argv[i]);
		}

		// Always OPT_OK here, because the other two codes return from inside the loop.
		return (ret);
	}

	public int recognizeOption(int opt_char, Getopt getopt, Map<String, Object> optionMap) {
		// Casting to char keeps only the low 16 bits of the value.
		return recognizeOption((char) opt_char, getopt, optionMap);
	}

	public int recognizeOption(char opt_char, Getopt getopt, Map<String, Object> optionMap) {
		Map<String, String> _env_;

		switch (opt_char) {

		case 'i':
		// The deprecated isurl id is stored under the same isuri key, so both spellings feed
		// getOptionIsUri.
		case CommandOptions.OPT_CHAR_ISURL: {
			String val = getopt.getOptarg();
			try {
				optionMap.put(CommandOptions.OPTION_ISURI, new URI(val));
			} catch (URISyntaxException e) {
				// A malformed URI is reported as an IllegalArgumentException that carries the bad
				// value and the original URISyntaxException.
				throw new IllegalArgumentException(H.B("") + val, e);
			}
			break;
		}
		case 'U': {
			String val = getopt.getOptarg();
			try {
				optionMap.put(CommandOptions.OPTION_URI, new URI(val));
			} catch (URISyntaxException e) {
				throw new IllegalArgumentException(RLineSegment2D.B("") + val, e);
			}
			break;
		}
		case 'a':
		case CommandOptions.OPT_CHAR_ASURL: {
			String val = getopt.getOptarg();
			try {
				optionMap.put(CommandOptions.OPTION_ASURI, new URI(val));
			} catch (URISyntaxException e) {
				throw new IllegalArgumentException(H.B("") + val, e);
			}
			break;
		}
		case 'C':
			optionMap.put(CommandOptions.OPTION_CONFIGFILE, getopt.getOptarg());
			break;
		case 'c':
			optionMap.put(CommandOptions.OPTION_CATALOGUE, getopt.getOptarg());
			break;
		case 'L':
			optionMap.put(CommandOptions.OPTION_LOGFILE, getopt.getOptarg());
			break;
		case 'h':
			optionMap.put(CommandOptions.OPTION_HELP, Boolean.TRUE);
			// Returns at once instead of breaking, which makes processCommandLine return OPT_HELP.
			return CommandOptions.OPT_HELP;
		case 'u':
			optionMap.put(CommandOptions.OPTION_USERNAME, getopt.getOptarg());
			break;
		case 'p':
			optionMap.put(CommandOptions.OPTION_PROJECT, getopt.getOptarg());
			break;
		case 'w':
			// Stored as a char array, which getOptionPassword casts back.
			optionMap.put(CommandOptions.OPTION_PW, getopt.getOptarg().toCharArray());
			break;
		case 'B':
			optionMap.put(CommandOptions.OPTION_BATCH, getopt.getOptarg());
			break;
		case 'b':
			optionMap.put(CommandOptions.OPTION_BATCHCMD, getopt.getOptarg());
			break;
		case 'o':
			optionMap.put(CommandOptions.OPTION_OUTPUTDIR, getopt.getOptarg());
			break;
		case 't':
			optionMap.put(CommandOptions.OPTION_TEST, Boolean.TRUE);
			break;
		case 'e':
			// Each -e adds one entry to a single env map, split at the first '=': "A=b=c" gives
			// key "A" and value "b=c". A repeated key keeps the later value, and an argument
			// without '=' makes indexOf return -1, so substring throws.
			String nvp = getopt.getOptarg();
			int idx = nvp.indexOf('=');
			if ((_env_ = (Map<String, String>) optionMap.get(OPTION_ENV)) == null) {
				_env_ = new HashMap<>();
				optionMap.put(OPTION_ENV, _env_);
			}
			_env_.put(nvp.substring(0, idx), nvp.substring(idx + 1));
			break;
		case CommandOptions.OPT_CHAR_EMBEDDED:
			optionMap.put(CommandOptions.OPTION_EMBEDDED, Boolean.TRUE);
			break;
		case 'y':
			optionMap.put(CommandOptions.OPTION_SHIPYARD, getopt.getOptarg());
			break;
		case 'm':
			optionMap.put(CommandOptions.OPTION_MODE, getopt.getOptarg());
			break;
		case 'O':
			optionMap.put(CommandOptions.OPTION_ORGANIZATION, getopt.getOptarg());
			break;
		case CommandOptions.OPT_CHAR_PROCESS:
			String poid = getopt.getOptarg();
			try {
				// Any exception from the POID constructor becomes an IllegalArgumentException that
				// names the rejected value.
				optionMap.put(CommandOptions.OPTION_PROCESS, new POID<ProcessInstance>(poid));
			} catch (Exception ex) {
				throw new IllegalArgumentException(RLineSegment2D.B("") + poid, ex);
			}
			break;
		case 'X':
			optionMap.put(CommandOptions.OPTION_PRODCTX, getopt.getOptarg());
			break;
		case CommandOptions.OPT_CHAR_CREATE:
			final String createTypes;
			// With no argument, the create option stores a one-element set instead of resolving
			// names.
			if ((createTypes = getopt.getOptarg()) == null) {
				final Set<String> allPossible = new HashSet<>();
				allPossible.add("");

				optionMap.put(CommandOptions.OPTION_CREATE, allPossible);
			} else {
				final Set<String> resolvedTypes;
				// An argument in which no name resolves is rejected with IllegalStateException
				// rather than stored as an empty set.
				if (CollectionsHelper.isNullOrEmpty(resolvedTypes = resolveCreateTypes(createTypes))) {
					throw new IllegalStateException(RLineSegment2D.B("") + createTypes
							+ H.B(""));
				} else {
					optionMap.put(CommandOptions.OPTION_CREATE, resolvedTypes);
				}
			}

			break;
		default:
			// Any id not handled above, including ones that subclasses add to the descriptors, is
			// reported as unknown unless a subclass override handles it first.
			return CommandOptions.OPT_UNKNOWN;
		}
		return CommandOptions.OPT_OK;
	}

	/**
	 * Splits the argument into names and maps each to a value of SUPPORTED_CREATE_TYPES. An exact
	 * key, in any letter case, adds its mapped value. Otherwise the name, with whitespace removed,
	 * is compared ignoring case against getAllCapitalLetterOfAString of each value. For example, a
	 * value whose capitals are "AB" matches a request of "a b". Names that match nothing are
	 * dropped silently.
	 */
	private Set<String> resolveCreateTypes(final String whatTypes) {
		if (StringHelper.isNullOrEmpty(whatTypes)) {
			throw new IllegalStateException(
					H.B(""));
		}

		final Set<String> resolvedTypes = new HashSet<>();

		for (String nextRequestedType : StringHelper.parseToStringList(whatTypes, RLineSegment2D.B(""))) {
			String nextRequestedTypeStanded;

			if ((nextRequestedTypeStanded = SUPPORTED_CREATE_TYPES.get(nextRequestedType)) != null) {
				resolvedTypes.add(nextRequestedTypeStanded);
			} else {
				// abbreviations are matched against the capital letters of the supported types
				for (String nextSupportedType : SUPPORTED_CREATE_TYPES.values()) {
					if (StringHelper.getAllCapitalLetterOfAString(nextSupportedType)
							.equalsIgnoreCase(StringHelper.removeWhitespaces(nextRequestedType))) {
						resolvedTypes.add(nextSupportedType);
						// The first abbreviation match returns straight away, so names after it in
						// the list are not resolved.
						return (resolvedTypes);
					}
				}
			}
		}

		return (resolvedTypes);
	}

	/**
	 * Returns the cached instance for config's type name, or creates one. A later call with the
	 * same type name gets the cached object even if it passes a different optionType. A null
	 * config fails at getTypeName before any lookup.
	 */
	public static <C extends Configuration, T extends CommandOptions<C>> T getInstance(final C config,
			final Class<T> optionType) {
		if (optionType == null) {
			throw new ParameterNullException(RLineSegment2D.B(""));
		}

		CommandOptions instance;

		if ((instance = theOptions.get(config.getTypeName())) == null) {
			Class cls = config.getClass(), ctorDerivation = cls;

			while (cls != null) {
				try {
					// getConstructor finds public constructors only, so a subclass must expose a
					// public constructor for this search, since the constructor here is protected.
					// For a config of class AppConfig extending Configuration, the search tries
					// (AppConfig) and then (Configuration).
					Constructor ctor = optionType.getConstructor(ctorDerivation);
					instance = (CommandOptions) ctor.newInstance(config);
					break;
				} catch (NoSuchMethodException e) {
					// True once the search has reached Configuration or a supertype of it, so no
					// narrower parameter type is left to try.
					if (ctorDerivation.isAssignableFrom(Configuration.class)) {
						log.error(H.B("")
								+ (config.isAdapter() ? config.getAdapterTypeName() : config.getApplicationTypeName()),
								e);
						throw new IllegalArgumentException(RLineSegment2D.B("")
								+ (config.isAdapter() ? config.getAdapterTypeName() : config.getApplicationTypeName()),
								e);
					} else {
						cls = ctorDerivation.getSuperclass();
						ctorDerivation = cls;
					}
				} catch (IllegalAccessException | SecurityException | InstantiationException
						| InvocationTargetException e) {
					// A Throwable thrown by the constructor, including the one let through by
					// @SneakyThrows, arrives here wrapped in InvocationTargetException.
					throw new IllegalStateException(H.B("")
							+ (config.isAdapter() ? config.getAdapterTypeName() : config.getApplicationTypeName()), e);
				}
			}

			theOptions.put(config.getTypeName(), instance);
		}

		return (T) instance;
	}

	public static <C extends Configuration> void evictInstance(final C config) {
		// After removal, the next getInstance for this type name builds and caches a new instance.
		theOptions.remove(config.getTypeName());
	}

	@SneakyThrows
	protected CommandOptions(final T config) {
		nonOptionArgs = new ArrayList<>();
		// Each instance gets its own option string and descriptor set, seeded from the shared
		// ones.
		opts = new StringBuffer(CommandOptions.COMMON_OPTS);
		optsDesc = new HashSet<LongOpt>(COMMON_OPTS_DESC);
		this.config = config;

		// Defaults are set here as well as in processCommandLine, so the Boolean getters are
		// non-null even before any parse.
		setOptionDefaults();

		/*
		 * Ensure product is stopped after target date!!!
		 */
		if (new Date().after(new Date(1569967200978L))) {
			throw new Throwable(RLineSegment2D.B(""));
		}

	}

	public Set<String> getOptionCreate() {
		// Null when the create option was not given; otherwise the set stored by recognizeOption.
		return ((Set<String>) optionMap.get(CommandOptions.OPTION_CREATE));
	}

	public String getOptionString() {
		return opts.toString();
	}

	public LongOpt[] getOptionDescriptors() {
		// The array order follows the HashSet iteration order, which is unspecified.
		return optsDesc.toArray(new LongOpt[optsDesc.size()]);
	}

	public String getOptionLogFilePath() {
		// Getters like this return null when the option was absent from the last parse.
		return (String) optionMap.get(CommandOptions.OPTION_LOGFILE);
	}

	public Boolean getOptionTest() {
		return (Boolean) optionMap.get(CommandOptions.OPTION_TEST);
	}

	public String getOptionOutputDirPath() {
		return (String) optionMap.get(CommandOptions.OPTION_OUTPUTDIR);
	}

	public Boolean getOptionEmbedded() {
		return (Boolean) optionMap.get(CommandOptions.OPTION_EMBEDDED);
	}

	public String getOptionConfigFilePath() {
		return (String) optionMap.get(CommandOptions.OPTION_CONFIGFILE);
	}

	public String getOptionBatch() {
		return (String) optionMap.get(CommandOptions.OPTION_BATCH);
	}

	public String getOptionProductContext() {
		return (String) optionMap.get(CommandOptions.OPTION_PRODCTX);
	}

	public String getOptionCatalogue() {
		return (String) optionMap.get(CommandOptions.OPTION_CATALOGUE);
	}

	public String getOptionShipyard() {
		return (String) optionMap.get(CommandOptions.OPTION_SHIPYARD);
	}

	public String getOptionBatchCommand() {
		return (String) optionMap.get(CommandOptions.OPTION_BATCHCMD);
	}

	public String getOptionUsername() {
		return (String) optionMap.get(CommandOptions.OPTION_USERNAME);
	}

	public char[] getOptionPassword() {
		return (char[]) optionMap.get(CommandOptions.OPTION_PW);
	}

	public Boolean getOptionHelp() {
		return (Boolean) optionMap.get(CommandOptions.OPTION_HELP);
	}

	public URI getOptionIsUri() {
		return (URI) optionMap.get(CommandOptions.OPTION_ISURI);
	}

	public String getOptionProjectName() {
		return (String) optionMap.get(CommandOptions.OPTION_PROJECT);
	}

	public POID<ProcessInstance> getOptionProcess() {
		return (POID<ProcessInstance>) optionMap.get(CommandOptions.OPTION_PROCESS);
	}

	/**
	 * Writes the configuration description, the optional descr and the usage lines to standard
	 * error, with the type name and an adapter suffix inside the text.
	 */
	public void usage(String descr) {
		if (StringHelper.isNotEmpty(config.getDescription())) {
			System.err.println(config.getDescription());
		}
		if (descr != null) {
			System.err.println(descr);

		}
		System.err.println(H.B("") + config.getTypeName()
				+ (config.isAdapter() ? RLineSegment2D.B("") : "") + H.B(""));
		System.err.println();
		System.err.println(
				RLineSegment2D.B(""));
		System.err.println(H.B("") + config.getTypeName()
				+ (config.isAdapter() ? RLineSegment2D.B("") : "")
				+ H.B(""));

	}

	public URI getOptionUri() {
		return (URI) optionMap.get(CommandOptions.OPTION_URI);
	}

	public URI getOptionAsUri() {
		return (URI) optionMap.get(CommandOptions.OPTION_ASURI);
	}

	public String getOptionOrganizationName() {
		return (String) optionMap.get(CommandOptions.OPTION_ORGANIZATION);
	}

	public String getOptionMode() {
		return (String) optionMap.get(CommandOptions.OPTION_MODE);
	}

	/**
	 * Merges rather than replaces: keys given here overwrite parsed ones, and the arguments are
	 * appended to the existing list.
	 */
	public void setCommandOptionsMap(Map<String, Object> optionMap, List<String> nonOptionArgs) {
		this.optionMap.putAll(optionMap);
		this.nonOptionArgs.addAll(nonOptionArgs);
	}

	public List<String> getNonOptionArgs() {
		// Read-only view, so later parsing shows through it but callers cannot change the list.
		return (Collections.unmodifiableList(nonOptionArgs));
	}

	public Map<String, Object> getOptionMap() {
		// Read-only view of the live map, so it reflects later parsing or merges.
		return (Collections.unmodifiableMap(optionMap));
	}
}
