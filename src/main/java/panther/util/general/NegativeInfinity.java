package panther.util.general;

/**
 * Float represents positive and negative infinity
 * as constants.  This class represents negative Infinity.
 */
class NegativeInfinity implements Comparable {
	
	/**
	 * Constructor.
	 */
	public NegativeInfinity() {
		// do nothing.
	}

	/**
	 * Compare this with the specified object for order.
	 * Negative infinity is less than any object.
	 * 
	 * @return always -1.
	 */
	public int compareTo(Object obj) {
		// Returns -1 even when compared with another NegativeInfinity or with itself.
		return -1;
	}
	
}
