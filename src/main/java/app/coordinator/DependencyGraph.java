/*
 * Sets up four collections according to a constructor mode and orders nodes so that each comes
 * after everything it depends on, using a depth-first walk over the lists held in edges.
 */
package app.coordinator;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;

import y0.f_2;
import y0.h_2;

public final class DependencyGraph {
    public final Object pool;
    public final Object edges;
    public final Cloneable sorted;
    public final Object visiting;

    public DependencyGraph(int i) {
        switch (i) {
            case 1:
                this.pool = new y0.a_2();
                this.edges = new SparseArray();
                this.sorted = new f_2();
                this.visiting = new y0.a_2();
                return;
            default:
                this.pool = new V0.c_2(10);
                this.edges = new h_2();
                this.sorted = new ArrayList();
                this.visiting = new HashSet();
                return;
        }
    }

    /**
     * Example: if A depends on B and B depends on C, visit(A) reaches C first and result becomes
     * [C, B, A]. A node met again while it is still in visited means a cycle, and the method
     * throws.
     */
    public void visit(Object node, ArrayList result, HashSet visited) {
        if (result.contains(node)) {
            return;
        }
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(node);
        // The cast needs edges from the default constructor branch, because mode 1 puts a
        // SparseArray there.
        ArrayList dependencies = (ArrayList) ((h_2) this.edges).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), result, visited);
            }
        }
        visited.remove(node);
        result.add(node);
    }
}
