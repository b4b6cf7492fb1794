/*
 * Handles the /trader command, whose first argument picks creating, removing, reloading, or
 * listing help or trader types. Each change to the saved traders goes through TraderManager, which
 * keeps the list in a JSON file. After create, remove and reload, the world's trader entities are
 * despawned and respawned from that file, so what stands in the world follows the saved list.
 * Replies go to the sending player as chat lines with colour codes spliced in. The static
 * refreshTraders lets the create and reload paths reach the running server without being handed
 * it.
 */
package net.belbemex.mod.server.traders;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.common.DeciPlayerData;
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
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no fields; the help and type pages are rebuilt from scratch on every run of the command.
 */
public class TraderCommands extends CommandBase{
	
	/**
	 * Fetches the running server through the static accessor, then despawns and respawns every
	 * trader from the saved file; an IOException from reading the file reaches the caller.
	 */
	public static void refreshTraders()
			throws IOException {
	    MinecraftServer server = MinecraftServer.func_71276_C();
		TraderManager.refreshTraders(server);
	}


	
	/**
	 * Returns "trader", the same word that every help line puts after the slash.
	 */
	@Override
	public String func_71517_b() {
		
		return "trader";
		
	}

	/**
	 * Used both as the usage text and as the message of the WrongUsageException thrown when no
	 * argument is given.
	 */
	@Override
	public String func_71518_a(ICommandSender sender) {
		
		return "Unknown Decimation command. Try " + EnumChatFormatting.GRAY + "/trader help" + EnumChatFormatting.RED + " for trader commands";
		
	}

	/**
	 * Dispatches on args[0] with exact, case-sensitive matches: "create",
	 * "remove"/"delete"/"erase", "reload", "help" and "types". A first argument matching none of
	 * these ends the call silently, and only an empty args array raises the usage error. The
	 * sender is turned into a player first because every reply, sound and position below is the
	 * player's.
	 */
	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {
		
		EntityPlayer player = func_71521_c(sender);
			
		@SuppressWarnings("unused")
	    DeciPlayerData pData = DeciPlayerData.get(player);
		
	    MinecraftServer server = MinecraftServer.func_71276_C();
		
	    // Page lists are built on every call; the types pages name each trader word in brackets, 8
	    // on the first page and 5 on the second.
	    ArrayList<String> page1Commands = new ArrayList<String>();		
	    
	    page1Commands.add(EnumChatFormatting.GRAY + "<--- Trader Commands: (Page 1/1) --->");
		
	    page1Commands.add(EnumChatFormatting.RED + "/trader create <traderType> " + EnumChatFormatting.GRAY + "- Spawn a new Trader");
	    page1Commands.add(EnumChatFormatting.RED + "/trader types " + EnumChatFormatting.GRAY + "- View list of Trader Types");
	    page1Commands.add(EnumChatFormatting.RED + "/trader remove " + EnumChatFormatting.GRAY + "- Remove nearby Trader");
	    
	    ArrayList<String> traderTypesPage1 = new ArrayList<String>();
	    
	    traderTypesPage1.add(EnumChatFormatting.GRAY + "<--- Trader Types: (Page 1/2) --->");
	    traderTypesPage1.add(EnumChatFormatting.RED + "Guns Dealer (guns)" + EnumChatFormatting.GRAY + "- Sells Basic Firearms");
	    traderTypesPage1.add(EnumChatFormatting.RED + "Heavy Dealer (heavyguns)" + EnumChatFormatting.GRAY + "- Sells Heavy Firearms/Weaponry");
	    traderTypesPage1.add(EnumChatFormatting.RED + "Ammunition Dealer (ammunition)" + EnumChatFormatting.GRAY + "- Sells Basic Ammunition");
	    traderTypesPage1.add(EnumChatFormatting.RED + "Medical Dealer (medical)" + EnumChatFormatting.GRAY + "- Sells Medical Equipment");
	    traderTypesPage1.add(EnumChatFormatting.RED + "Armor Dealer (armor)" + EnumChatFormatting.GRAY + "- Sells Combat Armor/Uniforms");
	    traderTypesPage1.add(EnumChatFormatting.RED + "Food Dealer (food)" + EnumChatFormatting.GRAY + "- Sells Basic Food/Meat");
	    traderTypesPage1.add(EnumChatFormatting.RED + "Backpack Dealer (backpacks)" + EnumChatFormatting.GRAY + "- Sells Backpacks/Storage");
	    traderTypesPage1.add(EnumChatFormatting.RED + "Banker Dealer (banker)" + EnumChatFormatting.GRAY + "- Stores Items for Players");
	    traderTypesPage1.add(EnumChatFormatting.GRAY + "Type /trader types 2 to view Page 2");
	    
	    ArrayList<String> traderTypesPage2 = new ArrayList<String>();
	    
	    traderTypesPage2.add(EnumChatFormatting.GRAY + "<--- Trader Types: (Page 2/2) --->");
	    traderTypesPage2.add(EnumChatFormatting.RED + "Convenience Dealer (convenience)" + EnumChatFormatting.GRAY + "- Sells Convenient Supplies");
	    traderTypesPage2.add(EnumChatFormatting.RED + "Fortification Dealer (fortification)" + EnumChatFormatting.GRAY + "- Sells Fortification/Defence");
	    traderTypesPage2.add(EnumChatFormatting.RED + "Black Market Dealer (blackmarket)" + EnumChatFormatting.GRAY + "- Sells Rare Weaponry/Items");
	    traderTypesPage2.add(EnumChatFormatting.RED + "Drug Dealer (drugdealer)" + EnumChatFormatting.GRAY + "- Buys illegal Drugs/Substances");
	    traderTypesPage2.add(EnumChatFormatting.RED + "Car Dealer (cardealer)" + EnumChatFormatting.GRAY + "- Sells Vehicles/Transport");
	    traderTypesPage2.add(EnumChatFormatting.GRAY + "Type /trader types 1 to view Page 1");
	    
	    if (args.length > 0 && args[0] != null) {
	    	
	    	String firstArgument = args[0];
	    	
	    	if (firstArgument.equals("create")) {
	    		
	    		// Without a second argument nothing is written, but the refresh after this if/else
	    		// still runs.
	    		if (args.length > 1 && args[1] != null) {
	    			
	    			// Any word is accepted, because EnumTraderType.fromString falls back to FOOD,
	    			// so "/trader create xyz" stores a Food trader.
	    			String traderType = args[1];
	    			
	    			try {
	    	
	    				if (EnumTraderType.fromString(traderType) == null) {
	    				
        					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Invalid Trader Type!"));
	    			
	    					throw new WrongUsageException(func_71518_a(sender), new Object[0]);
	    				
	    				}
	    				
	    				// The player's block is taken (X and Z rounded down, so x = -3.5 is block -4).
	    				// TraderManager then adds 0.5 on X and Z, so a player at x = 10.7 stores
	    				// 10.5.
	    				TraderManager.addNewTrader(MathHelper.func_76128_c(player.field_70165_t), (int)player.field_70163_u, MathHelper.func_76128_c(player.field_70161_v), EnumTraderType.fromString(traderType));
		    		
	    				// The coordinates shown in chat are the block's, not the stored values that
	    				// have 0.5 added.
	    				player.func_146105_b(new ChatComponentText("Added new " + EnumChatFormatting.RED + EnumTraderType.fromString(traderType) + EnumChatFormatting.WHITE + " trader at " + EnumChatFormatting.GRAY + MathHelper.func_76128_c(player.field_70165_t) + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GRAY + (int)player.field_70163_u + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GRAY + MathHelper.func_76128_c(player.field_70161_v)));    		
		    			 
	    				// The pop sound at the player's exact position, like the chat line above,
	    				// is skipped when addNewTrader throws, since the catch below jumps past
	    				// both.
	    				player.field_70170_p.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "random.pop", 1.0F, 0.0F);
		    		
	    				// Respawns from the file just written so the new trader appears straight
	    				// away.
	    				refreshTraders();
	    		
	    			} catch (IOException e) {
	    		   		
	    				// A failed read or write of the trader file is only printed to the
	    				// console; the player gets no chat message about it.
	    				e.printStackTrace();
	    		   
	    			}
	    		
	    		} else {
	    			
	    			// Reached for "/trader create" with no type word.
	    			player.func_146105_b(new ChatComponentText("Incorrect usage! Type a proper trader type!"));
	    			
	    			player.func_146105_b(new ChatComponentText("Type " + EnumChatFormatting.GRAY + "'/trader create <traderType>'" + EnumChatFormatting.RESET + " to create a new trader!"));
	    			
	    		}
	    		
	    		// Runs on both the success path and the missing-type path, despawning and
	    		// respawning every trader from the file.
	    		try {
					refreshTraders();
				} catch (IOException e) {
					e.printStackTrace();
				}
	    		
	    		return;
	    	
	    	}
	    	    	
	    	if (firstArgument.equals("remove") || firstArgument.equals("delete") || firstArgument.equals("erase")) {
	    		
	    		{
	    		     // The box reaches 4 blocks each way from the player and bounds the entity
	    		     // search below.
	    		     AxisAlignedBB bb = AxisAlignedBB.func_72330_a(player.field_70165_t - 4.0D, player.field_70163_u - 4.0D, player.field_70161_v - 4.0D, player.field_70165_t + 4.0D, player.field_70163_u + 4.0D, player.field_70161_v + 4.0D);
	    		     List entities = player.field_70170_p.func_72872_a(EntityLivingBase.class, bb);
	    		     for (int i = 0; i < entities.size(); i++)
	    		     {
	    		       EntityLivingBase e = (EntityLivingBase)entities.get(i);
	    		       {
	    		    	   // Only entities of the 14 trader classes closer than 2 blocks are
	    		    	   // removed, so the 4-block box just narrows the search; a trader 3
	    		    	   // blocks away is found but kept.
	    		    	   if ((player != e) && (((e instanceof EntityTrader_Food)) || ((e instanceof EntityTrader_Armor)) || ((e instanceof EntityTrader_Ammunition)) || ((e instanceof EntityTrader_Guns)) || (e instanceof EntityTrader_HeavyGuns) || (e instanceof EntityTrader_Medical) || (e instanceof EntityTrader_Backpack) || (e instanceof EntityTrader_Skins) || (e instanceof EntityTrader_Convenience) || (e instanceof EntityTrader_Banker) || (e instanceof EntityTrader_Fortification) || (e instanceof EntityTrader_BlackMarket) || (e instanceof EntityTrader_DrugDealer) || (e instanceof EntityTrader_CarDealer)) && (e.func_70032_d(player) < 2.0F))
	    		    	   {
	    		    		   
	    		    		   try {
	    		    				// The file entry is matched by the entity's exact current
	    		    				// coordinates, so a trader is removed only while it still
	    		    				// stands on its saved spot, such as 10.5/64/20.5; removeTrader
	    		    				// also rewrites the file and refreshes.
	    		    				TraderManager.removeTrader(e.field_70165_t, e.field_70163_u, e.field_70161_v, server, player);
	    		    			} catch (IOException e1) {
	    		    				e1.printStackTrace();
	    		    			}
	    		    		   
	    		    	   }
	    		    	   
	    		       }
	    		     }
	    		     
	    		     try {
		    			// Refreshes again even when no trader was close enough, respawning every
		    			// saved trader.
		    			TraderManager.refreshTraders(server);
		    		} catch (IOException e) {
		    			e.printStackTrace();
		    		}
	    		 
	    		 return;
	    		 }
	    		
	    	}
	    	
	    	// Only respawns from the file, picking up any change to it since the last spawn.
	    	if (firstArgument.equals("reload")) {
	    		
	    		try {
	    			
	    			refreshTraders();
	    		
	    		} catch (IOException e) {
	    		
	    			e.printStackTrace();
	    		
	    		}
	    		
	    		return;
	    		
	    	}
	    	
	    	if (firstArgument.equals("help")) {
	    		
	    		int pageNo = 0;
	    		
	    		if (args.length > 0 && StringUtils.isNumeric(args[0])) {
	    			
	    			pageNo = Integer.parseInt(args[1]);
	    			
	    		}

	    		// There is one command page, and each branch here prints it.
	    		switch (pageNo) {
	    			
	    			case 0: {
	    				
						{
							
							for (String currentString : page1Commands) {
								
								player.func_146105_b(new ChatComponentText(currentString));
								
							}
							
						}
				
	    				break;
				
	    			}
	    			
	    			case 1: {
	    				
						{
				    		
				    		for (String currentString : page1Commands) {
								
								player.func_146105_b(new ChatComponentText(currentString));
								
							}
				    		
						}
						
						break;
						
	    			}
	    			
	    			default: {
						
						{
				    		
				    		for (String currentString: page1Commands) {
								
								player.func_146105_b(new ChatComponentText(currentString));
								
							}
				    		
						}
	    				
	    				break;
	    				
	    			}
	    		
	    		}
	    		
	    	}
	    	
	    	// Also reached after help, since the help branch does not return; "help" fails this
	    	// test, so nothing more is printed.
	    	if (firstArgument.equals("types")) {
	    		
	    		// Stays at page 1 when no page is given or the word is not all digits: "/trader
	    		// types" and "/trader types x" both show page 1, and StringUtils.isNumeric rejects
	    		// a sign, so "-1" does too.
	    		int pageNo = 1;
	    		
	    		if (args.length > 1 && StringUtils.isNumeric(args[1])) {
	    			
	    			pageNo = Integer.parseInt(args[1]);
	    			
	    		}
	    		
	    		// Echoes the chosen page number to the server console.
	    		System.out.println(pageNo);

	    		// 0 and 1 show the first types page, 2 the second, and any other number, such as
	    		// 5, falls to the command list.
	    		switch (pageNo) {
	    		
	    			case 0: {
	    				
						{
		                   
		                	for (String currentString : traderTypesPage1) {
							
		                		player.func_146105_b(new ChatComponentText(currentString));
							
		                	}
						
						}
	    				
	    				break;
						
	    			}
	    			
	    			case 1: {
	    				
						{
		                   
		                	for (String currentString : traderTypesPage1) {
							
		                		player.func_146105_b(new ChatComponentText(currentString));
							
		                	}
						
						}
	    				
	    				break;
						
	    			}
	    			
	    			case 2: {
	    				
						{
		                   
		                	for (String currentString : traderTypesPage2) {
							
		                		player.func_146105_b(new ChatComponentText(currentString));
							
		                	}
						
						}
	    				
	    				break;
						
	    			}
	    			
	    			default: {
	    				
						{
							
							for (String currentString: page1Commands) {
								
								player.func_146105_b(new ChatComponentText(currentString));
								
							}
							
						}
	    				
	    				break;
	    				
	    			}
	    		
	    		}
	    		
	    	}

	    	
	    	
	        // Reached after help, types or an unknown first word; the unknown case sends nothing.
	        return;
	
	    }
	    
	    else
	    {
	      // An empty args array ends here, with the usage text carried in the exception.
	      throw new WrongUsageException(func_71518_a(sender), new Object[0]);
	    }	
	    
	   
	}

}
