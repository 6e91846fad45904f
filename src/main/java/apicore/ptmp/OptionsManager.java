package apicore.ptmp;

import apicore.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The PTMP options, loaded once from a properties file in the working
 * directory or, failing that, on the class path. Absent options take the
 * defaults of PacketTracerSessionFactory.
 */
public class OptionsManager {
    /**
     * The options file read when no other is named.
     */
    public static final String DEFAULT_OPTIONS_FILE = "pep.properties";

    private static OptionsManager instance;

    private Properties options = new Properties();

    private OptionsManager(String fileName) {
        File file = new File(fileName);
        try(InputStream in = file.isFile() ? new FileInputStream(file)
                                           : OptionsManager.class.getClassLoader().getResourceAsStream(fileName)) {
            if(in != null) {
                options.load(in);
            }
        }
        catch(IOException e) {
            Logger.error("Cannot read " + fileName, e);
        }
    }

    /**
     * Get the options, loading them from the named file on first use.
     */
    public static synchronized OptionsManager getInstance(String fileName) {
        if(instance == null) {
            instance = new OptionsManager(fileName);
        }
        return instance;
    }

    /**
     * Get the options, loading them from pep.properties on first use.
     */
    public static OptionsManager getInstance() {
        return getInstance(DEFAULT_OPTIONS_FILE);
    }

    public Properties getOptions() {
        return options;
    }
}
