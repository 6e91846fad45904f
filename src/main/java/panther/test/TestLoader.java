/*
 * Adds nothing to ClassLoader beyond passing the given loader as parent.
 */
package panther.test;

public class TestLoader extends ClassLoader {

    public TestLoader(ClassLoader loader) {
        super(loader);
    }

}
