/*
 * Supplies PayGVerifier instances from a Context provider and a PreferenceRepository provider.
 * get() resolves both on each call and passes them to newInstance, which calls the PayGVerifier
 * constructor.
 */
package ai.chatbot.appstudio.ui.upgrade;

import ai.chatbot.appstudio.domain.repository.PreferenceRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayGVerifier_Factory implements Factory<PayGVerifier> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public PayGVerifier_Factory(Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public PayGVerifier get() {
    // Both providers are queried on every call, so each call returns a new PayGVerifier.
    return newInstance(contextProvider.get(), preferenceRepositoryProvider.get());
  }

  public static PayGVerifier_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new PayGVerifier_Factory(contextProvider, preferenceRepositoryProvider);
  }

  /**
   * Direct construction with no providers involved. The argument order follows the PayGVerifier
   * constructor.
   */
  public static PayGVerifier newInstance(Context context, PreferenceRepository preferenceRepository) {
    return new PayGVerifier(context, preferenceRepository);
  }
}
