package panther.test;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

public class T2 {
    
    
    
    public static void main(String[] args) throws Exception {
        ClassLoader cl1 = ClassLoader.getSystemClassLoader();
        ClassLoader cl2 = T2.class.getClassLoader();
        
        System.out.println("cl1 = " + cl1);
        System.out.println("cl2 = " + cl2);
        // The result shows whether the system loader also loaded T2.
        System.out.println("(cl1 == cl2) = " + (cl1 == cl2));
        
        ClassLoader cl3 = ClassLoader.getSystemClassLoader();
        System.out.println("cl3 = " + cl3);
        
        // Since Java 9 the boot class path can't be read or extended; a loader over the class path
        // with the boot loader as its parent stands in for it.
        var cp = new URLClassLoader(new URL[0], null) {
            public void addURL(URL url) { super.addURL(url); }
        };
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            cp.addURL(new File(entry).toURI().toURL());
        }
        System.out.println("cp = " + cp);
        URL[] urls = cp.getURLs();
        for (int i = 0; i < urls.length; i++) {
            System.out.println("\t" + urls[i]);
        }

        System.out.println("\n\n\n");
        URL checkUrl = new File(args.length > 0 ? args[0] : "/zzz/src/jackrabbit/devsvn/apicore/target/apicore-jr-001.jar").toURI().toURL();
        System.out.println("checkUrl = " + checkUrl);
        // Adds the jar (the first argument, if given) to the stand-in loader, then lists the URLs
        // again to show the change.
        cp.addURL(checkUrl);
        urls = cp.getURLs();
        for (int i = 0; i < urls.length; i++) {
            System.out.println("\t" + urls[i]);
        }
        
        // TestLoader has cp as its parent, so the lookup below goes through the parent chain.
        TestLoader loader = new TestLoader(cp);
        Class class1;
        try {
            class1 = loader.loadClass("apicore.util.Logger");
            System.out.println("class1 = " + class1);
        } catch (ClassNotFoundException err) {
            System.out.println(err);
        }
    }
}
