package net.bradenor.iotutilities.resources.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Gson model of the GitHub git-trees API answer (".../git/trees/<branch>?recursive=1"): one flat
 * list of every path of the repository.
 */
public class DocumentationTree {

    @SerializedName("sha")
    private String sha;

    @SerializedName("url")
    private String url;

    @SerializedName("tree")
    private ArrayList<Node> nodes;

    @SerializedName("truncated")
    private boolean truncated;

    public DocumentationTree() { }

    public String getSha() {
        return this.sha;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isTruncated() {
        return this.truncated;
    }

    /**
     * Returns the live list; an answer without "tree" gives an empty list.
     */
    public ArrayList<Node> getNodes() {
        if (this.nodes == null)
            this.nodes = new ArrayList<>();
        return this.nodes;
    }

    /**
     * Keeps only files (blobs) whose path ends with the given extension, ignoring case.
     * Folder entries ("tree") are dropped as well.
     */
    public void filterExtensions(String extension) {
        final String lowerExtension = extension.toLowerCase(Locale.ROOT);
        this.nodes = getNodes().stream()
                .filter(node -> node.getPath() != null
                        && !"tree".equals(node.getType())
                        && node.getPath().toLowerCase(Locale.ROOT).endsWith(lowerExtension))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * One entry of the tree: a file ("blob") or a folder ("tree").
     */
    public static class Node {
        @SerializedName("path")
        private String path;

        @SerializedName("mode")
        private String mode;

        @SerializedName("type")
        private String type;

        @SerializedName("sha")
        private String sha;

        @SerializedName("size")
        private long size;

        @SerializedName("url")
        private String url;

        public Node() { }

        public Node(String path, String type) {
            this.path = path;
            this.type = type;
        }

        public String getPath() {
            return this.path;
        }

        public String getMode() {
            return this.mode;
        }

        public String getType() {
            return this.type;
        }

        public String getSha() {
            return this.sha;
        }

        public long getSize() {
            return this.size;
        }

        public String getUrl() {
            return this.url;
        }
    }

}
