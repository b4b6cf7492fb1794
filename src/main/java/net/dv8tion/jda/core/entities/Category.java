package net.dv8tion.jda.core.entities;

import java.util.List;

import net.dv8tion.jda.core.requests.restaction.ChannelAction;

/**
 * Represents a Category in a {@link net.dv8tion.jda.core.entities.Guild Guild}.
 *
 * <p>Categories are a sort of channel which parents other channels in a guild
 */
public interface Category extends Channel, Comparable<Category>
{
    /**
     * The channels that have this Category as their parent
     *
     * @return the list of channels with this category as parent
     */
    List<Channel> getChannels();

    /**
     * The voice channels that this Category contains.
     *
     * @return the list of voice channels with this category as parent
     */
    List<VoiceChannel> getVoiceChannels();

    /**
     * The text channels that this Category contains.
     *
     * @return the list of text channels with this category as parent
     */
    List<TextChannel> getTextChannels();

    /**
     * Create a new text channel with
     * the provided name under this category
     *
     * @param name
     *        The name of the new channel
     *
     * @return ChannelAction - Type: {@link net.dv8tion.jda.core.entities.TextChannel TextChannel}
     */
    ChannelAction createTextChannel(String name);

    /**
     * Create a new voice channel with
     * the provided name under this category
     *
     * @param name
     *        The name of the new channel
     *
     * @return ChannelAction - Type: {@link net.dv8tion.jda.core.entities.VoiceChannel VoiceChannel}
     */
    ChannelAction createVoiceChannel(String name);
}
