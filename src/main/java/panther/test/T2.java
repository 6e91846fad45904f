package panther.test;

import java.net.URL;

import sun.misc.Launcher;
import sun.misc.URLClassPath;

public class T2 {
    
    
    
    public static void main(String[] args) throws Exception {
        ClassLoader cl1 = ClassLoader.getSystemClassLoader();
        ClassLoader cl2 = T2.class.getClassLoader();
        
        System.out.println("cl1 = " + cl1);
        System.out.println("cl2 = " + cl2);
        // The result shows whether the system loader also loaded T2.
        System.out.println("(cl1 == cl2) = " + (cl1 == cl2));
        
        Launcher l = Launcher.getLauncher();
        ClassLoader cl3 = l.getClassLoader();
        System.out.println("cl3 = " + cl3);
        
        URLClassPath cp = Launcher.getBootstrapClassPath();
        System.out.println("cp = " + cp);
        URL[] urls = cp.getURLs();
        for (int i = 0; i < urls.length; i++) {
            System.out.println("\t" + urls[i]);
        }

        System.out.println("\n\n\n");
        URL url = new URL("file:///zzz/src/jackrabbit/devsvn/apicore/target/apicore-jr-001.jar");
        URL checkUrl = cp.checkURL(url);
        System.out.println("checkUrl = " + checkUrl);
        // Adds the jar to this JVM's bootstrap class path, then lists the URLs again to show the
        // change.
        cp.addURL(checkUrl);
        urls = cp.getURLs();
        for (int i = 0; i < urls.length; i++) {
            System.out.println("\t" + urls[i]);
        }
        
        // TestLoader has cl3 as its parent, so the lookup below goes through the parent chain.
        TestLoader loader = new TestLoader(cl3);
        Class class1;
        try {
            class1 = loader.loadClass("apicore.util.Logger");
            System.out.println("class1 = " + class1);
        } catch (ClassNotFoundException err) {
            System.out.println(err);
        }
    }
}
