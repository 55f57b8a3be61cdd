/*
 * Parses a client's token request, checks it and answers it. tryDecode chooses JSON or
 * form-encoded parsing from the Content-Type header, and fromJson and fromURL fill the same
 * fields. respond then runs validateFormat, verifyCredentials and the response step in that order,
 * and any failure surfaces as an AuthenticationException thrown to the caller. Credentials are
 * compared with values stored in the app's default shared preferences, so the server's Context is
 * needed at verification time. Clients may send three grant types; the static token type is only
 * assigned by ClientAuthenticationCredentials.
 */
package net.bradenor.iotutilities.aruba.authentication.core;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.HttpContent;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.aruba.authentication.exceptions.AuthenticationException;
import net.bradenor.iotutilities.aruba.authentication.exceptions.InvalidAuthenticationException;
import net.bradenor.iotutilities.aruba.authentication.exceptions.MalformedRequestException;
import net.bradenor.iotutilities.aruba.authentication.exceptions.UnknownTypeException;
import net.bradenor.iotutilities.aruba.iotendpoint.IoTEndpointServer;
import net.bradenor.iotutilities.utils.CryptoUtils;
import net.bradenor.iotutilities.utils.DataUtils;

public class ClientAuthenticationRequest
{
    /**
     * Grant type values exactly as they arrive in the grant_type parameter; validateFormat,
     * verifyCredentials and ClientAuthenticationResponse.getResponse each switch on these
     * case-sensitive strings.
     */
    public static final String GRANTTYPE_PASSWORD = "password";
    public static final String GRANTTYPE_REFRESHTOKEN = "refresh_token";
    public static final String GRANTTYPE_CLIENT_CREDENTIALS = "client_credentials";
    /**
     * Never accepted from a client, because validateFormat treats it as unknown; it labels
     * credentials made from a bare access token, or merged when neither side has a grant type.
     */
    public static final String GRANTTYPE_STATICTOKEN = "static_token";
    /**
     * Compared case-insensitively in tryDecode with the Content-Type value after its parameters
     * are stripped.
     */
    public static final String CONTENTTYPE_URL = "application/x-www-form-urlencoded";
    public static final String CONTENTTYPE_JSON = "application/json";

    // Members
    private String grant_type;
    /**
     * The field names are both the JSON keys Gson reads in fromJson and the form keys fromURL
     * looks up, so renaming one changes the accepted request format. Any parameter the client
     * leaves out stays null.
     */
    private String client_id;
    private String scope;
    private String username;
    private String password;
    private String refresh_token;
    private String client_secret;

    // Basic Getters
    public String getGrantType()
    {
        return this.grant_type;
    }

    public String getClientID()
    {
        return this.client_id;
    }

    public String getUsername()
    {
        return this.username;
    }

    public String getPassword()
    {
        return this.password;
    }

    public String getClientSecret()
    {
        return this.client_secret;
    }

    public String getScope()
    {
        return this.scope;
    }

    /**
     * True whenever the request carried a refresh_token parameter, whatever its grant type.
     */
    public boolean didRequestRefreshToken()
    {
        return this.refresh_token != null;
    }

    public String getRefreshToken()
    {
        return this.refresh_token;
    }

    // Validation
    public boolean validateFormat() throws AuthenticationException
    {
        // Request needs to contain "grant_type"
        if(!DataUtils.validateString(this.getGrantType()))
        {
            throw new MalformedRequestException("Missing request parameter \"grant_type\"");
        }

        // Try get type of authentication
        switch (this.getGrantType())
        {
            // Each grant type needs its own parameters: password needs both username and password,
            // refresh_token needs the token, and client_credentials needs only the client secret,
            // with client_id never required. So the method either returns true or throws; it never
            // returns false.
            case GRANTTYPE_PASSWORD:
                if(DataUtils.validateString(this.getUsername()) && DataUtils.validateString(this.getPassword()))
                {
                    return true;
                }
                throw new MalformedRequestException("Missing request parameters \"username\" or \"password\"");

            case GRANTTYPE_REFRESHTOKEN:
                if(DataUtils.validateString(this.getRefreshToken()))
                {
                    return true;
                }
                throw new MalformedRequestException("Missing request parameters \"refresh_token\"");

            case GRANTTYPE_CLIENT_CREDENTIALS:
                if(DataUtils.validateString(this.getClientSecret()))
                {
                    return true;
                }
                throw new MalformedRequestException("Missing request parameters \"client_secret\"");

            // Any other value ends up here, including the static token type and a known type
            // written in different letter case.
            default:
                throw new UnknownTypeException("Unknown authentication type: " + this.getGrantType());
        }
    }

    /**
     * Must run after validateFormat: a switch on a null grant type throws NullPointerException,
     * and the parameters read below are only known to be present after that check. A failed check
     * throws InvalidAuthenticationException instead of returning false, so false is returned only
     * for a type outside the three handled here.
     */
    public boolean verifyCredentials(Context referencedContext) throws AuthenticationException
    {
        switch (this.getGrantType())
        {
            case GRANTTYPE_CLIENT_CREDENTIALS:
                // The client secret must equal the stored generic access token setting exactly; if
                // that setting was never saved, the default given here is compared instead.
                if(PreferenceManager.getDefaultSharedPreferences(referencedContext).getString(referencedContext.getString(R.string.settings_iotendpoint_genericaccesstoken_key), "any").equals(this.getClientSecret()))
                {
                    // Success
                    return true;
                }
                else
                {
                    throw new InvalidAuthenticationException("Access denied. Invalid client secret");
                }

            case GRANTTYPE_REFRESHTOKEN:
                // Whether the refresh token is valid is decided entirely by
                // CryptoUtils.validateJWTRefreshToken.
                if(CryptoUtils.validateJWTRefreshToken(referencedContext, this.getRefreshToken()))
                {
                    // Success
                    return true;
                }
                else
                {
                    throw new InvalidAuthenticationException("Request rejected. Invalid refresh token");
                }

            // The username is compared by plain equality with the stored setting. The password is
            // passed, together with the stored password value, to
            // CryptoUtils.verifyClientPassword, which makes the decision. Both checks must pass.
            case GRANTTYPE_PASSWORD:
                // Validate username and password
                if(PreferenceManager.getDefaultSharedPreferences(referencedContext).getString(referencedContext.getString(R.string.settings_iotendpoint_genericusername_key), "iotuser").equals(this.getUsername()) && CryptoUtils.verifyClientPassword(this.getPassword(), PreferenceManager.getDefaultSharedPreferences(referencedContext).getString(referencedContext.getString(R.string.settings_iotendpoint_genericpassword_key), "")))
                {
                    // Success
                    return true;
                }
                else
                {
                    throw new InvalidAuthenticationException("Access denied. Invalid username or password");
                }

            // Invalid type
            default:
                return false;
        }
    }

    /**
     * The order is fixed so that credentials are never checked for a malformed request and no
     * token is generated before they pass. Because validateFormat only returns true or throws, and
     * verifyCredentials throws on a failed check, failures leave this method as exceptions rather
     * than through the early returns.
     */
    public void respond(IoTEndpointServer serverReference, ChannelHandlerContext ctx) throws AuthenticationException
    {
        // Check format of request
        if(!this.validateFormat())
        {
            return;
        }

        // Try validating the request
        if(!this.verifyCredentials(serverReference.getReferencedContext()))
        {
            return;
        }

        // Respond
        ClientAuthenticationResponse response = ClientAuthenticationResponse.getResponse(serverReference.getReferencedContext(), this);
        // getResponse returns null only for a grant type it does not handle, which validateFormat
        // has already excluded; in that case nothing is sent.
        if(response != null)
        {
            response.sendResponse(serverReference, ctx, this);
        }
    }

    // Helper to validate the type of an arguments String
    public boolean matchingType(String type)
    {
        // Accepts the three grant types a client may send and leaves out the static token type.
        // The comparison is case-sensitive, and a null argument throws NullPointerException.
        return (type.equals(GRANTTYPE_PASSWORD) || type.equals(GRANTTYPE_REFRESHTOKEN) || type.equals(GRANTTYPE_CLIENT_CREDENTIALS));
    }

    /**
     * Example: a header of application/json; charset=utf-8 is cut at the semicolon to
     * application/json and parsed as JSON. The body is always decoded as UTF-8, whatever charset
     * the header names, and the error message quotes the full header.
     */
    public static ClientAuthenticationRequest tryDecode(HttpRequest request, HttpContent content) throws AuthenticationException
    {
        // Let's try decoding; parameters such as a charset after ";" are ignored
        String mimeType = request.headers().get(HttpHeaderNames.CONTENT_TYPE).split(";")[0].trim();
        if(mimeType.equalsIgnoreCase(ClientAuthenticationRequest.CONTENTTYPE_JSON))
        {
            // JSON
            return ClientAuthenticationRequest.fromJson(content.content().toString(StandardCharsets.UTF_8));
        }
        else if(mimeType.equalsIgnoreCase(ClientAuthenticationRequest.CONTENTTYPE_URL))
        {
            // URL
            return ClientAuthenticationRequest.fromURL(content.content().toString(StandardCharsets.UTF_8));
        }
        else
        {
            throw new MalformedRequestException("Invalid authentication format", "Content type needs to be json or url-encoded: " + request.headers().get(HttpHeaderNames.CONTENT_TYPE));
        }
    }

    // Initializers
    public static ClientAuthenticationRequest fromJson(String jsonContent) throws AuthenticationException
    {
        try
        {
            // Gson fills the private fields by name, so keys other than the seven field names are
            // ignored and missing keys leave their fields null. Any parsing failure is rethrown as
            // MalformedRequestException carrying Gson's message.
            return new Gson().fromJson(jsonContent, ClientAuthenticationRequest.class);
        }
        catch (Exception e)
        {
            throw new MalformedRequestException("Invalid authentication format", "The request is no valid json: " + e.getMessage());
        }
    }

    public static ClientAuthenticationRequest fromURL(String urlEncoded) throws AuthenticationException
    {
        try
        {
            // A later duplicate of a key overwrites the earlier one in the map, and keys not read
            // below are ignored.
            Map<String, String> urlDecoded = new HashMap<>();
            Arrays.stream(urlEncoded.split("&")).forEach(kv -> {
                String[] keyValuePairs = kv.split("=");
                // The value is the pair with the key and its equals sign removed, not the second
                // split part, so values containing = stay whole: client_secret=ab=c gives key
                // client_secret and value ab=c. Decoding happens after splitting, so
                // percent-encoded & and = inside values are kept, and + decodes to a space.
                urlDecoded.put(decodeUrlComponent(keyValuePairs[0]), decodeUrlComponent(kv.replace(keyValuePairs[0] + "=", "")));
            });

            ClientAuthenticationRequest request = new ClientAuthenticationRequest();
            request.client_id = urlDecoded.get("client_id");
            request.grant_type = urlDecoded.get("grant_type");
            request.scope = urlDecoded.get("scope");
            request.username = urlDecoded.get("username");
            request.password = urlDecoded.get("password");
            request.client_secret = urlDecoded.get("client_secret");
            request.refresh_token = urlDecoded.get("refresh_token");
            return request;
        }
        catch (Exception e)
        {
            // Any failure, such as a malformed percent escape that URLDecoder rejects, is reported
            // as MalformedRequestException.
            throw new MalformedRequestException("Invalid authentication format", "The request is no valid URL-encoded message: " + e.getMessage());
        }
    }

    /**
     * Wraps URLDecoder so that the checked UnsupportedEncodingException need not be handled inside
     * the lambda in fromURL. Every Java platform must support UTF-8, so the catch is not expected
     * to run, and if it did, fromURL's handler would still catch the unchecked exception.
     */
    private static String decodeUrlComponent(String value)
    {
        try
        {
            return URLDecoder.decode(value, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalArgumentException(e);
        }
    }
}
