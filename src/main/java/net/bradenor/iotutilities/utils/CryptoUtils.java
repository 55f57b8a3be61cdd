/*
 * Hashes and checks passwords with bcrypt, builds random strings, and issues and checks
 * HMAC-signed JSON Web Tokens for a telemetry socket, plus a table-driven 8-bit CRC. One
 * 32-character secret, stored under KeyStore_TokenKey in encrypted shared preferences, is the
 * signing key for every token made or parsed here. Each token method creates that secret first if
 * it is missing, so callers need no setup call. Access tokens carry a write_telemetry claim and
 * refresh tokens a refresh_token claim, and each validator accepts only its own kind. Errors in
 * the secret and token methods are caught and turned into fallback returns instead of exceptions.
 */
package net.bradenor.iotutilities.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.util.Calendar;

import androidx.preference.PreferenceManager;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import at.favre.lib.crypto.bcrypt.BCrypt;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.resources.models.SystemEvent;

/**
 * All members are static, and the only state outside the encrypted preferences is these constants.
 */
public class CryptoUtils {
    /**
     * 62 alphanumeric characters, so each random pick carries about 5.95 bits and 32 picks about
     * 190 bits.
     */
    public static final String defaultCharSet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public static final String hexadecimalCharSet = "0123456789abcdef";
    public static final String KeyStore_CertificateKey = "iotutilities_wsscertificate_instance";
    /**
     * Preference name under which the token signing secret is stored in the encrypted preferences
     * file.
     */
    public static final String KeyStore_TokenKey = "iotutilities_wss_jsonwebtoken_rsakey";
    public static final String AndroidKeyStoreInstance = "AndroidKeyStore";

    /**
     * Version 2y at cost 10 means 2^10 key-expansion rounds. A random salt is built into the
     * output, so the same password gives a different hash on each call. getBytes uses the platform
     * default charset, so verification must use the same encoding.
     */
    public static String hashSocketPassword(String password) {
        return new String(BCrypt.with(BCrypt.Version.VERSION_2Y).hash(10, password.getBytes()));
    }

    @SuppressWarnings("unused")
    public static boolean verifyClientPassword(String password, String passwordHash) {
        // The salt and cost are read back from the stored hash. A wrong password yields false
        // rather than an exception.
        return BCrypt.verifyer(BCrypt.Version.VERSION_2Y).verify(password.getBytes(), passwordHash.getBytes()).verified;
    }

    /**
     * Writes a fresh random secret over whatever is stored. Any token signed with the old secret
     * then fails its signature check.
     */
    public static void generateApplicationSecret(Context c) {
        try {
            // Opens the encrypted file with a master key from the Android keystore. AES256_SIV
            // encrypts key names deterministically so lookups by name still work, and AES256_GCM
            // encrypts the values.
            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    c.getString(R.string.app_encryptedprefs_name),
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    c,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            SecureRandom secureRandom = new SecureRandom();
            StringBuilder sb = new StringBuilder();
            // 32 ASCII characters encode to 32 UTF-8 bytes, which is 256 bits, the smallest key
            // Keys.hmacShaKeyFor accepts for HMAC-SHA.
            for (int i = 0; i < 32; i++) {
                sb.append(defaultCharSet.charAt(secureRandom.nextInt(defaultCharSet.length())));
            }
            sharedPreferences.edit().putString(KeyStore_TokenKey, sb.toString()).apply();
        } catch (Exception ex) {
            // On failure nothing is stored, so the secret stays missing for the caller.
            ex.printStackTrace();
            IoTUtilitiesApplication.getInstance().getLogger().error("Generating application secret failed: " + ex.getMessage(), SystemEvent.MessageType.Default);
        }
    }

    /**
     * 32 hex digits give 16 bytes, or 128 bits, of randomness.
     */
    public static String generateBLEAuthenticationKey() {
        return generateRandomString(hexadecimalCharSet, 32);
    }

    public static String getApplicationSecret(Context c) {
        try {
            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    c.getString(R.string.app_encryptedprefs_name),
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    c,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            // On first use the secret is created and then read again through a recursive call.
            if (!sharedPreferences.contains(KeyStore_TokenKey)) {
                generateApplicationSecret(c);
                return getApplicationSecret(c);
            } else {
                return sharedPreferences.getString(KeyStore_TokenKey, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            IoTUtilitiesApplication.getInstance().getLogger().error("Failed to get application secret: " + ex.getMessage());
            // Callers get null when the encrypted preferences cannot be opened or read.
            return null;
        }
    }

    /**
     * Uses SecureRandom for each pick. A length of 0 returns an empty string, and an empty charSet
     * makes nextInt(0) throw IllegalArgumentException.
     */
    public static String generateRandomString(String charSet, int length) {
        Random rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(charSet.charAt(rnd.nextInt(charSet.length())));
        }
        return sb.toString();
    }

    /**
     * Builds a signed access token that grants telemetry writes. Its lifetime depends on whether
     * timed re-authentication is switched on in the default preferences.
     */
    public static String generateJWTAccessToken(Context c) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    c.getString(R.string.app_encryptedprefs_name),
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    c,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            //generate secret if this is the first time
            if (sharedPreferences.getString(KeyStore_TokenKey, null) == null) {
                // Creates the secret so the hmacShaKeyFor call below does not get a null string.
                generateApplicationSecret(c);
            }

            //Issued at
            Calendar issued = Calendar.getInstance();

            //Expire at
            Calendar expire = Calendar.getInstance();

            //Let the expiring delay depend on a settings key in intervals
            // if timed re-auth was activated
            int intervalSec = preferences.getBoolean(c.getString(R.string.settings_iotendpoint_reauthenticationtimer_usagekey), false) ?
                    preferences.getInt(c.getString(R.string.settings_iotendpoint_reauthenticationtimer_key), 600) / 2
                    :
                    60 * 60 * 24;//24hours
            // With the timer on and the stored interval at its default of 600, this adds 300
            // seconds, half the refresh token's lifetime. With the timer off it adds 86400
            // seconds, one day.
            expire.add(Calendar.SECOND, intervalSec);

            //Not valid before one minute ago
            Calendar timeCheckSpan = Calendar.getInstance();
            // Setting not-before one minute in the past lets the token parse right away even if
            // the checking clock runs up to a minute behind.
            timeCheckSpan.add(Calendar.MINUTE, -1);

            // With a 32-byte key, jjwt's signWith picks HS256.
            return Jwts.builder()
                    .setIssuer("IoTUtilities")
                    .setSubject("IoTUtilities_TelemetryWSS")
                    .setIssuedAt(issued.getTime())
                    .setNotBefore(timeCheckSpan.getTime())
                    .setExpiration(expire.getTime())
                    .claim("write_telemetry", true)
                    .signWith(Keys.hmacShaKeyFor(sharedPreferences.getString(KeyStore_TokenKey, null).getBytes(StandardCharsets.UTF_8)))
                    .compact();
        } catch (Exception ex) {
            ex.printStackTrace();
            IoTUtilitiesApplication.getInstance().getLogger().error("JWT generation failed: " + ex.getMessage(), SystemEvent.MessageType.Default);
            // The fixed string is what callers receive when signing fails, and it will not pass
            // either validator.
            return "any";
        }
    }

    /**
     * Builds a refresh token signed with the same secret. It is marked only by the refresh_token
     * claim.
     */
    public static String generateJWTRefreshToken(Context c) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    c.getString(R.string.app_encryptedprefs_name),
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    c,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

            //generate secret if this is the first time
            if (sharedPreferences.getString(KeyStore_TokenKey, null) == null) {
                generateApplicationSecret(c);
            }

            Calendar issued = Calendar.getInstance();
            Calendar expire = Calendar.getInstance();
            // Unlike the access token, this uses the full interval whether or not the timer is
            // enabled. For example, the default of 600 gives a ten-minute refresh token.
            int intervalSec = preferences.getInt(c.getString(R.string.settings_iotendpoint_reauthenticationtimer_key), 600);
            expire.add(Calendar.SECOND, intervalSec);

            //Not valid before one minute ago
            Calendar timeCheckSpan = Calendar.getInstance();
            timeCheckSpan.add(Calendar.MINUTE, -1);

            return Jwts.builder()
                    .setIssuer("IoTUtilities")
                    .setSubject("IoTUtilities_TelemetryWSS_Refresh")
                    .claim("refresh_token", true)
                    .setIssuedAt(issued.getTime())
                    .setNotBefore(timeCheckSpan.getTime())
                    .setExpiration(expire.getTime())
                    .signWith(Keys.hmacShaKeyFor(sharedPreferences.getString(KeyStore_TokenKey, null).getBytes(StandardCharsets.UTF_8)))
                    .compact();
        } catch (Exception ex) {
            ex.printStackTrace();
            IoTUtilitiesApplication.getInstance().getLogger().error("JWT-Refresh-Token generation failed: " + ex.getMessage(), SystemEvent.MessageType.Default);
            return "any";
        }
    }

    /**
     * Returns true only for a correctly signed, unexpired token whose write_telemetry claim is
     * present and true.
     */
    public static boolean validateJWTAccessToken(Context c, String jwsString) {
        boolean valid = false;
        try {
            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    c.getString(R.string.app_encryptedprefs_name),
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    c,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            //generate secret if this is the first time
            if (sharedPreferences.getString(KeyStore_TokenKey, null) == null) {
                generateApplicationSecret(c);
            }
            // parseClaimsJws throws on a bad signature, a malformed string, an expired token, or
            // one not yet valid. The empty catch below turns all of these into false.
            Jws<Claims> jws = Jwts.parserBuilder()
                    .setSigningKey(Keys.hmacShaKeyFor(sharedPreferences.getString(KeyStore_TokenKey, null).getBytes(StandardCharsets.UTF_8)))
                    .build()
                    .parseClaimsJws(jwsString);

            //check if the claim is included and set
            if (jws.getBody().containsKey("write_telemetry"))
                if (jws.getBody().get("write_telemetry", Boolean.class))
                    valid = true;
        } catch (Exception ignored) {

        }
        return valid;
    }

    /**
     * Mirrors validateJWTAccessToken but requires the refresh_token claim, so access tokens are
     * rejected.
     */
    public static boolean validateJWTRefreshToken(Context c, String jwsString) {
        boolean valid = false;
        try {
            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    c.getString(R.string.app_encryptedprefs_name),
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    c,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            //generate secret if this is the first time
            if (sharedPreferences.getString(KeyStore_TokenKey, null) == null) {
                generateApplicationSecret(c);
            }
            Jws<Claims> jws = Jwts.parserBuilder()
                    .setSigningKey(Keys.hmacShaKeyFor(sharedPreferences.getString(KeyStore_TokenKey, null).getBytes(StandardCharsets.UTF_8)))
                    .build()
                    .parseClaimsJws(jwsString);

            //check if the claim is included and set
            if (jws.getBody().containsKey("refresh_token"))
                if (jws.getBody().get("refresh_token", Boolean.class))
                    valid = true;

        } catch (Exception ignored) {

        }
        return valid;
    }

    /**
     * Returns a lifetime in whole seconds. The span is measured from now when from_now is true,
     * and from the token's issued-at time otherwise.
     */
    @SuppressWarnings("SameParameterValue")
    public static long getTokenExpirationTime(Context c, String jwsString, boolean from_now) {
        try {
            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    c.getString(R.string.app_encryptedprefs_name),
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    c,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            //generate secret if this is the first time
            if (sharedPreferences.getString(KeyStore_TokenKey, null) == null) {
                generateApplicationSecret(c);
            }
            Jws<Claims> jws = Jwts.parserBuilder()
                    .setSigningKey(Keys.hmacShaKeyFor(sharedPreferences.getString(KeyStore_TokenKey, null).getBytes(StandardCharsets.UTF_8)))
                    .build()
                    .parseClaimsJws(jwsString);
            // For an access token issued at T and expiring at T+300 s, from_now=false returns 300.
            // With from_now=true, called 100 s later, it returns 200.
            Date now_date = from_now ? Calendar.getInstance().getTime() : jws.getBody().getIssuedAt();
            Date exp_date = jws.getBody().getExpiration();
            // toSeconds truncates, so 299.9 s of remaining time reports as 299.
            return TimeUnit.MILLISECONDS.toSeconds(exp_date.getTime() - now_date.getTime());
        } catch (Exception ex) {
            // An expired token also ends up here, because parsing rejects it before the
            // subtraction.
            return -1;
        }
    }

    /**
     * Returns the absolute expiry as epoch milliseconds, not seconds, or -1 if the token does not
     * parse or has already expired.
     */
    public static long getTokenExpiringAt(Context c, String jwsString) {
        try {
            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    c.getString(R.string.app_encryptedprefs_name),
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    c,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            if (sharedPreferences.getString(KeyStore_TokenKey, null) == null) {
                generateApplicationSecret(c);
            }
            Jws<Claims> jws = Jwts.parserBuilder()
                    .setSigningKey(Keys.hmacShaKeyFor(sharedPreferences.getString(KeyStore_TokenKey, null).getBytes(StandardCharsets.UTF_8)))
                    .build()
                    .parseClaimsJws(jwsString);
            return jws.getBody().getExpiration().getTime();
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Table-driven CRC-8 starting from 0. The table must hold at least 256 entries, since each
     * index can reach 255. An empty buffer returns 0.
     */
    public static short calculateCRC8WithTable(final byte[] buffer, final byte[] table) {
        short crc = 0;

        for (byte value : buffer) {
            // Masking with 0xFF keeps the index in 0..255 even when crc or the byte is negative.
            // Table entries are signed bytes, so crc itself can be negative between steps.
            crc = (short) table[(crc ^ value) & 0xFF];
        }
        // The result keeps the sign of the last table entry; for example, an entry of (byte) 0xC0
        // returns -64, not 192.
        return crc;
    }
}
