/*
 * Registers a fixed set of key bindings, each paired with a Message_KeyboardInput.Type in typeMap,
 * then on every client tick walks that map and acts on each binding whose func_151468_f check
 * passes. init must run once before any tick: it fills typeMap, registers each binding and
 * subscribes a handler instance to the FML bus. Some types get client-side work first: toggling
 * HUD flags, starting a reload animation when usable ammo is in the inventory, cycling the gun's
 * fire mode, asking a separate TCP service for a looked-at player's profile, or switching stance
 * locally. Every passing type is then sent to the server, and the static hasCheckedOnce flag links
 * the reload and stance branches across bindings.
 */
package net.belbemex.mod.client.handlers;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashMap;
import java.util.Map;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.render.animation.Animation;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.itemTemplates.AmmoType;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Gun_Reload;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_KeyboardInput;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_KeyboardInput.Type;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_ViewProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import org.lwjgl.input.Keyboard;

import static net.belbemex.mod.utilities.net.messages_minecraft.Message_KeyboardInput.Type.*;

public class Handler_ClientKeys {
    /**
     * Only bindings in this map are seen by clientTick; as a HashMap it iterates in no fixed
     * order, not in registration order.
     */
    private static final Map<KeyBinding, Type> typeMap = new HashMap<>();

    /**
     * Null until init assigns them; public static so other client code can read the same binding
     * objects.
     */
    public static KeyBinding
            keyGUI,
            keyStats,
            keyWhistle,
            keyCrouch,
            keyProne,
            fireMode,
            keyReload,
            keyGesture_Surrender,
            keyGesture_Wave,
            keyGesture_Clap,
            keyGesture_Dab,
            keyAttach,
            keyCraft,
            viewProfile,
            vehicleLights;

    /**
     * Shared by all bindings: set by a reload attempt or by the first crouch/prone handling, and
     * cleared whenever the tick loop reaches a binding whose check fails, which can be a different
     * binding visited later in the same tick.
     */
    public static boolean hasCheckedOnce = false;

    /**
     * Each binding gets a default key and the same category; the Type passed alongside decides
     * which branches in clientTick apply to it.
     */
    public static void init() {
        reg(keyWhistle = new KeyBinding("key.decimation.whistle.desc", Keyboard.KEY_F, "key.decimation.category"), WHISTLE);
        reg(keyGUI = new KeyBinding("key.decimation.gui.cancelgui", Keyboard.KEY_O, "key.decimation.category"), CANCEL_GUI);
        reg(keyStats = new KeyBinding("key.decimation.gui.ingamestats", Keyboard.KEY_G, "key.decimation.category"), SHOW_STATS);
        reg(keyCrouch = new KeyBinding("key.decimation.gui.crouch", Keyboard.KEY_C, "key.decimation.category"), CROUCH);
        reg(keyProne = new KeyBinding("key.decimation.gui.prone", Keyboard.KEY_Z,"key.decimation.category"), PRONE);
        reg(fireMode = new KeyBinding("key.decimation.gui.firemode", Keyboard.KEY_X,"key.decimation.category"), FIREMODE);
        reg(keyReload = new KeyBinding("key.decimation.gui.reload", Keyboard.KEY_R,"key.decimation.category"), RELOAD);
        reg(keyGesture_Surrender = new KeyBinding("key.decimation.gui.gesture.surrender", Keyboard.KEY_LBRACKET,"key.decimation.category"), GESTURE_SURRENDER);
        reg(keyGesture_Wave = new KeyBinding("key.decimation.gui.gesture.wave", Keyboard.KEY_RBRACKET,"key.decimation.category"), GESTURE_WAVE);
        reg(keyGesture_Clap = new KeyBinding("key.decimation.gui.gesture.clap", Keyboard.KEY_SEMICOLON,"key.decimation.category"), GESTURE_CLAP);
        reg(keyGesture_Dab = new KeyBinding("key.decimation.gui.gesture.dab", Keyboard.KEY_GRAVE,"key.decimation.category"), GESTURE_DAB);
        reg(keyAttach = new KeyBinding("key.decimation.gui.attach", Keyboard.KEY_I,"key.decimation.category"), ATTACH);
        reg(keyCraft = new KeyBinding("key.decimation.gui.craft", Keyboard.KEY_U,"key.decimation.category"), CRAFT);
        reg(viewProfile = new KeyBinding("key.decimation.gui.viewProfile", Keyboard.KEY_B,"key.decimation.category"), VIEW_PROFILE);
        reg(vehicleLights = new KeyBinding("key.decimation.vehicle.lights", Keyboard.KEY_J, "key.decimation.category"), Type.VEHICLE_LIGHTS);

        // An instance is subscribed because clientTick is an instance method; the handler itself
        // holds no instance state.
        FMLCommonHandler.instance().bus().register(new Handler_ClientKeys());
    }

    /**
     * Registers the binding and records its type together, so every registered binding is also
     * driven by the tick loop.
     */
    private static void reg(KeyBinding kb, Type type) {
        ClientRegistry.registerKeyBinding(kb);
        typeMap.put(kb, type);
    }

    @SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent event)
    {
        // Restricting to END keeps the work to one pass per tick rather than two.
        if(event.phase == TickEvent.Phase.END)
        {
            // Without a player in field_71439_g there is no DeciPlayerData to read, so the whole
            // tick is skipped.
            if(Minecraft.func_71410_x().field_71439_g == null)
            {
                return;
            }
            DeciPlayerData data = DeciPlayerData.get(Minecraft.func_71410_x().field_71439_g);
            // Copied before any key is handled, so the previous and current stance differ only in
            // a tick where crouch or prone changed it.
            data.setPrevStance(data.getStance());
            typeMap.forEach((keyBinding, type) -> {
                if(keyBinding.func_151468_f())
                {
                    if(type == CANCEL_GUI)
                    {
                        Variables_Client.ingameGUI = !Variables_Client.ingameGUI;
                    }

                    // The flag keeps reload from being re-attempted until some binding's check
                    // fails and clears it.
                    if(type == RELOAD && ! hasCheckedOnce)
                    {
                        hasCheckedOnce = true;
                        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                        // Reload is only tried while not already reloading and with an ItemGun in
                        // slot 0.
                        if(! data.reloading() && player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
                        {
                            ItemStack stack = player.func_71124_b(0);
                            ItemGun gun = (ItemGun) stack.func_77973_b();
                            boolean found = false;
                            // Scans every inventory slot for an ItemAmmo listed in gun.ammo,
                            // stopping at the first one that allows a reload.
                            for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
                            {
                                ItemStack it = player.field_71071_by.func_70301_a(i);
                                if(it != null && it.func_77973_b() instanceof ItemAmmo)
                                {
                                    for(int x = 0; x < gun.ammo.length; x++)
                                    {
                                        if(gun.ammo[x] == it.func_77973_b())
                                        {
                                            // Loose bullets load one at a time; a closed bolt
                                            // allows one extra chambered round, so with max 30 a
                                            // count of 30 still reloads (30 < 31), while an open
                                            // bolt stops at 30.
                                            if(gun.ammo[x].type == AmmoType.bullet)
                                            {
                                                if(gun.getAmmoCount(stack) < (gun.getMaxAmmo(stack) + (gun.stats.openBolt ? 0 : 1)))
                                                {
                                                    found = true;
                                                    break;
                                                }
                                            } else if(gun.ammo[x].type == AmmoType.sclip)
                                            {
                                                // A clip only counts if all of it fits: max 30 with
                                                // 25 loaded and a 5-round clip passes (30 <= 30), 26
                                                // loaded does not.
                                                if(gun.getAmmoCount(stack) + gun.ammo[x].maxAmmo <= gun.getMaxAmmo(stack))
                                                {
                                                    found = true;
                                                    break;
                                                }
                                            } else
                                            {
                                                // Any other ammo type counts whenever that stack
                                                // still holds ammo, whatever the gun's current
                                                // count.
                                                if(((ItemAmmo) it.func_77973_b()).getAmmo(it) > 0)
                                                {
                                                    found = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Ends the slot scan as well, since the inner break only leaves
                                // the ammo loop.
                                if(found)
                                {
                                    break;
                                }
                            }
                            // Without a first-person renderer neither the server request nor the
                            // animation happens, even when ammo was found.
                            if(found && RenderGun.fpRG != null)
                            {
                                Decimation.mainNetworkChannel.sendToServer(new Message_Gun_Reload(2));
                                // The animation path repeats the gun's resourceName, e.g. "X"
                                // loads deci:animations/X/XReload1.anib.
                                RenderGun.fpRG.anim = Animation.readAnim(new ResourceLocation("deci", "animations/" + gun.resourceName + "/" + gun.resourceName + "Reload1.anib"));
                                RenderGun.fpRG.anim.active = true;
                                RenderGun.fpRG.anim.reload = true;
                                if(data != null)
                                {
                                    // Starting a reload drops sighted state 1 back to 0.
                                    if(data.getSighted() == 1)
                                        data.setSighted(0);
                                }
                            }
                        }
                    }

                    if(type == VIEW_PROFILE) {
                        // Acts only when the current hit target holds an entity and that entity is
                        // a player.
                        if(Minecraft.func_71410_x().field_71476_x != null && Minecraft.func_71410_x().field_71476_x.field_72308_g != null)
                        {
                            if(Minecraft.func_71410_x().field_71476_x.field_72308_g instanceof EntityPlayer) {
                                EntityPlayer thePlayer = (EntityPlayer) Minecraft.func_71410_x().field_71476_x.field_72308_g;
                                Request_FromClient_ViewProfile newRequest = new Request_FromClient_ViewProfile();
                                newRequest.setPlayerUUID(thePlayer.func_146103_bH().getId().toString());
                                // This request goes over NetworkConnectionClient rather than the
                                // mod's main network channel.
                                NetworkConnectionClient.client.sendTCP(newRequest);
                                System.out.println("Sent request for " + thePlayer.func_146103_bH().getId().toString());
                            }
                        }
                    }

                    if(type == FIREMODE)
                    {
                        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                        if(player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun)
                        {
                            ItemGun gun = (ItemGun) player.func_71124_b(0).func_77973_b();
                            int mode = gun.getMode(player.func_71124_b(0));
                            // Cycles the mode stored on the stack: with three fire modes it goes
                            // 0, 1, 2, then back to 0.
                            player.func_71124_b(0).field_77990_d.func_74768_a("mode", mode < gun.stats.fireModes.length - 1 ? mode + 1 : 0);
                            player.func_85030_a("deci:fireMode", 1.0f, 1.0f);
                        }
                    }

                    if(type == SHOW_STATS)
                    {
                        Variables_Client.ingameStats = !Variables_Client.ingameStats;
                    }

                    // Reads as (neither prone nor crouch) or hasCheckedOnce, so other types are
                    // only sent, while prone/crouch also switch stance locally when the flag is
                    // clear.
                    if(type != PRONE && type != CROUCH || hasCheckedOnce)
                    {
                        Decimation.mainNetworkChannel.sendToServer(new Message_KeyboardInput(type));
                    } else
                    {
                        hasCheckedOnce = true;
                        Decimation.mainNetworkChannel.sendToServer(new Message_KeyboardInput(type));
                        if(type == PRONE) //sync our actions automatically along with server check
                            data.setStance(data.getStance() == 2 ? 0 : 2);
                        if(type == CROUCH)
                            data.setStance(data.getStance() == 1 ? 0 : 1);
                    }
                } else if(! keyBinding.func_151468_f())
                {
                    // Any binding that does not pass the check clears the shared flag.
                    hasCheckedOnce = false;
                }
            });
        }
    }
}
