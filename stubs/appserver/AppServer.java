package appserver;

import android.content.Context;
import android.content.ContextWrapper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import crypto.CryptoUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;

/**
 * Stand-in for the app's web server, which can't be had here. It does the work of its three jobs on this machine:
 * - the forgot-password mail service (the "mailApi" asset's address, posted to by app.applock.sort.BackgroundJob):
 *   decrypts "maildata", makes a fresh four-digit code, delivers it by printing the address and the code on its
 *   output in place of a mail, and answers {"code":"200","message":...,"vcode":...}; a bad request gets code 400;
 * - the purchase report (the "server_domain" setting, app.util2.DomainUtils): decrypts "data", prints the report
 *   and acknowledges it;
 * - the theme files: a GET serves the file at the URL's path from the folder files/ beside this source
 *   (stubs/appserver/files/), 404 otherwise.
 * Payloads are the app's own cipher, crypto.CryptoUtils keyed by the sender's package name ("pkg").
 * Start from the project's root: java -cp target/classes:$(cat target/classpath.txt) appserver.AppServer [port]
 */
public final class AppServer {
    public static final int DEFAULT_PORT = 8080;

    public static final File FILES = new File("stubs/appserver/files");

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port, System.out);
        System.out.println("app server on http://127.0.0.1:" + port + "/, files from " + FILES.getAbsolutePath());
    }

    /** Port 0 takes a free port; the mails and reports are printed on out. */
    public static HttpServer start(int port, PrintStream out) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                if ("POST".equals(exchange.getRequestMethod())) {
                    post(exchange, out);
                } else {
                    file(exchange);
                }
            } catch (Exception e) {
                e.printStackTrace();
                answer(exchange, 500, "");
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void post(HttpExchange exchange, PrintStream out) throws Exception {
        HashMap<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String pkg = form.get("pkg");
        if (pkg == null || pkg.isEmpty()) {
            answer(exchange, 400, "no pkg");
            return;
        }
        Context sender = packageContext(pkg);
        JSONObject reply = new JSONObject();
        if (form.containsKey("maildata")) {
            String email;
            try {
                email = new JSONObject(CryptoUtils.decrypt(sender, form.get("maildata"))).optString("useremail");
            } catch (Exception e) {
                // not the app's cipher, or not its request
                email = "";
            }
            if (!email.contains("@")) {
                reply.put("code", "400").put("message", "no mail address");
            } else {
                String code = String.format("%04d", RANDOM.nextInt(10000));
                out.println("mail to " + email + " (" + pkg + "): verification code " + code);
                reply.put("code", "200").put("message", "sent").put("vcode", code);
            }
        } else {
            String text = form.containsKey("data") ? CryptoUtils.decrypt(sender, form.get("data")) : null;
            if (text == null) {
                reply.put("code", "400").put("message", "bad report");
            } else {
                out.println("purchase report (" + pkg + ", mode " + form.get("modetype") + "): " + text);
                reply.put("code", "200").put("message", "recorded");
            }
        }
        answer(exchange, 200, CryptoUtils.encrypt(sender, reply.toString()));
    }

    private static void file(HttpExchange exchange) throws IOException {
        File file = new File(FILES, exchange.getRequestURI().getPath());
        if (!file.isFile() || !file.getCanonicalPath().startsWith(FILES.getCanonicalPath() + File.separator)) {
            answer(exchange, 404, "not found");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream os = exchange.getResponseBody()) {
            Files.copy(file.toPath(), os);
        }
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The app keys its cipher by its package name; the sender's names it. */
    private static Context packageContext(String pkg) {
        return new ContextWrapper(null) {
            @Override
            public String getPackageName() {
                return pkg;
            }
        };
    }
}
