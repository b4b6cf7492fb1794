/*
 * A climbable rope segment with no collision box that removes itself without drops once the block
 * above is neither a rope nor a rope top, or the block below is air. A rope therefore survives
 * only as a column hanging from its top down to a non-air block. A sneaking player touching it is
 * pushed upward, and moving entities sometimes trigger a climbing sound.
 */
package net.belbemex.mod.common.block.interactive;

import net.belbemex.mod.common.managers.Manager_Blocks;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockRope extends Block{


public BlockRope()  {
super(Material.field_151593_r);
}
protected int quantaPerBlock = 8;
protected float quantaPerBlockFloat = 8F;




/**
 * Add velocity to the entity
 */
public void func_149640_a(World world, int x, int y, int z, Entity entity, Vec3 vec) 
	{
	// vec_flow is the same object as vec, so each component grows by 32 times itself
	// (quantaPerBlock 8 times 4) and ends up 33 times larger: an x of 0.1 becomes 3.3.
	Vec3 vec_flow = vec;
	vec.field_72450_a += vec_flow.field_72450_a * ((quantaPerBlock) * 4);
	vec.field_72448_b += vec_flow.field_72448_b * ((quantaPerBlock) * 4);
	vec.field_72449_c += vec_flow.field_72449_c * ((quantaPerBlock) * 4);
	}

@Override
public boolean isLadder(IBlockAccess world, int x, int y, int z, EntityLivingBase entity) 
{
	return true;
}

public void func_149695_a(World worldIn, int x, int y, int z, Block neighbor)
{
	if(worldIn.func_147439_a(x,y+1,z) != Manager_Blocks.blockRope &&
	worldIn.func_147439_a(x,y+1,z) != Manager_Blocks.blockRopeTop){
	worldIn.func_147480_a(x,y,z, false);	
	}
	if(worldIn.func_147439_a(x,y-1,z) == Blocks.field_150350_a){
	worldIn.func_147480_a(x,y,z, false);	
	}

}

public int func_149645_b()
	{
	return 1;
	}   

@Override
public boolean func_149686_d()
	{
	return false;
	}  

@Override
public boolean func_149662_c()
	{
	return false;
	}

@Override
public void func_149670_a(World world, int x, int y, int z, Entity entity)
{
	double randomSound = Math.random(); 
	    if(entity instanceof EntityPlayer){ //these lines make it so that you
        EntityPlayer thePlayer = (EntityPlayer)entity;
        if(thePlayer.func_70093_af() == true){ //only extend if you're holding
            	thePlayer.field_70181_x = 0.2; //shift.
		}
		}
// randomSound is drawn once per contact, so about one contact in 100 with nonzero vertical motion
// plays the sound.
if(entity.field_70181_x != 0) if (randomSound < 0.01)
	{
		world.func_72956_a(entity, "deci:block.rope.climb", 1.0F, 1.0F);
	}

}

public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
	return null; // no collision box
	}
	
}
