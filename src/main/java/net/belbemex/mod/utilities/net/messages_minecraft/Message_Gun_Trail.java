/*
 * Carries a shooter's entity id and a hit point to the client, where the handler adds one tracer
 * line to BulletTracerRenderer. toBytes and fromBytes use the same order, an int and then three
 * doubles, so the two must change together. The line starts at the entity's position raised by its
 * func_70047_e value. It ends at the hit point or, when all three hit values are zero, at a
 * jittered point 250 units along the entity's look vector.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.belbemex.mod.client.model.BulletTracerRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.lwjgl.util.vector.Vector3f;

public class Message_Gun_Trail implements IMessage {

	// message values
	public int entityID;
	/**
	 * Hit point of the shot; all three at zero means there was no hit to draw to.
	 */
	public double hitX, hitY, hitZ;

	// constructors
	public Message_Gun_Trail() {
	}

	public Message_Gun_Trail(int entityId, double hitX, double hitY, double hitZ) {
		this.entityID = entityId;
		this.hitX = hitX;
		this.hitY = hitY;
		this.hitZ = hitZ;
	}

	/**
	 * Called when reading the packet on the receiver's side 'buf' is the
	 * buffer to read your data out of.
	 */
	public void fromBytes(ByteBuf buf) {
		this.entityID = buf.readInt();
		this.hitX = buf.readDouble();
		this.hitY = buf.readDouble();
		this.hitZ = buf.readDouble();
	}

	/**
	 * Called when writing the packet on the sender's side 'buf' is the
	 * buffer to write your data into.
	 */
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.entityID);
		buf.writeDouble(this.hitX);
		buf.writeDouble(this.hitY);
		buf.writeDouble(this.hitZ);
	}

	public static class Handler implements IMessageHandler<Message_Gun_Trail, IMessage> {

		// called on client side
		@Override
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(Message_Gun_Trail message, MessageContext ctx) {
			if (FMLCommonHandler.instance().getSide().isClient()) {

				Minecraft mc = Minecraft.func_71410_x();
				World world = mc.field_71441_e;
				// The cast throws if the id names an entity that is not an EntityLivingBase; a
				// failed lookup gives null, which is handled below.
				EntityLivingBase theirPlayer = (EntityLivingBase) world.func_73045_a(message.entityID);

				if (theirPlayer != null) {

					int trailDistance = 250;
					// endPos is eyePos plus lookVec scaled by trailDistance, so a look vector of
					// (0, 0, 1) and an eye z of 10 give an end z of 260.
					Vec3 eyePos = theirPlayer.func_70666_h(1.0F);
					Vec3 lookVec = theirPlayer.func_70676_i(1.0F);
					// get our final postition
					Vec3 endPos = eyePos.func_72441_c(lookVec.field_72450_a * trailDistance, lookVec.field_72448_b * trailDistance,
							lookVec.field_72449_c * trailDistance);
					// trail spread
					int spreadAmount = 3;
					float minX = -spreadAmount, maxX = spreadAmount;
					Random rand = new Random();
					// nextFloat lies in [0, 1), so each offset lies in [-3, 3); a draw of 0.5
					// gives -3 + 0.5 * 6 = 0.
					float randomX = minX + rand.nextFloat() * (maxX - minX);
					float randomY = minX + rand.nextFloat() * (maxX - minX);
					float randomZ = minX + rand.nextFloat() * (maxX - minX);

					// A real hit at exactly (0, 0, 0) is also taken as a miss and drawn toward the
					// jittered end point.
					if (message.hitX == 0 && message.hitY == 0 && message.hitZ == 0) {
						BulletTracerRenderer
								.addTracer(new BulletTracerRenderer.BulletTracer(
										new Vector3f((float) theirPlayer.field_70165_t,
												(float) theirPlayer.field_70163_u + theirPlayer.func_70047_e(),
												(float) theirPlayer.field_70161_v),
										new Vector3f((float) endPos.field_72450_a + randomX, (float) endPos.field_72448_b + randomY,
												(float) endPos.field_72449_c + randomZ)));
					} else {
						// With a hit point the tracer ends there exactly, with no spread.
						BulletTracerRenderer
								.addTracer(new BulletTracerRenderer.BulletTracer(
										new Vector3f((float) theirPlayer.field_70165_t,
												(float) theirPlayer.field_70163_u + theirPlayer.func_70047_e(),
												(float) theirPlayer.field_70161_v),
										new Vector3f((float) message.hitX, (float) message.hitY, (float) message.hitZ)));
					}

				}

			}

			return null;
		}
	}
}
