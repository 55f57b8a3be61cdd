/*
 * Hosts one BLE connect session inside a tab of the connect screen. It keeps the session across
 * recreation by saving its token, and swaps the child fragment in its container to match the
 * session status. LiveData observers on status, bonding and auto-connect call updateSessionParent,
 * refresh the session's tab header in the enclosing connect fragment, and offer to run the
 * controller's automated procedure. updateSessionParent posts its work to the view, sets the
 * connect and disconnect buttons, then picks a child and hands it to redirectFragment, which
 * either refreshes the current child in place or replaces it.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.main.ArubaIoTBLEConnectFragment;
import net.bradenor.iotutilities.aruba.bleconnect.interaction.BLEConnectInteractionDefaultFragment;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;

public class BLEConnectSessionParentFragment extends Fragment implements GuideProvider.GuideProviderInterface {
    /* Fragment state constants */
    public static final String State_AssignedSession = "IOTUTIL2021_BLECONNECTACTIVITY_INSTANCESTATE_ASSIGNEDSESSION";

    /* Fragment package variables */
    ArubaIoTBLEConnectSession AssignedSession;

    /* Fragment visible views */
    ExtendedFloatingActionButton ConnectButton;
    ExtendedFloatingActionButton DisconnectButton;

    /**
     * Parameterless constructor
     */
    public BLEConnectSessionParentFragment() { }

    /**
     * Public constructor
     *
     * @param assignedSession
     */
    public BLEConnectSessionParentFragment(ArubaIoTBLEConnectSession assignedSession) {
        // Only the reference is kept; after the framework recreates the fragment, onCreate looks
        // the session up again by token.
        this.AssignedSession = assignedSession;
    }

    /**
     * onCreate
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the token is stored, so the session comes back through the service lookup, which
        // overrides any session given to the constructor.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(State_AssignedSession)) {
                AssignedSession = ArubaIoTBLEConnectService.getSession(savedInstanceState.getString(State_AssignedSession));
            }
        }
    }

    /**
     * onSaveInstanceState
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Without a session nothing is saved, so a recreated instance starts with a null session.
        if (AssignedSession != null) {
            outState.putString(State_AssignedSession, AssignedSession.getSessionToken());
        }

        super.onSaveInstanceState(outState);
    }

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
        return inflater.inflate(R.layout.activity_bleconnect_fragments_main, container, false);
    }

    /**
     * onViewCreated
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConnectButton = view.findViewById(R.id.activity_ble_connect_fragments_connectbutton);
        // Connect acts only while the status is not Connected. The button hides at once, and
        // updateSessionParent later sets its visibility again from the new status.
        ConnectButton.setOnClickListener(v -> {
            if (AssignedSession != null && !AssignedSession.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected)) {
                AssignedSession.connect(getContext());
                ConnectButton.setVisibility(View.GONE);
            }
        });
        DisconnectButton = view.findViewById(R.id.activity_ble_connect_fragments_disconnectbutton);
        // Disconnect acts only while the status is Connected, then hides until the next status
        // update sets its visibility again.
        DisconnectButton.setOnClickListener(v -> {
            if (AssignedSession != null && AssignedSession.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected)) {
                AssignedSession.disconnect(getContext());
                DisconnectButton.setVisibility(View.GONE);
            }
        });

        // After recreation the child manager may already hold a child in the container. It is
        // committed again and remembered as currentFragment, so redirectFragment can compare
        // classes with it instead of always replacing it.
        BLEConnectSessionBaseFragment possibleFragment = (BLEConnectSessionBaseFragment) getChildFragmentManager().findFragmentById(R.id.activity_ble_connect_fragments_fragmentcontainer);
        if (possibleFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.activity_ble_connect_fragments_fragmentcontainer, possibleFragment)
                    .commit();

            currentFragment = possibleFragment;
        }

        if (AssignedSession != null) {
            // Every status change reruns the layout update without forcing, so a child of the same
            // class is refreshed rather than replaced.
            AssignedSession.getSessionStatusLiveData().observe(getViewLifecycleOwner(), status -> {
                updateSessionParent(false);
            });

            AssignedSession.getBondedLiveData().observe(getViewLifecycleOwner(), connectStatus -> {
                // Bond changes refresh only this session's tab header. A null or negative position
                // skips the update, and any exception is swallowed by tryNoCatch.
                JavaUtils.tryNoCatch(() -> {
                    Integer sessionPosition = requireConnectFragment().ConnectViewPagerAdapter.getSessionPosition(AssignedSession.getSessionToken());

                    if (sessionPosition != null && sessionPosition >= 0) {
                        requireConnectFragment().updateSessionHeader(sessionPosition);
                    }
                });
            });

            AssignedSession.getAutoConnectLiveData().observe(getViewLifecycleOwner(), connectStatus -> {
                // The automated procedure is offered only when the session is Connected, has a
                // controller, and the controller supports the procedure.
                if (getSession() != null
                        && getSession().getSessionController() != null
                        && getSession().getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected)
                        && getSession().getSessionController().supportsAutomatedProcedure()) {

                    // The dialog appears only when this page is the focused one in the connect
                    // fragment, so sessions in other tabs raise nothing.
                    if(requireConnectFragment().isCurrentlyFocused(this)) {
                        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getActivity()).setIcon(R.drawable.ic_info_outline_black_24dp)
                                .setTitle(getString(R.string.dialogs_bleconnect_thirdparty_auto_title))
                                .setMessage(getString(R.string.dialogs_bleconnect_thirdparty_auto_message, getSession().getSessionController().getThirdPartyTitle()))
                                .setPositiveButton(getString(R.string.dialoginterface_action_yes), (decision, number) -> {
                                    // Runs only on a positive answer; the negative button just
                                    // closes the dialog.
                                    getSession().getSessionController().initiateAutomatedProcedure(getContext());
                                })
                                .setNegativeButton(getString(R.string.dialoginterface_action_no), null);

                        dialog.create().show();
                    }
                }
            });
        }
    }

    /**
     * onDestroyView
     */

    @Override
    public void onDestroyView() {
        // The observers are bound to the view lifecycle owner and are detached here, before the
        // view is destroyed.
        if (AssignedSession != null) {
            AssignedSession.getSessionStatusLiveData().removeObservers(getViewLifecycleOwner());
            AssignedSession.getBondedLiveData().removeObservers(getViewLifecycleOwner());
            AssignedSession.getAutoConnectLiveData().removeObservers(getViewLifecycleOwner());
        }

        super.onDestroyView();
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume so the buttons and child match any status change made while the
        // fragment was paused.
        updateSessionParent(false);
    }

    /**
     * updateSessionParent
     *
     * @param forcedFragment
     */
    public void updateSessionParent(boolean forcedFragment) {
        // Without a view there are no buttons or container to update, so the call does nothing.
        if(getView() != null) {
            // Posting runs the update later on the view's message queue. Any exception, such as a
            // null status, is logged with the given prefix instead of propagating.
            getView().post(() -> JavaUtils.tryCatchLog(() -> {
                ArubaIoTBLEConnectSession.SessionStatus status = AssignedSession.getSessionStatusLiveData().getValue();

                requireConnectFragment().updateSessionHeader(requireConnectFragment().ConnectViewPagerAdapter.getSessionPosition(AssignedSession.getSessionToken()));

                // Connect shows for Disconnected or Failed and Disconnect only for Connected, so
                // Pending and Connecting hide both buttons.
                boolean showConnect = status.equals(ArubaIoTBLEConnectSession.SessionStatus.Disconnected) || status.equals(ArubaIoTBLEConnectSession.SessionStatus.Failed);
                ConnectButton.setVisibility(showConnect ? View.VISIBLE : View.GONE);
                DisconnectButton.setVisibility(status.equals(ArubaIoTBLEConnectSession.SessionStatus.Connected) ? View.VISIBLE : View.GONE);

                switch (status) {
                    case Disconnected:
                        // A disconnected session with zero discovered services gets the offline
                        // fragment; any other count, for example 3, gets the default interaction
                        // fragment.
                        redirectFragment(AssignedSession.getServicesLiveData().getValue().size() == 0
                                        ? new BLEConnectSessionOfflineFragment()
                                        : new BLEConnectInteractionDefaultFragment(),
                                forcedFragment);
                        break;
                    case Pending:
                    case Connecting:
                        // Pending and Connecting follow the same rule: the pending fragment when
                        // no services are known yet, otherwise the default interaction fragment.
                        redirectFragment(AssignedSession.getServicesLiveData().getValue().size() == 0
                                ? new BLEConnectSessionPendingFragment()
                                : new BLEConnectInteractionDefaultFragment(), forcedFragment);
                        break;
                    case Connected:
                        // A connected session gets the fragment that getInteractionFragment picks
                        // from its interaction setting and controller.
                        redirectFragment(getInteractionFragment(getSession()), forcedFragment);
                        break;
                    case Failed:
                        redirectFragment(new BLEConnectSessionFailedFragment(), forcedFragment);
                        break;
                }
            }, "Failed to update session layout: "));
        }
    }

    /**
     * invalidateReferences
     *
     * @param sessionToken
     */
    public void invalidateReferences(String sessionToken) {
        // Rebinds only when the token resolves and the view exists. The status and bond observers
        // are removed first, so that running onViewCreated again does not register them twice.
        if (ArubaIoTBLEConnectService.getSession(sessionToken) != null && getView() != null) {
            AssignedSession.getBondedLiveData().removeObservers(getViewLifecycleOwner());
            AssignedSession.getSessionStatusLiveData().removeObservers(getViewLifecycleOwner());
            AssignedSession = ArubaIoTBLEConnectService.getSession(sessionToken);

            Bundle tmpBundle = new Bundle();
            tmpBundle.putString(State_AssignedSession, sessionToken);
            // onViewCreated is reused to wire the buttons and observers to the new session; the
            // bundle carries the token.
            onViewCreated(getView(), tmpBundle);
            // The update is forced so that the child is replaced and gets the new session, even
            // when its class is unchanged.
            updateSessionParent(true);
        }
    }

    /* Redirect parameters */
    private BLEConnectSessionBaseFragment currentFragment;

    /**
     * redirectFragment
     *
     * @param redirectFragment
     * @param force
     */
    private void redirectFragment(@NonNull BLEConnectSessionBaseFragment redirectFragment, boolean force) {
        // For the same class and no force, the existing child is refreshed through updateInstance
        // and the new instance is dropped with no session attached. Otherwise the new child gets
        // the session and replaces the container, with fade animations.
        if (currentFragment != null
                && redirectFragment.getClass().equals(currentFragment.getClass())
                && !force) {
            currentFragment.updateInstance();
        } else {
            // The session is attached before the commit, which runs asynchronously, so the child
            // already holds it when its views are created.
            redirectFragment.attachSession(AssignedSession);

            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.activity_ble_connect_fragments_fragmentcontainer, redirectFragment)
                    .commit();

            // Set right away even though the commit is still pending, so the next redirect
            // compares classes with this child.
            currentFragment = redirectFragment;
        }
    }

    /**
     * getSession
     *
     * @return ArubaIoTBLEConnectSession
     */
    public ArubaIoTBLEConnectSession getSession() {
        return AssignedSession;
    }

    /**
     * getInteractionFragment
     *
     * @param session
     * @return Base Fragment
     */
    public BLEConnectSessionBaseFragment getInteractionFragment(ArubaIoTBLEConnectSession session) {
        // Disabled interactions give the default fragment. Enabled interactions use the
        // controller's fragment only when a controller exists and reports an interaction as
        // available; otherwise they also give the default fragment.
        if (!session.getInteractionsEnabled()) {
            return new BLEConnectInteractionDefaultFragment();
        } else {
            if (getSession().getSessionController() != null
                    && getSession().getSessionController().interactionAvailable()) {
                return session.getSessionController().getInteractionFragment();
            } else {
                new BLEConnectInteractionDefaultFragment();
            }
        }

        return new BLEConnectInteractionDefaultFragment();
    }

    /**
     * getCurrentFragment
     *
     * @return currently displayed child fragment
     */
    public BLEConnectSessionBaseFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * requireConnectFragment
     *
     * @return current fragment of the main activity
     */
    public ArubaIoTBLEConnectFragment requireConnectFragment() {
        // Casts the activity to MainActivity and its current fragment to the connect fragment; a
        // ClassCastException is thrown if either differs.
        return (ArubaIoTBLEConnectFragment) ((MainActivity) getActivity()).getCurrentFragment();
    }

    @Override
    public void showGuide(GuideViewChain.ChainListener optionalListener) {
        try {
            // The guide anchors on the custom view of tab index 2. A missing tab or view throws
            // here, and the exception is caught and logged below.
            View tabHeader = requireConnectFragment().ConnectTabLayout.getTabAt(2).getCustomView();

            GuideViewChain.newInstance(getContext(), DataUtils.asArrayList(
                    GuideProvider.createGuideViewChainHolder(tabHeader.findViewById(R.id.ble_connect_tabheader_statusindicator),
                            getString(R.string.guide_activity_main_bleconnect_session_tab_status_title),
                            getString(R.string.guide_activity_main_bleconnect_session_tab_status_description)),

                    GuideProvider.createGuideViewChainHolder(tabHeader.findViewById(R.id.ble_connect_tabheader_bondingindicator),
                            getString(R.string.guide_activity_main_bleconnect_session_tab_bondstatus_title),
                            getString(R.string.guide_activity_main_bleconnect_session_tab_bondstatus_description)),

                    GuideProvider.createGuideViewChainHolder(tabHeader.findViewById(R.id.ble_connect_tabheader_advancedbutton),
                            getString(R.string.guide_activity_main_bleconnect_session_tab_options_title),
                            getString(R.string.guide_activity_main_bleconnect_session_tab_options_description)),

                    GuideProvider.createGuideViewChainHolder(tabHeader.findViewById(R.id.ble_connect_tabheader_closebutton),
                            getString(R.string.guide_activity_main_bleconnect_session_tab_close_title),
                            getString(R.string.guide_activity_main_bleconnect_session_tab_close_description)),

                    GuideProvider.createGuideViewChainHolder(ConnectButton,
                            getString(R.string.guide_activity_main_bleconnect_session_tab_connectbutton_title),
                            getString(R.string.guide_activity_main_bleconnect_session_tab_connectbutton_description))

            ), true).withChainListener(new GuideViewChain.ChainListener() {

                @Override
                public void onFinish() {
                    // When this chain finishes, the session's own guide continues with the same
                    // listener.
                    AssignedSession.showGuide(BLEConnectSessionParentFragment.this, optionalListener);
                }

                @Override
                public void onDismiss() {
                    // A dismissal is passed straight to the caller's listener.
                    optionalListener.onDismiss();
                }

            }).invoke();
        } catch (Exception ex) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to display BLE-Connect guide: " + ex.getMessage());
        }
    }
}
