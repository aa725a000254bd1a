/* Stand-in for the host: keeps the members of the host's base object out of property sheets. */
package star.base.neo;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ClientServerObjectBeanInfo extends SimpleBeanInfo
{
    @Override
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        return new PropertyDescriptor[0];
    }
}
