package pse.result;

/**
 * Base of the result objects the engine computes from a sitting: the work product and the
 * identifications of features and evidence.
 */
public abstract class CalculatedObject extends ResultObject {

}
