/*
 * Manages a TLS certificate held in the Android key store under an alias the caller gives. It can
 * import a key and certificate from a PKCS#12 file the user picks, generate a self-signed RSA
 * certificate, write the stored certificate out as PEM text, and read its validity, subject
 * alternative names and extended key usages for display. The import and export pickers deliver
 * their results to the calling fragment under request codes from InternalResources, and
 * processSSLCertificateFile takes the import result intent. Generation runs on a new thread,
 * either with dialogs on an activity or with an optional progress callback. Both generation paths
 * share one body that stores the key, writes a PEM copy to the default output and pushes the
 * subject name to the application's certificate live data. Every method reopens "AndroidKeyStore"
 * itself, so the class keeps no key store state between calls.
 */
package net.bradenor.iotutilities.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.CertificateInfoActivity;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.dialogs.builder.ProgressDialogBuilder;
import net.bradenor.iotutilities.fragments.preferences.PreferencesEndpointFragment;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.SystemEvent;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.misc.MiscObjectIdentifiers;
import org.bouncycastle.asn1.misc.NetscapeCertType;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * Static helpers only; the one static field is a constant list and no other state is kept.
 */
public class CertificateUtils
{
    //#region Variables
    private static final ArrayList<Integer> SUPPORTED_SUBJECT_ALTERNATIVE_NAMES = new ArrayList<Integer>()
    {
        {
            // GeneralName tag numbers that getSubjectAlternativeNames renders with a value and a
            // type label. The tag also indexes the label string array, so that array's order must
            // follow these tag numbers.
            add(GeneralName.rfc822Name);
            add(GeneralName.iPAddress);
            add(GeneralName.directoryName);
            add(GeneralName.dNSName);
            add(GeneralName.uniformResourceIdentifier);
            add(GeneralName.registeredID);
        }
    };
    //#endregion

    //#region Load
    public static X509Certificate loadSSLCertificate(final String CertificateAlias)
    {
        // Returns null both when the alias is absent and when opening or reading the key store
        // throws.
        try
        {
            KeyStore AndroidKeyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded before any query; it takes no stream or password,
            // hence null.
            AndroidKeyStore.load(null);

            // The cast expects an X.509 entry; any other certificate type throws
            // ClassCastException, which the catch turns into null.
            if (AndroidKeyStore.containsAlias(CertificateAlias))
                return (X509Certificate)AndroidKeyStore.getCertificate(CertificateAlias);

            return null;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }
    //#endregion

    //#region Import
    public static void chooseSSLCertificateFile(final Fragment context, int RequestCode)
    {
        // If the storage permissions are not all granted, they are requested under the caller's
        // request code and the picker is not opened; a later call is needed to reach it.
        if(PermissionUtils.checkPermissionsList(context.getContext(), InternalResources.PERMISSIONS_STORAGE) == false)
        {
            PermissionUtils.requestPermissionsList(context, InternalResources.PERMISSIONS_STORAGE, RequestCode);
            return;
        }

        Intent FilePickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // Restricts the chooser to the PKCS#12 MIME type.
        FilePickIntent.setType("application/x-pkcs12");

        // The picker result always returns under INTENTS_IMPORT_CERTIFICATE, whatever RequestCode
        // was used for the permission request.
        context.startActivityForResult(Intent.createChooser(FilePickIntent, context.getString(R.string.dialog_importp12_choosertitle)), InternalResources.INTENTS_IMPORT_CERTIFICATE);
    }
    /**
     * Imports the picked content URI under the fixed alias "iotutilities_wsscertificate_instance";
     * setKeyEntry replaces any entry already stored under that alias.
     */
    public static void processSSLCertificateFile(final Activity context, final Fragment fragment, final Intent resultIntent, boolean isManualCall)
    {
        importSSLCertificate(context, fragment, "iotutilities_wsscertificate_instance", resultIntent.getData());
    }
    /**
     * Reopens the picker with request code 1, which is used only if the permission request above
     * is triggered.
     */
    @SuppressWarnings("unused")
    private static void retryChooseSSLCertificateFile(Fragment fragment, DialogInterface dialog, int which)
    {
        chooseSSLCertificateFile(fragment, 1);
    }
    /**
     * Runs two dialogs in turn: a confirmation, then a password prompt. On proceed it opens the
     * PKCS#12 file and copies each alias's key and certificate into AndroidKeyStore under
     * CertificateAlias. Counter records how many aliases were copied and selects the plural title
     * and message.
     */
    public static void importSSLCertificate(final Activity context, final Fragment fragment, final String CertificateAlias, final Uri FilePath)
    {
        new MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.dialog_importp12_password_title))
            .setMessage(context.getString(R.string.dialog_importp12_password_message))
            .setPositiveButton(context.getString(R.string.dialoginterface_action_proceed), ((dialog, which) ->
            {
                // The password view is inflated inside the first dialog's click handler, so each
                // proceed builds a fresh field. The inner lambda captures
                // PasswordInputDialogRootView to read the typed text.
                View PasswordInputDialogView = LayoutInflater.from(context).inflate(R.layout.dialogs_custominput, null);
                TextInputLayout PasswordInputDialogRootView = PasswordInputDialogView.findViewById(R.id.dialogs_custominput_textinputparent);
                PasswordInputDialogRootView.setHint(context.getString(R.string.dialog_importp12_password_hint));
                PasswordInputDialogRootView.getEditText().setSingleLine(true);
                // The password input type and the transformation method together mask the typed
                // characters.
                PasswordInputDialogRootView.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                PasswordInputDialogRootView.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());

                new MaterialAlertDialogBuilder(context)
                    .setTitle(context.getString(R.string.dialog_importp12_instance_title))
                    .setMessage(context.getString(R.string.dialog_importp12_instance_message))
                    .setIcon(R.drawable.ic_lock_outline_black_24dp)
                    .setView(PasswordInputDialogView)
                    .setPositiveButton(context.getString(R.string.dialoginterface_action_proceed), ((instanceDialog, instanceWhich) ->
                    {
                        // Loading, key extraction and key store writes all share this try. Any
                        // exception, such as a wrong password or an unreadable URI, reaches the
                        // catch, which shows a toast and logs the failure.
                        try
                        {
                            //region Retrieve all certificates/keys from store
                            KeyStore PKCS12KeyStore = KeyStore.getInstance("pkcs12");
                            // The entered password serves as the PKCS#12 store password here and
                            // as each key's password at getKey below.
                            PKCS12KeyStore.load(context.getContentResolver().openInputStream(FilePath), PasswordInputDialogRootView.getEditText().getText().toString().toCharArray());

                            Enumeration<String> enumeration = PKCS12KeyStore.aliases();
                            int Counter = 0;

                            while (enumeration.hasMoreElements())
                            {
                                String PKCS12Alias = enumeration.nextElement();
                                Key PKCS12PrivateKey = PKCS12KeyStore.getKey(PKCS12Alias, PasswordInputDialogRootView.getEditText().getText().toString().toCharArray());
                                X509Certificate PKCS12Certificate = (X509Certificate)PKCS12KeyStore.getCertificate(PKCS12Alias);

                                KeyStore AndroidKeyStore = KeyStore.getInstance("AndroidKeyStore");
                                AndroidKeyStore.load(null);
                                // No entry password is passed. The chain holds only this alias's
                                // own certificate, so any other certificates in the file are not
                                // part of the stored chain.
                                AndroidKeyStore.setKeyEntry(CertificateAlias, PKCS12PrivateKey, null, new Certificate[]{ PKCS12Certificate });
                                Counter++;

                                // Pushes the subject DN to the app-wide live data after each
                                // copied entry.
                                IoTUtilitiesApplication.getInstance().updateCertificateLiveData(PKCS12Certificate.getSubjectDN().getName());
                            }
                            //endregion

                            AlertDialog ImportFinishedAlertDialog = new MaterialAlertDialogBuilder(context)
                                .setTitle(context.getResources().getQuantityString(R.plurals.dialog_importp12_complete_title, Counter, Counter))
                                .setCancelable(false)
                                .setMessage(context.getResources().getQuantityString(R.plurals.dialog_importp12_complete_message, Counter, Counter))
                                .setPositiveButton(context.getString(R.string.dialoginterface_action_ok), ((completeDialog, completeWhich) ->
                                {
                                    // Only the endpoint preferences fragment gets its certificate
                                    // section re-initialized; other fragments are not refreshed.
                                    if (fragment instanceof PreferencesEndpointFragment)
                                        ((PreferencesEndpointFragment)fragment).initializeCertificateSystem();
                                })).setIcon(R.drawable.ic_done_all_black_24dp)
                                .create();
                            // With the builder already non-cancelable and touch-outside disabled,
                            // only the OK button closes this dialog, so the refresh above always
                            // runs.
                            ImportFinishedAlertDialog.setCanceledOnTouchOutside(false);
                            ImportFinishedAlertDialog.show();
                        }
                        catch (Exception ex)
                        {
                            // The exception message is appended to the failure string. The
                            // password dialog is dismissed, so the user must start the import
                            // again.
                            Toast.makeText(context, context.getString(R.string.dialog_importp12_failure) + ex.getMessage(), Toast.LENGTH_LONG).show();
                            IoTUtilitiesApplication.getInstance().getLogger().error("SSL certificate import failed: " + ex.getMessage(), SystemEvent.MessageType.Default);
                            instanceDialog.dismiss();
                        }
                    }))
                    .setNegativeButton(context.getString(R.string.dialoginterface_action_cancel), null)
                    .create().show();
            })).setNegativeButton(context.getString(R.string.dialoginterface_action_cancel), null)
            .setIcon(R.drawable.ic_settings_black_24dp)
            .create().show();
    }
    //#endregion

    //#region Export
    public static void chooseSSLCertificateOutput(final Fragment context)
    {
        // ACTION_CREATE_DOCUMENT lets the user choose where the file is created. The resulting Uri
        // returns under INTENTS_EXPORT_CERTIFICATE and is a form exportSSLCertificate accepts as
        // OutputPath.
        Intent CreateFileIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        CreateFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        CreateFileIntent.setType("application/x-x509-user-cert");
        // This is only a suggested file name, which the user may change.
        CreateFileIntent.putExtra(Intent.EXTRA_TITLE, "websocket-certificate.crt");

        context.startActivityForResult(CreateFileIntent, InternalResources.INTENTS_EXPORT_CERTIFICATE);
    }
    /**
     * Writes the certificate stored under CertificateAlias as PEM text. OutputPath may be a String
     * file path or a content Uri. A null viewContext runs without snackbars, which is how the
     * generation body calls it. Without the storage permissions it does nothing and reports
     * nothing.
     */
    public static void exportSSLCertificate(Context context, View viewContext, String CertificateAlias, Object OutputPath)
    {
        try
        {
            if(PermissionUtils.checkPermissionsList(context, InternalResources.PERMISSIONS_STORAGE))
            {
                Snackbar ExportProgressSnackbar = null;

                // The progress snackbar exists only when a view is given; each later use repeats
                // the same null check.
                if(viewContext != null)
                    ExportProgressSnackbar = Snackbar.make(viewContext, context.getString(R.string.dialog_exportcertificate_progress), Snackbar.LENGTH_INDEFINITE);
                if(viewContext != null)
                    ExportProgressSnackbar.show();

                KeyStore AndroidKeyStore = KeyStore.getInstance("AndroidKeyStore");
                AndroidKeyStore.load(null);

                // If the alias is absent, getCertificate yields null and the getEncoded call
                // throws, which is reported below as an export failure.
                byte[] CertificateData = ((X509Certificate)AndroidKeyStore.getCertificate(CertificateAlias)).getEncoded();
                // The DER bytes are base64-encoded on a single line between the markers, without
                // line wrapping. For example, a 1,200-byte certificate gives 1,600 base64
                // characters on one line.
                String Certificate = "-----BEGIN CERTIFICATE-----\n" + new String(Base64.getEncoder().encode(CertificateData)) + "\n-----END CERTIFICATE-----";

                OutputStream fileOutputStream = null;
                // An OutputPath of any other type leaves the stream null, so the write throws and
                // the catch reports a failure.
                if(OutputPath instanceof String)
                    fileOutputStream = new FileOutputStream(new File((String)OutputPath));
                else if(OutputPath instanceof Uri)
                    fileOutputStream = context.getContentResolver().openOutputStream((Uri)OutputPath);

                // getBytes uses the platform charset, but PEM text is plain ASCII, so the bytes
                // are the same under UTF-8.
                fileOutputStream.write(Certificate.getBytes());
                fileOutputStream.flush();
                fileOutputStream.close();

                if(viewContext != null)
                    ExportProgressSnackbar.dismiss();
                if(viewContext != null)
                    Snackbar.make(viewContext, context.getString(R.string.dialog_exportcertificate_complete), Snackbar.LENGTH_LONG).show();
            }
        }
        catch (Exception ex)
        {
            // The failure snackbar appears only when a view was given; the log entry is always
            // written.
            ex.printStackTrace();
            if(viewContext != null)
                Snackbar.make(viewContext, context.getString(R.string.dialog_exportcertificate_failed) + ex.getMessage(), Snackbar.LENGTH_LONG).show();
            IoTUtilitiesApplication.getInstance().getLogger().error("Certificate export failed: " + ex.getMessage(), SystemEvent.MessageType.Default);
        }
    }
    //#endregion

    //#region Generate
    public static void generateSSLCertificateForeground(final Activity context, final Fragment fragment, final String CertificateAlias, final CertificateGeneratorSpec Specification)
    {
        // The progress dialog cannot be cancelled, so only the success or failure handler below
        // can close it.
        AlertDialog CertificateGenerationProgressDialog = ProgressDialogBuilder.newInstance(context, context.getString(R.string.dialog_gencertificate_progress), false);
        CertificateGenerationProgressDialog.setCanceledOnTouchOutside(false);
        CertificateGenerationProgressDialog.setCancelable(false);

        // RSA key generation can take a long time, so the body runs off the UI thread and every UI
        // step is posted back with runOnUiThread.
        new Thread(() ->
        {
            // The show is posted before the result handler, and the UI thread runs posts in order,
            // so dismiss always follows show.
            context.runOnUiThread(CertificateGenerationProgressDialog::show);
            if (generateSSLCertificateBody(context, CertificateAlias, Specification))
            {
                context.runOnUiThread(() ->
                {
                    CertificateGenerationProgressDialog.dismiss();
                    new MaterialAlertDialogBuilder(context)
                        .setTitle(context.getString(R.string.dialog_gencertificate_complete_title))
                        .setMessage(context.getString(R.string.dialog_gencertificate_complete_message))
                        .setIcon(R.drawable.ic_done_all_black_24dp)
                        .setPositiveButton(context.getString(R.string.dialoginterface_action_ok), null)
                        .create().show();
                    // Refreshes whichever caller views apply: the endpoint fragment, the
                    // certificate info activity, or both.
                    if (fragment instanceof PreferencesEndpointFragment)
                        ((PreferencesEndpointFragment) fragment).initializeCertificateSystem();
                    if (context instanceof CertificateInfoActivity)
                    {
                        ((CertificateInfoActivity) context).updateCertificateInformation();
                        ((CertificateInfoActivity) context).initializeCopyContentFeature();
                    }
                });
            }
            else
            {
                context.runOnUiThread(() ->
                {
                    CertificateGenerationProgressDialog.dismiss();
                    new MaterialAlertDialogBuilder(context)
                        .setTitle(context.getString(R.string.dialog_gencertificate_failed_title))
                        .setMessage(context.getString(R.string.dialog_gencertificate_failed_message))
                        .setIcon(R.drawable.ic_certificate_status_expired_24dp)
                        .setPositiveButton(context.getString(R.string.dialoginterface_action_ok), null)
                        .setNegativeButton(context.getString(R.string.dialoginterface_action_retry), (retryDialog, retryWhich) -> {
                            // Retry starts a fresh progress dialog and thread with the same alias
                            // and specification.
                            generateSSLCertificateForeground(context, fragment, CertificateAlias, Specification);
                            retryDialog.dismiss();
                        })
                        .create().show();
                });
            }
        }).start();
    }
    /**
     * Generates a certificate with no UI. The optional callback is invoked on the worker thread,
     * and both the finished and the exception callbacks receive null rather than a result or an
     * exception.
     */
    public static void generateSSLCertificateBackground(final Context context, final String CertificateAlias, final CertificateGeneratorSpec Specification, final ServerUtils.ProgressCallback progressCallback)
    {
        new Thread(() ->
        {
            if(progressCallback != null)
                progressCallback.onProgressStarted();
            if (generateSSLCertificateBody(context, CertificateAlias, Specification))
            {
                if(progressCallback != null)
                    progressCallback.onProgressFinished(null);
            }
            else
            {
                if(progressCallback != null)
                    progressCallback.onProgressException(null);
            }
        }).start();
    }
    /**
     * Creates an RSA key pair and a self-signed certificate, stores them, writes a PEM copy and
     * updates the live data. It returns true on success, or false after logging any exception.
     */
    private static boolean generateSSLCertificateBody(final Context context, final String CertificateAlias, final CertificateGeneratorSpec Specification)
    {
        try
        {
            KeyStore AndroidKeyStore = KeyStore.getInstance("AndroidKeyStore");
            AndroidKeyStore.load(null);

            Calendar CertificateNotBefore = Calendar.getInstance();
            // Calendar is lenient, so lowering the hour past midnight rolls the date back. For
            // example, 00:30 becomes 23:30 on the previous day, which makes the default not-before
            // one hour in the past.
            CertificateNotBefore.set(Calendar.HOUR_OF_DAY, CertificateNotBefore.get(Calendar.HOUR_OF_DAY) - 1);
            Calendar CertificateNotAfter = Calendar.getInstance();
            // The default expiry is one year after now.
            CertificateNotAfter.add(Calendar.YEAR, 1);

            KeyPairGenerator RSAKeyPairGenerator = KeyPairGenerator.getInstance("RSA");
            // With a null specification, the key size comes from InternalResources and both dates
            // come from the calendars above. A non-null specification supplies all three, and its
            // dates are used exactly as given.
            RSAKeyPairGenerator.initialize(Specification != null ? Specification.KeySize : InternalResources.CERTIFICATE_KEYSIZE);
            KeyPair RSAKeyPair = RSAKeyPairGenerator.generateKeyPair();

            X509V3CertificateGenerator CertificateGenerator = new X509V3CertificateGenerator();
            // The same principal is used as subject and issuer, and the certificate is signed
            // below with its own private key, which makes it self-signed.
            X500Principal Principal = new X500Principal("CN=IoT-Utilities");
            // The serial number is the current time in milliseconds.
            CertificateGenerator.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
            CertificateGenerator.setSubjectDN(Principal);
            CertificateGenerator.setIssuerDN(Principal);
            CertificateGenerator.setNotBefore(Specification != null ? Specification.CertificateNotBefore : CertificateNotBefore.getTime());
            CertificateGenerator.setNotAfter(Specification != null ? Specification.CertificateNotAfter : CertificateNotAfter.getTime());
            CertificateGenerator.setPublicKey(RSAKeyPair.getPublic());
            CertificateGenerator.setSignatureAlgorithm("SHA256WithRSAEncryption");
            // Basic constraints are marked critical with cA set to true, in line with the
            // keyCertSign and netscape CA bits added below.
            CertificateGenerator.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
            // The subject key identifier is derived from the new public key.
            CertificateGenerator.addExtension(Extension.subjectKeyIdentifier, false, new JcaX509ExtensionUtils().createSubjectKeyIdentifier(RSAKeyPair.getPublic()));

            // Add support for both server and client authentication
            final ExtendedKeyUsage ExtendedKeyUsageValue = new ExtendedKeyUsage(new KeyPurposeId[]{KeyPurposeId.id_kp_serverAuth, KeyPurposeId.id_kp_clientAuth});
            CertificateGenerator.addExtension(Extension.extendedKeyUsage, false, ExtendedKeyUsageValue);

            // Add key usage flags
            final KeyUsage SigningKeyUsageValue = new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation | KeyUsage.keyEncipherment | KeyUsage.keyCertSign | KeyUsage.cRLSign);
            CertificateGenerator.addExtension(Extension.keyUsage, false, SigningKeyUsageValue);

            // Add netscape certificate type
            NetscapeCertType netscapeCertType = new NetscapeCertType(NetscapeCertType.sslClient | NetscapeCertType.sslServer | NetscapeCertType.sslCA | NetscapeCertType.smimeCA | NetscapeCertType.objectSigningCA);
            CertificateGenerator.addExtension(MiscObjectIdentifiers.netscapeCertType, false, netscapeCertType);

            // Add subject alternative names
            if(Specification != null && Specification.SubjectAlternatives != null && Specification.SubjectAlternatives.size() > 0)
            {
                // The SAN extension is added only when the specification has at least one entry.
                // Each entry's int is used as the GeneralName tag and its string is parsed by
                // GeneralName's constructor; if the constructor rejects an entry, it throws and
                // generation returns false.
                List<GeneralName> list = new ArrayList<>();
                for(CertificateGeneratorSpec.SubjectAlternativeNameEntry Entry : Specification.SubjectAlternatives)
                    list.add(new GeneralName(Entry.SubjectAlternativeType, Entry.SubjectAlternativeName));

                // A DER sequence of GeneralName values is the encoding the subjectAlternativeName
                // extension expects.
                DERSequence subjectAlternativeNames = new DERSequence(list.toArray(new ASN1Encodable[0]));
                CertificateGenerator.addExtension(Extension.subjectAlternativeName, false, subjectAlternativeNames);
            }

            X509Certificate Certificate = CertificateGenerator.generate(RSAKeyPair.getPrivate());

            // The entry is stored with no password and a one-element chain, replacing any earlier
            // entry under the alias.
            AndroidKeyStore.setKeyEntry(CertificateAlias, RSAKeyPair.getPrivate(), null, new Certificate[] { Certificate });
            // Writes the PEM copy without UI. exportSSLCertificate catches its own errors, so a
            // failed write still leaves the stored key and a true result.
            exportSSLCertificate(context, null, CertificateAlias, InternalResources.CERTIFICATE_DEFAULTOUTPUT(context));

            IoTUtilitiesApplication.getInstance().updateCertificateLiveData(Certificate.getSubjectDN().getName());

            return true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to generate certificate: " + ex.getMessage(), SystemEvent.MessageType.Default);
            return false;
        }
    }
    //#endregion

    //#region Misc
    public static boolean isCertificateValid(X509Certificate Certificate)
    {
        // ExpiringMonth and ExpiringCritical still count as valid; only Expired, NotYetValid and
        // Null count as invalid.
        CertificateInfoActivity.CertificateValidityStatus ValidityStatus = getCertificateValidity(Certificate);
        return (ValidityStatus != CertificateInfoActivity.CertificateValidityStatus.Expired && ValidityStatus != CertificateInfoActivity.CertificateValidityStatus.NotYetValid && ValidityStatus != CertificateInfoActivity.CertificateValidityStatus.Null);
    }
    public static CertificateInfoActivity.CertificateValidityStatus getCertificateValidity(final X509Certificate Certificate)
    {
        try
        {
            if(Certificate != null)
            {
                // checkValidity throws for expired and not-yet-valid certificates, and the two
                // catches below map those exceptions to statuses.
                Certificate.checkValidity();

                // Remaining whole days, truncated by TimeUnit.convert. For example, 30 days 23
                // hours gives 30, so ExpiringMonth; 8 days also gives ExpiringMonth; 7 days 20
                // hours gives 7, so ExpiringCritical.
                final long duration = (TimeUnit.DAYS).convert(getCertificateExpirationTime(Certificate, TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS);

                if(duration > 30)
                    return CertificateInfoActivity.CertificateValidityStatus.Valid;
                else if(duration > 7)
                    return CertificateInfoActivity.CertificateValidityStatus.ExpiringMonth;
                else
                    return CertificateInfoActivity.CertificateValidityStatus.ExpiringCritical;
            }
            else
                return CertificateInfoActivity.CertificateValidityStatus.Null;
        }
        catch (CertificateExpiredException e)
        {
            return CertificateInfoActivity.CertificateValidityStatus.Expired;
        }
        catch (CertificateNotYetValidException e)
        {
            return CertificateInfoActivity.CertificateValidityStatus.NotYetValid;
        }
    }
    public static long getCertificateExpirationTime(X509Certificate certificate, TimeUnit timeUnit)
    {
        // Converts the milliseconds from now until notAfter, truncating toward zero. The result is
        // negative after expiry. For a null certificate, both sides read the current time, so the
        // result is about zero.
        return (timeUnit).convert(((certificate != null ? certificate.getNotAfter() : Calendar.getInstance().getTime()).getTime() - Calendar.getInstance().getTime().getTime()), TimeUnit.MILLISECONDS);
    }
    /**
     * Formats the elapsed milliseconds as if they were a date after the epoch, in the default time
     * zone. For example, a 90,000 ms difference with "mm:ss" gives "01:30" in a zone whose offset
     * is whole hours.
     */
    public static String getTimeElapsed(long TimeStamp, String Format)
    {
        long Diff = Calendar.getInstance().getTimeInMillis() - TimeStamp;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Format, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Diff);
        return simpleDateFormat.format(calendar.getTime());
    }
    public static String getCertificateName(X509Certificate Certificate)
    {
        // Removes every "CN=" from the subject DN string, so "CN=IoT-Utilities" becomes
        // "IoT-Utilities", while "CN=a, O=b" becomes "a, O=b". A null certificate gives "N/A".
        return Certificate != null ? Certificate.getSubjectDN().getName().replace("CN=", "") : "N/A";
    }
    /**
     * Each item from getSubjectAlternativeNames is a two-element list holding the Integer tag and
     * then either a String or DER bytes. The output string is the value followed by its type label
     * in parentheses.
     */
    public static List<String> getSubjectAlternativeNames(Context context, X509Certificate Certificate)
    {
        try
        {
            List<String> SubjectAlternativeNamesList = new ArrayList<String>();
            Collection Names = Certificate.getSubjectAlternativeNames();

            if (Names == null || Names.size() == 0)
                return new ArrayList<String>();

            for (Object obj : Names)
            {
                List nameEntry = (List) obj;
                String GeneralName = "";

                try
                {
                    Integer GeneralNameType = (Integer) nameEntry.get(0);
                    if(SUPPORTED_SUBJECT_ALTERNATIVE_NAMES.contains(GeneralNameType))
                    {
                        // A byte[] value is parsed as a DER sequence whose second element is a
                        // tagged UTF8String. Any other layout throws, and the inner catch drops
                        // the entry.
                        if (nameEntry.toArray()[1] instanceof byte[])
                        {
                            DERSequence Sequence = (DERSequence)new ASN1InputStream((byte[]) nameEntry.toArray()[1]).readObject();
                            GeneralName = ((DERUTF8String)((DERTaggedObject)Sequence.getObjectAt(1)).getObject()).getString();
                        }
                        else if (nameEntry.toArray()[1] instanceof String)
                        {
                            GeneralName = (String) nameEntry.toArray()[1];
                        }

                        GeneralName += " (" +  context.getResources().getStringArray(R.array.dialogs_modify_subject_alternate_name_types)[GeneralNameType] + ")";
                    }
                }
                catch (Exception ex)
                {
                    // Null marks a failed entry to be skipped.
                    GeneralName = null;
                }

                // Entries whose type is not in the supported list keep the empty string and are
                // still added.
                if (GeneralName != null)
                    SubjectAlternativeNamesList.add(GeneralName);
            }

            return SubjectAlternativeNamesList;
        }
        catch (Exception ex)
        {
            // Any outer failure, such as a null certificate, gives an empty list.
            return new ArrayList<String>();
        }
    }
    public static List<String> getExtendedKeyUsages(X509Certificate Certificate)
    {
        try
        {
            // getExtendedKeyUsage returns null when the extension is absent. The loop then throws,
            // and the catch returns an empty list.
            List<String> KeyUsageList = Certificate.getExtendedKeyUsage();
            List<String> ConvertedResult = new ArrayList<>();

            for(String KeyUsage : KeyUsageList)
                ConvertedResult.add(getExtendedKeyUsageFromOID(KeyUsage)  + " (" + KeyUsage + ")");

            return ConvertedResult;
        }
        catch (Exception ex)
        {
            return new ArrayList<String>();
        }
    }
    public static String getExtendedKeyUsageFromOID(String oid)
    {
        // Only three OIDs have names; any other OID gets "Unknown key usage.".
        switch (oid)
        {
            case "1.3.6.1.5.5.7.3.1":
                return "Server Authentication";
            case "1.3.6.1.5.5.7.3.2":
                return "Client Authentication";
            case "2.5.29.37.0":
                return "Any Key Usage";
            default:
                return "Unknown key usage.";
        }
    }
    /**
     * Puts each name on its own line with a "\n   - " prefix. Two names give "\n   - a\n   - b",
     * and none gives an empty string.
     */
    public static String concatSubjectAlternatives(Context context, X509Certificate Certificate)
    {
        List<String> SubjectAlternativeNames = getSubjectAlternativeNames(context, Certificate);
        StringBuilder SubjectAlternativesBuilder = new StringBuilder();

        for(String SubjectAlternativeItem : SubjectAlternativeNames)
            SubjectAlternativesBuilder.append("\n   - ").append(SubjectAlternativeItem);

        return SubjectAlternativesBuilder.toString();
    }
    /**
     * Builds the same bullet layout as concatSubjectAlternatives, using the extended key usage
     * strings.
     */
    public static String concatExtendedKeyUsages(X509Certificate Certificate)
    {
        List<String> ExtendedKeyUsages = getExtendedKeyUsages(Certificate);
        StringBuilder ExtendedKeyUsageBuilder = new StringBuilder();

        for(String keyUsageItem : ExtendedKeyUsages)
            ExtendedKeyUsageBuilder.append("\n   - ").append(keyUsageItem);

        return ExtendedKeyUsageBuilder.toString();
    }
    //#endregion

    //#region Certificate Generator Specification
    public static class CertificateGeneratorSpec
    {
        /**
         * These fields are package-private and are read directly by generateSSLCertificateBody.
         */
        Date CertificateNotBefore;
        Date CertificateNotAfter;
        int KeySize;
        List<SubjectAlternativeNameEntry> SubjectAlternatives;

        public CertificateGeneratorSpec(Date CertNotBefore, Date CertNotAfter, int CertKeySize, List<CertificateGeneratorSpec.SubjectAlternativeNameEntry> SubjectAlternativeNames)
        {
            CertificateNotBefore = CertNotBefore;
            CertificateNotAfter = CertNotAfter;
            KeySize = CertKeySize;
            SubjectAlternatives = SubjectAlternativeNames;
        }

        /**
         * The default runs from now until one year later, with a 4096-bit key and an empty SAN
         * list, so no SAN extension is added. Its not-before is exactly now, unlike the
         * null-specification fallback, which starts one hour earlier.
         */
        public static CertificateGeneratorSpec getDefaultInstance()
        {
            Calendar CertificateNotAfter = Calendar.getInstance();
            CertificateNotAfter.add(Calendar.YEAR, 1);

            return new CertificateGeneratorSpec(Calendar.getInstance().getTime(), CertificateNotAfter.getTime(), 4096, new ArrayList<>());
        }

        /**
         * A subject alternative name entry that can travel in a Parcel; SubjectAlternativeType
         * holds the GeneralName tag number.
         */
        public static class SubjectAlternativeNameEntry implements Parcelable
        {
            public String SubjectAlternativeName;
            public int SubjectAlternativeType;

            public SubjectAlternativeNameEntry(int subjectAlternativeType, String subjectAlternativeName) {
                this.SubjectAlternativeName = subjectAlternativeName;
                this.SubjectAlternativeType = subjectAlternativeType;
            }
            public SubjectAlternativeNameEntry(Parcel in) {
                // Fields are read back in the same order writeToParcel writes them, int then
                // string; changing one order without the other corrupts the entry.
                SubjectAlternativeType = in.readInt();
                SubjectAlternativeName = in.readString();
            }
            public static final Creator<SubjectAlternativeNameEntry> CREATOR = new Creator<SubjectAlternativeNameEntry>() {
                @Override
                public SubjectAlternativeNameEntry createFromParcel(Parcel in) {
                    return new SubjectAlternativeNameEntry(in);
                }

                @Override
                public SubjectAlternativeNameEntry[] newArray(int size) {
                    return new SubjectAlternativeNameEntry[size];
                }
            };
            @Override
            public int describeContents() {
                // No file descriptors are written, hence 0.
                return 0;
            }
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(SubjectAlternativeType);
                parcel.writeString(SubjectAlternativeName);
            }
        }
    }
    //#endregion
}
