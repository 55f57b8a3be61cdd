// Host side: on a device the main thread's queue lives as long as the process, but Robolectric empties it after
// each test. A LiveData post still queued then (the app's static LiveData, e.g. the server's processors) is lost,
// and that LiveData never posts again; this main-thread executor carries such posts into the next test.
package net.bradenor.iotutilities.host;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MainThreadCarryOver extends TaskExecutor {
    private static final MainThreadCarryOver INSTANCE = new MainThreadCarryOver();
    /** Posts not run yet (LiveData posts one runnable per LiveData until it has run). */
    private static final Set<Runnable> PENDING = ConcurrentHashMap.newKeySet();
    private final DefaultTaskExecutor base = new DefaultTaskExecutor();

    /** Called by HostTestRunner at each test's start: installs the executor and re-posts what the last test's end dropped. */
    public static void install() {
        ArchTaskExecutor.getInstance().setDelegate(INSTANCE);
        for (Runnable runnable : PENDING) INSTANCE.post(runnable);
    }

    @Override
    public void executeOnDiskIO(@NonNull Runnable runnable) {
        base.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        PENDING.add(runnable);
        post(runnable);
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (PENDING.remove(runnable)) runnable.run();
        });
    }

    @Override
    public boolean isMainThread() {
        return base.isMainThread();
    }
}
