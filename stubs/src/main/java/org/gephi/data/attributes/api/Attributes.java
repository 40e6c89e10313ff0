/* Stand-in for the Gephi 0.8 API. */
package org.gephi.data.attributes.api;

public class Attributes {
    private final AttributeTable table;

    public Attributes(AttributeTable table) { this.table = table; }

    public Object getValue(String title) { return column(title).values.get(this); }

    public void setValue(String title, Object value) { column(title).values.put(this, value); }

    private AttributeColumn column(String title) {
        AttributeColumn column = table.getColumn(title);
        if (column == null) {
            throw new IllegalArgumentException("No column " + title);
        }
        return column;
    }
}
