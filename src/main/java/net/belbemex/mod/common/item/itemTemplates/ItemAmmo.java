package net.belbemex.mod.common.item.itemTemplates;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * An ammunition item. Magazines and clips keep their round count in the stack's "ammo" tag; a stack
 * without a tag is full. Loose bullets carry no tag and stack, each holding maxAmmo (one) round.
 */
public class ItemAmmo extends Item {

    public AmmoType type;
    public int maxAmmo;
    /** Projectiles per round; 0 fires a single projectile. */
    public int pellets;
    /** The round this ammo is made of, named in the tooltip; null for none. */
    public Item cartridge;

    public ItemAmmo(AmmoType type, int maxAmmo, int pellets, Item cartridge) {
        this.type = type;
        this.maxAmmo = maxAmmo;
        this.pellets = pellets;
        this.cartridge = cartridge;
        // Each magazine or clip tracks its own count, so only loose bullets stack.
        this.func_77625_d(type == AmmoType.bullet ? 32 : 1);
    }

    public int getAmmo(ItemStack stack) {
        return stack.field_77990_d != null && stack.field_77990_d.func_74764_b("ammo") ?
                stack.field_77990_d.func_74762_e("ammo") :
                maxAmmo;
    }

    /**
     * Stores the given round count on the stack, as when a part-used magazine is taken out of a gun.
     */
    public void registerCompound(ItemStack stack, int ammo) {
        if (stack.field_77990_d == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.field_77990_d.func_74768_a("ammo", ammo);
    }
}
