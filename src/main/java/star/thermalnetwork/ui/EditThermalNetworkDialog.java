/*
 * Builds the dialog that edits a ThermalNetwork's numeric data in three tabbed tables: per-node
 * heat source and capacitance, internal-connection resistance, and link-connection resistance.
 * When it is constructed, the inner Panel lays out the tables. Each table model then copies the
 * network's vectors into its own IntVector and DoubleVector columns, using the row index as the
 * id, and the columns are packed. Edits change only those model vectors, and onApply pushes the
 * node source, node capacitance and both resistance vectors back to the network. The table models
 * are created lazily by getters that both layout and loading use, and the column constants index
 * both the models and the table column models.
 */
package star.thermalnetwork.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;

import star.base.neo.DoubleVector;
import star.base.neo.IntVector;
import star.base.neo.NeoGui;
import star.coremodule.ui.OkCancelSimulationDialog;
import star.coremodule.ui.SimpleSimulationPanel;
import star.coremodule.ui.SimulationPanel;
import star.locale.Localizer;
import star.locale.annotation.StarDialog;
import star.locale.annotation.StarField;
import star.thermalnetwork.ThermalNetwork;

@StarDialog(title="Edit Thermal Network")
public class EditThermalNetworkDialog extends OkCancelSimulationDialog {

  /**
   * Network being edited. The constructor sets it once; it is read when the panel is built and
   * again in onApply.
   */
  private ThermalNetwork _tn = null;
  /**
   * Cached panel, so repeated createPanel calls return the same tables with their edits intact.
   */
  private Panel _panel = null;
  /**
   * Column indexes shared by the table models and by makePanel's renderer setup. RESISTANCE_COL is
   * 3 in both connection tables, whose first three columns hold integer ids.
   */
  private static final int SOURCE_COL = 1;
  private static final int CAPACITANCE_COL = 2;
  private static final int RESISTANCE_COL = 3;

  /**
   * Tab titles, tab tooltips and column headers, looked up by key through Localizer when the class
   * is initialised.
   */
  @StarField ("Nodes")
  private static final String NODES = Localizer.getField("NODES");
  @StarField ("Nodes Data")
  private static final String NODESDATA = Localizer.getField("NODESDATA");
  @StarField ("Internal Connections")
  private static final String CONNECTIONS = Localizer.getField("CONNECTIONS");
  @StarField ("Internal Connections Data")
  private static final String CONNECTIONSDATA = Localizer.getField("CONNECTIONSDATA");
  @StarField ("Link Connections")
  private static final String LINKCONNECTIONS = Localizer.getField("LINKCONNECTIONS");
  @StarField ("Link Connections Data")
  private static final String LINKCONNECTIONSDATA = Localizer.getField("LINKCONNECTIONSDATA");
  @StarField ("Connection")
  private static final String CONNECTION = Localizer.getField("CONNECTION");
  @StarField ("Node-0")
  private static final String NODE0 = Localizer.getField("NODE0");
  @StarField ("Node-1")
  private static final String NODE1 = Localizer.getField("NODE1");
  @StarField ("Resistance [K/W]")
  private static final String RESISTANCE = Localizer.getField("RESISTANCE");
  @StarField ("Node")
  private static final String NODE = Localizer.getField("NODE");
  @StarField ("Heat Source [W]")
  private static final String SOURCE = Localizer.getField("SOURCE");
  @StarField ("Capacitance [J/K]")
  private static final String CAPACITANCE = Localizer.getField("CAPACITANCE");
  @StarField ("Link Connection")
  private static final String LINKCONNECTION = Localizer.getField("LINKCONNECTION");
  @StarField ("Link")
  private static final String LINK = Localizer.getField("LINK");  
  

  /**
   * Only stores the network; the panel and its tables are built later, on the first createPanel
   * call.
   */
  public EditThermalNetworkDialog(ThermalNetwork tn) {
    _tn = tn;
  }

  @Override
  protected SimulationPanel createPanel() {
    if (_panel == null)
      _panel = new Panel(_tn);
    return _panel;
  }
  
  /**
   * Panel holding the tabbed tables. It reads and writes the three table models, its inner
   * classes, which keep the values being edited.
   */
  private class Panel extends SimpleSimulationPanel {
    
    private JPanel _outer;
    private JXTable _nodeList;
    private NodeTableModel _nodeTableModel = null;
    private JXTable _connectionList;
    private ConnectionTableModel _connectionTableModel = null;
    private JXTable _linkConnectionList;
    private LinkConnectionTableModel _linkConnectionTableModel = null;

    /**
     * makePanel must run first because each set*Data call ends in setColumnWidths, which reads the
     * JXTable fields that makePanel assigns; with a non-empty network those tables would otherwise
     * be null. packAll runs after loading so it measures the real cell contents.
     */
    Panel(ThermalNetwork tn) {
      makePanel();
      getNodeTableModel().setNodesData(tn);
      getConnectionTableModel().setConnectionsData(tn);
      getLinkConnectionTableModel().setLinkConnectionsData(tn);
      _nodeList.packAll();
      _connectionList.packAll();
      _linkConnectionList.packAll();
    }

    @Override
    public void onApply() {
      _tn.setNodeSources(getNodeTableModel()._source);
      _tn.setNodeCapacitances(getNodeTableModel()._capacitance);
      _tn.setConnectionResistances(getConnectionTableModel()._resistance);
      _tn.setLinkConnectionResistances(getLinkConnectionTableModel()._resistance);
    }

    /**
     * Turns Number cells into text with the scientific-notation pattern. Anything else, including
     * the null returned for an unknown column, passes to the default renderer unchanged. Only the
     * display changes: the models still hold and edit Double values.
     */
    class DecimalFormatRenderer extends DefaultTableCellRenderer {

      private final DecimalFormat formatter = new DecimalFormat("#.##E0");

      @Override
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        if (value instanceof Number) {
          value = formatter.format(value);
        }

        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      }
    }

    /**
     * Builds one scroll pane per table, each with 22-pixel rows and a 400x300 preferred viewport.
     * It attaches the scientific renderer to the floating-point columns and places the panes in a
     * tabbed pane inside a spaced border panel. The tables are created through the lazy model
     * getters, so the same model objects later receive the network data.
     */
    private void makePanel() {
      _outer = NeoGui.createBorderPanel();
      _outer.setBorder(NeoGui.createSpacedBorder(6));

      JPanel frame = NeoGui.createVerticalPanel();

      _nodeList = new JXTable(getNodeTableModel());
      _nodeList.setRowHeight(22);

      final JScrollPane nodeScrollPane = new JScrollPane();
      nodeScrollPane.setViewportView(_nodeList);

      _nodeList.setPreferredScrollableViewportSize(new java.awt.Dimension(400, 300));
      // Renderer columns are looked up by view index right after the table is created, while view
      // order and model order still match.
      _nodeList.getColumnModel().getColumn(SOURCE_COL).setCellRenderer(new DecimalFormatRenderer ());
      _nodeList.getColumnModel().getColumn(CAPACITANCE_COL).setCellRenderer(new DecimalFormatRenderer ());

      _connectionList = new JXTable(getConnectionTableModel());
      _connectionList.setRowHeight(22);

      final JScrollPane connectionScrollPane = new JScrollPane();
      connectionScrollPane.setViewportView(_connectionList);
      
      _connectionList.setPreferredScrollableViewportSize(new java.awt.Dimension(400, 300));
      _connectionList.getColumnModel().getColumn(RESISTANCE_COL).setCellRenderer(new DecimalFormatRenderer ());

      _linkConnectionList = new JXTable(getLinkConnectionTableModel());
      _linkConnectionList.setRowHeight(22);

      final JScrollPane linkScrollPane = new JScrollPane();
      linkScrollPane.setViewportView(_linkConnectionList);
      
      _linkConnectionList.setPreferredScrollableViewportSize(new java.awt.Dimension(400, 300));
      _linkConnectionList.getColumnModel().getColumn(RESISTANCE_COL).setCellRenderer(new DecimalFormatRenderer ());

      final JTabbedPane tabbedPane = new JTabbedPane();    
      // Mnemonic indexes 0, 1 and 2 follow the addTab order, so reordering the tabs means changing
      // both together.
      tabbedPane.addTab(NODES, null, nodeScrollPane, NODESDATA);
      tabbedPane.setMnemonicAt(0, KeyEvent.VK_N);    
      tabbedPane.addTab(CONNECTIONS, null, connectionScrollPane, CONNECTIONSDATA);
      tabbedPane.setMnemonicAt(1, KeyEvent.VK_C);      
      tabbedPane.addTab(LINKCONNECTIONS, null, linkScrollPane, LINKCONNECTIONSDATA);
      tabbedPane.setMnemonicAt(2, KeyEvent.VK_B);      
      
      frame.add(tabbedPane);

      _outer.add(frame);

      this.add(_outer);
    }

    /**
     * Lazy getter used by both makePanel and the constructor, so both work on one model instance.
     */
    private NodeTableModel getNodeTableModel() {
      if (_nodeTableModel == null) {
        _nodeTableModel = new NodeTableModel();
      }
      return _nodeTableModel;
    }

    /**
     * Row n shows node n with its heat source and capacitance. The two value columns are editable;
     * the id column is not.
     */
    private class NodeTableModel extends AbstractTableModel {

      /**
       * Parallel vectors indexed by row; setNodesData keeps all three the same length.
       */
      private IntVector _nodeId = new IntVector();
      private DoubleVector _source = new DoubleVector();
      private DoubleVector _capacitance = new DoubleVector();
      private final String[] columnName = {NODE, SOURCE, CAPACITANCE};
      /**
       * Preferred widths, applied in column order by setColumnWidths.
       */
      private final int[] columnWidth = {40, 50, 50};

      public int getColumnCount() {
        return columnName.length;
      }

      @Override
      public String getColumnName(int column) {
        return columnName[column];
      }

      public int getRowCount() {
        return _nodeId.size();
      }

      /**
       * Column 0 is the row's node id; any column outside 0 to 2 yields null.
       */
      public Object getValueAt(int rowIndex, int columnIndex) {

        switch (columnIndex) {
          case 0:
            return _nodeId.get(rowIndex);
          case SOURCE_COL:
            return _source.get(rowIndex);
          case CAPACITANCE_COL:
            return _capacitance.get(rowIndex);
        }

        return (null);
      }

      /**
       * Only the two value columns are stored. The cast relies on getColumnClass reporting Double,
       * so the editor supplies Double objects.
       */
      public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

        if (columnIndex == SOURCE_COL) {
          _source.set(rowIndex, (Double) aValue);
        } else if (columnIndex == CAPACITANCE_COL) {
            _capacitance.set(rowIndex, (Double) aValue);
        }
      }

      public Class getColumnClass(int columnIndex) {
        if (columnIndex == 0) {
          return (Integer.class);
        } else {
          return (Double.class);
        }
      }

      public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
          return (false);
        } else {
          return (true);
        }
      }

      /**
       * Sizes all three vectors from the number of sources, so the capacitance vector must have at
       * least that many entries. Each node id equals its index: with three sources the ids are 0,
       * 1 and 2. fireTableDataChanged then makes the table re-read every row.
       */
      public void setNodesData(ThermalNetwork tn) {
        DoubleVector sources = tn.getDoubleVector("NodeSources");
        DoubleVector capacitances = tn.getDoubleVector("NodeCapacitances");
        _nodeId.setSize(sources.size());
        _source.setSize(sources.size());
        _capacitance.setSize(sources.size());
        
        for (int n = 0; n < sources.size(); ++n) {
          _nodeId.set(n, n);
          _source.set(n, sources.get(n));
          _capacitance.set(n, capacitances.get(n));
        }
        setColumnWidths();
        fireTableDataChanged();
      }

      /**
       * Skipped when there are no rows. Otherwise it needs _nodeList to exist, which is why
       * makePanel runs before loading.
       */
      private void setColumnWidths() {
        if (_nodeId.size() > 0) {
          TableColumn column = null;
          for (int i = 0; i < columnWidth.length; ++i) {
            column = _nodeList.getColumnModel().getColumn(i);
            column.setPreferredWidth(columnWidth[i]);
          }
        }
      }
      
    }

    private ConnectionTableModel getConnectionTableModel() {
      if (_connectionTableModel == null) {
        _connectionTableModel = new ConnectionTableModel();
      }
      return _connectionTableModel;
    }

    /**
     * Row c is internal connection c between two node indexes; only its resistance is editable.
     */
    private class ConnectionTableModel extends AbstractTableModel {

      private IntVector _connectionId = new IntVector();
      private IntVector _node0 = new IntVector();
      private IntVector _node1 = new IntVector();
      private DoubleVector _resistance = new DoubleVector();
      private final String[] columnName = {CONNECTION, NODE0, NODE1, RESISTANCE};
      private final int[] columnWidth = {40, 40, 40, 50};

      public int getColumnCount() {
        return columnName.length;
      }

      @Override
      public String getColumnName(int column) {
        return columnName[column];
      }

      public int getRowCount() {
        return _connectionId.size();
      }

      /**
       * Columns 1 and 2 are node indexes and column 3 is the resistance; any other column yields
       * null.
       */
      public Object getValueAt(int rowIndex, int columnIndex) {

        switch (columnIndex) {
          case 0:
            return _connectionId.get(rowIndex);
          case 1:
            return _node0.get(rowIndex);
          case 2:
            return _node1.get(rowIndex);
          case RESISTANCE_COL:
            return _resistance.get(rowIndex);
        }

        return (null);
      }

      /**
       * Edits to other columns are ignored. A stored resistance fires a single-cell update so the
       * table repaints that cell.
       */
      public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

        if (columnIndex == RESISTANCE_COL) {
          _resistance.set(rowIndex, (Double) aValue);
          fireTableCellUpdated(rowIndex, columnIndex);
        }
      }

      public Class getColumnClass(int columnIndex) {
        if (columnIndex == RESISTANCE_COL) {
          return (Double.class);
        } else {
          return (Integer.class);
        }
      }

      public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == RESISTANCE_COL) {
          return (true);
        } else {
          return (false);
        }
      }

      /**
       * The row count comes from Node0Indexes, so Node1Indexes and ConnectionResistances must be
       * at least that long. Connection ids are the row indexes 0, 1, 2 and so on.
       */
      public void setConnectionsData(ThermalNetwork tn) {
        IntVector nodes0 = tn.getIntVector("Node0Indexes");
        IntVector nodes1 = tn.getIntVector("Node1Indexes");
        DoubleVector resistances = tn.getDoubleVector("ConnectionResistances");
        _connectionId.setSize(nodes0.size());
        _node0.setSize(nodes0.size());
        _node1.setSize(nodes0.size());
        _resistance.setSize(nodes0.size());
        for (int c = 0; c < nodes0.size(); ++c) {
          _connectionId.set(c, c);
          _node0.set(c, nodes0.get(c));
          _node1.set(c, nodes1.get(c));
          _resistance.set(c, resistances.get(c));
        }
        setColumnWidths();
        fireTableDataChanged();
      }

      /**
       * Same empty-table guard as the node model; when rows exist it depends on _connectionList
       * having been built.
       */
      private void setColumnWidths() {
        if (_connectionId.size() > 0) {
          TableColumn column = null;
          for (int i = 0; i < columnWidth.length; ++i) {
            column = _connectionList.getColumnModel().getColumn(i);
            column.setPreferredWidth(columnWidth[i]);
          }
        }
      }
    }

    private LinkConnectionTableModel getLinkConnectionTableModel() {
      if (_linkConnectionTableModel == null) {
        _linkConnectionTableModel = new LinkConnectionTableModel();
      }
      return _linkConnectionTableModel;
    }

    /**
     * Each row is a link connection: a link index, a node index and an editable resistance.
     */
    private class LinkConnectionTableModel extends AbstractTableModel {

      /**
       * Parallel vectors per row. _link and _node are filled from LinkIndexes and LinkNodeIndexes.
       */
      private IntVector _linkConnectionId = new IntVector();
      private IntVector _link = new IntVector();
      private IntVector _node = new IntVector();
      private DoubleVector _resistance = new DoubleVector();
      private final String[] columnName = {LINKCONNECTION, LINK, NODE, RESISTANCE};
      private final int[] columnWidth = {40, 40, 40, 50};

      public int getColumnCount() {
        return columnName.length;
      }

      @Override
      public String getColumnName(int column) {
        return columnName[column];
      }

      public int getRowCount() {
        return _linkConnectionId.size();
      }

      public Object getValueAt(int rowIndex, int columnIndex) {

        switch (columnIndex) {
          case 0:
            return _linkConnectionId.get(rowIndex);
          case 1:
            return _link.get(rowIndex);
          case 2:
            return _node.get(rowIndex);
          case RESISTANCE_COL:
            return _resistance.get(rowIndex);
        }

        return (null);
      }

      public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

        if (columnIndex == RESISTANCE_COL) {
          _resistance.set(rowIndex, (Double) aValue);
          fireTableCellUpdated(rowIndex, columnIndex);
        }
      }

      public Class getColumnClass(int columnIndex) {
        if (columnIndex == RESISTANCE_COL) {
          return (Double.class);
        } else {
          return (Integer.class);
        }
      }

      public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == RESISTANCE_COL) {
          return (true);
        } else {
          return (false);
        }
      }

      /**
       * The row count follows LinkIndexes, so the node and resistance vectors must have at least
       * as many entries. Row c gets id c, and the column widths are set only when at least one row
       * exists.
       */
      public void setLinkConnectionsData(ThermalNetwork tn) {
        IntVector links = tn.getIntVector("LinkIndexes");
        IntVector nodes = tn.getIntVector("LinkNodeIndexes");
        DoubleVector resistances = tn.getDoubleVector("LinkConnectionResistances");
        _linkConnectionId.setSize(links.size());
        _link.setSize(links.size());
        _node.setSize(links.size());
        _resistance.setSize(links.size());
        for (int c = 0; c < links.size(); ++c) {
          _linkConnectionId.set(c, c);
          _link.set(c, links.get(c));
          _node.set(c, nodes.get(c));
          _resistance.set(c, resistances.get(c));
        }
        setColumnWidths();
        fireTableDataChanged();
      }

      private void setColumnWidths() {
        if (_linkConnectionId.size() > 0) {
          TableColumn column = null;
          for (int i = 0; i < columnWidth.length; ++i) {
            column = _linkConnectionList.getColumnModel().getColumn(i);
            column.setPreferredWidth(columnWidth[i]);
          }
        }
      }
    }
  }
}
