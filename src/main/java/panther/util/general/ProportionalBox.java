/*
 * Holds a component's position and size as fractions of its container and converts them to whole
 * pixels, always rounding up.
 */
package panther.util.general;

public class ProportionalBox {
    protected double x;
    protected double y;
    protected double width;
    protected double height;

    /**
     * Percent form: each value is divided by 100, so (10, 20, 50, 25) becomes 0.1, 0.2, 0.5, 0.25.
     */
    public ProportionalBox(int x, int y, int width, int height) {
	this(x/100.0, y/100.0, width/100.0, height/100.0);
    }

    public ProportionalBox(double x, double y, double width, double height) {
	this.x = x;
	this.y = y;
	this.width = width;
	this.height = height;
    }

    public String toString() {
	return "ProportionalBox "
	    + "(" + this.x + ", " + this.y
	    + ", " + this.width + ", " + this.height + ")";
    }

    public int getTotalWidth(int base) {
	// Inverts the width fraction to find the container width a component of size base needs; for
	// example, base 120 with width 0.5 needs 240.
	return (int) Math.ceil(base / this.width);
    }

    public int getTotalHeight(int base) {
	return (int) Math.ceil(base / this.height);
    }

    public int getComponentX(int base) {
	return (int) Math.ceil(this.x * base);
    }

    public int getComponentY(int base) {
	return (int) Math.ceil(this.y * base);
    }

    public int getComponentWidth(int base) {
	return (int) Math.ceil(this.width * base);
    }

    public int getComponentHeight(int base) {
	return (int) Math.ceil(this.height * base);
    }
}
