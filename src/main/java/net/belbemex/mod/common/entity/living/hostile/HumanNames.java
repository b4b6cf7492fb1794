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

    private static final String[] LAST_NAMES = {
            "Adams", "Baker", "Brown", "Carter", "Clark", "Davis", "Evans", "Fisher", "Green", "Hall",
            "Harris", "Hill", "Jackson", "Johnson", "King", "Lewis", "Miller", "Moore", "Morgan", "Nelson",
            "Parker", "Reed", "Scott", "Smith", "Taylor", "Turner", "Walker", "White", "Wilson", "Young"
    };

    public static String randomFirstName(Random random) {
        return FIRST_NAMES[random.nextInt(FIRST_NAMES.length)];
    }

    public static String randomLastName(Random random) {
        return LAST_NAMES[random.nextInt(LAST_NAMES.length)];
    }
}
