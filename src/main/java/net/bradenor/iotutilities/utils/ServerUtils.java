/*
 * Supplies TLS settings for a server-side Netty pipeline, along with small helpers for addresses
 * and connectivity and the callback types for background tasks and downloads. Protocol choice
 * comes from the default SharedPreferences: getEnabledSSLProtocols reads the stored set, falling
 * back to TLSv1.2 alone. getHighestEnabledSSLProtocol picks the greatest entry to create the
 * SSLContext, and requireSSLHandler wraps an engine limited to the whole enabled set in a
 * server-mode SslHandler. Both SSL builders return null instead of throwing. The address helpers
 * expect "host:port" text split at the colon.
 */
package net.bradenor.iotutilities.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.preference.PreferenceManager;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.ssl.SslHandler;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import net.bradenor.iotutilities.R;

public class ServerUtils
{
    public static final String TLS_VERSION_1_1 = "TLSv1.1";
    public static final String TLS_VERSION_1_2 = "TLSv1.2";

    /**
     * The 1.1 and 1.2 lists hold the same fifteen suites in the same order. getAvailableCiphers
     * returns these arrays themselves, so a caller that writes into one changes it for every other
     * caller.
     */
    public static final String [] TLS_VERSION_1_1_CIPHERS =
    {
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_RSA_WITH_AES_128_CBC_SHA",
            "TLS_RSA_WITH_AES_256_CBC_SHA",
            "TLS_EMPTY_RENEGOTIATION_INFO_SCSV"
    };

    public static final String [] TLS_VERSION_1_2_CIPHERS =
    {
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_RSA_WITH_AES_128_CBC_SHA",
            "TLS_RSA_WITH_AES_256_CBC_SHA",
            "TLS_EMPTY_RENEGOTIATION_INFO_SCSV"
    };

    /**
     * Returned for any protocol name other than the two above, including "TLSv1.3".
     */
    public static final String [] TLS_ALL_CIPHERS =
    {
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_PSK_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_ECDHE_PSK_WITH_AES_128_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384",
            "TLS_ECDHE_PSK_WITH_AES_256_CBC_SHA",
            "TLS_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_RSA_WITH_AES_128_CBC_SHA",
            "TLS_RSA_WITH_AES_128_CBC_SHA256",
            "TLS_PSK_WITH_AES_128_CBC_SHA",
            "TLS_RSA_WITH_AES_256_CBC_SHA",
            "TLS_RSA_WITH_AES_256_CBC_SHA256",
            "TLS_PSK_WITH_AES_256_CBC_SHA",
            "SSL_RSA_WITH_3DES_EDE_CBC_SHA",
            "TLS_EMPTY_RENEGOTIATION_INFO_SCSV",
            "TLS_FALLBACK_SCSV"
    };

    // region SSL Protocol functions

    public static Set<String> getSupportedSSLProtocols(Context context)
    {
        // Every protocol the settings offer, taken from an array resource; duplicate entries
        // collapse in the HashSet.
        return new HashSet<>(Arrays.asList(context.getResources().
                getStringArray(R.array.iotendpoint_sslprotocols_entryvalues)));
    }

    public static Set<String> getDefaultSSLProtocols(Context context)
    {
        // A new mutable set on each call, holding TLSv1.2 only.
        return new HashSet<>(Collections.singletonList(TLS_VERSION_1_2));
    }

    public static Set<String> getEnabledSSLProtocols(Context context)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default is used only when the key is absent; a stored empty set is returned as it
        // is. Sets from getStringSet must not be modified by callers, which is why
        // getHighestEnabledSSLProtocol copies this one.
        return sharedPreferences.getStringSet(context.getString(R.string.settings_iotendpoint_sslprotocols_key),
                ServerUtils.getDefaultSSLProtocols(context));
    }

    public static String getHighestEnabledSSLProtocol(Context context)
    {
        List<String> enabledProtocols = new ArrayList<>(getEnabledSSLProtocols(context));
        // Natural string order ranks "TLSv1" < "TLSv1.1" < "TLSv1.2" < "TLSv1.3", so the last
        // entry is the newest; for example, {TLSv1.2, TLSv1.1} yields TLSv1.2. An empty set makes
        // get(-1) throw IndexOutOfBoundsException.
        Collections.sort(enabledProtocols);

        return enabledProtocols.get(enabledProtocols.size() - 1);
    }

    public static String [] getAvailableCiphers(String sslProtocol)
    {
        // A switch on a null String throws NullPointerException.
        switch (sslProtocol)
        {
            case TLS_VERSION_1_1:
                return TLS_VERSION_1_1_CIPHERS;

            case TLS_VERSION_1_2:
                return TLS_VERSION_1_2_CIPHERS;

            default:
                return TLS_ALL_CIPHERS;
        }
    }

    public static SSLContext requireSSLContext(Context context, KeyStore sslKeystore)
    {
        try
        {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The key store is read with a null password. The null trust managers and random
            // source below make the SSLContext use the platform defaults.
            kmf.init(sslKeystore, null);

            String highestEnabledProtocol = getHighestEnabledSSLProtocol(context);
            // The context is created for the highest enabled protocol only; requireSSLHandler then
            // sets the engine to the full enabled set.
            SSLContext sslContext = SSLContext.getInstance(highestEnabledProtocol);
            sslContext.init(kmf.getKeyManagers(), null, null);

            return sslContext;
        }

        catch (Exception e)
        {
            // Any failure, such as an unreadable key store, an empty protocol set or an unknown
            // protocol name, is printed and turned into a null result.
            e.printStackTrace();
            return null;
        }
    }

    public static SslHandler requireSSLHandler(Context context, KeyStore sslKeyStore)
    {
        try
        {
            SSLContext sslContext = requireSSLContext(context, sslKeyStore);
            // A null context from requireSSLContext makes this call throw, which the catch turns
            // into a null handler.
            SSLEngine sslEngine = sslContext.createSSLEngine();
            // setEnabledProtocols throws IllegalArgumentException for a name the engine does not
            // support, which also ends in null.
            sslEngine.setEnabledProtocols(getEnabledSSLProtocols(context).toArray(new String[0]));
            // Server mode with no client certificate required: this side accepts incoming TLS
            // connections.
            sslEngine.setUseClientMode(false);
            sslEngine.setNeedClientAuth(false);

            return new SslHandler(sslEngine);
        }

        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    // endregion

    // region Connectivity

    public static boolean isDeviceOnlineAndConnected(Context context)
    {
        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.
                    CONNECTIVITY_SERVICE);

            // Any exception, such as a SecurityException when the network-state permission is
            // missing, is reported as offline.
            return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.
                    getActiveNetworkInfo().isConnected());
        }

        catch (Exception exception)
        {
            return false;
        }
    }

    // endregion

    // region Networking

    public static String getClientAddress(ChannelHandlerContext context)
    {
        // For an InetSocketAddress this text has the form "hostname/ip:port", or "/ip:port" when
        // the hostname part is empty.
        return context.channel().remoteAddress().toString();
    }

    public static String formatClientIP(String remoteAddress)
    {
        // Slashes are removed and the text is split on ':', so "/host:8080" becomes "host (8080)".
        // Text without a colon throws ArrayIndexOutOfBoundsException.
        remoteAddress = remoteAddress.replace("/", "");
        String [] splitData = remoteAddress.split(":");

        return splitData[0] + " " + "(" + splitData[1] + ")";
    }

    public static String getMainAddress(String formattedAddress)
    {
        // First colon-separated field, e.g. "host" from "host:8080".
        String [] splitAddress = formattedAddress.split(":");
        return splitAddress[0];
    }

    public static String getAddressPort(String formattedAddress)
    {
        String [] splitAddress = formattedAddress.split(":");
        // Second colon-separated field, e.g. "8080" from "host:8080"; throws
        // ArrayIndexOutOfBoundsException when there is no colon.
        return splitAddress[1];
    }

    public static String getClientAddress(String genericAddress)
    {
        // Returns the argument unchanged.
        return genericAddress;
    }

    // endregion

    // region Content download

    public static interface ProgressCallback
    {
        public void onProgressStarted();
        public void onProgressFinished(Object downloadResult);
        public void onProgressException(Exception downloadException);
    }

    /**
     * Routes both outcomes into a single onProgressComplete call, whose flag says whether the
     * object is an exception, so subclasses need to override only that method; the start event
     * does nothing.
     */
    public static class IgnoreExceptionProgressCallback implements ProgressCallback
    {
        @Override
        public void onProgressStarted()
        {

        }

        @Override
        public void onProgressFinished(Object downloadResult)
        {
            onProgressComplete(downloadResult, false);
        }

        @Override
        public void onProgressException(Exception exception)
        {
            onProgressComplete(exception, true);
        }

        // e being an instance of an exception class
        // or instance of Object based class
        public void onProgressComplete(Object e, boolean isException)
        {

        }
    }

    /**
     * Stages of a download. In ResourceUtils.isNewLicenseAvailable, onDownloadFinished reads the
     * first entry of the list as the downloaded text.
     */
    public static interface DownloadCallback
    {
        public void onDownloadStarted();
        public void onDownloadPreparing();
        public void onDownloadConnecting();
        public void onDownloadFailure(Exception exception);
        public void onDownloadProgressed(int percent);
        public void onDownloadFinished(List<String> downloadedResults);
    }

    /**
     * Every event is a no-op, so subclasses override only the events they need.
     */
    public static class SimpleDownloadCallback implements DownloadCallback
    {
        @Override
        public void onDownloadStarted()
        {

        }

        @Override
        public void onDownloadPreparing()
        {

        }

        @Override
        public void onDownloadConnecting()
        {

        }

        @Override
        public void onDownloadFailure(Exception exception)
        {

        }

        @Override
        public void onDownloadProgressed(int percent)
        {

        }

        @Override
        public void onDownloadFinished(List<String> downloadedResults)
        {

        }
    }

    // endregion
}
