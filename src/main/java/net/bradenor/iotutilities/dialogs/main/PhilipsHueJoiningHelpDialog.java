/*
 * A full-screen help dialog whose content is the Philips Hue reset-and-retry fragment, created
 * with a false flag and placed in the dialog's container.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.thirdparty.joining.fragments.PhilipsHueJoiningActivityResetRetryFragment;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;

public class PhilipsHueJoiningHelpDialog extends GenericDialogFragment {

    public static final String TAG = "dialogs_philipshue_joining_help";

    public static void newInstance(FragmentManager fragmentManager, String title) {
        PhilipsHueJoiningHelpDialog dialog = new PhilipsHueJoiningHelpDialog();
        dialog.setDialogTitle(title);
        dialog.setFullScreen(true);

        dialog.show(fragmentManager, TAG);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_philipshue_joining_help;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return R.id.dialogs_philipshue_joining_help_appbarlayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // replace, not add, puts a new fragment in the container each time the view is created and
        // removes any fragment already there, so the help content is never stacked twice.
        getChildFragmentManager().beginTransaction().replace(R.id.dialogs_philipshue_joining_help_fragmentcontainer, new PhilipsHueJoiningActivityResetRetryFragment(false)).commit();
    }

}
