/*
 * Defines a weapon attachment item. Every constructor chains down to the array form, which records
 * the type, the guns it fits, zoom and sensitivity, sets the creative tab and a stack limit of 1,
 * and registers the item under its resource name. On the client, a model is read for each gun the
 * first time it is asked for, and then cached in a map. The tooltip shows the type and any firing
 * speed change that comes from delay.
 */
package net.belbemex.mod.common.item.weapon.firearm;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.render.item.ModelReader;
import net.belbemex.mod.common.managers.Manager_Tabs;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class ItemAttachment extends Item {

    public EnumAttachmentType type;
    public float weight;
    public Item[] guns;
    public boolean scope;
    public float zoom;
    public boolean isBipod;
    public boolean suppressor;
    public boolean flashlight;
    public float recoilRed;
    public double[][] gunPos;
    public String tpath;
    public double[][] rotation;
    public double[][] scale;
    public double[][] sightOff;
    public float sensitivity;
    public boolean unique = false;
    public int delay = 0;
    public boolean allowClips = false;
    public boolean allowSights = true;
    public String desc;

    public String resourceName;
    public HashMap<ItemGun, ModelBeardieBase> models = new HashMap<ItemGun, ModelBeardieBase>();

    public ItemAttachment(EnumAttachmentType type, Item gun, String sName) {
        this(type, gun, 0F, sName);
    }

    public ItemAttachment(EnumAttachmentType type, Item[] guns, String sName) {
        this(type, guns, 0F, sName);
    }

    public ItemAttachment(EnumAttachmentType type, Item gun, float zoom, String sName) {
        this(type, gun, zoom, 0F, sName);
    }

    public ItemAttachment(EnumAttachmentType type, Item gun, float zoom, float sense, String sName) {
        // Wraps the single gun in a one-element array, so that every constructor ends in the array
        // form.
        this(type, new Item[]{gun}, zoom, sense, sName);
    }

    public ItemAttachment(EnumAttachmentType type, Item[] guns, float zoom, String sName) {
        this(type, guns, zoom, 0F, sName);
    }


    public ItemAttachment(EnumAttachmentType type, Item[] guns, float zoom, float sense, String sName) {

        this.resourceName = sName;

        this.func_77655_b(sName);
        this.type = type;
        this.guns = guns;
        this.zoom = zoom;
        // Any nonzero zoom, positive or negative, marks a scope; the shorter constructors pass 0,
        // which leaves scope false.
        if (zoom > 0F || zoom < 0F)
            this.scope = true;
        sensitivity = sense;

        this.func_77637_a(Manager_Tabs.tabDecimationMaterials);
        this.func_77625_d(1);

        GameRegistry.registerItem(this, resourceName);
    }

    public void setBipod(boolean bool) {
        isBipod = bool;
    }

    public void setWeight(float w) {
        this.weight = w;
    }

    @SideOnly(Side.CLIENT)
    public ModelBeardieBase getModelForGun(ItemGun gun) {

        // The path uses only the type and resourceName, so each gun gets its own instance read
        // from the same file, deci:models/attachments/<type>/<resourceName>.bmodel. A null result
        // is not cached, so the read repeats on the next call.
        if (models.get(gun) == null) {
            ModelBeardieBase model = ModelReader.readModel(new ResourceLocation("deci:models/attachments/" + type.toString() + "/" + resourceName + ".bmodel"));
            models.put(gun, model);
        }
        return models.get(gun);
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // Drops the first five characters of func_77658_a() and looks up the rest under
        // deci:attach/.
        field_77791_bV = iconRegister.func_94245_a("deci:attach/" + func_77658_a().substring(5));
    }

    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        return field_77791_bV;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // Joins the names of non-null guns with ", ". i counts only names that were appended, so a
        // null first entry still leaves no leading comma.
        StringBuilder gs = new StringBuilder();
        int i = 0;
        for (Item gun : guns) {
            if (gun != null) {
                if (i == 0)
                    gs.append(gun.func_77653_i(null));

                else
                    gs.append(", ").append(gun.func_77653_i(null));
                i++;
            }
        }
        list.add("Type: " + type.toString());
        list.add("");
        if (delay != 0) {
            // A negative delay reads as a speed gain: delay -2 prints "+2 Firing Speed" and delay
            // 3 prints "-3 Firing Speed"; 0 prints nothing.
            list.add((delay < 0 ? ("+" + -delay) : ("-" + delay)) + " Firing Speed");

        }


        super.func_77624_a(stack, player, list, advanced);
    }

    public String getDesc() {
        // Falls back to the item's own display text when desc is null or empty.
        return desc == null || Objects.equals(desc, "") ? this.func_77653_i(null) : desc;
    }
}
