/*
 * Passes a stream over the first argument's file and a File for the second argument to
 * ZipUtils.unzip.
 */
package panther.test;

import java.io.File;
import java.io.FileInputStream;

import panther.util.general.ZipUtils;

public class ZipTest {
    public static void main(String[] args) throws Exception {
        ZipUtils.unzip(new FileInputStream(args[0]), new File(args[1]));
    }
}
