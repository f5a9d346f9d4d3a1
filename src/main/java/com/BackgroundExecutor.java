package com;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs tasks off the UI thread. A task stays in {@link #tasks} until it finishes, so it can be
 * cancelled by its id; tasks of one serial run one after another.
 */
public final class BackgroundExecutor {

    public static final List<Task> tasks = new ArrayList<>();

    private static final ScheduledExecutorService executor =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    /**
     * Queues the task; it starts after its delay, or when it has to wait for its serial, after the
     * running task of that serial finishes.
     */
    public static synchronized void execute(Task task) {
        boolean serialBusy = false;
        for (Task other : tasks) {
            if (other.submitted && task.serial.equals(other.serial)) {
                serialBusy = true;
            }
        }
        if (!serialBusy) {
            submit(task);
        }
        tasks.add(task);
    }

    private static void submit(Task task) {
        task.submitted = true;
        task.future = executor.schedule(task, task.delay, TimeUnit.MILLISECONDS);
    }

    public abstract static class Task implements Runnable {
        public final String id;
        public final long delay;
        public final String serial;
        public boolean submitted;
        public Future<?> future;
        /** Set once the task is done or cancelled, so that finish() runs only once. */
        public final AtomicBoolean finished = new AtomicBoolean();

        public Task(String id, long delay, String serial) {
            this.id = id;
            this.delay = delay;
            this.serial = serial;
        }

        @Override
        public void run() {
            try {
                execute();
            } finally {
                if (!finished.getAndSet(true)) {
                    finish();
                }
            }
        }

        public abstract void execute();

        /**
         * Takes the task off the list and starts the next waiting task of its serial.
         */
        public void finish() {
            synchronized (BackgroundExecutor.class) {
                tasks.remove(this);
                for (Task next : tasks) {
                    if (!next.submitted && serial.equals(next.serial)) {
                        submit(next);
                        break;
                    }
                }
            }
        }
    }
}
