/*
 * Keeps the saved trader spots in a JSON file in the working directory and turns them into trader
 * entities. Each change reads the whole list, edits it in memory and rewrites the whole file. A
 * refresh then despawns every trader entity and spawns one per saved entry, so only the file's
 * entries are standing after a refresh. Gson writes the enum by constant name, so entries read as
 * GUNS_HEAVY rather than the command word heavyguns.
 */
package net.belbemex.mod.server.traders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import net.belbemex.mod.common.entity.living.traders.EntityTrader_Ammunition;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Armor;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Backpack;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Banker;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_BlackMarket;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_CarDealer;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Convenience;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_DrugDealer;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Food;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Fortification;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Guns;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_HeavyGuns;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Medical;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Skins;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Holds no state: every call rereads decimation_traders.json, so edits made by addNewTrader or
 * removeTrader show up on the next read.
 */
public class TraderManager {
	
	/**
	 * Creates an empty file on first use; Gson reads an empty document as null, which is replaced
	 * by a list with no traders rather than returned.
	 */
	public static ObjectTraderList getTraderList() throws IOException{
    	
        // A relative path resolves against the server process's working directory.
        File traderFile = new File("decimation_traders.json");
        
        if (!traderFile.exists()) {
            
        	traderFile.createNewFile();
            
        }
        
        if(traderFile.exists()){
            
        	BufferedReader br = new BufferedReader(new FileReader(traderFile));
            
        	ObjectTraderList theTraderList;
        	
        	try {
        		theTraderList = new Gson().fromJson(br, ObjectTraderList.class);
        	} finally {
        		// Closed in finally so that a parse error does not leave the file open.
        		br.close();
        	}
        	
        	  if (theTraderList == null) {
        		  
	                  theTraderList = new ObjectTraderList();
	                  
	                  theTraderList.traderList = new ArrayList<ObjectTrader>();
	                  
	              }
        	    
        	      return theTraderList;
              
        }
        
        // Reached only if the file still does not exist after the create attempt.
        return null;
        
    }
	
	/**
	 * Appends without looking for an entry on the same block, so creating twice there saves two
	 * entries and spawns two traders; removeTrader later drops both at once.
	 */
	public static void addNewTrader(int givenX, int givenY, int givenZ, EnumTraderType givenType) throws IOException{
		
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		
		ObjectTraderList traderList = getTraderList();
		
		ObjectTrader newTrader = new ObjectTrader();
		
		// Centres the trader on its block: block 10 gives 10.5 and block -4 gives -3.5; Y is
		// stored unchanged.
		newTrader.traderPosX = givenX + 0.5D;
		
		newTrader.traderPosY = givenY;
		
		newTrader.traderPosZ = givenZ + 0.5D;
		
		newTrader.traderType = givenType;
		
		traderList.traderList.add(newTrader);
		
		File traderFile = new File("decimation_traders.json");
        
        // FileWriter truncates the file, so the whole list, old entries included, is written back
        // each time.
        Writer writer = new FileWriter(traderFile);
        
        writer.write(gson.toJson(traderList));
		
        writer.close();
		
	}
	
	/**
	 * Builds one entity per entry in file order. An entry whose type name Gson could not match to
	 * a constant reads back with a null type and spawns as a Food trader.
	 */
	public static void spawnTraders(MinecraftServer givenServer)
			throws IOException {
		
		ObjectTraderList traderList = getTraderList();
		
		ArrayList<ObjectTrader> tradersList = traderList.traderList;
		
		for (int i = 0; i < tradersList.size(); ++i) {
			
			double traderPosX = tradersList.get(i).traderPosX;
			
			double traderPosY = tradersList.get(i).traderPosY;
			
			double traderPosZ = tradersList.get(i).traderPosZ;
			
			EntityLiving trader;
			
			if (tradersList.get(i) != null && tradersList.get(i).traderType != null) {
				
				switch (tradersList.get(i).traderType) {
				
					case GUNS: {
						
						trader = new EntityTrader_Guns(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
					
					case GUNS_HEAVY: {
						
						trader = new EntityTrader_HeavyGuns(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
					
					case AMMUNITION: {
						
						trader = new EntityTrader_Ammunition(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
					
				    case MEDICAL: {
						
				    	trader = new EntityTrader_Medical(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				    
				    case ARMOR: {
						
				    	trader = new EntityTrader_Armor(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				    
				    case FOOD: {
						
				    	trader = new EntityTrader_Food(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				    
				    case BACKPACKS: {
						
				    	trader = new EntityTrader_Backpack(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				    
				    case SKINS: {
						
				    	trader = new EntityTrader_Skins(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				    
				    case CONVENIENCE: {
						
				    	trader = new EntityTrader_Convenience(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				    
				    case BANKER: {
						
				    	trader = new EntityTrader_Banker(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				    
				    case FORTIFICATION: {
						
				    	trader = new EntityTrader_Fortification(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				    
				    case DRUGDEALER: {
						
				    	trader = new EntityTrader_DrugDealer(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				    
				    case CARDEALER: {
						
				    	trader = new EntityTrader_CarDealer(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				    
				    case BLACKMARKET: {
						
				    	trader = new EntityTrader_BlackMarket(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
						
						break;
						
					}
				
				    default: {
				    	
				    	System.out.println("Issues spawning Trader with given trader type!");
				    	
				    	trader = new EntityTrader_Food(
								givenServer.func_130014_f_(), traderPosX,
								traderPosY, traderPosZ);
				    	
				    	break;
				    	
				    }
			
				}
				
			} else {
				
				System.out.println("Issues spawning Trader with given trader type!");
		    	
				trader = new EntityTrader_Food(
						givenServer.func_130014_f_(), traderPosX,
						traderPosY, traderPosZ);
		    	
		    }
			
			// The constructors leave the entity at the origin, so it is moved (with its bounding
			// box) to exactly the stored coordinates.
			trader.func_70107_b(traderPosX, traderPosY, traderPosZ);
			
			// All traders are added through givenServer.func_130014_f_(), never through the
			// commanding player's field_70170_p.
			givenServer.func_130014_f_().func_72838_d(trader);
			
		}

	}

	/**
	 * Walks the entity list held by givenServer.func_130014_f_() and calls func_70106_y on each
	 * entity of the 14 trader classes; players and other living entities are left alone.
	 */
	public static void despawnTraders(MinecraftServer givenServer) {

		for (int j = 0; j < givenServer.func_130014_f_().field_72996_f.size(); ++j) {
			
			Entity entity = (Entity) givenServer.func_130014_f_().field_72996_f
					.get(j);
			
			if (entity instanceof EntityLiving) {
				
				EntityLiving livingEntity = (EntityLiving) entity;
				
				if ((livingEntity instanceof EntityTrader_Food)
						|| (livingEntity instanceof EntityTrader_Armor)
						|| (livingEntity instanceof EntityTrader_Ammunition)
						|| (livingEntity instanceof EntityTrader_Guns)
						|| (livingEntity instanceof EntityTrader_Medical)
						|| (livingEntity instanceof EntityTrader_HeavyGuns)
						|| (livingEntity instanceof EntityTrader_Backpack)
						|| (livingEntity instanceof EntityTrader_Convenience)
						|| (livingEntity instanceof EntityTrader_Banker)
						|| (livingEntity instanceof EntityTrader_Fortification)
						|| (livingEntity instanceof EntityTrader_Skins)
						|| (livingEntity instanceof EntityTrader_BlackMarket)
						|| (livingEntity instanceof EntityTrader_DrugDealer)
						|| (livingEntity instanceof EntityTrader_CarDealer)) {
					
					livingEntity.func_70106_y(); // despawn
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * Despawning must come first: spawning first would put the new traders into the list that
	 * despawnTraders then sweeps.
	 */
	public static void refreshTraders(MinecraftServer givenServer) throws IOException {
		
		despawnTraders(givenServer);
		
		spawnTraders(givenServer);
		
	}
	
	/**
	 * Keeps every entry except those whose stored X, Y and Z equal the given values exactly, so
	 * all duplicates on that spot go at once, each with its own sound and message. The file is
	 * rewritten even when nothing matched, and the world is then refreshed.
	 */
	public static void removeTrader(double givenX, double givenY, double givenZ, MinecraftServer givenServer, EntityPlayer thePlayer) throws IOException{
		
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		
		ObjectTraderList traderList = getTraderList();
		
		ObjectTraderList newTraderList = new ObjectTraderList();
		
		ArrayList<ObjectTrader> tradersList = traderList.traderList;
		
		newTraderList.traderList = new ArrayList<ObjectTrader>();
		
		for (int i = 0; i < tradersList.size(); ++i) {
			
			// The exact double comparison holds because spawnTraders placed the entity at the
			// stored values, e.g. 10.5/64.0/20.5, with no arithmetic in between.
			if (tradersList.get(i).traderPosX == givenX && tradersList.get(i).traderPosY == givenY && tradersList.get(i).traderPosZ == givenZ){
				
				thePlayer.field_70170_p.func_72908_a(thePlayer.field_70165_t, thePlayer.field_70163_u, thePlayer.field_70161_v, "random.pop", 1.0F, 0.0F);
				
				// An entry with a null (unknown) type was spawned as a Food trader, and is named so.
				thePlayer.func_146105_b(new ChatComponentText("Removed " + EnumChatFormatting.RED + (tradersList.get(i).traderType == null ? EnumTraderType.FOOD : tradersList.get(i).traderType) + EnumChatFormatting.WHITE + " trader!"));
				
				// ... this trader is not added
				
			} else {
				
				newTraderList.traderList.add(tradersList.get(i));
				
			}
			
		}
		
		File traderFile = new File("decimation_traders.json");
        
        Writer writer = new FileWriter(traderFile);
        
        writer.write(gson.toJson(newTraderList));
		
        writer.close();
        
        // Respawns from the new file, so the removed trader's entity goes and the rest come back;
        // the remove command in TraderCommands refreshes once more afterwards.
        TraderManager.refreshTraders(givenServer);
		
	}

}
