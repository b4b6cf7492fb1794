/*
 * Defines a hostile mob whose variant (COMMON or MILITARY, held in a plain field) picks its idle,
 * hurt and death sound strings. For MILITARY, the variant also picks the four marine items fitted
 * on every func_70636_d call. A separate integer in watcher slot 20 marks a faster kind that keeps
 * swinging its arm. The constructor fills two AI task lists and draws a skin index. func_70636_d
 * counts nearby infected, switches the base value of the attribute commented as move speed, and
 * sometimes plays a horde sound. Type, variant and skin are saved to and restored from NBT under
 * fixed keys.
 */
package net.belbemex.mod.common.entity.living.hostile;

import java.util.List;
import java.util.Random;

import net.belbemex.mod.common.entity.living.ai.EntityAIDeciAttackOnCollide;
import net.belbemex.mod.common.enums.EnumInfectedType;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class EntityInfected extends EntityMob {
    /**
     * Set only while the superclass func_70636_d runs, so func_70015_d drops any fire requested
     * during that call.
     */
    private boolean tempFireImmunity;
    private EnumInfectedType infectedType = EnumInfectedType.COMMON;
    /**
     * Random index in 0 to randomSkinCount - 1, so 0..13 with the count of 14; saved under the key
     * Skin and exposed through getRandomSkin.
     */
    private int randomSkin;
    private int randomSkinCount;

    public EntityInfected(World world) {
        super(world);
        randomSkin = 0;
        randomSkinCount = 14;
        func_70661_as().func_75498_b(true);
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(1, new EntityAIDeciAttackOnCollide(this, EntityPlayer.class, false));
        field_70714_bg.func_75776_a(1, new EntityAIDeciAttackOnCollide(this, EntityPlayer.class, false));
        // The soldier attack task sits at priority 7, below the player attack at 1, and passes
        // true where the player tasks pass false.
        field_70714_bg.func_75776_a(7, new EntityAIDeciAttackOnCollide(this, EntitySoldier.class, true));
        field_70714_bg.func_75776_a(10, new EntityAIWander(this, 1.0D));
        field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8F));
        field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityVillager.class, 0, false));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntitySoldier.class, 0, false));
        func_70105_a(0.6F, 1.95F);
        func_70014_b(getEntityData());
        setInfectedType(EnumInfectedType.COMMON);
        // Drawn from a new Random rather than field_70146_Z, so each instance gets its own index
        // in 0..13.
        randomSkin = new Random().nextInt(randomSkinCount);
    }

    public EntityInfected(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    /**
     * The given variant is applied after the delegated constructor, replacing the COMMON it set.
     */
    public EntityInfected(World world, double x, double y, double z, EnumInfectedType givenType) {
        this(world);
        func_70107_b(x, y, z);
        setInfectedType(givenType);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(32.0D); //Follow Range
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D); //Attack Damage
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20D); //Max Health
        // func_70636_d overwrites this base of 0.15 with 0.25 or 0.4 on every call, so it holds
        // only until the first call.
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.15D); //Move Speed
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers watcher slot 20 with 0; getType and setType read and write it, and 1 marks the
        // faster kind chosen in func_110161_a.
        field_70180_af.func_75682_a(20, Integer.valueOf(0));
    }

    public boolean func_70650_aV() {
        return true;
    }

    public int getType() {
        return field_70180_af.func_75679_c(20);
    }

    public void setType(int type) {
        field_70180_af.func_75692_b(20, Integer.valueOf(type));
    }

    /**
     * Returns the sound this mob makes while it's alive.
     */
    protected String func_70639_aQ() {
        // Only MILITARY changes the string; COMMON and any other variant fall back to the plain
        // one, and the hurt and death methods follow the same pattern.
        switch (getInfectedType()) {
            case COMMON:
                return "deci:mob.infected.idle";
            case MILITARY:
                return "deci:mob.infected.idle.military";
            default:
                return "deci:mob.infected.idle";
        }
    }

    /**
     * Returns the sound this mob makes when it is hurt.
     */
    protected String func_70621_aR() {
        switch (getInfectedType()) {
            case COMMON:
                return "deci:mob.infected.hurt";
            case MILITARY:
                return "deci:mob.infected.hurt.military";
            default:
                return "deci:mob.infected.hurt";
        }
    }

    /**
     * Returns the sound this mob makes on death.
     */
    protected String func_70673_aS() {
        switch (getInfectedType()) {
            case COMMON:
                return "deci:mob.infected.death";
            case MILITARY:
                return "deci:mob.infected.death.military";
            default:
                return "deci:mob.infected.death";
        }
    }

    protected String getHordeSound() {
        return "deci:mob.infected.horde";
    }

    /**
     * Returns the item the mob drops on death.
     */
    protected Item func_146068_u() {
        // Math.random is uniform in [0, 1), so the flesh item comes out for values below 0.7
        // (about 70%) and the bottle cap otherwise, e.g. 0.72 gives the cap.
        double d = Math.random();
        if (d < 0.7) {
            return Manager_Items.itemInfectedFlesh;
        } else {
            return Manager_Items.itemBottleCap;
        }
    }

    /**
     * Always treats the light level as valid for spawning.
     */
    protected boolean func_70814_o() {
        return true;
    }

    public float func_70783_a(int x, int y, int z) {
        return 0.0F;
    }

    @Override
    public void func_70015_d(int seconds) {
        // Outside the window in which func_70636_d sets the flag, fire reaches the superclass as
        // normal.
        if (!tempFireImmunity) {
            super.func_70015_d(seconds);
        }
    }

    @Override
    public void func_70636_d() {
        // The flag brackets only the super call and is cleared right after, so fire applied later
        // in the tick or from elsewhere still lands.
        tempFireImmunity = true;

        super.func_70636_d();

        tempFireImmunity = false;

        int nearMobs = 0;

        // The box is asymmetric: it reaches 10 blocks toward negative x, y and z but only 5 toward
        // positive.
        List nearby = field_70170_p.func_72872_a(EntityMob.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 10.0D, this.field_70163_u - 10.0D, this.field_70161_v - 10.0D, this.field_70165_t + 5.0D, this.field_70163_u + 5.0D, this.field_70161_v + 5.0D));

        if (nearby.size() > 0) {
            for (int i = 0; i <= nearby.size() - 1; i++) {
                EntityMob mob = (EntityMob) nearby.get(i);

                // Counts EntityInfected and its subclasses such as EntityInfectedCrawler; other
                // mobs in the box are ignored.
                if (mob instanceof EntityInfected) {
                    nearMobs++;
                }
            }
        }

        // New gear stacks are built and fitted on each call for MILITARY; COMMON gets no equipment
        // here.
        switch (infectedType) {
            case MILITARY:
                ItemStack militaryHelmet = new ItemStack(Manager_Items.itemMarineHelm, 1);
                ItemStack militaryChest = new ItemStack(Manager_Items.itemMarineVest, 1);
                ItemStack militaryLeggings = new ItemStack(Manager_Items.itemMarinePants, 1);
                ItemStack militaryBoots = new ItemStack(Manager_Items.itemMarineBoots, 1);

                func_70062_b(4, militaryHelmet);
                func_70062_b(3, militaryChest);
                func_70062_b(2, militaryLeggings);
                func_70062_b(1, militaryBoots);

                break;
        }

        // More than 15 infected nearby (e.g. 16) forces the swing, sets base speed 0.4 and gives a
        // 0.5% chance per call of the horde sound; 15 or fewer set 0.25 and swing only for type 1.
        if (nearMobs > 15) {
            func_71038_i(); //swing arm
            func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4D);
            double d = Math.random();
            if (d < 0.005) {
                playHordeSound();
            }
        } else {
            func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
            if (getType() == 1) {
                func_71038_i(); //swing arm
            }
        }
    }

    public void playHordeSound() {
        String sound = getHordeSound();

        // The null check lets an override of getHordeSound return null to stay silent.
        if (sound != null) {
            func_85030_a(sound, func_70599_aP(), func_70647_i());
        }
    }

    public IEntityLivingData func_110161_a(IEntityLivingData entityLivingData) {
        // nextInt(15) yields 0..14, so one spawn in 15 gets the Xtra Speed modifier (0.5,
        // operation 2) and type 1; func_70636_d only resets the base value, so the modifier stays
        // on top of it.
        if (field_70146_Z.nextInt(15) == 0) {
            func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier("Xtra Speed", 0.5D, 2));
            setType(1);
        }

        return entityLivingData;
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // A save without "infectedType" reads 0, which is COMMON.
        setType(nbt.func_74762_e("type"));
        // The stored ordinal indexes EnumInfectedType.values() directly, so the enum's constant
        // order must stay fixed for saves to load as the same variant, and an ordinal past the end
        // throws.
        setInfectedType(EnumInfectedType.values()[nbt.func_74762_e("infectedType")]);

        // Replaces the skin drawn in the constructor with the saved one.
        randomSkin = nbt.func_74762_e("Skin");
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74768_a("type", this.getType());
        // Stored as the ordinal that func_70037_a uses as an array index.
        nbt.func_74768_a("infectedType", infectedType.ordinal());

        nbt.func_74768_a("Skin", randomSkin);
    }

    public EnumInfectedType getInfectedType() {
        return infectedType;
    }

    public void setInfectedType(EnumInfectedType givenType) {
        infectedType = givenType;
    }

    public int getRandomSkin() {
        return randomSkin;
    }
}
