package net.bradenor.iotutilities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.AuthenticationManager;
import net.bradenor.iotutilities.fragments.preferences.IoTUtilitiesPreferenceFragment;
import net.bradenor.iotutilities.fragments.preferences.PreferencesAdvancedFragment;
import net.bradenor.iotutilities.fragments.preferences.PreferencesBluetoothFragment;
import net.bradenor.iotutilities.fragments.preferences.PreferencesEndpointFragment;
import net.bradenor.iotutilities.fragments.preferences.PreferencesGeneralFragment;
import net.bradenor.iotutilities.fragments.preferences.PreferencesPermissionsFragment;
import net.bradenor.iotutilities.fragments.preferences.PreferencesRootFragment;
import net.bradenor.iotutilities.fragments.preferences.PreferencesStyleFragment;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.fragments.PreferenceSearchFragment;

/**
 * Settings: the category list (PreferencesRootFragment) opens one page per category; the search
 * item shows PreferenceSearchFragment, whose results lead to a preference on its page.
 */
public class MainPreferencesActivity extends AppCompatActivity {

    private Menu preferenceMenu;
    private ActivityResultLauncher<Intent> authenticationLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        getSupportActionBar().setTitle(getString(R.string.settings_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Registered before the activity starts, as the result API requires.
        authenticationLauncher = AuthenticationManager.buildCredentialsLauncher(this);

        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_preferences_fragmentcontainer, new PreferencesRootFragment())
                    .commit();
    }

    public void updateTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public ActivityResultLauncher<Intent> getAuthenticationLauncher() {
        return authenticationLauncher;
    }

    public Menu getPreferenceMenu() {
        return preferenceMenu;
    }

    /**
     * A click on the preference opens the given page; back returns to the current one.
     */
    public void attachFragmentSwitcher(Preference preference, Class<? extends IoTUtilitiesPreferenceFragment> fragmentClass) {
        preference.setOnPreferenceClickListener(p -> {
            try {
                showPage(fragmentClass.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        });
    }

    /**
     * Opens the page named by the search destination tag and points out the preference key there.
     */
    public void redirectDestination(String destination, String preferenceKey) {
        if (destination == null) return;
        switch (destination) {
            case "general": showPage(new PreferencesGeneralFragment(preferenceKey)); break;
            case "permissions": showPage(new PreferencesPermissionsFragment(preferenceKey)); break;
            case "advanced": showPage(new PreferencesAdvancedFragment(preferenceKey)); break;
            case "style": showPage(new PreferencesStyleFragment(preferenceKey)); break;
            case "iotendpoint": showPage(new PreferencesEndpointFragment(preferenceKey)); break;
            case "bluetooth": showPage(new PreferencesBluetoothFragment(preferenceKey)); break;
        }
    }

    private void showPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_preferences_fragmentcontainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.activity_preferences_fragmentcontainer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_preferences_menu, menu);
        preferenceMenu = menu;
        menu.findItem(R.id.activity_preferences_menu_searchview).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (!(getCurrentFragment() instanceof PreferenceSearchFragment))
                    showPage(new PreferenceSearchFragment());
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                getSupportFragmentManager().executePendingTransactions();
                if (getCurrentFragment() instanceof PreferenceSearchFragment)
                    getSupportFragmentManager().popBackStack();
                return true;
            }
        });
        return true;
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
