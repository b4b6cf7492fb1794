package net.teldeto.discord.main;

import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectRegistry;

/**
 * Starts Main once per test JVM, with its console reading from a pipe the tests write to, and
 * connects KryoNet clients to it as the mod does.
 */
public class ManagementServer {

    private static PrintStream console;

    public static synchronized void start() throws IOException {
        if (console == null) {
            // Each test JVM starts on empty data in the test working directory.
            if (new File("").getAbsoluteFile().getName().equals("test-run")) {
                for (String data : new String[]{"profiles", "discordprofiles", "crash-reports", "globalStats.json"}) {
                    FileUtils.deleteQuietly(new File(data));
                }
            }
            // The status and version commands are pointed at this machine, the version file served
            // from loopback.
            HttpServer fileServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fileServer.createContext("/latestversion.txt", exchange -> {
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write("1.2.3\n".getBytes(StandardCharsets.UTF_8));
                exchange.close();
            });
            fileServer.start();
            Properties config = new Properties();
            config.setProperty("discordToken", "token");
            config.setProperty("discordTokenBattlegrounds", "token");
            config.setProperty("officialServerAuthCode", "12345");
            for (String host : new String[]{"statusWebsiteHost", "statusFileServerHost", "statusManagementServerHost", "statusEUServerHost", "statusUSServerHost"}) {
                config.setProperty(host, "127.0.0.1");
            }
            config.setProperty("latestVersionURL", "http://127.0.0.1:" + fileServer.getAddress().getPort() + "/latestversion.txt");
            try (OutputStream out = new FileOutputStream("server_config.properties")) {
                config.store(out, null);
            }
            PipedInputStream consoleIn = new PipedInputStream();
            console = new PrintStream(new PipedOutputStream(consoleIn), true);
            System.setIn(consoleIn);
            Main.main(new String[0]);
        }
    }

    //Types a line into the server's console
    public static void type(String givenLine) {
        console.println(givenLine);
    }

    /**
     * A KryoNet client on loopback that keeps what the server sends it.
     */
    public static class TestClient {
        public final Client client = new Client(32768, 8192);
        public final BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();

        public TestClient() throws IOException {
            ObjectRegistry.registerObjects(client.getKryo());
            client.addListener(new Listener() {
                @Override
                public void received(Connection connection, Object object) {
                    received.add(object);
                }
            });
            client.start();
            client.connect(5000, "127.0.0.1", 54555, 54777);
        }

        //Sends a request and waits for the first reply of the given type
        public <T> T ask(Object givenRequest, Class<T> givenReplyType) throws InterruptedException {
            client.sendTCP(givenRequest);
            return next(givenReplyType);
        }

        //Waits up to 5 seconds for the next object of the given type, or null
        public <T> T next(Class<T> givenType) throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            Object object;
            while ((object = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
                if (givenType.isInstance(object)) {
                    return givenType.cast(object);
                }
            }
            return null;
        }
    }
}
