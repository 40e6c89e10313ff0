/* Stand-in for the Gephi 0.8 API. */
package org.gephi.graph.api;

import org.gephi.data.attributes.api.AttributeTable;
import org.gephi.data.attributes.api.Attributes;

public class Edge {
    private final Node source, target;
    private final Attributes attributes;
    private final EdgeData edgeData = new EdgeData();

    public Edge(Node source, Node target, AttributeTable table) {
        this.source = source;
        this.target = target;
        attributes = new Attributes(table);
    }

    public Node getSource() { return source; }

    public Node getTarget() { return target; }

    public Attributes getAttributes() { return attributes; }

    public EdgeData getEdgeData() { return edgeData; }
}
