/*
 * API request that POSTs its own JSON content and then takes the reply into itself.
 */
package app.network;

import com.ralsavia.reader.util.ConnectivityChecker;
import com.ralsavia.reader.util.JsonModel;
import com.ralsavia.reader.util.UrlUtils;

import http.HttpSession;

class JsonApiRequest extends JsonModel implements ApiCall {
    /**
     * Because response is this object, ApiResponse.parse writes the reply's payload over the
     * request body, so after execute the request's own data holds the answer.
     */
    private JsonModel response = this;
    private String url;
    private HttpSession session;

    public JsonApiRequest(String url, HttpSession session) {
        this.url = url;
        this.session = session;
        setData("{}");
    }

    @Override
    public void prepare() {
        this.url = UrlUtils.prepareUrl(this.url);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public JsonModel execute() {
        return ApiResponse.parse(this.response, new ConnectivityChecker().post(this.url, toString(), this.session));
    }
}
