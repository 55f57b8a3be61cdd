/*
 * Runs the app's information screen. It sets the title and the up arrow, styles the navigation
 * bar, and wires five buttons that each open a dialog (third-party licenses, privacy notice, terms
 * of use, EULA, changelog) through the support fragment manager. It also shows the version name,
 * and five taps on it open DebugPreferencesActivity.
 */
package net.bradenor.iotutilities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.license.EULADialog;
import net.bradenor.iotutilities.dialogs.license.PrivacyNoticeDialog;
import net.bradenor.iotutilities.dialogs.license.TermsAndConditionsDialog;
import net.bradenor.iotutilities.dialogs.list.ChangelogDialog;
import net.bradenor.iotutilities.dialogs.list.ThirdPartyLicensesDialog;
import net.bradenor.iotutilities.resources.FinalIterator;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.ResourceUtils;

public class AboutActivity extends AppCompatActivity {

    /**
     * Assigned from the layout in onCreate and null before it runs.
     */
    Button ThirdPartyLicensesButton;
    Button PrivacyStatementButton;
    Button TermsAndConditionsButton;
    Button EndUserLicenseAgreementButton;
    Button ChangelogAndUpdatesButton;
    TextView VersionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        // Needs a theme that supplies an action bar; getSupportActionBar returns null otherwise
        // and this call would throw.
        getSupportActionBar().setTitle(getString(R.string.activity_about_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        ThirdPartyLicensesButton = findViewById(R.id.settings_appinfo_opensourcelicensebutton);
        ThirdPartyLicensesButton.setOnClickListener((v) -> {
            // The license list is loaded from InternalResources on each click, with this activity
            // as context.
            ThirdPartyLicensesDialog.newInstance(getSupportFragmentManager(), getString(R.string.activity_about_third_party_licenses), InternalResources.fetchThirdPartyLicenses(this));
        });

        PrivacyStatementButton = findViewById(R.id.settings_appinfo_privacystatementbutton);
        PrivacyStatementButton.setOnClickListener((v) -> {
            PrivacyNoticeDialog.newInstance(getSupportFragmentManager(), getString(R.string.activity_about_privacy_notice));
        });

        TermsAndConditionsButton = findViewById(R.id.settings_appinfo_termsandconditionsbutton);
        TermsAndConditionsButton.setOnClickListener((v) -> {
            TermsAndConditionsDialog.newInstance(getSupportFragmentManager(), getString(R.string.activity_about_terms_of_use));
        });

        EndUserLicenseAgreementButton = findViewById(R.id.settings_appinfo_eulabutton);
        EndUserLicenseAgreementButton.setOnClickListener((v) -> {
            EULADialog.newInstance(getSupportFragmentManager(), getString(R.string.activity_about_eula_license));
        });

        ChangelogAndUpdatesButton = findViewById(R.id.settings_appinfo_changelogbutton);
        ChangelogAndUpdatesButton.setOnClickListener((v) -> {
            ChangelogDialog.newInstance(getSupportFragmentManager(), getString(R.string.activity_about_changelog_and_updates), false);
        });

        VersionView = findViewById(R.id.settings_appinfo_appversion);
        // Adding the value to an empty string passes a String to setText, whatever type
        // getFullVersionName returns.
        VersionView.setText("" + ResourceUtils.getFullVersionName());

        /// Enable Secret debugging when clicking five times on the application version
        FinalIterator plusFiveIterator = new FinalIterator();
        // Muting the click sound keeps the hidden tap counter from giving feedback.
        VersionView.setSoundEffectsEnabled(false);
        // The counter lives in the captured FinalIterator, so taps add up across clicks while this
        // activity instance lives; the fifth tap opens the debug screen and the reset means five
        // more taps are needed to open it again.
        VersionView.setOnClickListener((v) -> {
            plusFiveIterator.increment();
            if (plusFiveIterator.getValue() >= 5) {
                startActivity(new Intent(this, DebugPreferencesActivity.class));
                plusFiveIterator.reset();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow acts like back; any other item returns false without calling the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return false;
    }
}
