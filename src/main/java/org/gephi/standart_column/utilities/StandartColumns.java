/* Built-in node and edge properties; edge X1..Z1 are the source's position, X2..Z2 the target's. */
package org.gephi.standart_column.utilities;

import java.awt.Color;
import java.util.function.BiConsumer;
import java.util.function.Function;
import org.gephi.data.attributes.api.AttributeType;
import org.gephi.graph.api.*;

/**
 * Each entry pairs a display name, a table, a type and a way to reach the data object of a node or
 * edge, together with a getter and setter for one of its properties. Entries must be given the
 * kind of element their table names, because the reach functions cast.
 */
public class StandartColumns {

    /**
     * These casts throw ClassCastException if an entry for one table is handed an element of the
     * other.
     */
    private static final Function<Object, NodeData> NODE = o -> ((Node) o).getNodeData();
    private static final Function<Object, EdgeData> EDGE = o -> ((Edge) o).getEdgeData();
    /**
     * Lets edge entries read and write the position of an endpoint node instead of the edge's own
     * data.
     */
    private static final Function<Object, NodeData> SOURCE = o -> ((Edge) o).getSource().getNodeData();
    private static final Function<Object, NodeData> TARGET = o -> ((Edge) o).getTarget().getNodeData();

    public static final StandartColumn nodeX = floatColumn("X", true, NODE, ElementData::x, ElementData::setX);
    public static final StandartColumn nodeY = floatColumn("Y", true, NODE, ElementData::y, ElementData::setY);
    public static final StandartColumn nodeZ = floatColumn("Z", true, NODE, ElementData::z, ElementData::setZ);
    public static final StandartColumn nodeSize = floatColumn("Size", true, NODE, ElementData::getSize, ElementData::setSize);
    /**
     * Reading builds a java.awt.Color from the float components, which rounds each to 0..255, then
     * masks off the alpha byte. For example r=0, g=1, b=0.5 gives 0, 255 and 128, so "#00ff80".
     * Writing decodes the text and stores each component divided by 255, so "#3366cc" gives 0.2,
     * 0.4 and 0.8. A round trip is therefore exact only to steps of 1/255.
     */
    public static final StandartColumn nodeColor = new Entry<>("Color", true, AttributeType.STRING, NODE,
            d -> String.format("#%06x", new Color(d.r(), d.g(), d.b()).getRGB() & 0xffffff),
            (d, value) -> {
                float[] rgb = Color.decode((String) value).getRGBColorComponents(null);
                d.setR(rgb[0]);
                d.setG(rgb[1]);
                d.setB(rgb[2]);
            });
    public static final StandartColumn nodeRedColor = floatColumn("Red color", true, NODE, NodeData::r, NodeData::setR);
    public static final StandartColumn nodeGreenColor = floatColumn("Green color", true, NODE, NodeData::g, NodeData::setG);
    public static final StandartColumn nodeBlueColor = floatColumn("Blue color", true, NODE, NodeData::b, NodeData::setB);
    public static final StandartColumn edgeX = floatColumn("X", false, EDGE, ElementData::x, ElementData::setX);
    public static final StandartColumn edgeY = floatColumn("Y", false, EDGE, ElementData::y, ElementData::setY);
    public static final StandartColumn edgeZ = floatColumn("Z", false, EDGE, ElementData::z, ElementData::setZ);
    public static final StandartColumn edgeSize = floatColumn("Size", false, EDGE, ElementData::getSize, ElementData::setSize);
    public static final StandartColumn edgeX1 = floatColumn("X1", false, SOURCE, ElementData::x, ElementData::setX);
    public static final StandartColumn edgeY1 = floatColumn("Y1", false, SOURCE, ElementData::y, ElementData::setY);
    public static final StandartColumn edgeZ1 = floatColumn("Z1", false, SOURCE, ElementData::z, ElementData::setZ);
    public static final StandartColumn edgeX2 = floatColumn("X2", false, TARGET, ElementData::x, ElementData::setX);
    public static final StandartColumn edgeY2 = floatColumn("Y2", false, TARGET, ElementData::y, ElementData::setY);
    public static final StandartColumn edgeZ2 = floatColumn("Z2", false, TARGET, ElementData::z, ElementData::setZ);

    /**
     * Combo boxes and tests select entries by position in this array (0 nodeX, 3 nodeSize, 4
     * nodeColor, 5 nodeRedColor, 8 edgeX), so reordering it changes what those indexes mean.
     */
    public static final StandartColumn[] ALL = {nodeX, nodeY, nodeZ, nodeSize, nodeColor, nodeRedColor,
        nodeGreenColor, nodeBlueColor, edgeX, edgeY, edgeZ, edgeSize, edgeX1, edgeY1, edgeZ1, edgeX2, edgeY2, edgeZ2};

    /**
     * Adapts a typed float getter and setter to the Object-based Entry. get boxes the float, and
     * set casts the value to Float, so handing it a Double or a String throws ClassCastException.
     */
    private static <D> StandartColumn floatColumn(String name, boolean nodeTable, Function<Object, D> data,
            Function<D, Float> get, BiConsumer<D, Float> set) {
        return new Entry<>(name, nodeTable, AttributeType.FLOAT, data, get::apply, (d, value) -> set.accept(d, (Float) value));
    }

    private static class Entry<D> implements StandartColumn {
        private final String text;
        private final boolean nodeTable;
        private final AttributeType type;
        private final Function<Object, D> data;
        private final Function<D, Object> get;
        private final BiConsumer<D, Object> set;

        Entry(String name, boolean nodeTable, AttributeType type, Function<Object, D> data,
                Function<D, Object> get, BiConsumer<D, Object> set) {
            // Builds the combo box label through toString, for example "X1 (Edge table)". The
            // suffix keeps the same-named node and edge entries apart.
            this.text = name + (nodeTable ? " (Node table)" : " (Edge table)");
            this.nodeTable = nodeTable;
            this.type = type;
            this.data = data;
            this.get = get;
            this.set = set;
        }

        public String toString() { return text; }

        public boolean isNodeTable() { return nodeTable; }

        public AttributeType getType() { return type; }

        /**
         * First reaches the element's data object, then reads the property from it.
         */
        public Object getValue(Object o) { return get.apply(data.apply(o)); }

        public void setValue(Object obj, Object value) { set.accept(data.apply(obj), value); }
    }
}
