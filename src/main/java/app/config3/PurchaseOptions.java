package app.config3;

import com.ralsavia.reader.util.BaseConfiguration;

/** The purchase options of the billing section. */
public class PurchaseOptions extends BaseConfiguration {
}
