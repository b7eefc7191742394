package ai.chatbot.appstudio.ui.upgrade;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpgradeViewModel_HiltModules {
  private UpgradeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers this view model in the ViewModel map keyed by its fully qualified name, which must
     * match the string KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("ai.chatbot.appstudio.ui.upgrade.UpgradeViewModel")
    public abstract ViewModel binds(UpgradeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same class name into a string set so the key is known without creating the view
     * model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ai.chatbot.appstudio.ui.upgrade.UpgradeViewModel";
    }
  }
}
