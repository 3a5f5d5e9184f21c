// Stand-in for Firebase Realtime Database's @Exclude (obfuscated name b.b.b.n.g): the class mapper
// (b.b.b.n.u.x0.l.a_2) leaves members marked with it alone.
package b.b.b.n;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface g {
}
