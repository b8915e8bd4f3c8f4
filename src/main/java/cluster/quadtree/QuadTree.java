/*
 * Point index over projected positions. Items are kept in leaf nodes, and a leaf splits into four
 * equal quadrants once it holds more than 50 items, unless it is at depth 40. add() drops points
 * outside the root bounds. search() walks only the nodes that overlap a query rectangle and
 * collects the items inside it.
 */
package cluster.quadtree;

import cluster.geometry.Bounds;
import cluster.geometry.Point2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A QuadTree is a Tree data structure where each non-leaf node has four
 * children. This is most often used to split a two-dimensional space into four
 * quadrants.
 */
public class QuadTree<T extends QuadTree.ClusterItem> {
    public final int depth;
    public final Bounds bounds;
    /**
     * Null for a leaf. Once set, it holds four quadrants in the order low-y left, low-y right,
     * high-y left, high-y right, and items is then null.
     */
    public List<QuadTree<T>> children = null;
    public List<T> items;

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(minX, maxX, minY, maxY, 0);
    }


    public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this.bounds = new Bounds(minX, maxX, minY, maxY);
        this.depth = depth;
    }

    /**
     * Assumes (x, y) lies within this node. Points on a midline go to the right or high-y child
     * because the comparisons are strict.
     */
    private void insert(double x, double y, T item) {
        if (this.children != null) {
            if (y < bounds.midY) {
                if (x < bounds.midX) {
                    // top left
                    children.get(0).insert(x, y, item);
                } else {
                    // top right
                    children.get(1).insert(x, y, item);
                }
            } else {
                if (x < bounds.midX) {
                    // bottom left
                    children.get(2).insert(x, y, item);
                } else {
                    // bottom right
                    children.get(3).insert(x, y, item);
                }
            }

            return;
        }

        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);

        // Example: the 51st item in a depth-0 leaf creates four depth-1 children and redistributes
        // all 51, and any child that gets more than 50 splits again. At depth 40 the leaf just
        // keeps growing.
        if (items.size() > 50 && depth < 40) {
            children = new ArrayList<>(4);

            children.add(new QuadTree<T>(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth + 1));
            children.add(new QuadTree<T>(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth + 1));
            children.add(new QuadTree<T>(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth + 1));
            children.add(new QuadTree<T>(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth + 1));

            // Re-insert the items into the children.
            List<T> oldItems = items;
            // Clearing items keeps inner nodes free of items, which search() relies on because it
            // reads items only when children is null.
            items = null;
            for (T oldItem : oldItems) {
                insert(oldItem.getPosition().x, oldItem.getPosition().y, oldItem);
            }
        }
    }

    /**
     * Items outside the root bounds are ignored silently; points on the boundary count as inside
     * because contains() is inclusive.
     */
    public void add(T item) {
        Point2 point = item.getPosition();
        if (bounds.contains(point.x, point.y)) {
            insert(point.x, point.y, item);
        }
    }

    public final void search(Bounds searchBounds, Collection<T> results) {
        // Skip nodes whose bounds do not overlap the search area.
        if (!(searchBounds.minX < bounds.maxX && bounds.minX < searchBounds.maxX
                && searchBounds.minY < bounds.maxY && bounds.minY < searchBounds.maxY)) {
            return;
        }

        if (this.children != null) {
            for (QuadTree<T> quad : children) {
                quad.search(searchBounds, results);
            }
        } else if (this.items != null) {
            // Node lies completely inside the search area: take all its items.
            if (bounds.minX >= searchBounds.minX && bounds.maxX <= searchBounds.maxX
                    && bounds.minY >= searchBounds.minY && bounds.maxY <= searchBounds.maxY) {
                results.addAll(items);
            } else {
                // For a partly covered leaf, each item is tested with the inclusive contains().
                for (T item : items) {
                    Point2 point = item.getPosition();
                    if (searchBounds.contains(point.x, point.y)) {
                        results.add(item);
                    }
                }
            }
        }
    }


    /**
     * Positions must not change after add(), because items are never moved between nodes.
     */
    public interface ClusterItem {
         Point2 getPosition();
    }

}
