/*
 * Tree node for the thermal network manager, offering a New action and the kinds of network that
 * can be created. Each predefined topology creates a network through the manager's model and then
 * selects the new child node. The custom kind, listed only when the manager allows creation from
 * tables, opens the manager's dialog instead.
 */
package star.thermalnetwork.ui;

import java.beans.IntrospectionException;
import java.io.IOException;

import org.openide.util.HelpCtx;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.NewType;

import star.base.neo.ui.ClientServerObjectManagerNode;
import star.network.NetworkTopology;
import star.thermalnetwork.ThermalNetwork;
import star.thermalnetwork.ThermalNetworkManager;
import star.vis.EdtUtils;

public class ThermalNetworkManagerNode extends ClientServerObjectManagerNode {

  public ThermalNetworkManagerNode(ThermalNetworkManager mgr) throws IntrospectionException {
    super(mgr);
  }

  public ThermalNetworkManager getThermalNetworkManager() {
    return (ThermalNetworkManager) getBean();
  }

  @Override
  public boolean autoExpand() { return true; }

  @Override
  protected SystemAction[] createActions() {
    return new SystemAction[] {
      SystemAction.get(NewThermalNetworkAction.class)
    };
  }
  
  /**
   * Two-resistor, star and Delphi are always offered; the custom entry is appended fourth only
   * when the manager flag is set.
   */
  @Override
  public NewType[] getNewTypes() {
      if (getThermalNetworkManager().getAllowCreateThermalNetworkFromTables()) {
        return new NewType[] { new ThermalNetworkType(NetworkTopology.TWORESISTOR),
                               new ThermalNetworkType(NetworkTopology.STAR),
                               new ThermalNetworkType(NetworkTopology.DELPHI),
                               new CustomThermalNetworkType(this)};
      }
      else {
        return new NewType[] { new ThermalNetworkType(NetworkTopology.TWORESISTOR),
                               new ThermalNetworkType(NetworkTopology.STAR),
                               new ThermalNetworkType(NetworkTopology.DELPHI)};
      }
    }

  /**
   * NewType for one fixed topology; both its name and its help id come from the topology's string
   * form.
   */
  private class ThermalNetworkType extends NewType {

    private NetworkTopology _topology;
    
    public ThermalNetworkType(NetworkTopology topology) {
      _topology = topology;
    }

    @Override
    public String getName() {
      return _topology.toString();
    }

    public HelpCtx getHelpCtx() {
      return new HelpCtx(getName() + " thermal network");
    }

    /**
     * Creates the network synchronously, then queues the selection on the event-dispatch thread,
     * where the child node for the new network is looked up, selected and expanded.
     */
    public void create() throws IOException {
      final ThermalNetwork newThermalNetwork = getThermalNetworkManager().getThermalNetworkModel().createThermalNetwork(_topology);
      
      EdtUtils.invokeLater(new Runnable() {

        public void run() {
          getSimulationView().selectAndExpandNode(getChildrenNodes().getNode(newThermalNetwork));
        }
      });
    }
  }

  private class CustomThermalNetworkType extends NewType {
    
    private ThermalNetworkManagerNode _tnmNode;
    
    public CustomThermalNetworkType(ThermalNetworkManagerNode tnmNode) {
      _tnmNode = tnmNode;
    }
    
    @Override
    public String getName() {
      return NetworkTopology.CUSTOM.toString();
    }

    @Override
    public HelpCtx getHelpCtx() {
      return new HelpCtx(getName() + " thermal network");
    }

    @Override
    public void create() throws IOException {
      // Creation is left to the dialog; nothing is added to the model here.
      getThermalNetworkManager().createDialog(_tnmNode).show(getSimulationProcessObject());
    }
  }
}
