/*
 * Maps blocks, optionally narrowed to a metadata value, to loot collections read from a config
 * file. downloadLootFileFromServer copies a remote file, picked by server type or client mode,
 * into decimation_loot.properties in the working directory. read then parses a file as a JSON list
 * of entries and rebuilds the map from it. getCollection looks up an exact block and metadata
 * match first and falls back to the entry stored with metadata -1.
 */
package net.belbemex.mod.common.managers;

import com.google.common.base.Splitter;
import com.google.common.primitives.Ints;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.common.looting.IntRange;
import net.belbemex.mod.common.looting.Loot_Collection;
import net.belbemex.mod.common.looting.Loot_Entry;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.utilities.utils.Utils_ItemStack;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.common.enums.EnumServerType;
import net.minecraft.block.Block;

public class Manager_Loot {

    /**
     * Splits block definitions such as "name@3" at the '@' into the block name and the metadata.
     */
    private static final Splitter AT_SPLITTER;
    /**
     * Keyed by block identity plus metadata. A value stored with metadata -1 acts as the fallback
     * for any metadata of that block.
     */
    private final HashMap<BlockMetaPair, Loot_Collection> collections;

    static {
        AT_SPLITTER = Splitter.on('@');
    }

    public Manager_Loot() {
        collections = new HashMap<>();
    }

    public static void downloadLootFileFromServer() throws IOException {

        URL website = new URL(Variables_Common.externalLocation + "decimation_loot.properties");

        // The battlegrounds file is chosen on a Battle Royale server or on a client flagged as
        // battlegrounds. Every other case downloads the default file.
        if ((FMLCommonHandler.instance().getSide().isServer() && Variables_Server.serverType == EnumServerType.BATTLE_ROYALE) ||
                (FMLCommonHandler.instance().getSide().isClient() && Variables_Client.isBattlegrounds)) {
            website = new URL(Variables_Common.externalLocation + "decimation_loot_battlegrounds.properties");
        }

        DecimationLogger.printLine(EnumLogType.CONFIGURATION, "Downloading loot config file from server...");

        try (ReadableByteChannel rbc = Channels.newChannel(website.openStream());
             FileOutputStream fos = new FileOutputStream("decimation_loot.properties")) {
            // Copies up to Long.MAX_VALUE bytes, which in practice means the whole stream, and the
            // try-with-resources closes both channels even if the copy fails.
            fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
        }


    }

    public void read(final Path path) throws IOException {
        // The map is cleared before anything else, so a missing file leaves no loot at all, while
        // a path that exists but is not a regular file throws.
        this.collections.clear();
        if (!Files.exists(path)) {
            return;
        }
        if (!Files.isRegularFile(path)) {
            throw new IOException("Invalid config file, not regular.");
        }
        final BufferedReader in = Files.newBufferedReader(path, StandardCharsets.UTF_8);
        Throwable t = null;
        try {
            final Type type = new TypeToken<List<DeserializedLootEntry>>() {
            }.getType();
            final List<DeserializedLootEntry> entries = new Gson().fromJson(in, type);
            for (final DeserializedLootEntry entry : entries) {
                BlockMetaPair pair;
                // For "name@3" the split gives ["name", "3"]. "a@b@c" gives three parts and is
                // rejected, and so is metadata outside 0 to 15, such as "name@16".
                if (entry.block.contains("@")) {
                    final List<String> split = Manager_Loot.AT_SPLITTER.splitToList(entry.block);
                    if (split.size() != 2) {
                        throw new IOException("Invalid block definition: " + entry.block);
                    }
                    final Integer meta = Ints.tryParse(split.get(1));
                    if (meta == null || meta < 0 || meta >= 16) {
                        throw new IOException("Invalid metadata: " + split.get(1));
                    }
                    final Block block = this.tryGetBlock(split.get(0));
                    pair = new BlockMetaPair(block, meta.byteValue());
                } else {
                    // -1 matches any metadata
                    pair = new BlockMetaPair(this.tryGetBlock(entry.block), (byte) (-1));
                }
                Loot_Entry[] stacks;
                try {
                    // Utils_ItemStack.parse throws a checked exception, which a stream lambda
                    // cannot throw. It is therefore wrapped in UncheckedIOException here and
                    // unwrapped back to an IOException in the catch below.
                    stacks = entry.loot.stream().map(definition -> {
                        try {
                            return Utils_ItemStack.parse(definition);
                        } catch (Utils_ItemStack.InvalidStackDefinition e) {
                            throw new UncheckedIOException(new IOException(e));
                        }
                    }).map(s -> new Loot_Entry(s, IntRange.of(s.field_77994_a))).toArray(Loot_Entry[]::new);
                } catch (UncheckedIOException e2) {
                    throw e2.getCause();
                }
                final Loot_Collection collection = new Loot_Collection(IntRange.of(entry.stacks), stacks);
                // A later entry for the same block and metadata replaces the earlier one in the
                // map.
                this.collections.put(pair, collection);
            }
        } catch (Throwable t2) {
            t = t2;
            throw t2;
        } finally {
            if (in != null) {
                if (t != null) {
                    try {
                        in.close();
                    } catch (Throwable t3) {
                        t.addSuppressed(t3);
                    }
                } else {
                    in.close();
                }
            }
        }
    }

    public Loot_Collection getCollection(final Block block, final int meta) {
        // The int metadata is cast to byte before the lookup. If there is no exact match, the
        // lookup is repeated with -1, so a block listed without '@' covers every metadata value
        // that has no entry of its own.
        Loot_Collection collection = this.collections.get(new BlockMetaPair(block, (byte) meta));
        if (collection == null) {
            collection = this.collections.get(new BlockMetaPair(block, (byte) (-1)));
        }
        return collection;
    }

    private Block tryGetBlock(final String name) throws IOException {
        // An unknown name yields null from the lookup, and that is turned into an IOException so a
        // bad entry stops the whole read.
        final Block block = Block.func_149684_b(name);
        if (block == null) {
            throw new IOException("Invalid or unknown block name: " + name);
        }
        return block;
    }

    private static final class BlockMetaPair {
        final Block block;
        final byte meta;

        BlockMetaPair(final Block block, final byte meta) {
            this.block = block;
            this.meta = meta;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final BlockMetaPair that = (BlockMetaPair) o;
            // Blocks are compared by reference, and hashCode uses identityHashCode so that it
            // agrees with that comparison.
            return this.meta == that.meta && this.block == that.block;
        }

        @Override
        public int hashCode() {
            int result = System.identityHashCode(this.block);
            // The metadata byte, -1 included, is mixed into the hash, so the exact and fallback
            // keys for the same block usually land in different buckets.
            result = 31 * result + this.meta;
            return result;
        }
    }

    /**
     * Gson fills these fields by name from each JSON object. "block" is the definition, "stacks"
     * becomes the collection's range and "loot" holds the item stack definitions.
     */
    private static final class DeserializedLootEntry {
        String block;
        int stacks;
        List<String> loot;
    }
}
