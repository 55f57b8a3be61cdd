package net.bradenor.iotutilities.dialogs.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.icu.text.DecimalFormatSymbols;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.interfaces.SimpleTextWatcher;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;

/**
 * Builder class for a {@link AlertDialog} with a time selection view.
 */

public class TimeDialogBuilder {

    /**
     * Gets the parsed input and the enable state once the positive button is pressed.
     */
    public interface TimeSelectionCompleteListener {
        /**
         * Returns the time selected by the user.
         * @param value User selected time
         * @param enabled True if the checkbox is checked, otherwise false
         */
        void onTimeSubmitted(int value, boolean enabled);
    }

    /**
     * Supplies the starting value and enabled state when the dialog is shown. It is read on show,
     * not when build() is called, so build() needs no value up front.
     */
    public interface TimeRetrievalInterface {
        /**
         * Returns the current time of e.g., a parameter
         * @return Current time
         */
        int getCurrentTime();

        /**
         * Returns if the parameter is enabled
         * @return True if parameter is enabled, otherwise false
         */
        boolean isValueEnabled();
    }

    private TimeSelectionCompleteListener completeListener;
    private TimeRetrievalInterface retrievalInterface;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;

    private String title;
    private String message;
    private String error;
    private String enabled;

    /**
     * When false, the checkbox is hidden and the submitted enabled flag is always true.
     */
    private boolean disableable = false;

    /**
     * Step sizes are in seconds and appear on the button labels, so the defaults read "+10s" and
     * "-10s".
     */
    private int addButtonStep = 10;
    private int removeButtonStep = 10;

    private final Context buildContext;

    public TimeDialogBuilder(Context context) {
        this.buildContext = context;
        this.title = context.getString(R.string.dialog_settings_changetimer_title);
        this.error = context.getString(R.string.dialog_settings_changetimer_error);
        this.enabled = context.getString(R.string.dialog_settings_changetimer_enable);
    }

    /**
     * Sets a new dialog title.
     * @param title Dialog content title
     */

    public TimeDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Sets a new dialog message.
     * @param message Dialog message
     */

    public TimeDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Sets a new error message.
     * @param error Updated error message
     */

    public TimeDialogBuilder setErrorMessage(String error) {
        this.error = error;
        return this;
    }

    /**
     * Sets a new enable message.
     * @param enabled Updated enable message
     */

    public TimeDialogBuilder setEnabledMessage(String enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Sets whether the user can enable or disable the time value via a checkbox.
     * @param disableable True if the enable checkbox is shown
     */

    public TimeDialogBuilder setDisableable(boolean disableable) {
        this.disableable = disableable;
        return this;
    }

    /**
     * Sets the amount of seconds that get subtracted when pressing "-"
     * @param removeButtonStep Absolute amount of seconds that get subtracted
     */

    public TimeDialogBuilder setRemoveButtonStep(int removeButtonStep) {
        this.removeButtonStep = removeButtonStep;
        return this;
    }

    /**
     * Sets the amount of seconds that get added when pressing "+"
     * @param addButtonStep Absolute amount of seconds that get added
     */

    public TimeDialogBuilder setAddButtonStep(int addButtonStep) {
        this.addButtonStep = addButtonStep;
        return this;
    }

    /**
     * Sets the lower bounds of the time interval value.
     * @param lowerBounds Absolute amount of the lower bounds
     */

    public TimeDialogBuilder setLowerBounds(int lowerBounds) {
        this.lowerBounds = lowerBounds;
        return this;
    }

    /**
     * A bound of -1 means no limit on that side; the error text then shows the infinity symbol
     * instead of a number.
     */
    private int lowerBounds = 0;

    /**
     * Sets the upper bounds of the time interval value.
     * @param upperBounds Absolute amount of the upper bounds
     */

    public TimeDialogBuilder setUpperBounds(int upperBounds) {
        this.upperBounds = upperBounds;
        return this;
    }

    /**
     * With the defaults the valid range is 0 to 60 inclusive.
     */
    private int upperBounds = 60;

    /**
     * Allows adding a custom event handler to the default positive button.
     * @param listener Action after positive button is clicked
     */

    public TimeDialogBuilder setPositiveButtonListener(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    /**
     * Allows adding a custom event handler to the default negative button.
     * @param listener Action after negative button is clicked
     */

    public TimeDialogBuilder setNegativeButtonListener(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    /**
     * Allows adding a custom functionality to retrieve the time value at runtime.
     * @param retrievalInterface Interface that retrieves the value at runtime
     */

    public TimeDialogBuilder setRetrievalInterface(TimeRetrievalInterface retrievalInterface) {
        this.retrievalInterface = retrievalInterface;
        return this;
    }

    /**
     * Additional listener to the default positive button of the dialog that submits the new value.
     * @param completeListener Listener that sends the newly typed time value
     */

    public TimeDialogBuilder setSubmittedListener(TimeSelectionCompleteListener completeListener) {
        this.completeListener = completeListener;
        return this;
    }

    /**
     * {@link TimeRetrievalInterface} implementation that always reports the value as enabled. Use this class whenever the {@code disableable} property is set to false
     */

    public static class SimpleTimeRetrievalInterface implements TimeRetrievalInterface {

        @Override
        public int getCurrentTime() {
            // Starts the field at 0.
            return 0;
        }

        @Override
        public boolean isValueEnabled() {
            return true;
        }

    }

    /**
     * Builds the dialog using the {@link MaterialAlertDialogBuilder}.
     * @return A new {@link AlertDialog} using the constructed information
     */

    public AlertDialog build() {
        // The content view is inflated once per build(), so each dialog has its own views and
        // listeners.
        View contentView = LayoutInflater.from(buildContext).inflate(R.layout.dialogs_changetime, null);

        Button removeButton = contentView.findViewById(R.id.changetimedialog_remove10s);
        Button addButton = contentView.findViewById(R.id.changetimedialog_add10s);
        EditText inputEditText = contentView.findViewById(R.id.changetimedialog_outputfield);
        CheckBox enableCheckboxView = contentView.findViewById(R.id.changetimedialog_enablecheckbox);
        TextView errorView = contentView.findViewById(R.id.changetimedialog_erroroutput);

        AlertDialog dialog = new MaterialAlertDialogBuilder(buildContext)
                .setTitle(title)
                .setMessage(message)
                .setIcon(R.drawable.ic_update_black_24dp)
                .setPositiveButton(buildContext.getString(R.string.dialoginterface_action_confirm), (d, w) -> {
                    // Parsing cannot fail here because the text watcher disables the positive
                    // button whenever the input is not a valid integer in range.
                    if (completeListener != null)
                        completeListener.onTimeSubmitted(Integer.parseInt(inputEditText.getText().toString()), !disableable || enableCheckboxView.isChecked());

                    if (positiveListener != null)
                        positiveListener.onClick(d, w);
                })
                .setNegativeButton(buildContext.getString(R.string.dialoginterface_action_cancel), negativeListener)
                .setView(contentView)
                .create();

        // The keyboard's Done action is routed through the dialog so it can submit it like the
        // confirm button.
        inputEditText.setOnEditorActionListener(LayoutUtils.getAutoSaveDialogListener(dialog, EditorInfo.IME_ACTION_DONE));

        // Setup runs on show, because getButton() returns the positive button only after the
        // dialog exists, and the watcher below needs it.
        dialog.setOnShowListener(dialogInterface -> {
            enableCheckboxView.setText(enabled);

            // The error string is a format with two placeholders: lower bound, then upper bound.
            // With bounds 0 and -1 it gets "0" and the infinity symbol.
            errorView.setText(String.format(error, lowerBounds != -1 ? String.valueOf(lowerBounds) : DecimalFormatSymbols.getInstance().getInfinity(), upperBounds != -1 ? String.valueOf(upperBounds) : DecimalFormatSymbols.getInstance().getInfinity()));

            // A retrieval interface is required; the show callback calls it without a null check.
            int time = retrievalInterface.getCurrentTime();

            // The watcher is added before the initial setText, so the starting value is checked
            // and the button and error state set right away.
            inputEditText.addTextChangedListener(new SimpleTextWatcher(() -> {
                boolean validInput = DataUtils.validateInteger(inputEditText.getText().toString()) && (lowerBounds == -1 || Integer.parseInt(inputEditText.getText().toString()) >= lowerBounds) && (upperBounds == -1 || Integer.parseInt(inputEditText.getText().toString()) <= upperBounds);

                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(validInput);

                errorView.setVisibility(validInput ? View.GONE : View.VISIBLE);
            }));

            inputEditText.setText(String.valueOf(time));

            removeButton.setOnClickListener(view -> {
                if (!DataUtils.validateInteger(inputEditText.getText().toString()))
                    return;

                int c = Integer.parseInt(inputEditText.getText().toString());

                // A step that would pass the lower bound leaves the value unchanged rather than
                // clamping. With value 5, step 10 and bound 0 it stays 5.
                inputEditText.setText(String.valueOf(lowerBounds == -1 || (c - removeButtonStep) >= lowerBounds ? c - removeButtonStep : c));
            });

            removeButton.setText("-" + removeButtonStep + "s");

            addButton.setOnClickListener(view -> {
                if (!DataUtils.validateInteger(inputEditText.getText().toString()))
                    return;

                int c = Integer.parseInt(inputEditText.getText().toString());

                // Same rule upward. With value 55, step 10 and bound 60 it stays 55 rather than
                // becoming 60.
                inputEditText.setText(String.valueOf(upperBounds == -1 || (c + addButtonStep) <= upperBounds ? c + addButtonStep : c));
            });

            addButton.setText("+" + addButtonStep + "s");

            enableCheckboxView.setVisibility(disableable ? View.VISIBLE : View.GONE);

            // When the checkbox is hidden the controls are never disabled.
            if (disableable) {
                enableCheckboxView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    addButton.setEnabled(isChecked);
                    removeButton.setEnabled(isChecked);
                    inputEditText.setEnabled(isChecked);
                });

                // The listener is set before setChecked so that changing the state also updates
                // the controls. The explicit calls below cover the case where the value already
                // matches and no change event fires.
                enableCheckboxView.setChecked(retrievalInterface.isValueEnabled());

                addButton.setEnabled(retrievalInterface.isValueEnabled());
                removeButton.setEnabled(retrievalInterface.isValueEnabled());
                inputEditText.setEnabled(retrievalInterface.isValueEnabled());
            }
        });

        return dialog;
    }
}
