/*
 * Builds UpgradeViewModel instances from a SetProVersionUseCase provider and a
 * PreferenceRepository provider. The constructor and create only store the providers, and get()
 * resolves them on demand and hands the results to newInstance. Each get() call therefore produces
 * a separate view model, built from whatever instances the providers return at that moment.
 */
package ai.chatbot.appstudio.ui.upgrade;

import ai.chatbot.appstudio.domain.repository.PreferenceRepository;
import ai.chatbot.appstudio.domain.use_case.upgrade.SetProVersionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeViewModel_Factory implements Factory<UpgradeViewModel> {
  private final Provider<SetProVersionUseCase> setProVersionUseCaseProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public UpgradeViewModel_Factory(Provider<SetProVersionUseCase> setProVersionUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.setProVersionUseCaseProvider = setProVersionUseCaseProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public UpgradeViewModel get() {
    // Both dependencies are fetched fresh from their providers on each call rather than cached in
    // the factory.
    return newInstance(setProVersionUseCaseProvider.get(), preferenceRepositoryProvider.get());
  }

  public static UpgradeViewModel_Factory create(
      Provider<SetProVersionUseCase> setProVersionUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new UpgradeViewModel_Factory(setProVersionUseCaseProvider, preferenceRepositoryProvider);
  }

  /**
   * The parameter order mirrors the UpgradeViewModel constructor. Changing that constructor means
   * updating this method, the fields and get() together.
   */
  public static UpgradeViewModel newInstance(SetProVersionUseCase setProVersionUseCase,
      PreferenceRepository preferenceRepository) {
    return new UpgradeViewModel(setProVersionUseCase, preferenceRepository);
  }
}
