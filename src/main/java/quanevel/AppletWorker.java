/*
 * Contract for objects driven through a DelegatorApplet's lifecycle and action events, reporting
 * build version and load date.
 */
package quanevel;

import java.awt.event.ActionListener;
import java.util.Date;

public interface AppletWorker extends ActionListener
{
	void setApplet(DelegatorApplet applet);
	void instanceCreation();
	void init();
	void start();
	void stop();
	void destroy();
	String getBuildVersion();
	Date getLoadDate();
}
