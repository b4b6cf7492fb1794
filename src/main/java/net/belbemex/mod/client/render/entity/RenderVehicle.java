/*
 * Draws a vehicle from a model and texture chosen by name at construction. It faces the driver's
 * head yaw when a player sits in the driver seat, and the vehicle's own yaw otherwise. When the
 * vehicle has no driver seat reference, it scans nearby seat entities on every twentieth tick and
 * relinks the first driver seat found; frames drawn in that state get no yaw rotation.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.render.item.ModelReader;
import net.belbemex.mod.common.entity.driveable.EntitySeat;
import net.belbemex.mod.common.entity.driveable.EntityVehicle;
import net.belbemex.mod.common.entity.driveable.EntityVehicleBuggy;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderVehicle extends Render{
    protected ModelBeardieBase vehicleModel;
    protected ResourceLocation vehicleTexture;
    private static final String __OBFID = "CL_00000981";

    public RenderVehicle(String givenVehicleName) {
        this.field_76989_e = 0.5F;
        // For the name buggy, this reads deci:models/vehicles/buggy.bmodel and later binds
        // deci:textures/model/entities/vehicle/buggy.png.
        vehicleModel = ModelReader.readModel(new ResourceLocation("deci:models/vehicles/" + givenVehicleName + ".bmodel"));
        vehicleTexture = new ResourceLocation("deci:textures/model/entities/vehicle/" + givenVehicleName + ".png");
        
    }
    
    

    public void doRender(EntityVehicle vehicle, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        
	        GL11.glTranslatef((float) x, (float) y, (float) z);
	        if(vehicle.driversSeat != null){
	        	if(vehicle.driversSeat.field_70153_n != null && vehicle.driversSeat.field_70153_n instanceof EntityPlayer){
	        		EntityPlayer thePlayer = (EntityPlayer) vehicle.driversSeat.field_70153_n;
	        		// Head yaw is interpolated between its previous and current values by
	        		// partialTicks. For example, previous 10, current 20 and partialTicks 0.5 give
	        		// 15, so the model turns by -105 degrees.
	        		GL11.glRotatef(-(thePlayer.field_70758_at + (thePlayer.field_70759_as - thePlayer.field_70758_at) * partialTicks) - 90F, 0F, 1F, 0F);
	        	}else{
			        GL11.glRotatef(-(vehicle.field_70126_B + (vehicle.field_70177_z - vehicle.field_70126_B) * partialTicks) + 180F, 0F, 1F, 0F);
		        }
	        } else if(vehicle.driversSeat == null && vehicle.field_70173_aa % 20 == 0){
	        	float range = 8f;
	        	
	        	// The box runs from 8 below to 9 above the vehicle's position on each axis. The
	        	// loop keeps the first seat flagged as driver, even when several are in range.
	        	List list = vehicle.field_70170_p.func_72872_a(EntitySeat.class, AxisAlignedBB.func_72330_a(vehicle.field_70165_t - range, vehicle.field_70163_u - range, vehicle.field_70161_v - range, vehicle.field_70165_t + 1.0D + range, vehicle.field_70163_u + 1.0D + range, vehicle.field_70161_v + 1.0D + range));
	        	for(int i = 0; i < list.size(); i++) {	// Find my seat again!
		    		EntitySeat seat = (EntitySeat) list.get(i);
		    		if(seat.isDriver){
		    			vehicle.driversSeat = seat;
		    			break;
		    		}
	    		}
	        }

            GL11.glRotatef(180F, 0F, 1F, 0F);
            GL11.glTranslatef(0.4f, 0f, 0.2f);
            float scale = 1.0f;
            
            // Buggies get an extra offset and a 1.2 scale on top of the shared 180-degree turn and
            // offset.
            if(vehicle instanceof EntityVehicleBuggy){
            	GL11.glTranslatef(-1.25f, 0.1f, 0f);
            	GL11.glScalef(1.2f, 1.2f, 1.2f);
            }
            
            GL11.glScalef(scale, scale, scale);
            GL11.glScalef(1F/scale, 1F/scale, 1F/scale);

            this.func_110777_b(vehicle);
            // The texture is bound before the X/Y flip, and the model is then drawn at scale
            // 0.0625, which is 1/16.
            GL11.glScalef(-1F, -1F, 1F);
            
            
            vehicleModel.func_78088_a(vehicle, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();
    }

    protected ResourceLocation getEntityTexture(EntityVehicle vehicle) {
        return this.vehicleTexture;
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return getEntityTexture((EntityVehicle) entity);
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((EntityVehicle) entity, x, y, z, yaw, partialTicks);
    }
}
