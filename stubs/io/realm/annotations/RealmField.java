// Stand-in for Realm Java's io.realm.annotations.RealmField: the column name of a model field (queries and
// the JSON rows use it; without it the column is the field's name).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RealmField {
    String name() default "";
}
