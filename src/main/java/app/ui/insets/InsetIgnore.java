package app.ui.insets;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Keeps a container from padding its own bottom for keyboard-sized insets; WindowInsetHelper then
 * leaves the bottom inset to its children.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InsetIgnore {
}
