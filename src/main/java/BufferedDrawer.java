import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A lightweight component that draws into an offscreen buffer the size of
 * the component and copies the buffer to the screen when painted.
 */
public class BufferedDrawer extends Component {
    /**
     * Redrawn from the start on every paint, never just in part.
     */
    protected Image buffer;  // The offscreen image.
    protected Graphics workingGraphics;  // Draws into buffer.

    /**
     * Makes the buffer when there is none or the component's size has
     * changed, and clears it to the background colour. Subclasses call
     * this first and then draw into workingGraphics.
     */
    protected void draw() {
	Dimension s = getSize();
	// Also rebuilt on resize, so the buffer always covers the whole component.
	if (buffer == null || buffer.getWidth(this) != s.width
	    || buffer.getHeight(this) != s.height) {
	    // createImage gives null while the component isn't displayable, so draw() needs it shown
	    // first.
	    buffer = createImage(s.width, s.height);
	    workingGraphics = buffer.getGraphics();
	}
	// Clearing every time removes the last frame's drawing.
	workingGraphics.setColor(getBackground());
	workingGraphics.fillRect(0, 0, s.width, s.height);
    }

    /**
     * Brings the buffer up to date and copies it to g.
     */
    public void paint(Graphics g) {
	draw();
	g.drawImage(buffer, 0, 0, this);
    }
}
