/*
 * Backs an iBeacon advertiser editor through data binding. The constructor copies a stored
 * advertiser from BLEAdvertisingService or builds a new one with a random UUID and random minor
 * and major values. It then replays a six-entry restore list produced by cacheArguments, and loads
 * power and interval choices from resources. Setters write to the wrapped instance, announce
 * changes and keep four validity flags whose AND drives the save state. Static helpers attach text
 * validation and random-value buttons to input fields. SaveIBeaconAdvertiser fills fixed options
 * and passes the instance to a listener that must already be set.
 */
package net.bradenor.iotutilities.viewmodels;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import net.bradenor.iotutilities.BR;
import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.bluetooth.advertising.IBeaconAdvertiserInstance;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.services.BLEAdvertisingService;

public class IBeaconAdvertiserViewModel extends AdvertiserViewModel {
    /**
     * Working instance every setter writes to, built either with the copy constructor from the
     * stored advertiser or fresh.
     */
    IBeaconAdvertiserInstance AdvertiserInstance;

    @Bindable
    public ObservableArrayList<String> TransmissionPowerOptions = new ObservableArrayList<>();
    @Bindable
    public ObservableArrayList<String> TransmissionFrequencyOptions = new ObservableArrayList<>();

    /**
     * The per-field flags are written only by the setters, so a copied advertiser keeps them false
     * until each setter runs or a restore list replays them.
     */
    private boolean AllDataValid = false;
    private boolean NameValid = false;
    private boolean UUIDValid = false;
    private boolean MinorValid = false;
    private boolean MajorValid = false;

    public enum ValidationType { Name, UUID, Number }

    /**
     * RestoreState must hold exactly six strings in cacheArguments order: name, UUID, minor,
     * major, frequency index, power index. Null or any other size is ignored. It is applied after
     * the copy or the defaults, so restored values replace both.
     */
    public IBeaconAdvertiserViewModel(long ExistingInstanceID, ArrayList<String> RestoreState) {
        if(BLEAdvertisingService.hasAdvertiser(ExistingInstanceID)) {
            AdvertiserInstance = new IBeaconAdvertiserInstance((IBeaconAdvertiserInstance) BLEAdvertisingService.getAdvertiser(ExistingInstanceID));
        }
        else {
            // Initialize new Advertiser
            AdvertiserInstance = new IBeaconAdvertiserInstance();

            // Generate Values by default
            setInstanceName(AdvertiserInstance.getAdvertiserProtocol().name() + (BLEAdvertisingService.getBeaconStore().size() + 1));

            // Defaults pass through the setters so their flags get set; minor and major fall in
            // 0..1499.
            setInstanceUUID(UUID.randomUUID().toString());
            setInstanceMinor(String.valueOf(new Random().nextInt(1500)));
            setInstanceMajor(String.valueOf(new Random().nextInt(1500)));
        }

        if(RestoreState != null && RestoreState.size() == 6) {
            setInstanceName(RestoreState.get(0));

            setInstanceUUID(RestoreState.get(1));
            setInstanceMinor(RestoreState.get(2));
            setInstanceMajor(RestoreState.get(3));

            // Entries 4 and 5 go through Integer.parseInt and throw NumberFormatException if not
            // integers; cacheArguments writes them with String.valueOf, so its own output parses.
            setInstanceTransmissionFrequency(Integer.parseInt(RestoreState.get(4)));
            setInstanceTransmissionPower(Integer.parseInt(RestoreState.get(5)));
        }

        // Generate Data for options
        Context context = IoTUtilitiesApplication.getInstance().getApplicationContext();

        TransmissionPowerOptions.addAll(Arrays.asList(context.getResources().getStringArray(R.array.bluetoothadvertiser_powers)));
        TransmissionFrequencyOptions.addAll(Arrays.asList(context.getResources().getStringArray(R.array.bluetoothadvertiser_intervals)));
    }

    /* BEGINREGION: Data Access Methods */
    // Name
    public void setInstanceName(String Name) {
        AdvertiserInstance.setAdvertiserName(Name);
        notifyPropertyChanged(BR.instanceName);

        // The name is stored even when invalid; only the flag records validity, and saving is what
        // rejects it.
        NameValid = IBeaconAdvertiserInstance.validateName(Name); updateInstanceDataValidity();
    }

    @Bindable
    public String getInstanceName() { return AdvertiserInstance.getAdvertiserName(); }

    // UUID
    public void setInstanceUUID(String UUID) {
        AdvertiserInstance.setUUID(UUID);
        notifyPropertyChanged(BR.instanceUUID);

        // The UUID string is stored unchanged whether or not validateUUID accepts it.
        UUIDValid = IBeaconAdvertiserInstance.validateUUID(UUID); updateInstanceDataValidity();
    }

    @Bindable
    public String getInstanceUUID() { return AdvertiserInstance.getUUID(); }

    // Minor (Int)
    public void setInstanceMinor(String MinorString) {
        // Text that doesn't parse, including null or a value beyond int range, stores 0 without a
        // change notice, so bound views keep the typed text; the flag still comes from the raw
        // string.
        AdvertiserInstance.setMinor(isValidInteger(MinorString) ? Integer.parseInt(MinorString) : 0);
        if(isValidInteger(MinorString)) notifyPropertyChanged(BR.instanceMinor);

        MinorValid = IBeaconAdvertiserInstance.validateMajorMinor(MinorString); updateInstanceDataValidity();
    }

    @Bindable
    public String getInstanceMinor() {
        return String.valueOf(AdvertiserInstance.getMinor());
    }

    // Major (Int)
    public void setInstanceMajor(String MajorString) {
        AdvertiserInstance.setMajor(isValidInteger(MajorString) ? Integer.parseInt(MajorString) : 0);
        if(isValidInteger(MajorString)) notifyPropertyChanged(BR.instanceMajor);

        MajorValid = IBeaconAdvertiserInstance.validateMajorMinor(MajorString); updateInstanceDataValidity();
    }

    @Bindable
    public String getInstanceMajor() { return String.valueOf(AdvertiserInstance.getMajor()); }

    // Transmit Power
    public void setInstanceTransmissionPower(int selectionIndex) {
        // The index goes to the instance unchanged, with no range check against the options lists.
        AdvertiserInstance.setTxPowerLevel(selectionIndex);
        notifyPropertyChanged(BR.instanceTransmissionPower);
    }

    @Bindable
    public int getInstanceTransmissionPower() { return AdvertiserInstance.getTxPowerLevel(); }

    // Transmit Interval
    public void setInstanceTransmissionFrequency(int selectionIndex) {
        AdvertiserInstance.setAdvertiseMode(selectionIndex);
        notifyPropertyChanged(BR.instanceTransmissionFrequency);
    }

    @Bindable
    public int getInstanceTransmissionFrequency() { return AdvertiserInstance.getAdvertiseMode(); }

    // All Data Valid
    public void updateInstanceDataValidity() {
        // Only name, UUID, major and minor count; the transmission settings always count as valid.
        AllDataValid = NameValid && UUIDValid && MajorValid && MinorValid;

        notifyPropertyChanged(BR.instanceDataValidity);
    }

    @Bindable
    public boolean getInstanceDataValidity() { return AllDataValid; }
    /* ENDREGION */

    /* BEGINREGION: Data Validation */
    public static void enableValidation(TextInputLayout input, ValidationType type) {
        // After each edit the full text is re-checked against the rule for the given type, and the
        // error is cleared with null when valid; the view model's flags are left alone.
        input.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(type.equals(ValidationType.Name)) {
                    input.setError(IBeaconAdvertiserInstance.validateName(input.getEditText().getText().toString()) ? null : IoTUtilitiesApplication.getInstance().getString(R.string.addadvertiser_ibeacon_invalidname));
                }
                if(type.equals(ValidationType.UUID)) {
                    input.setError(IBeaconAdvertiserInstance.validateUUID(input.getEditText().getText().toString()) ? null : IoTUtilitiesApplication.getInstance().getString(R.string.addadvertiser_ibeacon_invaliduuid));
                }
                if(type.equals(ValidationType.Number)) {
                    input.setError(!IBeaconAdvertiserInstance.validateMajorMinor(input.getEditText().getText().toString()) ? IoTUtilitiesApplication.getInstance().getString(R.string.addadvertiser_ibeacon_invalidnumber) : null);
                }
            }
        });
    }
    /* ENDREGION CHECK */

    /* BEGINREGION: Data Helper Methods */
    private boolean isValidInteger(String input) {
        // Integer.parseInt throws NumberFormatException for null, empty text, non-digits or values
        // beyond int range, all giving false.
        try { Integer.parseInt(input); } catch(NumberFormatException e) { return false; }
        return true;
    }

    /**
     * The end icon fills a random UUID for UUID fields or a number in 0..59999 for Number fields,
     * and does nothing for Name fields. Setting the text fires any validation watcher attached
     * with enableValidation.
     */
    public static void generateValues(TextInputLayout input, ValidationType type) {
        input.setEndIconOnClickListener(view -> {
            if(type == ValidationType.UUID) {
                input.getEditText().setText(java.util.UUID.randomUUID().toString());
            }
            else if(type == ValidationType.Number) {
                input.getEditText().setText(String.valueOf(new Random().nextInt(60000)));
            }
        });
    }

    /**
     * Applies the given colour as the button's background.
     */
    public static void setBackgroundTint(ExtendedFloatingActionButton view, int backgroundColor) {
        view.setBackgroundColor(backgroundColor);
    }
    /* ENDREGION */

    /* BEGINREGION: Call to parent */
    // Notify parent when the advertiser is saved
    public OnActionCompletedListener InstanceOnActionCompleteListener;

    public interface OnActionCompletedListener {
        void onActionComplete(IBeaconAdvertiserInstance Instance);
    }

    /**
     * Returns quietly when any flag is false; otherwise it turns TX power inclusion on, sets the
     * manufacturer name and ID, marks the advertiser as not advertising and calls the registered
     * listener directly.
     */
    public void SaveIBeaconAdvertiser() {
        // Skip if data is invalid
        if(!NameValid || !UUIDValid || !MinorValid || !MajorValid) return;

        // Save all other options
        AdvertiserInstance.setConnectable(false);
        AdvertiserInstance.setIncludeDeviceName(false);
        AdvertiserInstance.setIncludeTxPower(true);
        AdvertiserInstance.setManufacturer("Apple Inc.");
        AdvertiserInstance.setManufacturerID(IBeaconAdvertiserInstance.APPLE_MANUFACTURER_ID);
        AdvertiserInstance.setIsAdvertising(false); // Not advertising by default

        InstanceOnActionCompleteListener.onActionComplete(AdvertiserInstance);
    }

    public void setOnActionCompleteListener(OnActionCompletedListener listener) { InstanceOnActionCompleteListener = listener; }
    /* ENDREGION */

    /* BEGINREGION: Caching */
    // Values that should be backed up
    @Override
    public ArrayList<String> cacheArguments() {
        // The order here must match the indexes the constructor reads from RestoreState; minor and
        // major come back as the stored ints, so unparsable text is cached as "0".
        ArrayList<String> cacheList = new ArrayList<>();

        cacheList.add(getInstanceName());

        cacheList.add(getInstanceUUID());
        cacheList.add(getInstanceMinor());
        cacheList.add(getInstanceMajor());

        cacheList.add(String.valueOf(getInstanceTransmissionFrequency()));
        cacheList.add(String.valueOf(getInstanceTransmissionPower()));

        return cacheList;
    }
    /* ENDREGION */
}
