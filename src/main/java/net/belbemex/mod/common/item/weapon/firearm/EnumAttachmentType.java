package net.belbemex.mod.common.item.weapon.firearm;

/**
 * The slot an attachment fits. The lowercase names are shown in tooltips and form the model path
 * "models/attachments/<type>/".
 */
public enum EnumAttachmentType {
    barrel,
    sight,
    stock,
    grip
}
