/*
 * AWT layout manager that places each child according to its ProportionalBox constraint, taken as
 * fractions of the container's area inside the insets. addLayoutComponent(Component, Object)
 * stores each constraint in dimensionsMap, removal drops it, and the name-based add does nothing.
 * The container's minimum and maximum sizes come from inverting each box over the children's own
 * minimum and maximum sizes. The preferred size lies three quarters of the way from the minimum to
 * the maximum.
 */
package panther.util.general;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProportionalLayoutManager
    implements LayoutManager2 {

    //////////////////////
    // instance fields
    //////////////////////
    
    protected Map dimensionsMap;

    public ProportionalLayoutManager() {
	this.dimensionsMap = new HashMap();
    }

    public void addLayoutComponent(Component comp, Object constraints) {
	// constraints must be a ProportionalBox, because the sizing and layout methods cast each
	// stored value to one.
	this.dimensionsMap.put(comp, constraints);
    }

    public Dimension maximumLayoutSize(Container target) {
	// set reasonable defaults first
	int fullWidth = Constants.MAXIMUM_LAYOUT_SIZE;
	int fullHeight = Constants.MAXIMUM_LAYOUT_SIZE;

	for (Iterator i = this.dimensionsMap.entrySet().iterator();
	     i.hasNext();) {
	    Map.Entry entry = (Map.Entry) i.next();
	    Component comp = (Component) entry.getKey();
	    Dimension compMaxDim = comp.getMaximumSize();
	    ProportionalBox pbox = (ProportionalBox) entry.getValue();

	    int w = pbox.getTotalWidth(compMaxDim.width);
	    int h = pbox.getTotalHeight(compMaxDim.height);

	    // Taking the smallest total keeps the container within every child's maximum; for example,
	    // totals of 400 and 300 give 300. With no children, the Constants default stays.
	    fullWidth = Math.min(fullWidth, w);
	    fullHeight = Math.min(fullHeight, h);
	} // for

	return new Dimension(fullWidth, fullHeight);
    }

    public float getLayoutAlignmentX(Container target) {
	return 0.0f;
    }

    public float getLayoutAlignmentY(Container target) {
	return 0.0f;
    }

    public void invalidateLayout(Container target) {
    }

    public void addLayoutComponent(String name, Component comp) {
	// ignore
    }
    
    public void removeLayoutComponent(Component comp) {
        this.dimensionsMap.remove(comp);
    }

    public Dimension preferredLayoutSize(Container parent) {
	Dimension max = maximumLayoutSize(parent);
	Dimension min = minimumLayoutSize(parent);

	// Weighted average leaning to the maximum: a max of 400 and a min of 200 give (1200 + 200) / 4
	// = 350.
	int preferredWidth = ( 3 * max.width + min.width ) / 4;
	int preferredHeight = ( 3 * max.height + min.height ) / 4;

	return new Dimension(preferredWidth, preferredHeight);
    }

    public Dimension minimumLayoutSize(Container parent) {
	int fullWidth = 0;
	int fullHeight = 0;

	for (Iterator i = this.dimensionsMap.entrySet().iterator();
	     i.hasNext();) {
	    Map.Entry entry = (Map.Entry) i.next();
	    Component comp = (Component) entry.getKey();
	    Dimension compMinDim = comp.getMinimumSize();
	    ProportionalBox pbox = (ProportionalBox) entry.getValue();

	    int w = pbox.getTotalWidth(compMinDim.width);
	    int h = pbox.getTotalHeight(compMinDim.height);

	    // Taking the largest total makes the container big enough for every child's minimum size.
	    fullWidth = Math.max(fullWidth, w);
	    fullHeight = Math.max(fullHeight, h);
	} // for

	return new Dimension(fullWidth, fullHeight);
    }

    public void layoutContainer(Container parent) {
	// leave room for the borders
	Insets insets = parent.getInsets();
	int fullWidth = parent.getWidth()
	    - insets.left - insets.right;
	int fullHeight = parent.getHeight()
	    - insets.top - insets.bottom;

	int x = insets.left;
	int y = insets.top;

	Component[] comps = parent.getComponents();
	for (int i = 0; i < comps.length; i++) {
	    // Every child must have been added with a constraint, because get returns null for a
	    // component that has none.
	    ProportionalBox pbox = (ProportionalBox)
		this.dimensionsMap.get(comps[i]);
	    
	    int cx = pbox.getComponentX(fullWidth);
	    int cy = pbox.getComponentY(fullHeight);
	    int cw = pbox.getComponentWidth(fullWidth);
	    int ch = pbox.getComponentHeight(fullHeight);
	    
	    // Offsets are measured from the inset corner; for example, a left inset of 5 and cx of 30
	    // place the child at x 35.
	    comps[i].setBounds(x + cx, y + cy, cw, ch);
	} // for
    }
}
