/*
 * Confirms the device owner before private data is shown. The check uses a BiometricPrompt on API
 * 28 and newer, or the device-credential screen alone below API 28. authenticateUser first
 * requires a secure keyguard, the USE_BIOMETRIC permission and, on API 29 and newer, biometric
 * availability, and reports any failure to the caller's callback. Credential-screen results come
 * back through a launcher made by buildCredentialsLauncher, which hands the result code to the
 * application's AuthenticationManager. That manager's processGlobalResult then gives the same
 * outcome to every callback in the shared pending map and empties it.
 */
package net.bradenor.iotutilities.components;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.PermissionUtils;

public class AuthenticationManager {

    /**
     * Each instance carries its own request key and cancellation signal. A CancellationSignal
     * stays cancelled once cancelled, so each request needs a new callback instance.
     */
    public static abstract class AuthenticationCallback {
        /*
         * Random request ID:
         * "11" followed by up to four random digits
         */
        private final int requestIdentifier = Integer.parseInt("11" + String.valueOf(new Random().nextInt(10000)).replace("-", ""));
        /**
         * Passed to BiometricPrompt.authenticate, so cancelRequest dismisses this request's
         * prompt.
         */
        private final CancellationSignal instanceCancellator = new CancellationSignal();

        public abstract void onUserAuthenticationSucceeded();

        public abstract void onUserAuthenticationFailed(Exception reason);

        public int getRequestIdentifier() {
            return this.requestIdentifier;
        }

        public void cancelRequest() {
            this.instanceCancellator.cancel();
        }
    }

    private static final String AUTHENTICATOR_CANCEL = "Cancel";
    /**
     * Label of the negative button on the API 28 and 29 prompts that opens the device-credential
     * screen.
     */
    private static final String AUTHENTICATOR_CREDENTIALS_FALLBACK = "Use Password/Pin";
    /**
     * Keys: Request ID
     * Values: Callback instance
     */
    private final Map<Integer, AuthenticationCallback> pendingAuthentications = new ConcurrentHashMap<>();

    /**
     * Thrown inside authenticateUser when the device has no secure lock, the biometric permission
     * is missing, or biometrics cannot be used. It always reaches the caller through
     * onUserAuthenticationFailed.
     */
    public static class AuthenticationNotSupportedException extends Exception {
        public AuthenticationNotSupportedException() {
        }

        public AuthenticationNotSupportedException(String message) {
            super(message);
        }

        public AuthenticationNotSupportedException(String message, Throwable cause) {
            super(message, cause);
        }

        public AuthenticationNotSupportedException(Throwable cause) {
            super(cause);
        }

        public AuthenticationNotSupportedException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
            super(message, cause, enableSuppression, writableStackTrace);
        }
    }

    /**
     * Carries the prompt's error text, or "Authentication failed" when the credential screen
     * returns anything other than RESULT_OK.
     */
    public static class AuthenticationAbortedException extends Exception {
        public AuthenticationAbortedException() {
        }

        public AuthenticationAbortedException(String message) {
            super(message);
        }

        public AuthenticationAbortedException(String message, Throwable cause) {
            super(message, cause);
        }

        public AuthenticationAbortedException(Throwable cause) {
            super(cause);
        }

        public AuthenticationAbortedException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
            super(message, cause, enableSuppression, writableStackTrace);
        }
    }

    /**
     * Attempts to authenticate the device's owner to avoid unauthorized access to private data
     *
     * @param context              Parent context
     * @param authenticatorTitle   Title and label of method to be displayed to the user
     * @param authenticatorSubtext The subtext describing this method and/or its reason to the user
     * @param callback             Callback to be invoked on success or failure
     */
    public void authenticateUser(Context context, ActivityResultLauncher<Intent> additionalAuthenticationLauncher, String authenticatorTitle, String authenticatorSubtext, AuthenticationCallback callback) {
        // The launcher must come from buildCredentialsLauncher, because only that launcher routes
        // the credential screen's result back into the pending map. Checks run in a fixed order
        // and the first failure wins.
        try {
            if (!((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure()) {
                throw new AuthenticationNotSupportedException("Please register a pin or password to secure your device");
            }
            if (!PermissionUtils.checkPermissionsList(context, DataUtils.asArrayList(new String[]{Manifest.permission.USE_BIOMETRIC}))) {
                throw new AuthenticationNotSupportedException("Access to biometric authentication has been denied");
            }
            // On API 30 and newer, strong biometrics or a device credential must be usable. On API
            // 29, the older no-argument canAuthenticate must succeed. Below API 29 the whole
            // expression is false and no capability check is made.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? (((BiometricManager) context.getSystemService(Context.BIOMETRIC_SERVICE)).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL) != BiometricManager.BIOMETRIC_SUCCESS) : ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && (((BiometricManager) context.getSystemService(Context.BIOMETRIC_SERVICE)).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS))) {
                throw new AuthenticationNotSupportedException("Biometric authentication is not possible");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BiometricPrompt biometricPrompt;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    biometricPrompt = AuthenticationManager.buildBiometricPromptApi30(context, authenticatorTitle, authenticatorSubtext);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    biometricPrompt = AuthenticationManager.buildBiometricPromptApi29(context, additionalAuthenticationLauncher, authenticatorTitle, authenticatorSubtext, callback);
                } else {
                    biometricPrompt = AuthenticationManager.buildBiometricPromptApi28(context, additionalAuthenticationLauncher, authenticatorTitle, authenticatorSubtext);
                }
                if (biometricPrompt != null) {
                    // Prompt callbacks run on the main executor. Any error, including user
                    // cancellation, is reported as an AuthenticationAbortedException with the
                    // system's error text.
                    biometricPrompt.authenticate(callback.instanceCancellator, context.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            callback.onUserAuthenticationFailed(new AuthenticationAbortedException(errString.toString()));
                        }

                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                            pendingAuthentications.remove(callback.getRequestIdentifier());
                            callback.onUserAuthenticationSucceeded();
                        }
                    });
                    // Registering the callback lets a credential-screen result from the API 28 or
                    // 29 fallback button reach it through processGlobalResult, and lets
                    // cancelPendingAuthentications cancel it.
                    pendingAuthentications.put(callback.getRequestIdentifier(), callback);
                } else {
                    throw new AuthenticationNotSupportedException("Cannot create BiometricPrompt instance");
                }
            } else {
                // Below API 28 only the credentials screen is used; the callback is put in the
                // pending map, so processGlobalResult will notify it.
                pendingAuthentications.put(callback.getRequestIdentifier(), callback);
                additionalAuthenticationLauncher.launch(AuthenticationManager.buildCredentialsIntent(context, authenticatorTitle, authenticatorSubtext));
            }
        } catch (Exception exception) {
            // Catches both the not-supported exceptions thrown above and any failure while
            // building or launching a prompt, so nothing propagates to the caller.
            callback.onUserAuthenticationFailed(exception);
        }
    }

    /**
     * Cancels all currently pending authentication requests of this AuthenticationManager instance
     */
    public void cancelPendingAuthentications() {
        // Each request's signal is cancelled before the map is emptied, so their prompts are
        // dismissed and later global results no longer reach them.
        pendingAuthentications.values().forEach(AuthenticationCallback::cancelRequest);
        pendingAuthentications.clear();
    }

    /**
     * The fallback button launches the credential screen. Its result arrives only through
     * processGlobalResult, not through the prompt callback.
     */
    private static BiometricPrompt buildBiometricPromptApi28(Context context, ActivityResultLauncher<Intent> additionalAuthenticationLauncher, String authenticatorTitle, String authenticatorSubtext) {
        return new BiometricPrompt.Builder(context)
                .setTitle(authenticatorTitle)
                .setSubtitle(authenticatorSubtext)
                .setNegativeButton(AuthenticationManager.AUTHENTICATOR_CREDENTIALS_FALLBACK, context.getMainExecutor(), (dialogInterface, i) -> {
                    additionalAuthenticationLauncher.launch(AuthenticationManager.buildCredentialsIntent(context, authenticatorTitle, authenticatorSubtext));
                })
                .build();
    }

    private static BiometricPrompt buildBiometricPromptApi29(Context context, ActivityResultLauncher<Intent> additionalAuthenticationLauncher, String authenticatorTitle, String authenticatorSubtext, AuthenticationCallback callback) {
        return new BiometricPrompt.Builder(context)
                .setTitle(authenticatorTitle)
                .setSubtitle(authenticatorSubtext)
                .setNegativeButton(AuthenticationManager.AUTHENTICATOR_CREDENTIALS_FALLBACK, context.getMainExecutor(), (dialogInterface, i) -> {
                    // Without a secure lock screen feature, the fallback fails the request
                    // directly with a message-less AuthenticationNotSupportedException.
                    if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SECURE_LOCK_SCREEN)) {
                        additionalAuthenticationLauncher.launch(AuthenticationManager.buildCredentialsIntent(context, authenticatorTitle, authenticatorSubtext));
                    } else {
                        callback.onUserAuthenticationFailed(new AuthenticationNotSupportedException());
                    }
                })
                .build();
    }

    /**
     * The prompt itself offers PIN or password as well as strong biometrics, so no negative button
     * is set and the credential launcher is not needed on this path.
     */
    private static BiometricPrompt buildBiometricPromptApi30(Context context, String authenticatorTitle, String authenticatorSubtext) {
        return new BiometricPrompt.Builder(context)
                .setTitle(authenticatorTitle)
                .setSubtitle(authenticatorSubtext)
                .setDeviceCredentialAllowed(true)
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build();
    }

    /**
     * Creates and returns a new ActivityResultLauncher to launch the authentication's password prompt through
     * Warning: This function creates and requires a global handler which delivers authentication results to all currently pending authentication requests
     */
    public static ActivityResultLauncher<Intent> buildCredentialsLauncher(ActivityResultCaller parentActivity) {
        // registerForActivityResult must be called before the caller reaches the STARTED state.
        // Results go to the AuthenticationManager held by the application, so only requests made
        // through that instance are found.
        return parentActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> IoTUtilitiesApplication.getInstance().getAuthenticationManager().processGlobalResult(activityResult.getResultCode()));
    }

    public static Intent buildCredentialsIntent(Context context, String authenticatorTitle, String authenticatorSubtext) {
        // createConfirmDeviceCredentialIntent returns null when no secure keyguard is set.
        // authenticateUser checks isKeyguardSecure before any path reaches this call.
        return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).createConfirmDeviceCredentialIntent(authenticatorTitle, authenticatorSubtext);
    }

    /**
     * Processes the result of the global ActivityResultLauncher handler and delivers its results to all currently pending authentication requests
     *
     * @param resultCode User prompt result
     */
    public void processGlobalResult(int resultCode) {
        // Only RESULT_OK counts as success, and any other code, such as RESULT_CANCELED, fails the
        // requests. Every pending callback gets the same outcome, including callbacks from
        // unrelated prompts.
        if (resultCode == Activity.RESULT_OK) {
            pendingAuthentications.values().forEach(AuthenticationCallback::onUserAuthenticationSucceeded);
        } else {
            pendingAuthentications.values().forEach(callback -> callback.onUserAuthenticationFailed(new AuthenticationAbortedException("Authentication failed")));
        }
        // Clearing after notifying means each pending callback is told exactly once.
        this.pendingAuthentications.clear();
    }
}
