/*
 * Dialog click listener that hands the clicked index, its owner and the file array to
 * FileOwner.deleteFiles; the array is kept by reference.
 */
package app.ui;

import android.content.DialogInterface;

import java.io.File;

public final class FileDeleteClickListener implements DialogInterface.OnClickListener {
   public final File[] files;
   public final FileOwner owner;

   public FileDeleteClickListener(File[] files, FileOwner owner) {
      this.files = files;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      FileOwner.deleteFiles(which, owner, files);
   }
}
