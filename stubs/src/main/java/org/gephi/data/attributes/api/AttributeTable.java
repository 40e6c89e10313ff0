/* Stand-in for the Gephi 0.8 API. */
package org.gephi.data.attributes.api;

import java.util.ArrayList;
import java.util.List;

public class AttributeTable {
    private final List<AttributeColumn> columns = new ArrayList<>();

    public AttributeColumn[] getColumns() { return columns.toArray(new AttributeColumn[0]); }

    public AttributeColumn getColumn(String title) {
        for (AttributeColumn column : columns) {
            if (column.getTitle().equals(title)) {
                return column;
            }
        }
        return null;
    }

    public AttributeColumn addColumn(String title, AttributeType type) {
        AttributeColumn column = new AttributeColumn(title, type);
        columns.add(column);
        return column;
    }

    public void removeColumn(AttributeColumn column) { columns.remove(column); }
}
