/*
 * Static entry points that forward to one shared Randomizer, so callers can draw random integers
 * without creating a generator.
 */
package panther.util.general;

public class RandomUtils {
    //////////////////////
    // class fields
    //////////////////////
    
    protected static Randomizer random = new Randomizer();

    //////////////////////
    // class methods
    //////////////////////
    
    public static int chooseInt(int lowerBound, int upperBound) {
		// Both bounds are inclusive here.
		return RandomUtils.random.chooseInt(lowerBound, upperBound);
    }
    
    public static int chooseWeightedInt(int[] intervals) {
    	return RandomUtils.random.chooseWeightedInt(intervals);
    }
}
