/*
 * Keeps a file path together with a short name taken from its last slash-separated segment.
 */
package net.bradenor.iotutilities.data;

public class DownloadFileHolder {

    private final String filePath, fileName;

    public DownloadFileHolder(final String filePath) {
        this.filePath = filePath;

        String[] tmpString = filePath.split("/");
        // For "logs/a.txt" the last segment "a.txt" becomes "a"; every ".txt" in that segment is
        // removed, not only a trailing one.
        this.fileName = tmpString[tmpString.length -1].replace(".txt", "");
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

}
