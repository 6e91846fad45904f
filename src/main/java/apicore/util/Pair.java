package apicore.util;

/**
 * Two values returned together, such as a command's status and its output.
 */
public class Pair<A, B> {
    /**
     * The first value.
     */
    private A first;

    /**
     * The second value.
     */
    private B second;

    /**
     * Create a pair of the two values.
     */
    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Get the first value.
     */
    public A getFirst() {
        return first;
    }

    /**
     * Get the second value.
     */
    public B getSecond() {
        return second;
    }
}
