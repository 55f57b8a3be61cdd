package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.data.ArubaIoTInboundSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataMessage;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapterRecyclerViewAdapter;

/**
 * Shows the detail cards of one stored serial data message, looked up by its identifier.
 */
public class SerialDataDetailsActivity extends AppCompatActivity {

    public static final String STARTARGS_MESSAGEINSTANCE = "IOTUTIL2022_SERIALDATADETAILSACTIVITY_STARTARGS_MESSAGEINSTANCE";

    CardViewAdapterRecyclerViewAdapter detailsRecyclerAdapter;
    RecyclerView detailsRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_serial_data_details);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.activity_serial_data_details_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        detailsRecyclerView = findViewById(R.id.activity_serial_data_details_detailslist);
        detailsRecyclerAdapter = new CardViewAdapterRecyclerViewAdapter();
        detailsRecyclerView.setAdapter(detailsRecyclerAdapter);
        detailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        String messageIdentifier = getIntent().getStringExtra(STARTARGS_MESSAGEINSTANCE);
        if (messageIdentifier == null) {
            finish();
        } else {
            loadMessage(messageIdentifier);
        }
    }

    /**
     * Builds the cards of the message: the EnOcean cards of an intact ESP3 frame, otherwise the
     * raw payload and the failure reason.
     */
    public void loadMessage(String messageIdentifier) {
        ArubaIoTSerialDataMessage message = IoTEndpointServerService.getSerialDataProcessor()
                .requestMessage(candidate -> candidate.getIdentifier().equals(messageIdentifier));

        ArrayList<CardViewAdapter> details = new ArrayList<>();

        if (message != null) {
            if (EnOceanSerialDataMessage.isEnOceanSerialData(message) && !message.hasFailed()) {
                details = EnOceanSerialDataMessage.instantiateByType(message).constructDetailsView(this);
            } else {
                boolean inbound = message instanceof ArubaIoTInboundSerialDataMessage;
                CardViewAdapter.Builder rawCard = new CardViewAdapter.Builder()
                        .withHeader(getString(inbound ? R.string.fragments_server_serialdata_view_item_error_title_inbound : R.string.fragments_server_serialdata_view_item_error_title_outbound),
                                R.drawable.ic_message_black_24dp)
                        .withAdvancedDataView(this, getString(R.string.activity_serial_data_details_enocean_generic_payload),
                                NorthboundUtils.convertByteToHex(message.getPayload()), "serial_data_raw_payload");

                if (message.hasFailed()) {
                    rawCard.withAdvancedDataView(this, getString(R.string.activity_serial_data_details_error),
                            message.getFailedException().getFormattedErrorMessage(this), "serial_data_raw_error");
                }

                details.add(rawCard.build("serial_data_raw"));
            }
        }

        detailsRecyclerAdapter.submitUpdate(details);
    }

    /**
     * Replaces the shown cards, e.g. after a card was added by parsing the message as a profile.
     */
    public void overwriteDetails(ArrayList<CardViewAdapter> details) {
        runOnUiThread(() -> detailsRecyclerAdapter.submitUpdate(new ArrayList<>(details)));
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
