package ai.chatbot.appstudio.ui.startchat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the StartChatViewModel key string; one shared instance serves all callers.
 */
public final class StartChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StartChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the module method returns null, since set contributions must not be null.
    return Preconditions.checkNotNullFromProvides(StartChatViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the single instance is created lazily on first create call, with thread safety
   * from class initialization.
   */
  private static final class InstanceHolder {
    private static final StartChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
