/*
 * Declares the importer's command-line options with short letters a, d, u, w, i and p, all
 * optional and each taking a required argument, in one option group that CmdLine parses from the
 * given arguments. DirectoryImporter then decides which options it requires.
 */
package org.bradetia.directory.tasks;

import java.util.Date;

import org.bradetia.component.report.datasource.ContextDefinition;
import org.bradetia.util.system.CmdLine;
import org.bradetia.util.thread.EventVariable;

class ImporterOptions extends CmdLine
{
	/**
	 * Because every option is OPT_OPT, parsing accepts any subset, and DirectoryImporter.main
	 * enforces the required options itself.
	 */
	private static final Opt[] OPTIONS =
	{
		new Opt(ContextDefinition.decodeString((Object) ""), 'a',
			OptType.OPT_OPT, ArgType.REQ_ARG, EventVariable.decryptString(""),
			ContextDefinition.decodeString((Object) "")),
			
		new Opt(EventVariable.decryptString(""), 'd',
			OptType.OPT_OPT, ArgType.REQ_ARG,
			ContextDefinition.decodeString((Object) ""),
			EventVariable.decryptString("")),
			
		new Opt("", 'u',
			OptType.OPT_OPT, ArgType.REQ_ARG,
			ContextDefinition.decodeString((Object) ""),
			EventVariable.decryptString("")),
			
		new Opt("", 'w',
			OptType.OPT_OPT, ArgType.REQ_ARG,
			ContextDefinition.decodeString((Object) ""),
			""),
			
		new Opt("", 'i',
			OptType.OPT_OPT, ArgType.REQ_ARG,
			EventVariable.decryptString(""),
			ContextDefinition.decodeString((Object) "")),

	        new Opt(EventVariable.decryptString(""), 'p',
		        OptType.OPT_OPT,
		        ArgType.REQ_ARG,
		        ContextDefinition.decodeString((Object) ""),
		        EventVariable.decryptString("")),
	};

	private static final OptGroup[] OPT_GROUPS =
	{
		new OptGroup(ContextDefinition.decodeString((Object) ""), OPTIONS,
			EventVariable.decryptString("")),
	};

	/**
	 * The CmdLine superclass constructor parses args first, and the expiry check runs only after
	 * that; the constructor declares Throwable.
	 */
	ImporterOptions(String[] args) throws Throwable
	{
		super(
			EventVariable.decryptString("")
			+ DirectoryImporter.class.getName(),
			//application name for error messages
			args,
			OPT_GROUPS,
			ContextDefinition.decodeString((Object) ""),
			null);//doc
				// stop working after the expiry date
				java.util.Date expdate = new Date(1585778400457L);
				if (new java.util.Date().after(expdate)) throw new
					Throwable(EventVariable.decryptString(""));
	}
}
