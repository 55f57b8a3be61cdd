/*
 * Hosts the form for creating or editing one BLE advertiser. The intent carries a protocol name
 * and an advertiser system ID, with -1 meaning a new advertiser. onCreate inflates the iBeacon or
 * EddyStone TLM layout with data binding and attaches the matching view model. That view model's
 * completion listener calls exitAndApplyChanges, which stops a running advertiser with the same
 * ID, stores and saves the instance through BLEAdvertisingService, and refreshes the testing
 * beacon if it was the one edited. The static editBeacon and createTestingBeacon build the intent
 * that opens this screen.
 */
package net.bradenor.iotutilities.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.northbound.core.ArubaIoTBLETestingManager;
import net.bradenor.iotutilities.bluetooth.advertising.BLEAdvertiserInstance;
import net.bradenor.iotutilities.databinding.ActivityAddadvertiserEddystoneTlmBinding;
import net.bradenor.iotutilities.databinding.ActivityAddadvertiserIbeaconBinding;
import net.bradenor.iotutilities.services.BLEAdvertisingService;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.viewmodels.AdvertiserViewModel;
import net.bradenor.iotutilities.viewmodels.EddyStoneTLMAdvertiserViewModel;
import net.bradenor.iotutilities.viewmodels.IBeaconAdvertiserViewModel;

public class AdvertiserActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read in onSaveInstanceState; stays null if the protocol matches neither
     * case.
     */
    AdvertiserViewModel currentViewModel;
    /**
     * Bundle key under which the view model's cached form values survive recreation.
     */
    public static final String State_SavedArguments = "IOTUTIL2020_INSTANCESTATE_ADDADVERTISERACTIVITY_ARGSCACHE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        // The intent must carry the protocol extra, because a switch on a null String throws
        // NullPointerException.
        String advProtocol = getIntent().getStringExtra(getString(R.string.keys_addadvertiser_protocol));
        // Defaults to -1 when no ID is passed, which later selects the create title.
        long preloadId = getIntent().getLongExtra(getString(R.string.keys_addadvertiser_preloadedinstance), -1);

        ArrayList<String> savedArguments = null;

        // Cached values exist only when the activity is recreated; only the iBeacon view model
        // receives them, and the EddyStone TLM one is built from preloadId alone.
        if (savedInstanceState != null)
            if (savedInstanceState.containsKey(State_SavedArguments))
                savedArguments = savedInstanceState.getStringArrayList(State_SavedArguments);

        //noinspection SwitchStatementWithoutDefaultBranch
        switch (advProtocol) {
            // These labels must equal getAdvertiserProtocol().name(), because editBeacon puts that
            // name in the intent.
            case "iBeacon":
                ActivityAddadvertiserIbeaconBinding BindingIBeacon = DataBindingUtil.setContentView(this, R.layout.activity_addadvertiser_ibeacon);

                currentViewModel = new IBeaconAdvertiserViewModel(preloadId, savedArguments);
                ((IBeaconAdvertiserViewModel) currentViewModel).setOnActionCompleteListener(this::exitAndApplyChanges);
                BindingIBeacon.setIBeaconViewModel((IBeaconAdvertiserViewModel) currentViewModel);

                // Pushes the view model's values into the views now, not on the next frame.
                BindingIBeacon.executePendingBindings();
                break;
            case "EddyStoneTLM":
                ActivityAddadvertiserEddystoneTlmBinding BindingEddyStone = DataBindingUtil.setContentView(this, R.layout.activity_addadvertiser_eddystone_tlm);

                currentViewModel = new EddyStoneTLMAdvertiserViewModel(preloadId);
                ((EddyStoneTLMAdvertiserViewModel) currentViewModel).setOnActionCompleteListener(this::exitAndApplyChanges);
                BindingEddyStone.setEddyStoneTLMViewModel((EddyStoneTLMAdvertiserViewModel) currentViewModel);

                BindingEddyStone.executePendingBindings();
                break;
        }

        //noinspection ConstantConditions
        getSupportActionBar().setTitle(preloadId == -1 ? getString(R.string.addadvertiser_title_create) : getString(R.string.addadvertiser_title_edit));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedState) {
        // Skipped when no view model was created, so nothing is cached.
        if (currentViewModel != null)
            savedState.putStringArrayList(State_SavedArguments, currentViewModel.cacheArguments());

        super.onSaveInstanceState(savedState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void exitAndApplyChanges(BLEAdvertiserInstance instanceToSave) {
        // Looks up the stored advertiser with the same system ID, so a running advertiser is
        // stopped before its entry is replaced.
        BLEAdvertiserInstance createdInstance = BLEAdvertisingService.getAdvertiser(instanceToSave.getAdvertiserSystemID());
        if (createdInstance != null)
            if (createdInstance.isAdvertising())
                BLEAdvertisingService.stopAdvertising(getApplicationContext(), createdInstance.getAdvertiserSystemID());

        // Put Advertiser.
        BLEAdvertisingService.putAdvertiser(instanceToSave);
        // Writes the updated store so the change outlasts the process.
        BLEAdvertisingService.saveBeaconStore();

        // Now, if the changes were to the Testing Service's Beacon, reprocess.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // With no saved value the default is 1, so saving an advertiser whose system ID is 1 also
        // refreshes the testing beacon.
        long SavedIdentifier = prefs.getLong("IOTUTIL2021_TESTINGMANAGER_TESTBEACON_SYSTEMIDENTIFIER", 1);

        if (instanceToSave.getAdvertiserSystemID() == SavedIdentifier) {
            // Reloads the testing manager's copy because the stored testing beacon was just
            // replaced.
            ArubaIoTBLETestingManager.fetchTestingBeacon(getApplicationContext(), false);
        }

        // Closes the form and returns to the screen that launched it.
        finish();
    }

    /**
     * Creates the testing beacon first, then opens this form to edit it.
     */
    public static void createTestingBeacon(Context c) {
        ArubaIoTBLETestingManager.generateTestingBeacon(c);
        editBeacon(c, ArubaIoTBLETestingManager.getTestingBeacon());
    }

    /**
     * Writes the two extras under the same keys onCreate reads; the system ID becomes preloadId,
     * so the form opens in edit mode.
     */
    public static void editBeacon(Context c, BLEAdvertiserInstance advertiser) {
        Intent addAdvertiserIntent = new Intent(c, AdvertiserActivity.class);
        addAdvertiserIntent.putExtra(c.getString(R.string.keys_addadvertiser_protocol), advertiser.getAdvertiserProtocol().name());
        addAdvertiserIntent.putExtra(c.getString(R.string.keys_addadvertiser_preloadedinstance), advertiser.getAdvertiserSystemID());

        c.startActivity(addAdvertiserIntent);
    }

}
