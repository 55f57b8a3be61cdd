package net.bradenor.iotutilities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.CertificateInfoActivity.CertificateValidityStatus;
import net.bradenor.iotutilities.dialogs.main.GenerateCertificateDialog;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;

/** CertificateInfoActivity shows the stored certificate and its status; the validity rule. */
@RunWith(HostTestRunner.class)
public class CertificateInfoJobsTest {
    private static final long DAY = 86_400_000L;

    @Test
    public void showsTheStoredCertificateAndGeneratesOneWhenNoneIsStored() throws Exception {
        ActivityController<MainActivity> main = AppDriver.startAfterOnboarding();
        AppDriver.click(main.get().findViewById(R.id.activity_main_fragments_dashboard_maincards_certificateinstance), "certificate card");
        ActivityController<CertificateInfoActivity> controller = Robolectric.buildActivity(CertificateInfoActivity.class,
                AppDriver.nextStartedActivity(main.get())).setup();
        CertificateInfoActivity activity = controller.get();
        AppDriver.idle();
        X509Certificate stored = CertificateUtils.loadSSLCertificate(CryptoUtils.KeyStore_CertificateKey);
        List<String> texts = AppDriver.visibleTexts(activity);
        assertTrue(texts.contains(activity.getString(R.string.activity_certificateinfo_information_subjectdn, stored.getSubjectDN().toString())));
        assertTrue(texts.contains(activity.getString(R.string.activity_certificateinfo_information_issuerdn, stored.getIssuerDN().toString())));
        assertTrue(texts.contains(activity.getString(R.string.activity_certificateinfo_information_serial, stored.getSerialNumber())));
        assertEquals(activity.getString(R.string.activity_certificateinfo_information_subjectalternatives,
                CertificateUtils.concatSubjectAlternatives(activity, stored)),
                ((TextView) activity.findViewById(R.id.activity_certificateinfo_generalview_subjectalternatives)).getText().toString());
        assertTrue(status(activity).startsWith(activity.getString(R.string.activity_certificateinfo_status_valid)));
        assertEquals(View.GONE, activity.findViewById(R.id.activity_certificateinfo_summaryview_generatebutton).getVisibility());
        AppDriver.close(controller);

        // No certificate stored: status Null, and the generate button makes a new one.
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        store.deleteEntry(CryptoUtils.KeyStore_CertificateKey);
        controller = Robolectric.buildActivity(CertificateInfoActivity.class).setup();
        CertificateInfoActivity empty = controller.get();
        AppDriver.idle();
        assertTrue(status(empty).startsWith(empty.getString(R.string.activity_certificateinfo_status_null)));
        AppDriver.click(empty.findViewById(R.id.activity_certificateinfo_summaryview_generatebutton), "generate");
        DialogFragment dialog = (DialogFragment) empty.getSupportFragmentManager().findFragmentByTag(GenerateCertificateDialog.TAG);
        AppDriver.click(dialog.requireView().findViewById(R.id.dialogs_generate_certificate_generatebutton), "generate certificate");
        assertTrue(AppDriver.idleUntil(() -> status(empty).startsWith(empty.getString(R.string.activity_certificateinfo_status_valid)), 60_000));
        AppDriver.close(controller);
        AppDriver.close(main);
    }

    @Test
    public void validityStatesFollowTheDates() throws Exception {
        long now = System.currentTimeMillis();
        assertEquals(CertificateValidityStatus.Valid, CertificateUtils.getCertificateValidity(certificate(now - DAY, now + 60 * DAY)));
        assertEquals(CertificateValidityStatus.ExpiringMonth, CertificateUtils.getCertificateValidity(certificate(now - DAY, now + 20 * DAY)));
        assertEquals(CertificateValidityStatus.ExpiringCritical, CertificateUtils.getCertificateValidity(certificate(now - DAY, now + 3 * DAY)));
        assertEquals(CertificateValidityStatus.Expired, CertificateUtils.getCertificateValidity(certificate(now - 10 * DAY, now - DAY)));
        assertEquals(CertificateValidityStatus.NotYetValid, CertificateUtils.getCertificateValidity(certificate(now + DAY, now + 90 * DAY)));
        assertEquals(CertificateValidityStatus.Null, CertificateUtils.getCertificateValidity(null));
        // Only Expired, NotYetValid and Null keep the server from using it.
        assertTrue(CertificateUtils.isCertificateValid(certificate(now - DAY, now + 3 * DAY)));
        assertTrue(!CertificateUtils.isCertificateValid(certificate(now - 10 * DAY, now - DAY)));
    }

    private static String status(CertificateInfoActivity activity) {
        return ((TextView) activity.findViewById(R.id.activity_certificateinfo_summaryview_status)).getText().toString();
    }

    private static X509Certificate certificate(long notBefore, long notAfter) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=validity.test");
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
                new Date(notBefore), new Date(notAfter), name, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
    }
}
