import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class MainFrame extends Frame {
    Panel panel1;
    Button button1;
    TextField textField1;
    BufferedImage bufferedImage1;

    static class SymWindow extends WindowAdapter
    {
	private final MainFrame frame;
	public void windowClosing(WindowEvent event)
	{
	    Object object = event.getSource();
	    if (object == frame)
		frame.MainFrame_WindowClosing(event);
	}

	SymWindow(MainFrame adaptee)
	{
	    frame = adaptee;
	}
    }

    static class SymMouse extends MouseAdapter
    {
	private final MainFrame frame;
	public void mousePressed(MouseEvent event)
	{
	    Object object = event.getSource();
	    if (object == frame.bufferedImage1) {
		frame.bufferedImage1_MousePressed(event);
		// Cleared after each press, so a press and release without motion does not ask the oracle.
		frame.dragging = false;
	    }		
	}

	public void mouseReleased(MouseEvent event)
	{
	    Object object = event.getSource();
	    if (object == frame.bufferedImage1)
		frame.bufferedImage1_MouseReleased(event);
	    
	    // A release that follows a drag of the ball asks the oracle with the current text.
	    // dragging stays true until the next press.
	    if (frame.dragging) {
		frame.askMystic(frame.textField1.getText());
	    }
	}

	SymMouse(MainFrame adaptee)
	{
	    frame = adaptee;
	}
    }

    static class SymMouseMotion extends MouseMotionAdapter
    {
	private final MainFrame frame;
	public void mouseDragged(MouseEvent event)
	{
	    Object object = event.getSource();
	    if (object == frame.bufferedImage1) {
		frame.bufferedImage1_MouseDragged(event);
		frame.dragging = frame.startPoint != null;  // only a drag of the ball
	    }
	}

	SymMouseMotion(MainFrame adaptee)
	{
	    frame = adaptee;
	}
    }

    /**
     * Not static, unlike the other listeners, so it reads button1 and textField1 directly.
     */
    class SymAction implements ActionListener	{
	public void actionPerformed(ActionEvent event)
        {
	    Object object = event.getSource();
	    if (object == button1)
		button1_ActionPerformed(event);
	    else if (object == textField1)
		textField1_EnterHit(event);
	}
    }
    
    public MainFrame() {
	//{{INIT_CONTROLS
	setLayout(new BorderLayout(0,0));
	setVisible(false);
	setSize(477,418);
	setBackground(new Color(12632256));
	panel1 = new Panel();
	// With no layout manager, the button and text field keep the bounds given to them below.
	panel1.setLayout(null);
	panel1.setBounds(0,388,477,30);
	add("South", panel1);
	button1 = new Button();
	button1.setLabel("Ask the Oracle");
	button1.setBounds(212,3,100,23);
	panel1.add(button1);
	textField1 = new TextField();
	textField1.setText("What is thy Bidding?");
	textField1.setBounds(18,3,183,26);
	textField1.setForeground(new Color(0));
	textField1.setBackground(new Color(16777215));
	panel1.add(textField1);
	bufferedImage1 = new BufferedImage();
	bufferedImage1.setBounds(0,0,477,388);
	bufferedImage1.setBackground(new Color(16777215));
	add("Center", bufferedImage1);
	setTitle("Ask the Oracle");
	setName("oracleFrame");
	//}}

	//{{REGISTER_LISTENERS
	SymWindow symWindow = new SymWindow(this);
    	this.addWindowListener(symWindow);
	SymMouse aSymMouse = new SymMouse(this);
	bufferedImage1.addMouseListener(aSymMouse);
	SymMouseMotion aSymMouseMotion = new SymMouseMotion(this);
	bufferedImage1.addMouseMotionListener(aSymMouseMotion);
	SymAction lSymAction = new SymAction();
	button1.addActionListener(lSymAction);
	textField1.addActionListener(lSymAction);
	//}}
	userInit();
    }
        
    public static void main(String[] args) {
	(new MainFrame()).setVisible(true);
    }

    public void setVisible(boolean b) {
	if(b){
	    // Every time the frame is shown it is moved back to (50,50).
	    setLocation(50, 50);
	}
	super.setVisible(b);
    }

    /**
     * This method will initialize the specefic user data. This is the
     * only method you should touch.
     */
    protected void userInit(){
	String imagePath = "images/Ball.jpg";  // The image of the ball.
	ballimage = Util.loadImage(imagePath, this);
	if (ballimage == null) {
	    System.err.println("Could not load image \"" +
		    imagePath + "\"");
	} else {
	    bufferedImage1.setImage(ballimage);
	}
	String image = "image";  // Name of the image for the triangle
	String jpg = ".jpg";     // Same
	// Slot i holds image(i+1).jpg. Slots 0-2 are the spin frames, 3 is the reply for an empty
	// question, and 4-23 are the twenty fortunes.
	images = new Image[24];  // 24 images total.  id 1-3 revolve the
	                         // triangle.  4-24 show the responses.
	for (int i=0; i<images.length; i++) {  // Load each image.
	    imagePath = "images/" + image + (i+1) + jpg;
	    images[i] = Util.loadImage(imagePath, this);
	    // A missing file leaves its slot null, and loading continues with the rest.
	    if (images[i] == null) {
		System.err.println("Could not load image \"" +
			 imagePath + "\"");
	    }
	}	

    }

    void MainFrame_WindowClosing(WindowEvent event) {
	setVisible(false);    // hide the Frame
	dispose();            // free the system resources
	System.exit(0);       // close the application    
    }

    protected Image ballimage; // The image of the ball.
    protected Image images[];  // Array of images for the triangles.
    protected boolean dragging = false;  // Button down and moved.
    protected Fortune oracle = new Fortune();  // Source of the responses.

    /**
     * This method will handle the ask-the-oracle function.  Main portion
     * of this class.
     * @param question the text of the input question.
     * @return the oracle's response, or a prompt if the question is empty.
     **/
    public String askMystic(String question) {
        // Keeps the field in step when the question comes from a caller other than the field
        // itself.
        if (!textField1.getText().equals(question)) {
            textField1.setText(question);
        }
        String response = "";
        if (question.equals("")) {
            animateTriangle(false);
            response = "Please ask a question";
        }
        else { 
            // This call picks a new fortune, so getResponse must come after it or it would return
            // the previous answer.
            animateTriangle(); //"true" response  
            response = oracle.getResponse(); 
            try { 
                // From a listener this runs on the AWT event thread, so the window is unresponsive
                // for the pauses, about 750 ms together with the animation.
                Thread.currentThread().sleep(150);
                // Pause for visual effect
            } catch (InterruptedException e) {
            }
            // After an answer the field is empty, so the next drag of the ball gets the
            // empty-question reply unless a new question is typed.
            textField1.setText(""); 
            // Clear texfield and get ready for next question.
        }     
        return response;
    }
    
    /**
     * This method will animate the triangle.
     * @param input boolean to see if we are going to use the oracle's answers or a nonsense answer.
     **/
    void animateTriangle(boolean input) { 
        // Draws straight onto bufferedImage1 on screen, not into its buffer, so the next redraw of
        // bufferedImage1 erases the triangle. getGraphics is null before the frame is displayable,
        // and nothing is drawn then.
        Graphics g = bufferedImage1.getGraphics();
        // What we use to draw the triangles on the buffered image. 
        Point origin = new Point(bufferedImage1.getImageLocation());
        // Fixed offset from the ball's top-left corner, so the triangle follows the ball when it
        // is dragged.
        origin.x += 114; 
        origin.y += 112;
        // Where the triangles are located, and so we know where the
        // next image is supposed to be.
        if (g != null) {
            for (int i=0; i<3; i++) { // First three images make the triangle
                try {
                    Thread.currentThread().sleep(150);
                    // Pause for visual effect
                } catch (InterruptedException e) {
                }
                g.drawImage(images[i], origin.x, origin.y, this);
                // Animate triangle
            }
            try {
                Thread.currentThread().sleep(150); 
                // Pause for visual effect
            } catch (InterruptedException e) {
            }
            // generateResponseNum returns 0..19 for twenty fortunes. Adding 4 maps it onto slots
            // 4-23, past the spin frames and the empty-question image.
            if (input)
                g.drawImage(images[oracle.generateResponseNum() + 4], 
                            origin.x, origin.y, this);
                // Show the response
            else
                g.drawImage(images[3], origin.x, origin.y, this);
                // Show the nonsense answer.
            g.dispose();
        }
    }
    
    /**
     * This method will call the animateTriangle method
     **/
    void animateTriangle() {
        animateTriangle(true); 
        // Used when a question was asked, so a real answer is shown.
    }

    void bufferedImage1_MousePressed(MouseEvent event) {
	Point eLoc = event.getPoint();        // Location of the event
	Point iLoc = bufferedImage1.getImageLocation();	
	Dimension iSize = bufferedImage1.getImageSize();
	Rectangle imageRect = new Rectangle(iLoc.x, iLoc.y,
		iSize.width, iSize.height);   // What we use to test
	                                      // if the mouse is in the
	                                      // ball.
					    
	if (imageRect.contains(eLoc)) {       // If mouse is in the ball,
	    // Offset of the press inside the image, so the ball keeps the same grab point while
	    // dragged. For example, an image at (100,50) and a press at (130,80) give (30,30).
	    startPoint =                      // then we save the
			new Point(eLoc.x-iLoc.x,
						eLoc.y-iLoc.y);
	                                      // difference between eLoc
	                                      // and iLoc, so we know 
	                                      // how to move the image.
	} else {
	    // A null startPoint makes drags do nothing until a press lands inside the ball.
	    startPoint = null;                // Not in the ball
	}
    }
    protected Point startPoint;    
		    // The difference between eLoc & iLoc.

    void bufferedImage1_MouseDragged(MouseEvent event) {
	if (startPoint != null) {
			
            Point eLoc = event.getPoint();	    
	    // With offset (30,30), a drag to (200,150) places the image at (170,120).
	    eLoc.translate(-startPoint.x, -startPoint.y);	
	    // subtracts the difference from eLoc.  This offsets the point
	    // so that eLoc is like iLoc.
	
	    bufferedImage1.setImageLocation(eLoc);
	    Graphics g = bufferedImage1.getGraphics();
	    bufferedImage1.paint(g);
	    g.dispose();
	}
    }

    void bufferedImage1_MouseReleased(MouseEvent event) {
	startPoint = null;  // no longer being dragged.
    }

    void button1_ActionPerformed(ActionEvent event){
	askMystic(textField1.getText());
    }
    
    void textField1_EnterHit(ActionEvent event){
	// Enter is passed on to the button as its action instead of calling askMystic directly.
	simulateClick(button1);
    }
    
    protected static void simulateClick(Button target) {
	if (target != null) {
		target.dispatchEvent(new ActionEvent(target,
				ActionEvent.ACTION_PERFORMED, target.getActionCommand()));
	}
    }
}
