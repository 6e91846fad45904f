/*
 * Static helpers for copying streams, downloading a URL to a file, reading build version strings
 * stored as named entries inside jar files, checking the OS and Java version, printing
 * diagnostics, URL encoding, turning stack traces into text and showing Swing warning dialogs.
 * Downloads go from downloadFile into copy. Build versions go from the file-name overload of
 * getBuildVersion to the JarFile overload, then through readString and a trim, and any failure
 * becomes NO_KNOWN_BUILD_VERSION. Each catch of Throwable calls check first, so a ThreadDeath is
 * rethrown and never swallowed.
 */
package quanevel;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.JOptionPane;

public class Utilities 
{
	/**
	 * These build version names are the jar entry names that getBuildVersion looks up.
	 */
	public static final String PANTHER_BUILD_VERSION_RESOURCE_NAME = "PANTHER_BUILD_VERSION";
	    
	public static final String SKELETON_BUILD_VERSION_RESOURCE_NAME = "SKELETON_BUILD_VERSION";
    
	public static final String XPASS_BUILD_VERSION_RESOURCE_NAME = "XPASS_BUILD_VERSION";
    
	/**
	 * readString uses this as a char buffer size, while copy uses its own 20000-byte buffer.
	 */
	public static final int DEFAULT_IO_BUFFER_SIZE = 64000;
    
	/**
	 * Both getBuildVersion overloads return this on any failure, including an unreadable jar or an
	 * absent entry.
	 */
	public static final String NO_KNOWN_BUILD_VERSION = "Unknown (Jackrabbit007 or earlier)";
    
	/**
	 * Rethrow the throwable if it is a ThreadDeath, otherwise do nothing.
	 */
	public static void check( Throwable input )
	{
		// A ThreadDeath is raised to stop a thread, so the catch blocks in this class call this to
		// let it propagate instead of turning it into a fallback value.
		if ( input instanceof ThreadDeath ) throw (ThreadDeath) input;
	}
    
	public static void copy( InputStream input, OutputStream output )
	throws Exception
	{
		// Closes both streams when the copy is done.
		copy( input, output, true );
	}
    
    public static void copy( InputStream input, OutputStream output, boolean close )
    throws Exception
    {
    	// The wrappers wrap the caller's streams, so closing them when close is true also closes
    	// the caller's streams.
    	input = new BufferedInputStream( input );
    	output = new BufferedOutputStream( output );
    	
    	int		count = 0;
    	byte[]	buffer = new byte[ 20000 ];
    	
    	// The loop ends only when read returns -1, and a read of zero bytes writes nothing.
    	while (  ( count = input.read( buffer, 0, buffer.length ) ) != - 1 ) { output.write( buffer, 0, count ); }

    	// The flush is needed even when close is false, or bytes held in the BufferedOutputStream
    	// would never reach the caller's stream.
    	output.flush();

    	if ( close )
    	{
    		input.close();
        	output.close();
    	}
    }
    
    /**
     * <p>
     * Download a url into a temporary file.
     * </p>
     */
    public static File  downloadFile( URL url )   throws Exception
    {
        // The temporary file is not deleted here, so the caller owns it.
        File    result = File.createTempFile( "download", "jar" );

        downloadFile( url, result );

        return result;
    }

    /**
     * <p>
     * Download a url into a file.
     * </p>
     */
    public static void  downloadFile( URL url, File fileName )   throws Exception
    {
        URLConnection   connection = url.openConnection();
        
        connection.setDoOutput( true );
        connection.connect();

        // copy already closes both streams, and try-with-resources closes them again on exit or
        // when copy throws partway.
        try ( InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream( fileName ) )
        {
            copy( input, output, true );
        }
    }
    
    public static String getBuildVersion( String fileName, String resourceName )
    {
        // The jar is closed after the entry is read, so the returned string does not depend on the
        // open file.
        try ( JarFile jarFile = new JarFile( fileName ) )
        {
            return getBuildVersion( jarFile, resourceName );
        }
        catch (Throwable t)
        {
        	// A missing file or a file that is not a zip archive ends up here and yields the
        	// sentinel.
        	check( t );
        	
        	return NO_KNOWN_BUILD_VERSION;
        }
    }
    
    /**
     * Read the named resource from the jar file as a trimmed string.
     */
    public static String getBuildVersion( JarFile jarFile, String resourceName )
    {
        try
        {
            // getEntry gives null for an absent entry, and the failure that follows lands in the
            // catch below.
            ZipEntry				entry = jarFile.getEntry( resourceName );
            InputStream				is = jarFile.getInputStream( entry );

            // The trim removes surrounding whitespace, so an entry holding "1.2\n" yields "1.2".
            // The finally block closes the entry stream even if reading fails.
            try { return readString( is ).trim(); }
            finally { is.close(); }
        }
        catch (Throwable t)
        {
        	check( t );
        	
        	return NO_KNOWN_BUILD_VERSION;
        }
    }
    
    /**
     * <p>
     * Get the java.specification.version
     * </p>
     */
    public static String getGeneralJavaVersion()
    {
    	return System.getProperty("java.specification.version");
    }
    
    public static String getPantherBuildVersion( String fileName )
    {
        return getBuildVersion( fileName, PANTHER_BUILD_VERSION_RESOURCE_NAME );
    }
    
    public static String getPantherBuildVersion( JarFile jarFile )
    {
        return getBuildVersion( jarFile, PANTHER_BUILD_VERSION_RESOURCE_NAME );
    }
    
    public static String getSkeletonBuildVersion( String fileName )
    {
        return getBuildVersion( fileName, SKELETON_BUILD_VERSION_RESOURCE_NAME );
    }
    
    public static String getSkeletonBuildVersion( JarFile jarFile )
    {
        return getBuildVersion( jarFile, SKELETON_BUILD_VERSION_RESOURCE_NAME );
    }
    
    /**
     * <p>
     * Get the java.version
     * </p>
     */
    public static String getSpecificJavaVersion()
    {
    	return System.getProperty("java.version");
    }
    
    public static String getXpassBuildVersion( String fileName )
    {
        return getBuildVersion( fileName, XPASS_BUILD_VERSION_RESOURCE_NAME );
    }
    
    public static String getXpassBuildVersion( JarFile jarFile )
    {
        return getBuildVersion( jarFile, XPASS_BUILD_VERSION_RESOURCE_NAME );
    }
    
	/**
	 * Check whether the feature appears in the comma-separated qualifier list, ignoring case.
	 */
	public static boolean isFeatureDefined( String qualifiers, String feature )
	{
		// A null, empty or whitespace-only list never matches anything.
		if ( (qualifiers == null) || (qualifiers.trim().length() == 0) ) { return false; }

		try {
			qualifiers = qualifiers.trim();
			
			// Only the whole string is trimmed, so each item keeps any spaces around its commas:
			// in "A, B" the second item is " B".
			String[] qualifierArray = qualifiers.split( "," );

			for ( int i = 0; i < qualifierArray.length; i++ )
			{
				if ( qualifierArray[ i ].equalsIgnoreCase( feature ) )  { return true; }
			}
			
			return false;
		} catch (Throwable t) { check( t ); return false; }
	}
	
	/**
	 * 
	 * @return true if this is Linux.
	 */
	public static boolean isLinux()
	{
		// If the property is absent, "none" is used, which matches neither the Linux nor the
		// Windows check.
		String osName = System.getProperty( "os.name", "none" );
		
		osName = osName.trim().toLowerCase();
		
		return osName.startsWith( "linux" );
	}
	
	/**
	 * 
	 * @return true if this is Windows.
	 */
	public static boolean isWindows()
	{
		String osName = System.getProperty( "os.name", "none" );
		
		osName = osName.trim().toLowerCase();
		
		// Lowercasing first means that "Windows 10" becomes "windows 10", which starts with "win".
		return osName.startsWith( "win" );
	}
	
	/**
	 * Print out the class loader hierarchy which starts with the specified class loader and surround an
	 * arbitrary class in this program.
	 */
	public static void printClassLoaderContext( ClassLoader startingLoader, Class otherClass )
	{
		System.out.println( "starting loader = " + startingLoader );
		// The walk ends at a null parent, so the bootstrap loader itself is never printed.
		for ( ClassLoader cl = startingLoader.getParent(); cl != null; cl = cl.getParent() )	{ System.out.println( "  ==> " + cl ); }

		ClassLoader	myLoader = otherClass.getClassLoader();
		// The second chain is printed only when the class's loader differs from the starting one,
		// which avoids printing the same chain twice.
		if ( startingLoader != myLoader )
		{
			System.out.println( "mine = " + myLoader );
			for ( ClassLoader cl = myLoader.getParent(); cl != null; cl = cl.getParent() )	{ System.out.println( "  ==> " + cl ); }
		}

		Policy policy = Policy.getPolicy();
		System.out.println( "policy = " + policy );

		SecurityManager sm = System.getSecurityManager();
		System.out.println( "securityManager = " + sm );
		// getSecurityContext is only asked for when a security manager is installed.
		if ( sm != null ) System.out.println( "securityManager.getSecurityContext() = " + sm.getSecurityContext() );

		ProtectionDomain protectionDomain = otherClass.getProtectionDomain();
		System.out.println( "protectionDomain = " + protectionDomain );
	}
    
	public static void printSystemProperties()
	{
	    Properties properties = System.getProperties();
	    // propertyNames also yields keys that come from default properties. The cast below expects
	    // each key to be a String.
	    Enumeration keyEnum = properties.propertyNames();
	    for ( ; keyEnum.hasMoreElements() ; )
	    {
	      	String  key = (String) keyEnum.nextElement();
			String	value = properties.getProperty( key );

	    	System.out.println( key + " = [ " + value + " ]" );
 	    }
	}
    
	public static String readString( InputStream input )
	throws Exception
	{
		// No charset is given, so bytes are decoded with the platform default charset.
		InputStreamReader	ir = new InputStreamReader( input );
		StringBuilder		result = new StringBuilder();
		char[]				buffer = new char[ DEFAULT_IO_BUFFER_SIZE ];
		int					charsRead = 0;

		// The loop ends when read returns -1, and a read of zero characters appends nothing.
		while ( charsRead >= 0 )
		{
			charsRead = ir.read(buffer, 0, buffer.length);
			if ( charsRead > 0 )
			{
				result.append(buffer, 0, charsRead);
			}
		}

		return result.toString();
	}
	

	public static String safeEncode( String raw )
	{
		try {
			// For example, "a b&c" encodes to "a+b%26c". On any failure the raw string is returned
			// unchanged.
			return URLEncoder.encode( raw, "UTF-8" );
		} catch (Throwable t)  { check( t ); return raw; }
	}
	
	public static String toString( Throwable throwable )
	{
		try {

			StringWriter textWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter( textWriter );

			// The flush pushes any text the PrintWriter still holds into the StringWriter before
			// it is read.
			throwable.printStackTrace( printWriter );
			printWriter.flush();
			return textWriter.toString();
			
		} catch (Throwable t)  { check( t ); return "Unable to retrieve stack trace"; }
	}

	public static void warn( String dialogTitle, String message )
	{
		// With a null parent, JOptionPane places the dialog over a default frame.
		warn( null, dialogTitle, message );
	}
	
	public static void warn( Component parent, String dialogTitle, String message )
	{
		// The dialog is modal, so this call blocks until the user dismisses it.
		JOptionPane.showMessageDialog
			(
			 parent,
			 message,
			 dialogTitle,
			 JOptionPane.WARNING_MESSAGE
			 );
	}

    /**
     * main reads this public array of property names.
     */
    public static String[] NAMES = new String[]
        {
            "java.version",
            "java.vm.specification.version",
            "java.specification.version",
            "java.vm.version",
        };

    public static void main( String[] args ) throws Exception
    {
        for ( int i = 0; i < NAMES.length; i++ )
        {
            // An absent property prints as "null".
            System.out.println( NAMES[ i ] + " = " + System.getProperty( NAMES[ i ] ) );
        }
    }
}
