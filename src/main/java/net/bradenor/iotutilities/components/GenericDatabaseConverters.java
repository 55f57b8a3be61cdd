/*
 * Room type converters that store a protobuf ByteString as a hex string column and turn the hex
 * back into bytes. Null passes through as null in both directions.
 */
package net.bradenor.iotutilities.components;

import androidx.room.TypeConverter;

import com.google.protobuf.ByteString;

import net.bradenor.iotutilities.utils.NorthboundUtils;

@SuppressWarnings("unused")
public class GenericDatabaseConverters {

    @TypeConverter
    public static String decodeByteString(ByteString value){
        return (value != null)? NorthboundUtils.convertByteToHex(value):null;
    }

    @TypeConverter
    public static ByteString encodeByteString(String value){
        return (value != null)? NorthboundUtils.convertHexToByte(value):null;
    }

}
