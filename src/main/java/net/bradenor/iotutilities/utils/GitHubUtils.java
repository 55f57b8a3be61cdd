/*
 * Runs GitHub HTTPS requests, each on a new background thread, and reports the outcome only
 * through callbacks, which are therefore invoked on that worker thread. The configuration-template
 * fetch reads a repository folder listing and collects each entry's download_url. The two
 * documentation fetchers read a URL line by line and pass the text to a GitHubAPICallback, with
 * YML front matter stripped for markdown.
 */
package net.bradenor.iotutilities.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import net.bradenor.iotutilities.data.DownloadFileHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class GitHubUtils {
    public static final String GitHubAPI_LimitExceeded = "API rate limit exceeded";

    /**
     * The callback may be null. On success it receives an ArrayList of DownloadFileHolder, one per
     * element of the JSON array, in array order.
     */
    public static void fetchConfigurationTemplates(Context context, ServerUtils.ProgressCallback callback) {
        new Thread(() -> {
            try {
                ArrayList<DownloadFileHolder> cache = new ArrayList<>();

                // start callback and fetch data
                if(callback != null) callback.onProgressStarted();
                URL url = new URL("https://api.github.com/repos/example-owner/example-repo/contents/ConfigTemplates");
                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                // No connect or read timeout is set here, so the platform defaults apply.
                connection.connect();

                // check github response
                StringBuilder response = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
                // The case-insensitive check runs on the raw body before parsing, so a rate-limit
                // reply fails with the constant as its message instead of a JSON parse error.
                if (DataUtils.containsIgnoreCase(response.toString(), GitHubAPI_LimitExceeded))
                    throw new Exception(GitHubAPI_LimitExceeded);
                // The body must be a top-level JSON array; an object body throws here and is
                // reported through onProgressException.
                JSONArray files = new JSONArray(response.toString());

                // parse json
                for(int i = 0; i < files.length(); i++) {
                    JSONObject currentFile = files.getJSONObject(i);
                    cache.add(new DownloadFileHolder(currentFile.getString("download_url")));
                }

                if(callback != null) callback.onProgressFinished(cache);
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                if(callback != null) callback.onProgressException(e);
            }
        }).start();
    }

    /**
     * apiCallback must be non-null here because it is dereferenced without a check. Only a connect
     * timeout is set, so onTimeout fires for a slow connect, while reads use the default,
     * unbounded timeout.
     */
    public static void fetchDocumentationMarkdown(Context context, String url, GitHubAPICallback apiCallback) {
        new Thread(() -> {
            try {
                apiCallback.onStart();
                // setup request
                HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(30000); // try for 30 seconds to connect
                connection.connect();

                // read markdown
                StringBuilder builder = new StringBuilder();
                // Every line gets a trailing newline so that removeYMLFrontMatter can split the
                // text back into lines.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) builder.append(line).append("\n");

                // finish remove yml front matter
                apiCallback.onResult(FileUtils.removeYMLFrontMatter(builder.toString()));
            } catch(SocketTimeoutException e) { apiCallback.onTimeout(); }
            catch (Exception e) { apiCallback.onFailure(e); }
        }).start();
    }

    /**
     * Same flow as the markdown fetch, but a null callback is tolerated and the body is returned
     * unchanged, without front-matter removal.
     */
    public static void fetchDocumentationTree(Context context, String url, GitHubAPICallback apiCallback) {
        new Thread(() -> {
            try {
                if(apiCallback != null) apiCallback.onStart();
                // setup request
                HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(30000); // try for 30 seconds to connect
                connection.connect();

                // read json
                StringBuilder builder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) builder.append(line).append("\n");
                if(apiCallback != null) apiCallback.onResult(builder.toString());
            } catch(SocketTimeoutException e) { if(apiCallback != null) apiCallback.onTimeout(); }
            catch (Exception e) { if(apiCallback != null) apiCallback.onFailure(e); }
        }).start();
    }

    /**
     * onResult receives the response text, onTimeout a SocketTimeoutException, and onFailure any
     * other exception.
     */
    public interface GitHubAPICallback {
        void onStart();
        void onLimitExceeded();
        void onTimeout();
        void onFailure(Exception e);
        void onResult(String content);
    }
}
