/* Changes the type of an attribute column, keeping its values. */
package org.gephi.recast_manipulator;

import java.awt.event.*;
import java.util.HashMap;
import java.util.Map;
import javax.swing.*;
import org.gephi.data.attributes.api.*;
import org.gephi.datalab.api.*;
import org.gephi.datalab.spi.*;
import org.gephi.graph.api.*;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Settings panel for recasting a column: the user picks a table, one of its columns and a target
 * type, and the recast runs as soon as the panel's button is clicked. setup and unSetup do nothing
 * here.
 */
public class RecastManipulatorUI extends JPanel implements ManipulatorUI {

    /**
     * initComponents must run first because initColumnComboBox reads tableComboBox and fills
     * columnComboBox. The table box starts at index 0, so the first list shows node columns.
     */
    public RecastManipulatorUI() {
        initComponents();
        initColumnComboBox();
    }

    /**
     * Index 0 selects the node table and any other index the edge table. The model is looked up on
     * every call, so a newly loaded model is picked up without rebuilding the panel.
     */
    private AttributeTable getTable() {
        AttributeModel model = Lookup.getDefault().lookup(AttributeController.class).getModel();
        return tableComboBox.getSelectedIndex() == 0 ? model.getNodeTable() : model.getEdgeTable();
    }

    /**
     * Lists every column of the selected table, whatever its type, and replaces the whole model,
     * so any earlier choice is dropped. DefaultComboBoxModel selects the first title added. An
     * empty table leaves the selection null, and the recast handler returns early on null.
     */
    private void initColumnComboBox() {
        DefaultComboBoxModel<String> titles = new DefaultComboBoxModel<>();
        for (AttributeColumn column : getTable().getColumns()) {
            titles.addElement(column.getTitle());
        }
        columnComboBox.setModel(titles);
    }

    private void initComponents() {

        tableLabel = new JLabel();
        tableComboBox = new JComboBox<>();
        columnLabel = new JLabel();
        columnComboBox = new JComboBox<>();
        typeLabel = new JLabel();
        typeComboBox = new JComboBox<>();
        recastButton = new JButton();

        tableLabel.setText(NbBundle.getMessage(RecastManipulatorUI.class, "RecastManipulatorUI.tableLabel.text")); // NOI18N

        tableComboBox.setModel(new DefaultComboBoxModel<>(new String[] {
            NbBundle.getMessage(RecastManipulatorUI.class, "RecastManipulatorUI.nodeTable.text"), // NOI18N
            NbBundle.getMessage(RecastManipulatorUI.class, "RecastManipulatorUI.edgeTable.text") })); // NOI18N
        // Changing the table rebuilds the column list, so titles from the other table are never
        // offered.
        tableComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                initColumnComboBox();
            }
        });

        columnLabel.setText(NbBundle.getMessage(RecastManipulatorUI.class, "RecastManipulatorUI.columnLabel.text")); // NOI18N

        typeLabel.setText(NbBundle.getMessage(RecastManipulatorUI.class, "RecastManipulatorUI.typeLabel.text")); // NOI18N

        // The entries are the AttributeType constants themselves, which the recast handler casts
        // straight back.
        typeComboBox.setModel(new DefaultComboBoxModel<>(AttributeType.values()));

        recastButton.setText(NbBundle.getMessage(RecastManipulatorUI.class, "RecastManipulatorUI.recastButton.text")); // NOI18N
        recastButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                recastButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .addGap(26, 26, 26)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tableLabel)
                .addComponent(columnLabel)
                .addComponent(typeLabel)
                .addComponent(recastButton))
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tableComboBox, 0, 300, Short.MAX_VALUE)
                .addComponent(columnComboBox, 0, 300, Short.MAX_VALUE)
                .addComponent(typeComboBox, 0, 300, Short.MAX_VALUE))
            .addContainerGap());
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(tableLabel)
                .addComponent(tableComboBox))
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(columnLabel)
                .addComponent(columnComboBox))
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(typeLabel)
                .addComponent(typeComboBox))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(recastButton)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

    /**
     * Every row's value is parsed and kept in a map keyed by the row before the column is touched,
     * because deleting the column drops its values. The column is then added again under the same
     * title with the new type, and each kept value is written back. For example, recasting a
     * STRING column holding "1.5", "7" and "abc" to FLOAT gives 1.5f, 7f and null.
     */
    private void recastButtonActionPerformed(ActionEvent evt) {
        String title = (String) columnComboBox.getSelectedItem();
        // A null title means the selected table has no columns, so there is nothing to recast.
        if (title == null) {
            return;
        }
        AttributeType type = (AttributeType) typeComboBox.getSelectedItem();
        AttributeTable table = getTable();
        Graph graph = Lookup.getDefault().lookup(GraphController.class).getModel().getGraph();
        Map<Attributes, Object> values = new HashMap<>();
        // This uses the same index test as getTable, so the rows read belong to the table whose
        // column is replaced.
        if (tableComboBox.getSelectedIndex() == 0) {
            for (Node node : graph.getNodes()) {
                values.put(node.getAttributes(), parse(type, node.getAttributes().getValue(title)));
            }
        } else {
            for (Edge edge : graph.getEdges()) {
                values.put(edge.getAttributes(), parse(type, edge.getAttributes().getValue(title)));
            }
        }
        AttributeColumnsController columnController = Lookup.getDefault().lookup(AttributeColumnsController.class);
        columnController.deleteAttributeColumn(table, table.getColumn(title));
        columnController.addAttributeColumn(table, title, type);
        // The write-back must come after addAttributeColumn, since the rows can only hold values
        // for a column that exists.
        values.forEach((row, value) -> row.setValue(title, value));
        // Rebuilt so the list matches the table again; the selection returns to the first title.
        initColumnComboBox();
    }

    /**
     * The value is turned into text and parsed by the target type, so any type can be recast to
     * any other: 1.5f recast to STRING gives "1.5", and "7" recast to INT gives 7. Null stays
     * null. Text that a numeric type cannot parse throws NumberFormatException, which is caught
     * and becomes null, so that cell ends up empty. Other exceptions are not caught.
     */
    private static Object parse(AttributeType type, Object value) {
        try { return value == null ? null : type.parse(value.toString()); } catch (NumberFormatException e) { return null; }
    }

    private JComboBox columnComboBox;
    private JLabel columnLabel;
    private JButton recastButton;
    /**
     * Index 0 is the node table and index 1 the edge table, matching the order of the two bundle
     * strings.
     */
    private JComboBox tableComboBox;
    private JLabel tableLabel;
    private JComboBox typeComboBox;
    private JLabel typeLabel;

    public void setup(Manipulator m, DialogControls dc) { }

    public void unSetup() { }

    public String getDisplayName() { return "Recast column"; }

    public JPanel getSettingsPanel() { return this; }

    /**
     * Returning false makes the host open the dialog as non-modal.
     */
    public boolean isModal() { return false; }
}
