/* Stand-in for the host: a plain simulation panel. */
package star.coremodule.ui;

public class SimpleSimulationPanel extends SimulationPanel {}
