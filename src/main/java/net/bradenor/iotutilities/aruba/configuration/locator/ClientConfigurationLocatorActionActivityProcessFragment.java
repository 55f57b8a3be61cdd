/*
 * Shows how an SSH location-configuration run is going: a progress panel with text for each stage,
 * or an error panel with a retry button. It registers itself with the hosting activity as the
 * run's callback as soon as its view exists. Stage and failure callbacks first record their value
 * in fields and then post the view change, so the change runs on the UI thread. The last stage and
 * any failure exception are saved to the instance state. After recreation they are replayed
 * through the same callbacks, so the fragment comes back showing the same panel.
 */
package net.bradenor.iotutilities.aruba.configuration.locator;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHLocationConfigurationClient;

public class ClientConfigurationLocatorActionActivityProcessFragment extends ClientConfigurationLocatorActionActivityFragment implements ArubaIoTSSHLocationConfigurationClient.LocationConfigurationCallback {
    /**
     * Bundle keys for the saved stage and the saved failure exception.
     */
    private static final String STATE_STAGE = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITYPROCESSFRAGMENT_INSTANCESTATE_STAGE";
    private static final String STATE_EXCEPTION = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITYPROCESSFRAGMENT_INSTANCESTATE_EXCEPTION";

    LinearLayout progressLayout;
    TextView progressText;

    LinearLayout errorLayout;
    TextView errorTitle;
    TextView errorSubtitle;
    MaterialButton retryButton;

    /**
     * 0 before any callback, 1 to 3 for progress stages, and -1 once onActionFailed has run.
     */
    private int lastStage = 0;
    /**
     * Last failure reported, kept even while there is no view so it can be shown again or saved.
     */
    Exception holdException;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Callbacks only touch views inside posted runnables. Those run on the UI thread after
        // this method returns, so the fields assigned below are set by then.
        requireLocatorActionActivity().attachSSHClientCallback(this);

        progressLayout = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_process_progresslayout);
        progressLayout.setVisibility(View.VISIBLE);
        progressText = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_process_progresstext);

        errorLayout = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_process_errorlayout);
        errorLayout.setVisibility(View.GONE);
        errorTitle = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_process_errortitle);
        errorSubtitle = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_process_errorsubtitle);
        retryButton = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_process_retrybutton);

        // Retry goes back to the credentials form, so a new run starts from fresh input rather
        // than repeating the old one.
        retryButton.setOnClickListener(viewFlag -> {
            requireLocatorActionActivity().navigate(ClientConfigurationLocatorActionActivitySetupFragment.class);
        });

        // Cleared first because onActionFailed stores the exception back into holdException, so it
        // is still there to be saved later.
        if (holdException != null) {
            Exception pending = holdException;
            holdException = null;
            onActionFailed(pending);
        }

        // The exception is restored before the stage is replayed, so a saved stage of -1 reaches
        // onActionFailed with it.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_STAGE)) {
            if (savedInstanceState.containsKey(STATE_EXCEPTION))
                holdException = (Exception) savedInstanceState.getSerializable(STATE_EXCEPTION);
            onActionStageChanged(savedInstanceState.getInt(STATE_STAGE, -1));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written even when it is still 0, which makes the restore branch in onViewCreated run on
        // every recreation.
        outState.putInt(STATE_STAGE, lastStage);
        if (holdException != null)
            outState.putSerializable(STATE_EXCEPTION, holdException);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActionSuccessful() {
        requireLocatorActionActivity().navigate(ClientConfigurationLocatorActionActivityOutroFragment.class);
    }

    @Override
    public void onActionStageChanged(int stage) {
        // Recorded before the view check, so a stage reported while the view is gone is still
        // saved and replayed.
        lastStage = stage;

        if (getView() != null)
            getView().post(() -> {
                // -1 only comes from a restored failure, which is then shown through the failure
                // path using the stored exception.
                if (stage == -1) {
                    onActionFailed(holdException);
                    return;
                }

                progressLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);

                // Stage 0 or any value not listed keeps the current text, but the progress panel
                // is still made visible.
                switch (stage) {
                    case 1:
                        progressText.setText(getString(R.string.activity_client_configuration_locator_action_fragments_process_progress_start));
                        break;
                    case 2:
                        progressText.setText(getString(R.string.activity_client_configuration_locator_action_fragments_process_progress_authenticating));
                        break;
                    case 3:
                        progressText.setText(getString(R.string.activity_client_configuration_locator_action_fragments_process_progress_invoked));
                        break;
                }
            });
    }

    @Override
    public void onActionFailed(Exception e) {
        // Setting -1 makes a later save restore the error panel instead of a progress stage.
        lastStage = -1;
        holdException = e;
        if (getView() != null)
            getView().post(() -> {
                progressLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);

                errorTitle.setText(getString(R.string.activity_client_configuration_locator_action_fragments_process_progress_failed));
                // The subtitle is the exception's own message, so the text depends on whatever the
                // SSH client threw.
                errorSubtitle.setText(e.getMessage());
            });
    }

    @Override
    int getLayoutResource() {
        return R.layout.activity_client_configuration_locator_action_fragments_process;
    }
}
