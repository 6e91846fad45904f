package panther.xp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JApplet;

import panther.util.crypto.ObfuscateDecode;
import panther.util.crypto.ObfuscateEncode;
import panther.util.general.Constants;
import panther.util.net.MimeContent;

import pse.util.general.ApplicationError;
import pse.util.general.ThreadUtils;
import pse.util.general.Utilities;

/**
 * Represents communication with the XPass server.
 *
 */
public class XPass {

    protected JApplet applet;

    // Constant locations in the objects parsed out of appKey:
    protected String serverHostAndPort;
    protected String sessionId;
    protected String userId;
    protected String examId;
    protected String scenarioId;
    protected String activityId;
    protected String timeLimitString;

    protected boolean useCompression;
    protected boolean useEncryption;

    // URLs built from the applet key
    protected URL autoSaveURL;
    protected URL examURL;
    protected URL generalErrorURL;
    protected URL getSessionURL;
    protected URL interruptedURL;
    protected URL noPacketTracerURL;
    protected URL ptaMissingURL;
    protected URL putSessionURL;

    protected URL reportErrorURL;
    protected URL saveURL;
    protected URL submitURL;
    protected URL unscorableURL;


    // The time allowed for this assessment, in milliseconds.
    protected long timeAllowedTotal;

    /**
     * The time of the last successful access to the XPass server, reported via {@link java.lang.System#currentTimeMillis()}.
     */
    protected long lastSuccessfulAccess = -1;

    /**
     * The time of the last unsuccessful access to the XPass server, reported via {@link java.lang.System#currentTimeMillis()}.
     */
    protected long lastUnsuccessfulAccess = -1;

    /**
     * True if the XPass server is accessible.
     */
    protected boolean isUp = true;

    /**
     * Initializes the XPass instance, given the applet setup string.
     *
     * @param applet the applet
     * @param appKey the encoded applet key
     */
    public void initialize(JApplet applet, String appKey) {
        this.applet = applet;

        if (appKey == null) {
            throw new ApplicationError.ParameterProcessing("XPass initialization message is null");
        }

        // Fill in the fields we get from parsing out the applet parameter.
        List plist = null;
        try {
            plist = ObfuscateDecode.decode(appKey);
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error breaking down applet key");
        }

        int expectedSize = Constants.APPLET_KEY_SIZE;
        if (plist.size() != expectedSize) {
            throw new ApplicationError.ParameterProcessing(Constants.fillIn("Applet key size mismatch: size is FOO1, should be FOO2", plist.size(), expectedSize));
        }
        serverHostAndPort = (String) plist.get(0);
        sessionId = (String) plist.get(1);
        userId = (String) plist.get(2);
        scenarioId = (String) plist.get(5);
        activityId = (String) plist.get(6);
        timeLimitString = (String) plist.get(7);
        examId  = (String) plist.get(8);
        useCompression = Boolean.parseBoolean((String) plist.get(9));
        useEncryption = Boolean.parseBoolean((String) plist.get(10));

        // Generate the autoSave URL.
        try {
            autoSaveURL = new URL(Constants.fillInUrl("http://FOO1/PTAutoSave.action?SESSION_ID=FOO2&AUTOSAVE=FOO3", serverHostAndPort, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building auto-save URL", ex);
        }

        // Generate the exam version URL.
        try {
            List params = new ArrayList();
            params.add(sessionId);
            String encodedMessage = ObfuscateEncode.encode(params);
            examURL = new URL(Constants.fillInUrl("http://FOO1/PTExam.action?MESSAGE=FOO2", serverHostAndPort, encodedMessage));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building assessment URL", ex);
        }


        // Generate the "generalError" URL.
        try {
            generalErrorURL = new URL(Constants.fillInUrl("http://FOO1/PTGeneralError.action?SESSION_ID=FOO2", serverHostAndPort, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building general error URL", ex);
        }

        // Generate the get session URL.
        try {
            getSessionURL = new URL(Constants.fillInUrl("http://FOO1/PTSessionGet.action?SESSION_ID=FOO2", serverHostAndPort, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building get session URL", ex);
        }

        // Generate the interrupted URL.
        try {
            interruptedURL = new URL(Constants.fillInUrl("http://FOO1/PTInterrupted.action?SESSION_ID=FOO2", serverHostAndPort, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building interrupted URL", ex);
        }

        // Generate the no Packet Tracer set-up URL.
        try {
            noPacketTracerURL = new URL(Constants.fillInUrl("http://FOO1/PTGeneralError.action?errortype=nopackettracer&SESSION_ID=FOO2", serverHostAndPort, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building PTA missing URL", ex);
        }

        // Generate the Packet Tracer activity missing URL.
        try {
            ptaMissingURL = new URL(Constants.fillInUrl("http://FOO1/PTGeneralError.action?errortype=ptamissing&SESSION_ID=FOO2", serverHostAndPort, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building PTA missing URL", ex);
        }

        // Generate the put session URL.
        try {
            putSessionURL = new URL(Constants.fillInUrl("http://FOO1/PTSessionPut.action?SESSION_ID=FOO2", serverHostAndPort, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building put session URL", ex);
        }

        // Generate the report error URL.. this is just like the other, but for
        // errors occurring as we are talking to the servlets we need.
        try {
            reportErrorURL = new URL(Constants.fillInUrl("http://FOO1/PTReportError.action?SESSION_ID=FOO2", serverHostAndPort, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building report error URL", ex);
        }

        // Generate the store URL.
        try {
            saveURL = new URL(Constants.fillInUrl("http://FOO1/PTSave.action?user_id=FOO2&password=FOO3&ACTIVITY_ID=FOO4&SESSION_ID=FOO5", serverHostAndPort, userId, userId, activityId, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building store URL", ex);
        }

        // Generate the submit URL.
        try {
            submitURL = new URL(Constants.fillInUrl("http://FOO1/PTSubmit.action?SESSION_ID=FOO2", serverHostAndPort, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building submission URL", ex);
        }

        // Generate the unscorable URL.
        try {
            unscorableURL = new URL(Constants.fillInUrl("http://FOO1/PTGeneralError.action?errortype=packettracerscoring&SESSION_ID=FOO2", serverHostAndPort, sessionId));
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing("Error building unscorable URL", ex);
        }

        timeAllowedTotal = 0;
        try {
            timeAllowedTotal = Long.parseLong(timeLimitString);
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);
            throw new ApplicationError.ParameterProcessing(Constants.fillIn("Unable to parse time allowed string: <FOO1>", timeLimitString));
        }
    }

    /**
     * Gets the time allowed.
     *
     * @return the time allowed
     */
    public long getTimeAllowed() {
        return timeAllowedTotal;
    }

    /**
     * Gets the auto-save delay.
     *
     * @return the auto-save delay
     */
    public long getAutoSaveDelay() {
        // Five minutes, in milliseconds.
        return Constants.AUTO_SAVE_DELAY;
    }


    /**
     * Checks the given server.
     *
     * @return true only if everything was okay
     */
    public boolean checkServer() {
        try {
            // Try access to the session retrieval service.  We use
            // getSessionURL rather than putSessionURL because it's easier
            // to send a GET request than to fill in and send a POST request.
            new URL("http://" + serverHostAndPort + "/check100.html");
            HttpURLConnection huc = (HttpURLConnection) getSessionURL.openConnection();
            huc.setRequestMethod("GET");
            huc.connect();

            // Get the response code to see if we've got a problem.
            int responseCode = huc.getResponseCode();
            if (responseCode == 200) {
                InputStream inputStream = huc.getInputStream();
                Utilities.read(inputStream);
                huc.getInputStream().close();
            }

            // Both 404 and 200 count as the server being reachable.
            return (responseCode == 404) || (responseCode == 200);

        } catch (Throwable ex) {
            Utilities.checkSwallow(ex);
            return false;
        }
    }

    /**
     * Reestablishes the connection with the servers, if they aren't up.
     *
     * @return true if we have a good status
     */
    public boolean reestablish() {
        if (checkServer()) {
            markAsUp();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Attempts to reestablish a relationship with the XPass servers within a given amount of time, checking periodically.  This should only be done within a thread other than the event loop
     * thread.
     *
     * @param timeToHang     the length of time to hang around trying to reestablish a connection
     * @param timeBetweenRetries the amount of time between retries
     * @return true iff a reconnection to the XPass server succeeds within a certain number of milliseconds
     */
    public boolean reestablish(long timeToHang, long timeBetweenRetries) {
        // Worst-case timeouts:
        long start = System.currentTimeMillis();
        long end = start;
        while (end <= start + timeToHang) {
            if (reestablish()) {
                return true;
            }
            ThreadUtils.guaranteedSleep(timeBetweenRetries);

            // Reset our timeout.
            end = System.currentTimeMillis();
        }
        return false;
    }

    /**
     * Checks if the server is currently up.
     *
     * @return true iff the server appears up
     */
    public boolean isUp() {
        return isUp;
    }

    /**
     * Quick check of status.
     *
     * @throws XPassUnavailableException if the server seems down
     */
    protected void checkStatus() throws XPassUnavailableException {
        // Quick status check.
        if (!isUp()) {
            if (checkServer()) {
                markAsUp();
            } else {
                throw new XPassUnavailableException("XPass server is still down");
            }
        }
    }

    /**
     * Make a connection.
     *
     * @param huc the connection
     * @param url the URL being requested
     * @throws XPassUnavailableException if there is a problem
     */
    protected void makeConnection(HttpURLConnection huc, URL url) throws XPassUnavailableException {
        // actually make the connection
        try {
            huc.connect();
            // A kept-alive connection is reused without a word to the server, so the request goes
            // out here, where a server that is down shows.
            huc.getResponseCode();
            markAsUp();
        } catch (SocketTimeoutException ex) {
            // Possible that the server is down.
            markAsDown();
            throw new XPassUnavailableException("Socket timed out during request to " + url, ex);
        } catch (IOException ex) {
            // Possible that the server is down.
            markAsDown();
            throw new XPassUnavailableException("IO Exception during request to " + url, ex);
        }
    }

    /**
     * Marks the server as down, setting the flags, and timeout.
     */
    protected void markAsDown() {
        isUp = false;
        lastUnsuccessfulAccess = System.currentTimeMillis();
    }

    /**
     * Marks the server as being up.
     */
    protected void markAsUp() {
        isUp = true;
        lastSuccessfulAccess = System.currentTimeMillis();
    }

    /**
     * Gets the session XML from the server, returning it as a string.
     *
     * @return the session XML
     * @throws XPassUnavailableException if the XPass server is unavailable
     */
    public String getSessionXml() throws XPassUnavailableException, Exception {
        // make sure the server is up
        checkStatus();
        try {
            HttpURLConnection huc = (HttpURLConnection) getSessionURL.openConnection();
            huc.setRequestMethod("GET");

            // Actually make the connection.
            makeConnection(huc, getSessionURL);

            // Extract the session information, optionally decrypting and
            // decompressing.
            return XPassUtils.readSessionInfo(huc.getContentType(), huc.getInputStream(), useCompression, useEncryption);

        } catch (XPassUnavailableException ex) {
            throw ex;
        } catch (Throwable ex) {
            Utilities.checkIgnore(ex);

            // Couldn't do anything with this.
            throw new ApplicationError.GetSessionXml(ex);
        }
    }

    /**
     * Puts the session XML, given a string representing it.
     *
     * @param autoSaveXml the XML for autosave
     * @throws XPassUnavailableException if the XPass server is unavailable
     */
    public void putAutoSaveXml(String autoSaveXml) throws XPassUnavailableException, Exception {
        // Auto-save session info has additional mode, the submitMode is "Autosave".
        putSessionXml(autoSaveXml, "Autosave");
    }


    /**
     * Puts the session XML, given a string representing it.
     *
     * @param sessionXml the actual session XML
     * @throws XPassUnavailableException if the XPass server is unavailable
     */
    public void putResultXml(String sessionXml) throws XPassUnavailableException, Exception {
        putSessionXml(sessionXml, "Result");
    }

    /**
     * Puts the session XML and submits it as unscorable.
     *
     * @param sessionXml the actual session XML
     * @throws XPassUnavailableException if the XPass server is unavailable
     */
    public void putUnscorableXml(String sessionXml) throws XPassUnavailableException, Exception {
        putSessionXml(sessionXml, "Unscorable");
    }

    /**
     * Puts the session XML, given a string representing it.
     *
     * @param sessionXml the actual session XML
     * @param submitMode the mode for the transmission
     * @throws XPassUnavailableException if the XPass server is unavailable
     */
    protected void putSessionXml(String sessionXml, String submitMode) throws XPassUnavailableException, Exception {
        // Make sure the server is up.
        checkStatus();

        // Generate the separator.
        byte[] separator = MimeContent.generateSeparator();

        // Open the connection.
        HttpURLConnection huc = (HttpURLConnection) putSessionURL.openConnection();

        // These prefs have to be set before the connect() below.
        huc.setRequestMethod("POST");
        huc.addRequestProperty("submitmode", submitMode);
        huc.addRequestProperty("content-type", MimeContent.getContentType(separator));
        huc.setDoOutput(true);

        try {
            // Write the save info, optionally encrypting, and optionally
            // compressing.
            XPassUtils.writeSessionInfo(separator, sessionXml, huc.getOutputStream(), useCompression, useEncryption);
            huc.getOutputStream().flush();
        } catch (IOException ex) {
            // Possible that the server is down.
            markAsDown();
            throw new XPassUnavailableException("Unable to write session XML to XPass", ex);
        }

        // Actually make the connection.
        makeConnection(huc, putSessionURL);

        InputStream inputStream = huc.getInputStream();
        Utilities.read(inputStream);
        huc.getInputStream().close();
    }


    // ------------------------------------------------------
    // Accessors for the various URLs we store.
    // ------------------------------------------------------

    /**
     * Gets the exam URL.
     *
     * @return the URL
     */
    public URL getExamURL() {
        return examURL;
    }

    /**
     * Gets the general error URL.
     *
     * @param url the URL of the applet
     * @return the URL
     */
    public URL getGeneralErrorURL(URL url) {
        if (generalErrorURL != null) {
            return generalErrorURL;
        }
        try {
            return new URL(url, "PTGeneralError.action");
        } catch (Throwable ex) {
            Utilities.check(ex);
            return null;
        }
    }

    /**
     * Gets the general error URL, with a specified error type, using the session-specific version if possible.
     *
     * @param url       the base URL
     * @param errorType the error type to use
     * @param throwable a Throwable, if one has been thrown to trigger this
     * @return the error URL
     */
    public URL getGeneralErrorURL(URL url, String errorType, Throwable throwable) {
        try {
            String message = (throwable == null) ? "" : throwable.getMessage();
            // This will be null if we couldn't initialize the XPass object.
            if ((serverHostAndPort == null) || (sessionId == null)) {
                return new URL(url, Constants.fillInUrl("PTGeneralError.action?errortype=FOO1&throwablemessage=FOO2", errorType, message));
            } else {
                // Otherwise, use the session-specific version.
                return new URL(Constants.fillInUrl("http://FOO1/PTGeneralError.action?SESSION_ID=FOO2&errortype=FOO3&throwablemessage=FOO4", serverHostAndPort, sessionId, errorType, message));
            }
        } catch (Throwable ex) {
            Utilities.check(ex);
            return generalErrorURL;
        }
    }

    /**
     * Gets the interrupted URL.
     *
     * @return the URL
     */
    public URL getInterruptedURL() {
        return interruptedURL;
    }

    /**
     * Gets the no-Packet Tracer URL.
     *
     * @return the URL
     */
    public URL getNoPacketTracerURL() {
        return noPacketTracerURL;
    }

    /**
     * Gets the PTA missing URL.
     *
     * @return the URL
     */
    public URL getPtaMissingURL(String ptaName, String ptaLocation) {
        try {
            return new URL(Constants.fillInUrl("http://FOO1/PTGeneralError.action?errortype=ptamissing&SESSION_ID=FOO2&name=FOO3&location=FOO4", serverHostAndPort, sessionId, ptaName, ptaLocation));
        } catch (Throwable ex) {
            Utilities.check(ex);
            return ptaMissingURL;
        }
    }

    /**
     * Gets the submit URL.
     *
     * @return the URL
     */
    public URL getSubmitURL() {
        return submitURL;
    }

    /**
     * Gets the unscorable URL.
     *
     * @return the URL
     */
    public URL getUnscorableURL() {
        return unscorableURL;
    }

    /**
     * Returns a unique identifier for the assessment associated with the current session.
     *
     * @return the activity marker
     */
    public String getUniqueUserAssessmentMarker() {
        return sessionId;
    }


    /**
     * Reports an error.   Posts the captured Java console output to the report error URL, along with the error type and exception details.
     *
     * @param url       the base URL
     * @param errorType the error type to report
     * @param ex        a possible exception
     * @throws XPassUnavailableException is the XPass server is unavailable
     */
    public void reportGeneralError(URL url, String errorType, Throwable ex) throws XPassUnavailableException {

        // Quick status check.
        checkStatus();
        try {

            if (reportErrorURL == null) {
                reportErrorURL = new URL(url, "PTReportError.action");
            }
            HttpURLConnection huc = (HttpURLConnection) reportErrorURL.openConnection();
            huc.setRequestMethod("POST");
            huc.setDoOutput(true);

            try {
                PrintWriter pw = new PrintWriter(new OutputStreamWriter(huc.getOutputStream()));

                // Add the information (as POST variables) which we have.
                // Regardless of what's in there, start with the error
                // type.
                addPostParameter(pw, "errortype", errorType);

                // Add the exception details, if any.
                if (ex != null) {
                    addAdditionalPostParameter(pw, "throwablemessage", ex.getMessage());
                    addAdditionalPostParameter(pw, "throwablestacktrace", Utilities.stackTrace(ex));
                }

                addAdditionalPostParameter(pw, "javaconsole", Utilities.buffer.toString());
                pw.flush();

            } catch (IOException ex2) {
                // Possible that the server is down.
                markAsDown();
                throw new XPassUnavailableException("Unable to write session XML to XPass", ex2);
            }

            // Actually make the connection.
            makeConnection(huc, reportErrorURL);

            InputStream inputStream = huc.getInputStream();
            Utilities.read(inputStream);
            huc.getInputStream().close();

        } catch (XPassUnavailableException ex2) {
            throw ex2;
        } catch (Throwable ex2) {
            Utilities.checkIgnore(ex2);
            throw new Error("Unable to continue processing", ex2);
        }
    }

    /**
     * Convenience function to add a "post parameter"
     *
     * @param pw    the writer
     * @param field the field name
     * @param value the value for the field
     */
    protected void addPostParameter(PrintWriter pw, String field, String value) {
        pw.print(field);
        pw.print("=");
        pw.print(Utilities.safeUrlEncode(value));
    }

    /**
     * Convenience function to add a "post parameter".
     *
     * @param pw    the writer
     * @param field the field name
     * @param value the value for the field
     */
    protected void addAdditionalPostParameter(PrintWriter pw, String field, String value) {
        pw.print("&");
        addPostParameter(pw, field, value);
    }
}
