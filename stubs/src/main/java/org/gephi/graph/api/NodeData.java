/* Stand-in for the Gephi 0.8 API. */
package org.gephi.graph.api;

public class NodeData extends ElementData {
    private float r, g, b;

    public float r() { return r; }

    public float g() { return g; }

    public float b() { return b; }

    public void setR(float r) { this.r = r; }

    public void setG(float g) { this.g = g; }

    public void setB(float b) { this.b = b; }
}
