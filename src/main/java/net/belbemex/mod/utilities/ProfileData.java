package net.belbemex.mod.utilities;

/**
 * The client's own cosmetic choices, kept between sessions in profile_data_<account>.json
 * (Variables_Client.loadProfileData/saveProfileData read and write it with Gson) and sent to the
 * server with Message_CapeDetails_Return.
 */
public class ProfileData {

	/** ID of the supporter cape design, an EnumCapeDesign ordinal. */
	public int capeDesignID = 0;
	/** Whether the supporter cape is shown at all. */
	public boolean enableCape = true;
	/** ID of the profile emblem, an EnumEmblemDesign ordinal. */
	public int emblemDesignID = 0;
}
