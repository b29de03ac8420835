import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;

public class BufferedImage extends BufferedDrawer {
    /**
     * Sets this component's image to the one passed in and records
     * the image's size. A null image is ignored.
     * @see getImage
     */
    public void setImage(Image image) {
	if (image != null) {
	    this.image = image;
	    // Image.getWidth and getHeight return -1 while the size is not yet known, so the recorded
	    // size is only right for an image that has finished loading.
	    imageSize.width = image.getWidth(this);
	    imageSize.height = image.getHeight(this);
	}
    }
    protected Image image = null;

    /**
     * Returns the image that this component is currently set to draw,
     * or null if no image has been set.
     * @see setImage
     */
    public Image getImage() {
	return image;
    }

    /**
     * Sets the location at which to display the image with the
     * specified point in this component's coordinate system.
     * @see getImageLocation
     */
    public void setImageLocation(Point loc) {
	// Redraws only when the location changes. The caller's Point is stored as is, so changing that
	// Point later moves the image without a redraw.
	if (!imageLoc.equals(loc)) {
	    imageLoc = loc;
	    draw();
	}
    }
    protected Point imageLoc = new Point(0, 0);

    /**
     * Gets the location at which the image is being displayed.
     * @return the location of the image in this
     * component's coordinate system.
     * @see setImageLocation
     */
    public Point getImageLocation() {
	return imageLoc;
    }

    /**
     * Gets the dimensions of the currently-set image. 
     * @return dimension of the image in this
     * component's coordinate system. A size of 0x0
     * will be returned if no image has been set.
     */
    public Dimension getImageSize() {
	return imageSize;
    }
    protected Dimension imageSize = new Dimension(0, 0);

    /**
     * Determines the preferred size for this component based on the 
     * image currently set, if any.
     * @return the superclass's preferred size if no image has been set,
     * otherwise the size of the image.
     * @see BufferedDrawer#getPreferredSize
     */
    public Dimension getPreferredSize() {
	if (image == null) {
	    return super.getPreferredSize();
	}
	else {
	    return getImageSize();
	}
    }

    /**
     * Call this method to force the component to redraw its display.
     */
    protected void draw() {
	// The whole component is filled with the background first, so the image leaves no trace at its
	// previous location.
	super.draw();
	if (image != null) {
	    Dimension s = getSize();
	    workingGraphics.setColor(getBackground());
	    workingGraphics.fillRect(0, 0, s.width, s.height);
	    workingGraphics.drawImage(image, imageLoc.x, imageLoc.y, this);
	}
    }    

    /**
     * Once this component's peer has been created, if an image has
     * been set, then the image will be centered in this component and
     * redrawn. 
     * @see setImage
     */
    public void addNotify() {
	super.addNotify();
	if (image != null) {
	    Dimension size = getSize();
	    // Centres the image. >>1 halves the spare room, e.g. a 477-wide component and a 200-wide
	    // image give x = 277>>1 = 138.
	    setImageLocation(new Point((size.width-imageSize.width)>>1,
				   (size.height-imageSize.height)>>1));
	}
    }
}
