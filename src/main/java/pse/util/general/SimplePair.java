/*
 * Gives the library pair a public two-value constructor under this package.
 */
package pse.util.general;

import apicore.util.Pair;

/**
 * Two values kept together.
 */
public class SimplePair<A, B> extends Pair<A, B> {

    public SimplePair(A first, B second) {
        super(first, second);
    }
}
