/*
 * Merges the event maps of several registered loggers into one shared map keyed by event key, and
 * serves that merged log as sorted text, as event lists or as a shared text file. Registering
 * observes each logger's LiveData with this object as lifecycle owner, so changes to a logger are
 * copied into the merged map on one background thread. That same thread also runs the content
 * requests, so they are handled in submission order. The lifecycle starts in STARTED and only
 * unregisterAll moves it to DESTROYED. Export requests the full text, writes it to a timestamped
 * file and hands it to a share chooser.
 */
package net.bradenor.iotutilities.components;

import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.FutureObject;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.PermissionUtils;

public class LoggingManager implements LifecycleOwner {

    /**
     * Loggers currently observed; unregister, unregisterAll and clearAll walk this list.
     */
    private final ArrayList<IoTUtilitiesLogger> linkedLogs = new ArrayList<>();
    /**
     * Merged events keyed by their key, so an event whose key already exists replaces the older
     * one. After each change the same map instance is posted again to notify observers. The map is
     * concurrent because it is written both on the executor thread and on the registering thread.
     */
    private final MutableLiveData<Map<String, SystemEvent>> collectedLogLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());
    /**
     * One worker thread, so merges and content reads run one at a time in the order they were
     * submitted.
     */
    private final ExecutorService loggingExecutorService = Executors.newSingleThreadExecutor();
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public LoggingManager() {
        // Stepping through CREATED to STARTED makes observers bound to this owner active, so they
        // receive logger updates right away.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    /**
     * Returns the collected log as LiveData
     *
     * @return The LiveData
     */
    public LiveData<Map<String, SystemEvent>> getCollectedLogLiveData() {
        return this.collectedLogLiveData;
    }

    /**
     * Registers a log for the observation of changes
     *
     * @param instance The instance to observe
     */
    public void register(@NonNull IoTUtilitiesLogger instance) {
        this.linkedLogs.add(instance);

        // LiveData needs observe to be called on the main thread. The callback only checks that
        // the map is non-empty, then rereads the logger's current value on the executor; merging
        // the same events again just rewrites the same keys.
        instance.getLogLiveData().observe(this, noObserverValue -> {
            if (noObserverValue.size() >= 1) {
                this.loggingExecutorService.submit(() -> {
                    instance.getLogLiveData().getValue().forEach(event -> this.collectedLogLiveData.getValue().put(event.getKey(), event));
                    this.collectedLogLiveData.postValue(this.collectedLogLiveData.getValue());
                });
            }
        });

        // Copies the logger's existing events at once on the calling thread, so they appear in the
        // merged log without waiting for the observer.
        instance.getLogLiveData().getValue().forEach(event -> this.collectedLogLiveData.getValue().put(event.getKey(), event));
        this.collectedLogLiveData.postValue(this.collectedLogLiveData.getValue());
    }

    /**
     * Unregisters a log from the observation of changes
     *
     * @param instance The instance to be removed
     */
    public void unregister(IoTUtilitiesLogger instance) {
        // Only stops observing; events already merged from this logger stay in the collected map.
        instance.getLogLiveData().removeObservers(this);
        this.linkedLogs.remove(instance);
    }

    /**
     * 'Unregisters' all logs from observation
     */
    public void unregisterAll() {
        this.linkedLogs.forEach(ioTUtilitiesLogger -> ioTUtilitiesLogger.getLogLiveData().removeObservers(this));
        this.linkedLogs.clear();

        // Moving to DESTROYED also removes any observers still bound to this owner.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        System.gc();
    }

    /**
     * Matches by logger name ignoring case, not by identity, so a different instance named "ble"
     * counts as registered when "BLE" is.
     */
    public boolean instanceRegistered(final IoTUtilitiesLogger checkInstance) {
        return linkedLogs.stream().anyMatch(ioTUtilitiesLogger -> ioTUtilitiesLogger.name.equalsIgnoreCase(checkInstance.name));
    }


    /**
     * Trashes all collected log data and non-collected log contents
     */
    public void clearAll() {
        // Clears each logger's own content as well as the merged map. The merged map is cleared
        // directly on the calling thread, not through the executor.
        this.linkedLogs.forEach(IoTUtilitiesLogger::clear);
        this.collectedLogLiveData.getValue().clear();
        this.collectedLogLiveData.postValue(this.collectedLogLiveData.getValue());
    }

    public FutureObject<String> requestContent(@Nullable final Predicate<SystemEvent> entryFilter) {
        // The text is built on the executor, so it reflects every merge submitted before this
        // call. Each message ends with a newline: events "a" then "b" give "a\nb\n", and an empty
        // log gives an empty string.
        return new FutureObject<>(futureObject -> this.loggingExecutorService.submit(() -> {
            StringBuilder resultBuilder = new StringBuilder();
            collectContent(entryFilter).forEach(entry -> resultBuilder.append(entry.getMessage()).append("\n"));
            futureObject.setResult(resultBuilder.toString());
        }));
    }

    public String requestContentForeground(@Nullable final Predicate<SystemEvent> entryFilter) {
        // Logs a warning through the application logger, then builds the same text synchronously
        // on the caller's thread.
        IoTUtilitiesApplication.getInstance().getLogger().warning("Warning! Logging content is requested from UI-Thread. This can potentially freeze the application", SystemEvent.MessageType.Default);
        StringBuilder resultBuilder = new StringBuilder();
        collectContent(entryFilter).forEach(entry -> resultBuilder.append(entry.getMessage()).append("\n"));
        return resultBuilder.toString();
    }

    public FutureObject<List<SystemEvent>> requestRawContent(@Nullable final Predicate<SystemEvent> entryFilter) {
        // Same as requestContent, but returns the sorted event list instead of joined messages.
        return new FutureObject<>(futureObject -> this.loggingExecutorService.submit(() -> futureObject.setResult(collectContent(entryFilter))));
    }

    private List<SystemEvent> collectContent(@Nullable final Predicate<SystemEvent> entryFilter) {
        // A null filter keeps every event. Either way the result is ordered by SystemEvent's time
        // comparator and passed through DataUtils.deepClone.
        if (entryFilter != null) {
            return DataUtils.deepClone(this.collectedLogLiveData.getValue()
                    .values().stream()
                    .filter(entryFilter)
                    .sorted(SystemEvent.getTimeComparator())
                    .collect(Collectors.toCollection(ArrayList::new)));
        } else {
            return DataUtils.deepClone(this.collectedLogLiveData.getValue()
                    .values()
                    .stream()
                    .sorted(SystemEvent.getTimeComparator())
                    .collect(Collectors.toCollection(ArrayList::new)));
        }
    }

    public void export(@NonNull final View view,
                       @NonNull final Context context) {
        FutureObject<String> future = requestContent(null);
        // The callback receives the whole log text. UI work is posted to the view so it runs on
        // the view's thread, whatever thread calls back.
        future.whenAvailable((futureObject, value) -> {
            // Information message
            Snackbar exportSnackbar = Snackbar.make(view, context.getString(R.string.dialog_applog_export_message), Snackbar.LENGTH_INDEFINITE);
            view.post(exportSnackbar::show);

            try {

                // Without the storage permissions the export stops here, and the thrown message is
                // shown in the failure snackbar.
                if (!PermissionUtils.checkPermissionsList(context, InternalResources.PERMISSIONS_STORAGE)) {
                    IoTUtilitiesApplication.getInstance().getLogger().error("Failed to export log: No storage permissions", SystemEvent.MessageType.Default);
                    throw new Exception("No storage permissions");
                }

                // The millisecond timestamp in the name, as in IoTUtilities_Log_<millis>.txt,
                // keeps exports made at different moments in separate files.
                final String exportPath = InternalResources.APPLICATIONLOG_DEFAULTOUTPUT(context) + "IoTUtilities_Log_" + Calendar.getInstance().getTimeInMillis() + ".txt";
                File exportFile = new File(exportPath);
                FileOutputStream outputStream = new FileOutputStream(exportFile);

                outputStream.write(value.getBytes());
                outputStream.close();

                Intent intentShareFile = new Intent();
                intentShareFile.setAction(Intent.ACTION_SEND);
                // The file is shared as a content URI from the FileProvider whose authority is the
                // package name plus ".provider"; that authority must match the provider declared
                // for the app.
                intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", exportFile));
                intentShareFile.setType("text/plain");

                Intent shareIntent = Intent.createChooser(intentShareFile, context.getString(R.string.dialog_applog_export_title));

                // NEW_TASK lets the chooser start from a non-Activity context, and the read grant
                // lets the chosen app open the content URI.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                context.startActivity(shareIntent);

                view.post(() -> Snackbar.make(view, context.getString(R.string.dialog_applog_export_result_complete), Snackbar.LENGTH_LONG).show());

            } catch (Exception exc) {
                exc.printStackTrace();
                // The exception message is appended to the failure text.
                view.post(() -> Snackbar.make(view, context.getString(R.string.dialog_applog_export_result_failed) + exc.getMessage(), Snackbar.LENGTH_LONG).show());
            } finally {
                // Runs on success and on failure, disposing the future and dismissing the
                // indefinite info snackbar, which would otherwise stay on screen.
                futureObject.dispose();
                view.post(exportSnackbar::dismiss);
            }
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
