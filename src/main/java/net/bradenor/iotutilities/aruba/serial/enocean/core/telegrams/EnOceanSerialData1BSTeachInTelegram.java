/*
 * Represents a 1BS teach-in telegram, which carries no decoded fields. It relies on the base class
 * for parsing and equality and only adds type detection and a summary card.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams;

import android.app.Activity;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

public class EnOceanSerialData1BSTeachInTelegram extends EnOceanSerialDataTelegram {
    
    public EnOceanSerialData1BSTeachInTelegram(byte[] rawData) {
        super(rawData);
    }
    
    public EnOceanSerialData1BSTeachInTelegram(EnOceanSerialDataRadioMessage radioMessage) {
        this(radioMessage.getPayload());
    }
    
    public EnOceanSerialData1BSTeachInTelegram(EnOceanSerialData1BSTeachInTelegram original) {
        super(original);
    }
    
    /**
     * Counts as 1BS teach-in when the type byte is 0xD5 and bit 3 of the first data byte is clear;
     * for example, a first byte of 0x08 fails and 0x00 passes. An empty data array returns false
     * before any indexing.
     */
    public static boolean isInstance(EnOceanSerialDataRadioMessage radioMessage) {
        return radioMessage.getRadioTelegram().getTelegramType() == (byte) 0xD5 /* 213 */ && radioMessage.getRadioTelegram().getData().length > 0 && (((radioMessage.getRadioTelegram().getData()[0] >> 3) & 0x01) == 0);
    }
    
    /**
     * Builds a card with a header and a single placeholder row.
     */
    public CardViewAdapter buildValueSummary(Activity buildContext) {
        return new CardViewAdapter.Builder()
                .withHeader(buildContext.getString(R.string.activity_serial_data_details_enocean_1bs_teach_in_title), R.drawable.ic_baseline_enocean_teach_in_1bs_24dp)
                .withSimpleDataView(buildContext.getString(R.string.activity_serial_data_details_enocean_1bs_teach_in_no_content_description), null, "enocean_1bs_teach_in_no_content")
                .build("enocean_1bs_teach_in");
    }
    
    /**
     * Adds no fields, so equality is the base comparison, which also requires the same class.
     */
    @Override
    public boolean equals(Object compare) {
        return super.equals(compare);
    }
}
