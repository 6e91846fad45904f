package panther;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The authoring tool's side of port 40000: messages end with a 0 byte.
 */
public class GradeClient implements AutoCloseable {

    public static final String VERSION =
            "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?><version front-end=\"0.0.1\" pse=\"1.0\"/>";

    private final Socket socket;

    private GradeClient(Socket socket) {
        this.socket = socket;
    }

    /**
     * Connects to port 40000 once a server listens there, within ten seconds.
     */
    public static GradeClient connect() throws Exception {
        for (int i = 0;; i++) {
            try {
                return new GradeClient(new Socket("127.0.0.1", 40000));
            } catch (ConnectException e) {
                if (i == 100) throw e;
                Thread.sleep(100);
            }
        }
    }

    /**
     * The next message, up to a 0 byte or the end of the stream.
     */
    public String read() throws IOException {
        InputStream in = socket.getInputStream();
        StringBuilder message = new StringBuilder();
        for (int b = in.read(); b > 0; b = in.read()) message.append((char) b);
        return message.toString();
    }

    public void send(String message) throws IOException {
        socket.getOutputStream().write((message + "\0").getBytes(StandardCharsets.UTF_8));
    }

    public void close() throws IOException {
        socket.close();
    }
}
