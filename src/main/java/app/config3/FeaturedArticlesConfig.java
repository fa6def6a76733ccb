package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The featured articles section. */
public class FeaturedArticlesConfig extends BaseConfiguration {
}
