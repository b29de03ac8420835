import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Util {

  /**
   * Load an image from the classpath as a resource, and handle
   * errors. Useful only for images loaded at initialization.
   * @param filename the name of the image resource to load
   * @param watcher the Component with which to associate the
   * image, if any
   * @return the Image that was loaded, or null if it could not
   * be loaded
   */
  public static Image loadImage(String filename, Component watcher)
    {
      Image image = null;

      if (filename != null) {

	// A relative name is resolved against the package of the watcher's class, and a leading "/"
	// starts from the classpath root.
	URL url = watcher.getClass().getResource(filename);

	if (url == null) {
	  System.err.println
	    ("loadImage() could not find \"" + filename + "\"");
	} else {

	  // getImage returns at once without loading the pixels. The MediaTracker below waits for the
	  // full load so that width and height are known to callers.
	  image = watcher.getToolkit().getImage(url);

	  if (image == null) {
	    System.err.println
	      ("loadImage() getImage() failed for \"" +
	       filename + "\"");
	  } else {

	    MediaTracker tracker = new MediaTracker(watcher);

	    try {
	      tracker.addImage(image, 0);
	      // Blocks the calling thread until the image has loaded or failed.
	      tracker.waitForID(0);
	    } catch (InterruptedException e) {
	      System.err.println("loadImage(): " + e);
	      Thread.currentThread().interrupt();  // keep the interrupt for the caller
	      image = null;  // not known to be loaded
	    } finally {
	      // Runs even after an interrupt, so the load status is always checked.
	      if (tracker.isErrorAny()) {
		image = null;
		System.err.println
		  ("loadImage() failed to load \"" +
		   filename + "\"");
		// Passing true starts loading any image that is not yet being loaded.
		int flags = tracker.statusAll(true);
		boolean loading = (flags & tracker.LOADING) != 0;
		boolean aborted = (flags & tracker.ABORTED) != 0;
		boolean errored = (flags & tracker.ERRORED) != 0;
		boolean complete = (flags & tracker.COMPLETE) != 0;
		System.err.println("loading: " + loading);
		System.err.println("aborted: " + aborted);
		System.err.println("errored: " + errored);
		System.err.println("complete: " + complete);
	      }
	    }
	  }
	}
      }

      return image;
    }

  /**
   * Opens filePath relative to localRef's location, reads it
   * into a String, and returns that String.
   * @param filePath local name of the file, relative to
   * the location of this object's class file
   * @param localRef the object itself
   * @return the entire contents of filePath as one String
   * @throws FileNotFoundException if filePath cannot be found
   */
  public static String readTextResourceFile(String filePath,
					    Object localRef)
    throws FileNotFoundException
    {
      // Also returned for a null argument or a read error.
      String result = ""; // assume an exception

      if ((filePath != null) && (localRef != null)) {

	InputStream inStream = 
	  localRef.getClass().getResourceAsStream(filePath);

	if (inStream == null) {
	  throw new FileNotFoundException
	    ("Could not find \"" + filePath + "\"");
	}

	BufferedInputStream in =
	  new BufferedInputStream(inStream, 8192);

	try {
	  StringBuffer sb = new StringBuffer();
	  for (int c = in.read(); c != -1; c = in.read()) {
	    // Each byte becomes one char of the same value, so only single-byte text comes through
	    // unchanged.
	    sb.append((char)c);
	  }
	  result = new String(sb);
	} catch (IOException exc) {
	  exc.printStackTrace();
	} finally {
	  try { in.close(); } catch (IOException exc) { exc.printStackTrace(); }
	}
      }

      return result;
    }

  /**
   * Greys step down by 17 from GS1 (238) to GS11 (68). GS12 jumps to 34, and GSA1 (51) and GSA2
   * (17) fill the skipped steps.
   */
  public static final Color GSBColor = Color.black;
  public static final Color GSWColor = Color. white;
  public static final Color GS1Color = new Color(238, 238, 238);
  public static final Color GS2Color = new Color(221, 221, 221);
  public static final Color GS3Color = new Color(204, 204, 204);
  public static final Color GS4Color = new Color(187, 187, 187);
  public static final Color GS5Color = new Color(170, 170, 170);
  public static final Color GS6Color = new Color(153, 153, 153);
  public static final Color GS7Color = new Color(136, 136, 136);
  public static final Color GS8Color = new Color(119, 119, 119);
  public static final Color GS9Color = new Color(102, 102, 102);
  public static final Color GS10Color = new Color(85, 85, 85);
  public static final Color GS11Color = new Color(68, 68, 68);
  public static final Color GS12Color = new Color(34, 34, 34);

  public static final Color GSA1Color = new Color(51, 51, 51);
  public static final Color GSA2Color = new Color(17, 17, 17);

  public static String replace(String what, String with, String source)
    {
      String result = new String(source);
      // An empty search string would match at every position and the loop would never end, so the
      // source is returned as is.
      if (what.length() == 0) {
	return result;
      }
      int index = source.indexOf(what);
      // Searching resumes after the inserted text, so replacing "a" with "aa" in "aa" ends with
      // "aaaa".
      while (index >= 0) {
	result = result.substring(0, index)
	  + with
	  + result.substring(index + what.length());
	// continue after the inserted text so it is not matched again
	index = result.indexOf(what, index + with.length());
      }

      return result;
    }

}
