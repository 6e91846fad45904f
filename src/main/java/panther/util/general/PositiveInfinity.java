package panther.util.general;

/**
 * Sorts after any object it is compared against.
 */
class PositiveInfinity implements Comparable {
    public PositiveInfinity() {
    }

    // this always comes after anything
    public int compareTo(Object o) {
	// Returns 1 for every argument, including null and another PositiveInfinity.
	return 1;
    }
}
