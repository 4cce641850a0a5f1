package app.render;

/**
 * A saved config, named after its file in the configs folder.
 */
public class ClientConfig {
    private final String name;

    public ClientConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
