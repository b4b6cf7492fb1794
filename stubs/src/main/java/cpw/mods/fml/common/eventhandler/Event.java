/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.eventhandler.Event (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.eventhandler;

public class Event
{
    private boolean canceled;

    public boolean isCancelable()
    {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled()
    {
        return canceled;
    }

    public void setCanceled(boolean cancel)
    {
        if (!isCancelable())
        {
            throw new IllegalArgumentException("Attempted to cancel an uncancelable event: " + getClass().getName());
        }
        canceled = cancel;
    }
}
