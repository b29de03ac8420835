/*
 * Picks one of a fixed list of answer strings at random and remembers it, returning its index so
 * callers can map it to matching data; generateResponseNum must run before getResponse returns a
 * real answer.
 */
import java.util.Random;
import java.util.Vector;

public class Fortune {

protected Vector fortunes = new Vector();
protected Random generator = new Random();
/**
 * Stays empty until the first call to generateResponseNum.
 */
protected String response = "";

public Fortune() {
fortunes.addElement("Answer hazy, try back later.");
fortunes.addElement("Ask again later.");
fortunes.addElement("It is hard to say.");
fortunes.addElement("It doesn't look good.");
fortunes.addElement("My sources say No.");
fortunes.addElement("Probably not.");
fortunes.addElement("Outlook not so good.");
fortunes.addElement("Don't count on it.");
fortunes.addElement("NO");
fortunes.addElement("Who cares?");
fortunes.addElement("It appears to be.");
fortunes.addElement("Signs point to yes.");
fortunes.addElement("YES.");
fortunes.addElement("Count on it.");
fortunes.addElement("Definately so.");
fortunes.addElement("It is the case.");
fortunes.addElement("It could be.");
fortunes.addElement("Outlook good.");
fortunes.addElement("Sources say yes.");
fortunes.addElement("Signs point to no.");
}

public int generateResponseNum() {
double temp = generator.nextDouble();
int size = fortunes.size();
// Scales the [0,1) draw to [0,100), wraps it by the list size and truncates it, so 0.537 gives
// 53.7 % 20 = 13.7, which is index 13.
int result = (int) ((temp * 100) % size);
response = (String) fortunes.elementAt(result);
return result;
}

public String getResponse() {
return response;
}

} // End class Fortune.
