/*
 * Constants and path builders shared across the app: request codes, storage paths under the app's
 * external files directory, socket server routes, certificate framing, web and document locations,
 * and permission lists. Path methods that return a directory create it first with mkdirs. Online
 * document URLs are the documentation origin plus the branch chosen in the debug preferences plus
 * a file name, while offline variants return a fixed relative fallback path.
 * fetchThirdPartyLicenses reads an asset index into LicenseHolder objects.
 */
package net.bradenor.iotutilities.resources;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.data.LicenseHolder;

public class InternalResources {
    /**
     * Request codes for started activities; each value differs from the others, so a result can be
     * matched to the request that caused it.
     */
    public static final int INTENTS_REQUEST_BLUETOOTH_ENABLE = 101;
    public static final int INTENTS_IMPORT_CERTIFICATE = 111;
    public static final int INTENTS_EXPORT_CERTIFICATE = 112;
    public static final int INTENTS_EXPORT_BLECONNECTGATT = 113;

    public static final int INTENTS_RESULT_ORIENTATIONCHANGED = 3;

    /**
     * Request codes for notification intents, kept distinct from one another so each notification
     * action can be told apart.
     */
    public static final int INTENTS_REQUEST_NOTIFICATION_ENDPOINT_OPENACTIVITY = 30021;
    public static final int INTENTS_REQUEST_NOTIFICATION_ADVERTISING_OPENACTIVITY = 30022;
    public static final int INTENTS_REQUEST_NOTIFICATION_BLETESTING_OPENACTIVITY = 30023;
    public static final int INTENTS_REQUEST_NOTIFICATION_BLETESTING_RESTARTTESTING = 30024;
    public static final int INTENTS_REQUEST_NOTIFICATION_BLECONNECT_OPENACTIVITY = 30025;
    public static final int INTENTS_REQUEST_NOTIFICATION_ENDPOINT_EXECUTEACTION_PRIMARY = 30031;
    public static final int INTENTS_REQUEST_NOTIFICATION_ENDPOINT_EXECUTEACTION_RESTART = 30035;
    public static final int INTENTS_REQUEST_NOTIFICATION_ENDPOINT_EXECUTEACTION_PAUSE = 30036;
    public static final int INTENTS_REQUEST_NOTIFICATION_ENDPOINT_EXECUTEACTION_RESUME = 30037;
    public static final int INTENTS_REQUEST_NOTIFICATION_ADVERTISING_EXECUTEACTION = 40031;
    public static final int INTENTS_REQUEST_NOTIFICATION_BLETESTING_EXECUTEACTION = 40032;
    public static final int INTENTS_REQUEST_NOTIFICATION_BLECONNECT_EXECUTEACTION = 40033;

    /**
     * Default log line layout; the $TIME$, $TYPE$, $TAG$ and $CONTENT$ tokens are placeholders for
     * each entry's fields.
     */
    public static final String APPLICATIONLOG_DEFAULTPRESET = "[$TIME$ $TYPE$/$TAG$] $CONTENT$";
    /**
     * Creates the templates directory if it is absent, without checking whether mkdirs succeeded,
     * and returns its path with a trailing slash so a file name can be appended directly.
     */
    public static String TEMPLATES_DEFAULTPATH(Context context) {
        new File(context.getExternalFilesDir("") + "/templates/").mkdirs();
        return context.getExternalFilesDir("") + "/templates/";
    };
    /**
     * Same pattern one level deeper: making templates/export also creates templates, and the path
     * comes back with a trailing slash.
     */
    public static String TEMPLATE_DEFAULTOUTPUT(Context context) {
        new File(context.getExternalFilesDir("") + "/templates/export/").mkdirs();
        return context.getExternalFilesDir("") + "/templates/export/";
    };
    /**
     * Unlike the directory helpers, this creates nothing and returns the full certificate file
     * path in the external files root.
     */
    public static String CERTIFICATE_DEFAULTOUTPUT(Context context) { return context.getExternalFilesDir("") + "/" + CERTIFICATE_FILENAME; };
    public static String WEBPAGES_BLUETOOTH_COMPANYIDENTIFIERS_DEFAULTOUTPUT(Context context) { return context.getExternalFilesDir("") + "/BluetoothCompanyIdentifiers.csv"; };

    /**
     * Creates logs without a trailing slash but returns it with one; both refer to the same
     * directory.
     */
    public static String APPLICATIONLOG_DEFAULTOUTPUT(Context context) {
        new File(context.getExternalFilesDir("") + "/logs").mkdirs();
        return context.getExternalFilesDir("") + "/logs/";
    };
    public static String APPLICATIONLOG_CRASHDIRECTORY(Context context) {
        new File(context.getExternalFilesDir("") + "/crashes").mkdirs();
        return context.getExternalFilesDir("") + "/crashes/";
    };
    /**
     * Returns a path ending in the name stem crash with no separator after it, so whatever a
     * caller appends becomes part of that file name inside crashes.
     */
    public static String APPLICATIONLOG_CRASHOUTPUT(Context context) {
        new File(context.getExternalFilesDir("") + "/crashes").mkdirs();
        return context.getExternalFilesDir("") + "/crashes/crash";
    };

    public static String WEBSOCKET_ICONFILE(Context context) { return context.getExternalFilesDir("") + "/"; };

    /**
     * Route names on the socket server, given without leading slashes.
     */
    public static final String SOCKETSERVER_URL_CERTIFICATE = "certificate-download";
    public static final String SOCKETSERVER_URL_DASHBOARD = "dashboard";
    public static final String SOCKETSERVER_URL_TELEMETRY = "wss";
    public static final String SOCKETSERVER_URL_AUTHENTICATION = "auth";

    public static final int CERTIFICATE_KEYSIZE = 2048;
    public static final String CERTIFICATE_FILENAME = "websocket-certificate.crt";
    /**
     * PEM armor lines; the newline after the start marker and the one before the end marker let
     * start marker, base64 body and end marker join into a well-framed certificate.
     */
    public static final String CERTIFICATE_STARTKEY = "-----BEGIN CERTIFICATE-----\n";
    public static final String CERTIFICATE_ENDKEY = "\n-----END CERTIFICATE-----";

    public static final int ANIMATOR_OFFSET_EXPANSIONROTATE = 10;
    public static final int ANIMATOR_DURATION_EXPANSIONROTATE = 190;

    public static final int WEBPAGES_READ_TIMEOUT = 10000;
    public static final int WEBPAGES_CONNECT_TIMEOUT = 15000;
    public static final String WEBPAGES_GITHUB_API_TEMPLATES = "https://api.github.com/repos/sample-vendor/iot-utilities/contents/ConfigTemplates";
    /**
     * Contains a %branch% token that must be replaced before the URL is used.
     */
    public static final String WEBPAGES_GITHUB_API_DOCS_TREE = "https://api.github.com/repos/sample-vendor/iot-utilities/git/trees/%branch%?recursive=1";

    public static final String WEBPAGES_BLUETOOTH_COMPANYIDENTIFIERS = "https://www.bluetooth.com/specifications/assigned-numbers/company-identifiers/";

    public static final String LICENSES_EULA_BASE = "IoT-Utilities_EULA.md";
    public static final String LICENSES_EULA_FALLBACK = "licenses/fallback_end_user_license_agreement_en.md";
    public static final String LICENSES_TERMS_BASE = "IoT-Utilities_Terms_and_Conditions.md";
    public static final String LICENSES_TERMS_FALLBACK = "licenses/fallback_terms_and_conditions_en.md";
    public static final String LICENSES_PRIVACY_BASE = "IoT-Utilities-Privacy-Statement_$LOCALE$.md";



    public static final String FILES_CHANGELOG_BASE = "docs/app-changelog.md";
    public static final String FILES_CHANGELOG_FALLBACK = "documents/fallback_changelog.md";
    public static final String FILES_THIRDPARTYLICENSES_INDEX = "third_party_licenses/third_party_index.csv";

    /**
     * Builds the document base URL as the documentation origin string, then the branch stored
     * under the debug documentation branch preference (default main), then a slash; with branch
     * dev the result is the origin followed by dev/.
     */
    public static String LICENSES_BUILDORIGIN(Context context) {
        return context.getString(R.string.documentation_origin)
                + PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.activity_debug_preferences_documentation_branch_key), "main")
                + "/";
    }

    /**
     * Assigned exactly once in the static block below, because the storage permissions to request
     * depend on the running Android version.
     */
    public static final List<String> PERMISSIONS_STORAGE;
    public static final List<String> PERMISSIONS_LOCATION = Arrays.asList(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION);
    public static final List<String> PERMISSIONS_BLUETOOTH = Arrays.asList(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN);

    static {
        // Below Android 13 (TIRAMISU) the legacy external storage read and write permissions
        // apply; from 13 on only READ_MEDIA_IMAGES is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            PERMISSIONS_STORAGE = Arrays.asList(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            PERMISSIONS_STORAGE = Collections.singletonList(
                    Manifest.permission.READ_MEDIA_IMAGES);
        }
    }

    public static final int PERMISSIONS_REQUEST_MISSING = 1;
    public static final int PERMISSIONS_REQUEST_STORAGE_RUNTIME = 2;

    /**
     * Lower-cases the locale into the fallback file name, so EN gives
     * licenses/fallback_privacy_notice_en.md; locale must not be null.
     */
    public static String LICENSES_PRIVACY_FALLBACK(String locale) {
        return "licenses/fallback_privacy_notice_$locale$.md".replace("$locale$", locale.toLowerCase());
    }

    /**
     * Online upper-cases the locale, so de with branch main gives origin +
     * main/IoT-Utilities-Privacy-Statement_DE.md; offline returns the lower-cased fallback path
     * instead.
     */
    public static String LICENSES_PRIVACY(Context context, boolean isOnline, String locale) {
        if(isOnline) {
            return LICENSES_BUILDORIGIN(context) + LICENSES_PRIVACY_BASE.replace("$LOCALE$", locale.toUpperCase());
        }

        return LICENSES_PRIVACY_FALLBACK(locale);
    }

    public static String LICENSES_EULA(Context context, boolean isOnline) {
        if(isOnline) {
            return LICENSES_BUILDORIGIN(context) + LICENSES_EULA_BASE;
        }

        return LICENSES_EULA_FALLBACK;
    }

    public static String LICENSES_TERMS(Context context, boolean isOnline) {
        if(isOnline) {
            return LICENSES_BUILDORIGIN(context) + LICENSES_TERMS_BASE;
        }

        return LICENSES_TERMS_FALLBACK;
    }

    public static String FILES_CHANGELOG_ONLINE(Context context) {
        return LICENSES_BUILDORIGIN(context) + FILES_CHANGELOG_BASE;
    }

    /**
     * Reads the same branch preference and default as LICENSES_BUILDORIGIN and replaces every
     * occurrence of the placeholder string resource in url; a url without the placeholder comes
     * back unchanged.
     */
    public static String insertBranch(Context context, String url) {
        String branch = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.activity_debug_preferences_documentation_branch_key), "main");
        String branchPlaceholder = context.getString(R.string.documentation_index_redirect_branchplaceholder);
        return url.replace(branchPlaceholder, branch);
    }

    /**
     * Reads the asset index one line at a time and wraps each line, blank ones included, in a
     * LicenseHolder. Any exception is logged and stops reading, so the result holds whatever was
     * read before the failure, possibly nothing, but is never null.
     */
    public static ArrayList<LicenseHolder> fetchThirdPartyLicenses(Context context) {
        ArrayList<LicenseHolder> licenses = new ArrayList<>();

        try {
            InputStream is = context.getAssets().open(InternalResources.FILES_THIRDPARTYLICENSES_INDEX);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;

            while ((line = reader.readLine()) != null) {
                licenses.add(new LicenseHolder(line));
            }

            reader.close();
            is.close();
        } catch (Exception ex) {
            IoTUtilitiesApplication.getInstance().getLogger().error("Fetching third party licenses failed: " + ex.getMessage());
        }

        return licenses;
    }

}
