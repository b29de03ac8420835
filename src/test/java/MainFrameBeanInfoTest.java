/*
 * Asks the bean introspector for MainFrame's method descriptors and checks that askMystic is
 * described with exactly one parameter, named question.
 */
import static org.junit.Assert.assertEquals;

import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import org.junit.Test;

/**
 * What builder tools learn of MainFrame through MainFrameBeanInfo.
 */
public class MainFrameBeanInfoTest {

    @Test
    public void introspectorDescribesAskMysticWithItsQuestion() throws Exception {
	MethodDescriptor found = null;
	for (MethodDescriptor m : Introspector.getBeanInfo(MainFrame.class).getMethodDescriptors()) {
	    if (m.getName().equals("askMystic")) {
		found = m;
	    }
	}
	// If no descriptor is named askMystic, found stays null and this line throws, so the test
	// errors rather than failing an assertion.
	ParameterDescriptor[] params = found.getParameterDescriptors();
	assertEquals(1, params.length);
	assertEquals("question", params[0].getName());
    }
}
