package panther.util.general;

import java.util.Random;

public class Randomizer {
    //////////////////////
    // instance fields
    //////////////////////

    protected Random random;

    //////////////////////
    // constructor
    //////////////////////

    public Randomizer() {
		this.random = new Random();
    }

    //////////////////////
    // other methods
    //////////////////////

    public int chooseInt(int lowerBound, int upperBound) {
		// Both bounds are inclusive. upperBound must be at least lowerBound, since Random.nextInt
		// rejects a bound that is not positive.
		return lowerBound + this.random.nextInt(upperBound - lowerBound + 1);
    }
    
    /**
     * Chooses an index into intervals, each index with a probability
     * proportional to the numeric value at that index.
     */
    public int chooseWeightedInt(int[] intervals) {
    	int total = 0;
    	for(int i=0; i<intervals.length; i++) {
    		total += intervals[i];
    	}
    	// Example: weights {2, 0, 3} give a total of 5. Draws 1-2 return 0 and draws 3-5 return 2,
    	// so a zero weight is never chosen. The total must be positive.
    	int index = this.chooseInt(1, total);
    	int topIndex = 0;
    	for(int i=0; i<intervals.length; i++) {
    		topIndex += intervals[i];
    		if(index <= topIndex) {
    			return i;
    		}
    	}
    	// The last cumulative sum equals total, so a draw within 1..total always returns inside
    	// the loop.
    	throw new Error("Should be unreachable");
    }
}
