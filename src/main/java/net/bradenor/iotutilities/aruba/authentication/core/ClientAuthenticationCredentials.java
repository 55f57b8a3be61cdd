/*
 * Holds what is known about one client's authentication, built from a token request and its
 * response or from a bare access token, and turns it into readable text. The constructor is
 * private, so instances come only from the static factories, and any field may be null. Each has*
 * method is a plain null test that formatDetails and merge use to decide what to show or
 * overwrite. merge lets a newer snapshot update an older one field by field, so a partial update
 * keeps the earlier values.
 */
package net.bradenor.iotutilities.aruba.authentication.core;

import android.content.Context;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.TimeUtils;

public class ClientAuthenticationCredentials {
    private String grant_type;
    private String access_token;
    private String refresh_token;
    private String api_url;
    private String token_type;
    /**
     * Filled from CryptoUtils.getTokenExpiringAt for the access token and printed by formatDetails
     * as a date and time, so it is used as a moment, not as a length of time.
     */
    private Long expires_in;
    private String scope;
    private String client_id;
    private String username;


    public String getGrantType()
    {
        return this.grant_type;
    }

    public boolean hasGrantType()
    {
        return this.grant_type != null;
    }

    public String getAccessToken()
    {
        return this.access_token;
    }

    public boolean hasAccessToken()
    {
        return this.access_token != null;
    }

    public String getRefreshToken()
    {
        return this.refresh_token;
    }

    public boolean hasRefreshToken()
    {
        return this.refresh_token != null;
    }

    public String getApiURL()
    {
        return this.api_url;
    }

    public boolean hasApiURL()
    {
        return this.api_url != null;
    }

    public String getTokenType()
    {
        return this.token_type;
    }

    public boolean hasTokenType()
    {
        return this.token_type != null;
    }

    public Long getExpiresIn()
    {
        return this.expires_in;
    }

    public boolean hasExpiresIn()
    {
        return this.expires_in != null;
    }

    public String getScope()
    {
        return this.scope;
    }

    public boolean hasScope()
    {
        return this.scope != null;
    }

    public String getClientID()
    {
        return this.client_id;
    }

    public boolean hasClientID()
    {
        return this.client_id != null;
    }

    public String getUsername()
    {
        return this.username;
    }

    public boolean hasUsername()
    {
        return this.username != null;
    }

    // Constructors
    private ClientAuthenticationCredentials()
    {

    }

    /**
     * All fields start null, so every has* check is false and a later merge into this object takes
     * every non-null value from its argument.
     */
    public static ClientAuthenticationCredentials empty()
    {
        return new ClientAuthenticationCredentials();
    }

    /**
     * Grant type, scope, client ID and username come from the request, and the token fields come
     * from the response. The expiry is computed from the access token itself rather than copied
     * from response.getExpiresIn(), so it does not depend on whether the response set expires_in.
     * The password, client secret and the request's refresh token are not kept.
     */
    public static ClientAuthenticationCredentials fromRequestAndResponse(Context context, ClientAuthenticationRequest request, ClientAuthenticationResponse response)
    {
        ClientAuthenticationCredentials credentials = new ClientAuthenticationCredentials();
        credentials.grant_type = request.getGrantType();
        credentials.access_token = response.getAccessToken();
        credentials.refresh_token = response.getRefreshToken();
        credentials.api_url = response.getApiURL();
        credentials.token_type = response.getTokenType();
        credentials.expires_in = CryptoUtils.getTokenExpiringAt(context, response.getAccessToken());
        credentials.scope = request.getScope();
        credentials.client_id = request.getClientID();
        credentials.username = request.getUsername();
        return credentials;
    }

    /**
     * Only the access token, its expiry and the static token grant type are set; all other fields
     * stay null and formatDetails skips them.
     */
    public static ClientAuthenticationCredentials onlyAccessToken(Context context, String accessToken)
    {
        ClientAuthenticationCredentials credentials = new ClientAuthenticationCredentials();
        credentials.access_token = accessToken;
        credentials.expires_in = CryptoUtils.getTokenExpiringAt(context, accessToken);
        credentials.grant_type = ClientAuthenticationRequest.GRANTTYPE_STATICTOKEN;
        return credentials;
    }

    /**
     * Writes one labelled line for each field that is present, in a fixed order, with labels taken
     * from string resources. The grant type line is always written, and StringBuilder appends a
     * null grant type as the text null. Example: grant type password plus a username gives two
     * lines.
     */
    public String formatDetails(Context context)
    {
        StringBuilder sb = new StringBuilder();

        sb.append(context.getString(R.string.fragments_server_clients_information_auth_type)).append(this.getGrantType()).append("\n");

        if(this.hasScope())
        {
            sb.append(context.getString(R.string.fragments_server_clients_information_auth_scope)).append(this.getScope()).append("\n");
        }

        if(this.hasClientID())
        {
            sb.append(context.getString(R.string.fragments_server_clients_information_auth_clientid)).append(this.getClientID()).append("\n");
        }

        if(this.hasUsername())
        {
            sb.append(context.getString(R.string.fragments_server_clients_information_auth_username)).append(this.getUsername()).append("\n");
        }

        if(this.hasAccessToken())
        {
            sb.append(context.getString(R.string.fragments_server_clients_information_auth_access_token)).append(this.getAccessToken()).append("\n");
        }

        if(this.hasRefreshToken())
        {
            sb.append(context.getString(R.string.fragments_server_clients_information_auth_refresh_token)).append(this.getRefreshToken()).append("\n");
        }

        if(this.hasExpiresIn())
        {
            // No newline follows the expiry line, so the text ends without one when an expiry is
            // present.
            sb.append(context.getString(R.string.fragments_server_clients_information_auth_expiringat)).append(TimeUtils.TimeFromLong(this.getExpiresIn(), "dd/MM/yyyy HH:mm:ss", "null"));
        }

        return sb.toString();
    }

    /**
     * Updates this object in place from a newer snapshot. Every field except the grant type takes
     * the argument's value when that value is non-null and otherwise keeps its own. The grant type
     * works the other way round: an existing value wins, then the argument's, and if both are null
     * it becomes the static token type. Example: this has grant type password and access token A,
     * and the argument has no grant type and access token B, so the result keeps password and
     * holds B.
     */
    public void merge(ClientAuthenticationCredentials credentials)
    {
        this.grant_type = this.hasGrantType() ? this.grant_type : credentials.hasGrantType() ? credentials.getGrantType() : ClientAuthenticationRequest.GRANTTYPE_STATICTOKEN;
        this.access_token = credentials.hasAccessToken() ? credentials.getAccessToken() : this.access_token;
        this.refresh_token = credentials.hasRefreshToken() ? credentials.getRefreshToken() : this.refresh_token;
        this.api_url = credentials.hasApiURL() ? credentials.getApiURL() : this.api_url;
        this.token_type = credentials.hasTokenType() ? credentials.getTokenType() : this.token_type;
        this.expires_in = credentials.hasExpiresIn() ? credentials.getExpiresIn() : this.expires_in;
        this.scope = credentials.hasScope() ? credentials.getScope() : this.scope;
        this.client_id = credentials.hasClientID() ? credentials.getClientID() : this.client_id;
        this.username = credentials.hasUsername() ? credentials.getUsername() : this.username;
    }
}
