/*
 * Runs one API GET, preferring a disk-cached download when both a downloader and a session are
 * available, and parses the reply through ApiResponse. If either is missing it falls back to a
 * direct ConnectivityChecker GET. With both, it downloads through the HttpResponse downloader and,
 * on an IOException, reads the cached copy instead. Checked ApiExceptions leave execute()
 * undeclared via sneakyThrow.
 */
package app.network;

import com.ralsavia.reader.util.ConnectivityChecker;
import com.ralsavia.reader.util.JsonModel;
import com.ralsavia.reader.util.UrlUtils;

import http.DownloadRequest;
import http.HttpResponse;
import http.HttpSession;

import logging.Logger;

import util.StringUtils;

import java.io.File;
import java.io.IOException;

class CachedApiRequest implements ApiCall {
    private final JsonModel response;
    private String url;
    private HttpResponse downloader;
    private final boolean forceRefresh;
    private HttpSession session;
    private boolean useCache;

    public CachedApiRequest(JsonModel jsonModel, String url, HttpResponse downloader, boolean forceRefresh, HttpSession session) {
        this(jsonModel, url, downloader, forceRefresh, session, false);
    }

    /**
     * An empty or missing body becomes an ApiException with ERROR_NO_RESPONSE rather than reaching
     * the parser.
     */
    private JsonModel fetchResponse(JsonModel jsonModel, String url) throws ApiException {
        String body = new ConnectivityChecker().get(url, this.session);
        if (StringUtils.isEmpty(body)) {
            throw new ApiException("The server returned no response", ApiResponse.ERROR_NO_RESPONSE);
        }
        return ApiResponse.parse(jsonModel, body);
    }

    private JsonModel fetchWithCache(JsonModel jsonModel, String url, boolean forceRefresh) {
        try {
            File file;
            if (this.downloader == null || this.session == null) {
                return fetchResponse(jsonModel, url);
            }
            DownloadRequest request = new DownloadRequest(url, this.session);
            // A stored answer counts for 1800 seconds, unless forceRefresh asks the server again.
            request.setCacheTime(forceRefresh ? 0 : 1800);
            request.setCacheable(true);
            try {
                file = this.downloader.download(request);
            } catch (Exception e) {
                // download() may throw an IOException without declaring it
                if (!(e instanceof IOException)) {
                    throw e;
                }
                // A network failure is tolerated only for IOException; the cached file is used
                // instead, and if there is none the no-response check below fails the call.
                Logger.debug("Exception trying to executing a network call to api url: " + url + " - Returning cached content");
                file = this.downloader.getCached(request);
            }
            // Covers both a download that produced nothing and a cache miss after a network
            // failure.
            if (file == null || !file.exists()) {
                throw new ApiException("The server returned no response", ApiResponse.ERROR_NO_RESPONSE);
            }
            return ApiResponse.parseFile(jsonModel, file);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void prepare() {
        // Replaces the stored url with UrlUtils.prepareUrl's result; getUrl and execute read this
        // field, so they see the prepared form only after prepare has run.
        this.url = UrlUtils.prepareUrl(this.url);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public JsonModel execute() {
        return fetchWithCache(this.response, this.url, this.forceRefresh);
    }

    public CachedApiRequest(JsonModel jsonModel, String url, HttpResponse httpResponse, boolean forceRefresh, HttpSession session, boolean useCache) {
        this.response = jsonModel;
        this.url = url;
        this.downloader = httpResponse;
        this.forceRefresh = forceRefresh;
        this.session = session;
        this.useCache = useCache;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
