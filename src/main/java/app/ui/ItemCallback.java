package app.ui;

/** Receives the item picked from an {@link ItemHost}'s list. */
public interface ItemCallback {
   void onItemPicked(ItemHost host, Object item);
}
