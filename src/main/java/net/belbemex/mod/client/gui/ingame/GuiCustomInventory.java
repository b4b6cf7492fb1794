/*
 * Shows the mod's inventory container across the whole screen: each slot gets an 18-pixel frame,
 * the player model stands left of centre, and empty restricted slots carry their label. The
 * container made in the constructor, with width -1, is replaced at every init by one built for the
 * current screen size, so slot positions follow the screen. On close, a corpse view sends the
 * server a release for the corpse id it holds.
 */
package net.belbemex.mod.client.gui.ingame;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.container.ContainerDeciInventory;
import net.belbemex.mod.client.gui.container.SlotRestrictable;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Corpse;
import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The mod's inventory (GUI 2): clothing, mask, vest and backpack slots, the backpack's contents,
 * and a corpse (type 1) or loot (type 2) beside them. The container lays its slots out over the
 * whole screen, so it is built again at each screen size. Closing a corpse frees it for others.
 */
@SideOnly(Side.CLIENT)
public class GuiCustomInventory extends InventoryEffectRenderer
{
    private static final ResourceLocation slotTexture = new ResourceLocation("deci", "textures/gui/container/slot/slot.png");

    private final EntityPlayer player;
    private final int cid;
    private final int type;

    public GuiCustomInventory(EntityPlayer player, int cid, int type)
    {
        // Width -1: the container is built for real once the screen size is known.
        super(new ContainerDeciInventory(player.field_71071_by, !player.field_70170_p.field_72995_K, player, -1, -1, cid, type));
        this.player = player;
        this.cid = cid;
        this.type = type;
    }

    @Override
    public void func_73866_w_()
    {
        // The container must be swapped in before the parent init runs, so that the parent sets up
        // with this one; its area is then set to the full screen size.
        field_147002_h = new ContainerDeciInventory(player.field_71071_by, !player.field_70170_p.field_72995_K, player, field_146294_l, field_146295_m, cid, type);
        // With the area as large as the screen, the parent's centring puts the container's origin
        // at the screen's top-left corner.
        field_146999_f = field_146294_l;
        field_147000_g = field_146295_m;
        super.func_73866_w_();
    }

    @Override
    public boolean func_73868_f()
    {
        return false;
    }

    @Override
    public void func_146281_b()
    {
        super.func_146281_b();
        DeciPlayerData data = DeciPlayerData.get(player);
        // Only corpse views release, and only while the player data still holds a corpse id; loot
        // views (type 2) send nothing.
        if (type == 1 && data.getCorpseID() != null)
        {
            // -1001 tells the server the corpse is free again.
            Message_Corpse release = new Message_Corpse(-1001, null, data.getCorpseID());
            Decimation.mainNetworkChannel.sendToServer(release);
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        for (Object o : field_147002_h.field_75151_b)
        {
            Slot slot = (Slot) o;
            // The frame is drawn one pixel up and left of the slot and 18 pixels wide, leaving a
            // one-pixel border around the 16-pixel item.
            GuiUtils.drawImage(field_147003_i + slot.field_75223_e - 1, field_147009_r + slot.field_75221_f - 1, slotTexture, 18, 18);
        }
        GuiIngameStats.drawEntityOnScreen(field_146294_l / 2 - 120, field_146295_m / 2 + 20, player);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        for (Object o : field_147002_h.field_75151_b)
        {
            Slot slot = (Slot) o;
            // Labels show only on empty restricted slots, centred on the slot at half size; an
            // untagged slot draws an empty string.
            if (slot instanceof SlotRestrictable && !slot.func_75216_d())
            {
                GuiUtils.renderCenteredTextScaled(EnumChatFormatting.GRAY + ((SlotRestrictable) slot).tag, slot.field_75223_e + 8, slot.field_75221_f + 6, 0.5D, 0xFFFFFF);
            }
        }
        if (type == 1)
        {
            // Both labels are placed from the screen centre: the corpse label to the right, the
            // loot label to the left.
            GuiUtils.renderTextWithShadow(EnumChatFormatting.RED + "Corpse", field_146294_l / 2 + 160, field_146295_m / 2 + 4);
        }
        else if (type == 2)
        {
            GuiUtils.renderTextWithShadow(EnumChatFormatting.YELLOW + "Loot", field_146294_l / 2 - 200, field_146295_m / 2 + 44);
        }
    }
}
