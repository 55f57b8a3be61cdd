package net.bradenor.iotutilities.activities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashSet;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.main.ArubaIoTBLEConnectFragment;
import net.bradenor.iotutilities.aruba.iotconnector.views.ArubaIoTConnectorDataFragment;
import net.bradenor.iotutilities.aruba.northbound.views.ArubaIoTBLETestingFragment;
import net.bradenor.iotutilities.aruba.northbound.views.ArubaIoTNorthboundDataFragment;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundBLEDataFragment;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundTelemetryFragment;
import net.bradenor.iotutilities.aruba.northbound.views.NorthboundWifiDataFragment;
import net.bradenor.iotutilities.aruba.serial.views.ArubaIoTSerialDataFragment;
import net.bradenor.iotutilities.aruba.views.ArubaIoTDataFragment;
import net.bradenor.iotutilities.aruba.views.IoTClientsFragment;
import net.bradenor.iotutilities.aruba.views.IoTSensorsFragment;
import net.bradenor.iotutilities.aruba.zigbee.fragments.main.ArubaIoTZigBeeFragment;
import net.bradenor.iotutilities.components.ApplicationUncaughtExceptionHandler;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.components.FragmentBackStackManager;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.fragments.main.ApplicationDashboardFragment;
import net.bradenor.iotutilities.fragments.main.ApplicationLogFragment;
import net.bradenor.iotutilities.fragments.main.BLEAdvertisingFragment;
import net.bradenor.iotutilities.fragments.main.ClientConfigurationFragment;
import net.bradenor.iotutilities.fragments.main.MainActivityFragment;
import net.bradenor.iotutilities.services.IoTUtilitiesService;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * The launcher: a drawer over the main tabs (MainActivityFragment), with back navigation through
 * FragmentBackStackManager. Notifications and other activities open a tab through the
 * "startFragment" / "startFragmentArgs" extras.
 */
public class MainActivity extends AppCompatActivity {

    public static final String INTENTS_START_FRAGMENT = "startFragment";
    public static final String INTENTS_START_FRAGMENT_ARGS = "startFragmentArgs";
    private static final String InstanceState_BackStack = "IOTUTIL2020_MAINACTIVITY_INSTANCESTATE_BACKSTACK";

    /**
     * The options menu of the current tab; set in onCreateOptionsMenu, null before.
     */
    public Menu mainMenu;

    DrawerLayout MainDrawerLayout;
    NavigationView MainNavigationView;

    final FragmentBackStackManager backStackManager = new FragmentBackStackManager(ApplicationDashboardFragment.class);

    /**
     * Builds the content intent of a notification that opens MainActivity on the given tab.
     */
    public static PendingIntent fromIntent(Context context, int requestCode, Class<? extends Fragment> startFragment) {
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra(INTENTS_START_FRAGMENT, startFragment.getName())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The action tells intents of different tabs apart, so two notifications sharing a request
        // code keep their own targets.
        intent.setAction(INTENTS_START_FRAGMENT + "." + startFragment.getName());
        return AndroidUtils.getActivityInCompatibilityMode(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before being installed, so it keeps the platform handler as its delegate.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ApplicationUncaughtExceptionHandler))
            Thread.setDefaultUncaughtExceptionHandler(new ApplicationUncaughtExceptionHandler(getApplicationContext()));

        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);

        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        MainDrawerLayout = findViewById(R.id.main_drawerlayout);
        MainNavigationView = findViewById(R.id.main_navigationview);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, MainDrawerLayout, toolbar, R.string.activity_main_drawer_open, R.string.activity_main_drawer_close);
        MainDrawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        MainNavigationView.setNavigationItemSelectedListener(item -> {
            MainDrawerLayout.closeDrawer(GravityCompat.START);
            return onDrawerItemSelected(item.getItemId());
        });

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(InstanceState_BackStack))
                backStackManager.parseFromBundle(InstanceState_BackStack, savedInstanceState);
            if (getCurrentFragment() instanceof MainActivityFragment)
                MainNavigationView.setCheckedItem(((MainActivityFragment) getCurrentFragment()).getDrawerID());
        } else {
            if (!handleStartIntent(getIntent()))
                redirectToFragment(ApplicationDashboardFragment.class);

            // The onboarding (with its licence pages) runs first until it has been finished once.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.app_isfirststart), true))
                startActivityForResult(new Intent(this, OnBoardingActivity.class), OnBoardingActivity.INTENTS_REQUEST_CALLBACK_FINISHED);
        }

        ApplicationUncaughtExceptionHandler.checkRecentCrashes(this);
        // Started so its task-removed cleanup runs (declared with stopWithTask false).
        startService(new Intent(this, IoTUtilitiesService.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleStartIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OnBoardingActivity.INTENTS_REQUEST_CALLBACK_FINISHED) {
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.app_isfirststart), true)) {
                // Onboarding left without being finished: the app does not start behind it.
                finish();
            } else if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.app_isafterfirststart), true)) {
                // First run after the onboarding: the dashboard's guide (it clears the flag).
                MainDrawerLayout.post(() -> {
                    if (getCurrentFragment() instanceof ApplicationDashboardFragment)
                        ((ApplicationDashboardFragment) getCurrentFragment()).showGuide(null);
                });
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        backStackManager.writeToBundle(InstanceState_BackStack, outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Opens the tab named by the "startFragment" extra, with "startFragmentArgs" as its constructor
     * argument when present. Returns false when the intent names no (valid) tab.
     */
    @SuppressWarnings("unchecked")
    private boolean handleStartIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(INTENTS_START_FRAGMENT) == null) return false;
        try {
            Class<?> fragmentClass = Class.forName(intent.getStringExtra(INTENTS_START_FRAGMENT));
            if (!MainActivityFragment.class.isAssignableFrom(fragmentClass)) return false;
            Object startArgument = intent.getExtras().get(INTENTS_START_FRAGMENT_ARGS);
            if (startArgument != null)
                redirectToFragmentArgs((Class<? extends MainActivityFragment>) fragmentClass, startArgument);
            else
                redirectToFragment((Class<? extends MainActivityFragment>) fragmentClass);
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean onDrawerItemSelected(int itemID) {
        switch (itemID) {
            case R.id.activity_main_drawer_server_dashboard: redirectToFragment(ApplicationDashboardFragment.class); return true;
            case R.id.activity_main_drawer_server_clients: redirectToFragment(IoTClientsFragment.class); return true;
            case R.id.activity_main_drawer_server_sensors: redirectToFragment(IoTSensorsFragment.class); return true;
            case R.id.activity_main_drawer_data_telemetry: redirectToFragment(NorthboundTelemetryFragment.class); return true;
            case R.id.activity_main_drawer_server_bledata: redirectToFragment(NorthboundBLEDataFragment.class); return true;
            case R.id.activity_main_drawer_server_wifidata: redirectToFragment(NorthboundWifiDataFragment.class); return true;
            case R.id.activity_main_drawer_server_bletest: redirectToFragment(ArubaIoTBLETestingFragment.class); return true;
            case R.id.activity_main_drawer_server_bleconnect: redirectToFragment(ArubaIoTBLEConnectFragment.class); return true;
            case R.id.activity_main_drawer_server_zigbee: redirectToFragment(ArubaIoTZigBeeFragment.class); return true;
            case R.id.activity_main_drawer_server_serial: redirectToFragment(ArubaIoTSerialDataFragment.class); return true;
            case R.id.activity_main_drawer_server_iotconnector: redirectToFragment(ArubaIoTConnectorDataFragment.class); return true;
            case R.id.activity_main_drawer_bleadvertising: redirectToFragment(BLEAdvertisingFragment.class); return true;
            case R.id.activity_main_drawer_clientconfiguration: redirectToFragment(ClientConfigurationFragment.class); return true;
            case R.id.activity_main_drawer_applicationlog: redirectToFragment(ApplicationLogFragment.class); return true;
            // The activities below are not tabs: the checked tab stays as it is.
            case R.id.activity_main_drawer_preferences: startActivity(new Intent(this, MainPreferencesActivity.class)); return false;
            case R.id.activity_main_drawer_documentation: startActivity(new Intent(this, DocumentationActivity.class)); return false;
            case R.id.activity_main_drawer_about: startActivity(new Intent(this, AboutActivity.class)); return false;
        }
        return false;
    }

    //region Navigation

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.main_fragmentcontainer);
    }

    public void redirectToFragment(Class<? extends MainActivityFragment> fragmentClass) {
        redirectToFragmentArgs(fragmentClass);
    }

    /**
     * Opens a new instance of the tab, built by its constructor whose parameter types are the
     * classes of the given arguments (no arguments: the no-arg constructor).
     */
    public void redirectToFragmentArgs(Class<? extends MainActivityFragment> fragmentClass, Object... args) {
        Class<?>[] argumentTypes = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) argumentTypes[i] = args[i].getClass();
        try {
            showFragment(fragmentClass.getConstructor(argumentTypes).newInstance(args), true);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + fragmentClass.getName(), e);
        }
    }

    /**
     * Opens a data tab; the filters (may be null) are applied when its view is created.
     */
    public void redirectToDataFragment(Class<? extends ArubaIoTDataFragment> fragmentClass, ArrayList<FilterInterface.FilterInstance> startFilters) {
        if (startFilters == null) redirectToFragment(fragmentClass);
        else redirectToFilteredFragment(fragmentClass, startFilters);
    }

    /**
     * Opens a northbound data tab; the filters (may be null) are applied when its view is created.
     */
    public void redirectToNorthboundDataFragment(Class<? extends ArubaIoTNorthboundDataFragment> fragmentClass, ArrayList<FilterInterface.FilterInstance> startFilters) {
        if (startFilters == null) redirectToFragment(fragmentClass);
        else redirectToFilteredFragment(fragmentClass, startFilters);
    }

    private void redirectToFilteredFragment(Class<? extends MainActivityFragment> fragmentClass, ArrayList<FilterInterface.FilterInstance> startFilters) {
        try {
            showFragment(fragmentClass.getConstructor(ArrayList.class).newInstance(startFilters), true);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + fragmentClass.getName(), e);
        }
    }

    private void showFragment(MainActivityFragment fragment, boolean addToStack) {
        IoTUtilitiesApplication.getInstance().getGuideProvider().dismissAllChains();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragmentcontainer, fragment).commit();
        if (addToStack)
            backStackManager.addToStack(fragment, fragment.getDrawerID(), fragment.getMenuID());
        MainNavigationView.setCheckedItem(fragment.getDrawerID());
    }

    @Override
    public void onBackPressed() {
        if (MainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            MainDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (IoTUtilitiesApplication.getInstance().getGuideProvider().isShowingChains()) {
            IoTUtilitiesApplication.getInstance().getGuideProvider().dismissAllChains();
        } else if (backStackManager.getStackSize() > 1) {
            FragmentBackStackManager.StackInstance previous = backStackManager.getFromStack();
            backStackManager.popStack();
            MainActivityFragment previousFragment;
            try {
                previousFragment = (MainActivityFragment) Class.forName(previous.getSavedInstanceName()).newInstance();
            } catch (Exception e) {
                previousFragment = new ApplicationDashboardFragment();
            }
            showFragment(previousFragment, false);
        } else {
            super.onBackPressed();
        }
    }

    //endregion

    //region Options menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mainMenu = menu;
        // The current tab's menu; 0 means the tab has none. Tabs add their own items after this.
        int menuID = getCurrentFragment() instanceof MainActivityFragment ?
                ((MainActivityFragment) getCurrentFragment()).getMenuID() : R.menu.activity_main_universal_toolbar;
        if (menuID != 0)
            getMenuInflater().inflate(menuID, menu);
        // Every tab with a menu has the general items (guide, documentation, keep screen on).
        if (menuID != 0 && menuID != R.menu.activity_main_universal_toolbar)
            getMenuInflater().inflate(R.menu.activity_main_universal_toolbar, menu);
        MenuItem keepScreenOnItem = menu.findItem(R.id.main_general_keepscreenon);
        if (keepScreenOnItem != null)
            keepScreenOnItem.setChecked((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // A tab that inflates the same menu resource (or the general items) itself would show
        // those items twice: only the first item of each id stays visible.
        HashSet<Integer> shownIDs = new HashSet<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() != 0 && !shownIDs.add(item.getItemId()))
                item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.main_general_keepscreenon:
                item.setChecked(!item.isChecked());
                if (item.isChecked())
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                else
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return true;
            case R.id.main_general_guide:
                if (getCurrentFragment() instanceof GuideProvider.GuideProviderInterface)
                    ((GuideProvider.GuideProviderInterface) getCurrentFragment()).showGuide(null);
                return true;
            case R.id.main_general_documentation:
                if (getCurrentFragment() != null)
                    DocumentationActivity.openFromClassReference(this, getCurrentFragment().getClass());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion
}
