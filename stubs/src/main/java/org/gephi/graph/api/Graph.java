/* Stand-in for the Gephi 0.8 API. */
package org.gephi.graph.api;

import java.util.ArrayList;
import java.util.List;

public class Graph {
    private final List<Node> nodes = new ArrayList<>();
    private final List<Edge> edges = new ArrayList<>();

    public Iterable<Node> getNodes() { return nodes; }

    public Iterable<Edge> getEdges() { return edges; }

    /**
     * Keeps duplicates, unlike Gephi, which rejects an already added node.
     */
    public void addNode(Node node) { nodes.add(node); }

    public void addEdge(Edge edge) { edges.add(edge); }
}
