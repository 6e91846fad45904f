package bellador.generated.ui;

import apicore.message.UUID;
import apicore.ptmp.PacketTracerSession;

import bellador.ipc.IPCFactory;
import bellador.ipc.IPCMessageLTV;
import bellador.ipc.IPCObject;

/**
 * Methods of the PopupMenu class.
 * 
 */
public class PopupMenu extends IPCObject {

    public PopupMenu(IPCFactory factory, PacketTracerSession ptSession, IPCMessageLTV accessMessage)
    {
        super(factory, ptSession, accessMessage);
    }

    /**
     * Get the number of items in this PopupMenu.
     * 
     * @return Number of items in this PopupMenu
     */	
    public int count() {
        return getInt("count");
    }
	
    /**
     * Get the item at position <i>index</i> in this PopupMenu.
     * 
     * @param index Position of the item
     * @return Item at <i>index</i>
     */	
    public PopupMenuItem getPopupMenuItemAt(int index) {
    	// The factory does the lookup with this menu as parent; index is passed on as given, with
    	// no range check on this side.
    	return getFactory().getPopupMenuItemAt(this, index);
    }
	
    /**
     * Get the item with UUID <i>uuid</i> in this PopupMenu.
     * 
     * @param uuid UUID of the PopupMenuItem to get
     * @return Item with UUID <i>uuid</i>
     */
    public PopupMenuItem getPopupMenuItemByUuid(UUID uuid) {
    	return getFactory().getPopupMenuItemByUuid(this, uuid);
    }
	
    /**
     * Get the item with label <i>name</i> in this PopupMenu.
     * 
     * @param name Label of the PopupMenuItem to get
     * @return Item with label <i>name</i>
     */
    public PopupMenuItem getPopupMenuItemByName(String name) {
    	return getFactory().getPopupMenuItemByName(this, name);
    }
	
    /**
     * Get UUID of the PopupMenuItem with name <i>name</i>.
     * 
     * @param name Name of the PopupMenuItem
     * @return UUID of the PopupMenuItem
     */	
    public UUID getPopupMenuItemUuid(String name) {
    	// The cast throws ClassCastException if the reply is not a UUID; a null reply passes the
    	// cast unchanged.
    	return (UUID)getObjectQ("getPopupMenuItemUuid", name);
    }
	
    /**
     * Set item with UUID <i>uuid</i> visible or hidden.
     * 
     * @param uuid UUID of the item to set visible/hidden
     * @param visible Visible/hidden
     */	
    public void setItemVisibleUuid(UUID uuid, boolean visible) {
        send("setItemVisibleUuid", uuid, visible);
    }
	
    /**
     * Set item with UUID <i>uuid</i> enabled or disabled.
     * 
     * @param uuid UUID of the PopupMenuItem to set enabled/disabled
     * @param enabled Enabled or disabled
     */	
    public void setItemEnabledUuid(UUID uuid, boolean enabled) {
        send("setItemEnabledUuid", uuid, enabled);
    }
	
    /**
     * Remove PopupMenuItem with UUID <i>uuid</i>.
     * 
     * @param uuid UUID of the PopupMenuItem to remove
     */	
    public void removeItemUuid(UUID uuid) {
        send("removeItemUuid", uuid);
    }
	
    /**
     * Insert new PopupMenuItem.
     * 
     * @param text Text of the item
     * @param image Name of the image of the item
     * @return UUID of the new PopupMenuItem
     */	
    public UUID insertItem(String text, String image) {
    	// Keep the returned UUID, since the ...Uuid methods need it to address this item later;
    	// the label-based calls depend on the text staying the same.
    	return (UUID)getObjectQ("insertItem", text, image);
    }
	
    /**
     * Remove item with label <i>text</i>.
     * 
     * @param text Label of the PopupMenuItem to remove
     */	
    public void removeItem(String text) {
        // Unlike the other item calls in this class, this goes through sendQ, as the getObjectQ
        // lookups do, rather than send.
        sendQ("removeItem", text);
    }
	
    /**
     * Set item with text <i>label</i> visible or hidden.
     * 
     * @param label Text of the PopupMenuItem to set visible/hidden
     * @param visible Visible/hidden
     */	
    public void setItemVisible(String label, boolean visible) {
        // Label form of setItemVisibleUuid; because the item is named by its text, a changed label
        // no longer reaches it.
        send("setItemVisible", label, visible);
    }
	
    /**
     * Set item with text <i>name</i> enabled or disabled.
     * 
     * @param name Text of the PopupMenuItem to set enabled/disabled
     * @param enabled Enabled or disabled
     */	
    public void setItemEnabled(String name, boolean enabled) {
        send("setItemEnabled", name, enabled);
    }
	
}
