/*
 * Builds StartChatViewModel instances for Dagger dependency injection from eight providers, one
 * for each constructor argument. The providers are stored when the factory is created but are not
 * asked for values until get() runs, so each dependency is resolved only when a view model is
 * needed. get() passes those values to newInstance, which calls the view model constructor
 * directly. Any code that already holds the dependencies can call newInstance and skip the
 * providers.
 */
package ai.chatbot.appstudio.ui.startchat;

import ai.chatbot.appstudio.domain.repository.PreferenceRepository;
import ai.chatbot.appstudio.domain.use_case.app.IsThereUpdateUseCase;
import ai.chatbot.appstudio.domain.use_case.language.GetCurrentLanguageCodeUseCase;
import ai.chatbot.appstudio.domain.use_case.upgrade.IsFirstTimeUseCase;
import ai.chatbot.appstudio.domain.use_case.upgrade.IsProVersionUseCase;
import ai.chatbot.appstudio.domain.use_case.upgrade.SetFirstTimeUseCase;
import ai.chatbot.appstudio.domain.use_case.upgrade.SetProVersionUseCase;
import ai.chatbot.appstudio.ui.upgrade.PayGVerifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartChatViewModel_Factory implements Factory<StartChatViewModel> {
  /**
   * Each field holds a provider, not a dependency, so the factory keeps no view model state
   * between calls.
   */
  private final Provider<IsProVersionUseCase> isProVersionUseCaseProvider;

  private final Provider<SetProVersionUseCase> setProVersionUseCaseProvider;

  private final Provider<IsFirstTimeUseCase> isFirstTimeUseCaseProvider;

  private final Provider<SetFirstTimeUseCase> setFirstTimeUseCaseProvider;

  private final Provider<IsThereUpdateUseCase> isThereUpdateUseCaseProvider;

  private final Provider<GetCurrentLanguageCodeUseCase> getCurrentLanguageCodeUseCaseProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<PayGVerifier> payPalVerifierProvider;

  /**
   * The constructor only stores the providers. It calls none of them and checks none for null, so
   * a missing binding shows up at the first get(), not here.
   */
  public StartChatViewModel_Factory(
      Provider<IsProVersionUseCase> isProVersionUseCaseProvider,
      Provider<SetProVersionUseCase> setProVersionUseCaseProvider,
      Provider<IsFirstTimeUseCase> isFirstTimeUseCaseProvider,
      Provider<SetFirstTimeUseCase> setFirstTimeUseCaseProvider,
      Provider<IsThereUpdateUseCase> isThereUpdateUseCaseProvider,
      Provider<GetCurrentLanguageCodeUseCase> getCurrentLanguageCodeUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PayGVerifier> payPalVerifierProvider) {
    this.isProVersionUseCaseProvider = isProVersionUseCaseProvider;
    this.setProVersionUseCaseProvider = setProVersionUseCaseProvider;
    this.isFirstTimeUseCaseProvider = isFirstTimeUseCaseProvider;
    this.setFirstTimeUseCaseProvider = setFirstTimeUseCaseProvider;
    this.isThereUpdateUseCaseProvider = isThereUpdateUseCaseProvider;
    this.getCurrentLanguageCodeUseCaseProvider = getCurrentLanguageCodeUseCaseProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.payPalVerifierProvider = payPalVerifierProvider;
  }

  @Override
  public StartChatViewModel get() {
    // Each call resolves all eight providers in constructor order and builds a new
    // StartChatViewModel. Whether two view models share a use case or repository depends on the
    // scope of the provider that supplies it, not on this factory.
    return newInstance(isProVersionUseCaseProvider.get(), setProVersionUseCaseProvider.get(), isFirstTimeUseCaseProvider.get(), setFirstTimeUseCaseProvider.get(), isThereUpdateUseCaseProvider.get(), getCurrentLanguageCodeUseCaseProvider.get(), preferenceRepositoryProvider.get(), payPalVerifierProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static StartChatViewModel_Factory create(
      Provider<IsProVersionUseCase> isProVersionUseCaseProvider,
      Provider<SetProVersionUseCase> setProVersionUseCaseProvider,
      Provider<IsFirstTimeUseCase> isFirstTimeUseCaseProvider,
      Provider<SetFirstTimeUseCase> setFirstTimeUseCaseProvider,
      Provider<IsThereUpdateUseCase> isThereUpdateUseCaseProvider,
      Provider<GetCurrentLanguageCodeUseCase> getCurrentLanguageCodeUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<PayGVerifier> payPalVerifierProvider) {
    return new StartChatViewModel_Factory(isProVersionUseCaseProvider, setProVersionUseCaseProvider, isFirstTimeUseCaseProvider, setFirstTimeUseCaseProvider, isThereUpdateUseCaseProvider, getCurrentLanguageCodeUseCaseProvider, preferenceRepositoryProvider, payPalVerifierProvider);
  }

  /**
   * The parameter order here must match the StartChatViewModel constructor exactly. If a
   * dependency is added or reordered there, this signature, the fields, the constructor, create
   * and get() all have to change with it.
   */
  public static StartChatViewModel newInstance(IsProVersionUseCase isProVersionUseCase,
      SetProVersionUseCase setProVersionUseCase, IsFirstTimeUseCase isFirstTimeUseCase,
      SetFirstTimeUseCase setFirstTimeUseCase, IsThereUpdateUseCase isThereUpdateUseCase,
      GetCurrentLanguageCodeUseCase getCurrentLanguageCodeUseCase,
      PreferenceRepository preferenceRepository, PayGVerifier payPalVerifier) {
    return new StartChatViewModel(isProVersionUseCase, setProVersionUseCase, isFirstTimeUseCase, setFirstTimeUseCase, isThereUpdateUseCase, getCurrentLanguageCodeUseCase, preferenceRepository, payPalVerifier);
  }
}
