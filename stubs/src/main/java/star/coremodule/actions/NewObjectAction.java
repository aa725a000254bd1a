/* Stand-in for the host: the New menu of a node, offering the node's getNewTypes() by their names
 * and creating the one picked (org.openide.actions.NewAction is final). */
package star.coremodule.actions;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.actions.NodeAction;
import org.openide.util.actions.Presenter;
import org.openide.util.datatransfer.NewType;

import star.locale.annotation.StarAction;

public class NewObjectAction extends NodeAction
{
    @Override
    public String getName()
    {
        return getClass().getAnnotation(StarAction.class).display();
    }

    @Override
    public HelpCtx getHelpCtx()
    {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean enable(Node[] nodes)
    {
        return nodes.length == 1 && nodes[0].getNewTypes().length > 0;
    }

    /**
     * Nothing: the items of the menu create.
     */
    @Override
    protected void performAction(Node[] nodes) {}

    @Override
    public Action createContextAwareInstance(Lookup context)
    {
        Collection<? extends Node> nodes = context.lookupAll(Node.class);
        return new NewMenu(nodes.size() == 1 ? nodes.iterator().next().getNewTypes() : new NewType[0]);
    }

    private class NewMenu extends AbstractAction implements Presenter.Popup
    {
        private final NewType[] _types;

        NewMenu(NewType[] types)
        {
            _types = types;
        }

        public JMenuItem getPopupPresenter()
        {
            JMenu menu = new JMenu(getName());
            for (NewType type : _types)
            {
                JMenuItem item = new JMenuItem(type.getName());
                item.addActionListener(e -> {
                    try
                    {
                        type.create();
                    }
                    catch (IOException ex)
                    {
                        throw new UncheckedIOException(ex);
                    }
                });
                menu.add(item);
            }
            menu.setEnabled(_types.length > 0);
            return menu;
        }

        public void actionPerformed(ActionEvent e) {}
    }
}
