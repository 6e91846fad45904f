/*
 * A sink that receives each message a LogManager broadcasts.
 */
package panther.client;

public interface Logable
{
	public void log(String message);
}
