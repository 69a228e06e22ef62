// Stand-in for the Firebase Realtime Database client: a small in-process working replacement,
// written for this app. Marks a model class whose unknown keys are ignored when it is read; this
// stand-in always ignores them.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
