/*
 * Holds one boolean parsed from raw text rather than from JSON, and prints it back as "true" or
 * "false".
 */
package app.config;

import com.ralsavia.reader.util.JsonModel;

public final class BooleanValue extends JsonModel
{
    private boolean enabled;

    public final boolean getEnabled()
    {
        return enabled;
    }

    @Override
    public BooleanValue setData(String data)
    {
        // The base model gets an empty object, never the raw text, so its own parsing does not run
        // on it.
        super.setData("{}");
        // parseBoolean is true only for "true" in any letter case, so "1", "yes" and null all give
        // false.
        enabled = data != null ? Boolean.parseBoolean(data) : false;
        return this;
    }

    @Override
    public String toString()
    {
        return String.valueOf(enabled);
    }
}
