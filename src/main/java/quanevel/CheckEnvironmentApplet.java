/*
 * Applet that gathers facts about the browser, Java runtime, operating system and a locally
 * installed player jar, then hands them to the server. init fills the shared JreInfo singleton and
 * collects failed checks into the errors string. Nothing is sent until the button is pressed.
 * showCheckEnvironmentPage then turns the JreInfo values plus the errors into a query string and
 * sends the browser to PTEnvironmentCheck.action. Several steps catch their own failures, so a
 * missing piece is recorded as an error or an undetermined value instead of ending the report.
 */
package quanevel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.Date;
import java.util.jar.JarFile;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;

public class CheckEnvironmentApplet extends JApplet implements ActionListener
{
	protected JButton checkButton;
	/**
	 * Messages from failed checks joined by "; "; empty if no check added one.
	 */
	protected String errors = "";

	public static final String SECURITY_ACCESS_ERROR = "You didn't accept the signed jar, " +
			"so it doesn't have sufficient security access to run completely.";
	public static final String JRE_VERSION_ERROR = "Your JRE version isn't sufficient to run the PTA Player";
	public static final String NO_PT_HOME_ERROR = "Your current environment variables don't allow us to find a candidate Packet Tracer 5.2 installation directory.";
	public static final String NO_PTA_PLAYER_JAR_ERROR = "The candidate Packet Tracer 5.2 installation directory doesn't include ptaplayer.jar in its proper location.";


	public CheckEnvironmentApplet()
	{
		this.checkButton = new JButton("Check Environment");
		this.checkButton.addActionListener(this);
		this.checkButton.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		this.checkButton.setEnabled(true);
		this.getContentPane().add(this.checkButton);
		// Kept hidden until init has applied the background color.
		this.setVisible(false);
	}
	public void actionPerformed(ActionEvent e) { this.showCheckEnvironmentPage(); }
	public void init()
	{
		super.init();

		String color = this.getParameter("backgroundcolor");
		if (color != null && color.length() > 0)
		{
			try
			{
				// The parameter is a hex RGB value, e.g. "FFFFFF" gives white; a malformed value
				// is passed to Utilities.check and the default colors remain.
				Color backgroundColor = new Color(Integer.parseInt(color, 16));
				this.setBackground(backgroundColor);
				this.getContentPane().setBackground(backgroundColor);
				this.checkButton.setBackground(Color.LIGHT_GRAY);
			}
			catch (Throwable t){ Utilities.check(t); }
		}


		this.setVisible(true);
		try
		{
			JreInfo info = JreInfo.soleInstance();
			info.browserName().setValue(this.getParameter("browsername"));
			info.browserVersion().setValue(this.getParameter("browserversion"));
			info.jreVendor().setValue(System.getProperty("java.vendor"));
			info.jreVersion().setValue(System.getProperty("java.version"));
			info.osArchitecture().setValue(System.getProperty("os.arch"));
			info.osName().setValue(System.getProperty("os.name"));
			info.osVersion().setValue(System.getProperty("os.version"));
			info.serverBuild().setValue(this.getParameter("serverbuildversion"));
			info.skeletonBuild().setValue("jackrabbit011");
			info.skeletonLoadDate().setValue(new Date().toString());
			info.userAgent().setValue(this.getParameter("useragent"));

			String ptaJarName = this.getParameter("ptaplayerjar");
			String ptaJarLocation = this.getParameter("ptaplayerlocation");
			this.getParameter("workerclass");
			String skeletonJar = this.getParameter("skeletonjar");

			// The results of init are only stored here; they reach the server when the button
			// calls showCheckEnvironmentPage.
			if (!this.checkSecurityAccess()) this.addError(SECURITY_ACCESS_ERROR);
			if (!this.checkJre()) this.addError(JRE_VERSION_ERROR);
			// The skeleton jar is fetched relative to the code base only to record its size in
			// bytes.
			File skeletonFile = Utilities.downloadFile(new URL(this.getCodeBase(), skeletonJar));
			JreInfo.soleInstance().skeletonSize().setValue(String.valueOf(skeletonFile.length()));

			File ptHome = null;
			try
			{
				// A failing locator is treated like one that found nothing.
				ptHome = this.createLocator().getHomeDirectory();
			}catch (Throwable t){ Utilities.check(t); }
			if (ptHome == null)
			{
				this.addError(NO_PT_HOME_ERROR);
				JreInfo.soleInstance().ptDirectory().setValue("None Found");
			}
			else
			{
				JreInfo.soleInstance().ptDirectory().setValue(ptHome.getCanonicalPath());
			}

			// With ptHome null, java.io.File ignores the parent, so the jar path is then resolved
			// against the working directory.
			File parentDirectory = new File(ptHome, ptaJarLocation);
			File ptaJar = new File(parentDirectory, ptaJarName);
			JarFile jarFile = null;
			try
			{
				jarFile = new JarFile(ptaJar);
			}catch(Throwable t){ Utilities.check(t); }
			
			// Reported missing if the file is absent or cannot be opened as a jar.
			if (jarFile == null || !ptaJar.exists()) this.addError(NO_PTA_PLAYER_JAR_ERROR);
			if (ptaJar != null)
			{
				// For a missing file java.io.File reports a modification time of 0 and a length of
				// 0, so these fields then hold the epoch date and "0".
				JreInfo.soleInstance().ptaFileDate().setValue(new Date(ptaJar.lastModified()).toString());
				JreInfo.soleInstance().ptaSize().setValue(String.valueOf(ptaJar.length()));
			}

			if (jarFile != null)
			{
				JreInfo.soleInstance().ptaBuild().setValue(Utilities.getPantherBuildVersion(jarFile));
				// The jar is closed only after its build version has been read.
				jarFile.close();
			}
		}
		catch (Throwable t){ Utilities.check(t); }
	}
	protected void addError(String message)
	{
		// The separator goes in only between messages, e.g. two failures give "A; B".
		if (this.errors.length() > 0) this.errors = this.errors + "; ";
		this.errors = this.errors + message;
	}
	protected boolean checkJre()
	{
		// allowedjavaversions is a semicolon list of version prefixes: with "1.5;1.6", a runtime
		// reporting "1.6.0_20" passes because it starts with "1.6". A missing or blank list allows
		// any version, and an exception while checking also passes.
		String allowed = this.getParameter("allowedjavaversions");
		if (allowed == null || allowed.trim().length() == 0) return true;
		try
		{
			String[] options = allowed.split(";");
			String version = Utilities.getSpecificJavaVersion();
			boolean found = false;
			for (int i = 0; i < options.length; i++)
			{
				if (version.startsWith(options[i]))
				{
					found = true;
				}
			}
			return found;
		}
		catch (Throwable t){ Utilities.check(t); }
		return true; // Error, so let everything fly
	}
	protected boolean checkSecurityAccess()
	{
		// Required security checks, exceptions are bad
		try
		{
			// Without a security manager nothing is restricted and the check passes; otherwise any
			// denied probe throws a SecurityException, which yields false with nothing further
			// reported.
			SecurityManager manager = System.getSecurityManager();
			if (manager != null)
			{
				manager.checkPermission(new RuntimePermission("getProtectionDomain"));
				manager.checkPermission(new RuntimePermission("getFileSystemAttributes"));
				manager.checkCreateClassLoader();
				manager.checkPropertiesAccess();
			}
			return true;
		}
		catch (SecurityException f){}
		catch (Throwable t){ Utilities.check(t); }
		return false;
	}
	protected PacketTracerLocator createLocator()
	{
		String prefix = "";
		// On an operating system that is neither, the prefix stays empty and the unprefixed
		// parameter names ptenvironmentvariables and ptdirectories are read.
		if (Utilities.isLinux()) prefix = "linux";
		else if (Utilities.isWindows()) prefix = "windows";
		String vars = this.getParameter(prefix + "ptenvironmentvariables");
		String directories = this.getParameter(prefix + "ptdirectories");
		return new PacketTracerLocator(vars, directories);
	}
	protected void addPostParameter(PrintWriter writer, String name, String value)
	{
		String safe = value;
		// Separates an unknown value, written as Undetermined, from an empty or whitespace one,
		// written as --Blank--, before encoding.
		if (safe == null) safe = "Undetermined";
		else if (safe.trim().length() == 0) safe = "--Blank--";
		writer.print(name);
		writer.print("=");
		writer.print(Utilities.safeEncode(safe));
	}
	protected void addAdditionalPostParameter(PrintWriter writer, String name, String value)
	{
		// Only the first field omits the leading ampersand, so the order of calls in
		// toUrlParameterString matters.
		writer.print("&");
		this.addPostParameter(writer, name, value);
	}
	protected void showCheckEnvironmentPage()
	{
		try
		{
			// Send results
			String postData = this.toUrlParameterString(JreInfo.soleInstance);
			// ERRORS bypasses addPostParameter, so no errors gives an empty value rather than
			// --Blank--.
			postData = postData + "&ERRORS=" + Utilities.safeEncode(this.errors);
			// The data travels in the query string of a URL relative to the page's document base,
			// and showDocument makes the browser load it.
			URL url = new URL(this.getDocumentBase(), "PTEnvironmentCheck.action?" + postData);
			this.getAppletContext().showDocument(url);
		}
		catch (Throwable e)
		{
			Utilities.check(e);
		}
	}
	protected String toUrlParameterString(JreInfo info)
	{
		StringWriter postWriter = new StringWriter();
		PrintWriter writer = new PrintWriter(postWriter);
		// Fixed field order, with BROWSER_NAME first since it alone carries no leading ampersand.
		this.addPostParameter(writer, "BROWSER_NAME", info.browserName().getDynamicValue());
		this.addAdditionalPostParameter(writer, "BROWSER_VERSION", info.browserVersion().getDynamicValue());
		this.addAdditionalPostParameter(writer, "JRE_VENDOR", info.jreVendor().getDynamicValue());
		this.addAdditionalPostParameter(writer, "JRE_VERSION", info.jreVersion().getDynamicValue());
		this.addAdditionalPostParameter(writer, "OS_ARCHITECTURE", info.osArchitecture().getDynamicValue());
		this.addAdditionalPostParameter(writer, "OS_NAME", info.osName().getDynamicValue());
		this.addAdditionalPostParameter(writer, "OS_PATH", info.osPath().getDynamicValue());
		this.addAdditionalPostParameter(writer, "OS_PT5HOME", info.osPt5Home().getDynamicValue());
		this.addAdditionalPostParameter(writer, "OS_PTDIR", info.osPtDir().getDynamicValue());
		this.addAdditionalPostParameter(writer, "OS_VERSION", info.osVersion().getDynamicValue());
		this.addAdditionalPostParameter(writer, "PT_DIRECTORY", info.ptDirectory().getDynamicValue());
		this.addAdditionalPostParameter(writer, "PT_VERSION", info.ptVersion().getDynamicValue());
		this.addAdditionalPostParameter(writer, "PTA_BUILD", info.ptaBuild().getDynamicValue());

		this.addAdditionalPostParameter(writer, "PTA_FILE_DATE", info.ptaFileDate().getDynamicValue());
		this.addAdditionalPostParameter(writer, "PTA_LOAD_DATE", info.ptaLoadDate().getDynamicValue());
		this.addAdditionalPostParameter(writer, "PTA_SIZE", info.ptaSize().getDynamicValue());
		this.addAdditionalPostParameter(writer, "SERVER_BUILD", info.serverBuild().getDynamicValue());
		this.addAdditionalPostParameter(writer, "SKELETON_BUILD", info.skeletonBuild().getDynamicValue());
		this.addAdditionalPostParameter(writer, "SKELETON_LOAD_DATE", info.skeletonLoadDate().getDynamicValue());
		this.addAdditionalPostParameter(writer, "SKELETON_SIZE", info.skeletonSize().getDynamicValue());
		this.addAdditionalPostParameter(writer, "USER_AGENT", info.userAgent().getDynamicValue());
		// Flushed so every field reaches the StringWriter before it is read.
		writer.flush();
		return postWriter.toString();
	}
}
