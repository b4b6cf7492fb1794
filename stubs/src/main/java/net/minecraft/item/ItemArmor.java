/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemArmor (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.item;

public class ItemArmor extends Item
{
    /** ItemArmor.ArmorMaterial; a class here, so that EnumHelper can add materials. */
    public static class ArmorMaterial
    {
        public static final ArmorMaterial CHAIN = new ArmorMaterial("CHAIN", 15);

        private static final int[] MAX_DAMAGE_ARRAY = {11, 16, 15, 13};
        private final String name;
        private final int maxDamageFactor;

        public ArmorMaterial(String name, int maxDamageFactor)
        {
            this.name = name;
            this.maxDamageFactor = maxDamageFactor;
        }

        /** getDurability of an armor type (0 helmet .. 3 boots) */
        public int func_78046_a(int armorType)
        {
            return MAX_DAMAGE_ARRAY[armorType] * maxDamageFactor;
        }

        @Override
        public String toString()
        {
            return name;
        }
    }

    /** armorType: 0 helmet, 1 plate, 2 legs, 3 boots */
    public final int field_77881_a;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
    {
        this.field_77881_a = armorType;
        func_77656_e(material.func_78046_a(armorType));
        this.field_77777_bU = 1;
    }
}
