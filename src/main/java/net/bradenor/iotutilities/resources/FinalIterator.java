package net.bradenor.iotutilities.resources;

/**
 * Mutable counter that can be captured by lambdas (which only accept effectively final locals).
 * It starts at the given value (0 by default) and reset() returns to that start value.
 */
public class FinalIterator {

    private final int startValue;
    private int value;

    public FinalIterator() {
        this(0);
    }

    public FinalIterator(int startValue) {
        this.startValue = startValue;
        this.value = startValue;
    }

    public void increment() {
        this.value++;
    }

    public int getValue() {
        return this.value;
    }

    public void reset() {
        this.value = this.startValue;
    }

}
