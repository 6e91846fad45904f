/*
 * Loads classes straight from jar files added at run time and runs a bootstrap hook from one of
 * them. addJar fills two maps, class name to jar entry and entry to its jar. loadClass, inherited
 * from ClassLoader, asks the parent first and calls findClass only when that fails; findClass
 * reads the entry's bytes through the maps and defines the class. main adds the jar named by the
 * first argument, loads plibbasic.util.Bootstrap, creates it and calls bootstrap.
 */
package panther.test;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class TestClassLoading extends ClassLoader {
    protected List<JarFile> jarFiles = new ArrayList<JarFile>();
    /**
     * Keys are binary names such as "a.b.C" or "a.b.C$D"; for a duplicate name, the entry from the
     * jar added first is kept.
     */
    protected Map<String, JarEntry> index = new HashMap<String, JarEntry>();
    /**
     * Lets loadClassData open each entry from the jar it came from.
     */
    protected Map<JarEntry, JarFile> fileIndex = new HashMap<JarEntry, JarFile>();
    
    /**
     * 
     * This is called by the loader when it is unable to find the class in its
     * cache.
     *  
     */
    @Override
    protected Class findClass(String name) throws ClassNotFoundException {
        byte[] b = loadClassData(name);
        // Printed only for classes defined here, so classes the parent supplied do not appear.
        System.out.println("<" + name + ">");
        return defineClass(name, b, 0, b.length);
    }

    /**
     * Load a class with the given name.  Return the binary data.
     */
    protected byte[] loadClassData(String name) throws ClassNotFoundException {
        // Find the zip entry.
        JarEntry zipEntry = this.index.get(name);
        // Names not indexed by addJar end the lookup here.
        if (zipEntry == null)
            throw new ClassNotFoundException("Unknown class: <" + name + ">");
        
        try {
            // Load the binary data.
            int size = (int) zipEntry.getSize();
            byte[] data = new byte[size];
            
            InputStream is = this.fileIndex.get(zipEntry).getInputStream(zipEntry);
            
            // A single read may return fewer bytes than requested.
            int offset = 0;
            while (offset < size) {
                int read = is.read(data, offset, size - offset);
                if (read < 0)
                    break;
                offset += read;
            }
            is.close();
            return data;
        } catch (Throwable err) {
            // ThreadDeath is rethrown unchanged so a stopped thread is not turned into a
            // class-loading failure; any other error becomes the cause of a
            // ClassNotFoundException.
            if (err instanceof ThreadDeath)
                throw (ThreadDeath) err;
            
            throw new ClassNotFoundException(
                "Unable to load class <" + name + "> due to following error",
                err);
        }
    }
    
    public void addJar(JarFile file) throws Exception {
        for (Enumeration entries = file.entries(); entries.hasMoreElements();) {
            JarEntry zipEntry = (JarEntry) entries.nextElement();
            String name = zipEntry.getName();
            if (!name.endsWith(".class")) {
                continue;
            }
            // Example: "a/b/C.class" becomes "a/b/C" and then "a.b.C".
            name = name.replace(".class", "");
            name = name.replace("/", ".");
            if (this.index.containsKey(name)) {
                continue;
            }
            this.index.put(name, zipEntry);
            this.fileIndex.put(zipEntry, file);
        }
    }

    public static void main(String[] args) throws Exception {
        JarFile file = new JarFile(args[0]);
        
        TestClassLoading loader = new TestClassLoading();
        loader.addJar(file);
        
        Class newClass = loader.loadClass("plibbasic.util.Bootstrap");
        System.out.println("newClass = " + newClass);
        Object instance = newClass.newInstance();
        System.out.println("instance = " + instance);
        // The cast works when Bootstrappable resolves through the parent to the same class used
        // here, which parent-first delegation gives when it is on the class path.
        Bootstrappable b = (Bootstrappable) instance;
        b.bootstrap();
    }
}
