/*
 * Runs first-start setup as three tasks in fixed order: application settings, then a certificate,
 * then resources. Progress is reported through three LiveData values: a state per task ID, the
 * index of the current task and the overall status. initialize must run first to build the tasks
 * and mark them Idle. runSetup then chains them so each task starts only after the previous one
 * calls its finish listener. Tasks report Finished on success and on error alike, so one failed
 * step does not stop the chain. All LiveData updates use postValue, so tasks may run off the main
 * thread.
 */
package net.bradenor.iotutilities.components;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTBLETestingManager;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.BluetoothUtils;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.ServerUtils;

public class SetupManager {

    /**
     * Filled by initialize in the order settings, certificate, resources; runSetup reads indexes 0
     * to 2.
     */
    ArrayList<SetupTask> setupTasks = new ArrayList<>();
    /**
     * Task ID to state. The same map instance is changed in place and then reposted so observers
     * see the change.
     */
    MutableLiveData<Map<String, SetupTask.TaskState>> setupStatusLiveData = new MutableLiveData<>(new ConcurrentHashMap<>());
    /**
     * Index of the running task, 0 to 2, matching its position in setupTasks.
     */
    MutableLiveData<Integer> currentTaskLiveData = new MutableLiveData<>(0);
    MutableLiveData<SetupStatus> currentStatusLiveData = new MutableLiveData<>(SetupStatus.Idle);

    public void initialize(@NonNull final Context context) {
        SetupTask settingsTask = new SetupTask("setup_tasks_settings");
        settingsTask.setRunnable(() -> {
            currentTaskLiveData.postValue(0);
            // Settings work runs on its own thread, so the caller of start returns at once. The
            // finish listener is read only after the work ends, so it must be set before start.
            new Thread(() -> {
                setupStatusLiveData.getValue().put(settingsTask.getID(), SetupTask.TaskState.Running);
                setupStatusLiveData.postValue(setupStatusLiveData.getValue());

                // Writes the default preferences, then generates the testing beacon.
                setInitialApplicationSettings(context);
                ArubaIoTBLETestingManager.generateTestingBeacon(context);

                setupStatusLiveData.getValue().put(settingsTask.getID(), SetupTask.TaskState.Finished);
                setupStatusLiveData.postValue(setupStatusLiveData.getValue());

                if (settingsTask._finishListener != null) {
                    settingsTask._finishListener.onFinish();
                }
            }).start();

        });
        setupTasks.add(settingsTask);

        SetupTask certificateTask = new SetupTask("setup_tasks_certificate");
        certificateTask.setRunnable(() -> {
            currentTaskLiveData.postValue(1);
            setupStatusLiveData.getValue().put(certificateTask.getID(), SetupTask.TaskState.Running);
            setupStatusLiveData.postValue(setupStatusLiveData.getValue());

            // Both callbacks below mark the task Finished and call the finish listener, so the
            // chain moves on whether or not the certificate was created.
            CertificateUtils.generateSSLCertificateBackground(context,
                "iotutilities_wsscertificate_instance",
                CertificateUtils.CertificateGeneratorSpec.getDefaultInstance(),
                new ServerUtils.ProgressCallback() {
                    @Override
                    public void onProgressStarted() {

                    }

                    @Override
                    public void onProgressFinished(Object result) {
                        setupStatusLiveData.getValue().put(certificateTask.getID(), SetupTask.TaskState.Finished);
                        setupStatusLiveData.postValue(setupStatusLiveData.getValue());

                        if (certificateTask._finishListener != null) {
                            certificateTask._finishListener.onFinish();
                        }
                    }

                    @Override
                    public void onProgressException(Exception Exception) {
                        setupStatusLiveData.getValue().put(certificateTask.getID(), SetupTask.TaskState.Finished);
                        setupStatusLiveData.postValue(setupStatusLiveData.getValue());

                        if (certificateTask._finishListener != null) {
                            certificateTask._finishListener.onFinish();
                        }
                    }
                });
        });

        setupTasks.add(certificateTask);

        SetupTask resourcesTask = new SetupTask("setup_tasks_resources");
        // Second half of the resources task, run after the company identifier update. It reposts
        // index 2 and Running, then updates the configuration templates; only its callbacks mark
        // the task Finished.
        Runnable secondResourcesTask = () -> {
            currentTaskLiveData.postValue(2);
            setupStatusLiveData.getValue().put(resourcesTask.getID(), SetupTask.TaskState.Running);
            setupStatusLiveData.postValue(setupStatusLiveData.getValue());

            FileUtils.updateConfigurationTemplates(context, new ServerUtils.ProgressCallback() {
                @Override
                public void onProgressStarted() {

                }

                @Override
                public void onProgressFinished(Object result) {
                    setupStatusLiveData.getValue().put(resourcesTask.getID(), SetupTask.TaskState.Finished);
                    setupStatusLiveData.postValue(setupStatusLiveData.getValue());

                    if (resourcesTask._finishListener != null) {
                        resourcesTask._finishListener.onFinish();
                    }
                }

                @Override
                public void onProgressException(Exception Exception) {
                    setupStatusLiveData.getValue().put(resourcesTask.getID(), SetupTask.TaskState.Finished);
                    setupStatusLiveData.postValue(setupStatusLiveData.getValue());

                    if (resourcesTask._finishListener != null) {
                        resourcesTask._finishListener.onFinish();
                    }
                }
            });
        };

        resourcesTask.setRunnable(() -> {
            currentTaskLiveData.postValue(2);
            setupStatusLiveData.getValue().put(resourcesTask.getID(), SetupTask.TaskState.Running);
            setupStatusLiveData.postValue(setupStatusLiveData.getValue());

            // Either outcome of the identifier update continues into the template update, so a
            // failure there does not skip it.
            BluetoothUtils.updateCompanyIdentifiers(context, new ServerUtils.ProgressCallback() {
                @Override
                public void onProgressStarted() {

                }

                @Override
                public void onProgressFinished(Object result) {
                   secondResourcesTask.run();
                }

                @Override
                public void onProgressException(Exception Exception) {
                    secondResourcesTask.run();
                }
            });
        });

        setupTasks.add(resourcesTask);

        // Every task is set Idle before the single post, so observers get all three IDs in one
        // update.
        setupStatusLiveData.getValue().put(settingsTask.getID(), SetupTask.TaskState.Idle);
        setupStatusLiveData.getValue().put(certificateTask.getID(), SetupTask.TaskState.Idle);
        setupStatusLiveData.getValue().put(resourcesTask.getID(), SetupTask.TaskState.Idle);

        setupStatusLiveData.postValue(setupStatusLiveData.getValue());
    }

    public void runSetup() {
        currentStatusLiveData.postValue(SetupStatus.Running);

        // Read from the inside out. The settings task gets a listener and starts; when it
        // finishes, that listener gives the certificate task a listener and starts it, which does
        // the same for the resources task, whose listener posts Finished. Each listener is set
        // before its task starts, because the task reads it when it finishes.
        setupTasks.get(0).setFinishListener(() -> setupTasks.get(1).setFinishListener(() -> setupTasks.get(2).setFinishListener(() -> currentStatusLiveData.postValue(SetupStatus.Finished)).start()).start()).start();
    }

    public LiveData<Map<String, SetupTask.TaskState>> getStatusLiveData() {
        return this.setupStatusLiveData;
    }

    public LiveData<Integer> getCurrentTaskLiveData() {
        return this.currentTaskLiveData;
    }

    public LiveData<SetupStatus> getSetupStatusLiveData() {
        return this.currentStatusLiveData;
    }

    /**
     * Named step whose work is a Runnable; it signals completion through an optional
     * FinishListener that the Runnable itself must call.
     */
    public static class SetupTask {

        public enum TaskState {
            Idle,
            Running,
            Finished
        }

        public interface FinishListener {
            void onFinish();
        }

        final private String id;
        private Runnable task;
        /**
         * Package-visible so the runnables built in initialize can call it; null means nobody is
         * notified.
         */
        FinishListener _finishListener = null;

        public SetupTask setFinishListener(@NonNull final FinishListener finishListener) {
            this._finishListener = finishListener;
            return this;
        }

        public SetupTask(String ID) {
            this.id = ID;
        }

        public void setRunnable(Runnable runnable) {
            this.task = runnable;
        }

        /**
         * Runs the work on the caller's thread; setRunnable must have been called first.
         */
        public void start() {
            this.task.run();
        }

        public String getID() {
            return this.id;
        }
    }

    public enum SetupStatus {
        Idle,
        Running,
        Finished
    }


    /**
     * Overwrites the listed keys in the default preferences with fixed defaults, including port
     * 5443, a freshly generated JWT access token and the default log save path. apply makes the
     * values visible to later reads at once and writes them to disk in the background.
     */
    public static void setInitialApplicationSettings(@NonNull final Context context) {
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor preferencesEditor = defaultPreferences.edit();

        // GENERAL
        preferencesEditor.putInt(context.getString(R.string.settings_iotendpoint_setport_key), 5443);
        preferencesEditor.putString(context.getString(R.string.settings_iotendpoint_genericaccesstoken_key), CryptoUtils.generateJWTAccessToken(context));
        preferencesEditor.putString(context.getString(R.string.settings_advanced_loglevels_key), "1");
        preferencesEditor.putString(context.getString(R.string.settings_advanced_logsavepath_key), InternalResources.APPLICATIONLOG_DEFAULTOUTPUT(context));

        // GENERAL - IOT ENDPOINT - AUTHENTICATION
        preferencesEditor.putBoolean(context.getString(R.string.settings_iotendpoint_reauthenticationtimer_usagekey), false);
        preferencesEditor.putInt(context.getString(R.string.settings_iotendpoint_maxconnections_key), 10);
        preferencesEditor.putInt(context.getString(R.string.settings_iotendpoint_offlinecooldown_key), 10);
        preferencesEditor.putBoolean(context.getString(R.string.settings_iotendpoint_offlinecooldown_usagekey), true);
        preferencesEditor.putBoolean(context.getString(R.string.settings_iotendpoint_clientblocklist_mode_key), true);
        preferencesEditor.putInt(context.getString(R.string.settings_iotendpoint_reauthenticationtimer_key), 86400);
        preferencesEditor.putBoolean(context.getString(R.string.settings_general_closeconfirmdialog_key), true);
        preferencesEditor.putBoolean(context.getString(R.string.settings_iotendpoint_usealternativeurl_key), true);


        // GENERAL - IOT ENDPOINT - BLE
        preferencesEditor.putString(context.getString(R.string.settings_ble_scanning_mode_key), context.getString(R.string.scanning_mode_default));

        // ADVANCED
        preferencesEditor.putBoolean(context.getString(R.string.settings_advanced_keepcrashes_key), true);
        preferencesEditor.putBoolean(context.getString(R.string.settings_advanced_updates_recentupdatenotification_key), true);
        // SSL protocol defaults come from ServerUtils as a string set.
        preferencesEditor.putStringSet(context.getString(R.string.settings_iotendpoint_sslprotocols_key), ServerUtils.getDefaultSSLProtocols(context));
        preferencesEditor.putBoolean(context.getString(R.string.settings_iotendpoint_tokenvalidationbypass_key), false);

        preferencesEditor.apply();
    }
}
