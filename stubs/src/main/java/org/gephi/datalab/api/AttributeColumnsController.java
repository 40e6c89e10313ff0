/* Stand-in for the Gephi 0.8 API. */
package org.gephi.datalab.api;

import org.gephi.data.attributes.api.AttributeColumn;
import org.gephi.data.attributes.api.AttributeTable;
import org.gephi.data.attributes.api.AttributeType;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = AttributeColumnsController.class)
public class AttributeColumnsController {

    public AttributeColumn addAttributeColumn(AttributeTable table, String title, AttributeType type) {
        if (title == null || title.isEmpty() || table.getColumn(title) != null) {
            return null;
        }
        return table.addColumn(title, type);
    }

    public void deleteAttributeColumn(AttributeTable table, AttributeColumn column) { table.removeColumn(column); }
}
