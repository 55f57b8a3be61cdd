package net.bradenor.iotutilities.resources.interfaces;

import androidx.lifecycle.Observer;

/**
 * This version of an observer does not call the changed method on the initial ping. It only calls it
 * when the first real change occurred.
 * @param <T> type of the observed binding
 */
public class NoInitialPingObserver<T> implements Observer<T> {

    private final Observer<T> changedObserver;
    /**
     * LiveData delivers the current value on registration; this flag swallows exactly that one
     * delivery. An instance is single-use, since once cleared it never resets.
     */
    private boolean isFirstPing = true;

    public NoInitialPingObserver(Observer<T> observer) {
        changedObserver = observer;
    }

    @Override
    public void onChanged(T t) {
        if(isFirstPing) {
            isFirstPing = false;
        } else {
            changedObserver.onChanged(t);
        }
    }
}
