/*
 * Holds a mutable image block: a title, a file path, optional loaded pixels and layout settings,
 * all read and changed through plain getters and setters. The constructor fixes the title, path
 * and derived alternative text, and every other field keeps its default until a setter changes it.
 */
package org.bradetia.component.document.model;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.log4j.Logger;

public class Image extends Block {

    private static final Logger log = Logger.getLogger( Image.class );
    public static enum FLOAT_POSITION {LEFT, RIGHT}
    public static enum POSITION {LEFT, CENTER, RIGHT }
    public static enum TITLE_POSITION { TOP_LEFT, TOP_CENTER, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT}
    private String title = "";
    private TITLE_POSITION titlePosition = TITLE_POSITION.TOP_LEFT;
    /**
     * Stays null until setImage is called; path and pixel data are separate fields and neither is
     * derived from the other.
     */
    private BufferedImage image = null;
    private Path path = Paths.get( "" ).toAbsolutePath();
    private POSITION imagePosition = POSITION.LEFT;
    /**
     * Has no default, so getFloatPos returns null until setFloatPos is called and readers must
     * handle that case.
     */
    private FLOAT_POSITION floatPos ;
    private String alternativeText = "---> Title of the image <---";
    /**
     * Height and width start at 0 and, being Integer, can be set to null through their setters.
     */
    private Integer height = 0;
    private Integer width = 0;
    /**
     * Both scale factors start at 1.
     */
    private Double scaleWidth = 1d;
    private Double scaleHeight = 1d;
    private String link = "";

    /**
     * The only constructor, and it replaces the working-directory default of path with the given
     * one.
     */
    public Image(String title, Path path){
        this.title = title;
        this.path = path;
        // The alternative text is built once from the title, for example "Chart" gives "---> Chart
        // <---"; a later setTitle does not update it.
        this.alternativeText = "---> " + title + " <---";
    }

    public String getTitle() {
        return title;
    }

    public TITLE_POSITION getTitlePosition() {
        return titlePosition;
    }

    public BufferedImage getImage() {
        return image;
    }

    public Path getPath() {
        return path;
    }

    public POSITION getImagePosition() {
        return imagePosition;
    }

    public String getAlternativeText() {
        return alternativeText;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }

    public Double getScaleWidth() {
        return scaleWidth;
    }

    public Double getScaleHeight() {
        return scaleHeight;
    }

    public String getLink() {
        return link;
    }

    public FLOAT_POSITION getFloatPos() {
        return floatPos;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    public void setTitlePosition( TITLE_POSITION titlePosition ) {
        this.titlePosition = titlePosition;
    }

    public void setImage( BufferedImage image ) {
        this.image = image;
    }

    public void setPath( Path path ) {
        this.path = path;
    }

    public void setImagePosition( POSITION imagePosition ) {
        this.imagePosition = imagePosition;
    }

    public void setAlternativeText( String alternativeText ) {
        this.alternativeText = alternativeText;
    }

    public void setHeight( Integer height ) {
        this.height = height;
    }

    public void setWidth( Integer width ) {
        this.width = width;
    }

    public void setScaleWidth( Double scaleWidth ) {
        this.scaleWidth = scaleWidth;
    }

    public void setScaleHeight( Double scaleHeight ) {
        this.scaleHeight = scaleHeight;
    }

    public void setLink( String link ) {
        this.link = link;
    }

    public void setFloatPos( FLOAT_POSITION floatPos ) {
        this.floatPos = floatPos;
    }

}
