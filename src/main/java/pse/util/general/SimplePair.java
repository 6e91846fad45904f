package pse.util.general;

/**
 * Two values kept together.
 */
public class SimplePair<A, B> {

    private final A first;
    private final B second;

    public SimplePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
