package net.bradenor.iotutilities.resources.interfaces;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that runs one action after every change of the text.
 */
public class SimpleTextWatcher implements TextWatcher {

    private final Runnable changeRunnable;

    public SimpleTextWatcher(Runnable changeRunnable) {
        this.changeRunnable = changeRunnable;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        invoke();
    }

    /**
     * Runs the action once without a text change, e.g. for a first validation.
     */
    public void invoke() {
        if (this.changeRunnable != null)
            this.changeRunnable.run();
    }

}
