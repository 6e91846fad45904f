/*
 * Acts as a thin applet shell that checks its environment, locates a local installation home,
 * finds or downloads a worker JAR plus numbered patch JARs, and loads a worker class from them
 * through ExtendedLoader. After that it forwards start, stop, destroy and action events to the
 * worker. init only records environment facts into the shared JreInfo instance, while start does
 * the checks and loading while worker is still null. Each failure ends in handleError, which asks
 * the browser to show an error page resolved against the document base, or falls back to a warning
 * dialog.
 */
package quanevel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.jar.JarFile;

import javax.swing.JApplet;

public class DelegatorApplet extends JApplet implements ActionListener {
	public PacketTracerLocator getLocator() { return locator; }
	/**
	 * Stays null until instantiateWorker succeeds, and is set back to null when handleError cannot
	 * show its page; every forwarding method tests it, so without a worker they only call the
	 * superclass or do nothing.
	 */
	protected AppletWorker worker;
	/**
	 * Built in initializeLocator from OS-prefixed applet parameters; stays null if the locator
	 * constructor throws.
	 */
	protected PacketTracerLocator locator;
	/**
	 * Home directory taken from the locator; instantiateWorker resolves the worker JAR directory
	 * under it and stops with noPtHomeError while it is null.
	 */
	protected File ptHome;
	/**
	 * Stored into JreInfo as the skeleton build during init.
	 */
	public static final String SKELETON_BUILD_VERSION = "jackrabbit011";
	
	/*
	The "init()" method is called by the Java plugin at applet load time.
	We must minimize the delay and the risks associated with this method.
	*/
	public void init() {
		super.init();
		initializeJreInfo();
	}
	
	/*
	The "start()" method is called by the Java plugin each time the applet is displayed.
	In this method is where we perform all the checks and load the applet's worker.
	*/
	public void start() {
		super.start();
		// Only a start with no worker runs the checks and loading; later starts just restart the
		// existing worker. If any step failed, worker is still null, so the next start repeats the
		// whole sequence.
		if (worker == null) {
			// Security access is checked before the JRE version, so an applet lacking permissions
			// reports that error rather than a version error.
			if (!checkSecurityAccess()) { noSecurityAccessError(); return; }
			if (!checkJre()) { jreVersionError(); return; }
			// Must run before instantiateWorker, because ptHome is only set here.
			initializeLocator();		
			instantiateWorker();
			// The worker's init runs once, right after creation and before its first start.
			if (worker != null) { worker.init(); }
		}
		if (worker != null) { worker.start(); }
	}
	
	public void actionPerformed(ActionEvent event) {
		if (worker != null) { worker.actionPerformed(event); }
	}
	
	public void stop() {
		// The worker stops before the applet itself, the reverse of the order used in start.
		if (worker != null) { worker.stop(); }
		super.stop();
	}
	
	public void destroy() {
		if (worker != null) { worker.destroy(); }
		super.destroy();
	}
	
	/**
	 * Tries directory/fileName, then user.home/tmp/fileName, then, only when the autodownload
	 * feature is set, a download into directory, then a download into user.home/tmp. The first
	 * success is returned, and null means none worked. Example: with neither copy present and
	 * autodownload set, a failed download into directory falls through to user.home/tmp/fileName.
	 */
	protected File checkAndDownloadIfPossible(
	File directory,
	String fileName,
	URL documentBase,
	String featuresString) {
		/*
		Looks for the file in the specified directory, or in the user's "tmp" directory, or
		if needed, downloads it onto the specified directory, or the user's "tmp" directory if
		that fails.
		*/
		try {
			//Look for the file in the specified directory.
			File fullDirFile = new File(directory, fileName);
			//The user's "tmp" directory is kept in the user's home: the system's temporary
			//directory is shared, so anyone could place a JAR there under the expected name.
			File tmpDir = new File(System.getProperty("user.home"), "tmp");
			File tmpDirFile = new File(tmpDir, fileName);
			try {
				// Each lookup has its own catch, so an error from one exists check still lets the
				// next location be tried.
				if (fullDirFile.exists()) { return(fullDirFile); }
			}
			catch (Throwable t) { Utilities.check(t); }
			
			//Look for the file in the "tmp" directory.	
			try {
				if (tmpDirFile.exists()) { return(tmpDirFile); }
			}
			catch (Throwable t) { Utilities.check(t); }
			
			//Download the file onto the specified directory (if so-flagged).
			if (!Utilities.isFeatureDefined(featuresString, "autodownload")) { return(null); }
			try {
				// The name is resolved against the page's document base, so a relative name
				// fetches a file beside the HTML page.
				Utilities.downloadFile(new URL(documentBase, fileName), fullDirFile);
				return(fullDirFile);
			}
			catch (Throwable t) {
				Utilities.check(t);
			}
			
			//Download the file onto the "tmp" directory.
			try {
				// The return value of mkdirs is not checked; a directory that already exists is
				// fine.
				tmpDir.mkdirs();
				Utilities.downloadFile(new URL(documentBase, fileName), tmpDirFile);
				return(tmpDirFile);
			}
			catch (Throwable t) {
				Utilities.check(t);
			}
			return(null);
		}
		catch (Throwable t) { Utilities.check(t); return(null); }
	}
 
	/**
	 * Reads allowedjavaversions as semicolon-separated prefixes, and the JRE passes if its
	 * specific version starts with any of them. An absent or blank parameter, or any error while
	 * checking, allows the JRE. Entries are not trimmed, so "1.6; 1.7" makes " 1.7" a prefix that
	 * cannot match a version starting with 1.7.
	 */
	protected boolean checkJre() {
		String allowedVersions;
		String versions[];
		int i;
		boolean result;
		String specificJavaVersion;
		
		allowedVersions = getParameter("allowedjavaversions");
		if ((allowedVersions == null) || (allowedVersions.trim().length() == 0)) {
			return(true);
		}
		try {
			versions = allowedVersions.split(";");
			specificJavaVersion = Utilities.getSpecificJavaVersion();
			result = false;
			for (i = 0; i < versions.length; i++) {
				if (specificJavaVersion.startsWith(versions[i])) { result = true; }
			}
			return(result);
		}
		catch (Throwable t) { Utilities.check(t); return(true); }
	}
	
	/**
	 * With no security manager installed this returns true at once. Otherwise each check throws
	 * SecurityException when denied, giving false. Later steps create a class loader and read
	 * system properties, which two of these checks cover.
	 */
	protected boolean checkSecurityAccess() {
		SecurityManager securityManager;
		
		try {
			securityManager = System.getSecurityManager();
			if (securityManager == null) { return(true); }
			
			securityManager.checkPermission(new RuntimePermission("getProtectionDomain"));
			securityManager.checkPermission(new RuntimePermission("getFileSystemAttributes"));
			securityManager.checkCreateClassLoader();
			securityManager.checkPropertiesAccess();
			return(true);
		}
		catch (SecurityException exception) { return(false); }
		catch (Throwable t) { Utilities.check(t); return(false); }
	}
	
	/**
	 * Turns the comma-separated patch list into file names derived from the primary JAR name. Each
	 * one is found or downloaded, added to _jars as a JarFile in list order, or recorded as
	 * missing. Returns null when the list is blank or nothing is missing, otherwise the missing
	 * names joined by commas. Example: ptaplayer-512.jar with patches "1,2" yields
	 * ptapatch-512.1.jar and ptapatch-512.2.jar.
	 */
	protected String findPatchFiles(
	List _jars,
	String _patchesString,
	File _directory,
	String _pantherFileName,  // The name of the original JAR.  This is used to obtain the
							  //  Panther build number
	String _featuresString)
	throws Exception {
		String[] patches;
		String patch;
		String patchIdString;
		File patchFile;
		JarFile patchJar;
		String patchFileName;
		String missingFiles;
		
		if ((_patchesString == null) || (_patchesString.trim().length() == 0)) { return(null); }
		missingFiles = null;
		patches = _patchesString.trim().split(",");
		for (int i = 0; i < patches.length; i++) {
			patch = patches[i];
			// Stripping the prefix and the .jar suffix leaves the identifier; a name lacking them
			// passes through unchanged.
			patchIdString = _pantherFileName.replace("ptaplayer-", "").replace(".jar", "");
			patchFileName = "ptapatch-" + patchIdString + "." + patch + ".jar";
			patchFile = checkAndDownloadIfPossible(
				_directory, patchFileName, getDocumentBase(), _featuresString);
			patchJar = null;
			if ((patchFile != null) && patchFile.exists()) {
				try { patchJar = new JarFile(patchFile); }
				catch (Throwable t) { Utilities.check(t); }
			}
			// A patch counts only if it exists and opens as a JAR; anything else joins the missing
			// list.
			if (patchJar != null) { patchJar.close(); _jars.add(patchJar); }
			else {
				if (missingFiles == null) { missingFiles = patchFileName; }
				else { missingFiles += "," + patchFileName; }
			}
		}
		return(missingFiles);
	}
	
	/**
	 * Falls back to _defaultValue only when getParameter returns null.
	 */
	protected String getParameter(String _name, String _defaultValue) {
		String result;
		
		result = getParameter(_name);
		if (result == null) { result = _defaultValue; }
		return(result);
	}
	
	/**
	 * errorType is appended to the query string without encoding, so callers pass an already
	 * assembled type plus extra parameters. Only when showing the page throws does it stop and
	 * drop the worker and show a dialog with message and messageId.
	 */
	protected void handleError(
	String errorType,
	String message,
	String messageId) {
		try {
			URL url = new URL(getDocumentBase(), "PTGeneralError.action?errortype=" + errorType);
			getAppletContext().showDocument(url);
		}
		catch (Throwable t) {
			t.printStackTrace(); Utilities.check(t);
			if (worker != null) {
				try { worker.stop(); }
				catch (Throwable t2) {
					t2.printStackTrace(); Utilities.check(t2);
				}
				// Dropping the worker turns later lifecycle calls into no-ops and lets the next
				// start retry loading.
				worker = null;
			}				
			Utilities.warn(
				this,
				"Unable To Continue",
				"A fatal error prevents you from continuing your assessment.\n" +
				"Please report this to your instructor or Cisco Networking Academy representative.\n" +
				"\tMessage: " + message + ".\n" +
				"\tMessage ID: " + messageId);
		}
	}
	
	protected void initializationError(
	Throwable error) {
		String errorString;
		
		// The error text is URL-encoded through Utilities.safeEncode before it becomes the error
		// query parameter.
		errorString = Utilities.toString(error);
		handleError(
			"ptaplayerinitializationerror" +
			"&error=" + Utilities.safeEncode(errorString),
			"Initialization error: " + errorString,
			"AP-DA-006");
	}
	
	/**
	 * Records browser details passed as parameters and JVM and OS system properties. A missing
	 * parameter arrives as null and is stored as <blank> by JreDatum.setValue. Any Throwable is
	 * handed to Utilities.check rather than thrown from here directly.
	 */
	protected void initializeJreInfo() {
		JreInfo jreInfo;
		
		try {
			jreInfo = JreInfo.soleInstance();
			jreInfo.browserName().setValue(getParameter("browsername"));
			jreInfo.browserVersion().setValue(getParameter("browserversion"));
			jreInfo.jreVendor().setValue(System.getProperty("java.vendor"));
			jreInfo.jreVersion().setValue(System.getProperty("java.version"));
			jreInfo.osArchitecture().setValue(System.getProperty("os.arch"));
			jreInfo.osName().setValue(System.getProperty("os.name"));
			jreInfo.osVersion().setValue(System.getProperty("os.version"));
			jreInfo.serverBuild().setValue(getParameter("serverbuildversion"));
			jreInfo.skeletonBuild().setValue(SKELETON_BUILD_VERSION);
			jreInfo.skeletonLoadDate().setValue(new Date().toString());
			jreInfo.userAgent().setValue(getParameter("useragent"));
		}
		catch (Throwable t) { Utilities.check(t); }
	}
	
	protected void initializeLocator() {
		String envVars;
		String locations;
		String prefix;
		
		try {
			// On Linux the parameters read are linuxptenvironmentvariables and linuxptdirectories.
			// On another OS the prefix stays empty, but the locator constructor then throws an
			// Error, which lands in the catch below.
			prefix = "";
			if (Utilities.isLinux()) { prefix = "linux"; }
			else if (Utilities.isWindows()) { prefix = "windows"; }
			envVars = getParameter(prefix + "ptenvironmentvariables");
			locations = getParameter(prefix + "ptdirectories");
			// The constructor throws an Error when no home directory is found. Locator and ptHome
			// then stay null, and instantiateWorker stops with noPtHomeError.
			locator = new PacketTracerLocator(envVars, locations);
			ptHome = locator.getHomeDirectory();
			if (ptHome != null) { JreInfo.soleInstance().ptDirectory().setValue(ptHome.getCanonicalPath()); }
		}
		catch (Throwable t) {
			Utilities.check(t);
			System.out.println(
				"Error while locating Packet Tracer installation directory:\n" +
				Utilities.toString(t));
		}
	}
	
	/**
	 * The steps run in order: fetch the skeleton JAR from the code base, find the worker JAR under
	 * ptHome/jarLocation and record its details, gather patch JARs, then load the worker class
	 * through ExtendedLoader. Each missing piece stops with its own error and leaves worker null.
	 */
	protected void instantiateWorker() {
		int i;
		ExtendedLoader loader;
		String missingPatchFiles;
		String jarFileName;
		String jarLocation;
		File jarFile;
		File jarLocationDirectory;
		List jarList;
		String featuresString;
		String workerClassName;
		Class workerClass;
		String patchesString;
		String skeletonJarName;
		File skeletonJarFile;
		JarFile workerJar;
		
		try {
			jarFileName = getParameter("ptaplayerjar");
			jarLocation = getParameter("ptaplayerlocation");
			featuresString = getParameter("ptaplayerfeatures");
			patchesString = getParameter("ptaplayerpatches");
			skeletonJarName = getParameter("skeletonjar");
			workerClassName = getParameter("workerclass");
			
			//Check the skeleton's own JAR file.
			skeletonJarFile = Utilities.downloadFile(new URL(getCodeBase(), skeletonJarName));
			JreInfo.soleInstance().skeletonSize().setValue(String.valueOf(skeletonJarFile.length()));
			
			//Get the destination directory.
			if (ptHome == null) { noPtHomeError(); return; }
			// jarLocation is taken relative to the installation home.
			jarLocationDirectory = new File(ptHome, jarLocation);
			
			//Find the JAR.
			jarFile = checkAndDownloadIfPossible(
				jarLocationDirectory, jarFileName, getDocumentBase(), featuresString);
			if (jarFile == null) { noJarFileError(jarFileName); return; }
			
			//Load the JAR.
			workerJar = null;
			try { workerJar = new JarFile(jarFile); }
			catch (Throwable t) { Utilities.check(t); noJarFileError(jarFileName); return; }
			if ((workerJar == null) || !jarFile.exists()) { noJarFileError(jarFileName); return; }
			JreInfo.soleInstance().ptaFileDate().setValue(new Date(jarFile.lastModified()).toString());
			JreInfo.soleInstance().ptaSize().setValue(String.valueOf(jarFile.length()));
			// This build value is later overwritten with the build version the loaded worker
			// reports.
			JreInfo.soleInstance().ptaBuild().setValue(Utilities.getPantherBuildVersion(workerJar));
			workerJar.close();
			
			//Look for patch files.
			jarList = new ArrayList();
			missingPatchFiles =
				findPatchFiles(jarList, patchesString, jarLocationDirectory, jarFileName, featuresString);
			if (missingPatchFiles != null) { missingPatchFilesError(missingPatchFiles); return; }
			
			//Put the whole list together.
			try {
				loader = new ExtendedLoader(getClass().getClassLoader(), skeletonJarFile);
				// Patches are added last-to-first and ahead of the worker JAR. Example: patches
				// "1,2" give the loader patch 2, then patch 1, then the worker JAR.
				for (i = jarList.size() - 1; i >= 0; i--) { loader.addFile((JarFile)jarList.get(i)); }
				loader.addFile(workerJar);
				workerClass = loader.loadClass(workerClassName);
				// newInstance needs an accessible no-argument constructor. A class that is not an
				// AppletWorker fails the cast and is reported as a JAR loading error.
				worker = (AppletWorker)workerClass.newInstance();
				JreInfo.soleInstance().ptaBuild().setValue(worker.getBuildVersion());
				JreInfo.soleInstance().ptaLoadDate().setValue(worker.getLoadDate().toString());
				// Gives the worker its applet before instanceCreation runs.
				worker.setApplet(this);
			}
			catch (Throwable t) { Utilities.check(t); worker = null; jarLoadingError(t); return; }
			// Outside the inner catch, so a failure here is reported as an initialization error
			// and worker keeps its value.
			worker.instanceCreation();
		}
		catch (Throwable t) { Utilities.check(t); initializationError(t); }
	}
	
	protected void jarLoadingError(
	Throwable error) {
		String errorString;
		
		errorString = Utilities.toString(error);
		handleError(
			"ptaplayerjarloadingerror" +
			"&error=" + Utilities.safeEncode(errorString),
			"JAR file loading error: " + errorString,
			"AP-DA-007");
	}
	
	protected void jreVersionError() {
		String generalJavaVersion;
		String specificJavaVersion;
		
		// Both versions are encoded separately into their own query parameters.
		generalJavaVersion = Utilities.getGeneralJavaVersion();
		specificJavaVersion = Utilities.getSpecificJavaVersion();
		handleError(
			"jreversionproblem" +
			"&generalversion=" + Utilities.safeEncode(generalJavaVersion) +
			"&specificversion=" + Utilities.safeEncode(specificJavaVersion),
			"The Java Runtime Engine (JRE) is misconfigured.  Review the setup procedure located in the Assessment section of the Course Catalog in Academy Connection",
			"AP-DA-001");
	}
	
	protected void missingPatchFilesError(String missingFilesString) {
		handleError(
			"ptaplayerpatchfilesmissing" +
			"&missingfiles=" + missingFilesString,
			"Required patch JAR files are missing: " + missingFilesString,
			"AP-DA-005");
	}
	
	protected void noJarFileError(String jarFileName) {
		handleError(
			"ptaplayerjarmissing" +
			"&missingfile=" + jarFileName,
			"Primary JAR file is missing: " + jarFileName,
			"AP-DA-002");
	}
	
	protected void noPtHomeError() {
		handleError(
			"nopackettracer",
			"Packet Tracer installation directory wasn't specified correctly",
			"AP-DA-003");
	}
	
	protected void noSecurityAccessError() {
		handleError(
			"nosecurityaccess",
			"PTA Player applet doesn't have sufficient security access to continue",
			"AP-DA-004");
	}
}
