package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The details part of the newsstand section. */
public class NewsstandDetails extends BaseConfiguration {
}
