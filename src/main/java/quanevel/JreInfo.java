/*
 * Gathers environment and build diagnostics in one lazily created shared instance. The applet and
 * locator fill its named JreDatum fields through the accessor methods, and each datum keeps its
 * first and latest values. toString writes every field in a fixed order, one line each, plus an
 * "Initially" line for any value that changed after it was first set.
 */
package quanevel;

import java.io.PrintWriter;
import java.io.StringWriter;

public class JreInfo {
	/**
	 * Protected, so other classes reach the instance through soleInstance.
	 */
	protected JreInfo() { }
	
	/**
	 * Builds the report in memory by reusing the PrintWriter overload. The flush pushes buffered
	 * output into the StringWriter before it is read.
	 */
	public String toString() {
		StringWriter writer;
		PrintWriter printWriter;
		
		writer = new StringWriter(); printWriter = new PrintWriter(writer);
		toString(printWriter); printWriter.flush(); return(writer.toString());
	}
	
	/**
	 * Any field never given a value prints as undetermined instead of being skipped.
	 */
	public void toString(PrintWriter _out) {
		browserName.toString(_out);
		browserVersion.toString(_out);
		jreVendor.toString(_out);
		jreVersion.toString(_out);
		osArchitecture.toString(_out);
		osName.toString(_out);
		osPath.toString(_out);
		osPt5Home.toString(_out);
		osPtDir.toString(_out);
		osVersion.toString(_out);
		ptDirectory.toString(_out);
		ptVersion.toString(_out);
		ptaBuild.toString(_out);
		ptaFileDate.toString(_out);
		ptaLoadDate.toString(_out);
		ptaSize.toString(_out);
		serverBuild.toString(_out);
		skeletonBuild.toString(_out);
		skeletonLoadDate.toString(_out);
		skeletonSize.toString(_out);
		userAgent.toString(_out);
	}
	
	public JreDatum browserName() { return(browserName); }
	public JreDatum browserVersion() { return(browserVersion); }
	public JreDatum jreVendor() { return(jreVendor); }
	public JreDatum jreVersion() { return(jreVersion); }
	public JreDatum osArchitecture() { return(osArchitecture); }
	public JreDatum osName() { return(osName); }
	public JreDatum osPath() { return(osPath); }
	public JreDatum osPt5Home() { return(osPt5Home); }
	public JreDatum osPtDir() { return(osPtDir); }
	public JreDatum osVersion() { return(osVersion); }
	public JreDatum ptDirectory() { return(ptDirectory); }
	public JreDatum ptVersion() { return(ptVersion); }
	public JreDatum ptaBuild() { return(ptaBuild); }
	public JreDatum ptaFileDate() { return(ptaFileDate); }
	public JreDatum ptaLoadDate() { return(ptaLoadDate); }
	public JreDatum ptaSize() { return(ptaSize); }
	public JreDatum serverBuild() { return(serverBuild); }
	public JreDatum skeletonBuild() { return(skeletonBuild); }
	public JreDatum skeletonLoadDate() { return(skeletonLoadDate); }
	public JreDatum skeletonSize() { return(skeletonSize); }
	public JreDatum userAgent() { return(userAgent); }
	/**
	 * Created on the first call and then shared, so values set by the applet during init are seen
	 * by every later caller.
	 */
	public static JreInfo soleInstance() {
		if (soleInstance == null) { soleInstance = new JreInfo(); }
		return(soleInstance);
	}
	
	protected JreDatum browserName = new JreDatum("browserName");
	protected JreDatum browserVersion = new JreDatum("browserVersion");
	protected JreDatum jreVendor = new JreDatum("jreVendor");
	protected JreDatum jreVersion = new JreDatum("jreVersion");
	protected JreDatum osArchitecture = new JreDatum("osArchitecture");
	protected JreDatum osName = new JreDatum("osName");
	protected JreDatum osPath = new JreDatum("osPath");
	protected JreDatum osPt5Home = new JreDatum("osPt5Home");
	protected JreDatum osPtDir = new JreDatum("osPtDir");
	protected JreDatum osVersion = new JreDatum("osVersion");
	protected JreDatum ptDirectory = new JreDatum("ptDirectory");
	protected JreDatum ptVersion = new JreDatum("ptVersion");
	protected JreDatum ptaBuild = new JreDatum("ptaBuild");
	protected JreDatum ptaFileDate = new JreDatum("ptaFileDate");
	protected JreDatum ptaLoadDate = new JreDatum("ptaLoadDate");
	protected JreDatum ptaSize = new JreDatum("ptaSize");
	protected JreDatum serverBuild = new JreDatum("serverBuild");
	protected JreDatum skeletonBuild = new JreDatum("skeletonBuild");
	protected JreDatum skeletonLoadDate = new JreDatum("skeletonLoadDate");
	protected JreDatum skeletonSize = new JreDatum("skeletonSize");
	protected JreDatum userAgent = new JreDatum("userAgent");
	/**
	 * Null until soleInstance is first called.
	 */
	protected static JreInfo soleInstance;
}
