/*
 * Shows why a BLE connect session is offline. It prints the name of the session's current status
 * value, then, each on its own line, the last status update's text and the last action result's
 * text when they exist. For example, with both present the view shows three lines, and with
 * neither it shows only the status name. The guide highlights the connect fragment's third tab and
 * then this cause text.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;

public class BLEConnectSessionOfflineFragment extends BLEConnectSessionBaseFragment implements GuideProvider.GuideProviderInterface {

    TextView CauseView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_bleconnect_fragments_offline, container, false);
    }

    @Override
    public void afterOnViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Attach views
        CauseView = view.findViewById(R.id.fragments_bleconnect_offline_causeview);
    }

    /**
     * setText replaces the previous text first, so repeated updates do not pile up lines. The two
     * appends each add one line only when their source is non-null.
     */
    @Override
    public void updateInstance() {
        // Update offline cause
        CauseView.setText(getSessionInstance().getSessionStatusLiveData().getValue().name());
        if (getSessionInstance().getLastStatusUpdate() != null)
            CauseView.append("\n" + getSessionInstance().getLastStatusUpdate().getStatusString());
        if (getSessionInstance().getLastActionResult() != null)
            CauseView.append("\n" + getSessionInstance().getLastActionResult().getStatusString());
    }

    //region GuideProvider

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener additionalListener) {
        // Create actions for view
        ArrayList<GuideViewHolder> views = new ArrayList<>();
        {
            // The guide runs in two steps, the connect fragment's tab at index 2 and then the
            // cause view, after which the caller's listener takes over.
            views.add(GuideProvider.createGuideViewChainHolder(
                    requireConnectFragment().ConnectTabLayout.getTabAt(2).view, getString(R.string.guide_activity_main_bleconnect_session_offline_title), getString(R.string.guide_activity_main_bleconnect_session_offline_description)));
            views.add(GuideProvider.createGuideViewChainHolder(
                    CauseView, getString(R.string.guide_activity_main_bleconnect_session_offline_output_title), getString(R.string.guide_activity_main_bleconnect_session_offline_output_description)));
        }

        // Create chain
        GuideViewChain.newInstance(getContext(), views, true)
                .withChainListener(additionalListener)
                .invoke();
    }

    //endregion
}
