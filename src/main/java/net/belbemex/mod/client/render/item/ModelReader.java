package net.belbemex.mod.client.render.item;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * Reads .bmodel files, the mod's box models, from the mod's assets. A .bmodel is big-endian: an int
 * box count, then for each box its group name (UTF), texture offset u, v (ints), corner x, y, z
 * (floats), size w, h, d (ints), rotation point x, y, z and angles x, y, z (floats). Each model is
 * read once; a missing or broken file gives an empty model, so missing art draws nothing.
 */
public class ModelReader
{
    private static final Map<String, ModelBeardieBase> cache = new HashMap<String, ModelBeardieBase>();

    public static synchronized ModelBeardieBase readModel(ResourceLocation location)
    {
        ModelBeardieBase model = cache.get(location.toString());
        if (model == null)
        {
            model = new ModelBeardieBase(location.toString());
            try (InputStream in = open(location))
            {
                if (in != null)
                {
                    read(new DataInputStream(in), model);
                }
            }
            catch (IOException e)
            {
                Decimation.log.warn("Broken model " + location + ": " + e);
                model = new ModelBeardieBase(location.toString());
            }
            cache.put(location.toString(), model);
        }
        return model;
    }

    private static void read(DataInputStream in, ModelBeardieBase model) throws IOException
    {
        int boxes = in.readInt();
        for (int i = 0; i < boxes; i++)
        {
            String group = in.readUTF();
            ModelRenderer part = new ModelRenderer(model, in.readInt(), in.readInt());
            part.func_78790_a(in.readFloat(), in.readFloat(), in.readFloat(), in.readInt(), in.readInt(), in.readInt(), 0.0F);
            part.func_78793_a(in.readFloat(), in.readFloat(), in.readFloat());
            part.field_78795_f = in.readFloat();
            part.field_78796_g = in.readFloat();
            part.field_78808_h = in.readFloat();
            model.addPart(group, part);
        }
    }

    /** The asset as the game's default resource pack finds it: assets/<domain>/<path> on the class path. */
    public static InputStream open(ResourceLocation location)
    {
        return ModelReader.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
    }
}
