/*
 * Shows serial data messages in a RecyclerView, with inbound and outbound messages marked by
 * direction, failure and EnOcean content. submitUpdate copies the caller's list and hands the copy
 * to an AsyncListDiffer, which works out the changes against the previous list and notifies the
 * adapter. onBindViewHolder then passes each item to the view holder's loadMessage, which fills
 * one row and sets its click and long-click handlers. The owning fragment is held weakly and used
 * for the guide, for dialogs and for starting activities. showGuide swaps in one demo message,
 * waits briefly, walks the user through that row, and on every exit asks the fragment to refresh
 * its data view.
 */
package net.bradenor.iotutilities.aruba.serial.data;

import android.content.Intent;
import android.icu.util.Calendar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import fenvarex.ArubaIotNbSerialData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.SerialDataDetailsActivity;
import net.bradenor.iotutilities.aruba.core.ArubaIoTMetaData;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialData1BSTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialData4BSTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialDataUniversalTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.devices.EnOceanSerialDevice;
import net.bradenor.iotutilities.aruba.serial.views.ArubaIoTSerialDataMessagesFragment;
import net.bradenor.iotutilities.components.GuideProvider;
import net.bradenor.iotutilities.dialogs.bottomsheet.ModifyEnOceanSerialDeviceDialog;
import net.bradenor.iotutilities.resources.GuideViewChain;
import net.bradenor.iotutilities.resources.GuideViewHolder;
import net.bradenor.iotutilities.utils.AndroidUtils;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class ArubaIoTSerialDataMessageListAdapter extends RecyclerView.Adapter<ArubaIoTSerialDataMessageListAdapter.ArubaIoTSerialDataMessageViewHolder> implements GuideProvider.GuideProviderInterface {

    /**
     * Two messages are the same item when their identifiers match ignoring case, and the same
     * content when equals holds; a same item with changed content is rebound in place instead of
     * being removed and inserted.
     */
    private final AsyncListDiffer<ArubaIoTSerialDataMessage> messageListDiffer = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ArubaIoTSerialDataMessage>() {
        @Override
        public boolean areItemsTheSame(@NonNull ArubaIoTSerialDataMessage oldItem, @NonNull ArubaIoTSerialDataMessage newItem) {
            return oldItem.getIdentifier().equalsIgnoreCase(newItem.getIdentifier());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ArubaIoTSerialDataMessage oldItem, @NonNull ArubaIoTSerialDataMessage newItem) {
            return oldItem.equals(newItem);
        }
    });

    /**
     * Weak so the adapter does not keep the fragment alive; showGuide, removeGuideView and the row
     * handlers call get() directly and rely on the fragment still being reachable.
     */
    private final WeakReference<ArubaIoTSerialDataMessagesFragment> fragmentReference;

    public ArubaIoTSerialDataMessageListAdapter(ArubaIoTSerialDataMessagesFragment fragment) {
        this.fragmentReference = new WeakReference<>(fragment);
    }

    /**
     * AsyncListDiffer expects a submitted list not to be changed afterwards, so a fresh list of
     * newly constructed messages is submitted rather than the caller's list.
     */
    public void submitUpdate(ArrayList<ArubaIoTSerialDataMessage> newCollection) {
        messageListDiffer.submitList(deepCloneManually(newCollection));
    }

    /**
     * Keeps the input order and rebuilds each message through its subclass copy constructor; an
     * element that is neither inbound nor outbound is left out, an empty input gives an empty
     * list, and a null input throws in the for-each.
     */
    public static ArrayList<ArubaIoTSerialDataMessage> deepCloneManually(ArrayList<ArubaIoTSerialDataMessage> existingCollection) {

        ArrayList<ArubaIoTSerialDataMessage> collection = new ArrayList<>();

        for (ArubaIoTSerialDataMessage message : existingCollection) {

            if (message instanceof ArubaIoTInboundSerialDataMessage) {
                collection.add(new ArubaIoTInboundSerialDataMessage((ArubaIoTInboundSerialDataMessage) message));
            } else if (message instanceof ArubaIoTOutboundSerialDataMessage) {
                collection.add(new ArubaIoTOutboundSerialDataMessage((ArubaIoTOutboundSerialDataMessage) message));
            }

        }

        return collection;

    }

    @NonNull
    @Override
    public ArubaIoTSerialDataMessageListAdapter.ArubaIoTSerialDataMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params are resolved.
        return new ArubaIoTSerialDataMessageListAdapter.ArubaIoTSerialDataMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.serialdata_messageitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArubaIoTSerialDataMessageListAdapter.ArubaIoTSerialDataMessageViewHolder holder, int position) {
        // Indexes the differ's current list, the same list getItemCount measures, so position and
        // count always agree.
        holder.loadMessage(this, messageListDiffer.getCurrentList().get(position));
    }

    @Override
    public int getItemCount() {
        return messageListDiffer.getCurrentList().size();
    }

    @Override
    public void showGuide(@Nullable GuideViewChain.ChainListener optionalListener) {
        // Replaces the whole displayed list with a single inbound demo message whose device id
        // ends in 16 random hex characters and whose payload is a fixed seven bytes, so the guide
        // has a known row to point at.
        submitUpdate(DataUtils.asArrayList(new ArubaIoTSerialDataMessage[]{new ArubaIoTInboundSerialDataMessage(
                "192.168.100.19",
                Calendar.getInstance().getTime(),
                ArubaIotNbSerialData.NbSerialData.newBuilder()
                        .setNbDeviceId("DUMMY_USB: " + CryptoUtils.generateRandomString("0123456789abcdef", 16))
                        .setNbSerialPayload(NorthboundUtils.convertHexToByte("ABAB0000FF0505"))
                        .build(),
                new ArubaIoTMetaData(
                        "192.168.100.19",
                        "203.0.113.2",
                        "AA:AA:AA:AA:AA:AA",
                        "Demo AP"
                )
        )}));

        // The 100 ms delay gives the differ and the layout time to place the demo row before it is
        // looked up.
        AndroidUtils.postDelayedOnNullableUIThread(fragmentReference.get().getView(), () -> {

            // Position 0 is the demo row; findViewByPosition returns null if that row has not been
            // laid out yet.
            View view = fragmentReference.get().FragmentRecyclerView.getLayoutManager().findViewByPosition(0);
            // Without a row the guide cannot run, so the listener is told it was dismissed and the
            // demo list is removed.
            if(view == null) {
                if(optionalListener != null) {
                    optionalListener.onDismiss();
                }
                removeGuideView();
                return;
            }

            // Four steps in order: the whole row, then its identifier, hex content and additional
            // content views, all found inside the demo row.
            GuideViewChain.newInstance(
                    view.getContext(),
                    DataUtils.asArrayList(new GuideViewHolder[]{
                            GuideProvider.createGuideViewChainHolder(
                                    view,
                                    R.string.guide_activity_main_serial_data_fragments_messages_messageitem_title,
                                    R.string.guide_activity_main_serial_data_fragments_messages_messageitem_description
                            ),
                            GuideProvider.createGuideViewChainHolder(
                                    view.findViewById(R.id.serialdata_messageitem_identifier),
                                    R.string.guide_activity_main_serial_data_fragments_messages_messageitem_identifierview_title,
                                    R.string.guide_activity_main_serial_data_fragments_messages_messageitem_identifierview_description
                            ),
                            GuideProvider.createGuideViewChainHolder(
                                    view.findViewById(R.id.serialdata_messageitem_content),
                                    R.string.guide_activity_main_serial_data_fragments_messages_messageitem_dataview_title,
                                    R.string.guide_activity_main_serial_data_fragments_messages_messageitem_dataview_description
                            ),
                            GuideProvider.createGuideViewChainHolder(
                                    view.findViewById(R.id.serialdata_messageitem_additionalcontent),
                                    R.string.guide_activity_main_serial_data_fragments_messages_messageitem_extraview_title,
                                    R.string.guide_activity_main_serial_data_fragments_messages_messageitem_extraview_description
                            )
                    }),
                    true
            ).withChainListener(new GuideViewChain.ChainListener() {
                // Both ways out of the chain notify the optional listener first and then take the
                // demo message away.
                @Override
                public void onFinish() {

                    if(optionalListener != null) {
                        optionalListener.onFinish();
                    }

                    removeGuideView();

                }
                @Override
                public void onDismiss() {

                    if(optionalListener != null) {
                        optionalListener.onDismiss();
                    }

                    removeGuideView();

                }
            }).invoke();

        }, 100L);
    }

    /**
     * Called at each end of the guide, whether finished, dismissed or lacking a row, so the demo
     * message does not stay on screen; what replaces it is decided by the fragment's
     * updateDataView.
     */
    private void removeGuideView() {
        fragmentReference.get().updateDataView(null);
    }

    /**
     * Looks up the row's views once per inflated layout; because holders are recycled, loadMessage
     * must reset every icon, tint, visibility and listener that a previous binding may have set.
     */
    static class ArubaIoTSerialDataMessageViewHolder extends RecyclerView.ViewHolder {

        ImageView ItemTypeIconView;
        TextView ItemIdentifierView;
        TextView ItemContentView;
        TextView ItemTypeView;

        TextView ItemAdditionalContentView;

        RelativeLayout ItemErrorView;
        TextView ItemErrorTitleView;
        TextView ItemErrorMessageView;

        public ArubaIoTSerialDataMessageViewHolder(@NonNull View itemView) {
            super(itemView);

            ItemTypeIconView = itemView.findViewById(R.id.serialdata_messageitem_typeicon);

            ItemIdentifierView = itemView.findViewById(R.id.serialdata_messageitem_identifier);
            ItemContentView = itemView.findViewById(R.id.serialdata_messageitem_content);

            ItemTypeView = itemView.findViewById(R.id.serialdata_messageitem_typeview);

            ItemAdditionalContentView = itemView.findViewById(R.id.serialdata_messageitem_additionalcontent);

            ItemErrorView = itemView.findViewById(R.id.serialdata_messageitem_errorview);
            ItemErrorTitleView = itemView.findViewById(R.id.serialdata_messageitem_errorview_title);
            ItemErrorMessageView = itemView.findViewById(R.id.serialdata_messageitem_errorview_message);
        }

        /**
         * Picks the icon from the direction, then shows or hides the error panel, writes the
         * identifier and hex payload, adds EnOcean type and preview text when the message parses,
         * and finally installs the handlers.
         */
        public void loadMessage(ArubaIoTSerialDataMessageListAdapter adapterInstance, ArubaIoTSerialDataMessage message) {

            boolean inbound = (message instanceof ArubaIoTInboundSerialDataMessage);

            if(inbound) {
                ItemTypeIconView.setImageResource(R.drawable.ic_baseline_arrow_forward_24);

                // The checks short-circuit left to right, so byte 4 of the payload is only read
                // after the message has not failed and isEnOceanSerialData accepted it; it is then
                // compared with the ERP1 radio packet type.
                if(!message.hasFailed() && EnOceanSerialDataMessage.isEnOceanSerialData(message) && (message.getPayload()[4] == EnOceanSerialDataMessage.PACKET_TYPE_RADIO_ERP1)) {
                    EnOceanSerialDataRadioMessage radioMessage = new EnOceanSerialDataRadioMessage(message);

                    // Universal, then 1BS, then 4BS teach-in is tested and the first match
                    // replaces the arrow; a radio message matching none keeps the forward arrow.
                    if(EnOceanSerialDataUniversalTeachInTelegram.isInstance(radioMessage)) {
                        ItemTypeIconView.setImageResource(R.drawable.ic_baseline_enocean_teach_in_eep_24dp);
                    } else if(EnOceanSerialData1BSTeachInTelegram.isInstance(radioMessage)) {
                        ItemTypeIconView.setImageResource(R.drawable.ic_baseline_enocean_teach_in_1bs_24dp);
                    } else if(EnOceanSerialData4BSTeachInTelegram.isInstance(radioMessage)) {
                        ItemTypeIconView.setImageResource(R.drawable.ic_baseline_enocean_teach_in_4bs_24dp);
                    }
                }
            } else if(message instanceof ArubaIoTOutboundSerialDataMessage) {
                ItemTypeIconView.setImageResource(R.drawable.ic_baseline_arrow_back_24);
            }

            // Check and highlight failure
            if (message.hasFailed()) {
                // A failed message gets a critical tint on its icon and a visible error panel
                // whose title depends on direction and whose text comes from the stored exception.
                ItemTypeIconView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorCritical));
                ItemErrorView.setVisibility(View.VISIBLE);
                ItemErrorTitleView.setText(inbound ? R.string.fragments_server_serialdata_view_item_error_title_inbound : R.string.fragments_server_serialdata_view_item_error_title_outbound);
                ItemErrorMessageView.setText(message.getFailedException().getFormattedErrorMessage(itemView.getContext()));
            } else {
                // Clears the tint and hides the panel, since a recycled row may still show a
                // previous failure.
                ItemTypeIconView.clearColorFilter();
                ItemErrorView.setVisibility(View.GONE);
            }

            ItemIdentifierView.setText(message.getUSBIdentifier());
            // The raw payload is always shown as hex, even for failed or non-EnOcean messages.
            ItemContentView.setText(NorthboundUtils.convertByteToHex(message.getPayload()));

            // Check if message can be displayed in different way
            if (EnOceanSerialDataMessage.isEnOceanSerialData(message) && !message.hasFailed()) {
                EnOceanSerialDataMessage enOceanMessage = EnOceanSerialDataMessage.instantiateByType(message);

                ItemTypeView.setVisibility(View.VISIBLE);
                ItemTypeView.setText(itemView.getContext().getString(R.string.fragments_server_serialdata_view_item_type, enOceanMessage.getPacketTypeString(itemView.getContext())));

                // Visibility follows providesContentPreview, but the preview text is written
                // either way.
                ItemAdditionalContentView.setVisibility(enOceanMessage.providesContentPreview() ? View.VISIBLE : View.GONE);
                ItemAdditionalContentView.setText(enOceanMessage.getContentPreview(itemView.getContext()));

                // Only inbound radio messages get a long-click action; any other EnOcean message
                // gets null, which removes a listener left by an earlier binding.
                itemView.setOnLongClickListener(inbound && (enOceanMessage instanceof EnOceanSerialDataRadioMessage) ? (v) -> {

                    EnOceanSerialDataRadioMessage enOceanRadioMessage = (EnOceanSerialDataRadioMessage) enOceanMessage;

                    // Universal and 4BS teach-ins open the save-device dialog with their sender ID
                    // and profile; every other radio message, a 1BS teach-in included, opens the
                    // modify dialog prefilled with the sender ID.
                    if (EnOceanSerialDataUniversalTeachInTelegram.isInstance(enOceanRadioMessage)) {
                        EnOceanSerialDataUniversalTeachInTelegram teachInTelegram = new EnOceanSerialDataUniversalTeachInTelegram(enOceanRadioMessage);
                        EnOceanSerialDevice.invokeSaveDeviceDialog(
                                adapterInstance.fragmentReference.get().getActivity(),
                                itemView,
                                teachInTelegram.getSenderID(),
                                teachInTelegram.getProfileIdentifier());
                    } else if (EnOceanSerialData4BSTeachInTelegram.isInstance(enOceanRadioMessage)) {
                        EnOceanSerialData4BSTeachInTelegram teachInTelegram = new EnOceanSerialData4BSTeachInTelegram(enOceanRadioMessage);
                        EnOceanSerialDevice.invokeSaveDeviceDialog(
                                adapterInstance.fragmentReference.get().getActivity(),
                                itemView,
                                teachInTelegram.getSenderID(),
                                teachInTelegram.getProfileIdentifier());
                    } else {
                        new ModifyEnOceanSerialDeviceDialog(
                                enOceanRadioMessage.getRadioTelegram().getSenderID()
                        ).show(adapterInstance.fragmentReference.get().getParentFragmentManager(), "dialogs_create_enocean_device_withmessage");
                    }

                    // Returning true consumes the long press, so the click handler does not also
                    // open the details screen.
                    return true;

                } : null);

            } else {
                ItemAdditionalContentView.setVisibility(View.GONE);
                ItemTypeView.setVisibility(View.GONE);
                // Clears any long-click listener from a previous binding of this recycled row.
                itemView.setOnLongClickListener(null);
            }

            // Every row opens the details screen on tap, whatever its direction or failure state.
            itemView.setOnClickListener(v -> {

                Intent intent = new Intent(itemView.getContext(), SerialDataDetailsActivity.class);
                // Only the message identifier is passed, so the details screen has to find the
                // message by that identifier itself.
                intent.putExtra("IOTUTIL2022_SERIALDATADETAILSACTIVITY_STARTARGS_MESSAGEINSTANCE", message.getIdentifier());

                // The tapped row is given as the shared view for the transition into the details
                // screen.
                AnimationUtils.startActivityWithViewTransition(adapterInstance.fragmentReference.get().getActivity(), intent, itemView);

            });

        }

    }
}
