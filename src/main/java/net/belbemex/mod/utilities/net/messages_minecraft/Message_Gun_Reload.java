/*
 * Tells the server to act on the gun held by the sending player, chosen by an int type: 0 unloads,
 * 1 loads, and 2 only records the current count. The handler takes the player from the server
 * handler and edits the gun stack's field_77990_d keys "prevAmmo", "ammoType" and "bolted". It
 * moves ammo items between the gun and the inventory, and finally calls func_75142_b on
 * field_71069_bz for every type.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.itemTemplates.AmmoType;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.item.weapon.firearm.EnumGunType;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.utilities.InventoryHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class Message_Gun_Reload implements IMessage
{
	public int type = 0;

	public Message_Gun_Reload() {
		this(0);
	}

	public Message_Gun_Reload(int t) {
		type = t;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		type = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(type);
	}

	public static class Handler implements IMessageHandler<Message_Gun_Reload, IMessage> {

		@Override
		public IMessage onMessage(Message_Gun_Reload message,
				MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			DeciPlayerData.get(player);

			if (message.type == 0) {
				ItemStack stack = player.func_71124_b(0);
				if (stack != null && stack.func_77973_b() instanceof ItemGun) {
					ItemGun gun = (ItemGun) stack.func_77973_b();
					int count = gun.getAmmoCount(stack);

					stack.field_77990_d.func_74768_a("prevAmmo", count);

					if (gun.getAmmo(stack) != null) {
						ItemAmmo ammo = gun.getAmmo(stack);
						ItemStack amStack = new ItemStack(ammo);

						// For non-bullet ammo, the returned item is given the remaining count: all
						// of it with an open bolt, or one less otherwise, since that round stays
						// in the gun. For example, 30 rounds with a closed bolt returns an item
						// registered with 29.
						if (ammo.type != AmmoType.bullet) {
							if (gun.stats.openBolt) {
								ammo.registerCompound(amStack, count);
							}
							else {
								ammo.registerCompound(amStack, count > 0 ? count-1:0);
							}
						}
						
						// Give the unloaded ammo back unless the gun is a crossbow or rocket launcher or the player is in creative mode
						if(gun.gType!=EnumGunType.crossbow && gun.gType!=EnumGunType.rocket && !player.field_71075_bZ.field_75098_d){
							if (!InventoryHelper.addItemStackToBackInventory(amStack, player.field_71071_by)) {
								player.func_70099_a(amStack, 1.0F);
							}
						}
					}

					// Matches the return above: an open bolt empties the gun, and a closed bolt
					// keeps 1 when any round was loaded, so 30 becomes 1 and 0 stays 0.
					gun.setAmmoCount(stack, gun.stats.openBolt ? 0 : count>0 ? 1 : 0);
					
					boolean found = false;
					// Picks the first inventory slot whose item is one of gun.ammo with getAmmo
					// above 0, and stores that item's index in gun.ammo as "ammoType" for the next
					// load. If none match, "ammoType" keeps its old value.
					for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
						ItemStack s = player.field_71071_by.func_70301_a(i);
						if (s != null && s.func_77973_b() instanceof ItemAmmo) {
							

							for (int x = 0; x < gun.ammo.length; x++) {
								if (gun.ammo[x] == s.func_77973_b()) {
									if (((ItemAmmo) s.func_77973_b()).getAmmo(s) > 0) {
										stack.field_77990_d.func_74768_a(
												"ammoType", x);
										found = true;
										break;
									}
								}
							}
						}
						// Stopping here makes the first matching slot in inventory order win.
						if (found)
							break;
					}
				}
			} else if (message.type == 1) {
				ItemStack stack = player.func_71124_b(0);
				if (stack != null && stack.func_77973_b() instanceof ItemGun) {
					ItemGun gun = (ItemGun) stack.func_77973_b();

					stack.field_77990_d.func_74757_a("bolted", true);
					
					boolean found = false;
					// Loads from the first slot, in inventory order, that holds the gun.ammo entry
					// at index "ammoType" with ammo left. Its getAmmo is added to the gun's count,
					// and one item is taken from that slot unless field_75098_d is set.
					for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
						ItemStack s = player.field_71071_by.func_70301_a(i);
						if (s != null && s.func_77973_b() instanceof ItemAmmo) {
							ItemAmmo am = (ItemAmmo) s.func_77973_b();

							for (int x = 0; x < gun.ammo.length; x++) {
								if (gun.ammo[x] == s.func_77973_b()) {
									if(x==stack.field_77990_d.func_74762_e("ammoType")){
										if (am.getAmmo(s) > 0) {
											gun.setAmmoCount(
													stack,
													gun.getAmmoCount(stack)
															+ am.getAmmo(s));
											if (!player.field_71075_bZ.field_75098_d) {
												player.field_71071_by.func_70298_a(i, 1);
											}
											found = true;
											break;
										}
									}
								}
							}
						}
						if (found)
							break;
					}
					
					// Only when the first pass loaded nothing: a matching item then goes in even when
					// empty, such as the magazine just taken out, which the next unload gives back.
					for (int i = 0; !found && i < player.field_71071_by.func_70302_i_(); i++) {
						ItemStack s = player.field_71071_by.func_70301_a(i);
						if (s != null && s.func_77973_b() instanceof ItemAmmo) {
							ItemAmmo am = (ItemAmmo) s.func_77973_b();

							for (int x = 0; x < gun.ammo.length; x++) {
								if (gun.ammo[x] == s.func_77973_b()) {
									if(x==stack.field_77990_d.func_74762_e("ammoType")){
											gun.setAmmoCount(
													stack,
													gun.getAmmoCount(stack)
															+ am.getAmmo(s));
											
											if (!player.field_71075_bZ.field_75098_d) {
												player.field_71071_by.func_70298_a(i, 1);
											}
											
											found = true;
											break;
									}
								}
							}
						}
						if (found)
							break;
					}
				}
			}else if (message.type == 2) {
				// Only records the current count under "prevAmmo"; the ammo and inventory are left
				// as they are.
				ItemStack stack = player.func_71124_b(0);
				if (stack != null && stack.func_77973_b() instanceof ItemGun) {
					ItemGun gun = (ItemGun) stack.func_77973_b();
					int count = gun.getAmmoCount(stack);

					stack.field_77990_d.func_74768_a("prevAmmo", count);
				}
			}

			// Runs after every type, including unknown ones that change nothing else.
			player.field_71069_bz.func_75142_b();

			return null;
		}
	}
}
