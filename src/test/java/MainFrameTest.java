/*
 * Checks MainFrame's behaviour through its fields: a fresh frame is built and shown before each
 * test and disposed after it. Its bufferedImage1 is kept as the ball component. Mouse and action
 * events go through dispatchEvent on the event thread, so the frame's listeners run as they would
 * under AWT, and each call returns only after the event is handled. The unqualified BufferedImage
 * is the ball's own component type, which has getImage and getImageLocation; the one from
 * java.awt.image is written out in full where a plain pixel image is meant.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The window's jobs, each in a shown MainFrame, with events sent as AWT sends them.
 */
public class MainFrameTest {
    private static final String QUESTION = "Will it rain?";
    private MainFrame frame;
    private BufferedImage ball;

    @Before
    public void show() {
	frame = new MainFrame();
	frame.setVisible(true);
	ball = frame.bufferedImage1;
    }

    @After
    public void dispose() {
	frame.dispose();
    }

    @Test
    public void startShowsTheBallCentredAndLoadsAllImages() {
	assertEquals(new Rectangle(50, 50, 477, 418), frame.getBounds());
	assertNotNull(frame.ballimage);
	assertSame(frame.ballimage, ball.getImage());
	Dimension size = ball.getSize();
	Dimension image = ball.getImageSize();
	// The image starts centred, offset by half the spare space on each axis; for a 200-wide
	// component and a 100-wide image, x is (200-100)/2 = 50.
	assertEquals(new Point((size.width - image.width) / 2, (size.height - image.height) / 2),
		     ball.getImageLocation());
	assertEquals(24, frame.images.length);
	for (Image slot : frame.images) {
	    assertNotNull(slot);
	}
    }

    @Test
    public void buttonAsksTheOracle() throws Exception {
	frame.textField1.setText(QUESTION);
	send(frame.button1, new ActionEvent(frame.button1, ActionEvent.ACTION_PERFORMED, ""));
	assertAnswered();
	// An empty question gets a fixed prompt back instead of an answer.
	assertEquals("Please ask a question", frame.askMystic(""));
    }

    @Test
    public void enterInTheFieldAsksAsTheButtonDoes() throws Exception {
	frame.textField1.setText(QUESTION);
	// Enter in the field sends the question as the action command, while the button sends an empty
	// one, so both must lead to the same answer.
	send(frame.textField1, new ActionEvent(frame.textField1, ActionEvent.ACTION_PERFORMED, QUESTION));
	assertAnswered();
    }

    @Test
    public void draggingTheBallMovesItAndTheReleaseAsks() throws Exception {
	Point start = new Point(ball.getImageLocation());
	frame.textField1.setText(QUESTION);
	// Pressing 10 px inside the image's top-left corner and moving by (30, 20) should shift the
	// image by exactly (30, 20).
	drag(start.x + 10, start.y + 10, 30, 20);
	assertEquals(new Point(start.x + 30, start.y + 20), ball.getImageLocation());
	assertAnswered();
    }

    @Test
    public void pressOutsideTheBallMovesNothingAndAClickAsksNothing() throws Exception {
	Point start = new Point(ball.getImageLocation());
	frame.textField1.setText(QUESTION);
	// This press lands 5 px above and left of the image's corner, outside it, so the drag must
	// leave the image where it was.
	drag(start.x - 5, start.y - 5, 30, 20);
	assertEquals(start, ball.getImageLocation());
	frame.textField1.setText(QUESTION);
	// A press and release on the ball with no drag between them must leave the question in the
	// field, so nothing was asked.
	drag(start.x + 10, start.y + 10, 0, 0);
	assertEquals(QUESTION, frame.textField1.getText());
    }

    @Test
    public void paintCopiesTheBufferWithTheBallOnTheBackground() throws Exception {
	// The ball paints into this offscreen pixel image of the same size, so single pixels can be
	// read back.
	java.awt.image.BufferedImage shot = new java.awt.image.BufferedImage(
	    ball.getWidth(), ball.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
	EventQueue.invokeAndWait(() -> {
	    Graphics g = shot.getGraphics();
	    ball.paint(g);
	    g.dispose();
	});
	Point at = ball.getImageLocation();
	// One pixel inside the image's corner should show the ball, and one pixel to its left the
	// white background.
	assertEquals(Color.black.getRGB(), shot.getRGB(at.x + 1, at.y + 1));
	assertEquals(Color.white.getRGB(), shot.getRGB(at.x - 1, at.y));
    }

    /** The field is cleared and one of the twenty answers was picked. */
    private void assertAnswered() {
	assertEquals("", frame.textField1.getText());
	assertTrue(frame.oracle.fortunes.contains(frame.oracle.getResponse()));
    }

    /** Presses the mouse on the ball at (x,y), drags it by (dx,dy) unless both are 0, and releases. */
    private void drag(int x, int y, int dx, int dy) throws Exception {
	send(ball, mouse(MouseEvent.MOUSE_PRESSED, x, y));
	if (dx != 0 || dy != 0) {
	    send(ball, mouse(MouseEvent.MOUSE_DRAGGED, x + dx, y + dy));
	}
	send(ball, mouse(MouseEvent.MOUSE_RELEASED, x + dx, y + dy));
    }

    private MouseEvent mouse(int id, int x, int y) {
	// Each event carries button 1 held down, a click count of 1 and no popup trigger.
	return new MouseEvent(ball, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
			      x, y, 1, false, MouseEvent.BUTTON1);
    }

    /** Dispatches the event on the event thread, where AWT delivers it. */
    private static void send(Component target, java.awt.AWTEvent event) throws Exception {
	// If a listener throws, invokeAndWait wraps the exception in an InvocationTargetException, so
	// the test errors.
	EventQueue.invokeAndWait(() -> target.dispatchEvent(event));
    }
}
