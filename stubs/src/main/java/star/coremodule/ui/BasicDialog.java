/* Stand-in for the host: a dialog window titled from its @StarDialog around createPanel(). */
package star.coremodule.ui;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import star.coremodule.SimulationProcessObject;
import star.locale.annotation.StarDialog;

public abstract class BasicDialog
{
    private JDialog _window;

    protected abstract SimulationPanel createPanel();

    /**
     * The buttons under the panel.
     */
    protected abstract JButton[] createButtons(SimulationPanel panel);

    public void show(SimulationProcessObject simulationProcessObject)
    {
        SimulationPanel panel = createPanel();
        panel.update(simulationProcessObject);
        JPanel buttons = new JPanel();
        for (JButton button : createButtons(panel))
        {
            buttons.add(button);
        }
        _window = new JDialog((Frame) null, getClass().getAnnotation(StarDialog.class).title());
        _window.add(panel);
        _window.add(buttons, BorderLayout.SOUTH);
        _window.pack();
        _window.setLocationRelativeTo(null);
        _window.setVisible(true);
    }

    protected void close()
    {
        _window.dispose();
    }
}
