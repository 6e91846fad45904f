package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.generated.enums.SimFilePermission;
import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of SimFile
 * <br><br>
 * <b>&nbsp;&nbsp;getName</b>
 * <pre>
 *  @return 	string					name including extension, without path
 * </pre>
 * <b>&nbsp;&nbsp;getPermission</b>
 * <pre>
 *  @return 	SimFilePermission					linux-like permissions
 * </pre>
 * <b>&nbsp;&nbsp;isExecutable</b>
 * <pre>
 *  @return 	bool					is file executable?
 * </pre>
 * <b>&nbsp;&nbsp;isWritable</b>
 * <pre>
 *  @return 	bool					is file writable?
 * </pre>
 * <b>&nbsp;&nbsp;isReadable</b>
 * <pre>
 *  @return 	bool					is file readable?
 * </pre>
 * <b>&nbsp;&nbsp;getSize</b>
 * <pre>
 *  @return 	int					size
 * </pre>
 *
 */
public class SimFile extends IPCObject
{
    public SimFile(IPCFactory ipcFactory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(ipcFactory, ptmpSession, accessMessage);
    }

    public String getName()
    {
        return (String) getObject("getName");
    }

    /**
     * The reply int is mapped through SimFilePermission.fromIntValue. The three is-calls below are
     * separate queries.
     */
    public SimFilePermission getPermission()
    {
        return SimFilePermission.fromIntValue(getInt("getPermission"));
    }

    public boolean isExecutable()
    {
        return getBool("isExecutable");
    }

    public boolean isWritable()
    {
        return getBool("isWritable");
    }

    public boolean isReadable()
    {
        return getBool("isReadable");
    }

    /**
     * Size is an int, so values above 2147483647 cannot be represented.
     */
    public int getSize()
    {
        return getInt("getSize");
    }
}
