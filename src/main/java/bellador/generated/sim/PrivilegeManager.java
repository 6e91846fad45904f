package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;
import apicore.util.Pair;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;

/**
 * Methods of PrivilegeManager
 * <br><br>
 * <b>&nbsp;&nbsp;addCommand</b>
 * <pre>
 * 	@param  	commandMode				.. private mode (exec, config...)
 * 	@param  	commandName				.. command name
 * 	@param  	commandNegated				.. negated?
 * 	@param  	privilege				command's privilege
 *  @return 	bool					true if created successfully
 * </pre>
 * <b>&nbsp;&nbsp;removeCommand</b>
 * <pre>
 * 	@param  	commandMode				.. private mode (exec, config...)
 * 	@param  	commandName				.. command name
 *  @return 	bool					true if removed successfully
 * </pre>
 * <b>&nbsp;&nbsp;getModeCount</b>
 * <pre>
 *  @return 	int					number of modes for which privileged are set
 * </pre>
 * <b>&nbsp;&nbsp;getModeAt</b>
 * <pre>
 * 	@param  	commandMode				.. private mode (exec, config..)
 *  @return 	string
 * </pre>
 * <b>&nbsp;&nbsp;getCommandForModeCount</b>
 * <pre>
 * 	@param  	commandMode				.. private mode (exec, config..)
 *  @return 	int					number of commands in given private mode for which privileged are set
 * </pre>
 * <b>&nbsp;&nbsp;getCommandForModeAt</b>
 * <pre>
 * 	@param  	commandMode				.. private mode (exec, config..)
 * 	@param  	index					index
 *  @return 	pair					command and it's privilege
 * </pre>
 * <b>&nbsp;&nbsp;getCommandForMode</b>
 * <pre>
 * 	@param  	commandMode				.. private mode (exec, config..)
 * 	@param  	commandName				.. name of command
 *  @return 	pair					name of command and it's privileged
 * </pre>
 * <b>&nbsp;&nbsp;isCommandAdded</b>
 * <pre>
 * 	@param  	commandName				.. command name
 *  @return 	bool					true if command was added
 * </pre>
 *
 */
public class PrivilegeManager extends Process
{
    /**
     * All three arguments go to Process unchanged, and this class keeps no fields. Every call
     * below passes its own string literal, so renaming a Java method leaves the call name
     * unchanged.
     */
    public PrivilegeManager(IPCFactory factory, PacketTracerSession ptmpSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptmpSession, accessMessage);
    }

    /**
     * Arguments are sent in this order: mode, name, negated flag, privilege. The privilege is a
     * plain int with no range check on this side.
     */
    public boolean addCommand(String commandMode, String commandName, boolean commandNegated, int privilege)
    {
        return getBool("addCommand", commandMode, commandName, commandNegated, privilege);
    }

    public boolean removeCommand(String commandMode, String commandName)
    {
        return getBool("removeCommand", commandMode, commandName);
    }

    public int getModeCount()
    {
        return getInt("getModeCount");
    }

    /**
     * Despite its name, the parameter is an int position here, not a mode string. The reply is
     * cast to String.
     */
    public String getModeAt(int commandMode)
    {
        return (String) getObject("getModeAt", commandMode);
    }

    public int getCommandForModeCount(String commandMode)
    {
        return getInt("getCommandForModeCount", commandMode);
    }

    /**
     * The reply arrives as a raw Pair, and each element is cast into a typed Pair. An element of
     * another type throws ClassCastException here.
     */
    public Pair<String, CommandPrivilege> getCommandForModeAt(String commandMode, int index)
    {
        Pair command = (Pair) getObject("getCommandForModeAt", commandMode, index);
        return new Pair<>((String) command.getFirst(), (CommandPrivilege) command.getSecond());
    }

    /**
     * Same unwrapping as getCommandForModeAt, but keyed by command name instead of index.
     */
    public Pair<String, CommandPrivilege> getCommandForMode(String commandMode, String commandName)
    {
        Pair command = (Pair) getObject("getCommandForMode", commandMode, commandName);
        return new Pair<>((String) command.getFirst(), (CommandPrivilege) command.getSecond());
    }

    /**
     * Only the command name is sent, with no mode.
     */
    public boolean isCommandAdded(String commandName)
    {
        return getBool("isCommandAdded", commandName);
    }
}
