/* Stand-in for the host: shows the selected node's properties. */
package star.coremodule.actions;

import org.openide.actions.PropertiesAction;

public class SimulationCustomizeAction extends PropertiesAction {}
