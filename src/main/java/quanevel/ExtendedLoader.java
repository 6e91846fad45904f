package quanevel;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URLClassLoader;
import java.net.URL;
import java.util.jar.JarFile;

/**
 * Loads the worker jar and its patch jars, searched in the order they were added. Loading is
 * parent-first, so the skeleton's own classes (those of skeletonJar) always come from the parent
 * and stay shared with the worker.
 */
public class ExtendedLoader extends URLClassLoader
{
	protected File skeletonJar;

	public ExtendedLoader( ClassLoader parent, File skeletonJar )
	{
		super( new URL[ 0 ], parent );
		this.skeletonJar = skeletonJar;
	}

	public void addFile( JarFile jar ) throws MalformedURLException
	{
		addURL( new File( jar.getName() ).toURI().toURL() );
	}
}
