/* Stand-in for the Gephi 0.8 API. */
package org.gephi.data.attributes.api;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = AttributeController.class)
public class AttributeController {
    private AttributeModel model = new AttributeModel();

    public AttributeModel getModel() { return model; }

    public void newModel() { model = new AttributeModel(); }
}
