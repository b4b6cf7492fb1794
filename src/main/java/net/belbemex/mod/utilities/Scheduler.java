package net.belbemex.mod.utilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

/**
 * Runs tasks on the game thread, counted in ticks: server() on the server tick, client() on the
 * client tick (each side's tick handler calls tick() once per tick). Tasks may be handed in from
 * any thread, so client() also serves as the Executor that brings background results back to the
 * client thread.
 */
public class Scheduler implements Executor
{
	private static final Scheduler SERVER = new Scheduler();
	private static final Scheduler CLIENT = new Scheduler();

	/** Tasks handed in since the last tick. */
	private final Queue<Task> incoming = new ConcurrentLinkedQueue<Task>();
	private final List<Task> tasks = new ArrayList<Task>();

	public static Scheduler server()
	{
		return SERVER;
	}

	public static Scheduler client()
	{
		return CLIENT;
	}

	/**
	 * Runs the task once, on the tick that comes delayTicks ticks from now (the next tick for 0 or 1).
	 */
	public void schedule(Runnable givenTask, int delayTicks)
	{
		incoming.add(new Task(() -> {
			givenTask.run();
			return false;
		}, delayTicks));
	}

	/**
	 * Runs the task from the next tick on, once every tick, for as long as it returns true.
	 */
	public void execute(BooleanSupplier givenTask)
	{
		incoming.add(new Task(givenTask, 0));
	}

	/**
	 * Runs the task once on the next tick.
	 */
	@Override
	public void execute(Runnable givenTask)
	{
		schedule(givenTask, 0);
	}

	public void tick()
	{
		Task task;
		while ((task = incoming.poll()) != null)
		{
			tasks.add(task);
		}
		for (Iterator<Task> iterator = tasks.iterator(); iterator.hasNext();)
		{
			task = iterator.next();
			if (--task.delay > 0)
			{
				continue;
			}
			boolean again = false;
			try
			{
				again = task.action.getAsBoolean();
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
			}
			if (!again)
			{
				iterator.remove();
			}
		}
	}

	private static class Task
	{
		final BooleanSupplier action;
		int delay;

		Task(BooleanSupplier givenAction, int givenDelay)
		{
			action = givenAction;
			delay = givenDelay;
		}
	}
}
