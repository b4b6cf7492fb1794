package net.teldeto.discord.main;

import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectRegistry;

/**
 * Starts Main once per test JVM, with its console reading from a pipe the tests write to, and
 * connects KryoNet clients to it as the mod does.
 */
public class ManagementServer {

    private static PrintStream console;

    public static synchronized void start() throws IOException {
        if (console == null) {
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
