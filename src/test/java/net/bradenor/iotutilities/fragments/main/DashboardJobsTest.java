package net.bradenor.iotutilities.fragments.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.CertificateInfoActivity;
import net.bradenor.iotutilities.activities.MainActivity;
import net.bradenor.iotutilities.activities.ServerStatisticsActivity;
import net.bradenor.iotutilities.aruba.views.IoTClientsFragment;
import net.bradenor.iotutilities.aruba.zigbee.fragments.main.ArubaIoTZigBeeFragment;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

/** The dashboard's certificate, values, stat and traffic cards (the server card: EndpointJobsTest). */
@RunWith(HostTestRunner.class)
public class DashboardJobsTest {

    @Test
    public void certificateCardExportsAndImportsAndTheOtherCardsOpenTheirTargets() throws Exception {
        ActivityController<MainActivity> main = AppDriver.startAfterOnboarding();
        MainActivity activity = main.get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(InternalResources.PERMISSIONS_STORAGE.toArray(new String[0]));
        View certificateCard = activity.findViewById(R.id.activity_main_fragments_dashboard_maincards_certificateinstance);

        // A tap opens the certificate's details.
        AppDriver.click(certificateCard, "certificate card");
        assertEquals(CertificateInfoActivity.class.getName(), AppDriver.nextStartedActivity(activity).getComponent().getClassName());

        // Export: the sheet's action asks for a file; the certificate is written there as PEM.
        ShadowActivity.IntentForResult pick = sheetAction(activity, certificateCard, R.string.dialog_managecert_action_export);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://documents/websocket-certificate.crt");
        ByteArrayOutputStream exported = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(picked, exported);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        AppDriver.idle();
        X509Certificate stored = CertificateUtils.loadSSLCertificate(CryptoUtils.KeyStore_CertificateKey);
        assertTrue(exported.toString().startsWith("-----BEGIN CERTIFICATE-----"));
        assertEquals(stored, parse(exported.toByteArray()));

        // Import: a PKCS#12 file with a wrong password is reported and changes nothing ...
        byte[] pkcs12 = pkcs12("CN=imported.example", "p12-secret");
        importFile(activity, certificateCard, pkcs12, "wrong");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.dialog_importp12_failure).trim()));
        assertEquals(stored, CertificateUtils.loadSSLCertificate(CryptoUtils.KeyStore_CertificateKey));
        // ... with its password, its certificate replaces the stored one.
        importFile(activity, certificateCard, pkcs12, "p12-secret");
        assertEquals(activity.getResources().getQuantityString(R.plurals.dialog_importp12_complete_title, 1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("CN=imported.example", CertificateUtils.loadSSLCertificate(CryptoUtils.KeyStore_CertificateKey).getSubjectDN().getName());
        ShadowDialog.getLatestDialog().dismiss();

        // Values card: the username copied from its dialog.
        AppDriver.click(activity.findViewById(R.id.activity_main_fragments_dashboard_addresscards_telemetry), "values card");
        RecyclerView values = ShadowDialog.getLatestDialog().findViewById(R.id.dialogs_copycontent_contentview);
        AppDriver.idle();
        TextInputLayout username = (TextInputLayout) ((ViewGroup) values.getChildAt(0)).findViewById(R.id.dialogs_copycontent_sublayout_contentview);
        username.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppDriver.USERNAME, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Stat cards open their tabs; the traffic card opens the statistics.
        AppDriver.click(activity.findViewById(R.id.activity_main_fragments_dashboard_stats_clientscard), "clients card");
        assertTrue(activity.getCurrentFragment() instanceof IoTClientsFragment);
        activity.onBackPressed();
        AppDriver.idle();
        AppDriver.click(activity.findViewById(R.id.activity_main_fragments_dashboard_stats_devicescard_zigbee), "zigbee card");
        assertTrue(activity.getCurrentFragment() instanceof ArubaIoTZigBeeFragment);
        activity.onBackPressed();
        AppDriver.idle();
        AppDriver.click(activity.findViewById(R.id.activity_main_fragments_dashboard_trafficcard), "traffic card");
        assertEquals(ServerStatisticsActivity.class.getName(), AppDriver.nextStartedActivity(activity).getComponent().getClassName());
        AppDriver.close(main);
    }

    /** Long-presses the certificate card, taps the sheet's action and returns the activity it started for a result. */
    private static ShadowActivity.IntentForResult sheetAction(MainActivity activity, View card, int title) {
        card.performLongClick();
        AppDriver.idle();
        RecyclerView actions = activity.getSupportFragmentManager().findFragmentByTag("dialogs_manage_certificate")
                .requireView().findViewById(R.id.dialogs_bottom_action_actionlist);
        for (int i = 0; i < actions.getChildCount(); i++)
            if (activity.getString(title).contentEquals(((TextView) actions.getChildAt(i).findViewById(R.id.dialogs_bottom_action_actionitem_title)).getText()))
                AppDriver.click(actions.getChildAt(i), "sheet action");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        return started;
    }

    /** The file picked through the import action, then the password typed in the import dialogs. */
    private static void importFile(MainActivity activity, View card, byte[] file, String password) {
        ShadowActivity.IntentForResult pick = sheetAction(activity, card, R.string.dialog_managecert_action_import);
        Uri picked = Uri.parse("content://documents/server-" + password + ".p12");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(file));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        AppDriver.idle();
        AppDriver.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE), "proceed");
        Dialog passwordDialog = ShadowDialog.getLatestDialog();
        ((TextInputLayout) passwordDialog.findViewById(R.id.dialogs_custominput_textinputparent)).getEditText().setText(password);
        AppDriver.click(((AlertDialog) passwordDialog).getButton(AlertDialog.BUTTON_POSITIVE), "proceed");
    }

    /** A PKCS#12 file holding one key and its self-signed certificate. */
    private static byte[] pkcs12(String subject, String password) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        long now = System.currentTimeMillis();
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name(subject), BigInteger.valueOf(now), new Date(now - 60_000), new Date(now + 400L * 86_400_000),
                new X500Name(subject), pair.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("server", pair.getPrivate(), password.toCharArray(), new Certificate[]{certificate});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.store(out, password.toCharArray());
        return out.toByteArray();
    }

    private static X509Certificate parse(byte[] pem) throws Exception {
        return (X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(pem));
    }
}
