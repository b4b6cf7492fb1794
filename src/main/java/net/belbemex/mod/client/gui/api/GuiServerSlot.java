package net.belbemex.mod.client.gui.api;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.GuiConnecting;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

/**
 * A server in a server list. It checks that the server answers (a connection to its port, timed),
 * shows the time or that it can't be reached, and joins it with its Join button. A server that
 * can't be reached counts as disabled. Results are kept per address, so a list built again asks
 * again only when it is refreshed.
 */
public class GuiServerSlot extends GuiScrollerSlot
{
    private static final ResourceLocation UNREACHABLE_ICON = new ResourceLocation("deci", "textures/gui/menu/unreachable.png");
    private static final int JOIN_BUTTON = 0;
    private static final int TIMEOUT = 3000;
    /** Ping in milliseconds per "ip:port"; -1 when the server could not be reached. */
    static final Map<String, Long> pings = new ConcurrentHashMap<String, Long>();

    private final double scale;
    private final String title;
    private final Server server;
    private GuiButton joinButton;

    public GuiServerSlot(double scale, String title, Server server, boolean doRefresh)
    {
        this.scale = scale;
        this.title = title;
        this.server = server;
        if (doRefresh)
        {
            pings.remove(key());
        }
        if (!pings.containsKey(key()))
        {
            Decimation.executor.execute(() -> pings.put(key(), ping(server.getIp(), server.getPort())));
        }
    }

    private String key()
    {
        return server.getIp() + ":" + server.getPort();
    }

    static long ping(String ip, int port)
    {
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket())
        {
            socket.connect(new InetSocketAddress(ip, port), TIMEOUT);
            return System.currentTimeMillis() - start;
        }
        catch (IOException | IllegalArgumentException e)
        {
            return -1;
        }
    }

    /** The ping in milliseconds, -1 when unreachable, or null while the check runs. */
    public Long getPing()
    {
        return pings.get(key());
    }

    @Override
    public boolean isDisabled()
    {
        Long ping = getPing();
        return ping != null && ping < 0;
    }

    @Override
    protected void init()
    {
        super.init();
        joinButton = addButton(new GuiCustomButton(JOIN_BUTTON, posX + width() - 44, posY + (height() - 16) / 2, 40, 16, "Join", "0x339933"));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.field_146127_k == JOIN_BUTTON && !isDisabled())
        {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_147108_a(new GuiConnecting(scroller.screen, mc, server.getIp(), server.getPort()));
        }
    }

    @Override
    public void doRender(int mouseX, int mouseY)
    {
        joinButton.field_146124_l = !isDisabled();
        super.doRender(mouseX, mouseY);
        Long ping = getPing();
        String status = ping == null ? EnumChatFormatting.GRAY + "Pinging..."
                : ping < 0 ? EnumChatFormatting.RED + "Can't reach server" : EnumChatFormatting.GREEN + "" + ping + "ms";
        GuiUtils.drawTextScaled(title, posX + 4, posY + 3, scale * 2, 1);
        GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + server.getName() + " - " + server.getMotd(), posX + 4, posY + 13, scale * 1.5, 0);
        GuiUtils.drawTextScaled(status, posX + 4, posY + 21, scale * 1.5, 0);
        if (isDisabled())
        {
            GuiUtils.drawImageTransparent(posX + width() - 62, posY + 7, UNREACHABLE_ICON, 16, 16);
        }
    }

    @Override
    protected int height()
    {
        return 30;
    }
}
