package net.bradenor.iotutilities.resources.interfaces;

import androidx.lifecycle.Observer;

import java.util.Map;

/**
 * This version of an observer is usefull for scrolling to show a new value in a list/adapter. E.g.
 * when a new entity is added to the database, we want to scroll to display this entity. The easiest
 * way to do this is using this class.
 */
public class MapSizeObserver<DataType extends Map<?, ?>> implements Observer<DataType> {

    private final Observer<DataType> countChangedObserver;
    private int previousCount = 0;
    private int observedCount = 0;

    /**
     * Starts both counts at zero, so the first non-empty map always notifies.
     */
    public MapSizeObserver(Observer<DataType> observer) {
        countChangedObserver = observer;
    }

    /**
     * Seeding with the known size avoids a notification when the first map has that size.
     */
    public MapSizeObserver(int initialCount, Observer<DataType> observer) {
        previousCount = initialCount;
        observedCount = initialCount;
        countChangedObserver = observer;
    }

    public int getPreviousSize() {
        return previousCount;
    }

    public int getCurrentSize() {
        return observedCount;
    }

    public int getDelta() {
        return observedCount - previousCount;
    }

    @Override
    public void onChanged(DataType newData) {
        // Notifies only when the entry count changes; replacing a value under an existing key is
        // not reported.
        if(observedCount != newData.size()) {
            previousCount = observedCount;
            observedCount = newData.size();
            countChangedObserver.onChanged(newData);
        }
    }
}
