/*
 * Source of Entry objects read from a file; getStream may yield null for lines fromString rejects,
 * as PTSReader does.
 */
package org.bradetia.util.geom.pointcloud.readers;

import java.io.File;
import java.util.stream.Stream;

import org.bradetia.util.geom.pointcloud.Entry;

public interface PointcloudFileReader {

	Stream<Entry> getStream();

	Entry fromString(String line);

	void setFile(File file);

	File getFile();



}
