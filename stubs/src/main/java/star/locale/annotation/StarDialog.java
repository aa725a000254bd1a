/* Stand-in for the host: the annotation that carries the localizable text of a class or field. */
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarDialog
{
    String title();
}
