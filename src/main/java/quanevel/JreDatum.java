/*
 * Holds one named diagnostic value. It keeps the first value ever set as the static value and the
 * latest as the dynamic value, each with the time it was set, and prints them. JreInfo keeps one
 * of these per reported field.
 */
package quanevel;

import java.io.PrintWriter;
import java.util.Calendar;

public class JreDatum {
	public JreDatum(String _name) {
		name = _name;
	}
	
	/**
	 * Prints "undetermined" until the first setValue. Example: set to A, then B, it prints B
	 * followed by "(Initially [A]".
	 */
	public void toString(PrintWriter _out) {
		if (staticValue == null) { _out.println(name + " undetermined"); }
		else {
			_out.println(name + " = [" + dynamicValue + "]");
			if (!staticValue.equals(dynamicValue)) {
				_out.println("\t(Initially [" + staticValue + "]");
			}
		}
	}
	
	public String getName() {
		return(name);
	}
	
	/**
	 * Null is stored as <blank>, so after the first call staticValue is non-null and no later call
	 * changes it.
	 */
	public void setValue(String _value) {
		Calendar calendar;
		String value;
		
		calendar = Calendar.getInstance();
		value = (_value == null) ? "<blank>" : _value;
		dynamicValue = value;
		dynamicDate = calendar;
		if (staticValue == null) {
			staticValue = value; staticDate = calendar;
		}
	}
	
	public String getStaticValue() { return(staticValue); }
	public Calendar getStaticDate() { return(staticDate); }
	public String getDynamicValue() { return(dynamicValue); }
	public Calendar getDynamicDate() { return(dynamicDate); }
	protected String name;
	protected String staticValue;
	protected Calendar staticDate;
	protected String dynamicValue;
	protected Calendar dynamicDate;
}
