// Stand-in for Bukkit's scheduler (stubs/): every task runs on the tick thread in
// due order; a delay of 0 runs on the next tick, and a timer comes again after its period.
package org.bukkit.scheduler;

import java.util.PriorityQueue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static class Task {
		final Runnable run;
		final long period;
		long due, order;

		Task(Runnable run, long period) {
			this.run = run;
			this.period = period;
		}
	}

	private final PriorityQueue<Task> queue = new PriorityQueue<Task>(
			(a, b) -> a.due != b.due ? Long.compare(a.due, b.due) : Long.compare(a.order, b.order));
	private long now, added;

	public void runTask(Plugin plugin, Runnable task) {
		add(new Task(task, 0), 0);
	}
	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		add(new Task(task, 0), delay);
	}
	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		add(new Task(task, period), delay);
	}
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		add(new Task(task, 0), delay);
	}
	private void add(Task task, long delay) {
		task.due = now + Math.max(delay, 1);
		task.order = added++;
		queue.add(task);
	}
	public void tick() {
		now++;
		while (!queue.isEmpty() && queue.peek().due <= now) {
			Task task = queue.poll();
			if (task.period > 0) add(task, task.period);
			try {
				task.run.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
