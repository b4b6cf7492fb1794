/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper (see README, "Stand-ins"): only the members the project calls.
 * Each send encodes the message with toBytes into a ByteBuf and hands a fresh instance, filled by fromBytes, to the receiving side's handler in the same JVM. A message to the client side is delivered only while a client is present (FMLCommonHandler.isClientPresent()), otherwise dropped.
 */
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Constructor;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Registers message classes and handlers per side by discriminator and delivers each sent message
 * synchronously in the calling thread, through encode, decode and that side's handler, with any
 * reply sent back the same way; FML instead sends the bytes over the connection and runs handlers
 * on a network thread.
 */
public class SimpleNetworkWrapper
{
    private final String channelName;
    private final Map<Integer, Class<? extends IMessage>> typesById = new HashMap<Integer, Class<? extends IMessage>>();
    private final Map<Class<? extends IMessage>, Integer> idsByType = new HashMap<Class<? extends IMessage>, Integer>();
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>> handlers =
            new EnumMap<Side, Map<Class<?>, IMessageHandler<IMessage, IMessage>>>(Side.class);

    public SimpleNetworkWrapper(String channelName)
    {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
        handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>());
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
    {
        registerMessage(instantiate(messageHandler), requestMessageType, discriminator, side);
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
    {
        Class<? extends IMessage> known = typesById.get(discriminator);
        if (known != null && known != requestMessageType)
        {
            throw new IllegalArgumentException("discriminator " + discriminator + " is already used by " + known.getName());
        }
        typesById.put(discriminator, requestMessageType);
        idsByType.put(requestMessageType, discriminator);
        handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) messageHandler);
    }

    /** Client to server: handled on the server as sent by the server player who has the client player's name. */
    public void sendToServer(IMessage message)
    {
        ByteBuf wire = encode(message);
        EntityPlayer clientPlayer = FMLCommonHandler.instance().getSidedDelegate().getClientPlayerEntity();
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (clientPlayer == null || server == null)
        {
            return;
        }
        EntityPlayerMP sender = server.func_71203_ab().func_152612_a(clientPlayer.func_70005_c_());
        if (sender != null)
        {
            deliverToServer(wire, sender);
        }
    }

    /** Handles the message on the server as if the given player's client had sent it (for the host and tests). */
    public void sendToServerFrom(IMessage message, EntityPlayerMP sender)
    {
        deliverToServer(encode(message), sender);
    }

    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        ByteBuf wire = encode(message);
        EntityPlayer clientPlayer = FMLCommonHandler.instance().getSidedDelegate().getClientPlayerEntity();
        // Only the one local client can receive: the message is handled when no client player
        // exists or its name matches the target's, and is dropped otherwise.
        if (clientPlayer == null || clientPlayer.func_70005_c_().equals(player.func_70005_c_()))
        {
            deliverToClient(wire);
        }
    }

    public void sendToAll(IMessage message)
    {
        deliverToClient(encode(message));
    }

    private ByteBuf encode(IMessage message)
    {
        Integer id = idsByType.get(message.getClass());
        if (id == null)
        {
            throw new IllegalArgumentException("message type " + message.getClass().getName() + " is not registered on channel " + channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        return buf;
    }

    private IMessage decode(ByteBuf wire)
    {
        ByteBuf buf = wire.duplicate();
        IMessage message = instantiate(typesById.get((int) buf.readUnsignedByte()));
        message.fromBytes(buf);
        return message;
    }

    private IMessageHandler<IMessage, IMessage> handlerFor(ByteBuf wire, Side side)
    {
        return handlers.get(side).get(typesById.get((int) wire.getUnsignedByte(wire.readerIndex())));
    }

    private void deliverToServer(ByteBuf wire, EntityPlayerMP sender)
    {
        IMessageHandler<IMessage, IMessage> handler = handlerFor(wire, Side.SERVER);
        if (handler == null)
        {
            return;
        }
        Side previous = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        IMessage reply;
        try
        {
            reply = handler.onMessage(decode(wire), new MessageContext(sender.field_71135_a, Side.SERVER));
        }
        finally
        {
            FMLCommonHandler.instance().setEffectiveSide(previous);
        }
        if (reply != null)
        {
            sendTo(reply, sender);
        }
    }

    private void deliverToClient(ByteBuf wire)
    {
        IMessageHandler<IMessage, IMessage> handler = handlerFor(wire, Side.CLIENT);
        if (handler == null || !FMLCommonHandler.instance().isClientPresent())
        {
            return;
        }
        Side previous = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        IMessage reply;
        try
        {
            // The client-side context carries a null net handler, unlike FML, whose context holds
            // the client's connection handler.
            reply = handler.onMessage(decode(wire), new MessageContext(null, Side.CLIENT));
        }
        finally
        {
            FMLCommonHandler.instance().setEffectiveSide(previous);
        }
        if (reply != null)
        {
            sendToServer(reply);
        }
    }

    private static <T> T instantiate(Class<? extends T> type)
    {
        try
        {
            Constructor<? extends T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException("cannot create " + type.getName(), e);
        }
    }
}
