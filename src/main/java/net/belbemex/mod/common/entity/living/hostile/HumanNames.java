/*
 * Holds a fixed list of first names and picks one uniformly with the caller's Random, so a Random
 * seeded the same way gives the same sequence of names.
 */
package net.belbemex.mod.common.entity.living.hostile;

import java.util.Random;

/**
 * Names given to soldiers.
 */
public class HumanNames {

    private static final String[] FIRST_NAMES = {
            "Adam", "Alex", "Ben", "Carl", "Chris", "Dan", "David", "Eric", "Frank", "George",
            "Henry", "Ivan", "Jack", "Jake", "James", "John", "Karl", "Leo", "Luke", "Mark",
            "Martin", "Max", "Mike", "Nick", "Oscar", "Paul", "Pete", "Ray", "Rick", "Rob",
            "Sam", "Scott", "Steve", "Tom", "Tony", "Victor", "Walter", "Will"
    };

    /**
     * nextInt(length) returns 0 to length - 1, so every index is valid and the list can grow
     * without changes here.
     */
    public static String randomFirstName(Random random) {
        return FIRST_NAMES[random.nextInt(FIRST_NAMES.length)];
    }
}
