/*
 * Shows one line of text for a session that has not finished connecting, plus a guide over that
 * text. The parent fragment swaps it in and calls updateInstance on each status change.
 * updateInstance chooses between a message naming the device address and receiver, used while
 * Connecting, and a generic message for every other status. The guide steps from the session tab
 * to the text view, passing the caller's listener to the chain.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.utils.DataUtils;

public class BLEConnectSessionPendingFragment extends BLEConnectSessionBaseFragment implements GuideProvider.GuideProviderInterface {
    /* Fragment visible views */
    TextView OutputView;

    /**
     * onCreateView
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded, and this fragment's own layout is inflated and
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.activity_bleconnect_fragments_pending, container, false);
    }

    /**
     * afterOnViewCreated
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void afterOnViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // OutputView is assigned here, and updateInstance writes to it.
        OutputView = view.findViewById(R.id.fragments_bleconnect_pending_outputview);
    }

    /**
     * updateInstance
     *
     */
    @Override
    public void updateInstance() {
        // Reads the status of the session that the parent attached before committing this
        // fragment.
        ArubaIoTBLEConnectSession.SessionStatus status = getSessionInstance().getSessionStatusLiveData().getValue();

        switch (status) {
            case Connecting:
                // Connecting formats the device address and the resolved receiver name into the
                // message.
                OutputView.setText(getString(R.string.activity_bleconnect_pending_connecting, getSessionInstance().getDeviceAddress(), getSessionInstance().resolveReceiverName()));
                break;
            default:
                // Every other status, such as Pending, shows the generic action text.
                OutputView.setText(getString(R.string.activity_bleconnect_pending_action));
        }
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        // Two guide steps: the tab at index 2 of the connect fragment's tab layout, then the
        // output text. The caller's listener is passed to the chain unchanged.
        GuideViewChain.newInstance(getContext(),  DataUtils.asArrayList(
                GuideProvider.createGuideViewChainHolder(requireConnectFragment().ConnectTabLayout.getTabAt(2).view,
                        getString(R.string.guide_activity_main_bleconnect_session_pending_title),
                        getString(R.string.guide_activity_main_bleconnect_session_pending_description)),

                GuideProvider.createGuideViewChainHolder(OutputView,
                        getString(R.string.guide_activity_main_bleconnect_session_pending_infotext_title),
                        getString(R.string.guide_activity_main_bleconnect_session_pending_infotext_description))
        ), true).withChainListener(optionalListener).invoke();
    }
}
