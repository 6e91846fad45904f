/*
 * Prints a fixed greeting between blank lines and ignores its arguments.
 */
package panther.test;

public class Tester {
    public static void main(String[] args) throws Exception {
        System.out.println("\n\nHi Sam!!!\n\n");
    }

}
