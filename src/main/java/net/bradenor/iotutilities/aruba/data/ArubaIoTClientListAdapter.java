/*
 * Binds a list of server clients to RecyclerView rows, each with a header of status, counters and
 * address, plus an expandable details section holding request, credential and encryption data. The
 * list differ in the base adapter compares old and new client objects through
 * Callback_getChangePayload, which returns string flags. updateLayout merges those flags and
 * reruns only the matching view holder steps, while a full bind runs all of them. Expansion state
 * lives in the shared expandedKeys set keyed by client identifier, so it follows the client rather
 * than a recycled holder. A swipe callback disconnects or wipes clients, and showGuide walks the
 * user through a placeholder row.
 */
package net.bradenor.iotutilities.aruba.data;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import io.netty.handler.codec.http.HttpHeaderNames;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.aruba.core.ArubaIoTDataViewAdapter;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient.ClientType;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient.ConnectionStatus;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServerStatisticsManager;
import net.bradenor.iotutilities.aruba.views.ArubaIoTDataFragment;
import net.bradenor.iotutilities.aruba.views.IoTSensorsFragment;
import net.bradenor.iotutilities.components.FilterInterface;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyClientBlocklistDialog;
import net.bradenor.iotutilities.dialogs.builder.CopyDialogBuilder;
import net.bradenor.iotutilities.dialogs.main.SystemEventShortDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

/**
 * Client list adapter; the base class supplies the list differ, the fragment and the expandedKeys
 * set that the methods and the holder below read and change.
 */
public class ArubaIoTClientListAdapter
        extends ArubaIoTDataViewAdapter<ArubaIoTClient, ArubaIoTClientListAdapter.ArubaIoTClientViewHolder>
        implements GuideProvider.GuideProviderInterface {

    /**
     * Payload flags name which section of a row must be refreshed; updateLayout tests them by
     * equality with List.contains, so each value must differ from the others.
     */
    public static final String PAYLOAD_FLAGS_STATUS_OR_TYPE = "client_payload_status_or_type_changed";
    public static final String PAYLOAD_FLAGS_HEADER_INFO = "client_payload_header_info_changed";
    /**
     * Only the expand button emits this flag; Callback_getChangePayload never adds it, because
     * expansion is held in expandedKeys rather than in the client objects.
     */
    public static final String PAYLOAD_FLAGS_EXPANSION_STATUS = "client_payload_header_expansion_status_changed";
    public static final String PAYLOAD_FLAGS_DETAILS_INFO = "client_payload_details_info_changed";
    /**
     * Held weakly so the adapter does not keep the activity reachable; get() returns null once the
     * activity is collected, which the header click handler covers with its instanceof check.
     */
    protected final WeakReference<Activity> parentActivity;

    public ArubaIoTClientListAdapter(ArubaIoTDataFragment fragmentContext) {
        super(fragmentContext);
        // The activity is captured once at construction, so the fragment must already be attached
        // or the reference starts out empty.
        parentActivity = new WeakReference<>(fragmentContext.getActivity());
    }

    @Override
    public ArubaIoTClientViewHolder inflateLayout(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aruba_iot_clientitem, viewGroup, false);
        // The fade-in starts only when a holder is created, not when a recycled holder is bound
        // again, so reused rows appear without it.
        itemView.startAnimation(AnimationUtils.loadAnimation(viewGroup.getContext(), R.anim.recyclerview_fadein));
        return new ArubaIoTClientViewHolder(itemView);
    }

    @Override
    public void populateLayout(ArubaIoTClientViewHolder itemHolder, int position) {
        // Full bind: reads the client at this position from the differ's current list and runs
        // every holder update step.
        ArubaIoTClient clientInstance = dataViewListDiffer.getCurrentList().get(position);
        itemHolder.updateInstance(parentActivity, fragmentContext, this, clientInstance);
    }

    /**
     * Partial bind: runs only the steps whose flags appear in the payload; an invalid payload
     * falls back to a full onBindViewHolder.
     */
    @Override
    public void updateLayout(ArubaIoTClientViewHolder clientHolder, int position, List<Object> payload) {
        if (DataUtils.validatePayload(payload)) { // Check payload value validity
            ArubaIoTClient clientInstance = dataViewListDiffer.getCurrentList().get(position); // Just change certain values; Get values of whole item
            // The flag lists of all merged payloads are combined: those built by
            // Callback_getChangePayload, or the singleton list posted by the expand button.
            ArrayList<String> payloadFlags = DataUtils.mergePayloadFlags(payload);

            // A null entry at this position ends the partial update without touching the row.
            if (clientInstance == null) // Object as basis for update process
                return;

            // These are independent checks, not an else chain, so one payload can refresh several
            // sections; a client that went from Connecting to Receiving and got its first message
            // carries both the status and header flags and runs both steps.
            if (payloadFlags.contains(PAYLOAD_FLAGS_STATUS_OR_TYPE)) // Status or Type changed
                clientHolder.updateClientStatus(fragmentContext, clientInstance);
            if (payloadFlags.contains(PAYLOAD_FLAGS_EXPANSION_STATUS)) // Expansion status changed
                clientHolder.updateExpansionStatus(this, clientInstance);
            if (payloadFlags.contains(PAYLOAD_FLAGS_HEADER_INFO)) // Header info changed
                clientHolder.updateHeaderInformation(fragmentContext, clientInstance);
            if (payloadFlags.contains(PAYLOAD_FLAGS_DETAILS_INFO)) // Details info changed
                clientHolder.updateClientDetails(fragmentContext, clientInstance);

            // Listeners capture the client object, so they are rebound on every partial update;
            // otherwise clicks would act on the instance from the previous bind.
            clientHolder.updateClickListeners(this, parentActivity, fragmentContext, clientInstance); // Update OnClick-/LongClick-Listeners
        } else
            onBindViewHolder(clientHolder, position);
    }

    /**
     * Its list is the payload that updateLayout later merges and reads, one flag per group of
     * fields that differ between the old and new client.
     */
    @Override
    public Object Callback_getChangePayload(ArubaIoTClient oldItem, ArubaIoTClient newItem) {
        // Fields are compared with Objects.equals, so two nulls count as equal; a change in any
        // field of a group adds that group's flag once, and if nothing compared here changed the
        // list stays empty.
        ArrayList<Object> payload = new ArrayList<>();

        // Status and type share one flag because updateClientStatus derives icon, text and the
        // reauthenticate button from both together.
        if (!Objects.equals(oldItem.getConnectionStatus(), newItem.getConnectionStatus())
                || !Objects.equals(oldItem.getConnectionType(), newItem.getConnectionType()))
            payload.add(PAYLOAD_FLAGS_STATUS_OR_TYPE);
        // TotalData is in this group and also decides between the receiving and connected status
        // texts, which is why updateHeaderInformation refreshes that text too.
        if (!Objects.equals(oldItem.getIdentifier(), newItem.getIdentifier())
                || !Objects.equals(oldItem.getTotalData(), newItem.getTotalData())
                || !Objects.equals(oldItem.getTotalReporters(), newItem.getTotalReporters())
                || !Objects.equals(oldItem.getReceivedAt(), newItem.getReceivedAt())
                || !Objects.equals(oldItem.getCurrentWrite(), newItem.getCurrentWrite())
                || !Objects.equals(oldItem.getCurrentRead(), newItem.getCurrentRead())
                || !Objects.equals(oldItem.getDataReceivedBytes(), newItem.getDataReceivedBytes()))
            payload.add(PAYLOAD_FLAGS_HEADER_INFO);
        // Request or credential changes refresh the details section; SSL protocol and cipher suite
        // are not compared here, so they are refreshed only by a full bind.
        if (!Objects.equals(oldItem.getLastIncomingRequest(), newItem.getLastIncomingRequest())
                || !Objects.equals(oldItem.getCredentials(), newItem.getCredentials()))
            payload.add(PAYLOAD_FLAGS_DETAILS_INFO);
        return payload;
    }

    /**
     * Runs the row tutorial in two chained stages on a placeholder client and reports onFinish to
     * finishedListener only when both stages finish.
     */
    @Override
    public void showGuide(GuideViewChain.ChainListener finishedListener) {
        // Created without a looper argument, so it posts to the looper of the calling thread,
        // which must be the UI thread for the view work below.
        final Handler guideEnsureViewLoaded = new Handler();

        // The guide needs a placeholder client, so it only runs while no server instance or session exists
        if ((IoTEndpointServerService.instanceAvailable() || IoTEndpointServerService.getClientDataProcessor().getTotalSessions() != 0)) {
            // This branch only shows the snackbar and never calls finishedListener.
            Snackbar.make(fragmentContext.getView(), fragmentContext.getString(R.string.guide_activity_main_data_clients_item_failure_online), Snackbar.LENGTH_LONG).show();
        } else {
            // Submits a one-item list holding a placeholder client; the commit callback runs only
            // after the differ has applied that list.
            dataViewListDiffer.submitList(DataUtils.asArrayList(new ArubaIoTClient("203.0.113.XXX:XXXXX", fragmentContext.getContext())), () -> {
                // The extra 100 ms lets the RecyclerView lay out the new row before it is looked
                // up.
                guideEnsureViewLoaded.postDelayed(() -> {
                    // The placeholder list is also pushed through the fragment's own update path
                    // before the row is looked up.
                    fragmentContext.updateDataView(DataUtils.asArrayList(new ArubaIoTClient("203.0.113.XXX:XXXXX", fragmentContext.getContext())));
                    // Position 0 is the placeholder row, since the list holds only that one item.
                    View itemContent = fragmentContext.getDataView().getLayoutManager().findViewByPosition(0);

                    // Ensure view properly populated
                    if (itemContent == null) {
                        // A missing row ends the guide through onDismiss rather than onFinish.
                        if (finishedListener != null)
                            finishedListener.onDismiss();
                        return;
                    }

                    // Create guide view chain
                    GuideViewChain clientsGuideMain = GuideViewChain.newInstance(fragmentContext.getContext(),
                            DataUtils.asArrayList(
                                    GuideProvider.createGuideViewChainHolder(itemContent,
                                            fragmentContext.getString(R.string.guide_activity_main_data_clients_item_main_title),
                                            fragmentContext.getString(R.string.guide_activity_main_data_clients_item_main_description)),
                                    GuideProvider.createGuideViewChainHolder(itemContent.findViewById(R.id.aruba_iot_clientitem_progressbar),
                                            fragmentContext.getString(R.string.guide_activity_main_data_clients_item_statusview_title),
                                            fragmentContext.getString(R.string.guide_activity_main_data_clients_item_statusview_description)),
                                    GuideProvider.createGuideViewChainHolder(itemContent.findViewById(R.id.aruba_iot_clientitem_header),
                                            fragmentContext.getString(R.string.guide_activity_main_data_clients_item_headerview_title),
                                            fragmentContext.getString(R.string.guide_activity_main_data_clients_item_headerview_description)),
                                    GuideProvider.createGuideViewChainHolder(itemContent.findViewById(R.id.aruba_iot_clientitem_sublayout_switch),
                                            fragmentContext.getString(R.string.guide_activity_main_data_clients_item_expandview_title),
                                            fragmentContext.getString(R.string.guide_activity_main_data_clients_item_expandview_description))),
                            true);
                    // The first chain covers row, status spinner, header and expand switch; only
                    // its onFinish leads on to the second chain about the expanded details.
                    clientsGuideMain.withChainListener(new GuideViewChain.ChainListener() {
                        @Override
                        public void onFinish() {
                            // Show information layout as well as options
                            itemContent.findViewById(R.id.aruba_iot_clientitem_sublayout_parent).setVisibility(View.VISIBLE);
                            // Expands the placeholder row by hand, without touching expandedKeys,
                            // so the details section and log button are on screen for the second
                            // chain.
                            itemContent.findViewById(R.id.aruba_iot_clientitem_sublayout_options).setVisibility(View.VISIBLE);
                            // 180 degrees matches the arrow angle updateExpansionStatus uses for
                            // an expanded row.
                            itemContent.findViewById(R.id.aruba_iot_clientitem_sublayout_switch).setRotationX(180);
                            // Create guide view for the expanded details
                            GuideViewChain clientsGuideDetails = GuideViewChain.newInstance(fragmentContext.getContext(),
                                    DataUtils.asArrayList(
                                            GuideProvider.createGuideViewChainHolder(itemContent.findViewById(R.id.aruba_iot_clientitem_sublayout_parent),
                                                    fragmentContext.getString(R.string.guide_activity_main_data_clients_item_detailsview_title),
                                                    fragmentContext.getString(R.string.guide_activity_main_data_clients_item_detailsview_description)),
                                            GuideProvider.createGuideViewChainHolder(itemContent.findViewById(R.id.aruba_iot_clientitem_options_showlogbutton),
                                                    fragmentContext.getString(R.string.guide_activity_main_data_clients_item_showlog_title),
                                                    fragmentContext.getString(R.string.guide_activity_main_data_clients_item_showlog_description))),
                                    true);
                            // Only finishing both chains reports onFinish to the caller;
                            // dismissing at either stage removes the placeholder and leaves
                            // finishedListener uncalled.
                            clientsGuideDetails.withChainListener(new GuideViewChain.ChainListener() {
                                @Override
                                public void onFinish() {
                                    // Remove support view + call parent event
                                    removeGuideView();
                                    if (finishedListener != null)
                                        finishedListener.onFinish();
                                }

                                @Override
                                public void onDismiss() {
                                    // Remove support view + don't call parent event
                                    removeGuideView();
                                }
                            }).invoke();
                        }

                        @Override
                        public void onDismiss() {
                            // Remove support view + don't call parent event
                            removeGuideView();
                        }
                    }).invoke();
                }, 100); // Queue execution after view refresh; Otherwise view may be incomplete / null
            });
        }
    }

    /**
     * Clears the placeholder by pushing an empty list to the data view; it runs on finish and on
     * dismiss of the second chain and on dismiss of the first.
     */
    private void removeGuideView() {
        fragmentContext.updateDataView(DataUtils.asArrayList());
    }

    /**
     * Caches the row's child views once per inflation and exposes update steps that each refresh
     * one section, so partial binds can run only the steps a payload asks for.
     */
    public static class ArubaIoTClientViewHolder extends RecyclerView.ViewHolder { // View instance
        TextView ItemIPView;
        ProgressBar ItemProgressView;
        ImageView ItemStatusView;
        TextView ItemLastSeenView;
        TextView ItemTotalDataView;
        TextView ItemTotalReporterView;
        TextView ItemStatusTextView;
        ImageView TimeIcon;
        ImageView MessageIcon;
        ImageView ReporterIcon;
        /**
         * The expand arrow; its rotationX shows the expansion state, 180 for expanded and 0 for
         * collapsed.
         */
        ImageView ItemSubLayoutSwitch;
        LinearLayout ItemSubLayout;
        LinearLayout ItemSubLayoutOptions;
        Button ItemOptionsShowLog;
        Button ItemOptionsReauthenticate;
        ImageView ItemCopyInformationButton;
        RelativeLayout ItemMainLayoutHeader;
        /**
         * Click target for expanding and collapsing, the parent of the arrow.
         */
        RelativeLayout ItemExpandButtonParent;
        TextView ItemSubLayoutAuthenticationDetailsView;
        TextView ItemSubLayoutEncryptionView;
        TextView ItemSubLayoutEncryptionDetailsView;
        /**
         * Visible exactly when the client has no access token, the reverse of the authentication
         * details view.
         */
        TextView ItemSubLayoutFailureView;
        TextView ItemSubLayoutTotalDataSizeView;
        TextView ItemSubLayoutRequestMethodView;
        TextView ItemSubLayoutRequestTargetView;

        public ArubaIoTClientViewHolder(View viewHolderInstance) {
            super(viewHolderInstance);
            // Each lookup runs once per inflated row; an id missing from the client item layout
            // leaves its field null.
            ItemIPView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_addressview);
            ItemProgressView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_progressbar);
            ItemStatusView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_statusicon);
            ItemLastSeenView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_lastseenview);
            ItemTotalDataView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_totaldataview);
            ItemTotalReporterView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_reportersview);
            ItemStatusTextView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_statustextview);
            TimeIcon = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_lastseenicon);
            MessageIcon = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_totaldataviewicon);
            ReporterIcon = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_reportersicon);
            ItemSubLayoutSwitch = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_switch);
            ItemSubLayout = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_parent);
            ItemSubLayoutOptions = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_options);
            ItemOptionsShowLog = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_options_showlogbutton);
            ItemOptionsReauthenticate = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_options_reauthenticate);
            ItemCopyInformationButton = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_copycontentbutton);
            ItemMainLayoutHeader = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_header);
            ItemExpandButtonParent = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_switch_parent);
            ItemSubLayoutAuthenticationDetailsView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_authentication_contentview);
            ItemSubLayoutEncryptionView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_encryption);
            ItemSubLayoutEncryptionDetailsView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_encryption_contentview);
            ItemSubLayoutFailureView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_authentication_failureview);
            ItemSubLayoutTotalDataSizeView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_miscellaneous_datasize);
            ItemSubLayoutRequestMethodView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_request_methodview);
            ItemSubLayoutRequestTargetView = viewHolderInstance.findViewById(R.id.aruba_iot_clientitem_sublayout_request_targeturlview);
        }

        /**
         * Full refresh used by populateLayout, running the same steps in the same order as a
         * partial update that carries every flag.
         */
        public void updateInstance(WeakReference<Activity> parentActivity, ArubaIoTDataFragment fragmentContext, ArubaIoTClientListAdapter instance, ArubaIoTClient clientInstance) {
            updateClientStatus(fragmentContext, clientInstance);
            updateExpansionStatus(instance, clientInstance);
            updateHeaderInformation(fragmentContext, clientInstance);
            updateClientDetails(fragmentContext, clientInstance);
            updateClickListeners(instance, parentActivity, fragmentContext, clientInstance);
        }

        /**
         * Derives spinner or icon, tint, status text and the reauthenticate button from the
         * client's status and type.
         */
        public void updateClientStatus(ArubaIoTDataFragment fragmentContext, ArubaIoTClient clientInstance) {
            // Update progressbar
            if (clientInstance.getConnectionStatus() != ArubaIoTClient.ConnectionStatus.Connecting &&
                    clientInstance.getConnectionStatus() != ArubaIoTClient.ConnectionStatus.Handshaking &&
                    clientInstance.getConnectionStatus() != ArubaIoTClient.ConnectionStatus.Authenticating &&
                    clientInstance.getConnectionStatus() != ArubaIoTClient.ConnectionStatus.Disconnecting &&
                    clientInstance.getConnectionStatus() != ArubaIoTClient.ConnectionStatus.Deleting) {
                // Settled statuses hide the spinner and show the icon in its place; the five
                // statuses listed above show the spinner instead.
                ItemProgressView.setVisibility(View.INVISIBLE);
                ItemStatusView.setVisibility(View.VISIBLE);
            } else {
                ItemProgressView.setVisibility(View.VISIBLE);
                ItemStatusView.setVisibility(View.INVISIBLE);
            }

            // The spinner takes the critical color only while Deleting and the primary color for
            // the other spinner states.
            ItemProgressView.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(fragmentContext.getContext(), clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Deleting ? R.color.colorCritical : R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

            // Update iconview | status icon and color
            if (clientInstance.getConnectionType() == ClientType.Unknown || clientInstance.getConnectionType() == ClientType.WebSocket) {
                // Statuses not matched in this chain, such as Connecting or Disconnected, leave
                // the previous image and tint in place; for the transitional ones the icon is
                // hidden anyway.
                if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Offline) {
                    ItemStatusView.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorNegative), PorterDuff.Mode.SRC_IN);
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.ExceptionOccurred) {
                    ItemStatusView.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorCritical), PorterDuff.Mode.SRC_IN);
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Receiving) {
                    ItemStatusView.setImageResource(R.drawable.ic_swap_horizontal_circle_black_18dp);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorPositive), PorterDuff.Mode.SRC_IN);
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.ReceivingQueued) {
                    ItemStatusView.setImageResource(R.drawable.ic_swap_horizontal_circle_black_18dp);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorDisabled), PorterDuff.Mode.SRC_IN);
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.AuthenticationFailed ||
                        clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.ReauthenticateToken) {
                    // Failed authentication and an invalid token share the lock icon in critical
                    // color; Authenticated uses the same lock in positive color.
                    ItemStatusView.setImageResource(R.drawable.ic_lock_black_24dp);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorCritical), PorterDuff.Mode.SRC_IN);
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Disconnecting) {
                    ItemStatusView.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorDisabled), PorterDuff.Mode.SRC_IN);
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.SessionLimitExceeded) {
                    ItemStatusView.setImageResource(R.drawable.ic_certificate_status_expiring_24dp);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorCritical), PorterDuff.Mode.SRC_IN);
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Blocked) {
                    ItemStatusView.setImageResource(R.drawable.ic_baseline_block_24);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorCritical), PorterDuff.Mode.SRC_IN);
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Authenticated) {
                    ItemStatusView.setImageResource(R.drawable.ic_lock_black_24dp);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorPositive), PorterDuff.Mode.SRC_IN);
                }
            } else if (clientInstance.getConnectionType() == ClientType.HTTP) {
                // HTTP rows get the HTTP icon whatever their status; the download state refines it
                // further below.
                ItemStatusView.setImageResource(R.drawable.ic_http_black_24dp);
                ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            }

            // Update header text | status text (HTTP clients: icon by download state)
            if (clientInstance.getConnectionType() == ClientType.Unknown || clientInstance.getConnectionType() == ClientType.WebSocket) {
                if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Offline) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_offline));
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Handshaking) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_handshaking));
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Connecting) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_connecting));
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Authenticating) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_authenticating));
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Authenticated) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_authenticated));
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.ExceptionOccurred) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_exception));
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.AuthenticationFailed) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_authentication_failed));
                } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.ReauthenticateToken) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_invalid_token));
                } else if (clientInstance.getConnectionStatus() == ConnectionStatus.ReceivingQueued) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_offline_queued));
                } else if (clientInstance.getConnectionStatus() == ConnectionStatus.Receiving) {
                    // A Receiving client with zero messages reads as connected and switches to
                    // receiving once TotalData is above zero: 0 shows connected, 1 shows
                    // receiving.
                    ItemStatusTextView.setText(fragmentContext.getString(clientInstance.getTotalData() > 0 ? R.string.fragments_server_clients_status_receiving : R.string.fragments_server_clients_status_connected));
                } else if (clientInstance.getConnectionStatus() == ConnectionStatus.Disconnecting) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_disconnecting));
                } else if (clientInstance.getConnectionStatus() == ConnectionStatus.Disconnected) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_disconnected));
                } else if (clientInstance.getConnectionStatus() == ConnectionStatus.SessionLimitExceeded) {
                    // The limit shown is the max-connections preference, or 10 when it has never
                    // been set.
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_sessionlimitexceeded, PreferenceManager.getDefaultSharedPreferences(fragmentContext.getContext()).getInt(fragmentContext.getString(R.string.settings_iotendpoint_maxconnections_key), 10)));
                } else if (clientInstance.getConnectionStatus() == ConnectionStatus.Blocked) {
                    ItemStatusTextView.setText(fragmentContext.getString(R.string.fragments_server_clients_status_blocked));
                }
            } else if (clientInstance.getConnectionType() == ClientType.HTTP) {
                // For HTTP clients this section changes only the icon, replacing the one set
                // above: a download icon while DownloadingFile, the HTTP icon otherwise; the
                // status text is left unchanged.
                if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.DownloadingFile) {
                    ItemStatusView.setImageResource(R.drawable.ic_baseline_cloud_download_24);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                } else {
                    ItemStatusView.setImageResource(R.drawable.ic_http_black_24dp);
                    ItemStatusView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                }
            }

            // Update reauthenticate button
            ItemOptionsReauthenticate.setVisibility(!clientInstance.getConnectionType().equals(ClientType.WebSocket) || !clientInstance.getConnectionStatus().equals(ConnectionStatus.Receiving) ? View.GONE : View.VISIBLE);
        }

        /**
         * Applies the expanded state from the adapter's expandedKeys; it also runs on every full
         * bind, so the arrow is set to its current angle even when nothing was toggled.
         */
        public void updateExpansionStatus(ArubaIoTClientListAdapter instance, ArubaIoTClient clientInstance) {
            // Keyed by identifier, so the state follows the client, not the recycled holder.
            boolean isExpanded = instance.expandedKeys.contains(clientInstance.getIdentifier());
            // Animate collapsing icon
            ObjectAnimator switchRotateAnimation = ObjectAnimator.ofFloat(ItemSubLayoutSwitch, "rotationX", isExpanded ? 180f : 0f)
                    .setDuration(190);
            // A single-value ObjectAnimator starts from the arrow's current angle, so over 190 ms
            // it turns to 180 or 0, and an unchanged state produces no visible motion.
            switchRotateAnimation.start();
            // Change visibility of details
            itemView.postDelayed(() -> JavaUtils.tryNoCatch(() -> {
                ItemSubLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                ItemSubLayoutOptions.setVisibility(!isExpanded ? View.GONE : View.VISIBLE);
            }), 10);
        }

        /**
         * Refreshes counters, address, last-seen time and the data size and rate lines from the
         * client.
         */
        public void updateHeaderInformation(ArubaIoTDataFragment fragmentContext, ArubaIoTClient clientInstance) {
            // Update header content
            ItemLastSeenView.setText(TimeUtils.TimeFromLong(clientInstance.getReceivedAt(), "HH:mm:ss", " - "));
            ItemTotalDataView.setText(String.valueOf(clientInstance.getTotalData()));
            ItemTotalReporterView.setText(String.valueOf(clientInstance.getTotalReporters()));
            ItemIPView.setText(ServerUtils.formatClientIP(clientInstance.getIdentifier()));
            // Three lines joined by newlines: total received bytes, then write and read rates in
            // bytes or bits per second, as the bandwidth setting chooses.
            ItemSubLayoutTotalDataSizeView.setText(fragmentContext.getString(R.string.fragments_server_clients_information_miscellaneous_datasize, DataUtils.convertBytesReadable(clientInstance.getDataReceivedBytes())) + "\n" + fragmentContext.getString(R.string.fragments_server_clients_information_miscellaneous_writerate, convertReadableDynamic(fragmentContext.getContext(), clientInstance.getCurrentWrite())) + "\n" + fragmentContext.getString(R.string.fragments_server_clients_information_miscellaneous_readrate, convertReadableDynamic(fragmentContext.getContext(), clientInstance.getCurrentRead())));

            // A change in TotalData alone raises only the header flag, so the Receiving text that
            // depends on it is refreshed here as well as in updateClientStatus.
            if (clientInstance.getConnectionStatus().equals(ConnectionStatus.Receiving)) {
                ItemStatusTextView.setText(fragmentContext.getString(clientInstance.getTotalData() > 0 ? R.string.fragments_server_clients_status_receiving : R.string.fragments_server_clients_status_connected));
            }
        }

        /**
         * Fills request, credential and encryption details; any missing piece shows N/A instead of
         * failing.
         */
        public void updateClientDetails(ArubaIoTDataFragment fragmentContext, ArubaIoTClient clientInstance) {
            // Update client details | request details
            ItemSubLayoutRequestMethodView.setText(fragmentContext.getString(R.string.fragments_server_clients_information_request_method, clientInstance.getLastIncomingRequest() != null && clientInstance.getLastIncomingRequest().method() != null && clientInstance.getLastIncomingRequest().protocolVersion() != null ? clientInstance.getLastIncomingRequest().method().name() + "/" + clientInstance.getLastIncomingRequest().protocolVersion().text() : "N/A"));
            // The target is the Host header followed by the request URI, such as host:port then
            // /path, and it needs the request, its URI and the Host header, else N/A; the method
            // line above joins method name and protocol text, giving GET/HTTP/1.1.
            ItemSubLayoutRequestTargetView.setText(fragmentContext.getString(R.string.fragments_server_clients_information_request_target, clientInstance.getLastIncomingRequest() != null && clientInstance.getLastIncomingRequest().uri() != null && clientInstance.getLastIncomingRequest().headers().get(HttpHeaderNames.HOST) != null ? clientInstance.getLastIncomingRequest().headers().get(HttpHeaderNames.HOST) + clientInstance.getLastIncomingRequest().uri() : "N/A"));

            // Update client details | client details
            String authenticationDetails = clientInstance.getCredentials().formatDetails(fragmentContext.getContext());
            // Authentication details appear only with an access token; the failure view at the end
            // gets the opposite setting, so exactly one of the two is visible.
            ItemSubLayoutAuthenticationDetailsView.setVisibility(clientInstance.getCredentials().hasAccessToken() ? View.VISIBLE : View.GONE);
            ItemSubLayoutAuthenticationDetailsView.setText(authenticationDetails);

            // Update client details | encryption details
            boolean encryptionInformationAvailable = DataUtils.validateString(clientInstance.getSSLProtocol()) || DataUtils.validateString(clientInstance.getSSLCipherSuite());
            // The encryption header and content are shown when either protocol or cipher suite is
            // a valid string; the missing one is shown as N/A.
            ItemSubLayoutEncryptionView.setVisibility(encryptionInformationAvailable ? View.VISIBLE : View.GONE);
            ItemSubLayoutEncryptionDetailsView.setVisibility(encryptionInformationAvailable ? View.VISIBLE : View.GONE);
            ItemSubLayoutEncryptionDetailsView.setText(fragmentContext.getString(R.string.fragments_server_clients_information_encryption_content, DataUtils.validateString(clientInstance.getSSLProtocol()) ? clientInstance.getSSLProtocol() : "N/A", DataUtils.validateString(clientInstance.getSSLCipherSuite()) ? clientInstance.getSSLCipherSuite() : "N/A"));

            // Update failure details if any
            ItemSubLayoutFailureView.setVisibility(clientInstance.getCredentials().hasAccessToken() ? View.GONE : View.VISIBLE);
        }

        /**
         * Replaces the listeners on the header, copy, expand, log and reauthenticate views with
         * ones bound to the given client.
         */
        public void updateClickListeners(ArubaIoTClientListAdapter instance, WeakReference<Activity> parentActivity, ArubaIoTDataFragment fragmentContext, ArubaIoTClient clientInstance) {
            // Add onClick-listener to open IoTSensorFragment
            ItemMainLayoutHeader.setOnClickListener((view) -> {
                // Skipped when the activity is gone or is not a MainActivity; the filter value is
                // the identifier with every slash removed.
                if (parentActivity.get() instanceof MainActivity) {
                    ArrayList<FilterInterface.FilterInstance> filterValues = new ArrayList<>();
                    filterValues.add(new FilterInterface.FilterInstance("Client IP", clientInstance.getIdentifier().replace("/", "")));

                    ((MainActivity) parentActivity.get()).redirectToDataFragment(IoTSensorsFragment.class, filterValues);
                }
            });

            // Add onLongClick-listener to open the blocklist dialog for the client address
            ItemMainLayoutHeader.setOnLongClickListener((view) -> {
                // The blocklist entry is the identifier's text before the first colon, with
                // slashes removed, so the port is dropped.
                new ModifyClientBlocklistDialog(clientInstance.getIdentifier().split(":")[0].replace("/", ""),
                        () -> Toast.makeText(fragmentContext.getContext(), fragmentContext.getString(R.string.dialogs_clientblocklist_created_shortcut), Toast.LENGTH_SHORT).show())
                        .show(fragmentContext.getParentFragmentManager(), "dialog_client_deny_shortcut");
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            });

            // Add copy button onclick listeners
            ItemCopyInformationButton.setOnClickListener((view) -> {
                // LinkedHashMap keeps insertion order, so the dialog lists address, client ID,
                // username, access token and refresh token in that order; absent values show as a
                // dash.
                Map<String, String> copyItemsMap = new LinkedHashMap<>();
                copyItemsMap.put(fragmentContext.getString(R.string.fragments_server_clients_copyinfo_address), clientInstance.getLastIncomingRequest() != null && clientInstance.getLastIncomingRequest().uri() != null && clientInstance.getLastIncomingRequest().headers().get(HttpHeaderNames.HOST) != null ? clientInstance.getLastIncomingRequest().headers().get(HttpHeaderNames.HOST) + clientInstance.getLastIncomingRequest().uri() : "-");
                copyItemsMap.put(fragmentContext.getString(R.string.fragments_server_clients_copyinfo_clientid), clientInstance.getCredentials().hasClientID() ? clientInstance.getCredentials().getClientID() : "-");
                copyItemsMap.put(fragmentContext.getString(R.string.fragments_server_clients_copyinfo_username), clientInstance.getCredentials().hasUsername() ? clientInstance.getCredentials().getUsername() : "-");
                copyItemsMap.put(fragmentContext.getString(R.string.fragments_server_clients_copyinfo_accesstoken), clientInstance.getCredentials().hasAccessToken() ? clientInstance.getCredentials().getAccessToken() : "-");
                copyItemsMap.put(fragmentContext.getString(R.string.fragments_server_clients_copyinfo_refreshtoken), clientInstance.getCredentials().hasRefreshToken() ? clientInstance.getCredentials().getRefreshToken() : "-");

                CopyDialogBuilder.newInstance(parentActivity.get(), copyItemsMap).show();
            });

            // Add onclick to expand/collapse client details
            ItemExpandButtonParent.setOnClickListener((view) -> {
                // Toggles the identifier in the shared set, then rebinds only the expansion
                // section through the partial-update path.
                if (instance.expandedKeys.contains(clientInstance.getIdentifier()))
                    instance.expandedKeys.remove(clientInstance.getIdentifier());
                else
                    instance.expandedKeys.add(clientInstance.getIdentifier());

                // Reassemble RecyclerView element
                instance.onBindViewHolder(this, getAdapterPosition(), Collections.singletonList(PAYLOAD_FLAGS_EXPANSION_STATUS));
            });

            // Show log button
            ItemOptionsShowLog.setOnClickListener((view) -> SystemEventShortDialog.newClientViewer(fragmentContext.getParentFragmentManager(), clientInstance.getIdentifier()));

            // Reauthenticate button
            ItemOptionsReauthenticate.setOnClickListener((view) -> IoTEndpointServerService.getClientDataProcessor().reauthenticateClient(clientInstance.getIdentifier()));
        }

        /**
         * Formats the same count as bytes or bits per second; useBandwidthBytes picks the
         * converter from the context's settings.
         */
        private String convertReadableDynamic(Context context, long bytes) {
            return IoTEndpointServerStatisticsManager.useBandwidthBytes(context) ? DataUtils.convertBytesReadable(bytes) + "/s" : DataUtils.convertBitsReadable(bytes) + "/s";
        }
    }

    /**
     * Swipe interaction to disconnect (left) or remove (right) clients
     */
    public ItemTouchHelper.SimpleCallback SwipeActionCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        // Returns true without reordering anything; drag directions are 0 in the constructor.
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return true;
        }

        // Right is always offered; left is added only for rows canSwipe accepts, so a Receiving
        // client gets LEFT|RIGHT and an Offline one RIGHT only.
        @Override
        public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int swipeFlags = ItemTouchHelper.RIGHT;
            if (canSwipe(recyclerView, viewHolder))
                swipeFlags |= ItemTouchHelper.LEFT;

            return swipeFlags;
        }

        private boolean canSwipe(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // NO_POSITION is checked first so the list lookup never runs for a holder that is not
            // bound to a position.
            return viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION && dataViewListDiffer.getCurrentList().get(viewHolder.getAdapterPosition()).getConnectionStatus().equals(ConnectionStatus.Receiving);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // The client is read before any action, and this final reference is what the undo
            // action restores.
            final ArubaIoTClient clientInstance = dataViewListDiffer.getCurrentList().get(viewHolder.getAdapterPosition());

            // LEFT disconnects, which getSwipeDirs allows only for Receiving clients; every other
            // direction wipes data.
            if (direction == ItemTouchHelper.LEFT) {
                IoTEndpointServerService.getClientDataProcessor().disconnectClient(clientInstance.getIdentifier());
            } else {
                // Removal wipes the client's data from four processors: northbound, IoT connector,
                // ZigBee and serial.
                IoTEndpointServerService.getNorthboundDataProcessor().wipeClientData(clientInstance.getIdentifier());
                IoTEndpointServerService.getIoTConnectorDataProcessor().wipeClientData(clientInstance.getIdentifier());
                IoTEndpointServerService.getZigBeeDataProcessor().wipeClientData(clientInstance.getIdentifier());
                IoTEndpointServerService.getSerialDataProcessor().wipeClientData(clientInstance.getIdentifier());

                // The snackbar is anchored to the swiped row and offers undo while it is shown.
                final Snackbar snackbarUndo = Snackbar.make(viewHolder.itemView, fragmentContext.getString(R.string.dialog_client_remove), Snackbar.LENGTH_LONG);
                // Undo hands the captured client back to the client processor through
                // overrideClient; the null branch dismisses the snackbar instead.
                snackbarUndo.setAction(fragmentContext.getString(R.string.dialoginterface_action_undo), (view) -> {
                    if (clientInstance != null)
                        IoTEndpointServerService.getClientDataProcessor().overrideClient(clientInstance);
                    else
                        snackbarUndo.dismiss();
                });
                snackbarUndo.show();
            }

            // ItemTouchHelper leaves the swiped view translated off screen, and rebinding every
            // row puts it back in place after either action.
            notifyDataSetChanged();
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Draws background color, icon and label behind the row for the current swipe
            // direction: primary with a close icon for disconnect, critical with a delete icon for
            // remove.
            new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    .addSwipeLeftActionIcon(R.drawable.ic_baseline_close_24)
                    .addSwipeLeftBackgroundColor(ContextCompat.getColor(fragmentContext.getContext(), R.color.colorPrimary))
                    .addSwipeLeftLabel(fragmentContext.getString(R.string.dialog_client_swipeinteraction_disconnect))
                    .setSwipeLeftLabelColor(ContextCompat.getColor(fragmentContext.getContext(), R.color.colorPrimaryContrast))
                    .setSwipeLeftActionIconTint(ContextCompat.getColor(fragmentContext.getContext(), R.color.colorPrimaryContrast))
                    .addSwipeRightActionIcon(R.drawable.ic_baseline_delete_forever_24)
                    .addSwipeRightBackgroundColor(ContextCompat.getColor(fragmentContext.getContext(), R.color.colorCritical))
                    .addSwipeRightLabel(fragmentContext.getString(R.string.dialog_client_swipeinteraction_remove))
                    .setSwipeRightLabelColor(ContextCompat.getColor(fragmentContext.getContext(), R.color.colorPrimaryContrast))
                    .setSwipeRightActionIconTint(ContextCompat.getColor(fragmentContext.getContext(), R.color.colorPrimaryContrast))
                    .create()
                    .decorate();

            // super.onChildDraw then moves the row by dX over the drawn decoration; calling it
            // after the decorator keeps the row on top.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    };
}
