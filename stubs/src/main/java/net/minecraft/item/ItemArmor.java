/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemArmor (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.item;

public class ItemArmor extends Item
{
    /** ItemArmor.ArmorMaterial; a class here, so that EnumHelper can add materials. */
    public static class ArmorMaterial
    {
        public static final ArmorMaterial CLOTH = new ArmorMaterial("CLOTH", 5, new int[]{1, 3, 2, 1}, 15);
        public static final ArmorMaterial CHAIN = new ArmorMaterial("CHAIN", 15, new int[]{2, 5, 4, 1}, 12);
        public static final ArmorMaterial IRON = new ArmorMaterial("IRON", 15, new int[]{2, 6, 5, 2}, 9);
        public static final ArmorMaterial GOLD = new ArmorMaterial("GOLD", 7, new int[]{2, 5, 3, 1}, 25);
        public static final ArmorMaterial DIAMOND = new ArmorMaterial("DIAMOND", 33, new int[]{3, 8, 6, 3}, 10);

        private static final int[] MAX_DAMAGE_ARRAY = {11, 16, 15, 13};
        private final String name;
        private final int maxDamageFactor;
        private final int[] damageReductionAmountArray;
        private final int enchantability;

        public ArmorMaterial(String name, int maxDamageFactor, int[] damageReductionAmountArray, int enchantability)
        {
            this.name = name;
            this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmountArray = damageReductionAmountArray;
            this.enchantability = enchantability;
        }

        /** getDurability of an armor type (0 helmet .. 3 boots) */
        public int func_78046_a(int armorType)
        {
            return MAX_DAMAGE_ARRAY[armorType] * maxDamageFactor;
        }

        /** getDamageReductionAmount */
        public int func_78044_b(int armorType)
        {
            return damageReductionAmountArray[armorType];
        }

        /** getEnchantability */
        public int func_78045_a()
        {
            return enchantability;
        }

        public String name()
        {
            return name;
        }

        @Override
        public String toString()
        {
            return name;
        }
    }

    /** armorType: 0 helmet, 1 plate, 2 legs, 3 boots */
    public final int field_77881_a;
    /** damageReduceAmount */
    public final int field_77879_b;
    /** renderIndex */
    public final int field_77880_c;
    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType)
    {
        this.material = material;
        this.field_77881_a = armorType;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(armorType);
        func_77656_e(material.func_78046_a(armorType));
        this.field_77777_bU = 1;
    }

    /** getArmorMaterial */
    public ArmorMaterial func_82812_d()
    {
        return material;
    }
}
