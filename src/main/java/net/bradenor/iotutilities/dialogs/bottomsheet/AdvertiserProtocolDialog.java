package net.bradenor.iotutilities.dialogs.bottomsheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.AdvertiserActivity;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.dialogs.generic.GenericBottomSheetDialogFragment;

/**
 * Dialog to choose which protocol to advertise
 *
 */
public class AdvertiserProtocolDialog extends GenericBottomSheetDialogFragment {

    public AdvertiserProtocolDialog() {}

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_advertiserprotocol;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() equals the view passed in here, since onViewCreated runs after the view is
        // set.
        getView().findViewById(R.id.ibeaconbutton).setOnClickListener((View v) -> {
            Intent advertiser = new Intent(getContext(), AdvertiserActivity.class);
            advertiser.putExtra(getString(R.string.keys_addadvertiser_protocol), BLEAdvertiserInstance.BLEProtocol.iBeacon.name());
            // -1 means no preloaded instance, so the advertiser starts from an empty iBeacon
            // setup.
            advertiser.putExtra(getString(R.string.keys_addadvertiser_preloadedinstance), -1L);
            startActivity(advertiser);
            dismiss();
        });
    }

}
