/*
 * Replaces the player renderer's body and armour models with ModelDeciPlayer instances through
 * reflection, keeps three such models per player, eases stance and weapon-switch angles back
 * toward zero, and draws the local player's own body in first person. onRenderPlayerPre runs
 * before each player render: it records the previous model, drops entries for dead players or
 * players from another world, creates a player's three models once and installs them with
 * setModel. renderPlayerFirstPerson runs after the world is drawn and uses one RenderDP that is
 * built the first time it is needed. The static model map and models are shared by every instance.
 */
package net.belbemex.mod.client.render.entity;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.util.HashMap;

import net.belbemex.mod.client.model.entity.ModelDeciPlayer;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

public class RenderDeciPlayer
{

    /**
     * Holds the model read back from the renderer's second body field right after setModel runs in
     * onRenderPlayerPre.
     */
    public static ModelBiped armMod;
    /**
     * Holds one array per player: index 0 is the body model, index 1 comes from ModelDeciPlayer(1)
     * and index 2 from ModelDeciPlayer(0.5F), and setModel installs them in that order.
     */
    public static HashMap<EntityPlayer, ModelDeciPlayer[]> models = new HashMap<EntityPlayer, ModelDeciPlayer[]>();
    /**
     * Holds the renderer's body model as it was before a custom model was installed; it is only
     * written while neither body field holds a ModelDeciPlayer.
     */
    public static ModelBiped prevMod;
    /**
     * Built on the first RenderWorldLastEvent and reused after that.
     */
    private static RenderPlayer rp;

    /**
     * These reflective handles are resolved once in the constructor; if a lookup throws, the trace
     * is printed and the field stays null, so later get or set calls on it throw
     * NullPointerException.
     */
    public Field mainRenderer;
    public Field mainRenderer2;

    public Field armorModel;
    public Field armorModel2;

    public boolean isObfuscated;

    protected float rotFix = (float) (180f / Math.PI);
    private boolean goBack = false;

    public RenderDeciPlayer()
    {
        // A launch blackboard flag decides which of the two spellings of each field name below is
        // looked up.
        isObfuscated = !(Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");

        try
        {
            // mainRenderer is looked up on RendererLivingEntity, while the other three fields are
            // looked up on RenderPlayer.
            mainRenderer = ReflectionHelper.findField(RendererLivingEntity.class, new String[]
                    {
                        isObfuscated ? "field_77045_g" : "mainModel"
                    });

            mainRenderer2 = ReflectionHelper.findField(RenderPlayer.class, new String[]
                    {
                        isObfuscated ? "field_77109_a" : "modelBipedMain"
                    });

            armorModel = ReflectionHelper.findField(RenderPlayer.class, new String[]
                    {
                        isObfuscated ? "field_77108_b" : "modelArmorChestplate"
                    });

            armorModel2 = ReflectionHelper.findField(RenderPlayer.class, new String[]
                    {
                        isObfuscated ? "field_77111_i" : "modelArmor"
                    });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Moves the prone, crouch and equip angles a fixed step toward zero and clamps at zero. It
     * then starts a new angle when the stance or the held item changes. For example, prone 90 goes
     * 65, 40, 15, 0 over four calls, and crouch 70 goes 47, 24, 1, then clamps to 0.
     */
    public static void doAnim(EntityPlayer player)
    {
        DeciPlayerData data = DeciPlayerData.get(player);

        float proneRot = data.getProneRotation();
        float crouchRot = data.getCrouchRotation();

        if (proneRot > 0)
        {
            proneRot -= 25;

            if (proneRot < 0)
            {
                proneRot = 0;
            }
        }
        else if (proneRot < 0)
        {
            // Negative prone angles climb by 20 instead of 25: -90 reaches -10 after four calls
            // and is clamped to 0 on the fifth.
            proneRot += 20;

            if (proneRot > 0)
            {
                proneRot = 0;
            }
        }

        if (crouchRot > 0)
        {
            crouchRot -= 23;

            if (crouchRot < 0)
            {
                crouchRot = 0;
            }
        }
        else if (crouchRot < 0)
        {
            crouchRot += 18;

            if (crouchRot > 0)
            {
                crouchRot = 0;
            }
        }

        // A switch into stance 2 restarts the prone angle at 90, which overrides any angle still
        // decaying.
        if (data.getPrevStance() != data.getStance())
        {
            if (data.getStance() == 2)
            {
                proneRot = data.getPrevStance() != 2 ? 90
                                                     : -90;
            }
        }

        if (data.getPrevStance() != data.getStance())
        {
            // A switch into stance 1 restarts the crouch angle at 70 in the same way.
            if (data.getStance() == 1)
            {
                crouchRot = data.getPrevStance() != 1 ? 70
                                                      : -70;
            }
        }

        float eq = data.getEqRot();
        Item heldItem = null;

        if (player.func_71124_b(0) != null)
        {
            heldItem = player.func_71124_b(0).func_77973_b();
        }

        // The equip angle decays by 20 per call in both directions, so 90 needs five calls to
        // reach 0.
        if (eq > 0)
        {
            eq -= 20;

            if (eq < 0)
            {
                eq = 0;
            }
        }
        else if (eq < 0)
        {
            eq += 20;

            if (eq > 0)
            {
                eq = 0;
            }
        }

        // A new swing starts only once the previous one has reached zero. Picking up an ItemGun
        // gives 90, putting one away gives -90, and any other change gives 0. Because prevItem is
        // overwritten on every call, a switch made mid-swing is not replayed later.
        if ((eq == 0) && (data.getPrevItem() != heldItem))
        {
            eq = heldItem instanceof ItemGun ? 90
                                      : (data.getPrevItem() instanceof ItemGun ? -90
                                                                               : 0);
        }

        data.setEqRot(eq);
        data.setPrevItem(heldItem);

        // prevStance is updated here only for players other than the local client player.
        if (player != Minecraft.func_71410_x().field_71439_g)
        {
            data.setPrevStance(data.getStance());
        }

        data.setProneRot(proneRot);
        data.setCrouchRot(crouchRot);
    }

    /**
     * Draws the local player's body while field_74320_O is 0 and that player is the view entity.
     * It sets field_70129_M to 1.62 for the draw and restores the saved value at the end.
     */
    @SubscribeEvent
    public void renderPlayerFirstPerson(RenderWorldLastEvent event) throws IllegalArgumentException, IllegalAccessException, NullPointerException
    {
        if (rp == null)
        {
            rp = new RenderDP();
            rp.func_76976_a(RenderManager.field_78727_a);
        }

        EntityPlayer p = Minecraft.func_71410_x().field_71439_g;
        float yOffset = p.field_70129_M;

        p.field_70129_M = 1.62f;

        if ((rp != null) && (p != null) && (Minecraft.func_71410_x().field_71451_h == p) && (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0))
        {
            GL11.glPushMatrix();
            Minecraft.func_71410_x().field_71460_t.func_78483_a(event.partialTicks);

            Minecraft.func_71410_x().field_71460_t.func_78463_b(event.partialTicks);
            RenderHelper.func_74518_a();
            RenderHelper.func_74519_b();

            // The packed value is split into its low and high 16 bits. When func_70027_ad is true,
            // 15728880 gives j = 240 and k = 240.
            int i = p.func_70070_b(event.partialTicks);

            if (p.func_70027_ad())
            {
                i = 15728880;
            }

            int j = i % 65536;
            int k = i / 65536;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, j / 1.0F, k / 1.0F);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            // The model gets the current partialTicks through pt and is written back into rp's
            // mainRenderer field before drawing.
            if (rp.field_77109_a instanceof ModelDeciPlayer)
            {
                ((ModelDeciPlayer) rp.field_77109_a).pt = event.partialTicks;

                mainRenderer.set(rp, rp.field_77109_a);
            }

            // The player is drawn at 0, 0, 0 relative to the matrix set up above.
            rp.func_76986_a(p, 0.0D, 0.0D, 0.0D, 0.0625F, event.partialTicks);

            // The same four setup calls run again after the draw, before the matrix is popped.
            Minecraft.func_71410_x().field_71460_t.func_78483_a(event.partialTicks);

            Minecraft.func_71410_x().field_71460_t.func_78463_b(event.partialTicks);
            RenderHelper.func_74518_a();
            RenderHelper.func_74519_b();
            GL11.glPopMatrix();
        }

        // If rp is ever missing, field_74320_O is switched to 2, and goBack makes the next call
        // with rp present switch it back to 0.
        if (rp == null)
        {
            goBack = true;
            Minecraft.func_71410_x().field_71474_y.field_74320_O = 2;
        }
        else if (goBack)
        {
            goBack = false;
            Minecraft.func_71410_x().field_71474_y.field_74320_O = 0;
        }

        p.field_70129_M = yOffset;
    }

    @SubscribeEvent
    public void onRenderPlayerPre(RenderPlayerEvent.Pre event) throws IllegalArgumentException, IllegalAccessException, NullPointerException
    {
        Minecraft mc = Minecraft.func_71410_x();

        EntityPlayer player = event.entityPlayer;
        RenderPlayer renderer = event.renderer;

        // Only a renderer that does not yet hold a ModelDeciPlayer updates prevMod, so prevMod
        // keeps the last model that was not a ModelDeciPlayer.
        if (!hasCustomModel(renderer))
        {
            prevMod = (ModelBiped) mainRenderer.get(renderer);
        }

        // The normal render of the local player is cancelled while field_74319_N is set and
        // field_74320_O is 0.
        if ((player == Minecraft.func_71410_x().field_71439_g) && mc.field_71474_y.field_74319_N && (mc.field_71474_y.field_74320_O == 0))
        {
            event.setCanceled(true);
        }

        // Players gone from the client's world (left, respawned, or of a world since changed) take
        // their models along.
        models.keySet().removeIf(p -> p.field_70128_L || (p.field_70170_p != mc.field_71441_e));

        // This only creates models when the key is absent; an existing key is kept even if it maps
        // to null or an empty array. The models must exist before setModel, which indexes the
        // array.
        if (((models.get(player) == null) || (models.get(player).length <= 0)) && !models.containsKey(player))
        {
            models.put(player, new ModelDeciPlayer[]
                       {
                           new ModelDeciPlayer(), new ModelDeciPlayer(1), new ModelDeciPlayer(0.5F)
                       });
        }

        setModel(player, renderer);

        armMod = (ModelBiped) mainRenderer2.get(renderer);
    }

    /**
     * Does nothing while the renderer already holds this player's models.
     */
    public void setModel(EntityPlayer player, RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, NullPointerException
    {
        DeciPlayerData.get(player);

        // Only the main body field is compared, by reference. A player missing from models throws
        // NullPointerException here, which is why onRenderPlayerPre fills the map first.
        if (mainRenderer.get(renderer) != models.get(player)[0])
        {
            mainRenderer.set(renderer, models.get(player)[0]);
            // Both body fields receive the same instance, models[0].
            mainRenderer2.set(renderer, models.get(player)[0]);

            armorModel.set(renderer, models.get(player)[1]);
            armorModel2.set(renderer, models.get(player)[2]);
        }
    }

    @SubscribeEvent
    public void onRenderPlayerPost(RenderPlayerEvent.Post event) throws IllegalArgumentException, NullPointerException
    {
    }

    /**
     * Returns true when either body field holds a ModelDeciPlayer.
     */
    public boolean hasCustomModel(RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, NullPointerException
    {
        return (mainRenderer.get(renderer) instanceof ModelDeciPlayer) || (mainRenderer2.get(renderer) instanceof ModelDeciPlayer);
    }

    /**
     * Puts fresh ModelBiped instances back into all four fields; the entries in models are left in
     * place. Each model's field_78112_f gets the rotation point (-5, 2, 0), but only playermodel's
     * field_78112_f angles are zeroed.
     */
    public void removeModel(RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, NullPointerException
    {
        ModelBiped playermodel = new ModelBiped();
        ModelBiped model1 = new ModelBiped(1);
        ModelBiped model2 = new ModelBiped(0.5F);

        playermodel.field_78112_f.func_78793_a(-5, 2.0F, 0.0F);
        model1.field_78112_f.func_78793_a(-5, 2.0F, 0.0F);
        model2.field_78112_f.func_78793_a(-5, 2.0F, 0.0F);

        playermodel.field_78112_f.field_78795_f = 0;
        playermodel.field_78112_f.field_78796_g = 0;
        playermodel.field_78112_f.field_78808_h = 0;

        mainRenderer.set(renderer, playermodel);
        mainRenderer2.set(renderer, playermodel);

        armorModel.set(renderer, model1);
        armorModel2.set(renderer, model2);
    }

    /**
     * The renderer used only for the first-person draw. It changes the body rotation, the name-tag
     * test and the func_77029_c step.
     */
    public class RenderDP extends RenderPlayer
    {

        protected void func_77043_a(AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks)
        {
            // When func_70089_S and func_70608_bn are both true, the body gets three fixed
            // rotations instead of the yaw-based turn.
            if (player.func_70089_S() && player.func_70608_bn())
            {
                GL11.glRotatef(player.func_71051_bG(), 0.0F, 1.0F, 0.0F);
                GL11.glRotatef(this.func_77037_a(player), 0.0F, 0.0F, 1.0F);
                GL11.glRotatef(270.0F, 0.0F, 1.0F, 0.0F);
            }
            else
            {
                // This adds the yaw change on top of the current yaw: current 30, previous 10 and
                // partialTicks 0.5 give 40, then a turn of 180 - 40 = 140 degrees about Y.
                float yaw = player.field_70177_z + ((player.field_70177_z - player.field_70126_B) * partialTicks);
                GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);

                if (player.field_70725_aQ > 0)
                {
                    // The tilt is the square root of (t + partialTicks - 1) / 20 * 1.6: t = 5 with
                    // partialTicks 0 gives sqrt(0.32), about 0.57. It reaches the clamp at 1 once
                    // t + partialTicks is 13.5.
                    float deathTilt = ((player.field_70725_aQ + partialTicks) - 1.0F) / 20.0F * 1.6F;
                    deathTilt = MathHelper.func_76129_c(deathTilt);

                    if (deathTilt > 1.0F)
                    {
                        deathTilt = 1.0F;
                    }

                    GL11.glRotatef(deathTilt * this.func_77037_a(player), 0.0F, 0.0F, 1.0F);
                }
                else
                {
                    String s = EnumChatFormatting.func_110646_a(player.func_70005_c_());

                    // Two specific stripped names turn the model upside down unless func_82238_cc
                    // returns true.
                    if (s.equals("Dinnerbone") || s.equals("Grumm"))
                    {
                        if (!(player instanceof EntityPlayer) || !((EntityPlayer) player).func_82238_cc())
                        {
                            GL11.glTranslatef(0.0F, player.field_70131_O + 0.1F, 0.0F);
                            GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
                        }
                    }
                }
            }
        }

        protected boolean func_110813_b(EntityLivingBase targetEntity)
        {
            // All four tests must pass: func_71382_s, the target is not field_78734_h,
            // func_98034_c is false for the local player, and field_70153_n is null.
            return Minecraft.func_71382_s() && (targetEntity != this.field_76990_c.field_78734_h) && !targetEntity.func_98034_c(Minecraft.func_71410_x().field_71439_g)
                   && (targetEntity.field_70153_n == null);
        }

        @Override
        protected void func_77029_c(AbstractClientPlayer player, float partialTicks)
        {
            Item heldItem = player.func_71124_b(0) != null ? player.func_71124_b(0).func_77973_b()
                                                    : null;

            // The superclass step is skipped only for the local player, with field_74320_O at 0,
            // while that player holds an ItemGun.
            if ((player != Minecraft.func_71410_x().field_71439_g) || (Minecraft.func_71410_x().field_71474_y.field_74320_O != 0) || !(heldItem instanceof ItemGun))
            {
                super.func_77029_c(player, partialTicks);
            }
        }

    }

}
