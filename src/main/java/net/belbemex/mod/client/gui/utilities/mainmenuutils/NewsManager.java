package net.belbemex.mod.client.gui.utilities.mainmenuutils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.Variables_Common;

/**
 * The news texts on the file server, one line of the list each ('&' colour codes allowed):
 * news.txt, updates.txt (the change log) and news_battlegrounds.txt.
 */
public class NewsManager
{
    private static final int TIMEOUT = 5000;

    /** The news, or null when the file server can't give them (the news page then says so). */
    public static List<String> getNewsAsStringList() throws IOException
    {
        return readLinesOrNull(Variables_Common.externalLocation + "news.txt");
    }

    /** The change log, or null when the file server can't give it. */
    public static List<String> getUpdatesAsStringList() throws IOException
    {
        return readLinesOrNull(Variables_Common.externalLocation + "updates.txt");
    }

    private static List<String> readLinesOrNull(String url)
    {
        try
        {
            return readLines(url);
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /** Downloads the battlegrounds news on a worker thread. */
    public static CompletableFuture<List<String>> fetchNewsBattlegrounds()
    {
        return CompletableFuture.supplyAsync(() -> {
            try
            {
                return readLines(Variables_Common.externalLocation + "news_battlegrounds.txt");
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }, Decimation.executor);
    }

    static List<String> readLines(String url) throws IOException
    {
        URLConnection connection = new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        List<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)))
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                lines.add(line);
            }
        }
        return lines;
    }
}
