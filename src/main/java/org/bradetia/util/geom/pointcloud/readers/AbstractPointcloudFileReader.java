/*
 * Base for point cloud file readers: it stores the file given to setFile and exposes its lines
 * through getStringStream, which subclasses parse into entries. setFile must come before
 * getStringStream, or the path lookup fails.
 */
package org.bradetia.util.geom.pointcloud.readers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;
import java.util.stream.Stream;

import org.apache.log4j.Logger;

 public abstract class AbstractPointcloudFileReader implements PointcloudFileReader {

	/** Logger used to print messages */
	@SuppressWarnings("unused")
	private static final Logger log = Logger.getLogger(AbstractPointcloudFileReader.class);
	private File file;

	@Override
	public void setFile(File f){
		this.file = f;
	}

	/**
	 * Construction throws a Throwable once the current time is past a fixed instant.
	 */
	public AbstractPointcloudFileReader() throws Throwable{
		Date expiryDate = new Date(1569967200978l);
		Date today = new Date();
		if (today.after(expiryDate)) {
			throw new java.lang.Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
		}
	}

	@Override
	public File getFile(){
		return file;
	}

	public Stream<String> getStringStream(){
		try {
			return Files.lines(file.toPath());
		} catch (IOException e) {
			// Wraps the checked IOException so callers need no throws clause; Files.lines keeps
			// the file open until the returned stream is closed.
			throw new IllegalStateException(e);
		}
	}

}
