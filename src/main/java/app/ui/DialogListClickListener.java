/*
 * Dialog click listener that forwards the clicked index, with the item list, host and callback
 * fixed at construction, to ItemHost.handleClick.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.List;

public final class DialogListClickListener implements DialogInterface.OnClickListener {
   public final List items;
   public final ItemHost host;
   public final ItemCallback callback;

   public DialogListClickListener(List items, ItemHost host, ItemCallback callback) {
      this.items = items;
      this.host = host;
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // which is the tapped row for list items, or a negative constant for buttons.
      ItemHost.handleClick(items, host, callback, which);
   }
}
