/* Stand-in for the Gephi 0.8 API. */
package org.gephi.data.attributes.api;

import java.util.HashMap;
import java.util.Map;

public class AttributeColumn {
    private final String title;
    private final AttributeType type;
    final Map<Attributes, Object> values = new HashMap<>();

    AttributeColumn(String title, AttributeType type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() { return title; }

    public AttributeType getType() { return type; }
}
