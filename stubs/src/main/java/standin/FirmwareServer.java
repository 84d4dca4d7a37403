/*
 * Stand-in for the firmware hosts the app downloads from (https://firmware.example/ and the other
 * *.example hosts, which can't be reached here): a small HTTP server on 127.0.0.1 that serves the files
 * of one folder by path, a folder's index.html for the folder itself, and 404 for anything else.
 * The EasyHttp stand-in sends requests here when the system property firmware.server is set, e.g.
 * -Dfirmware.server=http://127.0.0.1:8123. Start it with: java -cp <stubs classes> standin.FirmwareServer <dir> <port>
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FirmwareServer {

    private final File mRoot;
    private final HttpServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private FirmwareServer(File root, int port) throws IOException {
        mRoot = root.getCanonicalFile();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(mExecutor);
    }

    /** Serves dir on port (0 picks a free one, see getPort) until stop(). */
    public static FirmwareServer start(File dir, int port) throws IOException {
        if (!dir.isDirectory()) {
            throw new IOException("Not a folder: " + dir);
        }
        FirmwareServer server = new FirmwareServer(dir, port);
        server.mServer.start();
        return server;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** The value for -Dfirmware.server. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            File file = resolve(exchange.getRequestURI().getPath());
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                exchange.sendResponseHeaders(405, -1);
            } else if (file == null) {
                byte[] body = "Not found\n".getBytes("UTF-8");
                exchange.sendResponseHeaders(404, body.length);
                exchange.getResponseBody().write(body);
            } else {
                String name = file.getName();
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                        : name.endsWith(".html") ? "text/html" : "application/octet-stream");
                if ("HEAD".equals(method)) {
                    exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    exchange.sendResponseHeaders(200, file.length());
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(file.toPath(), out);
                    }
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** The regular file under the root that the path names, or null. */
    private File resolve(String path) throws IOException {
        File file = new File(mRoot, path == null ? "" : path).getCanonicalFile();
        if (!file.toPath().startsWith(mRoot.toPath())) {
            return null;
        }
        if (file.isDirectory()) {
            file = new File(file, "index.html");
        }
        return file.isFile() ? file : null;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("Usage: java standin.FirmwareServer <folder> <port>");
            System.exit(2);
        }
        FirmwareServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + server.mRoot + " at " + server.getUrl() + "/");
    }
}
