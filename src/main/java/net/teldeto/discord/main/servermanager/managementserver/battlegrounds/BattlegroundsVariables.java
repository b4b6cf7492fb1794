package net.teldeto.discord.main.servermanager.managementserver.battlegrounds;

import java.util.ArrayList;
import java.util.List;

import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectBattlegroundsServer;

/**
 * The battlegrounds servers that have registered with the management server.
 */
public class BattlegroundsVariables {

    public static List<ObjectBattlegroundsServer> serverObjects = new ArrayList<ObjectBattlegroundsServer>();

}
