/*
 * Proxy type with no methods of its own; it extends IPCObject directly instead of Process, so only
 * IPCObject's calls apply.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of SignatureCategory
 * <br><br>
 *
 */
public class SignatureCategory extends IPCObject
{
    public SignatureCategory(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }
}
