/*
 * Keeps the endpoint server's traffic statistics: rolling write and read throughput samples, a
 * running total of received bytes, and start, stop and last-message timestamps. Producers push
 * values through the update and add methods, which post to LiveData so observers are notified.
 * Readers either observe that LiveData or call the getters, which convert the newest sample to
 * bits when the bandwidth-unit preference is not bytes. The throughput lists start with one zero
 * and are capped at 100 entries, so a latest sample exists from construction on. The static
 * helpers do the averaging and uptime arithmetic used alongside these values.
 */
package net.bradenor.iotutilities.aruba.iotendpoint;

import android.content.Context;
import android.icu.util.Calendar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.JavaUtils;

public class IoTEndpointServerStatisticsManager {
    /**
     * Rolling sample histories, oldest first, where the last element is the current value.
     */
    private final MutableLiveData<ArrayList<Long>> globalWriteThroughput;
    private final MutableLiveData<ArrayList<Long>> globalReadThroughput;
    private final MutableLiveData<Long> globalReceivedData;
    /**
     * Backing counter for globalReceivedData, kept as a plain long so additions never unbox the
     * LiveData value. Only the synchronized add and reset methods touch it.
     */
    private long globalReceivedTotal;
    /**
     * Epoch-millisecond timestamps where 0 means not yet set, which calculateServerUptime treats
     * as no uptime.
     */
    private long serverStartedAt;
    private long serverStoppedAt;
    private long lastMessageReceivedAt;

    public IoTEndpointServerStatisticsManager() {
        // Seeding with a single 0 gives the last-index reads in the getters an element before any
        // sample arrives.
        globalWriteThroughput = new MutableLiveData<>(DataUtils.asArrayList(0L));
        globalReadThroughput = new MutableLiveData<>(DataUtils.asArrayList(0L));
        globalReceivedData = new MutableLiveData<>(0L);
        serverStartedAt = 0L;
        serverStoppedAt = 0L;
        lastMessageReceivedAt = 0L;
    }

    public LiveData<ArrayList<Long>> getGlobalWriteLiveData() {
        return globalWriteThroughput;
    }

    public LiveData<ArrayList<Long>> getGlobalReadLiveData() {
        return globalReadThroughput;
    }

    public LiveData<Long> getGlobalTotalLiveData() {
        return globalReceivedData;
    }

    public long getGlobalWrite(Context context) {
        // Stored samples are bytes, so in bit mode the newest is multiplied by 8, e.g. 1500
        // becomes 12000.
        return useBandwidthBytes(context)
                ? globalWriteThroughput.getValue().get(globalWriteThroughput.getValue().size() - 1)
                : globalWriteThroughput.getValue().get(globalWriteThroughput.getValue().size() - 1) * 8;
    }

    public long getGlobalRead(Context context) {
        return useBandwidthBytes(context)
                ? globalReadThroughput.getValue().get(globalReadThroughput.getValue().size() - 1)
                : globalReadThroughput.getValue().get(globalReadThroughput.getValue().size() - 1) * 8;
    }

    /**
     * arrayIndex 0 is the oldest of at most 100 samples, and an out-of-range index throws from
     * ArrayList.get.
     */
    public long getGlobalWrite(Context context, int arrayIndex) {
        return useBandwidthBytes(context)
                ? globalWriteThroughput.getValue().get(arrayIndex)
                : globalWriteThroughput.getValue().get(arrayIndex) * 8;
    }

    public long getGlobalRead(Context context, int arrayIndex) {
        return useBandwidthBytes(context)
                ? globalReadThroughput.getValue().get(arrayIndex)
                : globalReadThroughput.getValue().get(arrayIndex) * 8;
    }

    public long getGlobalTotal() {
        // Falls back to 0 when the LiveData holds null.
        return JavaUtils.requireNonNullElse(globalReceivedData.getValue(), 0L);
    }

    public long getServerStartDate() {
        return serverStartedAt;
    }

    public long getServerStoppedDate() {
        return serverStoppedAt;
    }

    public long getCurrentServerUptime() {
        return calculateServerUptime(serverStartedAt, serverStoppedAt);
    }

    public long getLastMessageReceived() {
        return lastMessageReceivedAt;
    }

    public String getFormattedGlobalWrite(Context context) {
        // On any exception the error is logged and a zero reading in the current unit, "0 B/s" or
        // "0 Bit/s", is returned instead.
        try {
            return (useBandwidthBytes(context)
                    ? DataUtils.convertBytesReadable(globalWriteThroughput.getValue().get(DataUtils.getLastIndex(globalWriteThroughput.getValue())))
                    : DataUtils.convertBitsReadable(globalWriteThroughput.getValue().get(DataUtils.getLastIndex(globalWriteThroughput.getValue())))) + "/s";
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to get global write throughput: " + e.getMessage());
            return (useBandwidthBytes(context) ? "0 B" : "0 Bit") + "/s";
        }
    }

    public String getFormattedGlobalRead(Context context) {
        try {
            return (useBandwidthBytes(context)
                    ? DataUtils.convertBytesReadable(globalReadThroughput.getValue().get(DataUtils.getLastIndex(globalReadThroughput.getValue())))
                    : DataUtils.convertBitsReadable(globalReadThroughput.getValue().get(DataUtils.getLastIndex(globalReadThroughput.getValue())))) + "/s";
        } catch (Exception e) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to get global read throughput: " + e.getMessage());
            return (useBandwidthBytes(context) ? "0 B" : "0 Bit") + "/s";
        }
    }

    public String getFormattedGlobalTotal() {
        return DataUtils.convertBytesReadable(JavaUtils.requireNonNullElse(globalReceivedData.getValue(), 0L));
    }

    public static boolean useBandwidthBytes(Context context) {
        // A missing setting defaults to "unit_bytes", so bytes is the default and any other stored
        // value selects bits.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.settings_general_bandwidthunit_key), "unit_bytes").equalsIgnoreCase("unit_bytes");
    }

    /**
     * Returns the arithmetic mean, the sum divided by the count, e.g. [2, 4, 9] gives 5.0. An
     * empty list yields NaN from the float division 0/0.
     */
    public static float calculateMedian(ArrayList<Long> instance) {
        long sum = 0;

        for (long current :
                instance) {
            sum += current;
        }

        return (float) sum / instance.size();
    }

    public static long calculateAverageRead(long bytesRead, long timeInMs) {
        // Time is cut to whole seconds first, so anything under 1000 ms returns 0. For example,
        // 5000 bytes over 2500 ms divides by 2 and gives 2500.
        if (bytesRead == 0 || timeInMs / 1000 == 0) return 0;
        return bytesRead / (timeInMs / 1000);
    }

    public static long calculateServerUptime(long then, long now) {
        // While the service is online the given stop time is replaced by the current time, so the
        // uptime keeps growing. Otherwise a start or stop of 0 gives 0.
        if (IoTEndpointServerService.instanceAvailableAndOnline()) now = Calendar.getInstance().getTimeInMillis();
        if (then == 0 || now == 0) return 0;
        return now - then;
    }

    public void updateGlobalWrite(long newValue) {
        // The list is changed in place, and the oldest entry is dropped once it exceeds 100.
        // Posting the same instance re-notifies observers on the main thread.
        globalWriteThroughput.getValue().add(newValue);
        if (globalWriteThroughput.getValue().size() > 100) globalWriteThroughput.getValue().remove(0);
        globalWriteThroughput.postValue(globalWriteThroughput.getValue());
    }

    public void updateGlobalRead(long newValue) {
        globalReadThroughput.getValue().add(newValue);
        if (globalReadThroughput.getValue().size() > 100) globalReadThroughput.getValue().remove(0);
        globalReadThroughput.postValue(globalReadThroughput.getValue());
    }

    /**
     * Synchronized with resetGlobalTotal, so concurrent additions and a reset don't interleave on
     * globalReceivedTotal.
     */
    public synchronized void addGlobalTotal(long dataToBeAdded) {
        globalReceivedTotal += dataToBeAdded;
        globalReceivedData.postValue(globalReceivedTotal);
    }

    public synchronized void resetGlobalTotal() {
        globalReceivedTotal = 0L;
        globalReceivedData.postValue(0L);
    }

    public void updateServerUptime(long startedAt, long stoppedAt) {
        // A zero argument leaves that timestamp unchanged, so a start can be recorded without
        // clearing the stop time and vice versa.
        if (startedAt != 0L) serverStartedAt = startedAt;
        if (stoppedAt != 0L) serverStoppedAt = stoppedAt;
    }

    public void updateMessageReceived(long timeInMillis) {
        lastMessageReceivedAt = timeInMillis;
    }
}
