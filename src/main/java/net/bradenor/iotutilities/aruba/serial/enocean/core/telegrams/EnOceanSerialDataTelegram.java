/*
 * Holds a received EnOcean radio telegram split into its type byte, data bytes, sender ID and
 * status byte, and serves as the base for telegram classes that decode the data further. The raw
 * array is parsed once in the constructor into final fields, which the copy constructor reuses. It
 * also classifies the type byte as a base telegram or not and maps it to a display string.
 */
package net.bradenor.iotutilities.aruba.serial.enocean.core.telegrams;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.serial.enocean.core.EnOceanSerialDataRadioMessage;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.NorthboundUtils;

public class EnOceanSerialDataTelegram {
    
    /**
     * Type values given as unsigned ints, while the field holds a signed byte, so every comparison
     * casts first; for example, 246 becomes (byte) -10 and only then equals a stored 0xF6.
     */
    public static final int
            TELEGRAM_TYPE_RPS = 246,
            TELEGRAM_TYPE_1BS = 213,
            TELEGRAM_TYPE_4BS = 165,
            TELEGRAM_TYPE_VLD = 210,
            TELEGRAM_TYPE_UTE = 212,
            TELEGRAM_TYPE_ADT = 166,
            TELEGRAM_TYPE_MSC = 209,
            TELEGRAM_TYPE_SIGNAL = 208,
            TELEGRAM_TYPE_SM_REC = 167,
            
            TELEGRAM_TYPE_SEC = 48,
            TELEGRAM_TYPE_SEC_ENCAPS = 49,
            TELEGRAM_TYPE_SEC_MAN = 52,
            
            TELEGRAM_TYPE_SYS_EX = 197,
            
            TELEGRAM_TYPE_SM_LRN_REQ = 198,
            TELEGRAM_TYPE_SM_LRN_ANS = 199;
    
    protected final byte
            telegramType, statusByte;
    
    protected final byte[]
            data;
    
    protected final String
            senderID;
    
    /**
     * Byte 0 is the type, the last byte is the status, the four before it are the sender ID, and
     * everything between is data. For a 10-byte array, data is bytes 1 to 4, sender bytes are 5 to
     * 8 and status is byte 9. The sender ID is written from byte 8 down to byte 5, reversing the
     * received order. A 6-byte array gives empty data; shorter arrays throw.
     */
    public EnOceanSerialDataTelegram(byte[] rawData) {
        this.telegramType = rawData[0];
        this.data = Arrays.copyOfRange(rawData, 1, rawData.length - 5);
        this.senderID = NorthboundUtils.convertByteToHex(new byte[]{rawData[rawData.length - 2], rawData[rawData.length - 3], rawData[rawData.length - 4], rawData[rawData.length - 5]});
        this.statusByte = rawData[rawData.length - 1];
    }
    
    public EnOceanSerialDataTelegram(EnOceanSerialDataRadioMessage radioMessage) {
        this(radioMessage.getPayload());
    }
    
    /**
     * Shares the data array with the original instead of copying it.
     */
    public EnOceanSerialDataTelegram(EnOceanSerialDataTelegram original) {
        this.telegramType = original.telegramType;
        this.data = original.data;
        this.senderID = original.senderID;
        this.statusByte = original.statusByte;
    }
    
    public byte getTelegramType() {
        return telegramType;
    }
    
    /**
     * Check, if the telegram fulfils the specifications of an EnOcean radio telegram.
     * This is done by making sure the telegram is either an RPS (246), 1BS (213), 4BS (165), VLD (210) or UTE (212) telegram.
     *
     * @return True, if the telegram fulfils the requirements of a base radio telegram, else false. See the documentation of the method for more information about this.
     */
    public boolean isBaseTelegram() {
        // Rebuilt on each call from the five type constants cast to byte; contains compares boxed
        // Byte values, so a stored 0xA5 matches the 4BS entry.
        List<Byte>
                baseTelegramPossibilities = DataUtils.asArrayList(new Byte[]{(byte) TELEGRAM_TYPE_RPS, (byte) TELEGRAM_TYPE_1BS, (byte) TELEGRAM_TYPE_4BS, (byte) TELEGRAM_TYPE_VLD, (byte) TELEGRAM_TYPE_UTE});
        
        return baseTelegramPossibilities.contains(telegramType);
    }
    
    public byte[] getData() {
        return data;
    }
    
    public String getSenderID() {
        return senderID;
    }
    
    public byte getStatusByte() {
        return statusByte;
    }
    
    /**
     * A switch on a byte needs byte case labels, so each int constant is cast. Every type constant
     * has its own string, and any other byte gives the unknown label.
     */
    public String getTelegramTypeString(Context context) {
        switch (telegramType) {
            case (byte) TELEGRAM_TYPE_ADT:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_adt);
                
            case (byte) TELEGRAM_TYPE_RPS:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_rps);
                
            case (byte) TELEGRAM_TYPE_1BS:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_1bs);
                
            case (byte) TELEGRAM_TYPE_4BS:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_4bs);
                
            case (byte) TELEGRAM_TYPE_VLD:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_vld);
                
            case (byte) TELEGRAM_TYPE_SM_REC:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_sm_rec);
                
            case (byte) TELEGRAM_TYPE_UTE:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_ute);
                
            case (byte) TELEGRAM_TYPE_MSC:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_msc);
                
            case (byte) TELEGRAM_TYPE_SYS_EX:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_sys_ex);
                
            case (byte) TELEGRAM_TYPE_SEC_MAN:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_sec_man);
                
            case (byte) TELEGRAM_TYPE_SM_LRN_REQ:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_sm_lrn_req);
                
            case (byte) TELEGRAM_TYPE_SM_LRN_ANS:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_sm_lrn_ans);
                
            case (byte) TELEGRAM_TYPE_SIGNAL:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_signal);
                
            case (byte) TELEGRAM_TYPE_SEC_ENCAPS:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_sec_encaps);
                
            case (byte) TELEGRAM_TYPE_SEC:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_sec);
                
            default:
                return context.getString(R.string.activity_serial_data_details_enocean_radio_telegram_telegram_type_unknown);
        }
    }
    
    /**
     * Checks identity first, then exact class, so a subclass instance never equals a base instance
     * with the same bytes; data is compared by content with Arrays.equals.
     */
    @Override
    public boolean equals(Object compare) {
        if (this == compare) return true;
        if (getClass() != compare.getClass()) return false;
        
        EnOceanSerialDataTelegram that = (EnOceanSerialDataTelegram) compare;
        return !(!Objects.equals(telegramType, that.telegramType) || !Arrays.equals(data, that.data) || !Objects.equals(senderID, that.senderID) || !Objects.equals(statusByte, that.statusByte));
    }
}
