/*
 * Adds four armor materials through Forge's EnumHelper when the class loads. Calling the empty
 * init() forces that load.
 */
package net.belbemex.mod.common.managers;

import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

public class Manager_Armor {

    /**
     * Arguments are name, durability factor, damage reduction per piece from helmet to boots, and
     * enchantability, here 0 for every material.
     */
    public static ItemArmor.ArmorMaterial materialCivilian = EnumHelper.addArmorMaterial("Civilian", 5, new int[]{1, 2, 1, 1}, 0);
    public static ItemArmor.ArmorMaterial materialBulletProof = EnumHelper.addArmorMaterial("BulletProof", 20, new int[]{3, 4, 3, 3}, 0);
    public static ItemArmor.ArmorMaterial materialBlastProof = EnumHelper.addArmorMaterial("BlastProof", 20, new int[]{5, 8, 5, 5}, 0);
    public static ItemArmor.ArmorMaterial materialBasicProtection = EnumHelper.addArmorMaterial("BasicProtection", 20, new int[]{2, 2, 2, 2}, 0);

    public static void init() {
    }

}
