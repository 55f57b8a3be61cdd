/*
 * Shows one stored ZigBee message, looked up by a key passed in the launching Intent, as a
 * scrolling list of cards. onCreate sets up the toolbar and the RecyclerView with its adapter and
 * layout manager, then hands the key to loadMessage. loadMessage fetches the message from the
 * ZigBee data processor of IoTEndpointServerService and builds cards depending on whether it is
 * outbound or inbound: transport details, instance details with a button that shows the raw
 * message as JSON, the message body, and a decoded ZCL card when the payload is recognised. The
 * finished list is passed to the adapter in a single submitUpdate call, and the toolbar's up arrow
 * acts as back.
 */
package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTInboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTOutboundZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.core.ArubaIoTZigBeeMessage;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLColorControlCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLIdentifyCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLLevelControlCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLOnOffCommand;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLReadAttributesRequest;
import net.bradenor.iotutilities.aruba.zigbee.zcl.ArubaIoTZCLReadAttributesResponse;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.utils.TimeUtils;
import net.bradenor.iotutilities.views.cardviewadapter.ButtonCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterListItem;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterRecyclerViewAdapter;
import net.bradenor.iotutilities.views.custom.WrappedLinearLayoutManager;

public class ZigBeeMessageDetailsActivity extends AppCompatActivity {

    /**
     * Intent extra key under which callers must put the message key; without it the activity
     * closes straight away.
     */
    public static final String STARTARGS_MESSAGEIDENTIFIER = "IOTUTIL2021_ZIGBEEMESSAGEDETAILSACTIVITY_STARTARGS_MESSAGEIDENTIFIER";

    /**
     * Adapter that renders the card list; loadMessage replaces its content through submitUpdate.
     */
    CardViewAdapterRecyclerViewAdapter detailsRecyclerAdapter;
    WrappedLinearLayoutManager detailsRecyclerManager;

    RecyclerView detailsRecyclerView;

    /**
     * The adapter and layout manager are attached before the extra is checked, so loadMessage can
     * submit items as soon as it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zigbee_message_details);

        // Styles the navigation bar from the window's decor view before the toolbar becomes the
        // action bar.
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());
        setSupportActionBar(findViewById(R.id.activity_zigbee_message_details_toolbar));
        getSupportActionBar().setTitle(getString(R.string.activity_zigbee_message_details_title));
        // Shows the up arrow; its press reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        detailsRecyclerView = findViewById(R.id.activity_zigbee_message_details_detailslist);

        detailsRecyclerAdapter = new CardViewAdapterRecyclerViewAdapter();
        detailsRecyclerView.setAdapter(detailsRecyclerAdapter);

        detailsRecyclerManager = new WrappedLinearLayoutManager(this);
        detailsRecyclerView.setLayoutManager(detailsRecyclerManager);

        // A missing message key means there is nothing to show, so the activity finishes instead
        // of calling loadMessage.
        if(getIntent().getStringExtra(STARTARGS_MESSAGEIDENTIFIER) == null){
            finish();
        }
        else {
            loadMessage(getIntent().getStringExtra(STARTARGS_MESSAGEIDENTIFIER));
        }
    }

    /**
     * Builds every card for the message stored under messageKey and submits them together. The
     * instanceof checks choose the branch; a result that is neither outbound nor inbound, null
     * included, matches neither branch, so an empty list is submitted and the screen shows no
     * cards.
     */
    public void loadMessage(String messageKey){
        // The message is obtained through the static accessor on the service rather than passed in
        // the Intent; only the key travels with the Intent.
        ArubaIoTZigBeeMessage requestedMessage = IoTEndpointServerService.getZigBeeDataProcessor().requestMessage(messageKey);

        // Cards are added in display order: transport, instance, message body, then any decoded
        // ZCL card.
        List<CardViewAdapterListItem> listItems = new ArrayList<>();
        if (requestedMessage instanceof ArubaIoTOutboundZigBeeMessage) {
            ArubaIoTOutboundZigBeeMessage outboundZigBeeMessage = (ArubaIoTOutboundZigBeeMessage) requestedMessage;

            // information about Aruba IoT Transport Southbound
            CardViewAdapterListItem outboundZigBeeSection = new CardViewAdapter.Builder()
                    .withHeader(getString(R.string.activity_zigbee_message_details_outbound_zigbee), R.drawable.ic_zigbee_black_24dp)
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_zigbee_client), outboundZigBeeMessage.getClientIP().replace("/", ""), "outbound_zigbee_client")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_zigbee_sensor), outboundZigBeeMessage.getReporterMac(), "outbound_zigbee_sensor")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_zigbee_sendat), TimeUtils.TimeFromLong(outboundZigBeeMessage.getReceivedAt().getTime(), "dd/MM/yyyy HH:mm:ss", "N/A"), "outbound_zigbee_sendat")
                    .build("outbound_zigbee");
            listItems.add(outboundZigBeeSection);

            // information about Aruba IoT Transport Southbound Instance
            CardViewAdapterListItem outboundSection = new CardViewAdapter.Builder()
                    .withHeader(getString(R.string.activity_zigbee_message_details_outbound), R.drawable.ic_baseline_logout_24)
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_apmac), outboundZigBeeMessage.getReporterMac(), "outbound_instance_apmac")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_apradiomac), NorthboundUtils.resolveMacAddress(outboundZigBeeMessage.getOutboundMessage().getRadioMac()), "outbound_instance_apradiomac")
                    .withCheckBoxDataView(getString(R.string.activity_zigbee_message_details_outbound_sent), !outboundZigBeeMessage.hasFailed(), "outbound_instance_sent")
                    .withDataView(new ButtonCardViewAdapterView.Builder()
                            .withTitle(getString(R.string.activity_zigbee_message_details_rawbutton))
                            .withClickListener((view) -> new MaterialAlertDialogBuilder(this)
                                    .setTitle(getString(R.string.activity_zigbee_message_details_rawbutton))
                                    .setMessage(new GsonBuilder().setPrettyPrinting().create().toJson(outboundZigBeeMessage))
                                    .setPositiveButton(getString(R.string.dialoginterface_action_close), null).create().show()
                            ).build("outbound_instance_rawbutton")
                    )
                    .build("outbound_instance");
            listItems.add(outboundSection);

            // information about Aruba IoT Send
            CardViewAdapterListItem messageSection = new CardViewAdapter.Builder()
                    .withHeader(getString(R.string.activity_zigbee_message_details_outbound_send), R.drawable.ic_baseline_send_24)
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_send_mac), NorthboundUtils.resolveMacAddress(outboundZigBeeMessage.getOutboundMessage().getSend().getMac()), "outbound_send_mac")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_send_sourceendpoint), String.valueOf(outboundZigBeeMessage.getOutboundMessage().getSend().getE2Pc().getSourceEndpoint()) , "outbound_send_source_endpoint")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_send_destinationendpoint), String.valueOf(outboundZigBeeMessage.getOutboundMessage().getSend().getE2Pc().getDestination().getEndpoint()) , "outbound_send_destination_endpoint")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_send_profileidentifier), NorthboundUtils.convertZigBeeIdentifierToHex(outboundZigBeeMessage.getOutboundMessage().getSend().getE2Pc().getDestination().getProfileId()), "outbound_send_destination_profileid")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_send_clusteridentifier), NorthboundUtils.convertZigBeeIdentifierToHex(outboundZigBeeMessage.getOutboundMessage().getSend().getE2Pc().getDestination().getClusterId()), "outbound_send_destination_clusterid")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_outbound_send_payload), NorthboundUtils.convertByteToHex(outboundZigBeeMessage.getOutboundMessage().getSend().getPayload()), "outbound_send_destination_payload")
                    .build("outbound_send");
            listItems.add(messageSection);

            // Destination profile and cluster identifiers, together with the payload bytes, are
            // the inputs the ZCL isMessage checks use to recognise the payload.
            int outboundMessageDestinationProfileId = outboundZigBeeMessage.getOutboundMessage().getSend().getE2Pc().getDestination().getProfileId();
            int outboundMessageDestinationClusterId = outboundZigBeeMessage.getOutboundMessage().getSend().getE2Pc().getDestination().getClusterId();
            // The payload is turned into a plain byte array so that the same bytes feed both
            // isMessage and parse.
            byte[] outboundMessagePayload = outboundZigBeeMessage.getOutboundMessage().getSend().getPayload().toByteArray();

            // ZigBee (ZCL) related outbound messages parsed as ZigBee (ZCL) message
            if(ArubaIoTZCLOnOffCommand.isMessage(outboundMessageDestinationProfileId, outboundMessageDestinationClusterId, outboundMessagePayload)){
                listItems.add(ArubaIoTZCLOnOffCommand.parse(outboundMessagePayload).getDetailsView(this));
            }
            else if(ArubaIoTZCLLevelControlCommand.isMessage(outboundMessageDestinationProfileId, outboundMessageDestinationClusterId, outboundMessagePayload)){
                listItems.add(ArubaIoTZCLLevelControlCommand.parse(outboundMessagePayload).getDetailsView(this));
            }
            else if(ArubaIoTZCLColorControlCommand.isMessage(outboundMessageDestinationProfileId, outboundMessageDestinationClusterId, outboundMessagePayload)){
                listItems.add(ArubaIoTZCLColorControlCommand.parse(outboundMessagePayload).getDetailsView(this));
            }
            else if(ArubaIoTZCLIdentifyCommand.isMessage(outboundMessageDestinationProfileId, outboundMessageDestinationClusterId, outboundMessagePayload)){
                listItems.add(ArubaIoTZCLIdentifyCommand.parse(outboundMessagePayload).getDetailsView(this));
            }
            else if(ArubaIoTZCLReadAttributesRequest.isMessage(outboundMessagePayload)){
                listItems.add(ArubaIoTZCLReadAttributesRequest.parse(outboundMessagePayload).getDetailsView(this));
            }
        }
        else if (requestedMessage instanceof ArubaIoTInboundZigBeeMessage) {
            ArubaIoTInboundZigBeeMessage inboundZigBeeMessage = (ArubaIoTInboundZigBeeMessage) requestedMessage;

            // information about Aruba IoT Transport Northbound
            CardViewAdapterListItem inboundZigBeeSection = new CardViewAdapter.Builder()
                    .withHeader(getString(R.string.activity_zigbee_message_details_inbound_zigbee), R.drawable.ic_zigbee_black_24dp)
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_zigbee_client), inboundZigBeeMessage.getClientIP().replace("/", ""), "inbound_zigbee_client")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_zigbee_sensor), inboundZigBeeMessage.getReporterMac(), "inbound_zigbee_reporter")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_zigbee_receivedat), TimeUtils.TimeFromLong(inboundZigBeeMessage.getReceivedAt().getTime(), "dd/MM/yyyy HH:mm:ss", "N/A"), "inbound_zigbee_receivedat")
                    .build("inbound_northbound");
            listItems.add(inboundZigBeeSection);

            // information about Aruba IoT Transport Northbound Instance
            CardViewAdapterListItem inboundSection = new CardViewAdapter.Builder()
                    .withHeader(getString(R.string.activity_zigbee_message_details_inbound), R.drawable.ic_baseline_login_24)
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_apmac), inboundZigBeeMessage.getReporterMac(), "inbound_instance_apmac")
                    .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_apradiomac), NorthboundUtils.resolveMacAddress(inboundZigBeeMessage.getInboundMessage().getRadioMac()), "inbound_instance_apradiomac")
                    .withDataView(new ButtonCardViewAdapterView.Builder()
                            .withTitle(getString(R.string.activity_zigbee_message_details_rawbutton))
                            .withClickListener((view) -> new MaterialAlertDialogBuilder(this)
                                    .setTitle(getString(R.string.activity_zigbee_message_details_rawbutton))
                                    .setMessage(new GsonBuilder().setPrettyPrinting().create().toJson(inboundZigBeeMessage))
                                    .setPositiveButton(getString(R.string.dialoginterface_action_close), null).create().show()
                            ).build("inbound_instance_rawbutton")
                    )
                    .build("inbound_instance");
            listItems.add(inboundSection);

            // information about Aruba IoT Acknowledge
            if(inboundZigBeeMessage.getInboundMessage().hasAck()) {
                CardViewAdapterListItem messageSection = new CardViewAdapter.Builder()
                        .withHeader(getString(R.string.activity_zigbee_message_details_inbound_ack), R.drawable.ic_certificate_status_valid_24dp)
                        .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_ack_reqid), inboundZigBeeMessage.getInboundMessage().getAck().getReqid(), "inbound_ack_reqid")
                        .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_ack_code), inboundZigBeeMessage.getInboundMessage().getAck().getCode().name() + " (" + inboundZigBeeMessage.getInboundMessage().getAck().getCode().getNumber() + ")", "inbound_ack_code")
                        .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_ack_result), inboundZigBeeMessage.getInboundMessage().getAck().getResult().name() + " ("+inboundZigBeeMessage.getInboundMessage().getAck().getResult().getNumber() + ")", "inbound_ack_result")
                        .build("inbound_ack");
                listItems.add(messageSection);
            }

            // information about Aruba IoT Report
            if(inboundZigBeeMessage.getInboundMessage().hasReport()) {
                if(inboundZigBeeMessage.getInboundMessage().getReport().hasE2Pc()) {
                    CardViewAdapterListItem messageSection = new CardViewAdapter.Builder()
                            .withHeader(getString(R.string.activity_zigbee_message_details_inbound_report), R.drawable.ic_message_black_24dp)
                            .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_report_mac), NorthboundUtils.resolveMacAddress(inboundZigBeeMessage.getInboundMessage().getReport().getMac()), "inbound_report_mac")
                            .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_report_sourceendpoint), String.valueOf(inboundZigBeeMessage.getInboundMessage().getReport().getE2Pc().getSourceEndpoint()), "inbound_report_sourceendpoint")
                            .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_report_destinationendpoint), String.valueOf(inboundZigBeeMessage.getInboundMessage().getReport().getE2Pc().getDestination().getEndpoint()), "inbound_report_destinationendpoint")
                            .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_report_profileidentifier), NorthboundUtils.convertZigBeeIdentifierToHex(inboundZigBeeMessage.getInboundMessage().getReport().getE2Pc().getDestination().getProfileId()), "inbound_report_profileidentifier")
                            .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_report_clusteridentifier), NorthboundUtils.convertZigBeeIdentifierToHex(inboundZigBeeMessage.getInboundMessage().getReport().getE2Pc().getDestination().getClusterId()), "inbound_report_clusteridentifier")
                            .withAdvancedDataView(this, getString(R.string.activity_zigbee_message_details_inbound_report_payload), NorthboundUtils.convertByteToHex(inboundZigBeeMessage.getInboundMessage().getReport().getPayload()), "inbound_report_payload")
                            .build("inbound_report");
                    listItems.add(messageSection);

                    // The payload is checked as a byte array, but the response object is then
                    // built from the whole inbound message rather than from those bytes.
                    if(ArubaIoTZCLReadAttributesResponse.isMessage(inboundZigBeeMessage.getInboundMessage().getReport().getPayload().toByteArray())){
                        ArubaIoTZCLReadAttributesResponse readAttributesResponse = new ArubaIoTZCLReadAttributesResponse(inboundZigBeeMessage);

                        // The decoded read-attributes card is added after the report card, so it
                        // appears below the raw report.
                        listItems.add(readAttributesResponse.getDetailsView(this));
                    }
                }
            }
        }

        // Every card is built before the list is handed over, so the adapter receives the complete
        // list in one update.
        detailsRecyclerAdapter.submitUpdate(listItems);
    }

    /**
     * Handles the toolbar's up arrow, which setDisplayHomeAsUpEnabled turned on in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home: {
                // Going up behaves exactly like the back key, returning to whichever screen
                // launched this one.
                onBackPressed();
                // Returning true marks the home item as handled.
                return true;
            }
        }

        // Any other menu item is reported as unhandled, without being passed on to the superclass.
        return false;
    }
}
