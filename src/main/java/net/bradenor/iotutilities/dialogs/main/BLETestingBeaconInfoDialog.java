/*
 * Shows a small wrap-content dialog that describes the current testing beacon and lets the user
 * copy its details. onViewCreated finds the views and passes the beacon from
 * ArubaIoTBLETestingManager to loadBeacon. loadBeacon fills the title, a protocol section and a
 * general section. It also collects label/value pairs in insertion order, which the copy button
 * hands to CopyDialogBuilder.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.LinkedHashMap;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTBLETestingManager;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.bluetooth.advertising.IBeaconAdvertiserInstance;
import net.bradenor.iotutilities.dialogs.builder.CopyDialogBuilder;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;

public class BLETestingBeaconInfoDialog extends GenericDialogFragment {

    //<editor-fold desc="BOILERPLATE">

    public static final String TAG = "dialog_bletesting_beaconinfo";

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_bletesting_beaconinfo;
    }

    @Override
    protected int getAppbarLayoutResource() {
        // No app bar layout id is given. The layout's own title view, filled in loadBeacon,
        // carries the heading instead.
        return 0; // No Appbar required
    }

    @Override
    public int getDialogHeight() {
        // Height and width both wrap the content, so the dialog is sized by its text rather than
        // filling the screen.
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogWidth() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    //</editor-fold>

    //<editor-fold desc="PUBLIC">

    public static void newInstance(FragmentManager fragmentManager) {
        BLETestingBeaconInfoDialog tempInstance = new BLETestingBeaconInfoDialog();
        // The title is left empty because loadBeacon writes the beacon name and protocol into
        // DialogTitleView.
        tempInstance.setDialogTitle("");
        tempInstance.setFullScreen(false);
        tempInstance.show(fragmentManager, TAG);
    }

    //</editor-fold>

    //<editor-fold desc="VARIABLES">

    TextView DialogTitleView;
    ImageView ProtocolIconView;
    TextView ProtocolInfoView;
    TextView GeneralInfoView;
    Button CopyContentButton;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get IDs
        DialogTitleView = view.findViewById(R.id.dialogs_ble_testing_beaconinfo_titleview);
        ProtocolIconView = view.findViewById(R.id.dialogs_ble_testing_beaconinfo_protocolicon);
        ProtocolInfoView = view.findViewById(R.id.dialogs_ble_testing_beaconinfo_protocolinfo);
        GeneralInfoView = view.findViewById(R.id.dialogs_ble_testing_beaconinfo_generalinfo);
        CopyContentButton = view.findViewById(R.id.dialogs_ble_testing_beaconinfo_copybutton);

        // load BLEAdvertiser attributes
        loadBeacon(ArubaIoTBLETestingManager.getTestingBeacon());
    }

    private void loadBeacon(BLEAdvertiserInstance beaconInstance) {
        // LinkedHashMap keeps insertion order, so the copy dialog receives the name first and then
        // the protocol fields. Keys are label strings with ":" removed by getCopyKey, so a label
        // such as "UUID:" becomes "UUID".
        LinkedHashMap<String, String> copyContents = new LinkedHashMap<>();
        copyContents.put(getCopyKey(R.string.dialog_bletest_info_name), beaconInstance.getAdvertiserName());

        // Clear previous content
        ProtocolInfoView.setText("");
        // Both sections are built with append, so they are emptied first and text from an earlier
        // load is not repeated.
        GeneralInfoView.setText("");

        // iBeacon
        if (beaconInstance instanceof IBeaconAdvertiserInstance) {
            // Only the iBeacon branch fills the protocol section and copy entries. Any other
            // protocol leaves the protocol text empty and the icon as set in the layout.
            IBeaconAdvertiserInstance tempInstance = (IBeaconAdvertiserInstance) beaconInstance;

            // The icon
            ProtocolIconView.setImageResource(R.drawable.ic_apple_ibeacon_black_24dp);
            // Modify and fill the "Protocol" text area
            ProtocolInfoView.append(getString(R.string.dialog_bletest_info_uuid) + tempInstance.getUUID());
            // Each later line starts with a newline, so UUID, Major and Minor each get their own
            // line.
            ProtocolInfoView.append("\n" + getString(R.string.dialog_bletest_info_major) + tempInstance.getMajor());
            ProtocolInfoView.append("\n" + getString(R.string.dialog_bletest_info_minor) + tempInstance.getMinor());

            // Copy content
            copyContents.put(getCopyKey(R.string.dialog_bletest_info_uuid), tempInstance.getUUID());
            // Major and minor are numbers, so they are converted to strings for the string-only
            // copy map.
            copyContents.put(getCopyKey(R.string.dialog_bletest_info_major), String.valueOf(tempInstance.getMajor()));
            copyContents.put(getCopyKey(R.string.dialog_bletest_info_minor), String.valueOf(tempInstance.getMinor()));

        } // Add others

        // The title is formatted from the advertiser name and the enum name of its protocol.
        DialogTitleView.setText(getString(R.string.dialog_bletest_info_title, beaconInstance.getAdvertiserName(), beaconInstance.getAdvertiserProtocol().name()));

        // General settings section
        GeneralInfoView.append(getString(R.string.dialog_bletest_info_transpower) + Arrays.asList(getResources().getStringArray(R.array.bluetoothadvertiser_powers)).get(beaconInstance.getTxPowerLevel()));
        // The TX power level and the advertise mode are used directly as indexes into the string
        // arrays, so each must lie between 0 and the array length minus 1. For example, a power
        // level of 2 shows the third entry of bluetoothadvertiser_powers.
        GeneralInfoView.append("\n" + getString(R.string.dialog_bletest_info_transmode) + Arrays.asList(getResources().getStringArray(R.array.bluetoothadvertiser_intervals)).get(beaconInstance.getAdvertiseMode()));

        // Open a copy dialog with the collected contents
        CopyContentButton.setOnClickListener(v -> CopyDialogBuilder.newInstance(getContext(), copyContents).show());
    }

    //</editor-fold>

    //<editor-fold desc="LOCAL HELPERS">

    private String getCopyKey(int resourceId) {
        // Get the string from the resource ID and remove ":" from it
        return getString(resourceId).replace(":", "");
    }

    //</editor-fold>
}
