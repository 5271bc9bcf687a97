package az.launcher.themes.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the application Context, as opposed to an Activity.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
