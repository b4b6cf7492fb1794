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

/**
 * Anchor for a rope. Placing it hangs rope below, and it breaks without a drop once the block
 * directly below is no longer rope.
 */
public class BlockRopeTop extends Block{


public BlockRopeTop()  {
super(Material.field_151593_r);
}
protected int quantaPerBlock = 8;
protected float quantaPerBlockFloat = 8F;




/**
 * Add velocity to the entity
 */
public void func_149640_a(World world, int x, int y, int z, Entity entity, Vec3 vec) 
{
	// Same Vec3 as vec, so each component ends at 33 times its value: 0.1 becomes 3.3.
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

	// If placement found a non-air block right below, no rope was hung, and the next neighbour
	// change removes this top.
	if(worldIn.func_147439_a(x,y-1,z) != Manager_Blocks.blockRope){
	worldIn.func_147480_a(x,y,z, false);	
	}

}

@Override
public int func_149660_a(World worldIn, int x, int y, int z, int side, float subX, float subY, float subZ, int meta){
	
	// hang rope blocks downwards until something other than air is reached; set without
	// notifying neighbours, as a rope whose top isn't placed yet would break at once
	for(int position = y; position > 0; position--){
	if(worldIn.func_147439_a(x,position-1,z) == Blocks.field_150350_a){
	worldIn.func_147465_d(x,position-1,z,Manager_Blocks.blockRope,0,2);	
	}
	else{
	// Ends the loop at the first non-air block, so rope never passes through one.
	position = 0;
	}	
	}
	return meta;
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
    if(entity instanceof EntityPlayer){ //these lines make it so that you
        EntityPlayer thePlayer = (EntityPlayer)entity;
        if(thePlayer.func_70093_af() == true){ //only extend if you're holding
            // A sneaking player climbs at a fixed 0.2; unlike the rope, no climb sound plays.
            thePlayer.field_70181_x = 0.2; //shift.
		}
		}
		
}

public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
{
return null; // no collision box
}

	
	
}
