package quanevel;

import java.io.File;

public class PacketTracerLocator {
	public PacketTracerLocator() {
		this(DEFAULT_ENV_VARS_STRING, DEFAULT_SPECIFIC_DIRS_STRING);
	}
	
	public PacketTracerLocator(
	String _envVarsString,
	String _specificDirsString) {
		/*
		Finds Packet Tracer using the specified environment variables and directories.
		*/
		initializeBasedOnOs();
		homeDirectory = findHomeDirectory(_envVarsString, _specificDirsString);
		completeInitializationBasedOnOs();
	}

	public String getExecutableString() { return(executableString); }
	
	public String getPathSeparator() { return(pathSeparator); }
	
	public String getPathVariable() { return(pathVariable); }
	
	public File getHomeDirectory() { return(homeDirectory); }
	
	public File getBinDirectory() { return(new File(homeDirectory, "bin")); }
	
	public File getSaveDirectory() { return(new File(homeDirectory, saveSubDirectory)); }
	
	public boolean executableExists() {
		/*
		Returns whether the full Packet Tracer executable exists.
		*/
		if (executableString == null) { return(false); }
		return(new File(executableString).exists());
	}
	
	protected void initializeBasedOnOs() {
		/*
		Initializes members based on the OS.
		*/
		if (Utilities.isLinux()) { initializeForLinux(); }
		else if (Utilities.isWindows()) { initializeForWindows(); }
		else {
			throw(new Error(
				"Your operating system isn't supported by the PTA Player.\n" +
				"\tOperating System Information: " + System.getProperty("os.name", "none")));
		}
	}
	
	protected void initializeForLinux() {
		/*
		Initializes members for Linux.
		*/
		genericOsName = "Linux";
	
		//Packet Tracer home and executable
		defaultHome = "/opt/pt";
		executableFullName = "PacketTracer5";
	
		//Generic definitions
		pathSeparator = ":";
		pathVariable = "PATH";
		
		//Subdirectories
		saveSubDirectory = "SAVES";
	}
	
	protected void initializeForWindows() {
		/*
		Initializes members for Windows.
		*/
		genericOsName = "Windows";
	
		//Packet Tracer home and executable
		defaultHome = "C:/Program Files/Packet Tracer 5.2";
		executableFullName = "PacketTracer5.exe";
	
		//Generic definitions
		pathSeparator = ";";
		pathVariable = "Path";
		
		//Subdirectories
		saveSubDirectory = "saves";
	}
	
	protected void completeInitializationBasedOnOs() {
		/*
		Completes initialization based on the OS and the directories that were just found to exist.
		*/
		if (Utilities.isLinux()) { completeInitializationForLinux(); }
		else if (Utilities.isWindows()) { completeInitializationForWindows(); }
		else {
			throw(new Error(
				"Your operating system isn't supported by the PTA Player.\n" +
				"\tOperating System Information: " + System.getProperty("os.name", "none")));
		}
	}
	
	protected void completeInitializationForLinux() {
		/*
		Completes initialization for Linux.
		*/
		executableString = getHomeDirectory() + "/packettracer";
	}
	
	protected void completeInitializationForWindows() {
		/*
		Completes initialization for Windows.
		*/
		executableString = getBinDirectory() + "/" + executableFullName;
	}
	
	protected File findHomeDirectory(
	String _envVarsString,
	String _specificDirsString) {
		/*
		Locates the Packet Tracer installation directory, and returns it if found.
		*/
		File home;
		
		try {
			JreInfo.soleInstance().osPath().setValue(System.getenv(pathVariable));
			JreInfo.soleInstance().osPt5Home().setValue(System.getenv("PT5HOME"));
			JreInfo.soleInstance().osPtDir().setValue(System.getenv("PTDIR"));
		}
		catch (Throwable t) { Utilities.check(t); }
		
		//See if the home directory can be found using environment variables.
		home = searchEnvironmentVariables(_envVarsString);
		if (home != null) { return(home); }
		
		//See if the home directory can be found using the list passed to this method.
		home = searchSpecifiedDirectories(_specificDirsString);
		if (home != null) { return(home); }
		
		//See if the home directory can be found by searching the path.
		home = searchPath();
		if (home != null) { return(home); }

		//Settle for the default.
		home = new File(defaultHome);
		if ((home != null) && home.exists()) { return(home); }
		
		//Give up.
		throw(new Error("Unable to find Packet Tracer installation directory."));
	}
	
	protected File searchEnvironmentVariables(
	String _listAsString) {
		/*
		Searches for PT's installation directory starting with the
		specified list of environment variables.
		*/
		String contents;
		File directory;
		String[] list;
		String name;
		
		if (_listAsString == null) { return(null); }
		list = _listAsString.split(",");
		for (int i = 0; i < list.length; i++) {
			name = list[i]; contents = System.getenv(name);
			if (contents != null) {
				try {
					directory = new File(contents);
					if (directory.exists()) { return(directory); }
				}
				catch (Throwable t) { Utilities.check(t); }
			}
		}
		return(null);
	}
	
	protected File searchSpecifiedDirectories(
	String _listAsString) {
		/*
		Searches for PT's installation directory starting with the
		specified list of possible locations.
		*/
		String directoryString;
		File directory;
		String[] items;
		
		if (_listAsString == null) { return(null); }
		items = _listAsString.split(",");
		for (int i = 0; i < items.length; i++) {
			directoryString = items[i];
			try {
				directory = new File(directoryString);
				if (directory.exists()) { return(directory); }
			}
			catch (Throwable t) { Utilities.check(t); }
		}
		return(null);
	}
	
	protected File searchPath() {
		/*
		Searches for PT's installation directory by looking through the entries in the OS' path
		variable.
		*/
		File candidate, home;
		String directoryString;
		String[] directoryStrings;
		
		if (getPath() == null) { return(null); }
		directoryStrings = getPath().split(pathSeparator);
		for (int i = 0; i < directoryStrings.length; i++) {
			directoryString = directoryStrings[i];
			try {
				candidate = new File(directoryString, executableFullName);
				if (candidate.exists()) {
					home = candidate.getParentFile().getParentFile();
					return(home);
				}
			}
			catch (Throwable t) { Utilities.check(t); }
		}
		return(null);
	}
	
	protected String getPath() {
		/*
		Returns the value of the OS' path variable.
		*/
		return(System.getenv(pathVariable));
	}
	
	protected File homeDirectory;
	protected String defaultHome;
	protected String executableFullName;
	protected String executableString;
	protected String genericOsName;
	protected String pathSeparator;
	protected String pathVariable;
	protected String saveSubDirectory;
	public static final String DEFAULT_ENV_VARS_STRING =
		"PT_FOR_PTA_PLAYER_DIR,PT_LAUNCH_DIR,PT_INSTALLED_DIR,PTDIR,PT5HOME";
	public static final String DEFAULT_SPECIFIC_DIRS_STRING = "";
}
