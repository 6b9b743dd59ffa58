/*
 * Routes download message snapshots to a fixed set of workers so that snapshots of one task ID
 * queue on the same worker. dispatch first looks for a worker that already holds the ID. Otherwise
 * it picks an idle or least-loaded worker, records the ID there and then queues the snapshot. On
 * the worker's executor, the snapshot goes to callback.receive, after which one occurrence of the
 * ID is removed. The workers list is the lock guarding every worker's taskIds.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowDispatcher {
    private final List<FlowWorker> workers;
    private final MessageSnapshotFlow.MessageReceiver callback;

    /**
     * Creates one worker per allowed parallel flow, indexed from 0. The count must be at least
     * one, because dispatch always needs a worker to pick.
     */
    public FlowDispatcher(int maxParallelRunningCount, MessageSnapshotFlow.MessageReceiver callback) {
        this.callback = callback;
        this.workers = new ArrayList();

        for(int i = 0; i < maxParallelRunningCount; ++i) {
            this.workers.add(new FlowWorker(i));
        }

    }

    public void dispatch(MessageSnapshot snapshot) {
        boolean isTaskHasFlow = false;
        FlowWorker worker = null;

        try {
            synchronized(this.workers) {
                int id = snapshot.getId();
                Iterator<FlowWorker> workerIterator = this.workers.iterator();

                // First choice is a worker that already holds this task ID, so later snapshots of
                // a task queue behind earlier ones on the same executor.
                while(workerIterator.hasNext()) {
                    FlowWorker flowWorker = workerIterator.next();
                    if (flowWorker.taskIds.contains(id)) {
                        worker = flowWorker;
                        isTaskHasFlow = true;
                        break;
                    }
                }

                if (!isTaskHasFlow) {
                    // pick an idle worker, else the one with the fewest tasks
                    int small = 0;
                    Iterator<FlowWorker> candidateIterator = this.workers.iterator();

                    while(true) {
                        if (!candidateIterator.hasNext()) {
                            break;
                        }

                        FlowWorker candidate = candidateIterator.next();
                        if (candidate.taskIds.size() <= 0) {
                            worker = candidate;
                            break;
                        }

                        // small is 0 only before the first candidate, because an empty worker
                        // would already have ended the loop; ties keep the earlier worker. With
                        // sizes 2, 1 and 3, the loop picks the worker at index 1.
                        if (small == 0 || candidate.taskIds.size() < small) {
                            small = candidate.taskIds.size();
                            worker = candidate;
                        }
                    }
                }

                // Each dispatch adds one entry, even for a repeated ID, and each finished snapshot
                // removes one. An ID therefore stays mapped to this worker while any of its
                // snapshots is pending.
                worker.addTaskId(id);
            }
        } finally {
            // Queuing happens after the lock is released, which keeps the section guarded by
            // workers short.
            worker.enqueueSnapshot(snapshot);
        }

    }

    public class FlowWorker {
        private final List<Integer> taskIds = new ArrayList();
        private final Executor executor;

        public FlowWorker(int index) {
            // Each worker owns its own executor, created by createFixedPool with a pool size of
            // one and the name Flow- followed by its index.
            this.executor = ThreadPoolFactory.createFixedPool(1, "Flow-" + index);
        }

        public void addTaskId(int id) {
            this.taskIds.add(id);
        }

        public void enqueueSnapshot(final MessageSnapshot snapshot) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The callback runs before the ID is removed, so a snapshot of the same task
                    // dispatched in the meantime still finds this worker.
                    FlowDispatcher.this.callback.receive(snapshot);
                    synchronized(FlowDispatcher.this.workers) {
                        // The Integer cast selects List.remove(Object), which removes one
                        // occurrence of the ID rather than the element at that index. The workers
                        // lock guards this against concurrent reads in dispatch.
                        FlowDispatcher.FlowWorker.this.taskIds.remove((Integer)snapshot.getId());
                    }
                }
            });
        }
    }
}
