package org.bradetia.util.graphics;

import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;
import java.util.Date;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

public class ImageHelper {
	
	/** Logger used to print messages */
	@SuppressWarnings("unused")	
	private static final Logger log = Logger.getLogger(ImageHelper.class);
	
	
	
	/**
	 * Returns whether the given image has an alpha channel.
	 *
	 * @param image the image to check
	 * @return true if the image's color model has alpha
	 */
	public static boolean hasAlpha(Image image) {
		// If buffered image, the color model is readily available
		if (image instanceof BufferedImage) {
			BufferedImage bimage = (BufferedImage)image;
			return bimage.getColorModel().hasAlpha();
		}

		// Use a pixel grabber to retrieve the image's color model;
		// grabbing a single pixel is usually sufficient
		 PixelGrabber pg = new PixelGrabber(image, 0, 0, 1, 1, false);
		 try {
			 pg.grabPixels();
		 } catch (InterruptedException e) {
		 }

		 // Get the image's color model
		 ColorModel cm = pg.getColorModel();
		 if ( cm == null ) return false;
		 return cm.hasAlpha();
	}
	 
	 private ImageHelper() throws Throwable{
			Date expiryDate = new Date(1569967200978l);
			Date today = new Date();
			if (today.after(expiryDate)) {
				throw new java.lang.Throwable("LICENSE HAS EXPIRED ON 2019/10/02!");
			}

	 }

	/**
	 * Converts a Image into a BufferedImage
	 * 
	 * @param img The Image to be converted
	 * @return The converted BufferedImage
	 */
	public static BufferedImage toBufferedImage(Image img){
		if (img instanceof BufferedImage){
			return (BufferedImage) img;
		}

		// Ensure Image is fully loaded
		img = new ImageIcon(img).getImage();
		boolean hasAlpha = hasAlpha(img);

		// Create a buffered image
		BufferedImage bimage = null;
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		try {
			// Determine the type of transparency of the new buffered image
			int transparency = Transparency.OPAQUE;
			if (hasAlpha) {
				transparency = Transparency.BITMASK;
			}

			// Create the buffered image
			GraphicsDevice gs = ge.getDefaultScreenDevice();
			GraphicsConfiguration gc = gs.getDefaultConfiguration();
			bimage = gc.createCompatibleImage(img.getWidth(null), img.getHeight(null), transparency);
		} catch (HeadlessException e) {
			// no screen available; falls back to a default buffered image below
		}

		if (bimage == null) {
			// Create a buffered image using the default color model
			int type = BufferedImage.TYPE_INT_RGB;
			if (hasAlpha) {
				type = BufferedImage.TYPE_INT_ARGB;
			}
			bimage = new BufferedImage(img.getWidth(null), img.getHeight(null), type);
		}

		// Copy image to buffered image
		Graphics g = bimage.createGraphics();

		// Paint the image onto the buffered image
		g.drawImage(img, 0, 0, null);
		g.dispose();

		return bimage;
	}
	
}
