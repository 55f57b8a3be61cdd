/*
 * Shows why a BLE connect session failed: the message of the session's last exception, or a
 * generic unknown-error string if there is none. A button opens a short event dialog over the
 * session's logger. The guide highlights, in order, the connect fragment's third tab, the cause
 * text and the log button, then hands control to the caller's listener.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.dialogs.main.SystemEventShortDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;

public class BLEConnectSessionFailedFragment extends BLEConnectSessionBaseFragment implements GuideProvider.GuideProviderInterface {

    TextView CauseView;
    Button LogButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_bleconnect_fragments_failed, container, false);
    }

    @Override
    public void afterOnViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Attach views
        CauseView = view.findViewById(R.id.fragments_bleconnect_failed_causeview);
        // Views are only bound here, because the base class calls updateInstance afterwards only
        // when a session is attached.
        LogButton = view.findViewById(R.id.fragments_bleconnect_failed_logbutton);
    }

    /**
     * Can be called again to refresh the text and rebind the log button after the session changes.
     */
    @Override
    public void updateInstance() {
        // Update failure cause
        CauseView.setText(getSessionInstance().getLastException() != null ? getSessionInstance().getLastException().getMessage() : getString(R.string.activity_bleconnect_failed_error_unknown));

        // Attach log button
        LogButton.setOnClickListener(v -> SystemEventShortDialog.newInstanceViewer(getChildFragmentManager(), getSessionInstance().getLogger()));
    }

    //region GuideProvider

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener additionalListener) {
        // Create actions for view
        ArrayList<GuideViewHolder> views = new ArrayList<>();
        {
            // Index 2 is the third tab of the connect fragment's tab layout, and that tab is
            // highlighted first.
            views.add(GuideProvider.createGuideViewChainHolder(
                    requireConnectFragment().ConnectTabLayout.getTabAt(2).view, getString(R.string.guide_activity_main_bleconnect_session_error_title), getString(R.string.guide_activity_main_bleconnect_session_error_description)));
            views.add(GuideProvider.createGuideViewChainHolder(
                    CauseView, getString(R.string.guide_activity_main_bleconnect_session_error_output_title), getString(R.string.guide_activity_main_bleconnect_session_error_output_description)));
            views.add(GuideProvider.createGuideViewChainHolder(
                    LogButton, getString(R.string.guide_activity_main_bleconnect_session_error_logbutton_title), getString(R.string.guide_activity_main_bleconnect_session_error_logbutton_description)));
        }

        // Create chain
        GuideViewChain.newInstance(getContext(), views, true)
                .withChainListener(additionalListener)
                .invoke();
    }

    //endregion
}
