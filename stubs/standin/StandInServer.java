/*
 * The stand-in server for the app's remote hosts (cdn.example, api.service.example,
 * static.frames.example, static.app.example, app.example): it serves the files under
 * stubs/standin/files/<host>/ on this machine and does the two API calls of api.service.example
 * (see {@link Api}). The code's URLs stay as written; the hosts file
 * beside this one (-Djdk.net.hosts.file) points those host names at 127.0.0.1. Port 80 serves
 * http; with -Dstandin.keystore, port 443 serves https (tls.sh makes the key and the trust store).
 * A small HTTP/1.1 server of its own: the JVM's HttpURLConnection sends non-ASCII paths as raw
 * UTF-8, which the JDK's own HttpServer refuses.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class StandInServer {
    /**
     * The running server's socket, kept in the JVM's system properties: each Robolectric sandbox
     * loads this class anew, and all of them must share one server.
     */
    private static final String SOCKET = "standin.socket";

    /** One request: method, host, decoded path, headers (lower-case names) and body. */
    static final class Request {
        String method;
        String host;
        String path;
        final Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];
    }

    /** The folder with one sub-folder of files per host (system property standin.files). */
    static File files() {
        return new File(System.getProperty("standin.files", "stubs/standin/files"));
    }

    public static void start() throws IOException {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(SOCKET) != null) return;
            ServerSocket server = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
            System.getProperties().put(SOCKET, server);
            listen(server);
            String keystore = System.getProperty("standin.keystore");
            if (keystore != null) {
                SSLServerSocket tls = (SSLServerSocket) tlsContext(keystore).getServerSocketFactory()
                        .createServerSocket(443, 50, InetAddress.getByName("127.0.0.1"));
                // RSA key exchange: the host's security providers cannot make the EC keys of ECDHE.
                tls.setEnabledProtocols(new String[]{"TLSv1.2"});
                tls.setEnabledCipherSuites(new String[]{"TLS_RSA_WITH_AES_128_GCM_SHA256"});
                System.getProperties().put(SOCKET + ".tls", tls);
                listen(tls);
            }
        }
    }

    /** TLS with the key made by tls.sh beside this file (password "standin"). */
    private static SSLContext tlsContext(String keystore) throws IOException {
        try (InputStream in = new FileInputStream(keystore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "standin".toCharArray());
            KeyManagerFactory managers = KeyManagerFactory.getInstance("SunX509");
            managers.init(keys, "standin".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void listen(ServerSocket server) {
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "stand-in server");
        accept.setDaemon(true);
        accept.start();
    }

    public static void stop() throws IOException {
        synchronized (System.getProperties()) {
            for (String key : new String[]{SOCKET, SOCKET + ".tls"}) {
                ServerSocket server = (ServerSocket) System.getProperties().remove(key);
                if (server != null) server.close();
            }
        }
    }

    private static void serve(Socket client) {
        try (Socket c = client) {
            Request request = read(c.getInputStream());
            if (request == null) return;
            File file = new File(new File(files(), request.host), request.path);
            if (request.method.equals("POST") && request.host.equals("api.service.example")) {
                send(c.getOutputStream(), 200, Api.answer(request).getBytes(StandardCharsets.UTF_8));
            } else if (request.method.equals("GET") && file.isFile()
                    && file.getCanonicalPath().startsWith(files().getCanonicalPath())) {
                send(c.getOutputStream(), 200, Files.readAllBytes(file.toPath()));
            } else {
                send(c.getOutputStream(), 404, "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) {
            if (b != '\r') bytes.write(b);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static Request read(InputStream in) throws IOException {
        String[] first = line(in).split(" ");
        if (first.length < 3) return null;
        Request request = new Request();
        request.method = first[0];
        String target = first[1].replaceFirst("\\?.*$", "");
        request.path = URLDecoder.decode(target.replace("+", "%2B"), StandardCharsets.UTF_8);
        for (String header; !(header = line(in)).isEmpty(); ) {
            int colon = header.indexOf(':');
            request.headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
        }
        request.host = request.headers.getOrDefault("host", "").replaceFirst(":\\d+$", "");
        int length = Integer.parseInt(request.headers.getOrDefault("content-length", "0"));
        request.body = in.readNBytes(length);
        return request;
    }

    static void send(OutputStream out, int code, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on 127.0.0.1:80, files from " + files().getAbsolutePath());
        Thread.currentThread().join();
    }
}
