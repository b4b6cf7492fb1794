package net.belbemex.mod.client;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;

/** Skips drawing what the viewer can't see: entities behind the camera. */
public class EntityRenderInViewHelper
{
    /** Closer than this an entity is always drawn (it may reach into view). */
    private static final double ALWAYS_DRAWN = 3.0D;
    /** Cosine of the widest angle from the view direction that is still drawn (about 100 degrees). */
    private static final double VIEW_COS = Math.cos(Math.toRadians(100.0D));

    public static boolean canEntityBeSeenByPlayer(EntityPlayer viewer, Entity entity)
    {
        if (viewer == null || viewer == entity)
        {
            return true;
        }
        Vec3 eye = Vec3.func_72443_a(viewer.field_70165_t, viewer.field_70163_u + viewer.func_70047_e(), viewer.field_70161_v);
        Vec3 toEntity = Vec3.func_72443_a(entity.field_70165_t - eye.field_72450_a,
                entity.field_70163_u + entity.field_70131_O / 2.0D - eye.field_72448_b, entity.field_70161_v - eye.field_72449_c);
        double distance = toEntity.func_72433_c();
        if (distance < ALWAYS_DRAWN)
        {
            return true;
        }
        Vec3 look = viewer.func_70040_Z();
        double cos = (look.field_72450_a * toEntity.field_72450_a + look.field_72448_b * toEntity.field_72448_b + look.field_72449_c * toEntity.field_72449_c) / distance;
        return cos >= VIEW_COS;
    }
}
