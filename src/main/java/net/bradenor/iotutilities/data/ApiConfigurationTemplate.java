package net.bradenor.iotutilities.data;

/**
 * One configuration template as the web dashboard reads it from "/api/templates.json": Gson turns
 * a list of these into [{"name": ..., "content": ...}, ...]. The content is already filled in.
 */
public class ApiConfigurationTemplate {

    private final String name;
    private final String content;

    public ApiConfigurationTemplate(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return this.name;
    }

    public String getContent() {
        return this.content;
    }

}
