package ai.chatbot.appstudio.ui.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the UpgradeViewModel key string; a single shared instance is returned to
 * all callers.
 */
public final class UpgradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpgradeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result from the module method, since a null set element is not allowed.
    return Preconditions.checkNotNullFromProvides(UpgradeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the instance is built lazily on first access, with thread safety from class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final UpgradeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpgradeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
