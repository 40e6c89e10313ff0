/* Stand-in for the Gephi 0.8 API. */
package org.gephi.graph.api;

import org.gephi.data.attributes.api.AttributeTable;
import org.gephi.data.attributes.api.Attributes;

public class Node {
    private final String id;
    private final Attributes attributes;
    private final NodeData nodeData = new NodeData();

    public Node(String id, AttributeTable table) {
        this.id = id;
        attributes = new Attributes(table);
    }

    /**
     * Returns a String, unlike Gephi, whose Node.getId returns an int.
     */
    public String getId() { return id; }

    public Attributes getAttributes() { return attributes; }

    public NodeData getNodeData() { return nodeData; }
}
