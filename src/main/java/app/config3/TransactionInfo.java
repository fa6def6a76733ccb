package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** One transaction of the billing section, by its token. */
public class TransactionInfo extends BaseConfiguration {
}
