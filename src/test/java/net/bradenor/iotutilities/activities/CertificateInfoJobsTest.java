package net.bradenor.iotutilities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.CertificateInfoActivity.CertificateValidityStatus;
import net.bradenor.iotutilities.dialogs.main.GenerateCertificateDialog;
import net.bradenor.iotutilities.host.AppDriver;
import net.bradenor.iotutilities.host.HostTestRunner;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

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
        // West of UTC: a confirmed date stays the date picked, and a date whose time is cancelled changes nothing.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("America/Los_Angeles"));
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            AppDriver.click(empty.findViewById(R.id.activity_certificateinfo_summaryview_generatebutton), "generate");
            DialogFragment dialog = (DialogFragment) empty.getSupportFragmentManager().findFragmentByTag(GenerateCertificateDialog.TAG);
            View form = dialog.requireView();
            String end = field(form, R.id.dialogs_generate_certificate_validityendinput);
            pickDate(empty, form, R.id.dialogs_generate_certificate_validitystartinput, "dialog_generate_certificate_pick_validity_start_date", false);
            AppDriver.click(timePicker(empty, "dialog_generate_certificate_pick_validity_start_time").findViewById(com.google.android.material.R.id.material_timepicker_ok_button), "time ok");
            assertTrue(field(form, R.id.dialogs_generate_certificate_validitystartinput).startsWith(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new Date())));
            pickDate(empty, form, R.id.dialogs_generate_certificate_validityendinput, "dialog_generate_certificate_pick_validity_end_date", true);
            AppDriver.click(timePicker(empty, "dialog_generate_certificate_pick_validity_end_time").findViewById(com.google.android.material.R.id.material_timepicker_cancel_button), "time cancel");
            assertEquals(end, field(form, R.id.dialogs_generate_certificate_validityendinput));
            AppDriver.click(form.findViewById(R.id.dialogs_generate_certificate_generatebutton), "generate certificate");
            assertTrue(AppDriver.idleUntil(() -> status(empty).startsWith(empty.getString(R.string.activity_certificateinfo_status_valid)), 60_000));
            assertEquals(end, TimeUtils.TimeFromLong(CertificateUtils.loadSSLCertificate(CryptoUtils.KeyStore_CertificateKey).getNotAfter().getTime(), "dd/MM/yyyy HH:mm", ""));
        } finally {
            android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone(zone.getID()));
            java.util.TimeZone.setDefault(zone);
        }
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

    private static String field(View form, int id) {
        return ((TextInputLayout) form.findViewById(id)).getEditText().getText().toString();
    }

    /** Opens the field's date picker, taps another day of the shown month if asked, and confirms. */
    private static void pickDate(CertificateInfoActivity activity, View form, int field, String tag, boolean anotherDay) {
        AppDriver.click(form.findViewById(field).findViewById(com.google.android.material.R.id.text_input_end_icon), "pick date");
        AppDriver.idle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) activity.getSupportFragmentManager().findFragmentByTag(tag);
        View view = picker.requireDialog().getWindow().getDecorView();
        if (anotherDay) {
            Object selected = picker.getSelection();
            GridView month = gridWith(view, selected);
            for (int i = 0; i < month.getAdapter().getCount(); i++) {
                Object day = month.getAdapter().getItem(i);
                if (day != null && !day.equals(selected)) {
                    month.performItemClick(month.getChildAt(i - month.getFirstVisiblePosition()), i, month.getAdapter().getItemId(i));
                    break;
                }
            }
            assertTrue(!selected.equals(picker.getSelection()));
        }
        AppDriver.click(view.findViewById(com.google.android.material.R.id.confirm_button), "confirm date");
        AppDriver.idle();
    }

    private static GridView gridWith(View view, Object day) {
        if (view instanceof GridView) {
            for (int i = 0; i < ((GridView) view).getAdapter().getCount(); i++)
                if (day.equals(((GridView) view).getAdapter().getItem(i))) return (GridView) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = gridWith(((ViewGroup) view).getChildAt(i), day);
                if (grid != null) return grid;
            }
        }
        return null;
    }

    private static View timePicker(CertificateInfoActivity activity, String tag) {
        AppDriver.idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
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
