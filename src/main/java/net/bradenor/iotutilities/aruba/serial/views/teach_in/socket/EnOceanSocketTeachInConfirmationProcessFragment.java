/*
 * Runs the confirmation step of the socket teach-in. It shows the serial data link status and
 * counts the confirmation telegrams the teach-in manager receives. The user can move on to the
 * teach tutorial once the count is exactly three. Status changes go to updateStateView, which
 * decides whether the start-server button or the next button is shown. Count changes go to
 * onReceivedTelegramCountUpdated, which updates the counter and sets whether next is enabled, with
 * both reading the same LiveData count. Telegram listening starts in onViewCreated and stops in
 * onDestroyView.
 */
package net.bradenor.iotutilities.aruba.serial.views.teach_in.socket;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ViewImageActivity;
import net.bradenor.iotutilities.resources.interfaces.NoInitialPingObserver;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.views.compound.SerialDataStatusView;

public class EnOceanSocketTeachInConfirmationProcessFragment extends EnOceanSocketTeachInFragment {

    @Override
    int getLayoutResource() {
        return R.layout.activity_enocean_socket_teach_in_fragments_confirmation_process;
    }

    MaterialButton FragmentStartServerButton;
    View FragmentHelpView;

    MaterialButton FragmentNextButton;

    TextView FragmentStateCounterView;
    SerialDataStatusView FragmentStateView;

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);

        FragmentStartServerButton = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_confirmation_process_startserverbutton);
        // updateStateView makes this button visible in the Offline state and hides it in the
        // others. Tapping it starts the endpoint server service with the fragment's context.
        FragmentStartServerButton.setOnClickListener(_v -> {
            IoTEndpointServerService.startService(getContext());
        });

        // The layout has separate help views for portrait and landscape. The id is chosen from the
        // current orientation, so in landscape only the landscape variant is looked up and gets
        // the click handler.
        FragmentHelpView = v.findViewById(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? R.id.activity_enocean_socket_teach_in_fragments_confirmation_process_helpview_landscape : R.id.activity_enocean_socket_teach_in_fragments_confirmation_process_helpview);
        FragmentHelpView.setOnClickListener(_v -> {
            Intent intent = new Intent(getActivity(), ViewImageActivity.class);
            intent.putExtra(getString(R.string.viewimageactivity_source), R.drawable.enocean_socket_tutorial_telegram_activation_confirmation);
            intent.putExtra(getString(R.string.viewimageactivity_type), getString(R.string.viewimageactivity_type_local));
            startActivity(intent);
        });

        FragmentNextButton = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_confirmation_process_nextbutton);
        FragmentNextButton.setOnClickListener(_v -> {
            requireTeachInActivity().navigate(EnOceanSocketTeachInTeachTutorialFragment.class);
        });

        FragmentStateCounterView = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_confirmation_process_stateview_telegramcounter);

        FragmentStateView = v.findViewById(R.id.activity_enocean_socket_teach_in_fragments_confirmation_process_stateview);
        // This is registered after both buttons are assigned, because updateStateView uses them.
        // The old status is ignored and only the new one sets the buttons.
        FragmentStateView.setStatusChangedListener((newStatus, oldStatus) -> updateStateView(newStatus));
        FragmentStateView.attach(getViewLifecycleOwner());

        // Updates that arrive through this observer pass onCreate = false, so each new telegram
        // flashes the counter and vibrates.
        requireTeachInActivity().getTeachInManager().getReceivedConfirmationTelegramsLiveData().observe(getViewLifecycleOwner(), new NoInitialPingObserver<>(count -> onReceivedTelegramCountUpdated(count, false)));

        // Start listening for confirmation telegrams
        requireTeachInActivity().getTeachInManager().startConfirmationTelegramListening();

        // Call the listener initially to set actual state
        // Pass onCreate = true so it does not flash vibrate
        onReceivedTelegramCountUpdated(requireTeachInActivity().getTeachInManager().getReceivedConfirmationTelegramsLiveData().getValue(), true);
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onViewCreated. The status view and the count observers are released
        // from the view lifecycle before listening stops, and the base class runs last.
        FragmentStateView.detach(getViewLifecycleOwner());
        requireTeachInActivity().getTeachInManager().getReceivedConfirmationTelegramsLiveData().removeObservers(getViewLifecycleOwner());

        // Stop listening for confirmation telegrams
        requireTeachInActivity().getTeachInManager().stopConfirmationTelegramListening();

        super.onDestroyView();
    }

    /**
     * Maps the link status onto the two buttons. Offline shows start-server, Online shows next,
     * and Idle hides both. For example, going Online with 2 telegrams shows next but disabled, and
     * the third telegram then enables it.
     */
    private void updateStateView(SerialDataStatusView.Status newStatus) {
        switch (newStatus) {
            case Offline:
                FragmentNextButton.setVisibility(View.GONE);
                FragmentNextButton.setEnabled(false);

                FragmentStartServerButton.setVisibility(View.VISIBLE);
                FragmentStartServerButton.setEnabled(true);
                break;
            case Online:
                FragmentNextButton.setVisibility(View.VISIBLE);
                // Enable next only if the required telegrams are already received.
                // onReceivedTelegramCountUpdated is responsible to toggle the next button
                FragmentNextButton.setEnabled(requireTeachInActivity().getTeachInManager().getReceivedConfirmationTelegramsLiveData().getValue() == 3);

                FragmentStartServerButton.setVisibility(View.GONE);
                FragmentStartServerButton.setEnabled(false);
                break;
            case Idle:
                FragmentNextButton.setVisibility(View.GONE);
                FragmentNextButton.setEnabled(false);

                FragmentStartServerButton.setVisibility(View.GONE);
                FragmentStartServerButton.setEnabled(false);
                break;
        }
    }

    /**
     * Writes count into the counter text and enables next at exactly 3, so a count of 2 or 4
     * leaves it disabled. The enabled flag is set whatever the current status, while visibility is
     * left to updateStateView.
     */
    private void onReceivedTelegramCountUpdated(int count, boolean onCreate) {
        FragmentStateCounterView.setText(getString(R.string.activity_enocean_socket_teach_in_fragments_confirmation_process_state_telegramcount, count));
        FragmentNextButton.setEnabled(count == 3);

        // The initial render skips the flash and the 100 ms vibration, so opening the screen gives
        // no feedback until a real update arrives.
        if (!onCreate) {
            LayoutUtils.flashTextView(FragmentStateCounterView, ContextCompat.getColor(getContext(), R.color.colorPrimary), ContextCompat.getColor(getContext(), R.color.colorPositive), 1.0f, 1.1f, 500);
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // If the service is null or the device has no vibrator, the vibration is skipped but
            // the flash still runs.
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    }
}
