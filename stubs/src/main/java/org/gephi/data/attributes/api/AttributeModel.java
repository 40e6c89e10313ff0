/* Stand-in for the Gephi 0.8 API. */
package org.gephi.data.attributes.api;

public class AttributeModel {
    private final AttributeTable nodeTable = new AttributeTable(), edgeTable = new AttributeTable();

    public AttributeTable getNodeTable() { return nodeTable; }

    public AttributeTable getEdgeTable() { return edgeTable; }
}
