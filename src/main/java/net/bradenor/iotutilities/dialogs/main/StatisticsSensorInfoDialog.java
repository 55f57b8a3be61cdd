package net.bradenor.iotutilities.dialogs.main;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import fenvarex.ArubaIotNbApHealthUpdate;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.aruba.data.ArubaIoTSensor;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.TimeUtils;
import net.bradenor.iotutilities.views.custom.GradientCardView;

/**
 * Windowed summary of one sensor (reporter) for the statistics screen: a status card with its
 * name, kind and health, and a card with its addresses, hardware, software and last report. It
 * follows the sensor list and shows the newest state of the same sensor.
 */
public class StatisticsSensorInfoDialog extends GenericDialogFragment {

    public static final String TAG = "dialog_statistics_sensorinfo";
    private static final String STATE_SENSORINSTANCE = "IOTUTIL2022_STATISTICSSENSORINFODIALOG_INSTANCESTATE_SENSORINSTANCE";

    private ArubaIoTSensor sensorInstance;

    public static void newInstance(@NonNull FragmentManager manager, @NonNull ArubaIoTSensor sensor) {
        createInstance(sensor).show(manager, TAG);
    }

    /**
     * The sensor may be null when the lookup of the caller found none; the dialog then closes as
     * soon as its view is created.
     */
    public static StatisticsSensorInfoDialog createInstance(@Nullable ArubaIoTSensor sensor) {
        StatisticsSensorInfoDialog frag = new StatisticsSensorInfoDialog();
        // The status card provides the heading, so the title stays empty.
        frag.setDialogTitle("");
        frag.setFullScreen(false);
        frag.sensorInstance = sensor;
        return frag;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_statistics_sensorinfo;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return 0;
    }

    @Override
    public boolean instanceRestorable() {
        return true;
    }

    GradientCardView StatusCardView;
    ImageView StatusIconView;
    TextView StatusTitleView, StatusTypeView, StatusHealthView;

    TextView GeneralNameView, GeneralMacView, GeneralIPv4View, GeneralIPv6View, GeneralClientIPView,
            GeneralHardwareView, GeneralSoftwareView, GeneralLastSeenView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusCardView = view.findViewById(R.id.dialogs_statistics_sensorinfo_statuscard);
        StatusIconView = view.findViewById(R.id.dialogs_statistics_sensorinfo_statusicon);
        StatusTitleView = view.findViewById(R.id.dialogs_statistics_sensorinfo_statusview);
        StatusTypeView = view.findViewById(R.id.dialogs_statistics_sensorinfo_typeview);
        StatusHealthView = view.findViewById(R.id.dialogs_statistics_sensorinfo_healthview);

        GeneralNameView = view.findViewById(R.id.dialogs_statistics_sensorinfo_generalcard_nameview);
        GeneralMacView = view.findViewById(R.id.dialogs_statistics_sensorinfo_generalcard_macview);
        GeneralIPv4View = view.findViewById(R.id.dialogs_statistics_sensorinfo_generalcard_ipv4view);
        GeneralIPv6View = view.findViewById(R.id.dialogs_statistics_sensorinfo_generalcard_ipv6view);
        GeneralClientIPView = view.findViewById(R.id.dialogs_statistics_sensorinfo_generalcard_clientipview);
        GeneralHardwareView = view.findViewById(R.id.dialogs_statistics_sensorinfo_generalcard_hardwareview);
        GeneralSoftwareView = view.findViewById(R.id.dialogs_statistics_sensorinfo_generalcard_softwareview);
        GeneralLastSeenView = view.findViewById(R.id.dialogs_statistics_sensorinfo_generalcard_lastseenview);

        // A sensor that was never found, or is gone after a restore, leaves nothing to show.
        if (sensorInstance == null) {
            dismiss();
            return;
        }

        updateStatusCard();
        updateGeneralCard();

        // Each emission looks the sensor up again by its identifier; a sensor that disappeared
        // keeps showing its last state.
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().observe(getViewLifecycleOwner(), sensors -> {
            ArubaIoTSensor updatedSensor = IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(sensorInstance.getIdentifier()));
            if (updatedSensor != null) {
                sensorInstance = updatedSensor;
                updateStatusCard();
                updateGeneralCard();
            }
        });
    }

    @Override
    public void onDestroyView() {
        IoTEndpointServerService.getNorthboundDataProcessor().getSensorLiveData().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
    }

    private void updateStatusCard() {
        StatusIconView.setImageResource(sensorInstance.isController() ? R.drawable.ic_baseline_dns_24 : R.drawable.ic_access_point_24dp);
        StatusTitleView.setText(sensorInstance.getReporterInstance().hasName()
                ? sensorInstance.getReporterInstance().getName()
                : sensorInstance.getIdentifier());
        StatusTypeView.setText(getString(sensorInstance.isController()
                ? R.string.dialogs_statistics_sensorinfo_type_controller
                : R.string.dialogs_statistics_sensorinfo_type_accesspoint));

        // Without a health report the card is grey; otherwise it follows the reported status.
        ArubaIotNbApHealthUpdate.ApHealthUpdate healthUpdate = sensorInstance.getLastHealthUpdate();
        if (healthUpdate != null && healthUpdate.hasApStatus()) {
            StatusHealthView.setText(getString(R.string.dialogs_statistics_sensorinfo_health, healthUpdate.getApStatus().name()));
            if (healthUpdate.getApStatus() == ArubaIotNbApHealthUpdate.HealthStatus.healthy) {
                assignStatusCardColor(R.color.colorPositive, R.color.colorPositiveBright);
            } else if (healthUpdate.getApStatus() == ArubaIotNbApHealthUpdate.HealthStatus.degraded) {
                assignStatusCardColor(R.color.colorNegative, R.color.colorNegativeBright);
            } else if (healthUpdate.getApStatus() == ArubaIotNbApHealthUpdate.HealthStatus.unavailable) {
                assignStatusCardColor(R.color.colorCritical, R.color.colorCriticalBright);
            } else {
                assignStatusCardColor(R.color.colorDisabled, R.color.colorDisabledBright);
            }
        } else {
            StatusHealthView.setText(getString(R.string.dialogs_statistics_sensorinfo_health, getString(R.string.dialogs_statistics_sensorinfo_health_unknown)));
            assignStatusCardColor(R.color.colorDisabled, R.color.colorDisabledBright);
        }
    }

    /**
     * Values the reporter does not send are hidden, as setTextWithVisibility hides a line with a
     * null argument.
     */
    private void updateGeneralCard() {
        LayoutUtils.setTextWithVisibility(GeneralNameView, R.string.dialogs_statistics_sensorinfo_general_name,
                sensorInstance.getReporterInstance().hasName() ? sensorInstance.getReporterInstance().getName() : null);
        LayoutUtils.setTextWithVisibility(GeneralMacView, R.string.dialogs_statistics_sensorinfo_general_mac,
                sensorInstance.getReporterInstance().hasMac() ? NorthboundUtils.resolveMacAddress(sensorInstance.getReporterInstance().getMac()) : null);
        LayoutUtils.setTextWithVisibility(GeneralIPv4View, R.string.dialogs_statistics_sensorinfo_general_ipv4,
                sensorInstance.getReporterInstance().hasIpv4() ? sensorInstance.getReporterInstance().getIpv4().replace("/", "") : null);
        LayoutUtils.setTextWithVisibility(GeneralIPv6View, R.string.dialogs_statistics_sensorinfo_general_ipv6,
                sensorInstance.getReporterInstance().hasIpv6() ? sensorInstance.getReporterInstance().getIpv6() : null);
        LayoutUtils.setTextWithVisibility(GeneralClientIPView, R.string.dialogs_statistics_sensorinfo_general_clientip,
                sensorInstance.getClientIPAddress() != null ? sensorInstance.getClientIPAddress().replace("/", "") : null);
        LayoutUtils.setTextWithVisibility(GeneralHardwareView, R.string.dialogs_statistics_sensorinfo_general_hardware,
                sensorInstance.getReporterInstance().hasHwType() ? sensorInstance.getReporterInstance().getHwType() : null);
        LayoutUtils.setTextWithVisibility(GeneralSoftwareView, R.string.dialogs_statistics_sensorinfo_general_software,
                sensorInstance.getReporterInstance().hasSwVersion() && sensorInstance.getReporterInstance().hasSwBuild()
                        ? sensorInstance.getReporterInstance().getSwVersion() + " " + sensorInstance.getReporterInstance().getSwBuild()
                        : null);
        LayoutUtils.setTextWithVisibility(GeneralLastSeenView, R.string.dialogs_statistics_sensorinfo_general_lastseen,
                TimeUtils.TimeFromLong(sensorInstance.getReceivedAt(), "dd/MM/yyyy HH:mm:ss", ""));
    }

    private void assignStatusCardColor(int colorResource, int brightColorResource) {
        StatusCardView.animateGradientBackground(GradientDrawable.Orientation.TL_BR,
                ContextCompat.getColor(requireContext(), colorResource),
                ContextCompat.getColor(requireContext(), brightColorResource));
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        // Only the identifier is kept; the sensor is looked up again on restore.
        if (sensorInstance != null)
            outState.putString(STATE_SENSORINSTANCE, sensorInstance.getIdentifier());
        super.saveInstanceState(outState);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        // Runs before the view exists, so only the sensor is looked up here; onViewCreated fills
        // the cards or closes the dialog when it is gone.
        String identifier = savedInstanceState.getString(STATE_SENSORINSTANCE);
        sensorInstance = identifier != null
                ? IoTEndpointServerService.getNorthboundDataProcessor().requestSensor(ArubaIoTData.getDefaultPredicate(identifier))
                : null;
    }
}
