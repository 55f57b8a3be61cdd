/*
 * Bluetooth helpers. One downloads the published company-identifier table and stores it in a local
 * file; the rest read fields from raw advertisement bytes. The download runs on its own thread and
 * reports start, finish or failure through the optional ServerUtils.ProgressCallback from that
 * thread, not the UI thread. The byte helpers keep no state: getAdvertisingFlags builds on
 * getManufacturerSpecificData, and getMacAddressTypeString builds on resolveMacAddressType.
 */
package net.bradenor.iotutilities.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.resources.InternalResources;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class BluetoothUtils {

    public static void updateCompanyIdentifiers(@NonNull Context context, @Nullable ServerUtils.ProgressCallback callback) {
        (new Thread(() -> {
            try {
                List<String> identifiers = new ArrayList<>();

                if (callback != null)
                    callback.onProgressStarted();

                Document document = Jsoup.connect("https://www.bluetooth.com/specifications/assigned-numbers/company-identifiers/").get();
                // Depends on the page layout: the element with id table_2, its first tbody and
                // that body's rows. If the id is missing, getElementById returns null and the
                // resulting exception reaches the outer catch, so nothing is saved.
                Elements rows = document.getElementById("table_2").select("tbody").get(0).select(":not(thead) tr");

                for (int i = 0; i < rows.size(); i++) {
                    StringBuilder identifierBuilder = new StringBuilder();
                    Elements elements = rows.get(i).select("td");

                    // Quotes the first three cells and follows each with a comma, then drops the
                    // last comma. For example, cells A, B, C give "A","B","C". A row with fewer
                    // than three cells throws and aborts the whole update.
                    for (int j = 0; j < 3; j++)
                        identifierBuilder.append("\"").append(elements.get(j).text()).append("\",");
                    identifierBuilder.deleteCharAt(identifierBuilder.length() - 1);

                    identifiers.add(identifierBuilder.toString());
                }

                // The update time is stored before the file is written, so it is saved even if the
                // write fails.
                long updateTimestamp = Calendar.getInstance().getTimeInMillis();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(context.getString(R.string.settings_general_updateidentifiers_lastupdate_key), updateTimestamp).apply();

                // Update saved timestamp
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();

                editor.putLong(context.getString(R.string.settings_general_updateidentifiers_lastupdate_key), updateTimestamp);
                editor.apply();

                // Write identifiers to the output file
                try {
                    File file = new File(InternalResources.WEBPAGES_BLUETOOTH_COMPANYIDENTIFIERS_DEFAULTOUTPUT(context));
                    FileOutputStream outputStream = new FileOutputStream(file);

                    StringBuilder contentBuilder = new StringBuilder();

                    for (String identifier : identifiers)
                        contentBuilder.append(identifier).append("\n");

                    // Writes one quoted row per line, each ending in a newline. Opening a
                    // FileOutputStream without append replaces any earlier file content.
                    outputStream.write(contentBuilder.toString().getBytes());
                    outputStream.close();
                } catch (Exception exception) {
                    // A write failure is reported here, yet onProgressFinished below still runs
                    // with the parsed list, so a callback may receive both.
                    if (callback != null)
                        callback.onProgressException(exception);
                }

                if (callback != null) callback.onProgressFinished(identifiers);
            } catch (Exception exception) {
                exception.printStackTrace();

                if (callback != null) callback.onProgressException(exception);
            }
        })).start();
    }

    public static byte[] getManufacturerSpecificData(byte[] bytes) {
        // Returns everything after the first byte equal to 0xFF anywhere in the array, or null if
        // there is none. For example, {0x02, 0xFF, 0x4C, 0x00} gives {0x4C, 0x00}, and a trailing
        // 0xFF gives an empty array.
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == (byte) 0xFF) {
                byte[] data = new byte[bytes.length - i - 1];
                System.arraycopy(bytes, i + 1, data, 0, bytes.length - i - 1);
                return data;
            }
        }
        return null;
    }

    public static byte getAdvertisingFlags(byte[] bytes) {
        byte[] data = getManufacturerSpecificData(bytes);

        // For example, manufacturer data {0x4C, 0x05} returns 0x05, the byte at index 1. A result
        // of 0 looks the same as real zero flags.
        if (data != null && data.length > 1) {
            // Requires at least two bytes after the marker. Shorter data yields no flags.
            return data[1];
        } else
            return (byte) 0x0;
    }

    public static String resolveMacAddressType(byte[] bytes) {
        // Only the last byte is read, and an empty array throws. The byte is sign-extended to int,
        // but masking with 1 still yields its bits. For example, 0xC3 is -61, and both -61 >> 7
        // and -61 >> 6 are -1, so the result is "11".
        int origin = bytes[bytes.length - 1];

        int firstBit = origin >> 7 & 1;
        // Reads bit 6, the second most significant bit of the last byte.
        int secondBit = origin >> 6 & 1;

        return String.valueOf(firstBit) + String.valueOf(secondBit);
    }

    public static String getMacAddressTypeString(byte[] bytes, boolean shortened) {
        String type = resolveMacAddressType(bytes);

        // Two bits allow only four codes, so the default case is reached only by "10". For
        // example, a last byte of 0x43 gives "01", Resolvable.
        switch (type) {
            case "01":
                return shortened ? "Resolvable" : "Private (Resolvable)";
            case "00":
                return shortened ? "Private" : "Private (Non-Resolvable)";
            case "11":
                return shortened ? "Static" : "Random (Static)";
            default:
                return shortened ? "Public" : "Public (Static)";
        }
    }

    public static boolean checkDeviceFlag(byte origin, int bitPosition) {
        // bitPosition 0 is the least significant bit. Because the byte is sign-extended, a
        // negative byte reads 1 at positions 8 and up; for example, 0x80 returns true for both
        // position 7 and position 8.
        int bit = (origin >> bitPosition) & 1;

        return bit == 1;
    }

}
