/*
 * Shows the stored SSL certificate on a screen with a summary card, a general details card and a
 * validity card. onCreate binds the views and observes the application's certificate live data.
 * Each emission reloads the certificate into CertificateInstance, fills the detail texts,
 * recolours the summary card and rebinds the copy buttons, in that order, because the later steps
 * read the field the first one sets. The copy buttons gather label and value pairs into an ordered
 * map and hand it to a copy dialog. Without a certificate, each field shows a not-available text
 * instead of a value.
 */
package net.bradenor.iotutilities.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.CopyDialogBuilder;
import net.bradenor.iotutilities.dialogs.main.GenerateCertificateDialog;
import net.bradenor.iotutilities.utils.AnimationUtils;
import net.bradenor.iotutilities.utils.CertificateUtils;
import net.bradenor.iotutilities.utils.ResourceUtils;
import net.bradenor.iotutilities.utils.ServerUtils;
import net.bradenor.iotutilities.utils.TimeUtils;
import net.bradenor.iotutilities.views.custom.GradientCardView;

public class CertificateInfoActivity extends AppCompatActivity {

    private GradientCardView CertificateSummaryView;
    private ImageView CertificateSummaryStatusIconView;
    private TextView CertificateSummaryNameView;
    private TextView CertificateSummaryStatusView;
    private MaterialButton CertificateSummaryGenerateButton;

    private TextView CertificateGeneralSubject;
    private TextView CertificateGeneralIssuer;
    private TextView CertificateGeneralSubjectAlternatives;
    private TextView CertificateGeneralVersion;
    private TextView CertificateGeneralSerialNumber;
    private TextView CertificateGeneralExtendedKeyUsage;

    private TextView CertificateValidityValidFrom;
    private TextView CertificateValidityValidTo;
    private TextView CertificateValidityDays;

    private ImageView CertificateGeneralCopyButton;
    private ImageView CertificateValidityCopyButton;

    /**
     * Certificate currently on screen, or null when none could be loaded. It is replaced by
     * updateCertificateInformation and read by updateSummaryView and by the copy button handlers
     * when they are clicked.
     */
    private X509Certificate CertificateInstance;

    /**
     * Validity states for the summary card; updateSummaryView switches over six constants with
     * these names to choose the gradient colours, icon and status text.
     */
    public enum CertificateValidityStatus {
        Valid,
        ExpiringMonth,
        ExpiringCritical,
        Expired,
        NotYetValid,
        Null
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnimationUtils.setupActivityViewTransitionForDestination(this);
        setContentView(R.layout.activity_certificate_info);
        ResourceUtils.setNavigationBarStyle(getWindow().getDecorView(), getApplicationContext());

        // setup toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // summary card views
        CertificateSummaryView = findViewById(R.id.activity_certificateinfo_summaryview);
        CertificateSummaryStatusIconView = findViewById(R.id.activity_certificateinfo_summaryview_icon);
        CertificateSummaryNameView = findViewById(R.id.activity_certificateinfo_summaryview_name);
        CertificateSummaryStatusView = findViewById(R.id.activity_certificateinfo_summaryview_status);
        CertificateSummaryGenerateButton = findViewById(R.id.activity_certificateinfo_summaryview_generatebutton);

        // Opens the certificate generation dialog in background mode. The progress callback passed
        // here takes no action, so any refresh of this screen comes from the live data observer
        // registered below.
        CertificateSummaryGenerateButton.setOnClickListener(view -> {
            GenerateCertificateDialog.newInstanceBackground(getSupportFragmentManager(), this, new ServerUtils.ProgressCallback() {
                @Override
                public void onProgressStarted() {

                }

                @Override
                public void onProgressFinished(Object result) {

                }

                @Override
                public void onProgressException(Exception ex) {

                }
            });
        });

        // general card views
        CertificateGeneralSubject = findViewById(R.id.activity_certificateinfo_generalview_subjectdn);
        CertificateGeneralIssuer = findViewById(R.id.activity_certificateinfo_generalview_issuerdn);
        CertificateGeneralSubjectAlternatives = findViewById(R.id.activity_certificateinfo_generalview_subjectalternatives);
        CertificateGeneralVersion = findViewById(R.id.activity_certificateinfo_generalview_version);
        CertificateGeneralSerialNumber = findViewById(R.id.activity_certificateinfo_generalview_serialnumber);
        CertificateGeneralExtendedKeyUsage = findViewById(R.id.activity_certificateinfo_generalview_extendedkeyusages);

        // validity card views
        CertificateValidityValidFrom = findViewById(R.id.activity_certificateinfo_validityview_validfrom);
        CertificateValidityValidTo = findViewById(R.id.activity_certificateinfo_validityview_validto);
        CertificateValidityDays = findViewById(R.id.activity_certificateinfo_validityview_validdays);

        // copy buttons
        CertificateGeneralCopyButton = findViewById(R.id.activity_certificateinfo_generalview_copybutton);
        CertificateValidityCopyButton = findViewById(R.id.activity_certificateinfo_validityview_copybutton);

        // reload ssl certificate data whenever it changes
        IoTUtilitiesApplication.getInstance().getCertificateLiveData().observe(this, certificate -> {
            // update views
            updateCertificateInformation();
            // The emitted certificate argument is not used; updateCertificateInformation reloads
            // the certificate from storage and must run first, since updateSummaryView and the
            // copy handlers read the CertificateInstance it sets.
            updateSummaryView();

            // update copy buttons
            initializeCopyContentFeature();
        });
    }

    /**
     * Reloads the certificate stored under a fixed key and rewrites every detail text. Each field
     * uses a format string with one argument, filled with the certificate's value or, when no
     * certificate was loaded, with the not-available text, so every field always gets a line. The
     * title is built by getCertificateName even when the certificate is null.
     */
    public void updateCertificateInformation() {
        CertificateInstance = CertificateUtils.loadSSLCertificate("iotutilities_wsscertificate_instance");
        getSupportActionBar().setTitle(getString(R.string.activity_certificateinfo_title_prefix, CertificateUtils.getCertificateName(CertificateInstance)));
        CertificateGeneralSubject.setText(getString(R.string.activity_certificateinfo_information_subjectdn, CertificateInstance != null ? CertificateInstance.getSubjectDN().toString() : getString(R.string.activity_certificateinfo_information_not_available)));
        CertificateGeneralIssuer.setText(getString(R.string.activity_certificateinfo_information_issuerdn, CertificateInstance != null ? CertificateInstance.getIssuerDN().toString() : getString(R.string.activity_certificateinfo_information_not_available)));
        CertificateGeneralSubjectAlternatives.setText(getString(R.string.activity_certificateinfo_information_subjectalternatives, CertificateInstance != null ? CertificateUtils.concatSubjectAlternatives(getApplicationContext(), CertificateInstance) : getString(R.string.activity_certificateinfo_information_not_available)));
        // getVersion yields an int and getSerialNumber a BigInteger; both are passed as format
        // arguments as they are, not converted to text first.
        CertificateGeneralVersion.setText(getString(R.string.activity_certificateinfo_information_version, CertificateInstance != null ? CertificateInstance.getVersion() : getString(R.string.activity_certificateinfo_information_not_available)));
        CertificateGeneralSerialNumber.setText(getString(R.string.activity_certificateinfo_information_serial, CertificateInstance != null ? CertificateInstance.getSerialNumber() : getString(R.string.activity_certificateinfo_information_not_available)));
        CertificateGeneralExtendedKeyUsage.setText(getString(R.string.activity_certificateinfo_information_keyusage, CertificateInstance != null ? CertificateUtils.concatExtendedKeyUsages(CertificateInstance) : getString(R.string.activity_certificateinfo_information_not_available)));
        // Dates use the pattern dd/MM/yyyy HH:mm, day first, and the not-available text is also
        // handed to TimeFromLong as its fallback.
        CertificateValidityValidFrom.setText(getString(R.string.activity_certificateinfo_information_validfrom, CertificateInstance != null ? TimeUtils.TimeFromLong(CertificateInstance.getNotBefore().getTime(), "dd/MM/yyyy HH:mm", getString(R.string.activity_certificateinfo_information_not_available)) : getString(R.string.activity_certificateinfo_information_not_available)));
        CertificateValidityValidTo.setText(getString(R.string.activity_certificateinfo_information_validto, CertificateInstance != null ? TimeUtils.TimeFromLong(CertificateInstance.getNotAfter().getTime(), "dd/MM/yyyy HH:mm", getString(R.string.activity_certificateinfo_information_not_available)) : getString(R.string.activity_certificateinfo_information_not_available)));
        // Remaining validity in whole days from getCertificateExpirationTime, the same value that
        // updateSummaryView appends to the status text.
        CertificateValidityDays.setText(getString(R.string.activity_certificateinfo_information_validitydays, CertificateInstance != null ? CertificateUtils.getCertificateExpirationTime(CertificateInstance, TimeUnit.DAYS) : getString(R.string.activity_certificateinfo_information_not_available)));
    }

    /**
     * Fills the summary card from CertificateInstance, so it must run after
     * updateCertificateInformation. The status text is built in two steps: the switch writes the
     * state text, then the last statement appends the day count to it.
     */
    public void updateSummaryView() {
        // set certificate name
        String certificateName = CertificateUtils.getCertificateName(CertificateInstance);
        // A name of N/A, compared ignoring case, counts as no certificate and is replaced by the
        // not-found title. getCertificateName must return a non-null string here, or
        // equalsIgnoreCase throws.
        CertificateSummaryNameView.setText(certificateName.equalsIgnoreCase("N/A") ? getString(R.string.activity_certificateinfo_title_notfound) : certificateName);

        // set generate certificate visibility
        CertificateSummaryGenerateButton.setVisibility(CertificateInstance == null ? View.VISIBLE : View.GONE);

        // display validity data
        switch(CertificateUtils.getCertificateValidity(CertificateInstance)) {
            case Valid: {
                CertificateSummaryView.animateGradientBackground(GradientCardView.GRADIENT_ORIENTATION_DEFAULT, ContextCompat.getColor(getApplicationContext(), R.color.colorPositive), ContextCompat.getColor(getApplicationContext(), R.color.colorPositiveBright));
                CertificateSummaryStatusIconView.setImageResource(R.drawable.ic_certificate_status_valid_24dp);
                CertificateSummaryStatusView.setText(getString(R.string.activity_certificateinfo_status_valid));
            } break;
            case ExpiringMonth: {
                CertificateSummaryView.animateGradientBackground(GradientCardView.GRADIENT_ORIENTATION_DEFAULT, ContextCompat.getColor(getApplicationContext(), R.color.colorNeutral), ContextCompat.getColor(getApplicationContext(), R.color.colorNeutralBright));
                CertificateSummaryStatusIconView.setImageResource(R.drawable.ic_certificate_status_expiring_24dp);
                CertificateSummaryStatusView.setText(getString(R.string.activity_certificateinfo_status_expire_month));
            } break;
            case ExpiringCritical: {
                CertificateSummaryView.animateGradientBackground(GradientCardView.GRADIENT_ORIENTATION_DEFAULT, ContextCompat.getColor(getApplicationContext(), R.color.colorNegative), ContextCompat.getColor(getApplicationContext(), R.color.colorNegativeBright));
                CertificateSummaryStatusIconView.setImageResource(R.drawable.ic_certificate_status_expiring_24dp);
                CertificateSummaryStatusView.setText(getString(R.string.activity_certificateinfo_status_expire_week));
            } break;
            case Expired: {
                CertificateSummaryView.animateGradientBackground(GradientCardView.GRADIENT_ORIENTATION_DEFAULT, ContextCompat.getColor(getApplicationContext(), R.color.colorCritical), ContextCompat.getColor(getApplicationContext(), R.color.colorCriticalBright));
                CertificateSummaryStatusIconView.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                CertificateSummaryStatusView.setText(getString(R.string.activity_certificateinfo_status_expired));
            } break;
            case NotYetValid: {
                CertificateSummaryView.animateGradientBackground(GradientCardView.GRADIENT_ORIENTATION_DEFAULT, ContextCompat.getColor(getApplicationContext(), R.color.colorCritical), ContextCompat.getColor(getApplicationContext(), R.color.colorCriticalBright));
                CertificateSummaryStatusIconView.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                CertificateSummaryStatusView.setText(getString(R.string.activity_certificateinfo_status_not_valid_yet));
            } break;
            case Null: {
                CertificateSummaryView.animateGradientBackground(GradientCardView.GRADIENT_ORIENTATION_DEFAULT, ContextCompat.getColor(getApplicationContext(), R.color.colorCritical), ContextCompat.getColor(getApplicationContext(), R.color.colorCriticalBright));
                CertificateSummaryStatusIconView.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                CertificateSummaryStatusView.setText(getString(R.string.activity_certificateinfo_status_null));
            } break;
        }

        // display expiration days
        CertificateSummaryStatusView.setText(CertificateSummaryStatusView.getText().toString() + " " + getResources().getQuantityString(R.plurals.activity_certificateinfo_status_suffix, (int)CertificateUtils.getCertificateExpirationTime(CertificateInstance, TimeUnit.DAYS), CertificateUtils.getCertificateExpirationTime(CertificateInstance, TimeUnit.DAYS)));
    }

    /**
     * Rebinds both copy buttons on every certificate change. The handlers read CertificateInstance
     * when clicked, not when bound, so they copy whatever certificate was loaded last.
     */
    public void initializeCopyContentFeature() {
        // general card view content
        CertificateGeneralCopyButton.setOnClickListener(view -> {
            // LinkedHashMap keeps insertion order, so the copy dialog lists entries in the order
            // they are put here. Each label comes from the display format string with an empty
            // argument, which gives the label without its value.
            Map<String, String> contentList = new LinkedHashMap<>();
            contentList.put(getString(R.string.activity_certificateinfo_information_subjectdn, ""), CertificateInstance != null && CertificateInstance.getSubjectDN() != null ? CertificateInstance.getSubjectDN().toString() : getString(R.string.activity_certificateinfo_information_not_available));
            contentList.put(getString(R.string.activity_certificateinfo_information_issuerdn, ""), CertificateInstance != null && CertificateInstance.getIssuerDN() != null ? CertificateInstance.getIssuerDN().toString() : getString(R.string.activity_certificateinfo_information_not_available));
            // Starts as an empty list, so with no certificate the loop below adds nothing.
            List<String> certificateAlternatives = new ArrayList<>();
            if (CertificateInstance != null)
                certificateAlternatives = CertificateUtils.getSubjectAlternativeNames(getApplicationContext(), CertificateInstance);
            // Each alternative name gets its own key: the prefix label followed by 0, 1 and so on.
            // Equal keys would overwrite earlier entries in the map.
            for (int index = 0; index < certificateAlternatives.size(); index++)
                contentList.put(getString(R.string.activity_certificateinfo_information_copyalternatives_prefix, "") + index, certificateAlternatives.get(index));
            // A version of 0 counts as unavailable; any other int is turned into text.
            contentList.put(getString(R.string.activity_certificateinfo_information_version, ""), CertificateInstance != null && CertificateInstance.getVersion() != 0 ? String.valueOf(CertificateInstance.getVersion()) : getString(R.string.activity_certificateinfo_information_not_available));
            contentList.put(getString(R.string.activity_certificateinfo_information_serial, ""), CertificateInstance != null && CertificateInstance.getSerialNumber() != null ? String.valueOf(CertificateInstance.getSerialNumber()) : getString(R.string.activity_certificateinfo_information_not_available));
            List<String> certificateExtendedKeyUsages = new ArrayList<>();
            if (CertificateInstance != null)
                certificateExtendedKeyUsages = CertificateUtils.getExtendedKeyUsages(CertificateInstance);
            // Key usages are keyed the same way: the key usage label followed by the index.
            for (int index = 0; index < certificateExtendedKeyUsages.size(); index++)
                contentList.put(getString(R.string.activity_certificateinfo_information_keyusage, "") + index, certificateExtendedKeyUsages.get(index));
            CopyDialogBuilder.newInstance(this, contentList).show();
        });

        // validity card view content
        CertificateValidityCopyButton.setOnClickListener(view -> {
            Map<String, String> copyList = new LinkedHashMap<>();
            // Unlike the validity card, which formats dates as dd/MM/yyyy HH:mm, the copied values
            // use Date.toString.
            copyList.put(getString(R.string.activity_certificateinfo_information_validfrom, ""), CertificateInstance != null && CertificateInstance.getNotBefore() != null ? CertificateInstance.getNotBefore().toString() : getString(R.string.activity_certificateinfo_information_not_available));
            copyList.put(getString(R.string.activity_certificateinfo_information_validto, ""), CertificateInstance != null && CertificateInstance.getNotAfter() != null ? CertificateInstance.getNotAfter().toString() : getString(R.string.activity_certificateinfo_information_not_available));
            CopyDialogBuilder.newInstance(this, copyList).show();
        });
    }

    /**
     * The toolbar home arrow behaves like the back button; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:{
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
