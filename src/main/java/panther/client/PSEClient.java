/*
 * Shows a fixed-size window with a read-only log area and a Quit button, then serves one
 * connection at a time on TCP port 40000 while still inside the constructor. MarvelAll turns each
 * non-empty message it receives into IIP content and sends that content back when it is non-empty.
 * An empty message closes both sockets and waits for a new connection, which receives the version
 * XML again. Messages go through a LogManager to log, which writes to the window and to standard
 * output. The loop ends only when an exception escapes it, which Quit brings about by closing the
 * sockets.
 */
package panther.client;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import panther.program.MarvelAll;

public class PSEClient extends JFrame implements WindowListener,
		ActionListener, Logable
{
	static final long serialVersionUID = 1L;
	private MarvelAll marvelAll = null;
	private LogManager lm = null;
	private JTextArea output = null;

	ServerSocket MyService;
	Socket incoming;

	PSEClient()
	{
		super("PSE Client v0.0.1");

		JPanel pane = new JPanel();

		pane.setPreferredSize(new Dimension(500, 300));
		// With no layout manager, the child components need the explicit sizes and locations set
		// below: the text area is 500x270 at the top and the button is 500x30 beneath it.
		pane.setLayout(null);
		this.add(pane);

		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.addWindowListener(this);

		output = new JTextArea();
		output.setSize(500, 270);
		output.setLocation(0, 0);
		output.setEditable(false);
		output.setFont(new Font("Courier New", Font.PLAIN, 14));

		pane.add(output);

		JButton btn = new JButton("Quit");
		btn.setLocation(0, 270);
		btn.setSize(500, 30);
		btn.setActionCommand("quit");
		btn.addActionListener(this);
		pane.add(btn);

		this.pack();
		this.getSize();
		this.setVisible(true);
		this.setResizable(false);

		// create lm
		lm = new LogManager();
		lm.register(this);
		try
		{
			MyService = new ServerSocket(40000);
			// Blocks until a client connects, so main does not return from the constructor while
			// serving.
			incoming = MyService.accept();
			marvelAll = new MarvelAll();

			lm.log("PSE/Marvel Integration");

			lm.log("Please click the Display IIP button in Marvel Validate Scoring tab");

			marvelAll.sendVersion(incoming);
			lm.log("PSE version XML sent");

			boolean exit = false;
			while (!exit)
			{
				lm.log("in recieve mode..............");
				String xmlstring = marvelAll.recieve(incoming);
				// if the message is an empty message, then we assumed that
				// the connection is reseted. We will migrate to base mode
				if (xmlstring.trim().length() > 0)
				{
					String iipXMLMsg = marvelAll.getIIPHtml(xmlstring);
					if (iipXMLMsg.trim().length() > 0)
					{
						marvelAll.sendIIP(incoming, iipXMLMsg);
					}
				} else
				{
					// if size is == 0
					exit = true;
					shutdown();
					
					// restart
					MyService = new ServerSocket(40000);
					incoming = MyService.accept();
					marvelAll.sendVersion(incoming);
					// Setting exit back to false keeps the loop serving the new connection.
					exit = false;
				}
			}
		} catch (Exception e)
		{
			System.out.println(e.getMessage());
		}

	}

	public static void main(String[] args)
	{
		System.out.println("PSEClient");
		new PSEClient();
	}

	public void windowActivated(WindowEvent e)
	{
	}

	public void windowClosed(WindowEvent e)
	{
		shutdown();
	}

	public void windowClosing(WindowEvent e)
	{
	}

	public void windowDeactivated(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowOpened(WindowEvent e)
	{
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getActionCommand().equals("quit"))
		{
			shutdown();
			this.dispose();
		}
	}

	public synchronized void log(String msg)
	{
		// Each message gets a CRLF line ending in the window and is also echoed to standard
		// output.
		output.append(msg + "\r\n");
		System.out.println(msg);
	}

	public void shutdown()
	{
		try
		{
			if (MyService != null)
				MyService.close();
			// Closing the connection too ends a receive in progress, so Quit also ends the
			// server loop, and a restart does not leave the old connection open.
			if (incoming != null)
				incoming.close();
		} catch (Exception e)
		{
			// Any failure to close is rethrown as an Error, which the constructor's catch of
			// Exception does not handle.
			throw new Error("Error on shutting down ServerSocket connection");
		}
	}
}
