/*
 * Builds and sends the token reply once a ClientAuthenticationRequest has been validated and its
 * credentials verified. getResponse chooses how to fill the reply from the grant type. The
 * reauthentication timer and alternative URL settings in the default shared preferences decide
 * which optional fields are present. sendResponse serialises the object with Gson, writes it as an
 * HTTP 200 reply and closes the channel. It then reports the authenticated client and its new
 * credentials to the server's endpoint interface.
 */
package net.bradenor.iotutilities.aruba.authentication.core;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpResponse;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.data.ArubaIoTClient;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServer;
import net.bradenor.iotutilities.resources.models.SystemEvent;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.ServerUtils;

public class ClientAuthenticationResponse
{
    public static final String SCOPE_DEFAULT = "Aruba_IoT_Framework";
    /**
     * Sent as token_type in every reply built here.
     */
    public static final String TYPE_DEFAULT = "bearer";

    // Members
    private String access_token;
    /**
     * The field names become the JSON keys of the reply. Fields left null are left out of the
     * JSON, since Gson skips null fields by default.
     */
    private String refresh_token;
    private String api_url;
    private String token_type;
    private String scope;
    /**
     * Boxed so that it can stay null and be left out of the JSON when the default reply is built
     * with the timer setting off.
     */
    private Long expires_in;

    // Factory
    protected static ClientAuthenticationResponse getResponse(Context referencedContext, ClientAuthenticationRequest parentRequest)
    {
        // Password and client credentials requests get the same full reply, while a refresh token
        // request gets only a new access token. null is returned for any other type, and respond
        // then sends nothing.
        switch (parentRequest.getGrantType())
        {
            case ClientAuthenticationRequest.GRANTTYPE_CLIENT_CREDENTIALS:
            case ClientAuthenticationRequest.GRANTTYPE_PASSWORD:
                return ClientAuthenticationResponse.getDefaultResponse(referencedContext, parentRequest);
            case ClientAuthenticationRequest.GRANTTYPE_REFRESHTOKEN:
                return ClientAuthenticationResponse.getResponseFromRefreshToken(referencedContext, parentRequest);
            default:
                // Invalid type
                return null;
        }
    }

    // Response for client credentials and password grant type
    private static ClientAuthenticationResponse getDefaultResponse(Context referencedContext, ClientAuthenticationRequest parentRequest)
    {
        // Get access and refresh tokens
        String accessToken = CryptoUtils.generateJWTAccessToken(referencedContext);
        // Computed every time but stored only when the reauthentication timer setting is on;
        // otherwise expires_in stays null.
        long tokenExpiration = CryptoUtils.getTokenExpirationTime(referencedContext, accessToken, false);

        ClientAuthenticationResponse response = new ClientAuthenticationResponse();
        response.access_token = accessToken;
        // The refresh token and expires_in depend on the same timer setting, so a reply carries
        // both or neither.
        response.refresh_token = tryGetRefreshToken(referencedContext);
        response.api_url = tryGetApiURL(referencedContext);
        response.token_type = TYPE_DEFAULT;
        response.scope = parentRequest.getScope();

        // Optionally set expire time
        if(PreferenceManager.getDefaultSharedPreferences(referencedContext).getBoolean(referencedContext.getString(R.string.settings_iotendpoint_reauthenticationtimer_usagekey), false))
        {
            response.expires_in = tokenExpiration;
        }

        return response;
    }

    // Response for refresh tokens grant type
    private static ClientAuthenticationResponse getResponseFromRefreshToken(Context referencedContext, ClientAuthenticationRequest parentRequest)
    {
        // Get a new access token
        String accessToken = CryptoUtils.generateJWTAccessToken(referencedContext);
        // Unlike the default reply, expires_in is always set here regardless of the timer setting.
        // No refresh token is issued, so refresh_token stays null and is left out of the reply.
        long tokenExpiration = CryptoUtils.getTokenExpirationTime(referencedContext, accessToken, false);

        ClientAuthenticationResponse response = new ClientAuthenticationResponse();
        response.access_token = accessToken;
        response.api_url = tryGetApiURL(referencedContext);
        response.token_type = TYPE_DEFAULT;
        response.scope = parentRequest.getScope();
        response.expires_in = tokenExpiration;

        return response;
    }

    private static String tryGetRefreshToken(Context referencedContext)
    {
        // Refresh token if timeout is used
        return PreferenceManager.getDefaultSharedPreferences(referencedContext).getBoolean(referencedContext.getString(R.string.settings_iotendpoint_reauthenticationtimer_usagekey), false) ? CryptoUtils.generateJWTRefreshToken(referencedContext) : null;
    }

    private static String tryGetApiURL(Context referencedContext)
    {
        // Telemetry URL if the alternative URL is enabled
        return PreferenceManager.getDefaultSharedPreferences(referencedContext).getBoolean(referencedContext.getString(R.string.settings_iotendpoint_usealternativeurl_key), false) ? IoTEndpointServer.constructTelemetryURL(referencedContext) : null;
    }

    // Getter stuff
    public String getAccessToken()
    {
        return this.access_token;
    }

    public String getRefreshToken()
    {
        return this.refresh_token;
    }

    public String getApiURL()
    {
        return this.api_url;
    }

    public String getTokenType()
    {
        return this.token_type;
    }

    /**
     * Tells whether a refresh token was issued, which happens only in getDefaultResponse with the
     * timer setting on.
     */
    public boolean didRequestRefreshToken()
    {
        return this.refresh_token != null;
    }

    public Long getExpiresIn()
    {
        return this.expires_in;
    }

    // To JSON stuff
    public String toJson()
    {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * The compact form from toJson is what goes over the wire; this indented form is used only for
     * the log entry in sendResponse.
     */
    public String toPrettyJson()
    {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(this);
    }

    // Send response
    public void sendResponse(IoTEndpointServer referenceServer, ChannelHandlerContext ctx, ClientAuthenticationRequest parentRequest)
    {
        // Construct json
        final String json = this.toJson();
        // Content-Length below is the byte count of this array, not the character count of the
        // string, so it stays right for multi-byte characters.
        final byte[] body = json.getBytes();

        // Read once, before the channel is disconnected, and used as the key for every log entry
        // and callback below.
        String source = ServerUtils.getClientAddress(ctx);

        // Log response
        referenceServer.getEndpointInterface().requestLogger(source, logger -> {
            logger.touchableJSON("Sending authentication response...", SystemEvent.SystemEventType.Information, this.toPrettyJson());
        });

        // Construct headers
        HttpHeaders headers = new DefaultHttpHeaders(true);
        headers.set(HttpHeaderNames.CONTENT_LENGTH, body.length);

        // Construct body
        ByteBuf buffer = Unpooled.copiedBuffer(body);
        HttpResponse httpResponse = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK, buffer, true);
        // Copies these headers onto the response, replacing any it had, so Content-Length is the
        // only header set.
        httpResponse.headers().set(headers);

        // Send response and close connection
        ctx.channel().writeAndFlush(httpResponse);
        // Disconnecting right after the write is queued means the connection ends with this reply.
        ctx.channel().disconnect();

        // Runs after the reply has been written. The calls that follow mark the client as
        // Authenticated with the WebSocket client type and pass on credentials built from the
        // request and this reply, whose expiry is computed again from the access token.
        referenceServer.getEndpointInterface().requestLogger(source, logger -> {
            logger.information("Authentication successful.", SystemEvent.MessageType.Default);
        });

        // Update server connection state
        referenceServer.getEndpointInterface().onServerConnectionStateChanged(source, ArubaIoTClient.ConnectionStatus.Authenticated, ArubaIoTClient.ClientType.WebSocket);

        // Update authentication credentials
        referenceServer.getEndpointInterface().onAuthenticationCredentialsChanged(source, ClientAuthenticationCredentials.fromRequestAndResponse(referenceServer.getReferencedContext(), parentRequest, this));
    }
}
