/*
 * Declares injection of DocumentActivity in per-activity scope, with DataReference supplied by the
 * ApplicationComponent dependency.
 */
package az.launcher.themes.view.document;

import az.launcher.themes.di.ApplicationComponent;
import az.launcher.themes.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class
)
public interface DocumentComponent {
    void inject(DocumentActivity activity);
}
