/*
 * Callback contract for inserts, updates and deletions of stored items.
 */
package net.bradenor.iotutilities.resources.interfaces;

public interface DatabaseObserver {
    void onItemInserted();
    void onItemUpdated();
    void onItemDeleted();
}
