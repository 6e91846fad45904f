package pse.util.general;

/**
 * Represents "exceptional" error conditions detected by a proctor application.
 * Some of the basic subclasses:
 * <ul>
 *   <li><a href="ApplicationError.XMLSyntax">XMLSyntax</a></li>
 *   <li><a href="ApplicationError.XMLSemantics">XMLSemantics</a></li>
 *   <li><a href="ApplicationError.ParameterProcessing">ParameterProcessing</a></li>
 *   <li><a href="ApplicationError.Database">Database</a></li>
 *   <li><a href="ApplicationError.Unhandled">Unhandled</a></li>
 * </ul>
 */
public abstract class ApplicationError extends Error {

    /**
     * Extends Error, not Exception, so these are unchecked. Methods need not declare them, and a
     * catch of Exception does not catch them. Because toString returns canonicalString, a printed
     * stack trace begins with the user-facing text, not the class name and message.
     */
    public ApplicationError() { super(); }
    public ApplicationError(String m) { super(m); }
    public ApplicationError(String m, Throwable t) { super(m, t); }
    public ApplicationError(Throwable t) { super(t); }

    /**
     * Obtain this error's string representation.
     */
    public abstract String canonicalString();

    /**
     * Obtain this error's html string representation.
     */
    public String htmlString() { return canonicalString(); }

    /**
     * Obtain this error's xml string representation.
     */
    public String xmlString() { return canonicalString(); }

    /**
     * Same as canonicalString()
     */
    @Override
    public String toString() { return canonicalString(); }

    /**
     * Raised by any problem having to do with launching Packet Tracer.
     */
    public static class PacketTracerLaunch extends ApplicationError {
        /**
         * Constructors are not inherited, so every subclass repeats the same four. A message or
         * cause passed here stays on getMessage and getCause, but this class's text does not show
         * it.
         */
        public PacketTracerLaunch() { super(); }
        public PacketTracerLaunch(String m) { super(m); }
        public PacketTracerLaunch(String m, Throwable t) { super(m, t); }
        public PacketTracerLaunch(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "The system was unable to launch Packet Tracer.";
        }
    }

    /**
     * Raised by any problem merely having to do with obtaining an IPC port.
     */
    public static class NoIpcPort extends ApplicationError {
        public NoIpcPort() { super(); }
        public NoIpcPort(String m) { super(m); }
        public NoIpcPort(String m, Throwable t) { super(m, t); }
        public NoIpcPort(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "The system can't find an available port for communicating with Packet Tracer."
                ;
        }
    }

    /**
     * Raised when the information needed to initialize the PKA assessment is missing.
     */
    public static class NoPka extends ApplicationError {
        public NoPka() { super(); }
        public NoPka(String m) { super(m); }
        public NoPka(String m, Throwable t) { super(m, t); }
        public NoPka(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "The system can't find the information needed to initialize the Packet Tracer assessment."
                ;
        }
    }

    /**
     * Raised by any connect timeout problem where the proctor application is unable to
     * "reach out" to the PT.
     */
    public static class PacketTracerConnectTimeOut extends ApplicationError {
        public PacketTracerConnectTimeOut() { super(); }
        public PacketTracerConnectTimeOut(String m) { super(m); }
        public PacketTracerConnectTimeOut(String m, Throwable t) { super(m, t); }
        public PacketTracerConnectTimeOut(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "The system wasn't able to set up communication with Packet Tracer in a timely manner."
                ;
        }
    }

    /**
     * Raised by any incompatibility issue with Packet Tracer version
     * issues.
     */
    public static class PacketTracerVersionProblem extends ApplicationError {
        public PacketTracerVersionProblem() { super(); }
        public PacketTracerVersionProblem(String m) { super(m); }
        public PacketTracerVersionProblem(String m, Throwable t) { super(m, t); }
        public PacketTracerVersionProblem(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "There is a problem with the version of Packet Tracer designated for use."
                ;
        }
    }

    /**
     * Raised by any application processing failure while processing
     * initialization parameters.
     */
    public static class ParameterProcessing extends ApplicationError {
        public ParameterProcessing() { super(); }
        public ParameterProcessing(String m) { super(m); }
        public ParameterProcessing(String m, Throwable t) { super(m, t); }
        public ParameterProcessing(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return "The system encountered an error processing initialization information.";
        }
    }

    /**
     * Raised by an internal failure while authenticating a request.
     */
    public static class Authentication extends ApplicationError {
        public Authentication() { super(); }
        public Authentication(String m) { super(m); }
        public Authentication(String m, Throwable t) { super(m, t); }
        public Authentication(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            // getMessage is appended as is. With the no-argument constructor it prints "null".
            // With the cause-only constructor it prints the cause's toString.
            return
                "An internal logical error occurred while attempting to authenticate the " +
                "request.\n" +
                "You may re-attempt the request, but it's probable that it will not succeed " +
                "until the error is fixed and the application restarted.\n\n" +
                "If you report this problem to application support, include the following internal error information:\n" +
                getMessage() + "\n";
        }
    }


    /**
     * Raised by any problem occurring during application initialization.
     */
    public static class SystemInitialization extends ApplicationError {
        public SystemInitialization() { super(); }
        public SystemInitialization(String m) { super(m); }
        public SystemInitialization(String m, Throwable t) { super(m, t); }
        public SystemInitialization(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "An internal logical error occurred while attempting to initialize the application.\n" +
                "The application will not function until this error is resolved and the application is restared.\n\n" +
                "Internal error information:\n" +
                getMessage() + "\n";
        }
    }

    /**
     * Raised by any problem occurring during application component initialization.
     */
    public static class ComponentInitialization extends ApplicationError {
        /**
         * Set only by the (message, component) constructor. The other three leave it null, so
         * canonicalString then reads "application component null."
         */
        protected String component;
        public ComponentInitialization() { super(); }
        /**
         * This is the only constructor that records which component failed. It has no cause
         * parameter, so a cause cannot be attached together with the component name.
         */
        public ComponentInitialization(String m, String c) { super(m); this.component = c; }
        public ComponentInitialization(String m, Throwable t) { super(m, t); }
        public ComponentInitialization(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "An internal logical error occurred while attempting to initialize the application component " + component + ".\n" +
                "The application will not function until this error is resolved and the application is restared.\n\n" +
                "Internal error information:\n" +
                getMessage() + "\n";
        }
    }

    /**
     * Raised by any PTInt failure for any reason.
     */
    public static class IpcError extends ApplicationError {
        public IpcError() { super(); }
        public IpcError(String m) { super(m); }
        public IpcError(String m, Throwable t) { super(m, t); }
        public IpcError(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "An error occurred while the system was communicating with Packet Tracer.";
        }
    }

    /**
     * Raised by any PKA encountering a version incompatibility of any sort.
     */
    public static class PkaVersion extends ApplicationError {
        public PkaVersion() { super(); }
        public PkaVersion(String m) { super(m); }
        public PkaVersion(String m, Throwable t) { super(m, t); }
        public PkaVersion(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "The system is unable to load the PKA contents because its version is incompatible with Packet Tracer's version.";
        }
    }

    /**
     * Raised by system for any unimplemented
     * condition/area/service.
     */
    public static class Unimplemented extends ApplicationError {
        public Unimplemented() { super(); }
        public Unimplemented(String m) { super(m); }
        public Unimplemented(String m, Throwable t){ super(m, t); }
        public Unimplemented(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            // This text embeds ErrorUtils.stackTrace(this) instead of getMessage, so the detail
            // shown is built from this error itself.
            return
                "An internal logical error occurred while processing the request because of " +
                "an attempted use of unimplemented functionality.\n" +
                "You may re-attempt the request, but it's probable that it will not succeed " +
                "until the error is fixed and the application restarted.\n\n" +
                "If you report this problem to application support, include the following internal " +
                "error information:\n" +
                ErrorUtils.stackTrace(this) + "\n";
        }
    }

    /**
     * Raised by internal logical errors while processing a request.
     */
    public static class System extends ApplicationError {
        /**
         * A nested class named System hides java.lang.System in this file and its nested classes.
         * Code here must write java.lang.System to reach the platform class.
         */
        public System() { super(); }
        public System(String m) { super(m); }
        public System(String m, Throwable t) { super(m, t); }
        public System(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "An internal logical error occurred while processing the request.\n" +
                "You may re-attempt the request, but it's probable that it will not succeed " +
                "until the error is fixed and the application restarted.\n\n" +
                "If you report this problem to application support, include the following internal " +
                "error information:\n" +
                getMessage() + "\n";
        }
    }

    /**
     * Raised by unforseen application processing failure
     * conditions.
     */
    public static class Unhandled extends ApplicationError {
        /**
         * This text is identical to System's. Callers can tell the two apart only by type.
         */
        public Unhandled() { super(); }
        public Unhandled(String m) { super(m); }
        public Unhandled(String m, Throwable t) { super(m, t); }
        public Unhandled(Throwable t) { super(t); }


        @Override
		public String canonicalString() {
            return
                "An internal logical error occurred while processing the request.\n" +
                "You may re-attempt the request, but it's probable that it will not succeed " +
                "until the error is fixed and the application restarted.\n\n" +
                "If you report this problem to application support, include the following internal " +
                "error information:\n" +
                getMessage() + "\n";
        }
    }

    /**
     * Raised when information about the current assessment session
     * can't be retrieved.
     */
    public static class GetSessionXml extends ApplicationError {
        public GetSessionXml() { super(); }
        public GetSessionXml(String m) { super(m); }
        public GetSessionXml(String m, Throwable t) { super(m, t); }
        public GetSessionXml(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "An error occurred while the system tried to retrieve information about your current assessment session.";
        }
    }


    /**
     * Raised when information about the assessment session
     * can't be saved.
     */
    public static class PutSessionXml extends ApplicationError {
        public PutSessionXml() { super(); }
        public PutSessionXml(String m) { super(m); }
        public PutSessionXml(String m, Throwable t) { super(m, t); }
        public PutSessionXml(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "The system encountered an error while saving information about your assessment session.";
        }
    }

    /**
     * Raised when information about the assessment session
     * can't be created.
     */
    public static class SaveXmlCreation extends ApplicationError {
        public SaveXmlCreation() { super(); }
        public SaveXmlCreation(String m) { super(m); }
        public SaveXmlCreation(String m, Throwable t) { super(m, t); }
        public SaveXmlCreation(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "The system encountered an error while creating information about your assessment session.";
        }
    }


    /**
     * Raised by an application processing failure where session xml information
     * fails to be processed because it's an error sending data to the system.
     */
    public static class SaveXmlPosting extends ApplicationError {
        public SaveXmlPosting() { super(); }
        public SaveXmlPosting(String m) { super(m); }
        public SaveXmlPosting(String m, Throwable t) { super(m, t); }
        public SaveXmlPosting(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "The system encountered an error while saving information about your assessment.";
        }
    }
    /**
     * Raised when the assessment results can't be submitted.
     */
    public static class SubmissionError extends ApplicationError {
        public SubmissionError() { super(); }
        public SubmissionError(String m) { super(m); }
        public SubmissionError(String m, Throwable t) { super(m, t); }
        public SubmissionError(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "The system encounted an error while submitting your assessment results.";
        }
    }

    
    /**
     * Raised by any problem doing actual work merely having to do with a failure
     * in writing to or reading from the system file system.
     */
    public static class FileSystem extends ApplicationError {
        public FileSystem() { super(); }
        public FileSystem(String m) { super(m); }
        public FileSystem(String m, Throwable t) { super(m, t); }
        public FileSystem(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "An error occurred while attempting to access the file system.\n" +
                "You may re-attempt the request, but it's probable that it will not succeed " +
                "until the error is fixed.\n\n" +
                "If you report this problem to application support, include the following internal " +
                "error information:\n" +
                getMessage() + "\n";
        }
    }


    /**
     * Raised by any problem doing actual work merely having to do with a failure
     * in writing to or reading from the system database.
     */
    public static class Database extends ApplicationError {
        public Database() { super(); }
        public Database(String m) { super(m); }
        public Database(String m, Throwable t) { super(m, t); }
        public Database(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            return
                "An error occurred while attempting to access the database.\n" +
                "You may re-attempt the request, but it's probable that it will not succeed " +
                "until the error is fixed.\n\n" +
                "If you report this problem to application support, include the following internal " +
                "error information:\n" +
                getMessage() + "\n";
        }
    }

    /**
     * Raised by any problem with user input.
     */
    public static class UserInput extends ApplicationError {
        public UserInput() { super(); }
        public UserInput(String m) { super(m); }
        public UserInput(String m, Throwable t) {super(m,t); }
        public UserInput(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            // The message is shown indented by one tab on its own line. A null message prints as
            // "null".
            return "User input is invalid because of the following error:\n" +
                "\t" + getMessage() + "\n";
        }
    }

    /**
     * Raised by any refusal whatsoever to allow the user to do the thing
     * they are attempting to do.
     */
    public static class UserPermission extends ApplicationError {
        public UserPermission() { super(); }
        public UserPermission(String m) { super(m); }
        public UserPermission(String m, Throwable t) {super(m,t); }
        public UserPermission(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            // The denial reason comes only from getMessage, so build this with a message.
            // Otherwise the user sees "null".
            return "The user was denied permission for the following reason:\n" +
            	"\t" + getMessage() + "\n";
        }
    }

    /**
     * Raised by application processing failure conditions where a reference to
     * xml which doesn't exist is attempted.
     */
    public static class XMLSemantics extends ApplicationError {
        public XMLSemantics() { super(); }
        public XMLSemantics(String m) { super(m); }
        public XMLSemantics(String m, Throwable t) { super(m, t); }
        public XMLSemantics(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            // The message is the only detail given. A null message prints as "null".
            return
                "Input XML is invalid because of the following semantic error:\n" +
                "\t" + getMessage() + "\n";
        }
    }

    /**
     * Raised by application processing failure conditions where incorrect syntax
     * is encountered in some xml being parsed.
     */
    public static class XMLSyntax extends ApplicationError {
        public XMLSyntax() { super(); }
        public XMLSyntax(String m) { super(m); }
        public XMLSyntax(String m, Throwable t) { super(m, t); }
        public XMLSyntax(Throwable t) { super(t); }

        @Override
        public String canonicalString() {
            // The same layout as XMLSemantics, but with "failed to parse" wording. The message
            // should carry the parser's detail.
            return
                "Input XML failed to parse because of the following syntax error:\n" +
                "\t" + getMessage() + "\n";
        }
    }

}
