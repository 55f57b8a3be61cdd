package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import java.util.Calendar;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.dialogs.license.LicenseDialog;
import net.bradenor.iotutilities.dialogs.license.PrivacyNoticeDialog;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Started at app start when the online privacy notice is newer than the stored agreement. The app
 * goes on only after the new notice was accepted (stored in app_privacy_statement_agreed); a
 * decline (stored as -1, as the onboarding does) or back leaves the app.
 */
public class PrivacyNoticeChangedActivity extends AppCompatActivity {

    Button ShowNoticeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_notice_changed);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        getSupportActionBar().setTitle(getString(R.string.activity_privacy_notice_changed_title));

        ShowNoticeButton = findViewById(R.id.activity_privacy_notice_changed_showbutton);
        ShowNoticeButton.setOnClickListener(v -> PrivacyNoticeDialog.newInstanceWithCallback(getSupportFragmentManager(), getString(R.string.dialog_privacy_title), result -> {
            if (result == LicenseDialog.RESULT_AGREED) {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putLong(getString(R.string.app_privacy_statement_agreed), Calendar.getInstance().getTimeInMillis()).apply();
                finish();
            } else if (result == LicenseDialog.RESULT_DISAGREED) {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putLong(getString(R.string.app_privacy_statement_agreed), -1).apply();
                finishAffinity();
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // Leaving without accepting closes the app.
        finishAffinity();
    }
}
