/*
 * Shows each ArubaIoTSensor as a RecyclerView row with a header (reporter name and receive time),
 * a details section that can be expanded, a health tint and a list of radio and USB entries built
 * at run time. The base adapter's list differ holds the items. Callback_getChangePayload compares
 * an old and a new sensor and returns flag strings, and updateLayout reads those flags to refresh
 * only the matching parts of the view holder. The expanded state is kept in the base adapter's
 * expandedKeys, keyed by sensor identifier, so it outlives recycled holders. Clicking a row offers
 * to carry the sensor's client IP and MAC as filters into other Northbound screens, and the copy
 * button opens a dialog with the sensor's fields.
 */
package net.bradenor.iotutilities.aruba.data;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fenvarex.ArubaIotNbApHealthUpdate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.core.ArubaIoTDataViewAdapter;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundBLEDataFragment;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundTelemetryFragment;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundWifiDataFragment;
import net.bradenor.iotutilities.aruba.views.ArubaIoTDataFragment;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.dialogs.bottomsheet.ActionBottomSheet;
import net.bradenor.iotutilities.dialogs.builder.CopyDialogBuilder;
import net.bradenor.iotutilities.dialogs.main.SensorHealthDetailsDialog;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.TimeUtils;
import net.bradenor.iotutilities.views.custom.GradientCardView;

/**
 * Adapter for sensor rows: it creates holders, works out partial-update flags from diffs, and
 * passes binding to ArubaIoTSensorViewHolder, which does the view work.
 */
public class ArubaIoTSensorListAdapter extends ArubaIoTDataViewAdapter<ArubaIoTSensor, ArubaIoTSensorListAdapter.ArubaIoTSensorViewHolder> {
    /**
     * Payload flags. Each names one section of the holder. The first three come out of
     * Callback_getChangePayload. The expansion flag is never made by the diff; only the
     * expand/collapse click listener sends it, after it changes expandedKeys.
     */
    public static final String PAYLOAD_FLAGS_HEADER_INFO = "sensor_payload_header_info_changed";
    public static final String PAYLOAD_FLAGS_DETAILS_INFO = "sensor_payload_details_info_changed";
    public static final String PAYLOAD_FLAGS_HEALTH_INFO = "sensor_payload_health_info_changed";
    public static final String PAYLOAD_FLAGS_EXPANSION_STATUS = "sensor_payload_header_expansion_status_changed";

    /**
     * The activity is held weakly and read through get() when a click happens. The row click acts
     * only if get() returns a MainActivity, so a cleared or null reference makes that click do
     * nothing.
     */
    protected final WeakReference<Activity> activityContext;

    public ArubaIoTSensorListAdapter(@NonNull ArubaIoTDataFragment ctx) {
        super(ctx);
        this.activityContext = new WeakReference<>(ctx.getActivity());
    }

    @NonNull
    @Override
    public ArubaIoTSensorViewHolder inflateLayout(@NonNull ViewGroup container) {
        View innerView = LayoutInflater.from(container.getContext()).inflate(R.layout.aruba_iot_sensoritem, container, false);
        innerView.startAnimation(AnimationUtils.loadAnimation(container.getContext(), R.anim.recyclerview_fadein));
        return new ArubaIoTSensorListAdapter.ArubaIoTSensorViewHolder(innerView);
    }

    @Override
    public Object Callback_getChangePayload(ArubaIoTSensor oldInstance, ArubaIoTSensor newInstance) {
        List<String> changedPayloads = new ArrayList<>();

        if (!Objects.equals(oldInstance.getLastHealthUpdate(), newInstance.getLastHealthUpdate()))
            changedPayloads.add(PAYLOAD_FLAGS_HEALTH_INFO);

        if (!Objects.equals(oldInstance.getReporterInstance(), newInstance.getReporterInstance()))
            changedPayloads.add(PAYLOAD_FLAGS_DETAILS_INFO);

        if (!Objects.equals(oldInstance.getReceivedAt(), newInstance.getReceivedAt()))
            changedPayloads.add(PAYLOAD_FLAGS_HEADER_INFO);

        return changedPayloads;
    }

    @Override
    public void populateLayout(@NonNull ArubaIoTSensorViewHolder holder, int position) {
        // Full bind: takes the sensor at this position from the differ's current list and lets the
        // holder refresh every section, including the click listeners.
        ArubaIoTSensor instance = dataViewListDiffer.getCurrentList().get(position);
        holder.updateInstance(activityContext, fragmentContext, this, instance);
    }

    @Override
    public void updateLayout(@NonNull ArubaIoTSensorViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Partial bind. When the payloads pass validation, only the sections whose flags are
        // present are refreshed. Otherwise it falls back to the plain two-argument bind, which
        // redraws the whole row.
        if (DataUtils.validatePayload(payloads)) {
            ArubaIoTSensor instance = dataViewListDiffer.getCurrentList().get(position);
            // The payloads are expected to be Lists built by Callback_getChangePayload; if
            // RecyclerView merges several pending payloads, their flags are combined.
            ArrayList<String> flags = DataUtils.mergePayloadFlags(payloads);
            if (flags.contains(PAYLOAD_FLAGS_HEADER_INFO))
                holder.updateHeaderInformation(instance);

            if (flags.contains(PAYLOAD_FLAGS_DETAILS_INFO))
                holder.updateDetailsInformation(fragmentContext, instance);

            if (flags.contains(PAYLOAD_FLAGS_HEALTH_INFO))
                holder.updateHealthInformation(fragmentContext, instance);

            if (flags.contains(PAYLOAD_FLAGS_EXPANSION_STATUS))
                holder.updateExpansionStatus(this, instance);

            // Listeners are rebound on every partial update because their lambdas capture the
            // sensor object. Without this, clicks would still act on the sensor from an earlier
            // bind.
            holder.updateClickListeners(activityContext, fragmentContext, this, instance);
        } else {
            this.onBindViewHolder(holder, position);
        }
    }

    /**
     * Holds the views of one row, looked up once in the constructor. Each update method rewrites
     * only its own subset, and the radio and USB containers are filled at run time by
     * updateHealthInformation.
     */
    public static class ArubaIoTSensorViewHolder extends RecyclerView.ViewHolder {
        ImageView ItemIcon;
        ImageView ItemSubLayoutSwitch;
        TextView ItemTitleMain;
        ImageView ItemCopyButton;

        TextView ItemHeaderLastSeenView;

        TextView ItemNameView;
        TextView ItemMacView;
        TextView ItemIPv4View;
        TextView ItemIPv6View;
        TextView ItemClientIPView;
        TextView ItemHardwareView;
        TextView ItemSoftwareView;
        TextView ItemHealthView;

        TextView ItemLastSeenView;

        LinearLayout RadioSubLayout;
        LinearLayout RadioIconLayout;

        LinearLayout ItemSubOptionsLayout;
        LinearLayout ItemSubLayout;

        RelativeLayout ItemSubLayoutSwitchParent;

        /**
         * Resolves every child view by id from the inflated sensor-item layout. The update methods
         * use these fields without null checks, so the layout must contain all these ids.
         */
        public ArubaIoTSensorViewHolder(View itemView) {
            super(itemView);

            ItemIcon = itemView.findViewById(R.id.telemetry_sensoritem_iconview);
            ItemSubLayoutSwitch = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_switch);
            ItemTitleMain = itemView.findViewById(R.id.telemetry_sensoritem_mainview);
            ItemCopyButton = itemView.findViewById(R.id.telemetry_sensoritem_copybutton);

            ItemHeaderLastSeenView = itemView.findViewById(R.id.telemetry_sensoritem_icongroup_lastseenview);

            ItemNameView = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_nameview);
            ItemMacView = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_macview);
            ItemIPv4View = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_ipv4view);
            ItemIPv6View = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_ipv6view);
            ItemClientIPView = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_clientipview);
            ItemHardwareView = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_hardwareview);
            ItemSoftwareView = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_softwareview);
            ItemHealthView = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_healthview);

            ItemLastSeenView = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_lastseenview);

            RadioSubLayout = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_radiogroup);
            RadioIconLayout = itemView.findViewById(R.id.telemetry_sensoritem_icongroup_radiogroup);

            ItemSubOptionsLayout = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_options);
            ItemSubLayout = itemView.findViewById(R.id.telemetry_sensoritem_sublayout);

            ItemSubLayoutSwitchParent = itemView.findViewById(R.id.telemetry_sensoritem_sublayout_switch_parent);
        }

        /**
         * Full refresh in the same sections that the payload flags name, so a full bind and a
         * series of partial binds produce the same row. Click listeners come last, after the data
         * they capture is shown.
         */
        public void updateInstance(WeakReference<Activity> activityContext, ArubaIoTDataFragment fragmentContext, ArubaIoTSensorListAdapter adapterInstance, ArubaIoTSensor instance) {
            this.updateHeaderInformation(instance);
            this.updateDetailsInformation(fragmentContext, instance);
            this.updateHealthInformation(fragmentContext, instance);
            this.updateExpansionStatus(adapterInstance, instance);
            this.updateClickListeners(activityContext, fragmentContext, adapterInstance, instance);
        }

        public void updateHeaderInformation(ArubaIoTSensor instance) {
            // Header text. The name is read without a hasName check, unlike the details line,
            // which falls back to N/A. The time uses the same HH:mm:ss format as the last-seen
            // line in the details, but passes " - " where that line passes "N/A".
            this.ItemTitleMain.setText(instance.getReporterInstance().getName());
            this.ItemHeaderLastSeenView.setText(TimeUtils.TimeFromLong(instance.getReceivedAt(), "HH:mm:ss", " - "));
        }

        public void updateDetailsInformation(ArubaIoTDataFragment fragmentContext, ArubaIoTSensor instance) {
            this.ItemNameView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_name, instance.getReporterInstance().hasName() ? instance.getReporterInstance().getName() : "N/A"));
            this.ItemMacView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_mac, instance.getReporterInstance().hasMac() ? NorthboundUtils.resolveMacAddress(instance.getReporterInstance().getMac()) : "N/A"));
            this.ItemIPv4View.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_ipv4, instance.getReporterInstance().hasIpv4() ? instance.getReporterInstance().getIpv4().replace("/", "") : "N/A"));
            this.ItemIPv6View.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_ipv6, instance.getReporterInstance().hasIpv6() ? instance.getReporterInstance().getIpv6() : "N/A"));
            this.ItemClientIPView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_clientip, instance.getClientIPAddress().replace("/", "")));
            this.ItemHardwareView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_hardware, instance.getReporterInstance().hasHwType() ? instance.getReporterInstance().getHwType() : "N/A"));
            this.ItemSoftwareView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_software, instance.getReporterInstance().hasSwBuild() && instance.getReporterInstance().hasSwVersion() ? (instance.getReporterInstance().getSwVersion() + " " + instance.getReporterInstance().getSwBuild()) : "N/A"));
            this.ItemLastSeenView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_lastseen, TimeUtils.TimeFromLong(instance.getReceivedAt(), "HH:mm:ss", "N/A")));
        }

        public void updateHealthInformation(ArubaIoTDataFragment fragmentContext, ArubaIoTSensor instance) {
            // The health line shows the enum constant's name, or "Unknown" when there is no health
            // update or the update carries no AP status.
            this.ItemHealthView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_health, (instance.getLastHealthUpdate() != null && instance.getLastHealthUpdate().hasApStatus()) ? instance.getLastHealthUpdate().getApStatus().name() : "Unknown"));

            // The icon tint follows the AP status: healthy is positive, degraded is neutral and
            // unavailable is critical. Any other status sets no filter, so the icon keeps the tint
            // it already had.
            if (instance.getLastHealthUpdate() != null && instance.getLastHealthUpdate().hasApStatus()) {
                if (instance.getLastHealthUpdate().getApStatus() == ArubaIotNbApHealthUpdate.HealthStatus.healthy) {
                    this.ItemIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorPositive));
                } else if (instance.getLastHealthUpdate().getApStatus() == ArubaIotNbApHealthUpdate.HealthStatus.degraded) {
                    this.ItemIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorNeutral));
                } else if (instance.getLastHealthUpdate().getApStatus() == ArubaIotNbApHealthUpdate.HealthStatus.unavailable) {
                    this.ItemIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorCritical));
                }

                // Children are collected in these lists first, and the two containers are replaced
                // in one pass at the end.
                ArrayList<ImageView> icons = new ArrayList<>();
                ArrayList<View> views = new ArrayList<>();

                // A leading divider separates the radio block from the static details, and is
                // added only when at least one radio exists.
                if (instance.getLastHealthUpdate().getRadioCount() > 0)
                    views.add(LayoutInflater.from(itemView.getContext()).inflate(R.layout.aruba_iot_sensoritem_dividerview, this.RadioSubLayout, false));

                // Boolean.compare puts false before true, so internal radios come before external
                // ones. The stream sort is stable, so radios of the same kind keep their received
                // order. Each radio adds one header icon, an info row, a button row and a trailing
                // divider.
                instance.getLastHealthUpdate().getRadioList().stream().sorted((left, right) -> Boolean.compare(left.getExternal(), right.getExternal())).forEach((radio) -> {
                    ImageView icon = new ImageView(itemView.getContext());
                    LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels, so the icons are spaced 3 px on each side, whatever
                    // the screen density.
                    iconLayout.setMargins(3, 0, 3, 0);
                    icon.setLayoutParams(iconLayout);

                    icon.setImageResource(radio.getExternal() ? R.drawable.ic_antenna_external_24dp : R.drawable.ic_antenna_internal_24dp);
                    if (radio.getHealth() == ArubaIotNbApHealthUpdate.HealthStatus.healthy) {
                        icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorPositive));
                    } else if (radio.getHealth() == ArubaIotNbApHealthUpdate.HealthStatus.degraded) {
                        icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorNeutral));
                    } else if (radio.getHealth() == ArubaIotNbApHealthUpdate.HealthStatus.unavailable) {
                        icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorCritical));
                    }

                    icons.add(icon);

                    View target = LayoutInflater.from(itemView.getContext()).inflate(R.layout.aruba_iot_sensoritem_radioitem, this.RadioSubLayout, false);
                    TextView titleView = target.findViewById(R.id.telemetry_sensoritem_radioitem_title);
                    // The title takes either the internal or the external label, chosen by
                    // getExternal, and the content line shows the radio MAC resolved by
                    // NorthboundUtils.
                    titleView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_radio_title, radio.getExternal() ? fragmentContext.getString(R.string.fragments_server_sensors_information_radio_title_external) : fragmentContext.getString(R.string.fragments_server_sensors_information_radio_title_internal)));
                    TextView contentView = target.findViewById(R.id.telemetry_sensoritem_radioitem_content);
                    contentView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_radio_mac, NorthboundUtils.resolveMacAddress(radio.getMac())));
                    views.add(target);

                    View buttonContainer = LayoutInflater.from(itemView.getContext()).inflate(R.layout.aruba_iot_sensoritem_buttonrow, this.RadioSubLayout, false);

                    GradientCardView primaryButton = buttonContainer.findViewById(R.id.aruba_iot_sensoritem_buttonrow_primary);
                    ImageView primaryButtonIcon = primaryButton.findViewById(R.id.aruba_iot_sensoritem_buttonrow_primary_icon);
                    primaryButtonIcon.setImageResource(R.drawable.ic_info_outline_black_24dp);
                    // The gradient uses the plain and bright variant of one color family: healthy
                    // gives positive, degraded gives neutral, and every other status gives
                    // critical. This differs from the icon chain above, which tints only the three
                    // named states.
                    primaryButton.setGradientBackground(GradientDrawable.Orientation.TL_BR,
                            ContextCompat.getColor(itemView.getContext(), radio.getHealth().equals(ArubaIotNbApHealthUpdate.HealthStatus.healthy) ? R.color.colorPositive :
                                    (radio.getHealth().equals(ArubaIotNbApHealthUpdate.HealthStatus.degraded) ? R.color.colorNeutral : R.color.colorCritical)),
                            ContextCompat.getColor(itemView.getContext(), radio.getHealth().equals(ArubaIotNbApHealthUpdate.HealthStatus.healthy) ? R.color.colorPositiveBright :
                                    (radio.getHealth().equals(ArubaIotNbApHealthUpdate.HealthStatus.degraded) ? R.color.colorNeutralBright : R.color.colorCriticalBright)));
                    // The info button opens the health details dialog for this sensor in RadioInfo
                    // mode and picks the radio by its resolved MAC, the same key the BLE and
                    // ZigBee buttons pass.
                    primaryButton.setOnClickListener((view) -> SensorHealthDetailsDialog.newInstance(fragmentContext.getParentFragmentManager(), instance, SensorHealthDetailsDialog.DisplayMode.RadioInfo, NorthboundUtils.resolveMacAddress(radio.getMac())));

                    GradientCardView secondaryButton = buttonContainer.findViewById(R.id.aruba_iot_sensoritem_buttonrow_secondary);
                    ImageView secondaryButtonIcon = secondaryButton.findViewById(R.id.aruba_iot_sensoritem_buttonrow_secondary_icon);
                    secondaryButtonIcon.setImageResource(R.drawable.ic_bluetooth_black_24dp);
                    // The BLE button's parent is visible only when the radio reports a state that
                    // contains BLE state. The ZigBee button below follows the same rule for ZigBee
                    // state.
                    buttonContainer.findViewById(R.id.aruba_iot_sensoritem_buttonrow_secondary_parent).setVisibility(radio.hasState() && radio.getState().hasBleState() ? View.VISIBLE : View.GONE);
                    secondaryButton.setOnClickListener((view) -> SensorHealthDetailsDialog.newInstance(fragmentContext.getParentFragmentManager(), instance, SensorHealthDetailsDialog.DisplayMode.RadioBLEState, NorthboundUtils.resolveMacAddress(radio.getMac())));

                    GradientCardView tertiaryButton = buttonContainer.findViewById(R.id.aruba_iot_sensoritem_buttonrow_tertiary);
                    ImageView tertiaryButtonIcon = tertiaryButton.findViewById(R.id.aruba_iot_sensoritem_buttonrow_tertiary_icon);
                    tertiaryButtonIcon.setImageResource(R.drawable.ic_zigbee_black_24dp);
                    buttonContainer.findViewById(R.id.aruba_iot_sensoritem_buttonrow_tertiary_parent).setVisibility(radio.hasState() && radio.getState().hasZbState() ? View.VISIBLE : View.GONE);
                    tertiaryButton.setOnClickListener((view) -> SensorHealthDetailsDialog.newInstance(fragmentContext.getParentFragmentManager(), instance, SensorHealthDetailsDialog.DisplayMode.RadioZigBeeState, NorthboundUtils.resolveMacAddress(radio.getMac())));

                    views.add(buttonContainer);

                    // Every radio ends with a divider. With two radios the list reads divider,
                    // info1, buttons1, divider, info2, buttons2, divider, and removing the last
                    // entry leaves six views with dividers only between blocks.
                    views.add(LayoutInflater.from(itemView.getContext()).inflate(R.layout.aruba_iot_sensoritem_dividerview, this.RadioSubLayout, false));
                });

                // drop the divider after the last radio entry
                if (instance.getLastHealthUpdate().getRadioCount() > 0)
                    views.remove(views.size() - 1);

                // A leading divider for the USB block. It separates the block from the radio
                // entries, or from the static details when there are no radios.
                if (instance.getLastHealthUpdate().getUsbCount() > 0)
                    views.add(LayoutInflater.from(itemView.getContext()).inflate(R.layout.aruba_iot_sensoritem_dividerview, this.RadioSubLayout, false));

                // USB entries are sorted by identifier, ignoring case, so "usb-B" and "usb-a" are
                // shown as "usb-a" then "usb-B". Each entry adds the same four pieces as a radio
                // entry.
                instance.getLastHealthUpdate().getUsbList().stream().sorted((left, right) -> String.CASE_INSENSITIVE_ORDER.compare(left.getIdentifier(), right.getIdentifier())).forEach((usb) -> {
                    ImageView icon = new ImageView(itemView.getContext());
                    LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    iconLayout.setMargins(3, 0, 3, 0);
                    icon.setLayoutParams(iconLayout);

                    icon.setImageResource(R.drawable.ic_baseline_usb_24);
                    if (usb.getHealth() == ArubaIotNbApHealthUpdate.HealthStatus.healthy) {
                        icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorPositive));
                    } else if (usb.getHealth() == ArubaIotNbApHealthUpdate.HealthStatus.degraded) {
                        icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorNeutral));
                    } else if (usb.getHealth() == ArubaIotNbApHealthUpdate.HealthStatus.unavailable) {
                        icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorCritical));
                    }

                    icons.add(icon);

                    View target = LayoutInflater.from(itemView.getContext()).inflate(R.layout.aruba_iot_sensoritem_radioitem, this.RadioSubLayout, false);
                    TextView titleView = target.findViewById(R.id.telemetry_sensoritem_radioitem_title);
                    titleView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_usb_title));
                    TextView contentView = target.findViewById(R.id.telemetry_sensoritem_radioitem_content);
                    // The identifier line falls back to " N/A" when the USB entry has no
                    // identifier.
                    contentView.setText(fragmentContext.getString(R.string.fragments_server_sensors_information_usb_identifier, usb.hasIdentifier() ? usb.getIdentifier() : " N/A"));
                    views.add(target);

                    View buttonContainer = LayoutInflater.from(itemView.getContext()).inflate(R.layout.aruba_iot_sensoritem_buttonrow, this.RadioSubLayout, false);

                    GradientCardView primaryButton = buttonContainer.findViewById(R.id.aruba_iot_sensoritem_buttonrow_primary);
                    ImageView primaryButtonIcon = primaryButton.findViewById(R.id.aruba_iot_sensoritem_buttonrow_primary_icon);
                    primaryButtonIcon.setImageResource(R.drawable.ic_info_outline_black_24dp);
                    primaryButton.setGradientBackground(GradientDrawable.Orientation.TL_BR,
                            ContextCompat.getColor(itemView.getContext(), usb.getHealth().equals(ArubaIotNbApHealthUpdate.HealthStatus.healthy) ? R.color.colorPositive :
                                    (usb.getHealth().equals(ArubaIotNbApHealthUpdate.HealthStatus.degraded) ? R.color.colorNeutral : R.color.colorCritical)),
                            ContextCompat.getColor(itemView.getContext(), usb.getHealth().equals(ArubaIotNbApHealthUpdate.HealthStatus.healthy) ? R.color.colorPositiveBright :
                                    (usb.getHealth().equals(ArubaIotNbApHealthUpdate.HealthStatus.degraded) ? R.color.colorNeutralBright : R.color.colorCriticalBright)));
                    // The info button opens the details dialog in USBInfo mode and picks the entry
                    // by its raw identifier, not a resolved MAC.
                    primaryButton.setOnClickListener((view) -> SensorHealthDetailsDialog.newInstance(fragmentContext.getParentFragmentManager(), instance, SensorHealthDetailsDialog.DisplayMode.USBInfo, usb.getIdentifier()));

                    GradientCardView secondaryButton = buttonContainer.findViewById(R.id.aruba_iot_sensoritem_buttonrow_secondary);
                    ImageView secondaryButtonIcon = secondaryButton.findViewById(R.id.aruba_iot_sensoritem_buttonrow_secondary_icon);
                    secondaryButtonIcon.setImageResource(R.drawable.ic_baseline_usb_24);
                    // The descriptor button is shown only when the entry has a descriptor. USB
                    // entries have no third action, so the tertiary button is always hidden below.
                    buttonContainer.findViewById(R.id.aruba_iot_sensoritem_buttonrow_secondary_parent).setVisibility(usb.hasDescriptor() ? View.VISIBLE : View.GONE);
                    secondaryButton.setOnClickListener((view) -> SensorHealthDetailsDialog.newInstance(fragmentContext.getParentFragmentManager(), instance, SensorHealthDetailsDialog.DisplayMode.USBDescriptor, usb.getIdentifier()));

                    buttonContainer.findViewById(R.id.aruba_iot_sensoritem_buttonrow_tertiary_parent).setVisibility(View.GONE);

                    views.add(buttonContainer);

                    views.add(LayoutInflater.from(itemView.getContext()).inflate(R.layout.aruba_iot_sensoritem_dividerview, this.RadioSubLayout, false));
                });

                // drop the divider after the last USB entry
                if (instance.getLastHealthUpdate().getUsbCount() > 0)
                    views.remove(views.size() - 1);

                // Holders are recycled, so the old children must be removed before the new ones
                // are added. Otherwise a row would keep icons and entries from the sensor it
                // showed before. The local lists are cleared afterwards.
                this.RadioIconLayout.removeAllViews();
                icons.forEach(x -> this.RadioIconLayout.addView(x));
                icons.clear();

                this.RadioSubLayout.removeAllViews();
                views.forEach(x -> this.RadioSubLayout.addView(x));
                views.clear();
            } else {
                // With no health update or no AP status, the tint and all run-time children are
                // cleared, so a recycled row shows nothing left over from an earlier sensor.
                this.ItemIcon.clearColorFilter();
                this.RadioIconLayout.removeAllViews();
                this.RadioSubLayout.removeAllViews();
            }
        }

        public void updateExpansionStatus(ArubaIoTSensorListAdapter adapterInstance, ArubaIoTSensor instance) {
            // The expanded state is read from the adapter's expandedKeys by sensor identifier. The
            // arrow rotates about X to 180 or 0 degrees over 190 ms. The visibility change is
            // posted 10 ms later and wrapped in tryNoCatch. Because this runs on full binds too,
            // rows animate to their state each time they bind.
            boolean isExpanded = adapterInstance.expandedKeys.contains(instance.getIdentifier());
            ObjectAnimator.ofFloat(this.ItemSubLayoutSwitch, "rotationX", isExpanded ? 180 : 0).setDuration(190).start();
            itemView.postDelayed(() -> JavaUtils.tryNoCatch(() -> {
                this.ItemSubLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                this.ItemSubOptionsLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
            }), 10);
        }

        public void updateClickListeners(WeakReference<Activity> activityContext, ArubaIoTDataFragment fragmentContext, ArubaIoTSensorListAdapter adapterInstance, ArubaIoTSensor instance) {
            // Toggles this sensor's identifier in expandedKeys and then rebinds only the expansion
            // section by passing the expansion flag as the payload. The position is read at click
            // time, because the holder may have moved since binding.
            this.ItemSubLayoutSwitchParent.setOnClickListener((view) -> {
                if (adapterInstance.expandedKeys.contains(instance.getIdentifier()))
                    adapterInstance.expandedKeys.remove(instance.getIdentifier());
                else adapterInstance.expandedKeys.add(instance.getIdentifier());

                adapterInstance.onBindViewHolder(this, this.getAdapterPosition(), Collections.singletonList(PAYLOAD_FLAGS_EXPANSION_STATUS));
            });

            this.itemView.setOnClickListener((view) -> {
                // Row click. It needs a live MainActivity and builds two filters from this sensor:
                // the client IP with "/" removed, and the resolved reporter MAC. The bottom sheet
                // offers the telemetry, BLE-data and Wi-Fi-data screens, and each redirects there
                // with the same filter list.
                if (activityContext.get() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) activityContext.get();

                    ArrayList<FilterInterface.FilterInstance> filterInstances = new ArrayList<>();

                    filterInstances.add(new FilterInterface.FilterInstance("Client IP", instance.getClientIPAddress().replace("/", "")));
                    filterInstances.add(new FilterInterface.FilterInstance("Sensor Mac", NorthboundUtils.resolveMacAddress(instance.getReporterInstance().getMac())));

                    ArrayList<ActionBottomSheet.DialogAction> variants = new ArrayList<>();
                    variants.add(new ActionBottomSheet.DialogAction(R.drawable.ic_bluetooth_black_24dp, activity.getString(R.string.dialog_copyfilter_dest_telemetry), (_view) -> activity.redirectToNorthboundDataFragment(NorthboundTelemetryFragment.class, filterInstances)));
                    variants.add(new ActionBottomSheet.DialogAction(R.drawable.ic_bluetooth_searching_black_24dp, activity.getString(R.string.dialog_copyfilter_dest_bledata), (_view) -> activity.redirectToNorthboundDataFragment(NorthboundBLEDataFragment.class, filterInstances)));
                    variants.add(new ActionBottomSheet.DialogAction(R.drawable.ic_network_check_black_24dp, activity.getString(R.string.dialog_copyfilter_dest_wifidata), (_view) -> activity.redirectToNorthboundDataFragment(NorthboundWifiDataFragment.class, filterInstances)));
                    // The sheet is shown with the tag "transfer_filter_dialog" on the activity's
                    // support fragment manager.
                    new ActionBottomSheet(activity.getString(R.string.dialog_copyfilter_title), null, variants).show(activity.getSupportFragmentManager(), "transfer_filter_dialog");
                }
            });

            this.ItemCopyButton.setOnClickListener((view) -> {
                // A LinkedHashMap keeps insertion order, so the copy dialog lists the fields in
                // the same order as the details section. Missing values become "-" here instead of
                // "N/A". IPv4 is copied as received, while the client IP has "/" removed.
                Map<String, String> values = new LinkedHashMap<>();
                values.put(fragmentContext.getString(R.string.fragments_server_sensors_copy_name), instance.getReporterInstance().hasName() ? instance.getReporterInstance().getName() : "-");
                values.put(fragmentContext.getString(R.string.fragments_server_sensors_copy_mac), instance.getReporterInstance().hasMac() ? NorthboundUtils.resolveMacAddress(instance.getReporterInstance().getMac()) : "-");
                values.put(fragmentContext.getString(R.string.fragments_server_sensors_copy_ipv4), instance.getReporterInstance().hasIpv4() ? instance.getReporterInstance().getIpv4() : "-");
                values.put(fragmentContext.getString(R.string.fragments_server_sensors_copy_ipv6), instance.getReporterInstance().hasIpv6() ? instance.getReporterInstance().getIpv6() : "-");
                values.put(fragmentContext.getString(R.string.fragments_server_sensors_copy_clientip), instance.getClientIPAddress().replace("/", ""));
                values.put(fragmentContext.getString(R.string.fragments_server_sensors_copy_hardware), instance.getReporterInstance().hasHwType() ? instance.getReporterInstance().getHwType() : "-");
                values.put(fragmentContext.getString(R.string.fragments_server_sensors_copy_software), instance.getReporterInstance().hasSwBuild() && instance.getReporterInstance().hasSwVersion() ? (instance.getReporterInstance().getSwVersion() + " " + instance.getReporterInstance().getSwBuild()) : "-");
                // Health is copied as the AP status name whenever a health update exists, and as
                // "unknown" only when there is no update at all.
                values.put(fragmentContext.getString(R.string.fragments_server_sensors_copy_health), (instance.getLastHealthUpdate() != null) ? instance.getLastHealthUpdate().getApStatus().name() : "unknown");
                CopyDialogBuilder.newInstance(activityContext.get(), values).show();
            });
        }
    }
}
