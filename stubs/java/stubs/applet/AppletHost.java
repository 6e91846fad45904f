/*
 * A plain stand-in for the browser and its Java plug-in, which Java 17 no longer has: the host's
 * part only. It loads the applet class named on its command line (from the jar that the `archive`
 * parameter names at the code base, when there is one, as the plug-in loaded an applet tag's
 * archive), gives it the parameters of a properties file through its AppletStub and AppletContext,
 * puts it in a window and calls init and start; closing the window calls stop and destroy.
 * showDocument prints and records the URL the applet asks the browser to open. The `codebase` and
 * `documentbase` entries are URLs, or paths taken from the working directory.
 */
package stubs.applet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class AppletHost implements AppletStub, AppletContext {
    private final Properties parameters;
    private final URL codeBase;
    private final URL documentBase;
    private Applet applet;
    private JFrame frame;

    /**
     * The URLs the applet asked to open, in order.
     */
    public final List<URL> shown = Collections.synchronizedList(new ArrayList<>());

    public AppletHost(Properties parameters) throws MalformedURLException {
        this.parameters = parameters;
        URL workingDirectory = new File("").getAbsoluteFile().toURI().toURL();
        codeBase = new URL(workingDirectory, parameters.getProperty("codebase", "."));
        documentBase = new URL(workingDirectory, parameters.getProperty("documentbase", "."));
    }

    /**
     * Creates the applet, shows it, and calls init and start on this thread, as the plug-in did.
     */
    public Applet open(String className) throws Exception {
        String archive = parameters.getProperty("archive");
        ClassLoader loader = archive == null ? getClass().getClassLoader()
            : new URLClassLoader(new URL[] {new URL(codeBase, archive)}, ClassLoader.getPlatformClassLoader());
        applet = (Applet) loader.loadClass(className).getDeclaredConstructor().newInstance();
        applet.setStub(this);
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame(className);
            frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent event) {
                    close();
                }
            });
            frame.add(applet);
            frame.setSize(480, 160);
            frame.setVisible(true);
        });
        applet.init();
        applet.start();
        // Lays out what init and start added to the shown applet, as the plug-in did after start.
        SwingUtilities.invokeAndWait(frame::validate);
        return applet;
    }

    /**
     * Stops and destroys the applet and closes its window.
     */
    public void close() {
        applet.stop();
        applet.destroy();
        frame.dispose();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: stubs.applet.AppletHost CLASS PARAMS-FILE");
            System.exit(2);
        }
        Properties parameters = new Properties();
        try (InputStream in = new FileInputStream(args[1])) {
            parameters.load(in);
        }
        new AppletHost(parameters).open(args[0]);
    }

    // The plug-in's side of the applet.

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return documentBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        return parameters.getProperty(name);
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
    }

    // The browser's side: it opens documents and has nothing else to offer.

    public void showDocument(URL url) {
        System.out.println("showDocument " + url);
        shown.add(url);
    }

    public void showDocument(URL url, String target) {
        showDocument(url);
    }

    public void showStatus(String status) {
        System.out.println("status " + status);
    }

    public AudioClip getAudioClip(URL url) {
        return null;
    }

    public Image getImage(URL url) {
        return null;
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.enumeration(List.of(applet));
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return Collections.emptyIterator();
    }
}
