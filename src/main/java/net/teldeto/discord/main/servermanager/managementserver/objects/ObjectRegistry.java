/*
 * Registers, with a given Kryo instance, each class these messages are built from: basic JDK and
 * Gson types, the request and response message classes, the data objects and their enums. Kryo
 * numbers classes in the order they are registered and writes that number in place of the class
 * name. A peer can therefore read these objects only if its Kryo registered the same classes in
 * the same order. The method keeps no state and only calls register, so it has to run on a Kryo
 * before that Kryo serializes or deserializes any of these types.
 */
package net.teldeto.discord.main.servermanager.managementserver.objects;

import com.esotericsoftware.kryo.Kryo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.teldeto.discord.main.servermanager.managementserver.enums.EnumBattlegroundsGamemode;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumBattlegroundsRank;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumCapeDesign;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumDiscordRank;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumEmblemDesign;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumNotificationType;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsLoss;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsServer;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsWin;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsXP;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddDeath;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddKill;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddServer;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddZombieKill;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Battlegrounds_FindMatch;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_CrashReport;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_DiscordAuthCode;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_PlayerCount;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_PlayerProfile;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_ServerList;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Add;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Check;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Remove;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_ViewProfile;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Battlegrounds_JoinMatch;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_DiscordAuthCode;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_GlobalStats;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Notification;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_PlayerCount;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_PlayerProfile;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_ServerList;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Supporter_ReturnCheck;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_ViewProfile;

public class ObjectRegistry {

    /**
     * Call this once on every Kryo that exchanges these objects. Any extra, missing or reordered
     * class shifts the ID of every class registered after it.
     */
    public static void registerObjects(Kryo givenKryo) {
        // Basic types come first. Primitive and boxed boolean are registered separately, and
        // ArrayList is needed for list fields such as unlockedEmblems in ObjectPlayerProfile.
        givenKryo.register(String.class);
        givenKryo.register(int.class);
        givenKryo.register(long.class);
        givenKryo.register(ArrayList.class);
        givenKryo.register(UUID.class);
        givenKryo.register(Iterator.class);
        // The Gson and java.util interface types get IDs here as well, so they count toward the
        // numbering of every class after them.
        givenKryo.register(JsonDeserializationContext.class);
        givenKryo.register(Map.Entry.class);
        givenKryo.register(Map.class);
        givenKryo.register(JsonElement.class);
        // Date backs the timestamp fields of ObjectPlayerProfile, such as lastMessage and
        // dateCreated.
        givenKryo.register(Date.class);
        givenKryo.register(boolean.class);
        givenKryo.register(Boolean.class);
        // Kryo's default serializer reads and writes fields through reflection, so message classes
        // register the same way whether their fields are public or private.
        givenKryo.register(Request_FromClient_PlayerProfile.class);
        givenKryo.register(Request_FromClient_AddServer.class);
        givenKryo.register(Request_FromClient_ServerList.class);
        givenKryo.register(Request_FromClient_PlayerCount.class);
        givenKryo.register(Request_FromClient_DiscordAuthCode.class);
        givenKryo.register(Request_FromClient_AddDeath.class);
        givenKryo.register(Request_FromClient_AddZombieKill.class);
        givenKryo.register(Request_FromClient_AddKill.class);
        givenKryo.register(Request_FromClient_CrashReport.class);
        givenKryo.register(Request_FromClient_Supporter_Check.class);
        givenKryo.register(Request_FromClient_Supporter_Add.class);
        givenKryo.register(Request_FromClient_Supporter_Remove.class);
        // The list is not strictly grouped by direction: more requests follow after this block of
        // responses. Each class's position, not its grouping, sets its ID.
        givenKryo.register(Response_FromServer_PlayerProfile.class);
        givenKryo.register(Response_FromServer_PlayerCount.class);
        givenKryo.register(Response_FromServer_GlobalStats.class);
        givenKryo.register(Response_FromServer_ServerList.class);
        givenKryo.register(Response_FromServer_DiscordAuthCode.class);
        givenKryo.register(Response_FromServer_Supporter_ReturnCheck.class);
        givenKryo.register(Response_FromServer_Notification.class);
        givenKryo.register(Response_FromServer_ViewProfile.class);
        // The battlegrounds messages sit after all the earlier messages. A class inserted anywhere
        // above them would renumber them and every later class.
        givenKryo.register(Request_FromClient_Battlegrounds_FindMatch.class);
        givenKryo.register(Request_FromClient_AddBattlegroundsServer.class);
        givenKryo.register(Response_FromServer_Battlegrounds_JoinMatch.class);
        givenKryo.register(Request_FromClient_AddBattlegroundsXP.class);
        givenKryo.register(Request_FromClient_AddBattlegroundsWin.class);
        givenKryo.register(Request_FromClient_AddBattlegroundsLoss.class);
        givenKryo.register(Request_FromClient_ViewProfile.class);
        // Data objects nested in messages, for example the ObjectBattlegroundsServer field of
        // Request_FromClient_AddBattlegroundsServer, get their own IDs after the message classes.
        givenKryo.register(ObjectServer.class);
        givenKryo.register(ObjectBattlegroundsServer.class);
        givenKryo.register(ObjectGlobalStats.class);
        givenKryo.register(ObjectPlayerProfile.class);
        givenKryo.register(ObjectDiscordProfile.class);
        // Enum types used as field types, such as EnumCapeDesign in the supporter response and in
        // ObjectPlayerProfile, are registered here so they get IDs like the rest.
        givenKryo.register(EnumDiscordRank.class);
        givenKryo.register(EnumCapeDesign.class);
        givenKryo.register(EnumBattlegroundsGamemode.class);
        givenKryo.register(EnumNotificationType.class);
        givenKryo.register(EnumBattlegroundsRank.class);
        // This is the last registration, so a class appended after it takes the next ID without
        // changing any existing one.
        givenKryo.register(EnumEmblemDesign.class);
    }
}
