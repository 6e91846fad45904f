/*
 * A single lookup that maps an expression string to a string value.
 */
package panther.util.general;

public interface IAccessorSource
{
	public String getValue(String expr);
}
