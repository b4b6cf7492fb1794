package net.belbemex.mod.common.entity.living.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

/**
 * Melee AI: walks to the attack target (when it is of the given class) and hits it once a second
 * while within reach. With longMemory it keeps chasing even when no path is left.
 */
public class EntityAIDeciAttackOnCollide extends EntityAIBase {

    private final EntityCreature attacker;
    private final Class<?> targetClass;
    private final boolean longMemory;
    private int attackTick;
    private int pathDelay;

    public EntityAIDeciAttackOnCollide(EntityCreature attacker, Class<?> targetClass, boolean longMemory) {
        this.attacker = attacker;
        this.targetClass = targetClass;
        this.longMemory = longMemory;
        // Moving and looking: no other movement task runs at the same time.
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = attacker.func_70638_az();
        return target != null && target.func_70089_S() && targetClass.isInstance(target);
    }

    @Override
    public boolean func_75253_b() {
        return func_75250_a() && (longMemory || !attacker.func_70661_as().func_75500_f());
    }

    @Override
    public void func_75249_e() {
        attacker.func_70661_as().func_75497_a(attacker.func_70638_az(), 1.0D);
        pathDelay = 0;
    }

    @Override
    public void func_75251_c() {
        attacker.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = attacker.func_70638_az();
        attacker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);

        // The path is renewed every 4 to 10 ticks, as the target keeps moving.
        if (--pathDelay <= 0) {
            pathDelay = 4 + attacker.func_70681_au().nextInt(7);
            attacker.func_70661_as().func_75497_a(target, 1.0D);
        }

        if (attackTick > 0) {
            attackTick--;
        }
        // Reach is about two of the attacker's widths, plus the target's width.
        double reach = attacker.field_70130_N * 2.0F * attacker.field_70130_N * 2.0F + target.field_70130_N;
        if (attackTick == 0 && attacker.func_70092_e(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v) <= reach) {
            attackTick = 20;
            attacker.func_71038_i();
            attacker.func_70652_k(target);
        }
    }
}
