package net.bradenor.iotutilities.resources;

/**
 * Callback holder: the task receives this instance in the constructor and later reports a result
 * through setResult.
 */
public class FutureObject<Type> {

    public interface TaskReceiver<Type> {
        void processInstance(FutureObject<Type> instance);
    }

    public interface AvailableListener<Type> {
        void onAvailable(FutureObject<Type> instance, Type result);
    }

    private TaskReceiver<Type> taskReceiver;
    private AvailableListener<Type> availableListener;

    public FutureObject(TaskReceiver<Type> taskReceiver) {
        this.taskReceiver = taskReceiver;
        // The task runs inside the constructor, so a listener set afterwards misses any result
        // delivered synchronously here.
        this.taskReceiver.processInstance(this);
    }

    public void setResult(Type object) {
        // A result set with no listener attached is dropped, not stored.
        if (this.availableListener != null)
            this.availableListener.onAvailable(this, object);
    }

    public void whenAvailable(AvailableListener<Type> availableListener) {
        this.availableListener = availableListener;
    }

    public void dispose() {
        this.availableListener = null;
        this.taskReceiver = null;
        System.gc();
    }

}
