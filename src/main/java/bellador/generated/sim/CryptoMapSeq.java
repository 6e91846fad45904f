/*
 * Wraps a remote crypto map sequence entry: each method forwards a request named after itself
 * through the inherited IPCObject helpers, sending setter values with send and reading values back
 * with getInt, getBool or getObject.
 */
package bellador.generated.sim;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class CryptoMapSeq extends IPCObject {

	public CryptoMapSeq(IPCFactory factory,
			PacketTracerSession session, IPCMessageLTV ltv) {
		super(factory, session, ltv);
	}

	public int getSeqNum() {
		return getInt("getSeqNum");
	}
	
	public void setIncomplete(boolean incomplete) {
		send("setIncomplete", incomplete);
	}
	
	public boolean isIncomplete() {
		 return getBool("isIncomplete");
	}
	
	public void setMatchAdd(String remoteIpadd) {
		send("setMatchAdd", remoteIpadd);
	}

	public String getMatchAdd() {
		// The reply is cast to String, so a reply of any other type throws ClassCastException
		// here.
		return (String)getObject("getMatchAdd");
	}
	
	public void setSaLifeTime(int saLifeTime) {
		send("setSaLifeTime", saLifeTime);
	}
	
	public int getSaLifeTime() {
		 return getInt("getSaLifeTime");
	}

}
