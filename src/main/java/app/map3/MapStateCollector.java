/*
 * Flow collector feeding a MapClusterController, with kind choosing the payload type. Kind 0 takes
 * Boolean values and calls onCameraIdle on each false; any other kind takes a list, replaces the
 * controller's cluster store contents with it and redraws.
 */
package app.map3;

import base.Unit;

import cluster.MapClusterController;

import clusterdata.ClusterStore;

import coroutine.Continuation;

import flow.FlowCollector;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class MapStateCollector implements FlowCollector {
    /**
     * 0 expects Boolean emissions and every other value expects a List, so a mismatched payload
     * fails with ClassCastException.
     */
    public final int kind;
    public final MapClusterController controller;

    public MapStateCollector(MapClusterController mapClusterController, int i) {
        this.kind = i;
        this.controller = mapClusterController;
    }

    @Override // flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // True values are ignored; only a false emission reaches onCameraIdle.
                if (!((Boolean) obj).booleanValue()) {
                    this.controller.onCameraIdle();
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                MapClusterController mapClusterController = this.controller;
                // Clear the store, then refill it, each step under the store's write lock
                ClusterStore clusterStore = mapClusterController.clusterStore;
                ((ReadWriteLock) (ReentrantReadWriteLock) clusterStore.lock).writeLock().lock();
                try {
                    clusterStore.clear();
                } finally {
                    clusterStore.unlockWrite();
                }
                ClusterStore clusterStore2 = mapClusterController.clusterStore;
                ((ReadWriteLock) (ReentrantReadWriteLock) clusterStore2.lock).writeLock().lock();
                try {
                    clusterStore2.clusters.setClusters(list);
                } finally {
                    clusterStore2.unlockWrite();
                }
                // redraw runs after both write locks have been released, once the new list is in
                // the store.
                mapClusterController.redraw();
                return Unit.INSTANCE;
        }
    }
}
