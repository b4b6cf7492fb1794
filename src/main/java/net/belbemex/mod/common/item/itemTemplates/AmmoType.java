package net.belbemex.mod.common.item.itemTemplates;

/**
 * How an ammo item feeds a gun. A bullet is one loose round loaded one at a time up to the gun's
 * capacity; a mag carries its own count and sets the gun's maximum; an sclip (stripper or en-bloc
 * clip) carries its own count but is emptied into the gun's own capacity in one go.
 */
public enum AmmoType {
    bullet,
    mag,
    sclip
}
