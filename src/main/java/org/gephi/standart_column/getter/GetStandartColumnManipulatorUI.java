/*
 * Shows a panel that copies a built-in node or edge property into a new attribute column of the
 * matching table. The properties are a fixed list of StandartColumn entries, and the combo-box
 * selection drives a label and a suggested column name. One button creates a single column from
 * the current selection, using the name in the text field. The other button steps through every
 * entry and creates a column for each one under a generated name, filling it with
 * StandartColumn.getValue for each node or edge.
 */
package org.gephi.standart_column.getter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.gephi.data.attributes.api.AttributeController;
import org.gephi.data.attributes.api.AttributeTable;
import org.gephi.data.attributes.api.AttributeType;
import org.gephi.datalab.api.AttributeColumnsController;
import org.gephi.datalab.spi.DialogControls;
import org.gephi.datalab.spi.Manipulator;
import org.gephi.datalab.spi.ManipulatorUI;
import org.gephi.graph.api.Edge;
import org.gephi.graph.api.GraphController;
import org.gephi.graph.api.Node;
import org.gephi.standart_column.utilities.StandartColumn;
import org.gephi.standart_column.utilities.StandartColumns;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class GetStandartColumnManipulatorUI extends JPanel implements ManipulatorUI{
    
    /**
     * Order matters: initComponents creates the widgets that initComboBox writes to, and
     * initStandartColumns must fill the list before initComboBox copies it into the model.
     */
    public GetStandartColumnManipulatorUI() {
        initComponents();
        initStandartColumns();
        initComboBox();
    }

    /**
     * Eighteen entries, node properties first and then edge properties; this order is the
     * combo-box order and so the order in which all columns are created.
     */
    private ArrayList<StandartColumn> columns = new ArrayList<>();
    /**
     * Suffixes cut from an entry's text before the type is appended, so the table marker does not
     * end up in the column name.
     */
    private static final String NODE_TABLE = "(Node table)";
    private static final String EDGE_TABLE = "(Edge table)";
    
    
    private void initStandartColumns() {
        columns.clear();
        columns.add(StandartColumns.nodeX);
        columns.add(StandartColumns.nodeY);
        columns.add(StandartColumns.nodeZ);
        columns.add(StandartColumns.nodeSize);
        columns.add(StandartColumns.nodeColor);
        columns.add(StandartColumns.nodeRedColor);
        columns.add(StandartColumns.nodeGreenColor);
        columns.add(StandartColumns.nodeBlueColor);
        columns.add(StandartColumns.edgeX);
        columns.add(StandartColumns.edgeY);
        columns.add(StandartColumns.edgeZ);
        columns.add(StandartColumns.edgeSize);
        columns.add(StandartColumns.edgeX1);
        columns.add(StandartColumns.edgeY1);
        columns.add(StandartColumns.edgeZ1);
        columns.add(StandartColumns.edgeX2);
        columns.add(StandartColumns.edgeY2);
        columns.add(StandartColumns.edgeZ2);
    }
    
    private void initComboBox() {
        // The array constructor of DefaultComboBoxModel selects the first element of a non-empty
        // array, so nodeX is selected here and getSelectedItem below is not null.
        standartColumnNameComboBox.setModel(new DefaultComboBoxModel<>(columns.toArray()));
        standartColumnLabel.setText(standartColumnNameComboBox.getSelectedItem().toString());
        // Same steps as buildColumnName. For an entry whose text is "Size (Node table)", the kept
        // prefix is "Size ", with its trailing space, and the type's string form follows it.
        String title = standartColumnNameComboBox.getSelectedItem().toString();
        if (title.endsWith(NODE_TABLE)) {
            title = title.substring(0, title.length() - NODE_TABLE.length());
        } else if (title.endsWith(EDGE_TABLE)) {
            title = title.substring(0, title.length() - EDGE_TABLE.length());
        }
        newColumnNameTextField.setText(title + ((StandartColumn) standartColumnNameComboBox.getSelectedItem()).getType());
    }

    private void initComponents() {

        standartColumnNameComboBox = new JComboBox<>();
        standartColumnLabel = new JLabel();
        newColumnNameTextField = new JTextField();
        getColumnButton = new JButton();
        newColumnNameLabel = new JLabel();
        getAllButton = new JButton();

        // Placeholder items only; initComboBox swaps in the real model after the listener below is
        // attached.
        standartColumnNameComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // A JComboBox fires one event for the deselected item and one for the selected item; the
        // handler ignores the state, so both calls write the same texts.
        standartColumnNameComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                standartColumnNameComboBoxItemStateChanged(evt);
            }
        });

        // These bundle texts for the label and the name field show only until initComboBox
        // overwrites them during construction.
        standartColumnLabel.setText(NbBundle.getMessage(GetStandartColumnManipulatorUI.class, "GetStandartColumnManipulatorUI.standartColumnLabel.text")); // NOI18N

        newColumnNameTextField.setText(NbBundle.getMessage(GetStandartColumnManipulatorUI.class, "GetStandartColumnManipulatorUI.newColumnNameTextField.text")); // NOI18N

        getColumnButton.setText(NbBundle.getMessage(GetStandartColumnManipulatorUI.class, "GetStandartColumnManipulatorUI.getColumnButton.text")); // NOI18N
        getColumnButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getColumnButtonActionPerformed(evt);
            }
        });

        newColumnNameLabel.setText(NbBundle.getMessage(GetStandartColumnManipulatorUI.class, "GetStandartColumnManipulatorUI.newColumnNameLabel.text")); // NOI18N

        getAllButton.setText(NbBundle.getMessage(GetStandartColumnManipulatorUI.class, "GetStandartColumnManipulatorUI.getAllButton.text")); // NOI18N
        getAllButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getAllButtonActionPerformed(evt);
            }
        });

        // Labels sit in a fixed left column, the combo box and name field stretch in a right
        // column, and both buttons share the last row.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(standartColumnLabel)
                                .addGap(93, 93, 93))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(newColumnNameLabel)
                                .addGap(94, 94, 94)))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(standartColumnNameComboBox, 0, -1, Short.MAX_VALUE)
                            .addComponent(newColumnNameTextField, GroupLayout.DEFAULT_SIZE, 651, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(getColumnButton)
                        .addGap(18, 18, 18)
                        .addComponent(getAllButton, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap()))));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(standartColumnNameComboBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(standartColumnLabel))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(newColumnNameTextField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(newColumnNameLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(getColumnButton)
                    .addComponent(getAllButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
    }
    
    /**
     * The appended type is always that of the currently selected entry, not of the text passed in,
     * so callers must pass the selected entry's text. Only one suffix is removed, and only when it
     * ends the text.
     */
    private String buildColumnName(String title) {
        if (title.endsWith(NODE_TABLE)) {
            title = title.substring(0, title.length() - NODE_TABLE.length());
        } else if (title.endsWith(EDGE_TABLE)) {
            title = title.substring(0, title.length() - EDGE_TABLE.length());
        }
        return title + ((StandartColumn) standartColumnNameComboBox.getSelectedItem()).getType();
    }
    
    /**
     * Keeps the label and the suggested name in step with the selection; any name the user typed
     * into the field is replaced.
     */
    private void standartColumnNameComboBoxItemStateChanged(ItemEvent evt) {
        standartColumnLabel.setText(standartColumnNameComboBox.getSelectedItem().toString());
        String title = standartColumnNameComboBox.getSelectedItem().toString();
        newColumnNameTextField.setText(buildColumnName(title));
    }

    /**
     * Uses the name field as typed, so a user edit overrides the suggested name. The selected
     * entry decides both the column type and whether the node table or the edge table is used.
     */
    private void getColumnButtonActionPerformed(ActionEvent evt) {
        AttributeColumnsController columnController = Lookup.getDefault().lookup(AttributeColumnsController.class);
        String title = newColumnNameTextField.getText();
        AttributeType type = ((StandartColumn) standartColumnNameComboBox.getSelectedItem()).getType();
        AttributeTable table;
        if (((StandartColumn) standartColumnNameComboBox.getSelectedItem()).isNodeTable())
            table = Lookup.getDefault().lookup(AttributeController.class).getModel().getNodeTable();
        else
            table = Lookup.getDefault().lookup(AttributeController.class).getModel().getEdgeTable();
        // The column is created before the loop, so each element's setValue below writes into a
        // column already named title.
        columnController.addAttributeColumn(table, title, type);

        // Walks every node or every edge of the current graph and stores the value that the
        // selected StandartColumn computes for it.
        if (((StandartColumn) standartColumnNameComboBox.getSelectedItem()).isNodeTable()) {
            for (Node node : Lookup.getDefault().lookup(GraphController.class).getModel().getGraph().getNodes()) {
                node.getAttributes().setValue(title, ((StandartColumn) standartColumnNameComboBox.getSelectedItem()).getValue(node));
            }
        } else {
            for (Edge edge : Lookup.getDefault().lookup(GraphController.class).getModel().getGraph().getEdges()) {
                edge.getAttributes().setValue(title, ((StandartColumn) standartColumnNameComboBox.getSelectedItem()).getValue(edge));
            }
        }
    }

    /**
     * Ignores the name field and builds each name from the entry's text, one column per entry. The
     * selection moves first because buildColumnName and getType read the selected entry. Each move
     * also fires the item listener, and after the loop the last entry stays selected.
     */
    private void getAllButtonActionPerformed(ActionEvent evt) {
        AttributeColumnsController columnController = Lookup.getDefault().lookup(AttributeColumnsController.class);
        for (int i = 0; i < standartColumnNameComboBox.getItemCount(); ++i) {
            standartColumnNameComboBox.setSelectedIndex(i);
            String title = buildColumnName(standartColumnNameComboBox.getSelectedItem().toString());
            AttributeType type = ((StandartColumn) standartColumnNameComboBox.getSelectedItem()).getType();
            AttributeTable table;
            if (((StandartColumn) standartColumnNameComboBox.getSelectedItem()).isNodeTable())
                table = Lookup.getDefault().lookup(AttributeController.class).getModel().getNodeTable();
            else
                table = Lookup.getDefault().lookup(AttributeController.class).getModel().getEdgeTable();
            columnController.addAttributeColumn(table, title, type);

            if (((StandartColumn) standartColumnNameComboBox.getSelectedItem()).isNodeTable()) {
                for (Node node : Lookup.getDefault().lookup(GraphController.class).getModel().getGraph().getNodes()) {
                    node.getAttributes().setValue(
                            title,
                            ((StandartColumn) standartColumnNameComboBox.getSelectedItem()).getValue(node)
                    );
                }
            } else {
                for (Edge edge : Lookup.getDefault().lookup(GraphController.class).getModel().getGraph().getEdges()) {
                    edge.getAttributes().setValue(
                            title,
                            ((StandartColumn) standartColumnNameComboBox.getSelectedItem()).getValue(edge)
                    );
                }
            }
        }
    }

    /**
     * Created in initComponents; once initComboBox has run, the combo box holds StandartColumn
     * objects, which every cast here relies on.
     */
    private JButton getAllButton;
    private JButton getColumnButton;
    private JLabel newColumnNameLabel;
    private JTextField newColumnNameTextField;
    private JLabel standartColumnLabel;
    private JComboBox standartColumnNameComboBox;

    /**
     * Neither the manipulator nor the dialog controls are used; the panel works only through its
     * own buttons.
     */
    public void setup(Manipulator m, DialogControls dc) {
    }

    public void unSetup() {
    }

    public String getDisplayName() {
        return "Get standart column";
    }

    /**
     * The dialog shows this instance itself, so the combo box and name-field state lives here.
     */
    public JPanel getSettingsPanel() {
        return this;
    }

    /**
     * Reports the dialog as non-modal, so the rest of the application stays usable while it is
     * open.
     */
    public boolean isModal() {
        return false;
    }
}
