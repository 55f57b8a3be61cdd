/*
 * Narrows DatabaseObserver to updates: insert and delete default to doing nothing.
 */
package net.bradenor.iotutilities.resources.interfaces;

public interface SimpleDatabaseObserver extends DatabaseObserver {
    @Override
    default void onItemInserted() {}

    @Override
    void onItemUpdated();

    @Override
    default void onItemDeleted() {}
}
