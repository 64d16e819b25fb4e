// Replacement server for the app's remote services, serving stubs/server/catalogue.json; not the real service. graph.qq.com sign-in is a plain stand-in.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Answers the app's hosts (novel.example, reader.example, novel-api.example, api.example,
 * api.example:9001) on one plain http port used as the JVM's http proxy, and graph.qq.com through a
 * CONNECT tunnel to an in-process https server. Requests are keyed by Host header and path; an
 * unknown host or route gets 404. Users, tokens and favourites live in memory. The catalogue is
 * read from stubs/server/catalogue.json under the working directory, or from -Dstubserver.catalogue.
 */
public final class StubServer
{
    private static final String JSON_TYPE = "application/json; charset=UTF-8";
    private static final char[] PASS = "stubserver".toCharArray();

    private final SecureRandom random = new SecureRandom();
    private final List<JSONObject> books = new ArrayList<>();
    private final Map<Integer, JSONObject> volumes = new HashMap<>();   // volume id -> volume, with "bookId"
    private final Map<String, Object> files = new LinkedHashMap<>();    // download path -> paragraph list, or a JPEG's height
    private final Map<String, String> qqTokens = new HashMap<>();       // QQ access token -> client_id
    private final Map<String, Integer> users = new HashMap<>();         // openid -> uid
    private final Map<String, String> appTokens = new HashMap<>();      // uid -> app token
    private final Map<String, String> favourites = new HashMap<>();     // uid -> "1,3,7"
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket tunnel;
    private static KeyStore keys;                                       // made once, shared by every instance
    private boolean log;

    private StubServer(Path catalogue) throws IOException
    {
        for (JSONObject book : list(JSON.parseObject(Files.readString(catalogue, StandardCharsets.UTF_8)).getJSONArray("books")))
        {
            books.add(book);
            files.put("/cover/" + book.getIntValue("id") + ".jpg", 160);
            for (JSONObject volume : sorted(book.getJSONArray("volumes")))
            {
                int volumeId = volume.getIntValue("id");
                volume.put("bookId", book.getIntValue("id"));
                volumes.put(volumeId, volume);
                files.put("/cover/v" + volumeId + ".jpg", 160);
                for (JSONObject chapter : sorted(volume.getJSONArray("chapters")))
                {
                    List<Object> paragraphs = new ArrayList<>();
                    files.put("/" + volumeId + "/content/" + chapter.getIntValue("id") + ".json", paragraphs);
                    for (JSONObject paragraph : list(chapter.getJSONArray("paragraphs")))
                    {
                        int type = paragraph.getIntValue("type");
                        String content = type == 1 ? "/" + volumeId + "/images/" + paragraph.getString("content") : paragraph.getString("content");
                        paragraphs.add(ordered("Type", type, "Content", content));
                        if (type == 1)
                        {
                            files.put(content, 240);
                        }
                    }
                }
            }
        }
        books.sort(Comparator.comparingInt(b -> b.getIntValue("id")));
    }

    /**
     * Starts on ephemeral 127.0.0.1 ports.
     */
    public static StubServer start()
    {
        return start(0, 0);
    }

    static StubServer start(int httpPort, int tunnelPort)
    {
        try
        {
            StubServer server = new StubServer(Path.of(System.getProperty("stubserver.catalogue", "stubs/server/catalogue.json")));
            InetAddress loopback = InetAddress.getLoopbackAddress();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keyStore(), PASS);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(kmf.getKeyManagers(), null, null);
            server.https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
            server.https.setHttpsConfigurator(new HttpsConfigurator(context));
            server.https.createContext("/", exchange -> server.handle(exchange, true));
            server.https.start();
            server.http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
            server.http.createContext("/", exchange -> server.handle(exchange, false));
            server.http.start();
            server.tunnel = new ServerSocket(tunnelPort, 50, loopback);
            daemon(server::acceptTunnels);
            return server;
        }
        catch (Exception e)
        {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public void stop()
    {
        http.stop(0);
        https.stop(0);
        closeQuietly(tunnel);
        sockets.forEach(StubServer::closeQuietly);
    }

    public int httpPort()
    {
        return http.getAddress().getPort();
    }

    public int tunnelPort()
    {
        return tunnel.getLocalPort();
    }

    /**
     * Points the JVM's http and https proxies at this server.
     */
    public void useAsProxy()
    {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(httpPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnelPort()));
        System.clearProperty("http.nonProxyHosts");
    }

    /**
     * A socket factory that trusts this server's graph.qq.com certificate.
     */
    public SSLSocketFactory sslSocketFactory()
    {
        try
        {
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            trust.load(null, null);
            // The key is self-signed and chains to no public CA, unlike the real graph.qq.com
            // certificate, so clients reaching it through the tunnel must use this factory or the
            // TLS handshake fails.
            trust.setCertificateEntry("graph.qq.com", keys.getCertificate("graph"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            tmf.init(trust);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(null, tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args)
    {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        int tunnelPort = args.length > 1 ? Integer.parseInt(args[1]) : 8766;
        StubServer server = start(httpPort, tunnelPort);
        server.log = true;
        System.out.println("Stub server: http proxy 127.0.0.1:" + httpPort + ", https tunnel (graph.qq.com) 127.0.0.1:" + tunnelPort);
        System.out.println("  curl -x 127.0.0.1:" + httpPort + " http://novel.example/haru/GetVolumeById/1");
        System.out.println("  curl -k -p -x 127.0.0.1:" + tunnelPort + " 'https://graph.qq.com/oauth2.0/me?access_token=T'");
        System.out.println("  JVM: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + httpPort
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + tunnelPort + " -Dhttp.nonProxyHosts=");
    }

    /* ---------------- dispatch ---------------- */

    private synchronized void handle(HttpExchange exchange, boolean secure) throws IOException
    {
        try
        {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).toLowerCase(Locale.ROOT).replaceFirst(":(80|443)$", "");
            if (log)
            {
                System.err.println(exchange.getRequestMethod() + " " + (secure ? "https://" : "http://") + host + exchange.getRequestURI().getRawPath());
            }
            List<String> segments = new ArrayList<>();
            for (String part : exchange.getRequestURI().getRawPath().split("/"))
            {
                if (!part.isEmpty())
                {
                    segments.add(URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8));
                }
            }
            boolean haru = segments.size() > 1 && segments.get(0).equals("haru");
            if (secure != host.equals("graph.qq.com"))
            {
                send(exchange, 404, "text/plain; charset=UTF-8", "Not Found");
            }
            else if (segments.size() > 0 && segments.get(0).equals("download") && (host.equals("novel.example") || host.equals("reader.example")))
            {
                download(exchange, segments.subList(1, segments.size()));
            }
            else
            {
                route(exchange, host + " " + (haru ? segments.get(1) + " " + (segments.size() - 2) : String.join("/", segments)), segments, query(exchange.getRequestURI().getRawQuery()));
            }
        }
        catch (IllegalArgumentException e)
        {
            // A number or a percent-escape that does not parse.
            envelope(exchange, 2, "");
        }
        finally
        {
            exchange.close();
        }
    }

    private void route(HttpExchange ex, String key, List<String> segments, Map<String, String> q) throws IOException
    {
        switch (key)
        {
            case "novel.example GetBookByKeyword 1":
                String word = segments.get(2).toLowerCase(Locale.ROOT);
                reply(ex, bookList(b -> (b.getString("title") + "\n" + b.getString("author") + "\n" + b.getString("press")).toLowerCase(Locale.ROOT).contains(word)));
                break;
            case "novel.example GetBookBySpecial 1":
                int special = Integer.parseInt(segments.get(2));
                reply(ex, bookList(b -> b.getJSONArray("specials").contains(special)));
                break;
            case "novel.example GetBookByInitial 1":
                reply(ex, bookList(b -> b.getString("initial").equalsIgnoreCase(segments.get(2))));
                break;
            case "novel.example GetVolumeById 1":
                int bookId = Integer.parseInt(segments.get(2));
                List<Object> found = new ArrayList<>();
                books.stream().filter(b -> b.getIntValue("id") == bookId).forEach(b -> sorted(b.getJSONArray("volumes")).forEach(v -> found.add(volumeJson(v))));
                reply(ex, found);
                break;
            case "novel.example GetChapters 2":
                JSONObject volume = volumes.get(Integer.parseInt(segments.get(3)));
                List<Object> chapters = new ArrayList<>();
                if (volume != null && volume.getIntValue("bookId") == Integer.parseInt(segments.get(2)))
                {
                    for (JSONObject c : sorted(volume.getJSONArray("chapters")))
                    {
                        chapters.add(ordered("Id", c.getIntValue("id"), "Index", c.getIntValue("index"), "Title", c.getString("title"), "subtitle", c.getString("subtitle")));
                    }
                }
                reply(ex, chapters);
                break;
            case "novel-api.example GetSourceByVid 1":
            case "api.example GetSourceByVid 1":
                reply(ex, resources(Integer.parseInt(segments.get(2))));
                break;
            case "novel-api.example LoginByOAuth 3":
                login(ex, segments.get(2), segments.get(3), segments.get(4));
                break;
            case "novel-api.example SyncCol2 3":
                if (!authorized(segments.get(2), segments.get(3)))
                {
                    envelope(ex, 3, "");
                    break;
                }
                List<String> ids = new ArrayList<>();
                for (String id : segments.get(4).split(","))
                {
                    ids.add(String.valueOf(Integer.parseInt(id.trim())));
                }
                favourites.put(segments.get(2), String.join(",", ids));
                envelope(ex, 0, favourites.get(segments.get(2)));
                break;
            case "api.example GetCol2 2":
                if (!authorized(segments.get(2), segments.get(3)))
                {
                    envelope(ex, 3, "");
                    break;
                }
                String saved = favourites.getOrDefault(segments.get(2), "");
                envelope(ex, saved.isEmpty() ? 1 : 0, saved);
                break;
            case "api.example:9001 ":
                if (!"Novel".equals(q.get("m")) || !"Get".equals(q.get("a")) || q.get("id") == null)
                {
                    envelope(ex, 2, "");
                    break;
                }
                List<Object> wanted = new ArrayList<>();
                for (String id : q.get("id").split(","))
                {
                    int wantedId = id.isBlank() ? -1 : Integer.parseInt(id.trim());
                    books.stream().filter(b -> b.getIntValue("id") == wantedId).forEach(b -> wanted.add(bookJson(b)));
                }
                reply(ex, wanted);
                break;
            case "reader.example OAuth/tt_callback.html":
                send(ex, 200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>登录</title></head><body>登录中……</body></html>");
                break;
            case "graph.qq.com oauth2.0/authorize":
                authorize(ex, q);
                break;
            case "graph.qq.com oauth2.0/me":
                String clientId = qqTokens.get(String.valueOf(q.get("access_token")));
                send(ex, 200, "application/javascript; charset=UTF-8", clientId == null
                        ? "callback( {\"error\":100016,\"error_description\":\"access token check failed\"} );\n"
                        : "callback( " + JSON.toJSONString(ordered("client_id", clientId, "openid", openId(clientId))) + " );\n");
                break;
            default:
                send(ex, 404, "text/plain; charset=UTF-8", "Not Found");
        }
    }

    /* ---------------- catalogue ---------------- */

    private List<Object> bookList(Predicate<JSONObject> filter)
    {
        List<Object> result = new ArrayList<>();
        books.stream().filter(filter).forEach(b -> result.add(bookJson(b)));
        return result;
    }

    private static Map<String, Object> bookJson(JSONObject b)
    {
        return ordered("BookId", b.getIntValue("id"), "Title", b.getString("title"), "Subtitle", b.getString("subtitle"),
                "Author", b.getString("author"), "Press", b.getString("press"), "Introduction", b.getString("introduction"),
                "Cover", "/cover/" + b.getIntValue("id") + ".jpg");
    }

    private static Map<String, Object> volumeJson(JSONObject v)
    {
        return ordered("VolumeId", v.getIntValue("id"), "BookId", v.getIntValue("bookId"), "Index", v.getIntValue("index"),
                "Imageurl", "/cover/v" + v.getIntValue("id") + ".jpg", "Header", v.getString("header"), "Name", v.getString("name"),
                "Introduction", v.getString("introduction"), "LastUpdate", v.getString("lastUpdate"));
    }

    /**
     * Every file the cached reader needs: each chapter's content and each illustration.
     */
    private List<Object> resources(int volumeId)
    {
        List<Object> result = new ArrayList<>();
        files.keySet().stream().filter(path -> path.startsWith("/" + volumeId + "/")).forEach(path -> result.add(ordered("Url", path)));
        return result;
    }

    /**
     * /download/** : chapter content, covers, illustrations and the avatars of known users.
     */
    private void download(HttpExchange ex, List<String> segments) throws IOException
    {
        String path = "/" + String.join("/", segments);
        Object file = files.get(path);
        if (file == null && path.matches("/avatar/\\d{1,9}\\.jpg") && users.containsValue(Integer.parseInt(path.replaceAll("\\D", ""))))
        {
            file = 96;
        }
        if (segments.contains(".."))
        {
            send(ex, 400, "text/plain; charset=UTF-8", "Bad Request");
        }
        else if (file instanceof Integer)
        {
            send(ex, 200, "image/jpeg", jpeg(path, (Integer) file));
        }
        else if (file != null)
        {
            send(ex, 200, JSON_TYPE, JSON.toJSONString(file));
        }
        else
        {
            send(ex, 404, "text/plain; charset=UTF-8", "Not Found");
        }
    }

    /**
     * A solid-colour JPEG whose hue comes from the path.
     */
    private static byte[] jpeg(String path, int height) throws IOException
    {
        BufferedImage image = new BufferedImage(height * 3 / 4, height, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /* ---------------- users and the QQ stand-in ---------------- */

    /**
     * No login page: answers at once with a fresh access token in the redirect's fragment.
     */
    private void authorize(HttpExchange ex, Map<String, String> q) throws IOException
    {
        String redirect = q.get("redirect_uri");
        // Real graph.qq.com also serves response_type=code and checks client_id and redirect_uri
        // against the registered app. Here only the token flow exists, and any client_id and any
        // redirect_uri pass.
        if (!"token".equals(q.get("response_type")) || q.get("client_id") == null || redirect == null)
        {
            send(ex, 400, "text/plain; charset=UTF-8", "Bad Request");
            return;
        }
        String token = hex();
        qqTokens.put(token, q.get("client_id"));
        // Real graph.qq.com tokens lapse after expires_in seconds. Here a token stays valid in
        // qqTokens until the server stops, whatever the fragment says.
        ex.getResponseHeaders().set("Location", redirect + "#access_token=" + token + "&expires_in=7776000");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(302, -1);
    }

    /**
     * The stand-in has one QQ account, so its openid for an app is fixed.
     */
    private static String openId(String clientId)
    {
        // On graph.qq.com each QQ account has its own openid per app. Here every token issued for
        // one client_id gives the same openid, so LoginByOAuth's computeIfAbsent always hands back
        // the same uid for that client_id.
        return UUID.nameUUIDFromBytes(clientId.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase(Locale.ROOT);
    }

    private void login(HttpExchange ex, String provider, String token, String openId) throws IOException
    {
        String clientId = qqTokens.get(token);
        if (!provider.equals("qq") || clientId == null || !openId(clientId).equals(openId))
        {
            envelope(ex, 3, "");
            return;
        }
        int uid = users.computeIfAbsent(openId, k -> users.size() + 1);
        String appToken = hex();
        appTokens.put(String.valueOf(uid), appToken);
        Map<String, Object> info = ordered("Uid", uid, "Name", "QQ用户" + uid, "Avatar", "http://novel.example/download/avatar/" + uid + ".jpg");
        envelope(ex, 0, ordered("Token", appToken, "UserInfo", info));
    }

    private boolean authorized(String uid, String token)
    {
        return token.equals(appTokens.get(uid));
    }

    private String hex()
    {
        return String.format("%032X", new BigInteger(128, random));
    }

    /* ---------------- replies ---------------- */

    private static void reply(HttpExchange ex, List<Object> data) throws IOException
    {
        envelope(ex, data.isEmpty() ? 1 : 0, data.isEmpty() ? "" : data);
    }

    private static void envelope(HttpExchange ex, int code, Object data) throws IOException
    {
        send(ex, 200, JSON_TYPE, JSON.toJSONString(ordered("Code", code, "Data", code == 0 ? data : "")));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException
    {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException
    {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, Object> ordered(Object... pairs)
    {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2)
        {
            map.put((String) pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return map;
    }

    private static List<JSONObject> list(JSONArray array)
    {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++)
        {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static List<JSONObject> sorted(JSONArray array)
    {
        List<JSONObject> list = list(array);
        list.sort(Comparator.comparingInt(o -> o.getIntValue("index")));
        return list;
    }

    private static Map<String, String> query(String raw)
    {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /* ---------------- https for graph.qq.com ---------------- */

    /**
     * A self-signed key for graph.qq.com, made by the JDK's keytool into a temporary PKCS12 file.
     */
    private static synchronized KeyStore keyStore() throws Exception
    {
        if (keys != null)
        {
            return keys;
        }
        Path keytool = Path.of(System.getProperty("java.home"), "bin", "keytool");
        if (!Files.isExecutable(keytool) && System.getenv("JAVA_HOME") != null)
        {
            keytool = Path.of(System.getenv("JAVA_HOME"), "bin", "keytool");
        }
        Path dir = Files.createTempDirectory("stubserver");
        Path file = dir.resolve("graph.p12");
        try
        {
            Process process = new ProcessBuilder(keytool.toString(), "-genkeypair", "-alias", "graph", "-keyalg", "EC",
                    "-groupname", "secp256r1", "-validity", "3650", "-dname", "CN=graph.qq.com", "-ext", "san=dns:graph.qq.com",
                    "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                    .redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0)
            {
                throw new IOException("keytool failed: " + output);
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file))
            {
                store.load(in, PASS);
            }
            return keys = store;
        }
        finally
        {
            Files.deleteIfExists(file);
            Files.delete(dir);
        }
    }

    private void acceptTunnels()
    {
        while (!tunnel.isClosed())
        {
            try
            {
                Socket client = tunnel.accept();
                sockets.add(client);
                daemon(() -> connect(client));
            }
            catch (IOException e)
            {
                return;
            }
        }
    }

    /**
     * Answers "CONNECT graph.qq.com:443" and pipes the bytes to the https server both ways.
     */
    private void connect(Socket client)
    {
        try (client)
        {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            int b;
            while (!head.toString().endsWith("\r\n\r\n") && head.length() < 8192 && (b = in.read()) >= 0)
            {
                head.append((char) b);
            }
            // A general http proxy would tunnel to any host. This one answers 403 to every CONNECT
            // except graph.qq.com:443, so https to other hosts fails when the JVM proxy properties
            // point here.
            if (!head.toString().toLowerCase(Locale.ROOT).startsWith("connect graph.qq.com:443 "))
            {
                client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket upstream = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort()))
            {
                sockets.add(upstream);
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                Thread back = daemon(() -> pipe(upstream, client));
                pipe(client, upstream);
                back.join();
                sockets.remove(upstream);
            }
        }
        catch (IOException | InterruptedException ignored)
        {
        }
        finally
        {
            sockets.remove(client);
        }
    }

    private static void pipe(Socket from, Socket to)
    {
        try
        {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) >= 0; )
            {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        }
        catch (IOException e)
        {
            closeQuietly(to);
        }
    }

    private static Thread daemon(Runnable task)
    {
        Thread thread = new Thread(task, "stubserver");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private static void closeQuietly(Closeable closeable)
    {
        try
        {
            closeable.close();
        }
        catch (IOException ignored)
        {
        }
    }

}
