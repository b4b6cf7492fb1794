/*
 * Host example for the Minecraft/Forge stand-in (see README, "Stand-ins"): the part Forge and the dedicated server play
 * when a mod starts, and no more. It is the host's code, not a mod's.
 *
 *   java -cp <stand-in, mod and libraries> host.HostExample <@Mod class> <player> [<player>...]
 *
 * Loads the @Mod class, fills its @Mod.Instance and @SidedProxy (server side) fields, fires pre-init, init and
 * post-init, creates the server with its overworld, fires server about-to-start, starting and started, logs in one
 * player per name (the first one an operator) and runs server ticks, 20 a second. Each line on standard input is
 * "<name>: <text>", what that player types in chat (a text starting with / runs as a command); a line without a
 * known name is the first player's. Chat sent to a player is printed by the stand-in as "<name>: <text>". At the end
 * of the input it runs one more second of ticks (or stops sooner when the server shuts itself down), fires server
 * stopping, logs everybody out and exits.
 *
 * Tests start the mod the same way through start(...), type lines as a player with type(...), and stop it.
 */
package host;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerAboutToStartEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppedEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class HostExample
{
    private static final String END = new String("end of input");

    public final Object mod;
    public final MinecraftServer server;
    public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();

    /**
     * Loads the @Mod class, fills its @Mod.Instance and @SidedProxy fields (the client side's proxy when a client
     * is present in this JVM), fires pre-init, init and post-init, creates the server with its overworld, fires
     * server about-to-start, starting and started, and logs in one player per name, the first one an operator.
     */
    public static HostExample start(String modClassName, String... names) throws Exception
    {
        Class<?> modClass = Class.forName(modClassName);
        Object modObject = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields())
        {
            Object target = Modifier.isStatic(field.getModifiers()) ? null : modObject;
            field.setAccessible(true);
            if (field.isAnnotationPresent(Mod.Instance.class))
            {
                field.set(target, modObject);
            }
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null)
            {
                boolean client = FMLCommonHandler.instance().getSide().isClient();
                field.set(target, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        return new HostExample(modObject, names);
    }

    private HostExample(Object modObject, String[] names) throws Exception
    {
        this.mod = modObject;
        fire(new FMLPreInitializationEvent(new File("config")));
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());

        server = new MinecraftServer();
        fire(new FMLServerAboutToStartEvent(server));
        fire(new FMLServerStartingEvent(server));
        fire(new FMLServerStartedEvent());

        for (int i = 0; i < names.length; i++)
        {
            EntityPlayerMP player = server.func_71203_ab().logIn(names[i]);
            if (i == 0)
            {
                server.func_71203_ab().addOp(player.func_146103_bH());
            }
            players.add(player);
            System.out.println("[host] " + names[i] + " logged in" + (i == 0 ? " (operator)" : ""));
        }
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length < 2)
        {
            System.err.println("usage: HostExample <@Mod class> <player> [<player>...]");
            System.exit(2);
        }
        HostExample host = start(args[0], Arrays.copyOfRange(args, 1, args.length));

        final BlockingQueue<String> input = new LinkedBlockingQueue<String>();
        Thread reader = new Thread("stdin")
        {
            @Override
            public void run()
            {
                try
                {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
                    String line;
                    while ((line = in.readLine()) != null)
                    {
                        input.add(line);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                input.add(END);
            }
        };
        reader.setDaemon(true);
        reader.start();

        int ticksLeft = -1;
        // The server may also shut itself down (initiateShutdown).
        while (ticksLeft != 0 && host.server.func_71278_l())
        {
            long start = System.nanoTime();
            host.server.tick();
            String line;
            while ((line = input.poll()) != null)
            {
                if (line == END)
                {
                    ticksLeft = 20;
                }
                else if (!line.trim().isEmpty())
                {
                    host.type(line);
                }
            }
            if (ticksLeft > 0)
            {
                ticksLeft--;
            }
            long rest = TimeUnit.MILLISECONDS.toNanos(50) - (System.nanoTime() - start);
            if (rest > 0)
            {
                TimeUnit.NANOSECONDS.sleep(rest);
            }
        }

        host.stop();
        System.exit(0);
    }

    /** "<name>: <text>" is typed by that player; any other line by the first player. */
    public void type(String line)
    {
        EntityPlayerMP player = players.get(0);
        int colon = line.indexOf(": ");
        if (colon > 0)
        {
            for (EntityPlayerMP p : players)
            {
                if (p.func_70005_c_().equals(line.substring(0, colon)) && p.field_71135_a != null)
                {
                    player = p;
                    line = line.substring(colon + 2);
                    break;
                }
            }
        }
        if (player.field_71135_a == null)
        {
            System.out.println("[host] " + player.func_70005_c_() + " is not logged in");
            return;
        }
        player.field_71135_a.handleChat(line);
    }

    /** Fires server stopping, logs everybody out and fires server stopped. */
    public void stop() throws Exception
    {
        fire(new FMLServerStoppingEvent());
        server.stopServer();
        fire(new FMLServerStoppedEvent());
    }

    /** Hands the event to each @Mod.EventHandler method of the mod that takes it. */
    private void fire(FMLEvent event) throws Exception
    {
        for (Method method : mod.getClass().getDeclaredMethods())
        {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isInstance(event))
            {
                method.setAccessible(true);
                method.invoke(mod, event);
            }
        }
    }
}
