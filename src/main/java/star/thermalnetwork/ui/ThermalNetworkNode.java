/*
 * Tree node for a single thermal network. Its default action customizes the network, its context
 * menu offers edit, delete and rename, and deleting it removes the network from the model reached
 * through the network's manager.
 */
package star.thermalnetwork.ui;

import java.beans.IntrospectionException;
import java.io.IOException;

import javax.swing.Action;

import org.openide.actions.DeleteAction;
import org.openide.util.actions.SystemAction;

import star.base.neo.ui.NamedObjectNode;
import star.coremodule.actions.RenameObjectAction;
import star.coremodule.actions.SimulationCustomizeAction;
import star.thermalnetwork.ThermalNetwork;

public class ThermalNetworkNode extends NamedObjectNode {

  private ThermalNetwork _thermalNetwork;
  
  public ThermalNetworkNode(ThermalNetwork thermalNetwork) throws IntrospectionException {
    super(thermalNetwork, thermalNetwork);
    _thermalNetwork = thermalNetwork;
  }

  public Action getPreferredAction() {
    return SystemAction.get(SimulationCustomizeAction.class);
  }

  protected SystemAction[] createActions() {
    return new SystemAction[] {
          SystemAction.get(EditThermalNetworkAction.class),
          SystemAction.get(DeleteAction.class),
          SystemAction.get(RenameObjectAction.class)
        };
  }
    
  public ThermalNetwork getThermalNetwork () {
    return _thermalNetwork;
  }

  public boolean isEmpty() {
    return false;
  }

  /**
   * Returning true lets the delete action reach destroy below.
   */
  public boolean canDestroy() {
    return true;
  }

  /**
   * Destroying the node removes the network itself from the model found through its own manager.
   */
  public void destroy() throws IOException {
    _thermalNetwork.getThermalNetworkManager().getThermalNetworkModel().removeThermalNetwork(_thermalNetwork);
  }
}
