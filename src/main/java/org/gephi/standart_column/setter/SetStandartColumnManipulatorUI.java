/* Writes an attribute column back into a built-in node or edge property. */
package org.gephi.standart_column.setter;

import java.awt.event.*;
import javax.swing.*;
import org.gephi.data.attributes.api.*;
import org.gephi.datalab.spi.*;
import org.gephi.graph.api.*;
import org.gephi.standart_column.utilities.StandartColumn;
import org.gephi.standart_column.utilities.StandartColumns;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Copies a chosen attribute column into a built-in property of every node or every edge. Only
 * columns whose type equals the property's type are offered, so the Float cast or colour parse in
 * StandartColumns gets the kind of value it expects.
 */
public class SetStandartColumnManipulatorUI extends JPanel implements ManipulatorUI {

    /**
     * The model is set before the column list is built, because initColumnComboBox reads the
     * selected standard column. A DefaultComboBoxModel built from an array selects its first
     * entry, nodeX. Setting a model fires no item event, so the list is filled by an explicit
     * call.
     */
    public SetStandartColumnManipulatorUI() {
        initComponents();
        standartColumnComboBox.setModel(new DefaultComboBoxModel<>(StandartColumns.ALL));
        initColumnComboBox();
    }

    /**
     * Keeps only the columns of the matching table whose type equals the property's type. For
     * nodeColor (STRING) only STRING node columns appear; for edgeX only FLOAT edge columns. If
     * nothing matches, the selection is null and the button does nothing.
     */
    private void initColumnComboBox() {
        StandartColumn standartColumn = (StandartColumn) standartColumnComboBox.getSelectedItem();
        AttributeModel model = Lookup.getDefault().lookup(AttributeController.class).getModel();
        DefaultComboBoxModel<String> titles = new DefaultComboBoxModel<>();
        for (AttributeColumn column : (standartColumn.isNodeTable() ? model.getNodeTable() : model.getEdgeTable()).getColumns()) {
            if (column.getType() == standartColumn.getType()) {
                titles.addElement(column.getTitle());
            }
        }
        columnComboBox.setModel(titles);
    }

    private void initComponents() {

        standartColumnLabel = new JLabel();
        standartColumnComboBox = new JComboBox<>();
        columnLabel = new JLabel();
        columnComboBox = new JComboBox<>();
        setColumnButton = new JButton();

        standartColumnLabel.setText(NbBundle.getMessage(SetStandartColumnManipulatorUI.class, "SetStandartColumnManipulatorUI.standartColumnLabel.text")); // NOI18N

        // Another property may belong to the other table or have another type, so the list is
        // rebuilt on each change.
        standartColumnComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                initColumnComboBox();
            }
        });

        columnLabel.setText(NbBundle.getMessage(SetStandartColumnManipulatorUI.class, "SetStandartColumnManipulatorUI.columnLabel.text")); // NOI18N

        setColumnButton.setText(NbBundle.getMessage(SetStandartColumnManipulatorUI.class, "SetStandartColumnManipulatorUI.setColumnButton.text")); // NOI18N
        setColumnButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setColumnButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
            .addGap(26, 26, 26)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(standartColumnLabel)
                .addComponent(columnLabel)
                .addComponent(setColumnButton))
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(standartColumnComboBox, 0, 300, Short.MAX_VALUE)
                .addComponent(columnComboBox, 0, 300, Short.MAX_VALUE))
            .addContainerGap());
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(standartColumnLabel)
                .addComponent(standartColumnComboBox))
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(columnLabel)
                .addComponent(columnComboBox))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(setColumnButton)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

    /**
     * Walks the nodes or the edges, following the property's table, and writes each row's value
     * into the property. The X1 to Z2 entries write into an edge's source or target node, so a
     * node shared by several edges keeps the value from the last edge visited.
     */
    private void setColumnButtonActionPerformed(ActionEvent evt) {
        StandartColumn standartColumn = (StandartColumn) standartColumnComboBox.getSelectedItem();
        String title = (String) columnComboBox.getSelectedItem();
        if (title == null) {
            return;
        }
        Graph graph = Lookup.getDefault().lookup(GraphController.class).getModel().getGraph();
        if (standartColumn.isNodeTable()) {
            for (Node node : graph.getNodes()) {
                setValue(standartColumn, node, node.getAttributes().getValue(title));
            }
        } else {
            for (Edge edge : graph.getEdges()) {
                setValue(standartColumn, edge, edge.getAttributes().getValue(title));
            }
        }
    }

    /**
     * A null cell leaves the property unchanged instead of clearing it. Any other value goes to
     * the property's setter: a Float for float properties, or text that Color.decode must accept
     * for nodeColor, which throws NumberFormatException otherwise.
     */
    private static void setValue(StandartColumn standartColumn, Object element, Object value) {
        if (value != null) {
            standartColumn.setValue(element, value);
        }
    }

    private JComboBox columnComboBox;
    private JLabel columnLabel;
    private JButton setColumnButton;
    private JLabel standartColumnLabel;
    private JComboBox standartColumnComboBox;

    public void setup(Manipulator m, DialogControls dc) { }

    public void unSetup() { }

    public String getDisplayName() { return "Set standart column"; }

    public JPanel getSettingsPanel() { return this; }

    public boolean isModal() { return false; }
}
