package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.thirdparty.ArubaIoTPhilipsHueSessionController;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Shows the steps of the Philips Hue pairing procedure (connect, request, pair, authenticate) of
 * the BLE Connect session whose token is passed in the start extra. The procedure itself runs in
 * the session's ArubaIoTPhilipsHueSessionController.
 */
public class PhilipsHuePairingActivity extends AppCompatActivity {

    public static final String STARTARGS_SESSIONTOKEN = "IOTUTIL2021_PHILIPSHUEPAIRINGACTIVITY_STARTARGS_SESSIONTOKEN";

    private static final int STEP_COUNT = 4;

    private ArubaIoTPhilipsHueSessionController sessionController;

    private final ImageView[] stepIconViews = new ImageView[STEP_COUNT];
    private final ProgressBar[] stepProgressViews = new ProgressBar[STEP_COUNT];
    private final TextView[] stepTextViews = new TextView[STEP_COUNT];
    TextView statusView;
    MaterialButton retryButton;
    MaterialButton finishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_philipshue_pairing);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.activity_philipshue_pairing_title);

        int[] iconIds = {R.id.activity_philipshue_pairing_step_connect_icon, R.id.activity_philipshue_pairing_step_request_icon,
                R.id.activity_philipshue_pairing_step_pair_icon, R.id.activity_philipshue_pairing_step_authenticate_icon};
        int[] progressIds = {R.id.activity_philipshue_pairing_step_connect_progress, R.id.activity_philipshue_pairing_step_request_progress,
                R.id.activity_philipshue_pairing_step_pair_progress, R.id.activity_philipshue_pairing_step_authenticate_progress};
        int[] textIds = {R.id.activity_philipshue_pairing_step_connect_text, R.id.activity_philipshue_pairing_step_request_text,
                R.id.activity_philipshue_pairing_step_pair_text, R.id.activity_philipshue_pairing_step_authenticate_text};
        for (int i = 0; i < STEP_COUNT; i++) {
            stepIconViews[i] = findViewById(iconIds[i]);
            stepProgressViews[i] = findViewById(progressIds[i]);
            stepTextViews[i] = findViewById(textIds[i]);
        }
        statusView = findViewById(R.id.activity_philipshue_pairing_statusview);
        retryButton = findViewById(R.id.activity_philipshue_pairing_retrybutton);
        finishButton = findViewById(R.id.activity_philipshue_pairing_finishbutton);

        String sessionToken = getIntent().getStringExtra(STARTARGS_SESSIONTOKEN);
        ArubaIoTBLEConnectSession session = sessionToken != null ? ArubaIoTBLEConnectService.getSession(sessionToken) : null;
        if (session == null || !(session.getSessionController() instanceof ArubaIoTPhilipsHueSessionController)) {
            // The session was closed, or it is no Hue session: nothing to show.
            statusView.setText(R.string.activity_philipshue_pairing_status_nosession);
            retryButton.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
            finishButton.setOnClickListener(view -> finish());
            return;
        }
        sessionController = (ArubaIoTPhilipsHueSessionController) session.getSessionController();

        retryButton.setOnClickListener(view -> sessionController.initiatePairingProcedure(this));
        finishButton.setOnClickListener(view -> finish());

        sessionController.getInternalPairingLiveData().observe(this, this::updateSteps);
    }

    private void updateSteps(String status) {
        if (status == null) status = ArubaIoTPhilipsHueSessionController.InternalPairingStatus.ProcedureOffline;
        boolean complete = status.equals(ArubaIoTPhilipsHueSessionController.InternalPairingStatus.ProcedureComplete);
        boolean offline = status.equals(ArubaIoTPhilipsHueSessionController.InternalPairingStatus.ProcedureOffline);
        boolean failed = false;

        for (int step = 0; step < STEP_COUNT; step++) {
            boolean stepComplete = complete || (!offline && ArubaIoTPhilipsHueSessionController.InternalPairingStatus.hasCompletedStep(status, step));
            boolean stepPending = !complete && !offline && ArubaIoTPhilipsHueSessionController.InternalPairingStatus.isPendingStep(status, step);
            boolean stepFailed = !complete && !offline && ArubaIoTPhilipsHueSessionController.InternalPairingStatus.hasFailedStep(status, step);
            failed |= stepFailed;

            stepProgressViews[step].setVisibility(stepPending ? View.VISIBLE : View.GONE);
            stepIconViews[step].setVisibility(stepPending ? View.GONE : View.VISIBLE);
            if (stepComplete) {
                stepIconViews[step].setImageResource(R.drawable.ic_done_black_24dp);
                stepIconViews[step].setColorFilter(ContextCompat.getColor(this, R.color.colorPositive));
            } else if (stepFailed) {
                stepIconViews[step].setImageResource(R.drawable.ic_error_outline_black_24dp);
                stepIconViews[step].setColorFilter(ContextCompat.getColor(this, R.color.colorCritical));
            } else {
                stepIconViews[step].setImageResource(R.drawable.ic_pause_black_24dp);
                stepIconViews[step].setColorFilter(ContextCompat.getColor(this, R.color.colorDisabled));
            }
            stepTextViews[step].setEnabled(stepComplete || stepPending || stepFailed);
        }

        statusView.setText(complete ? R.string.activity_philipshue_pairing_status_complete
                : failed ? R.string.activity_philipshue_pairing_status_failed
                : offline ? R.string.activity_philipshue_pairing_status_offline
                : R.string.activity_philipshue_pairing_status_pending);
        retryButton.setVisibility(failed || offline ? View.VISIBLE : View.GONE);
        finishButton.setVisibility(complete || failed || offline ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
