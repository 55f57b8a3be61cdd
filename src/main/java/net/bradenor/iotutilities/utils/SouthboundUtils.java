/*
 * Builds the access-token metadata and the receiver part of southbound messages. getAccessToken
 * takes the client's own token when one exists and otherwise reads the generic token from default
 * shared preferences, with "any" as the default. buildMessageMeta stamps that token with version 1
 * and the given topic. buildMessageReceiver encodes the AP MAC through NorthboundUtils.
 */
package net.bradenor.iotutilities.utils;

import android.content.Context;

import androidx.preference.PreferenceManager;

import fenvarex.ArubaIotSb;
import fenvarex.ArubaIotTypes;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;

public class SouthboundUtils
{
    /**
     * A null client, null credentials or credentials without a token all fall through to the
     * preference lookup.
     */
    public static String getAccessToken(Context context, ArubaIoTClient clientReference){
        // Use the client's access token if it has one, otherwise check settings
        return clientReference != null && clientReference.getCredentials() != null && clientReference.getCredentials().hasAccessToken()
                ? clientReference.getCredentials().getAccessToken()
                : PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any");
    }

    public static ArubaIotTypes.Meta buildMessageMeta(Context context, ArubaIoTClient clientReference, ArubaIotTypes.SbTopic topic){
        return ArubaIotTypes.Meta.newBuilder()
                .setAccessToken(SouthboundUtils.getAccessToken(context, clientReference))
                .setVersion(1L)
                .setSbTopic(topic)
                .build();
    }

    public static ArubaIotSb.Receiver buildMessageReceiver(String apMac){
        return ArubaIotSb.Receiver.newBuilder()
                .setApMac(NorthboundUtils.encodeMacAddress(apMac))
                .build();
    }
}
