/*
 * Wraps a remote variable manager. Sizes come back from getInt queries keyed by the method's own
 * name. Each Variable or Pool is built by the shared IPCFactory from this object and an index, so
 * callers read a size before they fetch entries.
 */
package bellador.generated.system;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class VariableManager extends IPCObject {

	public VariableManager(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	public int getVariableSize() {
		return getInt("getVariableSize");
	}

	public Variable getVariable(int varIndex) {
		return getFactory().getVariable(this, varIndex);
	}

	public int getNumberPoolSize() {
		return getInt("getNumberPoolSize");
	}

	public int getStringPoolSize() {
		return getInt("getStringPoolSize");
	}

	public int getIpPoolSize() {
		return getInt("getIpPoolSize");
	}

	/**
	 * All three pool lookups work the same way and differ only in the factory method they call,
	 * even though each parameter is named varIndex.
	 */
	public Pool getNumberPoolAt(int varIndex) {
		return getFactory().getNumberPoolAt(this, varIndex);
	}

	public Pool getStringPoolAt(int varIndex) {
		return getFactory().getStringPoolAt(this, varIndex);
	}

	public Pool getIpPoolAt(int varIndex) {
		return getFactory().getIpPoolAt(this, varIndex);
	}

}
