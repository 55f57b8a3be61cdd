/*
 * Plain mutable holder for a documentation index: a version string and a map from string keys to
 * destination strings, filled through the no-argument constructor and the setters.
 */
package net.bradenor.iotutilities.resources.models;

import java.util.Map;

public class DocumentationIndex {
    private String version;
    private Map<String, String> destinations;

    public DocumentationIndex() { }

    public String getVersion() {
        return this.version;
    }

    public Map<String, String> getDestinations() {
        return this.destinations;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public void setDestinations(Map<String, String> value) {
        this.destinations = value;
    }
}
