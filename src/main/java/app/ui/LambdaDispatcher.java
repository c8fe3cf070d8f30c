/*
 * Kotlin one-argument function whose kind field selects the call invoke makes. The receiver and
 * argument are fixed at construction, and the invoke parameter is supplied on each call. Each
 * branch casts its inputs to the types it expects, so a mismatch throws ClassCastException.
 */
package app.ui;

import actions.ActionItem;

import kotlin.jvm.functions.Function1;

import io.browser.xbrowsers.downloader.db.VideoEntity;
import io.browser.xbrowsers.services.DownloadService;

import java.util.ArrayList;

import queue.QueueEditor;

import settings.SettingsStore;

public final class LambdaDispatcher implements Function1 {
   public final int kind;
   public final Object receiver;
   public final Object argument;

   public LambdaDispatcher(int kind, Object receiver, Object argument) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object p0) {
      // 0 handles an ActionItem, 1 passes a Boolean with the String argument to
      // SettingsStore.store, 2 enqueues text with the list, and any other kind, e.g. 3 or -1,
      // starts a VideoEntity.
      switch (this.kind) {
         case 0: {
            ItemCallback callback = (ItemCallback) this.argument;
            ActionItem item = (ActionItem) p0;
            return ActionHandler.handle((ActionHandler) this.receiver, callback, item);
         }
         case 1: {
            Boolean value = (Boolean) p0;
            return SettingsStore.store((SettingsStore) this.receiver, (String) this.argument, value);
         }
         case 2: {
            ArrayList list = (ArrayList) this.argument;
            String text = (String) p0;
            return QueueEditor.enqueue((QueueEditor) this.receiver, list, text);
         }
         default: {
            DownloadService service = (DownloadService) this.argument;
            VideoEntity entity = (VideoEntity) p0;
            return DownloadService.startEntity((androidx.core.app.m_2) this.receiver, service, entity);
         }
      }
   }
}
