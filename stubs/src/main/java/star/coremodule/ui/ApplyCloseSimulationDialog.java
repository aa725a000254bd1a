/* Stand-in for the host: a dialog whose Apply calls onApply() and whose Close closes it. */
package star.coremodule.ui;

import javax.swing.JButton;

public abstract class ApplyCloseSimulationDialog extends BasicDialog
{
    private final JButton _apply = new JButton("Apply");

    public ApplyCloseSimulationDialog()
    {
        _apply.addActionListener(e -> onApply());
    }

    protected abstract void onApply();

    public void enableApply(boolean enabled)
    {
        _apply.setEnabled(enabled);
    }

    public boolean isApplyEnabled()
    {
        return _apply.isEnabled();
    }

    @Override
    protected JButton[] createButtons(SimulationPanel panel)
    {
        JButton close = new JButton("Close");
        close.addActionListener(e -> close());
        return new JButton[] {_apply, close};
    }
}
