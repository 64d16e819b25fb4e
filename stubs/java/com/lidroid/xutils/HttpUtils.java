// Replacement for xUtils' HttpUtils (not served): GET and download on HttpURLConnection, written from this app's calls.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Each request runs on its own background thread through a plain URL.openConnection(), so the JVM
 * proxy settings apply. onStart runs at once on the calling thread; onSuccess and onFailure are
 * posted to the main looper.
 */
public final class HttpUtils
{
    private static final int TIMEOUT_MS = 15 * 1000;

    /**
     * Responses are not cached here, so the expiry has nothing to act on.
     */
    public HttpUtils configDefaultHttpCacheExpiry(long expiry)
    {
        return this;
    }

    /**
     * Requests the url; result is the body decoded with the charset of its Content-Type, else UTF-8.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestCallBack callBack)
    {
        // Returns nothing, so a request cannot be cancelled, unlike xUtils, whose send and
        // download return an HttpHandler.
        request(method.name(), url, null, callBack);
    }

    /**
     * Saves the body of the url to target (parent folders made, any old file overwritten with the
     * whole body); result is the File. autoResume and autoRename are accepted and not acted on.
     */
    public void download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack callBack)
    {
        request("GET", url, new File(target), callBack);
    }

    @SuppressWarnings("unchecked")
    private static void request(final String method, final String url, final File target, final RequestCallBack callBack)
    {
        callBack.onStart();
        Thread worker = new Thread(() ->
        {
            HttpURLConnection connection = null;
            try
            {
                connection = (HttpURLConnection) encode(url).openConnection();
                connection.setRequestMethod(method);
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300)
                {
                    String reason = code + " " + connection.getResponseMessage();
                    post(() -> callBack.onFailure(new HttpException(reason), reason));
                    return;
                }
                Object result;
                try (InputStream in = connection.getInputStream())
                {
                    if (target == null)
                    {
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        copy(in, body);
                        result = new String(body.toByteArray(), charset(connection.getContentType()));
                    }
                    else
                    {
                        File parent = target.getAbsoluteFile().getParentFile();
                        if (parent != null)
                        {
                            parent.mkdirs();
                        }
                        try (OutputStream out = new FileOutputStream(target))
                        {
                            copy(in, out);
                        }
                        result = target;
                    }
                }
                post(() -> callBack.onSuccess(new ResponseInfo(result)));
            }
            catch (Exception e)
            {
                post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
            }
            finally
            {
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
        }, "HttpUtils " + url);
        worker.setDaemon(true);
        worker.start();
    }

    /**
     * Percent-encodes what a URL may not hold raw (CJK, spaces) in the path and query; the
     * callers build their URLs unencoded, so a '%' already there is encoded too.
     */
    private static URL encode(String url) throws Exception
    {
        URL parsed = new URL(url);
        return new URL(new URI(parsed.getProtocol(), null, parsed.getHost(), parsed.getPort(), parsed.getPath(),
                parsed.getQuery(), null).toASCIIString());
    }

    private static Charset charset(String contentType)
    {
        if (contentType != null)
        {
            for (String part : contentType.split(";"))
            {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8))
                {
                    try
                    {
                        return Charset.forName(part.substring(8).replace("\"", "").trim());
                    }
                    catch (IllegalArgumentException e)
                    {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException
    {
        byte[] buffer = new byte[8192];
        for (int count; (count = in.read(buffer)) != -1; )
        {
            out.write(buffer, 0, count);
        }
    }

    private static void post(Runnable runnable)
    {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
