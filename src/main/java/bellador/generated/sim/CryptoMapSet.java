/*
 * Wraps a remote crypto map set whose sequences are addressed either by list position or by
 * sequence number. Plain values travel through send, getInt and getBool, while child objects come
 * from the shared factory, which is handed this set.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class CryptoMapSet extends IPCObject {

	public CryptoMapSet(IPCFactory factory,
			PacketTracerSession session, IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}

	public void setCryptoSetName(String cryptoSetName) {
		send("setCryptoSetName", cryptoSetName);
	}
	
	public String getCryptoSetName() {
		return (String)getObject("getCryptoSetName");
	}
	
	public void addCryptoMapSeqByNum(int cryptoMapSeqNUm) {
		send("addCryptoMapSeqByNum", cryptoMapSeqNUm);		
	}
	
	public void removeCryptoMapSeqByNum(int cryptoMapSeqNum) {
		send("removeCryptoMapSeqByNum", cryptoMapSeqNum);	
	}
	
	/**
	 * Takes a position in the set's list, unlike getCryptoSeqByNum, which takes a sequence number.
	 */
	public CryptoMapSeq getCryptoMapSeqAt(int index) {
		return getFactory().getCryptoMapSeqAt(this, index);
	}

	public CryptoMapSeq getCryptoSeqByNum(int seqNum) {
		return getFactory().getCryptoSeqByNum(this, seqNum);
	}
	
	public int getCryptoSeqCount() {
		 return getInt("getCryptoSeqCount");
	}
	
	/**
	 * The sequence number is sent as the request argument.
	 */
	public boolean isSeqExisted(int seqNum) { 
		return getBool("isSeqExisted", seqNum);
	}

	public int getFlowTableCount() {
		return getInt("getFlowTableCount");
	}
	
	public FlowTable getTableAtIndex(int index) {
		return getFactory().getTableAtIndex(this, index);
	}

}
