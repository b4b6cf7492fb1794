package net.belbemex.mod.common.looting;

import java.util.Random;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Fills an inventory with random loot and empties every other slot. The slot bitmask is a long, so
 * the inventory must have fewer than 64 slots.
 */
public class Loot_Collection {

    private final IntRange maxStacks;
    private final Loot_Entry[] stacks;

    public Loot_Collection(final IntRange maxStacks, final Loot_Entry[] stacks) {
        this.maxStacks = maxStacks;
        this.stacks = stacks;
    }

    public void generate(final Random rand, final IInventory inventory) {
        final int invSize = inventory.func_70302_i_();
        // One bit per free slot, e.g. 3 slots gives binary 111.
        long set = (1L << invSize) - 1;
        // At most one stack per slot: the slot search below needs a free bit.
        final int numStacks = Math.min(this.maxStacks.random(rand), invSize);
        for (int i = 0; i < numStacks; i++) {

            // Entries are drawn with replacement, so one entry can fill several slots. An empty
            // entry array throws here.
            final Loot_Entry entry = this.stacks[rand.nextInt(this.stacks.length)];
            final ItemStack stack = entry.generateStack(rand);

            int slot;
            do {
                slot = rand.nextInt(invSize); // Get new random slot
            } while ((set & (1L << slot)) == 0);

            set &= ~(1L << slot); // Mark slot as filled

            inventory.func_70299_a(slot, stack);

        }

        // Clear every slot that received no loot
        while (set != 0) {
            final int slot = Long.numberOfTrailingZeros(set);
            inventory.func_70299_a(slot, null);
            set &= ~(1L << slot);
        }
    }

}
