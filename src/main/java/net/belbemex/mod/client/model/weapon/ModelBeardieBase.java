package net.belbemex.mod.client.model.weapon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * A model read from a .bmodel file (see ModelReader): boxes in named groups. An armour model's
 * groups follow the body parts, so each can be drawn where that part is.
 */
public class ModelBeardieBase extends ModelBase
{
    /** Where the model was read from, e.g. deci:models/armor/full/helmet.bmodel. */
    public final String path;
    private final Map<String, List<ModelRenderer>> groups = new LinkedHashMap<String, List<ModelRenderer>>();

    public ModelBeardieBase(String path)
    {
        this.path = path;
    }

    public void addPart(String group, ModelRenderer part)
    {
        List<ModelRenderer> parts = groups.get(group);
        if (parts == null)
        {
            parts = new ArrayList<ModelRenderer>();
            groups.put(group, parts);
        }
        parts.add(part);
    }

    public void renderGroup(String group, float scale)
    {
        List<ModelRenderer> parts = groups.get(group);
        if (parts != null)
        {
            for (ModelRenderer part : parts)
            {
                part.func_78785_a(scale);
            }
        }
    }

    @Override
    public void func_78088_a(Entity entity, float time, float speed, float tick, float yaw, float pitch, float scale)
    {
        for (String group : groups.keySet())
        {
            renderGroup(group, scale);
        }
    }
}
