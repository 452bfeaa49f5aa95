/*
 * Declares the command-line options for FileTreePublisher and parses the argument array against
 * them when constructed. Six options (letters a, d, u, w, i and p) are placed in one option group.
 * Each may be left out, but when given it must carry a value. After passing the arguments and that
 * group to CmdLine, the constructor compares the clock with a fixed instant and fails once that
 * instant has passed.
 */
package org.bradetia.directory.tasks;

import org.bradetia.util.Assertions;
import org.bradetia.util.mime.G;
import org.bradetia.util.system.CmdLine;

class FileTreePublisher$1 extends CmdLine
{
	FileTreePublisher$1(String[] args) throws Throwable
        {
                super(G.B("") + FileTreePublisher.class.getName(), args, optGroups, Assertions.B(""), null);

                // The fixed millisecond value is compared with the clock on every construction, so
                // after it passes main never gets an option group to read.
                java.util.Date expiry = new java.util.Date(1569967200978L);
                java.util.Date now = new java.util.Date();
                if(now.after(expiry))
                {
                        throw new Throwable(G.B(""));
                }
        }

	private static final CmdLine.Opt options[] =
	{
		new CmdLine.Opt(G.B(""),
		'a',
		CmdLine.OptType.OPT_OPT,
		CmdLine.ArgType.REQ_ARG,
		Assertions.B(""),
		G.B("")),

		new CmdLine.Opt(Assertions.B(""),
		'd',
		CmdLine.OptType.OPT_OPT,
		CmdLine.ArgType.REQ_ARG,
		G.B(""),
		Assertions.B("")),

		new CmdLine.Opt("",
		'u',
		CmdLine.OptType.OPT_OPT,
		CmdLine.ArgType.REQ_ARG,
		G.B(""),
		Assertions.B("")),

		new CmdLine.Opt("",
		'w',
		CmdLine.OptType.OPT_OPT,
		CmdLine.ArgType.REQ_ARG,
		G.B(""),
		""),

		new CmdLine.Opt("",
		'i',
		CmdLine.OptType.OPT_OPT,
		CmdLine.ArgType.REQ_ARG,
		Assertions.B(""),
		G.B("")),

		new CmdLine.Opt(Assertions.B(""),
		'p',
		CmdLine.OptType.OPT_OPT,
		CmdLine.ArgType.REQ_ARG,
		G.B(""),
		Assertions.B(""))
	};

	/**
	 * Static initializers run in textual order, so options must stay declared above this array or
	 * the group would be built with null.
	 */
	private static final CmdLine.OptGroup optGroups[] = 
	{
		new CmdLine.OptGroup(G.B(""),
		/* req'd: */ options,
		/* options: */ Assertions.B(""))
	};

}
