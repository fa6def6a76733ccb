package http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Downloads GET answers into files, keeping cacheable ones in a disk cache (one file per URL). */
public class HttpResponse {
    private final File cacheDir;

    public HttpResponse(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    /** The fresh cached file, else the server's answer; IOException when the server cannot be read. */
    public File download(DownloadRequest request) throws IOException {
        File cached = cacheFile(request);
        // Seconds become milliseconds as a long, e.g. 86400 s gives 86400000 ms without int
        // overflow; a cacheTime of 0 never counts as fresh.
        if (request.cacheable && cached.exists() && System.currentTimeMillis() - cached.lastModified() < request.cacheTime * 1000L) {
            return cached;
        }
        HttpURLConnection connection = request.session.open(request.url);
        // Any code outside 200–299 fails here, so an error answer never reaches the cache.
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
        }
        // Written to a .part file first, so a broken download never replaces the stored answer.
        File part = File.createTempFile("download", ".part", cacheDir);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            in.transferTo(out);
        }
        if (!request.cacheable) {
            // An uncacheable answer is returned as the .part file itself.
            return part;
        }
        // Same directory, so the finished file moves into place under its URL name.
        if (!part.renameTo(cached)) {
            throw new IOException("Cannot store " + cached);
        }
        return cached;
    }

    /** The stored answer for this URL, fresh or not; null when there is none. */
    public File getCached(DownloadRequest request) {
        File cached = cacheFile(request);
        return cached.exists() ? cached : null;
    }

    private File cacheFile(DownloadRequest request) {
        // One URL always maps to one name, so repeated requests share a file.
        return new File(cacheDir, UUID.nameUUIDFromBytes(request.url.getBytes(StandardCharsets.UTF_8)) + ".json");
    }
}
