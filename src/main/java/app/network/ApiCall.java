/*
 * One API request: prepare the URL, then execute it for a parsed model.
 */
package app.network;

import com.ralsavia.reader.util.JsonModel;

public interface ApiCall {
    void prepare();

    String getUrl();

    JsonModel execute();
}
