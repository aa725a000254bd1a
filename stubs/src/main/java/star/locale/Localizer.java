/* Stand-in for the host: gives the text of a field's @StarField annotation. */
package star.locale;

import star.locale.annotation.StarField;

public class Localizer
{
    /**
     * Returns the @StarField text of the calling class's field named key.
     */
    public static String getField(String key)
    {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        try
        {
            return caller.getDeclaredField(key).getAnnotation(StarField.class).value();
        }
        catch (NoSuchFieldException e)
        {
            throw new IllegalArgumentException(key, e);
        }
    }
}
