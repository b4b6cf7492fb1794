package net.belbemex.mod.common.physics;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;

/**
 * The body a dead player leaves behind, with up to 16 of the items the player carried. It lies
 * where the player died, thrown away from what killed it. uuid names the corpse in the corpse
 * messages; inUse is set while a player loots it.
 */
public class RagdollCorpse extends InventoryBasic {

    /** Every corpse, in the order they appeared; the corpse messages address them by index. */
    public static final List<RagdollCorpse> corpseList = new ArrayList<RagdollCorpse>();
    /** The corpses that can be looted, found by uuid. */
    public static final List<RagdollCorpse> pcorpseList = new ArrayList<RagdollCorpse>();

    public String uuid = "";
    public boolean inUse = false;

    public final String playerName;
    public final double posX, posY, posZ;
    /** Direction the body fell, in degrees: away from the killer, or the player's own facing. */
    public final float yaw;

    public RagdollCorpse(EntityPlayer player, double sourceX, double sourceY, double sourceZ) {
        super(player.func_70005_c_(), true, 16);
        playerName = player.func_70005_c_();
        posX = player.field_70165_t;
        posY = player.field_70163_u;
        posZ = player.field_70161_v;
        if (sourceX == 0 && sourceY == 0 && sourceZ == 0) {
            yaw = player.field_70177_z;
        } else {
            yaw = (float) (Math.atan2(posZ - sourceZ, posX - sourceX) * 180.0D / Math.PI) - 90.0F;
        }

        // The player's first 16 stacks (main inventory, then armour) fill the corpse in order.
        int slot = 0;
        for (int i = 0; i < player.field_71071_by.func_70302_i_() && slot < func_70302_i_(); i++) {
            if (player.field_71071_by.func_70301_a(i) != null) {
                func_70299_a(slot++, player.field_71071_by.func_70301_a(i).func_77946_l());
            }
        }
    }
}
