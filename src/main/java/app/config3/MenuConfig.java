package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The menu section ("tabbar" or "menu", as the UI mode says). */
public class MenuConfig extends BaseConfiguration {
}
