/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.eventhandler.SubscribeEvent (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent
{
    EventPriority priority() default EventPriority.NORMAL;

    boolean receiveCanceled() default false;
}
