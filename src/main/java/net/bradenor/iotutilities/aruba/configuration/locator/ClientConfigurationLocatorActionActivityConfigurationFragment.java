/*
 * Collects the values for a location (LCI) configuration: altitude with its unit, floor number,
 * floor height, latitude and longitude. Every edit re-runs validation, and the Next, Save and
 * Share buttons are enabled only while every field passes. While live location is on, positions
 * from the system LocationManager fill the coordinate fields, and also the altitude field when the
 * unit is metres; those fields are locked against manual editing meanwhile. Raw field text and
 * both live flags go into the instance-state Bundle and come back when the view is recreated. Next
 * hands the built configuration to the host activity and moves on to the setup fragment.
 */
package net.bradenor.iotutilities.aruba.configuration.locator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.ssh.ArubaIoTSSHLocationConfigurationClient;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.PermissionUtils;

public class ClientConfigurationLocatorActionActivityConfigurationFragment extends ClientConfigurationLocatorActionActivityFragment {

    /**
     * Bundle keys for the field texts and live flags; onSaveInstanceState writes them and
     * onViewCreated reads them back.
     */
    private static final String STATE_FLOOR_NUMBER = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITYCONFIGURATIONFRAGMENT_INSTANCESTATE_FLOOR_NUMBER";
    private static final String STATE_FLOOR_HEIGHT = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITYCONFIGURATIONFRAGMENT_INSTANCESTATE_FLOOR_HEIGHT";
    private static final String STATE_LATITUDE = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITYCONFIGURATIONFRAGMENT_INSTANCESTATE_LATITUDE";
    private static final String STATE_LONGITUDE = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITYCONFIGURATIONFRAGMENT_INSTANCESTATE_LONGITUDE";
    private static final String STATE_ALTITUDE = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITYCONFIGURATIONFRAGMENT_INSTANCESTATE_ALTITUDE";
    private static final String STATE_ALTITUDE_TYPE = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITYCONFIGURATIONFRAGMENT_INSTANCESTATE_ALTITUDE_TYPE";
    private static final String STATE_LIVE_LOCATION = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITYCONFIGURATIONFRAGMENT_INSTANCESTATE_LIVE_LOCATION";
    private static final String STATE_LIVE_ALTITUDE = "IOTUTIL2021_CLIENTCONFIGURATIONLOCATORACTIONACTIVITYCONFIGURATIONFRAGMENT_INSTANCESTATE_LIVE_ALTITUDE";

    /**
     * Choices for the altitude unit dropdown. Index 0, "m", is the default, and "m" is also the
     * text compared case-insensitively to pick metres over floors.
     */
    private static final ArrayList<String> altitudeUnits = DataUtils.asArrayList(new String[]{"m", "floors"});
    private TextInputLayout ConfigFloorNumberField;
    private TextInputLayout ConfigFloorHeightField;
    private TextInputLayout ConfigLatitudeField;
    private TextInputLayout ConfigLongitudeField;
    private TextInputLayout ConfigAltitudeField;
    private TextInputLayout ConfigAltitudeUnitField;
    private AutoCompleteTextView ConfigAltitudeUnitSpinner;
    private ImageView LiveLocationView;
    private TextView LiveLocationTitleView;
    private LinearLayout LiveLocationParentView;
    private ImageView ShareButton;
    private ImageView SaveButton;
    private MaterialButton NextButton;

    private LocationManager locationManager;
    private ValueAnimator locationAnimator;
    /**
     * Both flags start true, so a fresh screen begins with live location on; liveAltitudeEnabled
     * is recomputed by updateAltitudeField rather than toggled directly.
     */
    private boolean liveLocationEnabled = true;
    private boolean liveAltitudeEnabled = true;

    /**
     * One watcher instance is shared by all five numeric fields, so a change in any of them
     * re-checks the whole form.
     */
    private final SimpleTextWatcher formValidationWatcher = new SimpleTextWatcher(this::validateForm);

    private final LocationListener locationListener = this::onLocationUpdated;

    /**
     * Asks for the best provider offering fine accuracy; the false argument lets a currently
     * disabled provider be returned too.
     */
    private static String getLocationProvider(LocationManager locationManager) {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        return locationManager.getBestProvider(criteria, false);
    }

    @Override
    int getLayoutResource() {
        return R.layout.activity_client_configuration_locator_action_fragments_configuration;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        ConfigAltitudeField = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_altitudefield);
        ConfigAltitudeField.getEditText().addTextChangedListener(formValidationWatcher);

        ConfigAltitudeUnitField = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_altitudeunitfield);
        ConfigAltitudeUnitSpinner = (AutoCompleteTextView) ConfigAltitudeUnitField.getEditText();
        ConfigAltitudeUnitSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, altitudeUnits));
        // Changing the unit re-decides whether altitude is filled live. The setText just below
        // already fires this watcher, with the default liveLocationEnabled of true.
        ConfigAltitudeUnitSpinner.addTextChangedListener(new SimpleTextWatcher(this::updateAltitudeField));
        ConfigAltitudeUnitSpinner.setText(altitudeUnits.get(0), false);

        ConfigFloorNumberField = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_floornumberfield);
        ConfigFloorNumberField.getEditText().addTextChangedListener(formValidationWatcher);

        ConfigFloorHeightField = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_floorheightfield);
        ConfigFloorHeightField.getEditText().addTextChangedListener(formValidationWatcher);

        ConfigLatitudeField = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_latitudefield);
        ConfigLatitudeField.getEditText().addTextChangedListener(formValidationWatcher);

        ConfigLongitudeField = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_longitudefield);
        ConfigLongitudeField.getEditText().addTextChangedListener(formValidationWatcher);

        ShareButton = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_sharebutton);
        ShareButton.setOnClickListener(v -> createConfiguration().share(getContext()));

        SaveButton = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_savebutton);
        SaveButton.setOnClickListener(v -> createConfiguration().save(getContext()));

        NextButton = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_nextbutton);
        // Stores the configuration in the activity before navigating, so the setup fragment can
        // read it. This button is enabled only when validateForm passed, so the parsing in
        // createConfiguration succeeds.
        NextButton.setOnClickListener(v -> {
            requireLocatorActionActivity().updateLCIConfiguration(createConfiguration());
            requireLocatorActionActivity().navigate(ClientConfigurationLocatorActionActivitySetupFragment.class);
        });

        LiveLocationView = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_livelocationview);
        LiveLocationTitleView = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_livelocationview_title);

        LiveLocationParentView = view.findViewById(R.id.activity_client_configuration_locator_action_fragments_configuration_livelocationview_parent);
        // updateLiveLocation runs before updateAltitudeField, so an immediate fix taken while
        // turning live mode on uses the previous liveAltitudeEnabled value; later updates use the
        // recomputed one.
        LiveLocationParentView.setOnClickListener(v -> {
            liveLocationEnabled = !liveLocationEnabled;
            updateLiveLocation();
            updateAltitudeField();
        });

        // Pulses the live-location icon: alpha runs 1→0 over 500 ms, then reverses, forever. For
        // example, a value of 0.5 gives round(127.5) = 128 image alpha.
        locationAnimator = ValueAnimator.ofFloat(1, 0);
        locationAnimator.setDuration(500);
        locationAnimator.setRepeatMode(ValueAnimator.REVERSE);
        locationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        locationAnimator.addUpdateListener(animator -> LiveLocationView.setImageAlpha(Math.round(((float) animator.getAnimatedValue()) * 255)));

        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        // Restoring happens after every button is found, because each setText on a watched field
        // fires validateForm, which enables or disables those buttons.
        if (savedInstanceState != null) {

            ConfigFloorNumberField.getEditText().setText(savedInstanceState.getString(STATE_FLOOR_NUMBER));
            ConfigFloorHeightField.getEditText().setText(savedInstanceState.getString(STATE_FLOOR_HEIGHT));
            ConfigLatitudeField.getEditText().setText(savedInstanceState.getString(STATE_LATITUDE));
            ConfigLongitudeField.getEditText().setText(savedInstanceState.getString(STATE_LONGITUDE));
            ConfigAltitudeField.getEditText().setText(savedInstanceState.getString(STATE_ALTITUDE));
            // This fires updateAltitudeField while liveLocationEnabled still has its default,
            // which is why the flags restored just below are applied again at the end.
            ConfigAltitudeUnitSpinner.setText(savedInstanceState.getString(STATE_ALTITUDE_TYPE), false);

            liveLocationEnabled = savedInstanceState.getBoolean(STATE_LIVE_LOCATION, true);
            liveAltitudeEnabled = savedInstanceState.getBoolean(STATE_LIVE_ALTITUDE, true);

        }

        // Applies the live flags, current or restored, to the views, then recomputes altitude
        // locking and the button states in that order.
        updateLiveLocation();
        updateAltitudeField();
        validateForm();

    }

    @Override
    public void onDestroyView() {

        // The animator repeats without end and writes to LiveLocationView, so it is stopped before
        // the view goes away.
        locationAnimator.cancel();
        locationAnimator = null;

        if (locationManager != null) {

            // Unregisters the listener so no further fix writes into destroyed views.
            locationManager.removeUpdates(locationListener);

        }

        super.onDestroyView();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Raw text is saved rather than parsed numbers, so partial or invalid input survives
        // recreation exactly as typed.
        outState.putString(STATE_FLOOR_NUMBER, ConfigFloorNumberField.getEditText().getText().toString());
        outState.putString(STATE_FLOOR_HEIGHT, ConfigFloorHeightField.getEditText().getText().toString());
        outState.putString(STATE_LATITUDE, ConfigLatitudeField.getEditText().getText().toString());
        outState.putString(STATE_LONGITUDE, ConfigLongitudeField.getEditText().getText().toString());
        outState.putString(STATE_ALTITUDE, ConfigAltitudeField.getEditText().getText().toString());
        outState.putString(STATE_ALTITUDE_TYPE, ConfigAltitudeUnitSpinner.getText().toString());
        outState.putBoolean(STATE_LIVE_LOCATION, liveLocationEnabled);
        outState.putBoolean(STATE_LIVE_ALTITUDE, liveAltitudeEnabled);

        super.onSaveInstanceState(outState);

    }

    private void validateForm() {

        // Altitude, latitude and longitude are checked only for being numbers. The floor number
        // and floor height checks below pass the bounds ±512 and ±2048 to DataUtils.
        final boolean altitudeValid = DataUtils.validateFloat(ConfigAltitudeField.getEditText().getText().toString());
        final String altitudeError = (altitudeValid) ? null : getString(R.string.activity_client_configuration_locator_action_fragments_configuration_altitudefield_error);
        ConfigAltitudeField.setError(altitudeError);

        final boolean floorNumberValid = DataUtils.validateFloat(ConfigFloorNumberField.getEditText().getText().toString(), -512, 512);
        final String floorNumberError = (floorNumberValid) ? null : getString(R.string.activity_client_configuration_locator_action_fragments_configuration_floornumberfield_error);
        ConfigFloorNumberField.setError(floorNumberError);

        final boolean floorHeightValid = DataUtils.validateFloat(ConfigFloorHeightField.getEditText().getText().toString(), -2048, 2048);
        final String floorHeightError = (floorHeightValid) ? null : getString(R.string.activity_client_configuration_locator_action_fragments_configuration_floorheightfield_error);
        ConfigFloorHeightField.setError(floorHeightError);

        final boolean latitudeValid = DataUtils.validateDouble(ConfigLatitudeField.getEditText().getText().toString());
        final String latitudeError = (latitudeValid) ? null : getString(R.string.activity_client_configuration_locator_action_fragments_configuration_latitudefield_error);
        ConfigLatitudeField.setError(latitudeError);

        final boolean longitudeValid = DataUtils.validateDouble(ConfigLongitudeField.getEditText().getText().toString());
        final String longitudeError = (longitudeValid) ? null : getString(R.string.activity_client_configuration_locator_action_fragments_configuration_longitudefield_error);
        ConfigLongitudeField.setError(longitudeError);

        // One failing field disables all three actions, because each of them calls
        // createConfiguration, which parses every field.
        final boolean valid = (altitudeValid && floorNumberValid && floorHeightValid && latitudeValid && longitudeValid);
        NextButton.setEnabled(valid);
        SaveButton.setEnabled(valid);
        ShareButton.setEnabled(valid);

    }

    /**
     * Syncs the toggle's icon, tint and title with liveLocationEnabled. Latitude and longitude are
     * editable only while live mode is off. It then starts or stops both the pulse and the
     * location updates.
     */
    private void updateLiveLocation() {

        LiveLocationView.setImageResource((liveLocationEnabled) ? R.drawable.ic_filled_near_me_24dp : R.drawable.ic_filled_near_me_disable_24dp);
        LiveLocationView.setColorFilter(ContextCompat.getColor(getContext(), (liveLocationEnabled) ? R.color.colorPrimary : R.color.colorDisabled));
        LiveLocationTitleView.setText(getString((liveLocationEnabled) ? R.string.activity_client_configuration_locator_action_fragments_configuration_livelocation_enabled : R.string.activity_client_configuration_locator_action_fragments_configuration_livelocation_disabled));
        LiveLocationTitleView.setTextColor(ContextCompat.getColor(getContext(), (!liveLocationEnabled) ? R.color.colorDisabled : R.color.colorPrimary));
        ConfigLatitudeField.setEnabled(!liveLocationEnabled);
        ConfigLongitudeField.setEnabled(!liveLocationEnabled);

        if (liveLocationEnabled) {

            locationAnimator.start();

        } else {

            locationAnimator.cancel();

        }

        // Updates are requested only when live mode is on and the location permissions in
        // InternalResources are granted; otherwise any earlier registration is removed.
        if (liveLocationEnabled && locationManager != null && PermissionUtils.checkPermissionsList(getContext(), InternalResources.PERMISSIONS_LOCATION)) {

            try {

                // The last known fix fills the fields at once instead of waiting for the first
                // update; onLocationUpdated ignores a null fix. Further updates arrive at most
                // every 5000 ms and after at least 5 m of movement.
                onLocationUpdated(locationManager.getLastKnownLocation(getLocationProvider(locationManager)));
                locationManager.requestLocationUpdates(getLocationProvider(locationManager), 5000, 5, locationListener);

            } catch (SecurityException securityException) {

                // A SecurityException still possible after the permission check only produces a
                // toast, and live mode stays on.
                Toast.makeText(getContext(), "Location services unavailable", Toast.LENGTH_LONG).show();

            }

        } else if (locationManager != null) {

            locationManager.removeUpdates(locationListener);

        }

    }

    private void updateAltitudeField() {

        // Live altitude needs both live mode and the metres unit, because Location.getAltitude is
        // in metres. With "floors" the altitude is always typed by hand.
        liveAltitudeEnabled = liveLocationEnabled && ConfigAltitudeUnitSpinner.getText().toString().equalsIgnoreCase("m");
        ConfigAltitudeField.setEnabled(!liveAltitudeEnabled);

    }

    /**
     * Serves both as the LocationListener callback and for the initial last-known fix. Re-checking
     * liveLocationEnabled stops a late update from overwriting fields the user now edits.
     */
    private void onLocationUpdated(Location location) {

        if (location != null && liveLocationEnabled) {

            // Writing into the fields fires formValidationWatcher, so the buttons follow each live
            // fix.
            ConfigLatitudeField.getEditText().setText(Double.toString(location.getLatitude()));
            ConfigLongitudeField.getEditText().setText(Double.toString(location.getLongitude()));

            if (liveAltitudeEnabled) {

                ConfigAltitudeField.getEditText().setText(Double.toString(location.getAltitude()));

            }

        }

    }

    /**
     * Parses every field without catching errors. It relies on the callers' buttons being enabled
     * only after validateForm accepted all five values. Any unit text other than "m" in any case
     * maps to Floors.
     */
    private ArubaIoTSSHLocationConfigurationClient.LCIConfiguration createConfiguration() {

        return new ArubaIoTSSHLocationConfigurationClient.LCIConfiguration(
                Float.parseFloat(ConfigAltitudeField.getEditText().getText().toString()),
                (ConfigAltitudeUnitField.getEditText().getText().toString().equalsIgnoreCase("m")) ? ArubaIoTSSHLocationConfigurationClient.LCIConfiguration.AltitudeType.Meters : ArubaIoTSSHLocationConfigurationClient.LCIConfiguration.AltitudeType.Floors,
                Float.parseFloat(ConfigFloorNumberField.getEditText().getText().toString()),
                Float.parseFloat(ConfigFloorHeightField.getEditText().getText().toString()),
                Double.parseDouble(ConfigLatitudeField.getEditText().getText().toString()),
                Double.parseDouble(ConfigLongitudeField.getEditText().getText().toString())
        );

    }

}
