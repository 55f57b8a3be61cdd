/*
 * Backs a ViewPager2 of BLE-Connect pages: two fixed pages (presets and bonds) followed by one
 * page per open session held by ArubaIoTBLEConnectService. It also builds a custom tab header for
 * each session. Session pages are looked up by index when they are created, and the adapter
 * records each session token's page position in a concurrent map so callers can find that page
 * later. The map is rebuilt by updateReferences and carried across activity recreation through
 * saveInstanceState and restoreInstanceState. Each session header shows connection and bonding
 * state, a close button, and an overflow menu whose items are shown or hidden from the session's
 * live state.
 */
package net.bradenor.iotutilities.aruba.bleconnect.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.bleconnect.core.ArubaIoTBLEConnectSession;
import net.bradenor.iotutilities.aruba.bleconnect.fragments.session.BLEConnectSessionParentFragment;
import net.bradenor.iotutilities.aruba.bleconnect.thirdparty.ArubaIoTPhilipsHueSessionController;
import net.bradenor.iotutilities.aruba.zigbee.fragments.main.ArubaIoTZigBeeFragment;
import net.bradenor.iotutilities.aruba.zigbee.types.ArubaIoTZSDType;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyZigBeeDeviceDialog;
import net.bradenor.iotutilities.dialogs.main.BLEConnectAuthenticationDialog;
import net.bradenor.iotutilities.dialogs.main.BLEConnectPendingActionsDialog;
import net.bradenor.iotutilities.dialogs.main.SystemEventShortDialog;
import net.bradenor.iotutilities.resources.interfaces.NoInitialPingObserver;
import net.bradenor.iotutilities.services.ArubaIoTBLEConnectService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

/**
 * Page count and page contents are read from the service's static session list on every call, so
 * any change to that list must be followed by notifyDataSetChanged for the pager to stay in step.
 */
public class ArubaIoTBLEConnectPagerAdapter extends FragmentStateAdapter {
    /**
     * Held weakly, so the adapter alone does not keep the activity reachable; every get() here
     * assumes the activity is still alive when titles or dialogs are needed.
     */
    private final WeakReference<FragmentActivity> fragmentActivityReference;
    /**
     * Maps session token to adapter position, where sessions start at position 2. It is
     * concurrent, and as a ConcurrentHashMap it is Serializable, which is what lets
     * saveInstanceState put it into a Bundle directly.
     */
    private final ConcurrentHashMap<String, Integer> sessionReferences = new ConcurrentHashMap<>();

    /**
     * Bundle key under which the session position map is saved and looked up again on restore.
     */
    public static final String State_SessionReferenceBackup = "IOTUTIL2021_BLECONNECTPAGERADAPTER_INSTANCESTATE_SESSIONREFERENCES";

    /**
     * Passes the activity to FragmentStateAdapter, which ties the created fragments to that
     * activity's fragment manager and lifecycle.
     */
    public ArubaIoTBLEConnectPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragmentActivityReference = new WeakReference<>(fragmentActivity);
    }

    /**
     * Stores the live map object in the Bundle rather than a snapshot built here, so call this
     * only when the state is actually being saved.
     */
    public void saveInstanceState(@NonNull Bundle target) {
        target.putSerializable(State_SessionReferenceBackup, sessionReferences);
    }

    /**
     * Merges the saved positions into the current map without clearing it first, so entries
     * already present and not in the Bundle stay in place.
     */
    public void restoreInstanceState(@NonNull Bundle target) {
        try {
            if (target.containsKey(State_SessionReferenceBackup)) {
                // Unchecked cast: if the stored value is not a ConcurrentHashMap, the cast throws
                // and the catch below runs; a null value makes putAll throw as well.
                sessionReferences.putAll((ConcurrentHashMap<String, Integer>) target.getSerializable(State_SessionReferenceBackup));
            }
        } catch (Exception e) {
            // On any failure the map is emptied rather than left half-filled, so
            // getSessionPosition returns null until createFragment or updateReferences fills it
            // again.
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to restore BLE-Connect pager adapter instance state: " + e.getMessage());
            sessionReferences.clear();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The first two pages are fixed; every further page belongs to a session
        switch (position) {
            case 0:
                return new ArubaIoTBLEConnectPresetsFragment();

            case 1:
                return new ArubaIoTBLEConnectBondsFragment();

            default: {
                // Page position maps to session index by subtracting the two fixed pages; for
                // example, with three sessions getItemCount is 5 and position 4 shows the session
                // at index 2.
                ArubaIoTBLEConnectSession session = ArubaIoTBLEConnectService.getSession(position - 2);
                // Records the position when the fragment is built, so a session whose page has
                // never been created has no entry until updateReferences runs.
                sessionReferences.put(session.getSessionToken(), position);
                return new BLEConnectSessionParentFragment(session);
            }
        }
    }

    /**
     * Gives labels only for the two fixed pages; the tab text and views for session pages come
     * from getSessionTabView.
     */
    @NonNull
    public String getTabTitle(int position) {
        switch (position) {
            case 0:
                return fragmentActivityReference.get().getString(R.string.fragments_bleconnect_tabs_presets);

            case 1:
                return fragmentActivityReference.get().getString(R.string.fragments_bleconnect_tabs_bonds);

            // Every session position gets an empty string.
            default:
                return "";
        }
    }

    /**
     * Two fixed pages plus one per session; with no sessions only the presets and bonds pages
     * exist.
     */
    @Override
    public int getItemCount() {
        return 2 + ArubaIoTBLEConnectService.getSessionAmount();
    }

    /**
     * Returns null for a token that was never recorded or was removed by a clear, so callers must
     * handle a missing position.
     */
    public Integer getSessionPosition(@NonNull String sessionToken) {
        return sessionReferences.get(sessionToken);
    }

    /**
     * Builds the header view for one session tab. Here position is a session index into the
     * service's list, not a pager position; callers mapping from a pager position must subtract 2
     * first.
     */
    public View getSessionTabView(@NonNull AppCompatActivity activity, @NonNull TabLayout parent, final int position) {
        // An index equal to the session count, one past the last session, yields no view; only
        // that exact value is caught here.
        if (position == ArubaIoTBLEConnectService.getSessionAmount()) {
            return null;
        }

        // Both live values below are read once, so the header shows a snapshot of the state;
        // reflecting later changes means building the view again.
        ArubaIoTBLEConnectSession session = ArubaIoTBLEConnectService.getSession(position);

        // Both states are compared with equals and switched on directly, so the LiveData values
        // must already be set when this runs.
        ArubaIoTBLEConnectSession.SessionStatus sessionStatus = session.getSessionStatusLiveData().getValue();
        ArubaIoTBLEConnectSession.BondingStatus bondingStatus = session.getBondedLiveData().getValue();

        // Inflated against the TabLayout's root view for layout parameters but not attached, since
        // attachToRoot is false; the caller places it in the tab.
        View view = LayoutInflater.from(activity).inflate(R.layout.fragments_bleconnect_session_tabheader, (ViewGroup) parent.getRootView(), false);
        TextView deviceView = (TextView) view.findViewById(R.id.ble_connect_tabheader_sessiondeviceview);
        TextView receiverView = (TextView) view.findViewById(R.id.ble_connect_tabheader_sessionreceiverview);

        ImageView statusIndicator = (ImageView) view.findViewById(R.id.ble_connect_tabheader_statusindicator_statusview);
        ImageView bondingIndicator = (ImageView) view.findViewById(R.id.ble_connect_tabheader_bondingindicator_statusview);

        ProgressBar statusPendingBar = (ProgressBar) view.findViewById(R.id.ble_connect_tabheader_statusindicator_pendingbar);
        ProgressBar bondingPendingBar = (ProgressBar) view.findViewById(R.id.ble_connect_tabheader_bondingindicator_pendingbar);

        RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.ble_connect_tabheader_closebutton);
        RelativeLayout advancedButton = (RelativeLayout) view.findViewById(R.id.ble_connect_tabheader_advancedbutton);

        deviceView.setText(NorthboundUtils.tryResolveDeviceName(session.getDeviceAddress()));
        receiverView.setText(NorthboundUtils.tryResolveSensorName(session.getReceiverAddress()));

        // Pending and Connecting show the spinner in place of the icon. The switch below has no
        // case for those two states, so the icon keeps its layout default while it is hidden.
        statusIndicator.setVisibility(sessionStatus.equals(ArubaIoTBLEConnectSession.SessionStatus.Pending) || sessionStatus.equals(ArubaIoTBLEConnectSession.SessionStatus.Connecting) ? View.GONE : View.VISIBLE);
        statusPendingBar.setVisibility(sessionStatus.equals(ArubaIoTBLEConnectSession.SessionStatus.Pending) || sessionStatus.equals(ArubaIoTBLEConnectSession.SessionStatus.Connecting) ? View.VISIBLE : View.GONE);

        switch (sessionStatus) {
            case Connected:
                statusIndicator.setImageResource(R.drawable.ic_swap_horizontal_circle_black_18dp);
                statusIndicator.setColorFilter(ContextCompat.getColor(activity, R.color.colorPositive));
                break;

            case Disconnected:
                statusIndicator.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                statusIndicator.setColorFilter(ContextCompat.getColor(activity, R.color.colorNegative));
                break;

            case Failed:
                statusIndicator.setImageResource(R.drawable.ic_error_outline_black_24dp);
                statusIndicator.setColorFilter(ContextCompat.getColor(activity, R.color.colorCritical));
                break;
        }

        // The same pattern as the connection status: the Bonding state shows the spinner, and
        // every other bonding state shows an icon chosen below.
        bondingIndicator.setVisibility(bondingStatus.equals(ArubaIoTBLEConnectSession.BondingStatus.Bonding) ? View.GONE : View.VISIBLE);
        bondingPendingBar.setVisibility(bondingStatus.equals(ArubaIoTBLEConnectSession.BondingStatus.Bonding) ? View.VISIBLE : View.GONE);

        // BondingRemoved reuses the locked icon from Bonded, but in the neutral colour, so the two
        // are told apart by colour alone.
        switch (bondingStatus) {
            case Bonded:
                bondingIndicator.setImageResource(R.drawable.ic_lock_black_24dp);
                bondingIndicator.setColorFilter(ContextCompat.getColor(activity, R.color.colorPositive));
                break;

            case NotBonded:
                bondingIndicator.setImageResource(R.drawable.ic_baseline_lock_open_24);
                bondingIndicator.setColorFilter(ContextCompat.getColor(activity, R.color.colorNegative));
                break;

            case BondingRemoved:
                bondingIndicator.setImageResource(R.drawable.ic_lock_black_24dp);
                bondingIndicator.setColorFilter(ContextCompat.getColor(activity, R.color.colorNeutral));
                break;

            case BondingFailed:
                bondingIndicator.setImageResource(R.drawable.ic_error_outline_black_24dp);
                bondingIndicator.setColorFilter(ContextCompat.getColor(activity, R.color.colorCritical));
                break;
        }

        // Captures the session token rather than a position, so the close acts on the right
        // session even if the list has shifted since the header was built.
        closeButton.setOnClickListener(v -> {
            ArubaIoTBLEConnectService.closeSession(activity, session.getSessionToken());
            // Makes the pager read getItemCount again after the session list shrinks; the token
            // map is not changed here, so stale entries stay until updateReferences runs.
            notifyDataSetChanged();
        });

        // The menu is built fresh on each tap, so the item visibility and titles set below reflect
        // the session state at that moment.
        advancedButton.setOnClickListener(v -> {
            if (session == null) {
                return;
            }

            PopupMenu menu = new PopupMenu(activity, advancedButton);

            menu.inflate(R.menu.activity_main_fragments_ble_connect_session_toolbar);

            menu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.activity_ble_connect_authenticate: {
                            // With a session controller, the user is first asked whether to
                            // authenticate through it. Declining falls back to the manual
                            // authentication dialog, which is also the only path when there is no
                            // controller.
                            if (session.getSessionController() != null) {
                                new MaterialAlertDialogBuilder(activity)
                                        .setTitle(activity.getString(R.string.dialogs_bleconnect_authenticate_auto_title))
                                        .setMessage(activity.getString(R.string.dialogs_bleconnect_authenticate_auto_description))
                                        .setPositiveButton(activity.getString(R.string.dialoginterface_action_yes), (dialog, which) -> {
                                            // Philips Hue controllers get their own pairing
                                            // procedure; any other controller uses its generic
                                            // authenticate call.
                                            if (session.getSessionController() instanceof ArubaIoTPhilipsHueSessionController) {
                                                ((ArubaIoTPhilipsHueSessionController) session.getSessionController()).initiatePairingProcedureWithActivity(activity);
                                            } else {
                                                session.getSessionController().authenticate(activity);
                                            }
                                        })
                                        .setNeutralButton(activity.getString(R.string.dialoginterface_action_no), (dialog, which) -> {
                                            BLEConnectAuthenticationDialog.newInstance(
                                                    fragmentActivityReference.get().getSupportFragmentManager(),
                                                    activity.getString(R.string.dialogs_bleconnect_authenticate_title),
                                                    session.getSessionToken()
                                            );
                                        })
                                        .create()
                                        .show();
                            } else {
                                BLEConnectAuthenticationDialog.newInstance(
                                        fragmentActivityReference.get().getSupportFragmentManager(),
                                        activity.getString(R.string.dialogs_bleconnect_authenticate_title),
                                        session.getSessionToken()
                                );
                            }
                        }
                        return true;

                    case R.id.activity_ble_connect_keepalive: {
                        // Acts as a toggle: a session already held by the ping handler is
                        // detached, otherwise it is attached. The menu title and icon set further
                        // down show which of the two a tap will do.
                        if (ArubaIoTBLEConnectService.getSessionPingHandler().hasSession(session.getSessionToken())) {
                            ArubaIoTBLEConnectService.getSessionPingHandler().detachSession(session);
                            Toast.makeText(activity, activity.getString(R.string.activity_bleconnect_menu_keepalive_result_detached), Toast.LENGTH_SHORT).show();
                        } else {
                            ArubaIoTBLEConnectService.getSessionPingHandler().attachSession(session);
                            Toast.makeText(activity, activity.getString(R.string.activity_bleconnect_menu_keepalive_result_attached), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;

                    case R.id.activity_ble_connect_pendingactions: {
                            BLEConnectPendingActionsDialog.newInstance(
                                    fragmentActivityReference.get().getSupportFragmentManager(),
                                    activity.getString(R.string.dialogs_bleconnect_pendingactions_title),
                                    session);
                        }
                        return true;

                    case R.id.activity_ble_connect_removeauthentication: {
                            new MaterialAlertDialogBuilder(activity)
                                    .setIcon(R.drawable.ic_baseline_warning_24)
                                    .setTitle(activity.getString(R.string.fragments_bleconnect_remove_bondwarning_title))
                                    .setMessage(activity.getString(R.string.fragments_bleconnect_remove_bondwarning_message))
                                    .setPositiveButton(activity.getString(R.string.dialoginterface_action_delete), (dialog, which) -> {
                                        // Deletes the stored bond for this exact device and
                                        // receiver pair. The preset database is then told an item
                                        // changed, and the session is told its bond is gone, so
                                        // its bonding state can move away from Bonded.
                                        IoTUtilitiesApplication.getInstance().getBLEConnectBondingDatabase().getInterface().deleteSpecificInstance(session.getDeviceAddress(), session.getReceiverAddress());
                                        Toast.makeText(activity, activity.getString(R.string.fragments_bleconnect_remove_instance_success), Toast.LENGTH_SHORT).show();
                                        IoTUtilitiesApplication.getInstance().getBLEConnectPresetDatabase().itemChanged();
                                        session.onBondRemoved();
                                    })
                                    .setNegativeButton(activity.getString(R.string.dialoginterface_action_cancel), null)
                                    .create()
                                    .show();
                        }
                        return true;

                    case R.id.activity_ble_connect_showlog: {
                            SystemEventShortDialog.newInstanceViewer(fragmentActivityReference.get().getSupportFragmentManager(), session.getLogger());
                        }
                        return true;

                    case R.id.activity_ble_connect_switch_zigbee:
                        // The snackbar stays until the ZigBee address is found or the user
                        // cancels, because no timeout is set on the read started below.
                        final Snackbar snackbar = Snackbar.make(parent, activity.getString(R.string.bleconnect_interaction_default_zigbeeaddress_resolving), BaseTransientBottomBar.LENGTH_INDEFINITE);
                        snackbar.setAction(activity.getString(R.string.dialoginterface_action_cancel), actionView -> {
                            snackbar.dismiss();
                            // Removes every observer this activity holds on the services LiveData,
                            // not only the one added in this case.
                            session.getServicesLiveData().removeObservers(activity);
                        });
                        snackbar.show();

                        // The observer is registered before the GATT read is issued. Because
                        // LiveData delivers its current value to a new active observer, an address
                        // already present can be handled right away, and a later read result
                        // arrives through the same callback.
                        session.getServicesLiveData().observe(activity, services -> {
                            // Each services update is checked for the address characteristic;
                            // updates without it are ignored, and the observer stays in place.
                            if (session.hasServiceCharacteristicWithValue("FE0F", "97FE656100014F6286E9B71EE2DA3D22")) {
                                // The raw characteristic value is turned into an address string by
                                // DataUtils.formatAddress, and that string is used both for the
                                // redirect and for the new device dialog.
                                final String zigBeeAddress = DataUtils.formatAddress(session.getServicesLiveData().getValue().get("FE0F").getCharacteristics().get("97FE656100014F6286E9B71EE2DA3D22").getCurrentValue(), true);

                                // The redirect to the ZigBee page runs inside an observer on the
                                // ZigBee device list, wrapped in NoInitialPingObserver, so the
                                // jump waits for that list to emit rather than happening at once.
                                IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getAllDevices().observe(activity, new NoInitialPingObserver<>(arubaIoTZigBeeDevices -> {
                                    if (activity instanceof MainActivity) {
                                        ((MainActivity) activity).redirectToFragmentArgs(ArubaIoTZigBeeFragment.class, zigBeeAddress);
                                    }

                                    // Removes this activity's observers on the device list after
                                    // the redirect, so later changes to the list do not redirect
                                    // again.
                                    IoTUtilitiesApplication.getInstance().getZigBeeDeviceDatabase().getInterface().getAllDevices().removeObservers(activity);
                                }));

                                // Opens the dialog to add this address as a Philips Hue lamp
                                // device tied to the session's receiver.
                                new ModifyZigBeeDeviceDialog("Philips Hue Lamp", zigBeeAddress, session.getReceiverAddress(), ArubaIoTZSDType.PHILIPSHUELAMP()).show(activity.getSupportFragmentManager(), "dialogs_create_zigbee_device_from_ble");
                                // Stopping observation and dismissing the snackbar here means the
                                // lookup finishes once, even if more service updates arrive
                                // afterwards.
                                session.getServicesLiveData().removeObservers(activity);
                                snackbar.dismiss();
                            }
                        });

                        // Asks the device for the ZigBee address characteristic; the result comes
                        // back through the services LiveData observed above.
                        session.gattRead(activity, ArubaIoTPhilipsHueSessionController.buildZigBeeAddressCharacteristic());
                        return true;

                    case R.id.activity_ble_connect_toggleinteraction:
                        // Flips the session's interaction flag; the menu title below shows the
                        // opposite of the current value on the next open.
                        session.setInteractionsEnabled(!session.getInteractionsEnabled());
                        return true;

                    default:
                        return false;
                }
            });

            // Authentication is offered only on a connected session that is not bonded or whose
            // bonding failed.
            menu.getMenu().findItem(R.id.activity_ble_connect_authenticate).setVisible(
                    session.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected)
                            &&
                            (
                                    session.getBondedLiveData().getValue().equals(ArubaIoTBLEConnectSession.BondingStatus.NotBonded)
                                            ||
                                            session.getBondedLiveData().getValue().equals(ArubaIoTBLEConnectSession.BondingStatus.BondingFailed)
                            )
            );
            // Removing authentication is offered only while the session is Bonded.
            menu.getMenu().findItem(R.id.activity_ble_connect_removeauthentication).setVisible(session.getBondedLiveData().getValue().equals(ArubaIoTBLEConnectSession.BondingStatus.Bonded));

            // The toggle needs a connected session and a controller that reports interaction as
            // available; the null check short-circuits before interactionAvailable is called.
            menu.getMenu().findItem(R.id.activity_ble_connect_toggleinteraction).setVisible(
                    session.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected)
                    && (
                            session.getSessionController() != null && session.getSessionController().interactionAvailable()
            ));
            // When interactions are enabled, the title offers switching back to services;
            // otherwise it offers enabling interaction.
            menu.getMenu().findItem(R.id.activity_ble_connect_toggleinteraction).setTitle(
                    activity.getString(
                            session.getInteractionsEnabled() ? R.string.activity_bleconnect_menu_toggle_services : R.string.activity_bleconnect_menu_toggle_interaction
                    )
            );

            // Keep-alive is offered only on a connected session.
            menu.getMenu().findItem(R.id.activity_ble_connect_keepalive).setVisible(session.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected));
            // Title and icon both come from whether the ping handler already holds this token,
            // matching the toggle in the click handler.
            menu.getMenu().findItem(R.id.activity_ble_connect_keepalive).setTitle(activity.getString(ArubaIoTBLEConnectService.getSessionPingHandler().hasSession(session.getSessionToken()) ? R.string.activity_bleconnect_menu_keepalive_disable : R.string.activity_bleconnect_menu_keepalive_enable));
            menu.getMenu().findItem(R.id.activity_ble_connect_keepalive).setIcon(ArubaIoTBLEConnectService.getSessionPingHandler().hasSession(session.getSessionToken()) ? R.drawable.ic_baseline_link_off_24 : R.drawable.ic_baseline_link_24);

            // The ZigBee switch needs a connected session that already exposes the address
            // characteristic in its services; the click handler then waits for that characteristic
            // to hold a value.
            menu.getMenu().findItem(R.id.activity_ble_connect_switch_zigbee).setVisible(
                    session.getSessionStatusLiveData().getValue().equals(ArubaIoTBLEConnectSession.SessionStatus.Connected)
                    && session.hasServiceWithCharacteristic("FE0F", "97FE656100014F6286E9B71EE2DA3D22")
            );

            // The menu is shown through LayoutUtils.showMenuWithForcedIcons, anchored to the
            // advanced button.
            LayoutUtils.showMenuWithForcedIcons(activity, menu.getMenu(), advancedButton);
        });

        // Returned without being attached to any parent, as set by the inflate call above.
        return view;
    }

    /**
     * Rebuilds the map from the service's current order, dropping closed sessions and shifting the
     * others; for example, tokens at indices 0, 1 and 2 become positions 2, 3 and 4.
     */
    public void updateReferences() {
        sessionReferences.clear();

        // The session count is read on every pass of the loop, so the list must not change during
        // the rebuild or getSession may be asked for an index that no longer exists.
        for (int i = 0; i < ArubaIoTBLEConnectService.getSessionAmount(); i++) {
            ArubaIoTBLEConnectSession session = ArubaIoTBLEConnectService.getSession(i);
            sessionReferences.put(session.getSessionToken(), 2 + i);
        }
    }
}
