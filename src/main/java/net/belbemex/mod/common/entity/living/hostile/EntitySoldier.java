/*
 * Defines an armed human mob. The constructor rolls its gun, damage, juggernaut status,
 * friendliness, armor, backpack, skin and name, and the NBT read and write methods keep those
 * rolls across saves. Each server tick, func_70071_h_ either keeps and aims at theTarget or calls
 * tryToGetTarget to find one. Once a target is held, it hands off to tryToShoot or tossGrenade.
 * Both share fireRateTimer as a cooldown. isAlert and alertTimer gate when firing may begin. A
 * friendly soldier ignores players until a player damages it (func_70097_a), which makes it
 * hostile for good.
 */
package net.belbemex.mod.common.entity.living.hostile;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.projectile.EntityGrenade;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Gun_Sound_Bandit;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Gun_Trail;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitySoldier extends EntityMob{

	/**ITEMS*/
	public static ArrayList<Item>armorHelmet=new ArrayList<Item>((Arrays.asList(Manager_Items.itemHazmatSuitHelm,Manager_Items.itemMarineHelm,Manager_Items.itemBanditHelm,Manager_Items.itemNYPDHelm,Manager_Items.itemMarineBlackHelm,Manager_Items.itemMarineSnowHelm,Manager_Items.itemMarineForestHelm, Manager_Items.itemMilitiaHelm)));
	public static ArrayList<Item>armorChestplate=new ArrayList<Item>((Arrays.asList(Manager_Items.itemHazmatSuitVest,Manager_Items.itemMarineVest,Manager_Items.itemBanditVest,Manager_Items.itemNYPDCoat,Manager_Items.itemMarineBlackVest,Manager_Items.itemMarineSnowVest,Manager_Items.itemMarineForestVest, Manager_Items.itemMilitiaVest)));
	public static ArrayList<Item>armorLeggings=new ArrayList<Item>((Arrays.asList(Manager_Items.itemHazmatSuitPants,Manager_Items.itemMarinePants,Manager_Items.itemBanditPants,Manager_Items.itemNYPDPants,Manager_Items.itemMarineBlackPants,Manager_Items.itemMarineSnowPants,Manager_Items.itemMarineForestPants, Manager_Items.itemMilitiaPants)));
	public static ArrayList<Item>armorBoots=new ArrayList<Item>((Arrays.asList(Manager_Items.itemHazmatSuitBoots,Manager_Items.itemMarineBoots,Manager_Items.itemBanditBoots,Manager_Items.itemNYPDBoots,Manager_Items.itemMarineBlackBoots,Manager_Items.itemMarineSnowBoots,Manager_Items.itemMarineForestBoots, Manager_Items.itemMilitiaBoots)));
	public static ArrayList<Item>randomBackpack=new ArrayList<Item>((Arrays.asList(Manager_Items.itemHikingPack_Green, Manager_Items.itemHikingPack_Gray, Manager_Items.itemHikingPack_Tan, Manager_Items.itemHugeMilitaryPack_Black, Manager_Items.itemHugeMilitaryPack_Green, Manager_Items.itemHugeMilitaryPack_Tan)));
	public static ArrayList<Item>randomCorpseItem=new ArrayList<Item>((Arrays.asList(
		    Manager_Items.itemJerryCan, Manager_Items.itemCannedWater, Manager_Items.itemCannedAppleGreen,
		    Manager_Items.itemCannedLime, Manager_Items.itemCannedBlueberry, Manager_Items.itemCannedCarrot,
		    Manager_Items.itemCannedChocolatePowder,Manager_Items.itemCannedCustard,
		    Manager_Items.itemCannedGrape, Manager_Items.itemBottledWater)));

	private Random randomGenerator;
	/**ITEM VALUES*/
	private ItemStack heldGun, wearingBackpack;
	/**HUMAN NAME*/
    private String firstName="Jim", secondName="Halpert";

    /**
     * Only read and written through the accessors at the end; nothing in this class uses it.
     */
    private float standRotation; 

	/**ALERT*/
    private boolean isAlert;
	/**
	 * Counts down once per tick in func_70071_h_. A new sighting sets it to 190, and shooting is
	 * only allowed below 160, so a soldier waits at least 30 ticks after spotting before its first
	 * shot.
	 */
	private int alertTimer;
    /**
     * Used both as the half-width of the search box in tryToGetTarget and as the distance beyond
     * which a player target is dropped.
     */
    private int detectionRadius=32;
	private EntityLivingBase theTarget;

	/**
	 * Cooldown shared by shooting and grenades; it only counts down while one of them is
	 * attempted. The starting value of 10 delays the first attempt by ten tries.
	 */
	private int fireRateTimer=10;

    private float newYawCopy=0;
    private int flashTimer=0;
	
    private int maxFireRate=20;
    private int minFireRate=5;

    /**
     * Damage each shot applies directly to the target; the constructor overwrites it to match the
     * rolled gun.
     */
    private float damageDone=0.5f;
    private boolean isJug=false;
    private boolean isFriendly=true;
    private int randomSkin=0;
    private int randomSkinCount=14;
	public EntitySoldier(World world, double posX, double posY, double posZ)
	{
		this(world);
		func_70107_b(posX, posY, posZ);
	}

	public EntitySoldier(World world)
	{
		super(world);
		randomGenerator = new Random();
        firstName=HumanNames.randomFirstName(this.randomGenerator);
        secondName=HumanNames.randomFirstName(this.randomGenerator);
		damageDone=0.5f;
		this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(2, new EntityAILookIdle(this));
		this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 2.0D));
        this.field_70714_bg.func_75776_a(4, new EntityAISwimming(this));
		this.field_70715_bh.func_75776_a(4, new EntityAIOpenDoor(this, true));
		this.field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, true));

		// One roll picks the gun, juggernaut status and friendliness together. For example, 0.03
		// gives an INSAS with 1.5 damage, a juggernaut, and hostile. 0.45 gives a Makarov with 0.5
		// damage and hostile. 0.70 gives a Makarov and friendly. So every juggernaut carries an
		// INSAS and every friendly soldier a Makarov.
		double typeMaker = Math.random();
        if(typeMaker<0.10d)
        {
            this.heldGun=new ItemStack(Manager_Items.itemINSAS,1);
            damageDone=1.5f;
        }
        else if(typeMaker < 0.20d)
        {
            this.heldGun=new ItemStack(Manager_Items.itemAK12,1);
            damageDone=1.5f;
        }
        else if(typeMaker < 0.25d)
        {
            this.heldGun=new ItemStack(Manager_Items.itemMP5A3,1);
            damageDone=1.2f;
        }
        else if(typeMaker < 0.30d)
        {
            this.heldGun=new ItemStack(Manager_Items.itemM14,1);
            damageDone=1f;
        }
        else if(typeMaker < 0.40d)
        {
            this.heldGun=new ItemStack(Manager_Items.itemColt,1);
        }
        else this.heldGun=new ItemStack(Manager_Items.itemMakarov,1);
        isJug=typeMaker<0.05d;
        isFriendly=!(typeMaker<0.5d);
        // func_110147_ax ran in the super constructor, before isJug was rolled, so a juggernaut's
        // values are set here.
        if(isJug)
        {
            // Sets attack 8, max health 40 and speed 0.1, then fills health to the new maximum so
            // the juggernaut does not start at the old 20.
            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8.0D);
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.100D);
            this.func_70606_j(40.0F);
        }

        // Equipment slots 4 down to 1 get helmet, chest, leggings and boots. Juggernauts get the
        // fixed juggernaut set; all others roll each piece separately.
        this.func_70105_a(0.6F, 1.95F);
        ItemStack militaryHelmet = new ItemStack(isJug?Manager_Items.itemJuggernautHelm:getRandomArmor(armorHelmet), 1);
        ItemStack militaryChest = new ItemStack(isJug?Manager_Items.itemJuggernautVest:getRandomArmor(armorChestplate), 1);
        ItemStack militaryLeggings = new ItemStack(isJug?Manager_Items.itemJuggernautPants:getRandomArmor(armorLeggings), 1);
        ItemStack militaryBoots = new ItemStack(isJug?Manager_Items.itemJuggernautBoots:getRandomArmor(armorBoots), 1);
        ItemStack backpack = new ItemStack(getRandomArmor(randomBackpack),1);

        this.wearingBackpack=backpack;
        this.func_70062_b(4, militaryHelmet);
        this.func_70062_b(3, militaryChest);
        this.func_70062_b(2, militaryLeggings);
        this.func_70062_b(1, militaryBoots);
        // Skin index falls in 0 to 13 (randomSkinCount is exclusive).
        randomSkin=new Random().nextInt(randomSkinCount);
        func_70784_b(null);
        // Writes the freshly rolled state into the entity's own data compound through the save
        // method below.
        func_70014_b(this.getEntityData());
	}

    @Override
    protected void func_110147_ax()
    {
    	super.func_110147_ax();
    	this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(64D);
    	// The ternaries only matter if this runs again later. During the super constructor isJug
    	// is still false, so 3 attack, 20 health and 0.18 speed are applied; the follow range is
    	// 64 for all.
    	this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(isJug ? 8.0F : 3.0F);
    	this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(isJug ? 40.0F : 20.0F);
    	this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(isJug ? 0.100D : 0.18D);
    }
    
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
	}

	@Override
	public void func_70037_a(NBTTagCompound tagCompund)
    {
        super.func_70037_a(tagCompund);
        this.isAlert=tagCompund.func_74767_n("isAlert");
        this.alertTimer=tagCompund.func_74762_e("alertTimer");
        this.field_70177_z=tagCompund.func_74760_g("rotationYaw");
        this.newYawCopy=tagCompund.func_74760_g("newYawCopy");
        this.isJug=tagCompund.func_74767_n("isJug");
        this.isFriendly=tagCompund.func_74767_n("isFriendly");
        this.randomSkin=tagCompund.func_74762_e("Skin");
        this.firstName=tagCompund.func_74779_i("firstName");  
        this.secondName=tagCompund.func_74779_i("secondName");  
        // Soldiers saved without a gun keep the one the constructor rolled.
        if(tagCompund.func_74764_b("heldGun"))
        {
            this.heldGun=ItemStack.func_77949_a(tagCompund.func_74775_l("heldGun"));
            // damageDone is only read alongside a stored gun, so gun and damage always come from
            // the same source.
            this.damageDone=tagCompund.func_74760_g("damageDone");
        }
    }

	@Override
    public void func_70014_b(NBTTagCompound tagCompound)
	{
		super.func_70014_b(tagCompound);
        tagCompound.func_74757_a("isAlert",this.isAlert);
        tagCompound.func_74768_a("alertTimer",this.alertTimer);
        tagCompound.func_74776_a("rotationYaw", this.field_70177_z);
        tagCompound.func_74776_a("newYawCopy",this.newYawCopy);
        tagCompound.func_74757_a("isJug",this.isJug);
        tagCompound.func_74757_a("isFriendly",this.isFriendly);
        tagCompound.func_74768_a("Skin",this.randomSkin);
        tagCompound.func_74778_a("firstName",this.firstName);
        tagCompound.func_74778_a("secondName",this.secondName);   
        // Assumes heldGun is set; the constructor always assigns one.
        tagCompound.func_74782_a("heldGun",this.heldGun.func_77955_b(new NBTTagCompound()));
        tagCompound.func_74776_a("damageDone",this.damageDone);
    }

	@Override
    protected Item func_146068_u()
    {
    	// One roll decides the drop. Below 0.1 drops the gun itself, 0.1 to 0.2 drops the gun's
    	// first ammo item, and anything else drops a bottle cap. The ammo branch requires the held
    	// item to be an ItemGun.
    	double randNum=Math.random();
        if(randNum < 0.10d && heldGun!=null)
        {
        	return heldGun.func_77973_b();
        }
        else if(randNum < 0.20d && heldGun!=null)
        {
    		return ((ItemGun)heldGun.func_77973_b()).ammo[0];
        }
        else return Manager_Items.itemBottleCap;
    }

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if (!this.field_70128_L)
		{
			// With a target, the soldier turns its head toward the target's eye height every tick.
			// For a player target, it then checks whether to let go.
			if (this.theTarget != null)
			{
				this.func_70095_a(true);
				func_70671_ap().func_75650_a(theTarget.field_70165_t, theTarget.field_70163_u + (double)theTarget.func_70047_e(), theTarget.field_70161_v, (float)10.0, func_70646_bf());
				func_70671_ap().func_75649_a();

				if(theTarget instanceof EntityPlayer)
				{
					EntityPlayer aPlayer = (EntityPlayer)theTarget;
					DeciPlayerData.get(aPlayer);
					// Lets go of a player target if the soldier is friendly, the player is more
					// than detectionRadius away, the player is in creative mode, or the target is
					// dead. The early return skips the rest of the tick, including re-equipping
					// the gun.
					if (isFriendly || func_70032_d(theTarget)>detectionRadius || aPlayer.field_71075_bZ.field_75098_d || isFriendly || getTarget().field_70128_L)
					{
						theTarget = null;
						func_70624_b(null);
						return;
					}
				}
			}
			else
			{
				this.func_70095_a(false);
				if(!isFriendly) tryToGetTarget();
			}

			// Puts heldGun back into the held slot every tick, so the shown weapon always matches
			// the gun used for sounds and drops.
			this.func_70062_b(0, heldGun);

			if(alertTimer>0)
			{
				alertTimer--;
				// Client-side sweeping look-around while alert without a target
				if (FMLCommonHandler.instance().getSide().isClient() && isAlert() && getTarget()==null)
				{
					// Example: alertTimer 100 gives realTick 400 and sin(8) of about 0.99, adding
					// about 9.9 degrees of yaw that tick. The additions follow a sine as the timer
					// drops, so the head swings back and forth.
					float realTick = alertTimer*4;
					float val = (float)(10*Math.sin(realTick / 50F));
					field_70177_z+=val;
				}
			}
			if(flashTimer>0){flashTimer--;}
			// When alert runs out with no new sighting, the flag clears and the "heard" sound
			// plays once.
			if(alertTimer<=0 && isAlert)
			{
				alertTimer=0;
				isAlert=false;
				this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "deci:mob.soldier.heard", 1.0F, 1.0F);
			}

			if(theTarget!=null)
			{
				if(theTarget instanceof EntityPlayer && isFriendly){theTarget=null;return;}
				if(this.theTarget.field_70128_L)
				{
					this.theTarget=null;
				}
				else if(alertTimer<160 && !this.field_70128_L && this.func_110143_aJ()>0F && func_70685_l(this.theTarget))
				{
					// While the alert gate is open and the target is visible, each tick is a 5%
					// grenade attempt or a 95% shot attempt. Either one only counts fireRateTimer
					// down until the cooldown is spent.
					double rando = Math.random();
					if(rando < 0.05d)
					{
						tossGrenade(this.theTarget);
					}
					else
					{
						tryToShoot(this.theTarget);
					}
				}
			}
		}
	}
	/**OTHER TARGETTING*/
	public void tryToGetTarget()
	{
		// Starts from whatever last attacked this mob. Since only a matching id is then accepted,
		// that attacker stays the target only if it is inside the box and visible; otherwise the
		// loop ends with no target.
		if(this.func_70643_av()!=null) theTarget=this.func_70643_av();
		@SuppressWarnings("unchecked")
		List<EntityLivingBase> entities = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(field_70165_t - detectionRadius, field_70163_u - 1, field_70161_v - detectionRadius, field_70165_t + detectionRadius, field_70163_u + 4, field_70161_v + detectionRadius));
		for(EntityLivingBase entity : entities)
		{
			// Candidates are infected mobs, players when this soldier is hostile, and any friendly
			// soldier.
			if(
			entity instanceof EntityInfected ||
			(entity instanceof EntityPlayer && !this.isFriendly) ||
			(entity instanceof EntitySoldier && ((EntitySoldier)entity).isFriendly)
			)
			{
				// Meeting a creative-mode player ends the search at once, keeping whatever target
				// was already set.
				if(entity instanceof EntityPlayer && (((EntityPlayer)entity).field_71075_bZ.field_75098_d || this.isFriendly)){return;}

				if((this.theTarget==null || this.theTarget.func_145782_y()==entity.func_145782_y()) && func_70685_l(entity))
				{
					theTarget=entity;
					// Only the first sighting starts alert, resetting the timer to 190 and playing
					// the sound; later sightings while alert change nothing here.
					if(!isAlert){isAlert=true;alertTimer=190;	this.field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "deci:mob.soldier.fire", 1.0F, 1.0F);}
					return;
				}
			}
		}
		// Reached when no candidate qualified.
		theTarget=null;
	}
	public void tossGrenade(EntityLivingBase givenTarget)
	{
		// Grenades are thrown only on the server, which spawns them for the clients.
		if(this.field_70170_p.field_72995_K){return;}
		if(this.fireRateTimer>0){this.fireRateTimer--;}
		else if (this.fireRateTimer <= 0)
		{
			//Look at the entity's position to rotate accordingly
			this.func_70671_ap().func_75650_a(theTarget.field_70165_t, theTarget.field_70163_u + (double)theTarget.func_70047_e(), theTarget.field_70161_v, (float)10.0, this.func_70646_bf());
			// A grenade sets a 50-tick cooldown, longer than any shot interval.
			this.fireRateTimer=50;

			double aTime = 1.7D;
			this.func_71038_i();
			// A 1.7 second fuse at 20 ticks per second is 34 ticks, passed to the grenade along
			// with the thrower.
			int timer=(int)(aTime*20D);
			this.field_70170_p.func_72838_d(new EntityGrenade(field_70170_p, this, 1d, timer));
		}
	}
	
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Any damage whose source entity is a player turns the soldier hostile for good, since
		// isFriendly is saved and never set back to true.
		if(source.func_76346_g()!=null && source.func_76346_g() instanceof EntityPlayer) {
			isFriendly=false;
		}
		super.func_70097_a(source, amount);
		// Returns true whatever the super call decided.
		return true;
	}
	//Fire a round
	public void tryToShoot(EntityLivingBase givenTarget)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			if(this.fireRateTimer>0){this.fireRateTimer--;}
			else if (this.fireRateTimer <= 0)
			{
				this.flashTimer=1;
				// Shots are hitscan: damage is applied straight to the target, and the messages
				// only produce sound and visuals.
				givenTarget.func_70097_a(Manager_Damage_Sources.bandit, damageDone);
				// Sound names come from the gun's resourceName plus a suffix; a resourceName of
				// "X" gives "deci:XFire", "deci:XFireDistant" and "deci:XFireSuppressed".
				Message_Gun_Sound_Bandit mgs = new Message_Gun_Sound_Bandit(false, this.func_145782_y(),
				"deci:"+((ItemGun)heldGun.func_77973_b()).resourceName+"Fire",
				"deci:"+((ItemGun)heldGun.func_77973_b()).resourceName+"FireDistant",
				"deci:"+((ItemGun)heldGun.func_77973_b()).resourceName+"FireSuppressed");
				// The tracer is sent only when the held item is a gun without a suppressor.
				if(this.func_70694_bm()!=null && this.func_70694_bm().func_77973_b() instanceof ItemGun && !((ItemGun)this.func_70694_bm().func_77973_b()).hasSuppressor(this.func_70694_bm()))
				{ 
					Decimation.mainNetworkChannel.sendToAll(new Message_Gun_Trail(this.func_145782_y(), theTarget.field_70165_t, theTarget.field_70163_u+theTarget.func_70047_e(), theTarget.field_70161_v));						
				}
				if(mgs!=null){Decimation.mainNetworkChannel.sendToAll(mgs);}
				Double d = Math.random();
				if(d < 0.8)
			    this.field_70170_p.func_72908_a(theTarget.field_70165_t, theTarget.field_70163_u, theTarget.field_70161_v, "deci:mob.human.bulletimpact", 1.0F, 1.0F);
				Random rand = new Random();
				// Next interval is 5 plus nextInt(16), so 5 to 20 tries.
				this.fireRateTimer=minFireRate+rand.nextInt(maxFireRate-minFireRate+1);
			}
		}
	}

	public boolean isAlert()
    {
		return isAlert;
    }
	public float getStandRotation(){return standRotation;}
	public void setStandRotation(float givenRotation){standRotation=givenRotation;}
	public int getFlashTimer(){return flashTimer;}

	public Entity getTarget()
	{
		return theTarget;
	}

	/***
	 * Returns the sound this mob makes when it is hurt.
	 */
	protected String func_70621_aR()
	{
		return "deci:mob.human.hurt";
	}
	/***
	 * Returns the sound this mob makes on death.
	 */
	protected String func_70673_aS()
	{
		return "deci:mob.human.death";
	}

	protected String func_70639_aQ()
	{
		// Friendliness wins over having a target, so a friendly soldier never uses the aggressive
		// sound.
		if(isFriendly){return "deci:mob.soldier.friendly";}
		if(this.getTarget()!=null)
		{
			return "deci:mob.soldier.aggressive";
		}
		else
		{
			return "deci:mob.soldier.idle";
		}
	}
	public boolean func_70650_aV()
	{
		return true;
	}
	public int getType()
	{
		// Reads and writes data-watcher index 20.
		return this.field_70180_af.func_75679_c(20);
	}
	public void setType(int type)
	{
		this.field_70180_af.func_75692_b(20, type);
	}
	public boolean isJug()
	{
		return isJug;
	}
	public Item getRandomArmor(ArrayList<Item> givenArrayList)
	{
		// The choice is uniform, using this soldier's own randomGenerator; an empty list would
		// make nextInt throw.
		int index = randomGenerator.nextInt(givenArrayList.size());
		return givenArrayList.get(index);
	}
	public int getSkindex()
	{
    	return this.randomSkin;
	}

	public ItemStack getBackpack()
	{
		return this.wearingBackpack;
	}
	public ItemStack getHeldGun()
	{
		return this.heldGun;
	}

	public String getFirstName()
    {
        return this.firstName;
    }
	
	public String getSecondName()
    {
        return this.secondName;
    }

	public boolean isFriendly()
    {
        return this.isFriendly;
    }
	public String getFullName()
    {
        // Joins the two rolled names with a single space.
        return this.getFirstName()+" "+this.getSecondName();
    }

}
