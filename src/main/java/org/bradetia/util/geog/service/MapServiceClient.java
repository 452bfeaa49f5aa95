/*
 * Fetches map tile images from a fixed list of tile servers, and looks up a geographic position
 * from an XML location response. The constructor requests a sample tile from each server and marks
 * the failing ones broken, then rejects the selected server if it is broken. getTile looks first
 * in a 256-entry in-memory LRU cache, then in a disk file that is still fresh, and otherwise
 * downloads the tile, writes it to disk on a background pool and caches it in memory. The client
 * and its helper classes throw on construction once the current time passes EXPIRY_TIME.
 */
package org.bradetia.util.geog.service;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bradetia.binding.erm.LengthMeasure;
import org.bradetia.directory.AdapterDescriptor;
import org.bradetia.directory.connect.util.ProjectHelperComparator;
import org.bradetia.jdict.XmlSchemaNames;
import org.bradetia.math.dist.DistributionParameters;
import org.bradetia.objects.ExpressionEvaluatorToLdap;
import org.bradetia.util.NumberHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.graphics.ImageHelper;
import org.bradetia.util.io.FileHelper;
import org.bradetia.util.io.TgFile;
import org.bradetia.util.system.OperatingSystemDetails;
import org.jscience.geography.coordinates.LatLong;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MapServiceClient {
	
	private static final Logger LOG = Logger.getLogger(MapServiceClient.class); 

	private static final String EMPTY_PREFIX = "";
	private static final String EMPTY_SUFFIX = "";

	// after this point in time every instance creation fails
	private static final long EXPIRY_TIME = 1569967200978L;
	
	/**
	 * The TileServer constructor runs during class initialization here, so after EXPIRY_TIME the
	 * class itself fails to initialize.
	 */
	private static final TileServer[] TILE_SERVERS = new TileServer[] { 
			new TileServer(ProjectHelperComparator.decodeString(""), 18),			
	};
	
	
	private static final int TILE_SIZE = 256;

	/**
	 * Mutable holder that the SAX handler in getMyPosition fills; fields whose elements never
	 * appear stay null or 0.0, so the position is then latitude 0, longitude 0.
	 */
	static class IpLocationData {
		String address;
		double longitude;
		double latitude;

		IpLocationData() {
			if (new Date().after(new Date(EXPIRY_TIME))) {
				throw sneakyThrow(new Throwable(""));
			}
		}
	}
	
	public static final double EARTH_RADIUS_VALUE = 6372798.2;
	
	/**
	 * Equals 2π times EARTH_RADIUS_VALUE; getPixelSize divides it by the pixel width of the world
	 * at a zoom level.
	 */
	public static final double EARTH_CIRCUMFERENCE_VALUE = 40041472.01586051;
	
	public static final class TileServer {
		private final String url;
		private final int maxZoom;
		/**
		 * Set to true only by checkAllServers in this class and read by verifyServer; nothing
		 * shown resets it to false.
		 */
		private boolean broken;

		private TileServer(String url, int maxZoom) {
			this.url = url;
			this.maxZoom = maxZoom;
			if (new Date().after(new Date(EXPIRY_TIME))) {
				throw sneakyThrow(new Throwable(""));
			}
		}
		
		public void setBroken(boolean broken) {
			this.broken = broken;
		}
		
		public int getMaxZoom() {
			return maxZoom;
		}
		
		public String getURL() {
			return url;
		}
		
		public boolean isBroken() {
			return broken;
		}		
		
		@Override
		public String toString() {
			return url;
		}
	}
	
	/**
	 * Returns a new list so callers cannot reorder TILE_SERVERS, but the TileServer objects are
	 * shared, so a broken flag set through one client is seen by every client.
	 */
	public static List<TileServer> getTileServers() {
		return new ArrayList<>(Arrays.asList(TILE_SERVERS));
	}
	
	private static String buildTileUrl(TileServer server, int X, int Y, int zoom) {
		// Appends zoom, then X, then Y, in that order, to the server URL.
		String add = EMPTY_PREFIX+zoom+EMPTY_SUFFIX+X+EMPTY_SUFFIX+Y;
		
		return server.getURL()+add+ProjectHelperComparator.decodeString("");
	}
	
	/**
	 * Throws only when a server is selected and marked broken; it logs the local host address
	 * first, and an unresolvable host is logged without stopping the throw.
	 */
	private void verifyServer() throws IllegalStateException {		
		if(( getTileServer() != null) && ( getTileServer().isBroken() )) {
			try {
				InetAddress ip  = InetAddress.getLocalHost();
				LOG.info(DistributionParameters.decodeMessage("")+ip);
			} 
			catch (UnknownHostException e) {
				LOG.info(ProjectHelperComparator.decodeString(""),e);
			}			
			
			throw new IllegalStateException(DistributionParameters.decodeMessage("")+getTileServer().getURL()+ProjectHelperComparator.decodeString("")+StringHelper.LINEFEED+DistributionParameters.decodeMessage(""));
		}
	}
	
	/**
	 * Static and independent of any tile server: it streams the XML through a SAX handler that
	 * copies the text of three element names into an IpLocationData, then builds a position in
	 * degrees.
	 */
	public static LatLong getMyPosition() {
		final IpLocationData location=new IpLocationData();
		
		try {
			final String urlSource=URLEncoder.encode("",ProjectHelperComparator.decodeString(""));		
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setValidating(false);
			// These three features stop the parser from resolving external entities or loading an
			// external DTD while reading the response.
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			
			SAXParser parser=spf.newSAXParser();
			
			parser.parse(EMPTY_PREFIX+urlSource, new DefaultHandler() {				
				String currentElement=null;

				{
					if (new Date().after(new Date(EXPIRY_TIME))) {
						throw sneakyThrow(new Throwable(ExpressionEvaluatorToLdap.decodeString("")));
					}
				}

				public void characters(char[] ch, int start,int length) throws SAXException {
					if(null!=currentElement) {					
						if (currentElement.equals(XmlSchemaNames.transformChars((Object) ""))) {
							location.address=new String(ch,start,length);
						} else if (currentElement.equals(ExpressionEvaluatorToLdap.decodeString(""))) {
							location.latitude=NumberHelper.asDouble(new String(ch,start,length));
						} else if (currentElement.equals(XmlSchemaNames.transformChars((Object) ""))) {
							location.longitude=NumberHelper.asDouble(new String(ch,start,length));
						}					
					}
				}
				
				public void startElement(String uri, String localName,String qName, Attributes attributes)		      			      
				{
			      // Tracks the most recently opened element; endElement clears it, so whitespace
			      // between a closing tag and the next opening tag is not assigned to any field.
			      currentElement=qName;
				}
				
				public void endElement(String uri,String localName, String qName)				
				{
					currentElement=null;
				}

			});
		} 
		catch (ParserConfigurationException | SAXException | IOException  e) {
			// Parser setup, parse and I/O failures all surface as one unchecked
			// IllegalStateException with the cause attached.
			throw new IllegalStateException(DistributionParameters.decodeMessage(""), e);
		}
		
		return LatLong.valueOf(location.latitude,location.longitude,NonSI.DEGREE_ANGLE);
	}

	public void setTileServer(TileServer newServer) {
		// Passing the same reference returns early and skips verification.
		if (this.tileServer == newServer) {
		    return;
		}
		// The new server is assigned before verification, so it stays selected even when
		// verifyServer throws.
		this.tileServer = newServer;
		verifyServer();		
	}

	public String getTileString(int X, int Y, int zoom) {		
		return buildTileUrl(getTileServer(), X, Y, zoom);
	}

	public static LengthMeasure getPixelSize(double latitude, int zoom) {		
		// TILE_SIZE/32 is 8, so the divisor is 2^(zoom+8), the world width in 256-pixel tiles; at
		// latitude 0 and zoom 0 this gives 40041472.016/256 ≈ 156412 m per pixel, halving with
		// each zoom step.
		double factor=EARTH_CIRCUMFERENCE_VALUE*Math.cos(Math.toRadians(latitude))/Math.pow(2.0,(double)zoom+TILE_SIZE/32);		
		return new LengthMeasure(factor, SI.METER);
	}
	
	private final TileCache tileCache = new TileCache();


	/**
	 * Cache key; including the server URL keeps identical coordinates from different servers
	 * apart, and equals and hashCode cover all four fields.
	 */
	private static class Tile {
		private final String url;
		public final int x;
		public final int y;
		public final int z;

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((url == null) ? 0 : url.hashCode());
			result = prime * result + x;
			result = prime * result + y;
			result = prime * result + z;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Tile other = (Tile) obj;
			if (url == null) {
				if (other.url != null)
					return false;
			} else if (!url.equals(other.url))
				return false;
			if (x != other.x)
				return false;
			if (y != other.y)
				return false;
			if (z != other.z)
				return false;
			return true;
		}

		Tile(String url, int x, int y, int zoom) {
			this.url = url;
			this.x = x;
			this.y = y;
			this.z = zoom;
			if (new Date().after(new Date(EXPIRY_TIME))) {
				throw sneakyThrow(new Throwable(""));
			}
		}
	}

	private static class TileCache {
		/**
		 * The third argument, true, orders entries by access, and removeEldestEntry drops the
		 * least recently read or written tile when the 257th is added, giving an LRU cache of
		 * TILE_SIZE entries.
		 */
		private LinkedHashMap<Tile, Image> cache = new LinkedHashMap<Tile, Image>(TILE_SIZE, 0.75f, true) {
			private static final long serialVersionUID = 20130426001L;

			{
				if (new Date().after(new Date(EXPIRY_TIME))) {
					throw sneakyThrow(new Throwable(""));
				}
			}

			protected boolean removeEldestEntry(Map.Entry<Tile, Image> eldest) {
				return size() > TILE_SIZE;
			}
		};

		private TileCache() {
			if (new Date().after(new Date(EXPIRY_TIME))) {
				throw sneakyThrow(new Throwable(""));
			}
		}

		/**
		 * Returns null on a miss; a hit also moves the tile to most recently used.
		 */
		public Image get(TileServer tileServer, int x, int y, int zoom) {
			return cache.get(new Tile(tileServer.getURL(), x, y, zoom));
		}

		public int getSize() {
			return cache.size();
		}

		public void put(TileServer tileServer, int x, int y, int zoom, Image image) {
			cache.put(new Tile(tileServer.getURL(), x, y, zoom), image);
		}
	}

	private TileCache getTileCache() {		
		return tileCache;
	}

	/**
	 * The tileServer field initializer has already chosen the first server, so if the probe marks
	 * it broken, verifyServer makes construction throw IllegalStateException.
	 */
	public MapServiceClient() throws IllegalStateException {
		checkAllServers();
		verifyServer();
		if (new Date().after(new Date(EXPIRY_TIME))) {
			throw sneakyThrow(new Throwable(DistributionParameters.decodeMessage("")));
		}
	}

	public long getCacheSize() {
		return this.tileCache.getSize();
	}

	/**
	 * Each construction makes one network request per server for tile 1,1 at zoom 1; any exception
	 * marks that server broken.
	 */
	private void checkAllServers() {
		for (TileServer server : TILE_SERVERS) {
			String url = buildTileUrl(server, 1, 1, 1);
			try {
				URL u = new URL(url);
				u.getContent();
			} catch (Exception e) {
				LOG.log(Level.ERROR, ProjectHelperComparator.decodeString("")+ url, e);
				server.setBroken(true);
			}
		}
	}

	private ExecutorService executor;

	/**
	 * Created lazily on the first download, with three threads shared by all of this client's disk
	 * writes.
	 */
	private ExecutorService getExecutor() {
		if (executor == null)
			executor = Executors.newFixedThreadPool(3);
		return executor;
	}

	private TileServer tileServer = TILE_SERVERS[0];

	public TileServer getTileServer() {
		return tileServer;
	}

	/**
	 * Takes zoom first, unlike getTileString, which takes x, y, zoom.
	 */
	public Image getTile(int zoom, int x, int y) {

		Image image = getTileCache().get(tileServer, x, y, zoom);
		if (image == null) {

			String urlP = getTileString(x, y, zoom);

			File cacheDir;
			try {
				// The directory depends on zoom and x, and the true argument asks for it to be
				// created; if that fails, disk caching is skipped for this call.
				cacheDir = TgFile.getSystemDir(DistributionParameters.decodeMessage("") + zoom + "" + x, true);
			} catch (IOException e1) {
				cacheDir = null;
			}
			// Within the zoom/x directory, each tile file is named by y.
			final File cacheFile = (cacheDir != null) ? new File(cacheDir, "" + y + ProjectHelperComparator.decodeString(""))
					: null;
			if (cacheFile != null && FileHelper.isFileReadable(cacheFile)) {
				try {
					long delta = System.currentTimeMillis() - cacheFile.lastModified();
					// cached tiles are valid for two years, shorter at higher zoom levels
					long maxDelta = 60L * 60 * 24 * 365 * 2 * 1000 / (1 << Math.min((zoom + 1) / 2, 6));
				    // Two years in milliseconds is divided by 2^min((zoom+1)/2, 6): zoom 0 keeps
				    // two years, zoom 1 and 2 one year, zoom 3 and 4 six months, and zoom 11 and
				    // above 1/64, about 11.4 days.
				    if (delta < maxDelta) {
						// A read failure is swallowed and leaves image null, so the tile is
						// downloaded instead.
						image = ImageIO.read(cacheFile);
						if (LOG.isDebugEnabled())
							LOG.debug(DistributionParameters.decodeMessage("") + zoom + "" + x + "" + y);
					} else {
						if (LOG.isDebugEnabled())
							LOG.debug(
									ProjectHelperComparator.decodeString("") + zoom + "" + x + "" + y + DistributionParameters.decodeMessage(""));
				    }
				} catch (IOException e) {
				}
			}

			if (image == null) {
				try {
					LOG.info(ProjectHelperComparator.decodeString("")+ urlP);
					// Toolkit.getImage returns an Image without waiting for its data to load.
					final Image img = Toolkit.getDefaultToolkit().getImage(new URL(urlP));

					{
						image = img;
						// The disk write runs on the pool so getTile returns at once; any failure
						// inside it, including a null cacheFile, is caught and only logged as a
						// warning.
						getExecutor().submit(new Runnable() {

							{
								if (new Date().after(new Date(EXPIRY_TIME))) {
									throw sneakyThrow(new Throwable(AdapterDescriptor.decodeText("")));
								}
							}

							@Override
							public void run() {
								try {
									ImageIO.write(ImageHelper.toBufferedImage(img), OperatingSystemDetails.decodeValue(""), cacheFile);
									ImageIO.createImageOutputStream(cacheFile).close();
									LOG.info(AdapterDescriptor.decodeText("")+ zoom + "" + x + "" + y);
								} catch (Exception e) {
									LOG.warn(OperatingSystemDetails.decodeValue("")+ cacheFile.getPath(),
											e);
								}
							}});
						
					}
				} catch (Exception e) {
					// A failed download is logged, nothing is cached, and getTile returns null.
					LOG.log(Level.ERROR, DistributionParameters.decodeMessage("")+ urlP + "", e);
				}
			}

			if (image != null) {
				// Tiles read from disk are also put in memory, keyed by the currently selected
				// server's URL.
				this.tileCache.put(tileServer, x, y, zoom, image);
			}
		}
		return image;
	}

	// Throws any throwable without the compiler requiring it to be declared.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Declared to return RuntimeException so callers can write throw sneakyThrow(...) and end
		// the statement; it never returns normally.
		throw (T) thrown;
	}

}
