/*
 * Stand-in for the app's backend: one Jetty server on one local port that answers the
 * REST API under /api/ from an in-memory store seeded from stubs/backend/seed.json, serves stored
 * uploads under /files/ and generated audio and images under /media/, and runs the socket.io
 * namespaces /radio (live chat), /airtime and /direct (direct messages) under /socket.io/.
 */
package backend;

import com.google.gson.JsonObject;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoServer;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.server.NativeWebSocketServletContainerInitializer;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeFilter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StandInServer {

    private final Server jetty;
    private final EngineIoServer engineIo;
    private final Store store;
    private final Api api;
    private final Sockets sockets;

    private StandInServer(int port) throws Exception {
        System.setProperty("java.awt.headless", "true");
        if (System.getProperty("org.eclipse.jetty.LEVEL") == null) System.setProperty("org.eclipse.jetty.LEVEL", "WARN");
        jetty = new Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        jetty.addConnector(connector);
        connector.open();
        store = new Store(url());
        store.load(seedFile());

        engineIo = new EngineIoServer(EngineIoServerOptions.newFromDefault()
                .setAllowSyncPolling(true).setCorsHandlingDisabled(true));
        sockets = new Sockets(new SocketIoServer(engineIo), store);
        api = new Api(store, sockets);

        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        context.setContextPath("/");
        ServletHolder holder = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                String path = req.getRequestURI();
                if (path.startsWith("/socket.io/")) engineIo.handleRequest(req, resp);
                else api.serve(req, resp);
            }
        });
        File tmp = Files.createTempDirectory("standin-upload").toFile();
        tmp.deleteOnExit();
        holder.getRegistration().setMultipartConfig(new MultipartConfigElement(tmp.getPath()));
        context.addServlet(holder, "/*");
        NativeWebSocketServletContainerInitializer.configure(context, (servletContext, config) ->
                config.addMapping("/socket.io/*", (request, response) -> new JettyWebSocketHandler(engineIo)));
        WebSocketUpgradeFilter.configure(context);
        jetty.setHandler(context);
        jetty.start();
    }

    /** Starts a server on the port (0 takes a free one), seeded afresh from seed.json. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    /** Drops what was stored since the start and loads the seed again. */
    public void reseed() {
        try {
            store.load(seedFile());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies of the table's rows as stored, for tests that check what the app sent. */
    public List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.all(table)) out.add(o.deepCopy());
        return out;
    }

    public int port() {
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    /** The root URL, ending in "/": the app's studioeast.server setting. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        try {
            sockets.stop();
            engineIo.shutdown();
            jetty.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** seed.json beside this folder's java/, found from the working directory or a property. */
    static File seedFile() {
        String given = System.getProperty("studioeast.seed");
        if (given != null) return new File(given);
        for (String p : new String[]{"stubs/backend/seed.json", "seed.json", "../seed.json"}) {
            File f = new File(p);
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("stubs/backend/seed.json not found from " + new File("").getAbsolutePath());
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in backend at " + server.url() + " (API " + server.url() + "api/)");
        server.jetty.join();
    }
}
