package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * The ACL class.
 */
public class ACL extends IPCObject {
    
    /**
     * Constructor.
     * @param factory the IPC factory.
     * @param session the PacketTracer session.
     * @param ltv the IPC message LTV.
     */
    public ACL(IPCFactory factory, PacketTracerSession session, IPCMessageLTV ltv) {
        super(factory, session, ltv);
    }
    
    /**
     * Add a statement to this ACL.
     * @param statement the statement to add.
     * @return true if the statement was added.
     */
    public boolean addStatement(String statement) {
        // The result is the remote reply; this method adds no check of its own on the statement
        // text.
        return getBool("addStatement", statement);
    }
    
    /**
     * Remove the provided statement from this ACL.
     * @param statement the statement to remove.
     * @return true if the statement was removed.
     */
    public boolean removeStatement(String statement) {
        return getBool("removeStatement", statement);
    }
    
    /**
     * Return the statement at the provided index.
     * @param index the statement index.
     * @return the ACL statement.
     */
    public ACLStatement getStatementAt(int index) {
        // The reply is cast to ACLStatement, so a reply of any other type throws
        // ClassCastException. The index is passed on without a range check here.
        return (ACLStatement) getObject("getStatementAt", index);
    }
    
    /**
     * Return the number of statements in this ACL.
     * @return statement count.
     */
    public int getStatementCount() {
        return getInt("getStatementCount");
    }
    
    /**
     * Add a remark to this ACL.
     * @param remark the remark to add.
     */
    public void addRemark(String remark) {
        // Unlike addStatement, nothing is returned, so a rejected remark cannot be detected from
        // this call.
        send("addRemark", remark);
    }
    
    /**
     * Return the remark at the provided index.
     * @param index the remark index.
     * @return the remark.
     */
    public String getRemark(int index) {
        // Bound this index with getRemarkCount, not getStatementCount.
        return (String) getObject("getRemark", index);
    }
    
    /**
     * Return the number of remarks in this ACL.
     * @return remark count.
     */
    public int getRemarkCount() {
        return getInt("getRemarkCount");
    }
    
    /**
     * Return the number of commands for this ACL.
     * @return the number of commands.
     */
    public int getCommandCount() {
        return getInt("getCommandCount");
    }
    
    /**
     * Return one of the commands for this ACL.
     * @param i the command index.
     * @return the command.
     */
    public String getCommandAt(int i) {
        // Commands have their own count in getCommandCount; bound i by that, not by the statement
        // or remark counts.
        return (String) getObject("getCommandAt", i);
    }
    
    /**
     * Returns true if this list is an extended list; false for a standard list.
     * @return true if this list is an extended list; false for a standard list.
     */
    public boolean isExtended() {
        return getBool("isExtended");
    }
    
    /**
     * Access to properties.
     * @return id property.
     */
    public String getAclId() {
        return (String) getObject("getAclId");
    }
}
