/* Stand-in for the Gephi 0.8 API. */
package org.gephi.graph.api;

public class GraphModel {
    private final Graph graph = new Graph();

    public Graph getGraph() { return graph; }
}
