package app.ui;

import java.io.File;

/** Holds files that a dialog may delete. */
public interface FileOwner {
   static void deleteFiles(int which, FileOwner owner, File[] files) {
      for (File file : files) {
         file.delete();
      }
   }
}
