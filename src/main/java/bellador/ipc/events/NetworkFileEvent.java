/*
 * Typed NetworkFile events for new, open and save; none reads message parameters, so listeners get
 * only the identifiers, timestamp and type.
 */
package bellador.ipc.events;

import apicore.message.IPCEventLTV;

public abstract class NetworkFileEvent extends IPCEvent {
	
	public EventType type;
	
	public NetworkFileEvent(IPCEventLTV ltv) {
		super(ltv);
	}
	
	/**
	 * One constant per subclass, set in that subclass's constructor.
	 */
	public static enum EventType {
		FILE_NEWED,
		FILE_OPENED,
		FILE_SAVED
	}
	
	public static class FileNewed extends NetworkFileEvent {
		
		public FileNewed(IPCEventLTV ltv) {
			super(ltv);
			type = EventType.FILE_NEWED;
		}
	}
	
	public static class FileOpened extends NetworkFileEvent {
		
		public FileOpened(IPCEventLTV ltv) {
			super(ltv);
			type = EventType.FILE_OPENED;
		}
	}
	
	public static class FileSaved extends NetworkFileEvent {
		
		public FileSaved(IPCEventLTV ltv) {
			super(ltv);
			type = EventType.FILE_SAVED;
		}
	}
}
