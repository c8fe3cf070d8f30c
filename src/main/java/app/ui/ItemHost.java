package app.ui;

import java.util.List;

/** Shows a list of items and hands the picked one to an {@link ItemCallback}. */
public interface ItemHost {
   static void handleClick(List items, ItemHost host, ItemCallback callback, int which) {
      callback.onItemPicked(host, items.get(which));
   }
}
