/*
 * A full-screen dialog that collects a certificate validity window, a key size and a list of
 * subject alternative names, then builds a CertificateGeneratorSpec and hands it to
 * CertificateUtils. The two static factories pick the generation path: the foreground one stores
 * an optional fragment, and the background one stores a progress callback, which
 * generateCertificate later checks. The dialog keeps its state in two Calendars, the key-size text
 * and an ordered list of names. Each name is mirrored by a chip in a ChipGroup whose first child
 * is never removed, so chip i sits at child index i + 1. Every change to a date calls
 * validateValues, which alone decides whether the generate button is enabled.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.content.Context;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifySubjectAlternateNameDialog;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.CertificateUtils.CertificateGeneratorSpec;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

public class GenerateCertificateDialog extends GenericDialogFragment {

    /**
     * Used as the fragment tag when either factory shows the dialog.
     */
    public static final String TAG = "dialogs_generate_certificate";

    /**
     * Bundle keys for saveInstanceState and restoreInstanceState; a restore only happens when all
     * four are present.
     */
    public static final String State_ValidityStart = "IOTUTIL2021_GENERATECERTIFICATE_INSTANCESTATE_VALIDITY_START";
    public static final String State_ValidityEnd = "IOTUTIL2021_GENERATECERTIFICATE_INSTANCESTATE_VALIDITY_END";
    public static final String State_KeySize = "IOTUTIL2021_GENERATECERTIFICATE_INSTANCESTATE_KEYSIZE";
    public static final String State_SubjectAlternatives = "IOTUTIL2021_GENERATECERTIFICATE_INSTANCESTATE_SUBJECTALTERNATIVES";

    private WeakReference<Context> contextReference;

    /**
     * A non-null value selects background generation in generateCertificate.
     */
    ServerUtils.ProgressCallback optionalCallback;
    /**
     * Set only by newInstanceForeground; the referenced fragment, or null once it is collected, is
     * passed to the foreground generator.
     */
    private WeakReference<Fragment> optionalFragment;

    TextView ErrorOutput;

    TextInputLayout ValidityStartInput;
    /**
     * Local-time calendar for the validity start, created by initializeValues or
     * restoreInstanceState and changed in place by the picker.
     */
    private Calendar ValidityStartCalendar;
    TextInputLayout ValidityEndInput;
    private Calendar ValidityEndCalendar;

    TextInputLayout KeySizeSpinnerParent;
    AutoCompleteTextView KeySizeSpinner;
    /**
     * Set only by restoreInstanceState; when non-null, initializeValues shows it in place of the
     * first adapter entry.
     */
    private String restoredKeySize;

    MaterialButton SubjectAlternativesAddButton;
    ChipGroup SubjectAlternativesParent;
    /**
     * Ordered to match the chips after the first group child. This same list object goes into the
     * spec and the saved Bundle, and the final field means a restore refills it instead of
     * replacing it.
     */
    private final ArrayList<CertificateGeneratorSpec.SubjectAlternativeNameEntry> subjectAlternativeNames = new ArrayList<>();

    Button GenerateButton;


    /**
     * Shows the dialog so that generation runs through the foreground path, with the given
     * fragment passed on to CertificateUtils.
     */
    public static void newInstanceForeground(FragmentManager fragmentManager, Context context, Fragment fragment) {
        GenerateCertificateDialog dialog = new GenerateCertificateDialog();
        dialog.setDialogTitle(context.getString(R.string.dialog_generate_certificate_title));
        dialog.setFullScreen(true);

        dialog.optionalFragment = new WeakReference<>(fragment);
        dialog.contextReference = new WeakReference<>(context);

        dialog.show(fragmentManager, TAG);
    }

    /**
     * Shows the dialog so that generation runs through the background path and reports to the
     * given callback; no fragment is stored.
     */
    public static void newInstanceBackground(FragmentManager fragmentManager, Context context, ServerUtils.ProgressCallback callback) {
        GenerateCertificateDialog dialog = new GenerateCertificateDialog();
        dialog.setDialogTitle(context.getString(R.string.dialog_generate_certificate_title));
        dialog.setFullScreen(true);

        dialog.contextReference = new WeakReference<>(context);
        dialog.optionalCallback = callback;

        dialog.show(fragmentManager, TAG);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_generate_certificate;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_generate_certificate_appbarlayout;
    }

    @Override
    protected boolean instanceRestorable() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ValidityStartInput = view.findViewById(R.id.dialogs_generate_certificate_validitystartinput);
        ValidityEndInput = view.findViewById(R.id.dialogs_generate_certificate_validityendinput);

        KeySizeSpinnerParent = view.findViewById(R.id.dialogs_generate_certificate_keysizeinput);
        // The cast assumes the layout gives this input an AutoCompleteTextView as its edit text;
        // any other view type throws ClassCastException here.
        KeySizeSpinner = (AutoCompleteTextView) KeySizeSpinnerParent.getEditText();

        SubjectAlternativesParent = view.findViewById(R.id.dialogs_generate_certificate_subjectalternatesgroup);
        ErrorOutput = view.findViewById(R.id.dialogs_generate_certificate_erroroutput);

        SubjectAlternativesAddButton = view.findViewById(R.id.dialogs_generate_certificate_subjectalternatesgroup_addbutton);
        SubjectAlternativesAddButton.setOnClickListener(v -> {
            new ModifySubjectAlternateNameDialog(new ModifySubjectAlternateNameDialog.Callback() {
                @Override
                public void onSubjectAlternativeNameCreated(CertificateGeneratorSpec.SubjectAlternativeNameEntry entry) {
                    // Passing false adds the entry to the list as well as creating its chip.
                    addSubjectAlternativeName(entry, false);
                }

                @Override
                public boolean subjectAlternativeNameExists(int type, String name) {
                    // A duplicate must match both the type and the exact, case-sensitive name, so
                    // the same name under another type is not counted.
                    return subjectAlternativeNames.stream().anyMatch(entry ->
                            entry.SubjectAlternativeType == type && entry.SubjectAlternativeName.equals(name)
                    );
                }
            }).show(getParentFragmentManager(), "dialogs_add_subject_alternate_name");
        });

        GenerateButton = view.findViewById(R.id.dialogs_generate_certificate_generatebutton);
        GenerateButton.setOnClickListener(v -> generateCertificate());

        ValidityStartInput.setEndIconOnClickListener(view1 -> updateValidityStart());
        ValidityEndInput.setEndIconOnClickListener(view1 -> updateValidityEnd());

        // The entries come from a string array resource, and generateCertificate parses the chosen
        // text with Integer.parseInt, so every entry must be a plain integer.
        KeySizeSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, Arrays.asList(getResources().getStringArray(R.array.certificate_keysizes))));

        // The order matters: validateValues reads both calendars and the generate button, so it
        // must run after the views are found and after initializeValues has created the calendars.
        initializeValues();
        validateValues();

        // Rebuilds the chips only when their count is out of step with the list. For example, with
        // two restored names and only the add button present, 2 != 1 - 1 and the chips are
        // recreated.
        if (subjectAlternativeNames.size() != SubjectAlternativesParent.getChildCount() - 1) {
            refreshSubjectAlternativeNames();
        }
    }

    /**
     * Picking happens in two steps: a date picker, then a time picker for hour and minute. The
     * new date is merged into the calendar only when the time is confirmed, so cancelling the
     * time picker leaves the calendar, the text field and the validation as they were.
     */
    private void updateValidityStart() {
        MaterialDatePicker picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.dialog_generate_certificate_validity_start_dialog))
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build();

        picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {

            // The date picker returns midnight UTC in milliseconds, so the date is read in UTC.
            // Only year, month and day are copied from it, and the time picker sets the time.
            Calendar selectedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            selectedCalendar.setTimeInMillis(selection);

            // The time picker opens at the current local hour and minute, not at the time already
            // held by the start calendar.
            MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                    .setTitleText(getString(R.string.dialog_generate_certificate_validity_start_dialog))
                    .setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                    .setMinute(Calendar.getInstance().get(Calendar.MINUTE))
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .build();

            timePicker.addOnPositiveButtonClickListener(v -> {
                TimeUtils.mergeCalendars(selectedCalendar, ValidityStartCalendar, DataUtils.asArrayList(new Integer[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH}));
                // Only the hour and minute are set here, so the seconds and milliseconds already
                // held by the calendar stay as they were.
                ValidityStartCalendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                ValidityStartCalendar.set(Calendar.MINUTE, timePicker.getMinute());

                ValidityStartInput.getEditText().setText(TimeUtils.TimeFromLong(
                        ValidityStartCalendar.getTimeInMillis(),
                        "dd/MM/yyyy HH:mm",
                        "Unknown"
                ));
                validateValues();
            });
            timePicker.show(getParentFragmentManager(), "dialog_generate_certificate_pick_validity_start_time");
        });
        picker.show(getParentFragmentManager(), "dialog_generate_certificate_pick_validity_start_date");
    }

    /**
     * Works like updateValidityStart, with the same deferred merge into the end calendar, but the
     * date picker opens on a date one year from now.
     */
    private void updateValidityEnd() {
        // Takes the current time plus one year, for example 14 March of next year when it is now
        // 14 March, to use as the picker's first selection.
        Calendar changeBy = Calendar.getInstance();
        changeBy.add(Calendar.YEAR, 1);

        MaterialDatePicker picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.dialog_generate_certificate_validity_end_dialog))
                .setSelection(changeBy.getTimeInMillis())
                .build();

        picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {

            Calendar selectedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            selectedCalendar.setTimeInMillis(selection);

            MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                    .setTitleText(getString(R.string.dialog_generate_certificate_validity_end_dialog))
                    .setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                    .setMinute(Calendar.getInstance().get(Calendar.MINUTE))
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .build();

            timePicker.addOnPositiveButtonClickListener(v -> {
                TimeUtils.mergeCalendars(selectedCalendar, ValidityEndCalendar, DataUtils.asArrayList(new Integer[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH}));
                // Only the hour and minute are set, so two calendars given the same date and
                // minute can still differ by their leftover seconds.
                ValidityEndCalendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                ValidityEndCalendar.set(Calendar.MINUTE, timePicker.getMinute());

                ValidityEndInput.getEditText().setText(TimeUtils.TimeFromLong(
                        ValidityEndCalendar.getTimeInMillis(),
                        "dd/MM/yyyy HH:mm",
                        "Unknown"
                ));
                validateValues();
            });
            timePicker.show(getParentFragmentManager(), "dialog_generate_certificate_pick_validity_end_time");
        });
        picker.show(getParentFragmentManager(), "dialog_generate_certificate_pick_validity_end_date");
    }

    /**
     * Removes every child after the first one, which keeps the add button, then re-adds a chip for
     * each list entry with viewOnly true so that no entry is added to the list twice.
     */
    private void refreshSubjectAlternativeNames() {
        while (SubjectAlternativesParent.getChildCount() > 1) SubjectAlternativesParent.removeViewAt(SubjectAlternativesParent.getChildCount() - 1);
        for (CertificateGeneratorSpec.SubjectAlternativeNameEntry name : subjectAlternativeNames) addSubjectAlternativeName(name, true);

    }

    /**
     * With viewOnly false the entry is added to the list and gets a chip; with true only the chip
     * is created, for entries already in the list.
     */
    private void addSubjectAlternativeName(CertificateGeneratorSpec.SubjectAlternativeNameEntry name, boolean viewOnly) {
        if (!viewOnly) subjectAlternativeNames.add(name);

        Chip chip = (Chip) LayoutInflater.from(getContext()).
                inflate(R.layout.filterinterface_filterchip, SubjectAlternativesParent, false);
        // The entry's type is used as an index into the type-label array, so type 0 shows the
        // first label, for example "<label>: name".
        chip.setText(getResources().getStringArray(R.array.dialogs_modify_subject_alternate_name_types)[name.SubjectAlternativeType] + ": " + name.SubjectAlternativeName);
        // The close icon captures this entry, and removal looks up its current position in the
        // list at the time of the click.
        chip.setOnCloseIconClickListener(view -> removeSubjectAlternativeName(name));

        SubjectAlternativesParent.addView(chip);
    }

    private void removeSubjectAlternativeName(CertificateGeneratorSpec.SubjectAlternativeNameEntry alternativeName) {
        // The view must be removed before the list entry, because its child index comes from the
        // entry's list position plus one for the add button. For example, the third name in the
        // list is child 3.
        SubjectAlternativesParent.removeViewAt(subjectAlternativeNames.indexOf((alternativeName)) + 1);
        subjectAlternativeNames.remove(alternativeName);
    }

    /**
     * If either calendar is missing, both are reset: the start to now and the end to now plus one
     * year. Calendars set by a restore are kept and only shown in the text fields.
     */
    private void initializeValues() {
        if (ValidityStartCalendar == null || ValidityEndCalendar == null) {
            ValidityStartCalendar = Calendar.getInstance();
            ValidityEndCalendar = Calendar.getInstance();
            ValidityEndCalendar.add(Calendar.YEAR, 1);
        }

        ValidityStartInput.getEditText().setText(TimeUtils.TimeFromLong(
                ValidityStartCalendar.getTimeInMillis(),
                "dd/MM/yyyy HH:mm",
                "Unknown"
        ));

        ValidityEndInput.getEditText().setText(TimeUtils.TimeFromLong(
                ValidityEndCalendar.getTimeInMillis(),
                "dd/MM/yyyy HH:mm",
                "Unknown"
        ));

        // Passing false to setText turns off filtering, so the dropdown still lists every key size
        // after the text is set.
        KeySizeSpinner.setText(restoredKeySize == null ? KeySizeSpinner.getAdapter().getItem(0).toString() : restoredKeySize, false);
    }

    private void validateValues() {

        // The button is enabled only when the start is strictly before the end, compared to the
        // millisecond.
        boolean enableButton = ValidityStartCalendar.before(ValidityEndCalendar) && !ValidityStartCalendar.getTime().equals(ValidityEndCalendar.getTime());

        // When the button is disabled, the message depends on the case: equal times show the
        // equals error, and otherwise the start is after the end, for example a start at 10:00 and
        // an end at 09:00 the same day, which shows the reverse error.
        ErrorOutput.setText(enableButton ? "" :
                (
                        ValidityStartCalendar.getTime().equals(ValidityEndCalendar.getTime()) ?
                                getString(R.string.dialog_generate_certificate_validity_error_equals) :
                                getString(R.string.dialog_generate_certificate_validity_error_reverse)
                ));

        ErrorOutput.setVisibility(enableButton ? View.GONE : View.VISIBLE);

        // The background color is set by hand alongside setEnabled, so the button looks disabled
        // in step with its state.
        GenerateButton.setBackgroundColor(ContextCompat.getColor(getContext(), enableButton ? R.color.colorPositive : R.color.colorDisabled));
        GenerateButton.setEnabled(enableButton);
    }


    /**
     * The key size text must parse as an integer, or parseInt throws before any generation starts.
     * The dialog is dismissed right after the generation call returns, whichever path was taken.
     */
    private void generateCertificate() {
        CertificateGeneratorSpec certificateGeneratorSpec = new CertificateGeneratorSpec(
                ValidityStartCalendar.getTime(),
                ValidityEndCalendar.getTime(),
                Integer.parseInt(KeySizeSpinner.getText().toString()),
                subjectAlternativeNames
        );

        // A null callback means the dialog came from newInstanceForeground. The foreground path
        // receives the activity and the fragment, and the background path receives the context and
        // the callback. Both paths are given the same instance name.
        if (optionalCallback == null)
            CertificateUtils.generateSSLCertificateForeground(getActivity(), optionalFragment != null ? optionalFragment.get() : null, "iotutilities_wsscertificate_instance", certificateGeneratorSpec);
        else
            CertificateUtils.generateSSLCertificateBackground(getContext(), "iotutilities_wsscertificate_instance", certificateGeneratorSpec, optionalCallback);

        dismiss();
    }

    /**
     * Dates are saved as epoch milliseconds and the key size as the displayed text. The name list
     * is saved as a Parcelable list, so each entry type must be Parcelable.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        // Save calendar values
        outState.putLong(State_ValidityStart, ValidityStartCalendar.getTimeInMillis());
        outState.putLong(State_ValidityEnd, ValidityEndCalendar.getTimeInMillis());

        // Save key size
        outState.putString(State_KeySize, KeySizeSpinner.getText().toString());

        // Save subject alternative names
        outState.putParcelableArrayList(State_SubjectAlternatives, subjectAlternativeNames);

        super.saveInstanceState(outState);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey(State_ValidityStart) && savedInstanceState.containsKey(State_ValidityEnd) &&
                savedInstanceState.containsKey(State_KeySize) &&
                savedInstanceState.containsKey(State_SubjectAlternatives)) {
            // Fresh local-time calendars are created and set from the saved milliseconds, which
            // replaces any calendars the dialog already had.
            ValidityStartCalendar = Calendar.getInstance();
            ValidityEndCalendar = Calendar.getInstance();

            ValidityStartCalendar.setTimeInMillis(savedInstanceState.getLong(State_ValidityStart));
            ValidityEndCalendar.setTimeInMillis(savedInstanceState.getLong(State_ValidityEnd));

            restoredKeySize = savedInstanceState.getString(State_KeySize);


            // The list is cleared and refilled in place because the field is final and the same
            // object is shared with the chips and the spec.
            subjectAlternativeNames.clear();
            subjectAlternativeNames.addAll(savedInstanceState.getParcelableArrayList(State_SubjectAlternatives));
        }

    }

}
