/* Stand-in for the host: a dialog whose OK applies the panel and closes, and whose Cancel closes
 * with nothing applied. */
package star.coremodule.ui;

import javax.swing.JButton;

public abstract class OkCancelSimulationDialog extends BasicDialog
{
    @Override
    protected JButton[] createButtons(SimulationPanel panel)
    {
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            panel.onApply();
            close();
        });
        cancel.addActionListener(e -> close());
        return new JButton[] {ok, cancel};
    }
}
