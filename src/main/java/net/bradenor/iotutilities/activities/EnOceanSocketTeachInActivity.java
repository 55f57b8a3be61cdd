package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.transition.platform.MaterialSharedAxis;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSocketTeachInManager;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.socket.EnOceanSocketTeachInFailedFragment;
import net.bradenor.iotutilities.aruba.serial.views.teach_in.socket.EnOceanSocketTeachInIntroFragment;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;

/**
 * Guides the teach-in of a socket actuator (F6-FF-01) through a sequence of fragments, which all
 * work on this activity's teach-in manager.
 */
public class EnOceanSocketTeachInActivity extends AppCompatActivity {

    public static final String STARTARGS_DEVICEIDENTIFIER = "IOTUTIL2022_ENOCEANSOCKETTEACHINACTIVITY_STARTARGS_DEVICEIDENTIFIER";

    // Created with the activity, so restored fragments find it from their first callback on.
    private final EnOceanSocketTeachInManager teachInManager = new EnOceanSocketTeachInManager();

    private String deviceIdentifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The teach-in manager does not survive a recreation, so the procedure starts over at the
        // intro instead of restoring a step that relies on the lost manager state.
        super.onCreate(null);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_enocean_socket_teach_in);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.activity_enocean_socket_teach_in_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        deviceIdentifier = getIntent().getStringExtra(STARTARGS_DEVICEIDENTIFIER);
        if (deviceIdentifier == null) {
            finish();
            return;
        }

        // Any failure of the procedure leads to the failed page with its message.
        teachInManager.setCallback(exception -> runOnUiThread(() -> showFailure(exception.getMessage())));

        // The device lookup runs on a worker thread; the intro is shown once it is done.
        new Thread(() -> {
            teachInManager.initialize(deviceIdentifier);
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) return;

                // A failure reported by initialize has already been committed; it stays shown.
                getSupportFragmentManager().executePendingTransactions();
                if (getSupportFragmentManager().findFragmentById(R.id.activity_enocean_socket_teach_in_fragmentcontainer) == null) {
                    navigate(EnOceanSocketTeachInIntroFragment.class);
                }
            });
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        teachInManager.destroy();
    }

    public EnOceanSocketTeachInManager getTeachInManager() {
        return teachInManager;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    /*---------------- UI and helper methods ----------------*/
    @SuppressWarnings("unchecked")
    public <FragmentClass extends Fragment> FragmentClass navigate(Class<FragmentClass> fragment) {
        Fragment fragmentInstance;
        try {
            fragmentInstance = fragment.newInstance();
        } catch (Exception e) {
            fragmentInstance = new EnOceanSocketTeachInIntroFragment();
        }

        showFragment(fragmentInstance);

        return (FragmentClass) fragmentInstance;
    }

    private void showFailure(String exceptionMessage) {
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) return;

        showFragment(new EnOceanSocketTeachInFailedFragment(exceptionMessage));
    }

    private void showFragment(Fragment fragmentInstance) {
        fragmentInstance.setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true));
        fragmentInstance.setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false));

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_enocean_socket_teach_in_fragmentcontainer, fragmentInstance)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
