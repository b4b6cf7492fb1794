package net.belbemex.mod;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.commons.io.FileUtils;

import host.HostExample;

/**
 * Starts the mod in the host example, as the dedicated server does, once per test JVM. Its file
 * server (news, updates, ban list, loot, downloads) is the folder "www" of the working directory,
 * served from loopback; the management server is looked for on this machine.
 */
public class ModHost {

    public static final File www = new File("www/serverfiles/decimation");

    //Writes a file the mod downloads from its file server
    public static void serve(String givenName, String givenContent) throws IOException {
        FileUtils.writeStringToFile(new File(www, givenName), givenContent, "UTF-8");
    }

    //Starts the mod with one player per name, the first an operator
    public static HostExample start(String... givenNames) throws Exception {
        HttpServer fileServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fileServer.createContext("/", exchange -> {
            File file = new File("www", exchange.getRequestURI().getPath());
            byte[] content = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(content == null ? 404 : 200, content == null ? -1 : content.length);
            if (content != null) {
                exchange.getResponseBody().write(content);
            }
            exchange.close();
        });
        fileServer.start();
        Properties config = new Properties();
        config.setProperty("externalWebsite", "http://127.0.0.1:" + fileServer.getAddress().getPort());
        config.setProperty("managementServerHost", "127.0.0.1");
        try (OutputStream out = new FileOutputStream("decimation_common.properties")) {
            config.store(out, null);
        }
        return HostExample.start("net.belbemex.mod.Decimation", givenNames);
    }
}
