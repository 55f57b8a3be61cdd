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
    private boolean resultSet;
    private Type result;

    public FutureObject(TaskReceiver<Type> taskReceiver) {
        this.taskReceiver = taskReceiver;
        // The task runs inside the constructor (or starts a thread there); a listener set
        // afterwards still receives a result delivered before it, in whenAvailable.
        this.taskReceiver.processInstance(this);
    }

    public synchronized void setResult(Type object) {
        // A result set with no listener attached is stored for the listener set later.
        this.result = object;
        this.resultSet = true;
        if (this.availableListener != null)
            this.availableListener.onAvailable(this, object);
    }

    public synchronized void whenAvailable(AvailableListener<Type> availableListener) {
        this.availableListener = availableListener;
        if (this.resultSet)
            availableListener.onAvailable(this, this.result);
    }

    public void dispose() {
        this.availableListener = null;
        this.taskReceiver = null;
        System.gc();
    }

}
