package net.belbemex.mod.server.zones;

public enum EnumZoneType {

	SAFEZONE("safezone"),
	RADIATION("radiation"),
	MILITARY("military"),
	POLICE("police"),
	SCARY("scary");

	private String text;

	private EnumZoneType(String s) {
		text = s;
	}

	/**
	 * Matches the lowercase key case-insensitively, so "Safezone" resolves to SAFEZONE. An unknown
	 * name, including null, gives null.
	 */
	public static EnumZoneType fromString(String s) {
		for (EnumZoneType d : EnumZoneType.values()) {
			if (d.text.equalsIgnoreCase(s)) {
				return d;
			}
		}
		return null;
	}
}
