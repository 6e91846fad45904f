package panther.test;

/**
 * Code from .jar's that is dynamically loaded has to be bootstrapped in to 
 * some extent.  This interface defines the bootstrap hook that is called. 
 * 
 */
public interface Bootstrappable {
    
    /**
     * Called after the loaded class is instantiated; TestClassLoading.main invokes it this way.
     */
    public void bootstrap();
    
    
}
