/*
 * Declares two Object-to-Object mappings: forward from x and reverse from y.
 */
package panther.util.general;

public interface ConversionBlock {

    Object getForwardValue (Object x);

    Object getReverseValue (Object y);

}
