/*
 * Schedules an entity's AI goals: each goal is wrapped with a priority, and tick decides which
 * goals start or stop, then ticks every running one. A goal may start only if its mutex bits miss
 * the stored control flags and each running goal either shares no mutex bits with it or, when
 * outranked by it, is interruptible; a smaller priority number outranks a larger one.
 * availableGoals holds every registered goal in insertion order, and executingGoals holds the
 * running subset, whose wrappers have running set.
 */
package app.render;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GoalSelector
	{
		private static final Logger LOGGER = LogManager.getLogger();
		private final Set<GoalSelector.WrappedGoal> availableGoals = Sets.newLinkedHashSet();
		private final Set<GoalSelector.WrappedGoal> executingGoals = Sets.newLinkedHashSet();
		private final Profiler profiler;
		private int tickCount;
		private final int TICK_RATE;
		private int controlFlags;

		public GoalSelector(Profiler profilerIn)
		{
			this.TICK_RATE = 3;
			this.profiler = profilerIn;
		}

		public void addGoal(int priority, AIBase goalIn)
		{
			// WrappedGoal equality follows the goal, so adding a goal that is already present
			// leaves the set unchanged and keeps the first priority.
			this.availableGoals.add(new GoalSelector.WrappedGoal(priority, goalIn));
		}

		public void removeGoal(AIBase goalIn)
		{
			Iterator<GoalSelector.WrappedGoal> iterator = this.availableGoals.iterator();

			while (iterator.hasNext())
			{
				GoalSelector.WrappedGoal wrappedgoal = iterator.next();

				// Matches by identity rather than equals; a running goal is stopped before removal
				// so its stop() cleanup still runs.
				if (wrappedgoal.goal == goalIn)
				{
					if (wrappedgoal.running)
					{
						wrappedgoal.running = false;
						wrappedgoal.goal.stop();
						this.executingGoals.remove(wrappedgoal);
					}

					iterator.remove();
					return;
				}
			}
		}

		public void tick()
		{
			this.profiler.startSection("goalSetup");
			// Every third tick all goals are re-evaluated; on other ticks only running goals are checked.
			if (this.tickCount++ % 3 == 0)
			{
				for (GoalSelector.WrappedGoal wrappedgoal1 : this.availableGoals)
				{
					if (wrappedgoal1.running)
					{
						// A running goal is also dropped if a goal of equal or better priority now
						// holds overlapping mutex bits, which is how a lower-priority goal gives
						// way on the same or a later full pass after a higher one starts.
						if (!this.canStartGoal(wrappedgoal1) || !this.canContinueGoal(wrappedgoal1))
						{
							wrappedgoal1.running = false;
							wrappedgoal1.goal.stop();
							this.executingGoals.remove(wrappedgoal1);
						}
					}
					else if (this.canStartGoal(wrappedgoal1) && wrappedgoal1.goal.canUse())
					{
						wrappedgoal1.running = true;
						wrappedgoal1.goal.start();
						this.executingGoals.add(wrappedgoal1);
					}
				}
			}
			else
			{
				Iterator<GoalSelector.WrappedGoal> iterator = this.executingGoals.iterator();

				while (iterator.hasNext())
				{
					GoalSelector.WrappedGoal wrappedgoal = iterator.next();

					if (!this.canContinueGoal(wrappedgoal))
					{
						wrappedgoal.running = false;
						wrappedgoal.goal.stop();
						iterator.remove();
					}
				}
			}

			this.profiler.endSection();

			// Executing goals are ticked on every call, including the two calls out of three that
			// skip the start checks.
			if (!this.executingGoals.isEmpty())
			{
				this.profiler.startSection("goalTick");

				for (GoalSelector.WrappedGoal wrappedgoal2 : this.executingGoals)
				{
					wrappedgoal2.goal.tick();
				}

				this.profiler.endSection();
			}
		}

		private boolean canContinueGoal(GoalSelector.WrappedGoal goalIn)
		{
			return goalIn.goal.canContinueUse();
		}

		private boolean canStartGoal(GoalSelector.WrappedGoal goalIn)
		{
			if (this.executingGoals.isEmpty())
			{
				return true;
			}
			else if (this.hasControl(goalIn.goal.getMutexBits()))
			{
				return false;
			}
			else
			{
				for (GoalSelector.WrappedGoal wrappedgoal : this.executingGoals)
				{
					if (wrappedgoal != goalIn)
					{
						// Example: masks 3 and 5 share bit 1, so those goals cannot run together,
						// while masks 3 and 4 can.
						if (goalIn.priority >= wrappedgoal.priority)
						{
							if (!this.canCoexist(goalIn, wrappedgoal))
							{
								return false;
							}
						}
						else if (!wrappedgoal.goal.isInterruptible())
						{
							return false;
						}
					}
				}

				return true;
			}
		}

		private boolean canCoexist(GoalSelector.WrappedGoal goalA, GoalSelector.WrappedGoal goalB)
		{
			return (goalA.goal.getMutexBits() & goalB.goal.getMutexBits()) == 0;
		}

		public boolean hasControl(int flags)
		{
			// canStartGoal passes a goal's mutex bits here, so any overlap with the stored flags
			// blocks that goal from starting.
			return (this.controlFlags & flags) > 0;
		}

		public void enableControl(int flags)
		{
			this.controlFlags |= flags;
		}

		public void disableControl(int flags)
		{
			this.controlFlags &= ~flags;
		}

		public void setControl(int flags, boolean value)
		{
			// true clears the given flags, letting goals that use them start again; false sets
			// them, blocking such goals.
			if (value)
			{
				this.disableControl(flags);
			}
			else
			{
				this.enableControl(flags);
			}
		}

		class WrappedGoal
		{
			public final AIBase goal;
			public final int priority;
			public boolean running;

			public WrappedGoal(int priorityIn, AIBase goalIn)
			{
				this.priority = priorityIn;
				this.goal = goalIn;
			}

			@Override
			public boolean equals(@Nullable Object other)
			{
				if (this == other)
				{
					return true;
				}
				else
				{
					return other != null && this.getClass() == other.getClass() ? this.goal.equals(((GoalSelector.WrappedGoal) other).goal) : false;
				}
			}

			@Override
			public int hashCode()
			{
				return this.goal.hashCode();
			}
		}
	}
