package panther.util.general;

import java.util.ArrayList;
import java.util.List;

//this allows for overlapping ranges
//any searches are O(n) rather than O(lgn) unless for optimal use,
// the ranges are non-overlapping (in increasing order), or a sub-class
// handles this specially

public class RangeMap {
    /**
     * Ranges are kept in insertion order and searched linearly.
     */
    protected List ranges;
    protected Object defaultValue;

    public RangeMap(Object defaultValue) {
	this.ranges = new ArrayList();
	this.defaultValue = defaultValue;
    }

    public void addRange(Comparable min, Comparable max, Object value) {
	this.ranges.add(new RangeTuple(min, max, value));
    }

    public void addUpperRange(Comparable min, Object value) {
	this.ranges.add(new RangeTuple(min, null, value));
    }

    public void addLowerRange(Comparable max, Object value) {
	this.ranges.add(new RangeTuple(null, max, value));
    }

    /**
     * The first range added that contains key wins, so overlapping ranges resolve by insertion
     * order. When no range matches, the default value is returned.
     */
    public Object getValue(Comparable key) {
	for (int i = 0; i < this.ranges.size(); i++) {
	    RangeTuple rt = (RangeTuple) this.ranges.get(i);
	    if (rt.contains(key))
		return rt.getValue();
	}
	
	return this.defaultValue;
    }
}
