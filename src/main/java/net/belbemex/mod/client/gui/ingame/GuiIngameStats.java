/*
 * Draws the in-game overlay each time draw() is called on the shared instance. The overlay covers
 * screen tints, a battleground timer and player count, turf and safezone entry banners, a
 * left-hand list of status lines, currency boxes, a gun crosshair, and right-hand stat icons with
 * percentages. Most input comes from DeciPlayerData for the local player and from static fields in
 * Variables_Client and Variables_Client_Battlegrounds. draw() also writes back the current turf,
 * turf timer and fade into Variables_Client, so these counters advance one step per call. The
 * crosshair keeps the last recoil in renderSpread and lastRenderSpread between calls so it can
 * blend toward the new one.
 */
package net.belbemex.mod.client.gui.ingame;

import java.awt.Color;
import java.util.ArrayList;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.Variables_Client_Battlegrounds;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.client.handlers.Handler_ClientKeys;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.driveable.EntitySeat;
import net.belbemex.mod.common.entity.driveable.EntityVehicle;
import net.belbemex.mod.common.item.itemTemplates.ItemRangeFinder;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.server.battlegrounds.battlegrounds.BattlegroundsManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiIngameStats extends Gui {

	/**
	 * Texture locations are built once per instance; the two bottlecap icons go to the currency
	 * boxes and the four directional ones form the crosshair arms.
	 */
	public ResourceLocation iconBottlecap = new ResourceLocation("deci", "textures/gui/ingame/icon_bottlecap.png");
	public ResourceLocation iconBottlecapGold = new ResourceLocation("deci", "textures/gui/ingame/icon_bottlecapgold.png");
	public ResourceLocation top = new ResourceLocation("deci", "textures/gui/ingame/crosshair/top.png");
	public ResourceLocation bottom = new ResourceLocation("deci", "textures/gui/ingame/crosshair/bottom.png");
	public ResourceLocation left = new ResourceLocation("deci", "textures/gui/ingame/crosshair/left.png");
	public ResourceLocation right = new ResourceLocation("deci", "textures/gui/ingame/crosshair/right.png");

	
	/**
	 * Recoil read on the current and the previous draw; the crosshair blends between them by
	 * Variables_Client.swing, so the gap eases rather than jumps.
	 */
	private float renderSpread = 0;
	private float lastRenderSpread = 0;
	
	public static final int PAD = 3;
	
	/**
	 * The spread fields live on this single instance, so drawing through any other instance would
	 * restart the blend.
	 */
	private static final GuiIngameStats instance = new GuiIngameStats();
	
	public static GuiIngameStats instance(){
		return instance;
	}
	
    /**
     * Renders the player model at (x, y) with depth 50, scaled by 30 with X mirrored by the
     * negative scale, flipped 180 degrees about Z and turned -135 degrees about Y. Stance is
     * forced to 0 and the inventory flag set only for this draw, and both are restored at the end,
     * so data is left as it was unless rendering throws.
     */
    public static void drawEntityOnScreen(int x, int y, EntityPlayer entity)
    {
    	DeciPlayerData data = DeciPlayerData.get(entity);
    	
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 50.0F);
        GL11.glScalef(-30F, 30F, 30F);
        GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
        // Saved so the real stance can be put back once the model has been drawn standing.
        int oldStance = data.getStance();
        data.setStance(0);
        data.setInventory(true);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
        RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0F, 1F);
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        // After the pop, the lighting and rescaled-normal state is reset, and textures are
        // disabled on the other texture unit before switching back, so later HUD drawing does not
        // inherit the model's GL state.
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
    	data.setInventory(false);
    	data.setStance(oldStance);
    }

    /**
     * Inclusive range test that accepts the bounds in either order: isBetween(10, 2, 5) takes the
     * second branch and returns true since 2 <= 5 <= 10, and isBetween(3, 3, 3) returns true in
     * the first.
     */
    public static boolean isBetween(int from, int to, int value){
    	if(to >= from){
    		if(value >= from && value <= to) return true;
    	}
    	else if(to <= from){
    		if(value >= to && value <= from) return true;
    	}
    	return false;
    }
    
	/**
	 * Reads the player and its DeciPlayerData without null checks, so it needs a loaded local
	 * player. Sections draw in order, so later ones such as the crosshair, icons and notifications
	 * sit on top of the full-screen tints drawn first.
	 */
	public void draw(){
		final Minecraft mc = Minecraft.func_71410_x();
		final FontRenderer fr = mc.field_71466_p;
		final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Sizes are in scaled GUI units; mwidth and mheight mark the screen centre used by the
		// crosshair.
		final ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		final DeciPlayerData data = DeciPlayerData.get(player);
		
		int width = res.func_78326_a();
		int height = res.func_78328_b();
		int mwidth = width / 2;
		int mheight = height / 2;
		
		int debugY = 0;
		
		// While this settings flag is set, the corner elements are pushed 120 units down, e.g. the
		// player count box moves from y=20 to y=140.
		if(Minecraft.func_71410_x().field_71474_y.field_74330_P){
			debugY = 120;
		}
		else debugY = 0;
		
		// nightvision
		if(data.getMask() != null && data.getMask().func_77973_b() != null && data.getMask().func_77973_b() == Manager_Items.itemNVGoggles){
			// A colour fill over the whole screen, then the nightvision texture stretched across
			// it, only while the mask item is the NV goggles.
			Gui.func_73734_a(0, 0, width, height, 536936192);
			GuiUtils.drawImageTransparent(0, 0, new ResourceLocation("deci", "textures/gui/ingame/nightvision.png"), width, height);
		}
		
		// border box
		if(Variables_Client_Battlegrounds.borderPosXMax != 0){
			// Tint is drawn when the player is not inside both the X and the Z range; positions
			// are truncated to int before the test.
			if(
					!(BattlegroundsManager.isBetween((int)Variables_Client_Battlegrounds.borderPosXMax, (int)Variables_Client_Battlegrounds.borderPosXMin, (int)mc.field_71439_g.field_70165_t) 
							&&
					BattlegroundsManager.isBetween((int)Variables_Client_Battlegrounds.borderPosZMax, (int)Variables_Client_Battlegrounds.borderPosZMin, (int)mc.field_71439_g.field_70161_v))){
				
				float realTick = Variables_Client.swing;
				// sin yields -1..1, so vel stays between 15 and 25 and the last argument of the
				// tint pulses between 40 and 50 as swing changes.
				float vel = ((float)(Math.sin(realTick) * 5) + 20.0f);
				
				if(vel < 0) vel = 0;
				
				System.out.println(vel);
				
				GuiUtils.drawRectWithShadow2(0, 0, width, height, Color.red, 25 + (int)vel);
			}
		}
		
		// timer
		if(Variables_Client_Battlegrounds.timer > 0){			
			// A box 45 wide starting 23 left of centre, with the formatted timer centred on it at
			// y=5.
			GuiUtils.drawRectWithShadow2(width / 2 - 23, 0, 45, 15, Color.black, 100);
			GuiUtils.renderCenteredTextScaledWithOutline(GuiUtils.secondsToTimeFormatted(Variables_Client_Battlegrounds.timer), width / 2, 5, 1, 16777215);
		}
		
		// alive players
		if(Variables_Client_Battlegrounds.playersAlive > 0){
			
			int y = 20 + debugY;
			String playersLeft = Variables_Client_Battlegrounds.playersAlive + "/" + Variables_Client_Battlegrounds.maxPlayerCount;
			// Box width is twice the plain text width plus 4, matching the count drawn at scale 2
			// beneath the half-size label.
			GuiUtils.drawRectWithShadow2(0, y, fr.func_78256_a(playersLeft) * 2 + 4, 25, Color.black, 100);
			GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + "Players Left:", 3, y + 1, 0.5, 0);
			GuiUtils.drawTextScaled(EnumChatFormatting.YELLOW + "" + Variables_Client_Battlegrounds.playersAlive + EnumChatFormatting.WHITE + "/" + Variables_Client_Battlegrounds.maxPlayerCount, 3, y+8, 2, 0);
			
		}
		
		// While this flag is set, the whole block below is skipped and only a hint to reopen it is
		// drawn; the crosshair, stat icons and notifications draw either way.
		if(!Variables_Client.ingameGUI){
			
			for(int i = 0; i < Variables_Client.givenTurfCoordinates.size(); i++){
				// Each entry is x/y/z=x/y/z=owner=name; a missing part or a non-numeric coordinate
				// throws from the index or parseInt and ends draw() for that frame.
				String toSplit = Variables_Client.givenTurfCoordinates.get(i);
				toSplit.replaceAll("\\s+","");
				String[] parts = toSplit.split("=");
				String set1 = parts[0];
				String set2 = parts[1];
				String currentTurfOwner = parts[2];
				String turfName = parts[3];
				String[] set1Coords = set1.split("/");
				String[] set2Coords = set2.split("/");
				
				int s1x = Integer.parseInt(set1Coords[0]);
				int s1y = Integer.parseInt(set1Coords[1]);
				int s1z = Integer.parseInt(set1Coords[2]);
				int s2x = Integer.parseInt(set2Coords[0]);
				int s2y = Integer.parseInt(set2Coords[1]);
				int s2z = Integer.parseInt(set2Coords[2]);
				
				// Inside on all three axes, with corners in any order via isBetween. The chat
				// line, sound and banner fire only when the name differs from the stored current
				// turf, so standing inside fires them once, and turfTimer = 250 starts the banner.
				if(isBetween(s1x, s2x, (int) player.field_70165_t) && isBetween(s1y, s2y, (int) player.field_70163_u) && isBetween(s1z, s2z, (int) player.field_70161_v)){
					if(!Variables_Client.currentTurfName.toString().equals(turfName.toString())){
						Variables_Client.currentTurfName = turfName;
						Variables_Client.currentTurfOwner = currentTurfOwner;
						player.func_146105_b(new ChatComponentText("Now entering " + EnumChatFormatting.RED + turfName +EnumChatFormatting.WHITE + " controlled by " + EnumChatFormatting.RED + currentTurfOwner));
						mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147673_a(new ResourceLocation("deci", "gui.notification.newturf")));
						Variables_Client.turfTimer = 250;
					}
				}
			}
			
			// safezones
			for(int i = 0; i < Variables_Client.givenSafeZoneCoordinates.size(); i++){
				// Same corner format as turf entries, but only the two corners are read; name and
				// owner are fixed, and the name Safezone is what the banner branch below tests
				// for.
				String toSplit = Variables_Client.givenSafeZoneCoordinates.get(i);
				toSplit.replaceAll("\\s+","");
				String[] parts = toSplit.split("=");
				String set1 = parts[0];
				String set2 = parts[1];
				String currentTurfOwner = "Nobody";
				String turfName = "Safezone";
				String[] set1Coords = set1.split("/");
				String[] set2Coords = set2.split("/");
				
				int s1x = Integer.parseInt(set1Coords[0]);
				int s1y = Integer.parseInt(set1Coords[1]);
				int s1z = Integer.parseInt(set1Coords[2]);
				int s2x = Integer.parseInt(set2Coords[0]);
				int s2y = Integer.parseInt(set2Coords[1]);
				int s2z = Integer.parseInt(set2Coords[2]);
				
				if(isBetween(s1x, s2x, (int) player.field_70165_t) && isBetween(s1y, s2y, (int) player.field_70163_u) && isBetween(s1z, s2z, (int) player.field_70161_v)){
					if(!Variables_Client.currentTurfName.toString().equals(turfName.toString())){
						Variables_Client.currentTurfName = turfName;
						Variables_Client.currentTurfOwner = currentTurfOwner;
						player.func_146105_b(new ChatComponentText("Now entering a " + EnumChatFormatting.BLUE + turfName + EnumChatFormatting.WHITE + " controlled by " + EnumChatFormatting.BLUE + currentTurfOwner));
						mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147673_a(new ResourceLocation("deci", "gui.notification.safezone")));
						Variables_Client.turfTimer = 250;
					}
				}
			}
			
			// turf fade
			GuiUtils.drawRectWithShadow2(0, 0, width, height, Color.black, (int) Variables_Client.turfBackgroundFade);
			
			// While the timer runs it drops by one per draw and the black backdrop fades in by 2
			// per call up to 100; once it reaches 0 the fade drops by 2 per call. From 0 that
			// takes 50 calls to reach 100 and 50 calls to return.
			if(Variables_Client.turfTimer > 0){
				Variables_Client.turfTimer--;
				// The own-clan check comes first; an owner of Unknown never counts as the player's
				// clan and falls through to the later branches.
				if(Variables_Client.currentTurfOwner.equals(data.getClanName()) && !Variables_Client.currentTurfOwner.equals("Unknown")){
					GuiUtils.renderCenteredTextScaledWithOutlineFade(Variables_Client.currentTurfName, width / 2, (height / 2) - 10, 2, 65280, (int) Variables_Client.turfBackgroundFade);
					GuiUtils.renderCenteredTextScaledWithOutlineFade("Claimed by your clan", width / 2, (height / 2) + 10, 1, 16777215, (int) Variables_Client.turfBackgroundFade);
				}
				else if(Variables_Client.currentTurfName.equals("Safezone")){
					GuiUtils.renderCenteredTextScaledWithOutlineFade(Variables_Client.currentTurfName, width / 2, (height / 2) - 10, 2, 5592575, (int) Variables_Client.turfBackgroundFade);
					GuiUtils.renderCenteredTextScaledWithOutlineFade("Area of Peace and Demilitarization", width / 2, (height / 2) + 10, 1, 16777215, (int) Variables_Client.turfBackgroundFade);
				}
				else{
					GuiUtils.renderCenteredTextScaledWithOutlineFade(Variables_Client.currentTurfName, width / 2, (height / 2) - 10, 2, 16733525, (int) Variables_Client.turfBackgroundFade);
					GuiUtils.renderCenteredTextScaledWithOutlineFade("Claimed by " + Variables_Client.currentTurfOwner, width / 2, (height / 2) + 10, 1, 16777215, (int) Variables_Client.turfBackgroundFade);
				}
				
				if(Variables_Client.turfBackgroundFade < 100){
					Variables_Client.turfBackgroundFade += 2;
				}
			}
			else{
				if(Variables_Client.turfBackgroundFade > 0){
					Variables_Client.turfBackgroundFade -= 2;
				}
				
				if(Variables_Client.turfTimer < 0) Variables_Client.turfTimer = 0;
			}
		
			
			// The key name is looked up from the stats binding on every draw, so a rebinding shows
			// at once.
			String rightMessage = "(Press " + GameSettings.func_74298_c(Handler_ClientKeys.keyStats.func_151463_i()) + " for Stats)";
			ArrayList<String> lines = new ArrayList<String>();
			ArrayList<Integer> colors = new ArrayList<Integer>();
			
			// Status lines start at y=40 and each one drops 10 further, in the order they are
			// added below.
			int lineY = 40;
			
			// score
			if(data.getTargetTimer() > 0){
				lines.add("High Score: " + data.getTargetHighScore());
				colors.add(0xFF99);
				lines.add("Score: " + data.getTargetCurrentScore());
				colors.add(0xFF99);
				// Integer division by 20, e.g. a timer of 95 shows 4.
				lines.add("Timer: " + data.getTargetTimer() / 20);
				colors.add(0xFF99);
			}
			
			// right message
			GuiUtils.renderCenteredTextScaledWithOutline(rightMessage, width - fr.func_78256_a(rightMessage) / 4 - 2, 2 + debugY, 0.5, 16777215);
			
			// Bottlecaps
			GuiIngameCurrencyBox.createNew(5 + debugY, iconBottlecap);
			// The two currency boxes stack at y=5 and y=18, plus the debug offset.
			GuiIngameCurrencyBox.createNewGold(18 + debugY, iconBottlecapGold);
			
			// Driving
			if(player.field_70154_o != null && player.field_70154_o instanceof EntitySeat && ((EntitySeat) player.field_70154_o).parent != null){
				
				// The vehicle is the one the occupied seat belongs to; a negative throttle selects
				// a third of the max throttle as the shown maximum.
				EntityVehicle entity = ((EntitySeat) player.field_70154_o).parent;
				
				String mph = String.format("%,.2f", entity.getThrottleSpeed());				
				String maxSpeed = "";
				
				if(entity.getThrottleSpeed() < 0){
					maxSpeed = String.format("%,.2f", entity.getMaxThrottle() / 3.0F);
				}
				else{
					maxSpeed = String.format("%,.2f", entity.getMaxThrottle());
				}
			}
			
			// range finder
			if(mc.field_71439_g.func_70694_bm() != null && mc.field_71439_g.func_70694_bm().func_77973_b() instanceof ItemRangeFinder){
				// When nothing is hit the result is null and the text stays 1000+.
				MovingObjectPosition movPos = mc.field_71439_g.func_70614_a(1000, Variables_Client.swing);
				// nothing hit within range
				String output = "1000+";
				if(movPos != null){
					// Distance is truncated to two decimals: 12.3456 becomes floor(1234.56) / 100
					// = 12.34, and anything over 1000 shows 1000+.
					double value = (Math.floor(mc.field_71439_g.func_70011_f(movPos.field_72311_b, movPos.field_72312_c, movPos.field_72309_d) * 100)) / 100;
					output = "" + value;
					if(value > 1000){
						output = "1000+";
					}
				}
				
				lines.add("Range: " + output);
				colors.add(0xFF99);
			}
			
			if(data.isIrradiated()){
				// Irradiation shows Protected instead of Irradiated while either gas mask is worn.
				if(data.getMask() != null && (data.getMask().func_77973_b() == Manager_Items.itemGasMask || data.getMask().func_77973_b() == Manager_Items.itemGasMaskMilitary)){
					lines.add("\u2623 Protected");
					colors.add(0xFF99);
				}
				else{
					lines.add("\u2623 Irradiated");
					colors.add(0xFF99);
				}
			}
			
			// status
			if(data.isBleeding()){
				lines.add("Bleeding");
				colors.add(0xFF5050);
			}
			
			if(data.isInfected()){
				lines.add("Infected");
				colors.add(0xFF00);
			}
			
			if(data.isLegBroken()){
				lines.add("Broken Leg");
				colors.add(0xFF5050);
			}

			if(player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() == Manager_Items.itemRadio){
				// The frequency is read as an int from the held item's tag and shown with a fixed
				// .00000 suffix.
				lines.add("[RADIO-" + player.func_70694_bm().field_77990_d.func_74762_e("frequency") + ".00000]");
				colors.add(0x67FAFA);
			}
			
			if(lines != null && lines.size() > 0){
				
				for(int i = 0; i < lines.size(); i++){
					// Centring at 2 plus half the text width puts each left edge at x=2; colors is
					// indexed alongside lines, so every add to one needs a matching add to the
					// other.
					GuiUtils.renderCenteredTextScaledWithOutline(lines.get(i), 2 + fr.func_78256_a(lines.get(i))/2, lineY, 1, colors.get(i));
					lineY += 10;
				}
				
			}

			// The looked-at player's display name and id are drawn under the centre only when both
			// of these capability flags of the local player are set.
			if(mc.field_71476_x != null && mc.field_71476_x.field_72308_g != null && mc.field_71476_x.field_72308_g instanceof EntityPlayer && mc.field_71439_g.field_71075_bZ.field_75099_e && mc.field_71439_g.field_71075_bZ.field_75098_d){
				EntityPlayer hitEntity = (EntityPlayer) mc.field_71476_x.field_72308_g;
				
				GuiUtils.drawTextWithOutline(hitEntity.getDisplayName(), (width / 2) - (fr.func_78256_a(hitEntity.getDisplayName()) / 2), (height / 2) + 15, 0xFFFF);
				GuiUtils.drawTextWithOutline(hitEntity.func_146103_bH().getId().toString(), (width / 2) - (fr.func_78256_a(hitEntity.func_146103_bH().getId().toString()) / 2), (height / 2) + 29, 0xFFFFFF);
			}
		}
		else{
			// show UI hint
			GuiUtils.renderCenteredTextScaledWithOutline("Press " + GameSettings.func_74298_c(Handler_ClientKeys.keyGUI.func_151463_i()) + " to show UI", 26, 2 + debugY, 0.5, 16777215);
		}

		GL11.glPushMatrix();
		// hud cursor

		if(Minecraft.func_71410_x().field_71462_r == null && data.getSighted() != 1 && player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() instanceof ItemGun){
			lastRenderSpread = renderSpread;
			renderSpread = data.getRecoil();
			
			// Interpolated recoil plus 1: last 2, new 4 and swing 0.5 give 2 + 2 * 0.5 + 1 = 4;
			// when func_70093_af is true, 1.5 is then taken off.
			double newRenderSpread = lastRenderSpread + (renderSpread - lastRenderSpread) * Variables_Client.swing + 1.0F;

			newRenderSpread += player.func_70093_af() ? -1.5 : 0;
			
			double extraMotion = 0;

			double playerMotionX = 0;
			double playerMotionZ = 0;

			if(player.field_70159_w < 0) playerMotionX = -player.field_70159_w;
			else playerMotionX = player.field_70159_w;

			if(player.field_70179_y < 0) playerMotionZ = -player.field_70179_y;
			else playerMotionZ = player.field_70179_y;

			// Per-stance offset added to the gap: stance 0 adds 1, 1 subtracts 1, 2 subtracts 2, 3
			// adds 5, and any other value keeps the default 1.
			float multiplyFactor = 1;
			switch(data.getStance()){
			case 0:
				multiplyFactor = 1;
				break;
			case 1:
				multiplyFactor = -1;
				break;
			case 2:
				multiplyFactor = -2;
				break;
			case 3:
				multiplyFactor = 5;
				break;
			default:
				break;
			}

			// The larger absolute horizontal motion component is scaled by 80, so a motion of 0.1
			// widens the gap by 8.
			newRenderSpread += (playerMotionX > playerMotionZ ? playerMotionX : playerMotionZ) * 80;
			newRenderSpread += multiplyFactor;

			GL11.glPushMatrix();
			// Together with the next translate, the net shift is +0.5 on both X and Y.
			GL11.glTranslated(-3.5, -3.5, 0);
			GL11.glColor4f(1F, 1F, 1F, 1F);
			GL11.glTranslated(4, 4, 0);
			// Each arm is a 16-unit texture drawn with the last argument 0.5. The top arm sits at
			// mheight - 14 - spread and the bottom at mheight - 2 + spread, so a larger spread
			// moves opposite arms apart by the same amount.
			GuiUtils.drawImageTransparent(mwidth - 8, mheight - (14 + newRenderSpread), top, 16, 16, 0.5); //top
			GuiUtils.drawImageTransparent(mwidth - 8, mheight - (2 - newRenderSpread), bottom, 16, 16, 0.5); //bottom
			GuiUtils.drawImageTransparent(mwidth - (14 + newRenderSpread), mheight - 8, left, 16, 16, 0.5); //left
			GuiUtils.drawImageTransparent(mwidth - (2 - newRenderSpread), mheight - 8, right, 16, 16, 0.5); //right
			GL11.glPopMatrix();
		}
		GL11.glPopMatrix();

		// creative
		if(player.field_71075_bZ.field_75098_d) GuiUtils.renderCenteredTextScaledWithOutline("Creative Mode", width / 2, height - 33, 1, 0xFFFF00);

		// Food, water, blood and health icons stack 35 units apart, 40 units in from the right
		// edge.
		GuiUtils.drawImage(res.func_78326_a() - 40, 15, new ResourceLocation("deci", "textures/gui/ingame/icon_food.png"), 30, 30);
		GuiUtils.drawImage(res.func_78326_a() - 40, 50, new ResourceLocation("deci", "textures/gui/ingame/icon_water.png"), 30, 30);
		GL11.glPushMatrix();
		if(data.isBleeding()){
			// While bleeding, the blood icon wobbles by sin(swing) on X and sin(2 * swing) on Y,
			// each within one unit; the push and pop keep that shift off the health icon.
			float realTick = Variables_Client.swing;
			float val = (float) Math.sin(realTick);
			float val2 = (float) Math.sin(realTick * 2);
			GL11.glTranslatef(val, val2, 0);
		}
		GuiUtils.drawImage(res.func_78326_a() - 40, 85, new ResourceLocation("deci", "textures/gui/ingame/icon_blood.png"), 30, 30);
		GL11.glPopMatrix();
		
		if(data.isInfected()){
			GuiUtils.drawImage(res.func_78326_a() - 40, 120, new ResourceLocation("deci", "textures/gui/ingame/icon_health_infected.png"), 30, 30);
		}
		else{
			GuiUtils.drawImage(res.func_78326_a() - 40, 120, new ResourceLocation("deci", "textures/gui/ingame/icon_health.png"), 30, 30);
		}

		GL11.glPushMatrix();
		// Text is drawn at half scale, so the x of twice the width minus 63 lands 31.5 screen
		// units left of the right edge.
		GL11.glScalef(0.5f, 0.5f, 0.5f);
		// Food, water and blood are shown against 20, e.g. water 15 gives 15 * 100 / 20 = 75%;
		// health uses the player's own maximum.
		GuiUtils.drawTextWithOutline("" + EnumChatFormatting.BOLD +  (int)calculatePercentage(player.func_71024_bL().func_75116_a(), 20) + "%", res.func_78326_a() * 2 - 63, 60, 0xFFFFFF);
		GuiUtils.drawTextWithOutline("" + EnumChatFormatting.BOLD +  (int)calculatePercentage(data.getWater(), 20) + "%", res.func_78326_a() * 2 - 63, 129, 0xFFFFFF);
		GuiUtils.drawTextWithOutline("" + EnumChatFormatting.BOLD +  (int)calculatePercentage(data.getBlood(), 20) + "%", res.func_78326_a() * 2 - 63, 199, 0xFFFFFF);
		GuiUtils.drawTextWithOutline("" + EnumChatFormatting.BOLD +  (int)calculatePercentage(player.func_110143_aJ(), player.func_110138_aP()) + "%", res.func_78326_a() * 2 - 63, 266, 0xFFFFFF);
		GL11.glPopMatrix();

		// Emotes
		GL11.glPushMatrix();
		// The model is drawn at the bottom right only while a gesture is set.
		if(data.getGesture() != 0){
			drawEntityOnScreen(width - 30, height - 10, player);
		}
		GL11.glPopMatrix();

		// Notifications draw last, so they sit above the rest of the overlay.
		NotificationManager.drawNotificationUI();
	}

	/**
	 * The eye position is lowered by 0.42 in stance 1 and by 0.92 in stance 2, and any other
	 * stance uses the default eye height.
	 */
	public Vec3 getPosition(float partialTicks, EntityPlayer player)
	{
		DeciPlayerData data = DeciPlayerData.get(player);
		float crouching = (data.getStance() == 1 ? 0.42F : (data.getStance() == 2 ? 0.92F : 0.0F));
		return Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.getDefaultEyeHeight() - crouching, player.field_70161_v);
	}

	/**
	 * Float division, so a max of 0 yields infinity or NaN instead of an exception, which the
	 * callers' int casts then turn into a number.
	 */
	public float calculatePercentage(float input, float max){
		return (input * 100) / max;
	}
	
}
