/*
 * Onboarding page where the user accepts three documents, a privacy notice, terms and conditions
 * and an EULA, each opened in its own dialog from a button. A dialog result updates that
 * document's flag, redraws the three status icons and writes the acceptance time, or -1 on
 * decline, to shared preferences. The activity's persistentLicensesAccepted is set when an
 * acceptance completes the set of three and cleared on any decline. canGoForward needs all three
 * flags. The flags survive recreation through the instance-state bundle, and a true
 * persistentLicensesAccepted on the activity marks all three accepted when the view is created.
 */
package net.bradenor.iotutilities.fragments.onboarding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.util.Calendar;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.license.EULADialog;
import net.bradenor.iotutilities.dialogs.license.PrivacyNoticeDialog;
import net.bradenor.iotutilities.dialogs.license.TermsAndConditionsDialog;

public class OnBoardingActivityLicenseFragment
        extends
        IoTUtilitiesOnBoardingFragment
{
    /**
     * Bundle keys for the three flags. They are restored in onCreateView only when all three are
     * present, so a partial bundle leaves every flag unchanged.
     */
    private static final String State_PrivacyNoticeAgreed = "IOTUTIL2020_INSTANCESTATE_SETUPLICENSES_PRIVACY";
    private static final String State_TermsAndConditionsAgreed = "IOTUTIL2020_INSTANCESTATE_SETUPLICENSES_TERMS";
    private static final String State_EndUserLicenseAgreementAgreed = "IOTUTIL2020_INSTANCESTATE_SETUPLICENSES_EULA";

    private ImageView PrivacyNoticeStatusView;
    private ImageView TermsAndConditionsStatusView;
    private ImageView EndUserLicenseAgreementStatusView;

    private Button PrivacyNoticeAgreementButton;
    private Button TermsAndConditionsAgreementButton;
    private Button EndUserLicenseAgreementButton;

    /**
     * All start false and are set from the saved bundle, from the activity's
     * persistentLicensesAccepted, or by dialog results.
     */
    private boolean privacyNoticeAgreed = false;
    private boolean termsAndConditionsAgreed = false;
    private boolean endUserLicenseAgreementAgreed = false;

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState)
    {
        if(savedInstanceState != null)
        {
            if(savedInstanceState.containsKey(State_PrivacyNoticeAgreed) && savedInstanceState.containsKey(State_TermsAndConditionsAgreed) && savedInstanceState.containsKey(State_EndUserLicenseAgreementAgreed))
            {
                this.privacyNoticeAgreed = savedInstanceState.getBoolean(State_PrivacyNoticeAgreed);
                this.termsAndConditionsAgreed = savedInstanceState.getBoolean(State_TermsAndConditionsAgreed);
                this.endUserLicenseAgreementAgreed = savedInstanceState.getBoolean(State_EndUserLicenseAgreementAgreed);
            }
        }

        // Applied after the bundle restore, so acceptance recorded on the activity wins over saved
        // false values; a false value here changes nothing.
        if (this.requireSetupActivity().persistentLicensesAccepted) {
            this.privacyNoticeAgreed = true;
            this.termsAndConditionsAgreed = true;
            this.endUserLicenseAgreementAgreed = true;
        }

        return inflater.inflate(R.layout.activity_setup_fragments_license, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState)
    {
        // Saved without a view check, since the flags are plain fields that outlive the view.
        outState.putBoolean(State_PrivacyNoticeAgreed, this.privacyNoticeAgreed);
        outState.putBoolean(State_TermsAndConditionsAgreed, this.termsAndConditionsAgreed);
        outState.putBoolean(State_EndUserLicenseAgreementAgreed, this.endUserLicenseAgreementAgreed);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(
            @NonNull final View view,
            @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        this.PrivacyNoticeStatusView = view.findViewById(R.id.activity_setup_license_privacy_notice_statusicon);
        this.TermsAndConditionsStatusView = view.findViewById(R.id.activity_setup_license_useconditions_statusicon);
        this.EndUserLicenseAgreementStatusView = view.findViewById(R.id.activity_setup_license_eula_statusicon);

        // Draws the icons from the flags set in onCreateView; passing true skips updateLockState
        // while the view is still being created.
        this.updateLicenseStatus(true);

        this.PrivacyNoticeAgreementButton = view.findViewById(R.id.activity_setup_license_privacy_notice_showbutton);
        this.TermsAndConditionsAgreementButton = view.findViewById(R.id.activity_setup_license_useconditions_showbutton);
        this.EndUserLicenseAgreementButton = view.findViewById(R.id.activity_setup_license_eula_showbutton);

        // Dialog results: 1 = agreed, 0 = declined
        this.PrivacyNoticeAgreementButton.setOnClickListener(v -> PrivacyNoticeDialog.newInstanceWithCallback(this.getParentFragmentManager(), this.getString(R.string.dialog_privacy_title), result ->
        {
            // Acceptance stamps the current time in milliseconds. The activity flag is set only
            // when the other two are already accepted, e.g. accepting privacy after terms and EULA
            // sets it, while accepting it first leaves it unchanged. Any result other than 1 or 0
            // changes nothing.
            if(result == 1)
            {
                OnBoardingActivityLicenseFragment.this.privacyNoticeAgreed = true;
                OnBoardingActivityLicenseFragment.this.updateLicenseStatus(false);

                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getContext()).edit();
                editor.putLong(this.getString(R.string.app_privacy_statement_agreed), Calendar.getInstance().getTimeInMillis());
                editor.apply();

                if (OnBoardingActivityLicenseFragment.this.termsAndConditionsAgreed && OnBoardingActivityLicenseFragment.this.endUserLicenseAgreementAgreed) {
                    this.requireSetupActivity().persistentLicensesAccepted = true;
                }

            }
            else if(result == 0)
            {
                // Declining stores -1 instead of a time and clears the activity flag, no matter
                // what the other two flags hold.
                OnBoardingActivityLicenseFragment.this.privacyNoticeAgreed = false;
                OnBoardingActivityLicenseFragment.this.updateLicenseStatus(false);

                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getContext()).edit();
                editor.putLong(this.getString(R.string.app_privacy_statement_agreed), -1L);
                editor.apply();

                this.requireSetupActivity().persistentLicensesAccepted = false;

            }
        }));

        // Same steps as the privacy notice, using the terms preference key; the all-three check
        // looks at the privacy and EULA flags.
        this.TermsAndConditionsAgreementButton.setOnClickListener(v -> TermsAndConditionsDialog.newInstanceWithCallback(this.getParentFragmentManager(), this.getString(R.string.dialog_tandc_title), result ->
        {
            if(result == 1)
            {
                OnBoardingActivityLicenseFragment.this.termsAndConditionsAgreed = true;
                OnBoardingActivityLicenseFragment.this.updateLicenseStatus(false);

                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getContext()).edit();
                editor.putLong(this.getString(R.string.app_terms_of_use_agreed), Calendar.getInstance().getTimeInMillis());
                editor.apply();

                if (OnBoardingActivityLicenseFragment.this.privacyNoticeAgreed && OnBoardingActivityLicenseFragment.this.endUserLicenseAgreementAgreed) {
                    this.requireSetupActivity().persistentLicensesAccepted = true;
                }

            }
            else if(result == 0)
            {
                OnBoardingActivityLicenseFragment.this.termsAndConditionsAgreed = false;
                OnBoardingActivityLicenseFragment.this.updateLicenseStatus(false);

                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getContext()).edit();
                editor.putLong(this.getString(R.string.app_terms_of_use_agreed), -1L);
                editor.apply();

                this.requireSetupActivity().persistentLicensesAccepted = false;

            }
        }));

        // Same steps again, using the EULA preference key; the all-three check looks at the
        // privacy and terms flags.
        this.EndUserLicenseAgreementButton.setOnClickListener(v -> EULADialog.newInstanceWithCallback(this.getParentFragmentManager(), this.getString(R.string.dialog_eula_title), result ->
        {
            if(result == 1)
            {
                OnBoardingActivityLicenseFragment.this.endUserLicenseAgreementAgreed = true;
                OnBoardingActivityLicenseFragment.this.updateLicenseStatus(false);

                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getContext()).edit();
                editor.putLong(this.getString(R.string.app_end_user_license_agreement_agreed), Calendar.getInstance().getTimeInMillis());
                editor.apply();

                if (OnBoardingActivityLicenseFragment.this.privacyNoticeAgreed && OnBoardingActivityLicenseFragment.this.termsAndConditionsAgreed) {
                    this.requireSetupActivity().persistentLicensesAccepted = true;
                }

            }
            else if(result == 0)
            {
                OnBoardingActivityLicenseFragment.this.endUserLicenseAgreementAgreed = false;
                OnBoardingActivityLicenseFragment.this.updateLicenseStatus(false);

                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.getContext()).edit();
                editor.putLong(this.getString(R.string.app_end_user_license_agreement_agreed), -1L);
                editor.apply();

                this.requireSetupActivity().persistentLicensesAccepted = false;

            }
        }));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Only view references are dropped; the three flags are kept, so state can still be saved
        // and the icons redrawn when the view is rebuilt.
        this.PrivacyNoticeStatusView = null;
        this.TermsAndConditionsStatusView = null;
        this.EndUserLicenseAgreementStatusView = null;
        this.PrivacyNoticeAgreementButton = null;
        this.TermsAndConditionsAgreementButton = null;
        this.EndUserLicenseAgreementButton = null;
    }

    /**
     * Each icon shows the valid image tinted positive when its flag is set, and the expired image
     * tinted disabled otherwise.
     */
    private void updateLicenseStatus(final boolean onCreate)
    {
        this.PrivacyNoticeStatusView.setImageResource(privacyNoticeAgreed ? R.drawable.ic_certificate_status_valid_24dp : R.drawable.ic_certificate_status_expired_24dp);
        this.PrivacyNoticeStatusView.setColorFilter(ContextCompat.getColor(this.getContext(), privacyNoticeAgreed ? R.color.colorPositive : R.color.colorDisabled));
        this.TermsAndConditionsStatusView.setImageResource(termsAndConditionsAgreed ? R.drawable.ic_certificate_status_valid_24dp : R.drawable.ic_certificate_status_expired_24dp);
        this.TermsAndConditionsStatusView.setColorFilter(ContextCompat.getColor(this.getContext(), termsAndConditionsAgreed ? R.color.colorPositive : R.color.colorDisabled));
        this.EndUserLicenseAgreementStatusView.setImageResource(endUserLicenseAgreementAgreed ? R.drawable.ic_certificate_status_valid_24dp : R.drawable.ic_certificate_status_expired_24dp);
        this.EndUserLicenseAgreementStatusView.setColorFilter(ContextCompat.getColor(this.getContext(), endUserLicenseAgreementAgreed ? R.color.colorPositive : R.color.colorDisabled));

        // onCreate is true only from onViewCreated; dialog results pass false, so the activity's
        // lock state is refreshed after every change.
        if(!onCreate)
            this.requireSetupActivity().updateLockState(this);
    }

    @Override
    public boolean canGoBack()
    {
        // The user may always leave this page backward, whether or not anything has been accepted.
        return true;
    }

    @Override
    public boolean canGoForward()
    {
        // All three must be accepted; a restored or persistent acceptance counts the same as one
        // given in a dialog.
        return this.privacyNoticeAgreed && this.termsAndConditionsAgreed && this.endUserLicenseAgreementAgreed;
    }

}
