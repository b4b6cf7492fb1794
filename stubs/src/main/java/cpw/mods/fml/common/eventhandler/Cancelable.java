/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.eventhandler.Cancelable (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an event class whose handlers may cancel it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface Cancelable
{
}
