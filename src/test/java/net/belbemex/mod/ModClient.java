package net.belbemex.mod;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import host.HostExample;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.Session;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * The mod started with the game client of the first name in the same JVM: the client exists before the
 * mod starts (so the client proxy is used). When the server spawns that player at login, the client
 * loads its world and player, and its player takes the server player's id; every other player the
 * server spawns appears in the client's world under his server id, as a real client sees him. The
 * sounds the client plays are kept in sounds.
 */
public class ModClient {

    public final HostExample host;
    public final Minecraft mc;
    /** Names of the sounds the client played ("deci:mob.human.hurt"), in order; a stopped one is taken out. */
    public final List<String> sounds;

    private ModClient(HostExample givenHost, Minecraft givenMc, List<String> givenSounds) {
        this.host = givenHost;
        this.mc = givenMc;
        this.sounds = givenSounds;
    }

    //The client's player on the server
    public EntityPlayerMP player() {
        return host.server.func_71203_ab().func_152612_a(mc.field_71439_g.func_70005_c_());
    }

    //Starts the client of the first name, then the mod with all names logged in (the first an operator)
    public static ModClient start(String... givenNames) throws Exception {
        Minecraft mc = new Minecraft(session(givenNames[0]));
        List<String> sounds = new CopyOnWriteArrayList<String>();
        Field soundHandler = Minecraft.class.getDeclaredField("soundHandler");
        soundHandler.setAccessible(true);
        soundHandler.set(mc, new SoundHandler() {
            @Override
            public void func_147682_a(ISound givenSound) {
                sounds.add(name(givenSound));
            }

            @Override
            public void func_147683_b(ISound givenSound) {
                sounds.remove(name(givenSound));
            }
        });
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent(priority = EventPriority.HIGHEST)
            public void onJoin(EntityJoinWorldEvent event) {
                if (event.world.field_72995_K || !(event.entity instanceof EntityPlayer)) {
                    return;
                }
                if (event.entity.func_70005_c_().equals(givenNames[0])) {
                    mc.func_71403_a(new WorldClient());
                    mc.field_71439_g.func_145769_d(event.entity.func_145782_y());
                    for (Object other : event.world.field_73010_i) {
                        if (other != event.entity) {
                            show(mc, (EntityPlayer) other);
                        }
                    }
                } else if (mc.field_71441_e != null) {
                    show(mc, (EntityPlayer) event.entity);
                }
            }
        });
        return new ModClient(ModHost.start(givenNames), mc, sounds);
    }

    private static void show(Minecraft givenMc, EntityPlayer givenPlayer) {
        EntityPlayer seen = new EntityPlayerSP(givenMc.field_71441_e, session(givenPlayer.func_70005_c_()));
        seen.func_145769_d(givenPlayer.func_145782_y());
        givenMc.field_71441_e.func_72838_d(seen);
    }

    private static String name(ISound givenSound) {
        return givenSound instanceof PositionedSoundRecord ? ((PositionedSoundRecord) givenSound).sound.toString() : givenSound.toString();
    }

    private static Session session(String givenName) {
        return new Session(givenName, UUID.nameUUIDFromBytes(("OfflinePlayer:" + givenName).getBytes(StandardCharsets.UTF_8)).toString(), "", "");
    }
}
