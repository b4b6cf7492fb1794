package net.belbemex.mod.common.managers;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * The mod's creative tabs. Each shows one of the mod's items as its icon; the icon is asked for
 * only when the tab is drawn, after the items exist.
 */
public class Manager_Tabs {

	public static final CreativeTabs tabDecimationFirearms = tab("tabDecimationFirearms", () -> Manager_Items.itemAK12);
	public static final CreativeTabs tabDecimationMaterials = tab("tabDecimationMaterials", () -> Manager_Items.dragunovScope);
	public static final CreativeTabs tabDecimationSkins = tab("tabDecimationSkins", () -> Manager_Items.itemM16A1);
	public static final CreativeTabs tabDecimationLoot = tab("tabDecimationLoot", () -> Manager_Items.itemBottleCap);
	public static final CreativeTabs tabDecimationBuildingBlocks = tab("tabDecimationBuildingBlocks", () -> Manager_Items.itemKitMetalWall);
	public static final CreativeTabs tabDecimationFortification = tab("tabDecimationFortification", () -> Manager_Items.itemKitSandbag);
	public static final CreativeTabs tabDecimationDrugs = tab("tabDecimationDrugs", () -> Manager_Items.itemPackagedCocaine);
	public static final CreativeTabs tabDecimationSoundBlocks = tab("tabDecimationSoundBlocks", () -> Manager_Items.itemRadio);

	private interface Icon {
		Item get();
	}

	private static CreativeTabs tab(String label, Icon icon) {
		return new CreativeTabs(label) {
			@Override
			public Item func_78016_d() {
				return icon.get();
			}
		};
	}
}
