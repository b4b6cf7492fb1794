package net.belbemex.mod.common.looting;

import java.util.Random;

/**
 * An inclusive range of whole numbers that a random value is drawn from.
 */
public final class IntRange {

    public final int min;
    public final int max;

    private IntRange(final int min, final int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * The range 1 to max, e.g. of(3) gives 1, 2 or 3. A max below 1 gives only that value.
     */
    public static IntRange of(final int max) {
        return new IntRange(Math.min(1, max), max);
    }

    public int random(final Random rand) {
        return this.min + rand.nextInt(this.max - this.min + 1);
    }

}
