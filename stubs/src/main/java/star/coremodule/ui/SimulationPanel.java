/* Stand-in for the host: the panel of a simulation dialog. */
package star.coremodule.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import star.coremodule.SimulationProcessObject;

public class SimulationPanel extends JPanel
{
    public SimulationPanel()
    {
        super(new BorderLayout());
    }

    public void update(SimulationProcessObject simulationProcessObject) {}

    public void onApply() {}
}
