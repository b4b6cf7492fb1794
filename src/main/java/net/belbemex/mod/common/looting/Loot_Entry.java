/*
 * Holds one loot option, a template stack and a count range, and makes new stacks from it on
 * demand.
 */
package net.belbemex.mod.common.looting;

import java.util.Random;

import net.minecraft.item.ItemStack;

public final class Loot_Entry {

    public final ItemStack stack;
    public final IntRange size;

    public Loot_Entry(final ItemStack stack, final IntRange size) {
        this.stack = stack;
        this.size = size;
    }

    public ItemStack generateStack(final Random rand) {
        // Works on a copy so the shared template's count never changes.
        final ItemStack result = this.stack.func_77946_l();
        result.field_77994_a = this.size.random(rand);
        return result;
    }

}
