/*
 * Parses a radio-type EnOcean serial message. After the parent constructor has run, a telegram
 * object is built from this message, and four fields are read at fixed offsets from
 * getOptionalPayload(): sub-telegram count, destination ID, RSSI and security level. compareBody
 * adds these fields to the parent's equality check. getContentPreview gives a one-line summary for
 * lists. constructDetailsView appends cards to the parent's list: a raw telegram card, and at most
 * one teach-in card. The raw card's button lets the user pick an equipment profile, then puts that
 * profile's interpretation into the same list and hands the list back to the activity.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.core;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.SerialDataDetailsActivity;
import net.bradenor.iotutilities.aruba.serial.core.ArubaIoTSerialDataMessage;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialData1BSTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialData4BSTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialDataTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams.EnOceanSerialDataUniversalTeachInTelegram;
import net.bradenor.iotutilities.aruba.serial.enocean.profiles.EnOceanSerialProfileInterpreter;
import net.bradenor.iotutilities.dialogs.main.SelectEnOceanSerialProfileDialog;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.ButtonCardViewAdapterView;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;
import net.bradenor.iotutilities.views.cardviewadapter.PlaceHolderCardViewAdapterView;

public class EnOceanSerialDataRadioMessage extends EnOceanSerialDataMessage {

    /**
     * Built from this whole message in the byte constructor. The copy constructor reuses the same
     * reference rather than building a new one.
     */
    protected final EnOceanSerialDataTelegram radioTelegram;
    protected final int subTelNum;
    protected final String destinationID;
    protected final int rssi; //We only store the raw RSSI value here, getRSSI() returns the negative value of it
    /**
     * Kept as a signed byte. getSecurityLevelString treats 0x00 as unencrypted and shows any other
     * value as an unsigned number.
     */
    protected final byte securityLevel;

    /**
     * The optional payload must hold at least 7 bytes, because indices 0 to 6 are read directly. A
     * shorter one throws ArrayIndexOutOfBoundsException.
     */
    public EnOceanSerialDataRadioMessage(byte[] raw) {
        super(raw);

        //Construct the actual radio telegram
        radioTelegram = new EnOceanSerialDataTelegram(this);

        //Construct radio telegram params
        subTelNum = Byte.toUnsignedInt(getOptionalPayload()[0]);
        // Takes optional-payload bytes 1 to 4, since the end index of copyOfRange is exclusive,
        // and renders them as hex.
        destinationID = NorthboundUtils.convertByteToHex(Arrays.copyOfRange(getOptionalPayload(), 1, 5));
        // Read unsigned so that high values stay positive. For example, byte 0x4A gives 74 here,
        // and getRSSI then yields -74.
        rssi = Byte.toUnsignedInt(getOptionalPayload()[5]);
        // Byte 6 is stored as is. It is only made unsigned when it is formatted for display.
        securityLevel = getOptionalPayload()[6];
    }

    /**
     * Treats the Aruba message's payload as the complete EnOcean frame and parses it exactly as
     * the byte constructor does.
     */
    public EnOceanSerialDataRadioMessage(ArubaIoTSerialDataMessage msg) {
        this(msg.getPayload());
    }

    /**
     * Copies every parsed field without re-reading any bytes. The telegram object is shared
     * between original and copy.
     */
    public EnOceanSerialDataRadioMessage(EnOceanSerialDataRadioMessage msg) {
        super(msg);
        radioTelegram = msg.radioTelegram;
        subTelNum = msg.subTelNum;
        destinationID = msg.destinationID;
        rssi = msg.rssi;
        securityLevel = msg.securityLevel;
    }

    public EnOceanSerialDataTelegram getRadioTelegram() {
        return radioTelegram;
    }

    public int getSubTelNum() {
        return subTelNum;
    }

    public String getDestinationID() {
        return destinationID;
    }

    public int getRawRSSI() {
        return rssi;
    }

    public int getRSSI() {
        return -rssi;
    }

    public byte getSecurityLevel() {
        return securityLevel;
    }

    /**
     * The cast assumes msg is also a radio message; any other subclass would throw
     * ClassCastException. The primitives are boxed by Objects.equals and compared by value, and
     * the telegram is compared through its own equals.
     */
    @Override
    protected boolean compareBody(EnOceanSerialDataMessage msg) {
        //Cast to the right format
        EnOceanSerialDataRadioMessage compare = (EnOceanSerialDataRadioMessage) msg;

        //Then compare all properties, starting with the properties of the parent(s)
        return super.compareBody(msg) && Objects.equals(this.radioTelegram, compare.radioTelegram) &&
                Objects.equals(this.subTelNum, compare.subTelNum) && Objects.equals(this.destinationID, compare.destinationID) &&
                Objects.equals(this.rssi, compare.rssi) && Objects.equals(this.securityLevel, compare.securityLevel);
    }

    /**
     * A zero level selects the unencrypted label. Any other level is put into the encrypted label
     * as an unsigned number; for example, (byte)0x83 is shown as 131.
     */
    public String getSecurityLevelString(Context context) {
        if(securityLevel == (byte)0x00) {
            return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_security_level_unencrypted);
        } else {
            return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_security_level_encrypted, Byte.toUnsignedInt(securityLevel));
        }
    }

    @Override
    public boolean providesContentPreview() {
        return true;
    }

    /**
     * The preview shows the sender ID followed, in parentheses, by the result of
     * NorthboundUtils.reverseSenderID on it, then the telegram type label.
     */
    @Override
    public String getContentPreview(Context context) {
        return context.getString(R.string.fragments_server_serialdata_view_item_sender_id, radioTelegram.getSenderID() + " (" +
                NorthboundUtils.reverseSenderID(radioTelegram.getSenderID()) + ")", getRadioTelegram().getTelegramTypeString(context));
    }

    /**
     * The parent's cards come first. Next comes one raw telegram card, which also lists the
     * sub-telegram count, destination ID, negated RSSI and security level. At most one teach-in
     * card follows.
     */
    @Override
    public ArrayList<CardViewAdapter> constructDetailsView(Activity context) {
        //We construct the adapter items via our parent
        ArrayList<CardViewAdapter> ret = super.constructDetailsView(context);

        //Then we add a generic ("raw") representation of the Radio Telegram itself, which should work regardless of its type
        ret.add(new CardViewAdapter.Builder().withHeader(context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_title), R.drawable.ic_message_black_24dp)
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type), getRadioTelegram().getTelegramTypeString(context) + " (" + NorthboundUtils.convertByteToHex(new byte[]{radioTelegram.getTelegramType()}) + ")", "enocean_radio_telegram_type")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_sender_id), getRadioTelegram().getSenderID(), "enocean_radio_telegram_sender_id")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_status_byte), NorthboundUtils.convertByteToHex(new byte[]{getRadioTelegram().getStatusByte()}), "enocean_radio_telegram_status_byte")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_payload), NorthboundUtils.convertByteToHex(getRadioTelegram().getData()), "enocean_radio_telegram_payload")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_sub_tel_num), String.valueOf(subTelNum), "enocean_radio_telegram_subtelnum")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_destination_id), destinationID, "enocean_radio_telegram_destination_id")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_rssi), String.valueOf(getRSSI()), "enocean_radio_telegram_rssi")
                .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_security_level), getSecurityLevelString(context), "enocean_radio_telegram_security_level")
                .withDataView(new PlaceHolderCardViewAdapterView("enocean_universal_teach_in_button_spacer", 10))
                .withDataView(new ButtonCardViewAdapterView.Builder()
                        .withTitle(context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_parse_button))
                        .withSmallIcon(R.drawable.ic_baseline_devices_other_24dp)
                        .withClickListener(v -> {
                            // Clicks do nothing unless the hosting activity is a
                            // SerialDataDetailsActivity. Its fragment manager is needed for the
                            // dialog, and its overwriteDetails is needed to redraw.
                            if(context instanceof SerialDataDetailsActivity) {
                                // Drops a profile card left by an earlier click, so that choosing
                                // another profile replaces the result instead of stacking cards.
                                // Only the first card with that instance ID is removed.
                                if(ret.stream().anyMatch(card -> card.getInstanceID().equalsIgnoreCase("enocean_equipment_profile"))) {
                                    CardViewAdapter oldCard = null;
                                    for (CardViewAdapter cardViewAdapter : ret) {
                                        if(cardViewAdapter.getInstanceID().equalsIgnoreCase("enocean_equipment_profile")) {
                                            oldCard = cardViewAdapter;
                                            break;
                                        }
                                    }
                                    if(oldCard != null) {
                                        ret.remove(oldCard);
                                    }
                                }

                                // This callback runs later, when the user picks a profile. It
                                // mutates ret, the same list this method returned, so the new card
                                // lands in the list the activity already shows.
                                SelectEnOceanSerialProfileDialog.newInstance(((SerialDataDetailsActivity) context).getSupportFragmentManager(), profile -> {
                                    //Interpret the message and add a CardView for the result of the interpretation
                                    EnOceanSerialProfileInterpreter interpreter = profile.instantiateInterpreter(null);
                                    // The message must be interpreted before buildValueSummary is
                                    // called below, so that the summary has values to show.
                                    interpreter.interpret(this);
                                    // The profile card is appended last, after any teach-in card.
                                    // Its instance ID matches the one searched for above, which is
                                    // what lets a later click remove it.
                                    ret.add(new CardViewAdapter.Builder()
                                            .withHeader(context.getString(R.string.activity_serial_data_details_enocean_equipment_profile_title), R.drawable.ic_baseline_devices_other_24dp)
                                            .withAdvancedDataView(context, context.getString(R.string.activity_serial_data_details_enocean_equipment_profile_identifier), profile.getIdentifier(), "enocean_equipment_profile_identifier")
                                            .withDataViews(interpreter.buildValueSummary(context))
                                            .build("enocean_equipment_profile"));

                                    ((SerialDataDetailsActivity) context).overwriteDetails(ret);
                                });
                            }
                        })
                        .build("enocean_radio_telegram_parse_button"))
                .build("enocean_radio_telegram"));

        //If our Telegram is an EnOcean Universal Teach-In,
        //we can interpret the payload further to show additional information.
        if (EnOceanSerialDataUniversalTeachInTelegram.isInstance(this)) {
            ret.add(new EnOceanSerialDataUniversalTeachInTelegram(this).buildValueSummary(context));
        }

        //Same goes for EnOcean 1-Byte Teach-In
        else if (EnOceanSerialData1BSTeachInTelegram.isInstance(this)) {
            ret.add(new EnOceanSerialData1BSTeachInTelegram(this).buildValueSummary(context));
        }

        //...and EnOcean 4-Byte Teach-In
        else if (EnOceanSerialData4BSTeachInTelegram.isInstance(this)) {
            ret.add(new EnOceanSerialData4BSTeachInTelegram(this).buildValueSummary(context));
        }
        // Returns the list that the button callback may later modify and pass back to the
        // activity.
        return ret;
    }
}
