/* Stand-in for the Gephi 0.8 API. */
package org.gephi.graph.api;

public abstract class ElementData {
    private float x, y, z, size;

    public float x() { return x; }

    public float y() { return y; }

    public float z() { return z; }

    public float getSize() { return size; }

    public void setX(float x) { this.x = x; }

    public void setY(float y) { this.y = y; }

    public void setZ(float z) { this.z = z; }

    public void setSize(float size) { this.size = size; }
}
