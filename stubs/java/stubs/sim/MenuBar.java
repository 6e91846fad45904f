/*
 * Part of the simulator stand-in (see Simulator): the window's menu bar with its File menu, where
 * items can be inserted; their text and image are not kept. Having no screen, the stand-in chooses an item when it is asked to
 * click() it, and pushes that to the clients subscribed to it.
 */
package stubs.sim;

import apicore.message.UUID;

import java.util.ArrayList;
import java.util.List;

public class MenuBar extends Remote {
    private final PopupMenu file;

    MenuBar(Subscriptions subscriptions) {
        super("MenuBar");
        file = new PopupMenu(subscriptions);
    }

    public PopupMenu getFilePopupMenu() {
        return file;
    }

    public static class PopupMenu extends Remote {
        private final Subscriptions subscriptions;

        private final List<Item> items = new ArrayList<Item>();

        PopupMenu(Subscriptions subscriptions) {
            super("PopupMenu");
            this.subscriptions = subscriptions;
        }

        public UUID insertItem(String text, String image) {
            Item item = new Item();
            items.add(item);
            return item.getObjectUUID();
        }

        public Item getPopupMenuItemByUuid(UUID uuid) {
            for(Item item : items) {
                if(item.getObjectUUID().toString().equals(uuid.toString())) {
                    return item;
                }
            }
            return null;
        }

        public class Item extends Remote {
            Item() {
                super("PopupMenuItem");
            }

            public void click() {
                subscriptions.push(this, "MenuItem", "onClicked");
            }
        }
    }
}
