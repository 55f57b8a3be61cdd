package net.bradenor.iotutilities.aruba.ssh.credentials;

import android.app.Activity;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SupportFactory;

/**
 Manages an encrypted Room database providing secure storage for IAP ssh credentials.

 */
public class ArubaIoTSSHCredentialsManager {

    // <editor-fold defaultstate="collapsed" desc="DatabaseKey Management">

    /**
     * Global alias of the key in the AndroidKeyStore identifying the database key. (Key is private to this application)
     */
    private static final String DATABASE_KEY_ALIAS = "iotutilities_ssh_credentials_databasekey";

    /**
     * Preferences key of the initialization vector used for AES/CBC encryption or decryption of the database key.
     */
    private static final String PREFERENCES_IV_ALIAS = "IOTUTIL2021_SSH_CREDENTIALS_IV_ALIAS";

    /**
     * Preferences key of the encrypted database key for unlocking the database.
     */
    private static final String PREFERENCES_KEY_ALIAS = "IOTUTIL2021_SSH_CREDENTIALS_KEY_ALIAS";

    /**
     * Returns the AES key stored under DATABASE_KEY_ALIAS, creating it on first use. It can only
     * be used for CBC with PKCS7 padding and only within 10 seconds of the user authenticating.
     * Returns null on any failure, so callers that pass the result straight to Cipher.init will
     * fail there.
     */
    public static Key getOrCreateKey() {
        try {
            KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
            keystore.load(null);
            if (keystore.containsAlias(DATABASE_KEY_ALIAS)) {
                return keystore.getKey(DATABASE_KEY_ALIAS, null);
            } else {
                // The key is generated inside the AndroidKeyStore, so its material is never handed
                // to the app. Only the alias is kept, and later calls look the key up by that
                // alias.
                KeyGenerator keygen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                keygen.init(new KeyGenParameterSpec.Builder(DATABASE_KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(256)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .setUserAuthenticationValidityDurationSeconds(10)
                        .build());
                return keygen.generateKey();
            }
        } catch (Exception exception) {
            IoTUtilitiesApplication.getInstance().getLogger().error(
                    "Unable to generate credentials database key: " + exception.getMessage()
            );
            return null;
        }
    }

    /**
     * Builds an "AES/CBC/PKCS7Padding" cipher that matches the key's block mode and padding. It
     * returns null instead of throwing, so a caller that dereferences the result without a check
     * gets a NullPointerException.
     */
    public static Cipher getCipher() {
        try {
            return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (Exception exception) {
            return null;
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Database Connection">

    public static class CredentialsDatabaseConnection {

        volatile ArubaIoTSSHCredentialsDatabase database;

        private final ArrayList<DatabaseRunnable> pendingActions = new ArrayList<>();

        public interface DatabaseRunnable {
            void invoke(ArubaIoTSSHCredentialsDatabase database);
        }

        /**
         * Unlocks the database on a background thread. The passphrase lives in encrypted
         * preferences and is itself encrypted with the keystore key. Actions queued through
         * accessDatabase run on that thread once the database is built. A failure is logged and
         * shown, as a dialog for SQLite errors and as a toast otherwise, and database stays null.
         */
        public void connectAndUnlock(@NonNull Activity context) {
            new Thread(() -> {
                try {
                    SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                            context.getString(R.string.app_encryptedprefs_name),
                            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                            context,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    );
                    // Both the ciphertext and the IV must be present to decrypt. If either one is
                    // missing, a new passphrase is generated and stored, and a database created
                    // with the old passphrase can then no longer be opened.
                    String databasePassphrase;
                    // Decrypt the stored passphrase, or generate and store a new one
                    if (sharedPreferences.contains(PREFERENCES_KEY_ALIAS) &&
                            sharedPreferences.contains(PREFERENCES_IV_ALIAS)) {
                        Cipher cipher = getCipher();
                        // Decryption must use the same IV that was stored when the passphrase was
                        // encrypted. CBC cannot recover the first block without it.
                        cipher.init(
                                Cipher.DECRYPT_MODE,
                                getOrCreateKey(),
                                new IvParameterSpec(
                                        Base64.decode(sharedPreferences.getString(PREFERENCES_IV_ALIAS, null), Base64.DEFAULT)
                                )
                        );
                        databasePassphrase = new String(cipher.doFinal(
                                Base64.decode(sharedPreferences.getString(PREFERENCES_KEY_ALIAS, null), Base64.DEFAULT)
                        ));
                    } else {
                        Cipher cipher = getCipher();
                        // No IV is given here, so the cipher picks a random one. That IV must be
                        // read back with getIV() after encryption and saved next to the
                        // ciphertext.
                        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
                        // The passphrase is 64 characters drawn from the 62 listed alphanumerics,
                        // so encoding it with the default charset gives one byte per character.
                        databasePassphrase = CryptoUtils.generateRandomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 64);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(PREFERENCES_KEY_ALIAS, Base64.encodeToString(cipher.doFinal(databasePassphrase.getBytes()), Base64.DEFAULT));
                        editor.putString(PREFERENCES_IV_ALIAS, Base64.encodeToString(cipher.getIV(), Base64.DEFAULT));
                        // apply() writes to disk asynchronously. The passphrase is used right away
                        // from memory, so opening the database does not wait for the write.
                        editor.apply();
                    }
                    // SQLCipher receives the passphrase bytes as its key. The same string must be
                    // produced on every launch, or the existing database will not open.
                    SupportFactory factory = new SupportFactory(SQLiteDatabase.getBytes(databasePassphrase.toCharArray()));
                    database = Room.databaseBuilder(
                            context,
                            ArubaIoTSSHCredentialsDatabase.class,
                            context.getString(R.string.keys_sshcredentials_databasereference)
                    ).allowMainThreadQueries().openHelperFactory(factory).build();
                    // Queued actions run on this worker thread, not the UI thread.
                    // allowMainThreadQueries is set on the builder.
                    ArrayList<DatabaseRunnable> actions;
                    synchronized (pendingActions) {
                        actions = new ArrayList<>(pendingActions);
                        pendingActions.clear();
                    }
                    ArubaIoTSSHCredentialsDatabase openedDatabase = database;
                    actions.forEach(action -> action.invoke(openedDatabase));
                } catch (SQLiteException exception) {
                    // Write the Error to the Log
                    IoTUtilitiesApplication.getInstance().getLogger().error(
                            "Accessing the database failed: " + exception.getMessage()
                    );
                    // The dialog has to be shown on the UI thread because this code runs on the
                    // worker thread.
                    context.runOnUiThread(() -> new MaterialAlertDialogBuilder(context)
                            .setIcon(R.drawable.ic_error_outline_black_24dp)
                            .setTitle(context.getString(R.string.dialogs_ssh_credentials_reset_title))
                            .setMessage(context.getString(R.string.dialogs_ssh_credentials_reset_message))
                            .setPositiveButton(context.getString(R.string.dialoginterface_action_proceed), (di, id) -> { /* Do Nothing */ })
                            .setNegativeButton(context.getString(R.string.dialoginterface_action_cancel), null)
                            .create()
                            .show());
                } catch (Exception exception) {
                    IoTUtilitiesApplication.getInstance().getLogger().error(
                            "Failed to invoke action on credentials database: " + exception.getMessage()
                    );
                    // The queued actions never run, so the user is told on the UI thread.
                    context.runOnUiThread(() -> Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show());
                }
            }).start();
        }

        /**
         * Throws if called before the database has been unlocked or after an earlier disconnect,
         * because database is null then. Actions still queued are not cleared here.
         */
        public void disconnect() {
            database.close();
            database = null;
        }

        /**
         * Runs the action at once if the database is open, otherwise queues it until
         * connectAndUnlock finishes. The list is guarded by its own lock, because it is also
         * cleared from the worker thread.
         */
        public void accessDatabase(@NonNull DatabaseRunnable onDatabaseAccessible) {
            ArubaIoTSSHCredentialsDatabase current;
            synchronized (pendingActions) {
                current = database;
                if (current == null) {
                    pendingActions.add(onDatabaseAccessible);
                    return;
                }
            }
            onDatabaseAccessible.invoke(current);
        }

    }

    // </editor-fold>

}
