/*
 * Wraps the menu bar, which hands out PopupMenu handles for each top-level menu. Every getter asks
 * the IPCFactory for the menu, with this bar as parent.
 */
package bellador.generated.ui;

import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

public class MenuBar extends IPCObject {

	public MenuBar(IPCFactory factory, PacketTracerSession session, IPCMessageLTV accessMessage) {
		super(factory, session, accessMessage);
	}


	/**
	 * Seven getters return the same PopupMenu type and differ only in the factory method they
	 * call.
	 */
	public PopupMenu getFilePopupMenu() {
		return getFactory().getFilePopupMenu(this);
	}

	public PopupMenu getEditPopupMenu() {
		return getFactory().getEditPopupMenu(this);
	}

	public PopupMenu getOptionsPopupMenu() {
		return getFactory().getOptionsPopupMenu(this);
	}

	public PopupMenu getExtensionsPopupMenu() {
		return getFactory().getExtensionsPopupMenu(this);
	}

	public PopupMenu getHelpPopupMenu() {
		return getFactory().getHelpPopupMenu(this);
	}

	public PopupMenu getViewPopupMenu() {
		return getFactory().getViewPopupMenu(this);
	}

	public PopupMenu getToolsPopupMenu() {
		return getFactory().getToolsPopupMenu(this);
	}

}
