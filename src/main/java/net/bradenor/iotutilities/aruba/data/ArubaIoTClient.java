/*
 * Holds the mutable state of one connected northbound client, created from its IP address, which
 * is passed to the base class. It tracks connection status and transport type, a message counter
 * and a byte total, the latest read and write values, the last JSON body and HTTP request,
 * authentication credentials, negotiated TLS details and a per-client session logger. Incoming
 * byte counts are also added to the service-wide statistics. The copy constructor lets callers
 * snapshot a client, and resetRuntimeValues clears its counters while keeping its identity and
 * credentials.
 */
package net.bradenor.iotutilities.aruba.data;

import android.content.Context;

import io.netty.handler.codec.http.HttpRequest;
import io.netty.handler.ssl.SslHandler;

import java.util.Objects;

import net.bradenor.iotutilities.aruba.authentication.core.ClientAuthenticationCredentials;
import net.bradenor.iotutilities.aruba.core.ArubaIoTData;
import net.bradenor.iotutilities.components.IoTUtilitiesLogger;
import net.bradenor.iotutilities.services.IoTEndpointServerService;

public class ArubaIoTClient extends ArubaIoTData {

    private ConnectionStatus connectionStatus;

    private ClientType ConnectionType;

    /**
     * Counts messages, one per incrementReceivedData call, unlike dataReceivedBytes, which sums
     * byte sizes.
     */
    private int ReceivedData;

    private String LastMessageJSON;

    private HttpRequest LastIncomingRequest;

    private int ReporterCount;

    private IoTUtilitiesLogger SessionLogger;

    private ClientAuthenticationCredentials AuthenticationCredentials;

    private long dataReceivedBytes;

    /**
     * These hold the latest values passed to setCurrentWrite and setCurrentRead; each call
     * replaces the value rather than adding to it, and resetRuntimeValues leaves both untouched.
     */
    private long dataCurrentWrite;

    private long dataCurrentRead;

    private String SSLProtocol;

    private String SSLCipherSuite;


    public ArubaIoTClient(String ip, Context context) {

        super(ip);
        connectionStatus = ConnectionStatus.Connecting;
        ReceivedData = 0;
        SessionLogger = new IoTUtilitiesLogger(getIdentifier().replace(".", "_") + "_Sessionlog", "Client", context);
        ReporterCount = 0;
        ConnectionType = ClientType.Unknown;
        AuthenticationCredentials = ClientAuthenticationCredentials.empty();
        LastMessageJSON = "";

    }

    /**
     * Copies field by field; objects such as the session logger, credentials and last request are
     * shared with the source, so clearing the copy's logger also clears the original's.
     */
    public ArubaIoTClient(ArubaIoTClient copy) {

        super(copy);
        this.connectionStatus = copy.connectionStatus;
        this.ConnectionType = copy.ConnectionType;
        this.ReceivedData = copy.ReceivedData;
        this.ReporterCount = copy.ReporterCount;
        this.LastMessageJSON = copy.LastMessageJSON;
        this.LastIncomingRequest = copy.LastIncomingRequest;
        this.AuthenticationCredentials = copy.AuthenticationCredentials;
        this.SessionLogger = copy.SessionLogger;
        this.dataReceivedBytes = copy.dataReceivedBytes;
        this.dataCurrentWrite = copy.dataCurrentWrite;
        this.dataCurrentRead = copy.dataCurrentRead;
        this.SSLProtocol = copy.SSLProtocol;
        this.SSLCipherSuite = copy.SSLCipherSuite;
    }

    public ConnectionStatus getConnectionStatus() {

        return connectionStatus;
    }

    public void setConnectionStatus(ConnectionStatus updatedStatus) {

        this.connectionStatus = updatedStatus;
    }

    public ClientType getConnectionType() {

        return ConnectionType;
    }

    public void setConnectionType(ClientType type) {

        this.ConnectionType = type;
    }

    public int getTotalData() {
        return ReceivedData;
    }

    public void incrementReceivedData() {
        this.ReceivedData++;
    }

    public void resetReceivedData() {
        this.ReceivedData = 0;
    }

    /**
     * Adds to both this client's byte total and the statistics manager's global total, so each
     * received chunk should be reported exactly once to avoid double counting.
     */
    public void incrementDataSize(long amountBytes) {

        this.dataReceivedBytes += amountBytes;
        IoTEndpointServerService.getStatisticsManager().addGlobalTotal(amountBytes);
    }

    public long getDataReceivedBytes() {

        return dataReceivedBytes;
    }

    public void setCurrentWrite(long newWrite) {

        dataCurrentWrite = newWrite;
    }

    public void setCurrentRead(long newRead) {

        dataCurrentRead = newRead;
    }

    public long getCurrentWrite() {

        return dataCurrentWrite;
    }

    public long getCurrentRead() {

        return dataCurrentRead;
    }

    public ClientAuthenticationCredentials getCredentials() {

        return AuthenticationCredentials;
    }

    public void setCredentials(ClientAuthenticationCredentials newCredentials) {

        this.AuthenticationCredentials = newCredentials;
    }

    public int getTotalReporters() {
        return ReporterCount;
    }

    public void setTotalReporters(int reporters) {
        this.ReporterCount = reporters;
    }

    public void setLastMessageJSON(String json) {

        this.LastMessageJSON = json;
    }

    public String getLastMessageJSON() {

        return this.LastMessageJSON;
    }

    /**
     * Overwrites the protocol and cipher suite only when the handler, its engine and its session
     * all exist; otherwise the earlier values stay. Both strings come from the standard
     * SSLSession, such as a protocol name like TLSv1.3.
     */
    public void updateSSLHandlerData(SslHandler handler) {

        if (handler != null) {

            if (handler.engine() != null && handler.engine().getSession() != null) {

                this.SSLProtocol = handler.engine().getSession().getProtocol();
                this.SSLCipherSuite = handler.engine().getSession().getCipherSuite();

            }
        }
    }

    public String getSSLProtocol() {

        return SSLProtocol;
    }

    public String getSSLCipherSuite() {

        return SSLCipherSuite;
    }

    public void setLastIncomingRequest(HttpRequest request) {

        this.LastIncomingRequest = request;
    }

    public HttpRequest getLastIncomingRequest() {

        return LastIncomingRequest;
    }

    public IoTUtilitiesLogger getSessionLogger() {

        return SessionLogger;
    }

    public void overrideSessionLogger(IoTUtilitiesLogger override) {

        this.SessionLogger = override;
    }

    /**
     * Clears the counters, last message and request, the logger contents and the byte total, but
     * keeps status, transport type, credentials, TLS details and the current read and write
     * values. LastMessageJSON becomes null here, whereas the constructor sets it to an empty
     * string, so readers must handle both.
     */
    public void resetRuntimeValues() {

        ReceivedData = 0;
        ReporterCount = 0;
        LastMessageJSON = null;
        LastIncomingRequest = null;
        SessionLogger.clear();
        dataReceivedBytes = 0;
    }

    @Override
    public boolean equals(Object compare) {

        if (this == compare) return true;
        if (compare == null || getClass() != compare.getClass()) return false;

        var data = (ArubaIoTClient) compare;

        // Every field, including the shared logger and last request, must match, along with the
        // base class's equality, for two client records to be equal.
        return super.equals(compare)
                && Objects.equals(connectionStatus, data.connectionStatus)
                && Objects.equals(ConnectionType, data.ConnectionType)
                && Objects.equals(ReceivedData, data.ReceivedData)
                && Objects.equals(ReporterCount, data.ReporterCount)
                && Objects.equals(LastMessageJSON, data.LastMessageJSON)
                && Objects.equals(LastIncomingRequest, data.LastIncomingRequest)
                && Objects.equals(AuthenticationCredentials, data.AuthenticationCredentials)
                && Objects.equals(SessionLogger, data.SessionLogger)
                && Objects.equals(dataReceivedBytes, data.dataReceivedBytes)
                && Objects.equals(dataCurrentWrite, data.dataCurrentWrite)
                && Objects.equals(dataCurrentRead, data.dataCurrentRead)
                && Objects.equals(SSLProtocol, data.SSLProtocol)
                && Objects.equals(SSLCipherSuite, data.SSLCipherSuite);
    }

    /**
     * A new client starts as Connecting; other values are set only through setConnectionStatus.
     */
    public enum ConnectionStatus {

        Offline,
        Connecting,
        Disconnecting,
        Disconnected,
        Handshaking,
        Receiving,
        Authenticating,
        DownloadingFile,
        AuthenticationFailed,
        ReauthenticateToken,
        Authenticated,
        ExceptionOccurred,
        ReceivingQueued,
        Unknown,
        Deleting,
        SessionLimitExceeded,
        Blocked;
    }

    /**
     * Stays Unknown until setConnectionType records whether the client arrived over WebSocket or
     * HTTP.
     */
    public enum ClientType {

        Unknown,
        WebSocket,
        HTTP;
    }

}
