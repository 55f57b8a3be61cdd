package net.bradenor.iotutilities.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Safe to use in onCreate and onDestroy cycles
 */
public class ComponentEventHandler {
    /**
     * Component's Context
     */
    private WeakReference<Context> ownerReference;

    public interface ComponentEvent {
        void onEvent(Intent intent);
    }

    /**
     * Callbacks registered to this handler
     */
    private final ArrayList<ComponentBroadcastReceiver> attachedReceivers = new ArrayList<>();
    /**
     * Set only when detach() actually ran with a live owner.
     */
    private boolean detached = false;

    private ComponentEventHandler() {
    }

    /**
     * Attaches a listener to a broadcast event; the listener is notified every time a broadcast intent is found matching the passed IntentFilter
     *
     * @param filter    IntentFilter to constrain which type of Intent the callback accepts. Can't be null
     * @param eventCall Callback to invoke on receiving the Intent
     * @return Returns an instance ComponentEventHandler; its authority to the created Handler persists until .detach() is called
     */
    public ComponentEventHandler withCallback(IntentFilter filter, ComponentEvent eventCall) {
        ComponentBroadcastReceiver receiver = new ComponentBroadcastReceiver(eventCall);
        this.attachedReceivers.add(receiver);
        if (this.ownerReference != null && this.ownerReference.get() != null) {
            this.ownerReference.get().registerReceiver(receiver, filter);
        }
        return this;
    }


    /**
     * Creates and returns a new ComponentEventHandler instance and attaches it to the specified Context
     *
     * @param owner Context to attach handler to
     * @return Generated handler
     */
    public static ComponentEventHandler attach(Context owner) {
        ComponentEventHandler handler = new ComponentEventHandler();
        handler.ownerReference = new WeakReference<>(owner);
        return handler;
    }

    /**
     * Detaches this ComponentEventHandler and its listener callbacks
     */
    public void detach() {
        // If the owner was already collected, nothing is unregistered and the handler stays
        // not-detached.
        if (this.ownerReference != null && this.ownerReference.get() != null) {
            for (ComponentBroadcastReceiver receiver : this.attachedReceivers) {
                try {
                    // Unregistering a receiver that was never registered throws, which is ignored
                    // so the rest still get removed.
                    this.ownerReference.get().unregisterReceiver(receiver);
                } catch (Exception exception) {
                    // Pass by invalid receivers
                }
            }
            this.detached = true;
            this.attachedReceivers.clear();
            this.ownerReference.clear();
            this.ownerReference = null;
        }
    }

    public boolean hasDetached() {
        return this.detached;
    }

    private static class ComponentBroadcastReceiver extends BroadcastReceiver {
        private final ComponentEvent attachedEvent;

        private ComponentBroadcastReceiver(ComponentEvent invokedEvent) {
            this.attachedEvent = invokedEvent;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            this.attachedEvent.onEvent(intent);
        }

        /**
         * Lets a caller feed an Intent to the callback without a broadcast.
         */
        public void invokeCallbackManually(Intent intent) {
            this.attachedEvent.onEvent(intent);
        }
    }
}
