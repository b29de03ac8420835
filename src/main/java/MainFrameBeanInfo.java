import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Bean information for MainFrame, describing its askMystic method.
 */
public class MainFrameBeanInfo extends SimpleBeanInfo {

/**
 * Return a description of the askMystic method
 * @return the MethodDescriptor for askMystic, or null if it cannot be found
 */
public MethodDescriptor[] getMethodDescriptors(){
	// Only askMystic is described to builder tools.
	MethodDescriptor result[]=new MethodDescriptor[1];
	try{
		ParameterDescriptor params[];
		params=new ParameterDescriptor[1];
		params[0]=new ParameterDescriptor();
		 params[0].setShortDescription("Question to ask of the oracle.");
		 params[0].setName("question");
		 result[0]=new MethodDescriptor(
		   getMethod(MainFrame.class,"askMystic"),
			params);
		 result[0].setShortDescription("Ask the Oracle a yes/no question and receive a response.");
		return result;
	}catch(IntrospectionException ie){
		ie.printStackTrace();
	}
	// Reached only when askMystic cannot be found. For a BeanInfo, null tells the Introspector to
	// find the methods by reflection.
	return null;
}

/**
 * Return the java.lang.reflect.Method of an object
 * @param aClass the class from which to extract the Method
 * @param name the name of the method to extract
 * @return the first public Method with that name
 * @throws IntrospectionException if no such method exists
 */
Method getMethod (Class aClass, String name)
  throws IntrospectionException
{
  // getMethods includes inherited public methods in no fixed order, so an overloaded name would
  // match an arbitrary one.
  Method methods[] = aClass.getMethods();
  for (int i=0; i < methods.length; i++) {
    if (methods[i].getName().equals(name))
        return methods[i];
  }
  throw new IntrospectionException
    ("No such method \"" + name + "\"");
}

}
