/*
 * Fetches the official server list off the client thread and turns its lines into Server entries.
 * getServerList runs on Decimation.executor, downloads servers.txt through NewsManager.readLines
 * and hands the lines to parse. Any IOException, from the download or from a bad line, is wrapped
 * so that the returned future completes exceptionally and yields no list.
 */
package net.belbemex.mod.client.gui.utilities.mainmenuutils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.Variables_Common;

/**
 * The official servers, listed on the file server in servers.txt: one server a line, written
 * name;motd;ip;port;version. Blank lines and lines starting with # are skipped.
 */
public class ServersManager
{
    public static final String SERVER_FILE = "servers.txt";

    /** Downloads and reads the list on a worker thread. */
    public static CompletableFuture<List<Server>> getServerList()
    {
        return CompletableFuture.supplyAsync(() -> {
            try
            {
                return parse(NewsManager.readLines(Variables_Common.externalLocation + SERVER_FILE));
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }, Decimation.executor);
    }

    static List<Server> parse(List<String> lines) throws IOException
    {
        List<Server> servers = new ArrayList<Server>();
        for (String line : lines)
        {
            // The # must be the very first character, while a blank line may hold spaces only.
            if (line.trim().isEmpty() || line.startsWith("#"))
            {
                continue;
            }
            // The -1 keeps trailing empty fields, so "a;b;c;25565;" gives five parts with an empty
            // version, and "a;b;c;1;2;" gives six and is rejected.
            String[] parts = line.split(";", -1);
            if (parts.length != 5)
            {
                // One bad line fails the whole list, not just that entry.
                throw new IOException("Bad server line: " + line);
            }
            try
            {
                // Fields are trimmed, so " 25565 " parses as 25565; text such as "abc" makes
                // parseInt throw, which becomes the IOException below.
                servers.add(new Server(parts[0].trim(), parts[1].trim(), parts[2].trim(), Integer.parseInt(parts[3].trim()), parts[4].trim()));
            }
            catch (NumberFormatException e)
            {
                throw new IOException("Bad port in server line: " + line);
            }
        }
        return servers;
    }
}
