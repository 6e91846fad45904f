package panther.util.general;

/**
 * This interface is similar to <code>Runnable</code> except that instead 
 * of being run as a thread, the <code>getValue</code> method
 * is executed with one argument passed in instead of using instance 
 * variables.
 */
public interface OneArgumentBlock {
	public Object getValue(Object arg);
	
}
