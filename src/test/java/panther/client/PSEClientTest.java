/*
 * Runs a PSEClient on its own thread and talks to it on port 40000 through GradeClient, covering
 * one full connection and a quit. The server sends its version first, answers each grade request
 * with a scored report and takes an empty message as the end of the connection, after which a new
 * connection is accepted. Clicking the window's quit button then ends the thread and disposes the
 * window. The output files named in the finally block are deleted from the working directory even
 * when an assertion fails.
 */
package panther.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import panther.GradeClient;

class PSEClientTest {

    @Test
    void answersRequestsRelistensAndQuits() throws Exception {
        String request = new String(getClass().getResourceAsStream("/panther/program/grade-request.xml").readAllBytes(),
                StandardCharsets.UTF_8);
        // The constructor does not return until quit, so it runs on a thread the test can join.
        Thread server = new Thread(PSEClient::new);
        server.start();
        try {
            try (GradeClient client = GradeClient.connect()) {
                assertEquals(GradeClient.VERSION, client.read());
                client.send(request);
                // The request scores 13; raising one value from 3 to 5 gives 15, so the score
                // follows the request's values.
                assertTrue(client.read().contains("Total Earned Points = 13"));
                client.send(request.replace("value=\"3\"", "value=\"5\""));
                assertTrue(client.read().contains("Total Earned Points = 15"));
                client.send("");
                // The server closes this connection once its listening socket is closed, so the next
                // connection reaches the new one.
                assertEquals("", client.read());
            }
            try (GradeClient client = GradeClient.connect()) {
                assertEquals(GradeClient.VERSION, client.read());
                PSEClient window = null;
                // Frames from earlier runs may remain but are not displayable, so the live window
                // is the displayable PSEClient.
                for (Frame frame : Frame.getFrames()) {
                    if (frame instanceof PSEClient && frame.isDisplayable()) window = (PSEClient) frame;
                }
                assertEquals("PSE Client v0.0.1", window.getTitle());
                // The quit button is the second component of the first panel in the content pane.
                JButton quit = (JButton) ((JPanel) window.getContentPane().getComponent(0)).getComponent(1);
                // Clicked on the event thread and waited for, then the server thread gets up to
                // ten seconds to end.
                SwingUtilities.invokeAndWait(quit::doClick);
                server.join(10000);
                assertFalse(server.isAlive());
                assertFalse(window.isDisplayable());
                // Quitting also closes the open connection, which reads as end of stream.
                assertEquals("", client.read());
            }
        } finally {
            for (String name : new String[] {"responseOutputFile.xml", "scoresOutputFile.xml", "iipOutputFile.html"}) {
                new File(name).delete();
            }
        }
    }
}
