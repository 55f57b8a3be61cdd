/*
 * Onboarding page that collects a username and a password typed twice for the IoT server, checks
 * them on every keystroke and stores them in the default shared preferences. One TextWatcher
 * checks all three fields together and sets credentialsValid, which canGoForward returns and which
 * also gates the keyboard Done action on the repeat field. Credentials are saved either on that
 * Done action or when the pager moves to a later page. Field text survives recreation through the
 * instance-state bundle, and an info panel below the form is loaded through FileUtils and has a
 * retry button.
 */
package net.bradenor.iotutilities.fragments.onboarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.FileUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.views.compound.SetupActivityWebInfoLayout;

public class OnBoardingActivityIoTServerFragment
        extends
        IoTUtilitiesOnBoardingFragment
{
    /**
     * Bundle keys for the three field texts, written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String State_Endpoint_Username = "IOTUTIL2020_INSTANCESTATE_SETUPENDPOINT_USERNAME";
    private static final String State_Endpoint_Password = "IOTUTIL2020_INSTANCESTATE_SETUPENDPOINT_PASSWORD";
    private static final String State_Endpoint_RepeatPassword = "IOTUTIL2020_INSTANCESTATE_SETUPENDPOINT_REPEATPASSWORD";

    private TextInputLayout UsernameInputLayout;
    private TextInputLayout PasswordInputLayout;
    private TextInputLayout RepeatPasswordInputLayout;

    /**
     * Set only by the text watcher: true when none of the three fields shows an error. It starts
     * false, so canGoForward blocks until the first check runs.
     */
    private boolean credentialsValid = false;

    private SetupActivityWebInfoLayout infoLayout;

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.activity_setup_fragments_iotserver, container, false);
    }

    /**
     * Keeps the watcher from calling updateLockState while the view is being set up, since
     * restoring field text and the manual first check both run the watcher before this turns true.
     */
    private boolean canUpdate = false;

    @Override
    public void onViewCreated(
            @NonNull final View view,
            @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        this.canUpdate = false;

        this.UsernameInputLayout = view.findViewById(R.id.activity_setup_iotserver_username);
        this.PasswordInputLayout = view.findViewById(R.id.activity_setup_iotserver_password);

        this.RepeatPasswordInputLayout = view.findViewById(R.id.activity_setup_iotserver_repeatpassword);

        // Done on the repeat field saves and advances only with valid credentials; returning false
        // otherwise leaves the action to the default handling.
        this.RepeatPasswordInputLayout.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE)
            {
                if(this.credentialsValid)
                {
                    LayoutUtils.hideKeyboard(this.requireSetupActivity());
                    this.saveAndEncryptCredentials();
                    this.requireSetupActivity().updateLockState(this);
                    this.requireSetupActivity().requestGoForward();
                    return true;
                }
            }
            return false;
        });

        if(savedInstanceState != null)
        {
            if(savedInstanceState.containsKey(State_Endpoint_Username)) {
                this.UsernameInputLayout.getEditText().setText(savedInstanceState.getString(State_Endpoint_Username));
            }

            if(savedInstanceState.containsKey(State_Endpoint_Password)) {
                this.PasswordInputLayout.getEditText().setText(savedInstanceState.getString(State_Endpoint_Password));
            }

            if(savedInstanceState.containsKey(State_Endpoint_RepeatPassword)) {
                this.RepeatPasswordInputLayout.getEditText().setText(savedInstanceState.getString(State_Endpoint_RepeatPassword));
            }

            savedInstanceState.clear();
        }

        final TextWatcher watcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                    final int count, final int after)
            {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start,
                    final int before, final int count)
            {
                final String Username = UsernameInputLayout.getEditText().getText().toString();
                // A value is valid unless it starts or ends with a space: "admin " gets the
                // invalid-value error, an empty value gets the null-value error, and "ad min"
                // passes.
                final boolean UsernameValid = !Username.startsWith(" ") && !Username.endsWith(" ");

                UsernameInputLayout.setError(Username.length() > 0 ? (UsernameValid ? null : getString(R.string.activity_setup_iotserver_invalid_value)) : getString(R.string.activity_setup_iotserver_null_value));

                final String Password = PasswordInputLayout.getEditText().getText().toString();
                final boolean PasswordValid = !Password.startsWith(" ") && !Password.endsWith(" ");

                PasswordInputLayout.setError(Password.length() > 0 ? (PasswordValid ? null : getString(R.string.activity_setup_iotserver_invalid_value)) : getString(R.string.activity_setup_iotserver_null_value));

                // Compared with the raw password, so two empty fields match: this field then shows
                // no error while the password field still carries the null-value error.
                final boolean PasswordsMatching = Password.equals(RepeatPasswordInputLayout.getEditText().getText().toString());

                RepeatPasswordInputLayout.setError(!PasswordsMatching ? getString(R.string.activity_setup_iotserver_password_not_matching) : null);

                // Reads back the errors just set, so an error on any one field keeps
                // credentialsValid false.
                credentialsValid = UsernameInputLayout.getError() == null && PasswordInputLayout.getError() == null && RepeatPasswordInputLayout.getError() == null;

                if(canUpdate)
                    requireSetupActivity().updateLockState(OnBoardingActivityIoTServerFragment.this);
            }

            @Override
            public void afterTextChanged(final Editable s)
            {
            }
        };

        // One watcher serves all three fields, so editing any field checks all of them again.
        this.UsernameInputLayout.getEditText().addTextChangedListener(watcher);
        this.PasswordInputLayout.getEditText().addTextChangedListener(watcher);
        this.RepeatPasswordInputLayout.getEditText().addTextChangedListener(watcher);

        // Checks the initial or restored text once, so the errors and credentialsValid are set
        // before the first keystroke; the arguments are not used.
        watcher.onTextChanged("", 0, 0, 0);

        this.canUpdate = true;

        // The retry button repeats the same load that runs right below.
        this.infoLayout = SetupActivityWebInfoLayout.attachTo(view.findViewById(R.id.activity_setup_iotserver_infolayout)).withRetryButtonListener(v -> {
            this.loadInfo();
        });

        this.loadInfo();
    }

    @Override
    public boolean canGoBack()
    {
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState)
    {
        // A field is saved only while its view exists; after onDestroyView its reference is null,
        // its key is left out and the restore step skips it.
        if(UsernameInputLayout != null) {
            outState.putString(State_Endpoint_Username, UsernameInputLayout.getEditText().getText().toString());
        }

        if(PasswordInputLayout != null) {
            outState.putString(State_Endpoint_Password, PasswordInputLayout.getEditText().getText().toString());
        }

        if(RepeatPasswordInputLayout != null) {
            outState.putString(State_Endpoint_RepeatPassword, RepeatPasswordInputLayout.getEditText().getText().toString());
        }

        super.onSaveInstanceState(outState);
    }

    private void loadInfo()
    {
        // The lookup key is a string literal of this class's name rather than getClass(), so it
        // does not follow a rename of the class.
        FileUtils.fetchOrLoadByIndexClassName(this.getContext(), "OnBoardingActivityIoTServerFragment", "documents/fallback_setup_iot_server.md", this.infoLayout, true);
    }

    /**
     * Pager positions are looked up by class: with this page at position 2, moving to index 3
     * saves the credentials and moving to 1 does not. Saving happens before the base check
     * refreshes the lock state.
     */
    @Override
    protected void prepareStateUpdate(final int currentIndex) {
        // Persist the credentials when the pager moves past this page
        if(this.requireSetupActivity().getPagerAdapter().getItemClassPosition(this.requireSetupActivity().getPagerAdapter().getItemClass(currentIndex)) > this.requireSetupActivity().getPagerAdapter().getItemClassPosition(this.getClass()))
            this.saveAndEncryptCredentials();
        super.prepareStateUpdate(currentIndex);
    }

    @Override
    public void onFragmentChanged(final int currentIndex) {
        // The keyboard is hidden on every page change, before the base class checks whether this
        // page is the current one.
        LayoutUtils.hideKeyboard(this.requireSetupActivity());
        super.onFragmentChanged(currentIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.UsernameInputLayout = null;
        this.PasswordInputLayout = null;
        this.RepeatPasswordInputLayout = null;
    }

    @Override
    public boolean canGoForward()
    {
        // Returns the result of the last check; nothing is recomputed here.
        return this.credentialsValid;
    }

    private void saveAndEncryptCredentials()
    {
        // The input fields and the context are read here, on the main thread; the write runs on
        // a background thread, which may end after the view is destroyed or the page detached.
        final Context context = this.requireContext().getApplicationContext();
        // The field layouts are dereferenced here, so the view must exist when this is called.
        final String username = this.UsernameInputLayout.getEditText().getText().toString();
        final String password = this.PasswordInputLayout.getEditText().getText().toString();
        new Thread(() ->
        {
            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

            editor.putString(context.getString(R.string.settings_iotendpoint_genericusername_key), username);
            // The password is written only as the result of CryptoUtils.hashSocketPassword, while
            // the username is written as typed. apply() commits asynchronously.
            editor.putString(context.getString(R.string.settings_iotendpoint_genericpassword_key), CryptoUtils.hashSocketPassword(password));

            editor.apply();
        }).start();
    }

}
