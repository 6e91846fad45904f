/*
 * Static helpers: print writes a fixed error line to standard output; list1 and list2 each cast
 * the first element of a two-name list.
 */
package panther.util.general;

import java.util.ArrayList;
import java.util.List;

public class Util {
	public static void print(){
	    System.out.println("Error breaking down applet key");
	}
	
	public static void list1(){
		List list = new ArrayList();
		list.add("Bob");
		list.add("Joe");
		Integer i = (Integer)list.get(0);			
	}
	public static void list2(){
		List list = new ArrayList();
		list.add("Bob");
		list.add("Joe");
		String i = (String)list.get(0);			
	}
	}
