package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The action the startup section asks for. */
public class PianoSettings extends BaseConfiguration {
}
