/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLiving (see README, "Stand-ins"): only the members the project calls.
 * The AI task lists are kept but not run.
 */
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

/**
 * Adds AI task lists, a look helper, a navigator, an attack target, a name tag and plain item
 * drops to the living base. Unlike vanilla, the constructor builds no move, jump, body or sense
 * helpers.
 */
public abstract class EntityLiving extends EntityLivingBase
{
    /** tasks, targetTasks */
    public EntityAITasks field_70714_bg;
    public EntityAITasks field_70715_bh;
    private EntityLookHelper lookHelper;
    private PathNavigate navigator;
    private EntityLivingBase attackTarget;
    private String customNameTag = "";
    private boolean alwaysRenderNameTag;
    private boolean persistenceRequired;

    public EntityLiving(World world)
    {
        super(world);
        field_70714_bg = new EntityAITasks();
        field_70715_bh = new EntityAITasks();
        lookHelper = new EntityLookHelper(this);
        navigator = new PathNavigate();
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
    }

    /** getLookHelper */
    public EntityLookHelper func_70671_ap()
    {
        return lookHelper;
    }

    /** getNavigator */
    public PathNavigate func_70661_as()
    {
        return navigator;
    }

    /** getAttackTarget */
    public EntityLivingBase func_70638_az()
    {
        return attackTarget;
    }

    /** setAttackTarget */
    public void func_70624_b(EntityLivingBase target)
    {
        attackTarget = target;
    }

    /** getVerticalFaceSpeed */
    public int func_70646_bf()
    {
        return 40;
    }

    /** getLivingSound */
    protected String func_70639_aQ()
    {
        return null;
    }

    /** interactFirst: a player's right-click goes to interact */
    public final boolean func_130002_c(EntityPlayer player)
    {
        // Goes straight to interact. Vanilla first attaches or removes a lead and then falls back
        // to the base class's interactFirst.
        return func_70085_c(player);
    }

    /** interact: right-clicked by a player */
    protected boolean func_70085_c(EntityPlayer player)
    {
        return false;
    }

    /** getDropItem */
    protected Item func_146068_u()
    {
        return null;
    }

    protected void func_70628_a(boolean recentlyHit, int looting)
    {
        Item item = func_146068_u();
        if (item != null)
        {
            int count = field_70146_Z.nextInt(3) + (looting > 0 ? field_70146_Z.nextInt(looting + 1) : 0);
            for (int i = 0; i < count; i++)
            {
                func_145779_a(item, 1);
            }
        }
    }

    /** onSpawnWithEgg: called once when spawned naturally or from an egg */
    public IEntityLivingData func_110161_a(IEntityLivingData data)
    {
        // Returns the data unchanged. Vanilla also gives the follow range a small random modifier
        // here.
        return data;
    }

    /** canDespawn */
    protected boolean func_70692_ba()
    {
        return true;
    }

    /** setCustomNameTag */
    public void func_94058_c(String name)
    {
        customNameTag = name;
    }

    /** hasCustomNameTag */
    public boolean func_94056_bM()
    {
        return customNameTag.length() > 0;
    }

    /** setAlwaysRenderNameTag */
    public void func_94061_f(boolean always)
    {
        alwaysRenderNameTag = always;
    }

    public String func_70005_c_()
    {
        return func_94056_bM() ? customNameTag : super.func_70005_c_();
    }

    public void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        // Only these three keys are written. Vanilla also saves equipment, drop chances, loot
        // pickup and leash state.
        nbt.func_74778_a("CustomName", customNameTag);
        nbt.func_74757_a("CustomNameVisible", alwaysRenderNameTag);
        nbt.func_74757_a("PersistenceRequired", persistenceRequired);
    }

    public void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        customNameTag = nbt.func_74779_i("CustomName");
        alwaysRenderNameTag = nbt.func_74767_n("CustomNameVisible");
        persistenceRequired = nbt.func_74767_n("PersistenceRequired");
    }
}
