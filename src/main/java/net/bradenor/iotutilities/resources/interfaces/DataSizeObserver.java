package net.bradenor.iotutilities.resources.interfaces;

import androidx.lifecycle.Observer;

import java.util.Collection;

/**
 * This version of an observer is usefull for scrolling to show a new value in a list/adapter. E.g.
 * when a new entity is added to the database, we want to scroll to display this entity. The easiest
 * way to do this is using this class.
 */
public class DataSizeObserver<DataType extends Collection<?>> implements Observer<DataType> {

    private final Observer<DataType> countChangedObserver;
    private int previousCount = 0;
    private int observedCount = 0;

    /**
     * Starts both counts at zero, so the first non-empty value always notifies.
     */
    public DataSizeObserver(Observer<DataType> observer) {
        countChangedObserver = observer;
    }

    /**
     * Seeding both counts with the known size suppresses a notification when the first value has
     * that same size.
     */
    public DataSizeObserver(int initialCount, Observer<DataType> observer) {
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
        // Forwards only when the size differs; changes that keep the size, such as an edit or a
        // replace, are dropped. getDelta is negative after removals.
        if(observedCount != newData.size()) {
            previousCount = observedCount;
            observedCount = newData.size();
            countChangedObserver.onChanged(newData);
        }
    }
}
