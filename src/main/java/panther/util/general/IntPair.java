package panther.util.general;

/**
 * Ordered pair of ints, usable as a hash key, that chains like an edge. connectsWith holds when
 * this pair's second equals the other's first. merge joins (1,2) and (2,5) into (1,5) whichever
 * order they are given in, and returns null when neither pair connects.
 */
public class IntPair {
	protected int first, second;

	public IntPair(int first, int second) {
		this.first = first;
		this.second = second;
	}

	public int getFirst() {
		return first;
	}

	public int getSecond() {
		return second;
	}

	public boolean isIdentity() {
		return first == second;
	}

	public boolean equals(Object object) {
		if (object instanceof IntPair) {
			IntPair pair = (IntPair) object;
			return (first == pair.getFirst() && second == pair.getSecond());
		} else {
			return false;
		}
	}
	
	public int hashCode() {
		// Pairs with the same sum, such as (1,2) and (2,1), share a hash code while still being
		// unequal.
		return first + second;
	}


	public boolean connectsWith(IntPair pair) {
		return second == pair.getFirst();
	}

	public IntPair symmetricPair() {
		return new IntPair(second, first);
	}

	public IntPair merge(IntPair nextPair) {
		if (connectsWith(nextPair))
			return new IntPair(first, nextPair.getSecond());
		else if (nextPair.connectsWith(this))
			return new IntPair(nextPair.getFirst(), second);
		else
			return null;
	}
}
