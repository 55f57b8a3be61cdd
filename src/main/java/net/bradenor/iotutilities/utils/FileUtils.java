package net.bradenor.iotutilities.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.util.Calendar;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import net.bradenor.iotutilities.R;
import net.bradenor.iotutilities.activities.ConfigurationTemplateActivity;
import net.bradenor.iotutilities.components.IoTUtilitiesApplication;
import net.bradenor.iotutilities.data.ApiConfigurationTemplate;
import net.bradenor.iotutilities.data.DownloadFileHolder;
import net.bradenor.iotutilities.resources.InternalResources;
import net.bradenor.iotutilities.resources.models.DocumentationIndex;
import net.bradenor.iotutilities.resources.models.SystemEvent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers for downloading, reading and writing text files and templates. Network methods
 * run on their own thread and report only through callbacks, so callers must not expect results on
 * the calling thread.
 */
public class FileUtils {
    /**
     * Downloads a file into the templates directory in a background thread
     * @param context The Android context for e.g. accessing resources
     * @param file The file holder from GitHub object
     * @param callback The callback for updating progress details and completion
     */
    public static void downloadFile(Context context, DownloadFileHolder file, ServerUtils.DownloadCallback callback) {
        // Callbacks fire on this worker thread, not the UI thread; the target file is only ever
        // written here.
        new Thread(() -> {
            try {
                if(callback != null) callback.onDownloadPreparing();

                URL url = new URL(file.getFilePath());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(InternalResources.WEBPAGES_CONNECT_TIMEOUT);
                connection.setReadTimeout(InternalResources.WEBPAGES_READ_TIMEOUT);
                if(callback != null) callback.onDownloadConnecting();
                connection.connect();

                if(connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new Exception("Download failed: Server response: " + connection.getResponseCode());

                int fileLength = connection.getContentLength();
                // download the file
                if(callback != null) callback.onDownloadStarted();
                InputStream input = connection.getInputStream();
                // The template name always gets ".txt" appended, which is the suffix
                // loadConfigurationTemplates filters on.
                File target = new File(InternalResources.TEMPLATES_DEFAULTPATH(context) + file.getFileName() + ".txt");
                // Deleting first means a failed download leaves no stale template behind, but also
                // no old copy.
                if(target.exists()) target.delete();

                FileOutputStream output = new FileOutputStream(target);

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // getContentLength returns -1 when the server sends no length, so progress is
                    // only reported with a known positive size; total is a long so total * 100
                    // cannot overflow int for large files.
                    if(fileLength > 0) {
                        // Example: 2048 of 8192 bytes read gives 25.
                        if (callback != null) callback.onDownloadProgressed((int) (total * 100 / fileLength));
                    }
                    output.write(data, 0, count);
                }
                // Streams are closed only on success; an exception skips these lines and leaves
                // them open.
                output.close();
                input.close();
                connection.disconnect();
                // File downloads finish with null results; only downloadContent passes content.
                if(callback != null) callback.onDownloadFinished(null);
            } catch (Exception e) {
                IoTUtilitiesApplication.getInstance().getLogger().error("File download failed: " + e.getMessage(), SystemEvent.MessageType.Default);
                if(callback != null) callback.onDownloadFailure(e);
            }
        }).start();
    }

    /**
     * Downloads the text content to a string in the background
     * @param context The Android context for e.g. accessing resources
     * @param url The url to download the content from
     * @param callback The callback for updating progress details and completion
     */
    public static void downloadContent(Context context, String url, ServerUtils.DownloadCallback callback) {
        new Thread(() -> {
            try {
                if(callback != null) callback.onDownloadPreparing();

                URL fileURL = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) fileURL.openConnection();
                connection.setConnectTimeout(InternalResources.WEBPAGES_CONNECT_TIMEOUT);
                connection.setReadTimeout(InternalResources.WEBPAGES_READ_TIMEOUT);
                if(callback != null) callback.onDownloadConnecting();
                connection.connect();

                if(connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new Exception("Download failed: Server response: " + connection.getResponseCode());

                if(callback != null) callback.onDownloadStarted();

                StringBuilder builder = new StringBuilder();

                // Uses the platform default charset, unlike loadFromAssets which forces UTF-8.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) builder.append(line).append("\n");

                // The whole body is delivered as the single element of a one-item list.
                if(callback != null) callback.onDownloadFinished(Collections.singletonList(builder.toString()));
            } catch (Exception e) {
                // The application instance is checked here because this can run before or outside
                // the application being set up.
                if(IoTUtilitiesApplication.getInstance() != null)
                    IoTUtilitiesApplication.getInstance().getLogger().error("Downloading content from: " + url + " failed: " + e.getMessage(), SystemEvent.MessageType.Default);
                if(callback != null) callback.onDownloadFailure(e);
            }
        }).start();
    }

    /**
     * Loads the content of a file from the assets folder
     * @param context The Android context for e.g. accessing resources
     * @param filePath The path of the file to load
     * @return The plain text from the file
     */
    public static String loadFromAssets(Context context, String filePath){
        try {
            StringBuilder builder = new StringBuilder();

            InputStream stream = context.getAssets().open(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            String mLine;
            while ((mLine = reader.readLine()) != null) builder.append("\n").append(mLine);
            reader.close();
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the error is returned as HTML text instead of thrown, so callers always
            // get renderable content.
            return "<h1>Internal Exception: " + e.getMessage() + "</h1>";
        }
    }

    /**
     * Converts an asset to an actual file
     * @param context The Android context for e.g. accessing resources
     * @param path The path of the created / expected file
     * @param filename The filename of the created / expected file
     * @param assetIdentifier The identifier of the asset
     * @return The parsed file
     */
    public static File parseFromAssets(Context context, String path, String filename, String assetIdentifier) {
        try {
            File parsedFile = new File(path, filename);
            // An existing file is kept as is; the asset is copied only the first time, so later
            // asset changes are not picked up.
            if (!parsedFile.exists()){
                InputStream in = context.getAssets().open(assetIdentifier);
                FileOutputStream out = new FileOutputStream(parsedFile);
                byte[] buffer = new byte[1024];
                int read;
                while((read = in.read(buffer)) != -1){
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
            }
            return parsedFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means the copy failed; callers must check.
        return null;
    }

    /**
     * Loads a file from the device's internal storage
     * @param origin The file to load
     * @return The plain text within the file, or an empty string if reading failed
     */
    public static String loadFile(File origin) throws Exception {
        try {
            InputStream in = new FileInputStream(origin);

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();

            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }

            reader.close();
            in.close();
            return builder.toString();
        } catch (Exception e) { return ""; }
   }

    /**
     * Saves a string into a file
     * @param destination The destination to save the content to
     * @param content The content to be saved
     * @throws Exception Throws exceptions if something went wrong, e.g. non-existent directories
     */
    public static void saveFile(File destination, String content) throws Exception {
        FileOutputStream s = new FileOutputStream(destination);
        // Encodes with the platform default charset, matching loadFile's reader.
        s.write(content.getBytes());
        s.close();
    }

    /**
     * Loads configuration templates from app internal storage and completes their content
     * @param context The Android context for e.g. accessing resources
     * @param requiresAutoCompletion Not evaluated; the content is always completed
     * @return The loaded templates
     */
    public static ArrayList<ApiConfigurationTemplate> loadConfigurationTemplates(Context context, boolean requiresAutoCompletion) {
        try {
            File templatesDir = new File(InternalResources.TEMPLATES_DEFAULTPATH(context));
            File[] files = templatesDir.listFiles();

            ArrayList<ApiConfigurationTemplate> results = new ArrayList<>();
            if(files != null) {
                for (File file : files) {
                    if (file.getAbsolutePath().endsWith(".txt")) {
                        // Integer division skips only files of 2 MiB or more; e.g. a 1.5 MiB file
                        // gives 1 and is still loaded.
                        if ((file.length() / 1024L) / 1024L > 1) continue;
                        // Templates are listed in listFiles order, which is not guaranteed to be
                        // sorted.
                        results.add(new ApiConfigurationTemplate(DataUtils.getFileName(file.getAbsolutePath()), ConfigurationTemplateActivity.fillTemplateContent(context, loadFile(file))));
                    }
                }
            }
            return results;
        } catch (Exception e) { return new ArrayList<>(); }
    }

    /**
     * Looks for new templates and updates creates them
     * @param context The Android context for e.g. accessing resources
     * @param callback The progress callback for implementing further logic
     */
    public static void updateConfigurationTemplates(Context context, ServerUtils.ProgressCallback callback) {
        fetchGitHubTemplates(context, new ServerUtils.ProgressCallback() {
            @Override
            public void onProgressStarted() { }

            @SuppressWarnings("unchecked")
            @Override
            public void onProgressFinished(Object content) {
                List<DownloadFileHolder> cache = (ArrayList<DownloadFileHolder>) content;
                // The first entry is read without a size check, so an empty listing throws in
                // cache.get(0).
                downloadConfigurationTemplates(context, cache.get(0), cache, 0, callback);
            }

            @Override
            public void onProgressException(Exception e) {
                // The outer callback is required non-null here, unlike in fetchGitHubTemplates.
                callback.onProgressException(e);
            }
        });
    }

    /**
     * Fetches template contents from the repo
     * @param context The Android context for e.g. accessing resources
     * @param callback The progress callback for implementing further logic
     */
    public static void fetchGitHubTemplates(Context context, ServerUtils.ProgressCallback callback) {
        new Thread(() -> {
            try {
                ArrayList<DownloadFileHolder> cache = new ArrayList<>();

                // start callback and fetch data
                if(callback != null) callback.onProgressStarted();
                URL url = new URL("https://api.github.com/repos/example-owner/example-repo/contents/ConfigTemplates");
                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                connection.setConnectTimeout(InternalResources.WEBPAGES_CONNECT_TIMEOUT);
                connection.setReadTimeout(InternalResources.WEBPAGES_READ_TIMEOUT);
                connection.connect();

                // check github response
                StringBuilder response = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
                // A rate-limited reply is JSON object text, not an array, so it is detected before
                // parsing.
                if(response.toString().contains("API rate limit exceeded")) throw new Exception("GitHub API rate limit exceeded");
                JSONArray files = new JSONArray(response.toString());

                // parse json
                for(int i = 0; i < files.length(); i++) {
                    JSONObject currentFile = files.getJSONObject(i);
                    // Every entry must have a "download_url" string, otherwise getString throws
                    // and the whole fetch fails.
                    cache.add(new DownloadFileHolder(currentFile.getString("download_url")));
                }

                // Finishing is reported before disconnect, so the callback runs while the
                // connection is still open.
                if(callback != null) callback.onProgressFinished(cache);
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                if(callback != null) callback.onProgressException(e);
            }
        }).start();
    }

    /**
     * Downloads configuration templates one after another; stops at the first failure
     * @param context The Android context for e.g. accessing resources
     * @param currentFile The file to be downloaded in the current iteration
     * @param cache The total cache of files to be downloaded
     * @param cacheIndex The current index within that cache
     * @param callback The callback for implementing further logic
     */
    private static void downloadConfigurationTemplates(Context context, DownloadFileHolder currentFile, List<DownloadFileHolder> cache, int cacheIndex, ServerUtils.ProgressCallback callback) {
        downloadFile(context, currentFile, new ServerUtils.SimpleDownloadCallback() {
            @Override
            public void onDownloadFinished(List<String> results) {
                // Downloads are chained: the next file starts only from the previous one's finish
                // callback, so they run one at a time, each on a new thread.
                if(cacheIndex+1 < cache.size()) downloadConfigurationTemplates(context, cache.get(cacheIndex+1), cache, cacheIndex + 1, callback);
                else {
                    callback.onProgressFinished(null);
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // The last-update time is stored only after every file succeeded.
                    preferences.edit().putLong(context.getString(R.string.settings_general_updatetemplates_lastupdate_key), Calendar.getInstance().getTimeInMillis()).apply();
                }
            }

            @Override
            public void onDownloadFailure(Exception failure) {
                failure.printStackTrace();
                callback.onProgressException(failure);
            }
        });
    }

    /**
     * Downloads the documentation index with the configured branch inserted into its URL and hands
     * back a parsed DocumentationIndex.
     */
    public static void fetchIndexFile(Context applicationContext, ServerUtils.ProgressCallback callback) {
        String url = applicationContext.getString(R.string.documentation_index);
        url = InternalResources.insertBranch(applicationContext, url);
        downloadContent(applicationContext, url, new ServerUtils.SimpleDownloadCallback() {
            @Override
            public void onDownloadFinished(List<String> results) {
                if(callback != null)
                    callback.onProgressFinished(new Gson().fromJson(results.get(0), DocumentationIndex.class));
            }

            @Override
            public void onDownloadFailure(Exception failure) {
                if(callback != null)
                    callback.onProgressException(failure);
            }
        });
    }

    /**
     * Delivers remote markdown, falling back to the bundled asset when offline, on failure or on
     * an empty result; the front matter is always stripped. The callback only ever gets
     * onProgressFinished, never an exception.
     */
    public static void fetchOrLoad(Context context, String url, String asset, ServerUtils.ProgressCallback progressCallback, boolean skipIfNoConnection) {
        if(skipIfNoConnection && !ServerUtils.isDeviceOnlineAndConnected(context)) {
            if(progressCallback != null) progressCallback.onProgressFinished(removeYMLFrontMatter(loadFromAssets(context, asset)));
            return;
        }

        // downloadContent already starts its own thread, so this wrapper thread only adds one hop.
        new Thread(() -> downloadContent(context, url, new ServerUtils.SimpleDownloadCallback() {
            @Override
            public void onDownloadFinished(List<String> results) {
                if(progressCallback != null && results.size() > 0) progressCallback.onProgressFinished(removeYMLFrontMatter(results.get(0)));
                else if(progressCallback != null) progressCallback.onProgressFinished(removeYMLFrontMatter(loadFromAssets(context, asset)));
            }

            @Override
            public void onDownloadFailure(Exception failure) {
                if(progressCallback != null) progressCallback.onProgressFinished(removeYMLFrontMatter(loadFromAssets(context, asset)));
            }
        })).start();
    }

    /**
     * Looks up the documentation path for activityClass in the index and loads it, or the asset
     * when there is no entry.
     */
    public static void fetchOrLoadByIndexClassName(Context applicationContext, String activityClass, String asset, ServerUtils.ProgressCallback progressCallback, boolean skipIfNoConnection) {
        // call back progress started
        if(progressCallback != null) progressCallback.onProgressStarted();

        if(skipIfNoConnection && !ServerUtils.isDeviceOnlineAndConnected(applicationContext)) {
            // This offline path returns the asset without stripping the front matter, unlike the
            // other fallbacks.
            if(progressCallback != null) progressCallback.onProgressFinished(loadFromAssets(applicationContext, asset));
            return;
        }

        // fetch index and redirect to or else inline asset
        FileUtils.fetchIndexFile(applicationContext, new ServerUtils.IgnoreExceptionProgressCallback() {
            @Override
            public void onProgressFinished(Object content) {
                try {
                    DocumentationIndex index = (DocumentationIndex) content;
                    if(!index.getDestinations().containsKey(activityClass) || index.getDestinations().get(activityClass) == null || index.getDestinations().get(activityClass).isEmpty()) {
                        if(progressCallback != null) progressCallback.onProgressFinished(removeYMLFrontMatter(loadFromAssets(applicationContext, asset)));
                    } else {
                        String dest = index.getDestinations().get(activityClass);
                        String branch = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(applicationContext.getString(R.string.activity_debug_preferences_documentation_branch_key), "main");
                        // Only the first "." of the destination is removed; e.g. "./docs/a.md"
                        // becomes "/docs/a.md" after the branch-filled prefix.
                        String path = applicationContext.getString(R.string.documentation_index_redirect).replace(applicationContext.getString(R.string.documentation_index_redirect_branchplaceholder), branch) + dest.replaceFirst("\\.", "");
                        fetchOrLoad(applicationContext, path, asset, progressCallback, skipIfNoConnection);
                    }
                } catch (Exception e) {
                    // A cast or lookup failure falls back to the asset through the same path as a
                    // fetch error.
                    onProgressException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgressException(Exception exception) {
                exception.printStackTrace();
                if(progressCallback != null) progressCallback.onProgressFinished(removeYMLFrontMatter(loadFromAssets(applicationContext, asset)));
            }
        });
    }

    /**
     * Removes the GitHub markdown yml front matter
     * @param original The original markdown file
     * @return The markdown file with the front matter removed
     */
    public static String removeYMLFrontMatter(String original) {
        int firstNotEmpty = 0;
        // An empty input gives one empty line, so index 0 below is always valid.
        String[] countingLines = original.split("\n");
        for(int i = 0; i < countingLines.length; i++) {
            // Lines split on "\n" never contain "\n"; only a single space counts as blank besides
            // an empty line.
            if(countingLines[i].length() > 0 && !countingLines[i].equals(" ") && !countingLines[i].equals("\n")) {
                firstNotEmpty = i;
                break;
            }
        }

        // Front matter is recognized only when the first non-blank line is exactly "---".
        if(countingLines[firstNotEmpty].equals("---")) {
            List<String> result = DataUtils.asArrayList(original.split("\n"));

            int endIndex = 0;
            for(int i = firstNotEmpty; i < result.size(); i++) {
                if(i != firstNotEmpty && result.get(i).equals("---")) {
                    endIndex = i;
                    break;
                }
            }

            // With no closing "---", endIndex stays 0 and only the first line is dropped. Example:
            // "---","a: 1","---","# T" keeps just "# T".
            result = result.subList(endIndex + 1, result.size());
            StringBuilder builder = new StringBuilder();
            for(String line : result) { builder.append(line).append("\n"); }
            // Output always ends in "\n" and drops any lines before the opening "---".
            return builder.toString();
        } else return original;
    }
}
