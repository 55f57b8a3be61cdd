/*
 * Backs an Eddystone TLM advertiser editor through data binding. The constructor either copies a
 * stored advertiser from BLEAdvertisingService or creates a new one with a time-based system ID
 * and random defaults, then loads the power and interval choices from resources. Each field setter
 * writes to the wrapped instance, announces the change and recomputes one combined validity flag.
 * SaveEddyStoneTLMAdvertiser fills in fixed options and hands the instance to the listener given
 * to setOnActionCompleteListener, so that listener has to be set before saving.
 */
package net.bradenor.iotutilities.viewmodels;

import android.content.Context;
import android.icu.util.Calendar;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import net.bradenor.iotutilities.BR;
import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.bluetooth.advertising.EddyStoneTLMAdvertiserInstance;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.services.BLEAdvertisingService;

public class EddyStoneTLMAdvertiserViewModel extends AdvertiserViewModel {
    /**
     * Working instance every setter writes to, built either with the copy constructor from the
     * stored advertiser or fresh.
     */
    EddyStoneTLMAdvertiserInstance AdvertiserInstance;

    @Bindable
    public ObservableArrayList<String> TransmissionPowerOptions = new ObservableArrayList<>();
    @Bindable
    public ObservableArrayList<String> TransmissionFrequencyOptions = new ObservableArrayList<>();

    /**
     * The per-field flags are written only by the setters, so for an advertiser copied from the
     * service they stay false until each setter has run; AllDataValid is their AND.
     */
    private boolean AllDataValid = false;
    private boolean NameValid = false;
    private boolean TemperatureValid = false;
    private boolean VoltageValid = false;

    public enum ValidationType { Name, Number }

    public EddyStoneTLMAdvertiserViewModel(long ExistingInstanceID) {
        if(BLEAdvertisingService.hasAdvertiser(ExistingInstanceID)) {
            AdvertiserInstance = new EddyStoneTLMAdvertiserInstance((EddyStoneTLMAdvertiserInstance) BLEAdvertisingService.getAdvertiser(ExistingInstanceID));
        }
        else {
            // Initialize and generate new Advertiser Instance
            AdvertiserInstance = new EddyStoneTLMAdvertiserInstance();
            // Uses the creation time in milliseconds as the system ID; only the new-instance
            // branch sets it here.
            AdvertiserInstance.setAdvertiserSystemID(Calendar.getInstance().getTimeInMillis());

            // Generate Values by default
            setInstanceName(AdvertiserInstance.getAdvertiserProtocol().name() + (BLEAdvertisingService.getBeaconStore().size() + 1));
            // Defaults go through the same setters the UI uses, so they are validated and set the
            // flags; the name just above is the protocol name plus store size plus one, e.g.
            // ending in 3 with two stored advertisers, and these numbers fall in 0..9999.
            setInstanceTemperature(String.valueOf(new Random().nextInt(10000)));
            setInstanceVoltage(String.valueOf(new Random().nextInt(10000)));
        }

        // Generate Data for options
        Context context = IoTUtilitiesApplication.getInstance().getApplicationContext();

        // Items are appended to lists that start empty for each view model, in resource array
        // order.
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
        NameValid = EddyStoneTLMAdvertiserInstance.validateName(Name); updateInstanceDataValidity();
    }

    @Bindable
    public String getInstanceName() { return AdvertiserInstance.getAdvertiserName(); }

    // Temperature (Int)
    public void setInstanceTemperature(String Temperature) {
        // Text that doesn't parse, including null or a value beyond int range, stores 0 but skips
        // the change notice, so bound views are not refreshed to show 0 over what was typed; the
        // flag below still comes from the raw text.
        AdvertiserInstance.setTemperature(isValidInt(Temperature) ? Integer.parseInt(Temperature) : 0);
        if(isValidInt(Temperature)) notifyPropertyChanged(BR.instanceTemperature);

        TemperatureValid = EddyStoneTLMAdvertiserInstance.validateTemperatureVoltage(Temperature); updateInstanceDataValidity();
    }

    @Bindable
    public String getInstanceTemperature() { return String.valueOf(AdvertiserInstance.getTemperature()); }

    // Voltage (Int)
    public void setInstanceVoltage(String Voltage) {
        AdvertiserInstance.setVoltage(isValidInt(Voltage) ? Integer.parseInt(Voltage) : 0);
        if(isValidInt(Voltage)) notifyPropertyChanged(BR.instanceVoltage);

        VoltageValid = EddyStoneTLMAdvertiserInstance.validateTemperatureVoltage(Voltage); updateInstanceDataValidity();
    }

    @Bindable
    public String getInstanceVoltage() {
        return String.valueOf(AdvertiserInstance.getVoltage());
    }

    // Transmit Power
    public void setInstanceTransmissionPower(int selectionIndex) {
        // The index goes to the instance as is, with no range check against the options lists.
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
        // Runs after every validated setter so the bound save state follows the latest edit;
        // transmission settings play no part in it.
        AllDataValid = NameValid && TemperatureValid && VoltageValid;
        notifyPropertyChanged(BR.instanceDataValidity);
    }

    @Bindable
    public boolean getInstanceDataValidity() { return AllDataValid; }
    /* ENDREGION */

    /* BEGINREGION: Data Validation */
    public static void enableValidation(TextInputLayout input, ValidationType type) {
        // Static so a layout can attach it per input field; after each edit the full text is
        // re-checked and the error is cleared with null when valid. It only sets the error and
        // leaves the view model's flags alone.
        input.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(type.equals(ValidationType.Name)) {
                    input.setError(EddyStoneTLMAdvertiserInstance.validateName(input.getEditText().getText().toString()) ? null : IoTUtilitiesApplication.getInstance().getString(R.string.addadvertiser_ibeacon_invalidname));
                }
                if(type.equals(ValidationType.Number)) {
                    input.setError(!EddyStoneTLMAdvertiserInstance.validateTemperatureVoltage(input.getEditText().getText().toString()) ? IoTUtilitiesApplication.getInstance().getString(R.string.addadvertiser_ibeacon_invalidnumber) : null);
                }
            }
        });
    }
    /* ENDREGION CHECK */

    /* BEGINREGION: Data Helper Methods */
    private boolean isValidInt(String input) {
        // Integer.parseInt throws NumberFormatException for null, empty text, non-digits or values
        // beyond int range such as "2147483648", all giving false.
        try { Integer.parseInt(input); } catch(NumberFormatException e) { return false; }
        return true;
    }
    /* ENDREGION */

    /* BEGINREGION: Call to parent */
    // Notify parent when the advertiser is saved
    public OnActionCompletedListener InstanceOnActionCompleteListener;

    public interface OnActionCompletedListener {
        void onActionComplete(EddyStoneTLMAdvertiserInstance Instance);
    }

    /**
     * Returns quietly when any flag is false; otherwise it sets connectable, name and TX-power
     * inclusion, manufacturer and its ID, marks the advertiser as not advertising and calls the
     * registered listener directly.
     */
    public void SaveEddyStoneTLMAdvertiser() {
        // Skip if data is invalid
        if(!NameValid || !TemperatureValid || !VoltageValid) return;

        // Save all other options
        AdvertiserInstance.setConnectable(false);
        AdvertiserInstance.setIncludeDeviceName(false);
        AdvertiserInstance.setIncludeTxPower(false);
        AdvertiserInstance.setManufacturer("Google LLC.");
        AdvertiserInstance.setManufacturerID(224);
        AdvertiserInstance.setIsAdvertising(false); // Not advertising by default

        InstanceOnActionCompleteListener.onActionComplete(AdvertiserInstance);
    }

    public void setOnActionCompleteListener(OnActionCompletedListener listener) { InstanceOnActionCompleteListener = listener; }
    /* ENDREGION */

    /* BEGINREGION: Caching */
    // No values are cached for Eddystone TLM Advertisers
    @Override
    public ArrayList<String> cacheArguments() { return new ArrayList<>(); }
    /* ENDREGION */
}
