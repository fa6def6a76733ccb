/*
 * Holds a named content entry with a path and type, plus an optional alias, fallback and label.
 * resolveName picks the alias over the name when the alias is set.
 */
package app.model;

import util.StringUtils;

public class ContentEntry {

    private String name;
    private String path;
    private String type;
    private String alias;
    private String fallback;
    private String label;

    /**
     * Leaves alias, fallback and label null.
     */
    public ContentEntry(String name, String path, String type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    /**
     * alias comes before name in this parameter list. All six parameters are Strings, so a swapped
     * order still compiles.
     */
    public ContentEntry(String alias, String name, String fallback, String path, String type, String label) {
        this.name = name;
        this.alias = alias;
        this.fallback = fallback;
        this.path = path;
        this.type = type;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getFallback() {
        return fallback;
    }

    public String getLabel() {
        return label;
    }

    /**
     * alias wins whenever StringUtils.isEmpty rejects it as empty. Otherwise the name is returned,
     * including a name changed later through setName.
     */
    public String resolveName() {
        if(!StringUtils.isEmpty(alias)) {
            return alias;
        }

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
