package net.bradenor.iotutilities.bluetooth.generic;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.NorthboundUtils;
import net.bradenor.iotutilities.views.cardviewadapter.CardViewAdapter;

import fenvarex.ArubaIotNbTelemetry;

/**
 * Eddystone URL package: a URL scheme prefix code followed by the encoded rest of the URL.
 */
public class EddyStoneURLAdvertisingPackage extends AdvertisingPackage {

    /**
     * URL scheme prefixes of the Eddystone-URL frame, keyed by their code.
     */
    public static final Map<Integer, String> URLPrefixes;

    static {
        Map<Integer, String> prefixes = new HashMap<>();
        prefixes.put(0, "http://www.");
        prefixes.put(1, "https://www.");
        prefixes.put(2, "http://");
        prefixes.put(3, "https://");
        URLPrefixes = Collections.unmodifiableMap(prefixes);
    }

    public String URL = "";

    public EddyStoneURLAdvertisingPackage(ArubaIotNbTelemetry.EddyURL data) {
        try {
            URL = NorthboundUtils.resolveEddyStoneURL(data);
        } catch (Exception e) {
            URL = "";
        }
    }

    @Override
    public CardViewAdapter generateLayout(Context buildContext, String buildPrefix) {
        return new CardViewAdapter.Builder()
                .withHeader(URL.isEmpty() ? buildPrefix : URL, R.drawable.ic_baseline_link_24)
                .build(buildPrefix + "_eddystone_url");
    }
}
