package ai.chatbot.appstudio.ui.startchat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StartChatViewModel_HiltModules {
  private StartChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds this view model to the ViewModel map under its fully qualified class name; the key must
     * stay identical to the string in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("ai.chatbot.appstudio.ui.startchat.StartChatViewModel")
    public abstract ViewModel binds(StartChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the same class name into a string set, so the key is registered without building
     * the view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ai.chatbot.appstudio.ui.startchat.StartChatViewModel";
    }
  }
}
