/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.eventhandler.EventBus (see README, "Stand-ins"): only the members the project calls.
 * Calls, for each posted event, every registered object's @SubscribeEvent method whose single parameter accepts it.
 */
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus
{
    private static class Listener
    {
        final Object target;
        final Method method;
        final SubscribeEvent info;

        Listener(Object target, Method method, SubscribeEvent info)
        {
            this.target = target;
            this.method = method;
            this.info = info;
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();

    public synchronized void register(Object target)
    {
        for (Listener l : listeners)
        {
            if (l.target == target)
            {
                return;
            }
        }
        for (Method m : target.getClass().getMethods())
        {
            SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
            // This stub silently skips a @SubscribeEvent method that does not take exactly one
            // Event parameter, unlike FML, which throws IllegalArgumentException.
            if (info != null && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0]))
            {
                m.setAccessible(true);
                listeners.add(new Listener(target, m, info));
            }
        }
        // Stable sort: by priority, then in registration order.
        listeners.sort(Comparator.comparing((Listener l) -> l.info.priority()));
    }

    public synchronized void unregister(Object target)
    {
        listeners.removeIf(l -> l.target == target);
    }

    /** Returns true if the event was canceled. */
    public boolean post(Event event)
    {
        List<Listener> snapshot;
        synchronized (this)
        {
            snapshot = new ArrayList<Listener>(listeners);
        }
        for (Listener l : snapshot)
        {
            if (!l.method.getParameterTypes()[0].isInstance(event))
            {
                continue;
            }
            if (event.isCanceled() && !l.info.receiveCanceled())
            {
                continue;
            }
            try
            {
                l.method.invoke(l.target, event);
            }
            catch (InvocationTargetException e)
            {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException)
                {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error)
                {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
