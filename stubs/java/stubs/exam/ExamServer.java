/*
 * A plain stand-in for the exam web server, which this project talks to but does not contain. It
 * serves on loopback the actions that panther.xp.XPass calls and the pages that the applets open:
 * PTSessionGet.action answers a session's XML as the multipart entry `sessioninfo` (404 for a
 * session it does not hold), PTSessionPut.action keeps the XML posted for a session with its
 * `submitmode` header, PTReportError.action records the form posted, and PTExam, PTSubmit,
 * PTInterrupted, PTGeneralError and PTEnvironmentCheck answer a plain page that lists their
 * parameters. Opening PTExam starts a sitting: a sitting-start event, with the time used and
 * remaining of the session's last event, is added to the XML of the session its MESSAGE names.
 * The XML travels compressed and encrypted through panther.xp.XPassUtils, with the client's key,
 * so the applet keys used with it say true for both. Its arguments are the port, then optionally
 * a session id and the file of the XML to hold for it.
 */
package stubs.exam;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import panther.util.crypto.ObfuscateDecode;
import panther.util.net.MimeContent;
import panther.xp.XPassUtils;
import pse.result.Result;
import pse.result.SessionEvent;
import pse.result.SittingStart;

public class ExamServer {
    /**
     * The port the server listens on unless another is given.
     */
    public static final int DEFAULT_PORT = 8480;

    private static final String[] PAGES = {"PTExam", "PTSubmit", "PTInterrupted", "PTGeneralError", "PTEnvironmentCheck"};

    private final HttpServer server;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> submitModes = new ConcurrentHashMap<>();

    /**
     * The error reports posted, each as its form fields and the session it names.
     */
    public final List<Map<String, String>> errorReports = Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts serving on the port, or on a free one for 0.
     */
    public ExamServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/PTSessionGet.action", this::getSession);
        server.createContext("/PTSessionPut.action", this::putSession);
        server.createContext("/PTReportError.action", this::reportError);
        for (String page : PAGES) {
            server.createContext("/" + page + ".action", this::page);
        }
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String getSessionXml(String sessionId) {
        return sessions.get(sessionId);
    }

    /**
     * Holds the XML as the session's, with no submit mode yet.
     */
    public void holdSession(String sessionId, String xml) {
        sessions.put(sessionId, xml);
        submitModes.remove(sessionId);
    }

    public String getSubmitMode(String sessionId) {
        return submitModes.get(sessionId);
    }

    private void getSession(HttpExchange exchange) throws IOException {
        String xml = sessions.get(sessionId(exchange));
        if (xml == null) {
            answer(exchange, 404, "text/plain", "No such session");
            return;
        }
        byte[] separator = MimeContent.generateSeparator();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            XPassUtils.writeSessionInfo(separator, xml, body, true, true);
        } catch (Exception e) {
            throw new IOException(e);
        }
        answer(exchange, 200, MimeContent.getContentType(separator), body.toByteArray());
    }

    private void putSession(HttpExchange exchange) throws IOException {
        String sessionId = sessionId(exchange);
        String xml;
        try {
            xml = XPassUtils.readSessionInfo(exchange.getRequestHeaders().getFirst("Content-Type"),
                exchange.getRequestBody(), true, true);
        } catch (Exception e) {
            answer(exchange, 400, "text/plain", "Unreadable session info: " + e);
            return;
        }
        String mode = exchange.getRequestHeaders().getFirst("submitmode");
        sessions.put(sessionId, xml);
        submitModes.put(sessionId, mode);
        System.out.println("session " + sessionId + " put, " + mode + ", " + xml.length() + " characters");
        answer(exchange, 200, "text/plain", "");
    }

    private void reportError(HttpExchange exchange) throws IOException {
        Map<String, String> report = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        report.put("SESSION_ID", sessionId(exchange));
        errorReports.add(report);
        System.out.println("error report " + report.get("errortype") + " for session " + report.get("SESSION_ID"));
        answer(exchange, 200, "text/plain", "");
    }

    private void page(HttpExchange exchange) throws IOException {
        StringBuilder text = new StringBuilder(exchange.getHttpContext().getPath().substring(1) + "\n");
        Map<String, String> fields = fields(exchange.getRequestURI().getRawQuery());
        fields.forEach((name, value) -> text.append(name + " = " + value + "\n"));
        if (exchange.getHttpContext().getPath().equals("/PTExam.action") && fields.containsKey("MESSAGE")) {
            try {
                startSitting(ObfuscateDecode.decode(fields.get("MESSAGE")).get(0));
            } catch (Exception e) {
                answer(exchange, 400, "text/plain", "No sitting started: " + e);
                return;
            }
        }
        answer(exchange, 200, "text/plain; charset=utf-8", text.toString());
    }

    private void startSitting(String sessionId) throws Exception {
        Result result = new Result();
        result.read("Session " + sessionId, sessions.get(sessionId));
        SessionEvent last = result.getSession().getLastEvent();
        SittingStart start = new SittingStart();
        start.setServerTime();
        start.setTimeUsed(last.getTimeUsed());
        start.setTimeRemaining(last.getTimeRemaining());
        result.getSession().addEvent(start);
        sessions.put(sessionId, result.toXmlStringWithDocType());
        System.out.println("session " + sessionId + " sitting started, " + last.getTimeRemaining() + " ms remaining");
    }

    private static String sessionId(HttpExchange exchange) {
        return String.valueOf(fields(exchange.getRequestURI().getRawQuery()).get("SESSION_ID"));
    }

    /**
     * The fields of a query or form body, decoded.
     */
    public static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String type, String text) throws IOException {
        answer(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        ExamServer server = new ExamServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        if (args.length > 2) {
            server.holdSession(args[1], Files.readString(Paths.get(args[2])));
        }
        System.out.println("exam server on http://localhost:" + server.getPort() + "/");
    }
}
