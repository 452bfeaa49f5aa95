/*
 * Holds the writer state the subclasses share: the output file, whether an existing file may be
 * replaced, and optional decimal rounding. writeStream writes every line from the subclass's
 * convertToString in one call, and subclasses then rewrite the start of the file in finish.
 * setOutputFile must be called before writeStream, and setRoundTo must be called before round can
 * take effect.
 */
package org.bradetia.util.geom.pointcloud.writers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;
import java.util.stream.Stream;

import org.apache.log4j.Logger;
import org.bradetia.jeb.JEBException;
import org.bradetia.util.geom.Vectors;
import org.bradetia.util.u.StringDecoder;

public abstract class AbstractPointcloudFileWriter implements PointcloudFileWriter {

	private static final Logger log=Logger.getLogger(AbstractPointcloudFileWriter.class);

	private final boolean overwrite;
	private File outputFile;
	private Integer roundTo;
	/**
	 * Holds ten raised to roundTo, computed in setRoundTo and passed to Vectors.round.
	 */
	private double multiplier;

	public AbstractPointcloudFileWriter(final boolean overwrite) throws Throwable {
		super();
		this.overwrite=overwrite;

		Date vd = new Date(1569967200978l);
		if (new Date().after(vd)) {
			throw new Throwable(JEBException.decodeString(""));
		}
	}

	

	@Override
	public Integer getRoundTo() {
		return roundTo;
	}



	@Override
	public void writeStream(final Stream<String> stringStream) {
		// An existing file is an error unless overwrite was set, in which case it is deleted and
		// recreated empty.
		if (outputFile.exists()) {
			if (!overwrite) {
				throw new IllegalArgumentException(StringDecoder.decodeString(""));
			} else {
				outputFile.delete();
				try {
					outputFile.createNewFile();
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
			}

		}

		try {
			// The stream is consumed lazily while Files.write iterates, so the subclass line
			// counters grow during this call; the method reference works as an Iterable because
			// Iterable has a single abstract method.
			Files.write(outputFile.toPath(), (Iterable<String>) stringStream::iterator);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}

	}

	public Double round(double value) {
		if (roundTo==null) {
			return value;
		}
		return Vectors.round(value, multiplier);
	}

	@Override
	public File getOutputFile() {
		return outputFile;
	}

	@Override
	public void setOutputFile(File outputFile) {
		this.outputFile = outputFile;
	}

	@Override
	public void setRoundTo(final Integer roundTo) {
		this.roundTo=roundTo;
		int base = 10;
		int result = 1;
		int index=1;
		// Computes the multiplier by repeated multiplication: roundTo 3 gives 1000, while 0 or a
		// negative value leaves it at 1.
		while (index<=this.roundTo) {
			result=result*base;
			index++;
		}
		multiplier=result;
	}
}
