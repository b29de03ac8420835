/*
 * Checks Util's string replacement on simple inputs, and that reading a text resource returns the
 * whole file or throws FileNotFoundException when it is missing.
 */
import static org.junit.Assert.assertEquals;

import java.io.FileNotFoundException;
import org.junit.Test;

/**
 * Util's text calls.
 */
public class UtilTest {

    @Test
    public void replaceReplacesEveryOccurrenceAndSkipsWhatItInserts() {
	assertEquals("a-b-c", Util.replace(",", "-", "a,b,c"));
	// Each "a" in "aa" becomes "aa", giving "aaaa"; the inserted text must not be searched again.
	assertEquals("aaaa", Util.replace("a", "aa", "aa"));
    }

    @Test
    public void readTextResourceFileReadsItWhole() throws Exception {
	assertEquals("Two lines\nof text.\n", Util.readTextResourceFile("text.txt", this));
    }

    @Test(expected = FileNotFoundException.class)
    public void readTextResourceFileFailsForAMissingFile() throws Exception {
	Util.readTextResourceFile("missing.txt", this);
    }
}
