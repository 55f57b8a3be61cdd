/*
 * Shows or clears an error on a Material TextInputLayout while the user types, based on a
 * caller-supplied TextValidator.
 */
package net.bradenor.iotutilities.resources.interfaces;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public class ValidationTextWatcher implements TextWatcher {

    private final TextInputLayout parent;
    private final String invalidText;
    private final TextValidator validator;

    public ValidationTextWatcher(TextInputLayout parent, String invalidText, TextValidator validator) {
        this.invalidText = invalidText;
        this.validator = validator;
        this.parent = parent;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit reruns the validator on the full text; a pass clears the error with null and a
        // failure shows invalidText, so the message disappears as soon as the input becomes valid.
        parent.setError(validator.validate(s.toString()) ? null : invalidText);
    }

    @Override
    public void afterTextChanged(Editable s) {}

    public interface TextValidator {
        boolean validate(String input);
    }
}
