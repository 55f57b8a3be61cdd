package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.debug.DebugPreferencesFragment;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Hidden debug settings (five taps on the version in AboutActivity).
 */
public class DebugPreferencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_preferences);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        getSupportActionBar().setTitle(getString(R.string.activity_debug_preferences_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_debug_preferences_fragmentcontainer, new DebugPreferencesFragment())
                    .commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
