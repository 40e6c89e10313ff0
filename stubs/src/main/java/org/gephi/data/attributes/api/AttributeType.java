/* Stand-in for the Gephi 0.8 API. */
package org.gephi.data.attributes.api;

import java.util.function.Function;

/**
 * Only six types here, unlike Gephi's larger enum.
 */
public enum AttributeType {
    FLOAT(Float::valueOf), DOUBLE(Double::valueOf), INT(Integer::valueOf), LONG(Long::valueOf),
    BOOLEAN(Boolean::valueOf), STRING(text -> text);

    private final Function<String, Object> parser;

    AttributeType(Function<String, Object> parser) { this.parser = parser; }

    public Object parse(String text) { return parser.apply(text); }
}
