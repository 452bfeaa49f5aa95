/*
 * Sets out the contract the PointcloudTools pipelines drive: set the output file and optional
 * rounding, convert entries to lines, write them with writeStream, then call finish.
 */
package org.bradetia.util.geom.pointcloud.writers;

import java.io.File;
import java.util.stream.Stream;

import org.bradetia.util.geom.pointcloud.Entry;

public interface PointcloudFileWriter {

	void finish();

	void setRoundTo(Integer roundTo);

	void writeStream(Stream<String> stringStream);

	Stream<String> convertToString(Stream<Entry> entryStream);

	void setOutputFile(File outputFile);

	File getOutputFile();

	String entryToString(Entry entry);

	Integer getRoundTo();

}
