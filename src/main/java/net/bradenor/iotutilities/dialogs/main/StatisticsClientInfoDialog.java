/*
 * Shows a dialog with live details about one connected client: its connection status and type,
 * message and data totals, credentials, and TLS session. The client is passed in at creation and
 * kept in a field; onViewCreated binds the views and subscribes to the endpoint server's client
 * live data, and each emission looks the client up again by identifier and redraws all four cards.
 * Across recreation only the identifier is saved, and restoreInstanceState resolves it back to a
 * client object through the same client data processor. Every card update reads the view fields
 * bound in onViewCreated, so those must exist before any update runs.
 */
package net.bradenor.iotutilities.dialogs.main;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.dialogs.generic.GenericDialogFragment;
import net.bradenor.iotutilities.services.IoTEndpointServerService;
import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.LayoutUtils;
import net.bradenor.iotutilities.utils.TimeUtils;
import net.bradenor.iotutilities.views.custom.GradientCardView;

public class StatisticsClientInfoDialog extends GenericDialogFragment {

    /**
     * Fragment tag that newInstance passes to show().
     */
    public static final String TAG = "dialog_statistics_clientinfo";
    /**
     * Bundle key under which saveInstanceState stores only the client's identifier string, not the
     * client object.
     */
    private static final String STATE_CLIENTINSTANCE = "IOTUTIL2022_STATISTICSCLIENTINFODIALOG_INSTANCESTATE_CLIENTINSTANCE";

    /**
     * Client being displayed; it is replaced with a fresh object whenever the live data yields a
     * match by identifier, and it is null when restoreInstanceState finds no matching client.
     */
    private ArubaIoTClient clientInstance;

    /**
     * Shortcut that builds the dialog with createInstance and shows it under TAG on the given
     * manager.
     */
    public static void newInstance(@NonNull FragmentManager manager, @NonNull ArubaIoTClient client) {
        createInstance(client).show(manager, TAG);
    }

    /**
     * The client goes straight into a field rather than into the arguments bundle, so after
     * recreation it is recovered only through restoreInstanceState's identifier lookup.
     */
    public static StatisticsClientInfoDialog createInstance(@NonNull ArubaIoTClient client) {
        StatisticsClientInfoDialog frag = new StatisticsClientInfoDialog();
        // The title is empty; the status card's own text views show the client's state instead.
        frag.setDialogTitle("");
        frag.setFullScreen(false);
        frag.clientInstance = client;
        return frag;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialogs_statistics_clientinfo;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getAppbarLayoutResource() {
        return 0;
    }

    /**
     * Returns true; the save and restore overrides below carry the client across recreation by
     * identifier.
     */
    @Override
    public boolean instanceRestorable() {
        return true;
    }

    /**
     * View references for the status card; they stay null until onViewCreated binds them and are
     * read by updateStatusCard and assignStatusCardColor.
     */
    GradientCardView StatusCardView;
    ImageView StatusIconView;
    TextView StatusTitleView, StatusTypeView;
    ProgressBar StatusProgressView;

    /**
     * Rows of the general card, filled by updateGeneralCard.
     */
    TextView GeneralReporterView, GeneralMessageView, GeneralDataView, GeneralLastSeenView;

    /**
     * Rows of the authentication card, one per credential field, filled by
     * updateAuthenticationCard.
     */
    TextView AuthenticationScopeView, AuthenticationGrantTypeView, AuthenticationClientIDView, AuthenticationUsernameView,
            AuthenticationAPIURLView, AuthenticationTokenTypeView, AuthenticationAccessTokenView, AuthenticationRefreshTokenView,
            AuthenticationExpiresAtView;

    /**
     * Rows of the encryption card, showing the client's TLS protocol and cipher suite.
     */
    TextView EncryptionProtocolView, EncryptionCipherSuiteView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusCardView = view.findViewById(R.id.dialogs_statistics_clientinfo_statuscard);
        StatusIconView = view.findViewById(R.id.dialogs_statistics_clientinfo_statusicon);
        StatusTitleView = view.findViewById(R.id.dialogs_statistics_clientinfo_statusview);
        StatusTypeView = view.findViewById(R.id.dialogs_statistics_clientinfo_typeview);
        StatusProgressView = view.findViewById(R.id.dialogs_statistics_clientinfo_progressview);

        GeneralReporterView = view.findViewById(R.id.dialogs_statistics_clientinfo_generalcard_reportercountview);
        GeneralMessageView = view.findViewById(R.id.dialogs_statistics_clientinfo_generalcard_messagecountview);
        GeneralDataView = view.findViewById(R.id.dialogs_statistics_clientinfo_generalcard_totaldataview);
        GeneralLastSeenView = view.findViewById(R.id.dialogs_statistics_clientinfo_generalcard_lastseenview);

        AuthenticationScopeView = view.findViewById(R.id.dialogs_statistics_clientinfo_authenticationcard_scopeview);
        AuthenticationGrantTypeView = view.findViewById(R.id.dialogs_statistics_clientinfo_authenticationcard_granttypeview);
        AuthenticationClientIDView = view.findViewById(R.id.dialogs_statistics_clientinfo_authenticationcard_clientidview);
        AuthenticationUsernameView = view.findViewById(R.id.dialogs_statistics_clientinfo_authenticationcard_usernameview);
        AuthenticationAPIURLView = view.findViewById(R.id.dialogs_statistics_clientinfo_authenticationcard_apiurlview);
        AuthenticationTokenTypeView = view.findViewById(R.id.dialogs_statistics_clientinfo_authenticationcard_tokentypeview);
        AuthenticationAccessTokenView = view.findViewById(R.id.dialogs_statistics_clientinfo_authenticationcard_accesstokenview);
        AuthenticationRefreshTokenView = view.findViewById(R.id.dialogs_statistics_clientinfo_authenticationcard_refreshtokenview);
        AuthenticationExpiresAtView = view.findViewById(R.id.dialogs_statistics_clientinfo_authenticationcard_expiresatview);

        EncryptionProtocolView = view.findViewById(R.id.dialogs_statistics_clientinfo_encryptioncard_sslprotocolview);
        EncryptionCipherSuiteView = view.findViewById(R.id.dialogs_statistics_clientinfo_encryptioncard_sslciphersuiteview);

        // The observer is bound to the view lifecycle, so updates stop when the view is torn down;
        // the emitted list itself is ignored and the client is fetched through requestClient
        // instead.
        IoTEndpointServerService.getClientDataProcessor().getClientLiveData().observe(getViewLifecycleOwner(), clients -> {
            // Nothing is tracked yet, for example when restoration found no client, so there is no
            // identifier to look up.
            if (clientInstance == null) {
                return;
            }
            // Keep the last known client so later updates can still look it up by identifier
            ArubaIoTClient updatedClient = IoTEndpointServerService.getClientDataProcessor().requestClient(client -> client.getIdentifier().equals(clientInstance.getIdentifier()));
            // If the client no longer matches any entry, the previous object and the current view
            // contents are kept unchanged rather than cleared.
            if (updatedClient != null) {
                clientInstance = updatedClient;
                updateStatusCard();
                updateGeneralCard();
                updateAuthenticationCard();
                updateEncryptionCard();
            }
        });

        // A dialog with no client to show closes itself right after its view is set up.
        if (clientInstance == null) {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes every observer registered on the shared client live data under this view
        // lifecycle owner, and does so before super tears the view down.
        IoTEndpointServerService.getClientDataProcessor().getClientLiveData().removeObservers(getViewLifecycleOwner());
        super.onDestroyView();
    }

    /**
     * Redraws the status card in three steps: spinner or icon visibility, then icon and colour
     * chosen by connection type and status, then the two text lines.
     */
    private void updateStatusCard() {
        // The five in-progress states show the spinner and hide the icon; INVISIBLE rather than
        // GONE keeps the icon's space in the layout, so the card does not shift as the state
        // changes.
        if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Connecting || clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Handshaking ||
                clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Authenticating || clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Disconnecting ||
                clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Deleting) {
            StatusProgressView.setVisibility(View.VISIBLE);
            StatusIconView.setVisibility(View.INVISIBLE);
        } else {
            StatusProgressView.setVisibility(View.INVISIBLE);
            StatusIconView.setVisibility(View.VISIBLE);
        }

        // Unknown and WebSocket clients share one status table. Statuses not listed below, such as
        // Connecting, set no icon or colour, so the card keeps whatever the previous update drew.
        // For example, Receiving gives the swap icon on green with the spinner hidden.
        if(clientInstance.getConnectionType() == ArubaIoTClient.ClientType.Unknown || clientInstance.getConnectionType() == ArubaIoTClient.ClientType.WebSocket) {
            if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Offline) {
                StatusIconView.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                assignStatusCardColor(StatusCardColor.Orange);
            } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.ExceptionOccurred) {
                StatusIconView.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                assignStatusCardColor(StatusCardColor.Red);
            } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Receiving) {
                StatusIconView.setImageResource(R.drawable.ic_swap_horizontal_circle_black_18dp);
                assignStatusCardColor(StatusCardColor.Green);
            } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.ReceivingQueued) {
                StatusIconView.setImageResource(R.drawable.ic_swap_horizontal_circle_black_18dp);
                assignStatusCardColor(StatusCardColor.Gray);
            } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.AuthenticationFailed || clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.ReauthenticateToken) {
                StatusIconView.setImageResource(R.drawable.ic_lock_black_24dp);
                assignStatusCardColor(StatusCardColor.Red);
            } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Disconnecting) {
                StatusIconView.setImageResource(R.drawable.ic_certificate_status_expired_24dp);
                assignStatusCardColor(StatusCardColor.Gray);
            } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.SessionLimitExceeded) {
                StatusIconView.setImageResource(R.drawable.ic_certificate_status_expiring_24dp);
                assignStatusCardColor(StatusCardColor.Red);
            } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Blocked) {
                StatusIconView.setImageResource(R.drawable.ic_baseline_block_24);
                assignStatusCardColor(StatusCardColor.Red);
            } else if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.Authenticated) {
                StatusIconView.setImageResource(R.drawable.ic_lock_black_24dp);
                assignStatusCardColor(StatusCardColor.Green);
            }
        } else if (clientInstance.getConnectionType() == ArubaIoTClient.ClientType.HTTP) {
            if (clientInstance.getConnectionStatus() == ArubaIoTClient.ConnectionStatus.DownloadingFile) {
                StatusIconView.setImageResource(R.drawable.ic_baseline_cloud_download_24);
                assignStatusCardColor(StatusCardColor.Orange);
            } else {
                StatusIconView.setImageResource(R.drawable.ic_http_black_24dp);
                assignStatusCardColor(StatusCardColor.Orange);
            }
        }

        // The enum constant names go into the format strings as they are, for example
        // Authenticated and WebSocket.
        StatusTitleView.setText(getString(R.string.dialogs_statistics_clientinfo_status, clientInstance.getConnectionStatus().name()));
        StatusTypeView.setText(getString(R.string.dialogs_statistics_clientinfo_type, clientInstance.getConnectionType().name()));
    }

    /**
     * Each value goes through LayoutUtils.setTextWithVisibility with its format resource. The byte
     * count is made readable by DataUtils first, and the last-seen time is formatted with the
     * day-first pattern.
     */
    private void updateGeneralCard() {
        LayoutUtils.setTextWithVisibility(GeneralReporterView, R.string.dialogs_statistics_clientinfo_general_reportercount, clientInstance.getTotalReporters());
        LayoutUtils.setTextWithVisibility(GeneralMessageView, R.string.dialogs_statistics_clientinfo_general_messagecount, clientInstance.getTotalData());
        LayoutUtils.setTextWithVisibility(GeneralDataView, R.string.dialogs_statistics_clientinfo_general_datareceived, DataUtils.convertBytesReadable(clientInstance.getDataReceivedBytes()));
        LayoutUtils.setTextWithVisibility(GeneralLastSeenView, R.string.dialogs_statistics_clientinfo_general_lastseen, TimeUtils.TimeFromLong(clientInstance.getReceivedAt(), "dd/MM/yyyy HH:mm:ss", ""));
    }

    /**
     * Shows every credential field of the client, including both tokens, one row each. The expiry
     * uses the same day-first date pattern as the general card's last-seen time.
     */
    private void updateAuthenticationCard() {
        LayoutUtils.setTextWithVisibility(AuthenticationScopeView, R.string.dialogs_statistics_clientinfo_authentication_scope, clientInstance.getCredentials().getScope());
        LayoutUtils.setTextWithVisibility(AuthenticationGrantTypeView, R.string.dialogs_statistics_clientinfo_authentication_granttype, clientInstance.getCredentials().getGrantType());
        LayoutUtils.setTextWithVisibility(AuthenticationClientIDView, R.string.dialogs_statistics_clientinfo_authentication_clientid, clientInstance.getCredentials().getClientID());
        LayoutUtils.setTextWithVisibility(AuthenticationUsernameView, R.string.dialogs_statistics_clientinfo_authentication_username, clientInstance.getCredentials().getUsername());
        LayoutUtils.setTextWithVisibility(AuthenticationAPIURLView, R.string.dialogs_statistics_clientinfo_authentication_apiurl, clientInstance.getCredentials().getApiURL());
        LayoutUtils.setTextWithVisibility(AuthenticationTokenTypeView, R.string.dialogs_statistics_clientinfo_authentication_tokentype, clientInstance.getCredentials().getTokenType());
        LayoutUtils.setTextWithVisibility(AuthenticationAccessTokenView, R.string.dialogs_statistics_clientinfo_authentication_accesstoken, clientInstance.getCredentials().getAccessToken());
        LayoutUtils.setTextWithVisibility(AuthenticationRefreshTokenView, R.string.dialogs_statistics_clientinfo_authentication_refreshtoken, clientInstance.getCredentials().getRefreshToken());
        LayoutUtils.setTextWithVisibility(AuthenticationExpiresAtView, R.string.dialogs_statistics_clientinfo_authentication_expiresin, TimeUtils.TimeFromLong(clientInstance.getCredentials().getExpiresIn(), "dd/MM/yyyy HH:mm:ss", ""));
    }

    /**
     * Fills the two encryption rows from the client's recorded SSL protocol and cipher suite
     * through the same helper as the other cards.
     */
    private void updateEncryptionCard() {
        LayoutUtils.setTextWithVisibility(EncryptionProtocolView, R.string.dialogs_statistics_clientinfo_encryption_protocol, clientInstance.getSSLProtocol());
        LayoutUtils.setTextWithVisibility(EncryptionCipherSuiteView, R.string.dialogs_statistics_clientinfo_encryption_ciphersuite, clientInstance.getSSLCipherSuite());
    }

    /**
     * Colour choices for the status card; assignStatusCardColor maps each one to a pair of colour
     * resources.
     */
    public enum StatusCardColor {
        Red,
        Orange,
        Green,
        Gray
    }

    /**
     * Animates the status card to a top-left to bottom-right gradient from a base colour to its
     * bright variant. It calls getContext(), so it must run only while the fragment is attached.
     */
    private void assignStatusCardColor(@NonNull StatusCardColor color) {
        switch (color) {
            case Red:
                StatusCardView.animateGradientBackground(GradientDrawable.Orientation.TL_BR, ContextCompat.getColor(getContext(), R.color.colorCritical), ContextCompat.getColor(getContext(), R.color.colorCriticalBright));
                break;
            case Orange:
                StatusCardView.animateGradientBackground(GradientDrawable.Orientation.TL_BR, ContextCompat.getColor(getContext(), R.color.colorNegative), ContextCompat.getColor(getContext(), R.color.colorNegativeBright));
                break;
            case Green:
                StatusCardView.animateGradientBackground(GradientDrawable.Orientation.TL_BR, ContextCompat.getColor(getContext(), R.color.colorPositive), ContextCompat.getColor(getContext(), R.color.colorPositiveBright));
                break;
            case Gray:
                StatusCardView.animateGradientBackground(GradientDrawable.Orientation.TL_BR, ContextCompat.getColor(getContext(), R.color.colorDisabled), ContextCompat.getColor(getContext(), R.color.colorDisabledBright));
                break;
        }
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        // Only the identifier is stored; this line reads clientInstance, so it expects a client to
        // be present when state is saved.
        outState.putString(STATE_CLIENTINSTANCE, clientInstance.getIdentifier());
        super.saveInstanceState(outState);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        // Resolves the saved identifier against the processor's current clients. If none matches,
        // clientInstance becomes null, the cards below are skipped, and the observer's null check
        // then ignores all later emissions.
        clientInstance = IoTEndpointServerService.getClientDataProcessor().requestClient(client -> client.getIdentifier().equals(savedInstanceState.getString(STATE_CLIENTINSTANCE)));
        if (clientInstance != null) {
            // Same redraw order as the observer uses; it depends on the view fields already being
            // bound by onViewCreated.
            updateStatusCard();
            updateGeneralCard();
            updateAuthenticationCard();
            updateEncryptionCard();
        }
    }
}
