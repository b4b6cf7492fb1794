/*
 * Maps the trader words typed in commands to trader kinds; fromString compares case-insensitively,
 * so "GUNS" and "guns" both give GUNS.
 */
package net.belbemex.mod.server.traders;

public enum EnumTraderType {
	
	 GUNS("guns"),
	 GUNS_HEAVY("heavyguns"),
	 AMMUNITION("ammunition"),
	 MEDICAL("medical"),
	 ARMOR("armor"),
	 FOOD("food"),
     BACKPACKS("backpacks"),
     SKINS("skins"),
     CONVENIENCE("convenience"),
     BANKER("banker"),
     FORTIFICATION("fortification"),
     DRUGDEALER("drugdealer"),
     CARDEALER("cardealer"),
     BLACKMARKET("blackmarket");
	
	private String text;

    private EnumTraderType(String s) {
       text = s;
    }

    /**
     * Never returns null: an unknown or null string is logged to the console and yields FOOD.
     */
    public static EnumTraderType fromString(String s) {
        for (EnumTraderType d : EnumTraderType.values()) {
	        if (d.text.equalsIgnoreCase(s)) {
	           return d;
	        }
        }
        
        System.out.println("Couldn't find Trader Type '" + s + "'! Spawning Food Trader instead!");   
        return FOOD;
     }

}
