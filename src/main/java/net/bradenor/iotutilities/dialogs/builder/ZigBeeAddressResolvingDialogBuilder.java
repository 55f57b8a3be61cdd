/*
 * Shows a dialog that takes a device address and an access point MAC, opens a Bluetooth session
 * through ArubaIoTBLEConnectService, reads a GATT characteristic from the device and passes the
 * formatted ZigBee address to a callback, along with a decoded name when one can be read.
 * newInstance inflates the layout and wires up a DialogManager. The manager owns the views, acts
 * as the LifecycleOwner for every LiveData it observes, and is torn down when the dialog is
 * dismissed. Control runs from the start or retry button into startProcedure, then through session
 * and services LiveData updates into updateStatus and resolveAddress.
 */
package net.bradenor.iotutilities.dialogs.builder;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.gatt.BLEConnectGattCharacteristic;
import net.bradenor.iotutilities.aruba.bleconnect.thirdparty.ArubaIoTPhilipsHueSessionController;
import net.bradenor.iotutilities.dialogs.main.SelectDeviceDialog;
import net.bradenor.iotutilities.dialogs.main.SelectSensorDialog;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

/**
 * Builder class for a {@link AlertDialog} that resolves a ZigBee MAC address by using Bluetooth.
 */

public class ZigBeeAddressResolvingDialogBuilder {

    /**
     * Both methods are called only from the success branch of resolveAddress. onNameResolved
     * always comes after onAddressResolved, and only when a name characteristic value was present
     * and decoded.
     */
    public interface ZigBeeAddressResolvedCallback {
        /**
         * Callback based method that returns the resolved ZigBee MAC address.
         * @param address Resolved MAC address
         */
        void onAddressResolved(String address);

        /**
         * Callback based method that returns a device name
         * @param name Potential device name
         */
        void onNameResolved(String name);
    }

    /**
     * Creates a new dialog using the builder.
     * @param activity Activity context
     * @param fragmentManager {@link FragmentManager} to launch the required dialogs from
     * @param callback Result callback for the ZigBee MAC address
     */

    public static void newInstance(Activity activity, FragmentManager fragmentManager, ZigBeeAddressResolvedCallback callback) {
        // The layout is inflated without a parent because it is handed to the dialog through
        // setView. DialogManager looks up every child view from this root.
        View content = LayoutInflater.from(activity).inflate(R.layout.dialogs_zigbee_address_resolving, null, false);

        // The manager is built before the dialog exists, so the dialog reference can only be
        // attached later, in the show listener.
        DialogManager dialogManager = new DialogManager(content, fragmentManager, callback);

        // Must run before show. It finds the views, installs the listeners and moves the lifecycle
        // to STARTED, which LiveData needs before it delivers values to this owner's observers.
        dialogManager.initialize();

        // Any dismissal, whether from the finish button or otherwise, runs destroy. That moves the
        // lifecycle to DESTROYED, and LiveData then removes every observer registered with the
        // manager.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.dialogs_zigbee_address_resolving_title))
                .setView(content)
                .setOnDismissListener((d) -> dialogManager.destroy())
                .create();

        // The finish button dismisses through this reference, so it only works once the dialog has
        // been shown.
        dialog.setOnShowListener(dialogManager::attachDialogReference);

        dialog.show();
    }

    /**
     * Class that manages the actual dialog behavior.
     */

    private static class DialogManager implements LifecycleOwner {

        /**
         * Root of the dialog content. Every child view comes from it, and so does the Context used
         * for strings, colors and service calls.
         */
        private final View targetView;

        private final ZigBeeAddressResolvedCallback resolvedCallback;

        /**
         * Held weakly so the manager does not keep the fragment manager reachable. The select
         * dialogs receive whatever get() returns at click time, and destroy clears the reference.
         */
        private final WeakReference<FragmentManager> fragmentManagerReference;

        private TextInputLayout deviceAddressField;
        private TextInputLayout deviceApMacField;

        private LinearLayout setupLayout;
        private LinearLayout progressLayout;

        private MaterialButton retryButton;
        private MaterialButton startButton;
        private MaterialButton finishButton;

        private TextView progressTitle;

        private ImageView progressIcon;

        private ProgressBar progressBar;

        /**
         * Set by attachDialogReference when the dialog is shown and cleared in destroy.
         */
        private WeakReference<DialogInterface> parentDialogReference;

        /**
         * Returned by getLifecycle. Its state goes CREATED in the constructor, STARTED in
         * initialize and DESTROYED in destroy.
         */
        private final LifecycleRegistry lifecycleRegistry;

        public DialogManager(View targetView, FragmentManager fragmentManager, ZigBeeAddressResolvedCallback callback) {
            this.targetView = targetView;
            this.fragmentManagerReference = new WeakReference<>(fragmentManager);
            this.resolvedCallback = callback;

            lifecycleRegistry = new LifecycleRegistry(this);
            // CREATED alone does not make observers active, so nothing observed before initialize
            // would receive updates.
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }

        /**
         * Validates the main setup form. The device address and access point MAC are validated and the start button is enabled if the device address is valid.
         */

        private void validateSetupForm() {
            // Runs on every text change in either field, so both fields show or clear their error
            // on each keystroke.
            boolean deviceAddressValid = NorthboundUtils.validateAddress(deviceAddressField.getEditText().getText().toString());
            deviceAddressField.setError(deviceAddressValid ? null : targetView.getContext().getString(R.string.dialogs_zigbee_address_resolving_addressfield_error));

            boolean deviceApMacValid = NorthboundUtils.validateAddress(deviceApMacField.getEditText().getText().toString());
            deviceApMacField.setError(!deviceApMacValid ? targetView.getContext().getString(R.string.dialogs_zigbee_address_resolving_apmacfield_error) : null);

            // Only the device address gates the start button. An invalid AP MAC shows an error but
            // does not block starting a session with it.
            startButton.setEnabled(deviceAddressValid);
            startButton.setBackgroundColor(ContextCompat.getColor(targetView.getContext(), deviceAddressValid ? R.color.colorPositive : R.color.colorDisabled));
        }

        /**
         * Binds the views and listeners for both the setup and the progress states. It must be
         * called once, before any button can run startProcedure.
         */
        private void initialize() {
            lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);

            deviceAddressField = targetView.findViewById(R.id.dialogs_zigbee_address_resolving_setuplayout_addressfield);
            deviceAddressField.getEditText().addTextChangedListener(new SimpleTextWatcher(this::validateSetupForm));
            // The end icon opens a device picker fed from telemetry. The chosen MAC is written
            // into the field, and the text watcher then revalidates the form.
            deviceAddressField.setEndIconOnClickListener(view -> SelectDeviceDialog.newInstance(fragmentManagerReference.get(), targetView.getContext().getString(R.string.dialogs_select_device_title), genericDeviceHolder -> deviceAddressField.getEditText().setText(genericDeviceHolder.getDeviceMac()), SelectDeviceDialog.DataSourceType.Telemetry));

            deviceApMacField = targetView.findViewById(R.id.dialogs_zigbee_address_resolving_setuplayout_apmacfield);
            deviceApMacField.getEditText().addTextChangedListener(new SimpleTextWatcher(this::validateSetupForm));
            // The sensor picker writes the sensor identifier into the AP MAC field, which again
            // triggers validation through the text watcher.
            deviceApMacField.setEndIconOnClickListener(view -> SelectSensorDialog.newInstance(fragmentManagerReference.get(), targetView.getContext().getString(R.string.dialogs_bleconnect_selectsensor_title), targetView.getContext().getString(R.string.dialogs_bleconnect_selectsensor_null_title), targetView.getContext().getString(R.string.dialogs_bleconnect_selectsensor_null_subtitle), sensor -> deviceApMacField.getEditText().setText(sensor.getIdentifier())));

            progressTitle = targetView.findViewById(R.id.dialogs_zigbee_address_resolving_progresslayout_progresstitle);
            progressIcon = targetView.findViewById(R.id.dialogs_zigbee_address_resolving_progresslayout_statusicon);
            progressBar = targetView.findViewById(R.id.dialogs_zigbee_address_resolving_progresslayout_progressbar);

            setupLayout = targetView.findViewById(R.id.dialogs_zigbee_address_resolving_setuplayout);
            setupLayout.setVisibility(View.VISIBLE);

            progressLayout = targetView.findViewById(R.id.dialogs_zigbee_address_resolving_progresslayout);
            // The dialog opens on the setup form. startProcedure swaps the two layouts, and
            // nothing in this class swaps them back.
            progressLayout.setVisibility(View.GONE);

            finishButton = targetView.findViewById(R.id.dialogs_zigbee_address_resolving_progresslayout_finishbutton);
            // Dismissing here also runs destroy through the dismiss listener set in newInstance.
            finishButton.setOnClickListener(onFinish -> parentDialogReference.get().dismiss());

            retryButton = targetView.findViewById(R.id.dialogs_zigbee_address_resolving_progresslayout_retrybutton);
            // Retry reruns the whole procedure with the current field contents, including
            // registering a fresh session map observer.
            retryButton.setOnClickListener(onRetry -> startProcedure());

            startButton = targetView.findViewById(R.id.dialogs_zigbee_address_resolving_setuplayout_startbutton);
            startButton.setOnClickListener(onStart -> startProcedure());

            // Sets the initial error marks and start button state from the fields before the user
            // types anything.
            validateSetupForm();
        }

        public void attachDialogReference(DialogInterface referringDialog) {
            this.parentDialogReference = new WeakReference<>(referringDialog);
        }

        /**
         * Drops the view and reference fields once the dialog is dismissed. Setting DESTROYED
         * first detaches all LiveData observers, so no later emission reaches these now-null
         * fields.
         */
        private void destroy() {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);

            fragmentManagerReference.clear();
            parentDialogReference.clear();

            deviceAddressField = null;
            deviceApMacField = null;

            setupLayout = null;
            progressLayout = null;

            retryButton = null;
            startButton = null;
            finishButton = null;

            progressTitle = null;
            progressIcon = null;
            progressBar = null;
        }

        /**
         * Shows the progress layout and starts a session for the entered AP and device pair. It
         * then waits for that session to appear in the service's session map before observing the
         * session's status and services.
         */
        private void startProcedure() {
            setupLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);

            // Sets the Connecting text and progress bar at once, before any status from the
            // session arrives.
            ArubaIoTBLEConnectSession.SessionStatus status = ArubaIoTBLEConnectSession.SessionStatus.Connecting;

            updateStatus(status);

            String deviceAddress = deviceAddressField.getEditText().getText().toString();
            String apMac = deviceApMacField.getEditText().getText().toString();

            // The service is stopped before the observer is registered and the new session is
            // started, so a retry after failure does not continue from a running service.
            ArubaIoTBLEConnectService.stopService(targetView.getContext());

            // Each session map emission, including the current value delivered on registration,
            // looks up the session for this exact AP MAC and device address. Maps without it are
            // ignored.
            ArubaIoTBLEConnectService.getSessionLiveData().observe(this, sessionMap -> {
                ArubaIoTBLEConnectSession session = ArubaIoTBLEConnectService.getSession(apMac, deviceAddress);

                if (session == null)
                    return;

                // removeObservers removes every observer this owner has on the session map. This
                // wires the found session exactly once per start, and later map changes cannot
                // register duplicate observers.
                ArubaIoTBLEConnectService.getSessionLiveData().removeObservers(this);

                session.getSessionStatusLiveData().observe(this, this::updateStatus);

                // Every services emission calls resolveAddress again. The observer stays in place
                // until resolveAddress reaches either the unavailable or the success outcome.
                session.getServicesLiveData().observe(this, bleConnectGattServiceMap -> resolveAddress(session));
            });

            ArubaIoTBLEConnectService.startSession(targetView.getContext(), deviceAddress, apMac);
        }

        /**
         * Maps a session status to the progress views. After the first Connected services update,
         * resolveAddress removes this observer and drives the views itself.
         */
        private void updateStatus(ArubaIoTBLEConnectSession.SessionStatus status) {
            switch (status) {
                case Connecting:
                case Disconnected:
                    progressTitle.setText(targetView.getContext().getString(R.string.dialogs_zigbee_address_resolving_progress_connecting));

                    progressBar.setVisibility(View.VISIBLE);
                    progressIcon.setVisibility(View.GONE);

                    retryButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.GONE);
                    break;
                // A failed session stops the service and offers only retry, which restarts from
                // startProcedure.
                case Failed:
                    progressTitle.setText(targetView.getContext().getString(R.string.dialogs_zigbee_address_resolving_error_offline));

                    progressBar.setVisibility(View.GONE);
                    progressIcon.setVisibility(View.VISIBLE);

                    progressIcon.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                    progressIcon.setColorFilter(ContextCompat.getColor(targetView.getContext(), R.color.colorCritical));

                    retryButton.setVisibility(View.VISIBLE);
                    finishButton.setVisibility(View.GONE);

                    ArubaIoTBLEConnectService.stopService(targetView.getContext());
                    break;
                // Pending changes only the buttons and leaves the title and progress indicator as
                // they were.
                case Pending:
                    retryButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.GONE);
                    break;
                // Connected only updates the text. Reading the characteristic is left to
                // resolveAddress, which is triggered by services updates.
                case Connected:
                    progressTitle.setText(targetView.getContext().getString(R.string.dialogs_zigbee_address_resolving_progress_pending));

                    retryButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Does nothing unless the session status is Connected, so services emissions that arrive
         * while still connecting are skipped.
         */
        private void resolveAddress(ArubaIoTBLEConnectSession parentSession) {
            if (parentSession.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected)) {
                // From here on status changes no longer reach updateStatus. A later status such as
                // Disconnected, after stopService, therefore cannot overwrite the result shown.
                parentSession.getSessionStatusLiveData().removeObservers(this);

                progressBar.setVisibility(View.VISIBLE);
                progressIcon.setVisibility(View.GONE);
                progressTitle.setVisibility(View.VISIBLE);

                // When the FE0F characteristic has no value yet, reads are requested for it and,
                // if present, for the 1800/2A00 characteristic. The services observer stays
                // registered, so a later emission can reach the else branch.
                if (!parentSession.hasServiceCharacteristicWithValue("FE0F", "97FE656100014F6286E9B71EE2DA3D22")) {
                    parentSession.gattRead(targetView.getContext(), ArubaIoTPhilipsHueSessionController.buildZigBeeAddressCharacteristic());
                    if (parentSession.hasServiceWithCharacteristic("1800", "2A00"))
                        parentSession.gattRead(targetView.getContext(), ArubaIoTPhilipsHueSessionController.buildLocalNameCharacteristic());

                    progressTitle.setText(targetView.getContext().getString(R.string.dialogs_zigbee_address_resolving_progress_pending));

                    // If the FE0F service lacks the characteristic entirely, no value can ever
                    // arrive. The procedure ends with the unavailable message and the finish
                    // button, and no retry is offered.
                    if (!parentSession.hasServiceWithCharacteristic("FE0F", "97FE656100014F6286E9B71EE2DA3D22")) {
                        parentSession.getServicesLiveData().removeObservers(this);

                        ArubaIoTBLEConnectService.stopService(targetView.getContext());

                        progressBar.setVisibility(View.GONE);

                        finishButton.setVisibility(View.VISIBLE);

                        progressIcon.setVisibility(View.VISIBLE);
                        progressIcon.setImageResource(R.drawable.ic_error_outline_black_24dp);

                        progressTitle.setVisibility(View.VISIBLE);
                        progressTitle.setText(targetView.getContext().getString(R.string.dialogs_zigbee_address_resolving_error_unavailable));
                    }
                }
                else {
                    progressTitle.setText(targetView.getContext().getString(R.string.dialogs_zigbee_address_resolving_progress_resolving));

                    // This branch is reached only after hasServiceCharacteristicWithValue
                    // confirmed this service and characteristic, so both map lookups are expected
                    // to succeed.
                    BLEConnectGattCharacteristic characteristic = parentSession.getServicesLiveData().getValue().get("FE0F").getCharacteristics().get("97FE656100014F6286E9B71EE2DA3D22");

                    String rawMacAddress = characteristic.getCurrentValue();

                    String rawName = parentSession.hasServiceWithCharacteristic("1800", "2A00") ? parentSession.getServicesLiveData().getValue().get("1800").getCharacteristics().get("2A00").getCurrentValue() : null;

                    // A null raw address changes nothing here. The services observer stays, and a
                    // later emission is checked again.
                    if (rawMacAddress != null) {
                        // The second argument to formatAddress is true. The formatted result is
                        // what the progress text shows and what the callback receives.
                        String processedAddress = DataUtils.formatAddress(rawMacAddress, true);

                        // The name characteristic value is a hex string. It is converted to bytes
                        // and decoded as UTF-8, and it stays null when no 2A00 value was present.
                        String name = rawName != null ? new String(NorthboundUtils.convertHexToByte(rawName).toByteArray(), StandardCharsets.UTF_8) : null;

                        // Removing the services observer here makes success a one-time outcome, so
                        // the callback is not invoked again by later emissions.
                        parentSession.getServicesLiveData().removeObservers(this);

                        progressBar.setVisibility(View.GONE);

                        progressIcon.setVisibility(View.VISIBLE);

                        finishButton.setVisibility(View.VISIBLE);

                        progressIcon.setImageResource(R.drawable.ic_certificate_status_valid_24dp);
                        progressIcon.setColorFilter(ContextCompat.getColor(targetView.getContext(), R.color.colorPositive));

                        progressTitle.setText(targetView.getContext().getString(R.string.dialogs_zigbee_address_resolving_progress_complete, processedAddress));

                        // The callback runs after the success views are set. The service is
                        // stopped after both callbacks return.
                        resolvedCallback.onAddressResolved(processedAddress);

                        if (name != null)
                            resolvedCallback.onNameResolved(name);

                        ArubaIoTBLEConnectService.stopService(targetView.getContext());
                    }
                }
            }
        }

        /**
         * Supplies the registry above so this manager can be passed as the owner to
         * LiveData.observe and removeObservers.
         */
        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycleRegistry;
        }
    }

}
