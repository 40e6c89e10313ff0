/*
 * Describes one column for the standart-column tools, with its table kind, attribute type, and
 * read and write access to its value on a given object.
 */
package org.gephi.standart_column.utilities;

import org.gephi.data.attributes.api.AttributeType;

public interface StandartColumn {
    public String toString();
    public boolean isNodeTable();
    public AttributeType getType();
    public Object getValue(Object o);
    public void setValue(Object obj, Object value);
}
