package bellador.ipc;

import apicore.message.LTV;
import apicore.ptmp.EncodedBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * An IPC message: a chain of calls. The first call is made on the root object and each later call
 * on the result of the one before; the reply carries the result of the last.
 */
public class IPCMessageLTV extends LTV {

	protected List<IPCCall> calls = new ArrayList<IPCCall>();

	public IPCMessageLTV() {
		super(IPC_MESSAGE, null);
	}

	public void addCall(IPCCall call) {
		calls.add(call);
	}

	/**
	 * Append the calls of another message, in order. A null message adds nothing.
	 */
	public void addCalls(IPCMessageLTV other) {
		if (other != null)
			calls.addAll(other.calls);
	}

	/**
	 * Encode the number of calls, then each call.
	 */
	@Override
	protected void encodeValue(EncodedBuffer buf) {
		buf.putInt(calls.size());
		for (IPCCall call : calls)
			call.encode(buf);
	}
}
