package bellador.ipc;

/**
 * A remote call failed: the simulator answered with an error, or the session could not carry the
 * call or its reply.
 */
public class IPCError extends Error {

	public IPCError(String message) {
		super(message);
	}

	public IPCError(String message, Throwable cause) {
		super(message, cause);
	}
}
