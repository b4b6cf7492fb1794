package net.belbemex.mod.server;

import net.belbemex.mod.common.Proxy_Common;

/**
 * The dedicated server's proxy: the shared defaults of Proxy_Common are all it needs (configs and
 * spawn rules at init, player data applied to the player the message names).
 */
public class Proxy_Server implements Proxy_Common {
}
