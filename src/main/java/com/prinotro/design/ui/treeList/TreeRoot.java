package com.prinotro.design.ui.treeList;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tree behind a tree list. Items hang under the item their path leads to, so a parent must
 * be inserted before its children; update() publishes the visible rows: the first level, and
 * under each open item its children, each level ordered by sortKey.
 */
public class TreeRoot {

    private final MutableLiveData<List<TreeData>> list = new MutableLiveData<>();
    private final Map<String, Node> nodes = new LinkedHashMap<>();

    @NonNull
    public MutableLiveData<List<TreeData>> getList() {
        return list;
    }

    /**
     * The first-level items, by id.
     */
    @NonNull
    public Map<String, Node> getNodes() {
        return nodes;
    }

    @Nullable
    public TreeData getData(@NonNull List<String> path) {
        Node node = find(path);
        return node == null ? null : new TreeData(node.getData());
    }

    /**
     * An item already in the tree is replaced and keeps its children; an item whose parent is
     * not in the tree is left out.
     */
    public void insertNodes(@NonNull List<? extends TreeObject> objects) {
        for (TreeObject object : objects) {
            List<String> path = object.path();
            Map<String, Node> siblings = nodes;
            if (path.size() > 1) {
                Node parent = find(path.subList(0, path.size() - 1));
                if (parent == null) continue;
                siblings = parent.getNodes();
            }
            Node node = siblings.get(object.id());
            if (node == null) {
                siblings.put(object.id(), new Node(object));
            } else {
                node.data = object;
            }
        }
    }

    public void removeAllNodes() {
        nodes.clear();
    }

    public void openNode(@NonNull List<String> path) {
        Node node = find(path);
        if (node != null) node.getData().open();
    }

    public void closeNode(@NonNull List<String> path) {
        Node node = find(path);
        if (node != null) node.getData().close();
    }

    public void closeAll() {
        closeAll(nodes);
    }

    /**
     * Opens the only first-level item, when there is just one.
     */
    public void openIfSingle() {
        if (nodes.size() == 1) nodes.values().iterator().next().getData().open();
    }

    /**
     * Adds count to each item along the path, e.g. the session, group and ticket of a ticket.
     */
    public void add(int count, @NonNull List<String> path) {
        for (int size = 1; size <= path.size(); size++) {
            Node node = find(path.subList(0, size));
            if (node != null) node.getData().add(count);
        }
    }

    public void remove(int count, @NonNull List<String> path) {
        for (int size = 1; size <= path.size(); size++) {
            Node node = find(path.subList(0, size));
            if (node != null) node.getData().remove(count);
        }
    }

    /**
     * Publishes the visible rows; from a background thread they arrive on the main thread.
     */
    public void update() {
        List<TreeData> rows = new ArrayList<>();
        addVisible(nodes, rows);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            list.setValue(rows);
        } else {
            list.postValue(rows);
        }
    }

    @Nullable
    private Node find(@NonNull List<String> path) {
        Map<String, Node> level = nodes;
        Node node = null;
        for (String id : path) {
            node = level.get(id);
            if (node == null) return null;
            level = node.getNodes();
        }
        return node;
    }

    private static void closeAll(Map<String, Node> level) {
        for (Node node : level.values()) {
            node.getData().close();
            closeAll(node.getNodes());
        }
    }

    private static void addVisible(Map<String, Node> level, List<TreeData> rows) {
        List<Node> sorted = new ArrayList<>(level.values());
        Collections.sort(sorted, (a, b) -> a.getData().sortKey().compareTo(b.getData().sortKey()));
        for (Node node : sorted) {
            rows.add(new TreeData(node.getData()));
            if (node.getData().isOpen()) addVisible(node.getNodes(), rows);
        }
    }

    public static final class Node {
        private TreeObject data;
        private final Map<String, Node> nodes = new LinkedHashMap<>();

        Node(@NonNull TreeObject data) {
            this.data = data;
        }

        @NonNull
        public TreeObject getData() {
            return data;
        }

        /**
         * The children, by id.
         */
        @NonNull
        public Map<String, Node> getNodes() {
            return nodes;
        }
    }
}
