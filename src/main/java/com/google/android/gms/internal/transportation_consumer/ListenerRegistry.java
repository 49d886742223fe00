/*
 * Keeps one lazily created, process-wide registry of listeners in a copy-on-write list.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
   public static volatile ListenerRegistry INSTANCE = null;
   public final List listeners = new CopyOnWriteArrayList();

   private ListenerRegistry() {
   }

   /**
    * Double-checked locking, in which the volatile field makes the instance created inside the
    * lock visible to other threads.
    */
   public static ListenerRegistry getInstance() {
      if(INSTANCE == null) {
         synchronized(ListenerRegistry.class) {
            if(INSTANCE == null) {
               INSTANCE = new ListenerRegistry();
            }
         }
      }

      return INSTANCE;
   }

   public final void addListener(RegistryListener listener) {
      // Inserts at index 0, so the most recently added listener comes first.
      this.listeners.add(0, listener);
   }
}
