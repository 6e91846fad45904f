package panther.util.smalltalk;

/**
 * A block of code with no arguments, evaluated for its value, like a Smalltalk block.
 */
public interface SimpleBlock {
  public Object evaluate() throws Exception;
}
